/*
 * Gson model for one category: @SerializedName binds id, name and image_path from the JSON, and
 * the getters read them back for CategoryAdapter and CategoryClickListener.
 */
package app.celebrity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {
    @Expose
    @SerializedName("id")
    public Integer id;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("image_path")
    public String imagePath;

    public Category() {
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }
}
