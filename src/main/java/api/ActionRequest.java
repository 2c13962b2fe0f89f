/*
 * Declares a download controller that can report whether it is valid.
 */
package api;

/**
 * How a download is driven (controller).
 */
public interface ActionRequest {
    boolean isValid();
}
