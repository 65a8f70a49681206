package de.syrazo.utilities.modelserialization;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Abstract base class for most of your {@link FactorySpecification} implementations. Just implement
 * the abstract methods and you are nearly done.
 */
public abstract class AbstractFactorySpecification implements FactorySpecification {

    /**
     * Matches on type compatibility only: the given model and serialized classes must be
     * subclasses of (or equal to) this specification's classes. The configurations map is checked
     * for null but never consulted.
     */
    @Override
    public <ModelType, SerializedType> boolean supports(@Nonnull Class<ModelType> modelTypeClass, @Nonnull Class<SerializedType> serializedTypeClass, @Nonnull Map<String, String> configurations) {
        Objects.requireNonNull(modelTypeClass, "modelTypeClass");
        Objects.requireNonNull(serializedTypeClass, "serializedTypeClass");
        Objects.requireNonNull(configurations, "configurations");

        // A subclass of the supported model type is accepted, e.g. a spec for Object supports
        // String, but not the reverse.
        if (!getModelTypeClass().isAssignableFrom(modelTypeClass)) {
            return false;
        } else if (!getSerializedTypeClass().isAssignableFrom(serializedTypeClass)) {
            return false;
        }

        return true;
    }

}
