/*
 * Builds the loader for environment models. A plain XMI object loader for Environment is wrapped
 * in a patching decorator together with a fixed list of XML document patches, so older documents
 * can be repaired through the same loader. Every loader created here shares the same seven patch
 * instances.
 */
package de.syrazo.models.environment.xmi;

import de.syrazo.models.common.xmi.PatchingXMILoaderDecorator;
import de.syrazo.models.common.xmi.XMIEObjectLoader;
import de.syrazo.models.common.xmi.XMILoader;
import de.syrazo.models.common.xmi.XMLDocumentPatch;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import java.util.Arrays;
import java.util.Collection;

import javax.annotation.Nonnull;

public final class EnvironmentModelXMILoaderFactory {

    /**
     * A fixed-size list created once per class load. Its patch objects are reused by every loader
     * that create returns.
     */
    @Nonnull
    private static final Collection<XMLDocumentPatch> PATCHES = Arrays.asList(new AddMissingXSITypeOfPropertyTypeDictionaries(),
            new RemoveElementsReferenceOfPlace(), new RemovePropertiesAttributeOfPropertyType(),
            new ReplaceDataPointIDsWithDataPointConfiguration(), new ReplacePlaceReferenceOfDeviceWithPlaceIdentifier(),
            new ReplaceProfileReferenceOfElementWithPropertiesWithNameAndNamespaceURI(),
            new ReplaceTypeAttributeOfPropertyWithNameAndNamespaceURI());

    @Nonnull
    public static XMILoader<Environment> create() {
        // The plain loader is typed to Environment and bound to the environment package.
        final XMILoader<Environment> xmiLoader = XMIEObjectLoader.create(Environment.class, EnvironmentPackage.eINSTANCE);
        // The decorator receives both the plain loader and the patch list.
        return new PatchingXMILoaderDecorator<>(xmiLoader, PATCHES);
    }
}
