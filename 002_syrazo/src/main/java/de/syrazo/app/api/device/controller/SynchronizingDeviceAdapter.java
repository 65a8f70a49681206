/*
 * Mirrors one environment-model device onto an API device and keeps the two in step. The
 * constructor copies the device's identifier, manufacturer, friendly name, model name and profile
 * identifier. It then, for each model property and then each attribute, builds an API
 * DeviceProperty backed by a request processor over a typed history series fetched from the
 * RuntimeFacade. Each such property is added to the API device, and a per-field adapter is
 * attached to the model field to keep the property current. notifyChanged forwards later changes
 * of the device's descriptive features and profile, and dispose detaches the field adapters
 * recorded in attachedAdapters.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceAPI;
import de.syrazo.app.api.device.DeviceProperty;
import de.syrazo.app.api.device.DevicePropertyRequestProcessor;
import de.syrazo.app.api.device.controller.AdapterFactory.DisposableAdapter;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.Attribute;
import de.syrazo.models.properties.BooleanAttribute;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.DoubleAttribute;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.Field;
import de.syrazo.models.properties.IntegerAttribute;
import de.syrazo.models.properties.IntegerProperty;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.TextAttribute;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.runtime.service.drivermanagement.UnknownDeviceIdentifierException;
import de.syrazo.runtime.service.drivermanagement.UnknownPropertyIdentifierException;
import de.syrazo.utilities.time.series.DataEntries.BooleanEntry;
import de.syrazo.utilities.time.series.DataEntries.DoubleEntry;
import de.syrazo.utilities.time.series.DataEntries.IntEntry;
import de.syrazo.utilities.time.series.DataEntries.StringEntry;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.SingletonAdapterImpl;

/**
 * EMF adapter for the model device; as a SingletonAdapterImpl, its super.dispose() in dispose
 * below detaches it from the notifiers it was added to.
 */
class SynchronizingDeviceAdapter extends SingletonAdapterImpl implements DisposableAdapter {

    /**
     * Lets adaptFields accept createPropertyResources and createAttributeResources as method
     * references while still declaring the three checked exceptions, which
     * java.util.function.Function cannot.
     */
    @FunctionalInterface
    private interface PropertyResourcesFactory<F extends Field<?, ?>> {

        @Nonnull
        PropertyResources create(@Nonnull F field)
                throws UnknownDeviceIdentifierException, UnknownPropertyIdentifierException, QueryException;
    }

    /**
     * Pairs the API-side property built for one model field with the adapter that keeps it
     * synchronized; adaptFields adds the property to the API device and the adapter to the field.
     */
    private static final class PropertyResources {
        @Nonnull
        private final DeviceProperty<?, ?> deviceProperty;

        @Nonnull
        private final DisposableAdapter adapter;

        private PropertyResources(@Nonnull DeviceProperty<?, ?> property, @Nonnull DisposableAdapter propertyAdapter) {
            this.deviceProperty = property;
            this.adapter = propertyAdapter;
        }

        /**
         * Requires the API device identifier, resolves the attribute's type identifier, fetches
         * the boolean history for that device and type pair, and wraps attribute and history in a
         * BooleanAttributeRequestProcessor behind a new boolean DeviceProperty; the adapter is
         * constructed directly rather than obtained from the factory.
         */
        @Nonnull
        private static PropertyResources createForBooleanAttribute(@Nonnull RuntimeFacade runtime,
                @Nonnull AdapterFactory factory, @Nonnull BooleanAttribute attribute,
                @Nonnull de.syrazo.app.api.device.Device device)
                throws QueryException, UnknownPropertyIdentifierException, UnknownDeviceIdentifierException {
            String deviceIdentifier = device.getIdentifier();
            final String fieldTypeIdentifier;
            final TimeSeries<BooleanEntry> deviceHistory;

            final DevicePropertyRequestProcessor<Boolean, BooleanEntry> propertyProcessor;
            final DeviceProperty<Boolean, BooleanEntry> deviceProperty;

            // Validate.notNull throws NullPointerException here before any runtime lookup; the
            // constructor sets the identifier from the model device's id before adaptFields runs,
            // so a device without an id fails as soon as it has one field.
            Validate.notNull(deviceIdentifier, "device must have an identifier");

            fieldTypeIdentifier = getIdentifier(attribute);
            deviceHistory = runtime.getBooleanHistory(deviceIdentifier, fieldTypeIdentifier);

            propertyProcessor = new BooleanAttributeRequestProcessor(attribute, deviceHistory);
            deviceProperty = DeviceAPI.Factory.createDeviceBooleanProperty(propertyProcessor);
            // The key is the same type identifier used for the history lookup, so the API key and
            // the stored series name the same field type.
            deviceProperty.setKey(fieldTypeIdentifier);

            return new PropertyResources(deviceProperty,
                    new SynchronizingBooleanAttributeAdapter(attribute, deviceProperty));
        }

        /**
         * Same steps as createForBooleanAttribute, but the processor is the generic
         * PropertyRequestProcessor and the adapter comes from
         * AdapterFactory.createPropertyAdapter.
         */
        @Nonnull
        private static PropertyResources createForBooleanProperty(@Nonnull RuntimeFacade runtime,
                @Nonnull AdapterFactory factory, @Nonnull Property<Boolean, TimeSeries.BooleanTimeSeries> property,
                @Nonnull de.syrazo.app.api.device.Device device)
                throws QueryException, UnknownPropertyIdentifierException, UnknownDeviceIdentifierException {
            String deviceIdentifier = device.getIdentifier();
            final String fieldTypeIdentifier;
            final TimeSeries<BooleanEntry> deviceHistory;

            final DevicePropertyRequestProcessor<Boolean, BooleanEntry> propertyProcessor;
            final DeviceProperty<Boolean, BooleanEntry> deviceProperty;

            Validate.notNull(deviceIdentifier, "device must have an identifier");

            fieldTypeIdentifier = getIdentifier(property);
            deviceHistory = runtime.getBooleanHistory(deviceIdentifier, fieldTypeIdentifier);

            propertyProcessor = new PropertyRequestProcessor<>(property, deviceHistory);
            deviceProperty = DeviceAPI.Factory.createDeviceBooleanProperty(propertyProcessor);
            deviceProperty.setKey(fieldTypeIdentifier);

            return new PropertyResources(deviceProperty, factory.createPropertyAdapter(property, deviceProperty));
        }

        /**
         * Double counterpart of createForBooleanAttribute: history from getDoubleHistory, a
         * DoubleAttributeRequestProcessor, and a SynchronizingDoubleAttributeAdapter, which writes
         * the attribute's current value into the new property when constructed.
         */
        @Nonnull
        private static PropertyResources createForDoubleAttribute(@Nonnull RuntimeFacade runtime,
                @Nonnull AdapterFactory factory, @Nonnull DoubleAttribute attribute,
                @Nonnull de.syrazo.app.api.device.Device device)
                throws QueryException, UnknownPropertyIdentifierException, UnknownDeviceIdentifierException {
            String deviceIdentifier = device.getIdentifier();
            final String fieldTypeIdentifier;
            final TimeSeries<DoubleEntry> deviceHistory;

            final DevicePropertyRequestProcessor<Double, DoubleEntry> propertyProcessor;
            final DeviceProperty<Double, DoubleEntry> deviceProperty;

            Validate.notNull(deviceIdentifier, "device must have an identifier");

            fieldTypeIdentifier = getIdentifier(attribute);
            deviceHistory = runtime.getDoubleHistory(deviceIdentifier, fieldTypeIdentifier);

            propertyProcessor = new DoubleAttributeRequestProcessor(attribute, deviceHistory);
            deviceProperty = DeviceAPI.Factory.createDeviceDoubleProperty(propertyProcessor);
            deviceProperty.setKey(fieldTypeIdentifier);

            return new PropertyResources(deviceProperty,
                    new SynchronizingDoubleAttributeAdapter(attribute, deviceProperty));
        }

        /**
         * Double counterpart of createForBooleanProperty, reading history through getDoubleHistory
         * and creating the property with createDeviceDoubleProperty.
         */
        @Nonnull
        private static PropertyResources createForDoubleProperty(@Nonnull RuntimeFacade runtime,
                @Nonnull AdapterFactory factory, @Nonnull Property<Double, TimeSeries.DoubleTimeSeries> property,
                @Nonnull de.syrazo.app.api.device.Device device)
                throws QueryException, UnknownPropertyIdentifierException, UnknownDeviceIdentifierException {
            String deviceIdentifier = device.getIdentifier();
            final String fieldTypeIdentifier;
            final TimeSeries<DoubleEntry> deviceHistory;

            final DevicePropertyRequestProcessor<Double, DoubleEntry> propertyProcessor;
            final DeviceProperty<Double, DoubleEntry> deviceProperty;

            Validate.notNull(deviceIdentifier, "device must have an identifier");

            fieldTypeIdentifier = getIdentifier(property);
            deviceHistory = runtime.getDoubleHistory(deviceIdentifier, fieldTypeIdentifier);

            propertyProcessor = new PropertyRequestProcessor<>(property, deviceHistory);
            deviceProperty = DeviceAPI.Factory.createDeviceDoubleProperty(propertyProcessor);
            deviceProperty.setKey(fieldTypeIdentifier);

            return new PropertyResources(deviceProperty, factory.createPropertyAdapter(property, deviceProperty));
        }

        /**
         * Integer counterpart of createForBooleanAttribute: history from getIntHistory, an
         * IntegerAttributeRequestProcessor, and a SynchronizingIntegerAttributeAdapter that seeds
         * the property with the attribute's current value.
         */
        @Nonnull
        private static PropertyResources createForIntegerAttribute(@Nonnull RuntimeFacade runtime,
                @Nonnull AdapterFactory factory, @Nonnull IntegerAttribute attribute,
                @Nonnull de.syrazo.app.api.device.Device device)
                throws QueryException, UnknownPropertyIdentifierException, UnknownDeviceIdentifierException {
            String deviceIdentifier = device.getIdentifier();
            final String fieldTypeIdentifier;
            final TimeSeries<IntEntry> deviceHistory;

            final DevicePropertyRequestProcessor<Integer, IntEntry> propertyProcessor;
            final DeviceProperty<Integer, IntEntry> deviceProperty;

            Validate.notNull(deviceIdentifier, "device must have an identifier");

            fieldTypeIdentifier = getIdentifier(attribute);
            deviceHistory = runtime.getIntHistory(deviceIdentifier, fieldTypeIdentifier);

            propertyProcessor = new IntegerAttributeRequestProcessor(attribute, deviceHistory);
            deviceProperty = DeviceAPI.Factory.createDeviceIntegerProperty(propertyProcessor);
            deviceProperty.setKey(fieldTypeIdentifier);

            return new PropertyResources(deviceProperty,
                    new SynchronizingIntegerAttributeAdapter(attribute, deviceProperty));
        }

        /**
         * Integer counterpart of createForBooleanProperty, reading history through getIntHistory
         * and creating the property with createDeviceIntegerProperty.
         */
        @Nonnull
        private static PropertyResources createForIntegerProperty(@Nonnull RuntimeFacade runtime,
                @Nonnull AdapterFactory factory, @Nonnull Property<Integer, TimeSeries.IntTimeSeries> property,
                @Nonnull de.syrazo.app.api.device.Device device)
                throws QueryException, UnknownPropertyIdentifierException, UnknownDeviceIdentifierException {
            String deviceIdentifier = device.getIdentifier();
            final String fieldTypeIdentifier;
            final TimeSeries<IntEntry> deviceHistory;

            final DevicePropertyRequestProcessor<Integer, IntEntry> propertyProcessor;
            final DeviceProperty<Integer, IntEntry> deviceProperty;

            Validate.notNull(deviceIdentifier, "device must have an identifier");

            fieldTypeIdentifier = getIdentifier(property);
            deviceHistory = runtime.getIntHistory(deviceIdentifier, fieldTypeIdentifier);

            propertyProcessor = new PropertyRequestProcessor<>(property, deviceHistory);
            deviceProperty = DeviceAPI.Factory.createDeviceIntegerProperty(propertyProcessor);
            deviceProperty.setKey(fieldTypeIdentifier);

            return new PropertyResources(deviceProperty, factory.createPropertyAdapter(property, deviceProperty));
        }

        /**
         * Text counterpart of createForBooleanAttribute, using getStringHistory, a
         * TextAttributeRequestProcessor, a string DeviceProperty and a
         * SynchronizingTextAttributeAdapter.
         */
        @Nonnull
        private static PropertyResources createForTextAttribute(@Nonnull RuntimeFacade runtime,
                @Nonnull AdapterFactory factory, @Nonnull TextAttribute attribute,
                @Nonnull de.syrazo.app.api.device.Device device)
                throws QueryException, UnknownPropertyIdentifierException, UnknownDeviceIdentifierException {
            String deviceIdentifier = device.getIdentifier();
            final String fieldTypeIdentifier;
            final TimeSeries<StringEntry> deviceHistory;

            final DevicePropertyRequestProcessor<String, StringEntry> propertyProcessor;
            final DeviceProperty<String, StringEntry> deviceProperty;

            Validate.notNull(deviceIdentifier, "device must have an identifier");

            fieldTypeIdentifier = getIdentifier(attribute);
            deviceHistory = runtime.getStringHistory(deviceIdentifier, fieldTypeIdentifier);

            propertyProcessor = new TextAttributeRequestProcessor(attribute, deviceHistory);
            deviceProperty = DeviceAPI.Factory.createDeviceStringProperty(propertyProcessor);
            deviceProperty.setKey(fieldTypeIdentifier);

            return new PropertyResources(deviceProperty,
                    new SynchronizingTextAttributeAdapter(attribute, deviceProperty));
        }

        /**
         * Text counterpart of createForBooleanProperty, using getStringHistory and
         * createDeviceStringProperty with the factory-supplied adapter.
         */
        @Nonnull
        private static PropertyResources createForTextProperty(@Nonnull RuntimeFacade runtime,
                @Nonnull AdapterFactory factory, @Nonnull Property<String, TimeSeries.StringTimeSeries> property,
                @Nonnull de.syrazo.app.api.device.Device device)
                throws QueryException, UnknownPropertyIdentifierException, UnknownDeviceIdentifierException {
            String deviceIdentifier = device.getIdentifier();
            final String fieldTypeIdentifier;
            final TimeSeries<StringEntry> deviceHistory;

            final DevicePropertyRequestProcessor<String, StringEntry> propertyProcessor;
            final DeviceProperty<String, StringEntry> deviceProperty;

            Validate.notNull(deviceIdentifier, "device must have an identifier");

            fieldTypeIdentifier = getIdentifier(property);
            deviceHistory = runtime.getStringHistory(deviceIdentifier, fieldTypeIdentifier);

            propertyProcessor = new PropertyRequestProcessor<>(property, deviceHistory);
            deviceProperty = DeviceAPI.Factory.createDeviceStringProperty(propertyProcessor);
            deviceProperty.setKey(fieldTypeIdentifier);

            return new PropertyResources(deviceProperty, factory.createPropertyAdapter(property, deviceProperty));
        }

        /**
         * Resolves the field's type and returns its identifier; when getTypeOption is empty, a
         * field named temp fails with "Failed to resolve type of property 'temp'", which
         * adaptFields rethrows as IllegalStateException.
         */
        @Nonnull
        private static String getIdentifier(Field<?, ?> property) throws UnknownPropertyIdentifierException {
            return property.getTypeOption()
                    .orElseThrow(() -> new UnknownPropertyIdentifierException(
                            String.format("Failed to resolve type of property '%s'", property.getName())))
                    .getIdentifier();
        }

        @Override
        public String toString() {
            return String.format("PropertyResources{deviceProperty=%s, adapter=%s}", deviceProperty, adapter);
        }

        @Nonnull
        private DeviceProperty<?, ?> getDeviceProperty() {
            return deviceProperty;
        }

        @Nonnull
        private DisposableAdapter getPropertyAdapter() {
            return adapter;
        }
    }

    /**
     * Supplies the adapters for model properties; attribute adapters are constructed directly by
     * the createFor*Attribute methods.
     */
    @Nonnull
    private final AdapterFactory adapterFactory;

    /**
     * Source of the values copied in the constructor; notifyChanged rereads its profile when the
     * type name or namespace changes.
     */
    @Nonnull
    private final Device observedDevice;

    /**
     * Receives the copied descriptive values and, through adaptFields, one DeviceProperty per
     * model property and attribute.
     */
    @Nonnull
    private final de.syrazo.app.api.device.Device exposedDevice;

    /**
     * Provides the typed history series that back each request processor.
     */
    @Nonnull
    private final RuntimeFacade runtimeFacade;

    /**
     * Every field adapter attached by adaptFields, kept so dispose can detach them; it is emptied
     * after disposal.
     */
    @Nonnull
    private final Collection<DisposableAdapter> attachedAdapters = new HashSet<>();

    /**
     * The identifier must be copied before adaptFields runs, since every createFor* method
     * validates it; model properties are adapted before attributes, so their API properties come
     * first in the exposed device's list.
     */
    public SynchronizingDeviceAdapter(@Nonnull RuntimeFacade facade, @Nonnull AdapterFactory factory,
            @Nonnull Device environmentDevice, @Nonnull de.syrazo.app.api.device.Device apiDevice) {
        PropertyProfile profile;

        runtimeFacade = facade;
        adapterFactory = factory;

        observedDevice = environmentDevice;
        exposedDevice = apiDevice;
        exposedDevice.setIdentifier(observedDevice.getId());
        exposedDevice.setManufacturer(observedDevice.getManufacturer());
        exposedDevice.setName(observedDevice.getFriendlyName());
        exposedDevice.setModelName(observedDevice.getModelName());

        profile = observedDevice.getProfile();
        // With no profile the API device's profile identifier is left as supplied, whereas
        // notifyChanged sets it to null in that case.
        if (profile != null) {
            exposedDevice.setProfileIdentifier(profile.getIdentifier());
        }

        // adapt all properties and attributes of the given device
        adaptFields(this::createPropertyResources, observedDevice.getProperties());
        // A field of an attribute subtype not handled in createAttributeResources raises
        // IllegalArgumentException out of this constructor unwrapped.
        adaptFields(this::createAttributeResources, observedDevice.getAttributes());
    }

    /**
     * Synchronized so concurrent dispose calls do not iterate attachedAdapters at the same time;
     * super.dispose detaches this adapter, then each field adapter detaches itself from its field.
     */
    @Override
    public final synchronized void dispose() {
        super.dispose();

        // dispose all registered adapters
        for (DisposableAdapter adapter : attachedAdapters) {
            adapter.dispose();
        }
        // After clearing, a further dispose call finds no field adapters to dispose again.
        attachedAdapters.clear();
    }

    /**
     * Feature checks compare by identity against EMF package literals. A notification for
     * DEVICE__MODEL_NAME with new value "X2" sets the API model name to "X2", and a change of the
     * type name or namespace recomputes the profile identifier. Any other feature leaves the API
     * device unchanged.
     */
    @Override
    public final void notifyChanged(Notification msg) {
        Validate.notNull(msg, "msg must not be null");

        if (PropertiesPackage.Literals.ELEMENT_WITH_PROPERTIES__TYPE_NAME != msg.getFeature()
                && PropertiesPackage.Literals.ELEMENT_WITH_PROPERTIES__TYPE_NAMESPACE_URI != msg.getFeature()) {
            if (EnvironmentPackage.Literals.DEVICE__MODEL_NAME == msg.getFeature()) {
                exposedDevice.setModelName(msg.getNewStringValue());
            } else if (EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__FRIENDLY_NAME == msg.getFeature()) {
                exposedDevice.setName(msg.getNewStringValue());
            } else if (EnvironmentPackage.Literals.DEVICE__MANUFACTURER == msg.getFeature()) {
                exposedDevice.setManufacturer(msg.getNewStringValue());
            }
        }
        // update device profile identifier
        else {
            // The notification carries the changed type name or namespace rather than a profile,
            // so the profile is reread from the device; a null profile clears the API identifier.
            PropertyProfile profile = observedDevice.getProfile();
            exposedDevice.setProfileIdentifier(profile == null ? null : profile.getIdentifier());
        }
    }

    /**
     * Includes both device objects so log output shows the pairing.
     */
    @Override
    public final String toString() {
        return String.format("%s{observedDevice=%s, exposedDevice=%s}", getClass().getSimpleName(), observedDevice,
                exposedDevice);
    }

    /**
     * Builds and wires resources for each field in iteration order. A null field fails in Validate
     * with NullPointerException. The three checked lookup exceptions are rewrapped as
     * IllegalStateException with message and cause kept, so the constructor declares none.
     */
    private <F extends Field<?, ?>> void adaptFields(@Nonnull PropertyResourcesFactory<F> factory,
            @Nonnull Collection<F> fields) {
        try {
            for (final F field : fields) {
                final PropertyResources propertyResources = factory.create(Validate.notNull(field, "'fields' contains null"));

                // The API property is added before the adapter is attached to the field, and the
                // adapter is recorded so dispose can later remove it.
                exposedDevice.getProperties().add(propertyResources.getDeviceProperty());
                field.eAdapters().add(propertyResources.getPropertyAdapter());
                attachedAdapters.add(propertyResources.getPropertyAdapter());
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
     * Dispatches on the concrete attribute subtype to the matching typed factory method; any other
     * subtype raises IllegalArgumentException naming its EClass.
     */
    @Nonnull
    private PropertyResources createAttributeResources(@Nonnull Attribute<?, ?> attribute)
            throws UnknownDeviceIdentifierException, UnknownPropertyIdentifierException, QueryException {
        // create resources for attributes
        if (attribute instanceof BooleanAttribute) {
            return PropertyResources.createForBooleanAttribute(runtimeFacade, adapterFactory,
                    (BooleanAttribute) attribute, exposedDevice);
        } else if (attribute instanceof IntegerAttribute) {
            return PropertyResources.createForIntegerAttribute(runtimeFacade, adapterFactory,
                    (IntegerAttribute) attribute, exposedDevice);
        } else if (attribute instanceof DoubleAttribute) {
            return PropertyResources.createForDoubleAttribute(runtimeFacade, adapterFactory,
                    (DoubleAttribute) attribute, exposedDevice);
        } else if (attribute instanceof TextAttribute) {
            return PropertyResources.createForTextAttribute(runtimeFacade, adapterFactory, (TextAttribute) attribute,
                    exposedDevice);
        } else {
            throw new IllegalArgumentException(
                    String.format("Unknown type of originalProperty: '%s'", attribute.eClass().getName()));
        }
    }

    /**
     * Dispatches on the concrete property subtype; each cast narrows it to the Property type with
     * the matching time-series parameter that the typed factory method expects, and unknown
     * subtypes raise IllegalArgumentException naming the EClass.
     */
    @Nonnull
    private PropertyResources createPropertyResources(@Nonnull Property<?, ?> property)
            throws UnknownDeviceIdentifierException, UnknownPropertyIdentifierException, QueryException {
        // create resources for properties
        if (property instanceof BooleanProperty) {
            return PropertyResources.createForBooleanProperty(runtimeFacade, adapterFactory,
                    (BooleanProperty) property, exposedDevice);
        } else if (property instanceof IntegerProperty) {
            return PropertyResources.createForIntegerProperty(runtimeFacade, adapterFactory,
                    (IntegerProperty) property, exposedDevice);
        } else if (property instanceof DoubleProperty) {
            return PropertyResources.createForDoubleProperty(runtimeFacade, adapterFactory, (DoubleProperty) property,
                    exposedDevice);
        } else if (property instanceof TextProperty) {
            return PropertyResources.createForTextProperty(runtimeFacade, adapterFactory, (TextProperty) property,
                    exposedDevice);
        } else {
            throw new IllegalArgumentException(
                    String.format("Unknown type of originalProperty: '%s'", property.eClass().getName()));
        }
    }
}
