/*
 * Reads three command-line options: config and logging take one value each, and test is a flag.
 * Together with the SYRAZO directory and the classpath, these options decide where the runtime XML
 * and the logback file come from. The constructor parses and validates arguments eagerly, so every
 * later call works on one fixed CommandLine. getRuntimeConfiguration and reconfigureLogging each
 * walk a chain of sources and drop to the next one on failure. The lazily created SYRAZODirectory
 * is the only mutable state and is shared by the runtime and logging lookups. printHelp is static
 * and needs no instance, so it can run after construction has failed.
 */
package de.syrazo.deployment.plainjava;

import de.syrazo.common.file.SYRAZODirectory;
import de.syrazo.framework.plainjava.SYRAZOPlainJavaFramework;
import de.syrazo.runtime.core.xml.configuration.RuntimeXMLConfiguration;
import de.syrazo.runtime.core.xml.configuration.RuntimeXMLConfigurations;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.PosixParser;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Parses the command line and finds the runtime and logging configuration. The SYRAZO directory is
 * resolved lazily and cached.
 */
class DeploymentArgumentParser
{
    /**
     * Resolved against the SYRAZO directory in getConfigurationFileInSYRAZODirectory.
     */
    static final String FILE_NAME_SYRAZO_RUNTIME_XML = "SYRAZORuntime.xml";
    /**
     * Returned by getStartMode whenever the test flag is absent.
     */
    static final SYRAZOPlainJavaFramework.FrameworkStartMode DEFAULT_START_MODE = SYRAZOPlainJavaFramework.FrameworkStartMode.NORMAL;

    /**
     * Option keys registered in createOptions and queried through commandLine.
     */
    static final String OPTION_RUNTIME_CONFIGURATION = "config";
    static final String OPTION_LOGGING_CONFIGURATION = "logging";
    static final String OPTION_TEST_MODE = "test";

    /**
     * The bundled classpath resource has the same name as the file looked up in the SYRAZO
     * directory.
     */
    private static final String CLASSPATH_CONFIGURATION_RESOURCE = FILE_NAME_SYRAZO_RUNTIME_XML;
    private static final Logger LOGGER = LoggerFactory.getLogger(DeploymentArgumentParser.class);
    /**
     * Built during class initialization; createOptions reads only compile-time constants, so its
     * position among the static fields does not affect the result.
     */
    private static final Options SYRAZO_OPTIONS = createOptions();
    private static final String FILE_NAME_LOGBACK_CONFIGURATION = "logback.xml";

    /**
     * Fixed at construction; every option query reads this one parse result.
     */
    private final CommandLine commandLine;

    /**
     * Null until getSYRAZODirectory first succeeds. A failed creation leaves it null, so the next
     * call tries again.
     */
    private SYRAZODirectory syrazoDirectory;

    /**
     * Bad input fails here with ParseException or IllegalArgumentException, which main turns into
     * the help text and exit code 1. An absent config option is accepted because other sources
     * follow, but an empty value such as config "" is rejected.
     */
    DeploymentArgumentParser(String[] args) throws ParseException
    {
        Validate.notNull(args, "args must not be null");

        commandLine = parse(args);

        if (!commandLine.hasOption(OPTION_RUNTIME_CONFIGURATION))
        {
            // no option --> is ok
            return;
        }

        String optionValue = commandLine.getOptionValue(OPTION_RUNTIME_CONFIGURATION);

        if (optionValue.length() == 0)
        {
            throw new IllegalArgumentException(String.format("Option '%s' value must not be empty.", OPTION_RUNTIME_CONFIGURATION));
        }

        // The absolute form is used only for these checks and the error message; the option value
        // is read again later rather than stored.
        File passedConfigFile = new File(optionValue).getAbsoluteFile();

        if (passedConfigFile.isDirectory())
        {
            throw new IllegalArgumentException(String.format("Option '%s' must point to a file.", OPTION_RUNTIME_CONFIGURATION));
        }

        if (!passedConfigFile.canRead())
        {
            throw new IllegalArgumentException(String.format("The file '%s' must be readable.", passedConfigFile));
        }
    }

    public static void printHelp()
    {
        HelpFormatter helpFormatter = new HelpFormatter();
        helpFormatter.printHelp("SYRAZO Runtime ", SYRAZO_OPTIONS);
        LOGGER.trace("System help printed");
    }

    private static Options createOptions()
    {
        Options options = new Options();

        options.addOption(OPTION_RUNTIME_CONFIGURATION, true, "SYRAZO Configuration");
        options.addOption(OPTION_LOGGING_CONFIGURATION, true, "SYRAZO Logging Configuration");
        options.addOption(OPTION_TEST_MODE, false, "Start SYRAZO in test mode");

        return options;
    }

    /**
     * Last fallback. If the resource is absent an IOException is thrown.
     */
    private static RuntimeXMLConfiguration loadConfigFromClasspath() throws IOException
    {
        LOGGER.info("Loading configuration from classpath");
        // Looked up through the starter's class loader without a leading slash, so the resource
        // must sit at the root of that loader's classpath.
        InputStream configAsStream = PlainJavaDeploymentStarter.class.getClassLoader().getResourceAsStream(CLASSPATH_CONFIGURATION_RESOURCE);

        if (configAsStream == null)
        {
            throw new IOException(String.format("Configuration resource '%s' not found on classpath.", CLASSPATH_CONFIGURATION_RESOURCE));
        }

        // The stream is closed in finally whether parsing succeeds or throws. A close failure is
        // only logged, so it never replaces the parse result or the parse exception.
        try
        {
            return RuntimeXMLConfigurations.loadConfiguration(configAsStream);
        }
        finally
        {
            try
            {
                configAsStream.close();
            }
            catch (IOException e)
            {
                LOGGER.warn("Could not close configuration resource stream: {}", e.getMessage());
            }
        }
    }

    private static RuntimeXMLConfiguration loadRuntimeXMLConfiguration(File configurationFile) throws IOException
    {
        // FileInputStream throws FileNotFoundException, an IOException, for a missing file;
        // getRuntimeConfiguration handles that like any other failure of this source.
        FileInputStream inputStream = new FileInputStream(Validate.notNull(configurationFile, "'configurationFile' must not be null"));

        try
        {
            // The success message is logged before the stream is closed. Close errors are handled
            // the same way as in the classpath loader.
            RuntimeXMLConfiguration config = RuntimeXMLConfigurations.loadConfiguration(inputStream);
            LOGGER.info("Successfully loaded SYRAZO Runtime XML configuration from path '{}'", configurationFile);
            return config;
        }
        finally
        {
            try
            {
                inputStream.close();
            }
            catch (IOException e)
            {
                LOGGER.warn("Failed to close configuration file input stream of '{}' due to error: {}", configurationFile.getPath(), e.getMessage(), e);
            }
        }
    }

    private static CommandLine parse(String[] args) throws ParseException
    {
        assert args != null : "args must not be null";

        CommandLineParser parser = new PosixParser();
        // With stopAtNonOption false, an unknown option makes parsing fail instead of ending
        // option processing.
        CommandLine result = parser.parse(SYRAZO_OPTIONS, args, false);

        // Leftover plain words are rejected. For example, "-test foo" leaves foo in the argument
        // list and fails here.
        if (!result.getArgList().isEmpty())
        {
            // we expect all arguments to have an option
            throw new ParseException("Some arguments could not be parsed!");
        }

        return result;
    }

    /**
     * Order is command line, then SYRAZO directory, then classpath. A failure at one source is
     * logged and the next one is tried. Only a classpath failure reaches the caller.
     */
    public final RuntimeXMLConfiguration getRuntimeConfiguration() throws IOException
    {
        // first, we try to load the configuration specified in the command line.
        //        If this does not exist, we use the configuration from the SYRAZO Service Directory
        //
        //        If this does not exist either, we have to check whether this application has a bundled
        //        SYRAZO Configuration. Otherwise, we are doomed.

        if (isConfigurationFilePassed())
        {
            // An unreadable or unparsable passed file does not stop startup; the warning is logged
            // and the SYRAZO directory is tried next.
            try
            {
                return loadConfigFromPath();
            }
            catch (IOException e)
            {
                LOGGER.warn("Unable to load SYRAZO runtime configuration specified in command line.", e);
            }
        }
        else
        {
            LOGGER.debug("No SYRAZO runtime configuration specified in command line");
        }

        // isConfigurationInSYRAZODirectory already returns false when the directory itself cannot
        // be resolved, so that case also goes straight to the classpath.
        if (isConfigurationInSYRAZODirectory())
        {
            try
            {
                LOGGER.info("Attempting to load SYRAZO runtime configuration from SYRAZO directory");
                return loadConfigFromSYRAZODirectory();
            }
            catch (IOException e)
            {
                LOGGER.warn("Failed to load SYRAZO runtime configuration from SYRAZO directory due to error: {}", e.getMessage(), e);
            }
        }
        else
        {
            LOGGER.debug("No SYRAZO runtime configuration found in SYRAZO directory");
        }

        LOGGER.info("Attempting to load SYRAZO runtime configuration from SYRAZO JAR module (classpath)");
        // Not wrapped in try: a missing or broken bundled resource is the IOException the caller
        // sees, and main exits with code 2 on it.
        return loadConfigFromClasspath();
    }

    public final SYRAZOPlainJavaFramework.FrameworkStartMode getStartMode()
    {
        // Only the presence of the flag matters, since the test option was registered without a
        // value.
        boolean isTestModeSet = commandLine.hasOption(OPTION_TEST_MODE);
        LOGGER.trace("Test mode set to: {}", isTestModeSet);
        return isTestModeSet ? SYRAZOPlainJavaFramework.FrameworkStartMode.TEST : DEFAULT_START_MODE;
    }

    /**
     * Tries the passed logback file, then logback.xml in the SYRAZO home. Each step returns on
     * success; if nothing works the current logging stays as it is.
     */
    public final void reconfigureLogging()
    {
        // check if the user specified logback configuration is available
        if (isLogbackConfigurationPassed())
        {
            // The path is used as given, relative to the working directory. It must be a regular
            // readable file; otherwise the home-directory file is tried.
            File passedConfigurationFile = new File(commandLine.getOptionValue(OPTION_LOGGING_CONFIGURATION));

            if (passedConfigurationFile.isFile() && passedConfigurationFile.canRead())
            {
                try
                {
                    LogbackConfigurationUtils.configureLogging(passedConfigurationFile);
                    LOGGER.info("Configured logback based on passed configuration file '{}'.", passedConfigurationFile.getAbsolutePath());
                    return;
                }
                catch (ConfigurationException e)
                {
                    LOGGER.error("Unable to configure logback with passed configuration file '{}': {}", passedConfigurationFile.getAbsolutePath(), e.getMessage());
                }
            }
            else
            {
                LOGGER.warn("Unable to read passed configuration file '{}'.", passedConfigurationFile.getAbsolutePath());
            }
        }

        // check if a logback configuration file is available in the SYRAZO home directory
        try
        {
            // Creates and caches the SYRAZO directory if needed; main calls this method before
            // getRuntimeConfiguration, which then reuses the cached instance.
            SYRAZODirectory syrazoHomeDirectory = getSYRAZODirectory();

            // A logback error with the home copy is logged, and the method falls through to the
            // unchanged-logging message.
            if (syrazoHomeDirectory.containsReadableFile(FILE_NAME_LOGBACK_CONFIGURATION))
            {
                File configFromHomeDirectory = syrazoHomeDirectory.getFile(FILE_NAME_LOGBACK_CONFIGURATION);

                try
                {
                    LogbackConfigurationUtils.configureLogging(configFromHomeDirectory);
                    LOGGER.info("Configured logback with configuration from SYRAZO home: {}", configFromHomeDirectory.getAbsolutePath());
                    return;
                }
                catch (ConfigurationException e)
                {
                    LOGGER.error("Unable to configure logback with configuration file from SYRAZO home ({}): {}", configFromHomeDirectory.getAbsolutePath(), e.getMessage());
                }
            }
        }
        catch (IOException e)
        {
            LOGGER.warn("Unable to access SYRAZO home directory for configuration: {}", e.getMessage());
        }

        // keep the current logging configuration
        LOGGER.debug("No alternate logging configuration found. Logging configuration unchanged.");
    }

    /**
     * Callers must check isConfigurationFilePassed first; an unset option here is an
     * IllegalStateException, which getRuntimeConfiguration does not catch.
     */
    private File getConfigurationFileFromCommandLine() throws IOException
    {
        if (!isConfigurationFilePassed())
        {
            throw new IllegalStateException(String.format("Option '%s' not set.", OPTION_RUNTIME_CONFIGURATION));
        }

        String optionValue = commandLine.getOptionValue(OPTION_RUNTIME_CONFIGURATION);

        if (optionValue == null)
        {
            throw new IllegalStateException(String.format("Option '%s' does not have a valid value.", OPTION_RUNTIME_CONFIGURATION));
        }

        // Uses the value as given, not the constructor's absolute form. The checks repeat the
        // constructor's, so a file that changed since parsing is reported as IOException and the
        // next source is tried.
        File runtimeConfiguration = new File(optionValue);

        if (runtimeConfiguration.isDirectory())
        {
            throw new IOException("Runtime configuration must be a file.");
        }

        if (!runtimeConfiguration.canRead())
        {
            throw new IOException("Runtime configuration must be readable.");
        }

        return runtimeConfiguration;
    }

    private File getConfigurationFileInSYRAZODirectory() throws IOException
    {
        // Only builds the path; existence and readability are tested by
        // isConfigurationInSYRAZODirectory.
        return new File(getSYRAZODirectory().getDirectory(), FILE_NAME_SYRAZO_RUNTIME_XML);
    }

    /**
     * Synchronized, so concurrent first calls share one cached instance. The text ParseException
     * from createDefault becomes an IOException, so callers catch only IOException.
     */
    private synchronized SYRAZODirectory getSYRAZODirectory() throws IOException
    {
        if (syrazoDirectory == null)
        {
            try
            {
                syrazoDirectory = SYRAZODirectory.createDefault();
            }
            catch (java.text.ParseException e)
            {
                throw new IOException(String.format("Failed to retrieve default SYRAZO directory due to error in its path pattern: %s", e.getMessage()));
            }
        }

        return syrazoDirectory;
    }

    private boolean isConfigurationFilePassed()
    {
        return commandLine.hasOption(OPTION_RUNTIME_CONFIGURATION);
    }

    private boolean isConfigurationInSYRAZODirectory()
    {
        File syrazoConfigurationFile;
        try
        {
            syrazoConfigurationFile = getConfigurationFileInSYRAZODirectory();
        }
        catch (IOException e)
        {
            LOGGER.warn("Failed to retrieve SYRAZO Runtime configuration file from SYRAZO directory due to error: {}. Reporting configuration as unavailable.", e.getMessage());
            return false;
        }

        // A directory, or an unreadable file named SYRAZORuntime.xml, counts as absent.
        return syrazoConfigurationFile.exists() && syrazoConfigurationFile.isFile() && syrazoConfigurationFile.canRead();
    }

    private boolean isLogbackConfigurationPassed()
    {
        return commandLine.hasOption(OPTION_LOGGING_CONFIGURATION);
    }

    private RuntimeXMLConfiguration loadConfigFromSYRAZODirectory() throws IOException
    {
        return loadRuntimeXMLConfiguration(getConfigurationFileInSYRAZODirectory());
    }

    private RuntimeXMLConfiguration loadConfigFromPath() throws IOException
    {
        return loadRuntimeXMLConfiguration(getConfigurationFileFromCommandLine());
    }
}
