/*
 * Adapts a Retrofit Callback to RestCallback for one request, passing serviceCode along with every
 * result. Construction creates a ProgressDialog for the activity and shows it only when
 * showtoolbar is true; onResponse and onFailure both hide it before doing anything else. The
 * activity also serves as the context for toasts and for starting Splash, and Retrofit delivers
 * enqueue callbacks on Android's main thread, where these UI calls run.
 */
package com.peltadex.network

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.peltadex.BuildConfig
import com.peltadex.Splash
import com.peltadex.util.ErrorResponse
import com.peltadex.util.ProgressDialog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class RestProcess<T>(
    internal var callback: RestCallback,
    internal var serviceCode: String,
    internal var activity: Activity,
    showtoolbar: Boolean
) : Callback<T> {
    /**
     * Created in init for every instance, even when not shown, so hidedialog always has an
     * initialized dialog to act on.
     */
    lateinit var progressBar: ProgressDialog

    init{
        progressBar = ProgressDialog(activity)
        if (showtoolbar) {
            progressBar.setProgressDialog()
        }
    }
    override fun onFailure(call: Call<T>, t: Throwable) {
        // Network errors, timeouts and body conversion failures arrive here rather than in
        // onResponse; the log falls back to toString because localizedMessage can be null.
        Log.e("failurewsss",t.localizedMessage ?: t.toString())
        progressBar.hidedialog()
        callback.onFailure(call,t,serviceCode)

    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        progressBar.hidedialog()
        // 2xx responses reach callback.onSuccess; 400, 401 and 451 get toasts here, and every
        // other outcome reaches callback.onFailure.
        if(response.isSuccessful){
            callback.onSuccess(call,response,serviceCode)
            if (BuildConfig.DEBUG) Log.e("response","${response.body()}")
        }
        else if(response.code() == 400){
            val gson: Gson = GsonBuilder().create()
            // A response body can be read only once, so it is kept as a string for both the log
            // and the parse.
            val errorstring = response.errorBody()!!.string()
            if (BuildConfig.DEBUG) Log.e("fail","//"+errorstring)
            // If the body isn't JSON matching ErrorResponse, the exception is caught and no toast
            // appears; the onFailure call below still runs.
            try{

                val errorResponse = gson.fromJson(errorstring, ErrorResponse::class.java)
                Toast.makeText(activity,errorResponse.getMessage(),Toast.LENGTH_LONG).show()

            }catch (e:Exception){
            }

        }
        else if(response.code()==401){
            Toast.makeText(activity,"Your token has been expired",Toast.LENGTH_SHORT).show()
            Toast.makeText(activity,"Refreshing token",Toast.LENGTH_SHORT).show()

        }else if(response.code()==451){
            Toast.makeText(activity,"Session expired",Toast.LENGTH_SHORT).show()
            val intent1 = Intent(activity, Splash::class.java)
            // NEW_TASK with CLEAR_TASK finishes every activity in the task before Splash starts,
            // so Back cannot return to the earlier screens.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent1)

        }
        // Runs after the code-specific branches for every non-2xx code; for example a 401 shows
        // two toasts and then reaches onFailure with an HttpException carrying code 401.
        if (!response.isSuccessful) callback.onFailure(call, HttpException(response), serviceCode)

    }


}
