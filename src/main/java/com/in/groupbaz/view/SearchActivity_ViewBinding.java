/*
 * Connects SearchActivity's view fields and click handlers to the views under a root view. The
 * constructor looks up each required view by id and casts it to the field's type. It wires the
 * close icon, retry button and back icon to resetSearch, retryNetworkCheck and goBack through
 * debouncing listeners, which ignore rapid repeat clicks. unbind reverses this by nulling every
 * field and listener, and it may run only once.
 */
package com.in.groupbaz.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.in.groupbaz.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * These three view fields keep the clicked views so that unbind can remove their listeners.
   */
  private View view2131297249;

  private View view2131296448;

  private View view2131296360;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under the source view or the view has the wrong
    // type; the description string names the field in that error.
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.internetLayout = Utils.findRequiredViewAsType(source, R.id.internetLayout, "field 'internetLayout'", ConstraintLayout.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.searchEdittext, "field 'searchEdittext'", EditText.class);
    target.recent_search_layout = Utils.findRequiredViewAsType(source, R.id.recent_search_layout, "field 'recent_search_layout'", LinearLayout.class);
    target.entry_chip_group = Utils.findRequiredViewAsType(source, R.id.entry_chip_group, "field 'entry_chip_group'", ChipGroup.class);
    // close_icon is both a field and a click target, so it is found once, cast, stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.close_icon, "field 'close_icon' and method 'resetSearch'");
    target.close_icon = Utils.castView(view, R.id.close_icon, "field 'close_icon'", RelativeLayout.class);
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetSearch();
      }
    });
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", ConstraintLayout.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIcon, "field 'imageIcon'", ImageView.class);
    target.mainText_tv = Utils.findRequiredViewAsType(source, R.id.mainText_tv, "field 'mainText_tv'", TextView.class);
    target.subText_tv = Utils.findRequiredViewAsType(source, R.id.subText_tv, "field 'subText_tv'", TextView.class);
    target.continue_btn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continue_btn'", Button.class);
    // tryAgain_btn and backIcon only carry handlers, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.tryAgain_btn, "method 'retryNetworkCheck'");
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryNetworkCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.backIcon, "method 'goBack'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRecyclerView = null;
    target.progressBar = null;
    target.internetLayout = null;
    target.searchEdittext = null;
    target.recent_search_layout = null;
    target.entry_chip_group = null;
    target.close_icon = null;
    target.noDataLayout = null;
    target.imageIcon = null;
    target.mainText_tv = null;
    target.subText_tv = null;
    target.continue_btn = null;

    // Removing the listeners means the views no longer reach the activity through these handlers.
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
