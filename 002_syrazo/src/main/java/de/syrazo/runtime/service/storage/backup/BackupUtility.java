/*
 * Helpers for restoring a ZIP backup into storage: they turn a "ServiceIdentifier_" directory name
 * back into a ServiceIdentifier, create the chain of nested containers for a relative path, and
 * stream one ZIP entry's bytes into a storage resource. A caller would typically resolve the
 * service from an entry's directory, get or create the target resource from the rest of the path,
 * then copy the entry into it.
 */
package de.syrazo.runtime.service.storage.backup;

import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.ResourceContainer;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.Storage;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.annotation.Nonnull;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.Validate;

public final class BackupUtility {

  /**
   * Evaluates to "ServiceIdentifier_", the same text ZipBackup puts before each service directory
   * name inside an archive.
   */
  @Nonnull
  private static String SERVICE_IDENTIFIER_PREFIX = ServiceIdentifier.class.getSimpleName() + '_';

  /**
   * Parses a string of the form "ServiceIdentifier_<class name>", for example
   * "ServiceIdentifier_a.b.MyService" gives the class name "a.b.MyService", which must load and
   * implement SYRAZORuntimeService.
   */
  @Nonnull
  public static ServiceIdentifier createServiceIdentifier(@Nonnull String serviceIdentifierString)
      throws ClassNotFoundException {
    Validate.notNull(serviceIdentifierString, "serviceIdentifierString must be not null");
    if (!serviceIdentifierString.startsWith(SERVICE_IDENTIFIER_PREFIX)) {
      throw new IllegalArgumentException(String.format("'%s' doesn't start with the prefix '%s'", serviceIdentifierString,
          SERVICE_IDENTIFIER_PREFIX));
    }
    // The class name is everything after the prefix, e.g. "ServiceIdentifier_a.b.MyService" minus
    // the 18-character prefix gives "a.b.MyService"; the bare prefix yields an empty name and is
    // rejected below.
    final String serviceClassName = serviceIdentifierString.substring(SERVICE_IDENTIFIER_PREFIX.length());
    if (serviceClassName.isEmpty()) {
      throw new IllegalArgumentException(String.format("'%s' doesn't contain a service class name", serviceIdentifierString));
    }
    // Loads through this class's own class loader; if the class is not found,
    // ClassNotFoundException reaches the caller unchanged.
    final Class<?> clazz = BackupUtility.class.getClassLoader().loadClass(serviceClassName);
    // A class that loads but does not implement SYRAZORuntimeService is refused before any
    // identifier is created.
    if (!SYRAZORuntimeService.class.isAssignableFrom(clazz)) {
      throw new IllegalArgumentException(String.format("'%s' is not an SYRAZO service class", serviceClassName));
    }
    // The raw cast is needed because clazz is only known as Class<?> even after the
    // isAssignableFrom check.
    return ServiceIdentifier.create((Class) clazz);
  }

  /**
   * Walks the parent path one name at a time, each level getting or creating a container inside
   * the previous one. For "a/b/c.xml" it makes "a" under the root, then "b" under "a", then
   * resource "c.xml" in "b". A path with no parent puts the resource directly under the root.
   */
  public static IndividualResource getOrCreateResourceWithParentContainers(@Nonnull Storage storage,
      @Nonnull Path path) throws SYRAZOStorageServiceException {
    Validate.notNull(storage, "storage must be not null");
    Validate.notNull(path, "path must be not null");
    ResourceContainer parentResourceContainer = storage.getRoot();
    final Path parent = path.getParent();
    if (parent != null) {
      for (int i = 0; i < parent.getNameCount(); i++) {
        final Path directoryPath = parent.getName(i);
        parentResourceContainer = storage.getOrCreateResourceContainer(directoryPath.toString(), parentResourceContainer);
      }
    }
    return storage.getOrCreateIndividualResource(path.getFileName().toString(), parentResourceContainer);
  }

  public static void copyFromZipIntoStorage(@Nonnull ZipFile zipFile, @Nonnull ZipEntry zipEntry, @Nonnull Storage storage,
      @Nonnull IndividualResource resource) throws IOException {
    Validate.notNull(zipFile, "zipFile must be not null");
    Validate.notNull(zipEntry, "zipEntry must be not null");
    Validate.notNull(storage, "storage must be not null");
    Validate.notNull(resource, "resource must be not null");
    // The entry stream is closed by try-with-resources whether or not the copy succeeds.
    try (InputStream in = zipFile.getInputStream(zipEntry)) {
      OutputStream out = null;
      try {
        Validate.notNull(in, "in should be never null"); //$NON-NLS-1$
        out = storage.openOutputStream(resource);
        IOUtils.copy(in, out);
        // Closing explicitly lets a failure on close surface as IOException; setting out to null
        // afterwards keeps the finally block from closing it a second time.
        out.close();
        out = null;
      } finally {
        // Closing quietly only happens when the copy or close failed; that failure still
        // propagates as IOException.
        IOUtils.closeQuietly(out);
      }
    }
  }

  private BackupUtility() {

  }

}
