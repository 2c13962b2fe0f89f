/*
 * Reads app_info_id and type from its intent, finds the ad id, and loads the app content either by
 * parsing app_pkg_info or from ComplianceInfoCache. If loading fails or yields null, it finishes
 * before any layout is set. Otherwise it fills the text views and wires four clicks. Privacy and
 * permission open AppDescriptionInfoActivity through openPage. Description goes to
 * DescriptionClickListener with a DescriptionParams built here. Download calls
 * ComplianceManager.startDownload with the ad id and closes the dialog.
 */
package com.ss.android.paidownloadlib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.cylara.douyinbrowserai.R;
import com.ss.android.paidownloadlib.addownload.compliance.AppDescriptionInfoActivity;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceDialogCache;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceInfo;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceInfoCache;
import com.ss.android.paidownloadlib.addownload.compliance.ComplianceManager;
import com.ss.android.paidownloadlib.addownload.compliance.DescriptionClickListener;
import com.ss.android.paidownloadlib.addownload.compliance.DescriptionParams;

import org.json.JSONObject;

/**
 * The app-info dialog before a download: the app's six elements (name, developer, version,
 * privacy, permissions, description) and a download button. Type 10 shows the info cached under
 * app_info_id, type 14 (a feed ad) the app_pkg_info it is given. The button starts the download of
 * the ad that ComplianceDialogCache records for app_info_id (else feed_compliance_cid).
 */
public class AppInfoDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, and that id is then used for both the record
        // lookup and the cache lookup.
        long appInfoId = intent.getLongExtra("app_info_id", 0);
        // Any type other than 14 reads the cache, including a missing type, which defaults to 10.
        boolean fromFeed = intent.getIntExtra("type", 10) == 14;
        long[] record = ComplianceDialogCache.getInstance().records.get(appInfoId);
        // record[0] is the ad id that ComplianceDialogCache.record stores first; with no record
        // the feed_compliance_cid extra is used instead, and 0 if that is absent too.
        final long adId = record != null ? record[0] : intent.getLongExtra("feed_compliance_cid", 0);
        final ComplianceInfo.ComplianceContent content;
        // Any exception here, such as malformed JSON in app_pkg_info, closes the activity without
        // showing anything.
        try {
            content = fromFeed ? ComplianceInfo.ComplianceContent.fromJson(new JSONObject(intent.getStringExtra("app_pkg_info")))
                    : ComplianceInfoCache.getInstance().getDetail(appInfoId);
        } catch (Exception e) {
            finish();
            return;
        }
        if (content == null) {
            finish();
            return;
        }
        // The layout is set only once content is known, so a failed lookup never shows an empty
        // dialog.
        setContentView(R.layout.dialog_app_info);
        ((TextView) findViewById(R.id.appName)).setText(content.appName);
        ((TextView) findViewById(R.id.appDeveloper)).setText(getString(R.string.app_info_developer, content.developer));
        ((TextView) findViewById(R.id.appVersion)).setText(getString(R.string.app_info_version, content.versionName));
        ((TextView) findViewById(R.id.appPermission)).setText(getString(R.string.app_info_permissions, TextUtils.join("、", content.items)));
        findViewById(R.id.appPrivacy).setOnClickListener(v -> openPage(content.privacyUrl));
        findViewById(R.id.appPermission).setOnClickListener(v -> openPage(content.permissionUrl));
        DescriptionParams params = new DescriptionParams();
        // The params carry this activity so the description listener can open pages from it.
        params.activity = this;
        params.cid = adId;
        params.appInfoId = appInfoId;
        params.fromFeed = fromFeed;
        params.content = content;
        findViewById(R.id.appDescription).setOnClickListener(new DescriptionClickListener(params));
        // adId is final and captured here, so the button downloads the ad resolved when the
        // activity was created.
        findViewById(R.id.appDownload).setOnClickListener(v -> {
            ComplianceManager.startDownload(adId);
            finish();
        });
    }

    /** The privacy policy and the permission list open as pages of the app's info. */
    private void openPage(String url) {
        // A null or empty url does nothing, so a tap on a row without a link is ignored.
        if (!TextUtils.isEmpty(url)) {
            startActivity(new Intent(this, AppDescriptionInfoActivity.class).putExtra("compliance_description_url", url));
        }
    }
}
