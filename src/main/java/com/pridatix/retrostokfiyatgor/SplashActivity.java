package com.pridatix.retrostokfiyatgor;

import android.os.Bundle;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // Called from onCreate, since the QR scan it may start registers for a result.
        startApp();
    }
}
