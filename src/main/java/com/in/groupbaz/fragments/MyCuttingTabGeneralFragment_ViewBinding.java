/*
 * ButterKnife binder that looks up the four annotated view fields of MyCuttingTabGeneralFragment
 * by ID and clears them again on unbind.
 */
package com.in.groupbaz.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.in.groupbaz.R;

public class MyCuttingTabGeneralFragment_ViewBinding implements Unbinder {
    private MyCuttingTabGeneralFragment target;

    /**
     * findRequiredViewAsType throws if the ID is missing or the view has another type; the quoted
     * field name appears in that error.
     */
    public MyCuttingTabGeneralFragment_ViewBinding(MyCuttingTabGeneralFragment target, View source) {
        this.target = target;

        target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", ConstraintLayout.class);
        target.opps_layout = Utils.findRequiredViewAsType(source, R.id.opps_layout, "field 'opps_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyCuttingTabGeneralFragment target = this.target;
        // unbind works once; a second call throws because target was already cleared, and nulling
        // the fields drops the fragment's references to its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productRecyclerView = null;
        target.progressBar = null;
        target.noDataLayout = null;
        target.opps_layout = null;
    }
}
