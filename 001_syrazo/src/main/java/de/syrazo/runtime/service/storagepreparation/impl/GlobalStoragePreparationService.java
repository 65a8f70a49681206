package de.syrazo.runtime.service.storagepreparation.impl;

import de.syrazo.api.EmptyIOLITEAPI;
import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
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

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Prepares the global storage of the SYRAZO storage service by suitable configuration elements.
 *
 * The key of a configuration element is the name of the resource in the global storage.
 * The value of a configuration element must be a valid file path. It is ensured that it has a valid file path pattern
 * and that the designated file exists.
 *
 */
public class GlobalStoragePreparationService
  extends AbstractSYRAZORuntimeService<EmptyIOLITEAPI>
{

  /**
   * The logger for messages of this class.
   */
  private static final Logger LOGGER;
  /**
   * Matches the name of a resource. Those resources are those files inside the global private storage.
   * The files in the private storage are accessed by the module via their name.
   */
  private static final Pattern COMPILED_RESOURCE_NAME_PATTERN;

  static
  {
    LOGGER = LoggerFactory.getLogger(GlobalStoragePreparationService.class);

    // Dots are allowed, so names such as "a.b" and ".." match. Slashes and spaces are rejected.
    COMPILED_RESOURCE_NAME_PATTERN = Pattern.compile("[a-zA-Z_0-9\\.\\-]+"); //Only accept the characters defined
  }

  /**
   * Stores each resource that has to be added to the global resources in the storage service with a unique name and the
   * associated file path. This is needed until the storage is correctly started.
   */
  private final Map<String, URL> resources;

  /**
   * Creates a {@link GlobalStoragePreparationService} instance.
   * Creates an empty {@link #resources} map to collect
   * the resources to be added to the global resources of the storage service.
   */
  public GlobalStoragePreparationService()
  {
    super(SYRAZOStoragePreparationService.IDENTIFIER, EmptyIOLITEAPI.class);

    // Keys are resource names and values are located URLs. The map is filled in initialize, read
    // in start and emptied in clean-up.
    resources = new HashMap<String, URL>();
  }

  /**
   * Creates the service access of this service.
   *
   * @param ignore              not used
   * @return the SYRAZO service access
   */
  @Override
  protected final EmptyIOLITEAPI createServiceAccessHook(final ComponentIdentifier ignore)
  {
    return new EmptyIOLITEAPI();
  }

  /**
   * Implementation of the method to validate the configuration of this service.
   *
   * @param configuration {@inheritDoc}
   * @throws InvalidResourceNameException if any resource name is invalid
   * @throws InvalidPathException if any resource path is invalid
   */
  @Override
  protected final void validateConfiguration(final Map<String, String> configuration)
      throws ConfigurationException
  {
    // Keys and values are later asserted non-null, so a configuration holding null names or paths
    // fails only when assertions are enabled.
    Validate.notNull(configuration, "configuration must not be null");

    for (Map.Entry<String, String> configEntry : configuration.entrySet())
    {
      final String resourceName = configEntry.getKey();
      final String resourcePath = configEntry.getValue();

      //Invalid name
      if (isInvalidResourceName(resourceName))
      {
        throw new InvalidResourceNameException("Invalid resource name: " + resourceName);
      }
      //Invalid path
      if (isInvalidFilePath(resourcePath))
      {
        throw new InvalidPathException(String.format("Path for resource '%s' is invalid: %s",
            resourceName, resourcePath));
      }
    }
  }

  /**
   * Determines whether the given {@code resourceName} is an invalid resource name.
   *
   * A name is invalid if it is not empty and does not only consist of the characters
   * <code>[a-z][A-Z][0-9]._-</code>.
   *
   *
   * @param resourceName the resource name to be validated
   * @return {@code true} only if the {@code resourceName} is not empty and does not consist only of letters, numbers
   *            or any of these characters <code>._-</code>, {@code false} otherwise
   */
  private static boolean isInvalidResourceName(final CharSequence resourceName)
  {
    assert resourceName != null : "resourceName must not be null";

    // The StringUtils.isNotEmpty guard makes the empty string count as valid, even though the
    // pattern itself requires at least one character.
    return StringUtils.isNotEmpty(resourceName) &&
      !COMPILED_RESOURCE_NAME_PATTERN.matcher(resourceName).matches();
  }

  /**
   * Determines whether the given {@code resourcePath} represents a valid file path (i.e. points to an existing resource)
   * and is valid at all.
   *
   * It is valid when there is a resource available that is represented by that file path.
   *
   * @param resourcePath the file resource's path to be validated
   * @return {@code true} only if {@code resourcePath} does not represent a valid file path and resource, {@code false}
   *           otherwise
   * @throws InvalidPathException if the variables in {@code resourcePath} cannot be parsed
   */
  private static boolean isInvalidFilePath(final String resourcePath) throws InvalidPathException
  {
    assert resourcePath != null : "resourcePath must not be null";

    try
    {
      final boolean substitute = StringParser.containsSubstitutableStrings(resourcePath);
      // Validation substitutes with the user home mapping, as initialize does.
      final String path = substitute ?
          StringParser.substituteVariables(resourcePath, StringParserUtils.createURIUserHomeMapping()) :
          resourcePath;

      // Besides a ParseException, a malformed path can make FileLocationUtils throw
      // IllegalArgumentException, which escapes as an unchecked exception.
      return !FileLocationUtils.exists(path);
    }
    catch (final ParseException pEx)
    {
      throw new InvalidPathException(String.format("Unable to parse resourcePath '%s': %s", resourcePath,
          pEx.getMessage()), pEx);
    }
  }

  /**
   * Implementation of the method to initializes this service. The value of a configuration element must be a valid
   * file path.
   *
   * @param configuration {@inheritDoc}
   * @throws InitializeFailedException {@inheritDoc}
   */
  @Override
  protected final void initializeWithValidatedConfiguration(final Map<String, String> configuration)
    throws InitializeFailedException
  {
    Validate.notNull(configuration, "configuration must not be null");

    try
    {
      for (final Map.Entry<String, String> configEntry : configuration.entrySet())
      {
        final String resourceName = configEntry.getKey();
        final String resourcePath = configEntry.getValue();

        // Parse errors are handled per entry, so one bad path only skips that resource. A missing
        // file or malformed URL aborts the whole loop, because those are caught outside it.
        try
        {
          final boolean substitutionNeeded = StringParser.containsSubstitutableStrings(resourcePath);
          final String substitutedResourcePath = substitutionNeeded ? StringParser.substituteVariables(resourcePath,
            StringParserUtils.createURIUserHomeMapping()) : resourcePath;

          //Resource path nicely substituted. Determine resource based on this information.
          resources.put(resourceName, FileLocationUtils.locate(substitutedResourcePath));
        }
        catch (final ParseException pEx)
        {
          //We had problems parsing the resourcePath. Just log it.
          LOGGER.warn("Unable to substitute variables in path '{}' for resource '{}': {}", resourcePath,
              resourceName, pEx.getMessage(), pEx);
        }
      }
    }
    catch (final FileNotFoundException fnfEx)
    {
      throw new InitializeFailedException(fnfEx.getMessage(), fnfEx);
    }
    catch (final MalformedURLException muEx)
    {
      throw new InitializeFailedException(muEx.getMessage(), muEx);
    }
  }

  /**
   * Implementation of the method to start this service. During this method, every configured resource that is not
   * in the global storage yet is copied into it.
   *
   * @param syrazoRuntime  {@inheritDoc}
   * @throws StartFailedException {@inheritDoc}
   */
  @Override
  protected final void startHook(final SYRAZORuntime syrazoRuntime)
    throws StartFailedException
  {
    Validate.notNull(syrazoRuntime, "syrazoRuntime must not be null");
    //Retrieve the storage from the storage access of this module.
    try
    {
      final SYRAZOStorageServiceAccess storageServiceAccess =
        syrazoRuntime.getServiceAccess(SYRAZOStorageServiceAccess.class);

      final SYRAZOStorageServiceAccess.Storage globalStorage = storageServiceAccess.getGlobalStorage();
      for (Map.Entry<String, URL> entry : resources.entrySet())
      {
        final String targetResourceName = entry.getKey();
        final URL sourceURL = entry.getValue();
        try
        {
          // An existing resource is never overwritten. Resources already present keep their
          // contents even if the configured source has changed.
          if (isInStorage(globalStorage, targetResourceName))
          {
            LOGGER.debug("Resource '{}' omitted: already in storage.", targetResourceName);
            continue;
          }
        }
        catch (final SYRAZOStorageServiceException sEx)
        {
          LOGGER.warn("Unable to check whether resource '{}' is already in the global storage: {}",
            targetResourceName, sEx.getMessage(), sEx);
          // If the existence check fails, the resource is skipped rather than written, so a
          // storage error cannot lead to overwriting existing data.
          continue;
        }
        try
        {
          //Resource not in global storage yet. Request to add it to the global storage.
          saveToStorage(globalStorage, sourceURL, targetResourceName);
        }
        catch (final IOException ioEx)
        {
          LOGGER.warn("Unable to store resource '{}' from URL '{}' in global storage: {}",
            targetResourceName, sourceURL, ioEx.getMessage(), ioEx);
        }
      }
    }
    catch (final ServiceAccessNotFoundException snfEx)
    {
      throw new StartFailedException("Unable to retrieve storage service access: " + snfEx.getMessage(), snfEx);
    }
  }

  /**
   * Determines whether the given resource name or path exists in a storage.
   *
   * @param storage the storage to check for
   * @param resourceName the name of the resource to be checked for
   *
   * @return {@code true} if the {@code resourceName} does occur in the {@code storage}
   * @throws SYRAZOStorageServiceException if any error during retrieving the
   *           {@link SYRAZOStorageServiceAccess.IndividualResource} via its name occurs
   */
  private static boolean isInStorage(final SYRAZOStorageServiceAccess.Storage storage, final String resourceName)
    throws SYRAZOStorageServiceException
  {
    assert storage != null : "storage must not be null";
    assert resourceName != null : "resourceName must not be null";

    // A null from getIndividualResource means the name is absent from the storage root. Only the
    // root is searched, not sub-folders.
    return storage.getRoot().getIndividualResource(resourceName) != null;
  }

  /**
   * Adds the new resource, represented by the given URL, to the storage.
   *
   * @param globalStorage the storage to add the resource to
   * @param sourceURL the URL that represents the resource to be added
   * @param targetResourceName the name of the new resource
   * @throws IOException if copying the resource's data fails or a stream cannot be closed
   * @throws SYRAZOStorageServiceException if any error during adding the new resource occurs
   * @throws NullPointerException if any parameter is {@code null}
   */
  private static void saveToStorage(final SYRAZOStorageServiceAccess.Storage globalStorage,
                                    final URL sourceURL,
                                    final String targetResourceName)
    throws IOException
  {
    assert globalStorage != null : "globalStorage must not be null";
    assert sourceURL != null : "sourceURL must not be null";
    assert targetResourceName != null : "targetResourceName must not be null";

    // The resource is created before the copy. If the copy fails, an empty or partial resource may
    // remain and will then be skipped by isInStorage on the next start.
    final SYRAZOStorageServiceAccess.IndividualResource target =
      globalStorage.getOrCreateIndividualResource(targetResourceName, globalStorage.getRoot());
    // The false argument is passed to openOutputStream. Both streams are closed in reverse order
    // even when the copy throws.
    try (final OutputStream outputStream = globalStorage.openOutputStream(target, false);
         final InputStream inputStream = sourceURL.openStream())
    {
      IOUtils.copy(inputStream, outputStream);
    }
    LOGGER.debug("Added new resource '{}' to global storage root.", targetResourceName);
  }

  /**
   * Stops this service.
   *
   * @throws StopFailedException {@inheritDoc}
   */
  @Override
  protected void stopHook()
    throws StopFailedException
  {
    //no implementation
  }

  /**
   * Implementation of the method to clean up this service.
   */
  @Override
  protected final void cleanUpHookHook()
    throws CleanUpFailedException
  {
    // Clearing the map means a later initialize starts from an empty map, so it holds only the
    // resources configured then.
    resources.clear();
  }

}
