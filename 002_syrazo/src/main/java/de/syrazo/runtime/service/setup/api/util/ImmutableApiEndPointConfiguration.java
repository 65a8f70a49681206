package de.syrazo.runtime.service.setup.api.util;

import de.syrazo.runtime.service.setup.api.ApiEndPointConfiguration;

import java.util.Objects;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

/**
 * This class is an immutable {@link ApiEndPointConfiguration} implementation using
 * {@link ImmutableConfigurationBuilder} to create new instances.
 *
 * Calls to obtain instance fields are threadsafe anyway due to their inherent immutability.
 */
@Immutable
public final class ImmutableApiEndPointConfiguration implements ApiEndPointConfiguration {

    /**
     * User configured username, password and port for building instances of {@link ApiEndPointConfiguration}.
     *
     * State set per per-write semantic methods like {@link #withUsername(String)},
     * {@link #withPassword(String)} and {@link #withPort(int)}.
     * Note that there is no default for {@link #port} or any of the {@linkplain CharSequence} instances.
     */
    public static final class ImmutableConfigurationBuilder {

        /**
         * Not null after either constructor, but withUsername does not check its argument.
         */
        @Nonnull
        private String username;

        @Nonnull
        private String password;
        /**
         * The annotation is not enforced; any int, negative included, can be set.
         */
        @Nonnegative
        private int port;

        /**
         * Create a builder initialized with the given data.
         *
         * @param initialUsername instance to be user
         * @param initialPassword instance to be assigned
         * @param initialPort to be provided conditionally
         * @throws NullPointerException if any of the {@linkplain CharSequence char sequence} instances is {@code null}.
         */
        public ImmutableConfigurationBuilder(
                @Nonnull final String initialUsername,
                @Nonnull final String initialPassword,
                @Nonnegative final int initialPort) {
            // Only the constructors check for null.
            this.username = Objects.requireNonNull(initialUsername, "'initialUsername' must not be null");
            this.password = Objects.requireNonNull(initialPassword, "'initialPassword' must not be null");
            this.port = initialPort;
        }

        /**
         * Create a builder initialized with content of the given prototype.
         *
         * @param prototype to initially extract data from
         * @throws NullPointerException if {@code prototype} is {@code null}.
         */
        public ImmutableConfigurationBuilder(
                @Nonnull final ApiEndPointConfiguration prototype) {
            Objects.requireNonNull(prototype, "'prototype' must not be null");
            // Copies the values once; later changes to the prototype do not reach this builder.
            this.username = prototype.getUsername();
            this.password = prototype.getPassword();
            this.port = prototype.getPort();
        }

        /**
         * Actually expose and instantiate this builder's content.
         *
         * @return a new {@link ImmutableApiEndPointConfiguration} instance wrapping this builder's content.
         */
        @Nonnull
        public ApiEndPointConfiguration build() {
            // Each build copies the current values, so one builder can produce several differing
            // instances and later setters do not affect earlier results.
            return new ImmutableApiEndPointConfiguration(this);
        }

        /**
         * Specify a new password for the gateway communication to be built into this builder's configuration.
         *
         * @param newPassword value to be used as the new password
         * @return the current builder for fluent calls
         */
        @Nonnull
        public ImmutableConfigurationBuilder withPassword(@Nonnull final String newPassword) {
            // Null is not rejected here, so a null password can reach an instance despite the
            // annotation.
            this.password = newPassword;
            return this;
        }

        /**
         * Specify a new port for the gateway communication to be built into this builder's configuration.
         *
         * @param newPort new port configuration for the new instance.
         * @return the current builder for fluent calls
         */
        @Nonnull
        public ImmutableConfigurationBuilder withPort(@Nonnegative final int newPort) {
            // No range check; the value is passed through to the built instance unchanged.
            this.port = newPort;
            return this;
        }

        /**
         * Set a new username for the new configuration instance.
         *
         * @param newUsername new name.
         * @return this instance for method call cascading.
         */
        @Nonnull
        public ImmutableConfigurationBuilder withUsername(@Nonnull final String newUsername) {
            // Null is not rejected here, same as withPassword.
            this.username = newUsername;
            return this;
        }
    }

    /** Assigns it credentials and gateway data to this instance. */
    @Nonnull
    private final String username;
    /**
     * Held in memory for the instance's lifetime; toString leaves it out.
     */
    @Nonnull
    private final String password;
    @Nonnegative
    private final int port;

    /**
     * Set the fields of this instance as specified by the given builder.
     *
     * @param builder to be used for member value initialization
     */
    private ImmutableApiEndPointConfiguration(@Nonnull final ImmutableConfigurationBuilder builder) {
        // Fields are read directly from the builder, so building while another thread calls a
        // setter can mix old and new values.
        this.username = builder.username;
        this.password = builder.password;
        this.port = builder.port;
    }

    /**
     * Returns the password set for this instance.
     */
    @Override
    @Nonnull
    public final String getPassword() {
        return this.password;
    }

    /**
     * Returns the gateway port set for this instance.
     */
    @Override
    public final int getPort() {
        return this.port;
    }

    /**
     * Returns the username set for this instance.
     */
    @Override
    @Nonnull
    public final String getUsername() {
        return this.username;
    }

    /**
     * Returns some instance and gateway details as {@linkplain String}.
     */
    @Override
    public final String toString() {
        // The password is left out on purpose so this line can be logged.
        return String.format("%s[username='%s',port='%s']",
                this.getClass().getSimpleName(),
                this.username,
                this.port);
    }
}
