package app.celebrity.model;

import b.h.d.t.a_2;
import b.h.d.t.c_2;

/**
 * id is boxed and may be null, so unboxing it without a check can throw.
 */
public class Category {
    @a_2
    @c_2("id")
    public Integer id;
    @a_2
    @c_2("name")
    public String name;
    @a_2
    @c_2("image_path")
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
