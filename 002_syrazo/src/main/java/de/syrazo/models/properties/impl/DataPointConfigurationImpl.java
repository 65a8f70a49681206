package de.syrazo.models.properties.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.properties.DataPointConfiguration;
import de.syrazo.models.properties.PropertiesPackage;

import java.util.Map;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Data Point Configuration</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>
 * {@link de.syrazo.models.properties.impl.DataPointConfigurationImpl#getConfiguration <em>Configuration</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.DataPointConfigurationImpl#getDataPointType <em>Data Point Type</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.DataPointConfigurationImpl#isInternal <em>Internal</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DataPointConfigurationImpl extends ConcurrentEObjectImpl implements DataPointConfiguration
{
	/**
	 * The default value of the '{@link #getDataPointType() <em>Data Point Type</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getDataPointType()
	 * @generated
	 * @ordered
	 */
	protected static final String DATA_POINT_TYPE_EDEFAULT = null;

	/**
	 * The default value of the '{@link #isInternal() <em>Internal</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #isInternal()
	 * @generated
	 * @ordered
	 */
	protected static final boolean INTERNAL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #getConfiguration() <em>Configuration</em>}' map. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getConfiguration()
	 * @generated
	 * @ordered
	 */
	private final @Nonnull EMap<String, String> configuration = new EcoreEMap<String, String>(
		PropertiesPackage.Literals.ESTRING_TO_ESTRING_MAP, EStringToEStringMapImpl.class, this,
		0);

	/**
	 * The cached value of the '{@link #getDataPointType() <em>Data Point Type</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getDataPointType()
	 * @generated
	 * @ordered
	 */
	protected String dataPointType = DATA_POINT_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #isInternal() <em>Internal</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #isInternal()
	 * @generated
	 * @ordered
	 */
	protected boolean internal = INTERNAL_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected DataPointConfigurationImpl()
	{
		super();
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
		case 0:
			if (coreType)
				return ((EMap.InternalMapView<String, String>)getConfiguration()).eMap();
			else
				return getConfiguration();
		case 1:
			return getDataPointType();
		case 2:
			return isInternal();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs)
	{
		switch (featureID)
		{
		case 0:
			return ((InternalEList<?>)((EMap.InternalMapView<String, String>)getConfiguration()).eMap()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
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
		case 0:
			return configuration != null && !configuration.isEmpty();
		case 1:
			return DATA_POINT_TYPE_EDEFAULT == null ? dataPointType != null : !DATA_POINT_TYPE_EDEFAULT.equals(dataPointType);
		case 2:
			return internal != INTERNAL_EDEFAULT;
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
	public void eSet(final int featureID, final Object newValue)
	{
		switch (featureID)
		{
		case 0:
			((EStructuralFeature.Setting)((EMap.InternalMapView<String, String>)getConfiguration()).eMap()).set(newValue);
			return;
		case 1:
			setDataPointType((String)newValue);
			return;
		case 2:
			setInternal((Boolean)newValue);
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
		case 0:
			getConfiguration().clear();
			return;
		case 1:
			setDataPointType(DATA_POINT_TYPE_EDEFAULT);
			return;
		case 2:
			setInternal(INTERNAL_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@SuppressWarnings("unchecked")
	@Override
	@Nonnull
	public Map<String, String> getConfiguration()
	{
		return configuration.map();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getDataPointType()
	{
		return dataPointType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isInternal()
	{
		return internal;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setDataPointType(final String newDataPointType)
	{
		final String oldDataPointType = dataPointType;
		dataPointType = newDataPointType;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDataPointType,
				dataPointType));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setInternal(final boolean newInternal)
	{
		final boolean oldInternal = internal;
		internal = newInternal;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldInternal, internal));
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
			return super.toString();

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dataPointType: ");
		result.append(dataPointType);
		result.append(", internal: ");
		result.append(internal);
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
		return PropertiesPackage.Literals.DATA_POINT_CONFIGURATION;
	}

} //DataPointConfigurationImpl
