/*
 * Rule action for text properties whose link back to an ElementWithPropertiesAction is held as
 * containment feature 9. The reflective methods eGet, eSet, eIsSet, eUnset and eInvoke handle
 * feature 9 and operation 11 here and leave other IDs to ModelPropertyActionImpl.
 * setElementWithPropertiesAction keeps both ends in step: it detaches from any old container, asks
 * the new one to add this object, then records the container and dispatches the collected
 * notifications.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.models.properties.TextPropertyType;
import de.syrazo.models.rules.ElementWithPropertiesAction;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.models.rules.TextPropertyAction;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class TextPropertyActionImpl extends ModelPropertyActionImpl<String> implements TextPropertyAction {
    protected TextPropertyActionImpl() {
        super();
        friendlyName = eClass().getName();
    }

    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.TEXT_PROPERTY_ACTION;
    }

    @Override
    protected void initializeHook() throws InitializeFailedException {
        // nothing to do
    }

    @Override
    public void setNewValueToSet(String newExecuteStringValue) {
        // Null and equal values are ignored, so setValueToSet runs only on a real change. For
        // example, with "on" stored, setting "on" again or null does nothing, while "off" is
        // stored.
        if (newExecuteStringValue != null && !newExecuteStringValue.equals(getValueToSet())) {
            setValueToSet(newExecuteStringValue);
        }
    }

  public NotificationChain basicSetElementWithPropertiesAction(ElementWithPropertiesAction newElementWithPropertiesAction, NotificationChain msgs) {
    // Only records the container under feature 9 and collects notifications; updating the opposite
    // side is left to callers such as setElementWithPropertiesAction.
    msgs = eBasicSetContainer((InternalEObject)newElementWithPropertiesAction, 9, msgs);
    return msgs;
  }

  @Override
  public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
    switch (eContainerFeatureID()) {
      case 9:
        // When held through feature 9, asks the container to drop this object from its side; other
        // container features go to the superclass.
        return eInternalContainer().eInverseRemove(this, 9, ElementWithPropertiesAction.class, msgs);
    }
    return super.eBasicRemoveFromContainerFeature(msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 9:
        return getElementWithPropertiesAction();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 9:
        // A new container arriving from the other end first detaches this object from any current
        // container, because an object has at most one container.
        if (eInternalContainer() != null)
          msgs = eBasicRemoveFromContainer(msgs);
        return basicSetElementWithPropertiesAction((ElementWithPropertiesAction)otherEnd, msgs);
    }
    return super.eInverseAdd(otherEnd, featureID, msgs);
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 9:
        return basicSetElementWithPropertiesAction(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
    switch (operationID) {
      // Operation 11 routes to getPropertyType, which throws UnsupportedOperationException, so
      // invoking it reflectively fails the same way.
      case 11:
        return getPropertyType();
    }
    return super.eInvoke(operationID, arguments);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 9:
        return getElementWithPropertiesAction() != null;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 9:
        setElementWithPropertiesAction((ElementWithPropertiesAction)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 9:
        setElementWithPropertiesAction((ElementWithPropertiesAction)null);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public ElementWithPropertiesAction getElementWithPropertiesAction() {
    // Returns null when contained under any other feature, even though a container exists.
    if (eContainerFeatureID() != 9) return null;
    return (ElementWithPropertiesAction)eInternalContainer();
  }

  @Override
  public TextPropertyType getPropertyType() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setElementWithPropertiesAction(ElementWithPropertiesAction newElementWithPropertiesAction) {
    // Relinking runs when the container object changes, or when the same non-null object holds
    // this under another feature. Otherwise only a SET notification with equal old and new values
    // is sent, and only if listeners exist.
    if (newElementWithPropertiesAction != eInternalContainer() || (eContainerFeatureID() != 9 && newElementWithPropertiesAction != null)) {
      // Rejects a container that is this object or one of its descendants, which would form a
      // containment cycle.
      if (EcoreUtil.isAncestor(this, newElementWithPropertiesAction))
        throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
      NotificationChain msgs = null;
      if (eInternalContainer() != null)
        msgs = eBasicRemoveFromContainer(msgs);
      if (newElementWithPropertiesAction != null)
        msgs = ((InternalEObject)newElementWithPropertiesAction).eInverseAdd(this, 9, ElementWithPropertiesAction.class, msgs);
      msgs = basicSetElementWithPropertiesAction(newElementWithPropertiesAction, msgs);
      // Notifications from the detach, add and record steps are sent together once the link is
      // complete.
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 9, newElementWithPropertiesAction, newElementWithPropertiesAction));
  }

} //TextPropertyActionImpl
