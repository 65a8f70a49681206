package de.syrazo.models.hccui.controller.widget.util.dataseries;

import de.syrazo.api.analytics.RandomStringGenerator;
import de.syrazo.api.analytics.UrlPattern;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Appends a string to the url created by the delegate pattern, separated by exactly one sub path separator.
 * <br><br>
 * May be used to ensure, that the appended string is always the last part of a url pattern.
 *
 */
public class StringAppendingUrlPatternDecorator implements UrlPattern {
    /**
     * Separator used between the delegate's url and the appended string.
     */
    @Nonnull
    private static final String SUB_PATH_SEPARATOR = "/";
    @Nonnull
    private final String postfix;
    @Nonnull
    private final UrlPattern delegate;

    /**
     * Creates an instance of the decorator.
     *
     * @param delegatePattern pattern to which string to append should be added.
     * @param stringToAppend  postfix to append; a leading sub-path separator is removed.
     * @throws NullPointerException if {@code delegatePattern} or {@code stringToAppend} is {@code null}
     */
    public StringAppendingUrlPatternDecorator(@Nonnull final UrlPattern delegatePattern,
                                              @Nonnull final String stringToAppend) {
        Objects.requireNonNull(delegatePattern, "'delegatePattern' must not be null");
        Objects.requireNonNull(stringToAppend, "'stringToAppend' must not be null");

        delegate = delegatePattern;
        // remove leading sub-path separator to concatenate url pattern and
        // postfix after generation
        postfix = stringToAppend.startsWith(SUB_PATH_SEPARATOR)
                ? stringToAppend.substring(1)
                : stringToAppend;
    }

    @Nonnull
    @Override
    public final String create(@Nonnull final RandomStringGenerator stringGenerator) {
        Objects.requireNonNull(stringGenerator, "'stringGenerator' must not be null");

        final String createdUrl = delegate.create(stringGenerator);
        // separate sub paths with exactly one sub-path separator
        return createdUrl + (createdUrl.endsWith(SUB_PATH_SEPARATOR)
                ? postfix
                : SUB_PATH_SEPARATOR + postfix);
    }

    @Override
    public final String toString() {
        return String.format("%s{delegate=%s, postfix=%s}",
                             getClass().getSimpleName(),
                             delegate,
                             postfix);
    }
}
