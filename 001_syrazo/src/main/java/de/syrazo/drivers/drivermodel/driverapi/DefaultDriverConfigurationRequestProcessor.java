/*
 * Keeps a driver's configuration properties in a collection supplied by the caller and passes
 * value changes on to callbacks the driver registered. Drivers register properties through the
 * nested DriverConfigurationAPI implementation. Each add method either reuses the property already
 * stored under that identifier with a compatible type, or builds a new one through a small
 * factory. It then records an updater under that identifier in one of three maps, chosen by value
 * type. The outer processor's set methods look up the updater in the matching map. The updater
 * validates the value against bounds or a regex, calls the driver callback and only then writes
 * the model property. A property must therefore have been added through this API before it can be
 * set, even if the collection already holds it.
 */
package de.syrazo.drivers.drivermodel.driverapi;

import de.syrazo.drivers.api.configuration.BooleanConfigurationPropertyCallback;
import de.syrazo.drivers.api.configuration.DriverConfigurationAPI;
import de.syrazo.drivers.api.configuration.DriverConfigurationPropertyAlreadyExistsException;
import de.syrazo.drivers.api.configuration.DriverConfigurationPropertyException;
import de.syrazo.drivers.api.configuration.IllegalDriverConfigurationPropertyValueException;
import de.syrazo.drivers.api.configuration.IntegerConfigurationPropertyCallback;
import de.syrazo.drivers.api.configuration.StringConfigurationPropertyCallback;
import de.syrazo.drivers.api.configuration.UnknownDriverConfigurationPropertyException;
import de.syrazo.drivers.drivermodel.BooleanConfigurationProperty;
import de.syrazo.drivers.drivermodel.ConfigurationProperty;
import de.syrazo.drivers.drivermodel.DriverConfigurationRequestProcessor;
import de.syrazo.drivers.drivermodel.EnumerationConfigurationProperty;
import de.syrazo.drivers.drivermodel.IntegerConfigurationProperty;
import de.syrazo.drivers.drivermodel.PasswordConfigurationProperty;
import de.syrazo.drivers.drivermodel.StringConfigurationProperty;
import de.syrazo.drivers.drivermodel.metadata.DriverModelFactory;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Outer entry point that the driver model uses. It owns a single API instance and turns typed set
 * requests into calls on that instance's private setValue overloads, which are synchronized.
 */
final class DefaultDriverConfigurationRequestProcessor
		implements DriverConfigurationRequestProcessor {

	/**
	 * Created once in the constructor and returned unchanged by getDriverConfigurationAPI, so
	 * registrations made by the driver and later set requests go through the same updater maps.
	 */
	@Nonnull
	private final DefaultDriverConfigurationAPI driverConfigurationAPI;

	/**
	 * Pairs one boolean model property with the callback that was registered for it, so that a set
	 * request reaches both.
	 */
	private static final class BooleanPropertyUpdater implements
			ConfigurationPropertyUpdater<Boolean> {

		@Nonnull
		private final BooleanConfigurationProperty property;

		@Nonnull
		private final BooleanConfigurationPropertyCallback callback;

		private BooleanPropertyUpdater(
				@Nonnull final BooleanConfigurationProperty configurationProperty,
				@Nonnull final BooleanConfigurationPropertyCallback propertyCallback) {
			this.callback = Validate.notNull(propertyCallback,
					"'propertyCallback' must not be null");
			this.property = Validate.notNull(configurationProperty,
					"'configurationProperty' must not be null");
		}

		/**
		 * The callback is called before the model is written, so if the callback throws, the
		 * stored property keeps its old value.
		 */
		@Override
		public void setNewValue(@Nonnull final Boolean newValue)
		throws IllegalDriverConfigurationPropertyValueException {
			final String propertyIdentifier = this.property.getIdentifier();
			// Identifiers come from the model object, not from the map key. A property whose
			// identifier was cleared after registration fails here before the callback runs.
			if (propertyIdentifier == null) {
				throw new IllegalStateException(String.format(
						"property '%s' has null identifier", this.property));
			}
			this.callback.setBooleanValue(propertyIdentifier, newValue);
			this.property.setValue(newValue);
		}

	}

	/**
	 * Driver-facing registry. Each add method validates its arguments, obtains or creates the
	 * model property, stores an updater and returns the property's current value. All public
	 * methods lock this instance, and so do the private setValue overloads that the outer class
	 * calls.
	 */
	private static final class DefaultDriverConfigurationAPI implements
			DriverConfigurationAPI {

		@Nonnull
		private static final Logger LOGGER = LoggerFactory
				.getLogger(DefaultDriverConfigurationAPI.class);

		/**
		 * The caller's own collection is stored as given, not copied. Adds and removes here change
		 * the caller's model directly.
		 */
		@Nonnull
		private final Collection<ConfigurationProperty> properties;

		/**
		 * Boolean updaters keyed by property identifier. A later registration for the same
		 * identifier replaces the earlier one.
		 */
		@Nonnull
		private final Map<String, ConfigurationPropertyUpdater<Boolean>> booleanUpdaters = new HashMap<String, ConfigurationPropertyUpdater<Boolean>>();

		/**
		 * Shared by string, password and enumeration properties, because all three are driven
		 * through StringPropertyUpdater. One identifier therefore holds at most one string-valued
		 * updater.
		 */
		@Nonnull
		private final Map<String, ConfigurationPropertyUpdater<String>> stringUpdaters = new HashMap<String, ConfigurationPropertyUpdater<String>>();

		@Nonnull
		private final Map<String, ConfigurationPropertyUpdater<Integer>> integerUpdaters = new HashMap<String, ConfigurationPropertyUpdater<Integer>>();

		/**
		 * Builds a fresh, fully initialised property. It is only invoked by
		 * obtainConfigurationProperty when no property with the identifier exists yet.
		 */
		private static interface PropertyFactory<C extends ConfigurationProperty> {

			@Nonnull
			C create(@Nonnull String identifier);

		}

		private static final class BooleanPropertyFactory implements
				PropertyFactory<BooleanConfigurationProperty> {

			private final boolean initialValue;

			public BooleanPropertyFactory(final boolean defaultValue) {
				this.initialValue = defaultValue;
			}

			@Override
			@Nonnull
			public BooleanConfigurationProperty create(
					@Nonnull final String identifier) {
				final BooleanConfigurationProperty property = DriverModelFactory.eINSTANCE
						.createBooleanConfigurationProperty();
				property.setIdentifier(identifier);
				property.setValue(this.initialValue);
				return property;
			}

		}

		/**
		 * Wraps another integer factory and adds bounds to the property it returns. A null bound
		 * is simply left unset, so only one side can be bounded.
		 */
		private static final class BoundIntegerPropertyFactory implements
				PropertyFactory<IntegerConfigurationProperty> {

			@Nonnull
			private final PropertyFactory<IntegerConfigurationProperty> delegate;

			@Nullable
			private final Integer minimum;

			@Nullable
			private final Integer maximum;

			public BoundIntegerPropertyFactory(
					@Nonnull final PropertyFactory<IntegerConfigurationProperty> delegateFactory,
					@Nullable final Integer minValue,
					@Nullable final Integer maxValue) {
				this.delegate = delegateFactory;
				this.minimum = minValue;
				this.maximum = maxValue;
			}

			@Override
			@Nonnull
			public IntegerConfigurationProperty create(
					@Nonnull final String identifier) {
				final IntegerConfigurationProperty property = this.delegate
						.create(identifier);
				if (this.minimum != null) {
					property.setMinimum(this.minimum);
				}
				if (this.maximum != null) {
					property.setMaximum(this.maximum);
				}
				return property;
			}

		}

		/**
		 * Builds enumeration properties with a default value and the list of allowed values.
		 */
		private static final class EnumerationPropertyFactory implements
				PropertyFactory<EnumerationConfigurationProperty> {

			@Nonnull
			private final Iterable<String> enumerationValues;

			@Nonnull
			private final String initialValue;

			public EnumerationPropertyFactory(
					@Nonnull final String[] values,
					@Nonnull final String defaultValue) {
				// Arrays.asList gives a view backed by the caller's array, so the values are read
				// only when create runs.
				this.enumerationValues = Arrays.asList(values);
				this.initialValue = defaultValue;
			}

			@Override
			@Nonnull
			public EnumerationConfigurationProperty create(
					@Nonnull final String identifier) {
				final EnumerationConfigurationProperty newProperty = DriverModelFactory.eINSTANCE
						.createEnumerationConfigurationProperty();
				newProperty.setIdentifier(identifier);
				newProperty.setValue(this.initialValue);
				// The null check happens while create is running, after the identifier and value
				// are set. The exception is thrown before obtainConfigurationProperty adds the
				// property to the collection.
				for (final String enumerationValue : this.enumerationValues) {
					if (enumerationValue == null) {
						throw new IllegalArgumentException(
								"'enumerationValues' must not hold null values");
					}
					newProperty.getEnumerationValues().add(enumerationValue);
				}
				return newProperty;
			}

		}

		private static final class IntegerPropertyFactory implements
				PropertyFactory<IntegerConfigurationProperty> {

			private final int initialValue;

			public IntegerPropertyFactory(final int defaultValue) {
				this.initialValue = defaultValue;
			}

			@Override
			@Nonnull
			public IntegerConfigurationProperty create(
					@Nonnull final String identifier) {
				final IntegerConfigurationProperty property = DriverModelFactory.eINSTANCE
						.createIntegerConfigurationProperty();
				property.setIdentifier(identifier);
				property.setValue(this.initialValue);
				return property;
			}

		}

		private static final class PasswordPropertyFactory implements
				PropertyFactory<PasswordConfigurationProperty> {

			@Nonnull
			private final String initialValue;

			public PasswordPropertyFactory(@Nonnull final String defaultValue) {
				this.initialValue = defaultValue;
			}

			@Override
			@Nonnull
			public PasswordConfigurationProperty create(
					@Nonnull final String identifier) {
				final PasswordConfigurationProperty property = DriverModelFactory.eINSTANCE
						.createPasswordConfigurationProperty();
				property.setIdentifier(identifier);
				property.setValue(this.initialValue);
				return property;
			}

		}

		/**
		 * Decorates a string factory so that the created property also carries the validation
		 * regex that StringPropertyUpdater later checks.
		 */
		private static final class RegexStringPropertyFactory implements
				PropertyFactory<StringConfigurationProperty> {

			@Nonnull
			private final PropertyFactory<StringConfigurationProperty> delegate;

			@Nonnull
			private final String valueRegex;

			public RegexStringPropertyFactory(
					@Nonnull final PropertyFactory<StringConfigurationProperty> factory,
					@Nonnull final String regex) {
				this.delegate = factory;
				this.valueRegex = regex;
			}

			@Override
			@Nonnull
			public StringConfigurationProperty create(
					@Nonnull final String identifier) {
				final StringConfigurationProperty property = this.delegate
						.create(identifier);
				property.setRegex(this.valueRegex);
				return property;
			}

		}

		private static final class StringPropertyFactory implements
				PropertyFactory<StringConfigurationProperty> {

			@Nonnull
			private final String initialValue;

			public StringPropertyFactory(@Nonnull final String defaultValue) {
				this.initialValue = defaultValue;
			}

			@Override
			@Nonnull
			public StringConfigurationProperty create(
					@Nonnull final String identifier) {
				final StringConfigurationProperty property = DriverModelFactory.eINSTANCE
						.createStringConfigurationProperty();
				property.setIdentifier(identifier);
				property.setValue(this.initialValue);
				return property;
			}

		}

		private DefaultDriverConfigurationAPI(
				@Nonnull final Collection<ConfigurationProperty> configurationProperties) {
			this.properties = Validate.notNull(configurationProperties,
					"'configurationProperties' must not be null");
		}

		/**
		 * Returns the stored value when the property already exists, so a value restored into the
		 * collection takes priority over defaultValue, which only seeds newly created properties.
		 */
		@Override
		public synchronized boolean addBooleanProperty(
				@Nonnull final String identifier,
				@Nonnull final BooleanConfigurationPropertyCallback callback,
				final boolean defaultValue)
		throws DriverConfigurationPropertyAlreadyExistsException {
			Validate.notNull(identifier, "'identifier' must not be null");
			Validate.notNull(callback, "'callback' must not be null");
			final BooleanConfigurationProperty property = obtainConfigurationProperty(
					identifier, BooleanConfigurationProperty.class,
					new BooleanPropertyFactory(defaultValue));
			storeUpdater(new BooleanPropertyUpdater(property, callback),
					identifier, this.booleanUpdaters);
			return property.isValue();
		}

		@Override
		@Nonnull
		public synchronized String addEnumerationProperty(
				@Nonnull final String identifier,
				@Nonnull final StringConfigurationPropertyCallback callback,
				@Nonnull final String defaultValue,
				@Nonnull final String... enumerationValues)
		throws DriverConfigurationPropertyAlreadyExistsException {
			Validate.notNull(identifier, "'identifier' must not be null");
			Validate.notNull(callback, "'callback' must not be null");
			Validate.notNull(defaultValue, "'defaultValue' must not be null");
			// Rejects both a null and a zero-length values array.
			Validate.notEmpty(enumerationValues,
					"'enumerationValues' must not be null or empty");

			final EnumerationConfigurationProperty configurationProperty = obtainConfigurationProperty(
					identifier, EnumerationConfigurationProperty.class,
					new EnumerationPropertyFactory(enumerationValues,
							defaultValue));
			storeUpdater(new StringPropertyUpdater(configurationProperty,
					callback), identifier, this.stringUpdaters);

			final String currentValue = configurationProperty.getValue();

			// A property restored without a value would otherwise return null to the driver.
			// Instead the default is written into the model and returned.
			if (currentValue == null) {
				LOGGER
						.warn(
								"Configuration property '{}' is NULL. Overwriting with default value '{}'",
								identifier, defaultValue);
				configurationProperty.setValue(defaultValue);
				return defaultValue;
			}
			return currentValue;
		}

		@Override
		public synchronized int addIntegerProperty(
				@Nonnull final String identifier,
				@Nonnull final IntegerConfigurationPropertyCallback callback,
				final int defaultValue)
		throws DriverConfigurationPropertyAlreadyExistsException {
			Validate.notNull(identifier, "identifier must not be null");
			Validate.notNull(callback, "callback must not be null");
			final IntegerConfigurationProperty property = obtainConfigurationProperty(
					identifier, IntegerConfigurationProperty.class,
					new IntegerPropertyFactory(defaultValue));
			storeUpdater(new IntegerPropertyUpdater(property, callback),
					identifier, this.integerUpdaters);
			return property.getValue();
		}

		/**
		 * Null-safe equality for optional bounds: two nulls are equal, and null never equals a
		 * number.
		 */
		private static boolean isEqual(
				@Nullable final Integer left,
				@Nullable final Integer right) {
			return left == null ? right == null : left.equals(right);
		}

		@Override
		public synchronized int addIntegerProperty(
				@Nonnull final String identifier,
				@Nonnull final IntegerConfigurationPropertyCallback callback,
				final int defaultValue,
				@Nullable final Integer minimum,
				@Nullable final Integer maximum)
		throws DriverConfigurationPropertyAlreadyExistsException {
			Validate.notNull(identifier, "'identifier' must not be null");
			Validate.notNull(callback, "'callback' must not be null");
			// With no bounds at all this behaves exactly like the three-argument overload,
			// including the bound comparison being skipped.
			if (minimum == null && maximum == null) {
				return addIntegerProperty(identifier, callback, defaultValue);
			}

			// Swap the bounds if they were given in the wrong order
			final Integer min;
			final Integer max;
			// Bounds given the wrong way round are swapped. For example, minimum 10 and maximum 1
			// become min 1 and max 10 before any further check.
			if (minimum != null && maximum != null
					&& minimum.intValue() > maximum.intValue()) {
				min = maximum;
				max = minimum;
			} else {
				min = minimum;
				max = maximum;
			}

			// The default must lie within the inclusive range. For example, default 0 with min 1
			// throws here, and default 10 with max 10 passes the next check.
			if (min != null && min.intValue() > defaultValue) {
				throw new IllegalArgumentException(
						String
								.format(
										"Default value out of range: Default value '%s' < minimal value '%s')",
										defaultValue,
										min));
			}
			if (max != null && max.intValue() < defaultValue) {
				throw new IllegalArgumentException(
						String
								.format(
										"Default value out of range: Default value '%s' > maximal value '%s')",
										defaultValue,
										max));
			}

			// Only a newly created property gets these bounds. An existing property keeps whatever
			// bounds it already has.
			final PropertyFactory<IntegerConfigurationProperty> factory = new BoundIntegerPropertyFactory(
					new IntegerPropertyFactory(defaultValue),
					min,
					max);
			final IntegerConfigurationProperty configurationProperty = obtainConfigurationProperty(
					identifier, IntegerConfigurationProperty.class, factory);

			// For a property just created by the factory the bounds always match. This can only
			// fail for an existing property. For example, one stored with min 1 and max 10,
			// requested now with min 0, throws, and no updater is stored.
			if (!isEqual(min, configurationProperty.getMinimum())
					|| !isEqual(max, configurationProperty.getMaximum())) {
				throw new DriverConfigurationPropertyAlreadyExistsException(
						"Existing IntegerProperty has different bounds!");
			}

			storeUpdater(
					new IntegerPropertyUpdater(configurationProperty, callback),
					identifier,
					this.integerUpdaters);
			return configurationProperty.getValue();
		}

		@Override
		@Nonnull
		public synchronized String addPasswordProperty(
				@Nonnull final String identifier,
				@Nonnull final StringConfigurationPropertyCallback callback,
				@Nonnull final String defaultValue)
		throws DriverConfigurationPropertyAlreadyExistsException {
			Validate.notNull(identifier, "identifier must not be null");
			Validate.notNull(callback, "callback must not be null");
			Validate.notNull(defaultValue, "defaultValue must not be null");
			// Assigning the result to StringConfigurationProperty compiles, so password properties
			// are string properties. They use StringPropertyUpdater and its regex check as well.
			final StringConfigurationProperty property = obtainConfigurationProperty(
					identifier, PasswordConfigurationProperty.class,
					new PasswordPropertyFactory(defaultValue));
			storeUpdater(new StringPropertyUpdater(property, callback),
					identifier, this.stringUpdaters);
			return property.getValue();
		}

		@Override
		@Nonnull
		public synchronized String addStringProperty(
				@Nonnull final String identifier,
				@Nonnull final StringConfigurationPropertyCallback callback,
				@Nonnull final String defaultValue)
		throws DriverConfigurationPropertyAlreadyExistsException {
			Validate.notNull(identifier, "identifier must not be null");
			Validate.notNull(callback, "callback must not be null");
			Validate.notNull(defaultValue, "defaultValue must not be null");
			final StringConfigurationProperty property = obtainConfigurationProperty(
					identifier, StringConfigurationProperty.class,
					new StringPropertyFactory(defaultValue));
			storeUpdater(new StringPropertyUpdater(property, callback),
					identifier, this.stringUpdaters);
			return property.getValue();
		}

		@Override
		@Nonnull
		public synchronized String addStringProperty(
				@Nonnull final String identifier,
				@Nonnull final StringConfigurationPropertyCallback callback,
				@Nonnull final String defaultValue,
				@Nullable final String regex)
		throws DriverConfigurationPropertyAlreadyExistsException {
			Validate.notNull(identifier, "identifier must not be null");
			Validate.notNull(callback, "callback must not be null");
			Validate.notNull(defaultValue, "defaultValue must not be null");
			// A null or empty regex means no validation, and the unvalidated overload is used.
			if (regex == null || regex.length() == 0) {
				return addStringProperty(identifier, callback, defaultValue);
			}
			// matches must cover the whole string. A malformed regex throws PatternSyntaxException
			// here, before any property is created or updater stored.
			if (!defaultValue.matches(regex)) {
				throw new IllegalArgumentException(String.format(
						"Default value '%s' does not match regex '%s'",
						defaultValue, regex));
			}
			final StringConfigurationProperty property = obtainConfigurationProperty(
					identifier, StringConfigurationProperty.class,
					new RegexStringPropertyFactory(new StringPropertyFactory(
							defaultValue), regex));
			storeUpdater(new StringPropertyUpdater(property, callback),
					identifier, this.stringUpdaters);
			return property.getValue();
		}

		/**
		 * Removes only the first property whose identifier matches and reports whether one was
		 * found. Only the collection is changed: the updater registered for the identifier stays
		 * in its map.
		 */
		@Override
		public synchronized boolean removeProperty(
				@Nonnull final String identifier) {
			Validate.notNull(identifier, "'identifier' must not be null");
			final Iterator<ConfigurationProperty> iterator = this.properties
					.iterator();
			while (iterator.hasNext()) {
				final ConfigurationProperty nextProperty = iterator.next();
				// Null elements are logged and skipped rather than ending the search.
				if (nextProperty == null) {
					LOGGER.warn("Configuration properties contain NULL value!");
					continue;
				}
				if (identifier.equals(nextProperty.getIdentifier())) {
					LOGGER
							.debug(
									"Removing driver configuration property '{}'",
									identifier);
					iterator.remove();
					return true;
				}
			}
			LOGGER
					.warn(
							"Ignoring request to remove non-existing driver configuration property with identifier '{}'",
							identifier);
			return false;
		}

		/**
		 * Stores the updater under the identifier. Map.put returns the previous entry, which is
		 * how a replaced registration is detected and logged.
		 */
		private static <V> void storeUpdater(
				@Nonnull final ConfigurationPropertyUpdater<V> updater,
				@Nonnull final String identifier,
				@Nonnull final Map<String, ConfigurationPropertyUpdater<V>> updaters) {
			if (updaters.put(identifier, updater) != null) {
				LOGGER
						.warn(
								"Overwritten callback for configuration property '{}'",
								identifier);
			}
		}

		/**
		 * The first property in the collection with an equal identifier decides the result. If
		 * none exists, the factory builds one and appends it to the shared collection.
		 */
		@Nonnull
		private synchronized <C extends ConfigurationProperty> C obtainConfigurationProperty(
				@Nonnull final String identifier,
				@Nonnull final Class<C> propertyClass,
				@Nonnull final PropertyFactory<C> factory)
		throws DriverConfigurationPropertyAlreadyExistsException {
			for (final ConfigurationProperty configurationProperty : this.properties) {
				if (!identifier.equals(configurationProperty.getIdentifier())) {
					continue;
				}
				// isInstance also accepts subtypes, so a request for a supertype class matches an
				// existing property of a subtype under that identifier.
				if (!propertyClass.isInstance(configurationProperty)) {
					throw new DriverConfigurationPropertyAlreadyExistsException(
							String
									.format(
											"Property of type '%s' already exists with identifier '%s'",
											configurationProperty, identifier));
				}
				return propertyClass.cast(configurationProperty);
			}
			final C createdProperty = factory.create(identifier);
			this.properties.add(createdProperty);
			return createdProperty;
		}

		/**
		 * These overloads give the outer class a locked way into the updater maps. Primitive
		 * values are autoboxed for the generic setNewValue helper.
		 */
		private synchronized void setValue(
				@Nonnull final String identifier,
				final boolean newValue)
		throws UnknownDriverConfigurationPropertyException,
		IllegalDriverConfigurationPropertyValueException {
			setNewValue(this.booleanUpdaters, identifier, newValue);
		}

		private synchronized void setValue(
				@Nonnull final String identifier,
				final int newValue)
		throws UnknownDriverConfigurationPropertyException,
		IllegalDriverConfigurationPropertyValueException {
			setNewValue(this.integerUpdaters, identifier, newValue);
		}

		private synchronized void setValue(
				@Nonnull final String identifier,
				@Nonnull final String newValue)
		throws UnknownDriverConfigurationPropertyException,
		IllegalDriverConfigurationPropertyValueException {
			setNewValue(this.stringUpdaters, identifier, newValue);
		}

	}

	/**
	 * Pairs an integer model property with its callback and enforces the property's stored bounds
	 * on every change.
	 */
	private static final class IntegerPropertyUpdater implements
			ConfigurationPropertyUpdater<Integer> {

		@Nonnull
		private final IntegerConfigurationProperty property;

		@Nonnull
		private final IntegerConfigurationPropertyCallback callback;

		private IntegerPropertyUpdater(
				@Nonnull final IntegerConfigurationProperty configurationProperty,
				@Nonnull final IntegerConfigurationPropertyCallback propertyCallback) {
			this.callback = Validate.notNull(propertyCallback,
					"'propertyCallback' must not be null");
			this.property = Validate.notNull(configurationProperty,
					"'configurationProperty' must not be null");
		}

		@Override
		public void setNewValue(@Nonnull final Integer newValue)
		throws IllegalDriverConfigurationPropertyValueException {
			final String propertyIdentifier = this.property.getIdentifier();
			if (propertyIdentifier == null) {
				throw new IllegalStateException(String.format(
						"property '%s' has null identifier", this.property));
			}
			// Bounds are read from the model on each call and are inclusive. With min 1 and max
			// 10, the value 0 is rejected and 10 is accepted.
			final Integer minimum = this.property.getMinimum();
			if (minimum != null && newValue.intValue() < minimum.intValue()) {
				throw new IllegalDriverConfigurationPropertyValueException(
						String.format("Value '%s' < minimal value '%s'",
								newValue, minimum));
			}
			final Integer maximum = this.property.getMaximum();
			if (maximum != null && newValue.intValue() > maximum.intValue()) {
				throw new IllegalDriverConfigurationPropertyValueException(
						String.format("Value '%s' > maximal value '%s'",
								newValue, maximum));
			}
			// Only a value that passed both bounds reaches the callback. The model is updated
			// after the callback returns normally.
			this.callback.setIntegerValue(propertyIdentifier, newValue);
			this.property.setValue(newValue);
		}

	}

	/**
	 * Pairs a string, password or enumeration property with its callback. It validates against the
	 * property's regex, if any, before notifying.
	 */
	private static final class StringPropertyUpdater implements
			ConfigurationPropertyUpdater<String> {

		@Nonnull
		private final StringConfigurationProperty property;

		@Nonnull
		private final StringConfigurationPropertyCallback callback;

		private StringPropertyUpdater(
				@Nonnull final StringConfigurationProperty configurationProperty,
				@Nonnull final StringConfigurationPropertyCallback propertyCallback) {
			this.callback = Validate.notNull(propertyCallback,
					"'propertyCallback' must not be null");
			this.property = Validate.notNull(configurationProperty,
					"'configurationProperty' must not be null");
		}

		@Override
		public void setNewValue(@Nonnull final String newValue)
		throws IllegalDriverConfigurationPropertyValueException {
			final String propertyIdentifier = this.property.getIdentifier();
			if (propertyIdentifier == null) {
				throw new IllegalStateException(String.format(
						"property '%s' has null identifier", this.property));
			}
			// The regex comes from the model each time, so a regex stored on a restored property
			// applies even if the property was registered through the overload without a regex.
			final String regex = this.property.getRegex();

			// A null or empty regex skips validation entirely.
			if (regex != null && regex.length() > 0) {
				try {
					// The exception thrown for a mismatch is not a PatternSyntaxException, so it
					// passes the catch below unchanged.
					if (!newValue.matches(regex)) {
						throw new IllegalDriverConfigurationPropertyValueException(
								String
										.format(
												"Value '%s' does not match validation regular expression '%s'",
												newValue, regex));
					}
				} catch (final PatternSyntaxException e) {
					// A stored regex that cannot compile is reported as an illegal value, with the
					// syntax error attached as the cause, so callers see a single exception type.
					final String message = String
							.format(
									"Failed to validate new value: Syntax of regular expression '%s' of configuration property '%s' is wrong.",
									regex, propertyIdentifier);
					throw new IllegalDriverConfigurationPropertyValueException(
							message, e);
				}
			}

			this.callback.setStringValue(propertyIdentifier, newValue);
			this.property.setValue(newValue);
		}

	}

	/**
	 * Common contract for the three typed updaters. A call validates the value, notifies the
	 * driver and stores it in the model.
	 */
	private static interface ConfigurationPropertyUpdater<V> {

		void setNewValue(@Nonnull V newValue)
		throws IllegalDriverConfigurationPropertyValueException;

	}

	/**
	 * Shared lookup for all three value types. The map passed in decides the type, so a string set
	 * on an identifier that was registered only as boolean is reported as unknown.
	 */
	private static <V> void setNewValue(
			@Nonnull final Map<String, ConfigurationPropertyUpdater<V>> updaters,
			@Nonnull final String identifier,
			@Nonnull final V newValue)
	throws UnknownDriverConfigurationPropertyException,
	IllegalDriverConfigurationPropertyValueException {
		Validate.notNull(identifier, "'identifier' must not be null");
		Validate.notNull(newValue, "'newValue' must not be null");

		final ConfigurationPropertyUpdater<V> updater = updaters
				.get(identifier);
		// Covers identifiers that were never registered through this API, or that were registered
		// in the map of a different type.
		if (updater == null) {
			throw new UnknownDriverConfigurationPropertyException(identifier);
		}

		updater.setNewValue(newValue);
	}

	/**
	 * The collection is checked here and again in the API constructor. Both objects refer to the
	 * same collection.
	 */
	DefaultDriverConfigurationRequestProcessor(
			@Nonnull final Collection<ConfigurationProperty> configurationProperties) {
		Validate.notNull(configurationProperties,
				"'configurationProperties' must not be null");
		this.driverConfigurationAPI = new DefaultDriverConfigurationAPI(
				configurationProperties);
	}

	/**
	 * Always returns the same instance, so registrations made through it feed the set methods
	 * below.
	 */
	@Override
	@Nonnull
	public DriverConfigurationAPI getDriverConfigurationAPI() {
		return this.driverConfigurationAPI;
	}

	/**
	 * Boolean requests go to the boolean updater map. Unknown identifiers and rejected values
	 * arrive as subtypes of DriverConfigurationPropertyException.
	 */
	@Override
	public void setBooleanConfigurationPropertyValue(
			@Nonnull final String identifier,
			final boolean newValue)
	throws DriverConfigurationPropertyException {
		Validate.notNull(identifier, "'identifier' must not be null");
		this.driverConfigurationAPI.setValue(identifier, newValue);
	}

	/**
	 * Integer requests go through IntegerPropertyUpdater, which applies the property's inclusive
	 * bounds.
	 */
	@Override
	public void setIntegerConfigurationPropertyValue(
			@Nonnull final String identifier,
			final int newValue)
	throws DriverConfigurationPropertyException {
		Validate.notNull(identifier, "'identifier' must not be null");
		this.driverConfigurationAPI.setValue(identifier, newValue);
	}

	/**
	 * String requests serve string, password and enumeration properties alike, through the shared
	 * string updater map.
	 */
	@Override
	public void setStringConfigurationPropertyValue(
			@Nonnull final String identifier,
			@Nonnull final String newValue)
	throws DriverConfigurationPropertyException {
		Validate.notNull(identifier, "'identifier' must not be null");
		Validate.notNull(newValue, "'newValue' must not be null");
		this.driverConfigurationAPI.setValue(identifier, newValue);
	}

}
