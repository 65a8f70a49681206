package de.syrazo.app.api.storage.metadata;

import de.syrazo.app.api.storage.impl.StoragePackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see de.syrazo.app.api.storage.metadata.StorageFactory
 * @generated
 */
public interface StoragePackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "storage";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.syrazo.de/APIs/storage-1.0.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "storage";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	StoragePackage eINSTANCE = StoragePackageImpl.init();

	/**
	 * The meta object id for the '{@link de.syrazo.app.api.storage.impl.StorageAPIRequestProcessorImpl <em>API Request Processor</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.app.api.storage.impl.StorageAPIRequestProcessorImpl
	 * @see de.syrazo.app.api.storage.impl.StoragePackageImpl#getStorageAPIRequestProcessor()
	 * @generated
	 */
	int STORAGE_API_REQUEST_PROCESSOR = 0;

	/**
	 * The number of structural features of the '<em>API Request Processor</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR_FEATURE_COUNT = 0;

	/**
	 * The operation id for the '<em>Save Boolean</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___SAVE_BOOLEAN__STRING_BOOLEAN = 0;

	/**
	 * The operation id for the '<em>Load Boolean</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___LOAD_BOOLEAN__STRING = 1;

	/**
	 * The operation id for the '<em>Save Int</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___SAVE_INT__STRING_INT = 2;

	/**
	 * The operation id for the '<em>Load Int</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___LOAD_INT__STRING = 3;

	/**
	 * The operation id for the '<em>Save Double</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___SAVE_DOUBLE__STRING_DOUBLE = 4;

	/**
	 * The operation id for the '<em>Load Double</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___LOAD_DOUBLE__STRING = 5;

	/**
	 * The operation id for the '<em>Save String</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___SAVE_STRING__STRING_STRING = 6;

	/**
	 * The operation id for the '<em>Load String</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___LOAD_STRING__STRING = 7;

	/**
	 * The operation id for the '<em>Save Int List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___SAVE_INT_LIST__STRING_LIST = 8;

	/**
	 * The operation id for the '<em>Load Int List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___LOAD_INT_LIST__STRING = 9;

	/**
	 * The operation id for the '<em>Append Int To List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___APPEND_INT_TO_LIST__STRING_INT = 10;

	/**
	 * The operation id for the '<em>Add Int To List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___ADD_INT_TO_LIST__STRING_INT_INT = 11;

	/**
	 * The operation id for the '<em>Save Double List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___SAVE_DOUBLE_LIST__STRING_LIST = 12;

	/**
	 * The operation id for the '<em>Load Double List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___LOAD_DOUBLE_LIST__STRING = 13;

	/**
	 * The operation id for the '<em>Append Double To List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___APPEND_DOUBLE_TO_LIST__STRING_DOUBLE = 14;

	/**
	 * The operation id for the '<em>Add Double To List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___ADD_DOUBLE_TO_LIST__STRING_DOUBLE_INT = 15;

	/**
	 * The operation id for the '<em>Save String List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___SAVE_STRING_LIST__STRING_LIST = 16;

	/**
	 * The operation id for the '<em>Load String List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___LOAD_STRING_LIST__STRING = 17;

	/**
	 * The operation id for the '<em>Append String To List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___APPEND_STRING_TO_LIST__STRING_STRING = 18;

	/**
	 * The operation id for the '<em>Add String To List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___ADD_STRING_TO_LIST__STRING_STRING_INT = 19;

	/**
	 * The operation id for the '<em>Delete</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___DELETE__STRING = 20;

	/**
	 * The operation id for the '<em>Get List Length</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___GET_LIST_LENGTH__STRING = 21;

	/**
	 * The operation id for the '<em>Remove From List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___REMOVE_FROM_LIST__STRING_INT = 22;

	/**
	 * The operation id for the '<em>Clear</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___CLEAR = 23;

	/**
	 * The operation id for the '<em>Get Boolean Keys</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___GET_BOOLEAN_KEYS = 24;

	/**
	 * The operation id for the '<em>Get Int Keys</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___GET_INT_KEYS = 25;

	/**
	 * The operation id for the '<em>Get Double Keys</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___GET_DOUBLE_KEYS = 26;

	/**
	 * The operation id for the '<em>Get String Keys</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___GET_STRING_KEYS = 27;

	/**
	 * The operation id for the '<em>Get Int List Keys</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___GET_INT_LIST_KEYS = 28;

	/**
	 * The operation id for the '<em>Get Double List Keys</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___GET_DOUBLE_LIST_KEYS = 29;

	/**
	 * The operation id for the '<em>Get String List Keys</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR___GET_STRING_LIST_KEYS = 30;

	/**
	 * The number of operations of the '<em>API Request Processor</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_REQUEST_PROCESSOR_OPERATION_COUNT = 31;

	/**
	 * The meta object id for the '{@link de.syrazo.app.api.storage.impl.StorageAPIImpl <em>API</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.app.api.storage.impl.StorageAPIImpl
	 * @see de.syrazo.app.api.storage.impl.StoragePackageImpl#getStorageAPI()
	 * @generated
	 */
	int STORAGE_API = 1;

	/**
	 * The number of structural features of the '<em>API</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_FEATURE_COUNT = STORAGE_API_REQUEST_PROCESSOR_FEATURE_COUNT + 0;

	/**
	 * The operation id for the '<em>Save Boolean</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___SAVE_BOOLEAN__STRING_BOOLEAN = STORAGE_API_REQUEST_PROCESSOR___SAVE_BOOLEAN__STRING_BOOLEAN;

	/**
	 * The operation id for the '<em>Load Boolean</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___LOAD_BOOLEAN__STRING = STORAGE_API_REQUEST_PROCESSOR___LOAD_BOOLEAN__STRING;

	/**
	 * The operation id for the '<em>Save Int</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___SAVE_INT__STRING_INT = STORAGE_API_REQUEST_PROCESSOR___SAVE_INT__STRING_INT;

	/**
	 * The operation id for the '<em>Load Int</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___LOAD_INT__STRING = STORAGE_API_REQUEST_PROCESSOR___LOAD_INT__STRING;

	/**
	 * The operation id for the '<em>Save Double</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___SAVE_DOUBLE__STRING_DOUBLE = STORAGE_API_REQUEST_PROCESSOR___SAVE_DOUBLE__STRING_DOUBLE;

	/**
	 * The operation id for the '<em>Load Double</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___LOAD_DOUBLE__STRING = STORAGE_API_REQUEST_PROCESSOR___LOAD_DOUBLE__STRING;

	/**
	 * The operation id for the '<em>Save String</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___SAVE_STRING__STRING_STRING = STORAGE_API_REQUEST_PROCESSOR___SAVE_STRING__STRING_STRING;

	/**
	 * The operation id for the '<em>Load String</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___LOAD_STRING__STRING = STORAGE_API_REQUEST_PROCESSOR___LOAD_STRING__STRING;

	/**
	 * The operation id for the '<em>Save Int List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___SAVE_INT_LIST__STRING_LIST = STORAGE_API_REQUEST_PROCESSOR___SAVE_INT_LIST__STRING_LIST;

	/**
	 * The operation id for the '<em>Load Int List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___LOAD_INT_LIST__STRING = STORAGE_API_REQUEST_PROCESSOR___LOAD_INT_LIST__STRING;

	/**
	 * The operation id for the '<em>Append Int To List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___APPEND_INT_TO_LIST__STRING_INT = STORAGE_API_REQUEST_PROCESSOR___APPEND_INT_TO_LIST__STRING_INT;

	/**
	 * The operation id for the '<em>Add Int To List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___ADD_INT_TO_LIST__STRING_INT_INT = STORAGE_API_REQUEST_PROCESSOR___ADD_INT_TO_LIST__STRING_INT_INT;

	/**
	 * The operation id for the '<em>Save Double List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___SAVE_DOUBLE_LIST__STRING_LIST = STORAGE_API_REQUEST_PROCESSOR___SAVE_DOUBLE_LIST__STRING_LIST;

	/**
	 * The operation id for the '<em>Load Double List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___LOAD_DOUBLE_LIST__STRING = STORAGE_API_REQUEST_PROCESSOR___LOAD_DOUBLE_LIST__STRING;

	/**
	 * The operation id for the '<em>Append Double To List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___APPEND_DOUBLE_TO_LIST__STRING_DOUBLE = STORAGE_API_REQUEST_PROCESSOR___APPEND_DOUBLE_TO_LIST__STRING_DOUBLE;

	/**
	 * The operation id for the '<em>Add Double To List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___ADD_DOUBLE_TO_LIST__STRING_DOUBLE_INT = STORAGE_API_REQUEST_PROCESSOR___ADD_DOUBLE_TO_LIST__STRING_DOUBLE_INT;

	/**
	 * The operation id for the '<em>Save String List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___SAVE_STRING_LIST__STRING_LIST = STORAGE_API_REQUEST_PROCESSOR___SAVE_STRING_LIST__STRING_LIST;

	/**
	 * The operation id for the '<em>Load String List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___LOAD_STRING_LIST__STRING = STORAGE_API_REQUEST_PROCESSOR___LOAD_STRING_LIST__STRING;

	/**
	 * The operation id for the '<em>Append String To List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___APPEND_STRING_TO_LIST__STRING_STRING = STORAGE_API_REQUEST_PROCESSOR___APPEND_STRING_TO_LIST__STRING_STRING;

	/**
	 * The operation id for the '<em>Add String To List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___ADD_STRING_TO_LIST__STRING_STRING_INT = STORAGE_API_REQUEST_PROCESSOR___ADD_STRING_TO_LIST__STRING_STRING_INT;

	/**
	 * The operation id for the '<em>Delete</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___DELETE__STRING = STORAGE_API_REQUEST_PROCESSOR___DELETE__STRING;

	/**
	 * The operation id for the '<em>Get List Length</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___GET_LIST_LENGTH__STRING = STORAGE_API_REQUEST_PROCESSOR___GET_LIST_LENGTH__STRING;

	/**
	 * The operation id for the '<em>Remove From List</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___REMOVE_FROM_LIST__STRING_INT = STORAGE_API_REQUEST_PROCESSOR___REMOVE_FROM_LIST__STRING_INT;

	/**
	 * The operation id for the '<em>Clear</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___CLEAR = STORAGE_API_REQUEST_PROCESSOR___CLEAR;

	/**
	 * The operation id for the '<em>Get Boolean Keys</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___GET_BOOLEAN_KEYS = STORAGE_API_REQUEST_PROCESSOR___GET_BOOLEAN_KEYS;

	/**
	 * The operation id for the '<em>Get Int Keys</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___GET_INT_KEYS = STORAGE_API_REQUEST_PROCESSOR___GET_INT_KEYS;

	/**
	 * The operation id for the '<em>Get Double Keys</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___GET_DOUBLE_KEYS = STORAGE_API_REQUEST_PROCESSOR___GET_DOUBLE_KEYS;

	/**
	 * The operation id for the '<em>Get String Keys</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___GET_STRING_KEYS = STORAGE_API_REQUEST_PROCESSOR___GET_STRING_KEYS;

	/**
	 * The operation id for the '<em>Get Int List Keys</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___GET_INT_LIST_KEYS = STORAGE_API_REQUEST_PROCESSOR___GET_INT_LIST_KEYS;

	/**
	 * The operation id for the '<em>Get Double List Keys</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___GET_DOUBLE_LIST_KEYS = STORAGE_API_REQUEST_PROCESSOR___GET_DOUBLE_LIST_KEYS;

	/**
	 * The operation id for the '<em>Get String List Keys</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___GET_STRING_LIST_KEYS = STORAGE_API_REQUEST_PROCESSOR___GET_STRING_LIST_KEYS;

	/**
	 * The operation id for the '<em>EClass</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___ECLASS = STORAGE_API_REQUEST_PROCESSOR_OPERATION_COUNT + 0;

	/**
	 * The operation id for the '<em>EIs Proxy</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___EIS_PROXY = STORAGE_API_REQUEST_PROCESSOR_OPERATION_COUNT + 1;

	/**
	 * The operation id for the '<em>EResource</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___ERESOURCE = STORAGE_API_REQUEST_PROCESSOR_OPERATION_COUNT + 2;

	/**
	 * The operation id for the '<em>EContainer</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___ECONTAINER = STORAGE_API_REQUEST_PROCESSOR_OPERATION_COUNT + 3;

	/**
	 * The operation id for the '<em>EContaining Feature</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___ECONTAINING_FEATURE = STORAGE_API_REQUEST_PROCESSOR_OPERATION_COUNT + 4;

	/**
	 * The operation id for the '<em>EContainment Feature</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___ECONTAINMENT_FEATURE = STORAGE_API_REQUEST_PROCESSOR_OPERATION_COUNT + 5;

	/**
	 * The operation id for the '<em>EContents</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___ECONTENTS = STORAGE_API_REQUEST_PROCESSOR_OPERATION_COUNT + 6;

	/**
	 * The operation id for the '<em>EAll Contents</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___EALL_CONTENTS = STORAGE_API_REQUEST_PROCESSOR_OPERATION_COUNT + 7;

	/**
	 * The operation id for the '<em>ECross References</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___ECROSS_REFERENCES = STORAGE_API_REQUEST_PROCESSOR_OPERATION_COUNT + 8;

	/**
	 * The operation id for the '<em>EGet</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___EGET__ESTRUCTURALFEATURE = STORAGE_API_REQUEST_PROCESSOR_OPERATION_COUNT + 9;

	/**
	 * The operation id for the '<em>EGet</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___EGET__ESTRUCTURALFEATURE_BOOLEAN = STORAGE_API_REQUEST_PROCESSOR_OPERATION_COUNT + 10;

	/**
	 * The operation id for the '<em>ESet</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___ESET__ESTRUCTURALFEATURE_OBJECT = STORAGE_API_REQUEST_PROCESSOR_OPERATION_COUNT + 11;

	/**
	 * The operation id for the '<em>EIs Set</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___EIS_SET__ESTRUCTURALFEATURE = STORAGE_API_REQUEST_PROCESSOR_OPERATION_COUNT + 12;

	/**
	 * The operation id for the '<em>EUnset</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___EUNSET__ESTRUCTURALFEATURE = STORAGE_API_REQUEST_PROCESSOR_OPERATION_COUNT + 13;

	/**
	 * The operation id for the '<em>EInvoke</em>' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API___EINVOKE__EOPERATION_ELIST = STORAGE_API_REQUEST_PROCESSOR_OPERATION_COUNT + 14;

	/**
	 * The number of operations of the '<em>API</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STORAGE_API_OPERATION_COUNT = STORAGE_API_REQUEST_PROCESSOR_OPERATION_COUNT + 15;

	/**
	 * The meta object id for the '<em>Exception</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.app.api.storage.StorageAPIException
	 * @see de.syrazo.app.api.storage.impl.StoragePackageImpl#getStorageAPIException()
	 * @generated
	 */
	int STORAGE_API_EXCEPTION = 2;


	/**
	 * Returns the meta object for class '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor <em>API Request Processor</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>API Request Processor</em>'.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor
	 * @generated
	 */
	EClass getStorageAPIRequestProcessor();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#saveBoolean(java.lang.String, boolean) <em>Save Boolean</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Save Boolean</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#saveBoolean(java.lang.String, boolean)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__SaveBoolean__String_boolean();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#loadBoolean(java.lang.String) <em>Load Boolean</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Load Boolean</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#loadBoolean(java.lang.String)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__LoadBoolean__String();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#saveInt(java.lang.String, int) <em>Save Int</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Save Int</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#saveInt(java.lang.String, int)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__SaveInt__String_int();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#loadInt(java.lang.String) <em>Load Int</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Load Int</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#loadInt(java.lang.String)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__LoadInt__String();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#saveDouble(java.lang.String, double) <em>Save Double</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Save Double</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#saveDouble(java.lang.String, double)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__SaveDouble__String_double();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#loadDouble(java.lang.String) <em>Load Double</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Load Double</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#loadDouble(java.lang.String)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__LoadDouble__String();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#saveString(java.lang.String, java.lang.String) <em>Save String</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Save String</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#saveString(java.lang.String, java.lang.String)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__SaveString__String_String();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#loadString(java.lang.String) <em>Load String</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Load String</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#loadString(java.lang.String)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__LoadString__String();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#saveIntList(java.lang.String, java.util.List) <em>Save Int List</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Save Int List</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#saveIntList(java.lang.String, java.util.List)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__SaveIntList__String_List();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#loadIntList(java.lang.String) <em>Load Int List</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Load Int List</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#loadIntList(java.lang.String)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__LoadIntList__String();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#appendIntToList(java.lang.String, int) <em>Append Int To List</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Append Int To List</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#appendIntToList(java.lang.String, int)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__AppendIntToList__String_int();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#addIntToList(java.lang.String, int, int) <em>Add Int To List</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Add Int To List</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#addIntToList(java.lang.String, int, int)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__AddIntToList__String_int_int();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#saveDoubleList(java.lang.String, java.util.List) <em>Save Double List</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Save Double List</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#saveDoubleList(java.lang.String, java.util.List)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__SaveDoubleList__String_List();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#loadDoubleList(java.lang.String) <em>Load Double List</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Load Double List</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#loadDoubleList(java.lang.String)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__LoadDoubleList__String();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#appendDoubleToList(java.lang.String, double) <em>Append Double To List</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Append Double To List</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#appendDoubleToList(java.lang.String, double)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__AppendDoubleToList__String_double();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#addDoubleToList(java.lang.String, double, int) <em>Add Double To List</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Add Double To List</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#addDoubleToList(java.lang.String, double, int)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__AddDoubleToList__String_double_int();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#saveStringList(java.lang.String, java.util.List) <em>Save String List</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Save String List</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#saveStringList(java.lang.String, java.util.List)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__SaveStringList__String_List();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#loadStringList(java.lang.String) <em>Load String List</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Load String List</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#loadStringList(java.lang.String)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__LoadStringList__String();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#appendStringToList(java.lang.String, java.lang.String) <em>Append String To List</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Append String To List</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#appendStringToList(java.lang.String, java.lang.String)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__AppendStringToList__String_String();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#addStringToList(java.lang.String, java.lang.String, int) <em>Add String To List</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Add String To List</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#addStringToList(java.lang.String, java.lang.String, int)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__AddStringToList__String_String_int();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#delete(java.lang.String) <em>Delete</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Delete</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#delete(java.lang.String)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__Delete__String();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#getListLength(java.lang.String) <em>Get List Length</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Get List Length</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#getListLength(java.lang.String)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__GetListLength__String();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#removeFromList(java.lang.String, int) <em>Remove From List</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Remove From List</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#removeFromList(java.lang.String, int)
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__RemoveFromList__String_int();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#clear() <em>Clear</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Clear</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#clear()
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__Clear();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#getBooleanKeys() <em>Get Boolean Keys</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Get Boolean Keys</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#getBooleanKeys()
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__GetBooleanKeys();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#getIntKeys() <em>Get Int Keys</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Get Int Keys</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#getIntKeys()
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__GetIntKeys();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#getDoubleKeys() <em>Get Double Keys</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Get Double Keys</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#getDoubleKeys()
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__GetDoubleKeys();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#getStringKeys() <em>Get String Keys</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Get String Keys</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#getStringKeys()
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__GetStringKeys();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#getIntListKeys() <em>Get Int List Keys</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Get Int List Keys</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#getIntListKeys()
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__GetIntListKeys();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#getDoubleListKeys() <em>Get Double List Keys</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Get Double List Keys</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#getDoubleListKeys()
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__GetDoubleListKeys();

	/**
	 * Returns the meta object for the '{@link de.syrazo.app.api.storage.StorageAPIRequestProcessor#getStringListKeys() <em>Get String List Keys</em>}' operation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the '<em>Get String List Keys</em>' operation.
	 * @see de.syrazo.app.api.storage.StorageAPIRequestProcessor#getStringListKeys()
	 * @generated
	 */
	EOperation getStorageAPIRequestProcessor__GetStringListKeys();

	/**
	 * Returns the meta object for class '{@link de.syrazo.app.api.storage.StorageAPI <em>API</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>API</em>'.
	 * @see de.syrazo.app.api.storage.StorageAPI
	 * @generated
	 */
	EClass getStorageAPI();

	/**
	 * Returns the meta object for data type '{@link de.syrazo.app.api.storage.StorageAPIException <em>Exception</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Exception</em>'.
	 * @see de.syrazo.app.api.storage.StorageAPIException
	 * @generated
	 */
	EDataType getStorageAPIException();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	StorageFactory getStorageFactory();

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
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link de.syrazo.app.api.storage.impl.StorageAPIRequestProcessorImpl <em>API Request Processor</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.app.api.storage.impl.StorageAPIRequestProcessorImpl
		 * @see de.syrazo.app.api.storage.impl.StoragePackageImpl#getStorageAPIRequestProcessor()
		 * @generated
		 */
		EClass STORAGE_API_REQUEST_PROCESSOR = eINSTANCE.getStorageAPIRequestProcessor();

		/**
		 * The meta object literal for the '<em><b>Save Boolean</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___SAVE_BOOLEAN__STRING_BOOLEAN = eINSTANCE.getStorageAPIRequestProcessor__SaveBoolean__String_boolean();

		/**
		 * The meta object literal for the '<em><b>Load Boolean</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___LOAD_BOOLEAN__STRING = eINSTANCE.getStorageAPIRequestProcessor__LoadBoolean__String();

		/**
		 * The meta object literal for the '<em><b>Save Int</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___SAVE_INT__STRING_INT = eINSTANCE.getStorageAPIRequestProcessor__SaveInt__String_int();

		/**
		 * The meta object literal for the '<em><b>Load Int</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___LOAD_INT__STRING = eINSTANCE.getStorageAPIRequestProcessor__LoadInt__String();

		/**
		 * The meta object literal for the '<em><b>Save Double</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___SAVE_DOUBLE__STRING_DOUBLE = eINSTANCE.getStorageAPIRequestProcessor__SaveDouble__String_double();

		/**
		 * The meta object literal for the '<em><b>Load Double</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___LOAD_DOUBLE__STRING = eINSTANCE.getStorageAPIRequestProcessor__LoadDouble__String();

		/**
		 * The meta object literal for the '<em><b>Save String</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___SAVE_STRING__STRING_STRING = eINSTANCE.getStorageAPIRequestProcessor__SaveString__String_String();

		/**
		 * The meta object literal for the '<em><b>Load String</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___LOAD_STRING__STRING = eINSTANCE.getStorageAPIRequestProcessor__LoadString__String();

		/**
		 * The meta object literal for the '<em><b>Save Int List</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___SAVE_INT_LIST__STRING_LIST = eINSTANCE.getStorageAPIRequestProcessor__SaveIntList__String_List();

		/**
		 * The meta object literal for the '<em><b>Load Int List</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___LOAD_INT_LIST__STRING = eINSTANCE.getStorageAPIRequestProcessor__LoadIntList__String();

		/**
		 * The meta object literal for the '<em><b>Append Int To List</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___APPEND_INT_TO_LIST__STRING_INT = eINSTANCE.getStorageAPIRequestProcessor__AppendIntToList__String_int();

		/**
		 * The meta object literal for the '<em><b>Add Int To List</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___ADD_INT_TO_LIST__STRING_INT_INT = eINSTANCE.getStorageAPIRequestProcessor__AddIntToList__String_int_int();

		/**
		 * The meta object literal for the '<em><b>Save Double List</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___SAVE_DOUBLE_LIST__STRING_LIST = eINSTANCE.getStorageAPIRequestProcessor__SaveDoubleList__String_List();

		/**
		 * The meta object literal for the '<em><b>Load Double List</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___LOAD_DOUBLE_LIST__STRING = eINSTANCE.getStorageAPIRequestProcessor__LoadDoubleList__String();

		/**
		 * The meta object literal for the '<em><b>Append Double To List</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___APPEND_DOUBLE_TO_LIST__STRING_DOUBLE = eINSTANCE.getStorageAPIRequestProcessor__AppendDoubleToList__String_double();

		/**
		 * The meta object literal for the '<em><b>Add Double To List</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___ADD_DOUBLE_TO_LIST__STRING_DOUBLE_INT = eINSTANCE.getStorageAPIRequestProcessor__AddDoubleToList__String_double_int();

		/**
		 * The meta object literal for the '<em><b>Save String List</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___SAVE_STRING_LIST__STRING_LIST = eINSTANCE.getStorageAPIRequestProcessor__SaveStringList__String_List();

		/**
		 * The meta object literal for the '<em><b>Load String List</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___LOAD_STRING_LIST__STRING = eINSTANCE.getStorageAPIRequestProcessor__LoadStringList__String();

		/**
		 * The meta object literal for the '<em><b>Append String To List</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___APPEND_STRING_TO_LIST__STRING_STRING = eINSTANCE.getStorageAPIRequestProcessor__AppendStringToList__String_String();

		/**
		 * The meta object literal for the '<em><b>Add String To List</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___ADD_STRING_TO_LIST__STRING_STRING_INT = eINSTANCE.getStorageAPIRequestProcessor__AddStringToList__String_String_int();

		/**
		 * The meta object literal for the '<em><b>Delete</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___DELETE__STRING = eINSTANCE.getStorageAPIRequestProcessor__Delete__String();

		/**
		 * The meta object literal for the '<em><b>Get List Length</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___GET_LIST_LENGTH__STRING = eINSTANCE.getStorageAPIRequestProcessor__GetListLength__String();

		/**
		 * The meta object literal for the '<em><b>Remove From List</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___REMOVE_FROM_LIST__STRING_INT = eINSTANCE.getStorageAPIRequestProcessor__RemoveFromList__String_int();

		/**
		 * The meta object literal for the '<em><b>Clear</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___CLEAR = eINSTANCE.getStorageAPIRequestProcessor__Clear();

		/**
		 * The meta object literal for the '<em><b>Get Boolean Keys</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___GET_BOOLEAN_KEYS = eINSTANCE.getStorageAPIRequestProcessor__GetBooleanKeys();

		/**
		 * The meta object literal for the '<em><b>Get Int Keys</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___GET_INT_KEYS = eINSTANCE.getStorageAPIRequestProcessor__GetIntKeys();

		/**
		 * The meta object literal for the '<em><b>Get Double Keys</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___GET_DOUBLE_KEYS = eINSTANCE.getStorageAPIRequestProcessor__GetDoubleKeys();

		/**
		 * The meta object literal for the '<em><b>Get String Keys</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___GET_STRING_KEYS = eINSTANCE.getStorageAPIRequestProcessor__GetStringKeys();

		/**
		 * The meta object literal for the '<em><b>Get Int List Keys</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___GET_INT_LIST_KEYS = eINSTANCE.getStorageAPIRequestProcessor__GetIntListKeys();

		/**
		 * The meta object literal for the '<em><b>Get Double List Keys</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___GET_DOUBLE_LIST_KEYS = eINSTANCE.getStorageAPIRequestProcessor__GetDoubleListKeys();

		/**
		 * The meta object literal for the '<em><b>Get String List Keys</b></em>' operation.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EOperation STORAGE_API_REQUEST_PROCESSOR___GET_STRING_LIST_KEYS = eINSTANCE.getStorageAPIRequestProcessor__GetStringListKeys();

		/**
		 * The meta object literal for the '{@link de.syrazo.app.api.storage.impl.StorageAPIImpl <em>API</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.app.api.storage.impl.StorageAPIImpl
		 * @see de.syrazo.app.api.storage.impl.StoragePackageImpl#getStorageAPI()
		 * @generated
		 */
		EClass STORAGE_API = eINSTANCE.getStorageAPI();

		/**
		 * The meta object literal for the '<em>Exception</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.app.api.storage.StorageAPIException
		 * @see de.syrazo.app.api.storage.impl.StoragePackageImpl#getStorageAPIException()
		 * @generated
		 */
		EDataType STORAGE_API_EXCEPTION = eINSTANCE.getStorageAPIException();

	}

} //StoragePackage
