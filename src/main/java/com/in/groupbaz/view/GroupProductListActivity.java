/*
 * Shows the products of one group in a two-column staggered grid, loaded page by page through
 * GroupProductViewModel. onCreate takes the group id and name from the Intent and reports the
 * open. When no login credential is stored, it redirects to LoginActivity and forwards those
 * extras. Otherwise it builds the view model for that group and calls initUI if a network is
 * present. initUI attaches a new GroupProductAdapter and observes the paged list and loading
 * status; back navigation returns to HomePageActivity when the screen was opened from "home".
 */
package com.in.groupbaz.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.in.groupbaz.R;
import com.in.groupbaz.adapter.GroupProductAdapter;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.viewmodel.GroupProductViewModel;

public class GroupProductListActivity extends BaseActivity {
    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;
    @BindView(R.id.progressBar)
    RelativeLayout progressBar;
    @BindView(R.id.groupName_tv)
    TextView groupName_tv;
    @BindView(R.id.internetLayout)
    ConstraintLayout internetLayout;
    GroupProductViewModel groupProductViewModel;
    GroupProductAdapter groupProductAdapter;
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Zero means no int extra was found; onCreate and onNewIntent then fall back to parsing a
     * String extra.
     */
    int groupId = 0;
    String pageSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setScreen("GroupListActivity");
        if (getIntent() != null) {
            groupId = getIntent().getIntExtra("groupId", 0);
            if (groupId == 0) {
                // Integer.parseInt throws NumberFormatException if the String extra is missing or
                // not a number such as "12a"; a String "12" gives groupId 12.
                groupId = Integer.parseInt(getIntent().getStringExtra("groupId"));
            }
            String gName = getIntent().getStringExtra("gName");
            pageSource = getIntent().getStringExtra("pageSource");
            try {
                sendMobileActionInfo(getIntent().getStringExtra("source"), getIntent().getStringExtra("target"), getIntent().getStringExtra("sourceId"), getIntent().getStringExtra("targetId"));
                if (getIntent().getStringExtra("notifId") != null) {
                    sendNotificationClick(getIntent().getStringExtra("notifId"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A stored credential of "0" counts as logged out: the extras are passed on with
            // groupId as a String, and return stops onCreate before the view model is built.
            if (SharedPreferenceUtil.getLoginCredential().equalsIgnoreCase("0")) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("groupId", String.valueOf(groupId));
                intent.putExtra("gName", gName);
                intent.putExtra("pageSource", pageSource);
                startActivity(intent);
                finish();
                return;
            } else {
                groupName_tv.setText(gName);
            }
        }
        // groupId is captured when the view model is created; onNewIntent builds a new one for a
        // new groupId.
        groupProductViewModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new GroupProductViewModel(groupId);
            }
        }).get(GroupProductViewModel.class);

        if (isNetworkConnected()) {
            internetLayout.setVisibility(View.GONE);
            initUI();
        } else {
            internetLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_product_list;
    }

    public void initUI() {
        // The spinner shows at once and is then driven by the load-status observer below.
        progressBar.setVisibility(View.VISIBLE);
        groupProductAdapter = new GroupProductAdapter(this, groupId, "GroupList");
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        productRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        // Observers attach to whichever groupProductViewModel the field holds, so after
        // onNewIntent replaces the model the next initUI observes the new one.
        groupProductViewModel.pagedListLiveData.observe(this, objectPagedList -> groupProductAdapter.submitList(objectPagedList));
        groupProductViewModel.getProgressLoadStatus().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String state) {
                // Any status other than "Loading", compared ignoring case, hides the spinner.
                if (state.equalsIgnoreCase("Loading")) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        productRecyclerView.setAdapter(groupProductAdapter);
    }

    @OnClick(R.id.tryAgain_btn)
    public void retryNetworkCheck() {
        if (isNetworkConnected()) {
            internetLayout.setVisibility(View.GONE);
            initUI();
        } else {
            internetLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.backIcon)
    public void goBack() {
        // Opening from "home" starts HomePageActivity before finishing; any other source,
        // including null, only finishes.
        if (pageSource != null && pageSource.equalsIgnoreCase("home")) {
            startActivity(new Intent(this, HomePageActivity.class));
            finish();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The home case starts HomePageActivity, finishes, then still passes the key to super;
        // other sources go through onBackPressed and consume the event by returning true.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (pageSource != null && pageSource.equalsIgnoreCase("home")) {
                startActivity(new Intent(this, HomePageActivity.class));
                finish();
            } else {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setList() {
        groupProductAdapter.submitList(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // As in onCreate, groupId may come as an int or a String extra.
            groupId = intent.getIntExtra("groupId", 0);
            if (groupId == 0) {
                groupId = Integer.parseInt(intent.getStringExtra("groupId"));
            }
            // Built with new rather than through ViewModelProviders, so this model is not the one
            // the provider retains for the activity.
            groupProductViewModel = new GroupProductViewModel(groupId);
            pageSource = intent.getStringExtra("pageSource");
            String gName = intent.getStringExtra("gName");
            // Unlike onCreate, no login check runs here; the new group's name and products replace
            // the current ones.
            groupName_tv.setText(gName);
            if (intent.getStringExtra("notifId") != null) {
                sendNotificationClick(intent.getStringExtra("notifId"));
            }
            initUI();
        }
    }
}
