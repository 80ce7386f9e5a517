package baps.org.model;

/**
 * Holds one category record; every field is a String mapped from the matching JSON key.
 */
public class Category {
    @com.google.a.a.a_2
    @com.google.a.a.c_2(a = "app_id")
    private String appId;
    @com.google.a.a.a_2
    @com.google.a.a.c_2(a = "cat_code")
    private String catCode;
    @com.google.a.a.a_2
    @com.google.a.a.c_2(a = "category_name")
    private String categoryName;
    /**
     * The id is text, so it can be shown directly in a TextView.
     */
    @com.google.a.a.a_2
    @com.google.a.a.c_2(a = "id")
    private String id;
    @com.google.a.a.a_2
    @com.google.a.a.c_2(a = "keyword")
    private String keyword;
    @com.google.a.a.a_2
    @com.google.a.a.c_2(a = "status")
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
