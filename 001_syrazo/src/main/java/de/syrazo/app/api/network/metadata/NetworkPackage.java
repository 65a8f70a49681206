package de.syrazo.app.api.network.metadata;

import de.syrazo.app.api.network.impl.NetworkPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;

public interface NetworkPackage extends EPackage {

	String eNAME = "network"; //$NON-NLS-1$

	String eNS_URI = "http://www.syrazo.de/APIs/network-1.0.ecore";

	String eNS_PREFIX = "network"; //$NON-NLS-1$

	NetworkPackage eINSTANCE = NetworkPackageImpl.init();

	int NETWORK_API_REQUEST_PROCESSOR = 0;
	
	int NETWORK_API_REQUEST_PROCESSOR_FEATURE_COUNT = 0;
	
	int NETWORK_API = 1;
	
	int NETWORK_API_FEATURE_COUNT = 0;

	int SOCKET = 2;

	int INPUT_STREAM = 3;

	int NETWORK_API_EXCEPTION = 4;

	int URL = 5;

	int URL_CONNECTION = 6;

	EClass getNetworkAPIRequestProcessor();

	EClass getNetworkAPI();

	EDataType getSocket();

	EDataType getInputStream();

	EDataType getNetworkAPIException();

	EDataType getURL();

	EDataType getURLConnection();

	NetworkFactory getNetworkFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link de.syrazo.app.api.network.NetworkAPIRequestProcessor <em>Request Processor</em>}' interface.
		 */
		EClass NETWORK_API_REQUEST_PROCESSOR = eINSTANCE
				.getNetworkAPIRequestProcessor();

		/**
		 * The meta object literal for the '{@link de.syrazo.app.api.network.NetworkAPI <em>Network API</em>}' interface.
		 *
		 * @generated
		 */
		EClass NETWORK_API = eINSTANCE.getNetworkAPI();
		/**
		 * The meta object literal for the '<em>Socket</em>' data type.
		 *
		 * @generated
		 */
		EDataType SOCKET = eINSTANCE.getSocket();
		/**
		 * The meta object literal for the '<em>InputStream</em>' data type.
		 *
		 * @generated
		 */
		EDataType INPUT_STREAM = eINSTANCE.getInputStream();
		/**
		 * The meta object literal for the '<em>Network API Exception</em>' data type.
		 *
		 * @generated
		 */
		EDataType NETWORK_API_EXCEPTION = eINSTANCE
				.getNetworkAPIException();
		/**
		 * The meta object literal for the '<em>URL</em>' data type.
		 *
		 * @generated
		 */
		EDataType URL = eINSTANCE.getURL();
		/**
		 * The meta object literal for the '<em>URL Connection</em>' data type.
		 *
		 * @generated
		 */
		EDataType URL_CONNECTION = eINSTANCE.getURLConnection();
	}

} //NetworkPackage
