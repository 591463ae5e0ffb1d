/*
 * Base class for the app's screens. onCreate runs its steps in a fixed order: preferences, the
 * context field, the layout from getLayoutId, then Firebase Analytics. The later helpers depend on
 * that state: setScreen needs the analytics instance, and both tracking senders fill a
 * LimitOffsetEntity and pass it to a HomePageModel that is created on first use.
 * mobileLinkInfoClicked parses a "TYPE~value" link and starts the matching screen, passing source
 * and target extras; the topic helpers forward to FirebaseMessaging.
 */
package com.in.groupbaz.view;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.viewmodel.HomePageModel;

/**
 * Base of the app's screens. onCreate sets getLayoutId() as the content view, so subclasses call
 * ButterKnife.bind(this) right after super.onCreate. It also holds the helpers the screens share:
 * analytics screen names, network check, toasts, click/notification tracking, link routing and
 * FCM topics.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Assigned before super.onCreate, so it is already non-null during anything that superclass
     * call triggers.
     */
    protected Context mContext;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Stays null until the first tracking call creates it through getTrackingModel.
     */
    private HomePageModel trackingModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Screens opened straight from a notification run without MainActivity, so the
        // preferences are initialised here, before anything can read them.
        SharedPreferenceUtil.init(getApplicationContext());
        mContext = this;
        super.onCreate(savedInstanceState);
        // getLayoutId is called from inside this onCreate, so it must not depend on fields the
        // subclass sets later. The subclass's views exist only after super.onCreate returns.
        setContentView(getLayoutId());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public abstract int getLayoutId();

    public void setScreen(String screenName) {
        // Does nothing if called before onCreate has obtained the analytics instance.
        if (mFirebaseAnalytics != null)
            mFirebaseAnalytics.setCurrentScreen(this, screenName, null);
    }

    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True whenever any network is active, whether or not that network actually reaches the
        // server.
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * One HomePageModel per screen carries the tracking calls; the factory builds it with 0, as
     * the screens that use HomePageModel themselves do, so they share the same instance.
     */
    private HomePageModel getTrackingModel() {
        // The field caches the model, so the provider and factory are built only on the first
        // tracking call.
        if (trackingModel == null) {
            // The provider returns any HomePageModel already stored for this activity, so the
            // factory runs only when none exists yet.
            trackingModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
                @SuppressWarnings("unchecked")
                @NonNull
                @Override
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                    return (T) new HomePageModel(0);
                }
            }).get(HomePageModel.class);
        }
        return trackingModel;
    }

    /**
     * Reports which link or screen led here (page=customerClicks). The reply is not used.
     */
    public void sendMobileActionInfo(String source, String target, String sourceId, String targetId) {
        LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
        limitOffsetEntity.setSource(source);
        limitOffsetEntity.setTarget(target);
        limitOffsetEntity.setSourceId(sourceId);
        limitOffsetEntity.setTargetId(targetId);
        getTrackingModel().customerClicks(limitOffsetEntity);
    }

    /**
     * Reports a tap on a notification (page=notificationClick), the counterpart of the
     * "RECEIVED" report MyFirebaseMessagingService sends. The reply is not used.
     */
    public void sendNotificationClick(String notifId) {
        LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
        limitOffsetEntity.setNotificationSendId(notifId);
        limitOffsetEntity.setTypens("CLICKED");
        getTrackingModel().notificationClick(limitOffsetEntity);
    }

    // info has the form "TYPE~value", e.g. "GROUP~12" or "WEBVIEW~<url>"; routed as in
    // BaseFragment.mobileLinkInfoClicked.
    public void mobileLinkInfoClicked(String info, String name, String source, String sourceId) {

        if (info != null && !info.equalsIgnoreCase("")) {

            // For example, "GROUP~12" splits into ["GROUP", "12"]. Only index 1 is read, so a
            // value that contains another tilde keeps just the part before that tilde.
            String[] infoArray = info.split("~");

            if (infoArray.length > 0) {

                // Type names match case-insensitively. An unknown type starts nothing.
                String tabName = infoArray[0];

                if (tabName.equalsIgnoreCase("GROUP")) {
                    Intent intent = new Intent(this, GroupProductListActivity.class);
                    // GROUP needs a numeric value: "GROUP~12" passes groupId 12, while "GROUP~abc"
                    // makes parseInt throw NumberFormatException.
                    intent.putExtra("groupId", Integer.parseInt(infoArray[1]));
                    intent.putExtra("source", source);
                    intent.putExtra("sourceId", sourceId);
                    intent.putExtra("target", "GroupList");
                    intent.putExtra("targetId", infoArray[1]);
                    intent.putExtra("gName", name);
                    startActivity(intent);

                } else if (tabName.equalsIgnoreCase("PRODUCT")) {
                    Intent intent = new Intent(this, ProductDetailsActivity.class);
                    intent.putExtra("source", source);
                    intent.putExtra("sourceId", sourceId);
                    intent.putExtra("target", "ProductDetails");
                    intent.putExtra("targetId", infoArray[1]);
                    // For PRODUCT, the value after the tilde is both the spuId and the targetId.
                    intent.putExtra("spuId", infoArray[1]);
                    startActivity(intent);

                } else if (tabName.equalsIgnoreCase("WEBVIEW")) {
                    Intent intent = new Intent(this, WebviewActivity.class);
                    // WEBVIEW and CCT pass the same URL as both pageUrl and targetId, with name as
                    // the header.
                    intent.putExtra("pageUrl", infoArray[1]);
                    intent.putExtra("source", source);
                    intent.putExtra("sourceId", sourceId);
                    intent.putExtra("target", "WebView");
                    intent.putExtra("targetId", infoArray[1]);
                    intent.putExtra("headerName", name);
                    startActivity(intent);

                } else if (tabName.equalsIgnoreCase("CCT")) {
                    Intent intent = new Intent(this, CustomChromeActivity.class);
                    intent.putExtra("pageUrl", infoArray[1]);
                    intent.putExtra("source", source);
                    intent.putExtra("sourceId", sourceId);
                    intent.putExtra("target", "CustomChromeTab");
                    intent.putExtra("targetId", infoArray[1]);
                    intent.putExtra("headerName", name);
                    startActivity(intent);

                } else if (tabName.equalsIgnoreCase("GPS")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the
                    // handling activity in the task instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // GPS opens this app's own store listing; any value after the tilde is ignored
                    // and targetId is fixed to "0".
                    intent.setData(Uri.parse("market://details?id=com.in.groupbaz"));

                    intent.putExtra("source", source);
                    intent.putExtra("sourceId", sourceId);
                    intent.putExtra("targetId", "0");
                    intent.putExtra("target", "GPS");
                    startActivity(intent);

                } else if (tabName.equalsIgnoreCase("PRICECUT")) {
                    // PRICECUT also ignores the value after the tilde and sends targetId "0".
                    Intent intent = new Intent(this, PriceCutMainActivity.class);
                    intent.putExtra("sourceId", sourceId);
                    intent.putExtra("targetId", "0");
                    intent.putExtra("target", "PriceCut");
                    intent.putExtra("source", source);
                    startActivity(intent);

                } else if (tabName.equalsIgnoreCase("HOME")) {
                    Intent intent = new Intent(this, HomePageActivity.class);
                    // HOME passes only showPopUp "N"; no source or target extras go with it.
                    intent.putExtra("showPopUp", "N");
                    startActivity(intent);

                }

            }

        }

    }

    /**
     * The topic is named by the customer price-cut id, so pushes about that cut reach this device.
     */
    public void subscribeTopic(String topic) {
        // The call returns without waiting for the subscription, and its outcome is not checked.
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    public void unSubscribeTopic(String topic) {
        // Pass the same topic string given to subscribeTopic to stop that cut's pushes.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }
}
