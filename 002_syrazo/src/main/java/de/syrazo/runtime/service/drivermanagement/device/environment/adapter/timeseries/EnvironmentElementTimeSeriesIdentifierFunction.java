package de.syrazo.runtime.service.drivermanagement.device.environment.adapter.timeseries;

import static java.util.Objects.requireNonNull;

import de.syrazo.models.environment.EnvironmentElement;
import de.syrazo.models.properties.Field;

import javax.annotation.Nonnull;

/**
 * The environment element time series identifier function implementation identifies the time series for an environment element field using the natural key of all fields, that is the specified environment element's ID, the field value's property name and its data type. The combination of these attributes is unique for each environment field, that is no two distinct environment fields will point to the same time series.
 */
public final class EnvironmentElementTimeSeriesIdentifierFunction implements FieldTimeSeriesIdentifierFunction {

    /**
     * Built once per element; the element ID is baked into the format, so later ID changes on the
     * element are not reflected in identifiers.
     */
    @Nonnull
    private final String identifierFormat;

    /**
     * Creates a identifier function with the specified environment element.
     *
     * @param element the environment element consisting of the fields this time series identifier function applies to.
     *
     * @throws NullPointerException if the specified {@code element} is {@code null}
     */
    public EnvironmentElementTimeSeriesIdentifierFunction(@Nonnull final EnvironmentElement element) {
        requireNonNull(element, "'element' must not be null");

        // Only the element ID is concatenated here; the two "%s" slots are filled per field. For
        // element "e1", field "on" of type "Boolean", the result is "e1/on/Boolean". An ID
        // containing "%" would be read as a format directive by String.format.
        identifierFormat = element.getId() + "/%s/%s";
    }

    @Override
    @Nonnull
    public String getSeriesIdentifier(@Nonnull final Field<?, ?> field) {
        requireNonNull(field, "'field' must not be null");

        // The type name is part of the key, so two fields with the same name but different data
        // types map to distinct series.
        return String.format(identifierFormat, field.getName(), field.getType().getName());
    }

    @Override
    public String toString() {
        return String.format("%s[identifierFormat='%s']",
            getClass().getSimpleName(),
            identifierFormat);
    }
}
