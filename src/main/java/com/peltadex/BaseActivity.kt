/*
 * Shared base for the app's screens: a subclass passes a LinearLayout from its own layout to
 * loadNativeGoogleBannerAdMain, which builds an AdMob banner, adds it to that layout and requests
 * an ad. The container is made visible only from the banner's load callback.
 */
package com.peltadex

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.peltadex.util.Constants
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    internal fun loadNativeGoogleBannerAdMain(adLayout: LinearLayout) {
        System.gc()
        val adView = AdView(this)
        adView.adSize = AdSize.BANNER
        val adRequest = AdRequest
                .Builder()
                .build()

        // If the release banner id is null, no ad view is added and the container keeps the
        // visibility its layout gave it.
        if (Constants.AdMobRelease.google_ad_banner_id != null) {

            adView.adUnitId = Constants.AdMobRelease.google_ad_banner_id
            adLayout.addView(adView)
            adView.loadAd(adRequest)
            // Show the ad container only once a banner has actually loaded
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    adLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
