/*
 * Mirrors a TextAttribute onto a string device property through EMF notifications. The constructor
 * copies the current value, value changes are pushed on as new values, and name or namespace
 * changes push a key taken from the attribute's type. dispose detaches the adapter from the
 * attribute so that no further changes reach the device property.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceProperty;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.TextAttribute;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

class SynchronizingTextAttributeAdapter extends AdapterImpl implements AdapterFactory.DisposableAdapter {

    @Nonnull private final DeviceProperty<String, ?>  exposedProperty;
    @Nonnull private final TextAttribute              observedAttribute;

    SynchronizingTextAttributeAdapter(@Nonnull TextAttribute attribute, @Nonnull DeviceProperty<String, ?> deviceProperty) {
        // Validate.notNull throws NullPointerException with the given message, so a missing
        // argument fails at construction rather than at the first notification.
        this.observedAttribute = Validate.notNull(attribute, "'attribute' must not be null");
        this.exposedProperty = Validate.notNull(deviceProperty, "'deviceProperty' must not be null");

        this.exposedProperty.setValue(attribute.getValue());
    }

    @Override
    public final void dispose() {
        // Removing itself from the attribute's adapter list stops notifyChanged from being called
        // for later changes to that attribute.
        observedAttribute.eAdapters().remove(this);
    }

    @Nonnull
    public final DeviceProperty<String, ?> getDeviceAPIProperty() {
        return exposedProperty;
    }

    @Override
    public final void notifyChanged(Notification msg) {
        Validate.notNull(msg, "msg must not be null");

        if(msg.getFeature() == PropertiesPackage.Literals.TEXT_ATTRIBUTE__VALUE) {
            this.exposedProperty.setValue(observedAttribute.getValue());
        } else if(msg.getFeature() == PropertiesPackage.Literals.FIELD__NAMESPACE_URI ||
                msg.getFeature() == PropertiesPackage.Literals.FIELD__NAME) {

            observedAttribute.getTypeOption().ifPresent(type -> exposedProperty.setKey(type.getIdentifier()));
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{exposedProperty=%s, attribute=%s}", this.getClass().getSimpleName(), this.exposedProperty, this.observedAttribute);
    }
}
