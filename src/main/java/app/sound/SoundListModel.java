/*
 * Gson mapping for the sound list reply: a task string and a list of sound entries, each with a
 * category name, an image link, a sound link and a display name.
 */
package app.sound;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SoundListModel {
    /**
     * The key must match the reply's spelling exactly, or Gson leaves the list null.
     */
    @SerializedName("vahicle_sound")
    public List<SoundItem> items;
    @SerializedName("task")
    public String task;

    public class SoundItem {
        @SerializedName("category_name")
        public String categoryName;
        @SerializedName("image_link")
        public String imageLink;
        @SerializedName("name")
        public String name;
        /**
         * The sound file's link is read from the JSON key sound.
         */
        @SerializedName("sound")
        public String soundLink;

        public String getCategoryName() {
            return this.categoryName;
        }

        public String getImageLink() {
            return this.imageLink;
        }

        public String getName() {
            return this.name;
        }

        public String getSoundLink() {
            return this.soundLink;
        }

        @Override
        public String toString() {
            return "VahicleSoundItem{category_name = '" + this.categoryName + '\'' + ",image_link = '" + this.imageLink + '\'' + ",sound = '" + this.soundLink + '\'' + ",name = '" + this.name + '\'' + "}";
        }
    }

    public List<SoundItem> getItems() {
        return this.items;
    }

    @Override
    public String toString() {
        // The items part relies on the list's own toString, which in turn calls each SoundItem's
        // toString.
        return "SoundListModel{task = '" + this.task + '\'' + ",vahicle_sound = '" + this.items + '\'' + "}";
    }
}
