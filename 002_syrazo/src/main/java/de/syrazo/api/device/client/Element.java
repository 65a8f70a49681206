package de.syrazo.api.device.client;

import javax.annotation.Nonnull;

/**
 * An {@link Element} is the most general colum in the hierarchy of devices.
 * It provides an identifier and a name.
 *
 */
public interface Element {

    /**
     * Returns the identifier of the {@link Element}. This identifier identifies the {@link Element} unique for its type,
     * however two elements of different types can have the same identifier. For instance a {@link Device} and an
     * {@link Place} can have the same identifier but both identifier are always unique among all {@link Device} (for the
     * {@link Device}) and unique among all {@link Place}s (for the {@link Place}).
     *
     * @return identifier of the {@link Element}
     */
    @Nonnull
    String getIdentifier();

    /**
     * Returns the name of the {@link Element}.
     *
     * @return name of the {@link Element}.
     */
    @Nonnull
    String getName();

    /**
     * Sets the name of this element.
     *
     * @param name the new name of the {@link Element}
     * @return {@code true} if the changing the name is allowed
     * @throws NullPointerException if the given {@code name} is {@code null}
     */
    boolean setName(@Nonnull String name);
}
