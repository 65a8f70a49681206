/*
 * Keeps a driver's configuration properties in a shared collection and routes requested value
 * changes to the driver's callbacks. The nested API lets a driver register boolean, integer,
 * string, password and enumeration properties. Each add method either reuses a property with the
 * same identifier or builds one through a small factory, then stores an updater under that
 * identifier in one of three maps. The processor's set methods look up that updater, which checks
 * bounds or a regular expression, calls the driver callback and only then writes the value into
 * the property. Add, remove and set calls lock on the API object, and they change the given
 * collection in place.
 */
package de.syrazo.drivers.drivermodel.driverapi;

import de.syrazo.drivers.api.configuration.BooleanConfigurationPropertyCallback;
import de.syrazo.drivers.api.configuration.DriverConfigurationAPI;
import de.syrazo.drivers.api.configuration.DriverConfigurationPropertyAlreadyExistsException;
import de.syrazo.drivers.api.configuration.DriverConfigurationPropertyException;
import de.syrazo.drivers.api.configuration.DriverConfigurationVisitor;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.regex.PatternSyntaxException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point for configuration changes: it owns one API object built over the caller's property
 * collection and forwards each typed set request to it.
 */
public final class DefaultDriverConfigurationRequestProcessor implements DriverConfigurationRequestProcessor {

	/**
	 * Shared by both sides: drivers register properties through it, and the set methods below
	 * resolve updaters from its maps.
	 */
	@Nonnull
	private final DefaultDriverConfigurationAPI driverConfigurationAPI;

	/**
	 * Binds one boolean property to the driver callback that must accept a change before the model
	 * value is written.
	 */
	private static final class BooleanPropertyUpdater
			implements ConfigurationPropertyUpdater<Boolean> {

		@Nonnull
		private final BooleanConfigurationProperty property;

		@Nonnull
		private final BooleanConfigurationPropertyCallback callback;

		private BooleanPropertyUpdater(
				@Nonnull final BooleanConfigurationProperty configurationProperty,
				@Nonnull final BooleanConfigurationPropertyCallback propertyCallback) {
			// Validate.notNull returns its argument, so a null callback fails here when the
			// property is registered, not later when a value is set.
			this.callback = Validate.notNull(propertyCallback, "'propertyCallback' must not be null");
			this.property = Validate.notNull(configurationProperty,
					"'configurationProperty' must not be null");
		}

		@Override
		public void setNewValue(@Nonnull final Boolean newValue)
				throws IllegalDriverConfigurationPropertyValueException {
			// The identifier is read from the property on each call rather than cached, so the
			// callback always receives the property's current identifier.
			final String propertyIdentifier = this.property.getIdentifier();
			if (null == propertyIdentifier) {
				throw new IllegalStateException(
						String.format("property '%s' has null identifier", this.property));
			}
			// The callback runs before the model is updated: if it throws, the property keeps its
			// old value.
			this.callback.setBooleanValue(propertyIdentifier, newValue);
			this.property.setValue(newValue);
		}

	}

	/**
	 * Driver-facing implementation: registers typed properties, reads their values and removes
	 * them, keeping the property collection and the three updater maps in step.
	 */
	private static final class DefaultDriverConfigurationAPI implements DriverConfigurationAPI {

		/**
		 * Builds a fresh boolean property carrying the default value; used only when no property
		 * with the identifier exists yet.
		 */
		private static final class BooleanPropertyFactory
				implements PropertyFactory<BooleanConfigurationProperty> {

			private final boolean initialValue;

			private BooleanPropertyFactory(final boolean defaultValue) {
				this.initialValue = defaultValue;
			}

			@Nonnull
			@Override
			public BooleanConfigurationProperty create(@Nonnull final String identifier) {
				// New model objects come from the driver model factory singleton, never from a
				// constructor.
				final de.syrazo.drivers.drivermodel.BooleanConfigurationProperty property = DriverModelFactory.eINSTANCE.createBooleanConfigurationProperty();
				property.setIdentifier(identifier);
				property.setValue(this.initialValue);
				return property;
			}

		}

		/**
		 * Decorator that lets the plain integer factory build the property, then adds whichever
		 * bounds are non-null; a null bound leaves that side unset.
		 */
		private static final class BoundIntegerPropertyFactory
				implements PropertyFactory<IntegerConfigurationProperty> {

			@Nonnull
			private final PropertyFactory<IntegerConfigurationProperty> delegate;

			@Nullable
			private final Integer minimum;

			@Nullable
			private final Integer maximum;

			private BoundIntegerPropertyFactory(
					@Nonnull final PropertyFactory<IntegerConfigurationProperty> delegateFactory,
					@Nullable final Integer minValue, @Nullable final Integer maxValue) {
				this.delegate = delegateFactory;
				this.minimum = minValue;
				this.maximum = maxValue;
			}

			@Nonnull
			@Override
			public IntegerConfigurationProperty create(@Nonnull final String identifier) {
				final IntegerConfigurationProperty property = this.delegate.create(identifier);
				if (this.minimum != null) {
					property.setMinimum(this.minimum.intValue());
				}
				if (this.maximum != null) {
					property.setMaximum(this.maximum.intValue());
				}
				return property;
			}

		}

		/**
		 * Builds an enumeration property whose allowed values are the given array, with the
		 * default as its starting value.
		 */
		private static final class EnumerationPropertyFactory
				implements PropertyFactory<EnumerationConfigurationProperty> {

			@Nonnull
			private final Iterable<String> enumerationValues;

			@Nonnull
			private final String initialValue;

			private EnumerationPropertyFactory(@Nonnull final String[] values,
					@Nonnull final String defaultValue) {
				// Arrays.asList wraps the array without copying it, so the values used are
				// whatever the array holds when create runs.
				this.enumerationValues = Arrays.asList(values);
				this.initialValue = defaultValue;
			}

			@Override
			@Nonnull
			public EnumerationConfigurationProperty create(@Nonnull final String identifier) {
				final EnumerationConfigurationProperty newProperty = DriverModelFactory.eINSTANCE.createEnumerationConfigurationProperty();
				newProperty.setIdentifier(identifier);
				newProperty.setValue(this.initialValue);
				// A null entry is detected only here, at creation time; the half-built property is
				// then discarded before it reaches the collection.
				for (final String enumerationValue : this.enumerationValues) {
					if (null == enumerationValue) {
						throw new IllegalArgumentException("'enumerationValues' must not hold null values");
					}
					newProperty.getEnumerationValues().add(enumerationValue);
				}

				return newProperty;
			}

		}

		/**
		 * Builds a fresh integer property holding the default value, with no bounds; the bounded
		 * factory wraps it.
		 */
		private static final class IntegerPropertyFactory
				implements PropertyFactory<IntegerConfigurationProperty> {

			private final int initialValue;

			private IntegerPropertyFactory(final int defaultValue) {
				this.initialValue = defaultValue;
			}

			@Nonnull
			@Override
			public IntegerConfigurationProperty create(@Nonnull final String identifier) {
				final de.syrazo.drivers.drivermodel.IntegerConfigurationProperty property = DriverModelFactory.eINSTANCE.createIntegerConfigurationProperty();
				property.setIdentifier(identifier);
				property.setValue(this.initialValue);
				return property;
			}

		}

		/**
		 * Builds a password property with the default value; password properties are also string
		 * properties, so they share the string updater map.
		 */
		private static final class PasswordPropertyFactory
				implements PropertyFactory<PasswordConfigurationProperty> {

			@Nonnull
			private final String initialValue;

			private PasswordPropertyFactory(@Nonnull final String defaultValue) {
				this.initialValue = defaultValue;
			}

			@Nonnull
			@Override
			public PasswordConfigurationProperty create(@Nonnull final String identifier) {
				final de.syrazo.drivers.drivermodel.PasswordConfigurationProperty property = DriverModelFactory.eINSTANCE.createPasswordConfigurationProperty();
				property.setIdentifier(identifier);
				property.setValue(this.initialValue);
				return property;
			}

		}

		/**
		 * Decorator that lets the plain string factory build the property, then attaches the
		 * validation regex checked later by the string updater.
		 */
		private static final class RegexStringPropertyFactory
				implements PropertyFactory<StringConfigurationProperty> {

			@Nonnull
			private final PropertyFactory<StringConfigurationProperty> delegate;

			@Nonnull
			private final String valueRegex;

			private RegexStringPropertyFactory(
					@Nonnull final PropertyFactory<StringConfigurationProperty> factory,
					@Nonnull final String regex) {
				this.delegate = factory;
				this.valueRegex = regex;
			}

			@Override
			@Nonnull
			public StringConfigurationProperty create(@Nonnull final String identifier) {
				final StringConfigurationProperty property = this.delegate.create(identifier);
				property.setRegex(this.valueRegex);
				return property;
			}

		}

		/**
		 * Builds a plain string property with the default value and no regex.
		 */
		private static final class StringPropertyFactory
				implements PropertyFactory<StringConfigurationProperty> {

			@Nonnull
			private final String initialValue;

			private StringPropertyFactory(@Nonnull final String defaultValue) {
				this.initialValue = defaultValue;
			}

			@Nonnull
			@Override
			public StringConfigurationProperty create(@Nonnull final String identifier) {
				final de.syrazo.drivers.drivermodel.StringConfigurationProperty property = DriverModelFactory.eINSTANCE.createStringConfigurationProperty();
				property.setIdentifier(identifier);
				property.setValue(this.initialValue);
				return property;
			}

		}

		@Nonnull
		private static final Logger LOGGER = LoggerFactory
				.getLogger(DefaultDriverConfigurationAPI.class);

		/**
		 * The caller's collection, used by reference; properties are added and removed in it
		 * directly.
		 */
		@Nonnull
		private final Collection<ConfigurationProperty> properties;

		/**
		 * Each map is keyed by property identifier, and set requests only look in the map that
		 * matches their value type.
		 */
		@Nonnull
		private final Map<String, ConfigurationPropertyUpdater<Boolean>> booleanUpdaters = new HashMap<>();

		@Nonnull
		private final Map<String, ConfigurationPropertyUpdater<String>> stringUpdaters = new HashMap<>();

		@Nonnull
		private final Map<String, ConfigurationPropertyUpdater<Integer>> integerUpdaters = new HashMap<>();

		private DefaultDriverConfigurationAPI(
				@Nonnull final Collection<ConfigurationProperty> configurationProperties) {
			this.properties = Validate.notNull(configurationProperties,
					"'configurationProperties' must not be null");
		}

		/**
		 * Null-safe comparison of two bounds, e.g. (null, null) is true, (5, null) is false and
		 * (5, 5) is true.
		 */
		private static boolean isEqual(@Nullable final Integer left, @Nullable final Integer right) {
			return null == left ? null == right : Integer.valueOf(left).equals(right);
		}

		/**
		 * Registering the same identifier again replaces the earlier updater, so later set
		 * requests reach only the newest callback; the replacement is logged as a warning.
		 */
		private static <V> void storeUpdater(@Nonnull final ConfigurationPropertyUpdater<V> updater,
				@Nonnull final String identifier,
				@Nonnull final Map<String, ConfigurationPropertyUpdater<V>> updaters) {
			if (updaters.put(identifier, updater) != null) {
				LOGGER.warn("Overwritten callback for configuration property '{}'", identifier);
			}
		}

		/**
		 * The collection is copied under the lock and visited outside it, so a visitor never holds
		 * the monitor and changes made during the visit do not affect this iteration.
		 */
		@Override
		public void accept(@Nonnull final DriverConfigurationVisitor visitor) {
			Objects.requireNonNull(visitor, "'visitor' must not be null");
			final ArrayList<ConfigurationProperty> propertiesCopy;
			synchronized (this) {
				propertiesCopy = new ArrayList<>(this.properties);
			}
			propertiesCopy.forEach(property -> property.accept(visitor));
		}

		/**
		 * Returns the stored value of an existing boolean property with this identifier, or the
		 * default when one is created; an identifier already used by another type throws.
		 */
		@Override
		public synchronized boolean addBooleanProperty(@Nonnull final String identifier,
				@Nonnull final BooleanConfigurationPropertyCallback callback,
				final boolean defaultValue) throws DriverConfigurationPropertyAlreadyExistsException {
			Validate.notNull(identifier, "'identifier' must not be null");
			Validate.notNull(callback, "'callback' must not be null");

			final BooleanConfigurationProperty property = this.obtainConfigurationProperty(
					identifier, BooleanConfigurationProperty.class,
					new BooleanPropertyFactory(defaultValue));

			storeUpdater(new BooleanPropertyUpdater(property, callback), identifier,
					this.booleanUpdaters);

			return property.isValue();
		}

		/**
		 * Unlike the other add methods, this one always builds a new property, so the allowed
		 * values are refreshed on every registration while the previous current value is carried
		 * over.
		 */
		@Override
		@Nonnull
		public synchronized String addEnumerationProperty(@Nonnull final String identifier,
				@Nonnull final StringConfigurationPropertyCallback callback,
				@Nonnull final String defaultValue, @Nonnull final String... enumerationValues)
						throws DriverConfigurationPropertyAlreadyExistsException {
			Validate.notNull(identifier, "'identifier' must not be null");
			Validate.notNull(callback, "'callback' must not be null");
			Validate.notNull(defaultValue, "'defaultValue' must not be null");
			Validate.notEmpty(enumerationValues, "'enumerationValues' must not be null or empty");

			// The new property is built before the collection is touched, so a null enumeration
			// entry throws without changing anything.
			final EnumerationConfigurationProperty configurationProperty = new EnumerationPropertyFactory(
					enumerationValues, defaultValue).create(identifier);

			// So, set the current value first and then override it with
			// persisted values.
			final EnumerationConfigurationProperty existingProperty = this.optProperty(identifier,
					EnumerationConfigurationProperty.class);
			// The old property is swapped out for the new one, which is appended at the end of the
			// collection rather than kept in its old position.
			if (null != existingProperty) {
				configurationProperty.setValue(existingProperty.getValue());
				this.properties.remove(existingProperty);
			}
			this.properties.add(configurationProperty);

			storeUpdater(new StringPropertyUpdater(configurationProperty, callback), identifier,
					this.stringUpdaters);

			// If there was no "current" value or for some reason this value is
			// null
			// take default value
			final String currentValue = configurationProperty.getValue();
			// The value can only be null here if the replaced property held null, because the
			// factory has already set the non-null default.
			if (null == currentValue) {
				LOGGER.warn("Configuration property '{}' is NULL. Overwriting with default value '{}'",
						identifier, defaultValue);
				configurationProperty.setValue(defaultValue);
				return defaultValue;
			} else {
				return currentValue;
			}
		}

		/**
		 * An existing integer property is reused as it is, whatever bounds it carries.
		 */
		@Override
		public synchronized int addIntegerProperty(@Nonnull final String identifier,
				@Nonnull final IntegerConfigurationPropertyCallback callback,
				final int defaultValue) throws DriverConfigurationPropertyAlreadyExistsException {
			Validate.notNull(identifier, "identifier must not be null");
			Validate.notNull(callback, "callback must not be null");

			final IntegerConfigurationProperty property = this.obtainConfigurationProperty(
					identifier, IntegerConfigurationProperty.class,
					new IntegerPropertyFactory(defaultValue));

			storeUpdater(new IntegerPropertyUpdater(property, callback), identifier,
					this.integerUpdaters);

			return property.getValue();
		}

		/**
		 * @param identifier
		 *            the identifier of the {@link DriverConfigurationProperty}
		 * @param callback
		 *            the callback to request changes in the configuration value
		 * @param defaultValue
		 *            the default value of the property
		 * @param minimum
		 *            the minimum allowed value for this {@link Integer} value
		 * @param maximum
		 *            the maximum allowed value for this {@link Integer} value
		 * @throws DriverConfigurationPropertyAlreadyExistsException
		 *             if a property with the same property identifier exists,
		 *             however is not an {@link Integer} property including the
		 *             same upper and lower bound
		 *
		 */
		@Override
		public synchronized int addIntegerProperty(@Nonnull final String identifier,
				@Nonnull final IntegerConfigurationPropertyCallback callback,
				final int defaultValue, @Nullable final Integer minimum,
				@Nullable final Integer maximum)
						throws DriverConfigurationPropertyAlreadyExistsException {
			// Registers an integer property with optional inclusive bounds, swapping reversed
			// bounds and rejecting a default that lies outside them.
			Validate.notNull(identifier, "'identifier' must not be null");
			Validate.notNull(callback, "'callback' must not be null");

			// If no minimum or maximum is given, return 'normal' Integer
			if (null == minimum && null == maximum) {
				// With neither bound this is the unbounded overload, including its reuse of an
				// existing property regardless of that property's bounds.
				return this.addIntegerProperty(identifier, callback, defaultValue);
			}

			// If minimum > maximum swap values
			final Integer min;
			final Integer max;
			// Reversed bounds are swapped rather than rejected, e.g. minimum 10 and maximum 1
			// become the range 1 to 10.
			if (minimum != null && maximum != null && minimum.intValue() > maximum.intValue()) {
				min = maximum;
				max = minimum;
			} else {
				min = minimum;
				max = maximum;
			}

			// Check for default value being in range, if there is such a range
			if (null != min && min.intValue() > defaultValue) {
				throw new IllegalArgumentException(
						String.format(
								"Default value out of range: Default value '%s' < minimal value '%s')",
								Integer.valueOf(defaultValue), min));
			}
			if (null != max && max.intValue() < defaultValue) {
				throw new IllegalArgumentException(
						String.format(
								"Default value out of range: Default value '%s' > maximal value '%s')",
								Integer.valueOf(defaultValue), max));
			}

			final IntegerPropertyFactory delegate = new IntegerPropertyFactory(defaultValue);

			final PropertyFactory<IntegerConfigurationProperty> factory = new BoundIntegerPropertyFactory(
					delegate, min, max);
			// The bounded factory is used only when no integer property has this identifier;
			// otherwise the existing property comes back with its own bounds.
			final IntegerConfigurationProperty configurationProperty = this
					.obtainConfigurationProperty(identifier, IntegerConfigurationProperty.class,
							factory);

			// If bounds do not match, abort
			if (!isEqual(min, configurationProperty.getMinimum())
					|| !isEqual(max, configurationProperty.getMaximum())) {
				// A newly created property always passes, since the factory wrote exactly these
				// bounds; only a reused one can differ, e.g. stored 1 to 10 against requested 1 to
				// 20, and then no updater is stored.
				throw new DriverConfigurationPropertyAlreadyExistsException(
						"Existing IntegerProperty has different bounds!");
			}

			storeUpdater(new IntegerPropertyUpdater(configurationProperty, callback), identifier,
					this.integerUpdaters);

			return configurationProperty.getValue();
		}

		@Override
		@Nonnull
		public synchronized String addPasswordProperty(@Nonnull final String identifier,
				@Nonnull final StringConfigurationPropertyCallback callback,
				@Nonnull final String defaultValue)
						throws DriverConfigurationPropertyAlreadyExistsException {
			Validate.notNull(identifier, "identifier must not be null");
			Validate.notNull(callback, "callback must not be null");
			Validate.notNull(defaultValue, "defaultValue must not be null");

			// The lookup is by password type, so a plain string property with the same identifier
			// throws instead of being reused.
			final StringConfigurationProperty property = this.obtainConfigurationProperty(
					identifier, PasswordConfigurationProperty.class,
					new PasswordPropertyFactory(defaultValue));

			storeUpdater(new StringPropertyUpdater(property, callback), identifier,
					this.stringUpdaters);

			return property.getValue();
		}

		@Override
		@Nonnull
		public synchronized String addStringProperty(@Nonnull final String identifier,
				@Nonnull final StringConfigurationPropertyCallback callback,
				@Nonnull final String defaultValue)
						throws DriverConfigurationPropertyAlreadyExistsException {
			Validate.notNull(identifier, "identifier must not be null");
			Validate.notNull(callback, "callback must not be null");
			Validate.notNull(defaultValue, "defaultValue must not be null");

			// Lookup by string type also matches password and enumeration properties, since both
			// are string properties, so one of them with this identifier is reused rather than
			// rejected.
			final StringConfigurationProperty property = this.obtainConfigurationProperty(
					identifier, StringConfigurationProperty.class,
					new StringPropertyFactory(defaultValue));

			storeUpdater(new StringPropertyUpdater(property, callback), identifier,
					this.stringUpdaters);

			return property.getValue();
		}

		@Override
		@Nonnull
		public synchronized String addStringProperty(@Nonnull final String identifier,
				@Nonnull final StringConfigurationPropertyCallback callback,
				@Nonnull final String defaultValue, @Nullable final String regex)
						throws DriverConfigurationPropertyAlreadyExistsException {
			Validate.notNull(identifier, "identifier must not be null");
			Validate.notNull(callback, "callback must not be null");
			Validate.notNull(defaultValue, "defaultValue must not be null");

			// If there is no regex or its empty, return a simple String
			// property
			if (regex == null || regex.isEmpty()) {
				return this.addStringProperty(identifier, callback, defaultValue);
			}

			// Check value for being matching the given regex
			if (!defaultValue.matches(regex)) {

				// String.matches needs the whole default to match, e.g. regex [0-9]+ rejects
				// default 12a; an invalid pattern throws PatternSyntaxException here, before any
				// property exists.
				throw new IllegalArgumentException(
						String.format("Default value '%s' does not match regex '%s'", defaultValue,
								regex));
			}

			final PropertyFactory<StringConfigurationProperty> factory = new RegexStringPropertyFactory(
					new StringPropertyFactory(defaultValue), regex);

			// An existing string property is returned with the regex it already has; the regex
			// passed here only reaches properties created now.
			final StringConfigurationProperty property = this.obtainConfigurationProperty(
					identifier, StringConfigurationProperty.class, factory);

			storeUpdater(new StringPropertyUpdater(property, callback), identifier,
					this.stringUpdaters);

			return property.getValue();
		}

		@Override
		@Nonnull
		public Optional<Boolean> optBooleanValue(@Nonnull final String identifier) {
			Validate.notNull(identifier, "'identifier' must not be null");
			// Empty when no property has the identifier and also when it belongs to a property of
			// another type.
			final Optional<BooleanConfigurationProperty> property = this.getProperty(identifier,
					BooleanConfigurationProperty.class);
			if (!property.isPresent()) {
				return Optional.empty();
			}
			return Optional.of(property.get().isValue());
		}

		@Override
		@Nonnull
		public OptionalInt optIntegerValue(@Nonnull final String identifier) {
			Validate.notNull(identifier, "'identifier' must not be null");
			final Optional<IntegerConfigurationProperty> property = this.getProperty(identifier,
					IntegerConfigurationProperty.class);
			if (!property.isPresent()) {
				return OptionalInt.empty();
			}
			// Gives the stored value only; bounds are not reported.
			return OptionalInt.of(property.get().getValue());
		}

		@Override
		@Nonnull
		public Optional<String> optStringValue(@Nonnull final String identifier) {
			Validate.notNull(identifier, "'identifier' must not be null");
			final Optional<StringConfigurationProperty> property = this.getProperty(identifier,
					StringConfigurationProperty.class);
			if (!property.isPresent()) {
				return Optional.empty();
			}
			// ofNullable, because a string value may be null; string, password and enumeration
			// properties all match here.
			return Optional.ofNullable(property.get().getValue());
		}

		@Override
		public synchronized boolean removeProperty(@Nonnull final String identifier) {
			// Removes the updater and the property for an identifier, reporting whether a property
			// was found.
			Validate.notNull(identifier, "'identifier' must not be null");
			// Remove updater associated with the property
			this.removeUpdater(identifier);

			// Find the property
			final Iterator<ConfigurationProperty> iterator = this.properties.iterator();
			// Only the first property with a matching identifier is removed; the updater is
			// removed beforehand, even when no property matches.
			while (iterator.hasNext()) {
				final ConfigurationProperty nextProperty = iterator.next();
				// Null entries are skipped with a warning instead of failing the removal.
				if (null == nextProperty) {
					LOGGER.warn("Configuration properties contain NULL value!");
					continue;
				}
				// If found, remove it and return
				if (identifier.equals(nextProperty.getIdentifier())) {
					iterator.remove();
					LOGGER.debug("Removed driver configuration property '{}'", identifier);
					return true;
				}
			}
			LOGGER.warn(
					"Ignoring request to remove non-existing driver configuration property with identifier '{}'",
					identifier);
			return false;
		}

		/**
		 * The first property with the identifier decides the result; a type mismatch gives empty
		 * here, whereas optProperty throws.
		 */
		private <C extends ConfigurationProperty> Optional<C> getProperty(
				@Nonnull final String identifier, @Nonnull final Class<C> type) {
			for (final ConfigurationProperty configurationProperty : this.properties) {
				if (!identifier.equals(configurationProperty.getIdentifier())) {
					continue;
				}
				if (!type.isInstance(configurationProperty)) {
					return Optional.empty();
				}
				return Optional.of(type.cast(configurationProperty));
			}

			return Optional.empty();
		}

		/**
		 * Find-or-create step shared by most add methods; the factory runs only when the
		 * identifier is absent, and the new property is appended to the collection.
		 */
		@Nonnull
		private synchronized <C extends ConfigurationProperty> C obtainConfigurationProperty(
				@Nonnull final String identifier, @Nonnull final Class<C> propertyClass,
				@Nonnull final PropertyFactory<C> factory)
						throws DriverConfigurationPropertyAlreadyExistsException {
			final C existingProperty = this.optProperty(identifier, propertyClass);

			if (existingProperty != null) {
				return existingProperty;
			}

			// Create new property through the given factory
			final C createdProperty = factory.create(identifier);
			this.properties.add(createdProperty);
			LOGGER.debug("Added driver configuration property '{}'", identifier);

			return createdProperty;
		}

		/**
		 * Returns null when the identifier is absent, the matching property when its type fits
		 * (subtypes included), and throws when the identifier belongs to another type.
		 */
		@SuppressWarnings("unchecked")
		@Nullable
		private synchronized <C extends ConfigurationProperty> C optProperty(
				@Nonnull final String identifier, @Nonnull final Class<C> propertyClass)
						throws DriverConfigurationPropertyAlreadyExistsException {
			for (final ConfigurationProperty configurationProperty : this.properties) {
				if (!identifier.equals(configurationProperty.getIdentifier())) {
					continue;
				}
				if (!propertyClass.isInstance(configurationProperty)) {
					throw new DriverConfigurationPropertyAlreadyExistsException(
							String.format(
									"Property of type '%s' already exists with identifier '%s'",
									configurationProperty, identifier));
				}
				return propertyClass.cast(configurationProperty);
			}

			return null;
		}

		/**
		 * Clears the identifier from the first map that holds it, checking string, then boolean,
		 * then integer updaters.
		 */
		private void removeUpdater(@Nonnull final String identifier) {
			if (this.stringUpdaters.remove(identifier) != null) {
				return;
			}
			if (this.booleanUpdaters.remove(identifier) != null) {
				return;
			}
			if (this.integerUpdaters.remove(identifier) != null) {
				return;
			}
		}

		/**
		 * Each overload looks only in its own type's map, so setting a boolean on a string
		 * property throws UnknownDriverConfigurationPropertyException.
		 */
		private synchronized void setValue(@Nonnull final String identifier,
				final boolean newValue) throws UnknownDriverConfigurationPropertyException,
				IllegalDriverConfigurationPropertyValueException {
			setNewValue(this.booleanUpdaters, identifier, Boolean.valueOf(newValue));
		}

		private synchronized void setValue(@Nonnull final String identifier, final int newValue)
				throws UnknownDriverConfigurationPropertyException,
				IllegalDriverConfigurationPropertyValueException {
			setNewValue(this.integerUpdaters, identifier, Integer.valueOf(newValue));
		}

		private synchronized void setValue(@Nonnull final String identifier,
				@Nonnull final String newValue) throws UnknownDriverConfigurationPropertyException,
				IllegalDriverConfigurationPropertyValueException {
			setNewValue(this.stringUpdaters, identifier, newValue);
		}

		/**
		 * Builds a new property for a given identifier; factories are chained so that bounds or a
		 * regex can be added to a plain property.
		 */
		@FunctionalInterface
		private interface PropertyFactory<C extends ConfigurationProperty> {

			@Nonnull
			public C create(@Nonnull String identifier);

		}

	}

	/**
	 * Applies one validated value change to a single property; implementations call the driver
	 * callback before writing the model.
	 */
	@FunctionalInterface
	private interface ConfigurationPropertyUpdater<V> {

		public void setNewValue(@Nonnull final V newValue)
				throws IllegalDriverConfigurationPropertyValueException;

	}

	/**
	 * Binds an integer property to its callback, enforcing the property's stored bounds on each
	 * change.
	 */
	private static final class IntegerPropertyUpdater
			implements ConfigurationPropertyUpdater<Integer> {

		@Nonnull
		private final IntegerConfigurationProperty property;

		@Nonnull
		private final IntegerConfigurationPropertyCallback callback;

		private IntegerPropertyUpdater(
				@Nonnull final IntegerConfigurationProperty configurationProperty,
				@Nonnull final IntegerConfigurationPropertyCallback propertyCallback) {
			this.callback = Validate.notNull(propertyCallback, "'propertyCallback' must not be null");
			this.property = Validate.notNull(configurationProperty,
					"'configurationProperty' must not be null");
		}

		@Override
		public void setNewValue(@Nonnull final Integer newValue)
				throws IllegalDriverConfigurationPropertyValueException {
			final String propertyIdentifier = this.property.getIdentifier();
			if (null == propertyIdentifier) {
				throw new IllegalStateException(
						String.format("property '%s' has null identifier", this.property));
			}

			// Bounds are inclusive and read from the property at each call, e.g. with 1 to 10,
			// values 1 and 10 pass while 0 and 11 are rejected before the callback runs.
			final Integer minimum = this.property.getMinimum();
			if (minimum != null && newValue.intValue() < minimum.intValue()) {
				throw new IllegalDriverConfigurationPropertyValueException(
						String.format("Value '%s' < minimal value '%s'", newValue, minimum));
			}
			final Integer maximum = this.property.getMaximum();
			if (maximum != null && newValue.intValue() > maximum.intValue()) {
				throw new IllegalDriverConfigurationPropertyValueException(
						String.format("Value '%s' > maximal value '%s'", newValue, maximum));
			}

			// The callback runs first, so a rejection by the driver leaves the stored value
			// unchanged.
			this.callback.setIntegerValue(propertyIdentifier, newValue);
			this.property.setValue(newValue);
		}

	}

	/**
	 * Binds a string, password or enumeration property to its callback, checking the property's
	 * regex when it has one.
	 */
	private static final class StringPropertyUpdater
			implements ConfigurationPropertyUpdater<String> {

		@Nonnull
		private final StringConfigurationProperty property;

		@Nonnull
		private final StringConfigurationPropertyCallback callback;

		private StringPropertyUpdater(
				@Nonnull final StringConfigurationProperty configurationProperty,
				@Nonnull final StringConfigurationPropertyCallback propertyCallback) {
			this.callback = Validate.notNull(propertyCallback, "'propertyCallback' must not be null");
			this.property = Validate.notNull(configurationProperty,
					"'configurationProperty' must not be null");
		}

		@Override
		public void setNewValue(@Nonnull final String newValue)
				throws IllegalDriverConfigurationPropertyValueException {
			final String propertyIdentifier = this.property.getIdentifier();
			if (null == propertyIdentifier) {
				throw new IllegalStateException(
						String.format("property '%s' has null identifier", this.property));
			}

			// A null or empty regex skips validation; otherwise the whole new value has to match
			// it.
			final String regex = this.property.getRegex();
			if (regex != null && !regex.isEmpty()) {
				try {
					if (!newValue.matches(regex)) {
						throw new IllegalDriverConfigurationPropertyValueException(
								String.format(
										"Value '%s' does not match validation regular expression '%s'",
										newValue, regex));
					}
				} catch (final PatternSyntaxException e) {
					// A stored regex that does not compile surfaces as the checked value
					// exception, with the syntax error as its cause.
					final String message = String.format(
							"Failed to validate new value: "
									+ "Syntax of regular expression '%s' of configuration property '%s' is wrong.",
							regex, propertyIdentifier);
					throw new IllegalDriverConfigurationPropertyValueException(message, e);
				}
			}

			// Reached only after validation passes; the driver callback sees the value before the
			// model stores it.
			this.callback.setStringValue(propertyIdentifier, newValue);
			this.property.setValue(newValue);
		}

	}

	/**
	 * The collection is handed on by reference, so properties the API adds or removes show up in
	 * the caller's collection.
	 */
	public DefaultDriverConfigurationRequestProcessor(
			@Nonnull final Collection<ConfigurationProperty> configurationProperties) {
		Validate.notNull(configurationProperties, "'configurationProperties' must not be null");
		this.driverConfigurationAPI = new DefaultDriverConfigurationAPI(configurationProperties);
	}

	/**
	 * Common path of all set requests: check the arguments, find the updater registered for the
	 * identifier and let it validate and apply the value.
	 */
	private static <V> void setNewValue(
			@Nonnull final Map<String, ConfigurationPropertyUpdater<V>> updaters,
			@Nonnull final String identifier, @Nonnull final V newValue)
					throws UnknownDriverConfigurationPropertyException,
					IllegalDriverConfigurationPropertyValueException {
		Validate.notNull(identifier, "'identifier' must not be null");
		Validate.notNull(newValue, "'newValue' must not be null");

		final ConfigurationPropertyUpdater<V> updater = updaters.get(identifier);
		// An identifier never registered, registered under another value type, or already removed
		// has no updater here.
		if (null == updater) {
			throw new UnknownDriverConfigurationPropertyException(identifier);
		}

		updater.setNewValue(newValue);
	}

	@Override
	@Nonnull
	public DriverConfigurationAPI getDriverConfigurationAPI() {
		// Returns the shared API instance, so drivers and set requests act on the same properties
		// and updaters.
		return this.driverConfigurationAPI;
	}

	@Override
	public void setBooleanConfigurationPropertyValue(@Nonnull final String identifier,
			final boolean newValue) throws DriverConfigurationPropertyException {
		Validate.notNull(identifier, "'identifier' must not be null");
		// Java overload resolution picks the boolean setValue, which only searches boolean
		// updaters.
		this.driverConfigurationAPI.setValue(identifier, newValue);
	}

	@Override
	public void setIntegerConfigurationPropertyValue(@Nonnull final String identifier,
			final int newValue) throws DriverConfigurationPropertyException {
		Validate.notNull(identifier, "'identifier' must not be null");
		// Java overload resolution picks the int setValue, so the integer updater's bounds check
		// applies.
		this.driverConfigurationAPI.setValue(identifier, newValue);
	}

	@Override
	public void setStringConfigurationPropertyValue(@Nonnull final String identifier,
			@Nonnull final String newValue) throws DriverConfigurationPropertyException {
		Validate.notNull(identifier, "'identifier' must not be null");
		Validate.notNull(newValue, "'newValue' must not be null");
		// Java overload resolution picks the String setValue, which covers string, password and
		// enumeration properties registered through their add methods.
		this.driverConfigurationAPI.setValue(identifier, newValue);
	}

}
