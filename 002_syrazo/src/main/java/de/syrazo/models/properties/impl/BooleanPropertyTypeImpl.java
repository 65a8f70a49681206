package de.syrazo.models.properties.impl;

import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.properties.BooleanAttribute;
import de.syrazo.models.properties.BooleanProperty;
import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyTypeVisitor;
import de.syrazo.utilities.time.series.TimeSeries;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Boolean Property Type</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.syrazo.models.properties.impl.BooleanPropertyTypeImpl#getFriendlyNameTrue <em>Friendly Name True</em>}
 * </li>
 * <li>
 * {@link de.syrazo.models.properties.impl.BooleanPropertyTypeImpl#getFriendlyNameFalse <em>Friendly Name False</em>}
 * </li>
 * </ul>
 *
 * @generated
 */
public class BooleanPropertyTypeImpl extends PropertyTypeImpl<Boolean, TimeSeries.BooleanTimeSeries> implements BooleanPropertyType
{
	/**
	 * The default value of the '{@link #getFriendlyNameTrue() <em>Friendly Name True</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getFriendlyNameTrue()
	 * @generated
	 * @ordered
	 */
	protected static final String FRIENDLY_NAME_TRUE_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getFriendlyNameFalse() <em>Friendly Name False</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getFriendlyNameFalse()
	 * @generated
	 * @ordered
	 */
	protected static final String FRIENDLY_NAME_FALSE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFriendlyNameTrue() <em>Friendly Name True</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getFriendlyNameTrue()
	 * @generated
	 * @ordered
	 */
	protected String friendlyNameTrue = FRIENDLY_NAME_TRUE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFriendlyNameFalse() <em>Friendly Name False</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getFriendlyNameFalse()
	 * @generated
	 * @ordered
	 */
	protected String friendlyNameFalse = FRIENDLY_NAME_FALSE_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected BooleanPropertyTypeImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public final void accept(@Nonnull final PropertyTypeVisitor visitor)
	{
		Validate.notNull(visitor, "'visitor' must not be null");
		visitor.visit(this);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	@Nonnull
	public final BooleanAttribute createAttribute()
	{
		final BooleanAttribute attribute = PropertiesFactory.eINSTANCE.createBooleanAttribute();
		attribute.setName(getName());
		attribute.setNamespaceURI(getNamespaceURI());
		return attribute;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	@Nonnull
	public final BooleanProperty createProperty()
	{
		final BooleanProperty property = PropertiesFactory.eINSTANCE.createBooleanProperty();
		property.setName(getName());
		property.setNamespaceURI(getNamespaceURI());
		return property;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType)
	{
		switch (featureID)
		{
		case 12:
			return getFriendlyNameTrue();
		case 13:
			return getFriendlyNameFalse();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID)
	{
		switch (featureID)
		{
		case 12:
			return FRIENDLY_NAME_TRUE_EDEFAULT == null ? friendlyNameTrue != null : !FRIENDLY_NAME_TRUE_EDEFAULT
				.equals(friendlyNameTrue);
		case 13:
			return FRIENDLY_NAME_FALSE_EDEFAULT == null ? friendlyNameFalse != null : !FRIENDLY_NAME_FALSE_EDEFAULT
				.equals(friendlyNameFalse);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eSet(final int featureID, final Object newValue)
	{
		switch (featureID)
		{
		case 12:
			setFriendlyNameTrue((String)newValue);
			return;
		case 13:
			setFriendlyNameFalse((String)newValue);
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
	public void eUnset(final int featureID)
	{
		switch (featureID)
		{
		case 12:
			setFriendlyNameTrue(FRIENDLY_NAME_TRUE_EDEFAULT);
			return;
		case 13:
			setFriendlyNameFalse(FRIENDLY_NAME_FALSE_EDEFAULT);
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
	public String getFriendlyNameFalse()
	{
		return friendlyNameFalse;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getFriendlyNameTrue()
	{
		return friendlyNameTrue;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setFriendlyNameFalse(final String newFriendlyNameFalse)
	{
		final String oldFriendlyNameFalse = friendlyNameFalse;
		friendlyNameFalse = newFriendlyNameFalse;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 13,
				oldFriendlyNameFalse, friendlyNameFalse));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setFriendlyNameTrue(final String newFriendlyNameTrue)
	{
		final String oldFriendlyNameTrue = friendlyNameTrue;
		friendlyNameTrue = newFriendlyNameTrue;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldFriendlyNameTrue,
				friendlyNameTrue));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public String toString()
	{
		if (eIsProxy())
		{
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (friendlyNameTrue: ");
		result.append(friendlyNameTrue);
		result.append(", friendlyNameFalse: ");
		result.append(friendlyNameFalse);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return PropertiesPackage.Literals.BOOLEAN_PROPERTY_TYPE;
	}

	@Override
	final void validateNonNull( final @Nonnull Boolean value ) throws IllegalValueException
	{
		// intentionally left blank
	}
} //BooleanPropertyTypeImpl
