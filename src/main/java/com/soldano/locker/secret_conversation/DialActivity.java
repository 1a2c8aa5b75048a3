package com.soldano.locker.secret_conversation;

import android.app.Activity;
import android.os.Bundle;

import com.advertige.locker.whatsapp.R;

/**
 * Tells the user, once the icon is hidden, how to come back to the app.
 */
public class DialActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dial);
        findViewById(R.id.button_ok).setOnClickListener(new FinishClickListener(this));
    }
}
