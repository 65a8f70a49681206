/*
 * Extends selector callbacks with one overload per result modifier kind, for double dispatch.
 */
package de.syrazo.utilities.time.series.database;

public interface QueryExpressionVisitor extends SelectorVisitor {

    void visitResultModifier(ResultModifier.OrderByModifier modifier);

    void visitResultModifier(ResultModifier.LimitModifier modifier);

}
