package de.syrazo.runtime.service.storage;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.Storage;
import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is a generic wrapper around a storage resource,
 * that is able to load an initial value from a file. The
 * initial file loading is guarded by a check, that compares
 * the time of the file's last modification with the time of
 * the previous initial loading of the file.
 *
 * @param <O> Object type of the resource.
 */
@SuppressFBWarnings(
    value = "DM_DEFAULT_ENCODING",
    justification = "Changing to a specific encoding may break SYRAZO installations"
    + " already in the field. If they already have storage resources stored with a different"
    + " default encoding.")
public final class StorageResourceWithInitialFile<O> {

   /**
    * Converter for converting storage resource Strings into more complex
    * objects, and back into a String.
    *
    * @param <O> Object type of the resource.
    */
   public static interface Converter<O> {

      /**
       * Convert a String, read from the storage resource into the
       * more complex object.
       *
       * @param resourceString String to convert into object,
       *                       may be {@code null}, indicating that
       *                       the converter should give an initial
       *                       object.
       * @return Converted value, not {@code null}.
       * @throws IllegalArgumentException Conversion failed and the
       *                                  converter did not deliver
       *                                  an initial value.
       */
      @Nonnull
      O convertFromString(@Nullable String resourceString);

      /**
       * Convert object into the string value, that should be stored
       * in the storage resource.
       *
       * @param resourceObject Object to convert.
       *
       * @return Converted string, not {@code null}.
       *
       * @throws IllegalArgumentException Conversion failed
       */
      @Nonnull
      String convertToString(@Nullable O resourceObject);

   }

   /**
    * A runnable that saves an object to a specific storage resource.
    *
    * @param <O> Object type of the resource.
    */
   private static final class SaveStorageResourceRunnable<O> implements Runnable {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SaveStorageResourceRunnable.class);

    /**
     * The storage resource.
     */
    @Nonnull
    private final StorageResourceWithInitialFile<O> resource;

    /**
     * The value to save.
     */
    @Nonnull
    private final O value;

    /**
     * Constructor.
     *
     * @param resourceToSave The storage resource.
     * @param valueToSave    The value to save.
     */
    SaveStorageResourceRunnable(
       final StorageResourceWithInitialFile<O> resourceToSave,
       final O valueToSave) {
      // Both checks run at construction, so a bad argument fails when the runnable is created
      // rather than later on another thread.
      if (resourceToSave == null) {
        throw new IllegalArgumentException("resourceToSave argument must not be null");
      }
      if (valueToSave == null) {
          throw new IllegalArgumentException("valueToSave argument must not be null");
      }
      resource = resourceToSave;
      value = valueToSave;
    }

    /**
     * {@inheritDoc}
     */
     @Override
     public void run() {
         // Only RuntimeException is caught and logged, so a failed save never escapes run();
         // Errors still propagate.
         try {
             resource.save(value);
             LOGGER.trace("Saved value to storage resource '{}'", resource.resourceName);
         } catch (final RuntimeException e) {
             LOGGER.warn("Failed to save value to storage resource due to error: {}",
                 e.getMessage(), e);
        }
     }
    
   }

   private static final @Nonnull Logger LOG = LoggerFactory.getLogger(StorageResourceWithInitialFile.class);

   /**
    * Name of the resource in the storage system.
    */
   @Nonnull
   private final String resourceName;

   /**
    * Name of the resource in the storage system, where the time of
    * the last initial load of the file is stored.
    */
   @Nonnull
   private final String timestampResourceName;

   /**
    * The storage where the resource can be found, if it exists.
    */
   @Nonnull
   private final Storage storage;

   /**
    * The file that contains the initial value for the resource.
    */
   @Nonnull
   private final File initialFile;

   private @Nonnull final Converter<O> converter;

   /**
    * Once set, every later load or save also tags the resource for backup; nothing clears the
    * flag.
    */
   private boolean markedForBackup = false;

   /**
    * Constructor
    *
    * @param storageToUse              Storage to use
    * @param resourceFile              File to initialize the resource
    * @param nameOfResource            Name of the resource
    * @param nameOfTimestampResource   Name of the resource that a timestamp of the date the file was last loaded is stored.
    * @param resourceConverter         Converter, which is used to convert the
    *                                  resource's string value into the more com
    *                                  plex object that this resource access de
    *                                  legate shall deliver.
    */
   public StorageResourceWithInitialFile(
      final Storage storageToUse,
      final File resourceFile,
      final String nameOfResource,
      final String nameOfTimestampResource,
      final Converter<O> resourceConverter) {
    // The initial file is deliberately not checked: a null file is allowed and means no initial
    // file exists.
    if (storageToUse == null) {
      throw new IllegalArgumentException("storageToUse argument must not be null");
    }
    if (nameOfResource == null) {
        throw new IllegalArgumentException("nameOfResource argument must not be null");
    }
    if (nameOfTimestampResource == null) {
        throw new IllegalArgumentException("nameOfTimestampResource argument must not be null");
    }
    if (resourceConverter == null) {
        throw new IllegalArgumentException("resourceConverter argument must not be null");
    }
    storage = storageToUse;
    initialFile = resourceFile;
    converter = resourceConverter;
    resourceName = nameOfResource;
    timestampResourceName = nameOfTimestampResource;
   }

   /**
    * Marks the resource to have the backup tag,
    * once it is created.
    */
   public void markForBackup() {
      markedForBackup = true;
   }

   /**
    * Checks, if the given file has modification date, that is after the given
    * point in time.
    *
    * @param file File to check.
    * @param time Point in time, to compare the file's last modified time with.
    *
    * @return {@code true}, if file has modification date, that is
    * after the given point in time.
    */
   private static boolean isFileModifiedAfter(
      final File file,
      final long time) {
      // A missing or null file counts as not modified. A stored load time of 0 makes any existing
      // file count as newer.
      return file != null
             && file.exists()
             && file.lastModified() > time;
   }

   /**
    * Read the bytes of the stream as a string, using the default
    * charset to interprete the bytes.
    *
    * @param in Stream whose bytes are to be read.
    *
    * @return Read string.
    *
    * @throws IOException Reading the steam failed due to an I/O error.
    */
   private static String readString(
      final InputStream in) throws IOException {
      // Line terminators are kept as they appear in the stream. Bytes are decoded with the
      // platform default charset.
      final BufferedReader reader = new BufferedReader(new InputStreamReader(in));

      try {
         final StringBuilder dataBuffer = new StringBuilder();
         int ch;
         while ((ch = reader.read()) != -1) {
            dataBuffer.append((char) ch);
         }
         return dataBuffer.toString();
      } finally {
         reader.close();
      }
   }

  /**
   * Creates a runnable, which can be used to save the given value to the
   * represented storage resource.
   *
   * @param valueToSave The value to save.
   *
   * @return The runnable for saving the value.
   */
  @Nonnull public Runnable createSaveRunnable(final O valueToSave) {
    // Captures the value now; a null value throws IllegalArgumentException immediately.
    return new SaveStorageResourceRunnable<>(this, valueToSave);
  }

   /**
    * Load resource content string from storage, it exists, else use initial
    * file, if it is set in the constructor.
    * If the storage resource exists, forming the returned value object, will be
    * guarded by a check, if the file has been modified after the last date this
    * resource was initially loaded, forming the return values object.
    *
    * @return Initial resource content.
    *
    * @throws IllegalStateException Loading the initial content failed.
    */
   @Nonnull public synchronized O load() {
      // The method is synchronized, so concurrent loads on one instance do not interleave file
      // reads and storage writes.
      IndividualResource resource;
      try {
         resource = storage.getRoot().getIndividualResource(resourceName);
      } catch (SYRAZOStorageServiceException e) {
         throw new IllegalStateException(MessageFormat.format("Failed to load resource ''{0}'' from storage",
            resourceName), e);
      }
      // Fallback order when no resource exists: initial file, then converter default. If both
      // fail, the file error is rethrown rather than the converter error.
      if (resource == null) {
         // resource does not exist (yet)
         // -> we should load the initial value from the initial file, if one is set
         try {
            return loadFromInitialFileWithoutResourceFallback();
         } catch (IllegalStateException e) {
            // as a last resort we use the default value from the converter
            try {
                return loadInitialConverterValue();
            } catch (final IllegalStateException e2) {
                LOG.warn("Failed to load initial value from converter due to error: {}",
                   e2.getMessage(), e2);
            }
            throw e;
         }
      }
      // Only reached when the resource exists; the tag is added on every load, not just the first.
      if (markedForBackup) {
         storage.addBackupTag(resource);
      }

      // OK, resource exists -> we still check, if the initial file should be
      // loaded instead, if it has been changed

      long lastFileLoadTime;
      try {
         lastFileLoadTime = getLastFileLoadTime();
      } catch (SYRAZOStorageServiceException e) {
         throw new IllegalStateException(
            MessageFormat.format("Failed to read last initial file load date of resource ''{0}'' "
                                 + "in storage, due to an unexpected storage error: {1}",
            resourceName, e.getMessage()), e);
      }
      // The file takes priority only when it changed after the last recorded load; otherwise the
      // stored value wins. A file with a newer mtime than the timestamp is reloaded and overwrites
      // the stored value.
      if (isFileModifiedAfter(initialFile, lastFileLoadTime)) {
         // load from initial file with resource as fallback, because the initial fi
         // le is supposed to have priority
         return loadFromInitialFileWithResourceFallback(resource);
      }
      return loadFromResourceWithInitialValueFallback(resource);
   }

  /**
   * Saves the given value to the storage resource.
   *
   * @param object The value to save.
   */
   void save(final O object) {
      // Unlike load, save is not synchronized and does not update the timestamp resource, so a
      // later file change still overrides saved values.
      String resourceString;
      try {
         // Conversion happens before any storage access, so a converter failure leaves storage
         // untouched.
         resourceString = converter.convertToString(object);
      } catch (RuntimeException e) {
         throw new IllegalStateException(
            MessageFormat.format("Converter unexpectedly failed to convert initial "
                                 + "object for resource ''{0}'' due to error: {1}",
            resourceName, e.getMessage()), e);
      }
      
      IndividualResource resource;
      try {
         resource = storage.getOrCreateIndividualResource(resourceName, storage.getRoot());
         if (markedForBackup) {
            storage.addBackupTag(resource);
         }
      } catch (SYRAZOStorageServiceException e) {
         throw new IllegalStateException(
            MessageFormat.format("Failed to get/create storage resource ''{0}'', "
                                 + "due to an unexpected storage error: {1}",
            resourceName, e.getMessage()), e);
      }
      try {
         SYRAZOStorageServiceUtility.write(storage, resource, resourceString);
      } catch (SYRAZOStorageServiceException e) {
         throw new IllegalStateException(
            MessageFormat.format("Failed to save initial content of resource ''{0}'' "
                                 + "in storage, due to an unexpected storage error: {1}",
            resourceName, e.getMessage()), e);
      }
   }

   /**
    * Load the date of the last initial file load, that is stored in the storage.
    * If the stored value can not be parsed, an error is logged, but the method
    * returns {@code 0}.
    *
    * @return Date of last load, in milliseconds since January 1, 1970, UTC or {@code 0},
    * if there is no such file, or the file's content is corrupted.
    *
    * @throws SYRAZOStorageServiceException Failed to load last file load date from storage
    * resource, because the resource is not accessible.
    */
   private long getLastFileLoadTime()
      throws SYRAZOStorageServiceException {
      // Returns 0 when no timestamp resource exists or its text cannot be parsed, which makes any
      // existing initial file count as newer and be reloaded.
      final IndividualResource resource =
         storage.getRoot().getIndividualResource(timestampResourceName);
      if (resource == null) {
         return 0l;
      }
      try {
         // The load time is stored in milliseconds, the precision of the file's modification time
         // it is compared with; a date stored before in the default-locale DateFormat (minute
         // precision) is still read. A locale change can make such a date unparseable, which falls
         // back to 0.
         final String loadDate = SYRAZOStorageServiceUtility.read(storage, resource);
         return loadDate.matches("\\d+") ? Long.parseLong(loadDate) : DateFormat.getInstance().parse(loadDate).getTime();
      } catch (final ParseException e) {
         LOG.error("Failed to parse last resource load date from resource {}. Parsing error: {}",
            resource, e.getMessage(), e);
      }
      return 0l;
   }

   /**
    * Load the initial constructor file, if one has been set. The content is stored as
    * resource in the storage. The load date is stored in another resource, which is
    * used to compare the file against, when loading content form the storage resource
    * (known as the file modification check).
    *
    * @return Resource's string content.
    *
    * @throws IllegalStateException The initial file could not be loaded
    */
   private String loadFromInitialFile() {
      // A null file is reported as an IllegalStateException so callers' fallback chains treat it
      // like any other load failure.
      if (initialFile == null) {
         throw new IllegalStateException(MessageFormat.format("Initial file is not set, skipping "
            + "loading of initial content for ''{0}''", resourceName));
      }

      // check, if the file is complete and can be loaded
      if (!initialFile.exists()) {
         throw new IllegalStateException(MessageFormat.format("Initial file ''{0}'' does not exist, "
            + "skipping loading of initial content for ''{1}''",
            initialFile.getAbsolutePath(), resourceName));
      }
      if (!initialFile.canRead()) {
         throw new IllegalStateException(MessageFormat.format("Initial file ''{0}'' is not readable, "
            + "skipping loading of initial content for ''{1}''",
            initialFile.getAbsolutePath(), resourceName));
      }

      // The stream is closed here, and readString closes it too, so the close runs twice. A
      // failure in this close is only logged and does not discard the read content.
      InputStream in = null;
      String string;
      try {
         in = new FileInputStream(initialFile);
         string = readString(in);
      } catch (IOException e) {
         throw new IllegalStateException(
            MessageFormat.format("Failed to read initial file ''{0}'', "
                                 + "due to an I/O error: {1}. "
                                 + "Skipping loading of initial content for ''{2}''",
            initialFile.getAbsolutePath(), e.getMessage(), resourceName), e);
      } finally {
         try {
            if (in != null) {
               in.close();
            }
         } catch (final IOException ex) {
            LOG.warn("Failed to close initial file '{}', due to an I/O error: {}.",
               initialFile.getAbsolutePath(), ex.getMessage(), ex);
         }
      }

      LOG.debug("Successfully loaded initial content for reasource '{}' from file '{}'",
         resourceName, initialFile.getAbsoluteFile());

      // The timestamp is recorded as soon as the file is read, before conversion or storing the
      // content, so a later conversion failure still marks the file as loaded. A timestamp save
      // failure fails the whole file load.
      try {
         saveLastFileLoadDate();
      } catch (SYRAZOStorageServiceException e) {
         throw new IllegalStateException(MessageFormat.format("Failed to save the date of the "
            + "last initial file load due to a storage error: {0}", e.getMessage()), e);
      }
      return string;
   }
   
   /**
    * Load initial resource value object from the initial file
    * set in the constructor without fallback to resource itself.
    *
    * @return Resource's value object, not {@code null}.
    *
    * @throws IllegalStateException Loading value from initial file
    *                               failed.
    */
   @Nonnull
   private synchronized O loadFromInitialFileWithoutResourceFallback() {
    
      // load the file's content
      String initialValueString;
      try {
         initialValueString = loadFromInitialFile();
      } catch (IllegalStateException e) {
         throw new IllegalStateException(MessageFormat.format("Attempt to load initial resource value "
          + "from file ''{0}'' failed, due to error: {1}",
          initialFile, e.getMessage()), e);
      }

      // convert the file's content, if one was loaded successfully
      O object;
      try {
         // Content is converted before it is stored, so unconvertible file content never reaches
         // the storage resource.
         object = converter.convertFromString(initialValueString);
      } catch (RuntimeException e) {
         throw new IllegalStateException(
          MessageFormat.format("Converter unexpectedly failed to convert content of initial value from file "
           + "''{0}'' due to an error: {1}", initialFile, e.getMessage()), e);
      }

      // try to save the file's content to the storage resource
      try {
         // A storage failure here is only logged; the converted value is still returned, but the
         // timestamp was already written.
         saveResourceStringInStorage(initialValueString);
      } catch (final RuntimeException e) {
         LOG.warn("Failed to save initial resource value string in storage "
          + "due to an error: {}. This problem will be ignored",
          e.getMessage(), e);
      }
      
      return object;
   }

   /**
    * Load initial resource value object from the initial file
    * set in the constructor with fallback to given resource, if the
    * file can not be loaded.
    *
    * @return Initial resource content.
    *
    * @throws IllegalStateException Loading the initial content failed.
    */
   private synchronized O loadFromInitialFileWithResourceFallback(final IndividualResource resource) {
      // Fallback order: initial file, then stored resource, then converter default. If all three
      // fail, the error from the resource read is thrown.
      if (resource == null) {
         throw new IllegalArgumentException("'resource' argument must not be null");
      }
      try {
         return loadFromInitialFileWithoutResourceFallback();
      } catch (IllegalStateException e) {
        // file could not be loaded

        LOG.warn("Failed to load value from initial file due to error: {}. Attempting to load value from storage resource.",
            e.getMessage(), e);
        
        // try to load the resource's value in the storage
        try {
            // Reads the previously stored value, which the failed file load did not overwrite.
            return loadFromResourceWithoutInitialValueFallback(resource);
        } catch (IllegalStateException e1) {
          // both loading from file and loading from resource failed. Loading from converter as a last resort
          try {
            return loadInitialConverterValue();
          } catch (final IllegalStateException e2) {   
            LOG.warn("Failed to load initial value from converter due to error: {}", e2.getMessage(), e2);
          }
          
          // Loading from the resource failed as well
          throw new IllegalStateException(
           MessageFormat.format("Failed to load resource. Attempt to load value from storage resource "
            + "failed, due to error: {0}. Loading initial value from file ''{1}'' failed as well.",
            e1.getMessage(), initialFile), e1);
        }
      }
   }

   /**
    * Load resource value object from the storage: when failing to load the
    * resource value from the storage, the initial file set in the constructor
    * is loaded instead.
    *
    * @param resource Resource to load value object from, if possible.
    *
    * @return Loaded resource value object, not {@code null}.
    *
    * @throws IllegalStateException Loading resource value object from storage
    *                               failed. Loading value object from initial
    *                               file as fallback is attempted.
    */
   private synchronized O loadFromResourceWithInitialValueFallback(final IndividualResource resource) {
      // Fallback order: stored resource, then initial file, then converter default. If all three
      // fail, the error from the initial file is thrown.
      if (resource == null) {
         throw new IllegalArgumentException("'resource' argument must not be null");
      }
      try {
         return loadFromResourceWithoutInitialValueFallback(resource);
      } catch (final IllegalStateException e) {
         // resource could not be loaded -> attempt to load from initial file

         LOG.warn("Failed to load value from storage resource due to error: {}. Attempting to load initial value from file.",
            e.getMessage(), e);
         try {
            // A successful file load here also overwrites the stored resource and timestamp.
            return loadFromInitialFileWithoutResourceFallback();
         } catch (final IllegalStateException e1) {
            try {
                return loadInitialConverterValue();
            } catch (final IllegalStateException e2) {   
                LOG.warn("Failed to load initial value from converter due to error: {}",
                    e2.getMessage(), e2);
            }
            
            throw new IllegalStateException(
               MessageFormat.format("Failed to load resource. Attempt to load value initial value "
                  + "from file failed, due to error: {0}. Loading value from storage resource "
                  + "failed as well.", e1.getMessage()), e1);
         }
      }
   }

   /**
    * Load resource object from the given resource.
    *
    * @param resource Resource to load value object from, if possible.
    *
    * @return Resource value, not {@code null}.
    *
    * @throws IllegalStateException Failed to read resource's content string,
    *                               because it could not be accessed.
    */
   @Nonnull
   private synchronized O loadFromResourceWithoutInitialValueFallback(
    @Nonnull final IndividualResource resource) {
    // Throws NullPointerException, unlike the IllegalArgumentException used by the sibling checks.
    Validate.notNull(resource, "'resource' must not be null");

    String resourceContent;
      try {
         resourceContent = SYRAZOStorageServiceUtility.read(storage, resource);
      } catch (final SYRAZOStorageServiceException e) {
         throw new IllegalStateException(
            MessageFormat.format("Failed to load content of resource ''{0}'' from storage, "
             + "due to an unexpected storage error: {1}", resourceName, e.getMessage()), e);
      }
      try {
         // Any RuntimeException from the converter is wrapped as IllegalStateException so callers
         // can move on to the next fallback.
         return converter.convertFromString(resourceContent);
      } catch (RuntimeException e) {
        throw new IllegalStateException(
          MessageFormat.format("Converter unexpectedly failed to convert content of resource ''{0}'' "
           + "from storage, due to an unexpected storage error: {1}",
           resourceName, e.getMessage()), e);
      }
   }

   /**
    * Load resource value object: when failing to load the resource value
    * from the storage or the initial file, the converter is used to created
    * the initail resource value instead.
    *
    * @return Resource value, not {@code null}.
    *
    * @throws IllegalStateException No initial value from the converter.
    */
  private synchronized O loadInitialConverterValue() {
    // Converter contract: convertFromString(null) yields a default value, or throws
    // IllegalArgumentException if there is none. Other runtime exceptions are not caught here.
    O object;
    try {
      // let converter deliver initial value
      object = converter.convertFromString(null);
    } catch (final IllegalArgumentException e) {
       throw new IllegalStateException("Converter does not deliver an initial value");
    }
    // A null default is rejected even though the converter contract promises non-null.
    if (object == null) {
       throw new IllegalStateException("Converter returned null");
    }

    // Storing the default is best effort; a failure to convert or to save is logged and the object
    // is still returned. No timestamp is written.
    try {
      // convert this value from object to the string expect to be held in the re
      // source
      final String initialValueString = converter.convertToString(object);

      // try to save the initial value also the storage
      try {
        saveResourceStringInStorage(initialValueString);
      } catch (final RuntimeException e) {
        LOG.warn("Failed to save initial resource value string in storage "
            + "due to an error: {}. This problem will be ignored",
            e.getMessage(), e);
      }
    } catch(final IllegalArgumentException e) {
      LOG.warn("Converter failed to create a string from its own initial value '{}' "
          + "due to error: {}. This problem will be ignored",
          object, e.getMessage(), e);
    }
    return object;
   }
   
   /**
    * Save the current date in the resource, whose name is given in {@link #timestampResourceName}.
    *
    * @throws SYRAZOStorageServiceException Resource could not be accessed.
    */
   private void saveLastFileLoadDate() throws SYRAZOStorageServiceException {
      // Stores the current time in milliseconds, as getLastFileLoadTime reads it; a date format
      // of minute precision made a file changed earlier in the minute of its load look newer.
      final IndividualResource timestampResource =
         storage.getOrCreateIndividualResource(timestampResourceName, storage.getRoot());
      SYRAZOStorageServiceUtility.write(storage, timestampResource, Long.toString(new Date().getTime()));
   }

   /**
    * Store the given string in the resource, whose name is given in {@link #resourceName}.
    *
    * @param resourceString The string to store in the resource.
    * 
    * @throws IllegalStateException Storing string failed
    */
   private synchronized void saveResourceStringInStorage(@Nonnull final String resourceString) {
     // Throws NullPointerException for null, not IllegalArgumentException.
     Validate.notNull(resourceString, "'resourceString' must not be null");

      IndividualResource resource;
      try {
         // Creates the resource if it is missing, so this also runs on the path where load found
         // no resource.
         resource = storage.getOrCreateIndividualResource(resourceName, storage.getRoot());
         if (markedForBackup) {
            storage.addBackupTag(resource);
         }
      } catch (final SYRAZOStorageServiceException e) {
         throw new IllegalStateException(
            MessageFormat.format("Failed to get/create storage resource ''{0}'', "
                                 + "due to an unexpected storage error: {1}",
            resourceName, e.getMessage()), e);
      }
      try {
         SYRAZOStorageServiceUtility.write(storage, resource, resourceString);
      } catch (final SYRAZOStorageServiceException e) {
         throw new IllegalStateException(
            MessageFormat.format("Failed to save content of resource ''{0}'' in storage, "
             + "due to an unexpected storage error: {1}", resourceName, e.getMessage()), e);
      }
   }
  
}
