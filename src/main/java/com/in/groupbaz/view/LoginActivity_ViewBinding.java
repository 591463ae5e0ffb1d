/*
 * Connects LoginActivity to its layout. The constructor looks up each view by id, stores it in the
 * activity's fields, and attaches click listeners that call editNumber, sendOtp, submitOtp,
 * resendOtp and retryNetworkCheck. The clicked views are also kept in this object's own fields so
 * that unbind can detach their listeners. unbind clears those fields and listeners, and it may run
 * only once.
 */
package com.in.groupbaz.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.in.groupbaz.R;
import com.in.groupbaz.utils.OtpEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f090152;

  private View view7f090083;

  private View view7f0900e8;

  private View view7f090300;

  private View view7f0903e1;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole window.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type fails here with a message naming
   * the field or method.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.otpEditText = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'otpEditText'", OtpEditText.class);
    view = Utils.findRequiredView(source, R.id.editNumber, "field 'editNumber' and method 'editNumber'");
    target.editNumber = Utils.castView(view, R.id.editNumber, "field 'editNumber'", TextView.class);
    view7f090152 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'sendOtp'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendOtp();
      }
    });
    target.mobileNumber_ed = Utils.findRequiredViewAsType(source, R.id.mobileNumber_ed, "field 'mobileNumber_ed'", EditText.class);
    target.mobile_layout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobile_layout'", LinearLayout.class);
    target.otp_layout = Utils.findRequiredViewAsType(source, R.id.otp_layout, "field 'otp_layout'", LinearLayout.class);
    target.timerText = Utils.findRequiredViewAsType(source, R.id.timerText, "field 'timerText'", TextView.class);
    target.resendLayout = Utils.findRequiredViewAsType(source, R.id.resendLayout, "field 'resendLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.continue_btn, "field 'continue_btn' and method 'submitOtp'");
    target.continue_btn = Utils.castView(view, R.id.continue_btn, "field 'continue_btn'", Button.class);
    view7f0900e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOtp();
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    // resendBtn and tryAgain_btn have no field in the activity, so their views are kept only here,
    // for unbind.
    view = Utils.findRequiredView(source, R.id.resendBtn, "method 'resendOtp'");
    view7f090300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendOtp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tryAgain_btn, "method 'retryNetworkCheck'");
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryNetworkCheck();
      }
    });
  }

  /**
   * A second call throws because the first cleared target. Clearing the fields and listeners drops
   * the references between the views and the activity.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpEditText = null;
    target.editNumber = null;
    target.btnSubmit = null;
    target.mobileNumber_ed = null;
    target.mobile_layout = null;
    target.otp_layout = null;
    target.timerText = null;
    target.resendLayout = null;
    target.progressBar = null;
    target.internetLayout = null;
    target.continue_btn = null;
    target.mainLayout = null;

    // Listeners are removed through the views stored here, because the activity's own fields were
    // nulled just above.
    view7f090152.setOnClickListener(null);
    view7f090152 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
  }
}
