package de.syrazo.drivers.drivermodel.xmi;

import de.syrazo.drivers.drivermodel.SYRAZODriverModel;
import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;
import de.syrazo.models.common.xmi.PatchingXMILoaderDecorator;
import de.syrazo.models.common.xmi.XMIEObjectLoader;
import de.syrazo.models.common.xmi.XMILoader;
import de.syrazo.models.common.xmi.XMLDocumentPatch;

import java.util.Arrays;
import java.util.Collection;

import javax.annotation.Nonnull;

/**
 * {@link SYRAZODriverModel} XMI loader factory.
 */
public final class SYRAZODriverModelXMILoaderFactory {
    
    /**
     * The patches are applied in list order, and the order matters: the 'jarURL' removal and the
     * identifier move both select the same 'drivers' elements.
     */
    @Nonnull
    private static final Collection<XMLDocumentPatch> PATCHES = Arrays.asList(
            new RemoveDriverJarURLAttribute(),
            new RemoveDataPointSetNode(),
            new MoveDriverIdentifierToDescriptor());
    
    /**
     * Cannot be instantiated
     * @throws UnsupportedOperationException
     *             Thrown when calling constructor
     */
    private SYRAZODriverModelXMILoaderFactory() {
        // Throwing keeps even reflective instantiation from producing an instance of this static
        // factory.
        throw new UnsupportedOperationException();
    }
    
    /**
     * Creates a {@link de.syrazo.models.common.xmi.XMILoader} that properly reads XMI encoded {@link SYRAZODriverModel} documents
     * 
     * @return The factorized {@link de.syrazo.models.common.xmi.XMILoader}
     */
    @Nonnull
    public static XMILoader<SYRAZODriverModel> create() {
        // The plain loader reads the model through the driver model package; the decorator below
        // applies the patches to the document before it reaches this loader.
        final XMILoader<SYRAZODriverModel> xmiLoader = XMIEObjectLoader.create(SYRAZODriverModel.class, DriverModelPackage.eINSTANCE);
        
        /*
         * Decorate delegate loader with patcher
         */
        return new PatchingXMILoaderDecorator<>(xmiLoader, PATCHES);
    }
    
}
