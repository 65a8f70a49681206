package de.syrazo.runtime.api;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.runtime.service.appmanagement.Version;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import javax.annotation.Nonnull;

/**
 * Provides access to the SYRAZO runtime.
 */
public interface SYRAZORuntime {

    /**
     * Interface fields are implicitly static and final. This one is read when the interface is
     * initialized, which runs the static initializer of SYRAZOVersion.
     */
    Version RUNTIME_VERSION = SYRAZOVersion.getSYRAZOVersion();

    /**
     * Gets an access to an SYRAZO service.
     *
     * @param serviceAccessClass identifies the service
     * @param <S>                the API that the requested service provides
     * @return an access to the service
     * @throws ServiceAccessNotFoundException if the service is not available
     */
    @Nonnull
    <S extends IOLITEAPI> S getServiceAccess(Class<S> serviceAccessClass) throws ServiceAccessNotFoundException;

    /**
     * Gets an access to the global scheduler to schedule service internal tasks.
     *
     * @return an access to the global scheduler
     */
    @Nonnull
    Scheduler getScheduler();

}
