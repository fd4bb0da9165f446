package app.celebrity.model;

import b.h.d.t.a_2;
import b.h.d.t.c_2;

/**
 * id and categoryId have no getters. Code that needs them reads the public fields directly.
 */
public class Celebrity {

    @a_2
    @c_2("id")
    public Integer id;
    @a_2
    @c_2("name")
    public String name;
    @a_2
    @c_2("vehicle_no")
    public String vehicleNo;
    @a_2
    @c_2("image_path")
    public String imagePath;
    @a_2
    @c_2("category_id")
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
