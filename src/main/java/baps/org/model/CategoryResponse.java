package baps.org.model;

import java.util.List;

/**
 * Holds the category list response; success is kept as text rather than a boolean.
 */
public class CategoryResponse {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("category")
    private List<Category> category = null;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("message")
    private String message;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("success")
    private String success;

    public List<Category> getCategory() {
        return category;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
