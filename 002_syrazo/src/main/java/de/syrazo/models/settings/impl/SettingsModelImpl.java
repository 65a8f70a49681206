/*
 * Root of the settings model: it owns the groups and top-level operations as containment lists and
 * keeps one handler. Groups join and leave through their own setModel, which calls back into
 * eInverseAdd and eInverseRemove here to update the list without re-triggering the group side.
 * Setting a handler fires a change notification and then points the handler back at this model.
 * Reflective access maps feature IDs to these members and hands all others to
 * ConcurrentEObjectImpl.
 */
package de.syrazo.models.settings.impl;

import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.SettingsGroup;
import de.syrazo.models.settings.SettingsHandler;
import de.syrazo.models.settings.SettingsModel;
import de.syrazo.models.settings.SettingsPackage;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Root model implementation: feature 0 holds the groups, feature 1 the handler, feature 2 the
 * top-level operations.
 */
public class SettingsModelImpl extends ConcurrentEObjectImpl implements SettingsModel {
	/**
	 * Feature 0; each group added here is recorded as contained under its feature 4, which is what
	 * SettingsGroupImpl.getModel checks.
	 */
	@Nonnull
	private final AtomicList<SettingsGroup> settingsGroups = new EcoreEListReadWriteLockDecorator<>(
			new EObjectContainmentWithInverseEList<SettingsGroup>(SettingsGroup.class, this, 0,
					4));

	/**
	 * Feature 2, plain containment of the top-level operations with no back reference.
	 */
	@Nonnull
	private final AtomicList<Operation> operations = new EcoreEListReadWriteLockDecorator<>(
			new EObjectContainmentEList<Operation>(Operation.class, this, 2));

	protected static final SettingsHandler HANDLER_EDEFAULT = null;
	protected SettingsHandler handler = HANDLER_EDEFAULT;

	protected SettingsModelImpl() {
		super();
	}

	@Override
	public Object eGet( int featureID, boolean resolve, boolean coreType ) {
		switch (featureID) {
			case 0:
				return getSettingsGroups();
			case 1:
				return getHandler();
			case 2:
				return getOperations();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseAdd( InternalEObject otherEnd, int featureID, NotificationChain msgs ) {
		switch (featureID) {
			case 0:
				// Reached from SettingsGroupImpl.setModel; basicAdd inserts the group without
				// calling back into it, so the two sides do not recurse.
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getSettingsGroups()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove( InternalEObject otherEnd, int featureID, NotificationChain msgs ) {
		switch (featureID) {
			case 0:
				// Reached when a group detaches through eBasicRemoveFromContainerFeature;
				// basicRemove drops it without notifying the group again.
				return ((InternalEList<?>) getSettingsGroups()).basicRemove(otherEnd, msgs);
			case 2:
				// Removes an operation without a further inverse call; operations keep no
				// reference back to this model.
				return ((InternalEList<?>) getOperations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet( int featureID ) {
		switch (featureID) {
			case 0:
				return settingsGroups != null && !settingsGroups.isEmpty();
			case 1:
				// With a null default, this reduces to handler != null.
				return HANDLER_EDEFAULT == null ? handler != null : !HANDLER_EDEFAULT.equals(handler);
			case 2:
				return operations != null && !operations.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet( int featureID, Object newValue ) {
		switch (featureID) {
			case 0:
				// Clearing first detaches the existing groups before the new ones are added, so
				// afterwards the list holds only the given groups.
				getSettingsGroups().clear();
				getSettingsGroups().addAll((Collection<? extends SettingsGroup>) newValue);
				return;
			case 1:
				// This goes through setHandler, so passing null here throws NullPointerException
				// instead of clearing the handler; eUnset is the way to clear it.
				setHandler((SettingsHandler) newValue);
				return;
			case 2:
				getOperations().clear();
				getOperations().addAll((Collection<? extends Operation>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset( int featureID ) {
		switch (featureID) {
			case 0:
				getSettingsGroups().clear();
				return;
			case 1:
				// HANDLER_EDEFAULT is null, which setHandler rejects, so the field is reset directly here.
				SettingsHandler oldHandler = handler;
				handler = HANDLER_EDEFAULT;
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.SET, 1, oldHandler, handler));
				return;
			case 2:
				getOperations().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public SettingsHandler getHandler() {
		return handler;
	}

	@Override
	@Nonnull
	public List<SettingsGroup> getSettingsGroups() {
		return settingsGroups;
	}

	@Override
	@Nonnull
	public List<Operation> getOperations() {
		return operations;
	}

	@Override
	public void setHandler( SettingsHandler newHandler ) {
		// A null handler is refused before the old value is replaced, so this setter never makes
		// the field null; only eUnset resets it.
		Objects.requireNonNull(newHandler);

		SettingsHandler oldHandler = handler;
		handler = newHandler;
		// The notification goes out before the back link is made, and the handler's setModel is
		// called on every set, even when the same handler is set again.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldHandler, handler));
		handler.setModel(this);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (handler: ");
		result.append(handler);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return SettingsPackage.Literals.SETTINGS_MODEL;
	}
}
