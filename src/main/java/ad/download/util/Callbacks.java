/*
 * Holds a one-method function type that maps one untyped value to another.
 */
package ad.download.util;

public final class Callbacks {

    public interface ResultFunction {
        Object apply(Object value);
    }
}
