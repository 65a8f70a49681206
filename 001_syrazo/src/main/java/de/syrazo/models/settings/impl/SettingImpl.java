/*
 * Holds a setting's value and its operations, and keeps its membership in a settings group in step
 * with the group's side. Feature 2 is the group, stored as the EMF container; feature 3 is the
 * value; feature 4 is the operations list. The reflective eGet, eSet, eIsSet and eUnset map these
 * IDs to the typed accessors, and each change sends an EMF SET notification when listeners need
 * one. setGroup and eInverseAdd move the setting between groups through one notification chain.
 */
package de.syrazo.models.settings.impl;

import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.Setting;
import de.syrazo.models.settings.SettingsGroup;
import de.syrazo.models.settings.SettingsPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Setting</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link SettingImpl#getGroup <em>Group</em>}</li>
 * <li>{@link SettingImpl#getValue <em>Value</em>}</li>
 * <li>{@link SettingImpl#getOperations <em>Operations</em>}</li>
 * </ul>
 * The group holds the setting in its feature 3; the operations are references to operations held
 * elsewhere.
 */
public abstract class SettingImpl<S> extends SettingsItemImpl implements Setting<S> {
    /**
     * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
     * @see #getValue()
     */
    protected S value;

    /**
     * The cached value of the '{@link #getOperations() <em>Operations</em>}' reference list.
     * @see #getOperations()
     */
    protected EList<Operation> operations;

    protected SettingImpl() {
        super();
    }

    public NotificationChain basicSetGroup(SettingsGroup newGroup, NotificationChain msgs) {
        // Records the group as container through feature 2; the resulting notification is appended
        // to msgs, not sent, so the caller dispatches it.
        msgs = eBasicSetContainer((InternalEObject) newGroup, 2, msgs);
        return msgs;
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (eContainerFeatureID()) {
            case 2:
                // When a group holds this setting, the group is asked to drop it from its feature
                // 3, so both ends of the containment change together.
                return eInternalContainer().eInverseRemove(this, 3, SettingsGroup.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 2:
                return getGroup();
            case 3:
                return getValue();
            case 4:
                return getOperations();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 2:
                // A setting has one container, so it leaves its current one before the new group
                // takes it.
                if (eInternalContainer() != null)
                    msgs = eBasicRemoveFromContainer(msgs);
                return basicSetGroup((SettingsGroup) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 2:
                return basicSetGroup(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 2:
                return getGroup() != null;
            case 3:
                return value != null;
            case 4:
                // An empty list counts as unset, even after getOperations has created it.
                return operations != null && !operations.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 2:
                setGroup((SettingsGroup) newValue);
                return;
            case 3:
                setValue((S) newValue);
                return;
            case 4:
                // Replaces the whole list: the given collection becomes the new content, in its
                // order.
                getOperations().clear();
                getOperations().addAll((Collection<? extends Operation>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 2:
                setGroup((SettingsGroup) null);
                return;
            case 3:
                setValue((S) null);
                return;
            case 4:
                getOperations().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public SettingsGroup getGroup() {
        // Null when the setting has no container or is held through a feature other than 2.
        if (eContainerFeatureID() != 2)
            return null;
        return (SettingsGroup) eInternalContainer();
    }

    @Override
    public void setGroup(SettingsGroup newGroup) {
        // Rewires only when the group changes, or when the same object holds the setting through
        // another feature; setting the current group again only sends a SET whose old and new
        // values are equal.
        if (newGroup != eInternalContainer() || (eContainerFeatureID() != 2 && newGroup != null)) {
            // Blocks cycles: a group that lies inside this setting cannot become its container.
            if (EcoreUtil.isAncestor(this, newGroup))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            NotificationChain msgs = null;
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            // Order: leave the old container, let the new group add this to its feature 3, then
            // record the container; the collected notifications go out once at the end.
            if (newGroup != null)
                msgs = ((InternalEObject) newGroup).eInverseAdd(this, 3, SettingsGroup.class, msgs);
            msgs = basicSetGroup(newGroup, msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, newGroup, newGroup));
    }

    @Override
    public S getValue() {
        return value;
    }

    @Override
    public void setValue(S newValue) {
        S oldValue = value;
        value = newValue;
        // Notifies even when the new value equals the old one.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldValue, value));
    }

    @Override
    public EList<Operation> getOperations() {
        if (operations == null) {
            // Created on first access. A reference list, not containment: adding an operation does
            // not move it out of its container.
            operations = new EObjectResolvingEList<Operation>(Operation.class, this, 4);
        }
        return operations;
    }

    @Override
    public String toString() {
        // Proxies print without the value.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (value: ");
        result.append(value);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return SettingsPackage.Literals.SETTING;
    }

} //SettingImpl
