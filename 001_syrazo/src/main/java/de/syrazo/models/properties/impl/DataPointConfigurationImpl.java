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
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Data Point Configuration</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link de.syrazo.models.properties.impl.DataPointConfigurationImpl#getConfiguration
 * <em>Configuration</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.DataPointConfigurationImpl#getDataPointType
 * <em>Data Point Type</em>}</li>
 * </ul>
 * </p>
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public class DataPointConfigurationImpl extends ConcurrentEObjectImpl implements DataPointConfiguration {
	/**
	 * The default value of the '{@link #getDataPointType() <em>Data Point Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDataPointType()
	 * @generated
	 * @ordered
	 */
	protected static final String DATA_POINT_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConfiguration() <em>Configuration</em>}' map. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getConfiguration()
	 * @generated
	 * @ordered
	 */
	@Nonnull
	private final EMap<String, String> configuration = new EcoreEMap<String, String>(
			PropertiesPackage.Literals.ESTRING_TO_ESTRING_MAP, EStringToEStringMapImpl.class, this, 0);

	/**
	 * The cached value of the '{@link #getDataPointType() <em>Data Point Type</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDataPointType()
	 * @generated
	 * @ordered
	 */
	protected String dataPointType = DATA_POINT_TYPE_EDEFAULT;

	protected DataPointConfigurationImpl() {
		super();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			if (coreType)
				return ((EMap.InternalMapView<?, ?>) getConfiguration()).eMap();
			else
				return getConfiguration();
		case 1:
			return getDataPointType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0:
			return ((InternalEList<?>) ((EMap.InternalMapView<?, ?>) getConfiguration()).eMap()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return configuration != null && !configuration.isEmpty();
		case 1:
			return DATA_POINT_TYPE_EDEFAULT == null ? dataPointType != null : !DATA_POINT_TYPE_EDEFAULT.equals(dataPointType);
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			((EStructuralFeature.Setting) ((EMap.InternalMapView<?, ?>) getConfiguration()).eMap()).set(newValue);
			return;
		case 1:
			setDataPointType((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			getConfiguration().clear();
			return;
		case 1:
			setDataPointType(DATA_POINT_TYPE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	@Nonnull
	public Map<String, String> getConfiguration() {
		return configuration.map();
	}

	@Override
	public String getDataPointType() {
		return dataPointType;
	}

	@Override
	public void setDataPointType(String newDataPointType) {
		String oldDataPointType = dataPointType;
		dataPointType = newDataPointType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDataPointType, dataPointType));
		}
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dataPointType: ");
		result.append(dataPointType);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.DATA_POINT_CONFIGURATION;
	}

} //DataPointConfigurationImpl
