/*
 * Checks the timestamp and key, then builds one row per city in file order, numbering priceId from
 * 1. Each price pair is petrol then diesel, and the changes are rounded to two decimals. A
 * non-numeric timestamp, one shorter than eight digits, or a wrong key gets error true with HTTP
 * 200.
 */
package stub;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Daily fuel prices (PriceFetchTask): petrol_price.php?time_stemp=&key= by GET or POST. The key
 * must be the app's own code of the timestamp; the reply holds every city's prices for the asked
 * day (the timestamp's day in India, or the day before until 06:00) and each change against the
 * day before. A city's price on a day is its prices[epochDay mod length] in fuel-cities.json.
 */
final class FuelRoutes {
    private FuelRoutes() {
    }

    static void register() {
        StubServer.route("app-promo/2_mix_app/other/petrol_price.php", FuelRoutes::prices);
    }

    @SuppressWarnings("unchecked")
    private static StubServer.Reply prices(StubServer.Request request) throws Exception {
        Map<String, Object> data = (Map<String, Object>) StubServer.data("fuel-cities.json");
        String stamp = request.param("time_stemp");
        if (!stamp.matches("\\d{8,}") || !request.param("key").equals(encodeKey(buildKey(stamp)))) {
            return StubServer.Reply.json(StubServer.Json.object("error", true,
                    "androidLatestVersion", data.get("androidLatestVersion"), "message", "invalid key"));
        }
        ZonedDateTime time = Instant.ofEpochSecond(Long.parseLong(stamp)).atZone(ZoneId.of("Asia/Kolkata"));
        LocalDate day = time.getHour() < 6 ? time.toLocalDate().minusDays(1) : time.toLocalDate();
        List<Object> rows = new ArrayList<>();
        for (Object o : (List<Object>) data.get("cities")) {
            Map<String, Object> city = (Map<String, Object>) o;
            double[] today = priceOn(city, day);
            double[] before = priceOn(city, day.minusDays(1));
            rows.add(StubServer.Json.object("priceId", (long) rows.size() + 1, "cityId", city.get("cityId"),
                    "cityName", city.get("cityName"), "stateName", city.get("stateName"),
                    "pPrice", today[0], "dPrice", today[1],
                    "pDiff", round(today[0] - before[0]), "dDiff", round(today[1] - before[1]),
                    "priceDate", day.toString()));
        }
        return StubServer.Reply.json(StubServer.Json.object("error", false,
                "androidLatestVersion", data.get("androidLatestVersion"), "priceDate", day.toString(), "prices", rows));
    }

    @SuppressWarnings("unchecked")
    private static double[] priceOn(Map<String, Object> city, LocalDate day) {
        List<Object> prices = (List<Object>) city.get("prices");
        List<Object> pair = (List<Object>) prices.get((int) Math.floorMod(day.toEpochDay(), (long) prices.size()));
        return new double[]{((Number) pair.get(0)).doubleValue(), ((Number) pair.get(1)).doubleValue()};
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The app's key rule: reversed digits 6.., digits 8.., reversed digits 8.. */
    private static String buildKey(String ts) {
        return new StringBuilder(ts.substring(6)).reverse() + ts.substring(8) + new StringBuilder(ts.substring(8)).reverse();
    }

    /** Each digit d becomes "K" + d. */
    private static String encodeKey(String digits) {
        StringBuilder out = new StringBuilder();
        for (char c : digits.toCharArray()) {
            out.append('K').append(c);
        }
        return out.toString();
    }
}
