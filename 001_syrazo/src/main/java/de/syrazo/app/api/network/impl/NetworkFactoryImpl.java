/*
 * Makes the network model's one class, NetworkAPI, and turns five datatypes into strings and back:
 * Socket, InputStream, NetworkAPIException, URL and URLConnection. init reuses a factory
 * registered under NetworkPackage's namespace URI. It builds a new one when none is registered or
 * the lookup throws. Each datatype conversion hands the work to the generic conversion in
 * EFactoryImpl and casts the result to the Java type. The reflective switches reject any
 * classifier ID that has no case.
 */
package de.syrazo.app.api.network.impl;

import de.syrazo.app.api.network.NetworkAPI;
import de.syrazo.app.api.network.NetworkAPIException;
import de.syrazo.app.api.network.metadata.NetworkFactory;
import de.syrazo.app.api.network.metadata.NetworkPackage;

import java.io.InputStream;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model.
 */
public class NetworkFactoryImpl extends EFactoryImpl implements NetworkFactory {
	/**
	 * Creates the default factory implementation, or returns the one registered for the package.
	 */
	public static NetworkFactory init() {
		// A lookup or cast failure is logged rather than thrown, and the code below supplies a new
		// factory instead, so init never returns null.
		try {
			NetworkFactory theNetworkFactory = (NetworkFactory)EPackage.Registry.INSTANCE.getEFactory(NetworkPackage.eNS_URI);
			if (theNetworkFactory != null) {
				return theNetworkFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// This instance is not registered, so each call reaching it creates its own factory.
		return new NetworkFactoryImpl();
	}

	public NetworkFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// NetworkAPI is the only creatable class; any other class ID ends in the exception that
		// names the class.
		switch (eClass.getClassifierID()) {
			case NetworkPackage.NETWORK_API: return createNetworkAPI();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Each of the five datatypes maps to a typed helper; the switch adds no parsing of its
		// own.
		switch (eDataType.getClassifierID()) {
			case NetworkPackage.SOCKET:
				return createSocketFromString(eDataType, initialValue);
			case NetworkPackage.INPUT_STREAM:
				return createInputStreamFromString(eDataType, initialValue);
			case NetworkPackage.NETWORK_API_EXCEPTION:
				return createNetworkAPIExceptionFromString(eDataType, initialValue);
			case NetworkPackage.URL:
				return createURLFromString(eDataType, initialValue);
			case NetworkPackage.URL_CONNECTION:
				return createURLConnectionFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case NetworkPackage.SOCKET:
				return convertSocketToString(eDataType, instanceValue);
			case NetworkPackage.INPUT_STREAM:
				return convertInputStreamToString(eDataType, instanceValue);
			case NetworkPackage.NETWORK_API_EXCEPTION:
				return convertNetworkAPIExceptionToString(eDataType, instanceValue);
			case NetworkPackage.URL:
				return convertURLToString(eDataType, instanceValue);
			case NetworkPackage.URL_CONNECTION:
				return convertURLConnectionToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public NetworkAPI createNetworkAPI() {
		NetworkAPIImpl networkAPI = new NetworkAPIImpl();
		return networkAPI;
	}

	public Socket createSocketFromString(EDataType eDataType, String initialValue) {
		// The superclass does the parsing for the datatype's instance class, and the cast only
		// narrows the static type to Socket. The other four create helpers below follow the same
		// pattern.
		return (Socket)super.createFromString(eDataType, initialValue);
	}

	public String convertSocketToString(EDataType eDataType, Object instanceValue) {
		// Serialisation is likewise left to EFactoryImpl's generic conversion, as in the other
		// convert helpers.
		return super.convertToString(eDataType, instanceValue);
	}

	public InputStream createInputStreamFromString(EDataType eDataType, String initialValue) {
		return (InputStream)super.createFromString(eDataType, initialValue);
	}

	public String convertInputStreamToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public NetworkAPIException createNetworkAPIExceptionFromString(EDataType eDataType, String initialValue) {
		return (NetworkAPIException)super.createFromString(eDataType, initialValue);
	}

	public String convertNetworkAPIExceptionToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public URL createURLFromString(EDataType eDataType, String initialValue) {
		return (URL)super.createFromString(eDataType, initialValue);
	}

	public String convertURLToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public URLConnection createURLConnectionFromString(EDataType eDataType, String initialValue) {
		return (URLConnection)super.createFromString(eDataType, initialValue);
	}

	public String convertURLConnectionToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	@Override
	public NetworkPackage getNetworkPackage() {
		// The cast holds only while the package this factory is attached to is a NetworkPackage.
		return (NetworkPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static NetworkPackage getPackage() {
		// Reads the static package singleton, not the package of any factory instance.
		return NetworkPackage.eINSTANCE;
	}

} //NetworkFactoryImpl
