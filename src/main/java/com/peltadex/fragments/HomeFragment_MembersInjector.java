/*
 * Sets HomeFragment's apiController field. injectMembers pulls one value from the provider on each
 * call, while the static injectApiController lets the component assign a value it already holds.
 */
package com.peltadex.fragments;

import com.peltadex.controller.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ApiController> apiControllerProvider;

  public HomeFragment_MembersInjector(Provider<ApiController> apiControllerProvider) {
    this.apiControllerProvider = apiControllerProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<ApiController> apiControllerProvider) {
    return new HomeFragment_MembersInjector(apiControllerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectApiController(instance, apiControllerProvider.get());
  }

  public static void injectApiController(HomeFragment instance, ApiController apiController) {
    // Plain field write, so apiController must not be private in HomeFragment, and any earlier
    // value is replaced.
    instance.apiController = apiController;
  }
}
