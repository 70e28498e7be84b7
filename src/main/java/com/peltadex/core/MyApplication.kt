/*
 * Sets up app-wide services at process start and exposes them statically: onCreate stores the
 * instance, configures ads, then builds the Dagger component. getinstance() and getmydicomponent()
 * throw NullPointerException if used before onCreate runs.
 */
package com.peltadex.core

import android.app.Application
import android.os.StrictMode

import com.peltadex.R
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

class MyApplication:Application() {

    companion object {
        var instance: MyApplication?=null
        fun getinstance(): MyApplication {
            return instance!!
        }

        var dicomponent: Dicomponent?=null
    }

    override fun onCreate() {
        super.onCreate()
        instance=this
        // An empty builder yields a VM policy with no checks or penalties.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val testDeviceId = listOf("442A823F99E8DF6BBC85B965CBB07F99")
        val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceId)
                .build()
        MobileAds.setRequestConfiguration(configuration)
        MobileAds.initialize(this,getString(R.string.admob_app_id))
        // Built after instance is set, so later getinstance().getmydicomponent() calls succeed.
        dicomponent= DaggerDicomponent.builder().application(this).build()
    }
    fun getmydicomponent(): Dicomponent {
        return dicomponent!!
    }
}
