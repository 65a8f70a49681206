/*
 * Implements the root of a properties model, which owns every profile and property type placed in
 * its two containment lists. Adding an element makes this model its container. The reflective
 * methods map feature 0 to profiles and 1 to property types, and pass any other number to
 * ConcurrentEObjectImpl.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class PropertyProfileModelImpl extends ConcurrentEObjectImpl implements PropertyProfileModel {
	
	
	// feature IDs: 0 profiles, 1 property types
	@Nonnull
	private final EList<PropertyProfile> profiles = new EObjectContainmentEList<PropertyProfile>(PropertyProfile.class, this, 0);
	
	/**
	 * Like the profiles list, this is a containment list: an element added here takes this model
	 * as its container, and EMF removes it from any earlier container first.
	 */
	@Nonnull
	private final EList<PropertyType<?>> propertyTypes = new EObjectContainmentEList<PropertyType<?>>(PropertyType.class, this, 1);

	
	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.PROPERTY_PROFILE_MODEL;
	}


	protected PropertyProfileModelImpl() {
		super();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getProfiles();
			case 1:
				return getPropertyTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getProfiles()).basicRemove(otherEnd, msgs);
			case 1:
				return ((InternalEList<?>)getPropertyTypes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A list with no entries reads as unset.
		switch (featureID) {
			case 0:
				return profiles != null && !profiles.isEmpty();
			case 1:
				return propertyTypes != null && !propertyTypes.isEmpty();
		}
		return super.eIsSet(featureID);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// newValue must be a Collection. Clearing first detaches the old elements from this
		// container before the new ones are added.
		switch (featureID) {
			case 0:
				getProfiles().clear();
				getProfiles().addAll((Collection<? extends PropertyProfile>)newValue);
				return;
			case 1:
				getPropertyTypes().clear();
				getPropertyTypes().addAll((Collection<? extends PropertyType<?>>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Clearing detaches every element in the list from this model.
		switch (featureID) {
			case 0:
				getProfiles().clear();
				return;
			case 1:
				getPropertyTypes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	@Nonnull
	public List<PropertyProfile> getProfiles() {
		// Returns the live list, so adding or removing through it changes what this model
		// contains.
		return profiles;
	}

	@Override
	@Nonnull
	public List<PropertyType<?>> getPropertyTypes() {
		return propertyTypes;
	}

}
