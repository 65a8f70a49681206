/*
 * Serves as the base for typed property definitions, where each subclass decides through
 * createProperty which Property object it produces for its value type. A type records the profiles
 * that require it and those that allow it, in two lists paired with PropertyProfileImpl's
 * mandatory and optional lists, so a change on either side is mirrored on the other. It also
 * carries a writable flag that defaults to false and a display name for null that defaults to
 * "Unknown". Reflective calls use features 8 to 11 and operation 1 here and pass other numbers to
 * ProfileElementImpl.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.PropertyTypeDictionary;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

public abstract class PropertyTypeImpl<ValueType> extends ProfileElementImpl<PropertyTypeDictionary> implements PropertyType<ValueType> {
	
   
   // feature IDs: 8 mandatory in, 9 optional in, 10 writable, 11 friendly name for null
   @Nonnull
   private final EList<PropertyProfile> mandatoryIn = new EObjectWithInverseResolvingEList.ManyInverse<PropertyProfile>(PropertyProfile.class, this, 8, 8);
	
   /**
    * Feature 9 with inverse 9 pairs with the optional list on PropertyProfileImpl, and mandatoryIn
    * pairs features 8 and 8 the same way. Adding profile P here therefore also puts this type into
    * P's optional list.
    */
   @Nonnull
   private final EList<PropertyProfile> optionalIn = new EObjectWithInverseResolvingEList.ManyInverse<PropertyProfile>(PropertyProfile.class, this, 9, 9);
	
	
	/**
	 * eIsSet compares writable with this value, so only true reads as set.
	 */
	protected static final boolean WRITABLE_EDEFAULT = false;
	
	protected static final String FRIENDLY_NAME_NULL_EDEFAULT = "Unknown";
	
	protected boolean writable = WRITABLE_EDEFAULT;
	
	protected String friendlyNameNull = FRIENDLY_NAME_NULL_EDEFAULT;

	/**
	 * Each subclass builds its own Property. Reflective callers reach this as operation 1 through
	 * eInvoke.
	 */
	@Override
   public abstract Property<ValueType> createProperty();


	@Override
   protected EClass eStaticClass() {
		return PropertiesPackage.Literals.PROPERTY_TYPE;
	}

	protected PropertyTypeImpl() {
		super();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Case 10 boxes the boolean, and the lists are returned live.
		switch (featureID) {
			case 8:
				return getMandatoryIn();
			case 9:
				return getOptionalIn();
			case 10:
				return isWritable();
			case 11:
				return getFriendlyNameNull();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called by a profile when it adds this type to one of its lists. basicAdd stores the
		// profile without calling back, so the two ends don't add each other in a loop.
		switch (featureID) {
			case 8:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMandatoryIn()).basicAdd(otherEnd, msgs);
			case 9:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getOptionalIn()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when a profile drops this type; basicRemove removes the profile here without
		// calling back into it.
		switch (featureID) {
			case 8:
				return ((InternalEList<?>)getMandatoryIn()).basicRemove(otherEnd, msgs);
			case 9:
				return ((InternalEList<?>)getOptionalIn()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 1:
				return createProperty();
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// FRIENDLY_NAME_NULL_EDEFAULT is not null, so case 11 always takes the equals branch:
		// "Unknown" reads as unset and null reads as set.
		switch (featureID) {
			case 8:
				return mandatoryIn != null && !mandatoryIn.isEmpty();
			case 9:
				return optionalIn != null && !optionalIn.isEmpty();
			case 10:
				return writable != WRITABLE_EDEFAULT;
			case 11:
				return FRIENDLY_NAME_NULL_EDEFAULT == null ? friendlyNameNull != null : !FRIENDLY_NAME_NULL_EDEFAULT.equals(friendlyNameNull);
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Case 10 unboxes newValue, so it must be a non-null Boolean. The list cases need a
		// Collection and clear first, which detaches this type from the old profiles before the
		// new ones are linked.
		switch (featureID) {
			case 8:
				getMandatoryIn().clear();
				getMandatoryIn().addAll((Collection<? extends PropertyProfile>)newValue);
				return;
			case 9:
				getOptionalIn().clear();
				getOptionalIn().addAll((Collection<? extends PropertyProfile>)newValue);
				return;
			case 10:
				setWritable((Boolean)newValue);
				return;
			case 11:
				setFriendlyNameNull((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Restores the defaults through the setters, so listeners are notified just as for an
		// ordinary set.
		switch (featureID) {
			case 8:
				getMandatoryIn().clear();
				return;
			case 9:
				getOptionalIn().clear();
				return;
			case 10:
				setWritable(WRITABLE_EDEFAULT);
				return;
			case 11:
				setFriendlyNameNull(FRIENDLY_NAME_NULL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public String getFriendlyNameNull() {
		return friendlyNameNull;
	}

	@Override
	@Nonnull
	public List<PropertyProfile> getMandatoryIn() {
		return mandatoryIn;
	}

	@Override
	@Nonnull
	public List<PropertyProfile> getOptionalIn() {
		return optionalIn;
	}

	@Override
	public boolean isWritable() {
		return writable;
	}

	@Override
	public void setFriendlyNameNull(String newFriendlyNameNull) {
      // A SET notification goes out whenever one is required, even if the name has not changed.
      String oldFriendlyNameNull = friendlyNameNull;
      friendlyNameNull = newFriendlyNameNull;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 11, oldFriendlyNameNull, friendlyNameNull));
	}

	@Override
	public void setWritable(boolean newWritable) {
      // As with the name, a notification is sent even when the flag keeps its value.
      boolean oldWritable = writable;
      writable = newWritable;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 10, oldWritable, writable));
	}

	@Override
	public String toString() {
		// A proxy has no loaded fields, so only the base text is returned for it.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (writable: ");
		result.append(writable);
		result.append(", friendlyNameNull: ");
		result.append(friendlyNameNull);
		result.append(')');
		return result.toString();
	}

}
