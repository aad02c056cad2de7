/*
 * Builds a WebView in code as the whole content view and loads a bundled HTML page through the
 * android_asset file scheme, which reads from the APK's assets without any network.
 */
package com.valdedor.mobile.portuguese.keyboard.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the app's privacy policy, shipped as an asset, in a web view.
 */
public class WebViewClass extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
