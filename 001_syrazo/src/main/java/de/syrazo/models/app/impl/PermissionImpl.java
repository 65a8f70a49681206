/*
 * Stores a permission's name and its PermissionType and exposes both through typed accessors and
 * through the reflective eGet/eSet/eUnset/eIsSet methods. Those methods address the name as
 * feature id 0 and the type as id 1. Each setter writes its field and then, if listeners are
 * attached, sends one SET notification with the old and new values. The type never holds null: a
 * null argument is stored as NONE, which is also the value eUnset restores and the one eIsSet
 * treats as unset.
 */
package de.syrazo.models.app.impl;

import de.syrazo.models.app.Permission;
import de.syrazo.models.app.PermissionType;
import de.syrazo.models.app.metadata.AppPackage;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Permission</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.app.impl.PermissionImpl#getName <em>Name</em>}</li>
 *   <li>{@link de.syrazo.models.app.impl.PermissionImpl#getType <em>Type</em>}</li>
 * </ul>
 * The type defaults to NONE, as the model declares.
 */
public class PermissionImpl extends ConcurrentEObjectImpl implements Permission {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final PermissionType TYPE_EDEFAULT = PermissionType.NONE;

	protected PermissionType type = TYPE_EDEFAULT;

	protected PermissionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AppPackage.Literals.PERMISSION;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// Feature id 0 here must match the id that the reflective switches below use for the name,
		// or listeners would see the wrong feature.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	@Override
	public PermissionType getType() {
		return type;
	}

	@Override
	public void setType(PermissionType newType) {
		PermissionType oldType = type;
		// Example: setType(null) on a READ permission stores NONE and notifies READ to NONE;
		// eIsSet(1) then returns false, the same as after eUnset(1).
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldType, type));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setName((String)newValue);
				return;
			case 1:
				setType((PermissionType)newValue);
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
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				// Identity comparison works because enum literals are singletons; an explicitly
				// set NONE also counts as unset.
				return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the superclass text, without its name and type values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //PermissionImpl
