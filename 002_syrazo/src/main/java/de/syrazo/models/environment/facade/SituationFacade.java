package de.syrazo.models.environment.facade;

import javax.annotation.Nonnull;

/**
 * The access facade to the {@link Situation situation} service of the SYRAZO application.
 * It allows to observe the current situation and its changes which a user may have set.
 * <p>
 * A situation path is uniquely identifying a particular situation and denoted as a dot-separated
 * sequence of identifiers of each situation in the situation hierarchy.
 * A situation symbol path denotes a symbol (SVG image) which represents a hierarchy of
 * situations or the entire configuration tree of situations.
 * <p>
 * All methods are blocking, thus a subsequent call will block until the result of the previous call
 * is available.
 */
public interface SituationFacade extends AutoCloseable {

	/**
	 * Attaches a listener to situation changes.
	 * Note: a listener is not automatically notified on first built of the situation model.
	 * Use {@link #getCurrentSituation() getCurrentSituation()} instead.
	 *
	 * @param listener the non-{@code null} listener to attach
	 * @return {@code true} if the listener was successfully registered and {@code false} otherwise
	 * @see de.syrazo.model.environment.situation.framework.SituationService SituationService
	 */
	boolean attach(@Nonnull SituationObserver listener);

	/**
	 * Detaches a listener from situation changes observation.
	 *
	 * @param listener the non-{@code null} observer to detach
	 * @return {@code true} if the listener was successfully detached and {@code false} otherwise (listener was not registered)
	 * @see de.syrazo.model.environment.situation.framework.SituationService SituationService
	 */
	boolean detach(@Nonnull SituationObserver listener);

	/**
	 * Queries the current situation.
	 *
	 * @return a non-{@code null} current situation
	 * @see de.syrazo.model.environment.situation.framework.SituationService SituationService
	 */
	@Nonnull
	Situation getCurrentSituation();
}
