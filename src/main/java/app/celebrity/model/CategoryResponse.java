/*
 * Gson model for the category list reply, with a status code, a message and the categories.
 */
package app.celebrity.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryResponse {
    @Expose
    @SerializedName("status")
    public Integer status;
    @Expose
    @SerializedName("msg")
    public String message;
    /**
     * The list arrives under the key celeb and stays null when that key is missing.
     */
    @Expose
    @SerializedName("celeb")
    public List<Category> categories = null;

    public CategoryResponse() {
    }

    public List<Category> getCategories() {
        return categories;
    }
}
