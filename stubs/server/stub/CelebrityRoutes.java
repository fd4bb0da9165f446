/*
 * Registers three JSON routes that read their data file afresh on each request; the category route
 * matches category_id as text against the path's tail, and the RC route compares the prefix
 * ignoring case but the suffix exactly.
 */
package stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Celebrity server routes: the celebrity categories, the celebrities of one category, and the RC
 * (registration certificate) lookup by the vehicle number's series part and last four digits.
 * Data: celeb-categories.json, celeb-celebrities.json, celeb-rc.json; photos under files/celeb/.
 */
final class CelebrityRoutes {
    private CelebrityRoutes() {
    }

    static void register() {
        StubServer.route("api/celeb/category", req ->
                StubServer.Reply.json(StubServer.Json.object("status", 1L, "msg", "success", "celeb", StubServer.data("celeb-categories.json"))));

        // api/celeb/info/{id}: the celebrities whose category_id is id
        StubServer.routePrefix("api/celeb/info/", req -> {
            String id = req.path.substring("api/celeb/info/".length());
            List<Object> celebrities = new ArrayList<>();
            for (Object o : (List<?>) StubServer.data("celeb-celebrities.json")) {
                if (String.valueOf(((Map<?, ?>) o).get("category_id")).equals(id)) {
                    celebrities.add(o);
                }
            }
            return StubServer.Reply.json(celebrities.isEmpty()
                    ? StubServer.Json.object("status", 0L, "msg", "Not Found", "celeb", celebrities)
                    : StubServer.Json.object("status", 1L, "msg", "success", "celeb", celebrities));
        });

        // form prefix (series part) and suffix (last four digits); an unknown number gets an
        // empty "rc" list, as a PHP server encodes an empty result
        StubServer.route("find_rc.php", req -> {
            for (Object o : (List<?>) StubServer.data("celeb-rc.json")) {
                Map<?, ?> rc = (Map<?, ?>) o;
                if (String.valueOf(rc.get("reg_prefix")).equalsIgnoreCase(req.param("prefix"))
                        && String.valueOf(rc.get("reg_suffix")).equals(req.param("suffix"))) {
                    return StubServer.Reply.json(StubServer.Json.object("status", 1L, "msg", "success", "rc", rc));
                }
            }
            return StubServer.Reply.json(StubServer.Json.object("status", 0L, "msg", "Not Found", "rc", new ArrayList<>()));
        });
    }
}
