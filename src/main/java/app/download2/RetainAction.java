/*
 * A single callback, run through execute, with no arguments and no result.
 */
package app.download2;

public interface RetainAction {
    void execute();
}
