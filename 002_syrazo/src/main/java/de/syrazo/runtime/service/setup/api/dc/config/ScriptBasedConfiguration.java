package de.syrazo.runtime.service.setup.api.dc.config;

import java.io.IOException;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This configuration uses a shell script to switch the external API of the digital concepts core.
 *
 * @see #setAdminPassword(int, String) to open the external API with a new or modified password
 * @see #setNoAdminPassword(int) to close the external API for further communication
 */
public class ScriptBasedConfiguration implements CoreConfiguration {

    /**
     * Default port at startup.
     * Statically defined in order to avoid a JSON serialization by this module.
     */
    private static final int DEFAULT_PORT = 8090;
    /** Logger */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ScriptBasedConfiguration.class);
    /** Command for {@link #setNoAdminPassword(int)} */
    @Nonnull
    private static final String FORMAT_SET_NO_ADMIN = "sudo /usr/sbin/dcgw-api-password.sh %d";
    /** The password used in combination with {@link #port} to open/close the external API. */
    @Nullable
    private volatile String password;
    /** Used for {@link #password} if set; closes up the external API otherwise. */
    private volatile int port = DEFAULT_PORT;

    /** Closes the external API at startup of this module. @see #setNoAdminPassword(int) */
    public ScriptBasedConfiguration() {
        // Runs the close script at construction; if it fails or times out, the fields keep their
        // initializers (port 8090, no password), the same values a success would set.
        setNoAdminPassword(DEFAULT_PORT);
    }

    /**
     * Returns optional password most recently set by {@link #setAdminPassword(int, String)}.
     */
    @Override
    @Nonnull
    public final Optional<String> getAdminPassword() {
        return Optional.ofNullable(this.password);
    }

    /**
     * Returns port most recently set by {@link #setAdminPassword(int, String)} or {@link #setNoAdminPassword(int)}.
     */
    @Override
    public final int getJsonPort() {
        return this.port;
    }

    /**
     * Executes a shell command to modify the external API and sets up this instance after complete and successful
     * call.
     *
     * Note that calls to this method are synchronized.
     *
     * @param jsonPort new port used for external API access (not kept while shell script isn't complete,
     *                 see {@link #getJsonPort()}.
     * @param adminPassword new password (equivalent to {@code jsonPort})
     * @throws NullPointerException if {@code adminPassword} is {@code null}.
     */
    @Override
    public final synchronized void setAdminPassword(
            @Nonnegative final int jsonPort,
            @Nonnull final String adminPassword) {
        Objects.requireNonNull(adminPassword, "'adminPassword' must not be null");
        // Only the port is logged, never the password.
        LOGGER.debug("Opening DC admin API on port {}", jsonPort);
        final Process process;
        try {
            // the password is passed as a single argument so that whitespace cannot add further arguments
            process = Runtime.getRuntime().exec(new String[] {"sudo", "/usr/sbin/dcgw-api-password.sh",
                    String.valueOf(jsonPort), adminPassword});
        } catch (final IOException e) {
            LOGGER.error("Failed to open DC admin API due to error: {}", e.getMessage());
            return;
        }
        try {
            // The script must complete within 5 seconds and end with a zero exit value to
            // count as success.
            final boolean success = process.waitFor(5, TimeUnit.SECONDS);
            // On timeout the process is left running and the stored port and password stay at
            // their previous values.
            if (!success) {
                LOGGER.error("DC admin API script did not return within 5 seconds");
                return;
            }
            if (process.exitValue() != 0) {
                LOGGER.error("DC admin API script failed with exit code {}", process.exitValue());
                return;
            }
        } catch (final InterruptedException e) {
            LOGGER.error("Interrupted DC API script", e);
            // Restores the interrupt flag that waitFor cleared, so callers can still see the
            // interruption.
            Thread.currentThread().interrupt();
            return;
        }
        // Fields change only after the script finished, so getters keep reporting the last
        // completed setting while a call is in progress.
        this.port = jsonPort;
        this.password = adminPassword;
        LOGGER.info("Opened DC admin API on port {}", jsonPort);
    }

    /**
     * Executes a shell command to modify/reset the external API and sets up this instance after complete and
     * successful call.
     *
     * @param jsonPort new port used for external API access (not kept while shell script isn't complete,
     *                 see {@link #getJsonPort()}.
     */
    @Override
    public final void setNoAdminPassword(@Nonnegative final int jsonPort) {
        LOGGER.debug("Closing external DC admin API on port {}", jsonPort);
        final Process process;
        try {
            // The single-string form of exec splits on whitespace; this is fine because only an
            // integer is formatted in.
            process = Runtime.getRuntime().exec(String.format(FORMAT_SET_NO_ADMIN, jsonPort));
        } catch (final IOException e) {
            LOGGER.error("Failed to close DC admin API due to error: {}", e.getMessage());
            return;
        }
        try {
            final boolean success = process.waitFor(5, TimeUnit.SECONDS);
            if (!success) {
                LOGGER.error("DC admin API script did not return within 5 seconds");
                return;
            }
            if (process.exitValue() != 0) {
                LOGGER.error("DC admin API script failed with exit code {}", process.exitValue());
                return;
            }
        } catch (final InterruptedException e) {
            LOGGER.error("Interrupted DC API script", e);
            Thread.currentThread().interrupt();
            return;
        }
        // As in setAdminPassword, the fields change only after the script returned in time
        // with a zero exit value.
        this.port = jsonPort;
        this.password = null;
        LOGGER.info("Closed DC admin API on port {}", jsonPort);
    }

    /**
     * Returns the class name, the port of the external API and if there is a password currently set
     * (which means that the external API is open or closed).
     */
    @Override
    public final String toString() {
        // The output reflects the last completed script call, not the live state of the API.
        return String.format("%s[port='%s',%s]",
                this.getClass().getSimpleName(),
                this.port,
                this.password == null ? "external API closed" : "external API open");
    }
}
