package util;

/**
 * Builds a text from a start text and appended values, as StringBuilder does; a null value is
 * appended as "null".
 */
public class TextBuilder {
    private final StringBuilder text;

    private TextBuilder(String start) {
        this.text = new StringBuilder(start);
    }

    public static TextBuilder startWith(String start) {
        return new TextBuilder(start);
    }

    public TextBuilder append(Object value) {
        text.append(value);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
