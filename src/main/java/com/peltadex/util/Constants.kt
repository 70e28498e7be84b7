/*
 * Holds app-wide values: store links built from the package id, mutable ad flags and counters, and
 * ad unit ids split into debug and release sets.
 */
package com.peltadex.util

object Constants {
    val PLAY_STORE_URL = "market://details?id=com.peltadex"
    val PLAY_STORE_developer_ID = "com.peltadex"
    /**
     * Concatenation gives the developer page URL ending in id=com.peltadex.
     */
    val PLAY_STORE_developer_URL = "https://play.google.com/store/apps/developer?id=" + PLAY_STORE_developer_ID


    //int
    var show_interstitial_ad_clicked_count = 0
    var enableGoogleAd = false


    /**
     * The debug set defines four ad ids, while the release set defines only the banner.
     */
    object AdMobDebug {
        val google_ad_banner_id = "ca-app-pub-3940256099942544/6300978111"
        val google_ad_interstitial_id = "ca-app-pub-3940256099942544/1033173712"
        val google_ad_reward_id = "ca-app-pub-3940256099942544/5224354917"
        val google_ad_native_id = "ca-app-pub-3940256099942544/2247696110"
    }
    object AdMobRelease {
        val google_ad_banner_id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    }



}
