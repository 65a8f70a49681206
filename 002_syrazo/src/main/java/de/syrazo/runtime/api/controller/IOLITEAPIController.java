package de.syrazo.runtime.api.controller;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.lifecycle.ComponentWithLifecycle;
import de.syrazo.runtime.api.SYRAZORuntime;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Interface to be implemented by all SYRAZO API controllers. An SYRAZO API controller controls the access of an APP to an
 * SYRAZO API. Concrete APIs like the Virtual Devices API or the Settings API must extends this class and are liable to
 * assure a controlled access to the service by the APP. A typical implementation might be to proxying the service access object
 * and validating all method calls on the service access object.
 */
public interface IOLITEAPIController<API extends IOLITEAPI> extends ComponentWithLifecycle<SYRAZORuntime> {

    /**
     * This method should return a fully constructed API object which can be used to access SYRAZO API.
     * 
     * @return New API object.
     */
    @Nonnull
    API getAPI();

    /**
     * Returns the object that should be published on the SYRAZO bus, if supported
     * 
     * @return the object that should be published on the SYRAZO bus or null if the object shouldn't be published.
     * @throws APIShouldNotBePublishedException API should not be published.
     */
    Object getAPIObjectForBus() throws APIShouldNotBePublishedException;

    /**
     * Should return true if the object returned by getAPIObjectForBus should be published on the SYRAZO bus.
     * 
     * @return true if the object returned by getAPIObjectForBus should be published on the SYRAZO bus.
     */
    boolean shouldBePublishedOnBus();

    /**
     * Nested in the interface so that getAPIObjectForBus implementations can signal that the API
     * must not be published.
     */
    final class APIShouldNotBePublishedException extends Exception {

        private static final long serialVersionUID = 8670527010997948431L;

        /**
         * A null message is permitted.
         */
        public APIShouldNotBePublishedException(@Nullable final String message) {

            super(message);
        }
    }
}
