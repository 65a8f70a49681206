package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.hccui.DataSeries;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Data Series</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.models.hccui.impl.DataSeriesImpl#getIdentifier <em>Identifier</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.DataSeriesImpl#getPath <em>Path</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.DataSeriesImpl#getTimestamp <em>Timestamp</em>}</li>
 * </ul>
 * </p>
 */
public class DataSeriesImpl extends ConcurrentEObjectImpl implements DataSeries {

	/**
	 * The default value of the '{@link #getIdentifier() <em>Identifier</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getIdentifier()
	 * @ordered
	 */
	protected static final String IDENTIFIER_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getPath() <em>Path</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #getPath()
	 * @ordered
	 */
	protected static final String PATH_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getTimestamp() <em>Timestamp</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTimestamp()
	 * @ordered
	 */
	protected static final long TIMESTAMP_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getIdentifier() <em>Identifier</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getIdentifier()
	 * @ordered
	 */
	protected String identifier = IDENTIFIER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPath() <em>Path</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #getPath()
	 * @ordered
	 */
	protected String path = PATH_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTimestamp() <em>Timestamp</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTimestamp()
	 * @ordered
	 */
	protected long timestamp = TIMESTAMP_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> Constructs a new EMF object. <!-- end-user-doc -->
	 */
	protected DataSeriesImpl() {
		super();
	}

	/**
	 * Feature IDs 0, 1 and 2 stand for identifier, path and timestamp. The setters notify with the
	 * same IDs, so both places must change together. Any other ID goes to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getIdentifier();
		case 1:
			return getPath();
		case 2:
			return getTimestamp();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// The default is null, so any non-null identifier counts as set, even an empty one.
			return IDENTIFIER_EDEFAULT == null ? identifier != null : !IDENTIFIER_EDEFAULT.equals(identifier);
		case 1:
			return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
		case 2:
			// A primitive timestamp cannot be null, so a timestamp explicitly set to 0 reads as
			// unset, the same as on a fresh object.
			return timestamp != TIMESTAMP_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setIdentifier((String) newValue);
			return;
		case 1:
			setPath((String) newValue);
			return;
		case 2:
			// The value is unboxed from Long. A null throws NullPointerException and an Integer
			// throws ClassCastException, so use eUnset to go back to 0.
			setTimestamp((Long) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setIdentifier(IDENTIFIER_EDEFAULT);
			return;
		case 1:
			setPath(PATH_EDEFAULT);
			return;
		case 2:
			setTimestamp(TIMESTAMP_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public String getIdentifier() {
		return identifier;
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public long getTimestamp() {
		return timestamp;
	}

	@Override
	public void setIdentifier(String newIdentifier) {
		String oldIdentifier = identifier;
		identifier = newIdentifier;
		// The field is assigned before this check, so the value changes even with no observers. A
		// SET notice goes out even when the old and new values are equal.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldIdentifier,
					identifier));
		}
	}

	@Override
	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldPath, path));
		}
	}

	@Override
	public void setTimestamp(long newTimestamp) {
		long oldTimestamp = timestamp;
		timestamp = newTimestamp;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldTimestamp,
					timestamp));
		}
	}

	@Override
	public String toString() {
		// An unresolved proxy prints only the superclass form, without field values.
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (identifier: ");//$NON-NLS-1$
		result.append(identifier);
		result.append(", path: ");//$NON-NLS-1$
		result.append(path);
		result.append(", timestamp: ");//$NON-NLS-1$
		result.append(timestamp);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return HCCUIPackage.Literals.DATA_SERIES;
	}

} // DataSeriesImpl
