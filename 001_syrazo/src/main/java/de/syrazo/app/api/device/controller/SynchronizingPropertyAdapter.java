/*
 * Keeps one exposed API property in step with one environment property. The constructor and each
 * value notification copy the property's current value across. Changes to the name, namespace URI
 * or any typed type feature refresh the exposed key from the property type's identifier.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceProperty;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.SingletonAdapterImpl;

class SynchronizingPropertyAdapter<T> extends SingletonAdapterImpl implements AdapterFactory.DisposableAdapter {
    @Nonnull
    private final DeviceProperty<T, ?> exposedProperty;
    @Nonnull
    private final Property<T> observedProperty;

    /**
     * Seeds the exposed value immediately, so the API property already holds the current value
     * before any notification arrives.
     */
    SynchronizingPropertyAdapter(@Nonnull Property<T> property, @Nonnull DeviceProperty<T, ?> deviceProperty) {
        this.observedProperty = property;
        this.exposedProperty = deviceProperty;
        exposedProperty.setValue(property.getValue());
    }

    @Override
    public final void notifyChanged(Notification msg) {
        Validate.notNull(msg, "msg must not be null");

        if (msg.getFeature() == PropertiesPackage.Literals.PROPERTY__VALUE) {
            // The value is read from the observed property rather than from the notification, so
            // the exposed value always matches the property's state when the notification is
            // handled.
            this.exposedProperty.setValue(observedProperty.getValue());
        } else if (msg.getFeature() == PropertiesPackage.Literals.PROPERTY__NAMESPACE_URI
                || msg.getFeature() == PropertiesPackage.Literals.PROPERTY__NAME
                || msg.getFeature() == PropertiesPackage.Literals.BOOLEAN_PROPERTY__TYPE
                || msg.getFeature() == PropertiesPackage.Literals.INTEGER_PROPERTY__TYPE
                || msg.getFeature() == PropertiesPackage.Literals.DOUBLE_PROPERTY__TYPE
                || msg.getFeature() == PropertiesPackage.Literals.TEXT_PROPERTY__TYPE) {
            // Name and namespace changes are handled here too, so the key is re-read from the type
            // after any of these features changes.
            final PropertyType<?> propertyType = this.observedProperty.getType();
            // With no type there is no identifier to use, and the exposed key keeps its previous
            // value.
            if (null == propertyType) {
                // Nothing to do
                return;
            }
            this.exposedProperty.setKey(propertyType.getIdentifier());
        }
    }

    @Nonnull
    public final DeviceProperty<T, ?> getDeviceAPIProperty() {
        return this.exposedProperty;
    }

    @Override
    public final String toString() {
        return String.format("%s{exposedProperty=%s, observedProperty=%s}", getClass().getSimpleName(), exposedProperty, observedProperty);
    }
}
