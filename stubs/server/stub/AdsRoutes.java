package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Promo/ads routes: the sponsor settings of a package (its ad-network switches and ids, its links,
 * and the other promoted apps), the sponsor click counter and the push-token registrations. Data:
 * ads-apps.json (apps, and per-app settings); icons, banners and push icons under files/ads/.
 * GET AP/appClicks and GET AP/fcmRegistrations show what was counted and kept.
 */
final class AdsRoutes {
    /** Clicks per promoted app id (the click body's request_id). */
    private static final Map<String, Long> CLICKS = new LinkedHashMap<>();
    /** Push registrations by device id + package. */
    private static final Map<String, Map<String, Object>> REGISTRATIONS = new LinkedHashMap<>();

    private AdsRoutes() {
    }

    static void register() {
        StubServer.route("Application/getAdsSettings", AdsRoutes::adsSettings);
        StubServer.route("AP/incrementAppClick", AdsRoutes::incrementAppClick);
        StubServer.route("AP/updateFCM", AdsRoutes::updateFcm);
        StubServer.route("AP/appClicks", req -> {
            synchronized (CLICKS) {
                return StubServer.Reply.json(StubServer.Json.object("clicks", new LinkedHashMap<>(CLICKS)));
            }
        });
        StubServer.route("AP/fcmRegistrations", req -> {
            synchronized (REGISTRATIONS) {
                return StubServer.Reply.json(StubServer.Json.object("registrations", new ArrayList<>(REGISTRATIONS.values())));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(String name) throws Exception {
        return (List<Map<String, Object>>) ((Map<String, Object>) StubServer.data("ads-apps.json")).get(name);
    }

    /**
     * The settings of the app whose package and publisher are asked: its app record and ad
     * settings, its description as "<petrol price url>==<city list>", and the other live apps as
     * custom_ads_app_list. An unknown package gets status "0".
     */
    private static StubServer.Reply adsSettings(StubServer.Request req) throws Exception {
        Map<String, Object> body = req.json();
        String pkg = String.valueOf(body.get("package"));
        String publisher = String.valueOf(body.get("publisher_id"));
        List<Map<String, Object>> apps = list("apps");
        Map<String, Object> app = null;
        for (Map<String, Object> a : apps) {
            if (pkg.equals(a.get("app_package"))) {
                app = a;
            }
        }
        Map<String, Object> settings = null;
        for (Map<String, Object> s : list("settings")) {
            if (app != null && app.get("app_id").equals(s.get("app_id")) && publisher.equals(s.get("publisher_id"))) {
                settings = s;
            }
        }
        if (settings == null) {
            return StubServer.Reply.json(StubServer.Json.object("status", "0", "message", "No settings for " + pkg));
        }
        Map<String, Object> data = new LinkedHashMap<>(app);
        data.putAll(settings);
        data.remove("publisher_id");
        data.remove("petrol_price_url");
        data.remove("city_list");
        data.put("app_description", settings.get("petrol_price_url") + "==" + settings.get("city_list"));
        List<Map<String, Object>> others = new ArrayList<>();
        for (Map<String, Object> a : apps) {
            if (a != app && Boolean.TRUE.equals(a.get("app_status"))) {
                others.add(a);
            }
        }
        data.put("custom_ads_app_list", others);
        return StubServer.Reply.json(StubServer.Json.object("status", "1", "message", "success", "data", data));
    }

    /** Counts one click on the promoted app request_id, reported from app app_id. */
    private static StubServer.Reply incrementAppClick(StubServer.Request req) throws Exception {
        Map<String, Object> body = req.json();
        String clicked = String.valueOf(body.get("request_id"));
        boolean known = false;
        for (Map<String, Object> a : list("apps")) {
            known |= clicked.equals(String.valueOf(a.get("app_id")));
        }
        if (!known) {
            return StubServer.Reply.json(StubServer.Json.object("status", "0", "message", "Unknown app " + clicked));
        }
        long count;
        synchronized (CLICKS) {
            count = CLICKS.getOrDefault(clicked, 0L) + 1;
            CLICKS.put(clicked, count);
        }
        return StubServer.Reply.json(StubServer.Json.object("status", "1", "message", "Click counted", "app_id", body.get("app_id"),
                "request_id", clicked, "clicks", count));
    }

    /** Keeps the device's push token for its package (a later token replaces an earlier one). */
    private static StubServer.Reply updateFcm(StubServer.Request req) {
        Map<String, Object> body = req.json();
        Object device = body.get("device_id");
        Object token = body.get("fcm");
        Object pkg = body.get("package");
        if (token == null || pkg == null) {
            return StubServer.Reply.json(StubServer.Json.object("status", "0", "message", "fcm and package are required"));
        }
        synchronized (REGISTRATIONS) {
            REGISTRATIONS.put(device + "|" + pkg, StubServer.Json.object("device_id", device, "fcm", token, "package", pkg));
        }
        return StubServer.Reply.json(StubServer.Json.object("status", "1", "message", "Token saved"));
    }
}
