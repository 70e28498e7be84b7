/*
 * Builds the injection graph for the app's ApiController. The Builder requires an Application,
 * then creates the component with a fresh DiModule. initialize wraps the module's factory in
 * DoubleCheck, so one ApiController is created on the first get() and shared after that. inject
 * fills the apiController field of HomePreseneter and HomeFragment from that provider, and does
 * nothing for SearchActivity, MainActivity and LikedActivity.
 */
package com.peltadex.core;

import android.app.Application;

import com.peltadex.LikedActivity;
import com.peltadex.MainActivity;
import com.peltadex.SearchActivity;
import com.peltadex.controller.ApiController;
import com.peltadex.fragments.HomeFragment;
import com.peltadex.fragments.HomeFragment_MembersInjector;
import com.peltadex.modules.loginModule.HomePreseneter;
import com.peltadex.modules.loginModule.HomePreseneter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDicomponent implements Dicomponent {
  private Provider<ApiController> provideAuthserviceProvider;

  private DaggerDicomponent(DiModule diModuleParam, Application applicationParam) {

    initialize(diModuleParam, applicationParam);
  }

  public static Dicomponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final DiModule diModuleParam, final Application applicationParam) {
    // DoubleCheck caches the first value, so every injected object gets the same ApiController;
    // without it each get() would call provideAuthservice again and build a new one.
    this.provideAuthserviceProvider =
        DoubleCheck.provider(DiModule_ProvideAuthserviceFactory.create(diModuleParam));
  }

  @Override
  public void inject(SearchActivity SearchActivity) {}

  @Override
  public void inject(HomePreseneter homePreseneter) {
    injectHomePreseneter(homePreseneter);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(MainActivity mainActivity) {}

  @Override
  public void inject(LikedActivity likedActivity) {}

  private HomePreseneter injectHomePreseneter(HomePreseneter instance) {
    HomePreseneter_MembersInjector.injectApiController(instance, provideAuthserviceProvider.get());
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectApiController(instance, provideAuthserviceProvider.get());
    return instance;
  }

  private static final class Builder implements Dicomponent.Builder {
    private Application application;

    @Override
    public Dicomponent.Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Dicomponent build() {
      // Throws if application(...) was never called; the application setter already rejects null
      // through checkNotNull.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerDicomponent(new DiModule(), application);
    }
  }
}
