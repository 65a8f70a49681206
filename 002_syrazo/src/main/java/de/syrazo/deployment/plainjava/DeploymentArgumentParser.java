/*
 * Wraps a parsed command line and answers the deployment's questions about it: which runtime XML
 * configuration to load, which start mode to use, whether and on which port to open the HCC, and
 * which logback file to apply. The constructor parses the arguments once against a shared static
 * option set and checks a passed configuration path up front; the getters then read the stored
 * CommandLine. Both configuration lookups fall back through several sources and reach the SYRAZO
 * directory through one lazily created instance cached in syrazoDirectory.
 */
package de.syrazo.deployment.plainjava;

import de.syrazo.common.file.SYRAZODirectory;
import de.syrazo.framework.plainjava.FrameworkStartMode;
import de.syrazo.runtime.core.xml.configuration.RuntimeXMLConfiguration;
import de.syrazo.runtime.core.xml.configuration.RuntimeXMLConfigurations;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.PosixParser;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Parses the command line and resolves the runtime and logging configuration, trying the command
 * line first, then the SYRAZO directory, then the classpath.
 */
class DeploymentArgumentParser {
	/**
	 * Name looked up inside the SYRAZO directory; the classpath lookup uses its own constant with
	 * the same value.
	 */
	@Nonnull
	static final String FILE_NAME_SYRAZO_RUNTIME_XML = "SYRAZORuntime.xml";

	@Nonnull
	static final FrameworkStartMode DEFAULT_START_MODE = FrameworkStartMode.NORMAL;

	@Nonnull
	static final String OPTION_RUNTIME_CONFIGURATION = "config";

	@Nonnull
	static final String OPTION_LOGGING_CONFIGURATION = "logging";

	/**
	 * Option for opening the HCC in the browser.
	 */
	@Nonnull
	static final String OPTION_OPEN_HCC = "openHcc";

	/**
	 * Test option.
	 */
	@Nonnull
	static final String OPTION_TEST_MODE = "test";

	@Nonnull
	static final String OPTION_HCC_PORT = "hccPort";

	@Nonnull
	private static final String CLASSPATH_CONFIGURATION_RESOURCE = "SYRAZORuntime.xml";

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DeploymentArgumentParser.class);

	/**
	 * Built once at class load and shared by parse and printHelp, so help lists exactly the
	 * options the parser accepts.
	 */
	@Nonnull
	private static final Options SYRAZO_OPTIONS = createOptions();

	@Nonnull
	private static final String FILE_NAME_LOGBACK_CONFIGURATION = "logback.xml";

	@Nonnull
	private final CommandLine commandLine;

	/**
	 * Created on first use by getSYRAZODirectory and then reused; stays null until a lookup
	 * succeeds.
	 */
	private SYRAZODirectory syrazoDirectory;

	/**
	 * Creates a new deployment argument parser based on the given arguments.
	 *
	 * @param args the arguments
	 * @throws ParseException if the given arguments cannot be parsed
	 * @throws IllegalArgumentException if deployment-specific constraints are not satisfied
	 */
	DeploymentArgumentParser(String[] args) throws ParseException {
		Validate.notNull(args, "args must not be null");
		this.commandLine = parse(args);

		// Without the config option nothing more is checked here; resolution is left to
		// getRuntimeConfiguration.
		if (!commandLine.hasOption(OPTION_RUNTIME_CONFIGURATION)) {
			return;
		}

		String optionValue = commandLine.getOptionValue(OPTION_RUNTIME_CONFIGURATION);
		if (optionValue.isEmpty()) {
			throw new IllegalArgumentException(String.format("Option '%s' value must not be empty.", OPTION_RUNTIME_CONFIGURATION));
		}

		// These checks run once at construction and fail fast with IllegalArgumentException;
		// getConfigurationFileFromCommandLine repeats them at load time and reports IOException
		// instead, which getRuntimeConfiguration turns into a fallback.
		File passedConfigFile = new File(optionValue).getAbsoluteFile();
		if (passedConfigFile.isDirectory()) {
			throw new IllegalArgumentException(String.format("Option '%s' must point to a file.", OPTION_RUNTIME_CONFIGURATION));
		}

		if (!passedConfigFile.canRead()) {
			throw new IllegalArgumentException(String.format("The file '%s' must be readable.", passedConfigFile));
		}
	}

	/**
	 * Prints a description of valid arguments to the system.
	 */
	public static void printHelp() {
		HelpFormatter helpFormatter = new HelpFormatter();
		// Prints usage for all five options to standard output; it needs no parsed instance.
		helpFormatter.printHelp("SYRAZO Runtime ", SYRAZO_OPTIONS);
		LOGGER.trace("System help printed");
	}

	@Nonnull
	private static Options createOptions() {
		Options options = new Options();
		options.addOption(OPTION_RUNTIME_CONFIGURATION, true, "SYRAZO Configuration");
		options.addOption(OPTION_LOGGING_CONFIGURATION, true, "SYRAZO Logging Configuration");
		options.addOption(OPTION_TEST_MODE, false, "Start SYRAZO in test mode");
		options.addOption(OPTION_OPEN_HCC, false, "Open HCC in browser");
		options.addOption(OPTION_HCC_PORT, true, "HCC port number");

		Option hccPort = options.getOption(OPTION_HCC_PORT);
		// Typing the option as Number lets getHccPort ask Commons CLI for a converted value; the
		// arg name only affects the help text.
		hccPort.setType(Number.class);
		hccPort.setArgName("port");
		return options;
	}

	@Nonnull
	private static RuntimeXMLConfiguration loadConfigFromClasspath() throws IOException {
		// The resource is resolved through the starter's class loader; a missing resource becomes
		// an IOException, and as the last source this one propagates to the caller.
		try (InputStream configAsStream = PlainJavaDeploymentStarter.class.getClassLoader().getResourceAsStream(CLASSPATH_CONFIGURATION_RESOURCE)) {
			if (configAsStream == null) {
				throw new IOException(String.format("Configuration resource '%s' not found on classpath.", CLASSPATH_CONFIGURATION_RESOURCE));
			}
			return RuntimeXMLConfigurations.loadConfiguration(configAsStream);
		}
	}

	@Nonnull
	private static RuntimeXMLConfiguration loadRuntimeXMLConfiguration(File configurationFile) throws IOException {
		// The stream is closed by try-with-resources whether loading succeeds or fails; the
		// success message is logged only after parsing returns.
		try (FileInputStream inputStream = new FileInputStream(Validate.notNull(configurationFile, "'configurationFile' must not be null"))) {
			RuntimeXMLConfiguration config = RuntimeXMLConfigurations.loadConfiguration(inputStream);
			LOGGER.info("Successfully loaded SYRAZO Runtime XML configuration from path '{}'", configurationFile);
			return config;
		}
	}

	@Nonnull
	private static CommandLine parse(String[] args) throws ParseException {
		assert args != null : "args must not be null";
		CommandLineParser parser = new PosixParser();
		// With stopAtNonOption false, an unknown option makes parsing fail with ParseException
		// instead of ending option processing.
		return parser.parse(SYRAZO_OPTIONS, args, false);
	}

	@Nonnull
	public final RuntimeXMLConfiguration getRuntimeConfiguration() throws IOException {
		// A failing command-line file only logs a warning, so an explicitly given but broken
		// configuration silently falls back to the SYRAZO directory or classpath.
		if (isConfigurationFilePassed()) {
			try {
				return loadConfigFromPath();
			} catch (IOException e) {
				LOGGER.warn("Unable to load SYRAZO runtime configuration specified in command line.", e);
			}
		} else {
			LOGGER.debug("No SYRAZO runtime configuration specified in command line");
		}

		// Reached after a missing or failed command-line file; a directory that cannot be resolved
		// is reported as absent here, so control goes straight to the classpath.
		if (isConfigurationInSYRAZODirectory()) {
			try {
				LOGGER.trace("Attempting to load SYRAZO runtime configuration from SYRAZO directory");
				return loadConfigFromSYRAZODirectory();
			} catch (IOException e) {
				LOGGER.warn("Failed to load SYRAZO runtime configuration from SYRAZO directory due to error: {}", e.getMessage(), e);
			}
		} else {
			LOGGER.debug("No SYRAZO runtime configuration found in SYRAZO directory");
		}

		LOGGER.trace("Attempting to load SYRAZO runtime configuration from SYRAZO JAR module (classpath)");
		// No catch here: if the classpath also fails, its IOException leaves the method, so the
		// caller sees only this last error.
		return loadConfigFromClasspath();
	}

	@Nonnull
	public final FrameworkStartMode getStartMode() {
		boolean isTestModeSet = commandLine.hasOption(OPTION_TEST_MODE);
		LOGGER.trace("Test mode set to: {}", isTestModeSet);
		// Returns TEST only when the flag is present, otherwise NORMAL.
		return isTestModeSet ? FrameworkStartMode.TEST : DEFAULT_START_MODE;
	}

	public final void reconfigureLogging() {
		// A passed logging file wins over the one in the SYRAZO home; if it cannot be read or
		// applied, the home configuration is tried next.
		if (isLogbackConfigurationPassed()) {
			File passedConfigurationFile = new File(commandLine.getOptionValue(OPTION_LOGGING_CONFIGURATION));
			if (passedConfigurationFile.isFile() && passedConfigurationFile.canRead()) {
				try {
					LogbackConfigurationUtils.configureLogging(passedConfigurationFile);
					LOGGER.debug("Configured logback based on passed configuration file '{}'.", passedConfigurationFile.getAbsolutePath());
					return;
				} catch (ConfigurationException e) {
					LOGGER.error("Unable to configure logback with passed configuration file '{}': {}", passedConfigurationFile.getAbsolutePath(), e.getMessage());
				}
			} else {
				LOGGER.warn("Unable to read passed configuration file '{}'.", passedConfigurationFile.getAbsolutePath());
			}
		}

		try {
			// A failure to resolve the home directory is only logged, so this path never throws
			// for a missing home and logging stays as it was.
			SYRAZODirectory syrazoHomeDirectory = getSYRAZODirectory();

			// A home directory without a readable logback.xml falls through silently to the final
			// debug message.
			if (syrazoHomeDirectory.containsReadableFile(FILE_NAME_LOGBACK_CONFIGURATION)) {
				File configFromHomeDirectory = syrazoHomeDirectory.getFile(FILE_NAME_LOGBACK_CONFIGURATION);
				try {
					LogbackConfigurationUtils.configureLogging(configFromHomeDirectory);
					LOGGER.debug("Configured logback with configuration from SYRAZO home: {}", configFromHomeDirectory.getAbsolutePath());
					return;
				} catch (ConfigurationException e) {
					LOGGER.error("Unable to configure logback with configuration file from SYRAZO home ({}): {}", configFromHomeDirectory.getAbsolutePath(), e.getMessage());
				}
			}
		} catch (IOException e) {
			LOGGER.warn("Unable to access SYRAZO home directory for configuration: {}", e.getMessage());
		}

		LOGGER.debug("No alternate logging configuration found. Logging configuration unchanged.");
	}

	@Nonnull
	Optional<Integer> getHccPort() {
		if (!commandLine.hasOption(OPTION_HCC_PORT)) {
			return Optional.empty();
		}

		Object hccPort;
		try {
			// Commons CLI converts the text using the Number type set in createOptions; text that
			// is not a number raises ParseException, which is logged and yields empty.
			hccPort = commandLine.getParsedOptionValue(OPTION_HCC_PORT);
		} catch (ParseException e) {
			LOGGER.warn("Failed to parse {} value due to error: {}", OPTION_HCC_PORT, e.getMessage());
			return Optional.empty();
		}

		if (!(hccPort instanceof Number)) {
			LOGGER.warn("{} parsed value '{}' is not a number, ignoring option", OPTION_HCC_PORT, hccPort);
			return Optional.empty();
		}

		// intValue truncates a fractional parsed value, e.g. 8080.9 gives 8080.
		return Optional.of(((Number) hccPort).intValue());
	}

	boolean hasOpenHccOption() {
		return commandLine.hasOption(OPTION_OPEN_HCC);
	}

	@Nonnull
	private File getConfigurationFileFromCommandLine() throws IOException {
		// Callers must check isConfigurationFilePassed first; calling this without the option is a
		// programming error, hence IllegalStateException rather than IOException.
		if (!isConfigurationFilePassed()) {
			throw new IllegalStateException(String.format("Option '%s' not set.", OPTION_RUNTIME_CONFIGURATION));
		}
		String optionValue = commandLine.getOptionValue(OPTION_RUNTIME_CONFIGURATION);
		if (optionValue == null) {
			throw new IllegalStateException(String.format("Option '%s' does not have a valid value.", OPTION_RUNTIME_CONFIGURATION));
		}
		File runtimeConfiguration = new File(optionValue);

		if (runtimeConfiguration.isDirectory()) {
			throw new IOException("Runtime configuration must be a file.");
		}

		if (!runtimeConfiguration.canRead()) {
			throw new IOException("Runtime configuration must be readable.");
		}

		return runtimeConfiguration;
	}

	@Nonnull
	private File getConfigurationFileInSYRAZODirectory() throws IOException {
		// Only builds the path; whether the file exists is checked by
		// isConfigurationInSYRAZODirectory.
		return new File(getSYRAZODirectory().getDirectory(), FILE_NAME_SYRAZO_RUNTIME_XML);
	}

	/**
	 * Synchronized so concurrent first calls create the directory once; if createDefault fails the
	 * field stays null and the next call tries again. Its ParseException is rethrown as
	 * IOException so callers handle it along with file errors.
	 */
	@Nonnull
	private synchronized SYRAZODirectory getSYRAZODirectory() throws IOException {
		if (this.syrazoDirectory == null) {
			try {
				this.syrazoDirectory = SYRAZODirectory.createDefault();
			} catch (java.text.ParseException e) {
				throw new IOException(String.format("Failed to retrieve default SYRAZO directory due to error in its path pattern: %s", e.getMessage()));
			}
		}
		return this.syrazoDirectory;
	}

	private boolean isConfigurationFilePassed() {
		return commandLine.hasOption(OPTION_RUNTIME_CONFIGURATION);
	}

	private boolean isConfigurationInSYRAZODirectory() {
		File syrazoConfigurationFile;
		try {
			syrazoConfigurationFile = getConfigurationFileInSYRAZODirectory();
		} catch (IOException e) {
			LOGGER.warn("Failed to retrieve SYRAZO Runtime configuration file from SYRAZO directory due to error: {}. Reporting configuration as unavailable.", e.getMessage());
			return false;
		}
		// All three checks must hold; a directory or an unreadable file named SYRAZORuntime.xml
		// counts as absent.
		return syrazoConfigurationFile.exists() && syrazoConfigurationFile.isFile() && syrazoConfigurationFile.canRead();
	}

	private boolean isLogbackConfigurationPassed() {
		return commandLine.hasOption(OPTION_LOGGING_CONFIGURATION);
	}

	@Nonnull
	private RuntimeXMLConfiguration loadConfigFromSYRAZODirectory() throws IOException {
		return loadRuntimeXMLConfiguration(getConfigurationFileInSYRAZODirectory());
	}

	@Nonnull
	private RuntimeXMLConfiguration loadConfigFromPath() throws IOException {
		return loadRuntimeXMLConfiguration(getConfigurationFileFromCommandLine());
	}
}
