/*
 * Builds an XMILoader for PropertyProfileModel. It wraps an XMIEObjectLoader tied to
 * PropertiesPackage in a PatchingXMILoaderDecorator that carries the dictionary xsi:type patch.
 */
package de.syrazo.models.properties.xmi;

import de.syrazo.models.common.xmi.PatchingXMILoaderDecorator;
import de.syrazo.models.common.xmi.XMIEObjectLoader;
import de.syrazo.models.common.xmi.XMILoader;
import de.syrazo.models.common.xmi.XMLDocumentPatch;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfileModel;

import java.util.Collection;
import java.util.Collections;

import javax.annotation.Nonnull;

public final class PropertyProfileModelXMILoaderFactory {

    /**
     * There is one immutable singleton collection, and its patch instance is shared by every
     * loader that create returns.
     */
    private static final @Nonnull Collection<XMLDocumentPatch> PATCHES = Collections.singleton(
            new AddMissingXSITypeOfPropertyTypeDictionaries()
    );

    public static @Nonnull XMILoader<PropertyProfileModel> create() {
        final XMILoader<PropertyProfileModel> xmiLoader = XMIEObjectLoader.create(PropertyProfileModel.class,
                PropertiesPackage.eINSTANCE);
        // Each call builds a fresh base loader but reuses the same PATCHES collection.
        return new PatchingXMILoaderDecorator<>(xmiLoader, PATCHES);
    }
}
