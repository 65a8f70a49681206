package de.syrazo.backport.java.util;

import java.util.Map;

/**
 * Backport of the parts of {@code java.util.Collections} that the code uses.
 */
public final class Collections {

    /**
     * Throws so that even reflective instantiation fails. Only the static methods are meant for
     * use.
     */
    private Collections() {
        throw new UnsupportedOperationException();
    }

    /**
     * @return an immutable empty map, see {@link java.util.Collections#emptyMap()}
     */
    public static <K, V> Map<K, V> emptyMap() {
        // Returns the JDK's shared immutable empty map, so put throws.
        return java.util.Collections.emptyMap();
    }
}
