/*
 * Wraps DiModule.provideAuthservice as a Dagger Factory. Each get() calls the module again;
 * sharing one instance comes from the DoubleCheck wrapper the component adds.
 */
package com.peltadex.core;

import com.peltadex.controller.ApiController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiModule_ProvideAuthserviceFactory implements Factory<ApiController> {
  private final DiModule module;

  public DiModule_ProvideAuthserviceFactory(DiModule module) {
    this.module = module;
  }

  @Override
  public ApiController get() {
    return provideAuthservice(module);
  }

  public static DiModule_ProvideAuthserviceFactory create(DiModule module) {
    return new DiModule_ProvideAuthserviceFactory(module);
  }

  public static ApiController provideAuthservice(DiModule instance) {
    // A null from the module fails here with this message, so null is never injected.
    return Preconditions.checkNotNull(instance.provideAuthservice(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
