/*
 * Watches one directory for jar files and turns each detected addition, modification or deletion
 * into calls on a ContentChangeCallback. The constructor checks the directory, creating it if
 * needed, and sets up a commons-io observer that only sees names ending in .jar. The observer is
 * polled by a monitor on a daemon thread. Before returning, the constructor reports the jars that
 * a glob scan finds through processFileAdded. Polling begins only once start is called, and stop
 * ends it.
 */
package de.syrazo.common.binary.watchdog;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOCase;
import org.apache.commons.io.filefilter.RegexFileFilter;
import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DirectoryWatchdog implements FileAlterationListener {
    private final static Logger LOGGER = LoggerFactory.getLogger(DirectoryWatchdog.class);

    private static final String JAR_SUFFIX = ".jar";
    /**
     * The backslash escapes the dot, and ".+" requires at least one character before the suffix,
     * so a file named only ".jar" is not matched.
     */
    private static final String JAR_SUFFIX_REGEX = ".+\\" + JAR_SUFFIX;

    private final ContentChangeCallback contentChangeCallback;
    private final FileAlterationMonitor monitor;

    /**
     * Creates a new {@link DirectoryWatchdog} object.
     *
     * @param path     The path to observe.
     * @param callback The callback to use when a file is added, changed or removed.
     * @throws IOException Is thrown if the given path cannot be created, is not a directory or is not readable.
     */
    public DirectoryWatchdog(Path path, ContentChangeCallback callback) throws IOException {
        this.contentChangeCallback = Validate.notNull(callback, "callback must not be null");
        Validate.notNull(path, "path must not be null");

        final Path pathToObserve = path.toAbsolutePath();
        // mkdirs also creates missing parent directories; if the path exists as a regular file,
        // creation is skipped and the directory check below rejects it.
        if (Files.notExists(pathToObserve) && !pathToObserve.toFile().mkdirs()) {
            throw new IOException(String.format("Unable to watch path '%s': Path does not exist and cannot be created.", pathToObserve));
        }

        if (!Files.isDirectory(pathToObserve)) {
            throw new IOException(String.format("Unable to watch path '%s': Path is not a directory", pathToObserve));
        }

        if (!Files.isReadable(pathToObserve)) {
            throw new IOException(String.format("Unable to watch path '%s': Path not readable", pathToObserve));
        }

        // Suffix matching ignores case, so a name such as "App.JAR" is also observed.
        RegexFileFilter jarFilter = new RegexFileFilter(JAR_SUFFIX_REGEX, IOCase.INSENSITIVE);

        FileAlterationObserver fileAlterationObserver = new FileAlterationObserver(pathToObserve.toFile(), jarFilter, IOCase.SENSITIVE);
        LOGGER.debug("Created FileAlterationObserver for path '{}'", pathToObserve);

        fileAlterationObserver.addListener(this);
        // One poll per 1000 ms; events are delivered on the monitor's thread, not the caller's.
        this.monitor = new FileAlterationMonitor(TimeUnit.SECONDS.toMillis(1), fileAlterationObserver);
        this.monitor.setThreadFactory(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                // MessageFormat turns doubled single quotes into literal quotes, giving a thread
                // name like Observer of '/opt/apps'. Daemon threads do not keep the JVM alive at
                // shutdown.
                thread.setName(MessageFormat.format("Observer of ''{0}''", pathToObserve));
                thread.setDaemon(true);
                return thread;
            }
        });

        // The callback receives these existing jars during construction, so it must already be
        // ready to handle calls when passed in.
        final Set<Path> filesInWatchedDirectory = this.readDirectoryContent(pathToObserve);
        for (Path file : filesInWatchedDirectory) {
            this.contentChangeCallback.processFileAdded(file);
        }
    }

    @Override
    public final void onDirectoryChange(File file) {
        LOGGER.trace("onDirectoryChange called");
    }

    @Override
    public final void onDirectoryCreate(File file) {
        LOGGER.trace("onDirectoryCreate called");
    }

    @Override
    public final void onDirectoryDelete(File file) {
        LOGGER.trace("onDirectoryDelete called");
    }

    @Override
    public final void onFileChange(File file) {
        Validate.notNull(file, "file must not be null");

        LOGGER.debug("Detected file modification: {}", file);
        final Path resolvedPath = file.toPath();
        // A modification is reported as a removal followed by an addition of the same path, so the
        // callback can drop what it holds for the old content before loading the new one.
        this.contentChangeCallback.processFileRemoved(resolvedPath);
        this.contentChangeCallback.processFileAdded(resolvedPath);
    }

    @Override
    public final void onFileCreate(File file) {
        Validate.notNull(file, "file must not be null");

        LOGGER.debug("Detected new file: {}", file);
        this.contentChangeCallback.processFileAdded(file.toPath());
    }

    @Override
    public final void onFileDelete(File file) {
        Validate.notNull(file, "file must not be null");

        LOGGER.debug("Detected deletion of file: {}", file);

        this.contentChangeCallback.processFileRemoved(file.toPath());
    }

    @Override
    public final void onStart(FileAlterationObserver fileAlterationObserver) {
        LOGGER.trace("onStart called");
    }

    @Override
    public final void onStop(FileAlterationObserver fileAlterationObserver) {
        // Nothing to do here.
    }

    /**
     * Starts the {@link DirectoryWatchdog}.
     */
    public final void start() {
        try {
            // FileAlterationMonitor.start declares a checked Exception and throws
            // IllegalStateException when already running; the failure is rethrown unchecked so
            // callers need no checked handling.
            this.monitor.start();
        } catch (Exception e) {
            LOGGER.error("Unable to start watch service: {}", e.getMessage(), e);
            throw new IllegalStateException(e);
        }

        LOGGER.debug("Started watch service.");
    }

    /**
     * Stops the {@link DirectoryWatchdog}.
     */
    public final void stop() {
        try {
            // Stopping a monitor that is not running fails the same way and is rethrown as
            // IllegalStateException.
            this.monitor.stop();
        } catch (Exception e) {
            LOGGER.error("Unable to stop watch service: {}", e.getMessage(), e);
            throw new IllegalStateException(e);
        }

        LOGGER.debug("Stopped watch service.");
    }

    /**
     * Returns the files contained in the observed directory.
     */
    private Set<Path> readDirectoryContent(Path pathToObserve) throws IOException {
        assert pathToObserve != null : "pathToObserve must not be null";

        Set<Path> files = new HashSet<>();

        // The glob matches only direct children of the directory, so jars in subdirectories are
        // not part of the initial scan.
        DirectoryStream<Path> stream = Files.newDirectoryStream(pathToObserve, "*" + JAR_SUFFIX);
        try {
            for (Path path : stream) {
                LOGGER.debug("Found: {}", path);
                files.add(path);
            }
        } finally {
            // The stream is closed even if iteration fails; a close error is only logged, so the
            // collected set is still returned.
            try {
                stream.close();
            } catch (IOException e) {
                LOGGER.warn(e.getMessage(), e);
            }
        }
        return files;
    }
}
