/*
 * Shows the collection groups in a two-column grid with pull-to-refresh. onCreate makes a
 * HomePageModel for group 0 and observes its group response for the fragment's whole lifetime.
 * onViewCreated binds the views, and initUI builds the adapter over homePageGroupEntities and
 * requests data of type "COLLECTION". Each response goes to checkGroupResponse, which refills that
 * shared list and notifies the adapter on the main thread, or shows a toast when the response is
 * null or its code is not 200.
 */
package com.in.groupbaz.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.in.groupbaz.R;
import com.in.groupbaz.adapter.HomePageBannerAdapter;
import com.in.groupbaz.entity.HomePageGroupEntity;
import com.in.groupbaz.entity.HomePageGroupResponse;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.view.HomePageActivity;
import com.in.groupbaz.viewmodel.HomePageModel;

import java.util.ArrayList;

public class CollectionFragment extends BaseFragment {

    @BindView(R.id.groupRecyclerView)
    RecyclerView groupRecyclerView;
    private HomePageBannerAdapter homePageBannerAdapter;
    private HomePageActivity mActivity;
    /**
     * One list shared with the adapter; it is cleared and refilled in place, never replaced, so
     * the adapter always sees the current rows.
     */
    private ArrayList<HomePageGroupEntity> homePageGroupEntities = new ArrayList<>();
    @BindView(R.id.progressBar)
    RelativeLayout progressBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private HomePageModel homePageModel;

    @Override
    public int getLayoutId() {
        return R.layout.collection_fragment_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if the host activity is not a HomePageActivity.
        mActivity = (HomePageActivity) getActivity();

        homePageModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The model is built with group id 0; the data request below is chosen by type
                // instead.
                return (T) new HomePageModel(0);
            }
        }).get(HomePageModel.class);
        // The observer is registered in onCreate with the fragment as owner, so it lasts across
        // view recreation. Every result replaces the rows in homePageGroupEntities.
        homePageModel.getHomePageGroupResponseMutableLiveData().observe(this, this::checkGroupResponse);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        setScreen("CollectionFragment");
        initUI();
    }

    public void initUI() {
        // Progress stays visible until the first response reaches checkGroupResponse, which hides
        // it whatever the outcome.
        progressBar.setVisibility(View.VISIBLE);

        GridLayoutManager homePageBannerLayoutManager = new GridLayoutManager(mContext, 2);
        groupRecyclerView.setLayoutManager(homePageBannerLayoutManager);
        homePageBannerAdapter = new HomePageBannerAdapter(mActivity, homePageGroupEntities, this);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // layout pass of the view itself.
        groupRecyclerView.setHasFixedSize(true);
        groupRecyclerView.setAdapter(homePageBannerAdapter);
        // Only the type is set; limit and offset keep whatever defaults LimitOffsetEntity gives
        // them.
        LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
        limitOffsetEntity.setType("COLLECTION");
        homePageModel.getHomePageGroupData(limitOffsetEntity);

        // A refresh empties the list before fetching again, so the old rows leave the screen while
        // it loads. The swipe indicator is dismissed at once, and the progress bar is not shown.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                if (homePageBannerAdapter != null) {
                    homePageGroupEntities.clear();
                    homePageBannerAdapter.notifyDataSetChanged();
                }
                LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
                limitOffsetEntity.setType("COLLECTION");
                if (homePageModel != null)
                    homePageModel.getHomePageGroupData(limitOffsetEntity);
            }
        });

    }

    private void checkGroupResponse(HomePageGroupResponse homePageGroupResponse) {
        // Hidden first so it goes away on error as well as on success.
        progressBar.setVisibility(View.GONE);
        // A null response or any code other than 200 leads to the toast and leaves the list
        // unchanged, which is empty if a refresh just cleared it.
        if (homePageGroupResponse != null && homePageGroupResponse.getResponseCode() == 200) {

            // The adapter was built with this same list, so refilling it here also changes what it
            // holds before it is notified.
            homePageGroupEntities.clear();
            homePageGroupEntities.addAll(homePageGroupResponse.getData());
                Handler handler = new Handler(Looper.getMainLooper());
                // Posting to the main looper queues the adapter update as a separate message on
                // the UI thread instead of running it inside this callback.
                handler.post(() -> homePageBannerAdapter.notifyData(homePageGroupEntities));

        } else
            showToastMsg("Server error, please try again");
    }


}
