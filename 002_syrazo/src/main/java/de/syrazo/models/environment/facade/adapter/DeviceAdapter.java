/*
 * Wraps one model Device as a DeviceElement: identity, name, profile, fields and time series are
 * read straight from the device, and property writes go through set. The time series getters
 * narrow the device's untyped series to the requested entry type. Change tracking lives in a
 * swappable state. The Running state registers itself on the device at construction and turns EMF
 * notifications into DeviceObserver callbacks. dispose replaces it with the Disposed singleton and
 * unhooks it from the device. Places are obtained through the factory given at construction rather
 * than wrapped here.
 */
package de.syrazo.models.environment.facade.adapter;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.observer.DeviceObserver;
import de.syrazo.models.environment.icon.DeviceIconURIFactory;
import de.syrazo.models.environment.icon.IconURIFactory;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Field;
import de.syrazo.models.properties.FieldVisitor;
import de.syrazo.models.properties.PropertiesModelException;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.util.Collection;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalLong;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class DeviceAdapter implements DeviceElement {

  private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(DeviceAdapter.class);

  private final @Nonnull Device device;

  private final @Nonnull AdapterFactory factory;

  /**
   * Starts as a Running instance that is registered with the device; it is replaced once by
   * Disposed and never switched back.
   */
  private volatile @Nonnull State state;

  DeviceAdapter(@Nonnull Device deviceToAdapt, @Nonnull AdapterFactory adapterFactory) {
    this.device = Objects.requireNonNull(deviceToAdapt, "'deviceToAdapt' must not be null");
    this.factory = Objects.requireNonNull(adapterFactory, "'adapterFactory' must not be null");
    // Must come after device is assigned, because Running immediately adds itself to the device's
    // adapters and reads hasControllableProperties, and both of these use device.
    this.state = new Running(this);
  }

  @Override
  public final void accept(@Nonnull FieldVisitor visitor) {
    Objects.requireNonNull(visitor, "'visitor' must not be null");
    // Visiting does not depend on state, so it still works after dispose.
    device.accept(visitor);
  }

  @Override
  public final boolean attach(@Nonnull DeviceObserver observer) {
    // Returns false when the observer was already attached or the adapter is disposed.
    return state.attach(Objects.requireNonNull(observer, "'observer' must not be null"));
  }

  @Override
  public final boolean detach(@Nonnull DeviceObserver observer) {
    return state.detach(Objects.requireNonNull(observer, "'observer' must not be null"));
  }

  @Override
  public final void dispose() {
    // Afterwards attach and detach return false, and no more change notifications reach observers,
    // since Running is removed from the device.
    state.dispose();
  }

  @Override
  @Nonnull
  public final Optional<TimeSeries<DataEntries.BooleanEntry>> getBooleanSeries(
      @Nonnull String propertyIdentifier) {
    Objects.requireNonNull(propertyIdentifier, "'propertyIdentifier' must not be null");
    // An absent series and one of the wrong type both give an empty result; only the wrong-type
    // case is logged as a warning.
    return this.device.getTimeSeries(propertyIdentifier)
        .flatMap(timeSeries -> {
          if (!(timeSeries instanceof TimeSeries.BooleanTimeSeries)) {
            LOGGER.warn("Time series of property '{}' is not a boolean time series but '{}'",
                propertyIdentifier,
                timeSeries.getClass().getName());
            return Optional.empty();
          }
          return Optional.of((TimeSeries.BooleanTimeSeries) timeSeries);
        });
  }

  @Override
  @Nonnull
  public final TimeSeries<DataEntries.StringEntry> getDeviceStatusSeries() throws QueryException {
    // Unlike the per-property getters, a missing or wrongly typed status series is reported as a
    // QueryException rather than as an empty Optional.
    TimeSeries<?> timeSeries = device.getTimeSeries("http://syrazo.de#deviceStatus")
        .orElseThrow(() -> new QueryException(String.format(
            "No device status time series found in device '%s'", device.getId())));

    if ((timeSeries instanceof TimeSeries.StringTimeSeries)) {
      return (TimeSeries.StringTimeSeries) timeSeries;
    }

    throw new QueryException(String.format("Device status time series is "
        + "of unknown type '%s'", timeSeries));
  }

  @Override
  @Nonnull
  public Optional<TimeSeries<DataEntries.DoubleEntry>> getDoubleSeries(
      @Nonnull String propertyIdentifier) {
    Objects.requireNonNull(propertyIdentifier, "'propertyIdentifier' must not be null");
    return this.device.getTimeSeries(propertyIdentifier)
        .flatMap(timeSeries -> {
          if (!(timeSeries instanceof TimeSeries.DoubleTimeSeries)) {
            LOGGER.warn("Time series of property '{}' is not a double time series but '{}'",
                propertyIdentifier,
                timeSeries.getClass().getName());
            return Optional.empty();
          }
          return Optional.of((TimeSeries.DoubleTimeSeries) timeSeries);
        });
  }

  @Override
  @Nonnull
  public final String getIdentifier() {
    // A null id fails at once with NullPointerException; the message supplier only runs when that
    // happens.
    return Objects.requireNonNull(device.getId(),
        () -> String.format("device '%s' returned null id", device));
  }

  @Override
  @Nonnull
  public Optional<TimeSeries<DataEntries.IntEntry>> getIntSeries(
      @Nonnull String propertyIdentifier) {
    Objects.requireNonNull(propertyIdentifier, "'propertyIdentifier' must not be null");
    return this.device.getTimeSeries(propertyIdentifier)
        .flatMap(timeSeries -> {
          if (!(timeSeries instanceof TimeSeries.IntTimeSeries)) {
            LOGGER.warn("Time series of property '{}' is not a int time series but '{}'",
                propertyIdentifier,
                timeSeries.getClass().getName());
            return Optional.empty();
          }
          return Optional.of((TimeSeries.IntTimeSeries) timeSeries);
        });
  }

  @Override
  @Nonnull
  public final String getModelIdentifier() {
    return Environment.IDENTIFIER.value;
  }

  @Override
  @Nonnull
  public final String getName() {
    return Objects.requireNonNull(device.getFriendlyName(),
        () -> String.format("device '%s' returned null friendly name", device));
  }

  @Override
  @Nonnull
  public final Optional<PlaceElement> getPlace() {
    // A null place means the device has no place, which gives an empty result.
    if (device.getPlace() == null) {
      return Optional.empty();
    }
    // Place adapters come from the factory passed at construction, so with CachingAdapterFactory
    // repeated calls yield the same PlaceElement.
    return Optional.of(factory.create(device.getPlace()));
  }

  @Override
  @Nonnull
  public final String getProfileIdentifier() {

    PropertyProfile profile = device.getProfile();
    // A device without a profile is treated as an illegal state, not as an empty answer.
    if (profile == null) {
      throw new IllegalStateException(String.format("Device '%s' has no profile", getIdentifier()));
    }

    return profile.getIdentifier();
  }

  @Override
  @Nonnull
  public final String getQuery() {
    // Builds an expression of the form <devices feature>[<id feature>='<device id>'] from the
    // model's feature names; getIdentifier throws if the id is null.
    return String.format("%s[%s='%s']", EnvironmentPackage.Literals.ENVIRONMENT__DEVICES.getName(),
        EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__ID.getName(), getIdentifier());
  }

  @Override
  @Nonnull
  public Optional<TimeSeries<DataEntries.StringEntry>> getStringEntry(
      @Nonnull String propertyIdentifier) {
    Objects.requireNonNull(propertyIdentifier, "'propertyIdentifier' must not be null");
    return this.device.getTimeSeries(propertyIdentifier)
        .flatMap(timeSeries -> {
          if (!(timeSeries instanceof TimeSeries.StringTimeSeries)) {
            LOGGER.warn("Time series of property '{}' is not a string time series but '{}'",
                propertyIdentifier,
                timeSeries.getClass().getName());
            return Optional.empty();
          }
          return Optional.of((TimeSeries.StringTimeSeries) timeSeries);
        });
  }

  @Override
  @Nonnull
  public String getSymbolURI() {
    // Delegates to the shared dynamic icon factory and passes it the device itself.
    return DYNAMIC_ICON_FACTORY.createIconURI(this.device);
  }

  @Override
  public final @Nonnull OptionalLong getValueTimestamp(@Nonnull String propertyTypeIdentifier) {
    Objects.requireNonNull(propertyTypeIdentifier, "'propertyTypeIdentifier' must not be null");
    Optional<Property<?, ?>> optionalProperty = device
        .getPropertyByIdentifier(propertyTypeIdentifier);

    // Empty only when no property has that identifier; attributes are not consulted here, unlike
    // in hasField.
    return optionalProperty
        .map(property -> OptionalLong.of(property.getTimestamp()))
        .orElseGet(OptionalLong::empty);
  }

  @Override
  public final boolean hasControllableProperties() {
    // The negation of the sensor-category test: a device is controllable only if its profile is
    // not a sensor, meter or weather station profile and at least one of its properties is
    // writable.
    return !DevicesAreaControllerUtils.isOfSensorCategory(device);
  }

  @Override
  public final boolean hasField(@Nonnull String propertyTypeIdentifier) {
    Objects.requireNonNull(propertyTypeIdentifier, "'propertyTypeIdentifier' must not be null");

    // Properties are checked first, then attributes; a match in either makes the field present.
    return device.getPropertyByIdentifier(propertyTypeIdentifier).isPresent()
        || device.getAttributeByIdentifier(propertyTypeIdentifier).isPresent();
  }

  @Override
  public final boolean isDisposed() {
    return state.isDisposed();
  }

  @Override
  public final void set(@Nonnull String propertyTypeIdentifier, @Nonnull String value)
      throws PropertiesModelException {
    Objects.requireNonNull(propertyTypeIdentifier, "'propertyTypeIdentifier' must not be null");
    Objects.requireNonNull(value, "'value' must not be null");

    // Only properties can be set, so an identifier that names just an attribute also ends in
    // IllegalArgumentException.
    Property<?, ?> property = device.getPropertyByIdentifier(propertyTypeIdentifier)
        .orElseThrow(() -> new IllegalArgumentException(String.format("Property "
            + "'%s' is not available in device '%s'(%s)",
            propertyTypeIdentifier, getIdentifier(), getName())));

    property.requestValueUpdate(value);
  }

  /**
   * Used by Running to hook itself into the device's EMF adapter list, and by dispose through
   * removeAdapter to unhook.
   */
  private void addAdapter(@Nonnull Adapter adapter) {
    device.eAdapters().add(adapter);
  }

  private void removeAdapter(@Nonnull Adapter adapter) {
    device.eAdapters().remove(adapter);
  }

  private void setState(@Nonnull State newState) {
    this.state = newState;
  }

  @Override
  public final String toString() {
    return String.format("%s[deviceId='%s',state='%s']",
        getClass().getSimpleName(), device.getId(), state);
  }

  private interface State {

    boolean attach(@Nonnull DeviceObserver observer);

    boolean detach(@Nonnull DeviceObserver observer);

    void dispose();

    boolean isDisposed();

  }

  private enum Disposed implements State {

    INSTANCE;

    @Override
    public boolean attach(@Nonnull DeviceObserver observer) {
      return false;
    }

    @Override
    public boolean detach(@Nonnull DeviceObserver observer) {
      return false;
    }

    @Override
    public void dispose() {
      // do nothing
    }

    @Override
    public boolean isDisposed() {
      return true;
    }

    @Override
    public String toString() {
      return getClass().getSimpleName();
    }

  }

  /**
   * The live state. As an EMF content adapter it is notified of changes on the device and on its
   * contained objects. As a FieldVisitor it turns a changed field back into typed onNewValue
   * calls.
   */
  private static final class Running extends EContentAdapter implements State, FieldVisitor {

    private final @Nonnull DeviceAdapter context;

    /**
     * A copy-on-write set rejects duplicates, and the notification loops iterate a snapshot, so
     * observers may attach or detach during a callback without disturbing it.
     */
    private final @Nonnull Collection<DeviceObserver> observers;

    /**
     * Last reported controllability, seeded at construction so that a writable change only
     * notifies when it actually flips the value.
     */
    private final @Nonnull AtomicBoolean lastControllableProperties;

    private Running(@Nonnull DeviceAdapter deviceAdapter) {
      this.observers = new CopyOnWriteArraySet<>();
      this.context = deviceAdapter;
      this.context.addAdapter(this);
      this.lastControllableProperties = new AtomicBoolean(context.hasControllableProperties());
    }

    @Override
    public boolean attach(@Nonnull DeviceObserver observer) {
      return observers.add(observer);
    }

    @Override
    public boolean detach(@Nonnull DeviceObserver observer) {
      return observers.remove(observer);
    }

    @Override
    public synchronized void dispose() {
      // The state is switched first, so concurrent callers see the adapter as disposed before its
      // observers are cleared.
      context.setState(Disposed.INSTANCE);
      observers.clear();
      context.removeAdapter(this);
    }

    @Override
    public boolean isDisposed() {
      return false;
    }

    @Override
    public void notifyChanged(Notification msg) {

      // The superclass call keeps the EContentAdapter attached to newly added contained objects,
      // so their changes keep reaching this method.
      super.notifyChanged(msg);

      Object changedFeature = msg.getFeature();

      // Value changes are dispatched through accept(this), which calls the visit overload matching
      // the field's type; the four attribute checks below handle their value kinds the same way.
      if (changedFeature == PropertiesPackage.Literals.PROPERTY__VALUE) {
        ((Property<?, ?>) msg.getNotifier()).accept(this);
        return;
      }

      if (changedFeature == PropertiesPackage.Literals.BOOLEAN_ATTRIBUTE__VALUE) {
        ((Field) msg.getNotifier()).accept(this);
        return;
      }

      if (changedFeature == PropertiesPackage.Literals.INTEGER_ATTRIBUTE__VALUE) {
        ((Field) msg.getNotifier()).accept(this);
        return;
      }

      if (changedFeature == PropertiesPackage.Literals.DOUBLE_ATTRIBUTE__VALUE) {
        ((Field) msg.getNotifier()).accept(this);
        return;
      }

      if (changedFeature == PropertiesPackage.Literals.TEXT_ATTRIBUTE__VALUE) {
        ((Field) msg.getNotifier()).accept(this);
        return;
      }

      // Renames are forwarded with this adapter as the source; a null new name is logged and
      // dropped.
      if (changedFeature == EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__FRIENDLY_NAME) {
        String newValue = msg.getNewStringValue();
        if (newValue == null) {
          LOGGER.error("Ignoring floor name notification '{}' with new value 'null'", msg);
          return;
        }
        observers.forEach(observer -> observer.onRenamed(context, newValue));
        return;
      }

      if (changedFeature == PropertiesPackage.Literals.PROPERTY__WRITABLE) {

        final boolean hasControllableProperties = context.hasControllableProperties();

        // Notifies only on a real flip. Example: last is true and a change leaves
        // hasControllableProperties false, so compareAndSet(true, false) succeeds and observers
        // get onNoControllableProperties. If the value stays true, compareAndSet(false, true)
        // fails and nothing is sent.
        if (!lastControllableProperties
            .compareAndSet(!hasControllableProperties, hasControllableProperties)) {
          return;
        }

        LOGGER.trace("hasControllableProperties status changed to '{}' in device '{}'",
            hasControllableProperties, context.getIdentifier());

        // Picks one of the two callbacks once and applies it to every observer.
        observers.forEach(hasControllableProperties
            ? DeviceObserver::onControllableProperties : DeviceObserver::onNoControllableProperties);
      }

      if (changedFeature == PropertiesPackage.Literals.ELEMENT_WITH_PROPERTIES__GRAPHICAL_SYMBOL_URI) {
        String newValue = msg.getNewStringValue();
        if (newValue == null) {
          LOGGER.error("Ignoring graphical symbol '{}' with new value 'null'", msg);
          return;
        }
        // Symbol changes carry only the new URI, not the adapter.
        observers.forEach(observer -> observer.onSymbolChanged(newValue));
        return;
      }

    }

    @Override
    public String toString() {
      return getClass().getSimpleName();
    }

    @Override
    public void visit(@Nonnull String fieldIdentifier, boolean value) {
      // Reached via accept(this) from notifyChanged; each observer is told which adapter and which
      // field changed. The other three overloads do the same for their value types.
      for (DeviceObserver observer : observers) {
        observer.onNewValue(context, fieldIdentifier, value);
      }
    }

    @Override
    public void visit(@Nonnull String fieldIdentifier, double value) {
      for (DeviceObserver observer : observers) {
        observer.onNewValue(context, fieldIdentifier, value);
      }
    }

    @Override
    public void visit(@Nonnull String fieldIdentifier, int value) {
      for (DeviceObserver observer : observers) {
        observer.onNewValue(context, fieldIdentifier, value);
      }
    }

    @Override
    public void visit(@Nonnull String fieldIdentifier, @Nonnull String value) {
      for (DeviceObserver observer : observers) {
        observer.onNewValue(context, fieldIdentifier, value);
      }
    }

  }

  /**
   * The raw cast lets the factory returned by DeviceIconURIFactory be typed for any
   * ElementWithProperties, and the unchecked warning for it is suppressed.
   */
  @SuppressWarnings({"unchecked",
      "rawTypes"}) private static final @Nonnull IconURIFactory<ElementWithProperties> DYNAMIC_ICON_FACTORY
      = (IconURIFactory) DeviceIconURIFactory.getDynamicIconFactory();

}
