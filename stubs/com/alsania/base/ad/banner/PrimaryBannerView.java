/*
 * Plain stand-in for the ad network's primary banner, which is not rebuilt here: a blue strip
 * with a word that shows where the banner goes.
 */
package com.alsania.base.ad.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class PrimaryBannerView extends TextView {
    public PrimaryBannerView(Context context) {
        this(context, "Ad · primary banner", Color.rgb(0x15, 0x65, 0xC0));
    }

    PrimaryBannerView(Context context, String word, int color) {
        super(context);
        setText(word);
        setBackgroundColor(color);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }
}
