/*
 * Presents a model place, either a room or another place, as a client Place: a device group whose
 * name, floor, type and devices are read from and written to the model, with changes pushed to
 * PlaceObservers. Observer handling and disposal go to a state object. Running registers on the
 * model place, on the environment's device list and as a device observer of this group, and
 * forwards their events. Dispose swaps in Disposed, after which attach and detach return false.
 * Device edits find the model device through the environment, using the client device's
 * identifier.
 */
package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.DeviceObserver;
import de.syrazo.api.device.client.Place;
import de.syrazo.api.device.client.PlaceObserver;
import de.syrazo.api.device.client.PlaceType;
import de.syrazo.api.device.client.util.MutableDeviceGroup;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Floor;
import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.environment.util.DevicesOfPlaceObserver;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Collection;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class PlaceAdapter extends MutableDeviceGroup implements Place, Disposeable {

  /**
   * The live state: it owns every registration made for this adapter and passes model and group
   * events on to the attached PlaceObservers.
   */
  private static final class Running extends AdapterImpl implements State, DeviceObserver {

    @Nonnull private static final EReference DEVICES = java.util.Objects
        .requireNonNull(EnvironmentPackage.Literals.ENVIRONMENT__DEVICES,
            "'EnvironmentPackage.Literals.ENVIRONMENT__DEVICES' is null");

    /**
     * Being a set, attaching the same observer twice returns false. Copy-on-write iteration runs
     * over a snapshot, so an observer may attach or detach from inside a callback.
     */
    @Nonnull
    private final Collection<PlaceObserver> observers = new CopyOnWriteArraySet<>();

    @Nonnull private final Disposeable modelObservers;

    @Nonnull private final PlaceAdapter place;

    private Running(@Nonnull final de.syrazo.models.environment.Place adaptee,
        @Nonnull final PlaceAdapter placeAdapter) {
      this.place = placeAdapter;
      // The environment and the id are both needed to build the device-list observer. A place
      // missing either one fails construction with a NullPointerException that names the place.
      final Environment environment = java.util.Objects.requireNonNull(adaptee.getEnvironment(),
          () -> String.format("'environment' must not be null in place '%s'", adaptee));
      final String placeIdentifier = java.util.Objects.requireNonNull(adaptee.getId(),
          () -> String.format("'id' must not be null in place '%s'", adaptee));
      // Watches the environment's device list through a DevicesOfPlaceObserver keyed by this
      // place's identifier. Both of its callbacks call updateDevices on the adapter.
      final Disposeable devicesObserver = ListAdapterUtility.observe(environment, DEVICES,
          Device.class, new DevicesOfPlaceObserver(placeIdentifier, ignored -> {
            this.place.updateDevices();
          }, ignored -> {
            this.place.updateDevices();
          }));
      // The cast selects the attach overload that takes a DeviceObserver, so this object gets
      // onDeviceAdded and onDeviceRemoved calls.
      placeAdapter.attach((DeviceObserver) this);
      // As an EMF adapter on the model place, this object receives that place's feature
      // notifications in notifyChanged.
      adaptee.eAdapters().add(this);
      // Undoes all registrations; called once from dispose.
      this.modelObservers = new AbstractDisposeable() {
        @Override
        protected void disposeHook() {
          devicesObserver.dispose();
          placeAdapter.detach((DeviceObserver) Running.this);
          adaptee.eAdapters().remove(Running.this);
        }
      };
    }

    @Override
    public boolean attach(@Nonnull final PlaceObserver observer) {
      return this.observers.add(observer);
    }

    @Override
    public boolean detach(@Nonnull final PlaceObserver observer) {
      return this.observers.remove(observer);
    }

    /**
     * The state switches to Disposed before the registrations are undone, so calls made meanwhile
     * already see the disposed state. Clearing the observers last drops the references this object
     * holds.
     */
    @Override
    public synchronized void dispose(final PlaceAdapter context) {
      context.setState(Disposed.INSTANCE);
      this.modelObservers.dispose();
      this.observers.clear();
    }

    @Override
    public boolean isDisposed() {
      return false;
    }

    @Override
    public void notifyChanged(final Notification msg) {
      // A name notification is forwarded only when the notifier is a model place and the new name
      // is not null. Otherwise it is logged as an error and dropped.
      if (msg.getFeature() == EnvironmentPackage.Literals.PLACE__PLACE_NAME) {
        final Object notifier = msg.getNotifier();
        if (!(notifier instanceof de.syrazo.models.environment.Place)) {
          LOGGER.error("Received place name notification but the notifier is not a Place but '{}'",
              notifier);
          return;
        }
        final String newName = msg.getNewStringValue();
        if (newName == null) {
          LOGGER.error("Ignoring place name notification '{}' with new value 'null'", msg);
          return;
        }
        LOGGER.debug("Name changed to '{}' in place '{}'", newName, this.place.getIdentifier());
        this.observers.forEach(observer -> observer.onNameChanged(this.place));
      }
      // A room type change becomes onTypeChanged; observers read the new value through getType,
      // which maps it through the type supplier.
      if (msg.getFeature() == EnvironmentPackage.Literals.ROOM__TYPE) {
        this.observers.forEach(observer -> observer.onTypeChanged(this.place));
      }
    }

    @Override
    public void onDeviceAdded(@Nonnull final de.syrazo.api.device.client.Device device) {
      LOGGER.debug("Device '{}' added to place '{}'", device.getIdentifier(),
          this.place.getIdentifier());
      this.observers.forEach(observer -> observer.onDeviceAdded(this.place, device));
    }

    @Override
    public void onDeviceRemoved(@Nonnull final de.syrazo.api.device.client.Device device) {
      LOGGER.debug("Device '{}' removed from place '{}'", device.getIdentifier(),
          this.place.getIdentifier());
      this.observers.forEach(observer -> observer.onDeviceRemoved(this.place, device));
    }

    @Override
    public String toString() {
      return this.getClass().getSimpleName();
    }
  }

  /**
   * The final state. It holds no data, so one instance serves every disposed adapter. Attach and
   * detach refuse, and dispose does nothing, so disposing twice has no effect.
   */
  private enum Disposed implements State {
    INSTANCE;

    @Override
    public boolean attach(@Nonnull final PlaceObserver observer) {
      return false;
    }

    @Override
    public boolean detach(@Nonnull final PlaceObserver observer) {
      return false;
    }

    @Override
    public void dispose(final PlaceAdapter context) {
    /* we are already disposed */
    }

    @Override
    public boolean isDisposed() {
      return true;
    }

    @Override
    public String toString() {
      return this.getClass().getSimpleName();
    }
  }

  private interface State {

    boolean attach(@Nonnull PlaceObserver observer);

    boolean detach(@Nonnull PlaceObserver observer);

    void dispose(PlaceAdapter context);

    boolean isDisposed();
  }

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(PlaceAdapter.class);

  /**
   * Volatile, so a thread that reads the state after another thread's dispose sees Disposed. The
   * state only ever changes from Running to Disposed.
   */
  @Nonnull private volatile State state;

  @Nonnull private final de.syrazo.models.environment.Place place;
  /**
   * Fixed at construction: a RoomTypeSupplier for rooms and OUTSIDE for any other place, so a
   * place never switches between the two.
   */
  @Nonnull private final PlaceTypeSupplier placeType;

  PlaceAdapter(@Nonnull final de.syrazo.models.environment.Place adaptee,
      @Nonnull final AdapterFactory<Device, de.syrazo.api.device.client.Device> deviceFactory) {
    super(new DevicesOfPlaceSupplier(adaptee, deviceFactory));
    this.place = adaptee;
    this.placeType = this.place instanceof Room ?
        new RoomTypeSupplier((Room) this.place) :
        OutdoorsTypeSupplier.OUTSIDE;
    // Running registers itself with this adapter inside its own constructor, so observers and
    // model listeners are live once construction ends.
    this.state = new Running(adaptee, this);
  }

  @Override
  public final boolean add(@Nonnull final de.syrazo.api.device.client.Device device) {
    java.util.Objects.requireNonNull(device, "'device' must not be null");
    final Optional<String> placeId = device.getPlaceId();
    // A device whose place identifier already equals this place's is left alone and gives false. A
    // device in another place, or in no place, goes on to be added.
    if (placeId.isPresent() && placeId.get().equals(place.getId())) {
      LOGGER.trace("Device '{}' already in place '{}'", device.getIdentifier(),
          place.getId());
      return false;
    }
    // A missing environment or an unknown identifier leaves nothing to add, so the call logs a
    // warning and gives false.
    final Device original = this.getOriginal(device);
    if (original == null) {
      LOGGER.warn("Failed to resolve environment model device '{}', cannot add to place '{}'",
          device.getIdentifier(), this.place.getId());
      return false;
    }
    // Only the model place is changed here; this method does not notify observers itself.
    this.place.addElement(original);
    LOGGER.debug("Added device '{}' to place '{}'", device.getIdentifier(), this.place.getId());
    return true;
  }

  @Override
  public final boolean attach(@Nonnull final PlaceObserver observer) {
    java.util.Objects.requireNonNull(observer, "'observer' must not be null");
    return this.state.attach(observer);
  }

  @Override
  public final boolean detach(@Nonnull final PlaceObserver observer) {
    java.util.Objects.requireNonNull(observer, "'observer' must not be null");
    return this.state.detach(observer);
  }

  @Override
  public final void dispose() {
    this.state.dispose(this);
  }

  @Override
  public final int getFloorNumber() {
    // A place without a floor reports 0, which cannot be told apart from a real floor 0.
    final Floor floor = this.place.getFloor();
    if (floor == null) {
      LOGGER.warn("No floor in place '{}', returning 0", this.place.getPlaceName());
      return 0;
    }
    return floor.getFloorNumber();
  }

  @Nonnull
  @Override
  public final String getIdentifier() {
    return java.util.Objects.requireNonNull(this.place.getId(),
        () -> String.format("place '%s' returned null id", this.place));
  }

  @Nonnull
  @Override
  public final String getName() {
    return java.util.Objects.requireNonNull(this.place.getPlaceName(),
        () -> String.format("place '%s' returned null name", this.place));
  }

  @Nonnull
  @Override
  public final PlaceType getType() {
    return this.placeType.get();
  }

  @Override
  public final boolean isDisposed() {
    return this.state.isDisposed();
  }

  /**
   * Each device is removed from this place first, then the place is taken out of the environment.
   * A place without an environment is logged and left as it is.
   */
  @Override
  public final void remove() {
    final Environment environment = this.place.getEnvironment();
    if (environment == null) {
      LOGGER.error("null environment in Place, cannot remove palce '{}'", this.place);
      return;
    }
    this.stream().forEach(this::remove);
    environment.removePlace(this.place);
    LOGGER.debug("Removed place '{}' from environment", this.place.getId());
  }

  @Override
  public final boolean remove(@Nonnull final de.syrazo.api.device.client.Device device) {
    java.util.Objects.requireNonNull(device, "'device' must not be null");
    final Device original = this.getOriginal(device);
    if (original == null) {
      LOGGER.warn("Failed to resolve environment model device '{}', cannot remove from place '{}'",
          device.getIdentifier(), this.place.getId());
      return false;
    }
    this.place.removeElement(original);
    LOGGER.debug("Removed device '{}' from place '{}'", device.getIdentifier(), this.place.getId());
    return true;
  }

  @Override
  public final boolean setFloorNumber(final int floorNumber) {
    // Always returns true, and calls moveToFloor even when the floor number does not change.
    this.place.moveToFloor(floorNumber);
    LOGGER.debug("Set floor '{}' in place '{}'", floorNumber, this.place.getId());
    return true;
  }

  @Override
  public final boolean setName(@Nonnull final String newName) {
    java.util.Objects.requireNonNull(newName, "'newName' must not be null");
    final String oldName = this.place.getPlaceName();
    // Equal names return false without writing to the model.
    if (newName.equals(oldName)) {
      LOGGER.trace("Place '{}' already has name '{}'", this.place.getId(), newName);
      return false;
    }
    place.setPlaceName(newName);
    LOGGER.debug("Set name '{}' in place '{}'", newName, this.place.getId());
    return true;
  }

  @Override
  public final boolean setType(@Nonnull final PlaceType type) {
    java.util.Objects.requireNonNull(type, "'type' must not be null");
    LOGGER.debug("Setting type '{}' in place '{}'", type, this.place.getId());
    // The result comes from the supplier: a room returns whether its type changed, and any other
    // place always returns false.
    return this.placeType.setPlaceType(type);
  }

  /**
   * True only when the device has a place identifier equal to this place's id; a device with no
   * place matches no place.
   */
  @Override
  public final boolean test(final de.syrazo.api.device.client.Device t) {
    java.util.Objects.requireNonNull(t, "'t' must not be null");
    final Optional<String> placeId = t.getPlaceId();
    if (!placeId.isPresent()) {
      return false;
    }
    return placeId.get().equals(this.place.getId());
  }

  @Nullable
  private Device getOriginal(@Nonnull final de.syrazo.api.device.client.Device device) {
    final Environment environment = this.place.getEnvironment();
    if (environment == null) {
      LOGGER.warn("Place '{}' has no environment, unable to resolve device '{}'",
          this.place.getId(), device.getIdentifier());
      return null;
    }
    return environment.getDevice(device.getIdentifier()).orElse(null);
  }

  private void setState(@Nonnull final State newState) {
    this.state = newState;
    LOGGER.trace("Changed state to: '{}'", newState);
  }
}
