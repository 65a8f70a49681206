package de.syrazo.models.properties.impl;

import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.properties.DoubleAttribute;
import de.syrazo.models.properties.DoublePropertyType;
import de.syrazo.models.properties.FieldTimeSeriesProvider;
import de.syrazo.models.properties.FieldVisitor;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.typeresolver.DoublePropertyTypeMappingFunction;
import de.syrazo.models.properties.typeresolver.FieldTypeFactory;
import de.syrazo.models.properties.typeresolver.PropertyTypeFactory;
import de.syrazo.models.properties.typeresolver.SingletonFactoryProxy;
import de.syrazo.models.properties.typeresolver.TypeNarrowingFactoryProxy;
import de.syrazo.utilities.time.series.database.QueryException;

import java.lang.reflect.InvocationTargetException;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Double Attribute</b></em>'. See {@link de.syrazo.models.properties.impl} package documentation for a description of the implementation strategy
 * of properties in general.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link de.syrazo.models.properties.impl.DoubleAttributeImpl#getValue <em>Value</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.DoubleAttributeImpl#getValueFriendlyName <em>Value Friendly Name</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 * @see #getValue()
 * @see #getValueFriendlyName()
 * @see #setNewValue(double)
 * @ordered
 */
public class DoubleAttributeImpl extends AttributeImpl<Double, de.syrazo.utilities.time.series.TimeSeries.DoubleTimeSeries> implements DoubleAttribute {
    /**
     * The default value of the '{@link #getValue() <em>Value</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @see #getValue()
     * @ordered
     */
    protected static final double VALUE_EDEFAULT = 0.0;

    /**
     * The default value of the '{@link #getValueFriendlyName() <em>Value Friendly Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @see #getValueFriendlyName()
     * @ordered
     */
    protected static final String VALUE_FRIENDLY_NAME_EDEFAULT = null;

    /**
     * Logger instance.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DoubleAttributeImpl.class);

    //
    // new attributes
    //

    /**
     * The cached value of the '{@link #getValue() <em>Value</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @see #getValue()
     * @ordered
     */
    protected double value = VALUE_EDEFAULT;

    /**
     * The cached value of the '{@link #getValueFriendlyName() <em>Value Friendly Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @see #getValueFriendlyName()
     * @ordered
     */
    protected String valueFriendlyName = VALUE_FRIENDLY_NAME_EDEFAULT;

    /**
     * PropertyTypeFactory that delegates to the {@link FieldTypeFactory} with a {@link TypeNarrowingFactoryProxy}.
     */
    @Nonnull
    private final PropertyTypeFactory<DoublePropertyType> typeFactory = new SingletonFactoryProxy<>(
            new TypeNarrowingFactoryProxy<>(new FieldTypeFactory(this), DoublePropertyTypeMappingFunction.INSTANCE));

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected DoubleAttributeImpl() {
        super();
    }

    @Override
    public final void accept(FieldVisitor visitor) {
        Validate.notNull(visitor, "'visitor' must not be null"); //$NON-NLS-1$
        Optional<? extends PropertyType<?, ?>> typeReference = this.getTypeOption();
        if (!typeReference.isPresent()) {
            LOGGER.debug("Ignoring visitor because type '{}#{}' is not resolved", this.namespaceURI, this.name); //$NON-NLS-1$
            return;
        }

        visitor.visit(typeReference.get().getIdentifier(), this.value);

    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 4:
                return this.getValue();
            case 5:
                return this.getValueFriendlyName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 6: {
                try {
                    this.setNewValue((Double) arguments.get(0));
                    return null;
                } catch (Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
            }
        }
        return super.eInvoke(operationID, arguments);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 4:
                return this.value != VALUE_EDEFAULT;
            case 5:
                return VALUE_FRIENDLY_NAME_EDEFAULT == null ? this.valueFriendlyName != null : !VALUE_FRIENDLY_NAME_EDEFAULT.equals(this.valueFriendlyName);
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 4:
                this.setValue((Double) newValue);
                return;
            case 5:
                this.setValueFriendlyName((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 4:
                this.setValue(VALUE_EDEFAULT);
                return;
            case 5:
                this.setValueFriendlyName(VALUE_FRIENDLY_NAME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    @Nonnull
    public Optional<? extends PropertyType<Double, de.syrazo.utilities.time.series.TimeSeries.DoubleTimeSeries>> getTypeOption() {
        return this.typeFactory.create();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public double getValue() {
        return this.value;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getValueFriendlyName() {
        return this.valueFriendlyName;
    }

    @Override
    public final void setNewValue(double newValue) throws IllegalValueException {
        Optional<? extends PropertyType<?, ?>> typeOptional = this.typeFactory.create();
        if (!typeOptional.isPresent()) {
            throw new IllegalValueException(String.format("Type of attribute %s#%s not available", this.getNamespaceURI(), this.getName())); //$NON-NLS-1$
        } else if (!typeOptional.get().isWritable()) {
            throw new IllegalValueException(String.format("Attribute '%s' is not writable", typeOptional.get().getIdentifier())); //$NON-NLS-1$
        }

        long newTimestamp = System.currentTimeMillis();

        this.storeNewValue(Double.valueOf(newValue), newTimestamp);

    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public final void setValue(double newValue) {
        double oldValue = this.value;
        this.value = newValue;
        this.updateValueFriendlyName();
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, 4, oldValue, this.value));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setValueFriendlyName(String newValueFriendlyName) {
        String oldValueFriendlyName = this.valueFriendlyName;
        this.valueFriendlyName = newValueFriendlyName;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, 5, oldValueFriendlyName, this.valueFriendlyName));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString() {
        if (this.eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (value: "); //$NON-NLS-1$
        result.append(this.value);
        result.append(", valueFriendlyName: "); //$NON-NLS-1$
        result.append(this.valueFriendlyName);
        result.append(')');
        return result.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return PropertiesPackage.Literals.DOUBLE_ATTRIBUTE;
    }

    @Override
    final void addToTimeSeries(@Nonnull Double newValue, long newTimestamp) {
        try {
            this.getTimeSeries().add(newTimestamp, newValue.doubleValue());
        } catch (QueryException e) {
            LOGGER.warn("Failed to store new value '{}' of attribute '{}' in time series due to error: '{}'", newValue, this.getName(), e.getMessage()); //$NON-NLS-1$
        }
    }

    @Override
    @Nonnull
    de.syrazo.utilities.time.series.TimeSeries.DoubleTimeSeries getTimeSeries(@Nonnull FieldTimeSeriesProvider provider) {
        return provider.getDoubleTimeSeries(this);
    }

    @Override
    void setValue(@Nonnull Double newValue) {
        this.setValue(Validate.notNull(newValue, "'newValue' must not be null").doubleValue()); //$NON-NLS-1$
    }

    /**
     * Updates the value friendly name given the current property type and the current value.
     */
    private void updateValueFriendlyName() {
        Optional<DoublePropertyType> propertyType = this.typeFactory.create();
        this.setValueFriendlyName(propertyType.isPresent() ? propertyType.get().getFriendlyName(Double.valueOf(this.value)) : null);
    }

} // end of class DoubleAttributeImpl
