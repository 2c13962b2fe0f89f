/*
 * One public int, 0 until set.
 */
package style;

public final class DetailStyleConfig {
    public int style;
}
