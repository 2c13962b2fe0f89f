/*
 * Declares a setup call and a background query; neither takes an argument.
 */
package downloadprovider;

public interface AppStateChecker {
    void initialize();

    boolean isAppBackground();
}
