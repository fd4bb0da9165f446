/*
 * Checked exception carrying a message and, optionally, an underlying exception as its cause.
 */
package app.badge;

public class BadgeException extends Exception {
    public BadgeException(String s) {
        super(s);
    }

    public BadgeException(String s, Exception e) {
        super(s, e);
    }
}
