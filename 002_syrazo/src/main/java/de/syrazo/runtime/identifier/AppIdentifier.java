package de.syrazo.runtime.identifier;

import de.syrazo.common.identifier.EntityIdentifier;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * An identifier for an SYRAZO app.
 */
public final class AppIdentifier extends EntityIdentifier {

	/**
	 * The serial version identifier.
	 */
	private static final long serialVersionUID = -7278413440322635792L;

	/**
	 * Create a new instance.
	 * 
	 * @param entityIdentifier
	 *            the identifier
	 */
	private AppIdentifier(@Nonnull final String entityIdentifier) {
		super(entityIdentifier);
	}

	/**
	 * Create an entity identifier.
	 * 
	 * <p>
	 * Currently no syntactic or structural checks are performed.
	 * 
	 * @param identifier
	 *            the identifier
	 * 
	 * @return the entity identifier
	 */
	@Nonnull
	public static AppIdentifier create(@Nonnull final String identifier) {
		// A null value fails here with NullPointerException; any non-null string, empty included,
		// is accepted without further checks.
		Objects.requireNonNull(identifier, "'identifier' must not be null");

		return new AppIdentifier(identifier);
	}
}
