package de.syrazo.models.hccui.controller.widget.temperature;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.ModelElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.observer.AllPlacesObserver;
import de.syrazo.models.environment.facade.observer.PlaceObserver;
import de.syrazo.models.hccui.TemperatureWidget;
import de.syrazo.models.hccui.controller.widget.device.update.DeviceFilteringPlaceObserver;
import de.syrazo.models.hccui.controller.widget.predicate.DeviceWidgetPredicates;
import de.syrazo.models.hccui.controller.widget.util.AverageComputingVisitor;
import de.syrazo.models.hccui.controller.widget.util.PlaceDataProviderFactory;
import de.syrazo.models.hccui.controller.widget.util.RoomSwitcher;
import de.syrazo.models.hccui.util.RoomTemperatureStatisticEntry;
import de.syrazo.models.hccui.util.RoomTemperatureStatistics;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The RoomTraverser is the central component in the widget to dynamically observe changes happening in this IMG. The
 * traverser basically provides control functionalities to trigger switching of the currently displayed widget values to
 * one of the received model places from the place observer. The RoomTraverser manages an internal state and has the
 * following behaviour in all states:
 * <ul>
 * <li>On place and value update events the traverser will handle the incoming events in an appropriate way and also
 * publish changes to the widget values which would be handled as they would happen. For instance adding devices
 * triggers the current/average temperature update.
 * <li>On {@link #close()}-Events the traverser will stop processing the events, clean up and not change any more
 * widget values.
 * </ul>
 *
 * The RoomTraverser has the following states:
 * <ul>
 * <li>{@link TraversingState TRAVERSING}, when it is still processing the events provided by the place observer (or
 * created by itself)
 * <li>{@link ClosedState CLOSED}, when the traverser was closed. No more action will be performed.
 * </ul>
 * Disposable state is the {@link ClosedState CLOSED} state.
 */
class RoomTraverser
	implements RoomSwitcher
{
	/**
	 * Internal state marker interface representing the current state of the room traverser to define the behaviour in
	 * specific states. See the {@link RoomTraverser} documentation for available states.
	 */
	private interface TraverserState
	{
		/** See {@link RoomTraverser#close()} documentation. */
		void close(@Nonnull final RoomTraverser context);

		/** See {@link RoomTraverser#switchRoom()} documentation. */
		@Nonnull
		Optional<String> switchRoom();

		/** See {@link RoomTraverser#processValueUpdates(Set, DeviceWidgetPredicates)} documentation. */
		void processValueUpdates(
				@Nonnull Set<DeviceElement> newValueDevices,
				@Nonnull final DeviceWidgetPredicates deviceWidgetPredicates);

		/** See {@link RoomTraverser#onPlaceAdded(PlaceElement)} documentation. */
		void placeAdded(@Nonnull final PlaceElement place);

		/** See {@link RoomTraverser#onPlaceRemoved(PlaceElement)} documentation. */
		void placeRemoved(@Nonnull final PlaceElement element);
	}

	/**
	 * The final {@link TraverserState CLOSED} state. No more action is performed since traverser is closed.
	 */
	private enum ClosedState
		implements TraverserState
	{
		INSTANCE;

		@Override
		public final void close(@Nonnull final RoomTraverser context)
		{
			// CLOSED state, do nothing
		}

		@Override
		@Nonnull
		public final Optional<String> switchRoom()
		{
			return Optional.empty();
		}

		@Override
		public final void processValueUpdates(
				@Nonnull final Set<DeviceElement> newValueDevices,
				@Nonnull final DeviceWidgetPredicates deviceWidgetPredicates)
		{
			// CLOSED state, do nothing
		}

		@Override
		public final void placeAdded(@Nonnull final PlaceElement element)
		{
			// CLOSED state, do nothing
		}

		@Override
		public final void placeRemoved(@Nonnull final PlaceElement element)
		{
			// CLOSED state, do nothing
		}

		@Override
		@Nonnull
		public final String toString()
		{
			return "CLOSED";
		}
	}

	/**
	 * Helper class providing a different {@link #close()} implementation for controlling the listening on the place
	 * observer events.
	 */
	private static final class AutoCloseablePlaceObserver
		implements PlaceObserver, AutoCloseable
	{
		/**
		 * Interface for AutoClosePlaceObserver to have different behaviour based on current state.
		 */
		private interface ObserverState
			extends PlaceObserver
		{
			void close(@Nonnull final AutoCloseablePlaceObserver context);
		}

		/**
		 * If observer is not closed, events will be delegated to the given delegate observer.
		 */
		private static final class DelegatingState
			implements ObserverState
		{
			@Nonnull
			private final PlaceObserver delegateObserver;

			@Override
			public void close(@Nonnull final AutoCloseablePlaceObserver context)
			{
				// Once this is set, all place events are silently dropped.
				context.setState(ClosedState.INSTANT);
			}

			private DelegatingState(@Nonnull final PlaceObserver delegate)
			{
				this.delegateObserver = delegate;
			}

			@Override
			public void onPlaceRenamed(
					@Nonnull final String elementIdentifier,
					@Nonnull final String newName)
			{
				this.delegateObserver.onPlaceRenamed(elementIdentifier, newName);
			}

			@Override
			public void onDeviceAdded(@Nonnull final DeviceElement element)
			{
				this.delegateObserver.onDeviceAdded(element);
			}

			@Override
			public void onDeviceRemoved(@Nonnull final DeviceElement element)
			{
				this.delegateObserver.onDeviceRemoved(element);
			}
		}

		/**
		 * Once observer is closed, no further events will be delegated.
		 */
		private enum ClosedState
			implements ObserverState
		{
			INSTANT;

			@Override
			public void close(@Nonnull final AutoCloseablePlaceObserver context)
			{
				// Closing is allowed only once. A second close is reported as an error instead of
				// being ignored.
				throw new IllegalStateException("Already closed.");
			}
		}

		@Nonnull
		private ObserverState state;

		private AutoCloseablePlaceObserver(@Nonnull final PlaceObserver delegateObserver)
		{
			this.state = new DelegatingState(delegateObserver);
		}

		private synchronized void setState(@Nonnull final ObserverState newState)
		{
			LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
			this.state = newState;
		}

		@Override
		public void onPlaceRenamed(
				@Nonnull final String elementIdentifier,
				@Nonnull final String newName)
		{
			this.state.onPlaceRenamed(elementIdentifier, newName);
		}

		@Override
		public void onDeviceAdded(@Nonnull final DeviceElement element)
		{
			this.state.onDeviceAdded(element);
		}

		@Override
		public void onDeviceRemoved(@Nonnull final DeviceElement element)
		{
			this.state.onDeviceRemoved(element);
		}

		@Override
		public void close()
		{
			this.state.close(this);
		}
	}

	/**
	 * This is the traversing state in which the traverser is switching between iMG places on all events from the place
	 * observer.
	 */
	private static final class TraversingState
		implements TraverserState, PlaceObserver
	{
		@Nonnull
		private final SortedMap<String, TemperatureWidgetUpdateCommand> roomUpdateCommands = //
				new TreeMap<>(Comparator.reverseOrder());

		@Nonnull
		private final Map<PlaceElement, Double> roomAverageTemperatures = new HashMap<>();

		@Nonnull
		private final TemperatureWidget widget;

		@Nonnull
		private final RoomTemperatureStatisticEntry warmestRoom;

		@Nonnull
		private final RoomTemperatureStatisticEntry coldestRoom;

		@Nonnull
		private final AllPlacesObserver placeObserver;

		@Nonnull
		private String currentRoomIdentifier = "";

		TraversingState(
				@Nonnull final TemperatureWidget temperatureWidget,
				@Nonnull final PlaceDataProviderFactory providerFactory,
				@Nonnull final EnvironmentElement env)
		{
			// providerFactory is not checked here. The RoomTraverser constructor checks it before
			// building this state.
			Objects.requireNonNull(temperatureWidget, "'temperatureWidget' must not be null");
			Objects.requireNonNull(env, "'env' must not be null");

			this.widget = temperatureWidget;
			this.averageProviderFactory = providerFactory;

			this.warmestRoom =
					new RoomTemperatureStatisticEntry(temperatureWidget, RoomTemperatureStatistics.WARMEST_ROOM);
			this.coldestRoom =
					new RoomTemperatureStatisticEntry(temperatureWidget, RoomTemperatureStatistics.COLDEST_ROOM);

			// Only devices matching the current-temperature predicate are passed on to this
			// state's device callbacks.
			final PlaceObserver filter =
					new DeviceFilteringPlaceObserver(new TemperatureCurrentPredicate(), this);
			this.closeableObserver = new AutoCloseablePlaceObserver(filter);
			this.placeObserver =
					new AllPlacesObserver(
							env,
							Collections.emptySet(),
							this.closeableObserver);
		}

		@Override
		public void close(@Nonnull final RoomTraverser context)
		{
			// The environment-wide observer is closed first, then the wrapper is closed so that no
			// further device events reach this state. The wrapper throws if it is closed twice.
			// That cannot happen here, because this state is left right afterwards.
			this.placeObserver.close();
			this.closeableObserver.close();

			this.warmestRoom.hide();
			this.coldestRoom.hide();

			// From now on every call goes to the CLOSED state and does nothing.
			context.setState(ClosedState.INSTANCE);
		}

		@Override
		@Nonnull
		public Optional<String> switchRoom()
		{
			final TemperatureWidgetUpdateCommand command;
			// The choice of the next room and the lookup of its command happen under one lock, so
			// they see the same map. The widget itself is updated outside the lock.
			synchronized (this.roomUpdateCommands)
			{
				if (this.roomUpdateCommands.isEmpty())
				{
					this.clearRoomDependantWidgetValues();
					return Optional.empty();
				}

				final SortedMap<String, TemperatureWidgetUpdateCommand> headMap =
						this.roomUpdateCommands.headMap(currentRoomIdentifier);
				// The map is in reverse key order, so headMap(current) holds the keys that sort
				// after current in natural order, and its lastKey is the next larger identifier.
				// With keys "a", "b" and "c", the current room moves a to b to c. At "c" the
				// headMap is empty, so the map's lastKey, "a", is taken and the cycle starts
				// again.
				this.currentRoomIdentifier = headMap.isEmpty() ? this.roomUpdateCommands.lastKey() : headMap
						.lastKey();

				command = this.roomUpdateCommands.get(currentRoomIdentifier);
			}

			// The key was just taken from the non-empty map, and the map is only changed under
			// this lock.
			Objects.requireNonNull(command, "'command' must not be null");
			command.apply(this.widget);

			return Optional.of(currentRoomIdentifier);
		}

		@Override
		public void processValueUpdates(
				@Nonnull final Set<DeviceElement> newValueDevices,
				@Nonnull final DeviceWidgetPredicates deviceWidgetPredicates)
		{
			Objects.requireNonNull(newValueDevices, "'newValueDevices' must not be null");
			Objects.requireNonNull(deviceWidgetPredicates, "'deviceWidgetPredicates' must not be null");

			// The outside temperature is recomputed only from the devices in this batch, and only
			// when that field is relevant to the update.
			if (deviceWidgetPredicates.isFieldRelevantForUpdate("http://syrazo.de#outsideEnvironmentTemperature"))
			{
				this.updateOutsideTemperature(newValueDevices);
			}

			final Set<PlaceElement> places = new HashSet<>();
			for (final DeviceElement deviceElement : newValueDevices)
			{
				if (HAS_CURRENT_TEMPERATURE.test(deviceElement))
				{
					deviceElement.getPlace().ifPresent(places::add);
				}
			}

			final List<String> validPlaces = //
					places.stream().map(ModelElement::getIdentifier).collect(Collectors.toList());

			TemperatureWidgetUpdateCommand command;
			synchronized (this.roomUpdateCommands)
			{
				{
					// Only rooms that had a current-temperature device in this update keep their
					// command. Every other room's command is dropped, so an update batch limits
					// the rotation to the rooms it mentions.
					final Iterator<String> iterator = this.roomUpdateCommands.keySet().iterator();
					while (iterator.hasNext())
					{
						if (validPlaces.contains(iterator.next()))
						{
							continue;
						}

						iterator.remove();
					}
				}

				validPlaces.removeAll(this.roomUpdateCommands.keySet());
				validPlaces.forEach(this.roomUpdateCommands::remove);

				if (deviceWidgetPredicates.isFieldRelevantForUpdate(
						"http://syrazo.de#currentEnvironmentTemperature"))
				{
					// This only marks each command as having a new current temperature. The widget
					// changes only for the single command applied after the lock is released.
					this.roomUpdateCommands.values().forEach(TemperatureWidgetUpdateCommand::currentTemperatureUpdated);
				}

				if (deviceWidgetPredicates.isFieldRelevantForUpdate(
						"http://syrazo.de#heatingTemperatureSetting"))
				{
					this.roomUpdateCommands.values().forEach(TemperatureWidgetUpdateCommand::targetTemperatureUpdated);
				}

				// Places in this batch that have no command yet are registered through placeAdded.
				// This re-enters the roomUpdateCommands lock, which Java allows, and also calls
				// switchRoom for each added room.
				places.stream()
						.filter(placeElement -> !this.roomUpdateCommands.containsKey(placeElement.getIdentifier()))
						.forEach(this::placeAdded);

				command = this.roomUpdateCommands.get(currentRoomIdentifier);
				if (command == null)
				{
					// No room has any commands left, so the room-dependent widget values are
					// cleared instead of being left showing a room that is gone.
					if (this.roomUpdateCommands.isEmpty())
					{
						this.clearRoomDependantWidgetValues();
						return;
					}

					// The current room has no command any more, so the command with the smallest
					// identifier is applied instead. currentRoomIdentifier itself is left
					// unchanged here, and the next switchRoom goes on from it.
					command = this.roomUpdateCommands.get(this.roomUpdateCommands.lastKey());
				}
			}

			Objects.requireNonNull(command, "'lastCommand' must not be null");
			command.apply(this.widget);

		}

		private void updateOutsideTemperature(@Nonnull final Set<DeviceElement> newValueDevices)
		{
			final OptionalDouble average =
					AverageComputingVisitor.computeAverage(
							"http://syrazo.de#outsideEnvironmentTemperature",
							newValueDevices);

			// If no device in this batch provides an outside temperature, the widget's value is
			// set to null rather than kept.
			this.widget.setOutsideTemperature(average.isPresent() ? Double.valueOf(average.getAsDouble()) : null);
		}

		private void updateAverageRoomTemperature(
				@Nonnull final PlaceElement room,
				@Nonnull final Double currentTemperature)
		{
			PlaceElement placeMin = null;
			PlaceElement placeMax = null;
			double min = Double.POSITIVE_INFINITY;
			double max = Double.NEGATIVE_INFINITY;
			// Strict comparisons mean that on a tie the first entry met keeps the slot, and
			// HashMap iteration order decides which one that is. The map is never empty here
			// because the room was just put, so both places end up non-null.
			synchronized (roomAverageTemperatures)
			{
				// This stores the latest value per room. A room stays in the warmest/coldest
				// statistics until placeRemoved takes it out.
				this.roomAverageTemperatures.put(room, currentTemperature);

				for (final Map.Entry<PlaceElement, Double> temperatures : roomAverageTemperatures
						.entrySet())
				{
					final double averageTemperature = Objects.requireNonNull(
							temperatures.getValue(),
							"'temperatures.getValue()' must not return null").doubleValue();
					if (averageTemperature < min)
					{
						min = averageTemperature;
						placeMin = temperatures.getKey();
					}

					if (averageTemperature > max)
					{
						max = averageTemperature;
						placeMax = temperatures.getKey();
					}
				}
			}

			if (placeMax != null)
			{
				this.warmestRoom.setNameAndValue(placeMax.getName(), max);
				this.warmestRoom.show();
			}
			else
			{
				this.warmestRoom.hide();
			}

			if (placeMin != null)
			{
				this.coldestRoom.setNameAndValue(placeMin.getName(), min);
				this.coldestRoom.show();
			}
			else
			{
				this.coldestRoom.hide();
			}
		}

		private void clearRoomDependantWidgetValues()
		{
			this.widget.setRoomName(null);
			this.widget.setCurrentRoomIdentifier(null);
			this.widget.setCurrentTemperature(null);
			this.widget.setTargetTemperature(null);
		}

		private void updateValuesForRoom(@Nonnull final PlaceElement room)
		{
			final OptionalDouble current =
					AverageComputingVisitor.computeAverage(
							"http://syrazo.de#currentEnvironmentTemperature",
							room.getDevices());

			// A room whose devices give no current-temperature average is not registered, so it
			// never appears in the rotation.
			if (!current.isPresent())
			{
				return;
			}

			final CompositeCommand compositeCommand = new CompositeCommand();
			compositeCommand.addCommand(new UpdateRoomNameCommand(room));
			compositeCommand.addCommand(new UpdateCurrentTemperatureCommand(room, this::updateAverageRoomTemperature));
			compositeCommand.addCommand(
					new UpdateCurrentTemperatureTrendCommand(averageProviderFactory.createAverage(room
							.getIdentifier())));
			compositeCommand.addCommand(new UpdatePlaceTargetTemperatureCommand(room));

			final String roomIdentifier = room.getIdentifier();
			final TemperatureWidgetUpdateCommand oldValue;
			synchronized (this.roomUpdateCommands)
			{
				// Re-adding a known room replaces its command, and the replacement is logged as a
				// warning.
				oldValue = this.roomUpdateCommands.put(roomIdentifier, compositeCommand);
			}

			if (oldValue != null)
			{
				LOGGER.warn("A room with identifier '{}' was replaced.", roomIdentifier);
			}

			// Every newly registered or replaced room also moves the display on by one room, as
			// switchRoom does.
			this.switchRoom();
		}

		@Override
		public void placeAdded(@Nonnull final PlaceElement place)
		{
			Objects.requireNonNull(place, "'place' must not be null");

			final Set<DeviceElement> devices = place.getDevices();
			// Places without any current-temperature device are ignored, so their later removal
			// only hits the "unknown room" branch in placeRemoved.
			if (devices.stream().noneMatch(HAS_CURRENT_TEMPERATURE))
			{
				return;
			}

			this.updateValuesForRoom(place);
		}

		@Override
		public void placeRemoved(@Nonnull final PlaceElement element)
		{
			Objects.requireNonNull(element, "'element' must not be null");

			final TemperatureWidgetUpdateCommand removedCommand;
			synchronized (this.roomUpdateCommands)
			{
				removedCommand = this.roomUpdateCommands.remove(element.getIdentifier());
			}

			if (removedCommand == null)
			{
				LOGGER.debug("Removal of room '{}' ignored: The room is unknown.", element);
				return;
			}

			final Double roomAverageTemperature;
			synchronized (this.roomAverageTemperatures)
			{
				// Removal is keyed by the PlaceElement instance here, while roomUpdateCommands is
				// keyed by identifier.
				roomAverageTemperature = this.roomAverageTemperatures.remove(element);
			}

			if (roomAverageTemperature == null)
			{
				LOGGER.debug("Average temperature for '{}' not removed: The room is unknown.", element);
			}

			// After a removal the display moves to the next room, or is cleared if no rooms are
			// left.
			this.switchRoom();
		}

		@Override
		public void onDeviceAdded(@Nonnull final DeviceElement element)
		{
			// Devices without a current-temperature field cannot add a room, so they are skipped.
			if (!HAS_CURRENT_TEMPERATURE.test(element))
			{
				return;
			}

			// A device without a place is ignored. Otherwise its whole room is rebuilt and put
			// back into the rotation.
			element.getPlace().ifPresent(this::updateValuesForRoom);
		}

		@Override
		@Nonnull
		public String toString()
		{
			return "TRAVERSING";
		}

		@Nonnull
		private final PlaceDataProviderFactory averageProviderFactory;

		@Nonnull
		private static final Predicate<DeviceElement> HAS_CURRENT_TEMPERATURE = //
				device -> device.hasField("http://syrazo.de#currentEnvironmentTemperature");

		@Nonnull
		private final AutoCloseablePlaceObserver closeableObserver;
	}

	/**
	 * The current state and behaviour in this state on each traverser method. Defaults to
	 * {@link TraversingState TRAVERSING} state.
	 */
	@Nonnull
	private TraverserState state;

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(RoomTraverser.class);

	RoomTraverser(
			@Nonnull final TemperatureWidget temperatureWidget,
			@Nonnull final PlaceDataProviderFactory currentTemperatureProviderFactory,
			@Nonnull final EnvironmentElement environment)
	{
		Objects.requireNonNull(temperatureWidget, "'temperatureWidget' must not be null");
		Objects.requireNonNull(environment, "'environment' must not be null");
		Objects.requireNonNull(currentTemperatureProviderFactory, "'averageProviderFactory' must not be null");

		this.state =
				new TraversingState(
						temperatureWidget,
						currentTemperatureProviderFactory,
						environment);
	}

	@Override
	@Nonnull
	public final synchronized Optional<String> switchRoom()
	{
		return this.state.switchRoom();
	}

	/**
	 * Process value updates for existing rooms.
	 * 
	 * @param devices the devices with new field values.
	 * @param widgetPredicates predicates for this widget in order to determine which values should be updated.
	 */
	@Override
	public final synchronized void processValueUpdates(
			@Nonnull final Set<DeviceElement> devices,
			@Nonnull final DeviceWidgetPredicates widgetPredicates)
	{
		Objects.requireNonNull(devices, "'newValueDevices' must not be null");
		Objects.requireNonNull(widgetPredicates, "'deviceWidgetPredicates' must not be null");

		this.state.processValueUpdates(devices, widgetPredicates);
	}

	@Override
	public final synchronized void onPlaceAdded(@Nonnull final PlaceElement element)
	{
		Objects.requireNonNull(element, "'element' must not be null");

		this.state.placeAdded(element);
	}

	@Override
	public final synchronized void onPlaceRemoved(@Nonnull final PlaceElement element)
	{
		Objects.requireNonNull(element, "'element' must not be null");

		this.state.placeRemoved(element);
	}

	private synchronized void setState(@Nonnull final TraverserState newState)
	{
		LOGGER.trace("Switching from state '{}' to '{}'", this.state, newState);
		this.state = newState;
	}

	/**
	 * Close the traverser to stop all further place manipulations regardless of events coming from the place observer
	 * and to clean up the resources used by the traverser.
	 */
	@Override
	public final synchronized void close()
	{
		// Delegation lets the TRAVERSING state release its observers and hide the statistics
		// before it switches itself to CLOSED. Calling close again in CLOSED does nothing.
		this.state.close(this);
	}

	@Override
	public final String toString()
	{
		return String.format("%s{state=%s}", getClass().getSimpleName(), this.state);
	}
}
