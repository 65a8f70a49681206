/*
 * Runs the external WLAN helper program with a subcommand and returns its standard output as
 * lines. Each call builds the command as the script name plus the arguments, starts it through
 * ProcessBuilder and reads the output as UTF-8; an IOException is logged and becomes an empty
 * list. scan and status keep their last output for under one second, each locked on its own cache
 * list, while the static commands are uncached and discard their output.
 */
package de.syrazo.runtime.service.network.wireless.ethernet.exec;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class DissociatedProcessExecutor {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DissociatedProcessExecutor.class);
    /**
     * The WLAN helper script; the system property {@code syrazo.network.wlanScript} points it at another program.
     */
    @Nonnull
    private static final String SYRAZO_WLAN_SCRIPT = System.getProperty("syrazo.network.wlanScript", "syrazo-wlan.sh");

    /**
     * Last status output; read and replaced only while holding this list's lock inside status().
     */
    @Nonnull
    private final List<String> resultCache = new LinkedList<>();
    @Nonnull
    private LocalTime lastStatus = LocalTime.MIN;

    @Nonnull
    private final List<String> scanResultCache = new LinkedList<>();
    @Nonnull
    private LocalTime scanResultTime = LocalTime.MIN;

    @Nonnull
    public final List<String> scan() {
        // The lock makes the age check, the script run and the refill one step, so concurrent
        // callers wait and then take the cached lines. getSeconds truncates: an age of 0.9 s
        // counts as 0 and hits the cache, while 1.0 s reruns the script.
        synchronized (this.scanResultCache) {
            // results younger than one second are served from the cache
            if (Duration.between(this.scanResultTime, LocalTime.now()).abs().getSeconds() < 1) {
                // A copy, so callers cannot change the cache.
                return new LinkedList<>(this.scanResultCache);
            } else {
                // A failed run's empty list is cached too, so scans return nothing for the next
                // second.
                List<String> scanResults = DissociatedProcessExecutor.execute("scan");
                this.scanResultCache.clear();
                this.scanResultCache.addAll(scanResults);
                this.scanResultTime = LocalTime.now();
                return scanResults;
            }
        }
    }

    @Nonnull
    private static List<String> execute(@Nonnull final String... arguments) {
        Objects.requireNonNull(arguments, "'arguments' must not be null");
        try {
            return DissociatedProcessExecutor.executeCommand(DissociatedProcessExecutor.createParameterList(arguments));
        } catch (IOException e) {
            // Callers cannot tell a failed run from one that printed nothing.
            DissociatedProcessExecutor.LOGGER.error("Failed to execute process '{}': {}", SYRAZO_WLAN_SCRIPT, e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    @Nonnull
    private static List<String> createParameterList(@Nonnull final String[] arguments) {
        // A LinkedList copy is needed because Arrays.asList has a fixed size and would reject the
        // insertion.
        List<String> merged = new LinkedList<>(Arrays.asList(arguments));
        // The script name goes first so it becomes the program that ProcessBuilder runs, e.g.
        // ["connect", "x"] becomes ["syrazo-wlan.sh", "connect", "x"].
        merged.add(0, SYRAZO_WLAN_SCRIPT);
        return merged;
    }

    @Nonnull
    private static List<String> executeCommand(@Nonnull final List<String> command) throws IOException {
        // The process is not waited for; reading below blocks until the script closes its standard
        // output.
        Process process = new ProcessBuilder(command).start();
        try (final InputStream inputStream = process.getInputStream()) {
            if (inputStream == null) {
                DissociatedProcessExecutor.LOGGER.warn("Failed to obtain process output: The process returned no input stream.");
                return Collections.emptyList();
            } else {
                try (final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                    return reader.lines().collect(Collectors.toList());
                }
            }
        }
    }

    public static void enable() {
        // Output is discarded; a failure is only logged.
        DissociatedProcessExecutor.execute("enable");
    }

    public static void disable() {
        DissociatedProcessExecutor.execute("disable");
    }

    public static void connect(@Nonnull final String serviceSetIdentifier) {
        Objects.requireNonNull(serviceSetIdentifier, "'serviceSetIdentifier' must not be null");
        DissociatedProcessExecutor.execute("connect", serviceSetIdentifier);
    }

    public static void connect(@Nonnull final String ssid, @Nonnull final String key) {
        Objects.requireNonNull(ssid, "'ssid' must not be null");
        Objects.requireNonNull(key, "'key' must not be null");
        // The key travels as the third command-line argument.
        DissociatedProcessExecutor.execute("connect", ssid, key);
    }

    public static void disconnect() {
        DissociatedProcessExecutor.execute("disconnect");
    }

    @Nonnull
    public final List<String> status() {
        // Separate lock and cache from scan(), so a scan neither refreshes nor blocks the status
        // output.
        synchronized (this.resultCache) {
            // results younger than one second are served from the cache
            if (Duration.between(this.lastStatus, LocalTime.now()).abs().getSeconds() < 1) {
                return new LinkedList<>(this.resultCache);
            } else {
                // The scanner's isConnected, isEnabled and getInternetProtocolAddress all read
                // this output.
                List<String> scanResults = DissociatedProcessExecutor.execute("status");
                this.resultCache.clear();
                this.resultCache.addAll(scanResults);
                this.lastStatus = LocalTime.now();
                return scanResults;
            }
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{resultCache=%s, lastStatus=%s}", getClass().getSimpleName(), this.resultCache, this.lastStatus);
    }
}
