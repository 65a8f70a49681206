package de.syrazo.runtime.api;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.runtime.service.appmanagement.Version;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import javax.annotation.Nonnull;

/**
 * Context that runtime services and API controllers receive.
 */
public interface SYRAZORuntime {

    /**
     * Fixed when the interface is first loaded. If no version resource is present, it is the
     * "Unknown" placeholder described in SYRAZOVersion.
     */
    @Nonnull
    public static final Version RUNTIME_VERSION = SYRAZOVersion.getSYRAZOVersion();

    /**
     * Returns a scheduler that is external to the SYRAZO framework. This means this is not the scheduler that the
     * framework uses for internal job scheduling. This allows SYRAZO API developers or developers with external 3rd
     * party components to schedule their tasks in an existing thread that is easy to identify.
     * <p>
     * This scheduler or the threads thereof do not have a name or identifier that allows another component to deduce
     * the type of the calling entity. This information must be available from the context the {@link Scheduler} was
     * created in.
     * 
     * @return A scheduler. Never returns <code>null</code>.
     */
    @Nonnull
    public Scheduler getScheduler();

    /**
     * This method returns an instance of a service that implements a specific API/interface. A typical invocation is
     * shown in the following example:
     * 
     * <pre>
     * OpenSyncServiceAccess access = syrazo.getServiceAccess(OpenSyncServiceAccess.class);
     * </pre>
     * 
     * In this example, <code>syrazo</code> is an object of type {@link SYRAZORuntime} and the resulting object
     * <code>access</code> is of type <code>OpenSyncServiceAccess</code>.
     * 
     * @param serviceAccessClass class of service access API. Specifies the type of access to the service.
     * @return Service access object. Never returns <code>null</code>.
     * @throws ServiceAccessNotFoundException Thrown if there is no service accessible that provides an access of the
     *             requested type.
     */
    @Nonnull
    public <S extends IOLITEAPI> S getServiceAccess(Class<S> serviceAccessClass) throws ServiceAccessNotFoundException;
}
