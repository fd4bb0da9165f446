/*
 * Looks records up in a freshly read data file, comparing keys without spaces and in upper case,
 * so mh01 ab1234 matches MH01AB1234. A missing owner gets HTTP 404, and a missing licence gets 200
 * with status 0.
 */
package stub;

import java.util.List;
import java.util.Map;

/**
 * Vehicle-data routes: the owner lookup by registration (data/vehicle-owners.json) and the
 * driving-licence lookup by number (data/vehicle-licences.json).
 */
final class VehicleRoutes {
    private VehicleRoutes() {
    }

    static void register() {
        // GET ?reg1=MH01&reg2=AB1234: the vehicle whose reg_no is reg1 + reg2, under "data";
        // an unknown registration gets 404 with no data.
        StubServer.route("app-promo/2_mix_app/other/rto_owner_detail.php", request -> {
            Map<String, Object> vehicle = find("vehicle-owners.json", "reg_no", request.param("reg1") + request.param("reg2"));
            return vehicle == null
                    ? StubServer.Reply.json(404, StubServer.Json.object("status", 0L, "msg", "Vehicle not found"))
                    : StubServer.Reply.json(StubServer.Json.object("status", 1L, "msg", "success", "data", vehicle));
        });
        // POST form dl_no, dob: the licence with that number under "dl" (looked up by number; dob
        // is not compared, the app always sends the same one); an unknown number gets status 0.
        StubServer.route("find_dl.php", request -> {
            Map<String, Object> licence = find("vehicle-licences.json", "dl_no", request.param("dl_no"));
            return licence == null
                    ? StubServer.Reply.json(StubServer.Json.object("status", 0L, "msg", "Licence not found"))
                    : StubServer.Reply.json(StubServer.Json.object("status", 1L, "msg", "success", "dl", licence));
        });
    }

    /** The record of the data file whose key equals value (ignoring case and spaces), or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> find(String file, String key, String value) throws Exception {
        String wanted = value.replace(" ", "").toUpperCase();
        for (Object record : (List<Object>) StubServer.data(file)) {
            Map<String, Object> map = (Map<String, Object>) record;
            if (wanted.equals(String.valueOf(map.get(key)).replace(" ", "").toUpperCase())) {
                return map;
            }
        }
        return null;
    }
}
