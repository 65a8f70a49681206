package de.syrazo.runtime.api.app;

import de.syrazo.common.binary.repository.BinaryConfiguration;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;

import java.util.Map;

/**
 * The app configuration contains information about the app which app instance are associated to.
 */
public interface AppConfiguration extends BinaryConfiguration<AppIdentifier> {

    /**
     * @return a map of device properties which can be updated by this app together with their permission types
     */
    Map<String, SYRAZOPermissionType> getDevicePropertyPermissions();

    /**
     * @return a map of SYRAZO APIs which can be accessed by this app together with their permission types
     */
    Map<String, SYRAZOPermissionType> getAPIPermissions();

    /**
     * @return an address of an image which represents this app
     */
    String getIconURL();

    /**
     * @return the preferred width of this app. The value is used to display the app in the user interface.
     */
    int getPreferredWidth();

    /**
     * @return the preferred height of this app. The value is used to display the app in the user interface.
     */
    int getPreferredHeight();
}
