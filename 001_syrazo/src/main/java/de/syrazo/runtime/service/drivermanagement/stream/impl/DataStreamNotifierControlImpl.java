package de.syrazo.runtime.service.drivermanagement.stream.impl;

import de.syrazo.runtime.service.drivermanagement.stream.DataStreamInstanceEvent;
import de.syrazo.runtime.service.drivermanagement.stream.DataStreamNotifier;
import de.syrazo.runtime.service.drivermanagement.stream.DataStreamRegistrationEvent;
import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamEvent;
import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamRegistered;
import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamUnregistered;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.observer.Observer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Internal implementation of an
 * event dispatcher for data stream instance events.
 */
public final class DataStreamNotifierControlImpl extends AbstractDisposeable implements DataStreamNotifier, DataStreamNotifierControl {


	/**
	 * A proxy for {@link DataStreamNotifier}.
	 * It allows to pass this proxy to observers to add observers to this dispatcher
	 * while preventing them from casting this proxy to a notifier control or even
	 * to the dispatcher impl.
	 */
	private static final class DataStreamNotifierProxy implements DataStreamNotifier {

		/** {@link DataStreamNotifier} to wrap. */
		private final DataStreamNotifier notifier;

		/**
		 * Creates a new {@link DataStreamNotifierProxy}.
		 *
		 * @param notifierToWrap {@link DataStreamNotifier} that contains the actual implementation of this notifier.
		 */
		DataStreamNotifierProxy(final DataStreamNotifier notifierToWrap) {
			if (notifierToWrap == null) {
				throw new IllegalArgumentException("'notifierToWrap' argument must not be null");
			}

			notifier = notifierToWrap;
		}

		/**
		 * Adds an event observer.
		 *
		 * New observers will receive an event about the current
		 * registration state of all streams as soon as they have been
		 * added.
		 *
		 * If an identical observer to the one given with {@code observer}
		 * has already been added, this method will not register the new
		 * observer nor will it trigger another initial event.
		 *
		 * @param observer Event observer to notify about stream instance events.
		 *
		 * @return A {@code Disposeable} object that may be used to remove
		 * this event observer from the notifier it has been added to.
		 */
		@Override
		public Disposeable addDriverDataStreamObserver(final Observer<DriverDataStreamEvent> observer,final String sessionID) {
			// Only the add operation is forwarded, so holders of the proxy cannot reach notify or
			// dispose.
			return notifier.addDriverDataStreamObserver(observer,sessionID);
		}
	}

	/**
	 * Helper class to store a set of {@link Observer Observers}.
	 */
	private static final class ObserverSet {

		/**
		 * Registered event observers.
		 *  The observer list will contain all
		 * event observers registered for all registered streams.
		 */
		private final Set<Observer<DriverDataStreamEvent>> observers = new HashSet<>();


		/**
		 * Creates a new {@code ObserverSet}.
		 */
		ObserverSet() {
			super();
		}


		/**
		 * Notifies all observers in this set about the given event.
		 *
		 * Errors of a single observer are logged and do not prevent
		 * the other observers from being notified.
		 *
		 * @param event Event to notify about.
		 */
		synchronized void notifyAllObservers(final DriverDataStreamEvent event) {
			if (observers.isEmpty()) {
				return;
			}

			// HashSet order, so observers are notified in no fixed order. Add and remove on this
			// set wait until the loop ends.
			for (final Observer<DriverDataStreamEvent> observer : observers) {
				try {
					observer.notify(event);
				} catch (RuntimeException e) {
					LOGGER.error(
						"Driver data stream observer '{}' failed to process {} due to an unexpected error: {}. Error will be ignored, event processing proceeds.",
						observer, event.getClass().getSimpleName(), e.getMessage());
				}
			}
		}

		/**
		 * Adds an observer for stream instance events.
		 *
		 * This method will compare the passed {@code observer} with
		 * all {@link Observer Observers} stored in this {@code ObserverSet}
		 * and will only add the given observer if there's no other
		 * in the set that behaves exactly like the given observer.
		 *
		 * @param observer Observer to add.
		 *
		 * @return true if and only if this set did not already contain the specified element
		 */
		synchronized boolean addObserver(final Observer<DriverDataStreamEvent> observer) {
			if (observer == null) {
				throw new IllegalArgumentException("'observer' argument must not be null");
			}

			// Equality is decided by the observer's equals and hashCode; a duplicate returns false
			// and leaves the set unchanged.
			return observers.add(observer);
		}

		/**
		 * Removes an observer for stream instance events.
		 *
		 * This method considers observers equal if and
		 * only if their classes and attributes equal as detected
		 * by {@link Observer.equals() Observer.equals()}.
		 *
		 * @param observer Observer to remove.
		 *
		 * @return Number of remaining observers in the set.
		 */
		synchronized int removeObserver(final Observer<DriverDataStreamEvent> observer) {
			if (observer == null) {
				throw new IllegalArgumentException("'observer' argument must not be null");
			}

			if (!observers.remove(observer)) {
				LOGGER.warn("Got called for observer '{}' that was not registered.", observer);
			}

			// A result of 0 tells the caller to drop the empty set from the session map.
			return observers.size();
		}


	}

	/**
	 * Registered event observers.
	 * This map maps session identifiers to an ObserverSet which
	 * contains all event observers registered for that session.
	 */
	private final Map<String, ObserverSet> observers = new HashMap<>();

	/** Last driver stream registration events of all driver streams. */
	private final Map<String, DriverDataStreamRegistered> lastRegistrationEvents = new HashMap<>();

	/** Notifier */
	private final DataStreamNotifier notifier = new DataStreamNotifierProxy(this);


	/**
	 * Cleared under the same lock as every other access to both maps.
	 */
	@Override
	protected void disposeHook() {
		synchronized (observers) {
			observers.clear();
			lastRegistrationEvents.clear();
		}
	}

	/**
	 * Adds an event observer.
	 *
	 * New observers will receive an event about the current
	 * registration state of all streams as soon as they have been
	 * added.
	 *
	 * If an identical observer to the one given with {@code observer}
	 * has already been added, this method will not register the new
	 * observer nor will it trigger another initial event.
	 *
	 * @param observer Event observer to notify about stream instance events.
	 *
	 * @return A {@code Disposeable} object that may be used to remove
	 * this event observer from the notifier it has been added to.
	 */
	@Override
	public Disposeable addDriverDataStreamObserver(final Observer<DriverDataStreamEvent> observer,final String sessionID) {
		if (observer == null) {
			throw new IllegalArgumentException("'observer' argument must not be null");
		}
		if (sessionID == null) {
			throw new IllegalArgumentException("'sessionID' argument must not be null");
		}

		// Register observer for the given session/user and emit previous registered events for that user.

		final ObserverSet observersOfSession;
		// Lookup, creation and the replay below share one lock with
		// notify(DataStreamRegistrationEvent), so a new observer sees each registration exactly
		// once, either in the replay or live.
		synchronized (observers) {
			ObserverSet temp = observers.get(sessionID);
			if (temp == null) {
				temp = new ObserverSet();
				observers.put(sessionID, temp);
			}
			observersOfSession=temp;

			// Notify observer about last events on all streams for which a stream is available.
			if (observersOfSession.addObserver(observer) ) {
				// Replay follows HashMap order, not registration order. Only a newly added
				// observer gets it; a duplicate observer gets no second replay.
				for (final DriverDataStreamRegistered lastRegistrationEvent : lastRegistrationEvents.values()) {
					// Errors at a single notification must not prevent other subscribers from being notified as well.
					try{
						observer.notify(lastRegistrationEvent);
					} catch (RuntimeException e) {
						LOGGER.error(
							"Driver data stream observer '{}' failed to process {} due to an unexpected error: {}. Error will be ignored, event processing proceeds.",
							observer, lastRegistrationEvent.getClass().getSimpleName(), e.getMessage());
					}
				}
			}
		}
		final ObserverSet finalObserversOfSession = observersOfSession;
		final Map<String, ObserverSet> finalObservers = observers;
		// Disposing this handle removes the observer from its session. Duplicates share one set
		// entry, so disposing any handle for the same observer and session removes it.
		return new AbstractDisposeable () {

			@Override
			protected void disposeHook() {
				synchronized(finalObservers) {
					// The identity check stops a set that was dropped by dispose() from removing a
					// newer set later mapped under the same session.
					if(finalObserversOfSession.removeObserver(observer)<1 && finalObservers.get(sessionID) == finalObserversOfSession) {
						finalObservers.remove(sessionID);
					}
				}
			}

		};
	}

	/**
	 * Makes the observer notifier functionality available by providing
	 * a DataStreamNotifier proxy instance that you may use to add
	 * observers to this notifier.
	 *
	 * To obtain this proxy instance, use {@code DataStreamNotifierControl.getNotifier()}.
	 *
	 * @return A DataStreamNotifier proxy instance that you may use to add
	 * observers to this notifier.
	 */
	@Override
	public DataStreamNotifier getNotifier() {
		return notifier;
	}


	/**
	 * Notifies all observers about a certain stream event.
	 *
	 * @param event Stream event to notify about.
	 * @param sessionIDs Session identifiers that identify observers which shall be notified.
	 */
	@Override
	public void notify(final DataStreamInstanceEvent event,final String ... sessionIDs) {
		if (event == null) {
			throw new IllegalArgumentException("'event' argument must not be null");
		}
		// An empty array notifies nobody, but the trace message below is still written.
		if (sessionIDs == null) {
			throw new IllegalArgumentException("'sessionIDs' argument must not be null");
		}
		// Checked after argument validation, so null arguments are reported even on a disposed
		// instance.
		assertNotDisposed();
		synchronized (observers) {
			// A session listed twice is notified twice. A null or unknown ID finds no set and is
			// skipped.
			for (String sessionID:sessionIDs) {
				// Take session/user specific observers.
				final ObserverSet observersOfSession = observers.get(sessionID);
				if (observersOfSession == null) {
					LOGGER.trace("No observer to notify about {} of stream instance '{}'.",
							 event.getClass().getSimpleName(), event.getStreamIdentifier());
					continue;
				}
				observersOfSession.notifyAllObservers(event);
			}
			LOGGER.trace("Notified observers about {} of stream instance '{}'.",
						 event.getClass().getSimpleName(), event.getStreamIdentifier());
		}
	}

	/**
	 * Notifies all observers about a certain stream registration event.
	 *
	 * @param event Stream registration event to notify about.
	 */
	@Override
	public void notify(final DataStreamRegistrationEvent event) {
		if (event == null) {
			throw new IllegalArgumentException("'event' argument must not be null");
		}
		assertNotDisposed();
		synchronized (observers) {
			// Only Registered events are remembered, keyed by stream identifier, so a later one
			// for the same stream replaces the earlier. Unregistered removes it so new observers
			// no longer replay it.
			if( event instanceof DriverDataStreamRegistered ) {
				final DriverDataStreamRegistered driverDataStreamRegistered = (DriverDataStreamRegistered) event;
				lastRegistrationEvents.put(driverDataStreamRegistered.getStreamIdentifier(), driverDataStreamRegistered);
			}
			else
			if( event instanceof DriverDataStreamUnregistered ) {
				lastRegistrationEvents.remove( ((DriverDataStreamUnregistered)event).getStreamIdentifier() );
			}

			// Registration events go to every session, whereas instance events go only to the
			// listed sessions.
			for( final ObserverSet observerSet : observers.values() ) {
				observerSet.notifyAllObservers(event);
			}
		}
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Notified observers about {} of stream '{}'.", event.getClass().getSimpleName(),
									event.getStreamIdentifier());
		}
	}

	/** Logger facility. */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DataStreamNotifierControlImpl.class);

	/**
	 * Creates a new {@link DataStreamNotifierControlImpl} instance.
	 *
	 * @return A new {code DataStreamNotifierControlImpl}.
	 */
	@Nonnull
	public static DataStreamNotifierControl create() {
		// The constructor is private, so callers only ever hold the control interface.
		return new DataStreamNotifierControlImpl();
	}

	/**
	 * Creates a notifier control without any registered observers.
	 * Use {@link #create()} to obtain an instance.
	 */
	private DataStreamNotifierControlImpl() {
		super();
	}


}
