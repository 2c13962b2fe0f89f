/*
 * Plain mutable fields with no checks; any field left unset stays 0, false or null.
 */
package app.download.network.model;

/**
 * One CDN request of a download: host, ip, response and error.
 */
public final class CdnInfo {
    public boolean isTtnet;
    public int errorCode;
    public String errorMessage;
    public int responseCode;
    public String host;
    public String ip;
}
