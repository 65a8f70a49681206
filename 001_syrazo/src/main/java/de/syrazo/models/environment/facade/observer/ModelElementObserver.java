package de.syrazo.models.environment.facade.observer;

import javax.annotation.Nonnull;

/**
 * <p>
 * Observer interface for simple <i>ModelElements</i> of the current environment, receiving name updates only.
 * </p>
 * <p>
 * For further change notifications, implement the specialised observer interfaces that derive from this one.
 * </p>
 */
@FunctionalInterface
public interface ModelElementObserver {

    /**
     * Invoked whenever the name of a floor/place/device etc. has been renamed.
     *
     * @param name the new name of the element being updated. Must not be null.
     */
    void onRenamed(@Nonnull String name);

}
