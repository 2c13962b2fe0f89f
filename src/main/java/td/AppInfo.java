package td;

/**
 * The host app's id and channel.
 */
public final class AppInfo {
    public String appId;
    public String channel;

    public AppInfo(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }
}
