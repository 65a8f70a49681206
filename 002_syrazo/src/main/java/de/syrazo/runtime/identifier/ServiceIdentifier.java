/*
 * Builds component identifiers from the fully qualified name of a runtime service class, with an
 * optional friendly name.
 */
package de.syrazo.runtime.identifier;

import de.syrazo.runtime.api.SYRAZORuntimeService;

import javax.annotation.Nonnull;

/**
 * The service identifier.
 */
public final class ServiceIdentifier extends ComponentIdentifier {

	/**
	 * The serial version identifier.
	 */
	private static final long serialVersionUID = -736260121730486651L;

	private ServiceIdentifier(final String entityIdentifier, String entityFriendlyName) {
		super(entityIdentifier, entityFriendlyName);
	}

	@Nonnull
	public static ServiceIdentifier create(final Class<? extends SYRAZORuntimeService<?>> serviceClass) {
		// Delegates with a null friendly name, so both factories share the null check.
		return create(serviceClass, null);
	}

	@Nonnull
	public static ServiceIdentifier create(final Class<? extends SYRAZORuntimeService<?>> serviceClass, String entityFriendlyName) {
		if (serviceClass == null) {
			throw new IllegalArgumentException("serviceClass argument must not be null");
		}

		// getName gives the binary name, so a nested class yields Outer$Inner rather than the
		// simple name.
		return new ServiceIdentifier(serviceClass.getName(), entityFriendlyName);
	}
}
