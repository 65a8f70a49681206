/*
 * Models a group of settings inside a settings model, with an optional icon URL, a list of
 * contained settings and a list of contained operations. The group's model is not a field: it is
 * the EMF container, and it counts only while the group is contained through feature ID 4.
 * setModel keeps both sides in step: it removes the group from any old container, adds it to the
 * new model's feature 0 list, and dispatches the collected notifications once. The settings list
 * is bidirectional, so adding a setting also updates the setting's back-reference. Operations only
 * record the group as their container.
 */
package de.syrazo.models.settings.impl;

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
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Group</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link SettingsGroupImpl#getIconURL <em>Icon URL</em>}</li>
 * <li>{@link SettingsGroupImpl#getSettings <em>Settings</em>}</li>
 * <li>{@link SettingsGroupImpl#getModel <em>Model</em>}</li>
 * <li>{@link SettingsGroupImpl#getOperations <em>Operations</em>}</li>
 * </ul>
 */
public class SettingsGroupImpl extends SettingsItemImpl implements SettingsGroup {
    /**
     * The default value of the '{@link #getIconURL() <em>Icon URL</em>}'
     * attribute.
     *
     * @see #getIconURL()
     */
    protected static final String ICON_URL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getIconURL() <em>Icon URL</em>}'
     * attribute.
     *
     * @see #getIconURL()
     */
    protected String iconURL = ICON_URL_EDEFAULT;

    /**
     * The cached value of the '{@link #getSettings() <em>Settings</em>}'
     * containment reference list.
     *
     * @see #getSettings()
     */
    @Nonnull
    private final EList<Setting<?>> settings = new EObjectContainmentWithInverseEList<Setting<?>>(Setting.class, this, 3,
            2);

    /**
     * The cached value of the '{@link #getOperations() <em>Operations</em>}'
     * containment reference list.
     *
     * @see #getOperations()
     */
    @Nonnull
    private final EList<Operation> operations = new EObjectContainmentEList<Operation>(Operation.class, this, 5);

    protected SettingsGroupImpl() {
        super();
    }

    public NotificationChain basicSetModel(SettingsModel newModel, NotificationChain msgs) {
        // Only records the new container and feature ID 4, and adds the notifications to msgs. The
        // model's list is not touched, so the caller must update the other side.
        msgs = eBasicSetContainer((InternalEObject) newModel, 4, msgs);
        return msgs;
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (eContainerFeatureID()) {
            case 4:
                // When the group leaves a model, the model removes it from its feature 0 list.
                // Other container features go to the superclass.
                return eInternalContainer().eInverseRemove(this, 0, SettingsModel.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 2:
                return getIconURL();
            case 3:
                return getSettings();
            case 4:
                return getModel();
            case 5:
                return getOperations();
            default:
                break;
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 3:
                // Reached when a setting is attached from its own side. basicAdd inserts it
                // without calling back into the setting, which avoids an endless loop of inverse
                // updates.
                return ((InternalEList<InternalEObject>) (InternalEList<?>) getSettings()).basicAdd(otherEnd, msgs);
            case 4:
                // A group has only one container, so it is detached from the current one before
                // the model is recorded.
                if (eInternalContainer() != null) {
                    msgs = eBasicRemoveFromContainer(msgs);
                }
                return basicSetModel((SettingsModel) otherEnd, msgs);
            default:
                break;
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 3:
                return ((InternalEList<?>) getSettings()).basicRemove(otherEnd, msgs);
            case 4:
                return basicSetModel(null, msgs);
            case 5:
                // Reached when a contained operation moves to another container. basicRemove drops
                // it without further callbacks.
                return ((InternalEList<?>) getOperations()).basicRemove(otherEnd, msgs);
            default:
                break;
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 2:
                return ICON_URL_EDEFAULT == null ? iconURL != null : !ICON_URL_EDEFAULT.equals(iconURL);
            case 3:
                return settings != null && !settings.isEmpty();
            case 4:
                // Derived from the container, so this is true only while a model holds the group
                // through feature 4.
                return getModel() != null;
            case 5:
                return operations != null && !operations.isEmpty();
            default:
                break;
        }
        return super.eIsSet(featureID);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 2:
                setIconURL((String) newValue);
                return;
            case 3:
                getSettings().clear();
                // Clearing a containment list detaches each old setting, and each new setting is
                // attached as it is added.
                getSettings().addAll((Collection<? extends Setting<?>>) newValue);
                return;
            case 4:
                setModel((SettingsModel) newValue);
                return;
            case 5:
                getOperations().clear();
                getOperations().addAll((Collection<? extends Operation>) newValue);
                return;
            default:
                break;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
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
            default:
                break;
        }
        super.eUnset(featureID);
    }

    @Override
    public String getIconURL() {
        return iconURL;
    }

    @Override
    public SettingsModel getModel() {
        // The container slot is shared by every containing feature. If the group were held through
        // some other feature, this returns null rather than a wrong cast.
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
    public void setIconURL(String newIconURL) {
        String oldIconURL = iconURL;
        iconURL = newIconURL;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldIconURL, iconURL));
        }
    }

    @Override
    public void setModel(SettingsModel newModel) {
        // A real move happens when the new model differs from the current container, or when it is
        // the same object reached through another feature. Otherwise only a SET notification with
        // equal old and new values is sent.
        if (newModel != eInternalContainer() || eContainerFeatureID() != 4 && newModel != null) {
            // Rejects a model that lies inside this group, because containing it would create a
            // cycle.
            if (EcoreUtil.isAncestor(this, newModel)) {
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            }
            NotificationChain msgs = null;
            if (eInternalContainer() != null) {
                // The group leaves its old container first, so the old owner drops it before the
                // new model adds it to its list.
                msgs = eBasicRemoveFromContainer(msgs);
            }
            if (newModel != null) {
                msgs = ((InternalEObject) newModel).eInverseAdd(this, 0, SettingsModel.class, msgs);
            }
            msgs = basicSetModel(newModel, msgs);
            if (msgs != null) {
                // Notifications from the removal, the inverse add and the container change are all
                // sent here, once the state on both sides is consistent.
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 4, newModel, newModel));
        }
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }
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

} // SettingsGroupImpl
