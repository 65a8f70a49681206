package de.syrazo.runtime.service.storage.database.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.BiPredicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for finding and generating database files on disk. <br />
 * The {@link BiPredicate} used for identifying backups can be specified by using the {@link
 * DatabaseFileLocatorBuilder}.
 */
public final class DatabaseFileLocator {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(DatabaseFileLocator.class);

  @Nonnull
  private final BiPredicate<Path, BasicFileAttributes> fileFilter;
  @Nonnull
  private final String fileSuffix;
  @Nonnull
  private final String filePattern;
  @Nonnull
  private final DatabaseFileFactory fileFactory;
  @Nonnull
  private final Path baseDirectory;

  private
  DatabaseFileLocator(@Nonnull final DatabaseFileLocatorBuilder builder) {
    this.filePattern = builder.databaseFileNamePattern;
    this.fileSuffix = builder.databaseFileNameSuffix;
    this.fileFactory = builder.databaseFileFactory;
    this.baseDirectory = builder.basePath;
    // Captures the builder's suffix when the locator is built; later changes to the builder do not
    // affect this locator.
    this.fileFilter =
        (path, attributes) -> {
          // Directories are skipped even if their name ends with the suffix, since the factory's
          // default implementation rejects directories.
          return !attributes.isDirectory()
              && path.toFile().getName().endsWith(builder.databaseFileNameSuffix);
        };
  }

  /**
   * Identifies all database files in the given {@link DatabaseFileLocatorBuilder#basePath} and
   * returns the collected instances.
   */
  @Nonnull
  public List<DatabaseFile> find() {
    // Check parameters
    if (!Files.isDirectory(baseDirectory)) {
      final String errorMessage =
          String.format(
              "Unable to retrieve database files in path '%s': The path has to "
                  + "point to a directory.",
              baseDirectory);
      throw new IllegalArgumentException(errorMessage);
    }

    if (!Files.isReadable(baseDirectory)) {
      final String errorMessage =
          String.format(
              "Unable to retrieve database files in path '%s': The directory " + "is not readable.",
              baseDirectory);
      throw new IllegalArgumentException(errorMessage);
    }

    // Scan the given path
    try (final Stream<Path> stream = Files.find(baseDirectory, 1, fileFilter)) {
      return stream.map(fileFactory::create).collect(Collectors.toList());
    } catch (final IOException e) {
      // An unreadable or vanishing directory during the scan yields an empty list rather than an
      // exception; the checks above only cover the state before the scan.
      LOGGER.warn("Unable to retrieve database files in path '{}': {}", baseDirectory,
          e.getMessage());
      return Collections.emptyList();
    }
  }

  /**
   * Creates a new {@link DatabaseFile} based on the {@link DatabaseFileLocatorBuilder#basePath}
   * used to instantiate the locator. <br />
   * The new file is guaranteed to not exist on the file system at the time of creation.
   */
  @Nonnull
  public DatabaseFile createNewFile() throws IOException {
    // Check parameters
    if (!Files.isDirectory(baseDirectory)) {
      final String errorMessage = String.format(
          "Unable to create new database file in path '%s': The path has to point to a directory.",
          baseDirectory);
      throw new IllegalArgumentException(errorMessage);
    }

    if (!Files.isWritable(baseDirectory)) {
      final String errorMessage = String.format(
          "Unable to create a new database file in path '%s': The directory is not writable.",
          baseDirectory);
      throw new IllegalArgumentException(errorMessage);
    }

    // Generate a new file name
    Path notExistingFile;
    // Retries until a random name is free; with random UUIDs a second round is practically never
    // needed.
    do {
      notExistingFile = baseDirectory.resolve(String.format(filePattern, UUID.randomUUID()));
    } while (Files.exists(notExistingFile));

    // Actually create the file and return the new instance
    Files.createFile(notExistingFile);
    return fileFactory.create(notExistingFile);
  }

  /**
   * Creates a new {@link DatabaseFile} based on the given {@code databaseName} and the {@link
   * DatabaseFileLocatorBuilder#basePath} of this locator.
   */
  @Nonnull
  public DatabaseFile find(@Nonnull final String databaseName) {
    Objects.requireNonNull(databaseName, "'databaseName' must not be null");

    // A name that already carries the suffix is used as is, so "data.mv.db" and "data" resolve to
    // the same file instead of "data.mv.db.mv.db".
    final String actualName =
        databaseName.endsWith(fileSuffix) ? databaseName : String.format(filePattern, databaseName);
    // The file is not created here; the returned instance may point to a path that does not exist
    // yet.
    return fileFactory.create(baseDirectory.resolve(actualName));
  }

  @Override
  public String toString() {
    return String
        .format("%s{fileFilter=%s, filePattern=%s, fileFactory=%s}", this.getClass().getSimpleName(),
            fileFilter, filePattern, fileFactory);
  }


  /**
   * Builder class for the {@link DatabaseFileLocator}.
   */
  public static final class DatabaseFileLocatorBuilder {

    @Nonnull
    private static final String DEFAULT_DATABASE_FILE_SUFFIX = ".db";
    @Nonnull
    private static final String DEFAULT_DATABASE_FILE_NAME_PATTERN = "%s";

    @Nonnull
    private final Path basePath;
    @Nonnull
    private String databaseFileNameSuffix = DEFAULT_DATABASE_FILE_SUFFIX;
    /**
     * The pattern is "%s" followed by the suffix, so formatting it with a name appends the suffix,
     * e.g. "abc" gives "abc.db".
     */
    @Nonnull
    private String databaseFileNamePattern = DEFAULT_DATABASE_FILE_NAME_PATTERN
        + DEFAULT_DATABASE_FILE_SUFFIX;
    @Nonnull
    private DatabaseFileFactory databaseFileFactory = NioDatabaseFile::new;

    public
    DatabaseFileLocatorBuilder(@Nonnull final Path path) {
      this.basePath = Objects.requireNonNull(path, "'path' must not be null");
    }


    /**
     * Sets the factory to be used to create instances of the implementation specific {@link
     * DatabaseFile}. <br />
     * Defaults to the built-in {@link NioDatabaseFile} implementation.
     */
    @Nonnull
    public
    DatabaseFileLocatorBuilder setDatabaseFileFactory(@Nonnull final DatabaseFileFactory factory) {
      this.databaseFileFactory = factory;
      return this;
    }

    /**
     * Sets the name suffix for relevant database files. Defaults to {@code .db}. <br />
     * Only files with this suffix will be considered database files and be used by the locator.
     */
    @Nonnull
    public
    DatabaseFileLocatorBuilder setFileSuffix(@Nonnull final String suffix) {
      this.databaseFileNameSuffix = Objects.requireNonNull(suffix, "'suffix' must not be null");
      // Pattern and suffix are kept in step here; setting one without the other would make
      // find(String) and the scan filter disagree.
      this.databaseFileNamePattern = DEFAULT_DATABASE_FILE_NAME_PATTERN + suffix;
      return this;
    }

    /**
     * Builds the locator using the configuration supplied to this builder.
     */
    @Nonnull
    public
    DatabaseFileLocator build() {
      return new DatabaseFileLocator(this);
    }
  }

}
