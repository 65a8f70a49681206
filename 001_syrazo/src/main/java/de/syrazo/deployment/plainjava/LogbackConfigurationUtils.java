/*
 * Replaces the running logback configuration with one read from the given file, and reports Joran
 * failures as ConfigurationException.
 */
package de.syrazo.deployment.plainjava;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;
import ch.qos.logback.core.joran.spi.JoranException;
import ch.qos.logback.core.util.StatusPrinter;

import java.io.File;

import org.slf4j.LoggerFactory;

final class LogbackConfigurationUtils
{
    private LogbackConfigurationUtils()
    {
        throw new UnsupportedOperationException("LogbackUtils is a utility class.");
    }

    public static void configureLogging(File configurationFile) throws ConfigurationException
    {
        assert configurationFile != null : "configurationFile must not be null";

        // The cast requires logback to be the SLF4J backend; any other binding gives a
        // ClassCastException.
        LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
        try
        {
            JoranConfigurator configurator = new JoranConfigurator();
            configurator.setContext(context);
            // Reset drops the current loggers and appenders before the file is applied, so a
            // failed doConfigure leaves the reset context in place.
            context.reset();
            configurator.doConfigure(configurationFile);
        }
        catch (JoranException e)
        {
            // Logback's internal status messages are printed only when errors or warnings were
            // recorded.
            StatusPrinter.printInCaseOfErrorsOrWarnings(context);
            throw new ConfigurationException("Unable to reconfigure logback: " + e.getMessage(), e);
        }
    }
}
