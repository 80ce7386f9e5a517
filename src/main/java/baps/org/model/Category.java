package baps.org.model;

/**
 * Holds one category record; every field is a String mapped from the matching JSON key.
 */
public class Category {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("app_id")
    private String appId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("cat_code")
    private String catCode;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("category_name")
    private String categoryName;
    /**
     * The id is text, so it can be shown directly in a TextView.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private String id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("keyword")
    private String keyword;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("status")
    private String status;

    public String getAppId() {
        return appId;
    }

    public String getCatCode() {
        return catCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getStatus() {
        return status;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
