/*
 * Connects MyAccountFragment to its inflated layout. The constructor finds each required view by
 * id, fills the fragment's six view fields, and attaches one click listener per clickable view
 * that calls the matching fragment method. Each clickable view is kept in its own field so that
 * unbind can detach its listener. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.in.groupbaz.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyAccountFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is the sign that the bindings are
   * already cleared.
   */
  private MyAccountFragment target;

  /**
   * Views carrying click listeners, kept only so that unbind can remove those listeners.
   */
  private View userImgClick;
  private View priceCutClick;
  private View myCuttingClick;
  private View orderLayoutClick;
  private View addressLayoutClick;
  private View logoutLayoutClick;
  private View editProfileClick;
  private View contactUsClick;
  private View aboutUsClick;
  private View uploadPhotoClick;
  private View updateAppClick;

  public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type. The string names
    // the field in that error message.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    View view;
    // userImg is both a field and a click target, so it is found once, cast into the field, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.userImg, "field 'userImg' and method 'showGallery'");
    target.userImg = Utils.castView(view, R.id.userImg, "field 'userImg'", CircleImageView.class);
    userImgClick = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // a click, so a fast double tap calls showGallery only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGallery();
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    // priceCutLayout is found once and serves as both a field and a click target; the fragment
    // sets its visibility.
    view = Utils.findRequiredView(source, R.id.PriceCutLayout, "field 'priceCutLayout' and method 'showPriceCut'");
    target.priceCutLayout = Utils.castView(view, R.id.PriceCutLayout, "field 'priceCutLayout'", RelativeLayout.class);
    priceCutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPriceCut();
      }
    });
    view = Utils.findRequiredView(source, R.id.myCuttingLayout, "field 'myCuttingLayout' and method 'showMyCuttings'");
    target.myCuttingLayout = Utils.castView(view, R.id.myCuttingLayout, "field 'myCuttingLayout'", RelativeLayout.class);
    myCuttingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMyCuttings();
      }
    });
    // From here on, the views only receive click listeners and are not assigned to any fragment
    // field.
    view = Utils.findRequiredView(source, R.id.orderLayout, "method 'showOrderPage'");
    orderLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrderPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.addressLayout, "method 'showAddressPage'");
    addressLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddressPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutLayout, "method 'logoutUser'");
    logoutLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_profile_imageview, "method 'showAccountEditActivity'");
    editProfileClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAccountEditActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.contactUsLayout, "method 'showContactUsPage'");
    contactUsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showContactUsPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUsLayout, "method 'showAboutUsPage'");
    aboutUsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAboutUsPage();
      }
    });
    // The upload icon calls uploadPhoto, which starts the same gallery pick as tapping userImg.
    view = Utils.findRequiredView(source, R.id.uploadPhotoIcon, "method 'uploadPhoto'");
    uploadPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.updateAppLayout, "method 'updateApp'");
    updateAppClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateApp();
      }
    });
  }

  /**
   * The target is read and cleared before anything else, so a second call fails fast. The
   * fragment's view fields are then nulled so it stops holding views from a torn-down layout.
   */
  @Override
  public void unbind() {
    MyAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.userImg = null;
    target.userName = null;
    target.progressBar = null;
    target.priceCutLayout = null;
    target.myCuttingLayout = null;

    // Removing each listener drops the reference to the fragment that each anonymous listener
    // captured in the constructor.
    userImgClick.setOnClickListener(null);
    userImgClick = null;
    priceCutClick.setOnClickListener(null);
    priceCutClick = null;
    myCuttingClick.setOnClickListener(null);
    myCuttingClick = null;
    orderLayoutClick.setOnClickListener(null);
    orderLayoutClick = null;
    addressLayoutClick.setOnClickListener(null);
    addressLayoutClick = null;
    logoutLayoutClick.setOnClickListener(null);
    logoutLayoutClick = null;
    editProfileClick.setOnClickListener(null);
    editProfileClick = null;
    contactUsClick.setOnClickListener(null);
    contactUsClick = null;
    aboutUsClick.setOnClickListener(null);
    aboutUsClick = null;
    uploadPhotoClick.setOnClickListener(null);
    uploadPhotoClick = null;
    updateAppClick.setOnClickListener(null);
    updateAppClick = null;
  }
}
