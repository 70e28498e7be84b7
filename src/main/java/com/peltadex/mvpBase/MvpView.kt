package com.peltadex.mvpBase

/**
 * Each callback takes any payload type; nothing checks what callers pass.
 */
interface MvpView {
    fun <T> OnApiResponse(testt:T)
    fun <T> onapiError(test: T)
    fun onException(e: Exception)
}
