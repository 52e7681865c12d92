/*
 * Displays the privacy policy page in a WebView. Pressing back finishes it and brings forward the
 * AboutActivity already in the task, clearing anything above it, rather than starting a new copy.
 */
package com.cyverel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class PrivicyPolocy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privicy_polocy);

        WebView webView=findViewById(R.id.webview);
        webView.loadUrl("https://sites.example/view/privacy-policy");

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), AboutActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
