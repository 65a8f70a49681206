package de.syrazo.models.properties;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.List;

import javax.annotation.Nonnull;

/** Model for situation profiles. */
public interface SituationProfileModel extends EObjectWithSerializer {

	/** List of all situation types which are covered by the model. */
	@Nonnull
	List<SituationType> getSituationTypes();

	/** List of all profiles which are covered by the model. */
	@Nonnull
	List<SituationProfile> getSituationProfiles();
}
