package com.obretix.grzx;

import android.app.Activity;
import android.os.Bundle;

import com.obretix.R;

/**
 * Only inflates activity_change_picture; no listeners or state are set up here.
 */
public class ChangePictureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_picture);
    }


}
