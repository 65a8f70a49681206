package de.syrazo.models.environment.facade;

import javax.annotation.Nonnull;

/**
 * A named {@link Situation situation} path in the situation hierarchy of the SYRAZO home
 * automation configuration.
 * <p>
 * A situation path is a { "/" }-separated sequence of situation identifiers which
 * are names of each situation path element from the situation hierarchy root element
 * down to a corresponding situation.
 * <p>
 * A situation path is unique.
 */
public interface Situation {

	/**
	 * The non-{@code null} identifier of the situation path element represented by this situation instance.
	 *
	 * @return the situation identifier
	 */
	@Nonnull
	String getIdentifier();

	/**
	 * Gets a symbol path denoting this situation.
	 * The symbol path is a URI relative to the base of the SYRAZO Symbols HTTP-service API.
	 * Relative means that the scheme and authority data (port) are missing.
	 * <p>
	 * The symbol path is guaranteed to denote a SVG map which represents a hierarchy of situations at once.
	 * Together with this situation path it is possible to create particular UX for navigation and control.
	 *
	 * @return the non-{@code null} symbol path
	 */
	@Nonnull
	String getSymbolPath();
}
