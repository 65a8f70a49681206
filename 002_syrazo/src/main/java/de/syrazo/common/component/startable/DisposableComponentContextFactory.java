/*
 * Builds a DisposableComponentContext from a context object of type C.
 */
package de.syrazo.common.component.startable;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface DisposableComponentContextFactory<C> {

	@Nonnull
	DisposableComponentContext create(@Nonnull final C context);

}
