package de.syrazo.runtime.api.controller;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.lifecycle.ComponentWithLifecycle;
import de.syrazo.runtime.api.SYRAZORuntime;

/**
 * The controller for an SYRAZO App API. It controls the access to an SYRAZO App API at the application-level and provides cleanup functionality to undeploy
 * the associated App API. Therefore, an app installation must create a new controller per requested SYRAZO App API and should undeploy the created controller
 * if the initiated App API is no longer needed.
 *
 * @param <API> the App API type
 */
public interface IOLITEAPIController<API extends IOLITEAPI> extends ComponentWithLifecycle<SYRAZORuntime> {

    /**
     * @return an access to the SYRAZO App API
     */
    API getAPI();

    /**
     * @return the App API object for registration to the MessageBus
     * @throws APIShouldNotBePublishedException if the App API must not get published on the MessageBus
     */
    Object getAPIObjectForBus() throws APIShouldNotBePublishedException;

    /**
     * @return true when the App API instance should be published on the MessageBus and false otherwise
     */
    boolean shouldBePublishedOnBus();

    /**
     * Thrown if the App API must not be published.
     */
    final class APIShouldNotBePublishedException extends Exception {
        /**
         * Because it is declared inside an interface, this class is implicitly public and static,
         * and can be thrown without a controller instance. Its serialVersionUID is fixed to keep
         * the serialized form stable.
         */
        private static final long serialVersionUID = 8670527010997948431L;

        /**
         * Only a message can be given, so no cause can be attached to this exception.
         */
        public APIShouldNotBePublishedException(final String message) {
            super(message);
        }
    }

}
