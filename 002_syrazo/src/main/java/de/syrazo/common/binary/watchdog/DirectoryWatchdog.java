/*
 * Watches one directory for files ending in .jar and reports them to a ContentChangeCallback as
 * added or removed. The constructor creates the directory if needed and reports the jar files
 * already present at once. It then builds a commons-io observer with a jar filter, plus a monitor
 * that polls that observer at the given interval on a daemon thread. Polling only begins after
 * start() and ends with stop(). The inner adapter turns each file event into callback calls, with
 * a modification becoming a removal followed by an addition.
 */
package de.syrazo.common.binary.watchdog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.time.Duration;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nonnull;

import org.apache.commons.io.IOCase;
import org.apache.commons.io.filefilter.RegexFileFilter;
import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DirectoryWatchdog {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DirectoryWatchdog.class);
	@Nonnull
	private static final String JAR_SUFFIX = ".jar";
	/**
	 * Requires at least one character before a literal .jar; the filter below applies it ignoring
	 * case, so LIB.JAR matches but a file named just .jar does not.
	 */
	@Nonnull
	private static final String JAR_SUFFIX_REGEX = ".+\\" + JAR_SUFFIX;
	@Nonnull
	private final FileAlterationMonitor monitor;

	/**
	 * Create new directory watchdog.
	 *
	 * <p>This class monitors the content of a directory, i.e. its files. Each
	 * change will notify the given callback. The watchdog will notify the given
	 * callback of existing files immediately.
	 *
	 * <p>The given callback should avoid throwing RuntimeExceptions. This
	 * watchdog will not catch any RuntimeException thrown by the callback.
	 *
	 * @param path path of the directory to watch
	 * @param callback callback object with processFileAdded() and processFileRemoved()
	 * @param checkInterval interval for checking the path
	 * @throws IOException if the given directory is not accessible or its content
	 *                     cannot be read, i.e. its files are not accessible
	 */
	public DirectoryWatchdog(
			@Nonnull final Path path,
			@Nonnull final ContentChangeCallback callback,
			@Nonnull final Duration checkInterval) throws IOException {
		Objects.requireNonNull(path, "'path' must not be null");
		Objects.requireNonNull(callback, "'callback' must not be null");
		Objects.requireNonNull(checkInterval, "'checkInterval' must not be null");

		// Zero passes this check; only a negative duration is rejected.
		if (checkInterval.isNegative()) {
			throw new IllegalArgumentException(
					String.format("Path check interval '%s' must not be negative", checkInterval));
		}

		// Creates the directory and any missing parents, so a not yet existing path is accepted; a
		// path that exists as a regular file fails with IOException.
		final Path pathToObserve = Files.createDirectories(path.toAbsolutePath());

		if (!Files.isReadable(pathToObserve)) {
			throw new IOException(String.format("Unable to watch path '%s': Path not readable", pathToObserve));
		}

		final RegexFileFilter jarFilter = new RegexFileFilter(JAR_SUFFIX_REGEX, IOCase.INSENSITIVE);
		final FileAlterationObserver fileAlterationObserver = new FileAlterationObserver(
				pathToObserve.toFile(), jarFilter, IOCase.SENSITIVE);
		LOGGER.debug("Created FileAlterationObserver for path '{}'", pathToObserve);
		fileAlterationObserver.addListener(new ContentChangeCallbackAdapter(callback));

		// The interval is truncated to whole milliseconds, e.g. Duration.ofNanos(1_500_000) gives
		// 1.
		monitor = new FileAlterationMonitor(checkInterval.toMillis(), fileAlterationObserver);
		monitor.setThreadFactory((runnable) -> {
			final Thread thread = new Thread(runnable);
			thread.setName(MessageFormat.format("Observer of ''{0}''", pathToObserve));
			// A daemon thread does not keep the JVM alive when stop() is never called; the doubled
			// quotes are MessageFormat's escape for one quote, so /opt/lib gives Observer of
			// '/opt/lib'.
			thread.setDaemon(true);
			return thread;
		});

		// Existing files are reported here on the constructing thread, before start(); a
		// RuntimeException from the callback aborts construction, and the set gives no defined
		// order.
		final Set<Path> filesInWatchedDirectory = readDirectoryContent(pathToObserve);
		filesInWatchedDirectory.forEach(callback::processFileAdded);
	}

	public final void start() {
		try {
			monitor.start();
		} catch (Exception e) {
			// Any failure, checked or not, is logged and rethrown as IllegalStateException; stop()
			// below does the same.
			LOGGER.error("Unable to start watch service: {}", e.getMessage(), e);
			throw new IllegalStateException(e);
		}

		LOGGER.debug("Started watch service.");
	}

	public final void stop() {
		try {
			monitor.stop();
		} catch (Exception e) {
			LOGGER.error("Unable to stop watch service: {}", e.getMessage(), e);
			throw new IllegalStateException(e);
		}

		LOGGER.debug("Stopped watch service.");
	}

	@Nonnull
	private static Set<Path> readDirectoryContent(@Nonnull final Path pathToObserve) throws IOException {
		// The stream holds an open directory handle, hence try-with-resources; only direct entries
		// of the directory are listed.
		try (final Stream<Path> fileStream = Files.list(pathToObserve)) {
			// Keeps readable regular files whose name ends in .jar exactly as written; this suffix
			// check is case-sensitive, so App.JAR is skipped here.
			return fileStream
					.filter(DirectoryWatchdog::isFile)
					.filter(Files::isReadable)
					.filter(DirectoryWatchdog::hasJarSuffix)
					.collect(Collectors.toSet());
		}
	}

	private static boolean hasJarSuffix(@Nonnull final Path path) {
		return path.toFile().getName().endsWith(JAR_SUFFIX);
	}

	private static boolean isFile(@Nonnull final Path path) {
		return path.toFile().isFile();
	}

	@Override
	public final String toString() {
		return String.format("%s{monitor=%s}", getClass().getSimpleName(), monitor);
	}

	/**
	 * Its methods run on the monitor's polling thread; directory events are only traced, and the
	 * start and stop of each polling round are ignored.
	 */
	private class ContentChangeCallbackAdapter implements FileAlterationListener {

		@Nonnull
		private final ContentChangeCallback contentChangeCallback;

		private ContentChangeCallbackAdapter(@Nonnull final ContentChangeCallback callback) {
			contentChangeCallback = callback;
		}

		@Override
		public final void onDirectoryChange(final File directory) {
			LOGGER.trace("onDirectoryChange called");
		}

		@Override
		public final void onDirectoryCreate(final File directory) {
			LOGGER.trace("onDirectoryCreate called");
		}

		@Override
		public final void onDirectoryDelete(final File directory) {
			LOGGER.trace("onDirectoryDelete called");
		}

		@Override
		public final void onFileChange(final File file) {
			Objects.requireNonNull(file, "file must not be null");
			LOGGER.debug("Detected file modification: {}", file);

			// A modification is passed on as a removal followed by an addition of the same path,
			// so the callback drops the old entry before it sees the new one.
			final Path resolvedPath = file.toPath();
			contentChangeCallback.processFileRemoved(resolvedPath);
			contentChangeCallback.processFileAdded(resolvedPath);
		}

		@Override
		public final void onFileCreate(final File file) {
			Objects.requireNonNull(file, "file must not be null");
			LOGGER.debug("Detected new file: {}", file);
			contentChangeCallback.processFileAdded(file.toPath());
		}

		@Override
		public final void onFileDelete(final File file) {
			Objects.requireNonNull(file, "file must not be null");
			LOGGER.debug("Detected deletion of file: {}", file);
			contentChangeCallback.processFileRemoved(file.toPath());
		}

		@Override
		public final void onStart(final FileAlterationObserver observer) {

		}

		@Override
		public final void onStop(final FileAlterationObserver observer) {

		}

		@Override
		public final String toString() {
			return String.format("%s{contentChangeCallback=%s}",
					getClass().getSimpleName(), contentChangeCallback);
		}

	}

}
