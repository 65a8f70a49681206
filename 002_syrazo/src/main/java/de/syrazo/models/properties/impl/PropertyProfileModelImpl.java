/*
 * Acts as the root container that owns property profiles and property types in two containment
 * lists (features 0 and 1), each wrapped in a read-write lock decorator. The reflective methods
 * route those feature IDs to the lists, and operations 0 and 1 look up an entry by identifier.
 * Each lookup is a linear scan that returns the first match.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Profile Model</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.models.properties.impl.PropertyProfileModelImpl#getProfiles <em>Profiles</em>}</li>
 *   <li>{@link de.syrazo.models.properties.impl.PropertyProfileModelImpl#getPropertyTypes <em>Property Types</em>}</li>
 * </ul>
 * </p>
 */
public class PropertyProfileModelImpl extends ConcurrentEObjectImpl implements PropertyProfileModel {

	/**
	 * A containment list: adding a profile here makes this model its container and removes it from
	 * any earlier container.
	 */
	@Nonnull
	private final AtomicList<PropertyProfile> profiles = new EcoreEListReadWriteLockDecorator(new EObjectContainmentEList<PropertyProfile>(PropertyProfile.class, this, 0));

	/**
	 * Same containment rules as profiles, under feature 1.
	 */
	@Nonnull
	private final AtomicList<PropertyType<?, ?>> propertyTypes = new EcoreEListReadWriteLockDecorator(new EObjectContainmentEList<PropertyType<?, ?>>(PropertyType.class, this, 1));

	protected PropertyProfileModelImpl() {
		super();
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 0:
				return getProfiles();
			case 1:
				return getPropertyTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		// Called when a contained profile or type moves to another container. basicRemove drops it
		// without notifying that child again.
		switch (featureID) {
			case 0:
				return ((InternalEList<?>) getProfiles()).basicRemove(otherEnd, msgs);
			case 1:
				return ((InternalEList<?>) getPropertyTypes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
		// Each operation reads exactly one String argument; an empty list or a non-String argument
		// throws.
		switch (operationID) {
			case 0:
				return getProfile((String) arguments.get(0));
			case 1:
				return getPropertyType((String) arguments.get(0));
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		// Either list counts as set only when it contains at least one entry.
		switch (featureID) {
			case 0:
				return profiles != null && profiles.size() != 0;
			case 1:
				return propertyTypes != null && propertyTypes.size() != 0;
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		// Clearing detaches the old children before addAll adopts the new ones.
		switch (featureID) {
			case 0:
				getProfiles().clear();
				getProfiles().addAll((Collection<? extends PropertyProfile>) newValue);
				return;
			case 1:
				getPropertyTypes().clear();
				getPropertyTypes().addAll((Collection<? extends PropertyType<?, ?>>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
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
	public final Optional<PropertyProfile> getProfile(@Nonnull final String identifier) {
		// A null identifier throws a NullPointerException. A profile whose own identifier is null
		// never matches, because equals is called on the argument.
		Validate.notNull(identifier, "'identifier' must not be null");
		// When identifiers repeat, the earliest profile in list order wins; with no match the
		// result is Optional.empty().
		return getProfiles().stream().filter(profile -> identifier.equals(profile.getIdentifier())).findFirst();
	}

	@Override
	@Nonnull
	public List<PropertyProfile> getProfiles() {
		return profiles;
	}

	@Override
	@Nonnull
	public final Optional<PropertyType<?, ?>> getPropertyType(final String identifier) {
		Validate.notNull(identifier, "'identifier' must not be null");
		return getPropertyTypes().stream().filter(type -> identifier.equals(type.getIdentifier())).findFirst();
	}

	@Override
	@Nonnull
	public List<PropertyType<?, ?>> getPropertyTypes() {
		return propertyTypes;
	}

	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.PROPERTY_PROFILE_MODEL;
	}
}
