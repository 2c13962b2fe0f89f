/*
 * Robolectric tests that start the library as the app does, after registering runtime settings.
 * They check that ServiceLocator hands out the host providers and that the settings flow through.
 * They also check that debug logging depends on the channel, that the logger names its caller, and
 * the rules of DownloadAdUtils and PermissionUtils. start runs before each test and stopProgram
 * after it.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;

import ad.download.util.ConfigProvider;
import ad.download.util.DownloadAdUtils;
import ad.download.util.PermissionUtils;
import ad.download.util.ReportUtils;
import ad.provider.AdHostUIProvider;
import ad.provider.AdHostUIProviderImpl;
import ad.provider.AdNetworkProviderImpl;
import ad.provider.AdPermissionProviderImpl;
import ad.provider.AdSDKMonitorProviderImpl;
import ad.provider.AdSDKSettingsProviderImpl;
import api.NetworkProvider;
import api.PermissionChecker;
import api.SdkMonitorProvider;
import app.download2.DownloadGlobals;
import app.download2.ServiceLocator;
import cc.BookingDownloadTask;
import downloadprovider.HostUiProvider;
import logging.Logger;
import runtime.RuntimeRegistry;
import runtime.settings.RuntimeSettingsProvider;
import sdkservice.LogReporter;
import service.ConfigService;
import storage.DownloadDatabaseHolder;
import td.AppInfo;

/** The ad-download library after the app's start: its registry, settings, debug log and rules. */
@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {
    private Application app;

    @After
    public void stopProgram() {
        // The start brings up a Koin context; stopping it lets the next test's start bring one up
        // again.
        org.koin.core.context.GlobalContextExtKt.stopKoin();
    }

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both flags are 1. The first turns the ad runtime on, and the second is read back through
        // ConfigProvider below.
        JSONObject runtimeSettings = new JSONObject()
                .put("enable_download_ad_runtime_switch", 1)
                .put("joint_ignore_intercept_in_scheme", 1);
        // Registered before the start so that the start finds these settings.
        RuntimeRegistry.implementations.register(RuntimeSettingsProvider.class, () -> runtimeSettings);
        // A process whose host registered its runtime settings before the start that MyApplication makes.
        RuntimeFlags.initialized.set(false);
        RuntimeInitTask.start(app);
    }

    @Test
    public void eachConsumerLookupFindsItsProviderAndTheProvidersSettingsAreRead() {
        // Each lookup by interface must give the host's implementation; api.ConfigProvider
        // resolves to AdHostUIProviderImpl.
        assertTrue(ServiceLocator.get(ConfigService.class) instanceof AdSDKSettingsProviderImpl);
        assertTrue(ServiceLocator.get(HostUiProvider.class) instanceof AdHostUIProvider);
        assertTrue(ServiceLocator.get(NetworkProvider.class) instanceof AdNetworkProviderImpl);
        assertTrue(ServiceLocator.get(PermissionChecker.class) instanceof AdPermissionProviderImpl);
        assertTrue(ServiceLocator.get(SdkMonitorProvider.class) instanceof AdSDKMonitorProviderImpl);
        assertTrue(ServiceLocator.get(api.ConfigProvider.class) instanceof AdHostUIProviderImpl);
        // initServices keeps the sdkservice LogReporter that ServiceLocator returns, so both must
        // be the same object.
        ReportUtils.initServices();
        assertSame(ServiceLocator.get(LogReporter.class), ReportUtils.reporter);
        // DownloadGlobals must hold this app's context, compared by package name.
        assertEquals(app.getPackageName(), DownloadGlobals.getContext().getPackageName());

        // The runtime's settings are the library's settings, and the settings provider merged them into "ad".
        JSONObject settings = ServiceLocator.get(ConfigService.class).getConfig();
        // forTask(null) reads the settings without a task and gives the 1 registered in start.
        assertEquals(1, ConfigProvider.forTask(null).getInt("joint_ignore_intercept_in_scheme", 0));
        assertEquals(1, settings.optJSONObject("ad").optInt("joint_ignore_intercept_in_scheme"));
        // Set by the start because enable_download_ad_runtime_switch is 1.
        assertTrue(RuntimeFlags.adRuntimeEnabled.get());
    }

    @Test
    public void reportUtilsDeliversItsMessageOnlyOnTheLocalTestChannel() {
        // The channel decides delivery: release drops the message, and local_test writes it to
        // logcat.
        DownloadGlobals.hostAppInfo = new AppInfo("1", "release");
        ReportUtils.logEvent("tag", "sub", "not sent");
        DownloadGlobals.hostAppInfo = new AppInfo("1", "local_test");
        ReportUtils.logEvent("tag", "sub", "sent");
        // Cleared so that no later test inherits the local_test channel.
        DownloadGlobals.hostAppInfo = null;

        StringBuilder logcat = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logcat.append(item.msg).append('\n');
        }
        // With tag "tag", sub "sub" and text "sent" the line reads "sdk:tag.sub:sent". The dropped
        // call would have read "sdk:tag.sub:not sent", which this does not match.
        assertTrue(logcat.toString().contains("sdk:tag.sub:sent"));
        assertFalse(logcat.toString().contains("not sent"));
    }

    @Test
    public void aLogCallThroughTheFacadeNamesItsCaller() {
        // Logger.e is called from this test method, so the record must name this method and not
        // the logger's own frames.
        Logger.e("from the app");
        String record = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.endsWith("from the app")) {
                record = item.msg;
            }
        }
        // The record is also the failure message, so a mismatch shows what was logged.
        assertTrue(record, record.startsWith("aLogCallThroughTheFacadeNamesItsCaller(AdLibraryTest.java:"));
    }

    @Test
    public void downloadAdUtilsRules() throws Exception {
        // Missing parts count as 0, so "1.2" equals "1.2.0".
        assertEquals(0, DownloadAdUtils.compareVersion("1.2", "1.2.0"));
        assertEquals(1, DownloadAdUtils.compareVersion("1.2.1", "1.2"));
        // Parts compare as numbers: 9 is below 10, so the result is -1, where text order would
        // give 1.
        assertEquals(-1, DownloadAdUtils.compareVersion("1.9", "1.10"));
        // A non-numeric or empty version gives -2, whatever the other side is.
        assertEquals(-2, DownloadAdUtils.compareVersion("1.a", "1.2"));
        assertEquals(-2, DownloadAdUtils.compareVersion("", "1"));

        JSONObject json = new JSONObject();
        DownloadAdUtils.putOptSafely(json, "k", 1);
        DownloadAdUtils.putOptSafely(json, "", 2);
        DownloadAdUtils.putOptSafely(json, "n", null);
        DownloadAdUtils.putOptSafely(null, "k", 3);
        // Only k survives. The empty key, the null value and the null object are all skipped
        // without throwing.
        assertEquals("{\"k\":1}", json.toString());

        // A cached joint-operation model's market link gets ignoreIntercept=1; other links stay as they are.
        BookingDownloadTask model = new BookingDownloadTask();
        model.packageName = "com.example.game";
        model.jointOperation = true;
        // appendIgnoreInterceptParam looks the package up in the shared model cache, so the model
        // is put there under id 1.
        DownloadDatabaseHolder.DownloadModelCache.INSTANCE.models.put(1L, model);
        Uri market = Uri.parse("market://details?id=com.example.game");
        assertEquals("1", DownloadAdUtils.appendIgnoreInterceptParam(market).getQueryParameter("ignoreIntercept"));
        Uri other = Uri.parse("market://details?id=com.example.other");
        // A link for another package comes back as the very same Uri object.
        assertSame(other, DownloadAdUtils.appendIgnoreInterceptParam(other));
        model.jointOperation = false;
        // With jointOperation off, the parameter is not added.
        assertNull(DownloadAdUtils.appendIgnoreInterceptParam(market).getQueryParameter("ignoreIntercept"));
        // Removed so the shared cache holds no test model afterwards.
        DownloadDatabaseHolder.DownloadModelCache.INSTANCE.models.remove(1L);

        long start = DownloadAdUtils.getTodayStartMillis();
        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(start);
        // getTodayStartMillis is local midnight today: every time-of-day field is 0, and now is
        // less than 24 hours later.
        assertEquals(0, midnight.get(Calendar.HOUR_OF_DAY) + midnight.get(Calendar.MINUTE)
                + midnight.get(Calendar.SECOND) + midnight.get(Calendar.MILLISECOND));
        long now = System.currentTimeMillis();
        assertTrue(start <= now && now - start < 24L * 3600 * 1000);
    }

    @Test
    public void target33AppsNeedAMediaPermissionForStorage() {
        // The app targets 34 on an SDK 35 device, so READ_MEDIA_* applies instead of WRITE_EXTERNAL_STORAGE.
        assertTrue(PermissionUtils.needsTarget33Permission());
        // Storage permission alone is not enough for such an app.
        Shadows.shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        assertFalse(DownloadAdUtils.hasStoragePermission());
        // Grants add up, so storage and video are both granted here; the media permission is what
        // makes the check pass.
        Shadows.shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO");
        assertTrue(DownloadAdUtils.hasStoragePermission());
    }
}
