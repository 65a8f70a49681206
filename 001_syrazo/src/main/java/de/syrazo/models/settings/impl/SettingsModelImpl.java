/*
 * An EMF model object that holds an ordered list of contained settings groups (feature 0) and one
 * handler reference (feature 1). The reflective methods eGet, eSet, eUnset and eIsSet switch on
 * these feature IDs and pass any other ID to the superclass. eInverseAdd and eInverseRemove keep
 * the group list in step when a group's container reference changes from the group's side.
 * Changing the handler sends a SET notification whenever notification is required.
 */
package de.syrazo.models.settings.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.settings.SettingsGroup;
import de.syrazo.models.settings.SettingsHandler;
import de.syrazo.models.settings.SettingsModel;
import de.syrazo.models.settings.SettingsPackage;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class SettingsModelImpl extends ConcurrentEObjectImpl implements SettingsModel {
  protected static final SettingsHandler HANDLER_EDEFAULT = null;
  
  @Nonnull
  private final EList<SettingsGroup> settingsGroups = new EObjectContainmentWithInverseEList<SettingsGroup>(SettingsGroup.class, this, 0, 4);
  
  protected SettingsHandler handler = HANDLER_EDEFAULT;
  
  protected SettingsModelImpl() {
    super();
  }
  
  @Override
  protected EClass eStaticClass() {
    return SettingsPackage.Literals.SETTINGS_MODEL;
  }
  
  @Override
  @Nonnull
  public List<SettingsGroup> getSettingsGroups() {
    return settingsGroups;
  }
  
  public SettingsHandler getHandler() {
    return handler;
  }
  
  public void setHandler(SettingsHandler newHandler) {
    // Validate.notNull throws for null, so the handler can go back to null only through eUnset.
    Validate.notNull(newHandler);
    final SettingsHandler oldHandler = handler;
    handler = newHandler;
    // A notification is built only when eNotificationRequired says listeners need it, which avoids
    // allocating one otherwise.
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldHandler, handler));
    }
  }
  
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
    switch (featureID) {
      case 0:
        return getSettingsGroups();
      case 1:
        return getHandler();
    }
    return super.eGet(featureID, resolve, coreType);
  }
  
  @SuppressWarnings("unchecked")
  public void eSet(final int featureID, final Object newValue) {
    switch (featureID) {
      case 0:
        // Setting the feature replaces the whole list: clearing it first releases the old groups
        // from this container before the new collection is added.
        getSettingsGroups().clear();
        getSettingsGroups().addAll(((Collection<? extends SettingsGroup>)newValue));
        return;
      case 1:
        setHandler(((SettingsHandler)newValue));
        return;
    }
    super.eSet(featureID, newValue);
  }
  
  public void eUnset(final int featureID) {
    switch (featureID) {
      case 0:
        getSettingsGroups().clear();
        return;
      case 1:
        // HANDLER_EDEFAULT is null, which setHandler rejects, so the field is reset directly here.
        final SettingsHandler oldHandler = handler;
        handler = HANDLER_EDEFAULT;
        if (eNotificationRequired()) {
          eNotify(new ENotificationImpl(this, Notification.SET, 1, oldHandler, handler));
        }
        return;
    }
    super.eUnset(featureID);
  }
  
  @SuppressWarnings("unchecked")
  public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
    switch (featureID) {
      case 0:
        // Reached when a group sets its container to this model; basicAdd inserts the group
        // without calling back into the inverse, which stops the two ends from updating each other
        // endlessly.
        return ((InternalEList<InternalEObject>)(InternalEList<?>)getSettingsGroups()).basicAdd(otherEnd, msgs);
    }
    return super.eInverseAdd(otherEnd, featureID, msgs);
  }
  
  public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
    switch (featureID) {
      case 0:
        return ((InternalEList<?>)getSettingsGroups()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }
  
  public boolean eIsSet(final int featureID) {
    switch (featureID) {
      case 0:
        return (settingsGroups != null) && !settingsGroups.isEmpty();
      case 1:
        // Because the default is null, the handler counts as set exactly when it is non-null.
        return HANDLER_EDEFAULT == null ? handler != null : !HANDLER_EDEFAULT.equals(handler);
    }
    return super.eIsSet(featureID);
  }
  
  public String toString() {
    // A proxy has no loaded state to show, so only the inherited text is returned.
    if (eIsProxy()) return super.toString();
    
    final StringBuffer result = new StringBuffer(super.toString());
    result.append(" (handler: ");
    result.append(handler);
    result.append(')');
    return result.toString();
  }
}
