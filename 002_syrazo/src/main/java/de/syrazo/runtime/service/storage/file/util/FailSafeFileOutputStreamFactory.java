package de.syrazo.runtime.service.storage.file.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A factory for creating {@link OutputStream} instances that write to files in a fail-safe manner, i.e. the target file is not overwritten unless
 * write to the file was successful. If all data was written successfully to the file, as soon as the stream is closed, the target file will be
 * (re)placed with the data file. Otherwise, if writing to the target file failed for any reasons, such as broken pipe, etc., the target file will
 * not be touched. The behaviour in fail-safe mode can be compared to {@link StandardCopyOption#ATOMIC_MOVE atomic move}, which is not supported on
 * all operating systems.
 *
 */
public class FailSafeFileOutputStreamFactory {
	//
	// Private classes
	//
	private static final class ReplaceTargetWithTempFile implements ObservableOutputStreamProxy.OutputStreamObserver {
		@Nonnull
		private final Path	temp;
		@Nonnull
		private final Path	target;

		private ReplaceTargetWithTempFile(@Nonnull final Path temp, @Nonnull final Path target) {
			this.temp = temp;
			this.target = target;
		}

		@Override
		public void onStreamClosing() throws IOException {
			try {
				// Try the atomic move first so readers of the target never see a half-replaced
				// file; the temp file sits in the same directory, which keeps the move on one file
				// system.
				Files.move(temp, target, StandardCopyOption.ATOMIC_MOVE);
			}
			catch (AtomicMoveNotSupportedException e) {
				LOGGER.debug("Defaulting to non-atomic move, atomic move not supported on current platform: '{}'", e.getMessage());

				// Fallback is not atomic, but REPLACE_EXISTING is still needed, or the move fails
				// when the target already exists.
				Files.move(temp, target, StandardCopyOption.REPLACE_EXISTING);
			}
			LOGGER.trace("Replaced target file '{}' after successful write", target.getFileName());
		}

		@Override
		public void onWriteFailed() {
			// Any partial data is dropped here and the target is never touched; a failed delete
			// only logs, since this method cannot throw.
			if (!temp.toFile().delete()) {
				LOGGER.warn("Failed to delete temporary file '{}' after write failed", temp);
			}
			else {
				LOGGER.debug("Deleted temporary file '{}' after write failed", temp);
			}
		}

		@Override
		public String toString() {
			return String.format("%s[temp='%s',target='%s']", getClass().getSimpleName(), temp, target);
		}
	}

	//
	// Private variables
	//
	@Nonnull
	private final static Logger	LOGGER	= LoggerFactory.getLogger(FailSafeFileOutputStreamFactory.class);

	@Nonnull
	private final File			target;

	/**
	 * Creates a new factory for creating fail-safe {@link OutputStream} instances. The factory backs the stream with an temporary file to which the
	 * data is written into. Upon successful completion the target file is replaced with the temp file.
	 *
	 * @param file the {@link File} tells which file to replace with the data
	 */
	public FailSafeFileOutputStreamFactory(@Nonnull final File file) {
		Objects.requireNonNull(file, "'file' must not be null");
		// Made absolute so that getParentFile() in generateTempFilePath has a directory even for a
		// bare name like "data.json".
		this.target = file.isAbsolute() ? file : file.getAbsoluteFile();
	}

	/**
	 * @return a fail-safe {@link OutputStream}. Writing to the stream does not write the target file directly. After all data was written
	 *         successfully to the file and the stream is closed, the target file will be (re)placed with the updated file.
	 * @throws IOException if creating the temp file failed or the target file is not regular or cannot be written to
	 */
	@Nonnull
	public final OutputStream create() throws IOException {
		// A target that does not exist yet is allowed; it is created by the move on close.
		if (target.exists()) {
			if (!target.isFile()) {
				throw new IOException(String.format("Not a file '%s'", target.toPath()));
			}
			else if (!target.canWrite()) {
				throw new IOException(String.format("Cannot write to '%s'", target.toPath()));
			}
		}
		final File temp = createTempFile();

		// The target is replaced only when the proxy closes without error; a failed write deletes
		// the temp file instead.
		return new ObservableOutputStreamProxy(new FileOutputStream(temp), new ReplaceTargetWithTempFile(temp.toPath(), target.toPath()));
	}

	@Override
	public final String toString() {
		return String.format("%s[target='%s']", getClass().getSimpleName(), target.toPath());
	}

	//
	// Private methods
	//
	private File createTempFile() throws IOException {
		final Path path = generateTempFilePath();
		final File temp = path.toFile();

		// A random UUID name should never collide, so an existing file is treated as an error
		// rather than overwritten.
		if (temp.exists()) {
			throw new IOException(String.format("Randomly named temp file '%s' already exists", path));
		}
		else if (!temp.createNewFile()) {
			throw new IOException(String.format("Failed to create temp file '%s'", path));
		}
		// Removes a leftover temp file at JVM exit if the stream was never closed.
		temp.deleteOnExit();

		LOGGER.trace("Created temp file '{}' for write operation into target file '{}'", path, target.getPath());

		return temp;
	}

	private Path generateTempFilePath() {
		// Example: target "config.xml" gives "config.xml_<uuid>.tmp" in the same directory.
		final String name = String.format("%s_%s.tmp", target.getName(), UUID.randomUUID());

		return Paths.get(target.getParentFile().getPath(), name);
	}

}
