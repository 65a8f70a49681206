package de.syrazo.runtime.service.setup.dcu;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Controls the access to the digital concept's configuration interface via a
 * system process, independent of the actual configuration interface
 * implementation.
 */
class DigitalConceptsApplicationInterfaceProcessExecutor {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DigitalConceptsApplicationInterfaceProcessExecutor.class);

	@Nonnull
	private static final String SYRAZO_WLAN_SCRIPT = "dcgw-api-password.sh";

	/**
	 * Ports up to 1024 are rejected; for example, 80 throws IllegalArgumentException before the
	 * script runs.
	 */
	private static final int MIN_ALLOWED_PORT = 1025;
	private static final int MAX_ALLOWED_PORT = 65535;

	/**
	 * Exposes this API to the network.
	 * 
	 * @param port
	 *            The port to use.
	 * @param password
	 *            The password to protect the API.
	 * @return {@code true} if the operation succeeded.
	 */
	public final boolean exposeToNetwork(final int port, @Nonnull final String password) {
		Objects.requireNonNull(password, "'password' must not be null");
		// An empty password throws IllegalArgumentException instead of exposing the API without
		// protection.
		Validate.notEmpty(password);
		Validate.inclusiveBetween(MIN_ALLOWED_PORT, MAX_ALLOWED_PORT, port);

		// The script receives port then password as separate arguments, for example
		// "dcgw-api-password.sh 8090 abcdef".
		final boolean success = execute(Integer.toString(port), password);

		if (success) {
			LOGGER.info("DigitalConcept configuration API exposed to the network on port '{}'.", port);
		} else {
			LOGGER.warn("DigitalConcept configuration API failed to expose to the network.");
		}

		return success;
	}

	/**
	 * Exposes this API to the localhost.
	 * 
	 * @param port
	 *            The port to use.
	 * @return {@code true} if the operation succeeded.
	 */
	public final boolean exposeLocally(final int port) {
		Validate.inclusiveBetween(MIN_ALLOWED_PORT, MAX_ALLOWED_PORT, port);

		// Called with only the port; the script tells local exposure apart by the missing password
		// argument.
		final boolean success = execute(Integer.toString(port));

		if (success) {
			LOGGER.info("DigitalConcept configuration API exposed locally on port '{}'.", port);
		} else {
			LOGGER.warn("DigitalConcept configuration API failed to expose locally.");
		}

		return success;
	}

	private static boolean execute(@Nonnull final String... arguments) {
		Objects.requireNonNull(arguments, "'arguments' must not be null");

		try {
			return executeCommand(createParameterList(arguments));
		} catch (final IOException e) {
			// arguments are not logged, they may contain the password
			LOGGER.error("Failed to execute process '{}': {}", SYRAZO_WLAN_SCRIPT, e.getMessage(), e);
			return false;
		}
	}

	@Nonnull
	private static List<String> createParameterList(@Nonnull final String[] arguments) {
		final List<String> merged = new LinkedList<>(Arrays.asList(arguments));
		// Puts the script name first so ProcessBuilder runs it with the given arguments, found on
		// the PATH.
		merged.add(0, DigitalConceptsApplicationInterfaceProcessExecutor.SYRAZO_WLAN_SCRIPT);
		return merged;
	}

	private static boolean executeCommand(@Nonnull final List<String> command) throws IOException {
		// The process output is never read, so a script that writes a lot of output could block
		// waitFor.
		final Process process = new ProcessBuilder(command).start();
		try {
			// Blocks the caller until the script ends; only exit code 0 counts as success.
			return process.waitFor() == 0;
		} catch (final InterruptedException e) {
			// Restores the interrupt flag so callers can still see the interruption; the script
			// may keep running.
			Thread.currentThread().interrupt();
			return false;
		}
	}
}
