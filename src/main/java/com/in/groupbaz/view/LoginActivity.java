/*
 * Drives phone-number login. The user enters a 10-digit number, sendOtp asks LoginViewModel for an
 * OTP, and checkSMSResponse swaps the number form for the OTP form and starts a 60 second resend
 * timer. The OTP is either typed or filled in by the SMS listener set up in setFirebaseOtpCheck.
 * submitOtp then sends the phone, OTP, advertising id and FCM token. Both view model results come
 * back through LiveData observers, and checkLoginResponse stores the user and picks the next
 * screen from the intent extras read in onCreate. A no-network panel replaces the main layout
 * whenever a connection check fails.
 */
package com.in.groupbaz.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.LoginEntity;
import com.in.groupbaz.entity.LoginResponse;
import com.in.groupbaz.entity.SMSResponse;
import com.in.groupbaz.sms.SmsReceiver;
import com.in.groupbaz.utils.OtpEditText;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.viewmodel.LoginViewModel;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_otp)
    OtpEditText otpEditText;
    @BindView(R.id.editNumber)
    TextView editNumber;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.mobileNumber_ed)
    EditText mobileNumber_ed;
    @BindView(R.id.mobile_layout)
    LinearLayout mobile_layout;
    @BindView(R.id.otp_layout)
    LinearLayout otp_layout;
    @BindView(R.id.timerText)
    TextView timerText;
    @BindView(R.id.resendLayout)
    LinearLayout resendLayout;
    @BindView(R.id.progressBar)
    RelativeLayout progressBar;
    @BindView(R.id.internetLayout)
    ConstraintLayout internetLayout;
    @BindView(R.id.continue_btn)
    Button continue_btn;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;

    /**
     * Holds the one running resend countdown; null until the first successful OTP request, and
     * replaced on each restart.
     */
    CountDownTimer countDownTimer;
    /**
     * The routing extras are read once in onCreate. device_id instead arrives asynchronously from
     * fetchAdvertisingId().
     */
    String device_id, spuId, pageSource, inviteCode, customerPriceCutId, location, groupId, gName;
    /**
     * Assigned in onCreate; its two LiveData streams feed checkSMSResponse and checkLoginResponse.
     */
    private LoginViewModel loginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick methods through
        // LoginActivity_ViewBinding, so the view fields are null before this line and initUI must
        // run after it.
        ButterKnife.bind(this);
        setScreen("LoginActivity");
        initUI();
        // SMS listening starts early so that an OTP message arriving later can fill the field and
        // submit on its own.
        setFirebaseOtpCheck();
        // Runs in the background, so device_id stays null until it finishes and a request sent
        // before then carries a null id.
        fetchAdvertisingId();
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // With this activity as lifecycle owner, results reach these callbacks only while it is
        // active.
        loginViewModel.getSmsResponseMutableLiveData().observe(this, this::checkSMSResponse);
        loginViewModel.getLoginResponseMutableLiveData().observe(this, this::checkLoginResponse);
        // An absent extra reads as null; checkLoginResponse treats null, and for spuId and groupId
        // also empty, as not set when routing.
        if (getIntent() != null) {
            spuId = getIntent().getStringExtra("spuId");
            pageSource = getIntent().getStringExtra("pageSource");
            inviteCode = getIntent().getStringExtra("inviteCode");
            customerPriceCutId = getIntent().getStringExtra("customerPriceCutId");
            location = getIntent().getStringExtra("location");
            groupId = getIntent().getStringExtra("groupId");
            gName = getIntent().getStringExtra("gName");
        }
        // Without a connection at start the form is hidden behind the retry panel until
        // retryNetworkCheck or resendOtp swaps it back.
        if (!isNetworkConnected()) {
            mainLayout.setVisibility(View.GONE);
            internetLayout.setVisibility(View.VISIBLE);
        }

    }



    /**
     * Both watchers only restyle their buttons, black with white text at exactly 10 number
     * characters or 6 OTP characters and the light style otherwise. The buttons stay clickable,
     * and sendOtp and submitOtp repeat the length checks.
     */
    public void initUI() {
        mobileNumber_ed.addTextChangedListener

                (new TextWatcher() {
                     public void afterTextChanged(Editable s) {
                         if (s.toString().length() == 10) {
                             btnSubmit.setBackground(getResources().getDrawable(R.drawable.login_btn_bg_black));
                             btnSubmit.setTextColor(getResources().getColor(R.color.white));

                         } else {
                             btnSubmit.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                             btnSubmit.setTextColor(getResources().getColor(R.color.black));
                         }
                     }

                     @Override
                     public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                     }

                     @Override
                     public void onTextChanged(CharSequence s, int start, int before, int count) {
                     }
                 }

                );

        otpEditText.addTextChangedListener

                (new TextWatcher() {
                     public void afterTextChanged(Editable s) {
                         if (s.toString().length() == 6) {
                             continue_btn.setBackground(getResources().getDrawable(R.drawable.login_btn_bg_black));
                             continue_btn.setTextColor(getResources().getColor(R.color.white));

                         } else {
                             continue_btn.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                             continue_btn.setTextColor(getResources().getColor(R.color.black));
                         }
                     }

                     @Override
                     public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                     }

                     @Override
                     public void onTextChanged(CharSequence s, int start, int before, int count) {
                     }
                 }

                );

    }

    /**
     * Bound to btnSubmit. A request is sent only for exactly 10 characters; the spinner shown here
     * is hidden again in checkSMSResponse.
     */
    @OnClick(R.id.btnSubmit)
    public void sendOtp() {
        if (mobileNumber_ed.getText().toString().length() != 10) {
            showToast("Please enter 10 digit mobile number");
        } else {
            progressBar.setVisibility(View.VISIBLE);
            hideSoftKeyboard(mobileNumber_ed);
            LoginEntity loginEntity = new LoginEntity();
            loginEntity.setPhone(mobileNumber_ed.getText().toString());
            loginEntity.setDeviceId(device_id);
            loginViewModel.sendLoginOtp(loginEntity);
        }
    }

    /**
     * Code 200 moves to the OTP step and shows the server's text from getData. Code 404 shows that
     * text and keeps the number form. A null response, a null code or any other code gives the
     * generic error. The spinner is hidden in every case.
     */
    public void checkSMSResponse(SMSResponse smsResponse) {
        progressBar.setVisibility(View.GONE);
        if (smsResponse != null && smsResponse.getResponse_code() != null && smsResponse.getResponse_code() == 200) {
            onStartTimer();
            mobile_layout.setVisibility(View.GONE);
            otp_layout.setVisibility(View.VISIBLE);
            showToast(smsResponse.getData());
        } else if (smsResponse != null && smsResponse.getResponse_code() != null && smsResponse.getResponse_code() == 404) {
            showToast(smsResponse.getData());
        } else {
            showToast("Server error, please try again");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Hides the keyboard for the given field's window; flags 0 adds no extra conditions.
     */
    public void hideSoftKeyboard(EditText editText) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                editText.getWindowToken(), 0);
    }

    /**
     * Bound to editNumber. Cancelling the countdown keeps its onFinish from later showing the
     * resend option on the number form.
     */
    @OnClick(R.id.editNumber)
    public void editNumber() {
        countDownTimer.cancel();
        mobile_layout.setVisibility(View.VISIBLE);
        otp_layout.setVisibility(View.GONE);
    }

    public void onStartTimer() {
        // A 60 second countdown that ticks every second. When it ends, the resend option replaces
        // the timer text. A running one is stopped first (resend starts it twice), so editNumber()
        // can stop the only one left.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Shows the seconds left within the current minute, zero-padded. For example,
                // 45200 ms gives 45 − 0 × 60 = 45, shown as "45 sec", and 9800 ms gives "09 sec".
                String seconds = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                timerText.setText(String.format("%s sec", seconds));
            }

            // Hides the timer text and shows the resend link; resendOtp reverses both.
            public void onFinish() {
                resendLayout.setVisibility(View.VISIBLE);
                timerText.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Bound to resendBtn. It needs a connection and a 10-character number. The countdown restarts
     * at once, before any reply, and the new request sets only the phone. Without a connection the
     * retry panel is shown instead.
     */
    @OnClick(R.id.resendBtn)
    public void resendOtp() {
        if (isNetworkConnected()) {
            if (mobileNumber_ed.getText().toString().length() != 10) {
                showToast("Please enter 10 digit mobile number");
            } else {
                mainLayout.setVisibility(View.VISIBLE);
                internetLayout.setVisibility(View.GONE);
                onStartTimer();
                resendLayout.setVisibility(View.GONE);
                timerText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                hideSoftKeyboard(mobileNumber_ed);
                LoginEntity loginEntity = new LoginEntity();
                loginEntity.setPhone(mobileNumber_ed.getText().toString());
                loginViewModel.sendLoginOtp(loginEntity);
            }
        } else {
            internetLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Bound to continue_btn and also called by the SMS listener. It needs a connection and exactly
     * 6 OTP characters. The view model call sits inside the FCM token callback, so it runs only
     * after that lookup completes.
     */
    @OnClick(R.id.continue_btn)
    public void submitOtp() {
        if (isNetworkConnected()) {
            internetLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            if (Objects.requireNonNull(otpEditText.getText()).toString().length() != 6) {
                showToast("Please enter otp");
            } else {
                progressBar.setVisibility(View.VISIBLE);
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnCompleteListener(task -> {
                            // A failed token lookup is only logged; login still goes ahead below
                            // with an empty token.
                            if (!task.isSuccessful()) {
                                Log.w("Error", "getInstanceId failed", task.getException());

                            }

                            // Get new Instance ID token
                            String fcmToken = task.isSuccessful() && task.getResult() != null ? task.getResult().getToken() : "";

                            hideSoftKeyboard(otpEditText);
                            LoginEntity loginEntity = new LoginEntity();
                            loginEntity.setPhone(mobileNumber_ed.getText().toString());
                            loginEntity.setOtp(otpEditText.getText().toString());
                            loginEntity.setDeviceId(device_id);
                            loginEntity.setFcmToken(fcmToken);
                            // The reply comes back through the login LiveData observer, which
                            // hides the spinner shown above.
                            loginViewModel.submitLoginCredential(loginEntity);
                        });


            }
        } else {
            internetLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the Play services SMS Retriever, which listens for a limited time, and registers the
     * callback below with SmsReceiver. Success or failure of the start is only logged.
     */
    public void setFirebaseOtpCheck() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        Task<Void> task = client.startSmsRetriever();

        task.addOnSuccessListener(aVoid -> Log.e("Result", "Success"));

        task.addOnFailureListener(e -> Log.e("Result", "Failed" + e.toString()));
        // The OTP is taken from the second-to-last word of the received SMS
        SmsReceiver.bindListener(
                messageText -> {
                    // Example: for "Your OTP is 482913 thanks" the split gives five words and the
                    // second-to-last, "482913", has 6 characters, so the field is filled and
                    // submitOtp runs. An empty message, or a shorter word, leaves the field
                    // untouched.
                    String otpValue = "";
                    if (messageText.length() > 0) {
                        String[] messageArr = messageText.split(" ");
                        otpValue = messageArr[messageArr.length - 2];
                    }
                    if (otpValue.length() >= 6) {
                        otpEditText.setText(otpValue);
                        submitOtp();
                    }
                });
    }

    /**
     * On code 200 the method saves the customer id and phone, plus the picture, email and "first
     * last" name where present. All of these come from the first element of getData, which must
     * hold at least one entry. It then opens one next screen, checked in this order: spuId,
     * inviteCode, customerPriceCutId, location PriceCut, Order or home (any case), groupId, and
     * otherwise the home page with showPopUp N.
     */
    public void checkLoginResponse(LoginResponse loginResponse) {
        progressBar.setVisibility(View.GONE);
        if (loginResponse != null && loginResponse.getResponseCode() != null && loginResponse.getResponseCode() == 200) {
            showToast("Login Successfully");
            SharedPreferenceUtil.setLoginCredential(String.valueOf(loginResponse.getData().get(0).getCustomerId()),
                    mobileNumber_ed.getText().toString());
            if (loginResponse.getData().get(0).getProfilePicture() != null) {
                SharedPreferenceUtil.setUserPic(loginResponse.getData().get(0).getProfilePicture());

            }
            if (loginResponse.getData().get(0).getEmailId() != null) {
                SharedPreferenceUtil.setUserEmail(loginResponse.getData().get(0).getEmailId());

            }
            if (loginResponse.getData().get(0).getFirstName() != null && loginResponse.getData().get(0).getLastName() != null) {
                SharedPreferenceUtil.setUserName(loginResponse.getData().get(0).getFirstName()
                        .concat(" ").concat(loginResponse.getData().get(0).getLastName()));

            }
            // The order decides ties. For example, spuId="" with location="order" fails the first
            // test because spuId is empty, and the login lands on MyOrderActivity. Every branch
            // but the last passes pageSource on.
            if (spuId != null && !spuId.equalsIgnoreCase("")) {
                Intent intent = new Intent(this, ProductDetailsActivity.class);
                intent.putExtra("spuId", spuId);
                intent.putExtra("pageSource", pageSource);
                startActivity(intent);

            } else if (inviteCode != null) {
                Intent intent = new Intent(this, JoinPriceCutActivity.class);
                intent.putExtra("inviteCode", inviteCode);
                intent.putExtra("pageSource", pageSource);
                startActivity(intent);
                finish();
            } else if (customerPriceCutId != null) {
                Intent intent = new Intent(this, PriceCutProgressActivity.class);
                intent.putExtra("customerPriceCutId", customerPriceCutId);
                intent.putExtra("pageSource", pageSource);
                finish();
                startActivity(intent);
            } else if (location != null && location.equalsIgnoreCase("PriceCut")) {
                Intent intent = new Intent(this, PriceCutMainActivity.class);
                intent.putExtra("pageSource", pageSource);
                finish();
                startActivity(intent);
            } else if (location != null && location.equalsIgnoreCase("Order")) {
                Intent intent = new Intent(this, MyOrderActivity.class);
                intent.putExtra("pageSource", pageSource);
                finish();
                startActivity(intent);
            } else if (location != null && location.equalsIgnoreCase("home")) {
                Intent intent = new Intent(this, HomePageActivity.class);
                intent.putExtra("showPopUp", "Y");
                intent.putExtra("pageSource", pageSource);
                finish();
                startActivity(intent);
            } else if (groupId != null && !groupId.equalsIgnoreCase("")) {
                Intent intent = new Intent(this, GroupProductListActivity.class);
                intent.putExtra("pageSource", pageSource);
                intent.putExtra("groupId", groupId);
                intent.putExtra("gName", gName);
                finish();
                startActivity(intent);

            } else {
                Intent intent = new Intent(this, HomePageActivity.class);
                intent.putExtra("showPopUp", "N");
                startActivity(intent);
            }
            // Closes the login screen after whichever branch ran, so it leaves the back stack.
            finish();
        } else if (loginResponse != null && loginResponse.getResponseDesc() != null) {
            showToast(loginResponse.getResponseDesc());
        } else {
            showToast("Server error, please try again");
        }
    }

    /**
     * Bound to tryAgain_btn. It only rechecks the connection and toggles the panels; no request is
     * repeated.
     */
    @OnClick(R.id.tryAgain_btn)
    public void retryNetworkCheck() {
        if (isNetworkConnected()) {
            mainLayout.setVisibility(View.VISIBLE);
            internetLayout.setVisibility(View.GONE);
        } else {
            mainLayout.setVisibility(View.GONE);
            internetLayout.setVisibility(View.VISIBLE);
        }

    }
    /**
     * AdvertisingIdClient's lookup blocks, so it runs on the io scheduler. The result is delivered
     * on the main thread before it is stored. On any failure the id becomes the empty string
     * instead of staying null.
     */
    private void fetchAdvertisingId() {
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                return adInfo.getId();
            }
        })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String device_id) {
                        Log.e("gaid", device_id);
                        LoginActivity.this.device_id = device_id;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        //handle the error in case something goes wrong when fetching the adid
                        throwable.printStackTrace();
                        device_id = "";
                    }
                });
    }
}
