/*
 * Hands out one adapter per model element and remembers it, so repeated requests for the same
 * device, floor or place return the same wrapper. Every call goes through a volatile state object:
 * Running holds three maps and builds adapters on demand, and Disposed rejects every create with
 * an IllegalStateException. Floor and place adapters receive this factory as their own factory, so
 * whatever they create is cached here as well. Disposing switches to Disposed and then disposes
 * every cached adapter; a second dispose does nothing.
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

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Environment adapter factory that caches the created adapters per model element.
 */
final class CachingAdapterFactory implements AdapterFactory
{
    /**
     * Each method receives the owning factory so the state can hand it to new adapters or switch
     * it to another state.
     */
    private interface State
    {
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
     * Terminal state; it holds no data, so one instance serves every disposed factory.
     */
    private enum Disposed implements State
    {
        INSTANCE;

        @Override
        @Nonnull
        public DeviceElement create(@Nonnull CachingAdapterFactory context, @Nonnull Device element)
        {
            throw new IllegalStateException("Disposed");
        }

        @Override
        @Nonnull
        public FloorElement create(@Nonnull CachingAdapterFactory context, @Nonnull Floor element)
        {
            throw new IllegalStateException("Disposed");
        }

        @Override
        @Nonnull
        public PlaceElement create(@Nonnull CachingAdapterFactory context, @Nonnull Place element)
        {
            throw new IllegalStateException("Disposed");
        }

        @Override
        public void dispose(@Nonnull CachingAdapterFactory context)
        {
        }

        @Override
        public boolean isDisposed()
        {
            return true;
        }
    }

    /**
     * Live state; the three caches are keyed by the model element's equals and hashCode and are
     * touched only inside the synchronized methods of this object.
     */
    private static final class Running implements State
    {
        @Nonnull
        private final Map<Floor, FloorElement> floors = new HashMap<>();

        @Nonnull
        private final Map<Device, DeviceElement> devices = new HashMap<>();

        @Nonnull
        private final Map<Place, PlaceElement> places = new HashMap<>();

        @Override
        @Nonnull
        public synchronized DeviceElement create(@Nonnull CachingAdapterFactory context, @Nonnull Device element)
        {
            // DeviceAdapter needs only the device, so its constructor serves as the mapping
            // function; the floor and place lambdas below also pass the factory along.
            return Validate.notNull(this.devices.computeIfAbsent(element, DeviceAdapter::new),
                "delegate factory created null");
        }

        @Override
        @Nonnull
        public synchronized FloorElement create(@Nonnull CachingAdapterFactory context, @Nonnull Floor element)
        {
            return Validate.notNull(this.floors.computeIfAbsent(element, f -> new FloorAdapter(element, context)),
                "delegate factory created null");
        }

        @Override
        @Nonnull
        public synchronized PlaceElement create(@Nonnull CachingAdapterFactory context, @Nonnull Place element)
        {
            return Validate.notNull(this.places.computeIfAbsent(element, p -> new PlaceAdapter(element, context)),
                "delegate factory created null");
        }

        @Override
        public synchronized void dispose(@Nonnull CachingAdapterFactory context)
        {
            // The cached adapters are disposed only after the switch to Disposed, since floor and
            // place adapters dispose this factory in turn.
            final List<Disposeable> adapters = new ArrayList<>(this.floors.values());
            adapters.addAll(this.places.values());
            adapters.addAll(this.devices.values());
            try
            {
                this.floors.clear();
                this.places.clear();
                this.devices.clear();
            }
            finally
            {
                // In finally so the factory ends up disposed even if clearing throws.
                context.setState(Disposed.INSTANCE);
            }
            // The adapters were copied to a list before the maps were cleared, so they can still
            // be reached here; an exception from one adapter's dispose stops the remaining ones.
            adapters.forEach(Disposeable::dispose);
        }

        @Override
        public boolean isDisposed()
        {
            return false;
        }

    }

    /**
     * Volatile so that a create on one thread sees a switch to Disposed made by dispose on
     * another.
     */
    @Nonnull
    private volatile State state = new Running();

    @Override
    @Nonnull
    public DeviceElement create(@Nonnull Device element)
    {
        // The null check sits here rather than in the states, so both states only ever receive
        // non-null elements.
        Validate.notNull(element, "'element' must not be null");
        return this.state.create(this, element);
    }

    @Override
    @Nonnull
    public FloorElement create(@Nonnull Floor element)
    {
        Validate.notNull(element, "'element' must not be null");
        return this.state.create(this, element);
    }

    @Override
    @Nonnull
    public PlaceElement create(@Nonnull Place element)
    {
        Validate.notNull(element, "'element' must not be null");
        return this.state.create(this, element);
    }

    @Override
    public void dispose()
    {
        // In Running this disposes all cached adapters; in Disposed it returns at once.
        this.state.dispose(this);
    }

    @Override
    public boolean isDisposed()
    {
        return this.state.isDisposed();
    }

    private void setState(@Nonnull State newState)
    {
        this.state = newState;
    }

}
