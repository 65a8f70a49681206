package de.syrazo.utilities.modelserialization;

import java.util.Map;

import org.apache.commons.lang3.Validate;

/**
 * Base for specifications that match by type only. The configuration map is checked for null but
 * otherwise ignored, so subclasses add their own configuration rules on top of super.supports.
 */
public abstract class AbstractFactorySpecification implements FactorySpecification {

    /**
     * This default implementation checks whether
     * {@link #getModelTypeClass()} is compatible
     * ({@link Class#isAssignableFrom(Class)}) with method parameter
     * {@code modelTypeClass} and whether {@link #getSerializedTypeClass()} is
     * compatible ({@link Class#isAssignableFrom(Class)}) with method parameter
     * {@code serializedTypeClass}.
     *
     *
     * @see FactorySpecification#supports(Class, Class, Map)
     */
    @Override
    public <ModelType, SerializedType> boolean supports(final Class<ModelType> modelTypeClass, final Class<SerializedType> serializedTypeClass,
            final Map<String, String> configurations) {
        Validate.notNull(modelTypeClass, "modelTypeClass");
        Validate.notNull(serializedTypeClass, "serializedTypeClass");
        Validate.notNull(configurations, "configurations");

        // The declared class must be the same as or a subtype of the requested one. A
        // specification for Object accepts every model class, but one for String rejects a request
        // for Object.
        if (!this.getModelTypeClass().isAssignableFrom(modelTypeClass)) {
            return false;
        }

        if (!this.getSerializedTypeClass().isAssignableFrom(serializedTypeClass)) {
            return false;
        }

        return true;
    }

}
