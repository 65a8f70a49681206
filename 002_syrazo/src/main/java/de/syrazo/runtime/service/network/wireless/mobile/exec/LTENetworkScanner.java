/*
 * Turns the text lines printed by a scanner program into scan results. Each line is split on
 * commas. The carrier field keeps only its digits and is mapped to a display name, or to "Carrier
 * " plus those digits. The signal field is parsed as an integer. Lines too short or with an
 * unparsable signal are dropped, and results sharing a name are reduced to the strongest one.
 * Enabling and disabling go to the process executor. isEnabled always answers true, isConnected
 * always false, connect does nothing, and the address is always empty.
 */
package de.syrazo.runtime.service.network.wireless.mobile.exec;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LTENetworkScanner implements MobileNetworkCommandExecutor {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(LTENetworkScanner.class);

  /**
   * Matches every single non-digit character, so replaceAll strips quotes, spaces and any other
   * punctuation.
   */
  @Nonnull
  private static final Pattern NON_DIGIT_MATCHER = Pattern.compile("[^\\d]");

  /**
   * Holds a single mapping; any other identifier gets the generic "Carrier <digits>" name.
   */
  @Nonnull
  private static final Map<String, String> CARRIER_NAMES = Collections.singletonMap("26201", "T-mobile/Telekom");

  @Nonnull
  private static final String SCAN_VALUE_SEPARATOR = ",";

  /**
   * Zero-based position in the comma-split line.
   */
  private static final int CARRIER_ID_INDEX = 6;

  private static final int SIGNAL_STRENGTH_INDEX = 11;

  /**
   * A line needs 12 fields so that index 11 exists.
   */
  private static final int MIN_SCAN_VALUES = SIGNAL_STRENGTH_INDEX + 1;

  @Nonnull
  private final ProcessExecutor processExecutor;

  /**
   * Constructor.
   *
   * @param executor used to call the scanner program.
   */
  public LTENetworkScanner(@Nonnull final ProcessExecutor executor) {
    processExecutor = Objects.requireNonNull(executor, "'executor' must not be null");
  }

  @Nonnull
  @Override
  public final Set<NetworkScanResult> scan() {
    LOGGER.debug("Invoking LTE network scan.");
    final List<String> result = processExecutor.scan();
    // Each raw line becomes an optional result; empty optionals mark lines that could not be
    // parsed.
    final Stream<Optional<NetworkScanResult>> resultStream = result.stream().map(LTENetworkScanner::convertResult);
    final Stream<NetworkScanResult> networkScanResultStream = resultStream.filter(Optional::isPresent)
            .map(Optional::get);
    final Set<NetworkScanResult> results = networkScanResultStream.collect(Collectors.toSet());

    // Several lines can name the same carrier, so they are merged by name here.
    final Set<NetworkScanResult> unifiedNetworks = unify(results);
    // Logs the raw line count next to the number of distinct networks, which can be smaller.
    LOGGER.debug("LTE network scan finished with {} results of {} networks.", result.size(), unifiedNetworks.size());
    return unifiedNetworks;
  }

  /** Keeps one result per network name, the one with the strongest signal. */
  @Nonnull
  private static Set<NetworkScanResult> unify(
          @Nonnull final Collection<MobileNetworkCommandExecutor.NetworkScanResult> networks) {

    final Map<String, MobileNetworkCommandExecutor.NetworkScanResult> networkMap = new HashMap<>();
    for (final MobileNetworkCommandExecutor.NetworkScanResult network : networks) {
      final String networkName = network.getNetworkName();
      final int signalStrength = network.getSignalStrength();
      // The existing entry is kept when its strength is greater or equal, so ties keep the first
      // one seen. Example: lines giving "Carrier 1" at 10 and then at 20 leave the one at 20.
      networkMap.compute(networkName, (key, value) ->
        value != null && value.getSignalStrength() >= signalStrength ? value : network);
    }
    return new HashSet<>(networkMap.values());
  }

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final void enable() {
    processExecutor.enable();
  }

  @Override
  public final void disable() {
    processExecutor.disable();
  }

  @Override
  public final boolean isConnected(@Nonnull final String networkName) {
    return false;
  }

  @Override
  public final void connect() {
    // not implemented
  }

  @Nonnull
  @Override
  public final Optional<String> getInternetProtocolAddress() {
    return Optional.empty();
  }

  @Nonnull
  private static Optional<NetworkScanResult> convertResult(@Nonnull final String value) {
    final String[] values = value.split(SCAN_VALUE_SEPARATOR);
    // String.split drops trailing empty strings, so a line whose last fields are empty can count
    // fewer than 12 fields and is rejected.
    if (values.length < MIN_SCAN_VALUES) {
      return Optional.empty();
    }

    final String malformedCarrierIdentifier = values[CARRIER_ID_INDEX];
    if (malformedCarrierIdentifier == null) {
      LOGGER.debug("Ignoring result '{}': No value found at index '{}' (carrier mcc-mnc).", value, CARRIER_ID_INDEX);
      return Optional.empty();
    }

    final String signalStrength = values[SIGNAL_STRENGTH_INDEX];
    if (signalStrength == null) {
      LOGGER.debug("Ignoring result '{}': No value found at index '{}' (signal strength).", value,
              SIGNAL_STRENGTH_INDEX);
      return Optional.empty();
    }

    // Example: a field "\"123 45\"" becomes "12345".
    final String carrierIdentifier = NON_DIGIT_MATCHER.matcher(malformedCarrierIdentifier).replaceAll("");
    final String carrierNameMapping = CARRIER_NAMES.get(carrierIdentifier);
    try {
      final String carrier = carrierNameMapping == null ? ("Carrier " + carrierIdentifier) : carrierNameMapping;
      // Integer.valueOf rejects surrounding spaces and decimals, so a field such as " -70" or
      // "-70.5" ends in the catch below and the line is dropped.
      return Optional.of(new ImmutableNetworkScanResult(carrier, Integer.valueOf(signalStrength)));
    } catch (NumberFormatException e) {
      LOGGER.warn("Failed to parse signal strength '{}' of line '{}': {}", signalStrength, value, e.getMessage());
      return Optional.empty();
    }
  }
}
