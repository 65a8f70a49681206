/*
 * Keeps lazily made copies of property types and profiles from a profile model, keyed by
 * identifier. The first request for an identifier searches the model, copies the match with
 * EcoreUtil.copy and stores it. Later requests return that same stored copy, so all callers share
 * one instance per identifier. Both methods are synchronized on this helper.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.util.PropertyProfileUtility;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.util.EcoreUtil;

final class PropertyProfileCopyHelper {

	/**
	 * Only successful lookups are stored, so an unknown identifier is searched again on every
	 * call.
	 */
	private final Map<String, PropertyType<?>> propertyTypeCopies = new HashMap<String, PropertyType<?>>();
	private final Map<String, PropertyProfile> profileCopies = new HashMap<String, PropertyProfile>();

	private final PropertyProfileModel model;

	public PropertyProfileCopyHelper(PropertyProfileModel profileModel) {
		if (profileModel == null) {
			throw new IllegalArgumentException("'profileModel' argument must not be null");
		}
		this.model = profileModel;
	}

	public synchronized PropertyType<?> getPropertyTypeCopy(String identifier) {
		if (identifier == null) {
			throw new IllegalArgumentException("'identifier' argument must not be null");
		}
		PropertyType<?> copy = this.propertyTypeCopies.get(identifier);
		if (copy == null) {
			PropertyType<?> propertyType = PropertyProfileUtility.getElement(identifier, this.model.getPropertyTypes());
			if (propertyType == null) {
				return null;
			}
			// The copy is detached from the model, so changes made through it do not reach the
			// model's element.
			copy = EcoreUtil.copy(propertyType);
			this.propertyTypeCopies.put(identifier, copy);
		}
		return copy;
	}

	public synchronized PropertyProfile getPropertyProfileCopy(String identifier) {
		if (identifier == null) {
			throw new IllegalArgumentException("'identifier' argument must not be null");
		}
		PropertyProfile copy = this.profileCopies.get(identifier);
		if (copy == null) {
			// Uses its own map, separate from the type copies, so a type and a profile may share
			// an identifier.
			PropertyProfile profile = PropertyProfileUtility.getElement(identifier, this.model.getProfiles());
			if (profile == null) {
				return null;
			}
			copy = EcoreUtil.copy(profile);
			this.profileCopies.put(identifier, copy);
		}
		return copy;
	}

}
