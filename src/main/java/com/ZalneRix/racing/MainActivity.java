/*
 * Loads a banner ad, using the ad id from string resources, as soon as the activity is created.
 */
package com.ZalneRix.racing;

import android.app.Activity;
import android.os.Bundle;

import com.meltevia.moduleplatform_xiaomi.XiaoMiAD.MiBannerAd;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MiBannerAd.getInstance(this, getString(R.string.banner_ad_id)).loadAd();
    }
}
