/*
 * Keeps the view from attach until dettach; mvpView throws if none is attached.
 */
package com.peltadex.mvpBase

open class BasePresenter<T:MvpView> :Presenter<T> {
    internal var MvpView:T?=null
    val mvpView:T get() = MvpView!!
    override fun attach(mvpView: T) {
        this.MvpView=mvpView

    }

    override fun dettach() {
        MvpView=null
    }
}
