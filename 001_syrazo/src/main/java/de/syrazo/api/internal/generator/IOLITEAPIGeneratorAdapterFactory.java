/*
 * Supplies the generator adapters for GenModel, GenPackage and GenClass objects. Each kind gets
 * one lazily created IOLITEAPIGeneratorAdapter, kept in the field inherited from the EMF GenModel
 * adapter factory.
 */
package de.syrazo.api.internal.generator;

import org.eclipse.emf.codegen.ecore.genmodel.generator.GenModelGeneratorAdapterFactory;
import org.eclipse.emf.common.notify.Adapter;

public final class IOLITEAPIGeneratorAdapterFactory extends GenModelGeneratorAdapterFactory {

    /**
     * Creates an instance.
     */
    public IOLITEAPIGeneratorAdapterFactory() {
        super();
    }

    @Override
    public Adapter createGenClassAdapter() {
        // Created on first request and then reused, so every GenClass is handled by the same
        // adapter instance.
        if (genClassGeneratorAdapter == null) {
            genClassGeneratorAdapter = new IOLITEAPIGeneratorAdapter(this);
        }
        return genClassGeneratorAdapter;
    }

    @Override
    public Adapter createGenModelAdapter() {
        // The adapter is registered for GenModel, but its canGenerateModel rejects GenModel
        // objects.
        if (genModelGeneratorAdapter == null) {
            genModelGeneratorAdapter = new IOLITEAPIGeneratorAdapter(this);
        }
        return genModelGeneratorAdapter;
    }

    @Override
    public Adapter createGenPackageAdapter() {
        if (genPackageGeneratorAdapter == null) {
            genPackageGeneratorAdapter = new IOLITEAPIGeneratorAdapter(this);
        }
        return genPackageGeneratorAdapter;
    }

}
