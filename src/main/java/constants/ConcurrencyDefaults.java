/*
 * Holds only this static value, which is read without creating an instance.
 */
package constants;

/**
 * How many downloads the task queue runs at once unless the settings say otherwise.
 */
public final class ConcurrencyDefaults {
    public static final int DEFAULT_MAX_CONCURRENCY = 2;
}
