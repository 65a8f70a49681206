/*
 * Keeps an exposed boolean DeviceProperty in line with a model BooleanAttribute through EMF change
 * notifications. The value is copied once on construction and again on each value notification. A
 * name or namespace change refreshes the property's key from the attribute's property type.
 * dispose() detaches the adapter from the attribute's adapter list; the constructor does not
 * attach it, so attaching is left to whoever creates it.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceProperty;
import de.syrazo.app.api.device.controller.AdapterFactory.DisposableAdapter;
import de.syrazo.models.properties.BooleanAttribute;
import de.syrazo.models.properties.PropertiesPackage;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

class SynchronizingBooleanAttributeAdapter extends AdapterImpl implements DisposableAdapter {

    @Nonnull private final DeviceProperty<Boolean, ?> exposedProperty;
    @Nonnull private final BooleanAttribute observedAttribute;

    SynchronizingBooleanAttributeAdapter(@Nonnull BooleanAttribute attribute, @Nonnull DeviceProperty<Boolean, ?> deviceProperty) {
        this.observedAttribute = Validate.notNull(attribute, "'attribute' must not be null");
        this.exposedProperty = Validate.notNull(deviceProperty, "'deviceProperty' must not be null");
        // Initial copy, so the exposed property holds the current value before any notification
        // arrives.
        this.exposedProperty.setValue(attribute.isValue());
    }

    @Override
    public final void dispose() {
        this.observedAttribute.eAdapters().remove(this);
    }

    @Nonnull
    public final DeviceProperty<Boolean, ?> getDeviceAPIProperty() {
        return this.exposedProperty;
    }

    @Override
    public final void notifyChanged(Notification msg) {
        Validate.notNull(msg, "msg must not be null");

        // Features are compared by identity against the package literals, and notifications for
        // any other feature are ignored.
        if (msg.getFeature() == PropertiesPackage.Literals.BOOLEAN_ATTRIBUTE__VALUE) {

            this.exposedProperty.setValue(this.observedAttribute.isValue());

        } else if (msg.getFeature() == PropertiesPackage.Literals.FIELD__NAMESPACE_URI
                || msg.getFeature() == PropertiesPackage.Literals.FIELD__NAME) {

            // Without a property type, the key is left unchanged.
            this.observedAttribute.getTypeOption().ifPresent(propertyType ->
                    this.exposedProperty.setKey(
                            propertyType.getIdentifier()));
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{exposedProperty=%s, attribute=%s}",
                getClass().getSimpleName(),
                this.exposedProperty,
                this.observedAttribute);
    }
}
