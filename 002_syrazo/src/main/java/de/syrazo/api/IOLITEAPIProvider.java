/*
 * Contract that hands out API instances by their class, reports which API classes are available,
 * and supplies a scheduler. Lookup can throw a not-resolvable or a permission-denied exception.
 */
package de.syrazo.api;

import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Set;

import javax.annotation.Nonnull;

public interface IOLITEAPIProvider {

    @Nonnull
    <T extends IOLITEAPI> T getAPI(@Nonnull Class<T> clazz) throws IOLITEAPINotResolvableException, SYRAZOPermissionDeniedException;

    @Nonnull
    Set<Class<? extends IOLITEAPI>> getAvailableAPIs();

    boolean isAPIAvailable(@Nonnull Class<? extends IOLITEAPI> clazz);

    @Nonnull
    Scheduler getScheduler();
}
