/*
 * Implements the integer property type, which keeps a non-containment list of the IntegerProperty
 * instances that refer to it (feature 18). That list is the opposite of each property's type
 * reference (feature 12). The list type keeps both ends in step and resolves proxies on access.
 * createProperty builds a new property and links it here. Changes to the name or namespace URI
 * reach every linked property through its typeUpdated.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.IntegerProperty;
import de.syrazo.models.properties.IntegerPropertyType;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class IntegerPropertyTypeImpl extends NumberPropertyTypeImpl<Integer> implements IntegerPropertyType {

	protected IntegerPropertyTypeImpl() {
		super();
	}

	// feature ID 18 = properties; its inverse is feature 12 (type) on the property
	@Nonnull
	private final EList<IntegerProperty> properties = new EObjectWithInverseResolvingEList<IntegerProperty>(IntegerProperty.class, this, 18, 12);

	@Override
	public final Property<Integer> createProperty() {
		// The new property is linked to this type but has no container yet;
		// ElementWithPropertiesImpl.getOrCreateProperty adds it to an element.
		IntegerProperty property = PropertiesFactory.eINSTANCE.createIntegerProperty();
		// setType calls this type's eInverseAdd, so the property already appears in the properties
		// list when this method returns.
		property.setType(this);
		return property;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 18:
				return getProperties();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings({
			"unchecked", "rawtypes"
	})
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 18:
				// Called from IntegerPropertyImpl.setType; basicAdd inserts without calling back
				// into the property.
				return ((InternalEList<InternalEObject>) (InternalEList) getProperties()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 18:
				// Called when a property leaves this type; basicRemove drops it without calling
				// back.
				return ((InternalEList<?>) getProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 18:
				// An empty list counts as unset.
				return properties != null && !properties.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 18:
				// Clearing goes through the inverse, which sets each removed property's type to
				// null. newValue's properties are then linked to this type.
				getProperties().clear();
				getProperties().addAll((Collection<? extends IntegerProperty>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 18:
				getProperties().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	@Nonnull
	public List<IntegerProperty> getProperties() {
		return properties;
	}

	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.INTEGER_PROPERTY_TYPE;
	}

	@Override
	final void setNameHook(String newName) {
		// The list is iterated under its own monitor, the same lock the element class uses for its
		// own list. newName itself is not passed on, so each property only gets a typeUpdated
		// call.
		synchronized (getProperties()) {
			for (Property<?> property : getProperties()) {
				property.typeUpdated();
			}
		}
	}

	@Override
	final void setNamespaceURIHook(String newNamespaceURI) {
		// Same refresh as for a name change; newNamespaceURI is likewise not passed on.
		synchronized (getProperties()) {
			for (Property<?> property : getProperties()) {
				property.typeUpdated();
			}
		}
	}

}
