/*
 * The constructor sets only appId and channel; the other fields stay null or 0 until written.
 */
package td;

/**
 * The host app's id and channel, its device id and its version.
 */
public final class AppInfo {
    public String appId;
    public String channel;
    public String deviceId;
    public String versionName;
    public long versionCode;

    public AppInfo(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }
}
