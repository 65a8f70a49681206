package de.syrazo.runtime.service.setup;

import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

import javax.annotation.Nonnull;

/**
 * Implements specific operations related to Java's {@link Optional}.
 */
public final class Optionals {
    /**
     * Not instantiable utility class with only static content.
     */
    private Optionals() {
    }

    /**
     * Turns an Optional into a stream of zero or one element, so present values can be flat-mapped
     * and empty ones simply vanish.
     */
    @Nonnull
    public static <T> Stream<T> unwrap(@Nonnull Optional<T> optional) {
        Objects.requireNonNull(optional, "'optional' must not be null");

        return optional.map(Stream::of)
                .orElseGet(Stream::empty);
    }
}
