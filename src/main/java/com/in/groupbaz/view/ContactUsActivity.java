/*
 * Collects a written query, adds the customer's name, phone, email and numeric customer id from
 * SharedPreferenceUtil, and passes it to OrderViewModel.sendEmailToCustomer. The reply comes back
 * through the observer that onCreate registers on getQueryMutableLiveData. That observer hides the
 * spinner, then either finishes the screen on code 200 or shows an error toast and keeps the typed
 * text for another try. Both the submit button and the observer are wired in onCreate, so the
 * observer exists before any tap can send a query.
 */
package com.in.groupbaz.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProviders;

import com.in.groupbaz.R;
import com.in.groupbaz.entity.AddAdressResponse;
import com.in.groupbaz.entity.HelpQueryEntity;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.viewmodel.OrderViewModel;

/**
 * Sends the customer's written query (page=customerQuery) with the name, phone and email stored
 * at login, as the product and order help pop-ups do.
 */
public class ContactUsActivity extends BaseActivity {

    private EditText queryEdittext;
    private ProgressBar progressBar;
    private OrderViewModel orderViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen("ContactUsActivity");
        queryEdittext = findViewById(R.id.queryEdittext);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.backIcon).setOnClickListener(view -> finish());
        findViewById(R.id.submitBtn).setOnClickListener(view -> sendQuery());

        // The observer is bound to this activity's lifecycle, so replies stop arriving once the
        // screen is destroyed.
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        orderViewModel.getQueryMutableLiveData().observe(this, this::checkQueryResponse);
    }

    public void sendQuery() {
        // Trimming means a query of only spaces counts as empty and is refused before any request
        // is built.
        String query = queryEdittext.getText().toString().trim();
        if (query.length() == 0) {
            showToast("Please write your query");
            return;
        }
        HelpQueryEntity entity = new HelpQueryEntity();
        entity.setSource("CONTACTUS");
        entity.setcContact(SharedPreferenceUtil.getPhoneNumber());
        entity.setcQuery(query);
        entity.setcEmail(SharedPreferenceUtil.getUserEmail());
        entity.setcName(SharedPreferenceUtil.getUserName());
        // Integer.parseInt throws NumberFormatException when the stored login credential is null
        // or not numeric, so this screen needs a signed-in user.
        entity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        // The spinner is hidden only in checkQueryResponse, whatever the outcome of the request.
        progressBar.setVisibility(View.VISIBLE);
        orderViewModel.sendEmailToCustomer(entity);
    }

    public void checkQueryResponse(AddAdressResponse data) {
        progressBar.setVisibility(View.GONE);
        // A null reply, a missing code and any code other than 200 all take the error branch. The
        // null check on the code comes first, so the comparison cannot throw while unboxing it.
        if (data != null && data.getResponseCode() != null && data.getResponseCode() == 200) {
            showToast("Mail sent successfully");
            finish();
        } else {
            showToast("Server error, please try again");
        }
    }
}
