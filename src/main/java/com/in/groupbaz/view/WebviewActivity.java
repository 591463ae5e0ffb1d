package com.in.groupbaz.view;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.in.groupbaz.R;

/**
 * Shows pageUrl in an in-app WebView with headerName as its title. Opened from links
 * (mobileLinkInfoClicked "WEBVIEW~url"), notifications and the About Us row.
 */
public class WebviewActivity extends BaseActivity {

    private TextView headerName;
    private WebView webView;
    private String pageSource;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen("WebviewActivity");
        headerName = findViewById(R.id.headerName);
        webView = findViewById(R.id.webView);
        findViewById(R.id.backIcon).setOnClickListener(view -> goBack());

        webView.getSettings().setJavaScriptEnabled(true);
        // Links inside the page open here rather than in a browser.
        webView.setWebViewClient(new WebViewClient());

        if (getIntent() != null) {
            // Tracking failures are caught so the page still opens.
            try {
                sendMobileActionInfo(getIntent().getStringExtra("source"),
                        getIntent().getStringExtra("target"),
                        getIntent().getStringExtra("sourceId"),
                        getIntent().getStringExtra("targetId"));
                if (getIntent().getStringExtra("notifId") != null) {
                    sendNotificationClick(getIntent().getStringExtra("notifId"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            showPage(getIntent());
        }
    }

    private void showPage(Intent intent) {
        pageSource = intent.getStringExtra("pageSource");
        headerName.setText(intent.getStringExtra("headerName"));
        String pageUrl = intent.getStringExtra("pageUrl");
        if (pageUrl != null) {
            webView.loadUrl(pageUrl);
        }
    }

    /**
     * Callers use SINGLE_TOP, so a second page arrives here; only the notification click is
     * reported, as in CustomChromeActivity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);
            if (intent.getStringExtra("notifId") != null) {
                sendNotificationClick(intent.getStringExtra("notifId"));
            }
            showPage(intent);
        }
    }

    /**
     * Opened from a notification (pageSource "home"), leaving goes to the home screen, as in
     * ProductDetailsActivity.
     */
    public void goBack() {
        if (pageSource != null && pageSource.equalsIgnoreCase("home")) {
            startActivity(new Intent(this, HomePageActivity.class));
        }
        finish();
    }

    /** Back steps through the page history first. */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            goBack();
        }
    }
}
