/*
 * Base for API controllers tied to one app instance and one API class. It gives subclasses a guard
 * that first checks the lifecycle state and then asks the permission service whether that app may
 * read or write the resource named by the API class's name. The permission service access is
 * fetched from the runtime context on the first check and reused for every later one.
 */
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

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractIOLITEAPIController<API extends IOLITEAPI> extends AbstractComponentWithLifecycle<SYRAZORuntime> implements IOLITEAPIController<API> {

    @Nonnull
    private static final Logger LOG = LoggerFactory.getLogger(AbstractIOLITEAPIController.class);

    @Nonnull
    private final AppAPIControllerInstanceIdentifier identifier;

    @Nonnull
    private final AppInstanceIdentifier appInstanceIdentifier;

    @Nonnull
    private final Class<API> apiClass;

    /**
     * Null until the first permission check fills it; nothing here clears it again.
     */
    @Nullable
    private SYRAZOPermissionServiceAccess permissionServiceAccess;

    /**
     * Null arguments fail with IllegalArgumentException, not NullPointerException.
     */
    protected AbstractIOLITEAPIController(final AppInstanceIdentifier appInstanceidentifier, final Class<API> appAPIClass) {

        if (appInstanceidentifier == null) {
            throw new IllegalArgumentException("identifier argument must not be null");
        }

        if (appAPIClass == null) {
            throw new IllegalArgumentException("appAPIClass argument must not be null");
        }

        this.appInstanceIdentifier = appInstanceidentifier;
        this.apiClass = appAPIClass;
        // The controller identifier combines the app instance identifier with this controller
        // object.
        this.identifier = AppAPIControllerInstanceIdentifier.create(appInstanceidentifier, this);
    }

    /**
     * Throws IllegalStateException when the state is wrong or the permission service or app
     * instance cannot be resolved, and SecurityException when the required access is missing.
     */
    protected final void assertLifecycleStateAndPermission(final boolean writePermission) {

        // Checks pass in STARTING as well as STARTED.
        this.assertState(LifecycleState.STARTED, LifecycleState.STARTING);

        if (this.permissionServiceAccess == null) {

            try {

                this.permissionServiceAccess = this.getContext().getServiceAccess(SYRAZOPermissionServiceAccess.class);

            } catch (final ServiceAccessNotFoundException e) {

                LOG.error("Failed to access permission service for the permission check. Error: {}", e.getMessage(), e);

                // A missing permission service is reported as a state error, not as a denial.
                throw new IllegalStateException(e.getMessage(), e);
            }
        }

        try {

            // The resource key is the API class's fully qualified name from Class.getName().
            final SYRAZOPermissionType permission = this.permissionServiceAccess.getResourcePermission(this.appInstanceIdentifier, this.getAPIClass().getName());

            // A null answer is logged and then handled like a refused permission.
            if (permission == null) {

                LOG.error("Permission service returned null in getResourcePermission for entity identifier '{}' and resource '{}'", this.appInstanceIdentifier, this.getAPIClass().getName());

                throw new SecurityException("Permission denied");
            }

            // A write check looks only at write access and a read check only at read access, so a
            // type granting write but not read fails a read check.
            if (writePermission) {

                if (!permission.hasWritePermission()) {

                    throw new SecurityException("Permission denied");
                }

            } else if (!permission.hasReadPermission()) {

                throw new SecurityException("Permission denied");
            }

        } catch (final UnknownEntityException e) {

            // An unknown app instance is reported as a state error rather than a denial.
            throw new IllegalStateException("App instance is invalid!", e);
        }

    }

    @Nonnull
    final protected Class<API> getAPIClass() {

        return this.apiClass;
    }

    @Nonnull
    final protected AppInstanceIdentifier getAppInstanceIdentifier() {

        return this.appInstanceIdentifier;
    }

    @Nonnull
    final protected AppAPIControllerInstanceIdentifier getIdentifier() {

        return this.identifier;
    }
}
