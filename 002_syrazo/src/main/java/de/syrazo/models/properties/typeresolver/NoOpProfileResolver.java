package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.PropertyProfile;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * A profile identifier that does not resolve anything.
 */
public enum NoOpProfileResolver implements ElementWithNamespaceResolver<PropertyProfile> {
	/**
	 * Resolves nothing for any input, since the arguments are never read.
	 */
	INSTANCE;

	/**
	 * {@inheritDoc} Always returns <code>Optional.empty()</code>.
	 *
	 * @param namespaceURI
	 * 		the namespace URI of the profile type to be resolved (unused)
	 * @param name
	 * 		the name of the profile type to be resolved (unused)
	 *
	 * @return {@inheritDoc}
	 */
	@Override
	@Nonnull
	public Optional<PropertyProfile> resolve(@Nonnull String namespaceURI, @Nonnull String name) {
		return Optional.empty();
	}

	@Override
	public String toString() {
		// Prints only the simple class name.
		return this.getClass().getSimpleName();
	}
}
