/*
 * Declares a factory that turns a context of type C into an ApiMultiton.
 */
package de.syrazo.runtime.core;

import de.syrazo.common.component.ApiMultiton;

import javax.annotation.Nonnull;

@FunctionalInterface
interface ApiMultitonAdapterFactory<C> {

  @Nonnull
  ApiMultiton create(@Nonnull C context);

}
