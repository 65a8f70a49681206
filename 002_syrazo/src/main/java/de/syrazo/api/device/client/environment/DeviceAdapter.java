/*
 * Presents a model device as a client Device and relays changes in its model to registered
 * observers. Calls that depend on the lifecycle go through a volatile State, which is one of two
 * kinds. Running is registered as an EMF content adapter on the device; it keeps one client field
 * adapter per model attribute and property and turns model notifications into observer callbacks.
 * Disposed is a singleton that answers with empty or false results. The remaining getters and
 * setName read or write the model device directly in either state.
 */
package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.Device;
import de.syrazo.api.device.client.DeviceObserver;
import de.syrazo.api.device.client.Field;
import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.icon.DeviceIconURIFactory;
import de.syrazo.models.environment.icon.IconURIFactory;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.Attribute;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.FieldVisitor;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class DeviceAdapter implements Device, Disposeable {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceAdapter.class);
    /**
     * Shared by all instances to build the symbol URI for a device.
     */
    @Nonnull
    private static final IconURIFactory<ElementWithProperties> DYNAMIC_ICON_FACTORY = DeviceIconURIFactory.getDynamicIconFactory();
    @Nonnull
    private final de.syrazo.models.environment.Device device;
    /**
     * Volatile so that the switch to Disposed made in dispose is seen by threads that later call
     * any state-dependent method.
     */
    @Nonnull
    private volatile State state;

    DeviceAdapter(final @Nonnull de.syrazo.models.environment.Device adaptee) {
        this.device = Objects.requireNonNull(adaptee, "'adaptee' must not be null");
        // Construction starts in Running, which at once builds field adapters and registers itself
        // on the model device.
        this.state = new Running(this);
    }

    /**
     * Compares against the EMF feature literals by identity. Only the value features of these four
     * attribute kinds count, so other attribute features are not reported as attribute changes.
     */
    private static boolean isAttributeValueFeature(final @Nonnull Object feature) {
        if (feature == PropertiesPackage.Literals.BOOLEAN_ATTRIBUTE__VALUE) {
            return true;
        }
        if (feature == PropertiesPackage.Literals.INTEGER_ATTRIBUTE__VALUE) {
            return true;
        }
        if (feature == PropertiesPackage.Literals.DOUBLE_ATTRIBUTE__VALUE) {
            return true;
        }
        if (feature == PropertiesPackage.Literals.TEXT_ATTRIBUTE__VALUE) {
            return true;
        }
        return false;
    }

    private static boolean isDeviceStatus(final @Nonnull Property<?, ?> property) {
        // Both the name and the namespace URI must match, so a property named deviceStatus in
        // another namespace is handled as an ordinary property.
        return "deviceStatus".equals(property.getName()) && "http://syrazo.de".equals(property.getNamespaceURI());
    }

    @Override
    public final boolean attach(final @Nonnull DeviceObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        // Observer management is delegated to the state, so after disposal attach and detach
        // return false.
        return state.attach(observer);
    }

    @Override
    public final boolean detach(final @Nonnull DeviceObserver observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");
        return state.detach(observer);
    }

    @Override
    public final void dispose() {
        state.dispose();
    }

    @Nonnull
    @Override
    public final List<Field> getAttributes() {
        return this.state.getAttributes();
    }

    @Nonnull
    @Override
    public final String getDriverId() {
        // A null driver id from the model becomes a NullPointerException whose message is built
        // only when it is thrown.
        return Objects.requireNonNull(device.getDriverIdentifier(),
                () -> String.format("device '%s' returned null driver id", device));
    }

    @Nonnull
    @Override
    public final String getIdentifier() {
        return Objects.requireNonNull(device.getId(),
                () -> String.format("device '%s' returned null id", device));
    }

    @Nonnull
    @Override
    public final Optional<String> getManufacturer() {
        return Optional.ofNullable(device.getManufacturer());
    }

    @Nonnull
    @Override
    public final Optional<String> getModelName() {
        return Optional.ofNullable(device.getModelName());
    }

    @Nonnull
    @Override
    public final String getName() {
        return Objects.requireNonNull(device.getFriendlyName(),
                () -> String.format("device '%s' returned null friendly name", device));
    }

    @Nonnull
    @Override
    public final Optional<String> getPlaceId() {
        final Place place = device.getPlace();
        if (place == null) {
            return Optional.empty();
        }
        // A device without a place and a place without an id both give an empty Optional.
        return Optional.ofNullable(place.getId());
    }

    @Nonnull
    @Override
    public final String getProfileId() {
        final PropertyProfile profile = device.getProfile();
        if (profile == null) {
            // Unlike the optional fields, a missing profile is treated as an invalid device state.
            throw new IllegalStateException(String.format("Device '%s' has no profile", getIdentifier()));
        }
        return profile.getIdentifier();
    }

    @Nonnull
    @Override
    public final List<Field> getProperties() {
        return this.state.getProperties();
    }

    @Nonnull
    @SuppressWarnings("unchecked")
    @Override
    public final DriverConstants.DeviceStatus getStatus() {
        // The lookup key joins, with '#', the same namespace and name that isDeviceStatus checks.
        final Property<?, ?> statusProperty = device.getPropertyByIdentifier("http://syrazo.de#deviceStatus")
                .orElseThrow(() -> new IllegalStateException(String.format(
                        "No deviceStatus property in device '%s'",
                        getIdentifier())));
        final Object status = statusProperty.getValue();
        if (status == null) {
            throw new IllegalStateException(String.format(
                    "deviceStatus property has null value in device '%s'",
                    getIdentifier()));
        }
        // the stored text is the status literal (e.g. "Driver Not Ready"), not the name of an enum constant
        final String text = status.toString();
        // Each constant is compared by its toString result; a text that matches none ends in
        // IllegalArgumentException rather than a fallback status.
        for (final DriverConstants.DeviceStatus deviceStatus : DriverConstants.DeviceStatus.values()) {
            if (deviceStatus.toString().equals(text)) {
                return deviceStatus;
            }
        }
        throw new IllegalArgumentException(String.format("Unknown status '%s' in device '%s'", text, getIdentifier()));
    }

    @Nonnull
    @Override
    public final String getSymbolUri() {
        return DYNAMIC_ICON_FACTORY.createIconURI(device);
    }

    @Override
    public final boolean isDisposed() {
        return this.state.isDisposed();
    }

    @Override
    public final boolean removeAttribute(final @Nonnull String type) {
        Objects.requireNonNull(type, "'type' must not be null");
        // Removal only changes the model list; in Running, the cached field adapter is dropped
        // afterwards by the removed callback.
        return this.state.removeAttribute(type);
    }

    @Override
    public final boolean setName(final @Nonnull String newName) {
        Objects.requireNonNull(newName, "'newName' must not be null");
        // Renaming to the current name returns false and leaves the model untouched. Otherwise the
        // name goes through setNewFriendlyName, and observers are told only if the model then
        // sends a friendly-name notification.
        if(newName.equals(getName())) {
            return false;
        }
        device.setNewFriendlyName(newName);
        return true;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("DeviceAdapter[")
                .append("state=")
                .append(state)
                .append(",")
                .append("device=")
                .append(device.getId())
                .append("]");
        return builder.toString();
    }

    private void addAdapter(final @Nonnull Adapter adapter) {
        // Adding to eAdapters is what makes EMF deliver the device's notifications to
        // notifyChanged.
        device.eAdapters().add(adapter);
    }

    @Nonnull
    private Field create(final @Nonnull de.syrazo.models.properties.Field<?, ?> modelField) {
        // FieldAdapterFactory chooses the client adapter for the model field; the Running maps
        // call this only for fields they have not cached yet.
        return FieldAdapterFactory.create(this, modelField);
    }

    private void removeAdapter(final @Nonnull Adapter adapter) {
        device.eAdapters().remove(adapter);
    }

    private void setState(final @Nonnull State newState) {
        this.state = newState;
        LOGGER.trace("Changed state to: '{}'", newState);
    }

    private enum Disposed implements State {
        /**
         * Stateless singleton used after dispose; every operation either does nothing or returns
         * an empty or negative result.
         */
        INSTANCE;

        @Override
        public boolean attach(final @Nonnull DeviceObserver observer) {
            return false;
        }

        @Override
        public boolean detach(final @Nonnull DeviceObserver observer) {
            return false;
        }

        @Override
        public void dispose() {
            // do nothing
        }

        @Nonnull
        @Override
        public List<Field> getAttributes() {
            return Collections.emptyList();
        }

        @Nonnull
        @Override
        public List<Field> getProperties() {
            return Collections.emptyList();
        }

        @Override
        public boolean isDisposed() {
            return true;
        }

        @Override
        public boolean removeAttribute(final @Nonnull String type) {
            return false;
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }

    }

    /**
     * Running state: an EMF content adapter on the device that also observes its attribute list,
     * and holds the observers and the model-to-client field maps until dispose.
     */
    private static final class Running extends EContentAdapter implements State, FieldVisitor, ListAdapterUtility.ListObserver<Attribute> {

        @Nonnull
        private final Collection<DeviceObserver> observers = new CopyOnWriteArraySet<>();
        @Nonnull
        private final DeviceAdapter context;
        /**
         * Keyed by model field, so repeated notifications for one attribute reuse the same client
         * adapter instance.
         */
        @Nonnull
        private final Map<de.syrazo.models.properties.Field<?, ?>, de.syrazo.api.device.client.Field> attributes = new HashMap<>();
        @Nonnull
        private final Map<de.syrazo.models.properties.Field<?, ?>, de.syrazo.api.device.client.Field> properties = new HashMap<>();
        @Nonnull
        private final Disposeable disposeAttributesObserver;

        private Running(final @Nonnull DeviceAdapter adapter) {
            this.context = adapter;
            // Adapters for all existing attributes and properties are built before this state is
            // registered on the device, so the first notifications find them cached.
            this.context.device.getAttributes()
                    .forEach(this::getAttribute);
            this.context.device.getProperties()
                    .forEach(this::getProperty);
            this.context.addAdapter(this);

            // Additions to and removals from the device's attribute list arrive at added and
            // removed through this observer.
            disposeAttributesObserver = ListAdapterUtility.observe(this.context.device,
                    PropertiesPackage.Literals.ELEMENT_WITH_PROPERTIES__ATTRIBUTES,
                    Attribute.class,
                    this);
        }

        @Override
        public void added(final @Nonnull Attribute element) {
            // A new attribute gets its adapter created, and observers hear of it through
            // onAttributeChanged, just as for a value change.
            notifyAttributeChange(element);
        }

        @Override
        public boolean attach(final @Nonnull DeviceObserver observer) {
            return observers.add(observer);
        }

        @Override
        public boolean detach(final @Nonnull DeviceObserver observer) {
            return observers.remove(observer);
        }

        @Override
        public synchronized void dispose() {
            // The state switches first, so calls made during teardown already see Disposed; after
            // that the observers are dropped and both model hooks are removed.
            this.context.setState(Disposed.INSTANCE);
            observers.clear();
            this.context.removeAdapter(this);

            disposeAttributesObserver.dispose();
        }

        @Override
        public void disposed() {
            // do nothing
        }

        @Nonnull
        @Override
        public List<Field> getAttributes() {
            // Copies are returned so callers cannot change the cached maps; the order is the
            // HashMap's order, not the order of the model list.
            return new ArrayList<>(attributes.values());
        }

        @Nonnull
        @Override
        public List<Field> getProperties() {
            return new ArrayList<>(properties.values());
        }

        @Override
        public boolean isDisposed() {
            return false;
        }

        @Override
        public void notifyChanged(Notification msg) {
            // The superclass call comes first. As an EContentAdapter, it attaches this adapter to
            // newly contained objects and detaches it from removed ones, which is how
            // notifications from nested attributes and properties reach this method.
            super.notifyChanged(msg);
            // REMOVING_ADAPTER events come from adapter bookkeeping, not from model data, so they
            // raise no callbacks.
            if (msg.getEventType() == Notification.REMOVING_ADAPTER) {
                return;
            }
            // This is an identity comparison: the same object, or null on both sides, counts as no
            // change, while equal but distinct objects still go through.
            if (msg.getNewValue() == msg.getOldValue()) {
                /* no real change */
                return;
            }

            final Object changedFeature = msg.getFeature();
            // Property value changes are split: the deviceStatus property yields onStatusChanged
            // for the device, and any other property yields onPropertyChanged with its cached or
            // newly created adapter.
            if (changedFeature == PropertiesPackage.Literals.PROPERTY__VALUE) {
                final Property<?, ?> property = (Property) msg.getNotifier();
                if (isDeviceStatus(property)) {
                    observers.forEach(observer -> observer.onStatusChanged(context));
                } else {
                    notifyPropertyChange(property);
                }
                return;
            }

            if (isAttributeValueFeature(changedFeature)) {
                notifyAttributeChange((Attribute) msg.getNotifier());
                return;
            }

            // Name and symbol changes pass only the device to observers, which then read the new
            // value from it; a null new value is logged and dropped.
            if (changedFeature == EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__FRIENDLY_NAME) {
                final String newValue = msg.getNewStringValue();
                if (newValue == null) {
                    LOGGER.error("Ignoring floor name notification '{}' with new value 'null'", msg);
                    return;
                }
                observers.forEach(observer -> observer.onNameChanged(context));
                return;
            }

            if (changedFeature == PropertiesPackage.Literals.ELEMENT_WITH_PROPERTIES__GRAPHICAL_SYMBOL_URI) {
                final String newValue = msg.getNewStringValue();
                if (newValue == null) {
                    LOGGER.error("Ignoring graphical symbol '{}' with new value 'null'", msg);
                    return;
                }
                observers.forEach(observer -> observer.onSymbolChanged(context));
                return;
            }
        }

        @Override
        public boolean removeAttribute(final @Nonnull String type) {
            // The type string is looked up as an attribute identifier; an unknown one is logged at
            // debug level and returns false.
            final Optional<Attribute<?, ?>> attribute = context.device.getAttributeByIdentifier(type);
            if (!attribute.isPresent()) {
                LOGGER.debug("No '{}' attribute in '{}'", type, context.getIdentifier());
                return false;
            }

            return context.device.getAttributes().remove(attribute.get()); // attributes will be removed by observer
        }

        @Override
        public void removed(final @Nonnull Attribute element) {
            // Dropping the entry means a later notification for the same attribute object would
            // build a new adapter.
            attributes.remove(element);
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }

        @Nonnull
        private Field getAttribute(final @Nonnull de.syrazo.models.properties.Field<?, ?> field) {
            // computeIfAbsent makes this both a lookup and a lazy creation; notifyAttributeChange
            // relies on it for attributes it has not seen before.
            return attributes.computeIfAbsent(field, context::create);
        }

        @Nonnull
        private Field getProperty(final @Nonnull de.syrazo.models.properties.Field<?, ?> field) {
            return properties.computeIfAbsent(field, context::create);
        }

        private void notifyAttributeChange(final @Nonnull Attribute<?, ?> attribute) {
            final Field adapter = getAttribute(attribute);
            observers.forEach(observer -> observer.onAttributeChanged(adapter));
        }

        private void notifyPropertyChange(final @Nonnull Property<?, ?> property) {
            final Field adapter = getProperty(property);
            observers.forEach(observer -> observer.onPropertyChanged(adapter));
        }

    }

    /**
     * Operations whose answer depends on whether the adapter is disposed; DeviceAdapter forwards
     * each of them to its current state.
     */
    private interface State {

        boolean attach(final @Nonnull DeviceObserver observer);

        boolean detach(final @Nonnull DeviceObserver observer);

        void dispose();

        @Nonnull
        List<Field> getAttributes();

        @Nonnull
        List<Field> getProperties();

        boolean isDisposed();

        boolean removeAttribute(final @Nonnull String type);

    }

}
