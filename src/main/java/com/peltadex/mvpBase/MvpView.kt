/*
 * Callbacks a view receives for API responses, API errors and exceptions.
 */
package com.peltadex.mvpBase

interface MvpView {
    fun <T> OnApiResponse(response:T)
    fun <T> onapiError(error: T)
    fun onException(e: Exception)
}
