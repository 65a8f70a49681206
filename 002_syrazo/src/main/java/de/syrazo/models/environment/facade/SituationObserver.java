package de.syrazo.models.environment.facade;

import javax.annotation.Nonnull;

/**
 * Observes {@link de.syrazo.model.environment.situation.framework.SituationService situation service}
 * for changes to the {@link Situation situation} which a user switched into via
 * {@link SituationFacade SituationFacade}.
 */
public interface SituationObserver {

	/**
	 * Receives the configured new current situation.
	 *
	 * @param situation the non-{@code null} new current situation
	 */
	void onNewCurrentSituation(@Nonnull Situation situation);
}
