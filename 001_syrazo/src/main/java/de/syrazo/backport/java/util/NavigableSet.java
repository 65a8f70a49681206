package de.syrazo.backport.java.util;

import java.util.SortedSet;

/**
 * Backport of {@code java.util.NavigableSet}: the key sets of a {@link NavigableMap}.
 */
public interface NavigableSet<E> extends SortedSet<E> {
}
