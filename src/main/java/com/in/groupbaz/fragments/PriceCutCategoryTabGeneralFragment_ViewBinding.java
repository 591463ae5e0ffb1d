/*
 * Binds the views of a PriceCutCategoryTabGeneralFragment layout to that fragment's fields through
 * ButterKnife's Unbinder contract, and wires three search text views to the fragment's click
 * methods. The constructor looks up each view by id in the source hierarchy and assigns it to the
 * target. For the three search views it also keeps the view in a field here, so their listeners
 * can be removed later. unbind may run only once after construction: it clears every bound target
 * field and detaches all three click listeners.
 */
package com.in.groupbaz.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

public class PriceCutCategoryTabGeneralFragment_ViewBinding implements Unbinder {
  private PriceCutCategoryTabGeneralFragment target;

  /**
   * Kept only so unbind can detach this view's listener after the target's fields are nulled; the
   * two fields below follow the same pattern.
   */
  private View firstSearchView;

  private View secondSearchView;

  private View thirdSearchView;

  public PriceCutCategoryTabGeneralFragment_ViewBinding(
      final PriceCutCategoryTabGeneralFragment target, View source) {
    this.target = target;

    View view;
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", ConstraintLayout.class);
    // The description string goes into the exception thrown when the id is absent, so it names
    // both the field and the click method bound to this view.
    view = Utils.findRequiredView(source, R.id.firstSearch, "field 'firstSearch' and method 'firstSearchClicked'");
    target.firstSearch = Utils.castView(view, R.id.firstSearch, "field 'firstSearch'", TextView.class);
    firstSearchView = view;
    // DebouncingOnClickListener ignores clicks arriving while an earlier one is pending, so a
    // rapid double tap calls firstSearchClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.firstSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondSearch, "field 'secondSearch' and method 'secondSearchClicked'");
    target.secondSearch = Utils.castView(view, R.id.secondSearch, "field 'secondSearch'", TextView.class);
    secondSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.secondSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.thirdSearch, "field 'thirdSearch' and method 'thirdSearchClicked'");
    target.thirdSearch = Utils.castView(view, R.id.thirdSearch, "field 'thirdSearch'", TextView.class);
    thirdSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.thirdSearchClicked();
      }
    });
    target.noProductsTextview = Utils.findRequiredViewAsType(source, R.id.noProductsTextview, "field 'noProductsTextview'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PriceCutCategoryTabGeneralFragment target = this.target;
    // Because target is nulled on the first call, a second unbind fails loudly here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRecyclerView = null;
    target.progressBar = null;
    target.noDataLayout = null;
    target.firstSearch = null;
    target.secondSearch = null;
    target.thirdSearch = null;
    target.noProductsTextview = null;
    target.swipeRefreshLayout = null;

    // Each anonymous listener captures target, so clearing them drops the views' references to the
    // fragment.
    firstSearchView.setOnClickListener(null);
    firstSearchView = null;
    secondSearchView.setOnClickListener(null);
    secondSearchView = null;
    thirdSearchView.setOnClickListener(null);
    thirdSearchView = null;
  }
}
