/*
 * Two callbacks that take no arguments and return nothing; each implementer decides what they
 * open.
 */
package downloadprovider;

/**
 * Opens an ad item or the installed app.
 */
public interface AppInfoService {
    void onItemClick();

    void onOpenApp();
}
