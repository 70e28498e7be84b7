/*
 * Home screen view contract, adding nothing beyond MvpView.
 */
package com.peltadex.modules.loginModule

import com.peltadex.mvpBase.MvpView

interface HomeMvp:MvpView {
}
