package de.syrazo.runtime.api.app;

import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;

import java.io.Serializable;

/**
 * Represents an active app instance.
 */
@Deprecated
public interface SYRAZOAppInstance extends Serializable {

    /**
     * @return the configuration of the app
     */
    AppConfiguration getAppConfiguration();

    /**
     * @return the user which the app instance is associated to
     */
    SYRAZOUser getUser();

    /**
     * Return the application instance identifier from which this object was created.
     *
     * @return the identifier from which this object was created
     */
    AppInstanceIdentifier getIdentifier();

}
