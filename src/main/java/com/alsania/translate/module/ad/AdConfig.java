package com.alsania.translate.module.ad;

import android.content.Context;

import com.yanyanqing.tradfnslate.germanu.R;

/**
 * Ad settings, shipped in res/values/config.xml.
 */
public class AdConfig {
    public static boolean isAdEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.ad_enabled);
    }

    public static boolean usePrimaryBanner(Context context) {
        return context.getResources().getBoolean(R.bool.ad_use_primary_banner);
    }
}
