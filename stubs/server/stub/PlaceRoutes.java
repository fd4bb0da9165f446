/*
 * Reads the place list afresh per request; nearby filters by haversine distance and type, sorting
 * on a temporary _metres field that it then removes.
 */
package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google's Places web service (maps/api/place/...), from the places of
 * data/places-places.json: the nearby search answers the places of the asked type within the
 * radius of the given location, nearest first; details answers one place by its id, with its
 * reviews. A request without a key is denied, as the real service does.
 */
final class PlaceRoutes {
    private PlaceRoutes() {
    }

    static void register() {
        StubServer.route("maps/api/place/nearbysearch/json", PlaceRoutes::nearby);
        StubServer.route("maps/api/place/details/json", PlaceRoutes::details);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> places() throws Exception {
        return (List<Map<String, Object>>) StubServer.data("places-places.json");
    }

    private static StubServer.Reply nearby(StubServer.Request request) throws Exception {
        if (request.param("key").isEmpty()) {
            return StubServer.Reply.json(StubServer.Json.object("results", new ArrayList<>(), "status", "REQUEST_DENIED"));
        }
        double lat;
        double lng;
        double radius;
        try {
            String[] location = request.param("location").split(",");
            lat = Double.parseDouble(location[0]);
            lng = Double.parseDouble(location[1]);
            radius = Double.parseDouble(request.param("radius"));
        } catch (RuntimeException e) {
            return StubServer.Reply.json(StubServer.Json.object("results", new ArrayList<>(), "status", "INVALID_REQUEST"));
        }
        String type = request.param("type");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> place : places()) {
            double metres = distanceMetres(lat, lng, number(place.get("lat")), number(place.get("lng")));
            if (metres <= radius && (type.isEmpty() || ((List<?>) place.get("types")).contains(type))) {
                Map<String, Object> result = summary(place);
                result.put("vicinity", place.get("vicinity"));
                result.put("types", place.get("types"));
                result.put("_metres", metres);
                found.add(result);
            }
        }
        // Google's nearby search ranks by prominence unless rankby=distance is asked, and pages
        // results twenty at a time with next_page_token; this stub always orders by distance and
        // returns every match at once.
        found.sort((a, b) -> Double.compare((Double) a.get("_metres"), (Double) b.get("_metres")));
        for (Map<String, Object> result : found) {
            result.remove("_metres");
        }
        return StubServer.Reply.json(StubServer.Json.object("html_attributions", new ArrayList<>(), "results", found,
                "status", found.isEmpty() ? "ZERO_RESULTS" : "OK"));
    }

    private static StubServer.Reply details(StubServer.Request request) throws Exception {
        if (request.param("key").isEmpty()) {
            return StubServer.Reply.json(StubServer.Json.object("status", "REQUEST_DENIED"));
        }
        // Google answers INVALID_REQUEST when the place id is missing; this stub has no such check
        // and looks an empty id up like any other.
        String id = request.param("place_id").isEmpty() ? request.param("placeid") : request.param("place_id");
        for (Map<String, Object> place : places()) {
            if (id.equals(place.get("place_id"))) {
                Map<String, Object> result = summary(place);
                for (String key : new String[]{"formatted_address", "international_phone_number", "website", "url", "reviews"}) {
                    if (place.containsKey(key)) {
                        result.put(key, place.get(key));
                    }
                }
                return StubServer.Reply.json(StubServer.Json.object("html_attributions", new ArrayList<>(), "result", result, "status", "OK"));
            }
        }
        return StubServer.Reply.json(StubServer.Json.object("html_attributions", new ArrayList<>(), "status", "NOT_FOUND"));
    }

    /** The fields both replies share: id, name, location, and open status and rating when known. */
    private static Map<String, Object> summary(Map<String, Object> place) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("place_id", place.get("place_id"));
        result.put("name", place.get("name"));
        result.put("geometry", StubServer.Json.object("location",
                StubServer.Json.object("lat", place.get("lat"), "lng", place.get("lng"))));
        if (place.containsKey("open_now")) {
            result.put("opening_hours", StubServer.Json.object("open_now", place.get("open_now")));
        }
        if (place.containsKey("rating")) {
            result.put("rating", place.get("rating"));
        }
        return result;
    }

    private static double number(Object value) {
        return ((Number) value).doubleValue();
    }

    /** Great-circle distance (haversine, earth radius 6371 km). */
    private static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
