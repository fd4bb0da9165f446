/*
 * Gson model for one celebrity entry from the info reply; CelebrityAdapter shows its name, vehicle
 * number and image and passes them on tap. A field stays null when its key is absent.
 */
package app.celebrity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Celebrity {

    @Expose
    @SerializedName("id")
    public Integer id;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("vehicle_no")
    public String vehicleNo;
    @Expose
    @SerializedName("image_path")
    public String imagePath;
    @Expose
    @SerializedName("category_id")
    public Integer categoryId;

    public Celebrity() {
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }
}
