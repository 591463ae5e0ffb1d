/*
 * Shows the saved-address layout and nothing more; it extends AppCompatActivity directly, so it
 * sets its own content view.
 */
package com.in.groupbaz.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.in.groupbaz.R;

public class MySavedAddressActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_saved_address);
    }
}
