/*
 * Binds the three view fields of CategoryTabGeneralFragment by id from the given root in the
 * constructor, and unbind sets them back to null.
 */
package com.in.groupbaz.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

public class CategoryTabGeneralFragment_ViewBinding implements Unbinder {
  private CategoryTabGeneralFragment target;

  @UiThread
  public CategoryTabGeneralFragment_ViewBinding(CategoryTabGeneralFragment target, View source) {
    // The target is kept so unbind can clear the same fragment's fields.
    this.target = target;

    // Each lookup fails if the id is absent from the view tree or the view is of another type.
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryTabGeneralFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRecyclerView = null;
    target.progressBar = null;
    target.noDataLayout = null;
  }
}
