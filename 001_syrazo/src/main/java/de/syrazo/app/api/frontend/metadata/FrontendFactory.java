/*
 * EMF factory for the frontend model; its shared eINSTANCE is built by FrontendFactoryImpl.init()
 * and creates FrontendAPI objects.
 */
package de.syrazo.app.api.frontend.metadata;

import de.syrazo.app.api.frontend.FrontendAPI;
import de.syrazo.app.api.frontend.impl.FrontendFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface FrontendFactory extends EFactory {
    FrontendFactory eINSTANCE = FrontendFactoryImpl.init();
    
    FrontendAPI createFrontendAPI();
    
	FrontendPackage getFrontendPackage();

}
