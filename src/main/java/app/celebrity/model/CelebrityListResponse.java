/*
 * Gson model for the celebrity info reply; like CategoryResponse it takes its list from the key
 * celeb, here as Celebrity entries, and leaves it null when that key is absent.
 */
package app.celebrity.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CelebrityListResponse {
    @Expose
    @SerializedName("status")
    public Integer status;
    @Expose
    @SerializedName("msg")
    public String message;
    @Expose
    @SerializedName("celeb")
    public List<Celebrity> celebrities = null;
    public CelebrityListResponse() {
    }

    public List<Celebrity> getCelebrities() {
        return celebrities;
    }
}
