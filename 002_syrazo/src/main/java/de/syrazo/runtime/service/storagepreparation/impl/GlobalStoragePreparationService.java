package de.syrazo.runtime.service.storagepreparation.impl;

import de.syrazo.api.EmptyIOLITEAPI;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.storagepreparation.SYRAZOStoragePreparationService;
import de.syrazo.utilities.configurationentry.ConfigurationException;
import de.syrazo.utilities.string.parser.StringParser;
import de.syrazo.utilities.string.parser.StringParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link GlobalStoragePreparationService} fills the global runtime storage with data (files) specified in its service
 * configuration.
 */
public class GlobalStoragePreparationService extends AbstractSYRAZORuntimeService<EmptyIOLITEAPI> {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(GlobalStoragePreparationService.class);

    /**
     * Names may contain only letters, digits, underscore, dot and hyphen, so "my.file-1" is
     * accepted and "a/b" is rejected.
     */
    @Nonnull
    private static final Pattern COMPILED_RESOURCE_NAME_PATTERN = Pattern.compile("[a-zA-Z_0-9\\.\\-]+");

    /**
     * Hash map where the key is the resource name in the {@link de.syrazo.runtime.service.storage.SYRAZOStorageService}
     * and the value is the source from which the resource will be copied.
     */
    @Nonnull
    private final Map<String, URL> resources = new HashMap<>();

    /**
     * Creates a new service.
     */
    public GlobalStoragePreparationService() {
        super(SYRAZOStoragePreparationService.IDENTIFIER, EmptyIOLITEAPI.class);
    }

    /**
     * Checks whether the resource was already copied into the specified storage.
     * 
     * @param storage
     *            Storage into which the resource will be copied. Must not be {@code null}.
     * @param resourceName
     *            Name of the resource. Must not be {@code null}.
     * @return {@code true} if the file already exists in the storage and {@code false} otherwise.
     */
    private static boolean isInStorage(@Nonnull final SYRAZOStorageServiceAccess.Storage storage,
            @Nonnull final String resourceName) throws SYRAZOStorageServiceException {
        // A non-null individual resource at the root counts as present; resources in nested
        // folders are not checked.
        return storage.getRoot().getIndividualResource(resourceName) != null;
    }

    /**
     * Checks whether a path is invalid.
     * 
     * @param resourcePath
     *            Path of the resource. Must not be {@code null}.
     * @return {@code true} if the path is invalid and {@code false} otherwise.
     * @throws InvalidPathException
     *             If the specified path is malformed.
     */
    private static boolean isInvalidFilePath(@Nonnull final String resourcePath) throws InvalidPathException {
        try {
            final boolean substitute = StringParser.containsSubstitutableStrings(resourcePath);
            // Validation substitutes with the user home mapping, as initialization does.
            final String path = substitute ? StringParser.substituteVariables(resourcePath,
                    StringParserUtils.createURIUserHomeMapping()) : resourcePath;
            return !FileLocationUtils.exists(path);
        } catch (final ParseException e) {
            throw new InvalidPathException(
                    String.format("Unable to parse resourcePath '%s': %s", resourcePath, e.getMessage()), e);
        }
    }

    /**
     * Checks whether the specified name violates the name criteria for resources. A name is invalid if it is not
     * empty and does not match the {@link Pattern} {@link #COMPILED_RESOURCE_NAME_PATTERN}.
     * 
     * @param resourceName
     *            Name to check.
     * @return {@code true} if the given name is invalid and {@code false} otherwise.
     */
    private static boolean isInvalidResourceName(@Nonnull final CharSequence resourceName) {
        // An empty name passes this check because only non-empty names are matched against the
        // pattern.
        return StringUtils.isNotEmpty(resourceName) && !COMPILED_RESOURCE_NAME_PATTERN.matcher(resourceName).matches();
    }

    /**
     * Copies a resource into a storage.
     * 
     * @param globalStorage
     *            Storage into which the resource will be copied. Must not be {@code null}.
     * @param sourceURL
     *            URL from which the resource will be imported. Must not be {@code null}.
     * @param targetResourceName
     *            Name of the resource in the storage. Must not be {@code null}.
     * @throws IOException
     *             If an I/O error occurs.
     */
    private static void saveToStorage(@Nonnull final SYRAZOStorageServiceAccess.Storage globalStorage,
            @Nonnull final URL sourceURL, @Nonnull final String targetResourceName) throws IOException {
        // The resource is created before the streams open; a failed copy removes it again, so a
        // later start copies it anew.
        final SYRAZOStorageServiceAccess.IndividualResource target = globalStorage
                .getOrCreateIndividualResource(targetResourceName, globalStorage.getRoot());
        // Try-with-resources closes both streams even when the copy fails; the input stream is
        // closed first.
        try (OutputStream outputStream = globalStorage.openOutputStream(target);
                InputStream inputStream = sourceURL.openStream()) {
            IOUtils.copy(inputStream, outputStream);
        } catch (final IOException e) {
            globalStorage.delete(target);
            throw e;
        }
        LOGGER.debug("Added new resource '{}' to global storage root.", targetResourceName);
    }

    @Override
    protected final void cleanUpHookHook() {
        resources.clear();
    }

    @Override
    protected final EmptyIOLITEAPI createServiceAccessHook(
            @SuppressWarnings("unused") @Nonnull final ComponentIdentifier componentIdentifier) {
        return new EmptyIOLITEAPI();
    }

    @Override
    protected final void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration) {
        Validate.notNull(configuration, "configuration must not be null");
        try {
            // A path that cannot be located aborts the whole initialization, while a substitution
            // error only skips that one entry.
            for (final Map.Entry<String, String> configEntry : configuration.entrySet()) {
                final String resourceName = configEntry.getKey();
                final String resourcePath = configEntry.getValue();
                try {
                    final String substitutedResourcePath;
                    if (StringParser.containsSubstitutableStrings(resourcePath)) {
                        substitutedResourcePath = StringParser.substituteVariables(resourcePath,
                                StringParserUtils.createURIUserHomeMapping());
                    } else {
                        substitutedResourcePath = resourcePath;
                    }
                    // A later entry with an equal key replaces the earlier one, though keys from a
                    // map are already unique.
                    resources.put(resourceName, FileLocationUtils.locate(substitutedResourcePath));
                } catch (final ParseException e) {
                    LOGGER.warn("Unable to substitute variables in path '{}' for resource '{}': {}", resourcePath,
                            resourceName, e.getMessage(), e);
                }
            }
        } catch (final IOException e) {
            throw new InitializeFailedException(e.getMessage(), e);
        }
    }

    @Override
    protected final void startHook(@Nonnull final SYRAZORuntime syrazoRuntime) {
        Validate.notNull(syrazoRuntime, "syrazoRuntime must not be null");
        final SYRAZOStorageServiceAccess storageServiceAccess;
        try {
            storageServiceAccess = syrazoRuntime.getServiceAccess(SYRAZOStorageServiceAccess.class);
            final SYRAZOStorageServiceAccess.Storage globalStorage = storageServiceAccess.getGlobalStorage();
            for (final Map.Entry<String, URL> entry : resources.entrySet()) {
                final String targetResourceName = entry.getKey();
                final URL sourceURL = entry.getValue();
                try {
                    // Only add resource if something with the same name does not already exist
                    if (isInStorage(globalStorage, targetResourceName)) {
                        LOGGER.trace("Resource '{}' omitted: already in storage.", targetResourceName);
                        continue;
                    }
                } catch (final SYRAZOStorageServiceException e) {
                    LOGGER.warn("Unable to check whether resource '{}' is already in the global storage: {}",
                            targetResourceName, e.getMessage(), e);
                    // When the check fails the copy is skipped, so that data of unknown state is
                    // not overwritten.
                    continue;
                }
                try {
                    saveToStorage(globalStorage, sourceURL, targetResourceName);
                } catch (final IOException e) {
                    // A copy failure is logged and the loop continues, so one bad source does not
                    // stop the other resources.
                    LOGGER.warn("Unable to store resource '{}' from URL '{}' in global storage: {}", targetResourceName,
                            sourceURL, e.getMessage(), e);
                }
            }
        } catch (final ServiceAccessNotFoundException e) {
            throw new StartFailedException("Unable to retrieve storage service access: " + e.getMessage(), e);
        }
    }

    @Override
    protected void stopHook() {
    }

    @Override
    protected final void validateConfiguration(@Nonnull final Map<String, String> configuration)
            throws ConfigurationException {
        Validate.notNull(configuration, "configuration must not be null");
        for (final Map.Entry<String, String> configEntry : configuration.entrySet()) {
            final String resourceName = configEntry.getKey();
            final String resourcePath = configEntry.getValue();

            // The name is checked before the path, so an entry with both faults reports the name.
            if (isInvalidResourceName(resourceName)) {
                throw new InvalidResourceNameException("Invalid resource name: " + resourceName);
            }
            if (isInvalidFilePath(resourcePath)) {
                throw new InvalidPathException(
                        String.format("Path for resource '%s' is invalid: %s", resourceName, resourcePath));
            }
        }
    }
}
