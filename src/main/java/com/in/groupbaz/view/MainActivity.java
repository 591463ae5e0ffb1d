/*
 * Startup screen: initializes SharedPreferenceUtil, only logging a failure, then opens
 * ProductDetailsActivity without extras.
 */
package com.in.groupbaz.view;

import android.content.Intent;
import android.os.Bundle;

import com.in.groupbaz.R;
import com.in.groupbaz.utils.SharedPreferenceUtil;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            SharedPreferenceUtil.init(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This activity is not finished, so going back from product details returns here.
        startActivity(new Intent(MainActivity.this, ProductDetailsActivity.class));


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
