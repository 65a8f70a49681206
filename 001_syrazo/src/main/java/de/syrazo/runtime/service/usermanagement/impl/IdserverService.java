package de.syrazo.runtime.service.usermanagement.impl;

import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.ResourceContainer;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.Storage;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.usermanagement.impl.idserver.IdServerClientException;
import de.syrazo.runtime.service.usermanagement.impl.idserver.IdServerRestClient;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.restclient.ConnectionInitializationException;
import de.syrazo.utilities.restclient.RestClient;
import de.syrazo.utilities.restclient.RestClientUtils;
import de.syrazo.utilities.restclient.TLSContextBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.Validate;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class IdserverService {

    // default filename for keystore secret
    protected static final String DEFAULT_KEY_STORE_SECRET_FILENAME = "ssl_keystore_secret";

    private static final Logger LOGGER = LoggerFactory.getLogger(IdserverService.class);

    private final UserManagementConfigurationParser configParser;

    private String boxId = null;
    private char[] keyStoreSecret = null;
    private char[] trustStoreSecret = null;
    private URI idServerURI = null;
    /**
     * Always 0 and never read here.
     */
    private final int boxAnnounceInterval = 0;
    private IdServerRestClient idServerClient = null;

    private String boxDataString = null;

    /**
     * Construct new {@link IdserverService} instance with a corresponding {@link UserManagementConfigurationParser}.
     */
    public IdserverService(UserManagementConfigurationParser parser) {
        this.configParser = Validate.notNull(parser, "parser must not be null");
    }

    /**
     * Reads the idserver URL from the provided {@link UserManagementConfigurationParser} instance.
     *
     * @throws InitializeFailedException
     *             If the idserver URL is invalid.
     */
    public final void initializeWithValidatedConfiguration(Map<String, String> configuration)
            throws InitializeFailedException {
        try {
            // Storing a URI means a malformed configured URL already fails at initialisation, not
            // when connecting.
            this.idServerURI = this.configParser.getIDServerURL().toURI();
        } catch (URISyntaxException e) {
            throw new InitializeFailedException(e.getMessage(), e);
        } catch (MalformedURLException e) {
            throw new InitializeFailedException(e.getMessage(), e);
        }
    }

    /**
     * Reads
     * <ul>
     * <li>the box identifier from the filename provided by {@link #configParser},</li>
     * <li>
     * the keystore secret from filename provided by {@link #configParser},</li>
     * <li>
     * the truststore secret from filename provided by {@link #configParser},</li>
     * <li>
     * the keystore and truststore files with the certificate for all idserver requests from
     * {@link #configParser},</li>
     * </ul>
     * and creates the idserver client from them.
     */
    public final void startHook(Storage storageGlobal, Scheduler scheduler) throws IOException,
            ConnectionInitializationException {
        Validate.notNull(storageGlobal, "storageGlobal must not be null");
        Validate.notNull(scheduler, "scheduler must not be null");

        // Trimmed so that a trailing newline in the file does not become part of the box id.
        this.boxId = new String(readLineFromFile(this.configParser.getBoxIdFile(), storageGlobal)).trim();
        // The secrets are not trimmed, so any trailing newline stays part of the password.
        this.keyStoreSecret = readLineFromFile(this.configParser.getKeystoreSecretFile(), storageGlobal);
        this.trustStoreSecret = readLineFromFile(this.configParser.getTruststoreSecretFile(), storageGlobal);

        RestClient restClient = RestClientUtils.createRestClient(idServerURI, createSSLContext(storageGlobal));

        this.idServerClient = new IdServerRestClient(scheduler, this.boxId, restClient);
    }

    /**
     * Initializes an SSL-Context from the keystore and truststore in {@code storage}.
     *
     * @throws IOException
     *             If the required TrustStore or KeyStore cannot be read.
     * @throws ConnectionInitializationException
     *             If the keystore and/or truststore secret are not set.
     */
    private SSLContext createSSLContext(Storage storage) throws IOException, ConnectionInitializationException {
        assert storage != null : "storage must not be null";

        // startHook reads both secrets first; called any earlier, this fails here.
        if (this.keyStoreSecret == null || this.trustStoreSecret == null) {
            throw new ConnectionInitializationException("KeyStore/TrustStore password not set.");
        }

        ResourceContainer rootContainer = storage.getRoot();

        String keyStoreFilename = this.configParser.getKeystoreFile();
        String trustStoreFilename = this.configParser.getTruststoreFile();

        // Both resources must exist, or readResource throws IOException before any context is
        // built.
        InputStream keyStoreInputStream = storage.openInputStream(readResource(rootContainer, keyStoreFilename));
        InputStream trustStoreInputStream;
        trustStoreInputStream = storage.openInputStream(readResource(rootContainer, trustStoreFilename));
        try {
            return TLSContextBuilder.createTLSContext(keyStoreInputStream, this.keyStoreSecret, trustStoreInputStream,
                    this.trustStoreSecret);
        } finally {
            // Both streams are closed whether or not building the TLS context succeeded.
            Utils.close(keyStoreInputStream);
            Utils.close(trustStoreInputStream);
        }
    }

    public final JSONObject retrieveBoxData() throws IdServerClientException {
        if (this.idServerClient == null) {
            throw new IllegalStateException("id server client not instantiated");
        }

        // Keeps the raw response so getBoxData can parse it again later.
        this.boxDataString = this.idServerClient.retrieveBoxData();
        return new JSONObject(boxDataString);
    }

    /**
     * Clears the boxID and the box-secret.
     */
    public final void cleanUpHookHook() {
        this.boxId = null;
        this.idServerClient = null;
        // After this call the client is null, so retrieveBoxData throws until startHook runs
        // again.
        this.idServerURI = null;
        clearBoxSecret();
    }

    private void clearBoxSecret() {
        if (this.trustStoreSecret != null) {
            // The secret arrays are overwritten in place with '0' rather than just dropped.
            Arrays.fill(this.trustStoreSecret, '0');
        }

        if (this.keyStoreSecret != null) {
            Arrays.fill(this.keyStoreSecret, '0');
        }
    }

    private static IndividualResource readResource(ResourceContainer rootContainer, String filename) throws IOException {
        assert rootContainer != null : "rootContainer must not be null";
        assert filename != null : "filename must not be null";

        IndividualResource resource = rootContainer.getIndividualResource(filename);
        if (resource != null) {
            LOGGER.debug("Read resource: {}", filename);
            return resource;
        }

        LOGGER.debug("IndividualResource '{}' does not exist.", filename);
        throw new IOException("Could not get individual resource: " + filename);

    }

    /**
     * Opens the file described by {@code resourceFile} and returns its contents. Fails if {@code resourceFile} or
     * {@code storage} is {@code null}.
     *
     * @param resourceFile
     *            the resource file. Must not be {@code null}
     * @param storage
     *            the storage. Must not be {@code null}
     * @return the content
     * @throws IOException
     *             If {@link #readResource(ResourceContainer, String)} cannot resolve {@code resourceFile} or reading
     *             fails.
     */
    private static char[] readLineFromFile(String resourceFile, Storage storage) throws IOException {
        assert resourceFile != null : "resourceFile must not be null";
        assert storage != null : "storage must not be null";

        ResourceContainer rootContainer = storage.getRoot();
        try {
            IndividualResource resource = readResource(rootContainer, resourceFile);

            InputStream resourceInputStream = storage.openInputStream(resource);
            try {
                LOGGER.debug("Read resource: {}", resourceFile);
                // Reads the whole stream, not only one line, using the platform default charset.
                return IOUtils.toCharArray(resourceInputStream);
            } finally {
                resourceInputStream.close();
            }
        } catch (SYRAZOStorageServiceException e) {
            // Only the message is kept; the cause is not attached to the new IOException.
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Returns the internal idserver client object; means {@code null} if
     * {@link #startHook(Storage, Scheduler)} has not been called, otherwise the constructed idserver client object.
     */
    public final IdServerRestClient getIdServerClient() {
        return idServerClient;
    }

    /**
     * Returns the box data as a Json object.
     */
    public final JSONObject getBoxData() {
        // Throws if retrieveBoxData has not yet stored a response.
        return new JSONObject(this.boxDataString);
    }
}
