/*
 * EMF-style model object for a user setting that adds one contained feature, ID 6, holding an
 * Operation, on top of the selection setting's features. The reflective eGet, eSet, eIsSet and
 * eUnset switch on ID 6 and pass every other ID to the superclass. setRemoveOperation detaches the
 * old operation, attaches the new one, records the change through basicSetRemoveOperation and then
 * dispatches the collected notifications.
 */
package de.syrazo.models.settings.impl;

import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.SettingsFactory;
import de.syrazo.models.settings.SettingsPackage;
import de.syrazo.models.settings.UserSetting;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * User setting whose only own feature, ID 6, holds a contained operation that defaults to one with
 * ID "RemoveUser".
 */
public class UserSettingImpl extends SelectionSettingImpl implements UserSetting {

	private Operation removeOperation;

	/**
	 * Creates the setting with a default "RemoveUser" operation.
	 */
	protected UserSettingImpl() {
		super();

		// The default goes through setRemoveOperation so the operation gets its containment
		// inverse-add, and eIsSet(6) is true on a fresh instance.
		Operation removeUser = SettingsFactory.eINSTANCE.createOperation();
		removeUser.setId("RemoveUser");
		this.setRemoveOperation(removeUser);
	}

	/**
	 * Only swaps the field and queues a SET notification; callers must handle inverse links and
	 * dispatch the returned chain. A null msgs makes this notification the start of a new chain.
	 */
	public NotificationChain basicSetRemoveOperation(Operation newRemoveOperation, NotificationChain msgs) {
		Operation oldRemoveOperation = this.removeOperation;
		this.removeOperation = newRemoveOperation;

		if (this.eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					6,
					oldRemoveOperation,
					newRemoveOperation);

			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}

		return msgs;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return this.getRemoveOperation();
		}

		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				// Runs when the contained operation is taken from this container elsewhere, so it
				// clears the field without calling back into the operation.
				return this.basicSetRemoveOperation(null, msgs);
		}

		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return this.removeOperation != null;
		}

		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				this.setRemoveOperation((Operation) newValue);
				return;
		}

		super.eSet(featureID, newValue);
	}

	@Override
	public Operation getRemoveOperation() {
		return this.removeOperation;
	}

	@Override
	public void setRemoveOperation(Operation newRemoveOperation) {
		if (newRemoveOperation != this.removeOperation) {
			NotificationChain msgs = null;

			if (this.removeOperation != null) {
				// -6 - 1 is the negative ID EMF uses for a container-side reference to feature 6.
				// The old operation is detached before the new one is attached.
				msgs = ((InternalEObject) this.removeOperation).eInverseRemove(this,
						-6 - 1,
						null, msgs);
			}

			if (newRemoveOperation != null) {
				msgs = ((InternalEObject) newRemoveOperation).eInverseAdd(this,
						-6 - 1,
						null, msgs);
			}

			msgs = this.basicSetRemoveOperation(newRemoveOperation, msgs);

			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					6,
					newRemoveOperation, newRemoveOperation));
		}
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				// Unsetting leaves null rather than restoring the "RemoveUser" default.
				this.setRemoveOperation((Operation) null);
				return;
		}

		super.eUnset(featureID);
	}

	@Override
	protected EClass eStaticClass() {
		return SettingsPackage.Literals.USER_SETTING;
	}
}
