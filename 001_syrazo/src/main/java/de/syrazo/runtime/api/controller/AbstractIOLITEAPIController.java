package de.syrazo.runtime.api.controller;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.lifecycle.AbstractComponentWithLifecycle;
import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.AppAPIControllerInstanceIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.service.permission.SYRAZOPermissionServiceAccess;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;
import de.syrazo.runtime.service.permission.UnknownEntityException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The controller for the SYRAZO App API. It controls the access to an SYRAZO App API at the application-level and provides cleanup functionality
 * to undeploy the associated app API. Therefore, an app installation must create a new controller per requested SYRAZO App API and should
 * undeploy the created controller if the initiated App API is no longer needed.
 *
 * @param <API> the App API type
 */
public abstract class AbstractIOLITEAPIController<API extends IOLITEAPI>
        extends AbstractComponentWithLifecycle<SYRAZORuntime> implements
        IOLITEAPIController<API> {

    /**
     * This logger is shared by all subclasses and logs under the name of this base class.
     */
    public static final transient Logger LOG = LoggerFactory
            .getLogger(AbstractIOLITEAPIController.class);

    private final AppAPIControllerInstanceIdentifier identifier;
    private final AppInstanceIdentifier appInstanceIdentifier;
    private final Class<API> apiClass;

    /**
     * It stays null until the first permission check looks it up successfully, and is reused after
     * that. A failed lookup leaves it null, so the next check tries again.
     */
    private SYRAZOPermissionServiceAccess permissionServiceAccess;

    /**
     * Constructor.
     *
     * @param appInstanceIdentifier the identifier of the app instance
     * @param apiClass              the class of the App API type
     */
    protected AbstractIOLITEAPIController(final AppInstanceIdentifier appInstanceIdentifier,
            final Class<API> apiClass) {
        if (appInstanceIdentifier == null) {
            throw new IllegalArgumentException("identifier argument must not be null");
        }
        if (apiClass == null) {
            throw new IllegalArgumentException("appAPIClass argument must not be null");
        }

        this.appInstanceIdentifier = appInstanceIdentifier;
        this.apiClass = apiClass;

        // `this` is passed while the subclass constructors have not run yet. At this point only
        // the fields assigned above are set.
        identifier = AppAPIControllerInstanceIdentifier.create(appInstanceIdentifier,
                this);
    }

    /**
     * @return class of the App API type
     */
    protected final Class<API> getAPIClass() {
        return apiClass;
    }

    /**
     * @return the identifier which is associated to this controller
     */
    protected final AppAPIControllerInstanceIdentifier getIdentifier() {
        return identifier;
    }

    /**
     * @return the identifier of the app instance
     */
    protected final AppInstanceIdentifier getAppInstanceIdentifier() {
        return appInstanceIdentifier;
    }

    /**
     * @param writePermission true when write permission is needed and false otherwise
     * @throws de.syrazo.common.lifecycle.exception.InvalidLifecycleStateException if the lifecycle state is not STARTED or STARTING
     * @throws IllegalStateException                                               if an error occurs which indicates an invalid permission service state
     * @throws SecurityException                                                   if the permission is revoked by the user
     */
    protected final void assertLifecycleStateAndPermission(final boolean writePermission) {
        // The lifecycle state is checked first, so a controller that is not running fails without
        // contacting the permission service.
        assertState(LifecycleState.STARTED, LifecycleState.STARTING);

        if (permissionServiceAccess == null) {
            try {
                permissionServiceAccess = ((SYRAZORuntime) getContext()).getServiceAccess(
                        SYRAZOPermissionServiceAccess.class);
            } catch (final ServiceAccessNotFoundException e) {
                LOG.error("Failed to access permission service for the permission check."
                        + " Error: {}", e.getMessage(), e);
                // A failed lookup becomes IllegalStateException rather than SecurityException.
                // This lets callers tell a broken permission service apart from a denied
                // permission.
                throw new IllegalStateException(e.getMessage(), e);
            }
        }

        try {
            // The resource key is the fully qualified name of the App API class.
            final SYRAZOPermissionType permission = permissionServiceAccess.getResourcePermission(
                    appInstanceIdentifier, getAPIClass().getName());
            // A null result is treated as a denial, not as an error in the service state.
            if (permission == null) {
                LOG.error("Permission service returned null in getResourcePermission for entity"
                                + " identifier '{}' and resource '{}'", appInstanceIdentifier,
                        getAPIClass().getName());
                throw new SecurityException("Permission denied");
            }
            // Each mode checks only its own flag: a write permission does not imply the read
            // check, and a read permission does not imply the write check.
            if (writePermission) {
                if (!permission.hasWritePermission()) {
                    throw new SecurityException("Permission denied");
                }
            } else {
                if (!permission.hasReadPermission()) {
                    throw new SecurityException("Permission denied");
                }
            }

        } catch (final UnknownEntityException e) {
            // An unknown app instance is reported as an invalid state, not as a permission denial.
            throw new IllegalStateException("App instance is invalid!", e);
        }
    }
}
