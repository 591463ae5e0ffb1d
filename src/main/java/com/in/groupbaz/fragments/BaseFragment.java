/*
 * Shared base for the app's fragments: it inflates and caches the subclass layout, captures the
 * host activity and Firebase Analytics in onCreate, and offers helpers for screen tracking,
 * transition animations, styled two-button dialogs, toasts, a network check and link routing.
 * mobileLinkInfoClicked turns a tagged string into an Intent for one of several activities and
 * attaches source and target extras for the destination. Back presses are handed to
 * HandleBackUtil. Helpers that use mContext or analytics depend on onCreate having run first.
 */
package com.in.groupbaz.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.in.groupbaz.R;
import com.in.groupbaz.listener.HandleBackInterface;
import com.in.groupbaz.utils.HandleBackUtil;
import com.in.groupbaz.view.CustomChromeActivity;
import com.in.groupbaz.view.GroupProductListActivity;
import com.in.groupbaz.view.HomePageActivity;
import com.in.groupbaz.view.PriceCutMainActivity;
import com.in.groupbaz.view.ProductDetailsActivity;
import com.in.groupbaz.view.WebviewActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment implements HandleBackInterface {

    /**
     * Kept across onCreateView calls so the same inflated tree is returned each time the view is
     * created again, which means anything a subclass added to it is still in place on the next
     * creation.
     */
    public View mView;

    String sharedPreferenceUserId;

    protected Context mContext;
    protected AppCompatActivity mAppCompatActivity;
    private FirebaseAnalytics mFirebaseAnalytics;

    protected int page = 1;

    protected String resellerLevelId = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates only on the first call; later calls return the cached tree unchanged.
        if (mView == null) {
            mView = inflater.inflate(getLayoutId(), container, false);
        }
        return mView;
    }

    public void setToolTitle(String title){

    }

    /**
     * Does nothing until onCreate has obtained the analytics instance, and the screen is reported
     * against the host activity.
     */
    public void setScreen(String screenName) {
        if (mFirebaseAnalytics != null)
            mFirebaseAnalytics.setCurrentScreen(mAppCompatActivity, screenName, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields are set only while still null, so the first host captured is kept from then
        // on.
        if (mAppCompatActivity == null) {
            mAppCompatActivity = (AppCompatActivity) getActivity();
        }
        if(mContext == null){
            mContext = getActivity();
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
    }

    public abstract int getLayoutId();

    @Override
    public boolean onBackPressed() {
        // Delegates entirely to HandleBackUtil and returns its answer.
        return HandleBackUtil.handleBackPress(this);
    }

    /**
     * overridePendingTransition applies to the transition just started, so call this right after
     * finish() or startActivity(); fake_anim fills the other side of the pair.
     */
    public void closeActivityAnim(){
        getActivity().overridePendingTransition(R.anim.fake_anim, R.anim.activity_left_to_right);
    }

    public void showActivityAnim(){
        getActivity().overridePendingTransition(R.anim.activity_right_to_left, R.anim.fake_anim);
    }

    /**
     * One listener serves both buttons and tells them apart by its which argument, BUTTON_POSITIVE
     * or BUTTON_NEGATIVE.
     */
    public void showSystemV7Dialog(String title, String msg, String okBtn, String cancelBtn,
                              DialogInterface.OnClickListener clickListener) {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(okBtn, clickListener)
                .setNegativeButton(cancelBtn, clickListener)
                .create();
        dialog.show();

        // getButton only returns the buttons once the dialog has been shown, so the recolouring
        // and the all-caps change must come after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.orange));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.color_333));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
    }

    public void showToastMsg(String msg){
        // Failures, such as having no activity while the fragment is detached, are printed instead
        // of thrown.
        try {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * True whenever the system reports an active network, without examining whether it is
     * connected; it needs mContext, so it is only valid after onCreate.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }


    // info has the form "TYPE~value", e.g. "GROUP~12" or "WEBVIEW~<url>"
    public void mobileLinkInfoClicked(String info, String name, String source, String sourceId) {

        // Null or empty info does nothing, and the tag comparisons below ignore case.
        if (info != null && !info.equalsIgnoreCase("")) {

            String[] infoArray = info.split("~");

            // split drops trailing empty strings, so "~" yields an empty array and is skipped
            // here. GROUP, PRODUCT, WEBVIEW and CCT then read infoArray[1], so they need a value
            // after the tilde.
            if (infoArray.length > 0) {

                String tabName = infoArray[0];

                // Tags matching none of the branches below are ignored.
                if (tabName.equalsIgnoreCase("GROUP")) {
                    Intent intent = new Intent(mContext, GroupProductListActivity.class);
                    // For "GROUP~12" this puts groupId 12 as an int and targetId "12" as a string;
                    // a non-numeric value makes parseInt throw NumberFormatException.
                    intent.putExtra("groupId", Integer.parseInt(infoArray[1]));
                    intent.putExtra("source", source);
                    intent.putExtra("sourceId", sourceId);
                    intent.putExtra("target", "GroupList");
                    intent.putExtra("targetId", infoArray[1]);
                    intent.putExtra("gName", name);
                    mContext.startActivity(intent);

                } else if (tabName.equalsIgnoreCase("PRODUCT")) {
                    Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                    intent.putExtra("source", source);
                    intent.putExtra("sourceId", sourceId);
                    intent.putExtra("target", "ProductDetails");
                    intent.putExtra("targetId", infoArray[1]);
                    intent.putExtra("spuId", infoArray[1]);
                    mContext.startActivity(intent);

                } else if (tabName.equalsIgnoreCase("WEBVIEW")) {
                    Intent intent = new Intent(mContext, WebviewActivity.class);
                    intent.putExtra("pageUrl", infoArray[1]);
                    intent.putExtra("source", source);
                    intent.putExtra("sourceId", sourceId);
                    intent.putExtra("target", "WebView");
                    intent.putExtra("targetId", infoArray[1]);
                    intent.putExtra("headerName", name);
                    mContext.startActivity(intent);

                } else if (tabName.equalsIgnoreCase("CCT")) {
                    Intent intent = new Intent(mContext, CustomChromeActivity.class);
                    intent.putExtra("pageUrl", infoArray[1]);
                    intent.putExtra("source", source);
                    intent.putExtra("sourceId", sourceId);
                    intent.putExtra("target", "CustomChromeTab");
                    intent.putExtra("targetId", infoArray[1]);
                    intent.putExtra("headerName", name);
                    mContext.startActivity(intent);

                } else if (tabName.equalsIgnoreCase("GPS")) {
                    // Opens the app's store listing through an external ACTION_VIEW intent,
                    // launched with the fragment's own startActivity rather than through mContext.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setData(Uri.parse("market://details?id=com.in.groupbaz"));

                    intent.putExtra("source", source);
                    intent.putExtra("sourceId", sourceId);
                    intent.putExtra("targetId", "0");
                    intent.putExtra("target", "GPS");
                    startActivity(intent);

                } else if (tabName.equalsIgnoreCase("PRICECUT")) {
                    Intent intent = new Intent(mContext, PriceCutMainActivity.class);
                    intent.putExtra("sourceId", sourceId);
                    intent.putExtra("targetId", "0");
                    intent.putExtra("target", "PriceCut");
                    intent.putExtra("source", source);
                    mContext.startActivity(intent);

                } else if (tabName.equalsIgnoreCase("HOME")) {
                    // This is the only route without source or target extras; it passes showPopUp
                    // "N" instead.
                    Intent intent = new Intent(mContext, HomePageActivity.class);
                    intent.putExtra("showPopUp","N");
                    mContext.startActivity(intent);

                }

            }

        }

    }
}
