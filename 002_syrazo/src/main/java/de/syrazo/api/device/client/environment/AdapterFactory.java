/*
 * Builds one adapter object of type A from a given element E.
 */
package de.syrazo.api.device.client.environment;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface AdapterFactory<E, A> {

    @Nonnull
    A create(final @Nonnull E element);

}
