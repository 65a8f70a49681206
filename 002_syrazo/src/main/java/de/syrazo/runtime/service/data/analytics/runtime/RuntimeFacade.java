/*
 * Lazily creates and caches one HTTP facade, one bus facade and one user-management facade, each
 * built on a service access looked up from the runtime passed to the constructor, and releases all
 * three in close. Each getter first returns its cached field if it is set. Otherwise it re-checks
 * the field while holding this object's lock, so racing first calls build only one instance.
 * Lookup, start and construction failures all surface as IllegalStateException. Because close
 * resets every field to null, a getter called afterwards builds a new instance, and for HTTP also
 * starts it.
 */
package de.syrazo.runtime.service.data.analytics.runtime;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.data.analytics.bus.BusServiceFacade;
import de.syrazo.runtime.service.data.analytics.http.HTTPServiceAccessAdapter;
import de.syrazo.runtime.service.data.analytics.http.HTTPServiceFacade;
import de.syrazo.runtime.service.data.analytics.user.UserManagementServiceFacade;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RuntimeFacade implements AutoCloseable {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RuntimeFacade.class);

    /**
     * Source of every service access handed to the facades; it is never reassigned after
     * construction.
     */
    @Nonnull
    private final SYRAZORuntime runtime;

    /**
     * Written only inside the synchronized block and in close; volatile lets the unlocked first
     * check in getHTTPServiceFacade see an adapter whose start has already completed.
     */
    @Nullable
    private volatile HTTPServiceAccessAdapter httpServiceAccessAdapter = null;

    @Nullable
    private BusServiceFacade busServiceFacade = null;

    @Nullable
    private UserManagementServiceFacade userManagementServiceFacade = null;

    public RuntimeFacade(@Nonnull SYRAZORuntime syrazoRuntime) {
        this.runtime = Objects.requireNonNull(syrazoRuntime, "'syrazoRuntime' must not be null");
    }

    @Nonnull
    public final HTTPServiceFacade getHTTPServiceFacade() {
        if (this.httpServiceAccessAdapter != null) {
            LOGGER.trace("HTTPServiceAccessAdapter already created. Returning cached instance '{}'.", this.httpServiceAccessAdapter);
            return this.httpServiceAccessAdapter;
        }
        synchronized (this) {
            if (this.httpServiceAccessAdapter == null) {
                // If the lookup fails, getServiceAccess throws IllegalStateException before any
                // adapter exists, so the field stays null.
                HTTPServiceAccessAdapter adapter = new HTTPServiceAccessAdapter(getServiceAccess(IOLITEHTTPServiceAccess.class));

                try {
                    // The field is only assigned once start succeeds, so a failed start leaves it
                    // null and the next call tries again.
                    adapter.start("data");
                } catch (IOLITEHTTPServiceException e) {
                    // The checked start failure is rethrown unchecked, keeping its message and the
                    // original exception as the cause.
                    throw new IllegalStateException(e.getMessage(), e);
                }
                this.httpServiceAccessAdapter = adapter;
                LOGGER.debug("HTTPServiceAccessAdapter '{}' created.", adapter);
            }
        }
        return this.httpServiceAccessAdapter;
    }

    @Nonnull
    public final BusServiceFacade getBusServiceFacade() {
        if (this.busServiceFacade != null) {
            LOGGER.trace("BusServiceFacade already created. Returning cached instance '{}'.", this.busServiceFacade);
            return this.busServiceFacade;
        }
        synchronized (this) {
            if (this.busServiceFacade == null) {
                try {
                    // If the lookup or the constructor throws, the assignment never happens, so
                    // the field stays null and a later call tries again.
                    this.busServiceFacade = new BusServiceFacade(getServiceAccess(SYRAZOBusServiceAccess.class));
                } catch (SYRAZOBusException e) {
                    throw new IllegalStateException("Unable to instantiate BusServiceFacade: " + e.getMessage(), e);
                }
                LOGGER.debug("BusServiceFacade '{}' created.", this.busServiceFacade);
            }
        }
        return this.busServiceFacade;
    }

    @Nonnull
    public final UserManagementServiceFacade getUserManagementServiceFacade() {
        if (this.userManagementServiceFacade != null) {
            LOGGER.trace("UserManagementServiceFacade already created. Returning cached instance '{}'.", this.userManagementServiceFacade);
            return this.userManagementServiceFacade;
        }
        synchronized (this) {
            if (this.userManagementServiceFacade == null) {
                // There is no checked exception to wrap here; a failed lookup propagates as
                // IllegalStateException from getServiceAccess.
                this.userManagementServiceFacade = new UserManagementServiceFacade(getServiceAccess(SYRAZOUserManagementServiceAccess.class));
                LOGGER.debug("UserManagementServiceFacade '{}' created.", this.userManagementServiceFacade);
            }
        }
        return this.userManagementServiceFacade;
    }

    /**
     * Callers can also use this directly to fetch any other service access; when the runtime has
     * none registered, the requested class name is put in the exception message.
     */
    @Nonnull
    public final <T extends IOLITEAPI> T getServiceAccess(@Nonnull Class<T> clazz) {
        try {
            return this.runtime.getServiceAccess(clazz);
        } catch (ServiceAccessNotFoundException e) {
            String errorMessage = String.format("Unable to retrieve ServiceAccess for class '%s': %s", clazz.getName(), e.getMessage());
            throw new IllegalStateException(errorMessage, e);
        }
    }

    /**
     * Holds the same lock as the getters' creation blocks, so no facade is being built while
     * others are torn down. Each facade is closed in its own try block, so one failure is only
     * logged and the remaining facades are still closed.
     */
    @Override
    public final synchronized void close() {
        if (this.httpServiceAccessAdapter != null) {
            try {
                this.httpServiceAccessAdapter.close();
            } catch (Exception e) {
                LOGGER.error("Failed to cleanup HTTPServiceAccessAdapter: {}", e.getMessage(), e);
            } finally {
                // Cleared even when close fails, so the instance is dropped instead of being
                // closed twice, and the next getter call creates a fresh one.
                this.httpServiceAccessAdapter = null;
            }
        }
        if (this.busServiceFacade != null) {
            try {
                this.busServiceFacade.close();
            } catch (Exception e) {
                LOGGER.error("Failed to cleanup BusServiceFacade: {}", e.getMessage(), e);
            } finally {
                this.busServiceFacade = null;
            }
        }
        if (this.userManagementServiceFacade != null) {
            try {
                this.userManagementServiceFacade.close();
            } catch (Exception e) {
                LOGGER.error("Failed to cleanup UserManagementServiceFacade: {}", e.getMessage(), e);
            } finally {
                this.userManagementServiceFacade = null;
            }
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{runtime=%s, httpServiceAccessAdapter=%s, busServiceFacade=%s}",
                getClass().getSimpleName(), this.runtime, this.httpServiceAccessAdapter, this.busServiceFacade);
    }
}
