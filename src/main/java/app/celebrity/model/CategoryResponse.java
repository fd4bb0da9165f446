package app.celebrity.model;

import java.util.List;

import b.h.d.t.a_2;
import b.h.d.t.c_2;

/**
 * categories starts as null and stays null if the response has no "celeb" entry. Check it before
 * passing it to an adapter.
 */
public class CategoryResponse {
    @a_2
    @c_2("status")
    public Integer status;
    @a_2
    @c_2("msg")
    public String message;
    @a_2
    @c_2("celeb")
    public List<Category> categories = null;

    public CategoryResponse() {
    }

    public List<Category> getCategories() {
        return categories;
    }
}
