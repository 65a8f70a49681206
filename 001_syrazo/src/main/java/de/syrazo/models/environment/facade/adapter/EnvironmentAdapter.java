/*
 * Public entry point that mirrors an environment's floors as FloorElement adapters and tells
 * observers when floors come and go. On construction it creates one CachingAdapterFactory and a
 * Running state that watches the environment's floors list. Each added floor is turned into an
 * adapter by that factory and remembered, and each removal drops it and notifies observers.
 * Disposing switches to Disposed, stops watching the list and disposes the factory, which in turn
 * disposes every adapter it handed out.
 */
package de.syrazo.models.environment.facade.adapter;

import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Floor;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.FloorElement;
import de.syrazo.models.environment.facade.observer.EnvironmentObserver;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter that wraps an {@link de.syrazo.models.environment.Environment environment}. See
 * {@link EnvironmentElement} for extended documentation.
 */
public final class EnvironmentAdapter implements EnvironmentElement
{
    private interface State
    {
        boolean attach(@Nonnull EnvironmentObserver observer);

        boolean detach(@Nonnull EnvironmentObserver observer);

        void dispose(EnvironmentAdapter context);

        @Nonnull
        List<FloorElement> getFloors();

        boolean isDisposed();
    }

    private enum Disposed implements State
    {
        INSTANCE;

        @Override
        public boolean attach(@Nonnull EnvironmentObserver observer)
        {
            return false;
        }

        @Override
        public boolean detach(@Nonnull EnvironmentObserver observer)
        {
            return false;
        }

        @Override
        public void dispose(EnvironmentAdapter context)
        {
        }

        @Override
        @Nonnull
        public List<FloorElement> getFloors()
        {
            // After disposal the environment reports no floors, and the returned list is
            // immutable.
            return Collections.emptyList();
        }

        @Override
        public boolean isDisposed()
        {
            return true;
        }
    }

    /**
     * The floors map is a ConcurrentHashMap because attach and getFloors read it without a lock
     * while the list callbacks write to it.
     */
    private static final class Running implements State
    {
        @Nonnull
        private static final EReference FLOORS = Validate.notNull(EnvironmentPackage.Literals.ENVIRONMENT__FLOORS,
            "'EnvironmentPackage.Literals.ENVIRONMENT__FLOORS' is null");

        @Nonnull
        private final Map<Floor, FloorElement> floors = new ConcurrentHashMap<>();

        @Nonnull
        private final Set<EnvironmentObserver> observers = new CopyOnWriteArraySet<>();

        @Nonnull
        private final Disposeable floorsObserver;

        @Nonnull
        private final AdapterFactory factory;

        private Running(@Nonnull Environment environment, @Nonnull AdapterFactory adapterFactory)
        {
            this.factory = adapterFactory;
            // Registers floorAdded and floorRemoved as the callbacks for the floors list; the
            // returned handle is kept so dispose can unregister them.
            this.floorsObserver = ListAdapterUtility.observe(environment, FLOORS, Floor.class,
                new ListElementConsumerAdapter<>(this::floorAdded, this::floorRemoved));
        }

        @Override
        public boolean attach(@Nonnull EnvironmentObserver observer)
        {
            if (!this.observers.add(observer))
                return false;
            // A new observer is replayed an onFloorAdded for each floor already known, so it
            // starts in step with the others; a duplicate attach returns false and replays
            // nothing.
            this.floors.values().forEach(observer::onFloorAdded);
            return true;
        }

        @Override
        public boolean detach(@Nonnull EnvironmentObserver observer)
        {
            return this.observers.remove(observer);
        }

        @Override
        public synchronized void dispose(EnvironmentAdapter context)
        {
            // The state switch comes first so calls arriving during teardown hit Disposed;
            // disposing the factory last also disposes every floor, place and device adapter it
            // cached.
            context.setState(Disposed.INSTANCE);
            this.floorsObserver.dispose();
            this.floors.clear();
            this.observers.clear();
            this.factory.dispose();
        }

        @Override
        @Nonnull
        public List<FloorElement> getFloors()
        {
            // Returns a copy, so callers may keep or change it without affecting the map.
            return new ArrayList<>(this.floors.values());
        }

        @Override
        public boolean isDisposed()
        {
            return false;
        }

        private void floorAdded(@Nonnull Floor floor)
        {
            // The factory caches by floor, and floorRemoved drops a floor only from this map, so a
            // floor removed and later added again gets the same adapter back. Observers are
            // notified on every call, even if the floor was already present.
            FloorElement element = this.floors.computeIfAbsent(floor, this.factory::create);
            Validate.notNull(element, "Delegate factory created null for element '%s'", floor);
            this.observers.forEach(observer -> observer.onFloorAdded(element));
        }

        private void floorRemoved(@Nonnull Floor floor)
        {
            FloorElement element = this.floors.remove(floor);
            if (element == null)
            {
                // A removal for a floor that was never added, or was already removed, is logged
                // and produces no notification.
                LOGGER.warn("Got informed about removal of unknown floor '{}'", floor);
                return;
            }
            this.observers.forEach(observer -> observer.onFloorRemoved(element));
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(State.class);

    @Nonnull
    private volatile State state;

    public EnvironmentAdapter(@Nonnull Environment environment)
    {
        Validate.notNull(environment, "'environment' must not be null");
        // The factory is created here, owned by the state and disposed together with it.
        this.state = new Running(environment, new CachingAdapterFactory());
    }

    @Override
    public boolean attach(@Nonnull EnvironmentObserver observer)
    {
        Validate.notNull(observer, "'observer' must not be null");
        return this.state.attach(observer);
    }

    @Override
    public boolean detach(@Nonnull EnvironmentObserver observer)
    {
        Validate.notNull(observer, "'observer' must not be null");
        return this.state.detach(observer);
    }

    @Override
    public void dispose()
    {
        this.state.dispose(this);
    }

    @Override
    @Nonnull
    public List<FloorElement> getFloors()
    {
        return this.state.getFloors();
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
