/*
 * Shows the privacy policy page from the app's assets in a WebView. The privacy buttons on both
 * menus open this screen.
 */
package com.Teltavel.Melon.Playground.YuSha.Mutant;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's privacy policy, a bundled HTML page.
 */
public class PrivacyPolicyFumuyio extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacypolicyfumuyio);

        WebView wv = findViewById(R.id.webView1);

        wv.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
