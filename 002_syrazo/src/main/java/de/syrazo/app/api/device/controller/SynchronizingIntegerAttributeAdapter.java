/*
 * Keeps one API DeviceProperty of type Integer in step with one IntegerAttribute of the
 * environment model. The constructor pushes the attribute's current value into the property,
 * notifyChanged copies later value changes and updates the key on name or namespace changes, and
 * dispose removes this adapter from the attribute's adapter list.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceProperty;
import de.syrazo.app.api.device.controller.AdapterFactory.DisposableAdapter;
import de.syrazo.models.properties.IntegerAttribute;
import de.syrazo.models.properties.PropertiesPackage;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

class SynchronizingIntegerAttributeAdapter extends AdapterImpl implements DisposableAdapter {

    @Nonnull
    private final DeviceProperty<Integer, ?> exposedProperty;

    @Nonnull
    private final IntegerAttribute observedAttribute;

    SynchronizingIntegerAttributeAdapter(@Nonnull IntegerAttribute attribute,
            @Nonnull DeviceProperty<Integer, ?> deviceProperty) {
        observedAttribute = Validate.notNull(attribute, "'attribute' must not be null");
        exposedProperty = Validate.notNull(deviceProperty, "'deviceProperty' must not be null");

        // Without this initial copy the API property would stay unset until the attribute's value
        // first changes.
        exposedProperty.setValue(attribute.getValue());
    }

    @Override
    public final void dispose() {
        // The API property is left holding its last value once the adapter is detached.
        observedAttribute.eAdapters().remove(this);
    }

    @Nonnull
    public final DeviceProperty<Integer, ?> getDeviceAPIProperty() {
        return exposedProperty;
    }

    @Override
    public final void notifyChanged(Notification msg) {
        Validate.notNull(msg, "msg must not be null");

        // The new value is read back from the attribute, not from the notification object.
        if (msg.getFeature() == PropertiesPackage.Literals.INTEGER_ATTRIBUTE__VALUE) {
            exposedProperty.setValue(observedAttribute.getValue());
        } else if (msg.getFeature() == PropertiesPackage.Literals.FIELD__NAMESPACE_URI
                || msg.getFeature() == PropertiesPackage.Literals.FIELD__NAME) {
            // The key follows the type identifier resolved after a name or namespace change; if
            // getTypeOption is empty, the old key stays.
            observedAttribute.getTypeOption()
                    .ifPresent(propertyType -> exposedProperty.setKey(propertyType.getIdentifier()));
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{exposedProperty=%s, attribute=%s}", getClass().getSimpleName(), exposedProperty,
                observedAttribute);
    }
}
