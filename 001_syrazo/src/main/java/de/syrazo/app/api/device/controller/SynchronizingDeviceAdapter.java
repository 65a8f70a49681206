/*
 * Mirrors an environment device model into an API-level device and keeps the two in step. The
 * constructor copies the device's id, manufacturer, friendly name, model name and profile
 * identifier. It then builds one exposed property for each environment property, backed by a typed
 * time-series history from the runtime facade. It also attaches a property adapter from the
 * factory to that environment property. Afterwards notifyChanged refreshes the copied metadata
 * when the observed device reports a change, and dispose releases this adapter together with every
 * property adapter it attached.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceAPI;
import de.syrazo.app.api.device.DeviceProperty;
import de.syrazo.app.api.device.DevicePropertyRequestProcessor;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.IntegerProperty;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.runtime.service.drivermanagement.UnknownDeviceIdentifierException;
import de.syrazo.runtime.service.drivermanagement.UnknownPropertyIdentifierException;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.SingletonAdapterImpl;

/**
 * As an EMF SingletonAdapterImpl it receives notifyChanged calls from the single notifier it is
 * added to; the observed and exposed devices are fixed for its lifetime.
 */
class SynchronizingDeviceAdapter extends SingletonAdapterImpl implements AdapterFactory.DisposableAdapter {
    @Nonnull
    private final AdapterFactory adapterFactory;
    @Nonnull
    private final Device observedDevice;
    @Nonnull
    private final de.syrazo.app.api.device.Device exposedDevice;
    @Nonnull
    private final RuntimeFacade runtimeFacade;

    /**
     * Pairs an exposed device property with the adapter that keeps it synchronized; instances come
     * only from the four typed factory methods, and the adapter they hold is not yet attached to
     * anything.
     */
    private static final class PropertyResources {
        @Nonnull
        private final DeviceProperty<?, ?> deviceProperty;
        @Nonnull
        private final AdapterFactory.DisposableAdapter adapter;

        /**
         * Supplies the key of an exposed property; a property whose type or type identifier is
         * null makes this throw IllegalArgumentException, which propagates out of the device
         * adapter's constructor.
         */
        @Nonnull
        static String getTypeIdentifier(@Nonnull Property<?> property) {
            final PropertyType<?> propertyType = property.getType();
            if (null == propertyType) {
                throw new IllegalArgumentException(MessageFormat.format("{0} of originalProperty ''{1}'' returned null", PropertiesPackage.Literals.PROPERTY___GET_TYPE.getName(), property));
            }

            final String identifier = propertyType.getIdentifier();
            if (null == identifier) {
                throw new IllegalArgumentException(MessageFormat.format("Property type ''{0}'' returned null in {1}", propertyType, PropertiesPackage.Literals.ELEMENT_WITH_NAMESPACE__IDENTIFIER.getName()));
            }

            return identifier;
        }

        /**
         * The device identifier is read from the exposed device, so it must already have been
         * copied from the observed device; both it and the property name are checked with
         * Validate.notNull because together they select the history series. The history and the
         * property feed the request processor, the API property gets the type identifier as key,
         * and the factory builds the adapter that adaptProperties later attaches.
         */
        @Nonnull
        private static PropertyResources createForBooleanProperty(@Nonnull RuntimeFacade runtime,
                                                                  @Nonnull AdapterFactory factory,
                                                                  @Nonnull Property<Boolean> property,
                                                                  @Nonnull de.syrazo.app.api.device.Device device)
                throws QueryException, UnknownPropertyIdentifierException, UnknownDeviceIdentifierException {
            final String propertyName = property.getName();
            final String deviceIdentifier = device.getIdentifier();
            Validate.notNull(deviceIdentifier, "device must have an identifier");
            Validate.notNull(propertyName, "deviceProperty must have a name");

            final TimeSeries<DataEntries.BooleanEntry> deviceHistory = runtime.getBooleanHistory(deviceIdentifier, propertyName);
            final DevicePropertyRequestProcessor<Boolean, DataEntries.BooleanEntry> propertyProcessor = new PropertyRequestProcessor<>(property, deviceHistory);
            final DeviceProperty<Boolean, DataEntries.BooleanEntry> deviceProperty = DeviceAPI.Factory.createDeviceBooleanProperty(propertyProcessor);
            deviceProperty.setKey(getTypeIdentifier(property));
            return new PropertyResources(deviceProperty, factory.createPropertyAdapter(property, deviceProperty));
        }

        /**
         * Same steps as the boolean variant, using the integer history and an integer API
         * property.
         */
        @Nonnull
        private static PropertyResources createForIntegerProperty(@Nonnull RuntimeFacade runtime,
                                                                  @Nonnull AdapterFactory factory,
                                                                  @Nonnull Property<Integer> property,
                                                                  @Nonnull de.syrazo.app.api.device.Device device)
                throws QueryException, UnknownPropertyIdentifierException, UnknownDeviceIdentifierException {
            final String propertyName = property.getName();
            final String deviceIdentifier = device.getIdentifier();
            Validate.notNull(deviceIdentifier, "device must have an identifier");
            Validate.notNull(propertyName, "deviceProperty must have a name");

            final TimeSeries<DataEntries.IntEntry> deviceHistory = runtime.getIntHistory(deviceIdentifier, propertyName);
            final DevicePropertyRequestProcessor<Integer, DataEntries.IntEntry> propertyProcessor = new PropertyRequestProcessor<>(property, deviceHistory);
            final DeviceProperty<Integer, DataEntries.IntEntry> deviceProperty = DeviceAPI.Factory.createDeviceIntegerProperty(propertyProcessor);
            deviceProperty.setKey(getTypeIdentifier(property));
            return new PropertyResources(deviceProperty, factory.createPropertyAdapter(property, deviceProperty));
        }

        /**
         * Same steps as the boolean variant, using the double history and a double API property.
         */
        @Nonnull
        private static PropertyResources createForDoubleProperty(@Nonnull RuntimeFacade runtime,
                                                                 @Nonnull AdapterFactory factory,
                                                                 @Nonnull Property<Double> property,
                                                                 @Nonnull de.syrazo.app.api.device.Device device)
                throws QueryException, UnknownPropertyIdentifierException, UnknownDeviceIdentifierException {
            final String propertyName = property.getName();
            final String deviceIdentifier = device.getIdentifier();
            Validate.notNull(deviceIdentifier, "device must have an identifier");
            Validate.notNull(propertyName, "deviceProperty must have a name");

            final TimeSeries<DataEntries.DoubleEntry> deviceHistory = runtime.getDoubleHistory(deviceIdentifier, propertyName);
            final DevicePropertyRequestProcessor<Double, DataEntries.DoubleEntry> propertyProcessor = new PropertyRequestProcessor<>(property, deviceHistory);
            final DeviceProperty<Double, DataEntries.DoubleEntry> deviceProperty = DeviceAPI.Factory.createDeviceDoubleProperty(propertyProcessor);
            deviceProperty.setKey(getTypeIdentifier(property));
            return new PropertyResources(deviceProperty, factory.createPropertyAdapter(property, deviceProperty));
        }

        /**
         * Same steps as the boolean variant, using the string history and a string API property.
         */
        @Nonnull
        private static PropertyResources createForTextProperty(@Nonnull RuntimeFacade runtime,
                                                               @Nonnull AdapterFactory factory,
                                                               @Nonnull Property<String> property,
                                                               @Nonnull de.syrazo.app.api.device.Device device)
                throws QueryException, UnknownPropertyIdentifierException, UnknownDeviceIdentifierException {
            final String propertyName = property.getName();
            final String deviceIdentifier = device.getIdentifier();
            Validate.notNull(deviceIdentifier, "device must have an identifier");
            Validate.notNull(propertyName, "deviceProperty must have a name");

            final TimeSeries<DataEntries.StringEntry> deviceHistory = runtime.getStringHistory(deviceIdentifier, propertyName);
            final DevicePropertyRequestProcessor<String, DataEntries.StringEntry> propertyProcessor = new PropertyRequestProcessor<>(property, deviceHistory);
            final DeviceProperty<String, DataEntries.StringEntry> deviceProperty = DeviceAPI.Factory.createDeviceStringProperty(propertyProcessor);
            deviceProperty.setKey(getTypeIdentifier(property));
            return new PropertyResources(deviceProperty, factory.createPropertyAdapter(property, deviceProperty));
        }

        private PropertyResources(@Nonnull DeviceProperty<?, ?> property, @Nonnull AdapterFactory.DisposableAdapter propertyAdapter) {
            this.deviceProperty = property;
            this.adapter = propertyAdapter;
        }

        @Nonnull
        private DeviceProperty<?, ?> getDeviceProperty() {
            return this.deviceProperty;
        }

        @Nonnull
        private AdapterFactory.DisposableAdapter getPropertyAdapter() {
            return this.adapter;
        }

        @Override
        public String toString() {
            return String.format("PropertyResources{deviceProperty=%s, adapter=%s}", deviceProperty, adapter);
        }
    }

    /**
     * Metadata is copied before adaptProperties runs because the typed factory methods read the
     * exposed device's identifier to look up each history. A null profile leaves the exposed
     * profile identifier unset instead of clearing it.
     */
    public SynchronizingDeviceAdapter(@Nonnull RuntimeFacade facade,
                                      @Nonnull AdapterFactory factory,
                                      @Nonnull Device environmentDevice,
                                      @Nonnull de.syrazo.app.api.device.Device apiDevice) {
        this.runtimeFacade = facade;
        this.adapterFactory = factory;
        this.observedDevice = environmentDevice;
        this.exposedDevice = apiDevice;

        this.exposedDevice.setIdentifier(this.observedDevice.getId());
        this.exposedDevice.setManufacturer(this.observedDevice.getManufacturer());
        this.exposedDevice.setName(this.observedDevice.getFriendlyName());
        this.exposedDevice.setModelName(this.observedDevice.getModelName());
        final PropertyProfile profile = this.observedDevice.getProfile();
        if (null != profile) {
            this.exposedDevice.setProfileIdentifier(profile.getIdentifier());
        }
        this.adaptProperties();
    }

    /**
     * Records every property adapter attached by adaptProperties so dispose can release them.
     * Although declared after the constructor, its initializer runs before the constructor body,
     * so adaptProperties can already use it.
     */
    @Nonnull
    private final Collection<AdapterFactory.DisposableAdapter> attachedAdapters = new HashSet<>();

    /**
     * Each checked exception from history lookup is rethrown as IllegalStateException with the
     * same message and cause, so building the adapter fails at construction time rather than
     * leaving a device without its histories.
     */
    private void adaptProperties() {
        try {
            // Initialize properties and attach corresponding adapters
            for (Property<?> environmentProperty : this.observedDevice.getProperties()) {
                final PropertyResources propertyResources = createPropertyResources(environmentProperty);
                // The exposed device gains one API property for each environment property, in the
                // order the environment device lists them.
                this.exposedDevice.getProperties().add(propertyResources.getDeviceProperty());
                // Adding the adapter to the environment property's adapter list is what makes it
                // receive that property's change notifications.
                environmentProperty.eAdapters().add(propertyResources.getPropertyAdapter());
                this.attachedAdapters.add(propertyResources.getPropertyAdapter());
            }
        } catch (UnknownDeviceIdentifierException e) {
            throw new IllegalStateException(e.getMessage(), e);
        } catch (UnknownPropertyIdentifierException e) {
            throw new IllegalStateException(e.getMessage(), e);
        } catch (QueryException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }

    }

    /**
     * Dispatches on the concrete property class to the matching typed factory, casting
     * accordingly; any other subclass raises IllegalArgumentException naming its EClass, which
     * adaptProperties does not catch.
     */
    @Nonnull
    private PropertyResources createPropertyResources(@Nonnull Property<?> property)
            throws UnknownDeviceIdentifierException, UnknownPropertyIdentifierException, QueryException {
        if (property instanceof BooleanProperty) {
            return PropertyResources.createForBooleanProperty(this.runtimeFacade, this.adapterFactory, (BooleanProperty) property, this.exposedDevice);
        } else if (property instanceof IntegerProperty) {
            return PropertyResources.createForIntegerProperty(this.runtimeFacade, this.adapterFactory, (IntegerProperty) property, this.exposedDevice);
        } else if (property instanceof DoubleProperty) {
            return PropertyResources.createForDoubleProperty(this.runtimeFacade, this.adapterFactory, (DoubleProperty) property, this.exposedDevice);
        } else if (property instanceof TextProperty) {
            return PropertyResources.createForTextProperty(this.runtimeFacade, this.adapterFactory, (TextProperty) property, this.exposedDevice);
        }

        throw new IllegalArgumentException(String.format("Unknown type of originalProperty: '%s'", property.eClass().getName()));
    }

    /**
     * Features are matched by identity against the generated package literals. A profile change
     * reads the current profile from the observed device and sets null when it was removed; the
     * other three fields take the notification's new string value. Notifications for any other
     * feature, such as changes to the property list, are ignored.
     */
    @Override
    public final void notifyChanged(Notification msg) {
        Validate.notNull(msg, "msg must not be null");

        if (PropertiesPackage.Literals.ELEMENT_WITH_PROPERTIES__PROFILE == msg.getFeature()) {
            final PropertyProfile profile = this.observedDevice.getProfile();
            exposedDevice.setProfileIdentifier((null == profile) ? null : profile.getIdentifier());
        } else if (EnvironmentPackage.Literals.DEVICE__MODEL_NAME == msg.getFeature()) {
            exposedDevice.setModelName(msg.getNewStringValue());
        } else if (EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__FRIENDLY_NAME == msg.getFeature()) {
            exposedDevice.setName(msg.getNewStringValue());
        } else if (EnvironmentPackage.Literals.DEVICE__MANUFACTURER == msg.getFeature()) {
            exposedDevice.setManufacturer(msg.getNewStringValue());
        }
    }

    /**
     * Synchronized so concurrent calls do not iterate the set while another clears it.
     * super.dispose() detaches this adapter from the device. Each recorded property adapter is
     * then disposed, and the set is emptied so a repeated call disposes nothing again.
     */
    @Override
    public final synchronized void dispose() {
        super.dispose();
        for (AdapterFactory.DisposableAdapter adapter : this.attachedAdapters) {
            adapter.dispose();
        }
        this.attachedAdapters.clear();
    }

    @Override
    public final String toString() {
        return String.format("%s{observedDevice=%s, exposedDevice=%s}", getClass().getSimpleName(), observedDevice, exposedDevice);
    }
}
