/*
 * Gson mapping for the sound category reply: a list of categories, each with a name and an image
 * link, plus a task string read from the key task.
 */
package app.sound;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level response that holds the category list shown by SoundCategoryAdapter.
 */
public class SoundCategoryResponse {
    @SerializedName("sound_category")
    public List<SoundCategoryItem> categories;
    @SerializedName("task")
    public String task;

    public class SoundCategoryItem {
        @SerializedName("image_link")
        public String imageLink;
        @SerializedName("name")
        public String name;

        public String getImageLink() {
            return this.imageLink;
        }

        public String getName() {
            return this.name;
        }

        @Override
        public String toString() {
            // Builds a debug string from the two raw fields; a null field prints as null.
            return "SoundCategoryItem{image_link = '" + this.imageLink + '\'' + ",name = '" + this.name + '\'' + "}";
        }
    }

    public List<SoundCategoryItem> getCategories() {
        return this.categories;
    }
}
