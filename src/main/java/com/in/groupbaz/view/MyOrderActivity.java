/*
 * Lists the signed-in customer's orders in a paged list and handles follow-up actions on them.
 * onCreate sends users whose login credential is "0" to LoginActivity. For everyone else,
 * OrderViewModel feeds pages into OrderDataListAdapter and drives the progress and empty-state
 * panels through status strings. Help mails go out through sendEmail, and their outcome comes back
 * to checkHelpData. Screens opened by showActivity report back to onActivityResult, which passes
 * single row positions to the adapter.
 */
package com.in.groupbaz.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.in.groupbaz.adapter.OrderDataListAdapter;
import com.in.groupbaz.entity.AddAdressResponse;
import com.in.groupbaz.entity.HelpQueryEntity;
import com.in.groupbaz.utils.ItemSeparator;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.viewmodel.OrderViewModel;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.orderRecyclerView)
    RecyclerView orderRecyclerView;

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

    private OrderViewModel orderViewModel;
    private OrderDataListAdapter orderListAdapter;
    /**
     * Launch extra, forwarded to LoginActivity when the user is not signed in.
     */
    String pageSource;

    @Override
    public int getLayoutId(){
        return R.layout.activity_my_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setScreen("MyOrderActivity");

        if(getIntent() != null){
            pageSource = getIntent().getStringExtra("pageSource");
            // A notifId extra is handed to sendNotificationClick before any other setup.
            if(getIntent().getStringExtra("notifId") != null) {
                sendNotificationClick(getIntent().getStringExtra("notifId"));
            }
        }

        String loginCredential =  SharedPreferenceUtil.getLoginCredential();
        // A credential of "0" opens LoginActivity with location "Order" and finishes this screen
        // without creating the ViewModel, adapter or observers.
        if(loginCredential.equalsIgnoreCase("0")) {
            Intent intent = new Intent(MyOrderActivity.this, LoginActivity.class);
            intent.putExtra("location", "Order");
            intent.putExtra("pageSource", pageSource);
            startActivity(intent);
            finish();
        }else{

            // Texts for the empty-state panel, shown whenever the no-data status is anything other
            // than "Data Present".
            imageIcon.setImageResource(R.mipmap.order_empty_icon);
            mainText_tv.setText("No active orders");
            subText_tv.setText("There are no recent orders to show");

            orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);

            orderListAdapter = new OrderDataListAdapter(MyOrderActivity.this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(MyOrderActivity.this, LinearLayoutManager.VERTICAL, false);
            orderRecyclerView.setLayoutManager(layoutManager);
            orderRecyclerView.setNestedScrollingEnabled(false);
            orderRecyclerView.setHasFixedSize(true);

            // Each paged list the ViewModel publishes is handed to the adapter.
            orderViewModel.pagedListLiveData.observe(this, pagedList -> {
                orderListAdapter.submitList(pagedList);
            });

            orderViewModel.getQueryMutableLiveData().observe(this, data -> {
                checkHelpData(data);
            });

            orderRecyclerView.setAdapter(orderListAdapter);

            Drawable drawable = getResources().getDrawable(R.drawable.order_item_divider);
            ItemSeparator separator = new ItemSeparator(MyOrderActivity.this, LinearLayoutManager.VERTICAL, false, drawable);
            orderRecyclerView.addItemDecoration(separator);

            // Only "Loading" (any case) shows the spinner and any other string hides it; the
            // status must be non-null because equalsIgnoreCase is called on it.
            orderViewModel.getProgressLoadStatus().observe(this, taskStatus -> {
                if (taskStatus.equalsIgnoreCase("Loading")) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            });

            orderViewModel.getNoDataLoadStatus().observe(this, taskStatus -> {
                if (taskStatus.equalsIgnoreCase("Data Present")) {
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            });
            initUI();
        }
    }

    /**
     * Only toggles the offline panel; it does not restart loading.
     */
    public void initUI(){
        if(isNetworkConnected()){
            internetLayout.setVisibility(View.GONE);
        }else{
            internetLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.backIcon)
    public void goBack(){
        finish();
    }

    @OnClick(R.id.continue_btn)
    public void goHome(){
        Intent intent = new Intent(MyOrderActivity.this, HomePageActivity.class);
        intent.putExtra("showPopUp", "N");
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows progress until checkHelpData receives the ViewModel's reply and hides it.
     */
    public void sendEmail(HelpQueryEntity helpQueryEntity){
        progressBar.setVisibility(View.VISIBLE);
        orderViewModel.sendEmailToCustomer(helpQueryEntity);
    }

    /**
     * Code 200 counts as sent; a null response or any other code shows the server-error toast.
     */
    public void checkHelpData(AddAdressResponse data){
        progressBar.setVisibility(View.GONE);
        if(data != null && data.getResponseCode() == 200){
            showToast("Mail sent successfully");
        }else{
            showToast("Server error, please try again");
        }
    }

    /**
     * Uses request code 100, the only code onActivityResult acts on.
     */
    public void showActivity(Intent intent){
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Extras arrive as strings. When cancelStatus is "0" and a position is present, that row
        // index goes to notifyData. A prodPosition other than "-1" sends row and product positions
        // to notifyRateData. Example: position "3" and prodPosition "1" call notifyRateData(3, 1),
        // while prodPosition "-1" skips that call.
        if(requestCode == 100 && data != null){
            Bundle bundle = data.getExtras();
            if(bundle != null){
                String cancelStatus = bundle.getString("cancelStatus");
                String prodPosition = bundle.getString("prodPosition");
                String position = bundle.getString("position");

                if(cancelStatus != null && cancelStatus.equalsIgnoreCase("0")) {
                    if(position != null)
                        orderListAdapter.notifyData(Integer.parseInt(position));
                }

                // position must be present whenever prodPosition is, because it is parsed here
                // without a null check.
                if(prodPosition != null && !prodPosition.equalsIgnoreCase("-1")){
                    orderListAdapter.notifyRateData(Integer.parseInt(position), Integer.parseInt(prodPosition));
                }
            }
        }
    }
}
