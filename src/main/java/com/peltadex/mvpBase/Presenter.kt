/*
 * Contract for binding a view to a presenter and releasing it.
 */
package com.peltadex.mvpBase

interface Presenter<V:MvpView> {
    fun attach(mvpView:V)
    fun dettach()
}
