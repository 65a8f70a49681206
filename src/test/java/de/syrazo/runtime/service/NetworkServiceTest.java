/*
 * Checks the wireless network access that the program's network service hands a component. Before
 * all tests, a wrapper shell script is written into a shared temporary folder; it runs
 * stubs/network/syrazo-wlan.sh with a state directory in that folder. The wrapper is registered
 * through system properties, and the state directory is seeded with scan results. Each test starts
 * the network service from the program configuration, and the service is closed afterwards. The
 * test scans, joins a secured network, switches the interface off and on again, and disposes its
 * access.
 */
package de.syrazo.runtime.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.service.network.KeySecuredNetwork;
import de.syrazo.runtime.service.network.Network;
import de.syrazo.runtime.service.network.NetworkService;
import de.syrazo.runtime.service.network.SYRAZONetworkServiceAccess;
import de.syrazo.runtime.service.network.UnsecuredNetwork;
import de.syrazo.runtime.service.network.WirelessNetwork;
import de.syrazo.runtime.service.network.WirelessNetworkInterface;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The network settings reported and changed through the access that the network service of the program's
 * SYRAZORuntime.xml hands a component, with the WLAN helper script pointed at the stand-in
 * `stubs/network/syrazo-wlan.sh`, which keeps the interface state in a temp folder.
 */
class NetworkServiceTest {

    /**
     * The component identifier under which every access in this class is requested.
     */
    private static final AppInstanceIdentifier COMPONENT = AppInstanceIdentifier.create("alice_setup");

    /**
     * Static, because the BeforeAll method that writes the script and the state into it is static.
     */
    @TempDir
    static Path folder;

    @BeforeAll
    static void pointTheWlanScriptAtTheStandIn() throws Exception {
        final Path script = folder.resolve("wlan.sh");
        // The wrapper sets SYRAZO_WLAN_STATE_DIR to the state folder and execs the script, passing
        // on all arguments unchanged.
        Files.writeString(script, "#!/bin/sh\nSYRAZO_WLAN_STATE_DIR='" + folder.resolve("state") + "' exec '"
                + Paths.get("stubs/network/syrazo-wlan.sh").toAbsolutePath() + "' \"$@\"\n");
        // Fails early if the wrapper cannot be made executable, since the service could not run
        // it.
        assertTrue(script.toFile().setExecutable(true));
        // Set in BeforeAll, which runs before the BeforeEach that starts the service.
        System.setProperty("syrazo.network.wlanScript", script.toString());
        System.setProperty("syrazo.network.lteScanner", "true");
        Files.createDirectories(folder.resolve("state"));
        // bssid, frequency, signal level, flags, SSID: "Home" is seen twice, "Cafe" is open
        Files.write(folder.resolve("state/scan_results"), String.join("\n",
                "00:11:22:33:44:55\t2412\t-71\t[WPA2-PSK-CCMP][ESS]\tHome",
                "00:11:22:33:44:56\t5180\t-48\t[WPA2-PSK-CCMP][ESS]\tHome",
                "00:11:22:33:44:57\t2437\t-60\t[ESS]\tCafe",
                "garbage line without signal level") .concat("\n").getBytes(StandardCharsets.UTF_8));
    }

    private ServiceRunner runner;

    @BeforeEach
    void startService() throws Exception {
        this.runner = new ServiceRunner();
        // A new runner and service for each test, so interface state changed by one test does not
        // carry over through the service.
        this.runner.startFromProgramConfiguration(Map.of(), NetworkService.class);
    }

    @AfterEach
    void stopService() throws InterruptedException {
        this.runner.close();
    }

    private WirelessNetworkInterface wlan() throws Exception {
        // Takes the first wireless interface; the test relies on at least one being reported.
        return this.runner.access(SYRAZONetworkServiceAccess.class, COMPONENT).getWirelessNetworkInterfaces().iterator().next();
    }

    private static Map<String, WirelessNetwork> scan(final WirelessNetworkInterface wlan) {
        // toMap throws on duplicate names, so this only works if scan returns "Home" once even
        // though it appears in two seeded lines.
        return wlan.scan().stream().collect(Collectors.toMap(Network::getName, Function.identity()));
    }

    @Test
    void networksAreReportedJoinedAndTheInterfaceSwitchedOff() throws Exception {
        final SYRAZONetworkServiceAccess access = this.runner.access(SYRAZONetworkServiceAccess.class, COMPONENT);
        final WirelessNetworkInterface wlan = access.getWirelessNetworkInterfaces().iterator().next();

        final Map<String, WirelessNetwork> networks = scan(wlan);
        // The line without a signal level is not reported as a network.
        assertEquals(Set.of("Home", "Cafe"), networks.keySet());
        // -48 is the stronger of the two "Home" entries (-71 and -48), so the merged network keeps
        // the better signal.
        assertEquals(-48.0, networks.get("Home").getSignalStrength());
        assertTrue(networks.get("Home") instanceof KeySecuredNetwork);
        assertTrue(networks.get("Cafe") instanceof UnsecuredNetwork);

        ((KeySecuredNetwork) networks.get("Home")).connect("secret");
        final Optional<WirelessNetwork> connected = wlan.getConnectedNetwork();
        assertEquals("Home", connected.orElseThrow().getName());
        // Once joined, the connected network reports an address, while "Cafe" stays without one.
        assertEquals(Optional.of("127.0.0.1"), connected.get().getInternetProtocolAddress());
        assertEquals(Optional.empty(), networks.get("Cafe").getInternetProtocolAddress());
        assertTrue(wlan.isActive());

        // After deactivation the earlier access object may still answer from its cached status, so
        // the checks below use a fresh interface.
        wlan.deactivate();
        // status answers are kept for a second per access object: a new access object reads the new state
        final WirelessNetworkInterface later = wlan();
        assertFalse(later.isActive());
        assertFalse(later.getConnectedNetwork().isPresent());
        // Switched on again so the interface state is not left off.
        later.activate();

        access.dispose();
        assertTrue(access.isDisposed());
        // A disposed access throws IllegalStateException for the wireless interfaces but still
        // answers the wired call, with an empty set.
        assertThrows(IllegalStateException.class, access::getWirelessNetworkInterfaces);
        assertTrue(access.getWiredNetworkInterfaces().isEmpty());
    }
}
