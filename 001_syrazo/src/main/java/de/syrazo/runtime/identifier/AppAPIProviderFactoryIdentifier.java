package de.syrazo.runtime.identifier;

import de.syrazo.runtime.api.provider.SYRAZOAppAPIProviderFactory;

/**
 * Identifier for app API provider factories.
 * 
 * 
 */
public class AppAPIProviderFactoryIdentifier extends ComponentIdentifier {

    private static final long serialVersionUID = -6004774313265218359L;

    /**
     * Creates new {@link AppAPIProviderFactoryIdentifier} from {@code factory}.
     * 
     * @param factory
     *            Must not be {@code null}
     * @return
     */
    public static AppAPIProviderFactoryIdentifier create(final SYRAZOAppAPIProviderFactory factory) {
        if (factory == null) {
            throw new IllegalArgumentException("factory argument must not be null");
        }

        // The identifier is the factory's fully qualified class name, so all factories of the same
        // class share one identifier.
        return new AppAPIProviderFactoryIdentifier(factory.getClass().getName());
    }

    private AppAPIProviderFactoryIdentifier(final String entityIdentifier) {
        super(entityIdentifier);
    }
}
