/*
 * Shows the profile fields. They are filled from the passed profile, or, when none is passed, only
 * the email is filled from preferences. Saving checks the names and the email, then sends them
 * with the stored customer id through LoginViewModel. The observer registered in onCreate receives
 * the answer and hides the progress bar. On code 200 it stores the new name and email and finishes
 * with the names as the result. Any other answer leaves the screen open so the user can try again.
 */
package com.in.groupbaz.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProviders;

import com.in.groupbaz.R;
import com.in.groupbaz.entity.AddAdressResponse;
import com.in.groupbaz.entity.LoginResponseData;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.viewmodel.LoginViewModel;

/**
 * Edits the first name, last name and email of the profile given as "loginResponseData" (absent
 * when the profile had not loaded), saves them with page=updateCustomer and returns "fname" and
 * "lname" to MyAccountFragment (request 400).
 */
public class AccountEditActivity extends BaseActivity {

    private EditText firstName;
    private EditText lastName;
    private EditText emailId;
    private ProgressBar progressBar;
    private LoginViewModel loginViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen("AccountEditActivity");
        firstName = findViewById(R.id.firstName);
        lastName = findViewById(R.id.lastName);
        emailId = findViewById(R.id.emailId);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.backIcon).setOnClickListener(view -> finish());
        findViewById(R.id.saveBtn).setOnClickListener(view -> saveAccountInfo());

        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // The observer is registered before any save can run, so the answer to updateCustomerInfo
        // reaches checkUpdateResponse. Observing with this activity as owner stops delivery once
        // the activity is destroyed.
        loginViewModel.getUpdateCustomerInfoMutableLiveData().observe(this, this::checkUpdateResponse);

        LoginResponseData loginResponseData = null;
        if (getIntent() != null) {
            // The cast needs the extra to be a LoginResponseData. A missing extra gives null,
            // which leads to the else branch.
            loginResponseData = (LoginResponseData) getIntent().getSerializableExtra("loginResponseData");
        }
        if (loginResponseData != null) {
            firstName.setText(loginResponseData.getFirstName());
            lastName.setText(loginResponseData.getLastName());
            emailId.setText(loginResponseData.getEmailId());
        } else {
            emailId.setText(SharedPreferenceUtil.getUserEmail());
        }
    }

    public void saveAccountInfo() {
        // The text is trimmed, so a name made only of spaces counts as empty.
        String fName = firstName.getText().toString().trim();
        String lName = lastName.getText().toString().trim();
        String email = emailId.getText().toString().trim();
        // The names are checked before the email, so when both are wrong only the name message
        // shows.
        if (fName.length() == 0 || lName.length() == 0) {
            showToast("Please enter your first and last name");
            return;
        }
        if (!isEmailValid(email)) {
            showToast("Please enter a valid email id");
            return;
        }
        LoginResponseData loginResponseData = new LoginResponseData();
        // The stored credential is the customer id as text. When nobody is logged in it is "0",
        // which parses to 0.
        loginResponseData.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        loginResponseData.setFirstName(fName);
        loginResponseData.setLastName(lName);
        loginResponseData.setEmailId(email);
        // The progress bar stays visible until checkUpdateResponse hides it, on success or on
        // failure.
        progressBar.setVisibility(View.VISIBLE);
        loginViewModel.updateCustomerInfo(loginResponseData);
    }

    /**
     * On success the stored name and email follow the edit, as LoginActivity stores them at login.
     */
    public void checkUpdateResponse(AddAdressResponse response) {
        progressBar.setVisibility(View.GONE);
        // The null check on the code has to come first, because comparing a null Integer with 200
        // would unbox it and throw.
        if (response != null && response.getResponseCode() != null && response.getResponseCode() == 200) {
            // The fields are read again here, so the stored and returned values are whatever the
            // fields hold when the answer arrives.
            String fName = firstName.getText().toString().trim();
            String lName = lastName.getText().toString().trim();
            // The name is stored as the first and last name joined by one space.
            SharedPreferenceUtil.setUserName(fName + " " + lName);
            SharedPreferenceUtil.setUserEmail(emailId.getText().toString().trim());
            showToast("Information updated successfully");
            Intent data = new Intent();
            data.putExtra("fname", fName);
            data.putExtra("lname", lName);
            // The names are returned only on this success path. The error path sets no result, so
            // leaving with back gives the caller a cancelled result.
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            showToast("Server error, please try again");
        }
    }
}
