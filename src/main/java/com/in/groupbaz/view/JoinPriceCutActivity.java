/*
 * Joins the signed-in customer to a price cut named by an invite code from the launching intent,
 * then routes them onward. Results from two view models are observed: the join reply triggers a
 * customer-info request, and that info either opens a profile dialog when no picture is stored or
 * goes straight to the progress page. The dialog collects name, gender, age, city and an optional
 * photo that is picked, cropped square with uCrop and held as Base64 JPEG text before the update
 * is sent. Most failed replies lead back to the home screen through goHome.
 */
package com.in.groupbaz.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.AddAdressResponse;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.LoginResponse;
import com.in.groupbaz.entity.LoginResponseData;
import com.in.groupbaz.entity.pricecut.PriceCutInitiateResponse;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.viewmodel.LoginViewModel;
import com.in.groupbaz.viewmodel.PriceCutViewModel;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class JoinPriceCutActivity extends BaseActivity {

    @BindView(R.id.progressBar)
    RelativeLayout progressBar;
    @BindView(R.id.internetLayout)
    ConstraintLayout internetLayout;
    /**
     * Rebuilt each time showUpdateProfileDialog runs; the close button and a 200 update reply both
     * dismiss it.
     */
    AlertDialog updateProfileDialog;
    private PriceCutViewModel priceCutViewModel;
    private LoginViewModel loginViewModel;
    /**
     * Set to the dialog's avatar so the crop result, which arrives later in onActivityResult, can
     * be shown there.
     */
    CircleImageView profileImage;
    /**
     * Becomes "M" or "F" once the dialog prefills it or a radio button is tapped; otherwise it is
     * sent empty.
     */
    String gender = "";
    /**
     * Name captured when update is tapped, written to preferences only after the server answers
     * 200.
     */
    String username;
    /**
     * Base64 text of the cropped photo; null until a crop succeeds, and sent as the profile
     * picture either way.
     */
    String imgBytes;
    /**
     * Content URI from the last gallery pick (request code 1), also read by the request-code-4
     * branch.
     */
    private Uri uri;
    String cameraFilePath;
    /**
     * Taken from a successful join reply and forwarded to PriceCutProgressActivity.
     */
    String customerPriceCutId;
    String inviteCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_price_cut;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // A custom factory is needed because PriceCutViewModel takes a constructor argument, which
        // the default provider used for LoginViewModel below cannot supply.
        priceCutViewModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new PriceCutViewModel(0);
            }
        }).get(PriceCutViewModel.class);

        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // Observers are registered before initUI so the join reply and the requests it sets off
        // are delivered to their handlers.
        loginViewModel.getCustomerInfoMutableLiveData().observe(this, loginResponse -> checkCustomerInfo(loginResponse));
        priceCutViewModel.getJoinPriceCutMutableLiveData().observe(this, this::checkJoinResponse);
        loginViewModel.getUpdateCustomerInfoMutableLiveData().observe(this, updateUserInfoResponse -> checkUpdateCustomerInfoResponse(updateUserInfoResponse));

        // Offline, only the retry panel shows; retryNetworkCheck repeats this same check and
        // starts the join once online.
        if (isNetworkConnected()) {
            internetLayout.setVisibility(View.GONE);
            initUI();
        } else {
            internetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the join request with the stored login id and the intent's invite code; the progress
     * bar stays up until checkJoinResponse hides it.
     */
    public void initUI() {
        if (getIntent() != null) {
            inviteCode = getIntent().getStringExtra("inviteCode");
            LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
            // parseInt throws NumberFormatException unless the stored credential is numeric, so a
            // signed-in numeric id is a precondition here and in the other request builders.
            limitOffsetEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
            limitOffsetEntity.setCutCode(inviteCode);
            progressBar.setVisibility(View.VISIBLE);
            priceCutViewModel.joinPriceCut(limitOffsetEntity);
        }
    }

    /**
     * Builds and shows the profile dialog, prefilled from the first entry of the response's data
     * list; a null response leaves every field empty.
     */
    public void showUpdateProfileDialog(LoginResponse loginResponse) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        final View root = inflater.inflate(R.layout.price_cut_update_profile_popup, null);

        EditText name = root.findViewById(R.id.nameEdittext);
        RadioButton female = root.findViewById(R.id.female_radio_btn);
        RadioButton male = root.findViewById(R.id.male_radio_btn);
        EditText age = root.findViewById(R.id.ageEdittext);
        EditText cityEdittext = root.findViewById(R.id.cityEdittext);
        CircleImageView profileImageView = root.findViewById(R.id.userProfileIcon);
        Button updateProfileBtn = root.findViewById(R.id.updateProfileBtn);
        TextView uploadPhotoBtn = root.findViewById(R.id.uploadPhotoBtn);
        profileImage = profileImageView;

        if (loginResponse != null) {
            if (loginResponse.getData().get(0).getProfilePicture() != null) {
                Glide.with(mContext).load(loginResponse.getData().get(0).getProfilePicture()).into(profileImageView);
            }

            if (loginResponse.getData().get(0).getFirstName() != null) {
                name.setText(loginResponse.getData().get(0).getFirstName());
            }

            // An age of 0 counts as unset, so the box stays empty instead of showing "0".
            if (loginResponse.getData().get(0).getAge() != null && loginResponse.getData().get(0).getAge() != 0) {
                age.setText(String.valueOf(loginResponse.getData().get(0).getAge()));
            }

            if (loginResponse.getData().get(0).getCity() != null) {
                cityEdittext.setText(loginResponse.getData().get(0).getCity());
            }

            // Any stored gender other than "M" or "m" selects female; "f" and "X" both check the
            // female button.
            if (loginResponse.getData().get(0).getGender() != null) {
                if (loginResponse.getData().get(0).getGender().equalsIgnoreCase("M")) {
                    male.setChecked(true);
                    gender = "M";
                } else {
                    female.setChecked(true);
                    gender = "F";
                }
            }
        }

        RelativeLayout closeLayout = root.findViewById(R.id.closeLayout);
        // Closing skips the update but still moves on to the progress page, so filling in the
        // profile is optional.
        closeLayout.setOnClickListener(view -> {
            updateProfileDialog.dismiss();
            proceedToPriceCutProgressPage();
        });

        // Each button unchecks the other by hand and records the choice in gender, which the
        // update button reads.
        male.setOnClickListener(view -> {
            gender = "M";
            female.setChecked(false);
        });

        female.setOnClickListener(view -> {
            gender = "F";
            male.setChecked(false);
        });

        updateProfileBtn.setOnClickListener(view -> {
            LoginResponseData loginResponseRequest = new LoginResponseData();
            loginResponseRequest.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
            loginResponseRequest.setFirstName(name.getText().toString());
            loginResponseRequest.setGender(gender);
            // An empty age box skips setAge, leaving age unset on the request.
            if (age.getText().toString().length() != 0)
                loginResponseRequest.setAge(Integer.parseInt(age.getText().toString()));
            username = name.getText().toString();
            loginResponseRequest.setProfilePicture(imgBytes);
            loginResponseRequest.setCity(cityEdittext.getText().toString());
            progressBar.setVisibility(View.VISIBLE);
            // The reply reaches checkUpdateCustomerInfoResponse, which hides the progress bar and
            // decides whether the dialog closes.
            loginViewModel.updateCustomerInfo(loginResponseRequest);
        });

        uploadPhotoBtn.setOnClickListener(view -> {
            // Request code 1 routes the picked image to the crop step in onActivityResult; the
            // avatar below does the same.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 1);
        });

        profileImageView.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 1);
        });

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        dialogBuilder.setView(root);
        updateProfileDialog = dialogBuilder.create();
        updateProfileDialog.show();
    }

    /**
     * Handles the join reply: 200 or 302 with data subscribes to the price cut's topic and fetches
     * customer info, 200 or 302 without data goes home, 301 opens PriceCutMainActivity, and any
     * other code or a null reply goes home.
     */
    public void checkJoinResponse(PriceCutInitiateResponse initiateResponse) {
        // Runs before the reply is inspected, so the joined flag is set whatever the outcome.
        SharedPreferenceUtil.setIsPricecutJoined();
        progressBar.setVisibility(View.GONE);
        if (initiateResponse != null && (initiateResponse.getResponseCode() == 200 || initiateResponse.getResponseCode() == 302)) {
            if (initiateResponse.getData() != null) {
                showToast(initiateResponse.getResponseDesc());
                subscribeTopic(initiateResponse.getData().getCustomerPriceCutId());
                // Shown again because the customer-info request below ends in checkCustomerInfo,
                // which hides it.
                progressBar.setVisibility(View.VISIBLE);
                customerPriceCutId = initiateResponse.getData().getCustomerPriceCutId();
                LoginResponseData loginResponseRequest = new LoginResponseData();
                loginResponseRequest.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
                loginViewModel.getCustomerInfo(loginResponseRequest);
            } else {
                goHome();
            }
        } else if (initiateResponse != null && initiateResponse.getResponseCode() == 301) {
            showToast(initiateResponse.getResponseDesc());
            Intent goToPage = new Intent(this, PriceCutMainActivity.class);
            goToPage.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            goToPage.putExtra("pageSource", "home");
            // finishAffinity closes this task's activities before the new page starts, so back
            // does not return to the join screen.
            finishAffinity();
            startActivity(goToPage);
        } else {
            goHome();
        }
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

    /**
     * Opens the progress page for customerPriceCutId, marked as coming from home, after clearing
     * the task with finishAffinity.
     */
    public void proceedToPriceCutProgressPage() {
        Intent goToPage = new Intent(this, PriceCutProgressActivity.class);
        goToPage.putExtra("customerPriceCutId", customerPriceCutId);
        goToPage.putExtra("pageSource", "home");
        goToPage.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finishAffinity();
        startActivity(goToPage);
    }

    /**
     * Reached only after a successful join; a missing or empty profile picture opens the dialog, a
     * present one goes straight to progress, and a null reply, null data or non-200 code goes
     * home.
     */
    private void checkCustomerInfo(LoginResponse loginResponse) {
        progressBar.setVisibility(View.GONE);
        if (loginResponse != null && loginResponse.getData() != null && loginResponse.getResponseCode() == 200) {
            if (loginResponse.getData().get(0).getProfilePicture() == null || loginResponse.getData().get(0).getProfilePicture().equalsIgnoreCase("")) {
                showUpdateProfileDialog(loginResponse);
            } else {
                proceedToPriceCutProgressPage();
            }
        } else {
            goHome();
        }
    }

    public void goHome() {
        Intent goToPage = new Intent(this, HomePageActivity.class);
        goToPage.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finishAffinity();
        startActivity(goToPage);
    }

    /**
     * Only a 200 reply saves the name, dismisses the dialog and moves on; any other code or a null
     * reply keeps the dialog open so the user can try again.
     */
    public void checkUpdateCustomerInfoResponse(AddAdressResponse responseObject) {
        progressBar.setVisibility(View.GONE);
        if (responseObject != null) {
            if (responseObject.getResponseCode() == 200) {
                updateProfileDialog.dismiss();
                SharedPreferenceUtil.setUserName(username);
                showToast("Information updated successfully");
                proceedToPriceCutProgressPage();
                finish();
            } else {
                showToast("Something went wrong, please try again");
            }
        } else {
            showToast("Something went wrong, please try again");
        }

    }

    /**
     * Dispatches on request code: 1 is a gallery pick handed to uCrop with a fresh temp file as
     * output, UCrop.REQUEST_CROP is the cropped result that is shown and encoded, and 4 reads a
     * "data" bitmap from the extras before saving a path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Stores the file path resolved from uri under "photoURL" in the User_Details preferences;
        // uri holds whatever the last gallery pick set.
        if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap imageBitmap = extras.getParcelable("data");
                    if (imageBitmap != null) {
                        String filePath = this.getRealPathFromURI(uri);
                        SharedPreferences.Editor editor = this.getSharedPreferences("User_Details", MODE_PRIVATE).edit();
                        editor.putString("photoURL", String.valueOf(filePath));
                        editor.apply();
                    } else {
                        showToast("Something went wrong, please try again");
                    }
                }
            }
        } else if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                data.getData();
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    uri = data.getData();
                    Uri sourceUri = uri;

                    // The crop writes into a new empty file in the app's external pictures folder,
                    // so the picked source is never overwritten.
                    File file = createImageFile();
                    Uri destinationUri = Uri.fromFile(file);
                    ImageCropFunction(sourceUri, destinationUri);

                } catch (Exception e) {
                    // Any failure here, such as createImageFile's IOException, is only printed,
                    // and no crop starts.
                    e.printStackTrace();
                }

            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK && data != null) {
                final Uri resultUri = UCrop.getOutput(data);
                // The cropped file is shown at once, then read back as a bitmap so it can be
                // encoded for upload.
                profileImage.setImageURI(resultUri);
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), resultUri);
                    if (bitmap != null) {
                        imgBytes = getStringImage(bitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                // On a crop error imgBytes keeps its previous value, so an earlier successful crop
                // is still the one sent.
                final Throwable cropError = UCrop.getError(data);
                Log.e("Error", "Crop error: " + cropError);
            }
        }
    }

    /**
     * Creates an empty .jpg in the app's external pictures folder whose name starts with "IMG_",
     * the local time as yyyyMMdd_HHmmss and "_"; createTempFile adds a unique part, so two calls
     * in the same second still get different files. Its path is also kept in cameraFilePath.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        cameraFilePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Launches uCrop locked to a 1:1 ratio, at most 1000 by 1000 pixels and JPEG quality 80,
     * tinted with the primary colour; the result returns to onActivityResult under
     * UCrop.REQUEST_CROP.
     */
    public void ImageCropFunction(Uri sourceUri, Uri destinationUri) {
        try {
            UCrop.Options options = new UCrop.Options();
            options.setCompressionQuality(80);
            options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.colorPrimary));
            options.withAspectRatio(1f, 1f);
            options.withMaxResultSize(1000, 1000);
            UCrop.of(sourceUri, destinationUri)
                    .withOptions(options)
                    .start(this);
        } catch (ActivityNotFoundException anfe) {
            Log.e("Exce", anfe.toString());
        }
    }

    /**
     * Reads the media provider's DATA column for the URI and returns the first row's path; any
     * exception, including a null cursor or an empty result, yields null.
     */
    private String getRealPathFromURI(Uri contentUri) {
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(proj[0]);
            String filePath = cursor.getString(idx);
            cursor.close();
            return filePath;
        } catch (Exception s) {
            return null;
        }
    }

    /**
     * Re-compresses at JPEG quality 100 and Base64-encodes with DEFAULT flags, which break the
     * output into lines of 76 characters.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this activity directly, and the key is still passed on to the default
        // handling below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
