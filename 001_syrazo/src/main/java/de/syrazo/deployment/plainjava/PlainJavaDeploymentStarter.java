/*
 * Entry point of a plain-Java deployment. main parses arguments, reconfigures logging, loads the
 * runtime XML and turns it into a runtime configuration. It then builds and starts the framework
 * and exits the VM. Early failures end the process with their own exit codes: 1 for arguments and
 * 2 for the XML. Errors while building the runtime configuration leave main as the declared
 * exceptions. The uncaught-exception handler is installed before start, so a failure in any thread
 * during the run stops the framework and exits with code 1.
 */
package de.syrazo.deployment.plainjava;

import de.syrazo.deployment.common.RuntimeConfigurations;
import de.syrazo.framework.api.FrameworkStartObserver;
import de.syrazo.framework.api.SYRAZORuntimeConfiguration;
import de.syrazo.framework.plainjava.FrameworkStartMode;
import de.syrazo.framework.plainjava.SYRAZOPlainJavaFramework;
import de.syrazo.runtime.core.xml.configuration.ComponentXMLConfiguration;
import de.syrazo.runtime.core.xml.configuration.RuntimeXMLConfiguration;
import de.syrazo.common.file.SYRAZODirectory;
import de.syrazo.runtime.monitoring.MetricExporter;
import de.syrazo.runtime.monitoring.NoOperationExporter;
import de.syrazo.runtime.monitoring.TextExporter;
import de.syrazo.utilities.configurationentry.ConfigurationEntryValueException;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.TimeUnit;

import org.apache.commons.cli.ParseException;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PlainJavaDeploymentStarter
{
    private static final Logger LOGGER = LoggerFactory.getLogger(PlainJavaDeploymentStarter.class);
    private static final int EXIT_CODE_ARG_PARSE_ERROR = 1;
    private static final int EXIT_CODE_RUNTIME_XML_CONFIGURATION_ERROR = 2;
    private static final int EXIT_CODE_OK = 0;
    /**
     * Converts 3 seconds to 3000 ms: the pause between start returning and System.exit.
     */
    private static final int DURATION_BEFORE_EXIT = (int) TimeUnit.SECONDS.toMillis(3);

    private PlainJavaDeploymentStarter()
    {
        // Only static methods in this class
        throw new UnsupportedOperationException("Static starter class");
    }

    public static void main(String[] argv) throws ClassNotFoundException, ConfigurationEntryValueException, URISyntaxException
    {
        Validate.notNull(argv, "argv must not be null");

        DeploymentArgumentParser argumentParser;

        try
        {
            argumentParser = new DeploymentArgumentParser(argv);
        }
        catch (ParseException | IllegalArgumentException e)
        {
            LOGGER.error("Unable to parse arguments: '{}'", e.getMessage());
            DeploymentArgumentParser.printHelp();
            System.exit(EXIT_CODE_ARG_PARSE_ERROR);
            // The compiler does not know System.exit never returns, so this return keeps
            // argumentParser definitely assigned below. The same holds for runtimeXMLConfiguration
            // further down.
            return;
        }

        // Logging is switched before the XML search, so that search is already logged with the
        // chosen setup.
        argumentParser.reconfigureLogging();
        
        RuntimeXMLConfiguration runtimeXMLConfiguration;
        
        try
        {
            runtimeXMLConfiguration = argumentParser.getRuntimeConfiguration();
        }
        catch (IOException e)
        {
            LOGGER.error("Failed to load SYRAZO Runtime XML configuration due to error: '{}'", e.getMessage(), e);
            System.exit(EXIT_CODE_RUNTIME_XML_CONFIGURATION_ERROR);
            return;
        }

        // -hccPort sets the port of the HTTP service, which serves the HCC.
        ComponentXMLConfiguration http = runtimeXMLConfiguration.getServices() == null ? null : runtimeXMLConfiguration.getServices().http;
        // A missing services section or a missing http entry skips the port override.
        if (http != null)
        {
            argumentParser.getHccPort().ifPresent(port -> http.put("http.port", port.toString()));
        }

        SYRAZORuntimeConfiguration runtimeConfiguration = RuntimeConfigurations.createRuntimeConfiguration(runtimeXMLConfiguration);        
        // The no-op exporter is the default. It stays in place when the metrics file cannot be
        // resolved; the error is logged and startup continues.
        MetricExporter metricExporter = new NoOperationExporter();
        if (DeploymentFeatures.STORE_PERFORMANCE_METRIC.isActive())
        {
            // the framework writes the collected metrics to the data directory when it stops
            try
            {
                metricExporter = new TextExporter(SYRAZODirectory.createDefault().getFile("metrics.txt").toPath());
            }
            catch (IOException | java.text.ParseException e)
            {
                LOGGER.error("Metrics will not be stored due to error: '{}'", e.getMessage(), e);
            }
        }
        SYRAZOPlainJavaFramework framework = new SYRAZOPlainJavaFramework(argumentParser.getStartMode(), metricExporter);
        // Set as the default handler for every thread without its own handler. It is installed
        // before start, so failures during startup are covered too.
        Thread.setDefaultUncaughtExceptionHandler(new TerminatingExceptionHandler(framework, new RuntimeTerminator()));

        if (argumentParser.getStartMode() == FrameworkStartMode.TEST)
        {
            // A test start stops as soon as the runtime has started.
            framework.attach(new FrameworkStartObserver(framework::stop));
        }

        if (argumentParser.hasOpenHccOption())
        {
            URI hccUri = BrowserNavigatingRunnable.createHccUri(runtimeXMLConfiguration);
            framework.attach(new FrameworkStartObserver(() -> new Thread(new BrowserNavigatingRunnable(hccUri), "SYRAZO:browser").start()));
        }
        
        // After start returns, the process sleeps for DURATION_BEFORE_EXIT and then exits with 0,
        // ending the VM even if other threads are still running.
        framework.start(runtimeConfiguration);
        
        LOGGER.debug("Framework returned from start method. Calling System.exit({}) after {}ms ...", EXIT_CODE_OK, DURATION_BEFORE_EXIT);
        
        try
        {
            Thread.sleep(DURATION_BEFORE_EXIT);
        }
        catch (InterruptedException e)
        {
            // An interrupt only shortens the pause; the exit still follows.
            LOGGER.warn("Caught InterruptedException.", e);
        }
        
        System.exit(EXIT_CODE_OK);
    }
}
