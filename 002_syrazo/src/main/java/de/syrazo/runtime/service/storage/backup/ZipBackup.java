/*
 * Builds an in-memory ZIP archive of configuration resources read from the local file system.
 * ZipBackupBuilder collects resource-to-component pairs, and build() passes the builder to the
 * private constructor. For each pair, the constructor reads the file at
 * localStorageRootPath/ServiceIdentifier_<id>/<resource path> and stores it at
 * local/ServiceIdentifier_<id>/<resource path> in the archive. The finished bytes live in zipData,
 * and getData hands out a fresh copy on every call.
 */
package de.syrazo.runtime.service.storage.backup;

import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.ConfigurationBackup;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.annotation.Nonnull;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ZipBackup implements ConfigurationBackup {

  /**
   * Top-level directory that holds every entry in the archive.
   */
  @Nonnull
  private static final String LOCAL_STORAGE_DIR = "local"; //$NON-NLS-1$

  /**
   * Must stay equal to the prefix BackupUtility strips when it parses service directories back
   * into identifiers.
   */
  @Nonnull
  private static final String SERVICE_PATH_PREFIX = "ServiceIdentifier_"; //$NON-NLS-1$

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(ZipBackup.class);

  // ---------------------------------------------------------------------------
  // -------------------------------- ZipBackupBuilder -------------------------
  // ---------------------------------------------------------------------------

  public static final class ZipBackupBuilder {

    /**
     * Keyed by resource, so adding the same resource twice keeps only the last identifier; HashMap
     * iteration decides the order of entries in the ZIP.
     */
    @Nonnull
    private final Map<IndividualResource, ComponentIdentifier> resources = new HashMap<>();

    @Nonnull
    private final String localStorageRootPath;

    /**
     * Root directory that the per-service subdirectories are resolved against when input files are
     * read.
     */
    public ZipBackupBuilder(@Nonnull String localStorageRootPath) {
      this.localStorageRootPath = localStorageRootPath;
    }

    @Nonnull
    public String getLocalStorageRootPath() {
      return localStorageRootPath;
    }

    /**
     * Adds the given {@link IndividualResource} to this {@link ZipBackupBuilder}.
     *
     * @param resource
     *          The {@link IndividualResource} to add. May not be <code>null</code>.
     * @param serviceIdentifier
     *          The {@link ComponentIdentifier} where the {@link IndividualResource} will be stored in the
     *          created ZIP file. May not be <code>null</code>.
     */
    public synchronized void addResource(@Nonnull IndividualResource resource,
        @Nonnull ComponentIdentifier serviceIdentifier) {
      Validate.notNull(resource, "'resource' must not be null");
      Validate.notNull(serviceIdentifier, "'serviceIdentifier' must not be null");
      // Replaces any earlier identifier for an equal resource.
      resources.put(resource, serviceIdentifier);
    }

    /**
     * Creates a new ZIP configuration backup from the current state
     * of this {@link ZipBackupBuilder}.
     *
     * @return the newly created ZIP backup. Never <code>null</code>.
     * @throws IOException
     *           thrown if an I/O error occurs during creation of the ZIP archive.
     */
    public ZipBackup build() throws IOException {
      return new ZipBackup(this);
    }

    @Override
    public String toString() {
      // Reports only the number of collected resources, not their contents.
      return String.format("%s{resources=%s}", getClass().getSimpleName(), //$NON-NLS-1$
          resources.size());
    }
  }

  // ---------------------------------------------------------------------------
  // ------------------------------------ Fields -------------------------------
  // ---------------------------------------------------------------------------

  /**
   * A byte array that holds the binary zip file.
   */
  @Nonnull
  private final byte[] zipData;

  // ---------------------------------------------------------------------------
  // ---------------------------------- Constructors ---------------------------
  // ---------------------------------------------------------------------------

  private ZipBackup(@Nonnull ZipBackupBuilder builder) throws IOException {
    try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
      // Everything is written to memory; nothing is written to disk.
      try (ZipOutputStream zipOutputStream = new ZipOutputStream(byteArrayOutputStream)) {
        // Use the default compression level.
        zipOutputStream.setLevel(Deflater.DEFAULT_COMPRESSION);

        for (Entry<IndividualResource, ComponentIdentifier> resourceEntry : builder.resources
            .entrySet()) {
          final IndividualResource resource = resourceEntry.getKey();

          final ComponentIdentifier serviceIdentifier = resourceEntry.getValue();

          LOGGER.debug("Adding ZIP entry for resource: {}", resource); //$NON-NLS-1$

          // For an identifier whose toString is "X", this gives "ServiceIdentifier_X".
          final String serviceDir = SERVICE_PATH_PREFIX + serviceIdentifier.toString();

          // For resource path "cfg/a.xml" and identifier "X", the entry path is
          // "local/ServiceIdentifier_X/cfg/a.xml".
          final Path pathInZipFile = Paths.get(LOCAL_STORAGE_DIR, serviceDir, resource.getPath()
              .toString());
          // The file is read from the same relative layout under the local storage root, e.g.
          // "<root>/ServiceIdentifier_X/cfg/a.xml".
          final File inputFile = Paths.get(builder.getLocalStorageRootPath(), serviceDir, resource.getPath()
              .toString()).toFile();

          LOGGER.debug("Input file of resource: {}", inputFile.getAbsolutePath()); //$NON-NLS-1$

          // ZIP entry names use '/', so platform separators such as '\' are replaced.
          zipOutputStream.putNextEntry(new ZipEntry(pathInZipFile.toString().replace(File.separatorChar, '/')));

          // A missing or unreadable file throws here and aborts the whole constructor, so no
          // partial backup object is ever created.
          try (InputStream inputStream = new FileInputStream(inputFile)) {

            IOUtils.copy(inputStream, zipOutputStream);
          }
          zipOutputStream.closeEntry();
        }

        // Must close before toByteArray so that the ZIP central directory is flushed into the
        // buffer; the later implicit close by try-with-resources has nothing left to do.
        zipOutputStream.close();

        this.zipData = byteArrayOutputStream.toByteArray();

      } catch (final OutOfMemoryError e) {
        // The whole archive is held in memory, so running out of heap is reported to callers
        // through the declared IOException.
        throw new IOException(e.getMessage(), e);
      }
    }
  }

  @Nonnull
  @Override
  public byte[] getData() {
    // Returns a copy so that callers cannot change the stored archive bytes.
    return Arrays.copyOf(zipData, zipData.length);
  }

  @Override
  public String toString() {
    return String.format("%s{zipDataLength=%s}", getClass().getSimpleName(), //$NON-NLS-1$
        zipData.length);
  }
}
