package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.ConfigurationEntryType;
import de.syrazo.drivers.descriptor.ConfigurationEntryTypeNameMissingException;
import de.syrazo.drivers.descriptor.ConfigurationEntryValue;
import de.syrazo.drivers.descriptor.Dictionary;
import de.syrazo.drivers.descriptor.MalformedConfigurationEntryTypeException;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;
import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Configuration Entry Type</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.syrazo.drivers.descriptor.impl.ConfigurationEntryTypeImpl#getName
 * <em>Name</em>}</li>
 * <li>{@link de.syrazo.drivers.descriptor.impl.ConfigurationEntryTypeImpl#getDictionaries
 * <em>Dictionaries</em>}</li>
 * <li>{@link de.syrazo.drivers.descriptor.impl.ConfigurationEntryTypeImpl#getDefaultValue
 * <em>Default Value</em>}</li>
 * </ul>
 *
 * @param <ValueType>
 *            the type of the values of this configuration entry type
 *
 * @generated
 */
public abstract class ConfigurationEntryTypeImpl<ValueType> extends ConcurrentEObjectImpl
        implements ConfigurationEntryType<ValueType> {

    /**
     * The default value of the '{@link #getDefaultValue() <em>Default Value</em>}' attribute.
     *
     * @see #getDefaultValue()
     * @generated
     * @ordered
     */
    protected static final String DEFAULT_VALUE_EDEFAULT = null;

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     *
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDefaultValue() <em>Default Value</em>}'
     * attribute.
     *
     * @see #getDefaultValue()
     * @generated
     * @ordered
     */
    protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

    /**
     * The cached value of the '{@link #getDictionaries()
     * <em>Dictionaries</em>}' containment reference list.
     *
     * @see #getDictionaries()
     * @generated
     * @ordered
     */
    @Nonnull
    private final AtomicList<Dictionary> dictionaries = new EcoreEListReadWriteLockDecorator<>(
            new EObjectContainmentEList<Dictionary>(Dictionary.class, this, 1));

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     *
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected ConfigurationEntryTypeImpl() {
        super();
    }

    /**
     * {@inheritDoc}
     * 
     * @throws DataPointConfigurationException
     *             iff {@code value} does not represent a valid configuration
     *             entry value.
     * @throws MalformedConfigurationEntryTypeException
     *             iff this {@link ConfigurationEntryType} is malformed
     */
    @Override
    public final ConfigurationEntryValue createValue(final String value)
            throws DataPointConfigurationException, MalformedConfigurationEntryTypeException {
        if (value == null) {
            throw new IllegalConfigurationValueException(
                    String.format("value of configuration entry '%s' must not be null", getName()));
        }
        return createEntryValue(value);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
        case 0:
            return getName();
        case 1:
            return getDictionaries();
        case 2:
            return getDefaultValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
            final NotificationChain msgs) {
        switch (featureID) {
        case 1:
            return ((InternalEList<?>) getDictionaries()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
        case 0:
            return isValid((ValueType) arguments.get(0));
        case 1:
            try {
                return createValue((String) arguments.get(0));
            } catch (Throwable throwable) {
                throw new InvocationTargetException(throwable);
            }
        case 2:
            try {
                validate();
                return null;
            } catch (Throwable throwable) {
                throw new InvocationTargetException(throwable);
            }
        }
        return super.eInvoke(operationID, arguments);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
        case 0:
            return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
        case 1:
            return dictionaries != null && !dictionaries.isEmpty();
        case 2:
            return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
        case 0:
            setName((String) newValue);
            return;
        case 1:
            getDictionaries().clear();
            getDictionaries().addAll((Collection<? extends Dictionary>) newValue);
            return;
        case 2:
            setDefaultValue((String) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
        case 0:
            setName(NAME_EDEFAULT);
            return;
        case 1:
            getDictionaries().clear();
            return;
        case 2:
            setDefaultValue(DEFAULT_VALUE_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    @Nonnull
    public List<Dictionary> getDictionaries() {
        return dictionaries;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * This method returns true iff {@code value} is a valid value for this
     * {@link ConfigurationEntryType} i.e. {@code value} could for example used
     * for creating an instance of {@link ConfigurationEntryValue}.
     * 
     * @param value
     *            the value to be checked against this {@link ConfigurationEntryType}
     * @return true iff {@code value} is a valid value for this
     *         {@link ConfigurationEntryType} i.e. {@code value} could for
     *         example used for creating an instance of
     *         {@link ConfigurationEntryValue}.
     */
    @Override
    public final boolean isValid(final ValueType value) {
        return value != null && isValidValue(value);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setDefaultValue(final String newDefaultValue) {
        final String oldDefaultValue = defaultValue;
        defaultValue = newDefaultValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDefaultValue, defaultValue));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setName(final String newName) {
        final String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", defaultValue: ");
        result.append(defaultValue);
        result.append(')');
        return result.toString();
    }
    
    /**
     * {@inheritDoc}
     * 
     * @throws MalformedConfigurationEntryTypeException
     *             iff this {@link ConfigurationEntryType} is malformed
     */
    @Override
    public abstract void validate() throws MalformedConfigurationEntryTypeException;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return DescriptorPackage.Literals.CONFIGURATION_ENTRY_TYPE;
    }

    /**
     * Creates the correct entry value.
     * 
     * @param value
     *            the string representation of the value to be converted
     * @return the correct entry value
     * @throws DataPointConfigurationException
     *             iff {@code value} does not represent a valid configuration
     *             entry value.
     * @throws MalformedConfigurationEntryTypeException
     *             iff this {@link ConfigurationEntryType} is malformed; e.g.
     *             the name is missing or a length value is inconsistent.
     */
    @Nonnull
    abstract ConfigurationEntryValue createEntryValue(@Nonnull String value)
            throws DataPointConfigurationException, MalformedConfigurationEntryTypeException;

    /**
     * The name of the configuration entry type iff it is present.
     * 
     * @return the non-null name of the configuration entry type
     * @throws ConfigurationEntryTypeNameMissingException
     *             iff the name of this {@link ConfigurationEntryType} is missing, i.e.
     *             {@code null}.
     */
    @Nonnull
    final String getNonNullName() throws ConfigurationEntryTypeNameMissingException {
        final String nonNullName = name;
        if (nonNullName == null) {
            throw new ConfigurationEntryTypeNameMissingException(
                    String.format("Name is null in '%s'", toString()));
        }
        return nonNullName;
    }

    /**
     * This method returns true iff {@code value} is a valid value for this
     * {@link ConfigurationEntryType} i.e. {@code value} could for example used
     * for creating an instance of {@link ConfigurationEntryValue}. The caller
     * must ensure that {@code value} is not {@code null}.
     * 
     * @param value
     *            the value to be checked against this {@link ConfigurationEntryType}
     *            and that is not {@code null}
     * @return true iff {@code value} is a valid value for this
     *         {@link ConfigurationEntryType} i.e. {@code value} could for
     *         example used for creating an instance of
     *         {@link ConfigurationEntryValue}.
     */
    abstract boolean isValidValue(@Nonnull ValueType value);
}
