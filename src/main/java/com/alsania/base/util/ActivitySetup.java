package com.alsania.base.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

/**
 * Window setup shared by the app's activities, called after setContentView.
 */
public class ActivitySetup {
    /**
     * The keyboard stays hidden until the user taps an input, and the content resizes above it.
     */
    public static void init(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * The screens are laid out for portrait only.
     */
    public static void attach(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
