/*
 * Reads and writes the .binInfo text format: UTF-8 lines made of a path, one space, then
 * identifier text. Reading maps each path to an identifier built by the configurator; writing
 * emits one line per configuration from its jar URL and identifier value.
 */
package de.syrazo.common.binary.repository.filesystem;

import de.syrazo.common.binary.repository.BinaryConfiguration;
import de.syrazo.common.binary.repository.EntityConfigurator;
import de.syrazo.common.identifier.EntityIdentifier;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class FileSystemRepositoryUtils {

	private static final String ENCODING_NAME_UTF_8 = "UTF-8";

	private static final Logger LOGGER = LoggerFactory.getLogger(FileSystemRepositoryUtils.class);

	private static final String NEWLINE = "\n";

	private static final String SEPARATOR_PATH_IDENTIFIER = " ";

	private FileSystemRepositoryUtils() {
		throw new UnsupportedOperationException("Utility class");
	}

	/**
	 * Each line is split at its first space, so for 'a.jar x y' the key is a.jar and
	 * createIdentifier receives 'x y'; a later line with the same path replaces the earlier one.
	 */
	public static <Identifier extends EntityIdentifier> Map<String, Identifier> readEntityIdentifiers(final InputStream reader, final EntityConfigurator<?, Identifier> configurator) throws IOException {
		Validate.notNull(reader, "reader must not be null");
		Validate.notNull(configurator, "configurator must not be null");

		final Map<String, Identifier> newIdentifiers = new HashMap<>();

		String line;
		int indexOfSeparator;
		int lineCounter = 0;
		final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(reader, ENCODING_NAME_UTF_8));

		while ((line = bufferedReader.readLine()) != null) {
			indexOfSeparator = line.indexOf(SEPARATOR_PATH_IDENTIFIER);

			++lineCounter;

			// A line without a space gives -1 and one starting with a space gives 0; both are
			// logged with their 1-based line number and skipped.
			if (indexOfSeparator <= 0) {
				LOGGER.warn("Invalid line syntax found in line {}: '{}'", lineCounter, line);
				continue;
			}

			newIdentifiers.put(line.substring(0, indexOfSeparator), configurator.createIdentifier(line.substring(indexOfSeparator + 1)));
		}

		return newIdentifiers;
	}

	/**
	 * Configurations whose jar URL is not a valid URI are logged and left out of the output.
	 */
	public static <Configuration extends BinaryConfiguration<?>> void writeEntityIdentifiers(final OutputStream outputStream, final Iterable<Configuration> configurations) throws IOException {
		if (outputStream == null) {
			throw new NullPointerException("outputStream must not be null");
		}
		Validate.notNull(configurations, "configurations must not be null");

		final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, ENCODING_NAME_UTF_8));
		for (final Configuration configuration : configurations) {
			try {
				final Path path = Paths.get(configuration.getJarURL().toURI());
				writer.write(path.toAbsolutePath() + SEPARATOR_PATH_IDENTIFIER + configuration.getBinaryIdentifier().value + NEWLINE);
			} catch (final URISyntaxException e) {
				LOGGER.warn(e.getMessage(), e);
			}
		}
		// Closing the writer flushes its buffer and also closes the given stream.
		writer.close();
	}
}
