// Stand-in for Google Mobile Ads (not served here, and an ad service is not rebuilt): only what
// the app calls. No ad is fetched; a banner with a unit id reports itself loaded.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

object MobileAds {
    fun initialize(context: Context, appId: String) {}

    fun setRequestConfiguration(configuration: RequestConfiguration) {}
}

class RequestConfiguration {
    class Builder {
        fun setTestDeviceIds(ids: List<String>) = this

        fun build() = RequestConfiguration()
    }
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize {
    companion object {
        val BANNER = AdSize()
    }
}

abstract class AdListener {
    open fun onAdLoaded() {}
}

class AdView(context: Context) : View(context) {
    var adSize: AdSize? = null
    var adUnitId: String? = null
    var adListener: AdListener? = null

    /**
     * With a unit id set, reports the banner loaded on the main thread, after this call returns.
     */
    fun loadAd(request: AdRequest) {
        if (adUnitId != null) {
            Handler(Looper.getMainLooper()).post { adListener?.onAdLoaded() }
        }
    }
}
