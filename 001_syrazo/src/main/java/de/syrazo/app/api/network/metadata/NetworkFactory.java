/*
 * EMF factory interface for the network model; eINSTANCE comes from NetworkFactoryImpl.init() when
 * the interface is first initialized.
 */
package de.syrazo.app.api.network.metadata;

import de.syrazo.app.api.network.NetworkAPI;
import de.syrazo.app.api.network.impl.NetworkFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface NetworkFactory extends EFactory {

	NetworkFactory eINSTANCE = NetworkFactoryImpl.init();

	NetworkAPI createNetworkAPI();

	NetworkPackage getNetworkPackage();
	
} //NetworkFactory
