package de.syrazo.utilities.time.series.database;

import javax.annotation.Nonnull;

/**
 * Visitor that visits selectors in a {@link de.syrazo.utilities.time.series.database.Selector} accept method.
 */
public interface SelectorVisitor {

	/**
	 * Visits the given {@link de.syrazo.utilities.time.series.database.Selector.ColumnSelector}.
	 *
	 * @param selector the selector to visit.
	 */
	void visitSelector(@Nonnull final Selector.ColumnSelector selector);

	/**
	 * Visits the given {@link de.syrazo.utilities.time.series.database.Selector.CountSelector}.
	 *
	 * @param countSelector the countSelector which is visited.
	 */
	void visitSelector(@Nonnull final Selector.CountSelector countSelector);

	/**
	 * Visits the given {@link de.syrazo.utilities.time.series.database.Selector.MinSelector}.
	 *
	 * @param minSelector the MinSelector which is visited.
	 */
	void visitSelector(@Nonnull final Selector.MinSelector minSelector);

	/**
	 * Visits the given {@link de.syrazo.utilities.time.series.database.Selector.MaxSelector}.
	 *
	 * @param maxSelector the MaxSelector which is visited.
	 */
	void visitSelector(@Nonnull final Selector.MaxSelector maxSelector);
}
