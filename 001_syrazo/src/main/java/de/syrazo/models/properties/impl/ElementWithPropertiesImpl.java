/*
 * Implements an EMF model object that holds three features: an optional profile reference (feature
 * 0), a contained list of properties (feature 1) and a graphical symbol URI string (feature 2).
 * The reflective eGet, eSet, eIsSet and eUnset methods map those IDs to the typed accessors and
 * pass any other ID to the superclass. The properties list is a containment list with an inverse,
 * so adding a Property also links its feature 0 back to this element. getProperty and
 * getOrCreateProperty scan that list while holding its monitor, and they match property types by
 * different rules. The setters emit EMF notifications only when adapters are attached.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;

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
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ElementWithPropertiesImpl extends ConcurrentEObjectImpl implements ElementWithProperties {

	/**
	 * Used only to trace changes of the graphical symbol URI.
	 */
	private static final transient Logger LOG = LoggerFactory.getLogger(ElementWithPropertiesImpl.class);

	protected ElementWithPropertiesImpl() {
		super();
	}

	/**
	 * The default is null, so for feature 2 eIsSet means "non-null" and eUnset resets the field to
	 * null.
	 */
	protected static final String GRAPHICAL_SYMBOL_URI_EDEFAULT = null;
	/**
	 * Non-containment reference that may hold an unresolved proxy until getProfile resolves it.
	 */
	private PropertyProfile profile;

	// feature ID 1 of this element, inverse feature ID 0 of the contained property
	@Nonnull
	private final EList<Property<?>> properties = new EObjectContainmentWithInverseEList<Property<?>>(Property.class, this, 1, 0);
	protected String graphicalSymbolURI = GRAPHICAL_SYMBOL_URI_EDEFAULT;

	/**
	 * Returns the raw field without proxy resolution; eGet uses it when resolve is false.
	 */
	public PropertyProfile basicGetProfile() {
		return profile;
	}

	// feature IDs: 0 = profile, 1 = properties, 2 = graphical symbol URI
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				if (resolve)
					return getProfile();
				return basicGetProfile();
			case 1:
				return getProperties();
			case 2:
				return getGraphicalSymbolURI();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings({
			"unchecked", "rawtypes"
	})
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				// Called from the property side when it attaches itself to this element; basicAdd
				// inserts without calling back into the property, which avoids endless recursion.
				// The cast goes through the raw type because the list is declared with Property<?>
				// elements.
				return ((InternalEList<InternalEObject>) (InternalEList) getProperties()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				// basicRemove drops the property without calling back to it, because the opposite
				// end is already detaching itself.
				return ((InternalEList<?>) getProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	// operation IDs: 0 = getProperty, 1 = getOrCreateProperty
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 0:
				// The single argument must be a PropertyType, otherwise the cast throws
				// ClassCastException.
				return getProperty((PropertyType<?>) arguments.get(0));
			case 1:
				return getOrCreateProperty((PropertyType<?>) arguments.get(0));
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return profile != null;
			case 1:
				// The list is final and created eagerly, so in practice an empty list counts as
				// unset.
				return properties != null && !properties.isEmpty();
			case 2:
				return GRAPHICAL_SYMBOL_URI_EDEFAULT == null ? graphicalSymbolURI != null : !GRAPHICAL_SYMBOL_URI_EDEFAULT.equals(graphicalSymbolURI);
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setProfile((PropertyProfile) newValue);
				return;
			case 1:
				// Replaces the whole contents: clearing a containment list first detaches the old
				// properties from this element, then every element of newValue is added and
				// re-parented here.
				getProperties().clear();
				getProperties().addAll((Collection<? extends Property<?>>) newValue);
				return;
			case 2:
				setGraphicalSymbolURI((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setProfile((PropertyProfile) null);
				return;
			case 1:
				getProperties().clear();
				return;
			case 2:
				setGraphicalSymbolURI(GRAPHICAL_SYMBOL_URI_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public String getGraphicalSymbolURI() {
		return graphicalSymbolURI;
	}

	@Override
	public final <ValueType> Property<ValueType> getOrCreateProperty(PropertyType<ValueType> propertyType) {
		// A null type is rejected before the list is locked.
		if (propertyType == null) {
			throw new IllegalArgumentException("propertyType argument must not be null");
		}
		// Search and insertion run under one lock on the list, so two concurrent calls with equal
		// types cannot both miss and both add a property.
		synchronized (getProperties()) {
			for (Property<?> property : getProperties()) {
				// EcoreUtil.equals compares structurally (same EClass and equal feature values)
				// rather than by identity, so a copy of the stored type also matches. getProperty
				// uses a looser rule that only checks class and identifier.
				if (EcoreUtil.equals(property.getType(), propertyType)) {
					@SuppressWarnings("unchecked")
					Property<ValueType> typedProperty = (Property<ValueType>) property;
					return typedProperty;
				}
			}
			// The type creates a suitably typed property, for example IntegerPropertyTypeImpl
			// links the new property back to itself. Adding it to the containment list then makes
			// this element its container.
			Property<ValueType> property = propertyType.createProperty();
			getProperties().add(property);
			return property;
		}
	}

	@Override
	public PropertyProfile getProfile() {
		// eResolveProxy can return the same proxy if it cannot be resolved, so a RESOLVE
		// notification is sent only when the reference actually changed.
		if (profile != null && profile.eIsProxy()) {
			InternalEObject oldProfile = (InternalEObject) profile;
			profile = (PropertyProfile) eResolveProxy(oldProfile);
			if (profile != oldProfile) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldProfile, profile));
			}
		}
		return profile;
	}

	@Nonnull
	@Override
	public List<Property<?>> getProperties() {
		return properties;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final <ValueType> Property<ValueType> getProperty(PropertyType<ValueType> propertyType) {
		if (propertyType == null) {
			throw new IllegalArgumentException("propertyType argument must not be null");
		}
		// Only find properties of same type and identifier
		synchronized (getProperties()) {
			for (Property<?> subProperty : getProperties()) {
				// Properties without a type are skipped.
				PropertyType<?> subPropertyType = subProperty.getType();
				// Example: two types of the same EClass, both with identifier "temp" but with
				// different names, match here, although EcoreUtil.equals in getOrCreateProperty
				// would treat them as different.
				if (subPropertyType != null
						&& subPropertyType.eClass() == propertyType.eClass()
						&& propertyType.getIdentifier().equals(subPropertyType.getIdentifier())) {
					return (Property<ValueType>) subProperty;
				}
			}
			// Returns null when no property matches; nothing is created.
			return null;
		}
	}

	@Override
	public final void setGraphicalSymbolURI(String newGraphicalSymbolURI) {
		String oldGraphicalSymbolURI = graphicalSymbolURI;
		// Null-aware change check. Setting "a" over "a", or null over null, skips the assignment,
		// the log entry and the notification.
		if (newGraphicalSymbolURI == null ? oldGraphicalSymbolURI != null : !newGraphicalSymbolURI.equals(oldGraphicalSymbolURI)) {
			LOG.trace("Set new graphical symbol '{}'", newGraphicalSymbolURI);
			graphicalSymbolURI = newGraphicalSymbolURI;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET, 2, oldGraphicalSymbolURI,
						graphicalSymbolURI));
		}
	}

	@Override
	public void setProfile(PropertyProfile newProfile) {
		PropertyProfile oldProfile = profile;
		// Unlike the URI setter, this one assigns and notifies even when the new profile is the
		// same as the old one.
		profile = newProfile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldProfile, profile));
	}

	@Override
	public String toString() {
		// A proxy has no loaded state worth printing.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (graphicalSymbolURI: ");
		result.append(graphicalSymbolURI);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		// Identifies the metamodel class that the feature IDs used above refer to.
		return PropertiesPackage.Literals.ELEMENT_WITH_PROPERTIES;
	}
}
