/*
 * Watches one floor and reports through two callbacks whether it holds any places. The constructor
 * reads the current state, runs the matching callback once, then attaches an inner observer. Place
 * additions and removals make that observer re-check the floor, and a callback runs again only
 * when emptiness flips. Disposing detaches the observer.
 */
package de.syrazo.models.hccui.controller.devices;

import de.syrazo.models.environment.facade.FloorElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.observer.FloorObserver;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EmptyFloorObserver
	extends
		AbstractDisposeable {
	/**
	 * Forwards only place additions and removals to the callback; floor number and rename events
	 * are ignored.
	 */
	private static final class PlacesChanged
		implements
			FloorObserver {
		private final @Nonnull Runnable	callback;

		private PlacesChanged( final @Nonnull Runnable placesChangedCallback ) {
			this.callback = placesChangedCallback;
		}

		@Override
		public void onFloorNumberChanged( final int newFloorNumber ) {
			// nothing to do
		}

		@Override
		public void onPlaceAdded( final @Nonnull PlaceElement element ) {
			this.callback.run();
		}

		@Override
		public void onPlaceRemoved( final @Nonnull PlaceElement element ) {
			this.callback.run();
		}

		@Override
		public void onRenamed( final @Nonnull String newName ) {
			// nothing to do
		}
	}

	private static final @Nonnull Logger	LOGGER			= LoggerFactory
																	.getLogger( EmptyFloorObserver.class );
	private final @Nonnull FloorElement		floor;
	private final @Nonnull Runnable			onEmpty;
	private final @Nonnull Runnable			onNotEmpty;
	/**
	 * Last reported emptiness, so a re-check can compare and update it in one atomic step.
	 */
	private final @Nonnull AtomicBoolean	empty;
	private final @Nonnull PlacesChanged	placesObserver	= new PlacesChanged(
																	this::checkPlaces );

	public EmptyFloorObserver( final @Nonnull FloorElement floorElement,
		final @Nonnull Runnable onEmptyCallback,
		final @Nonnull Runnable onNotEmptyCallback ) {
		this.floor = Validate.notNull( floorElement,
				"'floorElement' must not be null" );
		this.onEmpty = Validate.notNull( onEmptyCallback,
				"'onEmptyCallback' must not be null" );
		this.onNotEmpty = Validate.notNull( onNotEmptyCallback,
				"'onNotEmptyCallback' must not be null" );
		final boolean isFloorEmpty = this.isFloorEmpty();
		this.empty = new AtomicBoolean( isFloorEmpty );
		// run callback
		this.notify( isFloorEmpty );
		this.floor.attach( this.placesObserver );
	}

	@Override
	protected void disposeHook() {
		this.floor.detach( this.placesObserver );
	}

	private void checkPlaces() {
		final boolean isFloorEmpty = this.isFloorEmpty();
		// getAndSet stores the new state and returns the old one; equal values mean no transition,
		// e.g. removing one of two places keeps false and runs nothing.
		if ( this.empty.getAndSet( isFloorEmpty ) == isFloorEmpty ) {
			return;
		}

		this.notify( isFloorEmpty );
	}

	private boolean isFloorEmpty() {
		return this.floor.getPlaces().isEmpty();
	}

	/**
	 * Used both for the initial report and for each later transition.
	 */
	private void notify( final boolean isFloorEmpty ) {
		if ( isFloorEmpty ) {
			LOGGER.trace( "Floor '{}' became empty", this.floor.getName() );
			this.onEmpty.run();
		}
		else {
			LOGGER.trace( "Floor '{}' became not empty",
					this.floor.getName() );
			this.onNotEmpty.run();
		}
	}

}
