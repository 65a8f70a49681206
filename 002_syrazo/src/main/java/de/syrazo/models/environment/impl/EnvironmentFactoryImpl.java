/*
 * Builds the objects of the environment model and converts its data-type values to and from text.
 * create dispatches on the classifier ID of the requested class to one factory method per concrete
 * class. createFromString and convertToString dispatch on the data-type ID to per-type helpers for
 * the three enums and the Optional type. init prefers a factory already registered for the package
 * namespace and only builds a new one when none is found or the lookup fails.
 */
package de.syrazo.models.environment.impl;

import de.syrazo.models.environment.Area;
import de.syrazo.models.environment.Bed;
import de.syrazo.models.environment.Cabinet;
import de.syrazo.models.environment.Chair;
import de.syrazo.models.environment.Couch;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Door;
import de.syrazo.models.environment.DoorType;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Floor;
import de.syrazo.models.environment.Group;
import de.syrazo.models.environment.LampType;
import de.syrazo.models.environment.Outdoors;
import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.environment.Shelf;
import de.syrazo.models.environment.SituationTransition;
import de.syrazo.models.environment.Table;
import de.syrazo.models.environment.Vector;
import de.syrazo.models.environment.Window;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import java.util.Optional;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 */
public class EnvironmentFactoryImpl extends EFactoryImpl implements EnvironmentFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static EnvironmentFactory init() {
		try {
			// The registry is keyed by the package namespace URI. Returning the registered
			// instance means callers share one factory with the package.
			EnvironmentFactory theEnvironmentFactory = (EnvironmentFactory)EPackage.Registry.INSTANCE.getEFactory(EnvironmentPackage.eNS_URI);
			if (theEnvironmentFactory != null) {
				return theEnvironmentFactory;
			}
		}
		catch (Exception exception) {
			// A failing lookup is logged, not rethrown, and execution falls through to a fresh
			// instance.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new EnvironmentFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public EnvironmentFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Any classifier ID not listed, including abstract classes such as the
		// element-with-position base, ends in the IllegalArgumentException.
		switch (eClass.getClassifierID()) {
			case EnvironmentPackage.ENVIRONMENT: return createEnvironment();
			case EnvironmentPackage.ROOM: return createRoom();
			case EnvironmentPackage.OUTDOORS: return createOutdoors();
			case EnvironmentPackage.DOOR: return createDoor();
			case EnvironmentPackage.WINDOW: return createWindow();
			case EnvironmentPackage.DEVICE: return createDevice();
			case EnvironmentPackage.VECTOR: return createVector();
			case EnvironmentPackage.AREA: return createArea();
			case EnvironmentPackage.COUCH: return createCouch();
			case EnvironmentPackage.TABLE: return createTable();
			case EnvironmentPackage.SHELF: return createShelf();
			case EnvironmentPackage.CHAIR: return createChair();
			case EnvironmentPackage.CABINET: return createCabinet();
			case EnvironmentPackage.BED: return createBed();
			case EnvironmentPackage.FLOOR: return createFloor();
			case EnvironmentPackage.SITUATION_TRANSITION: return createSituationTransition();
			case EnvironmentPackage.GROUP: return createGroup();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only the three enum types and Optional can be parsed; any other data type is rejected.
		switch (eDataType.getClassifierID()) {
			case EnvironmentPackage.DOOR_TYPE:
				return createDoorTypeFromString(eDataType, initialValue);
			case EnvironmentPackage.ROOM_TYPE:
				return createRoomTypeFromString(eDataType, initialValue);
			case EnvironmentPackage.LAMP_TYPE:
				return createLampTypeFromString(eDataType, initialValue);
			case EnvironmentPackage.OPTIONAL:
				return createOptionalFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// Mirrors createFromString, so only values of these four data types can be turned into
		// text.
		switch (eDataType.getClassifierID()) {
			case EnvironmentPackage.DOOR_TYPE:
				return convertDoorTypeToString(eDataType, instanceValue);
			case EnvironmentPackage.ROOM_TYPE:
				return convertRoomTypeToString(eDataType, instanceValue);
			case EnvironmentPackage.LAMP_TYPE:
				return convertLampTypeToString(eDataType, instanceValue);
			case EnvironmentPackage.OPTIONAL:
				return convertOptionalToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Environment createEnvironment() {
		// The implementation constructors are protected, so objects of these classes are built
		// outside this package through this factory or the eINSTANCE singleton.
		EnvironmentImpl environment = new EnvironmentImpl();
		return environment;
	}

	@Override
	public Room createRoom() {
		RoomImpl room = new RoomImpl();
		return room;
	}

	@Override
	public Outdoors createOutdoors() {
		OutdoorsImpl outdoors = new OutdoorsImpl();
		return outdoors;
	}

	@Override
	public Door createDoor() {
		DoorImpl door = new DoorImpl();
		return door;
	}

	@Override
	public Window createWindow() {
		WindowImpl window = new WindowImpl();
		return window;
	}

	@Override
	public Device createDevice() {
		DeviceImpl device = new DeviceImpl();
		return device;
	}

	@Override
	public Vector createVector() {
		// ElementWithPositionImpl.setPosition(x, y, z) and VectorImpl.copy reach this method
		// through the singleton, and each call returns a new vector with every coordinate at -1.0.
		VectorImpl vector = new VectorImpl();
		return vector;
	}

	@Override
	public Area createArea() {
		AreaImpl area = new AreaImpl();
		return area;
	}

	@Override
	public Couch createCouch() {
		CouchImpl couch = new CouchImpl();
		return couch;
	}

	@Override
	public Table createTable() {
		TableImpl table = new TableImpl();
		return table;
	}

	@Override
	public Shelf createShelf() {
		ShelfImpl shelf = new ShelfImpl();
		return shelf;
	}

	@Override
	public Chair createChair() {
		ChairImpl chair = new ChairImpl();
		return chair;
	}

	@Override
	public Cabinet createCabinet() {
		CabinetImpl cabinet = new CabinetImpl();
		return cabinet;
	}

	@Override
	public Bed createBed() {
		BedImpl bed = new BedImpl();
		return bed;
	}

	@Override
	public Floor createFloor() {
		FloorImpl floor = new FloorImpl();
		return floor;
	}

	@Override
	public SituationTransition createSituationTransition() {
		SituationTransitionImpl situationTransition = new SituationTransitionImpl();
		return situationTransition;
	}

	@Override
	public Group createGroup() {
		GroupImpl group = new GroupImpl();
		return group;
	}

	public DoorType createDoorTypeFromString(EDataType eDataType, String initialValue) {
		// An unknown text gives a null from the enum lookup, which is turned into an
		// IllegalArgumentException naming both the value and the data type.
		DoorType result = DoorType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDoorTypeToString(EDataType eDataType, Object instanceValue) {
		// A null value converts to null. Otherwise the text is whatever toString returns, so
		// parsing it back needs toString to yield the text that DoorType.get accepts.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public RoomType createRoomTypeFromString(EDataType eDataType, String initialValue) {
		// Same rule as createDoorTypeFromString, for RoomType.
		RoomType result = RoomType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertRoomTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LampType createLampTypeFromString(EDataType eDataType, String initialValue) {
		// Same rule as createDoorTypeFromString, for LampType.
		LampType result = LampType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLampTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Optional<?> createOptionalFromString(EDataType eDataType, String initialValue) {
		// Parsing is handed to the generic string conversion of EFactoryImpl, and the result is
		// cast to Optional.
		return (Optional<?>)super.createFromString(initialValue);
	}

	public String convertOptionalToString(EDataType eDataType, Object instanceValue) {
		// Conversion is handed to the generic EFactoryImpl method; no Optional-specific handling
		// is done here.
		return super.convertToString(instanceValue);
	}

	@Override
	public EnvironmentPackage getEnvironmentPackage() {
		// The cast holds only if the package set on this factory is the environment package.
		return (EnvironmentPackage)getEPackage();
	}

} //EnvironmentFactoryImpl
