package de.syrazo.runtime.service.drivermanagement.device.environment.groups;

import de.syrazo.utilities.disposeable.Disposeable;

import javax.annotation.Nonnull;

/**
 * Implementations attach their tracking in observe and detach it when the returned disposable is
 * disposed.
 */
@SuppressWarnings("squid:MaximumInheritanceDepth")
@FunctionalInterface
public interface GroupsManager<E> {
    /**
     * Start observing the given element.
     *
     * @param element to observe
     * @return a {@link Disposeable} for stopping the observation
     */
    @Nonnull
    Disposeable observe(@Nonnull E element);
}
