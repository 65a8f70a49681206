/*
 * Hands out one adapter per model device, floor and place, building it on the first request and
 * returning the cached one afterwards, until dispose is called. Behaviour is delegated to a
 * swappable state object held in a volatile field. A Running state owns the three caches and does
 * the creating, and a single Disposed state rejects creation. The public methods check their
 * argument for null and forward to whichever state is current, passing this factory along so the
 * adapters can call back into it.
 */
package de.syrazo.models.environment.facade.adapter;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Floor;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.FloorElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Creates {@link DeviceElement device elements}, {@link FloorElement floor elements} and
 * {@link PlaceElement place elements} and caches them using {@link Device devices}, {@link Floor
 * floors} and {@link Place places} as keys.
 */
class CachingAdapterFactory implements AdapterFactory {

  /**
   * Volatile so that a state switch made inside Running.dispose is seen by later calls on other
   * threads without locking; isDisposed reads it without synchronization.
   */
  private volatile @Nonnull State state = new Running();

  CachingAdapterFactory() {

  }

  private interface State {

    @Nonnull
    DeviceElement create(@Nonnull CachingAdapterFactory context, @Nonnull Device element);

    @Nonnull
    FloorElement create(@Nonnull CachingAdapterFactory context, @Nonnull Floor element);

    @Nonnull
    PlaceElement create(@Nonnull CachingAdapterFactory context, @Nonnull Place element);

    void dispose(@Nonnull CachingAdapterFactory context);

    boolean isDisposed();

  }

  /**
   * Terminal state shared by every disposed factory; it holds no caches, so nothing is left to
   * release.
   */
  private enum Disposed implements State {

    INSTANCE;

    @Override
    public @Nonnull DeviceElement create(@Nonnull CachingAdapterFactory context,
        @Nonnull Device element) {
      throw new IllegalStateException("Disposed");
    }

    @Override
    public @Nonnull FloorElement create(@Nonnull CachingAdapterFactory context,
        @Nonnull Floor element) {
      throw new IllegalStateException("Disposed");
    }

    @Override
    public @Nonnull PlaceElement create(@Nonnull CachingAdapterFactory context,
        @Nonnull Place element) {
      throw new IllegalStateException("Disposed");
    }

    @Override
    public void dispose(@Nonnull CachingAdapterFactory context) {
      // do nothing
    }

    @Override
    public boolean isDisposed() {
      return true;
    }

  }

  /**
   * Its three maps are only touched inside synchronized methods of this object, which serializes
   * creation against dispose.
   */
  private static final class Running implements State {

    private final @Nonnull Map<Floor, FloorElement> floors;

    private final @Nonnull Map<Device, DeviceElement> devices;

    private final @Nonnull Map<Place, PlaceElement> places;

    Running() {
      floors = new HashMap<>();
      devices = new HashMap<>();
      places = new HashMap<>();
    }

    @Override
    public synchronized @Nonnull DeviceElement create(@Nonnull CachingAdapterFactory context,
        @Nonnull Device element) {
      // computeIfAbsent looks up by the device's equals and hashCode, so asking twice for the same
      // device returns the identical adapter and builds it only once; the new adapter gets this
      // factory as its factory.
      return Objects.requireNonNull(devices.computeIfAbsent(element,
          device -> new DeviceAdapter(device, context)), "delegate factory created null");
    }

    @Override
    public synchronized @Nonnull FloorElement create(@Nonnull CachingAdapterFactory context,
        @Nonnull Floor element) {
      // Same caching as for devices; the lambda builds from element, which is the very key being
      // inserted.
      return Objects.requireNonNull(floors.computeIfAbsent(element,
          f -> new FloorAdapter(element, context)), "delegate factory created null");
    }

    @Override
    public synchronized @Nonnull PlaceElement create(@Nonnull CachingAdapterFactory context,
        @Nonnull Place element) {
      return Objects.requireNonNull(places.computeIfAbsent(element,
          p -> new PlaceAdapter(element, context)), "delegate factory created null");
    }

    @Override
    public synchronized void dispose(@Nonnull CachingAdapterFactory context) {
      // The cached adapters are disposed only after the switch to Disposed, since floor and place
      // adapters dispose this factory in turn.
      final List<Disposeable> adapters = new ArrayList<>(floors.values());
      adapters.addAll(places.values());
      adapters.addAll(devices.values());
      try {
        floors.clear();
        places.clear();
        devices.clear();
      } finally {
        // After this, create on the factory throws IllegalStateException, and a second dispose
        // does nothing.
        context.setState(Disposed.INSTANCE);
      }
      adapters.forEach(Disposeable::dispose);
    }

    @Override
    public boolean isDisposed() {
      return false;
    }

  }

  @Override
  @Nonnull
  public final DeviceElement create(@Nonnull Device element) {
    // Delegating through state means the same call either creates or throws IllegalStateException,
    // depending on whether dispose has run.
    return state.create(this, Objects.requireNonNull(element, "'element' must not be null"));
  }

  @Override
  @Nonnull
  public final FloorElement create(@Nonnull Floor element) {
    return state.create(this, Objects.requireNonNull(element, "'element' must not be null"));
  }

  @Override
  @Nonnull
  public final PlaceElement create(@Nonnull Place element) {
    return state.create(this, Objects.requireNonNull(element, "'element' must not be null"));
  }

  @Override
  public final void dispose() {
    state.dispose(this);
  }

  @Override
  public final boolean isDisposed() {
    return state.isDisposed();
  }

  /**
   * Only called by Running.dispose, which makes that the sole way the factory leaves the running
   * state.
   */
  private void setState(@Nonnull State newState) {
    this.state = newState;
  }

  @Override
  public final String toString() {
    // Shows the current state object; after dispose this is the enum constant name INSTANCE.
    return String.format("%s{state=%s}", getClass().getSimpleName(), state);
  }

}
