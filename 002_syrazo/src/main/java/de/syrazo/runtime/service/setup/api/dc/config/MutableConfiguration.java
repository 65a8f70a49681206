package de.syrazo.runtime.service.setup.api.dc.config;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

/**
 * A mutable instance of {@link CoreConfiguration}.
 *
 * I'm only hosting the {@link #getJsonPort() port} and an {@link #getAdminPassword() admin password}.
 * Other services/libraries may be able to access the external DC API with meta data like shown at
 * {@link DigitalConceptsCoreConfigJsonSerializer}.
 * However, this module is configured to manage the port itself and an admin password to conditionally open the external
 * API. I'm not caring about anything else.
 *
 */
@ThreadSafe
public class MutableConfiguration implements CoreConfiguration {

    /**
     * Admin password required to access the external API.
     */
    @Nullable
    private String adminPwd;
    /**
     * Port value for {@link #adminPwd}
     */
    private int port;

    /**
     * Create a configuration without assigned password to exposed API.
     *
     * @param jsonPort port to be represented by this configuration
     */
    public MutableConfiguration(@Nonnegative final int jsonPort) {
        // No range check is made: a negative port is stored as given despite the annotation.
        this.port = jsonPort;
    }

    /**
     * Returns optional password set by {@link #setAdminPassword(int, String)}.
     */
    @Override
    @Nonnull
    public final Optional<String> getAdminPassword() {
        return Optional.ofNullable(this.adminPwd);
    }

    @Override
    public final int getJsonPort() {
        return port;
    }

    /**
     * Set a new port and password configuration.
     *
     * @throws NullPointerException if {@code adminPassword} is {@code null}.
     */
    @Override
    public final void setAdminPassword(
            @Nonnegative final int jsonPort,
            @Nonnull final String adminPassword) {
        // Checked before any field changes, so a null password leaves the previous port and
        // password untouched.
        Objects.requireNonNull(adminPassword, "'adminPassword' must not be null");
        // The two fields are written without synchronization or volatile, so another thread may
        // briefly see the new password with the old port.
        this.adminPwd = adminPassword;
        this.port = jsonPort;
    }

    /**
     * Sets a new port and resets a previously set password of this instance.
     */
    @Override
    public final void setNoAdminPassword(@Nonnegative final int jsonPort) {
        this.port = jsonPort;
        // Clearing to null is what getAdminPassword reports as empty and toString as "no admin
        // password".
        this.adminPwd = null;
    }

    /**
     * Returns the port and indication about provided password.
     */
    @Override
    public final String toString() {
        // Only whether a password exists is printed, never its value.
        return String.format("%s[port='%s',%s]",
                this.getClass().getSimpleName(),
                this.port,
                this.adminPwd == null ? "no admin password" : "admin password set");
    }
}
