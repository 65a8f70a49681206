/*
 * Receives an app instance together with an AppState; it is used for both pre- and post-change
 * notifications.
 */
package de.syrazo.runtime.service.appmanagement;

import de.syrazo.runtime.identifier.AppInstanceIdentifier;

public interface StateChangeCallback {

    void processCallback(AppInstanceIdentifier appInstance, AppState state);
}
