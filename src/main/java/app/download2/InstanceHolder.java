/*
 * Holds one volatile static slot that starts as null; nothing in this class assigns it.
 */
package app.download2;

public final class InstanceHolder {
    public static volatile InstanceHolder instance = null;
}
