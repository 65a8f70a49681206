package de.syrazo.models.properties;

import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;
import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Element With Properties</b></em>'.
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link de.syrazo.models.properties.ElementWithProperties#getTypeNamespaceURI <em>Type Namespace URI</em>}
 * </li>
 * <li>{@link de.syrazo.models.properties.ElementWithProperties#getTypeName <em>Type Name</em>}</li>
 * <li>{@link de.syrazo.models.properties.ElementWithProperties#getDriverIdentifier <em>Driver Identifier</em>}
 * </li>
 * <li>{@link de.syrazo.models.properties.ElementWithProperties#getGraphicalSymbolURI <em>Graphical Symbol URI
 * </em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public interface ElementWithProperties extends EObjectWithSerializer {
    /**
     * @generated NOT
     */
    void accept(final FieldVisitor fieldVisitor);

    /**
     * @generated NOT
     */
    boolean addPropertyIfAbsent(@Nonnull final Predicate<? super Property<?, ?>> filter,
            @Nonnull final Supplier<Property<?, ?>> factory);

    /**
     * @generated NOT
     */
    <ValueType, T extends TimeSeries<?>> Attribute<ValueType, T> getAttribute(
            final PropertyType<ValueType, T> filter);

    /**
     * @generated NOT
     */
    Optional<Attribute<?, ?>> getAttributeByIdentifier(final String identifier);

    /**
     * @generated NOT
     */
    @Nonnull
    List<Attribute<?, ?>> getAttributes();

    /**
     * @generated NOT
     */
    @Nonnull
    Map<String, String> getDataPointConfiguration();

    /**
     * @generated NOT
     */
    String getDriverIdentifier();

    /**
     * @generated NOT
     */
    String getGraphicalSymbolURI();

    /**
     * @generated NOT
     */
    PropertyProfile getProfile();

    /**
     * @generated NOT
     */
    @Nonnull
    List<Property<?, ?>> getProperties();

    /**
     * @generated NOT
     */
    <ValueType, T extends TimeSeries<?>> Property<ValueType, T> getProperty(
            final PropertyType<ValueType, T> filter);

    /**
     * @generated NOT
     */
    @Nonnull
    Optional<Property<?, ?>> getPropertyByIdentifier(@Nonnull final String identifier);

    /**
     * Searches for the field with the given identifier.
     * 
     * @param fieldIdentifier
     *            The field identifier, must not be {@code null}.
     * @return The identified field's {@link TimeSeries}, if present.
     * @generated NOT
     */
    @Nonnull
    default Optional<TimeSeries<?>> getTimeSeries(@Nonnull final String fieldIdentifier) {
        Objects.requireNonNull(fieldIdentifier, "'fieldIdentifier' must not be null");

        // Search property by field identifier
        Optional<? extends Field<?, ?>> field = getPropertyByIdentifier(fieldIdentifier);
        if (field.isPresent()) {
            // Property found, return time series
            return field.map(Field::getTimeSeries);
        }

        // Search attribute by field identifier
        field = getAttributeByIdentifier(fieldIdentifier);
        // Return time series of attribute, if any
        return field.map(Field::getTimeSeries);
    }

    /**
     * @generated NOT
     */
    @Nonnull
    FieldTimeSeriesProvider getTimeSeriesProvider();

    /**
     * @generated NOT
     */
    String getTypeName();

    /**
     * @generated NOT
     */
    String getTypeNamespaceURI();

    /**
     * @generated NOT
     */
    boolean hasAttributeOfType(final PropertyType<?, ?> type);

    /**
     * @generated NOT
     */
    boolean hasPropertyOfType(final PropertyType<?, ?> type);

    /**
     * Checks has the same type.
     * 
     * @param profileIdentifier
     *            The identifier of the profile to test, must not be {@code null}.
     * @return {@code true} if this property is of the given type, {@code false} otherwise.
     * @generated NOT
     */
    default boolean isOfType(@Nonnull final String profileIdentifier) {
        Objects.requireNonNull(profileIdentifier, "'profileIdentifier' must not be null");
        final PropertyProfile profile = getProfile();
        return profile != null && profileIdentifier.equals(profile.getIdentifier());
    }

    /**
     * @generated NOT
     */
    boolean isStarted();

    /**
     * Requests the update of the given property to the given value, if such a property exists.
     * 
     * @param propertyIdentifier
     *            The property's identifier, must not be {@code null}.
     * @param newValue
     *            The new value, must not be {@code null}.
     * @return {@code true} if the property was found, {@code false} otherwise.
     * @throws PropertiesModelException
     *             if the update fails.
     * @see #getPropertyByIdentifier(String)
     * @generated NOT
     */
    default boolean requestValueUpdate(@Nonnull final String propertyIdentifier,
            @Nonnull final String newValue) throws PropertiesModelException {
        Objects.requireNonNull(propertyIdentifier, "'propertyIdentifier' must not be null");
        Objects.requireNonNull(newValue, "'newValue' must not be null");

        // Request identified property's update
        final Optional<Property<?, ?>> property = getPropertyByIdentifier(propertyIdentifier);
        if (!property.isPresent()) {
            return false;
        }
        property.get().requestValueUpdate(newValue);
        return true;
    }

    /**
     * Sets the value of the attribute with the given identifier.
     * 
     * @param identifier
     *            The attribute's unique identifier, must not be {@code null}.
     * @param value
     *            The new attribute value, must not be {@code null}.
     * @throws PropertiesModelException
     *             if no attribute exists for the given {@code identifier} or a value conversion error
     *             occurred.
     * @generated NOT
     */
    void setAttributeValue(@Nonnull final String identifier, @Nonnull final String value)
            throws PropertiesModelException;

    /**
     * @generated NOT
     */
    void setDriverIdentifier(final String driverID);

    /**
     * @generated NOT
     */
    void setGraphicalSymbolURI(final String symbolURI);

    /**
     * @generated NOT
     */
    void setStarted(final boolean started);

    /**
     * @generated NOT
     */
    void setTimeSeriesProvider(@Nonnull final FieldTimeSeriesProvider timeSeriesProvider);

    /**
     * @generated NOT
     */
    void setTypeName(final String profileName);

    /**
     * @generated NOT
     */
    void setTypeNamespaceURI(final String profileNamespaceURI);

    /**
     * @generated NOT
     */
    void start(final DataPointInstantiationStrategy instantiationStrategy)
            throws DataPointConfigurationException, DataPointInstantiationException;

    /**
     * @generated NOT
     */
    void stop();

} // ElementWithProperties
