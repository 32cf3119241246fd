/*
 * Plain stand-in for the ad network's secondary banner, which is not rebuilt here: a green strip
 * with a word that shows where the banner goes.
 */
package com.alsania.base.ad.banner;

import android.content.Context;
import android.graphics.Color;

public class SecondaryBannerView extends PrimaryBannerView {
    public SecondaryBannerView(Context context) {
        super(context, "Ad · secondary banner", Color.rgb(0x2E, 0x7D, 0x32));
    }
}
