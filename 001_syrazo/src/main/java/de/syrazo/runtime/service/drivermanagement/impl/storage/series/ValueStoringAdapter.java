package de.syrazo.runtime.service.drivermanagement.impl.storage.series;

import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EClass;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Observer for device model changes. This class links changes of device properties to updates of the time series storage.
 * 
 * This also contains the property adapters which are specific for property types. They distinguish the adaption to allow
 * for type safe retrieval of property values.
 */
public class ValueStoringAdapter implements ListAdapterUtility.ListObserver<Device> {

	/**
	 * Base class with common functionality for all typed property adapters.
	 * Contains all general functionality like filtering of events for transparent timestamp handling. 
	 */
	private abstract static class AbstractPropertyAdapter extends AdapterImpl {

		private static final Logger ABSTRACT_ADAPTER_LOGGER = LoggerFactory.getLogger(AbstractPropertyAdapter.class);
		
		/**
		 * Creates the general property adapter implementation. 
		 */
		public AbstractPropertyAdapter() {
			super();
		}
		
		@Override
		public final void notifyChanged(final Notification msg) {
			// The base implementation is called before validation, so a null message reaches it
			// first.
			super.notifyChanged(msg);
			Validate.notNull(msg, "msg must not be null");
			
			// Only timestamp updates (feature ID 4 of a property) are processed
			if (msg.getFeatureID(Property.class) != 4) {
				if (ABSTRACT_ADAPTER_LOGGER.isTraceEnabled()) {
					ABSTRACT_ADAPTER_LOGGER.trace("Update to value '{}' ignored: Not an update of the timestamp.", msg.getNewValue());
				}
				return;
			}
			try {
				// Store latest value.
				// For this, the derived class has to obtain the time series object and its value type and correspondingly process the notification.
				this.processTimestampUpdate(msg);
				ABSTRACT_ADAPTER_LOGGER.trace("Processed timestamp update.");
			} catch (QueryException e) {
				// Storage failures are logged and swallowed so that a database error never
				// propagates into the model notification chain.
				ABSTRACT_ADAPTER_LOGGER.warn("Unable to store new value to time series: {}", e.getMessage());
			}
		}
		
		/**
		 * Processes a timestamp update notification of the observed property.
		 * 
		 * @param msg The notification message to process, not {@code null}.
		 * @throws QueryException in case of query / JDBC errors. Should be handled.
		 */
		protected abstract void processTimestampUpdate(final Notification msg) throws QueryException;
	}
	
	/**
	 * Adapter implementation to pull value updates from device properties of type {@code Boolean}. 
	 */
	private static class BooleanPropertyAdapter extends AbstractPropertyAdapter {

		private static final Logger TYPED_ADAPTER_LOGGER = LoggerFactory.getLogger(BooleanPropertyAdapter.class);
		
		private final Property<Boolean> deviceProperty;
		private final TimeSeries.BooleanTimeSeries timeSeries;
		
		/**
		 * Creates a new boolean property adapter.
		 * @param property The observed property, must not be null.
		 * @param series The time series associated with the property, must not be null.
		 */
		public BooleanPropertyAdapter(final Property<Boolean> property, final TimeSeries.BooleanTimeSeries series) {
			super();
			this.deviceProperty = Validate.notNull(property, "property must not be null");
			this.timeSeries = Validate.notNull(series, "series must not be null");
		}
		
		@Override
		protected final void processTimestampUpdate(final Notification msg) throws QueryException{
			Validate.notNull(msg, "msg must not be null");
			
			final long timestamp = msg.getNewLongValue();
			final Boolean value = this.deviceProperty.getValue();
			// A null value is skipped, because unboxing it would throw and the series holds
			// primitives only.
			if (value != null) {
				final boolean newValue = value;
				this.timeSeries.add(timestamp, newValue);
				TYPED_ADAPTER_LOGGER.trace("Property '{}' (boolean) stored ({}, {}).", this.deviceProperty.getName(), timestamp, newValue);
			}
		}
	}
	
	/**
	 * Adapter implementation to pull value updates from device properties of type {@code Integer}. 
	 */
	private static class IntegerPropertyAdapter extends AbstractPropertyAdapter {

		private static final Logger TYPED_ADAPTER_LOGGER = LoggerFactory.getLogger(IntegerPropertyAdapter.class);
		
		private final Property<Integer> deviceProperty;
		private final TimeSeries.IntTimeSeries timeSeries;
		
		/**
		 * Creates a new integer property adapter.
		 * @param property The observed property, must not be null.
		 * @param series The time series associated with the property, must not be null.
		 */
		public IntegerPropertyAdapter(final Property<Integer> property, final TimeSeries.IntTimeSeries series) {
			super();
			this.deviceProperty = Validate.notNull(property, "property must not be null");
			this.timeSeries = Validate.notNull(series, "series must not be null");
		}
		
		@Override
		protected final void processTimestampUpdate(final Notification msg) throws QueryException{
			Validate.notNull(msg, "msg must not be null");
			
			final long timestamp = msg.getNewLongValue();
			final Integer value = this.deviceProperty.getValue();
			if (value != null) {
				final int newValue = value;
				this.timeSeries.add(timestamp, newValue);
				TYPED_ADAPTER_LOGGER.trace("Property '{}' (integer) stored ({}, {}).", this.deviceProperty.getName(), timestamp, newValue);
			}
		}
	}
	
	/**
	 * Adapter implementation to pull value updates from device properties of type {@code Double}. 
	 */
	private static class DoublePropertyAdapter extends AbstractPropertyAdapter {

		private static final Logger TYPED_ADAPTER_LOGGER = LoggerFactory.getLogger(DoublePropertyAdapter.class);
		
		private final Property<Double> deviceProperty;
		private final TimeSeries.DoubleTimeSeries timeSeries;
		
		/**
		 * Creates a new double property adapter.
		 * @param property The observed property, must not be null.
		 * @param series The time series associated with the property, must not be null.
		 */
		public DoublePropertyAdapter(final Property<Double> property, final TimeSeries.DoubleTimeSeries series) {
			super();
			this.deviceProperty = Validate.notNull(property, "property must not be null");
			this.timeSeries = Validate.notNull(series, "series must not be null");
		}
		
		@Override
		protected final void processTimestampUpdate(final Notification msg) throws QueryException{
			Validate.notNull(msg, "msg must not be null");
			
			final long timestamp = msg.getNewLongValue();
			final Double value = this.deviceProperty.getValue();
			if (value != null) {
				final double newValue = value;
				this.timeSeries.add(timestamp, newValue);
				TYPED_ADAPTER_LOGGER.trace("Property '{}' (double) stored ({}, {}).", this.deviceProperty.getName(), timestamp, newValue);
			}
		}
	}
	
	/**
	 * Adapter implementation to pull value updates from device properties of type {@code String}. 
	 */
	private static class StringPropertyAdapter extends AbstractPropertyAdapter {

		private static final Logger TYPED_ADAPTER_LOGGER = LoggerFactory.getLogger(StringPropertyAdapter.class);
		
		private final Property<String> deviceProperty;
		private final TimeSeries.StringTimeSeries timeSeries;
		
		/**
		 * Creates a new string property adapter.
		 * @param property The observed property, must not be null.
		 * @param series The time series associated with the property, must not be null.
		 */
		public StringPropertyAdapter(final Property<String> property, final TimeSeries.StringTimeSeries series) {
			super();
			this.deviceProperty = Validate.notNull(property, "property must not be null");
			this.timeSeries = Validate.notNull(series, "series must not be null");
		}
		
		@Override
		protected final void processTimestampUpdate(final Notification msg) throws QueryException{
			Validate.notNull(msg, "msg must not be null");
			
			final long timestamp = msg.getNewLongValue();
			// Unlike the other typed adapters, a null string is passed to the series unchanged.
			final String newValue = this.deviceProperty.getValue();
			this.timeSeries.add(timestamp, newValue);
			TYPED_ADAPTER_LOGGER.trace("Property '{}' (string) stored ({}, {}).", this.deviceProperty.getName(), timestamp, newValue);
		}
	}
	
	private static final Logger LOGGER = LoggerFactory.getLogger(ValueStoringAdapter.class);
	
	private final SeriesStorage seriesStorage;
	
	/**
	 * Creates a new device model adapter instance.
	 * 
	 * @param storage The series storage implementation to which data is stored. Must not be {@code null}.
	 */
	public ValueStoringAdapter(final SeriesStorage storage) {
		this.seriesStorage = Validate.notNull(storage, "storage must not be null");
	}

	private static Iterable<Property<?>> getDeviceProperties(final ElementWithProperties device) {
		assert device != null : "device must not be null";
		
		List<Property<?>> list;
		// the copy is done under lock
		synchronized (device) {
			list = new ArrayList<Property<?>>(device.getProperties());
		}
		return list;
	}
	
	@Override
	public final void added(final Device device) {
		Validate.notNull(device, "device must not be null");
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Notified about new device '{}'.", device.getModelName());
		}
		
		// Get the typed adapter and register it to the device properties
		for (final Property<?> property : getDeviceProperties(device)) {
			try {
				final Adapter adapter = this.createTypeDependantPropertyAdapter(device, property);
				// Adapters are only ever added; removal does not detach them, and calling added
				// twice for one device registers duplicates that store each value twice.
				property.eAdapters().add(adapter);
			} catch (QueryException e) {
				final String propertyName = property.getName();
				final String deviceName = device.getFriendlyName();
				LOGGER.error("Unable obtain TimeSeries for property '{}' of device '{}': {}", propertyName, deviceName, e.getMessage());
				// A failing property is skipped, and registration continues with the rest of this
				// device's properties.
				continue;
			}
		}
	}

	@Override
	public final void disposed() {
		// Nothing to do here
		LOGGER.debug("TimeSeries device list observer disposed.");
	}

	@Override
	public final void removed(final Device device) {
		Validate.notNull(device, "device must not be null");
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Notified about removal of device '{}'.", device.getModelName());
		}
		
		// Nothing to do here, as device properties that do not exist anymore won't fire events which are handled.
	}
	
	/**
	 * Creates an adapter which is type specific for the types of all device properties.
	 * This method turns the device property into a typed property via an implicit cast.
	 * A warning is issued as not all checks done by the type system are performed here.
	 * 
	 * @param device The device to which the property belongs.
	 * @param property The property for which the adapter is created.
	 * @return The property type dependent adapter. Never {@code null}.
	 * @throws QueryException Thrown upon query/JDBC errors in retrieval of time series for the adapters.
	 */
	@SuppressWarnings("unchecked")
	private Adapter createTypeDependantPropertyAdapter(final Device device, final Property<?> property) throws QueryException{
		assert property != null : "property must not be null";
		
		final EClass typeEClass = property.getType().eClass();
		
		// Checked as supertypes, so subtypes of each property type are matched too; the first
		// matching branch wins, so order matters if types overlap.
		if (PropertiesPackage.Literals.BOOLEAN_PROPERTY_TYPE.isSuperTypeOf(typeEClass)) {
			// In case of booleans
			return new BooleanPropertyAdapter((Property<Boolean>) property, this.seriesStorage.getOrCreateBooleanSeries(device, property));
			
		} else if (PropertiesPackage.Literals.INTEGER_PROPERTY_TYPE.isSuperTypeOf(typeEClass)) {
			// In case of integers
			return new IntegerPropertyAdapter((Property<Integer>) property, this.seriesStorage.getOrCreateIntSeries(device, property));
			
		} else if (PropertiesPackage.Literals.DOUBLE_PROPERTY_TYPE.isSuperTypeOf(typeEClass)) {
			// In case of doubles
			return new DoublePropertyAdapter((Property<Double>) property, this.seriesStorage.getOrCreateDoubleSeries(device, property));
			
		} else if (PropertiesPackage.Literals.TEXT_PROPERTY_TYPE.isSuperTypeOf(typeEClass)) {
			// In case of free text
			return new StringPropertyAdapter((Property<String>) property, this.seriesStorage.getOrCreateStringSeries(device, property));
			
		} else if (PropertiesPackage.Literals.ENUMERATION_TEXT_PROPERTY_TYPE.isSuperTypeOf(typeEClass)) {
			// In case of enumerations
			return new StringPropertyAdapter((Property<String>) property, this.seriesStorage.getOrCreateStringSeries(device, property));
			
		} else {
			// An unsupported type throws an unchecked exception that added does not catch, so it
			// propagates to the list observer's caller.
			throw new IllegalArgumentException("Property has an unknown property type: " + property.getType().getFriendlyName());
		}
	}
}
