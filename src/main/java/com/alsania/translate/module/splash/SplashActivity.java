/*
 * Shows the splash layout, runs the activity setup helpers, stores the channel in ChannelConfig
 * and calls AppLauncher.startCheck. After the screen has stayed in the foreground for 1500 ms, it
 * opens MainActivity. onCreate must build the handler before onResume posts to it. onPause removes
 * the pending runnable and onResume posts it again, so leaving and coming back restarts the full
 * delay.
 */
package com.alsania.translate.module.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.channel.reader.util.ChannelUtil;
import com.yanyanqing.tradfnslate.germanu.R;
import com.yanyanqing.translate.dje.bootstrap.AppLauncher;
import com.alsania.base.BaseActivity;
import com.alsania.base.config.ChannelConfig;
import com.alsania.base.util.ActivitySetup;
import com.alsania.translate.MainActivity;

/**
 * 闪屏
 */
public class SplashActivity extends BaseActivity {
    private Handler mHandler;
    private Runnable mHideRunnable;

    /**
     * The same runnable instance is kept so that onPause can remove exactly what onResume posted.
     */
    private void initHandler() {
        mHandler = new Handler();
        mHideRunnable = new Runnable() {
            @Override
            public void run() {
                gotoMain();
            }
        };
    }

    final void gotoMain() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // finish() takes the splash off the back stack, so pressing back in MainActivity does not
        // return here.
        finish();
    }

    private void initChannel() {
        // The string returned for the "baidu" argument is what ChannelConfig holds for the rest of
        // the app.
        String channel = ChannelUtil.getChannel(this, "baidu");
        ChannelConfig.setChannel(channel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ActivitySetup.init(this);
        ActivitySetup.attach(this);
        initChannel();
        initHandler();

        AppLauncher.startCheck((Context) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so the splash can only end through the timer.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

        mHandler.removeCallbacks(mHideRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();

        mHandler.postDelayed(mHideRunnable, 1500);
    }
}
