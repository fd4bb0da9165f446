package app.config2;

public class AppConfig {
    public static String apiToken = "";
    /**
     * Prefix for request paths. It must end with a slash, because PriceFetchTask appends its path
     * directly.
     */
    public static String baseUrl = "";
}
