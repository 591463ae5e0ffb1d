/*
 * Looks up each view that AddNewAddressActivity needs by its id in the given root, assigns it to
 * the activity's field, and connects the clickable views to the activity's methods. Every lookup
 * is required: a missing id or a view of the wrong class fails during construction, and the quoted
 * field or method description appears in the error message. Views that get a click listener are
 * also kept in this object's own fields, because unbind needs them to remove the listeners after
 * it has nulled the activity's fields. Construct this on the UI thread, and call unbind at most
 * once.
 */
package com.in.groupbaz.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.in.groupbaz.R;
import com.in.groupbaz.utils.CustomEditText;

/**
 * Binds AddNewAddressActivity's views and click handlers. unbind undoes every field assignment
 * and listener set here.
 */
public class AddNewAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings were already
   * cleared.
   */
  private AddNewAddressActivity target;

  /**
   * Each ...ListenedView field holds a view that received a click listener, including views that
   * have no activity field, so that unbind can detach the listener.
   */
  private View backBtnListenedView;

  private View addShippingAddressListenedView;

  private View retryBtnListenedView;

  private View changeLandmarkBtnListenedView;

  private View confirmShippingAddressListenedView;

  private View updateAddressListenedView;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the whole window.
   */
  @UiThread
  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewAddressActivity_ViewBinding(final AddNewAddressActivity target, View source) {
    this.target = target;

    // This variable is reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // findRequiredViewAsType does the lookup and the type check in one step. The string names the
    // field in the failure message.
    target.headerName = Utils.findRequiredViewAsType(source, R.id.headerName, "field 'headerName'", TextView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", CustomEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", CustomEditText.class);
    target.buyerPhoneNumber = Utils.findRequiredViewAsType(source, R.id.buyerPhoneNumber, "field 'buyerPhoneNumber'", CustomEditText.class);
    // progressBar is bound as a RelativeLayout, so the layout must have a RelativeLayout with this
    // id, and the activity field must be able to hold one.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    // The view is found once as a plain View. That same object then becomes the typed field
    // through castView and receives the click listener below.
    view = Utils.findRequiredView(source, R.id.updateAddress, "field 'updateAddress' and method 'updateAddress'");
    target.updateAddress = Utils.castView(view, R.id.updateAddress, "field 'updateAddress'", Button.class);
    updateAddressListenedView = view;
    // The debouncing listener drops repeated clicks that arrive before it is enabled again on the
    // main loop. A quick double tap therefore runs updateAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so the listener keeps the activity reachable
        // until unbind removes the listener.
        target.updateAddress();
      }
    });
    // addShippingAddress and confirmShippingAddress follow the same pattern: one lookup serves the
    // typed field, the stored view and the debounced listener.
    view = Utils.findRequiredView(source, R.id.addShippingAddress, "field 'addShippingAddress' and method 'addShippingAddress'");
    target.addShippingAddress = Utils.castView(view, R.id.addShippingAddress, "field 'addShippingAddress'", Button.class);
    addShippingAddressListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addShippingAddress();
      }
    });
    target.landmarkLayout = Utils.findRequiredViewAsType(source, R.id.landmarkLayout, "field 'landmarkLayout'", RelativeLayout.class);
    target.landmarkMainLayout = Utils.findRequiredViewAsType(source, R.id.landmarkMainLayout, "field 'landmarkMainLayout'", RelativeLayout.class);
    target.landmark = Utils.findRequiredViewAsType(source, R.id.landmark, "field 'landmark'", CustomEditText.class);
    target.landmark_text = Utils.findRequiredViewAsType(source, R.id.landmark_text, "field 'landmark_text'", TextView.class);
    target.landmarkValue = Utils.findRequiredViewAsType(source, R.id.landmarkValue, "field 'landmarkValue'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", CustomEditText.class);
    target.house_number_edittext = Utils.findRequiredViewAsType(source, R.id.house_number_edittext, "field 'house_number_edittext'", CustomEditText.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", CustomEditText.class);
    target.cityCountryLayout = Utils.findRequiredViewAsType(source, R.id.cityCountryLayout, "field 'cityCountryLayout'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", CustomEditText.class);
    target.pinCode = Utils.findRequiredViewAsType(source, R.id.pinCode, "field 'pinCode'", CustomEditText.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", CustomEditText.class);
    target.pincodeCityLayout = Utils.findRequiredViewAsType(source, R.id.pincodeCityLayout, "field 'pincodeCityLayout'", LinearLayout.class);
    target.fullAddressLayout = Utils.findRequiredViewAsType(source, R.id.fullAddressLayout, "field 'fullAddressLayout'", RelativeLayout.class);
    target.full_address_text = Utils.findRequiredViewAsType(source, R.id.full_address_text, "field 'full_address_text'", TextView.class);
    // internetLayout must be a ConstraintLayout in the layout, or the type check fails.
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.confirmShippingAddress, "field 'confirmShippingAddress' and method 'confirmShippingAddress'");
    target.confirmShippingAddress = Utils.castView(view, R.id.confirmShippingAddress, "field 'confirmShippingAddress'", Button.class);
    confirmShippingAddressListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmShippingAddress();
      }
    });
    // This is the last field-only binding. The bindings after it set listeners without assigning
    // any activity field.
    target.remainingTextLength_tv = Utils.findRequiredViewAsType(source, R.id.remainingTextLength_tv, "field 'remainingTextLength_tv'", TextView.class);
    // The back, retry and change-landmark buttons have no activity field. Only their listener is
    // bound, so the ...ListenedView field is the only reference to them kept here.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'goBack'");
    backBtnListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.retryBtn, "method 'retryNetworkCheck'");
    retryBtnListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryNetworkCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeLandmarkBtn, "method 'changeLandmarkClicked'");
    changeLandmarkBtnListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLandmarkClicked();
      }
    });
  }

  /**
   * Reverses the constructor in two steps: first the activity's fields, then the listeners.
   */
  @Override
  public void unbind() {
    // The local copy is needed because this.target is cleared before the fields are nulled.
    AddNewAddressActivity target = this.target;
    // A second call to unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so code that runs after unbind must not use
    // them.
    target.headerName = null;
    target.firstName = null;
    target.lastName = null;
    target.buyerPhoneNumber = null;
    target.progressBar = null;
    target.updateAddress = null;
    target.addShippingAddress = null;
    target.landmarkLayout = null;
    target.landmarkMainLayout = null;
    target.landmark = null;
    target.landmark_text = null;
    target.landmarkValue = null;
    target.scrollView = null;
    target.city = null;
    target.house_number_edittext = null;
    target.state = null;
    target.cityCountryLayout = null;
    target.address = null;
    target.pinCode = null;
    target.country = null;
    target.pincodeCityLayout = null;
    target.fullAddressLayout = null;
    target.full_address_text = null;
    target.internetLayout = null;
    target.confirmShippingAddress = null;
    target.remainingTextLength_tv = null;

    // Removing the listeners stops the views from holding listeners that reference the activity.
    // These are the same six views that got listeners in the constructor.
    backBtnListenedView.setOnClickListener(null);
    backBtnListenedView = null;
    addShippingAddressListenedView.setOnClickListener(null);
    addShippingAddressListenedView = null;
    retryBtnListenedView.setOnClickListener(null);
    retryBtnListenedView = null;
    changeLandmarkBtnListenedView.setOnClickListener(null);
    changeLandmarkBtnListenedView = null;
    confirmShippingAddressListenedView.setOnClickListener(null);
    confirmShippingAddressListenedView = null;
    updateAddressListenedView.setOnClickListener(null);
    updateAddressListenedView = null;
  }
}
