// Stand-in for Google Mobile Ads (not served here, and an ad service is not rebuilt): only what
// the app calls. No ad is fetched; a banner with a unit id reports itself loaded.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import kotlin.math.roundToInt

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

/** A banner's size in dp. */
class AdSize(val width: Int, val height: Int) {
    companion object {
        val BANNER = AdSize(320, 50)
    }
}

abstract class AdListener {
    open fun onAdLoaded() {}
}

class AdView(context: Context) : View(context) {
    var adSize: AdSize? = null
    var adUnitId: String? = null
    var adListener: AdListener? = null

    /** Takes the size of [adSize], as wide as the slot allows. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = adSize ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val density = resources.displayMetrics.density
        setMeasuredDimension(resolveSize((size.width * density).roundToInt(), widthMeasureSpec),
            resolveSize((size.height * density).roundToInt(), heightMeasureSpec))
    }

    /**
     * With a unit id set, reports the banner loaded on the main thread, after this call returns.
     */
    fun loadAd(request: AdRequest) {
        if (adUnitId != null) {
            Handler(Looper.getMainLooper()).post { adListener?.onAdLoaded() }
        }
    }
}
