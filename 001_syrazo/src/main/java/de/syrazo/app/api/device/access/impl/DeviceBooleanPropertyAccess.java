package de.syrazo.app.api.device.access.impl;

import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.app.api.device.access.DeviceBooleanProperty;
import de.syrazo.utilities.transformation.CachingTransformation;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Access class for the DeviceBooleanProperty metaclass.
 */
public class DeviceBooleanPropertyAccess
        extends de.syrazo.app.api.device.access.impl.DevicePropertyAccess<java.lang.Boolean, de.syrazo.utilities.time.series.DataEntries.BooleanEntry>
        implements DeviceBooleanProperty {

    /**
     * The real API value. The core of this access class.
     */
    private final de.syrazo.app.api.device.DeviceBooleanProperty value;

    /**
     * Observer instance that is updated upon changes.
     */
    private DeviceBooleanProperty.DeviceBooleanPropertyObserver observer;

    /**
     * Transformation for the DeviceBooleanProperty metaclass. Creates a DeviceBooleanPropertyAccess instance for a given value.
     */
    static final class DeviceBooleanPropertyTransformation
            extends CachingTransformation<de.syrazo.app.api.device.DeviceBooleanProperty, DeviceBooleanProperty> {
        /**
         * Shared by every DeviceBooleanPropertyAccess this transformation creates.
         */
        private final AccessContext context;

        /**
         * A null context is rejected up front, so transformHook never builds an access object
         * without one.
         */
        DeviceBooleanPropertyTransformation(AccessContext context) {
            if (context == null)
                throw new IllegalArgumentException("accessContext must not be null");

            this.context = context;
        }

        /**
         * Called by CachingTransformation for an original not yet cached, giving one access object
         * per boolean property.
         */
        @Override
        protected DeviceBooleanProperty transformHook(de.syrazo.app.api.device.DeviceBooleanProperty original) {
            return new DeviceBooleanPropertyAccess(original, this.context);
        }
    }

    /**
     * Creates a new instance of the DeviceBooleanPropertyAccess. This constructor must also to set up everything that cannot be set up lazily
     * during the transformation within the getter functions.
     *
     * @param apiValue the API value the DeviceBooleanPropertyAccess instance represents
     * @param accessContext the AccessContext to use
     */
    DeviceBooleanPropertyAccess(de.syrazo.app.api.device.DeviceBooleanProperty apiValue, AccessContext accessContext) {
        // The superclass receives the value before the null check, so a null apiValue reaches
        // DevicePropertyAccess first.
        super(apiValue, accessContext);
        if (apiValue == null)
            throw new IllegalArgumentException("apiValue must not be null");

        this.value = apiValue;

    }

    /**
     * Set the observer that gets notified upon access changes.
     *
     * @param newObserver observer instance observing this object for changes
     */
    @Override
    public synchronized final void setObserver(DeviceBooleanProperty.DeviceBooleanPropertyObserver newObserver) {
        // Only one observer is kept; null stops observing.
        this.observer = newObserver;
        if (this.observer != null)
            startObserving();
        else
            stopObserving();
    }

    /**
     * Handles the given value of this access object.
     * @param eStructuralFeature the changed attribute
     * @param value the new attribute value
     */
    @Override
    synchronized protected void newValue(EStructuralFeature eStructuralFeature, Object value) {
        // Feature IDs 0 to 2 are shared with DevicePropertyAccess, whose notify methods are reused
        // here unchanged.
        super.newValue(eStructuralFeature, value);
        // feature IDs: 0 key, 1 value, 2 device
        switch (eStructuralFeature.getFeatureID()) {
            case 0:
                this.notifyKeyChanged(this.observer, value);
                break;
            case 1:
                this.notifyValueChanged(this.observer, value);
                break;
            case 2:
                this.notifyDeviceChanged(this.observer, value);
                break;
            default:
        }
    }

    /**
     * This class has no list features, so add and remove events go to the superclass only.
     */
    @Override
    synchronized protected void added(EStructuralFeature eStructuralFeature, Object value) {
        super.added(eStructuralFeature, value);
    }

    @Override
    synchronized protected void removed(EStructuralFeature eStructuralFeature, Object value) {
        super.removed(eStructuralFeature, value);
    }

}
