/*
 * Runs an external scanner program with one flag per operation and returns the lines it prints to
 * standard output. The program name comes from a system property, with a default. Scan output is
 * cached and reused for calls less than a minute apart. Enable and disable run the program with
 * other flags and ignore its output, and status always returns an empty list. Any I/O failure or
 * non-zero exit code yields an empty list rather than an exception.
 */
package de.syrazo.runtime.service.network.wireless.mobile.exec;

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

public class LongTermEvolutionProcessExecutor implements ProcessExecutor {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(LongTermEvolutionProcessExecutor.class);

  /**
   * The LTE scanner program; the system property {@code syrazo.network.lteScanner} points it at another program.
   */
  @Nonnull
  private static final String EXECUTABLE = System.getProperty("syrazo.network.lteScanner", "lte_scan.py");

  /**
   * Output of the last real scan. It is read and written only while holding this list's lock,
   * together with scanResultTime.
   */
  @Nonnull
  private final List<String> scanResultCache = new LinkedList<>();

  /**
   * Time of day of the last real scan. It starts at LocalTime.MIN and is compared by time of day
   * only, without a date.
   */
  @Nonnull
  private LocalTime scanResultTime = LocalTime.MIN;

  @Nonnull
  @Override
  public final List<String> scan() {
    synchronized (scanResultCache) {
      // reuse results of a scan done less than a minute ago
      if (Duration.between(scanResultTime, LocalTime.now()).abs().toMinutes() < 1) {
        // A copy is returned so callers cannot change the cached lines.
        return new LinkedList<>(scanResultCache);
      }

      final String argument = "--scan-network";
      final List<String> scanResults = execute(argument);

      // A failed run returns an empty list, which is cached too and reused for the next minute.
      scanResultCache.clear();
      scanResultCache.addAll(scanResults);
      scanResultTime = LocalTime.now();

      // The caller gets the list built from the process output, not the cache, so changing it
      // leaves the cache intact.
      return scanResults;
    }
  }

  @Nonnull
  private static List<String> execute(@Nonnull final String ... arguments) {
    Objects.requireNonNull(arguments, "'arguments' must not be null");

    try {
      // Only IOException, from starting the process or reading its output, is caught; it is logged
      // and turned into an empty list.
      return executeCommand(createCommandList(arguments));
    } catch (IOException e) {
      LOGGER.error("Failed to execute process '{}' with arguments '{}': {}", EXECUTABLE, arguments, e.getMessage(), e);
    }
    return Collections.emptyList();
  }

  @Nonnull
  private static List<String> createCommandList(@Nonnull final String[] arguments) {
    final List<String> merged = new LinkedList<>(Arrays.asList(arguments));
    // The program goes first, for example ["lte_scan.py", "--scan-network"] with the default name.
    merged.add(0, EXECUTABLE);
    return merged;
  }

  @Nonnull
  private static List<String> executeCommand(@Nonnull final List<String> command) throws IOException {
    final Process process = new ProcessBuilder(command).start();
    final List<String> processOutput;
    try (final InputStream inputStream = process.getInputStream()) {
      if (inputStream == null) {
        LOGGER.warn("Failed to obtain process output: The process returned no input stream.");
        return Collections.emptyList();
      }

      try (final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,
              StandardCharsets.UTF_8))) {
        // Reads standard output until the process closes it, before waiting for the exit code.
        processOutput = reader.lines().collect(Collectors.toList());
      }
    }
    try {
      final int exitCode = process.waitFor();
      // A non-zero exit discards all output that was read.
      return exitCode == 0 ? processOutput : Collections.emptyList();
    } catch (InterruptedException e) {
      // The interrupt flag is restored so callers can still see the interruption.
      Thread.currentThread().interrupt();
      LOGGER.error("Waiting for process '{}' was interrupted.", process);
    }
    // Reached only after an interrupt; the output read so far is returned without an exit-code
    // check.
    return processOutput;
  }

  @Override
  public final void enable() {
    final String argument = "--reset-and-disable-network-login";
    // Runs the program with this flag; its output and any failure are ignored beyond logging.
    execute(argument);
  }

  @Override
  public final void disable() {
    final String argument = "--shutdown";
    execute(argument);
  }

  @Nonnull
  @Override
  public final List<String> status() {
    return Collections.emptyList();
  }

  @Override
  public final String toString() {
    return String.format("%s{scanResultCache=%s, scanResultTime=%s}", this.getClass().getSimpleName(), scanResultCache,
        scanResultTime);
  }
}
