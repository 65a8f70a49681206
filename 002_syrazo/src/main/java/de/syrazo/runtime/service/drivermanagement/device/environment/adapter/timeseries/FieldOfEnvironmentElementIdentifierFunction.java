/*
 * Builds a time series identifier for a field by looking up the environment element that contains
 * the field, rather than fixing the element at construction. The single enum constant holds no
 * state, so one instance serves fields of any element.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment.adapter.timeseries;

import static java.util.Objects.requireNonNull;

import de.syrazo.models.environment.EnvironmentElement;
import de.syrazo.models.properties.Field;

import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EObject;

public enum FieldOfEnvironmentElementIdentifierFunction implements FieldTimeSeriesIdentifierFunction {

    INSTANCE;

    @Override
    @Nonnull
    public String getSeriesIdentifier(@Nonnull final Field<?, ?> field) {
        requireNonNull(field, "'field' must not be null");

        final EObject container = field.eContainer();
        // The instanceof test also rejects a null container, so a detached field fails here with
        // IllegalStateException instead of a NullPointerException later.
        if (!(container instanceof EnvironmentElement)) {
            throw new IllegalStateException(String.format(
                "Field '%s' is not contained in an environment element but '%s'",
                field.getName(),
                container));
        }
        final EnvironmentElement element = (EnvironmentElement) container;

        // With the feature inactive, field "temp" in element "e1" yields "e1/temp/temp". When the
        // feature is active, the namespace URI replaces the middle part, so toggling the flag
        // changes which series a field maps to.
        final String namespacePart = SeriesNamingFeatures.USE_PROPERTY_NAMESPACE.isActive() //
            ? field.getNamespaceURI() //
            : field.getName();

        return String.format("%s/%s/%s", element.getId(), namespacePart, field.getName());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
