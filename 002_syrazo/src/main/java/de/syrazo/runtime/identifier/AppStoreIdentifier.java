package de.syrazo.runtime.identifier;

import de.syrazo.common.identifier.EntityIdentifier;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * An identifier for an SYRAZO app store.
 */
public final class AppStoreIdentifier extends EntityIdentifier {

	/**
	 * The serial version identifier.
	 */
	private static final long serialVersionUID = 3422160233695442086L;

	/**
	 * Create a new instance.
	 * 
	 * @param entityIdentifier
	 *            the identifier
	 */
	private AppStoreIdentifier(@Nonnull final String entityIdentifier) {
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
	public static AppStoreIdentifier create(@Nonnull final String identifier) {
		// Same rule as AppIdentifier: only null is rejected, and the string is stored without
		// validation.
		Objects.requireNonNull(identifier, "'identifier' must not be null");

		return new AppStoreIdentifier(identifier);
	}
}
