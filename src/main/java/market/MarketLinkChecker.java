/*
 * Tells whether a Uri points to an app market, by its scheme or by its host.
 */
package market;

import android.net.Uri;

/**
 * App-market links (market:// and the Play store's web address).
 */
public final class MarketLinkChecker {

    public static boolean isMarketLink(Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        String host = uri.getHost();
        return "market".equalsIgnoreCase(scheme) || "samsungapps".equalsIgnoreCase(scheme)
                || "play.google.com".equalsIgnoreCase(host) || "market.android.com".equalsIgnoreCase(host);
    }
}
