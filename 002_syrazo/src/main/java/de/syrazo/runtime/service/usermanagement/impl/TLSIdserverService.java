/*
 * Manages the ID server connection through a state pattern. The volatile state field holds
 * Uninitialized, Initialized or Started, and every public call is forwarded to it. Initializing
 * moves Uninitialized to Initialized without reading the configuration map. Start then builds a
 * Started state, which loads the keystore and truststore secrets and the box id from storage,
 * builds a TLS REST client for the configured ID server URL, and schedules an hourly refresh of
 * the box user access list. Destroy returns Initialized or Started to Uninitialized; Started also
 * cancels the refresh and overwrites its secrets. Only the Started state hands out the ID server
 * client.
 */
package de.syrazo.runtime.service.usermanagement.impl;

import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.usermanagement.IDServerException;
import de.syrazo.runtime.service.usermanagement.impl.idserver.IdServerRestClient;
import de.syrazo.runtime.service.usermanagement.impl.idserver.ServerRestClient;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.restclient.ConnectionInitializationException;
import de.syrazo.utilities.restclient.RestClient;
import de.syrazo.utilities.restclient.RestClientUtils;
import de.syrazo.utilities.restclient.TLSContextBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.net.ssl.SSLContext;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class TLSIdserverService implements IdserverService {

    @Nonnull
    protected static final String DEFAULT_KEY_STORE_SECRET_FILENAME = "ssl_keystore_secret";

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(TLSIdserverService.class);

    /**
     * Current lifecycle state. It is only changed through setState under the object lock, but
     * getIdServerClient reads it without locking, so volatile makes a newly set Started state
     * visible to that reader.
     */
    @Nonnull
    private volatile State state = Uninitialized.INSTANCE;

    /**
     * Supplies the resource names and the ID server URL, and is read only when Initialized.start
     * builds the Started state.
     */
    @Nonnull
    private final UserManagementConfigurationParser configParser;

    @Nullable
    private final String boxId = null;

    @Nullable
    private final char[] keyStoreSecret = null;

    @Nullable
    private final char[] trustStoreSecret = null;

    @Nullable
    private final ServerRestClient idServerClient = null;

    @Nullable
    private final ScheduledFuture<?> accessListQueryFuture = null;

    TLSIdserverService(@Nonnull final UserManagementConfigurationParser parser) {
        configParser = Validate.notNull(parser, "parser must not be null");
    }

    /**
     * Reads the whole resource as UTF-8 chars, not only its first line, without a single trailing
     * newline. A storage exception is rethrown as IOException with the cause kept.
     */
    @Nonnull
    private static char[] readLineFromFile(@Nonnull final String resourceFile,
                                           @Nonnull final SYRAZOStorageServiceAccess.Storage storage) throws IOException {
        final SYRAZOStorageServiceAccess.ResourceContainer rootContainer = storage.getRoot();
        try {
            final SYRAZOStorageServiceAccess.IndividualResource resource = readResource(rootContainer, resourceFile);
            try (final InputStream resourceInputStream = storage.openInputStream(resource)) {
                LOGGER.trace("Read resource: {}", resourceFile);
                // chomp removes just one trailing line break (\n, \r or \r\n), so "secret\r\n"
                // becomes "secret" while other surrounding whitespace is kept.
                return StringUtils.chomp(IOUtils.toString(resourceInputStream, StandardCharsets.UTF_8)).toCharArray();
            }
        } catch (final SYRAZOStorageServiceException e) {
            // Wraps the storage failure in the IOException the callers already declare, keeping
            // the message and the cause.
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Looks the name up directly in the given container. A missing resource is logged at debug
     * level and turned into an IOException that names the file, so callers never receive null.
     */
    @Nonnull
    private static SYRAZOStorageServiceAccess.IndividualResource readResource(@Nonnull final SYRAZOStorageServiceAccess.ResourceContainer
                                                                  rootContainer,
                                                          @Nonnull final String filename)
            throws IOException {
        final SYRAZOStorageServiceAccess.IndividualResource resource =
                rootContainer.getIndividualResource(filename);
        if (resource != null) {
            LOGGER.trace("Read resource: {}", filename);
            return resource;
        }

        LOGGER.debug("IndividualResource '{}' does not exist.", filename);
        throw new IOException("Could not get individual resource: " + filename);
    }

    /**
     * Synchronized together with initialize and start, so a destroy cannot interleave with a state
     * transition that is in progress.
     */
    @Override
    public final synchronized void destroy() {
        state.destroy(this);
    }

    /**
     * Not synchronized: it reads the volatile state once and throws IllegalStateException unless
     * that state is Started.
     */
    @Override
    @Nonnull
    public final ServerRestClient getIdServerClient() {
        return state.getIdServerClient();
    }

    /**
     * The map is null-checked, but no state reads its entries. A second call fails with
     * InitializeFailedException, and so does a call after start.
     */
    @Override
    public final synchronized void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration) {
        Validate.notNull(configuration, "'configuration' must not be null");
        state.initializeWithValidatedConfiguration(this, configuration);
    }

    /**
     * Valid only from Initialized. If building the Started state throws, setState is never
     * reached, the service stays Initialized and start can be called again.
     */
    @Override
    public final synchronized void start(
            @Nonnull final SYRAZOStorageServiceAccess.Storage storageGlobal,
            @Nonnull final Scheduler scheduler) throws IOException, ConnectionInitializationException {
        Validate.notNull(storageGlobal, "storageGlobal must not be null");
        Validate.notNull(scheduler, "scheduler must not be null");
        state.start(this, storageGlobal, scheduler);
    }

    /**
     * Gives for example TLSIdserverService[state='Started'], because each state's toString is its
     * simple class name.
     */
    @Override
    public String toString() {
        return String.format("%s[state='%s']", getClass().getSimpleName(), state);
    }

    /**
     * Synchronized is reentrant here, because the synchronized public methods reach this through a
     * state while already holding the lock.
     */
    private synchronized void setState(@Nonnull final State newState) {
        state = newState;
        LOGGER.trace("Switched to state '{}'", newState);
    }

    /**
     * One implementation per lifecycle stage. Each method gets the owning service as context so
     * that it can switch the state through setState.
     */
    private interface State {

        void destroy(@Nonnull final TLSIdserverService context);

        @Nonnull
        ServerRestClient getIdServerClient();

        void initializeWithValidatedConfiguration(
                @Nonnull final TLSIdserverService context, @Nonnull final Map<String, String> configuration);

        void start(@Nonnull final TLSIdserverService context,
                   @Nonnull final SYRAZOStorageServiceAccess.Storage storage,
                   @Nonnull final Scheduler scheduler) throws IOException, ConnectionInitializationException;
    }

    /**
     * Starting point, and the state after any destroy. Destroy here only logs a warning, while
     * getIdServerClient and start throw IllegalStateException.
     */
    private enum Uninitialized implements State {

        INSTANCE;

        @Override
        public void destroy(@Nonnull final TLSIdserverService context) {
            LOGGER.warn("Already destroyed");
        }

        @Override
        @Nonnull
        public ServerRestClient getIdServerClient() {
            throw new IllegalStateException(toString());
        }

        @Override
        public void initializeWithValidatedConfiguration(
                @Nonnull final TLSIdserverService context, @Nonnull final Map<String, String> configuration) {
            context.setState(Initialized.INSTANCE);
        }

        @Override
        public void start(@Nonnull final TLSIdserverService context,
                          @Nonnull final SYRAZOStorageServiceAccess.Storage storage,
                          @Nonnull final Scheduler scheduler) throws IOException, ConnectionInitializationException {
            throw new IllegalStateException(toString());
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * Configured but not connected. start is the only call that allocates resources.
     */
    private enum Initialized implements State {

        INSTANCE;

        @Override
        public void destroy(@Nonnull final TLSIdserverService context) {
            context.setState(Uninitialized.INSTANCE);
        }

        @Override
        @Nonnull
        public ServerRestClient getIdServerClient() {
            throw new IllegalStateException(toString());
        }

        @Override
        public void initializeWithValidatedConfiguration(
                @Nonnull final TLSIdserverService context, @Nonnull final Map<String, String> configuration) {
            throw new InitializeFailedException("Already initialized");
        }

        @Override
        public void start(@Nonnull final TLSIdserverService context,
                          @Nonnull final SYRAZOStorageServiceAccess.Storage storageGlobal,
                          @Nonnull final Scheduler scheduler) throws IOException, ConnectionInitializationException {
            // The Started object is fully constructed before setState runs, so an exception in its
            // constructor leaves Initialized in place.
            context.setState(new Started(storageGlobal, scheduler, context.configParser));
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * Owns everything created at start: both secrets, the ID server client and the scheduled
     * refresh task.
     */
    private static final class Started implements State {

        @Nonnull
        private final char[] keyStoreSecret;

        @Nonnull
        private final char[] trustStoreSecret;

        @Nonnull
        private final ServerRestClient idServerClient;

        @Nonnull
        private final ScheduledFuture<?> accessListQueryFuture;

        private Started(
                @Nonnull final SYRAZOStorageServiceAccess.Storage storageGlobal,
                @Nonnull final Scheduler scheduler,
                @Nonnull final UserManagementConfigurationParser configParser)
                throws IOException, ConnectionInitializationException {
            // Both secrets must be assigned before createSSLContext below, because it reads these
            // instance fields instead of taking them as parameters.
            keyStoreSecret = readLineFromFile(configParser.getKeystoreSecretFile(), storageGlobal);
            trustStoreSecret = readLineFromFile(configParser.getTruststoreSecretFile(), storageGlobal);
            final URI idServerURI;
            try {
                // A URL that is not a valid URI is reported as ConnectionInitializationException,
                // with the cause kept.
                idServerURI = configParser.getIDServerURL().toURI();
            } catch (final URISyntaxException e) {
                throw new ConnectionInitializationException("Failed to create ID server URI", e);
            }
            // noinspection resource
            final RestClient restClient =
                    RestClientUtils.createRestClient(idServerURI, createSSLContext(storageGlobal, configParser));
            // The box id is read like a secret and then trimmed of surrounding whitespace, so "
            // box-7\n" becomes "box-7".
            idServerClient = new IdServerRestClient(
                    new String(readLineFromFile(configParser.getBoxIdFile(), storageGlobal)).trim(), restClient);
            // The first refresh runs at once (initial delay 0), then every hour, always against
            // this instance's client.
            accessListQueryFuture = scheduler
                    .scheduleAtFixedRate(this::updateAccessList, 0, 1, TimeUnit.HOURS);
        }

        @Override
        public void destroy(@Nonnull final TLSIdserverService context) {
            // The state is switched first, so getIdServerClient fails at once. cancel(true) also
            // interrupts a refresh that is running, and then each char of both secret arrays is
            // set to '0'.
            context.setState(Uninitialized.INSTANCE);
            accessListQueryFuture.cancel(true);
            Arrays.fill(trustStoreSecret, '0');
            Arrays.fill(keyStoreSecret, '0');
        }

        @Override
        @Nonnull
        public ServerRestClient getIdServerClient() {
            return idServerClient;
        }

        @Override
        public void initializeWithValidatedConfiguration(
                @Nonnull final TLSIdserverService context, @Nonnull final Map<String, String> configuration) {
            throw new InitializeFailedException("Already started");
        }

        @Override
        public void start(@Nonnull final TLSIdserverService context,
                          @Nonnull final SYRAZOStorageServiceAccess.Storage storageGlobal,
                          @Nonnull final Scheduler scheduler) throws IOException, ConnectionInitializationException {
            // Unlike the other states, which throw IllegalStateException, a repeated start is
            // reported here as a ConnectionInitializationException.
            throw new ConnectionInitializationException("Already started");
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }

        /**
         * Resolves the keystore resource and opens it, then does the same for the truststore. The
         * nested try-with-resources closes both streams once the TLS context is built or an
         * exception is thrown.
         */
        private SSLContext createSSLContext(@Nonnull final SYRAZOStorageServiceAccess.Storage storage,
                                            @Nonnull final UserManagementConfigurationParser configParser)
                throws IOException, ConnectionInitializationException {
            final SYRAZOStorageServiceAccess.ResourceContainer rootContainer = storage.getRoot();
            final SYRAZOStorageServiceAccess.IndividualResource keyStoreFile = readResource(rootContainer, configParser.getKeystoreFile());
            try (final InputStream keyStoreInputStream = storage.openInputStream(keyStoreFile)) {
                final SYRAZOStorageServiceAccess.IndividualResource trustStoreFile = readResource(rootContainer, configParser.getTruststoreFile());
                try (final InputStream trustStoreInputStream = storage.openInputStream(trustStoreFile)) {
                    return TLSContextBuilder.createTLSContext(keyStoreInputStream, keyStoreSecret,
                            trustStoreInputStream, trustStoreSecret);
                }
            }
        }

        /**
         * Runs on the scheduler. An IDServerException is logged with its message only and does not
         * leave this method.
         */
        private void updateAccessList() {
            try {
                LOGGER.trace("Attempting to query box user access list from ID server");
                idServerClient.retrieveBoxUserAccessList();
                LOGGER.trace("Retrieved box user access list from ID server");
            } catch (final IDServerException e) {
                LOGGER.error("Failed to query box user access list from ID server: {}", e.getMessage());
            }
        }
    }
}
