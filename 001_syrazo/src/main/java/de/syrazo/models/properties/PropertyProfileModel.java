package de.syrazo.models.properties;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.List;

import javax.annotation.Nonnull;

/** Model for property profiles. */
public interface PropertyProfileModel extends EObjectWithSerializer {

	/** List of all property types which are covered by the model. */
	@Nonnull
	List<PropertyType<?>> getPropertyTypes();

	/** List of all profiles which are covered by the model. */
	@Nonnull
	List<PropertyProfile> getProfiles();
}
