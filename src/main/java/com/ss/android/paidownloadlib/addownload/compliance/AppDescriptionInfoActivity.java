/*
 * Resolves one url and shows it in a WebView. It prefers the explicit extra and falls back to
 * functionUrl of the content cached under app_info_id. If neither gives a url, it closes before
 * setting any layout.
 */
package com.ss.android.paidownloadlib.addownload.compliance;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.cylara.douyinbrowserai.R;

/**
 * A page of the app's compliance info: the url given as compliance_description_url, else the
 * description (function url) of the info cached under app_info_id.
 */
public class AppDescriptionInfoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("compliance_description_url");
        if (TextUtils.isEmpty(url)) {
            // app_info_id defaults to 0 when absent; if no content is cached for that id, url
            // stays null and the next check closes the page.
            ComplianceInfo.ComplianceContent content = ComplianceInfoCache.getInstance().getDetail(getIntent().getLongExtra("app_info_id", 0));
            url = content == null ? null : content.functionUrl;
        }
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_app_description);
        ((WebView) findViewById(R.id.descriptionWeb)).loadUrl(url);
    }
}
