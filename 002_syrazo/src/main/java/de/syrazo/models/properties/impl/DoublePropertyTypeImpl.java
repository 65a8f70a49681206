package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.DoubleAttribute;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.DoublePropertyType;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyTypeVisitor;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Double Property Type</b></em>'. See {@link de.syrazo.models.properties.impl} package documentation for a description of the implementation strategy
 * of property types in general.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link de.syrazo.models.properties.impl.DoublePropertyTypeImpl#getDecimalPlaces <em>Decimal Places</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 * @see #getDecimalPlaces()
 * @see #setDecimalPlaces(short)
 * @ordered
 */
public class DoublePropertyTypeImpl extends NumberPropertyTypeImpl<Double, de.syrazo.utilities.time.series.TimeSeries.DoubleTimeSeries> implements DoublePropertyType {
    /**
     * The default value of the '{@link #getDecimalPlaces() <em>Decimal Places</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @see #getDecimalPlaces()
     * @ordered
     */
    protected static final short DECIMAL_PLACES_EDEFAULT = 3;

    //
    // new attributes
    //

    /**
     * The cached value of the '{@link #getDecimalPlaces() <em>Decimal Places</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @see #getDecimalPlaces()
     * @ordered
     */
    protected short decimalPlaces = DECIMAL_PLACES_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected DoublePropertyTypeImpl() {
        super();
    }

    @Override
    public final void accept(@Nonnull PropertyTypeVisitor visitor) {
        Validate.notNull(visitor, "'visitor' must not be null"); //$NON-NLS-1$
        visitor.visit(this);
    }

    @Override
    @Nonnull
    public final DoubleAttribute createAttribute() {
        DoubleAttribute attribute = PropertiesFactory.eINSTANCE.createDoubleAttribute();
        attribute.setName(this.getName());
        attribute.setNamespaceURI(this.getNamespaceURI());
        return attribute;
    }

    @Override
    @Nonnull
    public final DoubleProperty createProperty() {
        DoubleProperty property = PropertiesFactory.eINSTANCE.createDoubleProperty();
        property.setName(this.getName());
        property.setNamespaceURI(this.getNamespaceURI());
        return property;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 18:
                return this.getDecimalPlaces();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 18:
                return this.decimalPlaces != DECIMAL_PLACES_EDEFAULT;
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
            case 18:
                this.setDecimalPlaces((Short) newValue);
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
            case 18:
                this.setDecimalPlaces(DECIMAL_PLACES_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public short getDecimalPlaces() {
        return this.decimalPlaces;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setDecimalPlaces(short newDecimalPlaces) {
        short oldDecimalPlaces = this.decimalPlaces;
        this.decimalPlaces = newDecimalPlaces;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET, 18, oldDecimalPlaces, this.decimalPlaces));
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
        result.append(" (decimalPlaces: "); //$NON-NLS-1$
        result.append(this.decimalPlaces);
        result.append(')');
        return result.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return PropertiesPackage.Literals.DOUBLE_PROPERTY_TYPE;
    }

} // end of class DoublePropertyTypeImpl
