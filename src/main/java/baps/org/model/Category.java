/*
 * Holds one category record as Gson reads it from JSON. All six fields are strings mapped from
 * snake_case keys such as "category_name" or "app_id". CategoryAdapter shows categoryName and id,
 * and it forwards keyword when a row is tapped.
 */
package baps.org.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {
    @Expose
    @SerializedName("app_id")
    private String appId;
    @Expose
    @SerializedName("cat_code")
    private String catCode;
    @Expose
    @SerializedName("category_name")
    private String categoryName;
    /**
     * Gson fills this String even when the JSON holds a number, because it reads numbers into
     * String fields as text.
     */
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * If the reply has no "keyword" key, this stays null, and that null becomes the "category"
     * extra when the row is tapped.
     */
    @Expose
    @SerializedName("keyword")
    private String keyword;
    @Expose
    @SerializedName("status")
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
