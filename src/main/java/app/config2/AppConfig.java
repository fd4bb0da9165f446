package app.config2;

public class AppConfig {
    public static String apiToken = "";
    /**
     * Prefix for request paths. It must end with a slash, because PriceFetchTask appends its path
     * directly.
     */
    public static String baseUrl = "";
    /**
     * Prefix of the Places web service requests (nearby search, details). The RTO_PLACES_URL
     * setting points runs at another server.
     */
    public static String placesUrl = System.getenv("RTO_PLACES_URL") != null
            ? System.getenv("RTO_PLACES_URL") : "https://maps.googleapis.com/maps/api/place/";
}
