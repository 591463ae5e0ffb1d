/*
 * Shows the signed-in customer's account screen. On view creation it asks LoginViewModel for the
 * customer record, and checkCustomerInfo paints the name and picture from the first entry
 * returned; the rows open other activities or log out. A picture change passes through
 * onActivityResult in steps: a gallery pick (request 1), a square UCrop crop into a new temp file
 * (UCrop.REQUEST_CROP), then a Base64 JPEG upload through updateCustomerInfo. A successful upload,
 * and any return from the edit screen (request 400), starts a new customer fetch, so
 * checkCustomerInfo is where the header and the cached record are refreshed.
 */
package com.in.groupbaz.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.AddAdressResponse;
import com.in.groupbaz.entity.LoginResponse;
import com.in.groupbaz.entity.LoginResponseData;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.view.AccountEditActivity;
import com.in.groupbaz.view.AddressListActivity;
import com.in.groupbaz.view.ContactUsActivity;
import com.in.groupbaz.view.HomePageActivity;
import com.in.groupbaz.view.LoginActivity;
import com.in.groupbaz.view.MyCuttingActivity;
import com.in.groupbaz.view.MyOrderActivity;
import com.in.groupbaz.view.PriceCutMainActivity;
import com.in.groupbaz.view.WebviewActivity;
import com.in.groupbaz.viewmodel.LoginViewModel;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyAccountFragment extends BaseFragment {

    @BindView(R.id.phoneNumber)
    TextView phoneNumber;
    @BindView(R.id.userImg)
    CircleImageView userImg;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.progressBar)
    RelativeLayout progressBar;
    @BindView(R.id.PriceCutLayout)
    RelativeLayout priceCutLayout;
    @BindView(R.id.myCuttingLayout)
    RelativeLayout myCuttingLayout;

    /**
     * Host activity cached in onCreate. The cast means this fragment expects to sit inside
     * HomePageActivity, and logoutUser finishes it.
     */
    private HomePageActivity mActivity;
    private LoginViewModel loginViewModel;
    /**
     * Record last taken from a customer-info response. It is null until the first response
     * arrives, becomes an empty object after a failed fetch, and is handed to the edit screen once
     * set.
     */
    private LoginResponseData loginResponseData;

    /**
     * Gallery image picked under request 1. It is kept so that case 4 can later look up its file
     * path.
     */
    private Uri uri;
    /**
     * Absolute path of the most recent file made by createImageFile.
     */
    String cameraFilePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (HomePageActivity) getActivity();

    }

    @Override
    public int getLayoutId() {
        return R.layout.myaccount_fragment_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        // Binding must run first, because every @BindView field used below stays null until it
        // does.
        ButterKnife.bind(this, view);
        setScreen("MyAccountFragment");
        // The stored number is shown after a fixed "+91 " prefix.
        phoneNumber.setText("+91 ".concat(SharedPreferenceUtil.getPhoneNumber()));

        // Both observers use the fragment as lifecycle owner, so their callbacks stop when it is
        // destroyed.
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        loginViewModel.getCustomerInfoMutableLiveData().observe(this, this::checkCustomerInfo);
        loginViewModel.getUpdateCustomerInfoMutableLiveData().observe(this, this::checkUpdateCustomerInfoResponse);
        // Only the customer id is set for the request. The id comes from the stored login
        // credential, which must parse as an int or this line throws NumberFormatException. This
        // local shadows the field; the field is filled by checkCustomerInfo.
        LoginResponseData loginResponseData = new LoginResponseData();
        loginResponseData.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        loginViewModel.getCustomerInfo(loginResponseData);

        // The price-cut and cutting rows are shown only when the stored flag equals "Y", ignoring
        // case. A null flag or any other value hides both rows.
        if (SharedPreferenceUtil.getPriceCutEnabled()!=null && SharedPreferenceUtil.getPriceCutEnabled().equalsIgnoreCase("Y")) {
            priceCutLayout.setVisibility(View.VISIBLE);
            myCuttingLayout.setVisibility(View.VISIBLE);
        }
        else {
            priceCutLayout.setVisibility(View.GONE);
            myCuttingLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.orderLayout)
    public void showOrderPage() {
        Intent intent = new Intent(mActivity, MyOrderActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.addressLayout)
    public void showAddressPage() {
        Intent intent = new Intent(mActivity, AddressListActivity.class);
        intent.putExtra("actionType", "view");
        startActivity(intent);
    }

    @OnClick(R.id.logoutLayout)
    public void logoutUser() {
        // Stored credentials are cleared before the login screen opens. Finishing the host
        // activity keeps Back from returning to this account screen.
        SharedPreferenceUtil.clearAllCredential(mContext);
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.putExtra("showPopUp", "N");
        startActivity(intent);
        mActivity.finish();
    }


    @OnClick(R.id.edit_profile_imageview)
    public void showAccountEditActivity() {
        Intent intent = new Intent(mActivity, AccountEditActivity.class);
        // The record is attached only once a fetch has set it. Request code 400 brings the result
        // back to onActivityResult.
        if(null!=loginResponseData){
            intent.putExtra("loginResponseData", loginResponseData);
        }
        startActivityForResult(intent, 400);
    }

    @OnClick(R.id.userImg)
    public void showGallery() {
        // Request code 1 sends the chosen image on to the crop step in onActivityResult.
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code started by this fragment is routed to its step of the profile flow.
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();
                }
                break;
            case 1:

                // The picked image is kept in uri, and the crop writes into a fresh temp file. Any
                // exception here is caught, and then no crop starts.
                if (resultCode == Activity.RESULT_OK) {

                    try {
                        this.uri = data.getData();
                        Uri outImageUri = Uri.fromFile(createImageFile());
                        ImageCropFunction(uri, outImageUri);
                    } catch (Exception e) {

                    }
                }
                break;
            case 4:
                // Reads a "data" bitmap extra. When one is present, the file path of the picked
                // image is saved under "photoURL" in the "User_Details" preferences.
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // get the cropped bitmap
                        Bitmap selectedBitmap = bundle.getParcelable("data");
                        if (selectedBitmap != null) {
                            String path = getRealPathFromURI(uri);
                            SharedPreferences sharedPreferences = getContext().getSharedPreferences("User_Details", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("photoURL", String.valueOf(path));
                            editor.apply();
                        } else {
                            showToastMsg("Something went wrong, please try again");
                        }
                    }
                }
                break;

            // This runs whatever the result code is. Names follow the same rules as
            // checkCustomerInfo: the first name alone, both names joined by a space, or "Hello
            // User" when the first name is missing. For example, fname "Ann" with an empty lname
            // shows "Ann".
            case 400:
                if (null != data) {
                    String fName = data.getStringExtra("fname");
                    String lName = data.getStringExtra("lname");
                    if (null != fName && !fName.equalsIgnoreCase("")) {
                        userName.setText(fName);
                    }else {
                        userName.setText("Hello User");
                        loginResponseData.setFirstName("");
                    }
                    if (null != fName && !fName.equalsIgnoreCase("") && null != lName && !lName.equalsIgnoreCase("")) {
                        userName.setText(fName + " " + lName);
                    }
                    if (null != lName && !lName.equalsIgnoreCase("")) {

                    }else {
                        loginResponseData.setLastName("");
                    }

                }
                // The record is fetched again even when no data came back, so the header ends up
                // matching the server.
                LoginResponseData loginResponseData = new LoginResponseData();
                loginResponseData.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
                loginViewModel.getCustomerInfo(loginResponseData);
                break;
            case UCrop.REQUEST_CROP:
                // The cropped file is shown at once. It is then read as a bitmap, encoded, and
                // uploaded with the spinner visible; checkUpdateCustomerInfoResponse hides the
                // spinner again.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri imageUri = UCrop.getOutput(data);
                    userImg.setImageURI(imageUri);

                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), imageUri);
                        if (bitmap != null) {
                            String encodedImage = getStringImage(bitmap);
                            progressBar.setVisibility(View.VISIBLE);
                            submitUserImage(encodedImage);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    // A crop error is only logged, and the current picture stays as it is.
                    final Throwable cropError = UCrop.getError(data);
                    Log.e("Error", "Crop error: " + cropError);
                }
                break;

        }
    }

    /**
     * Builds a name such as IMG_<yyyyMMdd>_<HHmmss>_ in the app's external Pictures directory.
     * createTempFile adds a unique suffix before ".jpg", so two picks within the same second still
     * get different files.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        cameraFilePath = imageFile.getAbsolutePath();
        return imageFile;
    }

    /**
     * Sets up the crop as a 1:1 square, at most 1000x1000 pixels, with JPEG quality 80 and
     * primary-colour bars. Starting it with this fragment returns the result to this
     * onActivityResult under UCrop.REQUEST_CROP. An ActivityNotFoundException is only logged.
     */
    public void ImageCropFunction(final Uri imageUri, Uri destinationUri) {
        try {
            UCrop.Options options = new UCrop.Options();
            options.setCompressionQuality(80);
            options.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            options.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            options.setActiveWidgetColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            options.withAspectRatio(1, 1);
            options.withMaxResultSize(1000, 1000);
            UCrop ucrop = UCrop.of(imageUri, destinationUri).withOptions(options);
            ucrop.start(mContext, this);

        } catch (ActivityNotFoundException e) {
            Log.e("Exce", e.toString());
        }
    }

    /**
     * Reads the DATA column from the first row for the given content URI. Any exception, including
     * a null cursor or an empty result, returns null.
     */
    private String getRealPathFromURI(Uri contentUri) {
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContext().getContentResolver().query(contentUri, proj, null, null, null);
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(proj[0]);
            String path = cursor.getString(column_index);
            cursor.close();
            return path;
        } catch (Exception e) {
            return null;
        }
    }

    private void checkCustomerInfo(LoginResponse loginResponse) {
        // Accepts only code 200 with a non-empty data list, and uses the first entry. The first
        // name alone is shown, or both names when both are non-empty, or "Hello User". A non-empty
        // picture URL is loaded with Glide and stored; otherwise the stored picture is set to "".
        if (loginResponse != null && loginResponse.getResponseCode() == 200 && null != loginResponse.getData() && loginResponse.getData().size() > 0) {
            loginResponseData = loginResponse.getData().get(0);
            if (null != loginResponse.getData().get(0).getFirstName() && !loginResponse.getData().get(0).getFirstName().equalsIgnoreCase("")) {
                userName.setText(loginResponse.getData().get(0).getFirstName());
            } else {
                userName.setText("Hello User");
            }
            if (null != loginResponse.getData().get(0).getFirstName() && !loginResponse.getData().get(0).getFirstName().equalsIgnoreCase("") && null != loginResponse.getData().get(0).getLastName() && !loginResponse.getData().get(0).getLastName().equalsIgnoreCase("")) {
                userName.setText(loginResponse.getData().get(0).getFirstName() + " " + loginResponse.getData().get(0).getLastName());
            }
            if (null != loginResponse.getData().get(0).getProfilePicture() &&
                    !loginResponse.getData().get(0).getProfilePicture().equalsIgnoreCase("")) {
                Glide.with(mContext).load(loginResponse.getData().get(0).getProfilePicture()).into(userImg);
                SharedPreferenceUtil.setUserPic(loginResponse.getData().get(0).getProfilePicture());
            } else {
                SharedPreferenceUtil.setUserPic("");
            }
        } else {
            // On any failed or empty response, an empty record replaces the field, so the edit
            // screen still receives an object.
            loginResponseData = new LoginResponseData();
        }
    }

    /**
     * Compresses at JPEG quality 100 and encodes with Base64.DEFAULT, which wraps the output with
     * line breaks.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    /**
     * Sends only the picture and the customer id. The reply reaches
     * checkUpdateCustomerInfoResponse through the observer registered in onViewCreated.
     */
    public void submitUserImage(String encodedImg) {
        LoginResponseData loginResponseData = new LoginResponseData();
        loginResponseData.setProfilePicture(encodedImg);
        loginResponseData.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        loginViewModel.updateCustomerInfo(loginResponseData);
    }

    public void checkUpdateCustomerInfoResponse(AddAdressResponse addAdressResponse) {
        // The spinner is hidden first, on both the success path and the failure path. On success,
        // a refetch brings the new picture URL back through checkCustomerInfo.
        progressBar.setVisibility(View.GONE);
        if (addAdressResponse != null && addAdressResponse.getResponseCode() == 200) {
            showToastMsg("Information updated successfully");
            LoginResponseData loginResponseData = new LoginResponseData();
            loginResponseData.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
            loginViewModel.getCustomerInfo(loginResponseData);
        } else {
            showToastMsg("Something went wrong, please try again");
        }
    }

    @OnClick(R.id.contactUsLayout)
    public void showContactUsPage() {
        Intent intent = new Intent(getContext(), ContactUsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.aboutUsLayout)
    public void showAboutUsPage() {
        // Opens the About Us page in WebviewActivity, passing its address and header title as
        // extras.
        Intent intent = new Intent(getContext(), WebviewActivity.class);
        intent.putExtra("pageUrl", "https://www.storefront.example/AboutUs.php");
        intent.putExtra("headerName", "About Us");
        startActivity(intent);
    }

    @OnClick(R.id.PriceCutLayout)
    public void showPriceCut() {
        Intent intent = new Intent(getContext(), PriceCutMainActivity.class);
        startActivity(intent);    }

    @OnClick(R.id.uploadPhotoIcon)
    public void uploadPhoto() {
        // Uses the same request code 1 as showGallery, so both entry points lead into the same
        // crop flow.
        Intent photopickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photopickerIntent, 1);
    }

    @OnClick(R.id.updateAppLayout)
    public void updateApp() {
        // The market: URI opens the store listing for this app's id. startActivity throws
        // ActivityNotFoundException when no installed app handles that scheme.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setData(Uri.parse("market://details?id=com.in.groupbaz"));
        startActivity(i);

    }

    @OnClick(R.id.myCuttingLayout)
    public void showMyCuttings() {
        Intent intent = new Intent(getContext(), MyCuttingActivity.class);
        startActivity(intent);
    }
}
