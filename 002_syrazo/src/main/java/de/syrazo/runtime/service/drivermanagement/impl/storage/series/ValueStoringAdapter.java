/*
 * Mirrors field value changes of the observed devices into typed time series. When a device is
 * added, one EMF adapter is attached to each of its properties and attributes. Each adapter reacts
 * only to timestamp notifications and appends the new timestamp, paired with the field's current
 * value, to a series obtained from SeriesStorage. The adapters are kept per device id in
 * deviceAdapters, which is guarded by its own monitor, so that removed and disposed can detach
 * them again. Attributes are dispatched on their Java class, properties on the EClass of their
 * PropertyType.
 */
package de.syrazo.runtime.service.drivermanagement.impl.storage.series;

import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.Attribute;
import de.syrazo.models.properties.BooleanAttribute;
import de.syrazo.models.properties.DoubleAttribute;
import de.syrazo.models.properties.Field;
import de.syrazo.models.properties.IntegerAttribute;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.TextAttribute;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EClass;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Device list observer that stores field value changes of the devices in a series storage.
 */
public class ValueStoringAdapter implements ListAdapterUtility.ListObserver<Device> {
	/**
	 * Lets the per-device bookkeeping detach any adapter without knowing its field type.
	 */
	private interface DisposableAdapter extends Adapter {
		void dispose();
	}
	
	/**
	 * Constructing an instance registers it on the field straight away, and dispose is the only
	 * way to unregister it. Subclasses only decide how a timestamp update is turned into a series
	 * entry.
	 */
	private static abstract class AbstractFieldAdapter<F extends Field<?, ?>> extends AdapterImpl implements DisposableAdapter {
		@Nonnull
		private final F observedField;
		
		private AbstractFieldAdapter(@Nonnull final F field) {
			observedField = field;
			observedField.eAdapters().add(this);
		}
		
		@Override
		public final void dispose() {
			observedField.eAdapters().remove(this);
		}
		
		@Override
		public final void notifyChanged(final Notification msg) {
			Validate.notNull(msg, "msg must not be null");
			// Value changes alone store nothing. Storing happens when the timestamp changes, and
			// it reads the value the field holds at that moment. Example: the value is set to 5,
			// then the timestamp to 1000; only the second notification stores, and it stores
			// (1000, 5).
			if(msg.getFeature() != PropertiesPackage.Literals.FIELD__TIMESTAMP) {
				return;
			}
			
			try {
				processTimestampUpdate(msg, observedField);
				LOGGER.trace("Processed timestamp update.");
			} catch(final QueryException e) {
				LOGGER.warn("Unable to store new value to time series: {}",
						e.getMessage());
			}
		}
		
		/**
		 * Called only for timestamp notifications; msg carries the new timestamp, and field is the
		 * observed field itself.
		 */
		abstract void processTimestampUpdate(
				@Nonnull final Notification msg,
				@Nonnull final F field) throws QueryException;
	}
	
	/**
	 * createTypeDependantPropertyAdapter and createTypeDependantAttributeAdapter are passed in as
	 * method references of this shape. Their QueryException lets initializeSynchronization skip a
	 * single field instead of the whole device.
	 */
	@FunctionalInterface
	private static interface FieldSynchronizingAdapterFactory<F extends Field<?, ?>> {
		@Nonnull
		DisposableAdapter startSynchronization(
				@Nonnull final Device device,
				@Nonnull final F field) throws QueryException;
	}
	
	private static final class BooleanAttributeAdapter extends AbstractFieldAdapter<BooleanAttribute> {
		@Nonnull
		private final TimeSeries.BooleanTimeSeries timeSeries;
		
		private BooleanAttributeAdapter(
				@Nonnull final BooleanAttribute observedAttribute,
				@Nonnull final TimeSeries.BooleanTimeSeries series) {
			super(observedAttribute);
			timeSeries = series;
		}

		@Override
		void processTimestampUpdate(
				@Nonnull final Notification msg,
				@Nonnull final BooleanAttribute field) throws QueryException {
			// The timestamp is taken from the notification's new value, not read back from the
			// field.
			final long timestamp = msg.getNewLongValue();
			// The attribute value is a primitive here, so no null check is needed, unlike the
			// property adapters.
			final boolean value = field.isValue();
			timeSeries.add(timestamp, value);
			LOGGER.trace("Attribute '{}' (boolean) value stored ({}, {}).",
					field.getName(), timestamp, value);
		}
	}
	
	private static class BooleanPropertyAdapter extends AbstractFieldAdapter<Property<Boolean, TimeSeries.BooleanTimeSeries>> {
		@Nonnull
		private final TimeSeries.BooleanTimeSeries timeSeries;
		
		private BooleanPropertyAdapter(
				@Nonnull final Property<Boolean, TimeSeries.BooleanTimeSeries> property,
				@Nonnull final TimeSeries.BooleanTimeSeries series) {
			super(property);
			timeSeries = series;
		}

		@Override
		final void processTimestampUpdate(
				@Nonnull final Notification msg,
				@Nonnull final Property<Boolean, TimeSeries.BooleanTimeSeries> field) throws QueryException {
			final long timestamp = msg.getNewLongValue();
			// A property value is boxed and may be null.
			final Boolean value = field.getValue();
			// With a null value, nothing is stored for this timestamp and only a warning is
			// logged.
			if(value == null) {
				LOGGER.warn("Ignoring update notification of property '{}'" +
						" due to value being null", field.getName());
				return;
			}
			timeSeries.add(timestamp, value);
			LOGGER.trace("Property '{}' (boolean) stored ({}, {}).",
					field.getName(), timestamp, value);
		}
	}
	
	private static final class DoubleAttributeAdapter extends AbstractFieldAdapter<DoubleAttribute> {
		@Nonnull
		private final TimeSeries.DoubleTimeSeries timeSeries;
		
		private DoubleAttributeAdapter(
				@Nonnull final DoubleAttribute observedAttribute,
				@Nonnull final TimeSeries.DoubleTimeSeries series) {
			super(observedAttribute);
			timeSeries = series;
		}

		@Override
		void processTimestampUpdate(
				@Nonnull final Notification msg,
				@Nonnull final DoubleAttribute field) throws QueryException {
			final long timestamp = msg.getNewLongValue();
			// Read as a primitive double, so it goes to the series without a null check.
			final double value = field.getValue();
			timeSeries.add(timestamp, value);
			LOGGER.trace("Attribute '{}' (double) value stored ({}, {}).",
					field.getName(), timestamp, value);
		}
	}
	
	private static class DoublePropertyAdapter extends AbstractFieldAdapter<Property<Double, TimeSeries.DoubleTimeSeries>> {
		@Nonnull
		private final TimeSeries.DoubleTimeSeries timeSeries;
		
		private DoublePropertyAdapter(
				@Nonnull final Property<Double, TimeSeries.DoubleTimeSeries> property,
				@Nonnull final TimeSeries.DoubleTimeSeries series) {
			super(property);
			timeSeries = series;
		}

		@Override
		final void processTimestampUpdate(
				@Nonnull final Notification msg,
				@Nonnull final Property<Double, TimeSeries.DoubleTimeSeries> field) throws QueryException {
			final long timestamp = msg.getNewLongValue();
			// Same null handling as the boolean property adapter: a null value skips the
			// timestamp.
			final Double value = field.getValue();
			if(value == null) {
				LOGGER.warn("Ignoring update notification of property '{}'" +
						" due to value being null", field.getName());
				return;
			}
			timeSeries.add(timestamp, value);
			LOGGER.trace("Property '{}' (double) stored ({}, {}).",
					field.getName(), timestamp, value);
		}
	}
	
	private static final class IntegerAttributeAdapter extends AbstractFieldAdapter<IntegerAttribute> {
		@Nonnull
		private final TimeSeries.IntTimeSeries timeSeries;
		
		private IntegerAttributeAdapter(
				@Nonnull final IntegerAttribute observedAttribute,
				@Nonnull final TimeSeries.IntTimeSeries series) {
			super(observedAttribute);
			timeSeries = series;
		}

		@Override
		void processTimestampUpdate(
				@Nonnull final Notification msg,
				@Nonnull final IntegerAttribute field) throws QueryException {
			final long timestamp = msg.getNewLongValue();
			// Read as a primitive int, so it goes to the series without a null check.
			final int value = field.getValue();
			timeSeries.add(timestamp, value);
			LOGGER.trace("Attribute '{}' (integer) value stored ({}, {}).",
					field.getName(), timestamp, value);
		}
	}
	
	private static class IntegerPropertyAdapter extends AbstractFieldAdapter<Property<Integer, TimeSeries.IntTimeSeries>> {
		@Nonnull
		private final TimeSeries.IntTimeSeries timeSeries;
		
		private IntegerPropertyAdapter(
				@Nonnull final Property<Integer, TimeSeries.IntTimeSeries> property,
				@Nonnull final TimeSeries.IntTimeSeries series) {
			super(property);
			timeSeries = series;
		}

		@Override
		final void processTimestampUpdate(
				@Nonnull final Notification msg,
				@Nonnull final Property<Integer, TimeSeries.IntTimeSeries> field) throws QueryException {
			final long timestamp = msg.getNewLongValue();
			// Same null handling as the other property adapters: a null value skips the timestamp.
			final Integer value = field.getValue();
			if(value == null) {
				LOGGER.warn("Ignoring update notification of property '{}'" +
						" due to value being null", field.getName());
				return;
			}
			timeSeries.add(timestamp, value);
			LOGGER.trace("Property '{}' (integer) stored ({}, {}).",
					field.getName(), timestamp, value);
		}
	}
	
	private static class StringPropertyAdapter extends AbstractFieldAdapter<Property<String, TimeSeries.StringTimeSeries>> {
		@Nonnull
		private final TimeSeries.StringTimeSeries timeSeries;
		
		private StringPropertyAdapter(
				@Nonnull final Property<String, TimeSeries.StringTimeSeries> property,
				@Nonnull final TimeSeries.StringTimeSeries series) {
			super(property);
			timeSeries = series;
		}

		@Override
		final void processTimestampUpdate(
				@Nonnull final Notification msg,
				@Nonnull final Property<String, TimeSeries.StringTimeSeries> field) throws QueryException {
			final long timestamp = msg.getNewLongValue();
			// Same null handling as the other property adapters: a null value skips the timestamp.
			final String newValue = field.getValue();
			if(newValue == null) {
				LOGGER.warn("Ignoring update notification of property '{}'" +
						" due to value being null", field.getName());
				return;
			}
			timeSeries.add(timestamp, newValue);
			LOGGER.trace("Property '{}' (string) stored ({}, {}).",
					field.getName(), timestamp, newValue);
		}
	}
	
	private static final class TextAttributeAdapter extends AbstractFieldAdapter<TextAttribute> {
		@Nonnull
		private final TimeSeries.StringTimeSeries timeSeries;
		
		private TextAttributeAdapter(
				@Nonnull final TextAttribute observedAttribute,
				@Nonnull final TimeSeries.StringTimeSeries series) {
			super(observedAttribute);
			timeSeries = series;
		}

		@Override
		void processTimestampUpdate(
				@Nonnull final Notification msg,
				@Nonnull final TextAttribute field) throws QueryException {
			final long timestamp = msg.getNewLongValue();
			// A String attribute value can be null, so this is the only attribute adapter with a
			// null check.
			final String value = field.getValue();
			if(value == null) {
				LOGGER.warn("Ignoring update notification of attribute '{}'" +
						" due to value being null", field.getName());
				return;
			}
			timeSeries.add(timestamp, value);
			LOGGER.trace("Attribute '{}' (string) value stored ({}, {}).",
					field.getName(), timestamp, value);
		}
	}
	
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ValueStoringAdapter.class);
	
	@Nonnull
	private final SeriesStorage seriesStorage;
	
	/**
	 * Maps each device id to the adapters attached for that device. It is read and written only
	 * inside synchronized(deviceAdapters), and disposing happens after the lock is released.
	 */
	@Nonnull
	private final Map<String, Set<DisposableAdapter>> deviceAdapters = new HashMap<>();
	
	/**
	 * Constructs this value storing adapter.
	 * 
	 * @param storage Series storage in which new field values should be stored.
	 * @throws NullPointerException Parameter is null.
	 */
	public ValueStoringAdapter(@Nonnull final SeriesStorage storage) {
		seriesStorage = Validate.notNull(storage, "storage must not be null");
	}
	
	/**
	 * Builds one adapter per field and returns them as a set. A field whose series query fails is
	 * logged and left out. An IllegalArgumentException from the factory, or a null field, is not
	 * caught and propagates to the caller. An empty collection yields an empty set that callers
	 * only read from.
	 */
	private static <F extends Field<?, ?>> Set<DisposableAdapter> initializeSynchronization(
			@Nonnull final Device device, @Nonnull final Collection<F> fields,
			@Nonnull final FieldSynchronizingAdapterFactory<F> adapterFactory) {
		final Collection<F> fieldsCopy;
		// The copy is taken while holding the collection's own monitor. The loop then runs on the
		// copy, so adapter creation, which queries the series storage, happens outside that lock.
		synchronized(fields) {
			if(fields.isEmpty()) {
				return Collections.emptySet();
			}
			
			fieldsCopy = new ArrayList<>(fields);
		}
		
		final Set<DisposableAdapter> adapters = new HashSet<>();
		for(final F field : fieldsCopy) {
			Validate.notNull(field, "'field' must not be null");
			
			final DisposableAdapter adapter;
			try {
				adapter = adapterFactory.startSynchronization(device, field);
			} catch(final QueryException e) {
				LOGGER.error("Failed to initialize time series storing adapter" +
						" for field '{}' of device '{}' (id='{}') due to a query" +
						" failure: {}", field.getName(), device.getFriendlyName(),
						device.getId(), e.getMessage());
				// Skipping keeps the other fields of the device synchronized even when one series
				// cannot be created.
				continue;
			}
			
			adapters.add(adapter);
		}
		return adapters;
	}

	@Override
	public final void added(@Nonnull final Device device) {
		Validate.notNull(device, "device must not be null");
		
		// Properties and attributes go into one set, so a later removal disposes both kinds
		// together.
		final Set<DisposableAdapter> adapters = new HashSet<>();
		adapters.addAll(initializeSynchronization(device, device.getProperties(),
				this::createTypeDependantPropertyAdapter));
		adapters.addAll(initializeSynchronization(device, device.getAttributes(),
				this::createTypeDependantAttributeAdapter));
		
		final Set<DisposableAdapter> oldAdapters;
		synchronized(deviceAdapters) {
			// Map.put returns the set previously stored under the same id. This is how a device
			// added twice is detected without a separate lookup.
			oldAdapters = deviceAdapters.put(device.getId(), adapters);
		}
		
		if(oldAdapters != null) {
			LOGGER.warn("Device '{}' was already synchronized, disposing" +
					" old adapters", device.getId());
			// The old adapters are disposed after the lock is released. Only the newest set stays
			// registered for the id.
			oldAdapters.forEach(DisposableAdapter::dispose);
		}
		
		LOGGER.trace("Started time series synchronization of {} fields of" +
				" device '{}'", adapters.size(), device.getId());
	}

	@Override
	public final void disposed() {
		final Set<DisposableAdapter> allAdapters;
		synchronized(deviceAdapters) {
			// All sets are flattened and the map is cleared inside one locked block, so no adapter
			// can be picked up twice by a concurrent removed call. Detaching happens afterwards,
			// outside the lock.
			allAdapters = deviceAdapters.values().stream()
					.flatMap(set -> set.stream())
					.collect(Collectors.toSet());
			deviceAdapters.clear();
		}
		
		allAdapters.forEach(DisposableAdapter::dispose);
		
		LOGGER.trace("Disposed time series synchronization for all devices");
	}

	@Override
	public final void removed(@Nonnull final Device device) {
		Validate.notNull(device, "device must not be null");
		
		final Set<DisposableAdapter> oldAdapters;
		synchronized(deviceAdapters) {
			oldAdapters = deviceAdapters.remove(device.getId());
		}
		
		// An id that was never added, or was already removed, only produces a warning.
		if(oldAdapters == null) {
			LOGGER.warn("Removed device '{}' was not synchronized", device.getId());
			return;
		}
		
		oldAdapters.forEach(DisposableAdapter::dispose);
		
		LOGGER.trace("Stopped time series synchronization of removed" +
				" device '{}'", device.getId());
	}
	
	/**
	 * The series type is chosen by the attribute's Java class, checked in the order boolean,
	 * integer, double, text. Any other class throws IllegalArgumentException, which
	 * initializeSynchronization does not catch, so it escapes from added.
	 */
	@Nonnull
	private DisposableAdapter createTypeDependantAttributeAdapter(
			@Nonnull final Device device,
			@Nonnull final Attribute<?, ?> attribute) throws QueryException {
		if(attribute instanceof BooleanAttribute) {
			return new BooleanAttributeAdapter((BooleanAttribute) attribute,
					seriesStorage.getOrCreateBooleanSeries(device, attribute));
		} else if(attribute instanceof IntegerAttribute) {
			return new IntegerAttributeAdapter((IntegerAttribute) attribute,
					seriesStorage.getOrCreateIntSeries(device, attribute));
		} else if(attribute instanceof DoubleAttribute) {
			return new DoubleAttributeAdapter((DoubleAttribute) attribute,
					seriesStorage.getOrCreateDoubleSeries(device, attribute));
		} else if(attribute instanceof TextAttribute) {
			return new TextAttributeAdapter((TextAttribute) attribute,
					seriesStorage.getOrCreateStringSeries(device, attribute));
		} else {
			throw new IllegalArgumentException(String.format(
					"Unknown attribute type: '%s'", attribute));
		}
	}
	
	@Nonnull
	@SuppressWarnings("unchecked")
	private DisposableAdapter createTypeDependantPropertyAdapter(
			@Nonnull final Device device,
			@Nonnull final Property<?, ?> property) throws QueryException {
		// A property without a type is rejected before any series is created.
		final PropertyType<?, ?> propertyType = property.getType();
		if(propertyType == null) {
			throw new IllegalArgumentException(String.format("Property '%s' of" +
					" device '%s' returned null type", property.getName(),
					device.getId()));
		}
		final EClass typeEClass = propertyType.eClass();
		// isSuperTypeOf also matches subclasses of each property type EClass, and the first
		// matching branch wins. A type derived from BOOLEAN_PROPERTY_TYPE, for example, gets a
		// boolean series.
		if(PropertiesPackage.Literals.BOOLEAN_PROPERTY_TYPE.isSuperTypeOf(typeEClass)) {
			// The unchecked cast relies on the property type's EClass agreeing with the value type
			// the property actually holds.
			return new BooleanPropertyAdapter((Property<Boolean, TimeSeries.BooleanTimeSeries>) property,
					seriesStorage.getOrCreateBooleanSeries(device, property));
		} else if(PropertiesPackage.Literals.INTEGER_PROPERTY_TYPE.isSuperTypeOf(typeEClass)) {
			return new IntegerPropertyAdapter((Property<Integer, TimeSeries.IntTimeSeries>) property,
					seriesStorage.getOrCreateIntSeries(device, property));
		} else if(PropertiesPackage.Literals.DOUBLE_PROPERTY_TYPE.isSuperTypeOf(typeEClass)) {
			return new DoublePropertyAdapter((Property<Double, TimeSeries.DoubleTimeSeries>) property,
					seriesStorage.getOrCreateDoubleSeries(device, property));
		} else if(PropertiesPackage.Literals.TEXT_PROPERTY_TYPE.isSuperTypeOf(typeEClass)) {
			return new StringPropertyAdapter((Property<String, TimeSeries.StringTimeSeries>) property,
					seriesStorage.getOrCreateStringSeries(device, property));
		} else {
			// Unknown property types throw here. As with attributes, this exception is not among
			// those skipped per field in initializeSynchronization.
			throw new IllegalArgumentException("Property has an unknown property" +
					" type: " + property.getType().getFriendlyName());
		}
	}
}
