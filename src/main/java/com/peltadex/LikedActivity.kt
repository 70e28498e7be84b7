/*
 * Shows the device's liked list. onCreate injects dependencies, then creates and attaches a
 * HomePreseneter and asks it for likes keyed by the device's ANDROID_ID. The result arrives
 * through the HomeMvp callback OnApiResponse, which handles only a LikedResponse. It shows a toast
 * when the data list is empty and installs a LikesList_Adapter that shares the same presenter.
 * Exceptions and API errors reach the empty callbacks and are dropped.
 */
package com.peltadex

import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.peltadex.adapter.LikesList_Adapter
import com.peltadex.core.MyApplication
import com.peltadex.models.likedModel.LikedResponse
import com.peltadex.modules.loginModule.HomeMvp
import com.peltadex.modules.loginModule.HomePreseneter

class LikedActivity:BaseActivity(),HomeMvp{
    /**
     * This stays null until onCreate assigns it, and the callback dereferences it with !!, so any
     * response has to arrive after onCreate.
     */
    var homePreseneter: HomePreseneter? = null

    override fun onException(e: Exception) {

    }

    override fun <T> OnApiResponse(response: T) {
        if (response is LikedResponse) {
            // data is asserted non-null; an empty list still gets a new adapter, which replaces
            // whatever the recycler showed before.
            if(response.data!!.isEmpty()){
                Toast.makeText(this,"No Data Found!!", Toast.LENGTH_SHORT).show()
            }
            val recycler_main: RecyclerView = findViewById(R.id.liked_recyler)

            recycler_main.adapter = LikesList_Adapter(response,homePreseneter!!)

        }
    }

    override fun <T> onapiError(error: T) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_liked)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
        MyApplication.getinstance().getmydicomponent().inject(this)
        homePreseneter = HomePreseneter(this)
        homePreseneter!!.attach(this)
        // ANDROID_ID identifies the device rather than a signed-in user, so the likes requested
        // are per device.
        val android_id: String = Settings.Secure.getString(
            this.getContentResolver(),
            Settings.Secure.ANDROID_ID
        )
        homePreseneter!!.getlike(android_id)
        val layout = findViewById<LinearLayout>(R.id.adLayout)
        loadNativeGoogleBannerAdMain(layout)

    }
}
