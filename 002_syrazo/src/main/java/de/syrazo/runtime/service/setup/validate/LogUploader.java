/*
 * Launches an external upload script for the setup logs without waiting for it.
 */
package de.syrazo.runtime.service.setup.validate;

import java.io.IOException;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LogUploader {

  @Nonnull
  private static final Logger LOGGER =
      LoggerFactory.getLogger(LogUploader.class);

  private LogUploader() {
    super();
  }

  /**
   * Starts the upload of the setup logs.
   */
  public static void uploadLogs() {
    final ProcessBuilder processBuilder =
        new ProcessBuilder("syrazo-upload-setup-log.sh");

    try {
      // start returns once the script is launched, without waiting for it to finish; only a
      // failure to launch reaches the catch below.
      processBuilder.start();
    } catch (final IOException e) {
      LOGGER.error("Failed to upload setup logs: {}", e.getMessage(), e);
    }
  }

}
