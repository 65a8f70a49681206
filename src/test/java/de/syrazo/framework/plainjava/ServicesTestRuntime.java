package de.syrazo.framework.plainjava;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.deployment.common.RuntimeConfigurations;
import de.syrazo.framework.api.SYRAZOFramework;
import de.syrazo.framework.api.SYRAZORuntimeConfiguration;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.api.component.DeployableComponentFactory;
import de.syrazo.runtime.api.component.DeployedComponent;
import de.syrazo.runtime.api.component.DeploymentException;
import de.syrazo.runtime.core.SYRAZORuntimeCore;
import de.syrazo.runtime.core.xml.configuration.RuntimeXMLConfigurations;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Test support: starts the runtime core as the program does, from a runtime XML (read and turned into the runtime
 * configuration by the program's own loaders), with the plain Java framework's deployment, and hands the tests the
 * runtime that the core gives its host. The base services (storage in a temp folder, storage preparation filled with
 * the box ID and empty key stores, permission, settings, TLS) come first, then the services under test.
 */
public final class ServicesTestRuntime implements SYRAZOFramework, AutoCloseable {

    private final SYRAZORuntimeConfiguration configuration;
    private final SYRAZORuntimeCore core = new SYRAZORuntimeCore();
    /**
     * Stays null until the core calls setRuntime. It is volatile so a value set on another thread
     * is seen by the test thread.
     */
    private volatile SYRAZORuntime runtime;

    private ServicesTestRuntime(final SYRAZORuntimeConfiguration runtimeConfiguration) {
        this.configuration = runtimeConfiguration;
    }

    /**
     * Starts the base services and the given service elements of the runtime XML, with the data under the folder.
     */
    public static ServicesTestRuntime start(final Path dataFolder, final String serviceElements) throws Exception {
        return start(dataFolder, serviceElements, "");
    }

    /**
     * Starts the base services and the given service and app API controller factory elements of the runtime XML.
     */
    public static ServicesTestRuntime start(final Path dataFolder, final String serviceElements,
            final String factoryElements) throws Exception {
        return start(dataFolder, serviceElements, factoryElements, Map.of());
    }

    /**
     * Starts as {@link #start(Path, String, String)} with further files (resource name to file) in the global storage.
     */
    public static ServicesTestRuntime start(final Path dataFolder, final String serviceElements,
            final String factoryElements, final Map<String, Path> globalResources) throws Exception {
        // Base services always come before the caller's services. All element strings are inserted
        // as they are, so they must already be well-formed XML.
        final String xml = "<ns:syrazo-runtime-configuration xmlns:ns=\"www.syrazo.de/syrazo-runtime-configuration\">"
                + "<runtime-services>" + baseServices(dataFolder, globalResources) + serviceElements + "</runtime-services>"
                + "<app-api-controller-factories>" + factoryElements
                + "</app-api-controller-factories></ns:syrazo-runtime-configuration>";
        // The XML goes through the program's own loaders, so a malformed element fails here rather
        // than in a test.
        final ServicesTestRuntime testRuntime = new ServicesTestRuntime(RuntimeConfigurations.createRuntimeConfiguration(
                RuntimeXMLConfigurations.loadConfiguration(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))));
        // initialize must come before start. start hands this object to the core as its framework.
        testRuntime.core.initialize();
        testRuntime.core.start(testRuntime);
        return testRuntime;
    }

    /**
     * @return a runtime service or app API controller factory element of the runtime XML
     */
    public static String service(final String element, final Class<?> serviceClass, final int runLevel,
            final Map<String, String> configuration) {
        // The element name, keys and values are appended without escaping and must contain no XML
        // markup characters.
        final StringBuilder xml = new StringBuilder("<").append(element).append(" className=\"")
                .append(serviceClass.getName()).append("\" runLevel=\"").append(runLevel).append("\"><configuration>");
        // The TreeMap orders entries by key, so the same map always yields the same XML whatever
        // order Map.of iterates in.
        for (final Map.Entry<String, String> entry : new TreeMap<>(configuration).entrySet()) {
            xml.append("<entry><key>").append(entry.getKey()).append("</key><value>").append(entry.getValue())
                    .append("</value></entry>");
        }
        return xml.append("</configuration></").append(element).append(">").toString();
    }

    /**
     * @return a port of the loopback interface on which nothing listens (at the time of the call)
     */
    public static int freeLoopbackPort() throws IOException {
        // Port 0 lets the system pick a free port. The socket is closed on return, so another
        // process could take the port before it is used.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    /**
     * @return the user management element, as in the program's runtime XML: the ID server, an outside server, is set
     *         to a loopback port on which nothing answers, which the service only logs
     */
    public static String userManagement() throws IOException {
        // Run level 3 places it after the base services, which use levels 0 to 2.
        return service("user-management", de.syrazo.runtime.service.usermanagement.impl.UserManagementService.class, 3,
                Map.of("idserver.url", "https://127.0.0.1:" + freeLoopbackPort() + "/api"));
    }

    private static String baseServices(final Path dataFolder, final Map<String, Path> globalResources) throws Exception {
        final Path provision = Files.createDirectories(dataFolder.resolve("provision"));
        final Map<String, String> resources = new TreeMap<>();
        // Caller files go in first, so putIfAbsent and the containsKey check below keep the
        // caller's file for a name. The default files are still written, because putIfAbsent's
        // argument is evaluated before the call.
        globalResources.forEach((name, file) -> resources.put(name, file.toUri().toString()));
        resources.putIfAbsent("box_id", write(provision.resolve("box_id"), "box-0001"));
        resources.putIfAbsent("ssl_keystore_secret", write(provision.resolve("ssl_keystore_secret"), "secret"));
        resources.putIfAbsent("ssl_truststore_secret", write(provision.resolve("ssl_truststore_secret"), "secret"));
        // An empty key store is created only for names the caller did not supply.
        for (final String store : new String[] { "ssl_client_keystore.jks", "ssl_truststore.jks", "ssl_truststore_geotrust.jks" }) {
            if (!resources.containsKey(store)) {
                final KeyStore keyStore = KeyStore.getInstance("JKS");
                // Loading from null initializes an empty key store.
                keyStore.load(null, null);
                try (OutputStream out = Files.newOutputStream(provision.resolve(store))) {
                    // The password "secret" matches the content of the secret files written above.
                    keyStore.store(out, "secret".toCharArray());
                }
                resources.put(store, provision.resolve(store).toUri().toString());
            }
        }
        // Run levels order start-up: storage 0, storage preparation 1, then permission, settings
        // and TLS at 2.
        return service("storage", de.syrazo.runtime.service.storage.file.FileStorageService.class, 0,
                Map.of("RootPath", dataFolder.resolve("storage").toString()))
                + service("storage-preparation", de.syrazo.runtime.service.storagepreparation.impl.GlobalStoragePreparationService.class, 1, resources)
                + service("permission", de.syrazo.runtime.service.permission.impl.PermissionService.class, 2, Map.of())
                + service("settings", de.syrazo.runtime.service.settings.impl.SettingsService.class, 2, Map.of())
                + service("tls", de.syrazo.runtime.service.tls.TransportLayerSecurityService.class, 2, Map.of());
    }

    /**
     * Creates, with the JDK's keytool, a key and certificate for a stand-in server on 127.0.0.1 (PKCS12 "server.p12")
     * and a trust store holding the certificate ("trust.jks"), both with the password "secret", in the folder.
     */
    public static void createLoopbackCertificate(final Path folder) throws Exception {
        Files.createDirectories(folder);
        keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=IP:127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", folder.resolve("server.p12").toString(), "-storepass", "secret", "-keypass", "secret");
        keytool("-exportcert", "-alias", "server", "-keystore", folder.resolve("server.p12").toString(),
                "-storepass", "secret", "-file", folder.resolve("server.cer").toString());
        // -noprompt makes keytool trust the certificate without asking on the console.
        keytool("-importcert", "-noprompt", "-alias", "server", "-file", folder.resolve("server.cer").toString(),
                "-storetype", "JKS", "-keystore", folder.resolve("trust.jks").toString(), "-storepass", "secret");
    }

    private static void keytool(final String... arguments) throws Exception {
        final List<String> command = new ArrayList<>();
        // Uses the keytool of the JDK running the tests.
        command.add(Path.of(System.getProperty("java.home"), "bin", "keytool").toString());
        command.addAll(List.of(arguments));
        final Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Output is drained, with stderr merged into it, so keytool cannot block on a full pipe
        // before waitFor returns.
        process.getInputStream().transferTo(OutputStream.nullOutputStream());
        if (process.waitFor() != 0) {
            throw new IOException("failed: " + String.join(" ", command));
        }
    }

    private static String write(final Path file, final String content) throws IOException {
        Files.writeString(file, content);
        return file.toUri().toString();
    }

    /**
     * @return the access to a service, as the runtime hands it to a component
     */
    public <S extends IOLITEAPI> S access(final Class<S> serviceAccessClass) throws ServiceAccessNotFoundException {
        // Throws NullPointerException if called before the core has set the runtime.
        return this.runtime.getServiceAccess(serviceAccessClass);
    }

    public SYRAZORuntime getRuntime() {
        return this.runtime;
    }

    @Override
    public void close() {
        // stop comes before cleanUp.
        this.core.stop();
        this.core.cleanUp();
    }

    @Override
    public <C> DeployedComponent<C> deploy(final DeployableComponentFactory<C> component) throws DeploymentException {
        return new DeployedComponentContainer<>(component.create());
    }

    @Override
    public SYRAZORuntimeConfiguration getRuntimeConfiguration() {
        return this.configuration;
    }

    @Override
    public void setRuntime(final SYRAZORuntime syrazoRuntime) {
        this.runtime = syrazoRuntime;
    }

    @Override
    public boolean attach(final FrameworkObserver frameworkObserver) {
        return false;
    }

    @Override
    public boolean detach(final FrameworkObserver frameworkObserver) {
        return false;
    }

    @Override
    public void start(final SYRAZORuntimeConfiguration runtimeConfiguration) {
        // Only the static start methods bring this runtime up.
        throw new UnsupportedOperationException("the test runtime is started by start(Path, String)");
    }

    @Override
    public boolean isStarted() {
        return this.runtime != null;
    }

    @Override
    public void stop() {
        close();
    }
}
