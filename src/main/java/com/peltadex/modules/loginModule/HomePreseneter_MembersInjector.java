/*
 * Sets HomePreseneter's apiController field. injectMembers takes one value from the provider on
 * each call, and the static injectApiController is what DaggerDicomponent uses with its shared
 * provider.
 */
package com.peltadex.modules.loginModule;

import com.peltadex.controller.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePreseneter_MembersInjector implements MembersInjector<HomePreseneter> {
  private final Provider<ApiController> apiControllerProvider;

  public HomePreseneter_MembersInjector(Provider<ApiController> apiControllerProvider) {
    this.apiControllerProvider = apiControllerProvider;
  }

  public static MembersInjector<HomePreseneter> create(
      Provider<ApiController> apiControllerProvider) {
    return new HomePreseneter_MembersInjector(apiControllerProvider);
  }

  @Override
  public void injectMembers(HomePreseneter instance) {
    injectApiController(instance, apiControllerProvider.get());
  }

  public static void injectApiController(HomePreseneter instance, ApiController apiController) {
    // Direct field write needs apiController to be non-private in HomePreseneter, and it
    // overwrites any earlier value.
    instance.apiController = apiController;
  }
}
