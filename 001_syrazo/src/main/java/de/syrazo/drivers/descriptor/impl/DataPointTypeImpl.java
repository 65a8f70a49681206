/*
 * Describes one data point type of a driver as an EMF object. It holds a name, a list of mandatory
 * and a list of optional configuration entry names, a communication direction, and the owning
 * SYRAZODriverDescriptor, which is kept as the EMF container. The reflective eGet, eSet, eIsSet
 * and eUnset switches map feature IDs 0 to 4 onto these members, and the container methods keep
 * the link to the descriptor in step on both ends. validate and createConfiguration both need the
 * driver to be set and the name to be non-null, and both resolve every listed entry name against
 * the driver's configuration entry types. createConfiguration then turns a raw string map into
 * typed values and wraps them in a read-only configuration keyed by entry name.
 */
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
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.MissingConfigurationEntryException;
import de.syrazo.models.common.ConcurrentEObjectImpl;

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

import javax.annotation.CheckForNull;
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
 * EMF model object for one data point type of a driver. It is contained in an
 * SYRAZODriverDescriptor through container feature 4, and the descriptor's opposite feature is 5.
 * The configuration entry names it lists are only names. They are resolved against the driver's
 * configuration entry types when the data point type is validated or a configuration is created.
 */
public class DataPointTypeImpl extends ConcurrentEObjectImpl implements DataPointType {
    /**
     * Result of createConfiguration: holds the data point type name and the converted values,
     * keyed by entry type name. Both fields are final and the map is never handed out, so the
     * typed lookups below are the only access to it.
     */
    private static final class ImmutableDataPointConfiguration implements DataPointConfiguration {
        @Nonnull
        private final String typeName;
        @Nonnull
        private final Map<String, ConfigurationEntryValue> values;

        private ImmutableDataPointConfiguration(
                @Nonnull final String dataPointTypeName,
                @Nonnull final Collection<ConfigurationEntryValue> configurationValues) {
            this.typeName = dataPointTypeName;
            // An empty input reuses the JDK's shared empty map instead of allocating a HashMap;
            // lookups behave the same either way.
            if (configurationValues.isEmpty()) {
                this.values = Collections.emptyMap();
            } else {
                this.values = new HashMap<>();
                // Keyed by the name each value reports, so two values with the same name leave
                // only the later one. createConfiguration adds mandatory values before optional
                // ones, so an optional value would win on such a clash.
                for (final ConfigurationEntryValue configurationValue : configurationValues) {
                    this.values.put(configurationValue.getConfigurationEntryTypeName(), configurationValue);
                }
            }
        }

        @Override
        @Nonnull
        public String getDataPointType() {
            return this.typeName;
        }

        @Override
        @Nonnull
        public Optional<Boolean> optBoolean(@Nonnull final String key) {
            // Validate.notNull throws a NullPointerException for a null key before the map is
            // consulted; the same guard opens each opt method.
            Validate.notNull(key, "'key' must not be null");
            // A key with no stored value yields an empty Optional. Otherwise the conversion, and
            // whether it yields a value, is left to the stored value's own optBoolean, and
            // likewise for the other types below.
            final ConfigurationEntryValue value = this.values.get(key);
            if (Objects.isNull(value)) {
                return Optional.empty();
            }
            return value.optBoolean();
        }

        @Override
        @Nonnull
        public Optional<Double> optDouble(@Nonnull final String key) {
            Validate.notNull(key, "'key' must not be null");
            final ConfigurationEntryValue value = this.values.get(key);
            if (Objects.isNull(value)) {
                return Optional.empty();
            }
            return value.optDouble();
        }

        @Override
        @Nonnull
        public Optional<Integer> optInt(@Nonnull final String key) {
            Validate.notNull(key, "'key' must not be null");
            final ConfigurationEntryValue value = this.values.get(key);
            if (Objects.isNull(value)) {
                return Optional.empty();
            }
            return value.optInt();
        }

        @Override
        @Nonnull
        public Optional<String> optString(@Nonnull final String key) {
            Validate.notNull(key, "'key' must not be null");
            final ConfigurationEntryValue value = this.values.get(key);
            if (Objects.isNull(value)) {
                return Optional.empty();
            }
            return value.optString();
        }

        @Override
        @Nonnull
        public Optional<URI> optURI(@Nonnull final String key) {
            Validate.notNull(key, "'key' must not be null");
            final ConfigurationEntryValue value = this.values.get(key);
            if (Objects.isNull(value)) {
                return Optional.empty();
            }
            return value.optURI();
        }

        @Override
        public String toString() {
            // Prints the whole value map, so the text lists each entry name next to its stored
            // value object.
            return String.format(
                    "%s[dataPointType='%s',entries='%s']",
                    getClass().getSimpleName(),
                    this.typeName,
                    this.values);
        }
    }

    /**
     * Default for the name; because it is null, eIsSet treats the name as set exactly when it is
     * non-null.
     */
    protected static final String NAME_EDEFAULT = null;
    /**
     * Default direction, used at construction and whenever setDirection receives null or eUnset
     * clears feature 3.
     */
    protected static final CommunicationDirection DIRECTION_EDEFAULT = CommunicationDirection.READ_ONLY;
    @CheckForNull
    protected String name = DataPointTypeImpl.NAME_EDEFAULT;
    /**
     * Feature 1 list, with this object as notifier. As a unique list it keeps each name at most
     * once, so adding the same name twice leaves one copy.
     */
    @Nonnull
    private final EList<String> mandatoryConfiguration = new EDataTypeUniqueEList<>(String.class, this, 1);
    /**
     * Feature 2 list, with the same uniqueness rule. Names in either list are resolved only on
     * demand, and a name the driver does not define makes validate and createConfiguration fail.
     */
    @Nonnull
    private final EList<String> optionalConfiguration = new EDataTypeUniqueEList<>(String.class, this, 2);
    /**
     * Never null, because setDirection replaces null with the default.
     */
    @Nonnull
    protected CommunicationDirection direction = DataPointTypeImpl.DIRECTION_EDEFAULT;

    protected DataPointTypeImpl() {
        super();
    }

    /**
     * Linear search that returns the first entry type whose name equals the given one, or null
     * when none matches, including for an empty iterable. An entry type with a null name never
     * matches, since equals is called on the searched name.
     */
    @Nullable
    private static ConfigurationEntryType<?> getConfigurationEntryType(
            @Nonnull final Iterable<ConfigurationEntryType<?>> configurationEntryTypes,
            @Nonnull final String configurationEntryName) {
        for (final ConfigurationEntryType<?> configurationEntryType :
                configurationEntryTypes) {
            if (configurationEntryName.equals(configurationEntryType.getName())) {
                return configurationEntryType;
            }
        }
        return null;
    }

    // Falls back to the entry type's default value when the configuration has no value for it.
    @Nullable
    private static String getValueOrDefault(
            @Nonnull final Map<String, String> configuration,
            @Nonnull final ConfigurationEntryType<?> configurationEntryType) {
        // A key mapped to null counts as absent, the same as a missing key, so the entry type's
        // default applies in both cases.
        final String value = configuration.get(configurationEntryType.getName());
        if (Objects.isNull(value)) {
            return configurationEntryType.getDefaultValue();
        }
        return value;
    }

    /**
     * Only records the descriptor as container under feature 4 and chains the resulting
     * notification into msgs. The descriptor's own side is left to setDriver and eInverseAdd;
     * passing null detaches.
     */
    public NotificationChain basicSetDriver(
            final SYRAZODriverDescriptor newDriver,
            NotificationChain msgs) {
        msgs = eBasicSetContainer(
                (InternalEObject) newDriver,
                4,
                msgs);
        return msgs;
    }

    /**
     * Create a data point configuration for the given configuration.
     *
     * @param configuration All configuration values provided by the data point.
     * @return Returns the created data point configuration.
     * @throws DataPointConfigurationException If the configuration contains some illegal or unexpected values.
     * @throws NullPointerException            If the given map is null.
     */
    @Nonnull
    @Override
    public final DataPointConfiguration createConfiguration(@Nonnull final Map<String, String> configuration) throws
            DataPointConfigurationException, MalformedDriverDescriptorException {
        // Checks run in order: null map, then a missing driver (DriverNotSetException), then a
        // missing name. The first failing precondition therefore decides which exception is
        // thrown.
        Validate.notNull(configuration, "'configuration' must not be null");
        final SYRAZODriverDescriptor nonNullDriver = getNonNullDriver();
        // The name is read once into a local, so the check and the name stored in the result use
        // the same value.
        final String nonNullName = this.name;
        if (Objects.isNull(nonNullName)) {
            throw new DataPointTypeNameMissingException(String.format(
                    "name not set in data point type of driver '%s'",
                    nonNullDriver));
        }
        // Values are gathered in declaration order, mandatory first. Keys in the map that neither
        // list names are ignored.
        final List<ConfigurationEntryValue> configurationValues = new LinkedList<>();
        for (final String entryName : this.getMandatoryConfiguration()) {
            // Throws UnknownMandatoryConfigurationEntryTypeException when the driver defines no
            // entry type with this name; that happens before the map is read.
            final ConfigurationEntryType<?> configurationEntryType = this.getMandatoryConfigurationEntryType(entryName);
            final String configurationValue = getValueOrDefault(configuration, configurationEntryType);
            // Example: with mandatory entry 'host', the map {} and a null default on the entry
            // type, this throws. With the map {host=a}, or an empty map and a default of 'a', the
            // string 'a' goes on to createValue.
            if (Objects.isNull(configurationValue)) {
                throw new MissingConfigurationEntryException(String.format(
                        "Configuration '%s' is missing mandatory entry '%s' required by %s '%s' of driver '%s'",
                        configuration,
                        entryName,
                        DescriptorPackage.Literals.DATA_POINT_TYPE.getName(),
                        nonNullName,
                        nonNullDriver.getIdentifier()));
            }
            // createValue parses the string into a typed value. If it throws, the exception leaves
            // this method and no configuration is returned.
            configurationValues.add(configurationEntryType.createValue(configurationValue));
        }
        for (final String entryName : this.getOptionalConfiguration()) {
            final ConfigurationEntryType<?> configurationEntryType = this.getOptionalConfigurationEntryType(entryName);
            final String configurationValue = getValueOrDefault(configuration, configurationEntryType);
            // An optional entry with neither a map value nor a default is left out, so the
            // configuration's opt methods later return an empty Optional for it.
            if (Objects.isNull(configurationValue)) {
                continue;
            }
            configurationValues.add(configurationEntryType.createValue(configurationValue));
        }
        return new DataPointTypeImpl.ImmutableDataPointConfiguration(nonNullName, configurationValues);
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(final NotificationChain msgs) {
        // Only containment under feature 4 has an opposite end to update, so the descriptor is
        // told to drop this object from its feature 5. Any other container feature is handled by
        // the superclass.
        switch (eContainerFeatureID()) {
            case 4:
                return eInternalContainer().eInverseRemove(
                        this,
                        5,
                        SYRAZODriverDescriptor.class,
                        msgs);
            default:
                return super.eBasicRemoveFromContainerFeature(msgs);
        }
    }

    @Override
    public Object eGet(
            final int featureID,
            final boolean resolve,
            final boolean coreType) {
        // Feature IDs: 0 name, 1 mandatory names, 2 optional names, 3 direction, 4 driver. They
        // must match the IDs used in the notifications, the list constructors and the other
        // reflective switches.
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

    @Override
    public NotificationChain eInverseAdd(
            final InternalEObject otherEnd,
            final int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            // Called when a descriptor adopts this object under its feature 5. An existing
            // container is detached first, with its notifications chained, so the object is never
            // held by two containers.
            case 4:
                if (eInternalContainer() != null) {
                    msgs = eBasicRemoveFromContainer(msgs);
                }
                return basicSetDriver((SYRAZODriverDescriptor) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(
            final InternalEObject otherEnd,
            final int featureID,
            final NotificationChain msgs) {
        switch (featureID) {
            case 4:
                // Removal from the descriptor's side only clears the container pointer here,
                // through basicSetDriver(null).
                return basicSetDriver(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eInvoke(
            final int operationID,
            final EList<?> arguments) throws InvocationTargetException {
        // Operation 0 is createConfiguration, whose first argument is cast to a raw Map without
        // checks; operation 1 is validate, which returns null on success. Any Throwable, runtime
        // exceptions included, is wrapped in an InvocationTargetException.
        switch (operationID) {
            case 0:
                try {
                    return this.createConfiguration((Map) arguments.get(0));
                } catch (final Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
            case 1:
                try {
                    this.validate();
                    return null;
                } catch (final Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 0:
                // NAME_EDEFAULT is null, so this reduces to name != null.
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case 1:
                // A list counts as set only when it is non-empty, so clearing a list makes the
                // feature unset.
                return mandatoryConfiguration != null && !mandatoryConfiguration.isEmpty();
            case 2:
                return optionalConfiguration != null && !optionalConfiguration.isEmpty();
            case 3:
                // Direction counts as set only when it differs from READ_ONLY, so an explicit
                // READ_ONLY looks the same as never setting it.
                return direction != DataPointTypeImpl.DIRECTION_EDEFAULT;
            case 4:
                // Derived from the container, so it is set exactly when getDriver finds a
                // container under feature 4.
                return getDriver() != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(
            final int featureID,
            final Object newValue) {
        switch (featureID) {
            case 0:
                setName((String) newValue);
                return;
            case 1:
                // Replaces the whole list by clear then addAll, and each step fires its own list
                // notification. newValue must be a Collection, or the cast throws a
                // ClassCastException.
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
                // Goes through setDriver so that both the old and the new descriptor are updated.
                setDriver((SYRAZODriverDescriptor) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 0:
                setName(DataPointTypeImpl.NAME_EDEFAULT);
                return;
            case 1:
                getMandatoryConfiguration().clear();
                return;
            case 2:
                getOptionalConfiguration().clear();
                return;
            case 3:
                setDirection(DataPointTypeImpl.DIRECTION_EDEFAULT);
                return;
            case 4:
                // Detaches from the current descriptor through setDriver(null).
                setDriver((SYRAZODriverDescriptor) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    @Nonnull
    public CommunicationDirection getDirection() {
        return direction;
    }

    @Override
    @CheckForNull
    public SYRAZODriverDescriptor getDriver() {
        // Returns the container only when it holds this object through feature 4. A container
        // reached through any other feature yields null, which getNonNullDriver turns into a
        // DriverNotSetException.
        if (eContainerFeatureID() != 4) {
            return null;
        }
        return (SYRAZODriverDescriptor) eInternalContainer();
    }

    @Override
    @Nonnull
    public List<String> getMandatoryConfiguration() {
        return this.mandatoryConfiguration;
    }

    @Override
    @CheckForNull
    public String getName() {
        return name;
    }

    @Override
    @Nonnull
    public List<String> getOptionalConfiguration() {
        return this.optionalConfiguration;
    }

    @Override
    public void setDirection(@CheckForNull final CommunicationDirection newDirection) {
        final CommunicationDirection oldDirection = direction;
        // null falls back to READ_ONLY. The notification carries the stored value, so a null
        // argument shows READ_ONLY as the new value.
        direction = Objects.isNull(newDirection) ? DataPointTypeImpl.DIRECTION_EDEFAULT : newDirection;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    3,
                    oldDirection,
                    direction));
        }
    }

    @Override
    public void setDriver(final SYRAZODriverDescriptor newDriver) {
        // A real change happens when the target differs from the current container, or when it is
        // the same object but this is held through another feature. Otherwise only a touch
        // notification with equal old and new values is sent.
        if (newDriver != eInternalContainer() ||
                eContainerFeatureID() != 4 && newDriver != null) {
            // Rejects making one of this object's own descendants its container, which would form
            // a containment cycle.
            if (EcoreUtil.isAncestor(this, newDriver)) {
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            }
            NotificationChain msgs = null;
            // Order matters: leave the old container first so it drops this object, then let the
            // new descriptor add it under feature 5, then record the container here. All
            // notifications collect in msgs and are dispatched once at the end.
            if (eInternalContainer() != null) {
                msgs = eBasicRemoveFromContainer(msgs);
            }
            if (newDriver != null) {
                msgs = ((InternalEObject) newDriver).eInverseAdd(
                        this,
                        5,
                        SYRAZODriverDescriptor.class,
                        msgs);
            }
            msgs = basicSetDriver(newDriver, msgs);
            if (Objects.nonNull(msgs)) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    4,
                    newDriver,
                    newDriver));
        }
    }

    @Override
    public void setName(@CheckForNull final String newName) {
        final String oldName = name;
        // No check is made here; a null name is only rejected later by validate and
        // createConfiguration.
        name = newName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    0,
                    oldName,
                    name));
        }
    }

    @Override
    public String toString() {
        // For a proxy only the superclass text is printed.
        if (eIsProxy()) {
            return super.toString();
        }

        // The driver is not printed, only this object's own attributes.
        final StringBuffer result = new StringBuffer(super.toString());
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

    /**
     * Validate this data point type.
     *
     * @throws MalformedDataPointTypeException If the data point type has some issues.
     */
    @Override
    public final void validate() throws MalformedDataPointTypeException {
        // Runs the same structural checks as createConfiguration without reading any values:
        // driver, then name, then each mandatory name, then each optional name. The first problem
        // found is thrown and the remaining names are not checked.
        final SYRAZODriverDescriptor nonNullDriver = this.getNonNullDriver();
        if (Objects.isNull(this.name)) {
            throw new DataPointTypeNameMissingException(String.format(
                    "name not set in data point type of driver '%s'",
                    nonNullDriver));
        }
        for (final String configurationEntryName : this.getMandatoryConfiguration()) {
            // The result is discarded; the call is made only for the exception it throws on an
            // unknown name.
            this.getMandatoryConfigurationEntryType(configurationEntryName);
        }
        for (final String configurationEntryName : this.getOptionalConfiguration()) {
            this.getOptionalConfigurationEntryType(configurationEntryName);
        }
    }

    @Override
    protected EClass eStaticClass() {
        return DescriptorPackage.Literals.DATA_POINT_TYPE;
    }

    @Nonnull
    private ConfigurationEntryType<?> getMandatoryConfigurationEntryType(@Nullable final String configurationEntryName)
            throws MalformedDataPointTypeException {
        final SYRAZODriverDescriptor nonNullDriver = this.getNonNullDriver();
        // A null element in the list is reported as an unknown entry instead of being looked up.
        if (Objects.isNull(configurationEntryName)) {
            throw new UnknownMandatoryConfigurationEntryTypeException(String.format(
                    "Data point type '%s' of driver '%s' declares null as mandatory configuration entry",
                    getName(),
                    nonNullDriver));
        }
        final ConfigurationEntryType<?> configurationEntryType = DataPointTypeImpl.getConfigurationEntryType(
                nonNullDriver.getConfigurationEntryTypes(),
                configurationEntryName);
        if (Objects.isNull(configurationEntryType)) {
            // The list of available names is built only on failure, so the message shows what the
            // driver defines. For example, a declared 'port' against driver entries host and
            // timeout reports [host, timeout].
            final List<String> availableConfigurationEntries = nonNullDriver
                    .getConfigurationEntryTypes()
                    .stream()
                    .map(ConfigurationEntryType::getName)
                    .collect(Collectors.toList());
            throw new UnknownMandatoryConfigurationEntryTypeException(String.format(
                    "Data point type '%s' declares mandatory configuration entry '%s' which does not exist in" +
                            " descriptor of driver '%s'. Available entries are: %s",
                    getName(),
                    configurationEntryName,
                    nonNullDriver.getIdentifier(),
                    availableConfigurationEntries));
        }
        return configurationEntryType;
    }

    @Nonnull
    private SYRAZODriverDescriptor getNonNullDriver() throws DriverNotSetException {
        final SYRAZODriverDescriptor nonNullDriver = this.getDriver();
        if (Objects.isNull(nonNullDriver)) {
            // The message uses the EClass name and the current name, which may be null at this
            // point.
            throw new DriverNotSetException(String.format(
                    "Driver not set in %s '%s'",
                    DescriptorPackage.Literals.DATA_POINT_TYPE.getName(),
                    getName()));
        }
        return nonNullDriver;
    }

    @Nonnull
    private ConfigurationEntryType<?> getOptionalConfigurationEntryType(@Nullable final String configurationEntryName)
            throws MalformedDataPointTypeException {
        // Same steps as getMandatoryConfigurationEntryType, but it throws the optional-entry
        // exception variant, so callers can tell which list held the bad name.
        final SYRAZODriverDescriptor nonNullDriver = this.getNonNullDriver();
        if (Objects.isNull(configurationEntryName)) {
            throw new UnknownOptionalConfigurationEntryTypeException(String.format(
                    "Data point type '%s' of driver '%s' declares null as optional configuration entry",
                    getName(),
                    nonNullDriver));
        }
        final ConfigurationEntryType<?> configurationEntryType = DataPointTypeImpl.getConfigurationEntryType(
                nonNullDriver.getConfigurationEntryTypes(),
                configurationEntryName);
        if (Objects.isNull(configurationEntryType)) {
            final List<String> availableConfigurationEntries = nonNullDriver
                    .getConfigurationEntryTypes()
                    .stream()
                    .map(ConfigurationEntryType::getName)
                    .collect(Collectors.toList());
            throw new UnknownOptionalConfigurationEntryTypeException(String.format(
                    "Data point type '%s' declares optional configuration entry '%s' which does not exist in" +
                            " descriptor of driver '%s'. Available entries are: %s",
                    getName(),
                    configurationEntryName,
                    nonNullDriver.getIdentifier(),
                    availableConfigurationEntries));
        }
        return configurationEntryType;
    }
}
