/*
 * Dagger component that member-injects DiModule's ApiController into activities, HomeFragment and
 * HomePreseneter; it must be built with an Application before any inject call.
 */
package com.peltadex.core

import android.app.Application

import com.peltadex.LikedActivity
import com.peltadex.MainActivity
import com.peltadex.SearchActivity
import com.peltadex.fragments.HomeFragment
import com.peltadex.modules.loginModule.HomePreseneter

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [DiModule::class])
interface Dicomponent {
    fun inject(inject:MainActivity)
    fun inject(inject: LikedActivity)
    fun inject(inject: SearchActivity)
    fun inject(inject: HomeFragment)
    fun inject(inject: HomePreseneter)

    @Component.Builder
    interface Builder
    {
        fun build():Dicomponent
        // Binds the Application into the graph; Dagger's build() throws if it was not supplied.
        @BindsInstance
        fun application(application: Application):Builder
    }
}
