package com.in.groupbaz.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.in.groupbaz.R;

/**
 * Location picker: shows the pincode, landmark, lat and longi it is given in editable fields and
 * returns them to AddNewAddressActivity (request 2) on Confirm. Back returns nothing.
 */
public class MapActivity extends BaseActivity {

    private EditText pincode;
    private EditText landmark;
    private EditText lat;
    private EditText longi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen("MapActivity");
        pincode = findViewById(R.id.pincode);
        landmark = findViewById(R.id.landmark);
        lat = findViewById(R.id.lat);
        longi = findViewById(R.id.longi);
        findViewById(R.id.backIcon).setOnClickListener(view -> finish());
        findViewById(R.id.confirmBtn).setOnClickListener(view -> confirmLocation());

        if (getIntent() != null) {
            pincode.setText(getIntent().getStringExtra("pincode"));
            landmark.setText(getIntent().getStringExtra("landmark"));
            lat.setText(getIntent().getStringExtra("lat"));
            longi.setText(getIntent().getStringExtra("longi"));
        }
    }

    /**
     * AddNewAddressActivity parses lat and longi only when "lat" is present, so they are sent
     * only when both fields are filled.
     */
    public void confirmLocation() {
        Intent data = new Intent();
        data.putExtra("landmark", landmark.getText().toString());
        data.putExtra("pincode", pincode.getText().toString());
        if (lat.getText().length() > 0 && longi.getText().length() > 0) {
            data.putExtra("lat", lat.getText().toString());
            data.putExtra("longi", longi.getText().toString());
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
