/*
 * Builds error text from a prefix and a throwable's message.
 */
package format;

public final class ThrowableFormatter {

    /** The prefix followed by the throwable's message. */
    public static String appendMessage(Throwable t, StringBuilder prefix) {
        // The builder itself is changed. A null throwable or message appends "null", so "err: "
        // gives "err: null".
        return prefix.append(t == null ? null : t.getMessage()).toString();
    }
}
