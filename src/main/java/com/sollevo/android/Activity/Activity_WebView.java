package com.sollevo.android.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page of the intent's "lien" extra in a full-screen web view.
 */
public class Activity_WebView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // A missing "lien" extra gives null; the arrow of a category row supplies it.
        webView.loadUrl(getIntent().getStringExtra("lien"));
    }
}
