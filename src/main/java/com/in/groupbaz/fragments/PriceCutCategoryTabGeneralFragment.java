/*
 * Shows one group's price-cut products in a two-column staggered grid, loaded page by page from a
 * PriceCutViewModel built with that group's id. Three price-range buttons restyle themselves and
 * reload the list with a range keyword, and swipe-to-refresh reloads it with empty filters. Every
 * startActivity from this fragment goes through startActivityForResult with code 100, and
 * onActivityResult uses the returned extras to update one adapter row.
 */
package com.in.groupbaz.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.in.groupbaz.R;
import com.in.groupbaz.adapter.PriceCutProductAdapter;
import com.in.groupbaz.viewmodel.PriceCutViewModel;

public class PriceCutCategoryTabGeneralFragment extends BaseFragment {

    /**
     * Argument key for the group id, which is stored as an int.
     */
    private static final String GROUP_ID = "group_id";
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int groupId;
    @BindView(R.id.noProductsTextview)
    TextView noProductsTextview;
    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;
    @BindView(R.id.progressBar)
    RelativeLayout progressBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.noDataLayout)
    ConstraintLayout noDataLayout;
    @BindView(R.id.firstSearch)
    TextView firstSearch;
    @BindView(R.id.secondSearch)
    TextView secondSearch;
    @BindView(R.id.thirdSearch)
    TextView thirdSearch;
    PriceCutProductAdapter priceCutProductAdapter;
    PriceCutViewModel priceCutViewModel;
    private String searchKeyword;

    public PriceCutCategoryTabGeneralFragment() {
        // Required empty public constructor
    }

    public static PriceCutCategoryTabGeneralFragment newInstance(int position,String group_id, Context context) {
        PriceCutCategoryTabGeneralFragment generalFragment = new PriceCutCategoryTabGeneralFragment();

        Bundle arguments = new Bundle();
        // The id arrives as a string and is parsed here, so "12" is stored as 12, while a
        // non-numeric value throws NumberFormatException before the fragment is returned.
        arguments.putInt(GROUP_ID, Integer.parseInt(group_id));
        arguments.putInt("position", position);
        generalFragment.setArguments(arguments);

        return generalFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            groupId = getArguments().getInt(GROUP_ID);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // The factory captures groupId, which onCreate has already set because it runs before
        // onViewCreated.
        priceCutViewModel = ViewModelProviders.of(PriceCutCategoryTabGeneralFragment.this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new PriceCutViewModel(groupId);
            }
        }).get(PriceCutViewModel.class);

        priceCutProductAdapter = new PriceCutProductAdapter(getActivity(), PriceCutCategoryTabGeneralFragment.this);
        // Two columns, and items of different heights are packed vertically.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        productRecyclerView.setLayoutManager(mLayoutManager);

        priceCutViewModel.pagedListLiveData.observe(getViewLifecycleOwner(), dataList -> priceCutProductAdapter.submitList(dataList));

        priceCutViewModel.getProgressLoadStatus().observe(getViewLifecycleOwner(), s -> {
            if (s.equalsIgnoreCase("Loading")) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        });
        // "Data Present" hides the no-products text; any other status shows it.
        priceCutViewModel.getNoDataLoadStatus().observe(getViewLifecycleOwner(), s -> {
            if (s.equalsIgnoreCase("Data Present")) {
                noDataLayout.setVisibility(View.GONE);
                noProductsTextview.setVisibility(View.GONE);
            } else {
                noDataLayout.setVisibility(View.GONE);
                noProductsTextview.setVisibility(View.VISIBLE);
            }
        });

        productRecyclerView.setAdapter(priceCutProductAdapter);


        // The refresh spinner is cleared at once, and loading is shown through the progressBar
        // observer instead. The list is emptied and then reloaded with an empty keyword and type,
        // which drops any chosen price range.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            priceCutProductAdapter.submitList(null);
            priceCutViewModel.invalidateDataSource("", "");
        });
    }

    /**
     * Each range handler gives the tapped button white text and the selected background, resets
     * the other two to color_666 and the plain background, then reloads.
     */
    @OnClick(R.id.firstSearch)
    public void firstSearchClicked() {
        firstSearch.setTextColor(getResources().getColor(R.color.white));
        firstSearch.setBackground(getResources().getDrawable(R.drawable.price_range_sel_bg));

        secondSearch.setTextColor(getResources().getColor(R.color.color_666));
        secondSearch.setBackground(getResources().getDrawable(R.drawable.price_range_bg));

        thirdSearch.setTextColor(getResources().getColor(R.color.color_666));
        thirdSearch.setBackground(getResources().getDrawable(R.drawable.price_range_bg));

        // The range keyword has the form "low-high" and is sent with the type "price" by
        // searchProduct.
        searchKeyword = "0-599";
        searchProduct();

    }

    @OnClick(R.id.secondSearch)
    public void secondSearchClicked() {
        firstSearch.setTextColor(getResources().getColor(R.color.color_666));
        firstSearch.setBackground(getResources().getDrawable(R.drawable.price_range_bg));

        secondSearch.setTextColor(getResources().getColor(R.color.white));
        secondSearch.setBackground(getResources().getDrawable(R.drawable.price_range_sel_bg));

        thirdSearch.setTextColor(getResources().getColor(R.color.color_666));
        thirdSearch.setBackground(getResources().getDrawable(R.drawable.price_range_bg));

        searchKeyword = "600-999";
        searchProduct();

    }

    @OnClick(R.id.thirdSearch)
    public void thirdSearchClicked() {
        firstSearch.setTextColor(getResources().getColor(R.color.color_666));
        firstSearch.setBackground(getResources().getDrawable(R.drawable.price_range_bg));

        secondSearch.setTextColor(getResources().getColor(R.color.color_666));
        secondSearch.setBackground(getResources().getDrawable(R.drawable.price_range_bg));

        thirdSearch.setTextColor(getResources().getColor(R.color.white));
        thirdSearch.setBackground(getResources().getDrawable(R.drawable.price_range_sel_bg));
        searchKeyword = "1000-100000";
        searchProduct();

    }

    /**
     * submitList(null) empties the grid so old rows don't linger while the data source rebuilds
     * with the current keyword.
     */
    public void searchProduct() {
        priceCutProductAdapter.submitList(null);
        priceCutViewModel.invalidateDataSource(searchKeyword, "price");
    }

    /**
     * Any startActivity call on this fragment becomes startActivityForResult with request code
     * 100, so the launched screen can report back to onActivityResult.
     */
    @Override
    public void startActivity(Intent intent) {
        startActivityForResult(intent, 100);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only when the returned result code is 100 and the extras carry firstInitiated equal
        // to "Y" in any case.
        if (resultCode == 100) {
            Bundle bundle = data.getExtras();
            if (bundle != null && !bundle.isEmpty()) {
                String firstInitiated = bundle.getString("firstInitiated");
                if (firstInitiated != null && !(firstInitiated.equalsIgnoreCase("")) && firstInitiated.equalsIgnoreCase("Y")) {
                    String priceCutUrl = bundle.getString("customerCutPriceUrl");
                    String currentPrice = bundle.getString("currentPrice");
                    // The position arrives as a string and is parsed to a row index, so "3"
                    // updates row 3 with the new URL, price and id; a missing or empty position
                    // skips the update.
                    String position = bundle.getString("position");
                    String customerPriceCutId = bundle.getString("customerPriceCutId");

                    if (position != null && !(position.equalsIgnoreCase(""))) {
                        priceCutProductAdapter.notifyData(Integer.parseInt(position), priceCutUrl, currentPrice, customerPriceCutId);
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Layout whose views ButterKnife binds in onViewCreated.
        return R.layout.price_cut_layout;
    }
}
