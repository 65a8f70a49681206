package de.syrazo.api.internal.generator;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * The plug-in of the API generator; its base URL is where the generator's templates are looked up.
 * Outside an Eclipse platform the base URL is the root that this class is loaded from.
 */
public final class IOLITEAPIGeneratorPlugin extends EMFPlugin {

    public static final IOLITEAPIGeneratorPlugin INSTANCE = new IOLITEAPIGeneratorPlugin();

    private IOLITEAPIGeneratorPlugin() {
        // No delegate locators are given, so resources are looked up only at this plug-in's base
        // URL.
        super(new ResourceLocator[0]);
    }

    @Override
    public ResourceLocator getPluginResourceLocator() {
        // No Eclipse plug-in object is supplied.
        return null;
    }
}
