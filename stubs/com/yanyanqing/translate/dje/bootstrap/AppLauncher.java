/*
 * Plain stand-in for the launch-check SDK, which is not to be had here: it checks nothing and
 * lets the splash go on as it would after the SDK's check.
 */
package com.yanyanqing.translate.dje.bootstrap;

import android.content.Context;
import android.util.Log;

public class AppLauncher {
    public static void startCheck(Context context) {
        Log.d("AppLauncher", "launch check stand-in: nothing to check");
    }
}
