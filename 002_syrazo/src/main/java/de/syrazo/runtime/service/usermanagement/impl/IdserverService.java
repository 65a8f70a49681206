package de.syrazo.runtime.service.usermanagement.impl;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.usermanagement.impl.idserver.ServerRestClient;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.restclient.ConnectionInitializationException;

import java.io.IOException;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Lifecycle: start with storage and scheduler, configure, use the client, then destroy.
 */
public interface IdserverService {

    /**
     * Starts the identity server service. Sets up ID generator if necessary.
     * 
     * @param globalsStorage
     *            non-null storage object for getting global scope
     * @param schedulerService
     *            non-null scheduler for token invalidation task
     * @throws IOException
     *             - if the sid generator could not be read
     * @throws ConnectionInitializationException
     *             - if the connection for the token validation could not be started
     */
    void start(@Nonnull final SYRAZOStorageServiceAccess.Storage globalsStorage, @Nonnull final Scheduler schedulerService) throws IOException, ConnectionInitializationException;

    /**
     * Shuts down the RestClient and thus stops the token invalidation task.
     */
    void destroy();

    /**
     * Gets the restclient if active for communication with id server
     * 
     * @return the id server rest client for communication
     */
    @Nonnull
    ServerRestClient getIdServerClient();

    /**
     * Configures the service with the already validated map
     * 
     * @param configuration
     *            the configuration to use for changing this service
     */
    void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration);
}
