/*
 * Holds one string key and one string value, both starting empty, with getters and a toString like
 * DisplayData{key='a', value='b'}.
 */
package app.model;

public class DisplayData {
    public String key = "";
    public String value = "";


    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "DisplayData{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
