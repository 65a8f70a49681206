/*
 * Runs FileStorageService with its root path in a JUnit temporary directory, each time through a
 * fresh ServiceRunner. Closing one runner and starting another on the same directory acts as a
 * restart, after which the tests check through a component's storage access what survived. The
 * same approach covers time series in the database file, resources seeded from a file, delayed
 * commits, name checks and GlobalStoragePreparationService. One test starts this class's main in a
 * child JVM with the SQLite feature on, then opens the backup that process left behind.
 */
package de.syrazo.runtime.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.service.storage.ResourceNameInvalidException;
import de.syrazo.runtime.service.storage.ResourceNotModifiableException;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.Storage;
import de.syrazo.runtime.service.storage.StorageResourceWithInitialFile;
import de.syrazo.runtime.service.storage.database.file.NioDatabaseFile;
import de.syrazo.runtime.service.storage.database.sqlite.SqliteDatabase;
import de.syrazo.runtime.service.storage.file.FileStorageService;
import de.syrazo.runtime.service.storagepreparation.impl.GlobalStoragePreparationService;
import de.syrazo.runtime.service.storagepreparation.impl.InvalidPathException;
import de.syrazo.runtime.service.storagepreparation.impl.InvalidResourceNameException;
import de.syrazo.utilities.time.series.DatabaseTimeSeriesStorage;
import de.syrazo.utilities.time.series.TimeSeries;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The storage service keeps the values and files of each component under the data directory and reads them back
 * after a restart; the storage preparation service fills the global storage from the files its configuration names.
 */
class StorageServicesTest {

    /**
     * Two component identities; the first test checks that their local storages are kept apart.
     */
    private static final AppInstanceIdentifier COMPONENT = AppInstanceIdentifier.create("alice_counter");
    private static final AppInstanceIdentifier OTHER_COMPONENT = AppInstanceIdentifier.create("bob_counter");

    /**
     * A fresh directory per test, shared by every runner in that test, which is what lets a
     * restart find the earlier data.
     */
    @TempDir
    Path dataDirectory;

    /**
     * Reads the whole resource as UTF-8; try-with-resources closes the stream even when reading
     * fails.
     */
    private static String read(final Storage storage, final IndividualResource resource) throws Exception {
        try (InputStream inputStream = storage.openInputStream(resource)) {
            return new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Writes the text as UTF-8; try-with-resources closes the stream before the caller goes on.
     */
    private static void write(final Storage storage, final IndividualResource resource, final String text) throws Exception {
        try (OutputStream outputStream = storage.openOutputStream(resource)) {
            outputStream.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Each call builds a new runner on the same data directory. Callers close it, so a later call
     * acts as a restart.
     */
    private ServiceRunner startStorage() throws Exception {
        final ServiceRunner runner = new ServiceRunner();
        runner.start(new FileStorageService(), Map.of(FileStorageService.CONFIGURATION_KEY_ROOT_PATH, this.dataDirectory.toString()));
        return runner;
    }

    @Test
    void valuesAndFilesOfAComponentAreReadBackAfterARestart() throws Exception {
        // The first run writes a value at the root and a file inside a nested container.
        try (ServiceRunner runner = this.startStorage()) {
            final Storage local = runner.access(SYRAZOStorageServiceAccess.class, COMPONENT).getLocalStorage();
            write(local, local.getOrCreateIndividualResource("counter", local.getRoot()), "42");
            final IndividualResource picture = local.getOrCreateIndividualResource("picture.png",
                    local.getOrCreateResourceContainer("pictures", local.getRoot()));
            write(local, picture, "PNG");
        }

        // The second run, on the same directory, reads both back by walking containers from the
        // root.
        try (ServiceRunner runner = this.startStorage()) {
            final Storage local = runner.access(SYRAZOStorageServiceAccess.class, COMPONENT).getLocalStorage();
            assertEquals("42", read(local, local.getRoot().getIndividualResource("counter")));
            assertEquals("PNG", read(local, local.getRoot().getContainer("pictures").getIndividualResource("picture.png")));

            final Storage otherLocal = runner.access(SYRAZOStorageServiceAccess.class, OTHER_COMPONENT).getLocalStorage();
            assertNull(otherLocal.getRoot().getIndividualResource("counter"), "a component sees only its own local storage");
        }
        // The service lays out separate local and global subdirectories under its root.
        assertTrue(Files.isDirectory(this.dataDirectory.resolve("local")));
        assertTrue(Files.isDirectory(this.dataDirectory.resolve("global")));
    }

    @Test
    void theTimeSeriesAreRestoredFromTheBackupOfTheStopWhenTheH2DatabaseIsCorrupt() throws Exception {
        try (ServiceRunner runner = this.startStorage()) {
            // Stores one value at time 1000; closing the runner is the stop whose backup the next
            // run falls back on.
            runner.access(SYRAZOStorageServiceAccess.class, COMPONENT).getTimeSeriesStorage().getOrCreateDoubleSeries("temperature").add(1000L, 20.5);
        }
        // Overwrites the database file with 20480 bytes of repeated text (five characters times
        // 4096), so it can no longer be opened as a database.
        Files.writeString(this.dataDirectory.resolve("database.mv.db"), "noise".repeat(4096));

        try (ServiceRunner runner = this.startStorage()) {
            // The value must still be found at 1000, which it can only be if the store was rebuilt
            // from the backup.
            assertEquals(20.5, runner.access(SYRAZOStorageServiceAccess.class, COMPONENT).getTimeSeriesStorage()
                    .getOrCreateDoubleSeries("temperature").getValueAt(1000L).orElseThrow());
        }
    }

    @Test
    void aValueSavedOverTheInitialFileIsReadBackWhenTheFileChangedInTheMinuteOfItsLoad() throws Exception {
        // Waits until the clock is between 1 and 50 seconds into a minute, so the file's backdated
        // time, its load and the save all fall in the same minute. For example, at 12.3 s the loop
        // exits at once, while at 55 s it sleeps about 6 s.
        while (System.currentTimeMillis() % 60_000 < 1_000 || System.currentTimeMillis() % 60_000 > 50_000) {
            Thread.sleep(100);
        }
        final Path file = Files.writeString(this.dataDirectory.resolve("initial.txt"), "from the file");
        // Backdates the file by half a second; the wait above keeps that inside the current
        // minute.
        Files.setLastModifiedTime(file, FileTime.fromMillis(System.currentTimeMillis() - 500));
        // An identity converter, so a stored string equals the file text.
        final StorageResourceWithInitialFile.Converter<String> text = new StorageResourceWithInitialFile.Converter<>() {
            public String convertFromString(final String resourceString) { return resourceString; }
            public String convertToString(final String resourceObject) { return resourceObject; }
        };
        try (ServiceRunner runner = this.startStorage()) {
            final StorageResourceWithInitialFile<String> resource = new StorageResourceWithInitialFile<>(
                    runner.access(SYRAZOStorageServiceAccess.class, COMPONENT).getLocalStorage(), file.toFile(), "greeting", "greetingLoadDate", text);
            // The first load yields the file's text.
            assertEquals("from the file", resource.load());
            // The save runnable is run directly, so the value is stored before the next load.
            resource.createSaveRunnable("saved").run();
            assertEquals("saved", resource.load(), "the file, unchanged since its load, must not replace the saved value");
        }
    }

    @Test
    void aValueStoredWithinAMinuteOfTheLastCommitIsCommittedWhenThatMinuteEnds() throws Exception {
        try (ServiceRunner runner = this.startStorage()) {
            final TimeSeries.DoubleTimeSeries series = runner.access(SYRAZOStorageServiceAccess.class, COMPONENT).getTimeSeriesStorage()
                    .getOrCreateDoubleSeries("humidity");
            series.add(1000L, 40.0);
            series.add(2000L, 41.0);
            // a connection of its own reads only the committed rows
            try (Connection connection = DriverManager.getConnection("jdbc:h2:retry:" + this.dataDirectory.toAbsolutePath()
                    + "/database;WRITE_DELAY=60000;MV_STORE=TRUE;DB_CLOSE_ON_EXIT=FALSE", "syrazo", "insecure");
                    Statement statement = connection.createStatement()) {
                // Polls once a second for up to 75 s and stops early once both rows are visible;
                // 75 s leaves room beyond the 60000 ms WRITE_DELAY in the URL.
                int rows = 0;
                for (int second = 0; second < 75 && rows < 2; second++) {
                    Thread.sleep(1000);
                    // The table is named after the series, and it is quoted because H2 upper-cases
                    // unquoted identifiers.
                    try (ResultSet count = statement.executeQuery("SELECT COUNT(*) FROM \"humidity\"")) {
                        count.next();
                        rows = count.getInt(1);
                    }
                }
                assertEquals(2, rows, "no later write follows, yet both values are committed");
            }
        }
    }

    /**
     * Run in a JVM of its own with the feature SQLITE on: stores two values through the storage service in the given
     * directory; the first is committed at once, the second, a moment later, stays in the open transaction.
     */
    public static void main(final String[] arguments) throws Exception {
        // An instance is built only to reuse startStorage, with the data directory taken from the
        // first program argument in place of the field JUnit would inject.
        final StorageServicesTest test = new StorageServicesTest();
        test.dataDirectory = Path.of(arguments[0]);
        try (ServiceRunner runner = test.startStorage()) {
            final TimeSeries.DoubleTimeSeries series = runner.access(SYRAZOStorageServiceAccess.class, COMPONENT).getTimeSeriesStorage()
                    .getOrCreateDoubleSeries("temperature");
            series.add(1000L, 20.5);
            series.add(2000L, 21.0);
        }
    }

    @Test
    void withSQLiteTheBackupOfTheStopHoldsTheStoredValues() throws Exception {
        // Writes a feature file that turns SQLITE on and passes its path to the child through the
        // syrazo.features system property.
        final Path features = Files.writeString(this.dataDirectory.resolve("features.properties"), "SQLITE = true\n");
        final Path log = this.dataDirectory.resolve("out.log");
        // Starts this class's main in a new JVM, using the same java binary and class path. Output
        // and errors both go to out.log, which becomes the failure message.
        final Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Dsyrazo.features=" + features,
                "-cp", System.getProperty("java.class.path"), StorageServicesTest.class.getName(), this.dataDirectory.toString())
                .redirectErrorStream(true).redirectOutput(log.toFile()).start();
        // Waits at most 60 s; destroyForcibly then ends a child that is still running.
        final boolean ended = process.waitFor(60, TimeUnit.SECONDS);
        process.destroyForcibly();
        // Passes only if the child ended within the timeout with exit code 0.
        assertTrue(ended && process.exitValue() == 0, Files.readString(log));

        try (Stream<Path> files = Files.list(this.dataDirectory)) {
            // Takes the first .sq3.db file other than the live database.sq3.db as the backup;
            // orElseThrow fails the test when none was written.
            final Path backup = files.filter(file -> file.toString().endsWith(".sq3.db") && !file.endsWith("database.sq3.db")).findFirst().orElseThrow();
            final SqliteDatabase database = new SqliteDatabase(new NioDatabaseFile(backup));
            try {
                // Reading 21.0 at 2000 shows that the backup also holds the value still in the
                // open transaction at the stop.
                assertEquals(21.0, new DatabaseTimeSeriesStorage(database).getOrCreateDoubleSeries("temperature").getValueAt(2000L).orElseThrow());
            } finally {
                // Disconnects even when the assertion above fails.
                database.disconnect();
            }
        }
    }

    @Test
    void aResourceNameWithAPathSeparatorIsRefused() throws Exception {
        try (ServiceRunner runner = this.startStorage()) {
            final Storage local = runner.access(SYRAZOStorageServiceAccess.class, COMPONENT).getLocalStorage();
            // A name containing ../ is refused with ResourceNameInvalidException.
            assertThrows(ResourceNameInvalidException.class, () -> local.createIndividualResource("../escape", local.getRoot()));
        }
    }

    @Test
    void storagePreparationCopiesTheConfiguredFilesIntoTheGlobalStorageOnce() throws Exception {
        // The seed file lives in the data directory, and its URI is the configured source of the
        // resource box_id.
        final Path boxID = Files.writeString(this.dataDirectory.resolve("seed-box-id"), "box-4711");
        final Map<String, String> preparation = Map.of("box_id", boxID.toUri().toString());
        try (ServiceRunner runner = this.startStorage()) {
            // Started on the same runner after storage, so it can write into the global storage.
            runner.start(new GlobalStoragePreparationService(), preparation);
            final Storage global = runner.access(SYRAZOStorageServiceAccess.class, COMPONENT).getGlobalStorage();
            final IndividualResource copy = global.getRoot().getIndividualResource("box_id");
            assertEquals("box-4711", read(global, copy));
            assertThrows(ResourceNotModifiableException.class, () -> global.openOutputStream(copy), "only its creator may change a global resource");
        }
        // After the seed file changes and the services restart, the prepared copy must keep its
        // first content.
        Files.writeString(boxID, "box-0000");
        try (ServiceRunner runner = this.startStorage()) {
            runner.start(new GlobalStoragePreparationService(), preparation);
            final Storage global = runner.access(SYRAZOStorageServiceAccess.class, COMPONENT).getGlobalStorage();
            assertEquals("box-4711", read(global, global.getRoot().getIndividualResource("box_id")), "a prepared resource is not overwritten");
        }
    }

    @Test
    void storagePreparationTakesAPlainPathWithASpace() throws Exception {
        // A file name with spaces, given as a plain path rather than a URI, is accepted as well.
        final Path boxID = Files.writeString(this.dataDirectory.resolve("seed box id"), "box-4711");
        try (ServiceRunner runner = this.startStorage()) {
            runner.start(new GlobalStoragePreparationService(), Map.of("box_id", boxID.toString()));
            final Storage global = runner.access(SYRAZOStorageServiceAccess.class, COMPONENT).getGlobalStorage();
            assertEquals("box-4711", read(global, global.getRoot().getIndividualResource("box_id")));
        }
    }

    @Test
    void storagePreparationRefusesAnInvalidNameOrAMissingFile() {
        // setConfiguration is called without starting the service, so both refusals happen at
        // configuration time. A name with ../ throws InvalidResourceNameException even though its
        // target exists. A URI to a missing file throws InvalidPathException.
        final GlobalStoragePreparationService service = new GlobalStoragePreparationService();
        final String existing = this.dataDirectory.toUri().toString();
        assertThrows(InvalidResourceNameException.class, () -> service.setConfiguration(Map.of("../box_id", existing)));
        assertThrows(InvalidPathException.class,
                () -> service.setConfiguration(Map.of("box_id", this.dataDirectory.resolve("missing").toUri().toString())));
    }
}
