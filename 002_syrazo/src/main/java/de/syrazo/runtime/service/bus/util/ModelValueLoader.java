/*
 * Reads one model's value from either the global or the local model group of a bus service and
 * returns it as an Optional of a requested type. createGlobal or createLocal builds a loader once,
 * fixing the group choice, the expected class and the model identifier. Each call to load then
 * goes through the group, the model, the value and the type check in that order. Any failure along
 * the way is logged as a warning and becomes an empty Optional, not an exception. Nothing is kept
 * between calls, so every load reads the current value again.
 */
package de.syrazo.runtime.service.bus.util;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class to resolve the value of a model.
 * Models are loaded on-demand and the loaded value is not cached.
 *
 * @param <V> the expected type of the model's value.
 */
public final class ModelValueLoader<V> {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ModelValueLoader.class);

    /**
     * True makes load use the bus's global group, false the local group; the factory method that
     * built the loader decides it.
     */
    private final boolean global;
    @Nonnull
    private final Class<V> type;
    @Nonnull
    private final ModelIdentifier identifier;

    private ModelValueLoader(final boolean loadGlobal, @Nonnull final Class<V> valueType, @Nonnull final ModelIdentifier modelIdentifier) {
        this.global = loadGlobal;
        this.type = valueType;
        this.identifier = modelIdentifier;
    }

    @Nonnull
    public static <V> ModelValueLoader<V> createGlobal(@Nonnull final ModelIdentifier identifier, @Nonnull final Class<V> type) {
        Objects.requireNonNull(identifier, "'identifier' must not be null");
        Objects.requireNonNull(type, "'type' must not be null");
        return new ModelValueLoader<>(true, type, identifier);
    }

    @Nonnull
    public static <V> ModelValueLoader<V> createLocal(@Nonnull final ModelIdentifier identifier, @Nonnull final Class<V> type) {
        Objects.requireNonNull(identifier, "'identifier' must not be null");
        Objects.requireNonNull(type, "'type' must not be null");
        return new ModelValueLoader<>(false, type, identifier);
    }

    @Nonnull
    public Optional<V> load(@Nonnull final SYRAZOBusServiceAccess bus) {
        Objects.requireNonNull(bus, "'bus' must not be null");
        final ModelGroup<Object> group;
        try {
            // A SYRAZOBusException from either group getter is logged and swallowed, so callers
            // only see an empty result.
            group = this.global ? bus.getGlobalGroup() : bus.getLocalGroup();
        } catch (final SYRAZOBusException e) {
            LOGGER.warn("Failed to acces model group, error: {}", e.getMessage());
            return Optional.empty();
        }

        final Model<Object> model = group.getModel(this.identifier);
        if (model == null) {
            LOGGER.warn("Model '{}' does not exist in group '{}'", this.identifier, group);
            return Optional.empty();
        }

        final Object value = model.getValue();
        if (value == null) {
            LOGGER.warn("Model '{}' has null value", this.identifier);
            return Optional.empty();
        }

        // Class.isInstance accepts subtypes. With type Number, a stored Integer 5 is returned.
        // With type String, the same value is rejected and logged.
        if (!this.type.isInstance(value)) {
            LOGGER.warn("Model '{}' value is not of type '{}', it is '{}'", this.identifier, this.type, value);
            return Optional.empty();
        }

        return Optional.of(this.type.cast(value));
    }

    @Override
    public String toString() {
        return String.format("%s[identifier='%s']", this.getClass().getSimpleName(), this.identifier);
    }
}
