/*
 * Opens the page URL passed in the Intent in a Chrome Custom Tab, and closes itself once the user
 * comes back. onCreate reads pageUrl and pageSource and reports the open through
 * sendMobileActionInfo and sendNotificationClick; onNewIntent reports only the notification click.
 * Both then call initUI, which launches the tab for a result. onActivityResult finishes when the
 * tab returns, and onResume finishes on any resume after the first, tracked by isFirstTime. A
 * pageSource of "home" instead sends the user to HomePageActivity on resume.
 */
package com.in.groupbaz.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.in.groupbaz.R;

public class CustomChromeActivity extends BaseActivity {
    String pageSource;
    private String pageUrl;
    /**
     * Set to false by the first onResume; only later resumes finish the activity.
     */
    boolean isFirstTime = true;
    @BindView(R.id.internetLayout)
    ConstraintLayout internetLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            pageUrl = getIntent().getStringExtra("pageUrl");
            pageSource = getIntent().getStringExtra("pageSource");
            // Reporting is wrapped so that any exception from it is only printed and the tab still
            // opens.
            try {
                sendMobileActionInfo(getIntent().getStringExtra("source"), getIntent().getStringExtra("target"), getIntent().getStringExtra("sourceId"), getIntent().getStringExtra("targetId"));
                if (getIntent().getStringExtra("notifId") != null) {
                    sendNotificationClick(getIntent().getStringExtra("notifId"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            initUI();
        }
    }

    public void initUI() {
        // The no-internet layout is only toggled here; the tab below is launched either way.
        if (isNetworkConnected())
            internetLayout.setVisibility(View.GONE);
        else
            internetLayout.setVisibility(View.VISIBLE);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.enableUrlBarHiding();
        CustomTabsIntent customTabsIntent = builder.build();
        // Pins the tab to Chrome when that package exists; otherwise the intent has no package and
        // the system picks a browser.
        if (isPackageInstalled(this, "com.android.chrome")) {
            customTabsIntent.intent.setPackage("com.android.chrome");
        }
        customTabsIntent.intent.setData(Uri.parse(pageUrl));
        // Request code 100. onActivityResult finishes when the tab returns under it.
        startActivityForResult(customTabsIntent.intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume precedes opening the tab; a later one means the user came back from it.
        if (pageSource != null && pageSource.equalsIgnoreCase("home")) {
            startActivity(new Intent(this, HomePageActivity.class));
            finish();
        } else {
            if (isFirstTime) {
                isFirstTime = false;
            } else {
                Log.e("d","killed");
                finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_chrome;
    }

    /**
     * getPackageInfo succeeds for an installed package and throws NameNotFoundException otherwise,
     * which maps to false.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance reports only the notification click, not the mobile action info,
        // before reopening the tab with the new URL.
        if (intent != null) {
            pageUrl = intent.getStringExtra("pageUrl");
            pageSource = intent.getStringExtra("pageSource");
            if (intent.getStringExtra("notifId") != null) {
                sendNotificationClick(intent.getStringExtra("notifId"));
            }
            initUI();
        }
    }

    @OnClick(R.id.tryAgain_btn)
    public void retryNetworkCheck() {
        if (isNetworkConnected()) {
            internetLayout.setVisibility(View.GONE);
            initUI();
        } else {
            internetLayout.setVisibility(View.VISIBLE);
        }
    }
}
