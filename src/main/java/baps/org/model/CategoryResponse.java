/*
 * Wraps the category reply, which holds the list under "category" and two status strings,
 * "message" and "success". success is kept as text, so callers compare strings rather than test a
 * boolean.
 */
package baps.org.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {
    /**
     * If the reply has no "category" key, this stays null. Check it before passing it to
     * CategoryAdapter, whose getItemCount calls size().
     */
    @Expose
    @SerializedName("category")
    private List<Category> category = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("success")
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
