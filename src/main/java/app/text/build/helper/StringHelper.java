package app.text.build.helper;

/**
 * Small string-building helpers.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** The two parts written one after the other, e.g. "MH" and "01" give "MH01". */
    public static String join(String first, String second) {
        return first + second;
    }

    /** A builder that starts with the given text. */
    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }
}
