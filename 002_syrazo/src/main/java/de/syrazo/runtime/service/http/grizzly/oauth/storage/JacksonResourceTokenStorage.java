package de.syrazo.runtime.service.http.grizzly.oauth.storage;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.syrazo.runtime.service.http.grizzly.oauth.AccessToken;
import de.syrazo.runtime.service.http.grizzly.oauth.AccessTokenFactory;
import de.syrazo.runtime.service.http.grizzly.oauth.AccessTokenStorage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.Validate;
import org.mindrot.jbcrypt.BCrypt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Jackson based access token depot which emits a json file in the local storage resource dir.
 */
public class JacksonResourceTokenStorage implements AccessTokenStorage
{
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(JacksonResourceTokenStorage.class);

    @Nonnull
    private static final String NAME_SALT_RESOURCE = "box.salt";

    @Nonnull
    private static final String NAME_TOKEN_RESOURCE = "access_tokens.json";

    @Nonnull
    private final StorageServiceFacade storageServiceFacade;

    @Nonnull
    private final ObjectMapper jacksonObjectMapper = new ObjectMapper();

    @Nonnull
    private final Map<String, SerializableAccessToken> values = new HashMap<>();

    /**
     * Creates a new access token storage based on Jackson backed by the given {@link StorageServiceFacade}.
     * @param facade The storage facade used to persist values.
     */
    public JacksonResourceTokenStorage(@Nonnull final StorageServiceFacade facade)
    {
        this.storageServiceFacade = Validate.notNull(facade, "'facade' must not be null");

        // The storage facade owns the streams and every read or write is wrapped in
        // try-with-resources, so Jackson must not close them itself.
        this.jacksonObjectMapper.configure(JsonGenerator.Feature.AUTO_CLOSE_TARGET, false);
        this.jacksonObjectMapper.configure(JsonParser.Feature.AUTO_CLOSE_SOURCE, false);

        // trying to load persisted tokens
        try
        {
            // A load failure leaves the map empty rather than failing construction, so every
            // persisted token is lost and clients must obtain new ones.
            for (SerializableAccessToken loadedObject : loadObjects())
            {
                // Tokens are keyed by their value, so a duplicate value in the file keeps only the
                // last entry read.
                this.values.put(loadedObject.getValue(), loadedObject);
            }
        }
        catch (IOException loadException)
        {
            LOGGER.error("Persisted tokens are invalidated as we were unable to load persisted tokens: {}", loadException.getMessage(), loadException);
        }
    }

    @Override
    public final synchronized boolean add(@Nonnull final AccessToken token) throws IOException
    {
        Validate.notNull(token, "'token' must not be null");

        // The map is keyed by token value, so an existing entry always has the same value and is
        // replaced here.
        SerializableAccessToken oldMapping = this.values.put(token.getValue(), new SerializableAccessToken(token));

        // Because the key equals the value, this is true only when no mapping existed before; a
        // re-added token is replaced in memory but not written to storage.
        boolean newElement = oldMapping == null || !oldMapping.getValue().equals(token.getValue());

        if (newElement)
        {
            // The whole map is rewritten on each change; if the write throws, the in-memory map
            // already holds the token.
            storeValues();
        }

        return newElement;
    }

    /**
     * Not synchronized, so two first calls at once can each generate and store a different salt,
     * and the last write wins.
     */
    @Nonnull
    @Override
    public final String getBoxSalt()
    {
        // first, let's see if we have a persisted salt
        final Optional<String> optionalSalt = loadBoxSalt();

        // no? return a new one
        if (!optionalSalt.isPresent())
        {
            // generate a salt which length equals gensalt() default implementation
            final String salt = BCrypt.gensalt();

            // store salt for future use
            storeSalt(salt);

            return salt;
        }

        // found a persisted salt? return it instead of generating a new one.
        return optionalSalt.get();
    }

    @Nonnull
    @Override
    public final synchronized Set<AccessToken> load(@Nonnull final AccessTokenFactory factory)
    {
        // Tokens are rebuilt through the caller's factory on every call, so the returned set is a
        // fresh snapshot that does not track later changes.
        return this.values.values().stream()
                .map(storedToken -> storedToken.toAccessToken(factory))
                .collect(Collectors.toSet());
    }

    @Override
    public final synchronized boolean remove(@Nonnull final AccessToken token) throws IOException
    {
        Validate.notNull(token, "'token' must not be null");

        // As in add, the map entry is gone before the write, so a failed write leaves memory and
        // storage out of step.
        boolean elementRemoved = this.values.remove(token.getValue()) != null;

        if (elementRemoved)
        {
            storeValues();
        }

        return elementRemoved;
    }

    @Override
    public final synchronized boolean removeAll(@Nonnull final Collection<AccessToken> tokens) throws IOException
    {
        Validate.notNull(tokens, "'tokens' must not be null");

        // count() consumes the whole stream, so every token is removed, not just the ones before
        // the first match.
        final boolean elementsRemoved = tokens.stream()
                .map(AccessToken::getValue)
                .map(this.values::remove)
                .filter(Objects::nonNull)
                .count() > 0;

        if (elementsRemoved)
        {
            storeValues();
        }

        return elementsRemoved;
    }

    @Override
    public final String toString()
    {
        return String.format("%s{storageServiceFacade=%s, values=%s}",
                this.getClass().getSimpleName(),
                this.storageServiceFacade,
                this.values.size());
    }

    @Nonnull
    private Optional<String> loadBoxSalt()
    {
        try (final InputStream inputStream = this.storageServiceFacade.openInputStream(NAME_SALT_RESOURCE))
        {
            String result = IOUtils.toString(inputStream, StandardCharsets.UTF_8);

            // An empty resource, as created fresh by the facade, counts as having no salt.
            return result != null && !result.isEmpty() ? Optional.of(result) : Optional.empty();
        }
        catch (IOException e)
        {
            // A read failure is treated like a missing salt, so the caller generates and stores a
            // new one.
            LOGGER.error("Unable to load box salt from resource '{}': {}", NAME_SALT_RESOURCE, e.getMessage(), e);
        }

        return Optional.empty();
    }

    @Nonnull
    private Collection<SerializableAccessToken> loadObjects() throws IOException
    {
        // The facade creates the resource if it is missing, so a first start yields an empty
        // stream rather than an error.
        try (InputStream resourceStream = this.storageServiceFacade.openInputStream(NAME_TOKEN_RESOURCE))
        {
            // if we have no bytes available, there is no persisted byte stream of values, so we can return an empty collection
            if (resourceStream.available() == 0)
            {
                LOGGER.debug("Access token resource empty. Deserialization skipped");
                return Collections.emptyList();
            }

            // we have persisted tokens, so let's return that collection
            final Collection<SerializableAccessToken> loadedObjects =
                    this.jacksonObjectMapper.readValue(resourceStream, new TypeReference<ArrayList<SerializableAccessToken>>()
                    {
                    });

            // be sure that we have a valid collection
            return loadedObjects == null ? Collections.emptyList() : loadedObjects;
        }
    }

    private void storeSalt(@Nonnull final String salt)
    {
        // persist the salt so that stored tokens can still be validated after a restart
        try (final OutputStream outputStream = this.storageServiceFacade.openOutputStream(NAME_SALT_RESOURCE))
        {
            IOUtils.write(salt, outputStream, StandardCharsets.UTF_8);
        }
        catch (IOException saltIOException)
        {
            // The failure is logged but not thrown, so the caller still uses this salt for the
            // current run.
            LOGGER.error("Unable to store salt to resource '{}'. After restart, we will generate a fresh salt and are " +
                    "therefore be unable to validate persisted tokens: {}", NAME_SALT_RESOURCE, saltIOException.getMessage(), saltIOException);
        }
    }

    /**
     * Stores the internal value collection which consists of all handed out access tokens till now.
     * @throws IOException In case that the values cannot be written to the backing byte stream.
     */
    private void storeValues() throws IOException
    {
        try (OutputStream resourceStream = this.storageServiceFacade.openOutputStream(NAME_TOKEN_RESOURCE))
        {
            // The values are copied into a list so they serialize as a JSON array, matching the
            // ArrayList type that loadObjects reads back.
            this.jacksonObjectMapper.writeValue(resourceStream, new ArrayList<>(this.values.values()));
        }
    }
}
