/*
 * Connects this box to an id server over mutual TLS and keeps its user access list refreshed.
 * Calls must come in order: initializeWithValidatedConfiguration takes the server URI from the
 * parser. Then start reads the box id and the key and trust store passwords from files in the
 * storage root, builds an SSL context from the store files, wraps a rest client in
 * IdServerRestClient and schedules an hourly access-list query. destroy cancels that schedule,
 * drops the client and URI and overwrites the passwords. Every public method and the scheduled
 * task lock the same instance, so a refresh never overlaps start or destroy.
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
import java.net.MalformedURLException;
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
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class TLSIdserverService implements IdserverService {

	@Nonnull
	protected static final String DEFAULT_KEY_STORE_SECRET_FILENAME = "ssl_keystore_secret";

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(TLSIdserverService.class);

	@Nonnull
	private final UserManagementConfigurationParser configParser;

	// assigned in start(Storage,Scheduler)
	@Nullable
	private String boxId = null;
	/**
	 * Passwords are held as char arrays, not Strings, so clearBoxSecret can overwrite them in
	 * place. They are kept exactly as read; only boxId is trimmed.
	 */
	@Nullable
	private char[] keyStoreSecret = null;
	@Nullable
	private char[] trustStoreSecret = null;

	/**
	 * assigned in initializeWithValidatedConfiguration
	 */
	@Nullable
	private URI idServerURI = null;

	/**
	 * assigned in start(Storage,Scheduler)
	 */
	@Nullable
	private ServerRestClient idServerClient = null;

	/**
	 * assigned in start(Storage,Scheduler)
	 */
	@Nullable
	private ScheduledFuture<?> accessListQueryFuture = null;

	TLSIdserverService(@Nonnull final UserManagementConfigurationParser parser) {
		this.configParser = Validate.notNull(parser, "parser must not be null");
	}

	/**
	 * Reads the whole resource, not just one line, and decodes it as UTF-8. Storage exceptions are
	 * rewrapped as IOException, so callers handle a single failure type.
	 */
	private static char[] readLineFromFile(@Nonnull final String resourceFile, @Nonnull final SYRAZOStorageServiceAccess.Storage storage) throws IOException {
		final SYRAZOStorageServiceAccess.ResourceContainer rootContainer = storage.getRoot();
		try {
			final SYRAZOStorageServiceAccess.IndividualResource resource = readResource(rootContainer, resourceFile);
			try (InputStream resourceInputStream = storage.openInputStream(resource)) {
				LOGGER.debug("Read resource: {}", resourceFile);
				return IOUtils.toCharArray(resourceInputStream, StandardCharsets.UTF_8);
			}
		} catch (SYRAZOStorageServiceException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	/**
	 * A missing file comes back from the container as null. It is turned into an IOException
	 * naming the file, so a missing file is never passed on to openInputStream.
	 */
	private static SYRAZOStorageServiceAccess.IndividualResource readResource(@Nonnull final SYRAZOStorageServiceAccess.ResourceContainer rootContainer, @Nonnull final String filename) throws IOException {
		final SYRAZOStorageServiceAccess.IndividualResource resource = rootContainer.getIndividualResource(filename);

		if (resource != null) {
			LOGGER.debug("Read resource: {}", filename);
			return resource;
		} else {
			LOGGER.debug("IndividualResource '{}' does not exist.", filename);
			throw new IOException("Could not get individual resource: " + filename);
		}
	}

	/**
	 * Can be called before start or more than once, since every field is null-checked or simply
	 * reset. After it runs, getIdServerClient fails until start runs again.
	 */
	@Override
	public final synchronized void destroy() {
		boxId = null;
		idServerClient = null;
		idServerURI = null;
		if (accessListQueryFuture != null) {
			accessListQueryFuture.cancel(true);
			accessListQueryFuture = null;
		}
		clearBoxSecret();
	}

	@Override
	@Nonnull
	public final synchronized ServerRestClient getIdServerClient() {
		// Validate.notNull throws a NullPointerException with this message before start has
		// succeeded or after destroy.
		return Validate.notNull(idServerClient, "id server client not yet initialized.");
	}

	@Override
	public final synchronized void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration) throws InitializeFailedException {
		Validate.notNull(configuration, "'configuration' must not be null");

		try {
			// The configuration map is only null-checked; the URL comes from the parser. A URL
			// that cannot become a URI aborts initialization with InitializeFailedException.
			idServerURI = configParser.getIDServerURL().toURI();
		} catch (final URISyntaxException | MalformedURLException e) {
			throw new InitializeFailedException(e.getMessage(), e);
		}
	}

	@Override
	public final synchronized void start(@Nonnull final SYRAZOStorageServiceAccess.Storage storageGlobal, @Nonnull final Scheduler scheduler)
			throws IOException, ConnectionInitializationException {
		Validate.notNull(storageGlobal, "storageGlobal must not be null");
		Validate.notNull(scheduler, "scheduler must not be null");

		// Trimming drops surrounding whitespace such as a trailing line break, because the id is
		// sent as-is by IdServerRestClient.
		boxId = new String(readLineFromFile(configParser.getBoxIdFile(), storageGlobal)).trim();
		keyStoreSecret = readLineFromFile(configParser.getKeystoreSecretFile(), storageGlobal);
		trustStoreSecret = readLineFromFile(configParser.getTruststoreSecretFile(), storageGlobal);

		// Fails with a NullPointerException if initializeWithValidatedConfiguration has not set
		// the URI.
		Validate.notNull(idServerURI, "initializeWithValidatedConfiguration must  be called before startHooke(..)");
		final RestClient restClient = RestClientUtils.createRestClient(this.idServerURI, createSSLContext(storageGlobal));
		this.idServerClient = new IdServerRestClient(boxId, restClient);
		// The initial delay is one hour, so the first access-list query runs an hour after start
		// and then hourly.
		this.accessListQueryFuture = scheduler.scheduleAtFixedRate(this::updateAccessList, 1L, 1L, TimeUnit.HOURS);
	}

	private synchronized void updateAccessList() {
		try {
			// The client may have been cleared by destroy. Query failures are only logged, not
			// passed on to the scheduler.
			if (idServerClient != null) {
				idServerClient.retrieveBoxUserAccessList();
			}
		} catch (final IDServerException e) {
			LOGGER.error("Unable to query access list: {}", e.getMessage(), e);
		}
	}

	private synchronized void clearBoxSecret() {
		// NOTE: passwords are explicitly overwritten to erase them from memory
		if (trustStoreSecret != null) {
			Arrays.fill(trustStoreSecret, '0');
		}
		if (keyStoreSecret != null) {
			Arrays.fill(keyStoreSecret, '0');
		}
	}

	private synchronized SSLContext createSSLContext(@Nonnull final SYRAZOStorageServiceAccess.Storage storage) throws IOException, ConnectionInitializationException {
		// start reads both passwords before calling this method, so this guards direct misuse.
		if (keyStoreSecret == null || trustStoreSecret == null) {
			throw new ConnectionInitializationException("KeyStore/TrustStore password not set.");
		}

		final SYRAZOStorageServiceAccess.ResourceContainer rootContainer = storage.getRoot();
		final String keyStoreFilename = configParser.getKeystoreFile();
		final String trustStoreFilename = configParser.getTruststoreFile();

		final InputStream keyStoreInputStream = storage.openInputStream(readResource(rootContainer, keyStoreFilename));
		final InputStream trustStoreInputStream = storage.openInputStream(readResource(rootContainer, trustStoreFilename));

		try {
			// The finally block closes both streams whether or not building the context succeeds.
			// The password arrays passed here are the same ones clearBoxSecret later fills with
			// '0'.
			return TLSContextBuilder.createTLSContext(keyStoreInputStream, keyStoreSecret, trustStoreInputStream, trustStoreSecret);
		} finally {
			Utils.close(keyStoreInputStream);
			Utils.close(trustStoreInputStream);
		}
	}
}
