package de.syrazo.runtime.service.http.grizzly.oauth.storage;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.http.grizzly.oauth.AccessToken;
import de.syrazo.runtime.service.http.grizzly.oauth.AccessTokenFactory;

import java.time.Instant;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Jackson access token boundary implementation. Used to store access tokens into their serialized form.
 */
class SerializableAccessToken
{
    @Nonnull
    private String user;

    @Nonnull
    private String value;

    private long expirationTime;

    /**
     * Trivial default constructor used for deserialization.
     */
    SerializableAccessToken()
    {
        // These placeholders remain in place only when the JSON lacks the matching property.
        this.user = "invalid";
        this.value = "invalid";
        // Defaulting to the epoch means a token read without an expiration time is already
        // expired.
        this.expirationTime = Instant.EPOCH.toEpochMilli();
    }

    /**
     * Creates a Jackson serializable token based on the given original token.
     * @param original The token to adapt.
     */
    SerializableAccessToken(@Nonnull final AccessToken original)
    {
        Validate.notNull(original, "'original' must not be null");

        this.user = original.getUser().value;
        this.value = original.getValue();
        // Stored as epoch milliseconds; toAccessToken reads it back with Instant.ofEpochMilli.
        this.expirationTime = original.getExpirationTime().toEpochMilli();
    }

    /**
     * Sets the user identifier on this token.
     * @param userIdentifier The user identifier to set.
     */
    public final void setUser(@Nonnull final String userIdentifier)
    {
        this.user = Validate.notNull(userIdentifier, "'userIdentifier' must not be null");
    }

    /**
     * Jackson matches properties by name, so this setter binds a "tokenValue" property, while
     * getValue writes "value".
     */
    public final void setTokenValue(@Nonnull final String tokenValue)
    {
        this.value = tokenValue;
    }

    /**
     * Despite the parameter name, the value is read back as epoch milliseconds, for example 1000
     * becomes one second after the epoch.
     */
    public final void setExpirationTime(final long seconds)
    {
        this.expirationTime = seconds;
    }

    @Nonnull
    public final String getUser()
    {
        return this.user;
    }

    @Nonnull
    public final String getValue()
    {
        return this.value;
    }

    public final long getExpirationTime()
    {
        return this.expirationTime;
    }

    /**
     * Converts this serialized form back into a real access token.
     * @param tokenFactory The class to use to actually create an access token.
     *
     * @return the new access token created from this class (basically a data-model).
     */
    @Nonnull
    final AccessToken toAccessToken(@Nonnull final AccessTokenFactory tokenFactory)
    {
        return tokenFactory.create(
                UserIdentifier.create(this.user),
                this.value,
                Instant.ofEpochMilli(this.expirationTime));
    }

    @Override
    public final String toString()
    {
        // Only the length of the token value is printed, so logging this object does not expose
        // the token itself.
        return String.format("%s{user=%s, valueLength=%s, expirationTime=%s}",
                this.getClass().getSimpleName(),
                this.user,
                this.value.length(),
                this.expirationTime);
    }
}
