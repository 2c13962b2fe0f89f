/*
 * A mutable download record. Public fields hold its state, the BookingDownloadTask model, its
 * params and its controller, plus a BizInfo created once per record. toJson builds event JSON from
 * the record, and prepare fills in any missing parts.
 */
package model;

import cc.AdDownloadModel;
import cc.AdDownloadParams;
import cc.BookingDownloadTask;

/**
 * A download record: the ad model, its event parameters and its controller.
 */
public class DownloadTask {
    public long id;
    public int downloadId;
    public String taskKey;
    public boolean reserveWifi;
    public long status;
    public boolean retainFlag;
    public long lastClickTime;
    public int reserveType;
    public boolean installChecking;
    public long uninstalledDay;
    public boolean resumeChecking;
    public long unfinishedDay;
    public boolean isCheckingMessageRetain;
    public long messageShownTimestamp;
    /** 1 when the user paused it. */
    public int manualState;

    public org.json.JSONObject toJson() {
        // Starts from the model's JSON, or from an empty object, so these three keys overwrite any
        // keys of the same name. putOptSafely skips a null value, so a null taskKey adds no
        // task_key.
        org.json.JSONObject json = model != null ? model.toJson() : new org.json.JSONObject();
        ad.download.util.DownloadAdUtils.putOptSafely(json, "download_id", downloadId);
        ad.download.util.DownloadAdUtils.putOptSafely(json, "task_key", taskKey);
        ad.download.util.DownloadAdUtils.putOptSafely(json, "manual_state", manualState);
        return json;
    }
    public boolean installEventSent;
    /**
     * An AtomicBoolean, so a value set on one thread is seen on others. The field is final, so
     * every reader shares the one instance.
     */
    public final java.util.concurrent.atomic.AtomicBoolean installDetected = new java.util.concurrent.atomic.AtomicBoolean();
    public BookingDownloadTask model;
    public AdDownloadParams eventConfig;
    public AdDownloadModel controller;
    public long clickDownloadTime;
    public long clickDownloadSize;
    private final BizInfo bizInfo = new BizInfo();

    /**
     * Always returns the same instance, so changes made through the getter stay on the record.
     */
    public BizInfo getBizInfo() {
        return bizInfo;
    }

    /** The ad's business type and store flags. */
    public static final class BizInfo {
        public int bizType;
        public int appstorePermit;
        public int downloadUniform;
    }

    /** Makes sure the parts the event JSON reads are present. */
    public void prepare() {
        if (eventConfig == null) {
            eventConfig = new AdDownloadParams();
        }
        if (controller == null) {
            controller = new AdDownloadModel();
        }
    }
}
