package de.syrazo.runtime.service.setup.api.dc.config;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.json.JSONObject;

/**
 * Serializing core configurations from JSON object of SYRAZO or back.
 *
 * The given JSON hosts values and meta information to manage the external API of the concerned core service.
 * This class is reading/writing values like the port and an optional password to open the external API.
 *
 * @see CoreConfigJsonKeys for details about expected keys in the JSON object.
 */
enum DigitalConceptsCoreConfigJsonSerializer implements CoreConfigurationSerializer {

    /**
     * Reading/writing a user password used to be contacted by external devices.
     */
    USER(CoreConfigJsonKeys.JSON_USER_PASSWORD),
    /**
     * Admin password used to expose the external JSON API for user consumption.
     */
    ADMIN(CoreConfigJsonKeys.JSON_ADMIN_PASSWORD);

    /**
     * JSON key pointing to a password value for this instance's use case.
     */
    @Nonnull
    private final CoreConfigJsonKeys passwordKey;

    /**
     * Create an instance for reading/writing the given password in addition to external API meta data.
     *
     * @param key password key to be used to read/write the actual password.
     */
    DigitalConceptsCoreConfigJsonSerializer(@Nonnull final CoreConfigJsonKeys key) {
        this.passwordKey = key;
    }

    /**
     * Reads the given JSON configuration.
     *
     * @throws IllegalArgumentException if core communication or port information is missing.
     */
    @Override
    @Nonnull
    public final CoreConfiguration fromString(@Nonnull final String serialized) {
        Objects.requireNonNull(serialized, "'serialized' must not be null");
        // Malformed text makes the JSONObject constructor throw JSONException, which is a runtime
        // exception and not the IllegalArgumentException documented above.
        final JSONObject json = new JSONObject(serialized);
        final JSONObject coreCommunication = CoreConfigJsonKeys.CORE_COMMUNICATION.optJson(json).orElseThrow(
                () -> new IllegalArgumentException(String.format("%s missing in configuration JSON",
                        CoreConfigJsonKeys.CORE_COMMUNICATION)));
        // The port must be an integer inside the coreCommunication object; a port at the top level
        // or a quoted number is rejected here.
        final int port = CoreConfigJsonKeys.JSON_PORT.optInt(coreCommunication).orElseThrow(
                () -> new IllegalArgumentException(String.format("%s missing in configuration JSON",
                        CoreConfigJsonKeys.JSON_PORT)));
        // The configuration starts without a password, so a missing password key leaves the
        // external API described as closed.
        final MutableConfiguration configuration = new MutableConfiguration(port);
        // Which key is read depends on the constant: USER reads the user password, ADMIN the admin
        // password, yet both end up as the admin password of the result.
        this.passwordKey.optString(coreCommunication)
                .ifPresent(password -> configuration.setAdminPassword(port, password));
        return configuration;
    }

    /**
     * Returns the class name, the constant name and the password key.
     *
     * @return a short summary line
     */
    @Override
    public final String toString() {
        return String.format("%s.%s[passwordKey='%s']", this.getClass().getSimpleName(), name(), this.passwordKey);
    }

    /**
     * Returns a new JSON string containing the meta data of the given {@code configuration}.
     */
    @Override
    @Nonnull
    public final String toString(@Nonnull final CoreConfiguration configuration) {
        Objects.requireNonNull(configuration, "'configuration' must not be null");
        final JSONObject coreCommunication = new JSONObject();
        // The port is always written; the password only when present, so output of a configuration
        // without password has no password key at all.
        CoreConfigJsonKeys.JSON_PORT.put(coreCommunication, configuration.getJsonPort());
        // The password goes under this constant's key, so USER writes jsonUserPassword even though
        // the source is the admin password.
        configuration.getAdminPassword().ifPresent(password -> this.passwordKey.put(coreCommunication, password));
        final JSONObject coreConfiguration = new JSONObject();
        // Nesting under coreCommunication mirrors what fromString expects, so the output of this
        // method reads back to the same port and password.
        CoreConfigJsonKeys.CORE_COMMUNICATION.put(coreConfiguration, coreCommunication);
        return coreConfiguration.toString();
    }
}
