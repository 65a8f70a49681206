/*
 * Turns the helper script's text output into scan results and state answers, delegating every
 * process run to DissociatedProcessExecutor. A scan parses each output line with the three
 * extraction strategies, drops lines lacking an SSID or signal value, and merges duplicates so
 * each SSID appears once with its strongest signal. State queries match key=value status lines,
 * and state-changing commands go straight to the executor's static methods.
 */
package de.syrazo.runtime.service.network.wireless.ethernet.exec;

import de.syrazo.runtime.service.network.wireless.ethernet.ScanResult;
import de.syrazo.runtime.service.network.wireless.ethernet.parsing.EncryptionValueExtractionStrategy;
import de.syrazo.runtime.service.network.wireless.ethernet.parsing.ServiceSetIdentifierValueExtractionStrategy;
import de.syrazo.runtime.service.network.wireless.ethernet.parsing.SignalStrengthValueExtractionStrategy;
import de.syrazo.runtime.service.network.wireless.ethernet.parsing.ValueExtractionStrategy;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

public class WirelessNetworkScanner implements NetworkCommandExecutor {

    /**
     * Has no equals or hashCode of its own, so sets of it compare by identity.
     */
    private static final class MutableScanResult implements ScanResult {
        @Nonnull
        private final String ssid;
        private final boolean passwordRequired;
        private int strength;

        private MutableScanResult(final boolean requiresEncryption, @Nonnull final String serviceSetIdentifier, final int signalStrength) {
            this.passwordRequired = requiresEncryption;
            this.ssid = serviceSetIdentifier;
            this.strength = signalStrength;
        }

        /**
         * Empty unless both SSID and signal are found; a missing encryption result counts as no
         * password. Example: '2412 -52 [WPA2-PSK][ESS] Home' gives SSID Home, strength -52 and
         * password required.
         */
        @Nonnull
        private static Optional<MutableScanResult> fromString(@Nonnull final String line) {
            final Optional<String> optionalSsid = WirelessNetworkScanner.SSID_EXTRACTION_STRATEGY.apply(line);
            final Optional<Integer> optionalSignalStrength = WirelessNetworkScanner.STRENGTH_EXTRACTION_STRATEGY.apply(line);
            final Optional<Boolean> optionalEncryption = WirelessNetworkScanner.ENCRYPTION_EXTRACTION_STRATEGY.apply(line);
            if (optionalSsid.isPresent() && optionalSignalStrength.isPresent()) {
                return Optional.of(new MutableScanResult(optionalEncryption.orElse(Boolean.FALSE), optionalSsid.get(), optionalSignalStrength.get()));
            } else {
                return Optional.empty();
            }
        }

        @Override
        public boolean isPasswordRequired() {
            return this.passwordRequired;
        }

        @Nonnull
        @Override
        public String getServiceSetIdentifier() {
            return this.ssid;
        }

        @Override
        public int getSignalStrength() {
            return this.strength;
        }

        /**
         * Keeps the larger strength; values are negative, so -45 beats -60. SSID and password flag
         * stay this entry's.
         */
        private void update(@Nonnull final MutableScanResult triple) {
            if (this.strength > triple.strength) {
                return;
            } else {
                this.strength = triple.strength;
            }
        }

        @Override
        public String toString() {
            return String.format("%s{passwordRequired=%s, ssid=%s, strength=%s}", getClass().getSimpleName(), this.passwordRequired, this.ssid, this.strength);
        }
    }

    @Nonnull
    private static final ValueExtractionStrategy<String> SSID_EXTRACTION_STRATEGY = new ServiceSetIdentifierValueExtractionStrategy();
    @Nonnull
    private static final ValueExtractionStrategy<Integer> STRENGTH_EXTRACTION_STRATEGY = new SignalStrengthValueExtractionStrategy();
    @Nonnull
    private static final ValueExtractionStrategy<Boolean> ENCRYPTION_EXTRACTION_STRATEGY = new EncryptionValueExtractionStrategy();
    @Nonnull
    private static final String SSID_IDENTIFIER = "ssid=";
    @Nonnull
    private static final String IP_ADDRESS_PREFIX = "ip_address=";
    /**
     * Skips the 11 characters of 'ip_address='; a string shorter than that would throw, so apply
     * it only after CONTAINS_IP.
     */
    @Nonnull
    private static final Function<String, String> REMOVE_PREFIX = entry -> entry.substring(IP_ADDRESS_PREFIX.length(), entry.length());
    @Nonnull
    private static final Predicate<String> CONTAINS_IP = entry -> entry.startsWith(IP_ADDRESS_PREFIX);

    @Nonnull
    private static final Predicate<String> NETWORK_DISABLED_PREDICATE = (String line) -> line.contains("wpa_state=INTERFACE_DISABLED");
    /**
     * One executor per scanner, so its one-second caches are shared by all calls on this instance.
     */
    @Nonnull
    private final DissociatedProcessExecutor processExecutor = new DissociatedProcessExecutor();

    @Override
    @Nonnull
    public final Set<ScanResult> scan() {
        // Parsing precedes merging; unparsable lines vanish silently.
        return WirelessNetworkScanner.unify(WirelessNetworkScanner.parse(this.processExecutor.scan()));
    }

    @Override
    public final void enable() {
        // State changes bypass the caches, so status-based answers can lag this call by up to a
        // second.
        DissociatedProcessExecutor.enable();
    }

    @Override
    public final void disable() {
        DissociatedProcessExecutor.disable();
    }

    @Override
    public final void connect(@Nonnull final String ssid) {
        DissociatedProcessExecutor.connect(ssid);
    }

    @Override
    public final void connect(@Nonnull final String ssid, @Nonnull final String key) {
        DissociatedProcessExecutor.connect(ssid, key);
    }

    @Override
    public final void disconnect() {
        DissociatedProcessExecutor.disconnect();
    }

    @Override
    public final boolean isConnected(@Nonnull final String ssid) {
        Objects.requireNonNull(ssid, "'ssid' must not be null");
        // Needs an exact whole line, e.g. connected to Home only if some line is 'ssid=Home'; case
        // and spaces must agree.
        return this.processExecutor.status().stream().anyMatch(line -> line.equals(SSID_IDENTIFIER + ssid));
    }

    @Override
    public final boolean isEnabled() {
        List<String> status = this.processExecutor.status();
        // A failed or silent script gives an empty status, which is reported as disabled.
        if (status.isEmpty()) {
            return false;
        }
        return status.stream().noneMatch(NETWORK_DISABLED_PREDICATE);
    }

    @Override
    @Nonnull
    public final Optional<String> getInternetProtocolAddress() {
        List<String> currentStatus = this.processExecutor.status();
        if (currentStatus.isEmpty()) {
            return Optional.empty();
        } else {
            // Text after the prefix of the first 'ip_address=' line; empty when no such line
            // exists.
            return currentStatus.stream().filter(CONTAINS_IP).map(REMOVE_PREFIX).findFirst();
        }
    }

    @Nonnull
    private static Set<ScanResult> unify(@Nonnull final Collection<MutableScanResult> networks) {
        final Map<String, MutableScanResult> networkMap = new HashMap<>();
        for (final MutableScanResult triple : networks) {
            // keep one entry per SSID with the strongest signal seen
            MutableScanResult oldTripleValue = networkMap.put(triple.getServiceSetIdentifier(), triple);
            if (oldTripleValue == null) {
                continue;
            }
            // Example: Home at -60 then at -45: put stores the -45 entry and returns the -60 one,
            // and update keeps -45. In reverse order the stored -60 entry is raised to -45. The
            // password flag comes from whichever entry is put last, and parse's set gives no
            // defined order.
            triple.update(oldTripleValue);
        }
        return new HashSet<>(networkMap.values());
    }

    @Nonnull
    private static Set<MutableScanResult> parse(@Nonnull final Collection<String> scanResults) {
        // Equal lines still yield separate entries because the set compares by identity; unify
        // does the merging.
        return scanResults.stream().map(line -> MutableScanResult.fromString(line)).filter(Optional::isPresent).map(Optional::get).collect(Collectors.toSet());
    }

    @Override
    public final String toString() {
        return String.format("%s{commandExecutor=%s}", getClass().getSimpleName(), this.processExecutor);
    }
}
