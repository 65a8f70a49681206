package de.syrazo.app.api.environment;

import de.syrazo.api.eobject.IOLITEAPIEObject;
import de.syrazo.models.properties.SituationProfileModel;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Enables app developers to utilize the environment abstraction of the
 * platform
 */
public interface EnvironmentAPI extends EnvironmentAPIRequestProcessor, IOLITEAPIEObject {
	/**
	 * Gets the identifier of the situation profile.
	 *
	 * @return The profile identifier.
	 */
	String getSituationProfileIdentifier();

	/**
	 * Gets the current situation profile model.
	 *
	 * @return The current situation profile model.
	 */
	SituationProfileModel getSituationProfileModel();

	/**
	 * Switches to another situation profile.
	 *
	 * @param situationProfileIdentifier The profile identifier the platform
	 *                           shall switch to.
	 */
	void setSituationProfileIdentifier(String situationProfileIdentifier);

	/**
	 * Replaces the model returned by getSituationProfileModel. The profile identifier has its own
	 * setter, and nothing in this interface ties the two together, so callers switching profiles
	 * may need to keep both in step.
	 */
	void setSituationProfileModel(SituationProfileModel situationProfileModel);

	/**
	 * Gets the currently active situation.
	 *
	 * @return The situation identifier of a situation profile.
	 */
	String getCurrentSituationIdentifier();

	/**
	 * Sets the current situation the platform will switch to.
	 *
	 * @param situationIdentifier The situation identifier of a situation profile.
	 */
	void setCurrentSituationIdentifier(String situationIdentifier);

	/**
	 * A collection of all devices installed in the active situation profile.
	 */
	@Nonnull
	List<Device> getDevices();

	/**
	 * A collection of all locations in the active situation profile.
	 */
	@Nonnull
	List<Location> getLocations();

	/**
	 * A collection of all users in the active situation profile.
	 */
	@Nonnull
	List<User> getUsers();
}
