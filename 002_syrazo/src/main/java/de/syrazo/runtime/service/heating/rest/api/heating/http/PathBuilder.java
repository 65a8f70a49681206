package de.syrazo.runtime.service.heating.rest.api.heating.http;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Helps building relative web resource paths for components and sub entities.
 */
class PathBuilder {

    /**
     * Immutable memento of this web resource path builder. Allows to persist the path and recreate an instance with the path's state.
     * @see PathBuilder#createMemento()
     * @see PathBuilder#setMemento(Memento)
     */
    static final class Memento {
        @Nonnull
        private final String path;

        private Memento(@Nonnull final String pathToPersist) {
            // Holds only a String, so a memento cannot change after creation and can be shared
            // between builders.
            path = pathToPersist;
        }
    }

    /**
     * Resource path separator.
     */
    private static final char SEPARATOR = '/';

    /**
     * The resource's path.
     */
    @Nonnull
    private String path;

    /**
     * Create a builder from another builder.
     * @param base builder to copy the path state from
     */
    PathBuilder(@Nonnull final PathBuilder base) {
        Objects.requireNonNull(base, "'base' must not be null");
        // Strings are immutable, so the copy and the base evolve independently after this.
        path = base.path;
    }

    /**
     * Create a builder from a memento.
     * @param memento memento to copy the path state from.
     */
    PathBuilder(@Nonnull final PathBuilder.Memento memento) {
        Objects.requireNonNull(memento, "'memento' must not be null");
        path = memento.path;
    }

    /**
     * Creates an initially empty web resource's path builder.
     */
    PathBuilder() {
        // Paths start empty and each append adds a leading separator, so the result always starts
        // with '/' once anything is appended.
        path = "";
    }

    /**
     * Create an immutable memento recording the current state of the resource's path being built.
     * @return immutable memento of this instance that can be used to recreate builders with the same state as this one.
     */
    @Nonnull
    final PathBuilder.Memento createMemento() {
        return new Memento(path);
    }

    /**
     * Set this resource path builder to the state persisted by the given memento.
     * @param memento memento to restore the default resource path builder state from.
     */
    final void setMemento(@Nonnull final PathBuilder.Memento memento) {
        // No null check here, unlike the memento constructor; a null memento throws
        // NullPointerException on field access.
        path = memento.path;
    }

    /**
     * Append a string representation of a string path chunk.
     * @param element path chunk to append.
     */
    final void append(@Nonnull final String element) {
        Objects.requireNonNull(element, "'element' must not be null");
        // Example: path "/heating" with element "rooms" becomes "/heating/rooms". Slashes inside
        // the element are not escaped, so "a/b" adds two segments.
        path = String.format("%s%s%s", path, SEPARATOR, element);
    }

    /**
     * Append an int path chunk to the resource path.
     * @param element path chunk to append.
     */
    final void append(final int element) {
        // Example: path "/rooms" with 3 becomes "/rooms/3"; negative values keep their minus sign,
        // as in "/rooms/-1".
        path = String.format("%s%s%d", path, SEPARATOR, element);
    }

    /**
     * Gets the path of the currently built resource.
     * @return path of the currently built resource
     */
    @Nonnull
    public final String getPath() {
        return path;
    }

    @Override
    public final String toString() {
        return String.format("%s{path=%s}", getClass().getSimpleName(), path);
    }

}
