/*
 * Carries out lifecycle work on app instances for the app management service. It creates and
 * destroys instances, moves them between LifecycleState values, reports changes to registered
 * StateChangeCallbacks, and exposes the API controllers bound to an instance. The service receives
 * it through SYRAZOAppManagementService.setLifecycleExecutor.
 */
package de.syrazo.runtime.service.appmanagement;

import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppAPIControllerInstanceIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;

import java.util.Map;

public interface LifecycleExecutor {

    void changeLifecycleState(AppInstanceIdentifier appInstance, LifecycleState state) throws AppStateChangeException;

    void createAppInstance(AppInstanceIdentifier appInstance, AppConfiguration appConfig) throws AppStateChangeException;

    void destroyAppInstance(AppInstanceIdentifier appInstance);

    void registerStateChangeCallback(StateChangeCallback callback);

    void unregisterStateChangeCallback(StateChangeCallback callback);

    Map<IOLITEAPIController<?>, AppAPIControllerInstanceIdentifier> getAppAPIController(AppInstanceIdentifier appInstance) throws UnknownIdentifierException;
}
