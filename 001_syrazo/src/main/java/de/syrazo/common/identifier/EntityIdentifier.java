package de.syrazo.common.identifier;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

/**
 * Immutable base class of the identifiers of SYRAZO entities (users, apps, app instances, services, models,
 * drivers, ...).
 * <p>
 * An identifier consists of its {@link #value} and an optional {@link #friendlyName}. Two identifiers are equal
 * if they are of the same class and have the same {@link #value}; the friendly name is not taken into account.
 * </p>
 */
public abstract class EntityIdentifier implements Serializable {

    /**
     * Fixed so that the serialized form stays readable while the fields are unchanged.
     */
    private static final long serialVersionUID = -2811538473520613283L;

    /**
     * The identifier value, never {@code null}.
     */
    @Nonnull
    public final String value;

    /**
     * A human readable name of the entity, may be {@code null}.
     */
    @Nullable
    public final String friendlyName;

    /**
     * @param entityIdentifier
     *            the identifier value, must not be {@code null}
     */
    protected EntityIdentifier(@Nonnull final String entityIdentifier) {
        this(entityIdentifier, null);
    }

    /**
     * @param entityIdentifier
     *            the identifier value, must not be {@code null}
     * @param entityFriendlyName
     *            a human readable name, may be {@code null}
     */
    protected EntityIdentifier(@Nonnull final String entityIdentifier, @Nullable final String entityFriendlyName) {
        // Validate.notNull throws NullPointerException for a null value. The friendly name is not
        // checked.
        Validate.notNull(entityIdentifier, "'entityIdentifier' must not be null");
        this.value = entityIdentifier;
        this.friendlyName = entityFriendlyName;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes keeps different entity kinds apart. Two subclasses both holding value
        // "a" are not equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.value.equals(((EntityIdentifier) obj).value);
    }

    @Override
    public int hashCode() {
        // Hashes only the value, to agree with equals, which ignores the friendly name.
        return this.value.hashCode();
    }

    /**
     * @return the identifier {@link #value}
     */
    @Override
    public String toString() {
        // Returns the bare value. The friendly name never appears.
        return this.value;
    }
}
