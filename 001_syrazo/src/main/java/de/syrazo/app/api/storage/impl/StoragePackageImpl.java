/*
 * Builds and registers the Ecore metamodel for a typed key-value storage API. It holds one
 * abstract interface class with 31 operations that save, load, append, insert, remove, delete and
 * list entries, one concrete class that extends it, and a data type that wraps the storage
 * exception. The static init method is the entry point: it finds or constructs the single package
 * instance, loads its dependent packages, then runs createPackageContents,
 * initializePackageContents and freeze in that order, and finally stores the instance in the
 * global package registry. The per-operation getters read the interface's operation list by
 * position, so they depend on the order of creation and throw a NullPointerException if called
 * before creation.
 */
package de.syrazo.app.api.storage.impl;

import de.syrazo.api.eobject.metadata.IOLITEAPIEObjectPackage;
import de.syrazo.app.api.storage.StorageAPI;
import de.syrazo.app.api.storage.StorageAPIException;
import de.syrazo.app.api.storage.StorageAPIRequestProcessor;
import de.syrazo.app.api.storage.metadata.StorageFactory;
import de.syrazo.app.api.storage.metadata.StoragePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class StoragePackageImpl extends EPackageImpl implements StoragePackage {
	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private StoragePackageImpl() {
		// Passes the namespace URI and the factory singleton to EPackageImpl, whose constructor
		// puts this new instance into the global package registry under that URI; init later finds
		// or overwrites that same registry entry.
		super("http://www.syrazo.de/APIs/storage-1.0.ecore", StorageFactory.eINSTANCE);
	}

	/**
	 * This private variable is used to ensure the package is
	 * only initialized once.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for
	 * this model, and for any others upon which it depends.  Simple
	 * dependencies are satisfied by calling this method on all
	 * dependent packages before doing anything else.
	 * <p>Invocation of this method will not affect any packages that have
	 * already been initialized.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static StoragePackage init() {
		// Once a first call has passed the guard below, later calls skip all setup and return the
		// registry entry for the namespace URI instead of building a second instance.
		if (isInited) {
			// getEPackage is used rather than get so that a registered descriptor is resolved to
			// its package before the cast.
			return (StoragePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/APIs/storage-1.0.ecore");
		}

		// Obtain or create and register package
		StoragePackageImpl theStoragePackage = (StoragePackageImpl)(EPackage.Registry.INSTANCE.get("http://www.syrazo.de/APIs/storage-1.0.ecore") instanceof StoragePackageImpl ? EPackage.Registry.INSTANCE.get("http://www.syrazo.de/APIs/storage-1.0.ecore") : new StoragePackageImpl());

		// The flag is raised before the dependencies and contents are built, so a call to init
		// made again during that work returns the registry entry rather than creating and
		// initializing a second instance.
		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();
		// Reading eINSTANCE loads and registers the Ecore and IOLITEAPIEObjectPackage packages;
		// initializePackageContents later fetches both from the registry by URI and takes
		// supertypes from them, so both must be registered first.
		IOLITEAPIEObjectPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theStoragePackage.createPackageContents();

		// Initialize created meta-data
		theStoragePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theStoragePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.syrazo.de/APIs/storage-1.0.ecore", theStoragePackage);
		// The returned object is the same one now stored in the registry, so later init calls and
		// registry lookups by URI yield this instance.
		return theStoragePackage;
	}

	/**
	 * Holds the abstract interface class with classifier ID 0; it stays null until
	 * createPackageContents runs, and every operation getter below indexes into its operation
	 * list.
	 */
	private EClass storageAPIRequestProcessorEClass = null;

	/**
	 * Returns the cached class as is, so callers get null if creation has not run yet.
	 */
	@Override
	public EClass getStorageAPIRequestProcessor() {
		return storageAPIRequestProcessorEClass;
	}

	/**
	 * Position 0 is the operation from the first createEOperation call, saveBoolean. Each getter's
	 * position must stay aligned with the order of those calls; reordering either side makes a
	 * getter return a different operation.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__SaveBoolean__String_boolean() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(0);
	}

	/**
	 * Position 1 holds loadBoolean, the first operation with a non-void result (EBoolean).
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__LoadBoolean__String() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(1);
	}

	/**
	 * Position 2 holds saveInt, whose value parameter is typed EInt.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__SaveInt__String_int() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(2);
	}

	/**
	 * Position 3 holds loadInt, which returns at most one EInt for a key.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__LoadInt__String() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(3);
	}

	/**
	 * Position 4 holds saveDouble, made by the fifth createEOperation call.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__SaveDouble__String_double() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(4);
	}

	/**
	 * Position 5 holds loadDouble; the save/load pairs for the four scalar types fill positions 0
	 * to 7.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__LoadDouble__String() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(5);
	}

	/**
	 * Position 6 holds saveString, whose key and value parameters are both EString.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__SaveString__String_String() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(6);
	}

	/**
	 * Position 7 holds loadString, the last scalar operation before the list operations start at
	 * 8.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__LoadString__String() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(7);
	}

	/**
	 * Position 8 holds saveIntList; its value parameter is many-valued with lower bound 1.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__SaveIntList__String_List() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(8);
	}

	/**
	 * Position 9 holds loadIntList, whose result has upper bound -1, an unbounded list of EInt.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__LoadIntList__String() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(9);
	}

	/**
	 * Position 10 holds appendIntToList, which takes a key and a single EInt but no index.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__AppendIntToList__String_int() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(10);
	}

	/**
	 * Position 11 holds addIntToList, the first operation with a third parameter, an EInt named
	 * index.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__AddIntToList__String_int_int() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(11);
	}

	/**
	 * Positions 12 to 15 repeat the int list group's layout of 8 to 11 for doubles, so
	 * saveDoubleList sits at 8 + 4 = 12.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__SaveDoubleList__String_List() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(12);
	}

	/**
	 * Position 13 holds loadDoubleList, which returns an unbounded list of EDouble.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__LoadDoubleList__String() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(13);
	}

	/**
	 * Position 14 holds appendDoubleToList, which takes a key and one EDouble.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__AppendDoubleToList__String_double() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(14);
	}

	/**
	 * Position 15 holds addDoubleToList, whose parameters are key, value and index in that order.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__AddDoubleToList__String_double_int() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(15);
	}

	/**
	 * Position 16 starts the string list group, which keeps the same save, load, append, add order
	 * as 8 and 12.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__SaveStringList__String_List() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(16);
	}

	/**
	 * Position 17 holds loadStringList, which returns an unbounded list of EString.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__LoadStringList__String() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(17);
	}

	/**
	 * Position 18 holds appendStringToList, which takes a key and one EString.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__AppendStringToList__String_String() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(18);
	}

	/**
	 * Position 19 holds addStringToList, the last of the three-parameter operations.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__AddStringToList__String_String_int() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(19);
	}

	/**
	 * Position 20 holds delete, which takes only a key and returns nothing.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__Delete__String() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(20);
	}

	/**
	 * Position 21 holds getListLength, the only operation whose result has lower bound 1 rather
	 * than 0.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__GetListLength__String() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(21);
	}

	/**
	 * Position 22 holds removeFromList, which takes a key and an EInt index.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__RemoveFromList__String_int() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(22);
	}

	/**
	 * Position 23 holds clear, the only operation that has no parameters and returns nothing.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__Clear() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(23);
	}

	/**
	 * Positions 24 to 30 are the seven key-listing operations; 24 is getBooleanKeys, which has no
	 * parameters and returns an unbounded EString list.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__GetBooleanKeys() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(24);
	}

	/**
	 * Position 25 holds getIntKeys.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__GetIntKeys() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(25);
	}

	/**
	 * Position 26 holds getDoubleKeys.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__GetDoubleKeys() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(26);
	}

	/**
	 * Position 27 holds getStringKeys.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__GetStringKeys() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(27);
	}

	/**
	 * Position 28 holds getIntListKeys, the first key listing for list-valued entries.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__GetIntListKeys() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(28);
	}

	/**
	 * Position 29 holds getDoubleListKeys.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__GetDoubleListKeys() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(29);
	}

	/**
	 * Position 30 holds getStringListKeys, the last operation, so the list has 31 entries and any
	 * position above 30 would throw IndexOutOfBoundsException.
	 */
	@Override
	public EOperation getStorageAPIRequestProcessor__GetStringListKeys() {
		return (EOperation)storageAPIRequestProcessorEClass.getEOperations().get(30);
	}

	/**
	 * Concrete class with classifier ID 1. It is created without operations of its own and gets
	 * them through the supertypes added during initialization.
	 */
	private EClass storageAPIEClass = null;

	/**
	 * Returns the cached class, null until createPackageContents has run.
	 */
	@Override
	public EClass getStorageAPI() {
		return storageAPIEClass;
	}

	/**
	 * Data type with classifier ID 2 that stands for StorageAPIException, so that operations can
	 * list it as a thrown exception.
	 */
	private EDataType storageAPIExceptionEDataType = null;

	/**
	 * Every operation's exception list refers to this same data type object.
	 */
	@Override
	public EDataType getStorageAPIException() {
		return storageAPIExceptionEDataType;
	}

	/**
	 * Returns the factory stored by EPackageImpl, which the constructor set to
	 * StorageFactory.eINSTANCE, cast to the storage factory interface.
	 */
	@Override
	public StorageFactory getStorageFactory() {
		return (StorageFactory)getEFactoryInstance();
	}

	/**
	 * This private variable is used to ensure the package is only created once.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// The per-instance guard makes this method run once: a second run would add another set of
		// classifiers to the package's classifier list and point the fields at them.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		storageAPIRequestProcessorEClass = createEClass(0);
		// createEOperation appends an empty operation with the given ID to the class's operation
		// list; IDs 0 to 30 are created in ascending order, so each operation's ID equals its list
		// position, which the getters rely on.
		createEOperation(storageAPIRequestProcessorEClass, 0);
		createEOperation(storageAPIRequestProcessorEClass, 1);
		createEOperation(storageAPIRequestProcessorEClass, 2);
		createEOperation(storageAPIRequestProcessorEClass, 3);
		createEOperation(storageAPIRequestProcessorEClass, 4);
		createEOperation(storageAPIRequestProcessorEClass, 5);
		createEOperation(storageAPIRequestProcessorEClass, 6);
		createEOperation(storageAPIRequestProcessorEClass, 7);
		createEOperation(storageAPIRequestProcessorEClass, 8);
		createEOperation(storageAPIRequestProcessorEClass, 9);
		// IDs 8 to 19 create the three list groups, four operations each: save, load, append and
		// add.
		createEOperation(storageAPIRequestProcessorEClass, 10);
		createEOperation(storageAPIRequestProcessorEClass, 11);
		createEOperation(storageAPIRequestProcessorEClass, 12);
		createEOperation(storageAPIRequestProcessorEClass, 13);
		createEOperation(storageAPIRequestProcessorEClass, 14);
		createEOperation(storageAPIRequestProcessorEClass, 15);
		createEOperation(storageAPIRequestProcessorEClass, 16);
		createEOperation(storageAPIRequestProcessorEClass, 17);
		createEOperation(storageAPIRequestProcessorEClass, 18);
		createEOperation(storageAPIRequestProcessorEClass, 19);
		// IDs 20 to 23 create delete, getListLength, removeFromList and clear, which work on a key
		// or on the whole storage rather than on one value type.
		createEOperation(storageAPIRequestProcessorEClass, 20);
		createEOperation(storageAPIRequestProcessorEClass, 21);
		createEOperation(storageAPIRequestProcessorEClass, 22);
		createEOperation(storageAPIRequestProcessorEClass, 23);
		// IDs 24 to 30 create the key-listing operations, one for each scalar and list value type.
		createEOperation(storageAPIRequestProcessorEClass, 24);
		createEOperation(storageAPIRequestProcessorEClass, 25);
		createEOperation(storageAPIRequestProcessorEClass, 26);
		createEOperation(storageAPIRequestProcessorEClass, 27);
		createEOperation(storageAPIRequestProcessorEClass, 28);
		createEOperation(storageAPIRequestProcessorEClass, 29);
		createEOperation(storageAPIRequestProcessorEClass, 30);

		// Classifier IDs follow the order of creation: the interface class is 0, this class is 1
		// and the data type below is 2, the same as their positions in the package's classifier
		// list.
		storageAPIEClass = createEClass(1);

		// Create data types
		storageAPIExceptionEDataType = createEDataType(2);
	}

	/**
	 * This private variable is used to ensure the package is only initialized once.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Same per-instance guard as in creation; running this twice would add duplicate
		// supertypes, parameters and annotations to objects that were created only once.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("storage");
		// The name and the namespace prefix are both "storage".
		setNsPrefix("storage");
		// This URI is the same string that the constructor and init use as the registry key; if
		// they differ, registry lookups miss this package.
		setNsURI("http://www.syrazo.de/APIs/storage-1.0.ecore");

		// Obtain other dependent packages
		IOLITEAPIEObjectPackage theIOLITEAPIEObjectPackage = (IOLITEAPIEObjectPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/models/syrazo-api-1.0.ecore");
		// Both dependent packages come from the registry, which init filled by reading their
		// eINSTANCE fields; a null result for either lookup would make the supertype step below
		// throw.
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		storageAPIEClass.getESuperTypes().add(this.getStorageAPIRequestProcessor());
		// Supertype order matters: the interface class comes first, then IOLITEAPIEObject, then
		// EObject, and Ecore orders inherited operations and features by this list.
		storageAPIEClass.getESuperTypes().add(theIOLITEAPIEObjectPackage.getIOLITEAPIEObject());
		// EObject is added explicitly as the third supertype, taken from the Ecore package looked
		// up above.
		storageAPIEClass.getESuperTypes().add(theEcorePackage.getEObject());

		// Initialize classes, features, and operations; add parameters
		initEClass(storageAPIRequestProcessorEClass, StorageAPIRequestProcessor.class, "StorageAPIRequestProcessor", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// initEOperation takes the result type, name, lower and upper bound: a null type makes the
		// operation void, and bounds 0..1 mean a single optional result. Scalar parameters use
		// bounds 1..1, so each one is required.
		EOperation op = initEOperation(getStorageAPIRequestProcessor__SaveBoolean__String_boolean(), null, "saveBoolean", 0, 1, IS_UNIQUE, IS_ORDERED);
		// The key parameter always comes first, at parameter position 0, and the documentation
		// annotations later find it by that position.
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "value", 1, 1, IS_UNIQUE, IS_ORDERED);
		// addEException records the storage exception data type as thrown by the operation; all 31
		// operations get this same entry.
		addEException(op, getStorageAPIException());

		// loadBoolean returns EBoolean with bounds 0..1 and takes only the key.
		op = initEOperation(getStorageAPIRequestProcessor__LoadBoolean__String(), ecorePackage.getEBoolean(), "loadBoolean", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// saveInt follows saveBoolean with an EInt value; every save operation returns void.
		op = initEOperation(getStorageAPIRequestProcessor__SaveInt__String_int(), null, "saveInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "value", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// loadInt returns a single optional EInt.
		op = initEOperation(getStorageAPIRequestProcessor__LoadInt__String(), ecorePackage.getEInt(), "loadInt", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// saveDouble takes an EDouble value after the key.
		op = initEOperation(getStorageAPIRequestProcessor__SaveDouble__String_double(), null, "saveDouble", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "value", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// loadDouble returns a single optional EDouble.
		op = initEOperation(getStorageAPIRequestProcessor__LoadDouble__String(), ecorePackage.getEDouble(), "loadDouble", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// saveString takes two EString parameters, key first and value second.
		op = initEOperation(getStorageAPIRequestProcessor__SaveString__String_String(), null, "saveString", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "value", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// loadString returns a single optional EString.
		op = initEOperation(getStorageAPIRequestProcessor__LoadString__String(), ecorePackage.getEString(), "loadString", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// For list saves the value parameter has bounds 1..-1: -1 is the unbounded upper bound, so
		// value is many-valued, and the lower bound 1 asks for at least one element.
		op = initEOperation(getStorageAPIRequestProcessor__SaveIntList__String_List(), null, "saveIntList", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "value", 1, -1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// List loads return bounds 0..-1, an unbounded list that may be empty.
		op = initEOperation(getStorageAPIRequestProcessor__LoadIntList__String(), ecorePackage.getEInt(), "loadIntList", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// appendIntToList takes one EInt value and no position.
		op = initEOperation(getStorageAPIRequestProcessor__AppendIntToList__String_int(), null, "appendIntToList", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "value", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// addIntToList adds an index parameter after key and value.
		op = initEOperation(getStorageAPIRequestProcessor__AddIntToList__String_int_int(), null, "addIntToList", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "value", 1, 1, IS_UNIQUE, IS_ORDERED);
		// The index parameter is last, at parameter position 2.
		addEParameter(op, ecorePackage.getEInt(), "index", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// saveDoubleList repeats the saveIntList shape with EDouble elements.
		op = initEOperation(getStorageAPIRequestProcessor__SaveDoubleList__String_List(), null, "saveDoubleList", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "value", 1, -1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// loadDoubleList returns an unbounded EDouble list.
		op = initEOperation(getStorageAPIRequestProcessor__LoadDoubleList__String(), ecorePackage.getEDouble(), "loadDoubleList", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// appendDoubleToList takes a single EDouble value.
		op = initEOperation(getStorageAPIRequestProcessor__AppendDoubleToList__String_double(), null, "appendDoubleToList", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "value", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// addDoubleToList has key, value and index, like addIntToList.
		op = initEOperation(getStorageAPIRequestProcessor__AddDoubleToList__String_double_int(), null, "addDoubleToList", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "value", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "index", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// saveStringList takes a many-valued EString value parameter.
		op = initEOperation(getStorageAPIRequestProcessor__SaveStringList__String_List(), null, "saveStringList", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "value", 1, -1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// loadStringList returns an unbounded EString list.
		op = initEOperation(getStorageAPIRequestProcessor__LoadStringList__String(), ecorePackage.getEString(), "loadStringList", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// appendStringToList takes a single EString value.
		op = initEOperation(getStorageAPIRequestProcessor__AppendStringToList__String_String(), null, "appendStringToList", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "value", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// addStringToList has key, value and EInt index.
		op = initEOperation(getStorageAPIRequestProcessor__AddStringToList__String_String_int(), null, "addStringToList", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "value", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "index", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// delete takes only the key and returns nothing.
		op = initEOperation(getStorageAPIRequestProcessor__Delete__String(), null, "delete", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// getListLength declares a required 1..1 EInt result, unlike the load operations, which
		// use 0..1.
		op = initEOperation(getStorageAPIRequestProcessor__GetListLength__String(), ecorePackage.getEInt(), "getListLength", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// removeFromList takes key then index and has no value parameter.
		op = initEOperation(getStorageAPIRequestProcessor__RemoveFromList__String_int(), null, "removeFromList", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "index", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// clear has neither a result nor parameters; only its exception is declared.
		op = initEOperation(getStorageAPIRequestProcessor__Clear(), null, "clear", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// The key-listing operations take no parameters and return an unbounded EString list; this
		// pattern repeats for all seven.
		op = initEOperation(getStorageAPIRequestProcessor__GetBooleanKeys(), ecorePackage.getEString(), "getBooleanKeys", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		op = initEOperation(getStorageAPIRequestProcessor__GetIntKeys(), ecorePackage.getEString(), "getIntKeys", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		op = initEOperation(getStorageAPIRequestProcessor__GetDoubleKeys(), ecorePackage.getEString(), "getDoubleKeys", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		op = initEOperation(getStorageAPIRequestProcessor__GetStringKeys(), ecorePackage.getEString(), "getStringKeys", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		op = initEOperation(getStorageAPIRequestProcessor__GetIntListKeys(), ecorePackage.getEString(), "getIntListKeys", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		op = initEOperation(getStorageAPIRequestProcessor__GetDoubleListKeys(), ecorePackage.getEString(), "getDoubleListKeys", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		op = initEOperation(getStorageAPIRequestProcessor__GetStringListKeys(), ecorePackage.getEString(), "getStringListKeys", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getStorageAPIException());

		// StorageAPI is set up as a concrete class that is not an interface; it declares no
		// operations itself and gets all of them from its first supertype.
		initEClass(storageAPIEClass, StorageAPI.class, "StorageAPI", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Initialize data types
		initEDataType(storageAPIExceptionEDataType, StorageAPIException.class, "StorageAPIException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.syrazo.de/APIs/storage-1.0.ecore");

		// Create annotations
		// http://www.eclipse.org/emf/2002/GenModel
		createGenModelAnnotations();
	}

	/**
	 * Attaches annotations with the GenModel source to the operations, their key and value
	 * parameters, and the StorageAPI class. Each details array is read as key/value pairs:
	 * "documentation" holds prose, and "body" holds Java statement text with escaped CRLF line
	 * breaks. Parameters are found by position in getEParameters, so this must run after
	 * initializePackageContents has added them; that method calls it as its final step.
	 */
	protected void createGenModelAnnotations() {
		// Every annotation below shares this one source string.
		String source = "http://www.eclipse.org/emf/2002/GenModel";		
		// Each body text copies a field named processor into a local, throws IllegalStateException
		// when the local is null, and otherwise passes the call on with the same arguments; using
		// the local means the null check and the call see the same reference.
		addAnnotation
		  (getStorageAPIRequestProcessor__SaveBoolean__String_boolean(), 
		   source, 
		   new String[] {
			 "documentation", "puts a new boolean value into the app storage.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nprocessorReference.saveBoolean(key, value);"
		   });			
		// Parameter position 0 is the key; the element is cast to ENamedElement because
		// addAnnotation takes a named element.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__SaveBoolean__String_boolean().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });						
		// Position 1 is the value parameter; this lookup would throw IndexOutOfBoundsException if
		// saveBoolean had fewer than two parameters.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__SaveBoolean__String_boolean().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "value to store"
		   });	
		// A load body differs from a save body only in returning the result of the passed-on call.
		addAnnotation
		  (getStorageAPIRequestProcessor__LoadBoolean__String(), 
		   source, 
		   new String[] {
			 "documentation", "get a boolean value from the app storage.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nreturn processorReference.loadBoolean(key);"
		   });			
		// Load operations have one parameter, so only position 0 is annotated.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__LoadBoolean__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });	
		// The saveInt body passes on saveInt(key, value).
		addAnnotation
		  (getStorageAPIRequestProcessor__SaveInt__String_int(), 
		   source, 
		   new String[] {
			 "documentation", "puts a new int value into the app storage.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nprocessorReference.saveInt(key, value);"
		   });			
		// Key documentation for saveInt, at parameter position 0.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__SaveInt__String_int().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });						
		// Value documentation for saveInt, at parameter position 1.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__SaveInt__String_int().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "value to store"
		   });	
		// The loadInt body returns processorReference.loadInt(key).
		addAnnotation
		  (getStorageAPIRequestProcessor__LoadInt__String(), 
		   source, 
		   new String[] {
			 "documentation", "get an int value from the app storage.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nreturn processorReference.loadInt(key);"
		   });			
		// Key documentation for loadInt.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__LoadInt__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });
		// The saveDouble body passes on saveDouble(key, value).
		addAnnotation
		  (getStorageAPIRequestProcessor__SaveDouble__String_double(), 
		   source, 
		   new String[] {
			 "documentation", "puts a new double value into the app storage.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nprocessorReference.saveDouble(key, value);"
		   });			
		// Key documentation for saveDouble.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__SaveDouble__String_double().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });						
		// Value documentation for saveDouble.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__SaveDouble__String_double().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "value to store"
		   });	
		// The loadDouble body returns the passed-on loadDouble(key).
		addAnnotation
		  (getStorageAPIRequestProcessor__LoadDouble__String(), 
		   source, 
		   new String[] {
			 "documentation", "get a double value from the app storage.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nreturn processorReference.loadDouble(key);"
		   });			
		// Key documentation for loadDouble.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__LoadDouble__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });	
		// The saveString body passes on saveString(key, value).
		addAnnotation
		  (getStorageAPIRequestProcessor__SaveString__String_String(), 
		   source, 
		   new String[] {
			 "documentation", "puts a new string value into the app storage.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nprocessorReference.saveString(key, value);"
		   });			
		// Key documentation for saveString.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__SaveString__String_String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });						
		// Value documentation for saveString.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__SaveString__String_String().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "value to store"
		   });	
		// The loadString body returns the passed-on loadString(key).
		addAnnotation
		  (getStorageAPIRequestProcessor__LoadString__String(), 
		   source, 
		   new String[] {
			 "documentation", "get a string value from the app storage.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nreturn processorReference.loadString(key);"
		   });			
		// Key documentation for loadString.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__LoadString__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });	

		// The saveIntList body passes the whole value list on in one call.
		addAnnotation
		  (getStorageAPIRequestProcessor__SaveIntList__String_List(), 
		   source, 
		   new String[] {
			 "documentation", "puts a new int based list into the app storage.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nprocessorReference.saveIntList(key, value);"
		   });			
		// Key documentation for saveIntList.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__SaveIntList__String_List().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });						
		// Value documentation for the many-valued list parameter of saveIntList.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__SaveIntList__String_List().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "value list to store"
		   });	
		// The loadIntList body returns the list from processorReference.loadIntList(key).
		addAnnotation
		  (getStorageAPIRequestProcessor__LoadIntList__String(), 
		   source, 
		   new String[] {
			 "documentation", "load an int based list from the storage.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nreturn processorReference.loadIntList(key);"
		   });			
		// Key documentation for loadIntList.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__LoadIntList__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });	

		// The appendIntToList body passes on appendIntToList(key, value) with no index argument.
		addAnnotation
		  (getStorageAPIRequestProcessor__AppendIntToList__String_int(), 
		   source, 
		   new String[] {
			 "documentation", "adds an int based value to a position of a list.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nprocessorReference.appendIntToList(key, value);"
		   });			
		// Key documentation for appendIntToList.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__AppendIntToList__String_int().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });						
		// Value documentation for appendIntToList.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__AppendIntToList__String_int().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "value to store"
		   });	

		// The addIntToList body passes on addIntToList(key, value, index) in declared parameter
		// order.
		addAnnotation
		  (getStorageAPIRequestProcessor__AddIntToList__String_int_int(), 
		   source, 
		   new String[] {
			 "documentation", "adds an int based value to a position of a list.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nprocessorReference.addIntToList(key, value, index);"
		   });			
		// Key documentation for addIntToList.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__AddIntToList__String_int_int().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });						
		// Only positions 0 and 1 are annotated here; the index parameter at position 2 gets no
		// documentation entry.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__AddIntToList__String_int_int().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "value to store"
		   });

		// The saveDoubleList body passes on saveDoubleList(key, value).
		addAnnotation
		  (getStorageAPIRequestProcessor__SaveDoubleList__String_List(), 
		   source, 
		   new String[] {
			 "documentation", "puts a new double based list into the app storage.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nprocessorReference.saveDoubleList(key, value);"
		   });			
		// Key documentation for saveDoubleList.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__SaveDoubleList__String_List().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });						
		// Value documentation for the list parameter of saveDoubleList.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__SaveDoubleList__String_List().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "value list to store"
		   });	
		// The loadDoubleList body returns the passed-on loadDoubleList(key).
		addAnnotation
		  (getStorageAPIRequestProcessor__LoadDoubleList__String(), 
		   source, 
		   new String[] {
			 "documentation", "load a double based list from the storage.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nreturn processorReference.loadDoubleList(key);"
		   });			
		// Key documentation for loadDoubleList.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__LoadDoubleList__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });	

		// The appendDoubleToList body passes on appendDoubleToList(key, value).
		addAnnotation
		  (getStorageAPIRequestProcessor__AppendDoubleToList__String_double(), 
		   source, 
		   new String[] {
			 "documentation", "adds an double based value to a position of a list.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nprocessorReference.appendDoubleToList(key, value);"
		   });			
		// Key documentation for appendDoubleToList.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__AppendDoubleToList__String_double().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });						
		// Value documentation for appendDoubleToList.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__AppendDoubleToList__String_double().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "value to store"
		   });	

		// The addDoubleToList body passes on key, value and index.
		addAnnotation
		  (getStorageAPIRequestProcessor__AddDoubleToList__String_double_int(), 
		   source, 
		   new String[] {
			 "documentation", "adds an double based value to a position of a list.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nprocessorReference.addDoubleToList(key, value, index);"
		   });			
		// Key documentation for addDoubleToList.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__AddDoubleToList__String_double_int().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });						
		// Value documentation for addDoubleToList; its index parameter is left without an entry.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__AddDoubleToList__String_double_int().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "value to store"
		   });

		// The saveStringList body passes on saveStringList(key, value).
		addAnnotation
		  (getStorageAPIRequestProcessor__SaveStringList__String_List(), 
		   source, 
		   new String[] {
			 "documentation", "puts a new string based list into the app storage.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nprocessorReference.saveStringList(key, value);"
		   });			
		// Key documentation for saveStringList.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__SaveStringList__String_List().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });						
		// Value documentation for the list parameter of saveStringList.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__SaveStringList__String_List().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "value list to store"
		   });	
		// The loadStringList body returns the passed-on loadStringList(key).
		addAnnotation
		  (getStorageAPIRequestProcessor__LoadStringList__String(), 
		   source, 
		   new String[] {
			 "documentation", "load a string based list from the storage.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nreturn processorReference.loadStringList(key);"
		   });			
		// Key documentation for loadStringList.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__LoadStringList__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });

		// The appendStringToList body passes on appendStringToList(key, value).
		addAnnotation
		  (getStorageAPIRequestProcessor__AppendStringToList__String_String(), 
		   source, 
		   new String[] {
			 "documentation", "adds an string based value to a position of a list.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nprocessorReference.appendStringToList(key, value);"
		   });			
		// Key documentation for appendStringToList.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__AppendStringToList__String_String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });						
		// Value documentation for appendStringToList.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__AppendStringToList__String_String().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "value to store"
		   });

		// The addStringToList body passes on addStringToList(key, value, index).
		addAnnotation
		  (getStorageAPIRequestProcessor__AddStringToList__String_String_int(), 
		   source, 
		   new String[] {
			 "documentation", "adds an string based value to a position of a list.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nprocessorReference.addStringToList(key, value, index);"
		   });			
		// Key documentation for addStringToList.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__AddStringToList__String_String_int().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });						
		// Value documentation for addStringToList.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__AddStringToList__String_String_int().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "value to store"
		   });

		// The delete body passes on delete(key) and returns nothing.
		addAnnotation
		  (getStorageAPIRequestProcessor__Delete__String(), 
		   source, 
		   new String[] {
			 "documentation", "deletes value from the storage identified by key.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nprocessorReference.delete(key);"
		   });			
		// Key documentation for delete, its only parameter.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__Delete__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });
		// The getListLength body returns the int from processorReference.getListLength(key).
		addAnnotation
		  (getStorageAPIRequestProcessor__GetListLength__String(), 
		   source, 
		   new String[] {
			 "documentation", "returns the length of a list.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nreturn processorReference.getListLength(key);"
		   });			
		// Key documentation for getListLength.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__GetListLength__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });
		// The removeFromList body passes on removeFromList(key, index).
		addAnnotation
		  (getStorageAPIRequestProcessor__RemoveFromList__String_int(), 
		   source, 
		   new String[] {
			 "documentation", "removes an entry from a list at<code>index</code>.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nprocessorReference.removeFromList(key, index);"
		   });			
		// Only the key of removeFromList is annotated; its index parameter has no entry.
		addAnnotation
		  ((ENamedElement)getStorageAPIRequestProcessor__RemoveFromList__String_int().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "unique key of the value, <code>null</code> disallowed"
		   });
		// clear has no parameters, so it gets only the operation annotation, whose body passes on
		// clear().
		addAnnotation
		  (getStorageAPIRequestProcessor__Clear(), 
		   source, 
		   new String[] {
			 "documentation", "clears the whole app storage from any key value pairs.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nprocessorReference.clear();"
		   });			
		// The key-listing bodies take no arguments and return the passed-on result; this one calls
		// getBooleanKeys().
		addAnnotation
		  (getStorageAPIRequestProcessor__GetBooleanKeys(), 
		   source, 
		   new String[] {
			 "documentation", "get all keys, containing a boolean as paired value.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nreturn processorReference.getBooleanKeys();"
		   });			
		// The body returns processorReference.getIntKeys().
		addAnnotation
		  (getStorageAPIRequestProcessor__GetIntKeys(), 
		   source, 
		   new String[] {
			 "documentation", "get all keys, containing a int as paired value.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nreturn processorReference.getIntKeys();"
		   });			
		// The body returns processorReference.getDoubleKeys().
		addAnnotation
		  (getStorageAPIRequestProcessor__GetDoubleKeys(), 
		   source, 
		   new String[] {
			 "documentation", "get all keys, containing a double as paired value.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nreturn processorReference.getDoubleKeys();"
		   });			
		// The body returns processorReference.getStringKeys().
		addAnnotation
		  (getStorageAPIRequestProcessor__GetStringKeys(), 
		   source, 
		   new String[] {
			 "documentation", "get all keys, containing a string as paired value.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nreturn processorReference.getStringKeys();"
		   });			
		// The body returns processorReference.getIntListKeys().
		addAnnotation
		  (getStorageAPIRequestProcessor__GetIntListKeys(), 
		   source, 
		   new String[] {
			 "documentation", "get all keys, containing a lost of ints as paired value.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nreturn processorReference.getIntListKeys();"
		   });			
		// The body returns processorReference.getDoubleListKeys().
		addAnnotation
		  (getStorageAPIRequestProcessor__GetDoubleListKeys(), 
		   source, 
		   new String[] {
			 "documentation", "get all keys, containing a list of doubles as paired value.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nreturn processorReference.getDoubleListKeys();"
		   });			
		// The body returns processorReference.getStringListKeys(), the last operation annotation.
		addAnnotation
		  (getStorageAPIRequestProcessor__GetStringListKeys(), 
		   source, 
		   new String[] {
			 "documentation", "get all keys, containing a list of strings as paired value.",
			 "body", "StorageAPIRequestProcessor processorReference = processor;\r\nif(processorReference == null) {\r\n    throw new IllegalStateException(\"No processor set\"); //$NON-NLS-1$\r\n}\r\n// pass call to processor\r\nreturn processorReference.getStringListKeys();"
		   });			
		// The final annotation goes on the StorageAPI class itself and has documentation only, no
		// body: it describes persistent key-value storage kept separately for each app instance.
		addAnnotation
		  (storageAPIEClass, 
		   source, 
		   new String[] {
			 "documentation", "The Storage API provides a persistent key-value storage for SYRAZO Apps. Each SYRAZO App instance has its own storage, not visible to other SYRAZO Apps or instances of the same SYRAZO App."
		   });
	}

} //StoragePackageImpl
