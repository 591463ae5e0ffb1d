/*
 * Shows the user's notifications in a paged list fed by NotificationViewModel. On opening, it
 * deletes the notification list kept in LocalSqliteDatabase. When online, it then builds the list
 * and its status observers through initUI; offline, it shows a panel whose retry button runs
 * initUI later. Load-status strings from the ViewModel switch the progress spinner and the
 * empty-state panel.
 */
package com.in.groupbaz.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.in.groupbaz.R;
import com.in.groupbaz.adapter.NotificationListAdapter;
import com.in.groupbaz.database.LocalSqliteDatabase;
import com.in.groupbaz.viewmodel.NotificationViewModel;

public class NotificationListActivity extends BaseActivity {

    @BindView(R.id.notificationListRecyclerview)
    RecyclerView notificationListRecyclerview;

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

    NotificationListAdapter notificationListAdapter;
    private NotificationViewModel notificationViewModel;

    @Override
    public int getLayoutId(){
        return R.layout.activity_notification_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Any failure while clearing the local notification list is printed and ignored, so the
        // screen still opens.
        try {
            LocalSqliteDatabase localSqliteDatabase = new LocalSqliteDatabase(NotificationListActivity.this);
            localSqliteDatabase.deleteNotificationList();
        } catch (Exception e) {
            e.printStackTrace();
        }

        notificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);

        // Offline, initUI is skipped, so no adapter or observers exist until retryNetworkCheck
        // finds a connection.
        boolean isNetwork = isNetworkConnected();
        if(isNetwork) {
            internetLayout.setVisibility(View.GONE);
            initUI();
        }else{
            internetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the empty-panel texts, attaches a new paging adapter and observes three ViewModel
     * streams; each call creates another adapter and adds another set of observers.
     */
    public void initUI(){
        imageIcon.setImageResource(R.mipmap.no_notification_icon);
        mainText_tv.setText("No Notices Right Now!");
        subText_tv.setText("We will notify you once we have\nsomething for you");

        LinearLayoutManager layoutManager = new LinearLayoutManager(NotificationListActivity.this, LinearLayoutManager.VERTICAL, false);
        notificationListAdapter = new NotificationListAdapter(NotificationListActivity.this);
        notificationListRecyclerview.setLayoutManager(layoutManager);

        // Each paged list the ViewModel publishes is handed to the adapter.
        notificationViewModel.pagedListLiveData.observe(this, notificationEntities -> {
            notificationListAdapter.submitList(notificationEntities);
        });

        notificationListRecyclerview.setAdapter(notificationListAdapter);

        // Only "Loading" (any case) shows the spinner and any other string hides it; a null status
        // would throw here.
        notificationViewModel.getProgressLoadStatus().observe(this, taskStatus -> {
            if(taskStatus.equalsIgnoreCase("Loading")) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        });

        // The empty panel stays hidden only for "Data Present"; every other status shows it.
        notificationViewModel.getNoDataLoadStatus().observe(this, taskStatus -> {
            if(taskStatus.equalsIgnoreCase("Data Present")) {
                noDataLayout.setVisibility(View.GONE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.continue_btn)
    public void goHome(){
        Intent intent = new Intent(NotificationListActivity.this, HomePageActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.backIcon)
    public void goBack(){
        finish();
    }

    @OnClick(R.id.tryAgain_btn)
    public void retryNetworkCheck(){
        boolean isNetwork = isNetworkConnected();
        if(isNetwork){
            internetLayout.setVisibility(View.GONE);
            initUI();
        }else{
            internetLayout.setVisibility(View.VISIBLE);
        }
    }
}
