/*
 * Keeps a device API property in step with a model Property of the same value type. The
 * constructor copies the current value once. After that, EMF change notifications on the observed
 * property push its new value to the exposed property. After a name or namespace change, they
 * instead push a new key taken from the property's type.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceProperty;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.SingletonAdapterImpl;

/**
 * Adapts changes to a Property to a DeviceAPI property
 */
class SynchronizingPropertyAdapter<T> extends SingletonAdapterImpl implements AdapterFactory.DisposableAdapter {

    @Nonnull private final DeviceProperty<T, ?> exposedProperty;
    @Nonnull private final Property<T, ?>       observedProperty;

    SynchronizingPropertyAdapter(@Nonnull Property<T, ?> observedProperty, @Nonnull DeviceProperty<T, ?> exposedProperty) {
        this.observedProperty = observedProperty;
        this.exposedProperty = exposedProperty;

        // This initial copy makes the exposed property correct before the first notification
        // arrives.
        this.exposedProperty.setValue(observedProperty.getValue());
    }

    @Nonnull
    public final DeviceProperty<T, ?> getDeviceAPIProperty() {
        return exposedProperty;
    }

    @Override
    public final void notifyChanged(Notification msg) {
        Validate.notNull(msg, "msg must not be null");

        // Features are compared by identity with the package literals, and notifications for any
        // other feature are ignored.
        if(msg.getFeature() == PropertiesPackage.Literals.PROPERTY__VALUE) {
            exposedProperty.setValue(observedProperty.getValue());
        } else if(msg.getFeature() == PropertiesPackage.Literals.FIELD__NAMESPACE_URI ||
                msg.getFeature() == PropertiesPackage.Literals.FIELD__NAME) {

            // If the type option is empty, the key stays unchanged.
            observedProperty.getTypeOption().ifPresent(type -> exposedProperty.setKey(type.getIdentifier()));
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{exposedProperty=%s, observedProperty=%s}", this.getClass().getSimpleName(), this.exposedProperty, this.observedProperty);
    }
}
