/*
 * Settings group in the EMF settings model. It holds an icon URL, contains settings and
 * operations, and sits inside a SettingsModel through container feature 4. The settings list keeps
 * an inverse link on each Setting's feature 2, while operations are contained without a back
 * reference. setModel moves a group by detaching it from its old container, having the new model
 * add it to its groups list, recording the container, and then dispatching the queued
 * notifications once. Unknown feature IDs go to SettingsItemImpl.
 */
package de.syrazo.models.settings.impl;

import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.Setting;
import de.syrazo.models.settings.SettingsGroup;
import de.syrazo.models.settings.SettingsModel;
import de.syrazo.models.settings.SettingsPackage;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

public class SettingsGroupImpl extends SettingsItemImpl implements SettingsGroup {
	protected static final String ICON_URL_EDEFAULT = null;
	protected String iconURL = ICON_URL_EDEFAULT;
	@Nonnull
	private final AtomicList<Setting<?>> settings = new EcoreEListReadWriteLockDecorator<>(
			new EObjectContainmentWithInverseEList<Setting<?>>(Setting.class, this, 3,
					2));

	@Nonnull
	private final AtomicList<Operation> operations = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentEList<Operation>(
			Operation.class, this,
			5));

	protected SettingsGroupImpl() {
		super();
	}

	/**
	 * Only records the container under feature 4 and queues notifications; it leaves the model's
	 * groups list alone, so callers such as setModel and eInverseAdd must keep both ends in step.
	 */
	public NotificationChain basicSetModel( SettingsModel newModel, NotificationChain msgs ) {
		msgs = eBasicSetContainer((InternalEObject) newModel, 4, msgs);
		return msgs;
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature( NotificationChain msgs ) {
		// When this group sits in a model's groups list, detaching asks the model to remove it
		// from its feature 0 list, so both ends stay consistent.
		switch (eContainerFeatureID()) {
			case 4:
				return eInternalContainer().eInverseRemove(this, 0, SettingsModel.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet( int featureID, boolean resolve, boolean coreType ) {
		switch (featureID) {
			case 2:
				return getIconURL();
			case 3:
				return getSettings();
			case 4:
				return getModel();
			case 5:
				return getOperations();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseAdd( InternalEObject otherEnd, int featureID, NotificationChain msgs ) {
		switch (featureID) {
			case 3:
				// Reached when a Setting attaches itself from its own side; basicAdd inserts it
				// without calling back into the setting, which would loop.
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getSettings()).basicAdd(otherEnd, msgs);
			case 4:
				// A group has only one container, so any existing one is left before the new model
				// is recorded.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetModel((SettingsModel) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove( InternalEObject otherEnd, int featureID, NotificationChain msgs ) {
		switch (featureID) {
			case 3:
				return ((InternalEList<?>) getSettings()).basicRemove(otherEnd, msgs);
			case 4:
				return basicSetModel(null, msgs);
			case 5:
				return ((InternalEList<?>) getOperations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet( int featureID ) {
		switch (featureID) {
			case 2:
				return ICON_URL_EDEFAULT == null ? iconURL != null : !ICON_URL_EDEFAULT.equals(iconURL);
			case 3:
				return settings != null && !settings.isEmpty();
			case 4:
				return getModel() != null;
			case 5:
				return operations != null && !operations.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet( int featureID, Object newValue ) {
		switch (featureID) {
			case 2:
				setIconURL((String) newValue);
				return;
			case 3:
				getSettings().clear();
				getSettings().addAll((Collection<? extends Setting<?>>) newValue);
				return;
			case 4:
				setModel((SettingsModel) newValue);
				return;
			case 5:
				getOperations().clear();
				getOperations().addAll((Collection<? extends Operation>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset( int featureID ) {
		switch (featureID) {
			case 2:
				setIconURL(ICON_URL_EDEFAULT);
				return;
			case 3:
				getSettings().clear();
				return;
			case 4:
				setModel((SettingsModel) null);
				return;
			case 5:
				getOperations().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public String getIconURL() {
		return iconURL;
	}

	@Override
	public SettingsModel getModel() {
		// A group held under any other container feature, or under none, reports no model.
		if (eContainerFeatureID() != 4) {
			return null;
		}
		return (SettingsModel) eInternalContainer();
	}

	@Override
	@Nonnull
	public List<Operation> getOperations() {
		return operations;
	}

	@Override
	@Nonnull
	public List<Setting<?>> getSettings() {
		return settings;
	}

	@Override
	public void setIconURL( String newIconURL ) {
		String oldIconURL = iconURL;
		iconURL = newIconURL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldIconURL, iconURL));
	}

	@Override
	public void setModel( SettingsModel newModel ) {
		// The full move runs only when the model really changes or the group is held under another
		// feature; otherwise only a touch notification with equal old and new values is sent.
		if (newModel != eInternalContainer() || (eContainerFeatureID() != 4 && newModel != null)) {
			// Making one of this group's own descendants its model would create a containment
			// cycle.
			if (EcoreUtil.isAncestor(this, newModel))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newModel != null)
				msgs = ((InternalEObject) newModel).eInverseAdd(this, 0, SettingsModel.class, msgs);
			msgs = basicSetModel(newModel, msgs);
			// All notifications gathered across the detach, add and set steps are sent together
			// once the state is consistent.
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newModel, newModel));
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (iconURL: ");
		result.append(iconURL);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return SettingsPackage.Literals.SETTINGS_GROUP;
	}
}
