package de.syrazo.models.environment.facade;

import javax.annotation.Nonnull;

/**
 * Root interface which should be implemented by every environment project element.
 */
public interface ModelElement {

    /**
     * Returns the identifier of this environment project element as string.
     *
     * @return the string of the identifier.
     */
    @Nonnull
    String getIdentifier();

    /**
     * Returns the name of this environment project element as string.
     *
     * @return the string of the name.
     */
    @Nonnull
    String getName();

    /**
     * Returns the query of this environment project element as string.
     *
     * @return the string of the query.
     */
    @Nonnull
    String getQuery();

    /**
     * Returns the model identifier of this environment project element as string.
     *
     * @return the string of the model identifier.
     */
    @Nonnull
    String getModelIdentifier();
}
