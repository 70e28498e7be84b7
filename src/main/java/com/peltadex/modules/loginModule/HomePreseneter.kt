/*
 * Issues Retrofit calls for the names list, the liked list and like toggles, and relays each
 * successful body to the attached view. Each call is enqueued with a RestProcess that holds this
 * presenter as its RestCallback, a GlobalVariable response code and the activity. Injection runs
 * in init, so the application's component must exist before construction.
 */
package com.peltadex.modules.loginModule

import android.app.Activity

import com.peltadex.GlobalVariable
import com.peltadex.controller.ApiController
import com.peltadex.core.MyApplication
import com.peltadex.mvpBase.BasePresenter
import com.peltadex.network.RestCallback
import com.peltadex.network.RestProcess

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Response

class HomePreseneter(context: Activity):BasePresenter<HomeMvp>(),RestCallback {
    /**
     * Passes the body on unchanged for every responsecode, so the view must tell results apart;
     * body() may be null.
     */
    override fun <T> onSuccess(call: Call<T>, response: Response<T>, responsecode: String) {
       mvpView.OnApiResponse(response.body())
    }

    @Inject
    lateinit var apiController: ApiController
   internal var context=context

    init {
        MyApplication.getinstance().getmydicomponent().inject(this)
    }

    fun hitapi(
        uniqueid:String,
        gender: String,
        search:String,
        searchby:String,
        zodiacid:String,
        page: String
    ) {
    apiController.getnames(
        uniqueid,gender, search, searchby, zodiacid, page)
        .enqueue(RestProcess(this,GlobalVariable.apivariables.getnames,context,true)
        )

    }

    fun getlike(uniqueid:String) {
    apiController.getlikelist(
        uniqueid)
        .enqueue(RestProcess(this,GlobalVariable.apivariables.getlikelist,context,true)
        )

    }
    fun likedislike(uniqueid:String,nameid:String,status:String) {
    // Passes false, unlike the two list requests.
    apiController.likedislike(
        uniqueid,nameid, status)
        .enqueue(RestProcess(this,GlobalVariable.apivariables.getnames,context,false)
        )

    }


    /**
     * Failures and timeouts are not passed to the view.
     */
    override fun <T> onFailure(call: Call<T>, throwable: Throwable, responsecode: String) {

    }

    override fun <T> onTimout(call: Call<T>, throwable: Throwable, responsecode: String) {

    }


}
