/*
 * Shows the signed-in customer's favorite items as a paged vertical list with dividers and lets an
 * item be deleted. Pages of ten are requested through HomePageModel, with an offset that starts at
 * 1 and grows by one for each scroll-triggered load; each response is appended to
 * favoriteListEntityList, which the adapter shares. A delete records the row position in itemPos
 * and asks the model to remove that favorite, and checkDeleteFavoriteResponse removes that
 * position once code 200 arrives. Network loss shows internetLayout with a retry button, and an
 * empty list shows noDataLayout with wishlist text.
 */
package com.in.groupbaz.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.in.groupbaz.R;
import com.in.groupbaz.adapter.FavoriteListAdapter;
import com.in.groupbaz.entity.AddAdressResponse;
import com.in.groupbaz.entity.FavoriteListEntity;
import com.in.groupbaz.entity.FavoriteListResponse;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.utils.ItemSeparator;
import com.in.groupbaz.utils.PaginationScrollListener;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.view.HomePageActivity;
import com.in.groupbaz.viewmodel.HomePageModel;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListFragment extends BaseFragment {

    @BindView(R.id.favoriteListRecyclerView)
    RecyclerView favoriteListRecyclerView;
    @BindView(R.id.progressBar)
    RelativeLayout progressBar;
    @BindView(R.id.internetLayout)
    ConstraintLayout internetLayout;
    @BindView(R.id.noDataLayout)
    ConstraintLayout noDataLayout;
    @BindView(R.id.imageIcon)
    ImageView imageIcon;
    @BindView(R.id.mainText_tv)
    TextView mainText_tv;
    @BindView(R.id.subText_tv)
    TextView subText_tv;
    private HomePageModel homePageModel;
    /**
     * Page number sent to the server, starting at 1; it is reset to 1 for every new view and
     * raised in onLoadMore.
     */
    private int offset = 1;
    private FavoriteListAdapter favoriteListAdapter;
    /**
     * Shared with the adapter. Responses append to it, so it is cleared whenever a new view starts
     * again from page 1, or the first page would appear twice.
     */
    private List<FavoriteListEntity> favoriteListEntityList = new ArrayList<>();
    /**
     * Position of the row whose delete request is in flight, read back when the delete response
     * arrives.
     */
    private int itemPos = 0;
    private HomePageActivity mActivity;

    @Override
    public int getLayoutId() {
        return R.layout.favorite_list_fragment_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        favoriteListEntityList.clear();
        mActivity = (HomePageActivity) getActivity();
        homePageModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new HomePageModel(0);
            }
        }).get(HomePageModel.class);
        // Observers use the fragment as owner, so they stay registered across view recreation and
        // are not added again for each new view.
        homePageModel.getFavoriteListResponseMutableLiveData().observe(this, this::checkFavoriteListResponse);
        homePageModel.getDeleteFavoriteItemMutableLiveData().observe(this, this::checkDeleteFavoriteResponse);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        setScreen("FavoriteFragment");
        favoriteListEntityList.clear();
        offset = 1;
        // The shared empty-state layout is given wishlist icon and text here.
        imageIcon.setImageResource(R.mipmap.favorite_empty_icon);
        mainText_tv.setText("Your wishlist is empty");
        subText_tv.setText("Please add items that you like");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        favoriteListRecyclerView.setLayoutManager(linearLayoutManager);

        favoriteListAdapter = new FavoriteListAdapter(getContext(), favoriteListEntityList, this);
        favoriteListRecyclerView.setAdapter(favoriteListAdapter);
        Drawable mDivider = getResources().getDrawable(R.drawable.divider_drawable);
        ItemSeparator itemDecorator = new ItemSeparator(mActivity, DividerItemDecoration.VERTICAL, false, mDivider);
        favoriteListRecyclerView.addItemDecoration(itemDecorator);
        // Each load-more raises offset by one and requests that page; after the first page (offset
        // 1), the first trigger asks for offset 2, the next for 3.
        favoriteListRecyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemCount, RecyclerView recyclerView) {
                offset = offset + 1;
                initUI();


            }
        });
        initUI();

    }

    private void initUI() {
        // When offline, no request is made and offset stays as it is, so a retry asks again with
        // the current offset.
        if (isNetworkConnected()) {
            internetLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
            limitOffsetEntity.setLimit(10);
            limitOffsetEntity.setOffset(offset);
            // The stored login credential must be a decimal customer id, or parseInt throws
            // NumberFormatException.
            limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
            homePageModel.getFavouriteList(limitOffsetEntity);
        } else
            internetLayout.setVisibility(View.VISIBLE);

    }

    private void checkFavoriteListResponse(FavoriteListResponse favoriteListResponse) {
        progressBar.setVisibility(View.GONE);
        // A null response or any code other than 200 leaves the list unchanged and shows a toast;
        // on success the page is appended, not swapped in, since each response is one further
        // page.
        if (favoriteListResponse != null && favoriteListResponse.getResponseCode() == 200) {
            favoriteListEntityList.addAll(favoriteListResponse.getData());
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                favoriteListAdapter.notifyDataSetChanged();
            });
            // Checked right after appending, before the posted notify runs, so the count already
            // includes the new rows.
            if (favoriteListEntityList.size() > 0)
                noDataLayout.setVisibility(View.GONE);
            else
                noDataLayout.setVisibility(View.VISIBLE);
        } else
            showToastMsg("Server error, please try again");

    }

    @OnClick(R.id.tryAgain_btn)
    public void retryNetworkCheck() {
        initUI();
    }

    @OnClick(R.id.continue_btn)
    public void goHome() {
        // Starts a new HomePageActivity with showPopUp set to "N" and finishes the current one.
        Intent nextIntent = new Intent(mActivity, HomePageActivity.class);
        nextIntent.putExtra("showPopUp", "N");
        startActivity(nextIntent);
        mActivity.finish();
    }

    public void deleteItem(int itemPos) {
        this.itemPos = itemPos;
        LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
        // itemPos must be a valid index into the current list, or get throws
        // IndexOutOfBoundsException; only the favorite's id is sent.
        limitOffsetEntity.setFavId(favoriteListEntityList.get(itemPos).getFavId());
        progressBar.setVisibility(View.VISIBLE);
        homePageModel.deleteFavouriteItem(limitOffsetEntity);

    }

    public void checkDeleteFavoriteResponse(AddAdressResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response != null && response.getResponseCode() == 200) {
            // Uses the position saved in deleteItem; with an int argument, remove deletes by
            // index, not by matching object.
            favoriteListEntityList.remove(itemPos);
            favoriteListAdapter.notifyDataSetChanged();
            if (favoriteListEntityList.size() > 0)
                noDataLayout.setVisibility(View.GONE);
            else
                noDataLayout.setVisibility(View.VISIBLE);
            showToastMsg("Item deleted successfully");
        } else
            showToastMsg("Server error, please try again");
    }
}
