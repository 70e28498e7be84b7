/*
 * Receives a Retrofit call's success, failure or timeout, with the service code string RestProcess
 * was given.
 */
package com.peltadex.network

import retrofit2.Call
import retrofit2.Response

interface RestCallback {
    fun <T> onSuccess(call:Call<T>,response: Response<T>, responsecode:String)
    fun <T> onFailure(call:Call<T>,throwable: Throwable,responsecode: String)
    fun <T> onTimout(call:Call<T>,throwable: Throwable,responsecode: String)
}
