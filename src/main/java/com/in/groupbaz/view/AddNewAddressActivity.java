/*
 * Shows a form for adding a new shipping address or editing an existing one, and sends the result
 * through OrderViewModel. Edit mode starts when the launching intent carries an
 * "addressListEntity" extra; the form is then prefilled and fully shown. In add mode the user
 * first enters a name and phone number and picks a location in MapActivity. The landmark, pincode
 * and coordinates it returns reveal the rest of the form. A six-character pincode triggers a
 * lookup through ProductViewModel that fills city, state and country, and the LiveData observers
 * registered in onCreate handle the save, update and pincode replies.
 */
package com.in.groupbaz.view;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.in.groupbaz.R;
import com.in.groupbaz.entity.AddAdressResponse;
import com.in.groupbaz.entity.AddressListEntity;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.entity.PincodeResponse;
import com.in.groupbaz.utils.CustomEditText;
import com.in.groupbaz.utils.SharedPreferenceUtil;
import com.in.groupbaz.viewmodel.OrderViewModel;
import com.in.groupbaz.viewmodel.ProductViewModel;

/**
 * Address form screen; the address text and the landmark share a 400-character budget, tracked by
 * maxLength and the remainingTextLength_tv counter.
 */
public class AddNewAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.headerName)
    TextView headerName;

    @BindView(R.id.firstName)
    CustomEditText firstName;

    @BindView(R.id.lastName)
    CustomEditText lastName;

    @BindView(R.id.buyerPhoneNumber)
    CustomEditText buyerPhoneNumber;

    @BindView(R.id.progressBar)
    RelativeLayout progressBar;

    @BindView(R.id.updateAddress)
    Button updateAddress;

    @BindView(R.id.addShippingAddress)
    Button addShippingAddress;

    @BindView(R.id.landmarkLayout)
    RelativeLayout landmarkLayout;

    @BindView(R.id.landmarkMainLayout)
    RelativeLayout landmarkMainLayout;

    @BindView(R.id.landmark)
    CustomEditText landmark;

    @BindView(R.id.landmark_text)
    TextView landmark_text;

    @BindView(R.id.landmarkValue)
    TextView landmarkValue;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.city)
    CustomEditText city;

    @BindView(R.id.house_number_edittext)
    CustomEditText house_number_edittext;

    @BindView(R.id.state)
    CustomEditText state;

    @BindView(R.id.cityCountryLayout)
    LinearLayout cityCountryLayout ;

    @BindView(R.id.address)
    CustomEditText address;

    @BindView(R.id.pinCode)
    CustomEditText pinCode;

    @BindView(R.id.country)
    CustomEditText country;

    @BindView(R.id.pincodeCityLayout)
    LinearLayout pincodeCityLayout;

    @BindView(R.id.fullAddressLayout)
    RelativeLayout fullAddressLayout;

    @BindView(R.id.full_address_text)
    TextView full_address_text;

    @BindView(R.id.internetLayout)
    ConstraintLayout internetLayout;

    /**
     * The address being edited, or null in add mode until onActivityResult creates one to hold the
     * pincode returned by the map screen.
     */
    private AddressListEntity addressListEntity;

    @BindView(R.id.confirmShippingAddress)
    Button confirmShippingAddress;

    /**
     * Coordinates start at 0.0 and are replaced only when MapActivity returns a "lat" extra; they
     * are sent as strings on save and passed back to the map when the landmark is changed.
     */
    double lat=0.00;
    double longi=0.00;

    @BindView(R.id.remainingTextLength_tv)
    TextView remainingTextLength_tv;

    /**
     * Product id sent with every pincode lookup so the server checks that pincode for this
     * product.
     */
    private String spuId="";

    private String checkStatus="";

    /**
     * Starts true and becomes false in onCreate when an address was passed in; it selects the add
     * or update request and which layouts onActivityResult reveals.
     */
    private boolean isNewAddress = true;

    /**
     * Largest length the address filter allows: 400 minus the current landmark length, recomputed
     * whenever the landmark changes.
     */
    int maxLength = 0;

    private OrderViewModel orderViewModel;

    private ProductViewModel productViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_address;
    }

    @OnClick(R.id.backBtn)
    public void goBack(){
        finish();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before any of them is used, including the hideKeyBoard call just
        // below.
        ButterKnife.bind(this);
        hideKeyBoard(firstName,"N");
        setScreen("AddNewAddressActivity");
        // Observers are registered before any request is made, so replies to add, update and
        // pincode calls always reach the check methods below.
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        orderViewModel.getAddAdressResponseMutableLiveData().observe(this,this::checkAddressResponse);
        orderViewModel.getUpdateAddressMutableLiveData().observe(this,this::checkUpdateAddressResponse);

        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        productViewModel.getPincodeResponseMutableLiveData().observe(this,this::checkPincodeResponse);

        if(getIntent()!=null){
            // A missing "addressListEntity" extra leaves the field null, which selects add mode
            // below.
            addressListEntity = (AddressListEntity) getIntent().getSerializableExtra("addressListEntity");
            spuId  = getIntent().getStringExtra("spuId");
            checkStatus=getIntent().getStringExtra("checkStatus");
        }

        if(addressListEntity!=null){

            landmarkMainLayout.setVisibility(View.VISIBLE);
            headerName.setText("Edit Address");
            full_address_text.setVisibility(View.VISIBLE);
            updateAddress.setVisibility(View.VISIBLE);
            pincodeCityLayout.setVisibility(View.VISIBLE);
            cityCountryLayout.setVisibility(View.VISIBLE);
            fullAddressLayout.setVisibility(View.VISIBLE);
            isNewAddress =false;
            // The single name box holds the full name, so a stored last name is appended after a
            // space. For example, "Asha" and "Rao" become "Asha Rao".
            if(addressListEntity.getLastName()!=null){
                firstName.setText(addressListEntity.getFirstName().concat(" ").concat(addressListEntity.getLastName()));
            }else{
                firstName.setText(addressListEntity.getFirstName());
            }
            buyerPhoneNumber.setText(addressListEntity.getPhone());
            address.setText(addressListEntity.getAddress());
            landmarkValue.setText(addressListEntity.getLandmark());
            // This text is set before initUI attaches the watchers, so prefilling the pincode
            // starts no lookup.
            pinCode.setText(addressListEntity.getZipcode());
            city.setText(addressListEntity.getCity());
            state.setText(addressListEntity.getState());
            country.setText(addressListEntity.getCountry());
            if(address.getText()!=null){
                // Example: a 120-character landmark and an 80-character address give maxLength 280
                // and the label "200/400".
                maxLength=400 - landmarkValue.getText().toString().length();
                remainingTextLength_tv.setText(String.valueOf(400 - (landmarkValue.getText().toString().length()+address.getText().toString().length())).concat("/400"));
            }else{
                maxLength=400 - landmarkValue.getText().toString().length();
                remainingTextLength_tv.setText(String.valueOf(400 - landmarkValue.getText().toString().length()).concat("/400"));
            }
            // The address filter is capped to 400 minus the landmark, so typing cannot push address
            // plus landmark past 400.
            address.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        }else{
            fullAddressLayout.setVisibility(View.GONE);
            full_address_text.setVisibility(View.GONE);
            headerName.setText("Add Address");
            addShippingAddress.setVisibility(View.VISIBLE);
            landmarkMainLayout.setVisibility(View.GONE);
            landmarkLayout.setVisibility(View.GONE);
            // In add mode the phone box is prefilled with the phone number saved in shared
            // preferences.
            buyerPhoneNumber.setText(SharedPreferenceUtil.getPhoneNumber());
        }

        // Text watchers and focus scrolling are attached once the network is up, here or in
        // retryNetworkCheck.
        if(isNetworkConnected()){
            internetLayout.setVisibility(View.GONE);
            initUI();
        }else{
            internetLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Attaches one GenericTextWatcher per field, plus focus listeners that scroll the form.
     * addTextChangedListener adds to any earlier watchers, while setOnFocusChangeListener replaces
     * the earlier listener.
     */
    public void initUI(){

        firstName.addTextChangedListener(new GenericTextWatcher(firstName));
        lastName.addTextChangedListener(new GenericTextWatcher(lastName));
        buyerPhoneNumber.addTextChangedListener(new GenericTextWatcher(buyerPhoneNumber));
        house_number_edittext.addTextChangedListener(new GenericTextWatcher(house_number_edittext));
        address.addTextChangedListener(new GenericTextWatcher(address));
        landmark.addTextChangedListener(new GenericTextWatcher(landmark));
        pinCode.addTextChangedListener(new GenericTextWatcher(pinCode));
        city.addTextChangedListener(new GenericTextWatcher(city));
        state.addTextChangedListener(new GenericTextWatcher(state));
        country.addTextChangedListener(new GenericTextWatcher(country));

        // When the address box gains focus, the form scrolls so the pincode row is at the top. The
        // scroll is posted to the main thread's queue so it runs after the current focus change
        // has been handled.
        address.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    Log.e("Hell","Hell");
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            Point p = new Point();
                            getDeepChildOffset(scrollView, pinCode.getParent(), pinCode, p);
                            scrollView.smoothScrollTo(0,p.y);
                        }
                    });
                }
            }
        });

        // The pincode, city, state and country listeners all scroll to the state box, which keeps
        // that row of fields in view.
        pinCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    Log.e("Hell","Hell");
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            Point p = new Point();
                            getDeepChildOffset(scrollView, state.getParent(), state, p);
                            scrollView.smoothScrollTo(0,p.y);
                        }
                    });
                }
            }
        });

        city.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    Log.e("Hell","Hell");
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            Point p = new Point();
                            getDeepChildOffset(scrollView, state.getParent(), state, p);
                            scrollView.smoothScrollTo(0,p.y);
                        }
                    });
                }
            }
        });

        state.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    Log.e("Hell","Hell");
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            Point p = new Point();
                            getDeepChildOffset(scrollView, state.getParent(), state, p);
                            scrollView.smoothScrollTo(0,p.y);
                        }
                    });
                }
            }
        });

        country.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    Log.e("Hell","Hell");
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            Point p = new Point();
                            getDeepChildOffset(scrollView, state.getParent(), state, p);
                            scrollView.smoothScrollTo(0,p.y);
                        }
                    });
                }
            }
        });

    }

    /**
     * Adds up the child's left and top offsets at each level, moving up one parent per call, until
     * the parent is mainParent. This gives the child's position inside the ScrollView's content.
     * For example, pinCode at top 20 inside a row at top 500 inside content at top 0 gives y =
     * 520. The parent passed in must be a ViewGroup, because it is cast without a check.
     */
    private void getDeepChildOffset(final ViewGroup mainParent,final ViewParent parent, final View child, final Point accumulatedOffset) {

        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    /**
     * Add-mode first step: requires a non-empty name and a phone number of exactly 10 characters,
     * then opens MapActivity with request code 2. The rest of the flow continues in
     * onActivityResult.
     */
    @OnClick(R.id.addShippingAddress)
    public void addShippingAddress(){
        String fullName = firstName.getText().toString();
        String buyerPhoneNumberText = buyerPhoneNumber.getText().toString();
        String addressText = address.getText().toString();

        if(fullName.length()==0 || buyerPhoneNumberText.length()==0){
            showToast("Please provide all fields");
            return;
        }

        if(buyerPhoneNumberText.length()!=10){
            showToast("Please provide valid 10 digit phone number");
            return;
        }

        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("isNewAddress",isNewAddress);
        startActivityForResult(intent,2);

    }

    /**
     * Handles the reply to addNewAddress. On response code 200, a returned address id is saved as
     * the default address, and result code 10 is returned to the calling screen before finishing.
     * A null reply or any other code only shows an error, so the form stays open.
     */
    public void checkAddressResponse(AddAdressResponse addAdressResponse){
        progressBar.setVisibility(View.GONE);
        if(addAdressResponse!=null && addAdressResponse.getResponseCode()==200){
            showToast("Address saved successfully");
            if(addAdressResponse.getAddressId()!=null){
                SharedPreferenceUtil.saveDefaultAddress(addAdressResponse.getAddressId());
            }

            setResult(10,new Intent());
            finish();
        }else{
            showToast("Server error, please try again");
        }
    }

    /**
     * Retry button on the no-internet layout. Once the network is available it hides that layout
     * and runs the same initUI setup that onCreate skipped.
     */
    @OnClick(R.id.retryBtn)
    public void retryNetworkCheck(){
        if(isNetworkConnected()){
            internetLayout.setVisibility(View.GONE);
            initUI();
        }else{
            internetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the reply to updateAddressInfo in the same way as checkAddressResponse, but does not
     * change the saved default address.
     */
    public void checkUpdateAddressResponse(AddAdressResponse addAdressResponse){
        progressBar.setVisibility(View.GONE);
        if(addAdressResponse!=null && addAdressResponse.getResponseCode()==200){
            showToast("Address updated successfully");
            setResult(10,new Intent());
            finish();
        }else{
            showToast("Server error, please try again");
        }
    }

    /**
     * Fills city, state and country from a pincode lookup. The fields are cleared when the reply
     * is null, not 200, or carries an inner status code of 500, and in the 500 case the server's
     * message is shown. On a 200 reply the nested data objects are read without null checks.
     */
    public void checkPincodeResponse(PincodeResponse pincodeResponse){

        progressBar.setVisibility(View.GONE);

        if(pincodeResponse!=null && pincodeResponse.getResponseCode()==200){

            if(pincodeResponse.getData().getData().getPincodeEntity().getsCode()==500){
                showToast(pincodeResponse.getData().getData().getPincodeEntity().getMsg());
                city.setText("");
                state.setText("");
                country.setText("");
            }else{
                city.setText(pincodeResponse.getData().getData().getPincodeEntity().getPincodeEntity().getCityName());
                state.setText(pincodeResponse.getData().getData().getPincodeEntity().getPincodeEntity().getStateName());
                country.setText(pincodeResponse.getData().getData().getPincodeEntity().getPincodeEntity().getCountryName());
            }

        }else{
            city.setText("");
            state.setText("");
            country.setText("");
        }
    }

    /**
     * To hide keypad when touched out side focus
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a touch-down outside the focused EditText is considered. The keyboard is hidden and
        // focus cleared only when the focused EditText is none of the ten form fields listed
        // below. The event is always passed on to the superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if ( v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                    if(!firstName.hasFocus() && !lastName.hasFocus() && !buyerPhoneNumber.hasFocus()
                    && !house_number_edittext.hasFocus() && !address.hasFocus() && !landmark.hasFocus()
                    && !pinCode.hasFocus() && !city.hasFocus() && !state.hasFocus() && !country.hasFocus()
                    ){
                        v.clearFocus();
                        InputMethodManager imm = (InputMethodManager)
                                getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }

                }
            }
        }
        return super.dispatchTouchEvent( event );
    }

    /**
     * Hides the keyboard for every form field and clears each field's focus.
     */
    public void hide() {
        hideKeyBoard(firstName,"N");
        hideKeyBoard(lastName,"N");
        hideKeyBoard(buyerPhoneNumber,"N");
        hideKeyBoard(house_number_edittext,"N");
        hideKeyBoard(address,"N");
        hideKeyBoard(landmark,"N");
        hideKeyBoard(pinCode,"N");
        hideKeyBoard(city,"N");
        hideKeyBoard(state,"N");
        hideKeyBoard(country,"N");
    }

    /**
     * Hides the soft keyboard for the given field. A clearFocus value of "N" (any letter case)
     * also removes focus, while any other value, such as "Y", keeps the field focused.
     */
    public void hideKeyBoard(EditText editText,String clearFocus) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        if(clearFocus.equalsIgnoreCase("N")){
            editText.clearFocus();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity, and the event is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data!=null){
            landmarkValue.setText(data.getStringExtra("landmark"));
            pinCode.setText(data.getStringExtra("pincode"));
            if(address.getText()!=null){
                // The landmark may have changed, so the address budget and its counter are
                // recomputed, and the address filter is reset below.
                maxLength=400 - landmarkValue.getText().toString().length();
                remainingTextLength_tv.setText(String.valueOf(400 - (landmarkValue.getText().toString().length()+address.getText().toString().length())).concat("/400"));
            }else{
                maxLength=400 - landmarkValue.getText().toString().length();
                remainingTextLength_tv.setText(String.valueOf(400 - landmarkValue.getText().toString().length()).concat("/400"));
            }

            address.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});

            // In add mode an entity is created only to remember the returned pincode, which
            // changeLandmarkClicked later reads. An existing entity keeps its stored zipcode.
            if(addressListEntity==null){
                addressListEntity = new AddressListEntity();
                addressListEntity.setZipcode(data.getStringExtra("pincode"));
            }

            // Coordinates are updated only when a "lat" extra is present, and "longi" is read in
            // the same step. Double.parseDouble throws if either string is not a number.
            if(data.getStringExtra("lat")!=null){
                lat = Double.parseDouble(data.getStringExtra("lat"));
                longi = Double.parseDouble(data.getStringExtra("longi"));
            }

            // First return in add mode: shows the remaining address fields and swaps the add
            // button for the confirm button. Focus moves to the address box, which runs its scroll
            // listener, while the "Y" flag hides the keyboard but keeps focus there.
            if (isNewAddress){
                cityCountryLayout.setVisibility(View.VISIBLE);
                pincodeCityLayout.setVisibility(View.VISIBLE);
                addShippingAddress.setVisibility(View.GONE);
                confirmShippingAddress.setVisibility(View.VISIBLE);
                landmarkLayout.setVisibility(View.VISIBLE);
                landmarkMainLayout.setVisibility(View.VISIBLE);
                full_address_text.setVisibility(View.VISIBLE);
                fullAddressLayout.setVisibility(View.VISIBLE);
                address.requestFocus();
                hideKeyBoard(address,"Y");
            }else {
                hideKeyBoard(address, "N");
            }

        }

    }


    /**
     * Reopens MapActivity with the current pincode, coordinates and landmark, and uses the same
     * request code 2 so onActivityResult applies the new choice. addressListEntity must already be
     * set, either from the intent or from an earlier map result.
     */
    @OnClick(R.id.changeLandmarkBtn)
    public void changeLandmarkClicked(){

        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("pincode",addressListEntity.getZipcode());
        intent.putExtra("isNewAddress",isNewAddress);
        intent.putExtra("lat",String.valueOf(lat));
        intent.putExtra("longi",String.valueOf(longi));
        intent.putExtra("landmark",landmarkValue.getText().toString());
        startActivityForResult(intent,2);
    }

    @OnClick(R.id.confirmShippingAddress)
    public void confirmShippingAddress(){
        saveUpdateAddress();
    }
  @OnClick(R.id.updateAddress)
    public void updateAddress(){
        saveUpdateAddress();
    }

    /**
     * Shared save step for both confirm and update. Checks run in this order, and the first
     * failure shows a toast and stops: all fields including the landmark non-empty, a 10-character
     * phone number, a 6-character pincode, and address plus landmark at most 400 characters. The
     * last check catches text set from outside the length filter.
     */
    public void saveUpdateAddress(){

        String fullName = firstName.getText().toString();
        String buyerPhoneNumberText = buyerPhoneNumber.getText().toString();
        String addressText = address.getText().toString();
        String pincodeText = pinCode.getText().toString();
        String cityText = city.getText().toString();
        String stateText = state.getText().toString();
        String countryText= country.getText().toString();

        if(fullName.length()==0 || buyerPhoneNumberText.length()==0 || addressText.length()==0
        || pincodeText.length()==0 || cityText.length()==0 || stateText.length()==0
        || countryText.length()==0 || landmarkValue.getText().length()==0
        ){
            showToast("Please provide all fields");
            return;
        }

        if(buyerPhoneNumberText.length()!=10){
            showToast("Please provide valid 10 digit phone number");
            return;
        }

        if(pinCode.length()!=6){
            showToast("Please provide valid 6 digit pincode");
            return;
        }

        if(addressText.length()+landmarkValue.getText().toString().length()>400){
            showToast("Please provide valid address");
            return;
        }

        // A LimitOffsetEntity serves as the request body for both add and update calls.
        LimitOffsetEntity addAdressEntity = new LimitOffsetEntity();

        if(isNewAddress){
            addAdressEntity.setAddress(addressText);
            addAdressEntity.setFirstName(fullName);
            addAdressEntity.setLandmark(landmarkValue.getText().toString());
        }else{
            // In edit mode the landmark on the form is sent, whether or not the stored address had
            // one. Stored building info is put in front of the address text, separated by a comma.
            if (landmarkValue.getText().length()>0){
                addAdressEntity.setLandmark(landmarkValue.getText().toString());
            }
            if (addressListEntity.getBuildingInfo()!=null && addressListEntity.getBuildingInfo().length()>0){
                addAdressEntity.setAddress(addressListEntity.getBuildingInfo().concat(", ").concat(addressText));
            }else{
                addAdressEntity.setAddress(addressText);
            }
            // The name box already holds the stored last name (joined in onCreate).
            addAdressEntity.setFirstName(fullName);

        }

        // The city, state and country sent are whatever is in the boxes, whether filled by the
        // pincode lookup or typed by the user.
        addAdressEntity.setPhone(buyerPhoneNumberText);
        addAdressEntity.setZipcode(pincodeText);
        addAdressEntity.setCity(cityText);
        addAdressEntity.setState(stateText);
        addAdressEntity.setLat(String.valueOf(lat));
        addAdressEntity.setLongi(String.valueOf(longi));
        addAdressEntity.setCountry(countryText);
        // The stored login credential is used as the numeric customer id. Integer.parseInt throws
        // if it is not a decimal integer string.
        addAdressEntity.setCustomerId(Integer.parseInt(SharedPreferenceUtil.getLoginCredential()));
        Log.e("LoginData",new Gson().toJson(addAdressEntity));

        // Only the update path shows the progress bar here, and it attaches the stored customer
        // address id so the server updates that record. Both reply handlers hide the progress bar.
        if(!isNewAddress){
            progressBar.setVisibility(View.VISIBLE);
            addAdressEntity.setCustomerAddressId(addressListEntity.getCustomerAddressId());
            orderViewModel.updateAddressInfo(addAdressEntity);
        }else{
            addAdressEntity.setLandmark(landmarkValue.getText().toString());
            orderViewModel.addNewAddress(addAdressEntity);
        }

    }

    /**
     * A single watcher class serves every form field, branching on the id of the view it was built
     * with. For most fields it only rejects a leading space. The address and pincode branches also
     * keep the character counter up to date and start pincode lookups.
     */
    private class GenericTextWatcher implements TextWatcher {

        private View view;
        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * A leading space is removed with trim, which also strips trailing spaces. setText
         * re-enters this method with the trimmed text, and that inner call clears the error before
         * the outer call sets it. For example, " Ram" becomes "Ram" and still shows the error.
         * Text made only of spaces trims to empty, so the inner call does nothing.
         */
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch(view.getId()){

                case R.id.firstName:
                    if(!text.isEmpty()){
                        if (text.startsWith(" ")) {
                            firstName.setText(text.trim());
                            firstName.setError("cannot be start with space");
                        } else {
                            firstName.setError(null);
                        }
                    }
                    break;
                case R.id.lastName:
                    if(!text.isEmpty()){
                        if (text.startsWith(" ")) {
                            lastName.setText(text.trim());
                            lastName.setError("cannot be start with space");
                        } else {
                            lastName.setError(null);
                        }
                    }
                    break;

                case R.id.buyerPhoneNumber:
                    if(!text.isEmpty()){
                        if (text.startsWith(" ")) {
                            buyerPhoneNumber.setText(text.trim());
                            buyerPhoneNumber.setError("cannot be start with space");
                        } else {
                            buyerPhoneNumber.setError(null);
                        }
                    }
                    break;
                case R.id.house_number_edittext:
                    if(!text.isEmpty()){
                        if (text.startsWith(" ")) {
                            house_number_edittext.setText(text.trim());
                            house_number_edittext.setError("cannot be start with space");
                        } else {
                            house_number_edittext.setError(null);
                        }
                    }
                    break;
                case R.id.address:
                    if(!text.isEmpty()){
                        if (text.startsWith(" ")) {
                            address.setText(text.trim());
                            address.setError("cannot be start with space");
                        } else {
                            address.setError(null);
                            // When address plus landmark exceeds 400, the filter is re-applied and
                            // the counter is left unchanged. Otherwise the counter shows what is
                            // left; for example, a 120-character landmark and 150 characters of
                            // address give "130/400".
                            if(landmarkValue.getText().toString().length()+text.length()>400){
                                address.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
                            }else{
                                remainingTextLength_tv.setText(String.valueOf(400 - (landmarkValue.getText().toString().length()+text.length())).concat("/400"));
                            }
                        }
                    }
                    break;
                case R.id.landmark:
                    if(!text.isEmpty()){
                        if (text.startsWith(" ")) {
                            landmark.setText(text.trim());
                            landmark.setError("cannot be start with space");
                        } else {
                            landmark.setError(null);
                        }
                    }
                    break;
                case R.id.pinCode:
                    if(!text.isEmpty()){
                        if (text.startsWith(" ")) {
                            pinCode.setText(text.trim());
                            pinCode.setError("cannot be start with space");
                        } else {
                            // Every edit that leaves exactly six characters sends a lookup, using
                            // this screen's product id and a fixed check status of "N". Any other
                            // length clears city, state and country, so an incomplete pincode
                            // never leaves old lookup results on the form.
                            if(pinCode.getText().length()==6){
                                progressBar.setVisibility(View.VISIBLE);
                                LimitOffsetEntity pincodeEntity = new LimitOffsetEntity();
                                pincodeEntity.setFullSpuId(spuId);
                                pincodeEntity.setCheckStatus("N");
                                pincodeEntity.setPincode(pinCode.getText().toString());
                                productViewModel.checkPinCodeAvaliblity(pincodeEntity);
                            }else {
                                city.setText("");
                                state.setText("");
                                country.setText("");
                            }
                            pinCode.setError(null);
                        }
                    }
                    break;
                case R.id.city:
                    if(!text.isEmpty()){
                        if (text.startsWith(" ")) {
                            city.setText(text.trim());
                            city.setError("cannot be start with space");
                        } else {
                            city.setError(null);
                        }
                    }
                    break;
                case R.id.state:
                    if(!text.isEmpty()){
                        if (text.startsWith(" ")) {
                            state.setText(text.trim());
                            state.setError("cannot be start with space");
                        } else {
                            state.setError(null);
                        }
                    }
                    break;
                case R.id.country:
                    if(!text.isEmpty()){
                        if (text.startsWith(" ")) {
                            country.setText(text.trim());
                            country.setError("cannot be start with space");
                        } else {
                            country.setError(null);
                        }
                    }
                    break;

            }

        }
    }

}
