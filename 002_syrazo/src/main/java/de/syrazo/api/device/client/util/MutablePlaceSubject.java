/*
 * Keeps the current set of places drawn from a supplier and relays place events to attached
 * observers. updatePlaces compares the supplier's fresh set with the stored one and calls this
 * class's own onPlaceRemoved and onPlaceAdded. Those methods notify the observers and then
 * unsubscribe or subscribe this object on the place, so the place's later floor, name, type and
 * device events pass through here. The observer set and the place set are shared by these paths,
 * and the constructor's first refresh subscribes this object to every initial place.
 */
package de.syrazo.api.device.client.util;

import de.syrazo.api.device.client.Device;
import de.syrazo.api.device.client.Place;
import de.syrazo.api.device.client.PlaceObserver;
import de.syrazo.api.device.client.PlaceSubject;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

/**
 * Implementation of a {@link PlaceSubject} that is able to update its places dynamically based on a given
 * {@link Supplier} of {@link Set} of {@link Place}s.
 */
public class MutablePlaceSubject implements PlaceSubject, PlaceObserver {

    @Nonnull
    private final Supplier< Set< Place > > placeSupplier;

    /**
     * Replaced as a whole on each refresh and never modified in place. It is volatile so that
     * toString and the next refresh read the latest set.
     */
    @Nonnull
    private volatile Set< Place > places;

    @Nonnull
    private final Set< PlaceObserver > observers;

    /**
     * Constructs a new {@link MutablePlaceSubject}.
     * 
     * @param placesSupplier a non {@code null} supplier that provides the set of places of this subject
     * @throws NullPointerException if {@code placesSupplier} is {@code null}
     */
    public MutablePlaceSubject( @Nonnull final Supplier< Set< Place > > placesSupplier ) {
        // The observer set must exist before updatePlaces runs, because the initial onPlaceAdded
        // calls iterate it. Assigning it later would fail with a NullPointerException.
        observers = new CopyOnWriteArraySet<>();
        placeSupplier = Objects.requireNonNull( placesSupplier, "'placesSupplier' must not be null" );
        // Starting from an empty set makes the first refresh treat every supplied place as added,
        // so this subject attaches itself to each of them.
        places = Collections.emptySet();
        updatePlaces();
    }

    @Override
    public final boolean attach( @Nonnull final PlaceObserver observer ) {
        Objects.requireNonNull( observer, "'observer' must not be null" );
        return observers.add( observer );
    }

    @Override
    public final boolean detach( @Nonnull final PlaceObserver observer ) {
        Objects.requireNonNull( observer, "'observer' must not be null" );
        return observers.remove( observer );
    }

    @Override
    public final void onDeviceAdded( @Nonnull final Place place, @Nonnull final Device device ) {
        Objects.requireNonNull( place, "'place' must not be null" );
        Objects.requireNonNull( device, "'device' must not be null" );

        observers.forEach( observer -> observer.onDeviceAdded( place, device ) );
    }

    @Override
    public final void onDeviceRemoved( @Nonnull final Place place, @Nonnull final Device device ) {
        Objects.requireNonNull( place, "'place' must not be null" );
        Objects.requireNonNull( device, "'device' must not be null" );

        observers.forEach( observer -> observer.onDeviceRemoved( place, device ) );
    }

    @Override
    public final void onFloorChanged( @Nonnull final Place place ) {
        Objects.requireNonNull( place, "'place' must not be null" );

        observers.forEach( observer -> observer.onFloorChanged( place ) );
    }

    @Override
    public final void onNameChanged( @Nonnull final Place element ) {
        Objects.requireNonNull( element, "'element' must not be null" );

        observers.forEach( observer -> observer.onNameChanged( element ) );
    }

    @Override
    public final void onPlaceAdded( @Nonnull final Place place ) {
        Objects.requireNonNull( place, "'place' must not be null" );

        observers.forEach( observer -> observer.onPlaceAdded( place ) );
        // Observers are told of the new place first, and only then does this subject subscribe to
        // it, so the place's own events reach observers after they have seen it added.
        place.attach( this );
    }

    @Override
    public final void onPlaceRemoved( @Nonnull final Place place ) {
        Objects.requireNonNull( place, "'place' must not be null" );

        observers.forEach( observer -> observer.onPlaceRemoved( place ) );
        // Detaching after the announcement means no further events from the removed place are
        // relayed.
        place.detach( this );
    }

    @Override
    public final void onTypeChanged( @Nonnull final Place place ) {
        Objects.requireNonNull( place, "'place' must not be null" );

        observers.forEach( observer -> observer.onTypeChanged( place ) );
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append( getClass().getSimpleName() ).append( "[places=" ).append( places ).append( "]" );

        return builder.toString();
    }

    public final void updatePlaces() {
        final Set< Place > oldPlaces = places;
        final Set< Place > newPlaces = placeSupplier.get();

        // The new set is stored before any event fires. Example: old {P1, P2} and new {P2, P3}
        // give onPlaceRemoved(P1), which also detaches this subject from P1, then
        // onPlaceAdded(P3); P2 gets no event. Membership is decided by the places' equals and
        // hashCode.
        places = Collections.unmodifiableSet( newPlaces );

        // Generate removed place events
        for ( final Place oldPlace : oldPlaces ) {
            if ( !newPlaces.contains( oldPlace ) ) {
                onPlaceRemoved( oldPlace );
            }
        }

        // Generate added place events
        for ( final Place newPlace : newPlaces ) {
            if ( !oldPlaces.contains( newPlace ) ) {
                onPlaceAdded( newPlace );
            }
        }
    }

}
