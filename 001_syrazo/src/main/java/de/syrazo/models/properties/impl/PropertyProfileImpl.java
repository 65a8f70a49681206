/*
 * Implements a profile in an EMF model that lists the property types it requires and those it
 * allows, links to parent and child profiles, and holds one primary property type and a graphical
 * symbol. The typed lists are two-way: adding a type to the mandatory or optional list also adds
 * this profile to that type's mandatoryIn or optionalIn list, and adding a parent also adds this
 * profile to that parent's children, through eInverseAdd and eInverseRemove on the other end. The
 * reflective eGet, eSet, eIsSet, eUnset and eInvoke dispatch by number to the typed getters and
 * setters. The getAll methods walk the parents recursively to gather inherited types.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.ElementDictionary;
import de.syrazo.models.properties.GraphicalSymbolResolver;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Features 8 to 13 and operations 1 to 3 are handled here, and any other number falls through to
 * ProfileElementImpl. The mandatory list uses feature 8 with inverse 8, which is mandatoryIn on
 * PropertyTypeImpl, so adding a type to it also adds this profile to that type's list.
 */
public class PropertyProfileImpl extends ProfileElementImpl<ElementDictionary> implements PropertyProfile {
   
   
   // feature IDs: 8 mandatory types, 9 optional types, 10 parents, 11 children, 12 primary property, 13 graphical symbol
   @Nonnull
   private final EList<PropertyType<?>> mandatoryPropertyTypes = new EObjectWithInverseResolvingEList.ManyInverse<PropertyType<?>>(PropertyType.class, this, 8, 8);
	
   /**
    * Feature 9 pairs with optionalIn, which is feature 9 on PropertyTypeImpl. Like the other lists
    * here, it resolves proxies as its elements are read.
    */
   @Nonnull
   private final EList<PropertyType<?>> optionalPropertyTypes = new EObjectWithInverseResolvingEList.ManyInverse<PropertyType<?>>(PropertyType.class, this, 9, 9);
	
   /**
    * Feature 10 has inverse 11, so adding profile P here makes the list call P's eInverseAdd with
    * 11, and P's children gain this profile.
    */
   @Nonnull
   private final EList<PropertyProfile> parents = new EObjectWithInverseResolvingEList.ManyInverse<PropertyProfile>(PropertyProfile.class, this, 10, 11);
	
   /**
    * Mirror of parents: adding profile C here puts this profile into C's parents.
    */
   @Nonnull
   private final EList<PropertyProfile> children = new EObjectWithInverseResolvingEList.ManyInverse<PropertyProfile>(PropertyProfile.class, this, 11, 10);
	
   
   /**
    * One-way reference with no inverse; it may hold a proxy until getPrimaryProperty resolves it.
    */
   private PropertyType<?> primaryProperty;
	
   
   /**
    * Kept as a contained child: setGraphicalSymbol passes EOPPOSITE_FEATURE_BASE - 13 to the
    * symbol, the EMF form for a containment reference with no declared opposite.
    */
   private GraphicalSymbolResolver graphicalSymbol;
	
   @Override
   protected EClass eStaticClass() {
       return PropertiesPackage.Literals.PROPERTY_PROFILE;
   }


   protected PropertyProfileImpl() {
      super();
   }

   /**
    * Returns the stored reference unchanged, even if it is an unresolved proxy; eGet uses this
    * when resolve is false.
    */
   public PropertyType<?> basicGetPrimaryProperty() {
   	return primaryProperty;
   }


   /**
    * Swaps the field and queues a SET notification without touching the symbol's container link,
    * so the caller must dispatch the returned chain. When msgs is null, the notification itself
    * becomes the chain.
    */
   public NotificationChain basicSetGraphicalSymbol(final GraphicalSymbolResolver newGraphicalSymbol, NotificationChain msgs) {
      GraphicalSymbolResolver oldGraphicalSymbol = graphicalSymbol;
      graphicalSymbol = newGraphicalSymbol;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldGraphicalSymbol, newGraphicalSymbol);
         if (msgs == null) msgs = notification; else msgs.add(notification);
      }
      return msgs;
   }

   @SuppressWarnings("unchecked")
   @Override
   public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
      // For feature 12, resolve decides whether a proxy is resolved (which may replace the field)
      // or returned as stored. Lists come back live, not copied.
      switch (featureID) {
         case 8:
            return getMandatoryPropertyTypes();
         case 9:
            return getOptionalPropertyTypes();
         case 10:
            return getParents();
         case 11:
            return getChildren();
         case 12:
            if (resolve) return getPrimaryProperty();
            return basicGetPrimaryProperty();
       case 13:
          return getGraphicalSymbol();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   
   @SuppressWarnings("unchecked")
   @Override
   public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
      // Called by the other end of a two-way link. basicAdd stores otherEnd without calling back,
      // which keeps the two lists from adding each other in a loop.
      switch (featureID) {
         case 8:
            return ((InternalEList<InternalEObject>)(InternalEList<?>)getMandatoryPropertyTypes()).basicAdd(otherEnd, msgs);
         case 9:
            return ((InternalEList<InternalEObject>)(InternalEList<?>)getOptionalPropertyTypes()).basicAdd(otherEnd, msgs);
         case 10:
            return ((InternalEList<InternalEObject>)(InternalEList<?>)getParents()).basicAdd(otherEnd, msgs);
         case 11:
            return ((InternalEList<InternalEObject>)(InternalEList<?>)getChildren()).basicAdd(otherEnd, msgs);
      }
      return super.eInverseAdd(otherEnd, featureID, msgs);
   }

   
   @Override
   public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
      // Case 13 clears only the field through basicSetGraphicalSymbol, because the symbol's side
      // of the link is handled by whoever called this.
      switch (featureID) {
         case 8:
            return ((InternalEList<?>)getMandatoryPropertyTypes()).basicRemove(otherEnd, msgs);
         case 9:
            return ((InternalEList<?>)getOptionalPropertyTypes()).basicRemove(otherEnd, msgs);
         case 10:
            return ((InternalEList<?>)getParents()).basicRemove(otherEnd, msgs);
         case 11:
            return ((InternalEList<?>)getChildren()).basicRemove(otherEnd, msgs);
       case 13:
          return basicSetGraphicalSymbol(null, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   @Override
   public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
      // Each operation number maps to one getAll query; arguments are ignored because none of them
      // takes any.
      switch (operationID) {
         case 1:
            return getAllPropertyTypes();
         case 2:
            return getAllMandatoryPropertyTypes();
         case 3:
            return getAllOptionalPropertyTypes();
      }
      return super.eInvoke(operationID, arguments);
   }

   @Override
   public boolean eIsSet(final int featureID) {
      // A list counts as set only when it has entries, so an emptied list reads as unset.
      switch (featureID) {
         case 8:
            return mandatoryPropertyTypes != null && !mandatoryPropertyTypes.isEmpty();
         case 9:
            return optionalPropertyTypes != null && !optionalPropertyTypes.isEmpty();
         case 10:
            return parents != null && !parents.isEmpty();
         case 11:
            return children != null && !children.isEmpty();
         case 12:
            return primaryProperty != null;
       case 13:
          return graphicalSymbol != null;
      }
      return super.eIsSet(featureID);
   }

   @SuppressWarnings("unchecked")
   @Override
   public void eSet(final int featureID, final Object newValue) {
      // For features 8 to 11, newValue must be a Collection. The list is cleared first so that
      // inverse links to the old elements are dropped. For example, setting parents to [A] on a
      // profile whose parents are [B] removes this profile from B's children, then adds it to A's
      // children.
      switch (featureID) {
         case 8:
            getMandatoryPropertyTypes().clear();
            getMandatoryPropertyTypes().addAll((Collection<? extends PropertyType<?>>)newValue);
            return;
         case 9:
            getOptionalPropertyTypes().clear();
            getOptionalPropertyTypes().addAll((Collection<? extends PropertyType<?>>)newValue);
            return;
         case 10:
            getParents().clear();
            getParents().addAll((Collection<? extends PropertyProfile>)newValue);
            return;
         case 11:
            getChildren().clear();
            getChildren().addAll((Collection<? extends PropertyProfile>)newValue);
            return;
         case 12:
            setPrimaryProperty((PropertyType<?>)newValue);
            return;
       case 13:
          setGraphicalSymbol((GraphicalSymbolResolver)newValue);
          return;
      }
      super.eSet(featureID, newValue);
   }

   @Override
   public void eUnset(final int featureID) {
      // Clearing a list also removes this profile from each inverse list. Features 12 and 13 go
      // through the setters, so notifications are sent and the symbol's container link is updated.
      switch (featureID) {
         case 8:
            getMandatoryPropertyTypes().clear();
            return;
         case 9:
            getOptionalPropertyTypes().clear();
            return;
         case 10:
            getParents().clear();
            return;
         case 11:
            getChildren().clear();
            return;
         case 12:
            setPrimaryProperty((PropertyType<?>)null);
            return;
       case 13:
          setGraphicalSymbol((GraphicalSymbolResolver)null);
          return;
      }
      super.eUnset(featureID);
   }

   @Override
   public final EList<PropertyType<?>> getAllMandatoryPropertyTypes() {
      // Builds a new list with this profile's own mandatory types first, then each parent's full
      // result in parent order, depth first. BasicEList keeps duplicates, so if parents B and C
      // both inherit type t from a shared ancestor, t appears twice.
      EList<PropertyType<?>> propertyTypes = new BasicEList<PropertyType<?>>();

      // The lock only keeps out other code that synchronizes on this same list object while the
      // copy is taken.
      synchronized (getMandatoryPropertyTypes()) {
         propertyTypes.addAll(getMandatoryPropertyTypes());
      }

      // The parents lock stays held across the recursive calls, so each ancestor's lists are
      // locked while this one is still held.
      synchronized (getParents()) {
         for (PropertyProfile parent : getParents())
            propertyTypes.addAll(parent.getAllMandatoryPropertyTypes());
      }

      return propertyTypes;
   }

   @Override
   public final EList<PropertyType<?>> getAllOptionalPropertyTypes() {
      // Same walk as getAllMandatoryPropertyTypes, but over the optional lists.
      EList<PropertyType<?>> propertyTypes = new BasicEList<PropertyType<?>>();

      synchronized (getOptionalPropertyTypes()) {
         propertyTypes.addAll(getOptionalPropertyTypes());
      }

      synchronized (getParents()) {
         for (PropertyProfile parent : getParents())
            propertyTypes.addAll(parent.getAllOptionalPropertyTypes());
      }

      return propertyTypes;
   }

   @Override
   public final EList<PropertyType<?>> getAllPropertyTypes() {
      // At each level this adds its own mandatory types, then its own optional types, then each
      // parent's combined list. For example, mandatory [a], optional [b] and one parent giving [c,
      // d] yield [a, b, c, d]. A type that is in both lists of one profile appears twice.
      EList<PropertyType<?>> propertyTypes = new BasicEList<PropertyType<?>>();

      synchronized (getMandatoryPropertyTypes()) {
         propertyTypes.addAll(getMandatoryPropertyTypes());
      }

      synchronized (getOptionalPropertyTypes()) {
         propertyTypes.addAll(getOptionalPropertyTypes());
      }

      synchronized (getParents()) {
         for (PropertyProfile parent : getParents())
            propertyTypes.addAll(parent.getAllPropertyTypes());
      }

      return propertyTypes;
   }

   @Override
   @Nonnull
   public List<PropertyProfile> getChildren() {
      return children;
   }

   @Override
   public GraphicalSymbolResolver getGraphicalSymbol() {
      return graphicalSymbol;
   }

   @Override
   @Nonnull
   public List<PropertyType<?>> getMandatoryPropertyTypes() {
      return mandatoryPropertyTypes;
   }

   @Override
   @Nonnull
   public List<PropertyType<?>> getOptionalPropertyTypes() {
      return optionalPropertyTypes;
   }

   @Override
   @Nonnull
   public List<PropertyProfile> getParents() {
      return parents;
   }

   @Override
	public PropertyType<?> getPrimaryProperty() {
		// Resolves a proxy lazily and stores the result, so later calls skip the resolution. If
		// the proxy cannot be resolved, eResolveProxy returns it unchanged; the identity check
		// then fails and no RESOLVE notification is sent.
		if (primaryProperty != null && primaryProperty.eIsProxy()) {
			InternalEObject oldPrimaryProperty = (InternalEObject)primaryProperty;
			primaryProperty = (PropertyType<?>)eResolveProxy(oldPrimaryProperty);
			if (primaryProperty != oldPrimaryProperty) {
				if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, 12, oldPrimaryProperty, primaryProperty));
			}
		}
		return primaryProperty;
	}

   @Override
   public void setGraphicalSymbol(final GraphicalSymbolResolver newGraphicalSymbol) {
      // Order matters: the old symbol is detached, then the new one attached, then the field set,
      // all into one chain that is dispatched at the end so listeners see the finished state. If
      // the new symbol is held by another container, attaching it removes it from there first.
      // Setting the same symbol again changes nothing but still sends a SET notification with
      // equal old and new values.
      if (newGraphicalSymbol != graphicalSymbol) {
         NotificationChain msgs = null;
         if (graphicalSymbol != null) msgs = ((InternalEObject)graphicalSymbol).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
         if (newGraphicalSymbol != null) msgs = ((InternalEObject)newGraphicalSymbol).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
         msgs = basicSetGraphicalSymbol(newGraphicalSymbol, msgs);
         if (msgs != null) msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 13, newGraphicalSymbol, newGraphicalSymbol));
   }

   @Override
   public void setPrimaryProperty(final PropertyType<?> newPrimaryProperty) {
	   // There is no inverse to update, and a SET notification goes out even when the value does
	   // not change.
	   PropertyType<?> oldPrimaryProperty = primaryProperty;
	   primaryProperty = newPrimaryProperty;
      if (eNotificationRequired()) {
      	eNotify(new ENotificationImpl(this, Notification.SET, 12, oldPrimaryProperty, primaryProperty));
      }
   }
}
