/*
 * Shows one category tab: a two-column staggered grid of products for one group id, with loading
 * and empty-state overlays. newInstance packs the group id, position and two banner lists into the
 * argument bundle, and onCreate reads them back. onViewCreated then builds a HomePageModel for
 * that group id and an adapter fed with the banner lists, and observes the paged product list and
 * two status strings. Banner taps and file-picker results return from the adapter through
 * bannerClick and onActivityResult.
 */
package com.in.groupbaz.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.in.groupbaz.R;
import com.in.groupbaz.adapter.HomePageProductAdapter;
import com.in.groupbaz.entity.InnerBannerEntity;
import com.in.groupbaz.viewmodel.HomePageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryTabGeneralFragment extends BaseFragment {

    /**
     * Group whose products this tab pages through. It is set from the arguments in onCreate and
     * read by the view-model factory, so it must be set before onViewCreated runs.
     */
    private int groupId;
    /**
     * Bundle key shared by newInstance and onCreate for the group id.
     */
    private static final String GROUP_ID = "group_id";
    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;
    @BindView(R.id.progressBar)
    RelativeLayout progressBar;
    @BindView(R.id.noDataLayout)
    ConstraintLayout noDataLayout;
    HomePageModel homePageModel;
    /**
     * Banner list stored under the "bannerEntity" key; it is given to the adapter and passed again
     * with every submitted page.
     */
    private List<InnerBannerEntity> runningBannerEntity;
    private List<InnerBannerEntity> innerBannerEntity2;
    private HomePageProductAdapter productAdapter;

    /**
     * groupId must hold a decimal integer, because Integer.parseInt throws
     * NumberFormatException otherwise; for example "12" gives group 12. Both banner lists must be
     * Serializable at runtime, or the casts here throw.
     */
    public static CategoryTabGeneralFragment newInstance(int position, String groupId, Context context, List<InnerBannerEntity> innerBannerEntity, List<InnerBannerEntity> innerBannerEntity2) {
        CategoryTabGeneralFragment fragment = new CategoryTabGeneralFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bannerEntity", (Serializable) innerBannerEntity);
        bundle.putSerializable("innerBannerEntity2", (Serializable) innerBannerEntity2);
        bundle.putInt(GROUP_ID, Integer.parseInt(groupId));
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep their defaults: group 0 and null banner lists.
        if (getArguments() != null) {
            groupId = getArguments().getInt(GROUP_ID);
            // The cast is to ArrayList, so a Serializable list of another class passed to
            // newInstance fails here with ClassCastException.
            runningBannerEntity = (ArrayList<InnerBannerEntity>) getArguments().getSerializable("bannerEntity");
            innerBannerEntity2 = (ArrayList<InnerBannerEntity>) getArguments().getSerializable("innerBannerEntity2");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.category_main_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);


        // The factory runs only when this fragment has no HomePageModel yet; later calls return
        // the stored instance, so a different groupId would not reach an existing model.
        homePageModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new HomePageModel(groupId);
            }
        }).get(HomePageModel.class);


        // The fragment is passed in, and results under the adapter's file request code are routed
        // back to it in onActivityResult.
        productAdapter = new HomePageProductAdapter(getActivity(), runningBannerEntity, this,innerBannerEntity2);

        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        productRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Observers use the view lifecycle, so they are removed with the view and registered again
        // for the next one; each new page list is submitted together with the banner list.
        homePageModel.pagedListLiveData.observe(getViewLifecycleOwner(),
                                                pagedList -> productAdapter.submitList(pagedList, runningBannerEntity));
        productRecyclerView.setAdapter(productAdapter);
        // The status is compared ignoring case, so "LOADING" also shows the overlay; any other
        // string hides it.
        homePageModel.getProgressLoadStatus().observe(getViewLifecycleOwner(), s -> {
            if (s.equalsIgnoreCase("Loading")) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        });

        homePageModel.getNoDataLoadStatus().observe(getViewLifecycleOwner(), s -> {
            // The empty-state layout shows for every status string except "Data Present", compared
            // ignoring case.
            if (!s.equalsIgnoreCase("Data Present")) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check covers a result that arrives before onViewCreated has built the adapter.
        if (requestCode == HomePageProductAdapter.INPUT_FILE_REQUEST_CODE && productAdapter != null) {
            productAdapter.onFileChosen(resultCode, data);
        }
    }

    /**
     * Forwards a banner tap. The int group id is turned into its decimal text before it is passed
     * on.
     */
    public void bannerClick(String linkInfo, String groupName, String source, int bannerGroupId) {
        mobileLinkInfoClicked(linkInfo, groupName, source, String.valueOf(bannerGroupId));

    }
}
