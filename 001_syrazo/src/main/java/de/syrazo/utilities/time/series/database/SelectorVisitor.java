/*
 * Receives one callback per selector kind; each Selector subclass's accept calls the overload
 * matching its type.
 */
package de.syrazo.utilities.time.series.database;

public interface SelectorVisitor {

    void visitSelector(Selector.ColumnSelector columnSelector);

    void visitSelector(Selector.CountSelector countSelector);

    void visitSelector(Selector.MinSelector minSelector);

    void visitSelector(Selector.MaxSelector maxSelector);

}
