/*
 * Provides the ApiController the component injects, created from the builder RestConfig's
 * restconfigwithoutauth() returns.
 */
package com.peltadex.core

import com.peltadex.controller.ApiController
import com.peltadex.network.RestConfig

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DiModule {
    /**
     * Singleton scope gives one shared controller per component.
     */
    @Singleton
    @Provides
    fun provideAuthservice(): ApiController
    {
        return RestConfig().restconfigwithoutauth().create(ApiController::class.java)
    }


}
