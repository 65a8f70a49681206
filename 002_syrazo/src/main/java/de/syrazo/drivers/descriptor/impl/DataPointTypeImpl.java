package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.CommunicationDirection;
import de.syrazo.drivers.descriptor.ConfigurationEntryType;
import de.syrazo.drivers.descriptor.ConfigurationEntryValue;
import de.syrazo.drivers.descriptor.DataPointType;
import de.syrazo.drivers.descriptor.DataPointTypeNameMissingException;
import de.syrazo.drivers.descriptor.DriverNotSetException;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.MalformedDataPointTypeException;
import de.syrazo.drivers.descriptor.MalformedDriverDescriptorException;
import de.syrazo.drivers.descriptor.UnknownMandatoryConfigurationEntryTypeException;
import de.syrazo.drivers.descriptor.UnknownOptionalConfigurationEntryTypeException;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.framework.DataPointConfiguration;
import de.syrazo.drivers.framework.DataPointConfigurationVisitor;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.MissingConfigurationEntryException;
import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;

import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Data point type contained in a driver descriptor through container feature 4. Its mandatory and
 * optional entry names must match configuration entry types of that driver. createConfiguration
 * turns a plain key-value map into an immutable configuration.
 */
public class DataPointTypeImpl extends ConcurrentEObjectImpl implements DataPointType {

	/**
	 * Immutable data point configuration.
	 */
	private static final class ImmutableDataPointConfiguration implements DataPointConfiguration {

		@Nonnull
		private final String typeName;

		@Nonnull
		private final Map<String, ConfigurationEntryValue> values;

		private ImmutableDataPointConfiguration(@Nonnull String dataPointTypeName, @Nonnull Collection<ConfigurationEntryValue> configurationValues) {
			this.typeName = dataPointTypeName;
			// An empty input shares the immutable empty map instead of allocating one.
			if (configurationValues.isEmpty()) {
				this.values = Collections.emptyMap();
			} else {
				this.values = new HashMap<>();
				for (ConfigurationEntryValue configurationValue : configurationValues) {
					// Values are keyed by entry type name, so a later value with the same name
					// replaces an earlier one. The list order from createConfiguration decides
					// which one wins.
					this.values.put(configurationValue.getConfigurationEntryTypeName(), configurationValue);
				}
			}
		}

		@Override
		public void accept(@Nonnull DataPointConfigurationVisitor visitor) {
			Objects.requireNonNull(visitor, "'visitor' must not be null");
			// Visit order follows the hash map, not the declaration order of the entries.
			values.values().forEach(value -> value.accept(visitor));
		}

		@Override
		@Nonnull
		public String getDataPointType() {
			return typeName;
		}

		@Override
		@Nonnull
		public Optional<Boolean> optBoolean(@Nonnull String key) {
			Validate.notNull(key, "'key' must not be null");
			// An unknown key gives an empty Optional. For a known key, the value itself decides
			// what a request for another data type returns.
			ConfigurationEntryValue value = values.get(key);
			if (value == null)
				return Optional.empty();
			else
				return value.optBoolean();
		}

		@Override
		@Nonnull
		public Optional<Double> optDouble(@Nonnull String key) {
			Validate.notNull(key, "'key' must not be null");
			ConfigurationEntryValue value = values.get(key);
			if (value == null)
				return Optional.empty();
			else
				return value.optDouble();
		}

		@Override
		@Nonnull
		public Optional<Integer> optInt(@Nonnull String key) {
			Validate.notNull(key, "'key' must not be null");
			ConfigurationEntryValue value = values.get(key);
			if (value == null)
				return Optional.empty();
			else
				return value.optInt();
		}

		@Override
		@Nonnull
		public Optional<String> optString(@Nonnull String key) {
			Validate.notNull(key, "'key' must not be null");
			ConfigurationEntryValue value = values.get(key);
			if (value == null)
				return Optional.empty();
			else
				return value.optString();
		}

		@Override
		@Nonnull
		public Optional<URI> optURI(@Nonnull String key) {
			Validate.notNull(key, "'key' must not be null");
			ConfigurationEntryValue value = values.get(key);
			if (value == null)
				return Optional.empty();
			else
				return value.optURI();
		}

		@Override
		public String toString() {
			return String.format("%s[dataPointType='%s',entries='%s']", getClass().getSimpleName(), typeName, values);
		}

	}

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getDirection() <em>Direction</em>}'
	 * attribute.
	 * 
	 * @see #getDirection()
	 */
	protected static final CommunicationDirection DIRECTION_EDEFAULT = CommunicationDirection.READ_ONLY;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '
	 * {@link #getMandatoryConfiguration() <em>Mandatory Configuration</em>}'
	 * attribute list.
	 * 
	 * @see #getMandatoryConfiguration()
	 */
	@Nonnull
	private final AtomicList<String> mandatoryConfiguration = new EcoreEListReadWriteLockDecorator<>(new EDataTypeUniqueEList<String>(String.class, this,
			1));

	/**
	 * The cached value of the '
	 * {@link #getOptionalConfiguration() <em>Optional Configuration</em>}'
	 * attribute list.
	 * 
	 * @see #getOptionalConfiguration()
	 */
	@Nonnull
	private final AtomicList<String> optionalConfiguration = new EcoreEListReadWriteLockDecorator<>(new EDataTypeUniqueEList<String>(String.class, this,
			2));

	/**
	 * The cached value of the '{@link #getDirection() <em>Direction</em>}' attribute.
	 * 
	 * @see #getDirection()
	 */
	protected CommunicationDirection direction = DIRECTION_EDEFAULT;

	/**
	 * Finds the {@link ConfigurationEntryType} with the given name in an iterable.
	 * 
	 * @param configurationEntryTypes
	 *            A list of {@link ConfigurationEntryType} instances to search. Must not be <code>null</code>
	 * @param configurationEntryName
	 *            The name of the {@link ConfigurationEntryType}. Must not be <code>null</code>.
	 * @return The configuration entry type with the given name or <code>null</code> if no configuration entry type with the given name exists in the list
	 */
	@Nullable
	private static ConfigurationEntryType<?> getConfigurationEntryType(@Nonnull Iterable<ConfigurationEntryType<?>> configurationEntryTypes,
			@Nonnull String configurationEntryName) {
		// The first entry type with a matching name wins. An entry type with a null name never
		// matches.
		for (ConfigurationEntryType<?> configurationEntryType : configurationEntryTypes) {
			if (configurationEntryName.equals(configurationEntryType.getName())) {
				return configurationEntryType;
			}
		}
		return null;
	}

	/**
	 * Returns the value of the provided <code>configurationEntryType</code> from the <code>configuration</code>,
	 * or the default value if it is not present in the <code>configuration</code>.
	 * <p>
	 * Note that the default value of a {@link ConfigurationEntryType} may be <code>null</code>.
	 * 
	 * @param configuration
	 *            The configuration from which the value of the {@link ConfigurationEntryType} shall be extracted
	 *            from. Must not be <code>null</code>.
	 * @param configurationEntryType
	 *            The {@link ConfigurationEntryType}, for which the value shall be extracted from the given
	 *            <code>configuration</code> or from the type's default value, if it is not present.
	 *            Must not be <code>null</code>.
	 * @return The configuration entry value or the default value if it is not present. May be <code>null</code> if the
	 *         <code>configurationEntryType</code> defines <code>null</code> as default value.
	 */
	@Nullable
	private static String getValueOrDefault(@Nonnull Map<String, String> configuration, @Nonnull ConfigurationEntryType<?> configurationEntryType) {
		// A key mapped to null counts as absent, so the default applies to it too.
		String value = configuration.get(configurationEntryType.getName());
		if (value == null) {
			return configurationEntryType.getDefaultValue();
		} else {
			return value;
		}
	}

	protected DataPointTypeImpl() {
		super();
	}

	public NotificationChain basicSetDriver(SYRAZODriverDescriptor newDriver, NotificationChain msgs) {
		// Feature 4 is the driver containment. The caller must dispatch the returned chain.
		msgs = eBasicSetContainer((InternalEObject) newDriver, 4, msgs);
		return msgs;
	}

	/**
	 * Creates a new immutable data point configuration from the driver descriptions list entry.
	 * 
	 * @param configuration
	 *            The map containing the key-value pairs of the configuration. Must not be <code>null</code>.
	 *            The data point configuration must contain at least all mandatory entries of the data point type,
	 *            other keys are ignored silently.
	 * @return The data point configuration as immutable object. Never <code>null</code>.
	 * @throws DataPointConfigurationException
	 *             if a mandatory configuration entry is missing in <code>configuration</code>.
	 * @throws MalformedDriverDescriptorException
	 *             If a configuration entry type was not found in the descriptor of its driver
	 *             or if a configuration value is invalid according to the references configuration entry type.
	 * @throws NullPointerException
	 *             If <code>configuration</code> is <code>null</code>.
	 */
	@Override
	@Nonnull
	public final DataPointConfiguration createConfiguration(Map<String, String> configuration)
			throws DataPointConfigurationException, MalformedDriverDescriptorException {
		Validate.notNull(configuration, "'configuration' must not be null");
		SYRAZODriverDescriptor nonNullDriver = getNonNullDriver();
		// Read once, so the null check, the messages and the resulting configuration all use the
		// same name.
		String nonNullName = name;
		if (nonNullName == null)
			throw new DataPointTypeNameMissingException(String.format("name not set in data point type of driver '%s'", nonNullDriver));
		List<ConfigurationEntryValue> configurationValues = new LinkedList<>();
		// A mandatory key that is absent or mapped to null is filled from the entry type's
		// default, and the call fails only when both are null. For example, an empty map with a
		// mandatory entry whose default is "10" yields a value built from "10".
		for (String entryName : getMandatoryConfiguration()) {
			ConfigurationEntryType<?> configurationEntryType = getMandatoryConfigurationEntryType(entryName);
			String configurationValue = getValueOrDefault(configuration, configurationEntryType);
			if (configurationValue == null) {
				throw new MissingConfigurationEntryException(
						String.format("Configuration '%s' is missing mandatory entry '%s' required by %s '%s' of driver '%s'", configuration,
								entryName, DescriptorPackage.Literals.DATA_POINT_TYPE.getName(), nonNullName, nonNullDriver.getIdentifier()));
			}
			// If createValue rejects the text, the exception leaves this method and no partial
			// configuration is returned. Keys of the map that no entry names are never read.
			configurationValues.add(configurationEntryType.createValue(configurationValue));
		}
		// Optional entries are added after the mandatory ones. A name listed in both lists yields
		// two values, and the optional one replaces the mandatory one in the map keyed by entry
		// name. An optional entry that is absent and has no default is skipped.
		for (String entryName : getOptionalConfiguration()) {
			ConfigurationEntryType<?> configurationEntryType = getOptionalConfigurationEntryType(entryName);
			String configurationValue = getValueOrDefault(configuration, configurationEntryType);
			if (configurationValue == null) {
				continue;
			}
			configurationValues.add(configurationEntryType.createValue(configurationValue));
		}
		// The result keeps no reference to the input map, only the created values.
		return new ImmutableDataPointConfiguration(nonNullName, configurationValues);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case 4:
			// Tells the driver to drop this object from its inverse feature 5 before the container
			// is cleared.
			return eInternalContainer().eInverseRemove(this, 5,
					SYRAZODriverDescriptor.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getName();
		case 1:
			return getMandatoryConfiguration();
		case 2:
			return getOptionalConfiguration();
		case 3:
			return getDirection();
		case 4:
			return getDriver();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 4:
			// Detaches from any current container before taking the new driver, so the object is
			// never held by two containers.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetDriver((SYRAZODriverDescriptor) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 4:
			// Only clears this side; the driver making this call handles its own reference.
			return basicSetDriver(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		// Every Throwable, checked or not, is wrapped in InvocationTargetException as the
		// reflective invoke contract expects. Operation 1 returns null because validate returns
		// nothing.
		switch (operationID) {
		case 0:
			try {
				// Raw cast of the first argument. An argument that is not a map surfaces as a
				// ClassCastException wrapped by the catch below.
				return createConfiguration((Map) arguments.get(0));
			} catch (Throwable throwable) {
				throw new InvocationTargetException(throwable);
			}
		case 1:
			try {
				validate();
				return null;
			} catch (Throwable throwable) {
				throw new InvocationTargetException(throwable);
			}
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 1:
			// The lists count as set only while non-empty, so clearing them is the same as
			// unsetting them.
			return mandatoryConfiguration != null && !mandatoryConfiguration.isEmpty();
		case 2:
			return optionalConfiguration != null && !optionalConfiguration.isEmpty();
		case 3:
			// Setting READ_ONLY explicitly makes the attribute count as unset, since only a
			// difference from the default counts.
			return direction != DIRECTION_EDEFAULT;
		case 4:
			return getDriver() != null;
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setName((String) newValue);
			return;
		case 1:
			// Replaces the contents in two steps. The unique list never stores a name twice.
			getMandatoryConfiguration().clear();
			getMandatoryConfiguration().addAll((Collection<? extends String>) newValue);
			return;
		case 2:
			getOptionalConfiguration().clear();
			getOptionalConfiguration().addAll((Collection<? extends String>) newValue);
			return;
		case 3:
			setDirection((CommunicationDirection) newValue);
			return;
		case 4:
			setDriver((SYRAZODriverDescriptor) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setName(NAME_EDEFAULT);
			return;
		case 1:
			getMandatoryConfiguration().clear();
			return;
		case 2:
			getOptionalConfiguration().clear();
			return;
		case 3:
			setDirection(DIRECTION_EDEFAULT);
			return;
		case 4:
			setDriver((SYRAZODriverDescriptor) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public CommunicationDirection getDirection() {
		return direction;
	}

	@Override
	public SYRAZODriverDescriptor getDriver() {
		// Returns null also when the object is contained through a feature other than the driver
		// feature.
		if (eContainerFeatureID() != 4) {
			return null;
		}
		return (SYRAZODriverDescriptor) eInternalContainer();
	}

	@Nonnull
	@Override
	public List<String> getMandatoryConfiguration() {
		return mandatoryConfiguration;
	}

	@Override
	public String getName() {
		return name;
	}

	@Nonnull
	@Override
	public List<String> getOptionalConfiguration() {
		return optionalConfiguration;
	}

	@Override
	public void setDirection(CommunicationDirection newDirection) {
		CommunicationDirection oldDirection = direction;
		// A null direction is stored as READ_ONLY, and the notification carries that substituted
		// value.
		direction = newDirection == null ? DIRECTION_EDEFAULT : newDirection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDirection, direction));
	}

	@Override
	public void setDriver(SYRAZODriverDescriptor newDriver) {
		// Reattaches when the driver changes, or when the same object already holds this one
		// through a feature other than 4. Otherwise only a notification with equal old and new
		// values is sent.
		if (newDriver != eInternalContainer()
				|| (eContainerFeatureID() != 4 && newDriver != null)) {
			// Rejects a driver that is this object or lies below it, since that would make a
			// containment cycle.
			if (EcoreUtil.isAncestor(this, newDriver))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Order matters: leave the old container first, then register with the new driver's
			// inverse feature 5, then set the container. All notifications gather in one chain
			// that is dispatched at the end.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDriver != null)
				msgs = ((InternalEObject) newDriver).eInverseAdd(this, 5,
						SYRAZODriverDescriptor.class, msgs);
			msgs = basicSetDriver(newDriver, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newDriver, newDriver));
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		// Notifies even when the name does not change.
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", mandatoryConfiguration: ");
		result.append(mandatoryConfiguration);
		result.append(", optionalConfiguration: ");
		result.append(optionalConfiguration);
		result.append(", direction: ");
		result.append(direction);
		result.append(')');
		return result.toString();
	}

	@Override
	public final void validate() throws MalformedDataPointTypeException {
		// The driver is checked before the name, so a type without a driver reports
		// DriverNotSetException even when its name is also missing. Only names are resolved here;
		// defaults are neither parsed nor range-checked.
		SYRAZODriverDescriptor nonNullDriver = getNonNullDriver();
		if (name == null) {
			throw new DataPointTypeNameMissingException(String.format("name not set in data point type of driver '%s'", nonNullDriver));
		}
		for (String configurationEntryName : getMandatoryConfiguration()) {
			// The return value is unused; the call is made only for the exception thrown on an
			// unknown or null entry name.
			getMandatoryConfigurationEntryType(configurationEntryName);
		}
		for (String configurationEntryName : getOptionalConfiguration()) {
			getOptionalConfigurationEntryType(configurationEntryName);
		}
	}

	@Override
	protected EClass eStaticClass() {
		return DescriptorPackage.Literals.DATA_POINT_TYPE;
	}

	/**
	 * Returns the {@link ConfigurationEntryType} with the name provided by <code>configurationEntryName</code> which is a mandatory entry of this
	 * {@link DataPointType} or throws an exception.
	 * 
	 * @param configurationEntryName
	 *            The name of the {@link ConfigurationEntryType} to return. Must not be <code>null</code>.
	 * @return The {@link ConfigurationEntryType} linked in this {@link DataPointType} by the name provided by <code>configurationEntryName</code>.
	 *         Never <code>null</code>.
	 * @throws MalformedDataPointTypeException
	 *             If the {@link ConfigurationEntryType} does not exist in the descriptor of the driver or is <code>null</code>.
	 */
	@Nonnull
	private ConfigurationEntryType<?> getMandatoryConfigurationEntryType(@Nullable String configurationEntryName)
			throws MalformedDataPointTypeException {
		// The driver is fetched first, so a missing driver is reported before a null entry name.
		SYRAZODriverDescriptor nonNullDriver = getNonNullDriver();
		if (configurationEntryName == null) {
			throw new UnknownMandatoryConfigurationEntryTypeException(
					String.format("Data point type '%s' of driver '%s' declares null as mandatory configuration entry", getName(), nonNullDriver));
		}
		ConfigurationEntryType<?> configurationEntryType = getConfigurationEntryType(nonNullDriver.getConfigurationEntryTypes(), configurationEntryName);
		if (configurationEntryType == null) {
			// Available names are collected only on failure, to list them in the message.
			List<String> availableConfigurationEntries = nonNullDriver.getConfigurationEntryTypes().stream().map(ConfigurationEntryType::getName)
					.collect(Collectors.toList());
			throw new UnknownMandatoryConfigurationEntryTypeException(
					String.format(
							"Data point type '%s' declares mandatory configuration entry '%s' which does not exist in descriptor of driver '%s'. Available entries are: %s",
							getName(), configurationEntryName, nonNullDriver.getIdentifier(), availableConfigurationEntries));
		}
		return configurationEntryType;
	}

	/**
	 * Returns the driver this {@link DataPointType} is contained in or throws an exception.
	 * 
	 * @return The driver this {@link DataPointType} is contained in. Never <code>null</code>
	 * @throws DriverNotSetException
	 *             If the driver this {@link DataPointType} is contained in is <code>null</code>
	 */
	@Nonnull
	private SYRAZODriverDescriptor getNonNullDriver() throws DriverNotSetException {
		SYRAZODriverDescriptor nonNullDriver = getDriver();
		if (nonNullDriver == null) {
			throw new DriverNotSetException(String.format("Driver not set in %s '%s'", DescriptorPackage.Literals.DATA_POINT_TYPE.getName(), getName()));
		}
		return nonNullDriver;
	}

	/**
	 * Returns the {@link ConfigurationEntryType} with the name provided by <code>configurationEntryName</code> which is an optional entry of this
	 * {@link DataPointType} or throws an exception.
	 * 
	 * @param configurationEntryName
	 *            The name of the {@link ConfigurationEntryType} to return. Must not be <code>null</code>.
	 * @return The {@link ConfigurationEntryType} linked in this {@link DataPointType} by the name provided by <code>configurationEntryName</code>.
	 *         Never <code>null</code>.
	 * @throws MalformedDataPointTypeException
	 *             If the {@link ConfigurationEntryType} does not exist in the descriptor of the driver or is <code>null</code>.
	 */
	@Nonnull
	private ConfigurationEntryType<?> getOptionalConfigurationEntryType(@Nullable String configurationEntryName)
			throws MalformedDataPointTypeException {
		// Same lookup as the mandatory variant, but it throws the optional-entry exception.
		SYRAZODriverDescriptor nonNullDriver = getNonNullDriver();
		if (configurationEntryName == null) {
			throw new UnknownOptionalConfigurationEntryTypeException(
					String.format("Data point type '%s' of driver '%s' declares null as optional configuration entry", getName(), nonNullDriver));
		}
		ConfigurationEntryType<?> configurationEntryType = getConfigurationEntryType(nonNullDriver.getConfigurationEntryTypes(), configurationEntryName);
		if (configurationEntryType == null) {
			List<String> availableConfigurationEntries = nonNullDriver.getConfigurationEntryTypes().stream().map(ConfigurationEntryType::getName)
					.collect(Collectors.toList());
			throw new UnknownOptionalConfigurationEntryTypeException(
					String.format(
							"Data point type '%s' declares optional configuration entry '%s' which does not exist in descriptor of driver '%s'. Available entries are: %s",
							getName(), configurationEntryName, nonNullDriver.getIdentifier(), availableConfigurationEntries));
		}
		return configurationEntryType;
	}

} // DataPointTypeImpl
