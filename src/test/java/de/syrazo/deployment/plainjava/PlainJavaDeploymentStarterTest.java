/*
 * Exercises the plain Java start path from command-line options to running services.
 * DeploymentArgumentParser reads the options, RuntimeXMLConfigurations parses the runtime XML, and
 * RuntimeConfigurations turns it into a configuration. SYRAZOPlainJavaFramework then starts and
 * stops the services listed in it. RecordingService appends to the shared EVENTS list, so the
 * tests can check start order by run level and reverse stop order. Each test points user.home at a
 * temporary directory, because the data directory is derived from it, and restores it afterwards.
 * The last test runs PlainJavaDeploymentStarter in a child JVM to check exit codes, log lines and
 * the stored metrics.
 */
package de.syrazo.deployment.plainjava;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.api.EmptyIOLITEAPI;
import de.syrazo.deployment.common.RuntimeConfigurations;
import de.syrazo.framework.plainjava.SYRAZOPlainJavaFramework;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.core.xml.configuration.RuntimeXMLConfigurations;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.identifier.ServiceIdentifier;
import de.syrazo.runtime.monitoring.NoOperationExporter;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.configurationentry.ConfigurationEntry.ConfigurationEntryDataType;
import de.syrazo.utilities.configurationentry.ConfigurationEntryValueException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.cli.ParseException;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The start of the program: options, the runtime XML, the configuration built from it, and the runtime core
 * starting and stopping the listed services in run-level order.
 */
class PlainJavaDeploymentStarterTest {

    /** What the services below did, in order. */
    static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    /**
     * A runtime service that records its start and stop under the name given in its configuration.
     */
    @ConfigurationEntry(key = "name", dataType = ConfigurationEntryDataType.String, documentation = "name to record")
    @ConfigurationEntry(key = "port", dataType = ConfigurationEntryDataType.PortNumber, optional = true,
            documentation = "a port")
    public static class RecordingService extends AbstractSYRAZORuntimeService<EmptyIOLITEAPI> {
        /**
         * Read from the "name" entry during initialization. The hooks prefix it with "start " or
         * "stop " when recording.
         */
        private String name;

        public RecordingService() {
            super(ServiceIdentifier.create(RecordingService.class, "Recording"), EmptyIOLITEAPI.class);
        }

        @Override
        protected EmptyIOLITEAPI createServiceAccessHook(ComponentIdentifier componentIdentifier) {
            return new EmptyIOLITEAPI();
        }

        /**
         * Accepts every configuration. The bad port in refusesConfigurationErrors is refused by
         * createRuntimeConfiguration with ConfigurationEntryValueException, according to the
         * declared PortNumber type, not here.
         */
        @Override
        protected void validateConfiguration(Map<String, String> configuration) {
        }

        @Override
        protected void initializeWithValidatedConfiguration(Map<String, String> configuration) {
            this.name = configuration.get("name");
        }

        @Override
        protected void startHook(de.syrazo.runtime.api.SYRAZORuntime context) {
            EVENTS.add("start " + this.name);
        }

        @Override
        protected void stopHook() {
            EVENTS.add("stop " + this.name);
        }
    }

    /**
     * Class.getName gives the binary name of this nested class, with "$" before
     * "RecordingService". That is the form the className attribute carries.
     */
    private static final String SERVICE = RecordingService.class.getName();

    @TempDir
    Path home;

    private String userHome;

    @BeforeEach
    void useTemporaryHome() {
        // the data directory is ${user.home}/.syrazo
        this.userHome = System.getProperty("user.home");
        // The property must be changed before any framework code runs, since the data directory is
        // resolved from user.home.
        System.setProperty("user.home", this.home.toString());
        // EVENTS is static and shared by every test, so it is emptied before each one.
        EVENTS.clear();
    }

    @AfterEach
    void restoreHome() {
        System.setProperty("user.home", this.userHome);
    }

    /**
     * Builds a minimal runtime document: the given service elements inside runtime-services, and
     * an empty app-api-controller-factories element.
     */
    private static String runtimeXml(String services) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<ns:syrazo-runtime-configuration xmlns:ns=\"www.syrazo.de/syrazo-runtime-configuration\">\n"
                + "<runtime-services>" + services + "</runtime-services>\n"
                + "<app-api-controller-factories/>\n"
                + "</ns:syrazo-runtime-configuration>\n";
    }

    /**
     * The element name is free. For example, service("bus", "5", "late", null) yields a bus
     * element with className and runLevel="5" and a configuration holding only name=late. A null
     * runLevel or port leaves out that attribute or entry.
     */
    private static String service(String element, String runLevel, String name, String port) {
        return "<" + element + " className=\"" + SERVICE + "\"" + (runLevel == null ? "" : " runLevel=\"" + runLevel + "\"")
                + "><configuration><entry><key>name</key><value>" + name + "</value></entry>"
                + (port == null ? "" : "<entry><key>port</key><value>" + port + "</value></entry>")
                + "</configuration></" + element + ">";
    }

    @Test
    void startsTheServicesOfTheRuntimeXmlByRunLevelAndStopsThem() throws Exception {
        Path xml = this.home.resolve("SYRAZORuntime.xml");
        // "late" is listed first at run level 5 and "early" second at run level 1. The expected
        // order, early before late, shows that services start by run level, not by their order in
        // the document.
        Files.write(xml, runtimeXml(service("bus", "5", "late", null) + service("storage", "1", "early", "8080"))
                .getBytes(StandardCharsets.UTF_8));

        DeploymentArgumentParser parser = new DeploymentArgumentParser(new String[] {"-config", xml.toString()});
        parser.reconfigureLogging();
        SYRAZOPlainJavaFramework framework = new SYRAZOPlainJavaFramework(parser.getStartMode(), new NoOperationExporter());
        // framework.start returns only after stop, as the join below shows, so it runs on its own
        // thread. Its checked exceptions are wrapped because Runnable cannot throw them.
        Thread starter = new Thread(() -> {
            try {
                framework.start(RuntimeConfigurations.createRuntimeConfiguration(parser.getRuntimeConfiguration()));
            } catch (ClassNotFoundException | ConfigurationEntryValueException | IOException e) {
                throw new IllegalStateException(e);
            }
        });
        starter.start();
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        // Polls every 20 ms for up to 30 s. It also stops polling once the starter thread has
        // died, so a failing start does not wait for the whole timeout.
        while (!framework.isStarted() && starter.isAlive() && System.nanoTime() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(framework.isStarted(), "runtime started");
        assertTrue(new File(this.home.toFile(), ".syrazo").isDirectory(), "data directory created");
        assertEquals(Arrays.asList("start early", "start late"), EVENTS);

        // Stopping lets framework.start return, so the join finishes. The services stop in the
        // reverse of their start order.
        framework.stop();
        starter.join(TimeUnit.SECONDS.toMillis(30));
        assertEquals(Arrays.asList("start early", "start late", "stop late", "stop early"), EVENTS);
    }

    @Test
    void refusesBadOptions() {
        // An unknown option, or -config without a value, fails parsing. A -config that names a
        // directory parses but is refused with IllegalArgumentException.
        assertThrows(ParseException.class, () -> new DeploymentArgumentParser(new String[] {"-unknown"}));
        assertThrows(ParseException.class, () -> new DeploymentArgumentParser(new String[] {"-config"}));
        assertThrows(IllegalArgumentException.class,
                () -> new DeploymentArgumentParser(new String[] {"-config", this.home.toString()}));
    }

    @Test
    void refusesConfigurationErrors() throws IOException {
        // A service without runLevel and an unknown class are refused with
        // IllegalArgumentException. A port that is not a number is refused by the entry type
        // check. Truncated XML fails already in load with IOException.
        assertThrows(IllegalArgumentException.class, () -> RuntimeConfigurations.createRuntimeConfiguration(
                load(runtimeXml(service("bus", null, "no run level", null)))));
        assertThrows(IllegalArgumentException.class, () -> RuntimeConfigurations.createRuntimeConfiguration(
                load(runtimeXml("<bus className=\"de.syrazo.NoSuchService\" runLevel=\"1\"/>"))));
        assertThrows(ConfigurationEntryValueException.class, () -> RuntimeConfigurations.createRuntimeConfiguration(
                load(runtimeXml(service("bus", "1", "bad port", "not a port")))));
        assertThrows(IOException.class, () -> load("<ns:syrazo-runtime-configuration"));
    }

    private static de.syrazo.runtime.core.xml.configuration.RuntimeXMLConfiguration load(String xml) throws IOException {
        return RuntimeXMLConfigurations.loadConfiguration(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void mainEndsWithExitCodeOneOnABadConfigAndStopsByItselfInTestMode() throws Exception {
        Path log = this.home.resolve("out.log");
        // The child JVM is given this file through -Dsyrazo.features, which switches on storing
        // the performance metric.
        Files.write(this.home.resolve("features.properties"), "STORE_PERFORMANCE_METRIC = true\n".getBytes(StandardCharsets.UTF_8));
        // -config names a directory, which the child refuses; it ends with exit code 1.
        Process bad = java(log, "-config", this.home.toString());
        assertTrue(bad.waitFor(60, TimeUnit.SECONDS));
        assertEquals(1, bad.exitValue());

        Path xml = this.home.resolve("SYRAZORuntime.xml");
        Files.write(xml, runtimeXml(service("bus", "1", "only", null)).getBytes(StandardCharsets.UTF_8));
        // With -test the program stops by itself, so waitFor can end with exit code 0 without the
        // process being destroyed.
        Process test = java(log, "-test", "-config", xml.toString());
        assertTrue(test.waitFor(60, TimeUnit.SECONDS), "test mode ends by itself");
        String output = new String(Files.readAllBytes(log), StandardCharsets.UTF_8);
        // The log text is passed as the failure message, so a failing assertion shows what the
        // child printed.
        assertEquals(0, test.exitValue(), output);
        assertTrue(output.contains("Start of SYRAZO version"), output);
        assertTrue(output.contains("Components stopped"), output);
        // with the feature on, the metrics collected during the run are stored at the stop
        assertTrue(new String(Files.readAllBytes(this.home.resolve(".syrazo/metrics.txt")), StandardCharsets.UTF_8)
                .contains("startup_time_count 1.0"));
    }

    /**
     * Starts the child with the current JVM's java executable and class path. Its home is the
     * temporary directory, and stderr is merged into stdout and written to the log file.
     * Redirecting to a file truncates it, so the second launch replaces the first run's output.
     */
    private Process java(Path log, String... args) throws IOException {
        List<String> command = new ArrayList<>(Arrays.asList(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Duser.home=" + this.home, "-Dsyrazo.features=" + this.home.resolve("features.properties"), "-cp", System.getProperty("java.class.path"),
                PlainJavaDeploymentStarter.class.getName()));
        // The options go after the main class name, so they reach main as its arguments, not the
        // JVM.
        command.addAll(Arrays.asList(args));
        return new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log.toFile()).start();
    }
}
