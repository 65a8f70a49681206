package de.syrazo.runtime.identifier;

import de.syrazo.runtime.api.SYRAZORuntimeService;

/**
 * Identifier for runtime services.
 * 
 * 
 */
@SuppressWarnings("PMD.OverrideBothEqualsAndHashcode")
public final class ServiceIdentifier extends ComponentIdentifier {

    private static final long serialVersionUID = -736260121730486651L;

    /**
     * Creates new {@link ServiceIdentifier} from {@code serviceClass}.
     * 
     * @param serviceClass
     *            Must not be {@code null}
     * @return
     */
    public static ServiceIdentifier create(final Class<? extends SYRAZORuntimeService<?>> serviceClass) {
        // Passes a null friendly name, which the two-argument overload accepts.
        return create(serviceClass, null);
    }

    /**
     * Creates new {@link ServiceIdentifier} from {@code serviceClass} and specific {@code entityFriendlyName}.
     * 
     * @param serviceClass
     * @param entityFriendlyName
     * @return
     */
    public static ServiceIdentifier create(final Class<? extends SYRAZORuntimeService<?>> serviceClass, final String entityFriendlyName) {
        // Checked explicitly because the identifier is taken from serviceClass.getName(), so a
        // null class would otherwise fail with a NullPointerException.
        if (serviceClass == null) {
            throw new IllegalArgumentException("serviceClass argument must not be null");
        }

        // The identifier is the service's fully qualified class name, so there is one identifier
        // per service class regardless of the friendly name.
        return new ServiceIdentifier(serviceClass.getName(), entityFriendlyName);
    }

    private ServiceIdentifier(final String entityIdentifier, final String entityFriendlyName) {
        super(entityIdentifier, entityFriendlyName);
    }
}
