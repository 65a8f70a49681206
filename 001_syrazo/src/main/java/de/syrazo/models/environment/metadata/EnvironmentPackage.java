package de.syrazo.models.environment.metadata;

import de.syrazo.models.environment.impl.EnvironmentPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * This class contains metadata information about this model package. It can be used e.g. for reflection or the management of EPackage resources. By
 * convention, the singleton instance of this class is stored in a field <tt>eINSTANCE</tt>.
 * 
 */
public interface EnvironmentPackage extends EPackage {

	/**
	 * The package name.
	 */
	String eNAME = "environment";

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "http://www.syrazo.de/environment-1.0.ecore";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "environment";

	/**
	 * The singleton instance of this package.
	 */
	EnvironmentPackage eINSTANCE = EnvironmentPackageImpl.init();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Environment'.
	 * 
	 * @return A {@link EClass} instance of Environment class.
	 */
	EClass getEnvironment();

	/**
	 * Retrieves the meta object for a property of the class 'Environment'.
	 * 
	 * @return a EReference object representing the 'Places' property of Environment class.
	 */
	EReference getEnvironment_Places();

	/**
	 * Retrieves the meta object for a property of the class 'Environment'.
	 * 
	 * @return a EReference object representing the 'Devices' property of Environment class.
	 */
	EReference getEnvironment_Devices();

	/**
	 * Retrieves the meta object for a property of the class 'Environment'.
	 * 
	 * @return a EReference object representing the 'Users' property of Environment class.
	 */
	EReference getEnvironment_Users();

	/**
	 * Retrieves the meta object for a property of the class 'Environment'.
	 * 
	 * @return a EAttribute object representing the 'Name' property of Environment class.
	 */
	EAttribute getEnvironment_Name();

	/**
	 * Retrieves the meta object for a property of the class 'Environment'.
	 * 
	 * @return a EAttribute object representing the 'Description' property of Environment class.
	 */
	EAttribute getEnvironment_Description();

	/**
	 * Retrieves the meta object for a property of the class 'Environment'.
	 * 
	 * @return a EReference object representing the 'Furniture' property of Environment class.
	 */
	EReference getEnvironment_Furniture();

	/**
	 * Retrieves the meta object for a property of the class 'Environment'.
	 * 
	 * @return a EReference object representing the 'Property Profile Model' property of Environment class.
	 */
	EReference getEnvironment_PropertyProfileModel();

	/**
	 * Retrieves the meta object for a property of the class 'Environment'.
	 * 
	 * @return a EReference object representing the 'Situation Profile Model' property of Environment class.
	 */
	EReference getEnvironment_SituationProfileModel();

	/**
	 * Retrieves the meta object for a property of the class 'Environment'.
	 * 
	 * @return a EReference object representing the 'Localization Tags' property of Environment class.
	 */
	EReference getEnvironment_LocalizationTags();

	/**
	 * Retrieves the meta object for a property of the class 'Environment'.
	 * 
	 * @return a EReference object representing the 'Floors' property of Environment class.
	 */
	EReference getEnvironment_Floors();

	/**
	 * Retrieves the meta object for a property of the class 'Environment'.
	 * 
	 * @return a EAttribute object representing the 'Situation Profile Identifier' property of Environment class.
	 */
	EAttribute getEnvironment_SituationProfileIdentifier();

	/**
	 * Retrieves the meta object for a property of the class 'Environment'.
	 * 
	 * @return a EAttribute object representing the 'Current Situation Identifier' property of Environment class.
	 */
	EAttribute getEnvironment_CurrentSituationIdentifier();

	/**
	 * Retrieves the operation 'Add User' from the 'Environment' class.
	 * 
	 * @return a EOperation object representing the 'Add User' operation of Environment class.
	 */
	EOperation getEnvironment__AddUser__String_String_String_String();

	/**
	 * Retrieves the operation 'Remove User' from the 'Environment' class.
	 * 
	 * @return a EOperation object representing the 'Remove User' operation of Environment class.
	 */
	EOperation getEnvironment__RemoveUser__User();

	/**
	 * Retrieves the operation 'Add Room' from the 'Environment' class.
	 * 
	 * @return a EOperation object representing the 'Add Room' operation of Environment class.
	 */
	EOperation getEnvironment__AddRoom__String_String_RoomType_Integer();

	/**
	 * Retrieves the operation 'Add Outdoors' from the 'Environment' class.
	 * 
	 * @return a EOperation object representing the 'Add Outdoors' operation of Environment class.
	 */
	EOperation getEnvironment__AddOutdoors__String_String_Integer();

	/**
	 * Retrieves the meta object 'Remove Place' from the 'Environment' class.
	 * 
	 * @return a EOperation object representation of 'Remove Place' operation of Environment class.
	 */
	EOperation getEnvironment__RemovePlace__Place();

	/**
	 * Retrieves the operation 'Add Device' from the 'Environment' class.
	 * 
	 * @return a EOperation object representing the 'Add Device' operation of Environment class.
	 */
	EOperation getEnvironment__AddDevice__Device_String();

	/**
	 * Retrieves the operation 'Remove Device' from the 'Environment' class.
	 * 
	 * @return a EOperation object representing the 'Remove Device' operation of Environment class.
	 */
	EOperation getEnvironment__RemoveDevice__Device();

	/**
	 * Retrieves the meta object 'Add Floor' from the 'Environment' class.
	 * 
	 * @return a EOperation object representation of 'Add Floor' operation of Environment class.
	 */
	EOperation getEnvironment__AddFloor__int_String();

	/**
	 * Retrieves the meta object 'Schedule Current Situation Transitions' from the 'Environment' class.
	 * 
	 * @return a EOperation object representation of 'Schedule Current Situation Transitions' operation of Environment class.
	 */
	EOperation getEnvironment__ScheduleCurrentSituationTransitions__EList();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'EnvironmentElement'.
	 * 
	 * @return A {@link EClass} instance of EnvironmentElement class.
	 */
	EClass getEnvironmentElement();

	/**
	 * Retrieves the meta object for a property of the class 'EnvironmentElement'.
	 * 
	 * @return a EAttribute object representing the 'Id' property of EnvironmentElement class.
	 */
	EAttribute getEnvironmentElement_Id();

	/**
	 * Retrieves the meta object for a property of the class 'EnvironmentElement'.
	 * 
	 * @return a EAttribute object representing the 'Friendly Name' property of EnvironmentElement class.
	 */
	EAttribute getEnvironmentElement_FriendlyName();

	/**
	 * Retrieves the operation 'Set New Friendly Name' from the 'EnvironmentElement' class.
	 * 
	 * @return a EOperation object representing the 'Set New Friendly Name' operation of EnvironmentElement class.
	 */
	EOperation getEnvironmentElement__SetNewFriendlyName__String();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'User'.
	 * 
	 * @return A {@link EClass} instance of User class.
	 */
	EClass getUser();

	/**
	 * Retrieves the meta object for a property of the class 'User'.
	 * 
	 * @return a EAttribute object representing the 'Birth Date' property of User class.
	 */
	EAttribute getUser_BirthDate();

	/**
	 * Retrieves the meta object for a property of the class 'User'.
	 * 
	 * @return a EAttribute object representing the 'Forename' property of User class.
	 */
	EAttribute getUser_Forename();

	/**
	 * Retrieves the meta object for a property of the class 'User'.
	 * 
	 * @return a EAttribute object representing the 'Surname' property of User class.
	 */
	EAttribute getUser_Surname();

	/**
	 * Retrieves the meta object for a property of the class 'User'.
	 * 
	 * @return a EAttribute object representing the 'Left Handed' property of User class.
	 */
	EAttribute getUser_LeftHanded();

	/**
	 * Retrieves the meta object for a property of the class 'User'.
	 * 
	 * @return a EReference object representing the 'Environment' property of User class.
	 */
	EReference getUser_Environment();

	/**
	 * Retrieves the meta object 'Get Birth Date Object' from the 'User' class.
	 * 
	 * @return a EOperation object representation of 'Get Birth Date Object' operation of User class.
	 */
	EOperation getUser__GetBirthDateObject();

	/**
	 * Retrieves the meta object 'Is Adult' from the 'User' class.
	 * 
	 * @return a EOperation object representation of 'Is Adult' operation of User class.
	 */
	EOperation getUser__IsAdult();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Localization Tag'.
	 * 
	 * @return A {@link EClass} instance of Localization Tag class.
	 */
	EClass getLocalizationTag();

	/**
	 * Retrieves the meta object for a property of the class 'Localization Tag'.
	 * 
	 * @return a EAttribute object representing the 'Detected' property of Localization Tag class.
	 */
	EAttribute getLocalizationTag_Detected();

	/**
	 * Retrieves the meta object for a property of the class 'Localization Tag'.
	 * 
	 * @return a EReference object representing the 'Element' property of Localization Tag class.
	 */
	EReference getLocalizationTag_Element();

	/**
	 * Retrieves the meta object for a property of the class 'Localization Tag'.
	 * 
	 * @return a EReference object representing the 'Environment' property of Localization Tag class.
	 */
	EReference getLocalizationTag_Environment();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Element With Position'.
	 * 
	 * @return A {@link EClass} instance of Element With Position class.
	 */
	EClass getElementWithPosition();

	/**
	 * Retrieves the meta object for a property of the class 'Element With Position'.
	 * 
	 * @return a EReference object representing the 'Tags' property of Element With Position class.
	 */
	EReference getElementWithPosition_Tags();

	/**
	 * Retrieves the meta object for a property of the class 'Element With Position'.
	 * 
	 * @return a EReference object representing the 'Position' property of Element With Position class.
	 */
	EReference getElementWithPosition_Position();

	/**
	 * Retrieves the meta object for a property of the class 'Element With Position'.
	 * 
	 * @return a EAttribute object representing the 'Position Time Stamp' property of Element With Position class.
	 */
	EAttribute getElementWithPosition_PositionTimeStamp();

	/**
	 * Retrieves the meta object for a property of the class 'Element With Position'.
	 * 
	 * @return a EReference object representing the 'Place' property of Element With Position class.
	 */
	EReference getElementWithPosition_Place();

	/**
	 * Retrieves the meta object for a property of the class 'Element With Position'.
	 * 
	 * @return a EReference object representing the 'Orientation' property of Element With Position class.
	 */
	EReference getElementWithPosition_Orientation();

	/**
	 * Retrieves the meta object 'Set Position' from the 'Element With Position' class.
	 * 
	 * @return a EOperation object representation of 'Set Position' operation of Element With Position class.
	 */
	EOperation getElementWithPosition__SetPosition__double_double_double();

	/**
	 * Retrieves the meta object 'Get Environment' from the 'Element With Position' class.
	 * 
	 * @return a EOperation object representation of 'Get Environment' operation of Element With Position class.
	 */
	EOperation getElementWithPosition__GetEnvironment();

	/**
	 * Retrieves the meta object 'Add Tag' from the 'Element With Position' class.
	 * 
	 * @return a EOperation object representation of 'Add Tag' operation of Element With Position class.
	 */
	EOperation getElementWithPosition__AddTag__LocalizationTag();

	/**
	 * Retrieves the meta object 'Remove Tag' from the 'Element With Position' class.
	 * 
	 * @return a EOperation object representation of 'Remove Tag' operation of Element With Position class.
	 */
	EOperation getElementWithPosition__RemoveTag__LocalizationTag();

	/**
	 * Retrieves the meta object 'Set New Place' from the 'Element With Position' class.
	 * 
	 * @return a EOperation object representation of 'Set New Place' operation of Element With Position class.
	 */
	EOperation getElementWithPosition__SetNewPlace__Place();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Place'.
	 * 
	 * @return A {@link EClass} instance of Place class.
	 */
	EClass getPlace();

	/**
	 * Retrieves the meta object for a property of the class 'Place'.
	 * 
	 * @return a EReference object representing the 'Areas' property of Place class.
	 */
	EReference getPlace_Areas();

	/**
	 * Retrieves the meta object for a property of the class 'Place'.
	 * 
	 * @return a EReference object representing the 'Elements' property of Place class.
	 */
	EReference getPlace_Elements();

	/**
	 * Retrieves the meta object for a property of the class 'Place'.
	 * 
	 * @return a EReference object representing the 'Environment' property of Place class.
	 */
	EReference getPlace_Environment();

	/**
	 * Retrieves the meta object for a property of the class 'Place'.
	 * 
	 * @return a EReference object representing the 'Doors' property of Place class.
	 */
	EReference getPlace_Doors();

	/**
	 * Retrieves the meta object for a property of the class 'Place'.
	 * 
	 * @return a EReference object representing the 'Windows' property of Place class.
	 */
	EReference getPlace_Windows();

	/**
	 * Retrieves the meta object for a property of the class 'Place'.
	 * 
	 * @return a EReference object representing the 'Floor' property of Place class.
	 */
	EReference getPlace_Floor();

	/**
	 * Retrieves the meta object for a property of the class 'Place'.
	 * 
	 * @return a EAttribute object representing the 'Place Name' property of Place class.
	 */
	EAttribute getPlace_PlaceName();

	/**
	 * Retrieves the meta object 'Contains' from the 'Place' class.
	 * 
	 * @return a EOperation object representation of 'Contains' operation of Place class.
	 */
	EOperation getPlace__Contains__Vector();

	/**
	 * Retrieves the meta object 'Get Users' from the 'Place' class.
	 * 
	 * @return a EOperation object representation of 'Get Users' operation of Place class.
	 */
	EOperation getPlace__GetUsers();

	/**
	 * Retrieves the meta object 'Add Area' from the 'Place' class.
	 * 
	 * @return a EOperation object representation of 'Add Area' operation of Place class.
	 */
	EOperation getPlace__AddArea__double_double_double_double_double_double();

	/**
	 * Retrieves the meta object 'Remove Area' from the 'Place' class.
	 * 
	 * @return a EOperation object representation of 'Remove Area' operation of Place class.
	 */
	EOperation getPlace__RemoveArea__Area();

	/**
	 * Retrieves the meta object 'Add Element' from the 'Place' class.
	 * 
	 * @return a EOperation object representation of 'Add Element' operation of Place class.
	 */
	EOperation getPlace__AddElement__ElementWithPosition();

	/**
	 * Retrieves the meta object 'Remove Element' from the 'Place' class.
	 * 
	 * @return a EOperation object representation of 'Remove Element' operation of Place class.
	 */
	EOperation getPlace__RemoveElement__ElementWithPosition();

	/**
	 * Retrieves the meta object 'Remove Door' from the 'Place' class.
	 * 
	 * @return a EOperation object representation of 'Remove Door' operation of Place class.
	 */
	EOperation getPlace__RemoveDoor__Door();

	/**
	 * Retrieves the meta object 'Remove Window' from the 'Place' class.
	 * 
	 * @return a EOperation object representation of 'Remove Window' operation of Place class.
	 */
	EOperation getPlace__RemoveWindow__Window();

	/**
	 * Retrieves the meta object 'Set New Floor' from the 'Place' class.
	 * 
	 * @return a EOperation object representation of 'Set New Floor' operation of Place class.
	 */
	EOperation getPlace__SetNewFloor__Floor();

	/**
	 * Retrieves the meta object 'Set New Place Name' from the 'Place' class.
	 * 
	 * @return a EOperation object representation of 'Set New Place Name' operation of Place class.
	 */
	EOperation getPlace__SetNewPlaceName__String();

	/**
	 * Retrieves the meta object 'Get Point Inside Place' from the 'Place' class.
	 * 
	 * @return a EOperation object representation of 'Get Point Inside Place' operation of Place class.
	 */
	EOperation getPlace__GetPointInsidePlace();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Room'.
	 * 
	 * @return A {@link EClass} instance of Room class.
	 */
	EClass getRoom();

	/**
	 * Retrieves the meta object for a property of the class 'Room'.
	 * 
	 * @return a EAttribute object representing the 'Type' property of Room class.
	 */
	EAttribute getRoom_Type();

	/**
	 * Retrieves the meta object 'Set Room Type' from the 'Room' class.
	 * 
	 * @return a EOperation object representation of 'Set Room Type' operation of Room class.
	 */
	EOperation getRoom__SetRoomType__RoomType();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Outdoors'.
	 * 
	 * @return A {@link EClass} instance of Outdoors class.
	 */
	EClass getOutdoors();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Door'.
	 * 
	 * @return A {@link EClass} instance of Door class.
	 */
	EClass getDoor();

	/**
	 * Retrieves the meta object for a property of the class 'Door'.
	 * 
	 * @return a EReference object representing the 'Source' property of Door class.
	 */
	EReference getDoor_Source();

	/**
	 * Retrieves the meta object for a property of the class 'Door'.
	 * 
	 * @return a EReference object representing the 'Target' property of Door class.
	 */
	EReference getDoor_Target();

	/**
	 * Retrieves the meta object for a property of the class 'Door'.
	 * 
	 * @return a EReference object representing the 'Span' property of Door class.
	 */
	EReference getDoor_Span();

	/**
	 * Retrieves the meta object for a property of the class 'Door'.
	 * 
	 * @return a EAttribute object representing the 'Type' property of Door class.
	 */
	EAttribute getDoor_Type();

	/**
	 * Retrieves the meta object for a property of the class 'Door'.
	 * 
	 * @return A {@link EReference} instance of 'Blinds' property of Door class.
	 */
	EReference getDoor_Blinds();

	/**
	 * Retrieves the meta object for a property of the class 'Door'.
	 * 
	 * @return a EAttribute object representing the 'Door Name' property of Door class.
	 */
	EAttribute getDoor_DoorName();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Window'.
	 * 
	 * @return A {@link EClass} instance of Window class.
	 */
	EClass getWindow();

	/**
	 * Retrieves the meta object for a property of the class 'Window'.
	 * 
	 * @return a EReference object representing the 'Source' property of Window class.
	 */
	EReference getWindow_Source();

	/**
	 * Retrieves the meta object for a property of the class 'Window'.
	 * 
	 * @return a EReference object representing the 'Target' property of Window class.
	 */
	EReference getWindow_Target();

	/**
	 * Retrieves the meta object for a property of the class 'Window'.
	 * 
	 * @return a EReference object representing the 'Span' property of Window class.
	 */
	EReference getWindow_Span();

	/**
	 * Retrieves the meta object for a property of the class 'Window'.
	 * 
	 * @return A {@link EReference} instance of 'Blinds' property of Window class.
	 */
	EReference getWindow_Blinds();

	/**
	 * Retrieves the meta object for a property of the class 'Window'.
	 * 
	 * @return a EAttribute object representing the 'Window Name' property of Window class.
	 */
	EAttribute getWindow_WindowName();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Device'.
	 * 
	 * @return A {@link EClass} instance of Device class.
	 */
	EClass getDevice();

	/**
	 * Retrieves the meta object for a property of the class 'Device'.
	 * 
	 * @return a EReference object representing the 'Environment' property of Device class.
	 */
	EReference getDevice_Environment();

	/**
	 * Retrieves the meta object for a property of the class 'Device'.
	 * 
	 * @return a EAttribute object representing the 'Manufacturer' property of Device class.
	 */
	EAttribute getDevice_Manufacturer();

	/**
	 * Retrieves the meta object for a property of the class 'Device'.
	 * 
	 * @return a EAttribute object representing the 'Model Name' property of Device class.
	 */
	EAttribute getDevice_ModelName();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Vector'.
	 * 
	 * @return A {@link EClass} instance of Vector class.
	 */
	EClass getVector();

	/**
	 * Retrieves the meta object for a property of the class 'Vector'.
	 * 
	 * @return a EAttribute object representing the 'X' property of Vector class.
	 */
	EAttribute getVector_X();

	/**
	 * Retrieves the meta object for a property of the class 'Vector'.
	 * 
	 * @return a EAttribute object representing the 'Y' property of Vector class.
	 */
	EAttribute getVector_Y();

	/**
	 * Retrieves the meta object for a property of the class 'Vector'.
	 * 
	 * @return a EAttribute object representing the 'Z' property of Vector class.
	 */
	EAttribute getVector_Z();

	/**
	 * Retrieves the meta object 'Distance' from the 'Vector' class.
	 * 
	 * @return a EOperation object representation of 'Distance' operation of Vector class.
	 */
	EOperation getVector__Distance__Vector();

	/**
	 * Retrieves the meta object 'Set Coordinates' from the 'Vector' class.
	 * 
	 * @return a EOperation object representation of 'Set Coordinates' operation of Vector class.
	 */
	EOperation getVector__SetCoordinates__double_double_double();

	/**
	 * Retrieves the meta object 'Copy' from the 'Vector' class.
	 * 
	 * @return a EOperation object representation of 'Copy' operation of Vector class.
	 */
	EOperation getVector__Copy();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Area'.
	 * 
	 * @return A {@link EClass} instance of Area class.
	 */
	EClass getArea();

	/**
	 * Retrieves the meta object for a property of the class 'Area'.
	 * 
	 * @return a EReference object representing the 'Origin' property of Area class.
	 */
	EReference getArea_Origin();

	/**
	 * Retrieves the meta object for a property of the class 'Area'.
	 * 
	 * @return a EReference object representing the 'Span' property of Area class.
	 */
	EReference getArea_Span();

	/**
	 * Retrieves the meta object for a property of the class 'Area'.
	 * 
	 * @return a EReference object representing the 'Place' property of Area class.
	 */
	EReference getArea_Place();

	/**
	 * Retrieves the meta object 'Set New Origin' from the 'Area' class.
	 * 
	 * @return a EOperation object representation of 'Set New Origin' operation of Area class.
	 */
	EOperation getArea__SetNewOrigin__double_double_double();

	/**
	 * Retrieves the meta object 'Set New Span' from the 'Area' class.
	 * 
	 * @return a EOperation object representation of 'Set New Span' operation of Area class.
	 */
	EOperation getArea__SetNewSpan__double_double_double();

	/**
	 * Retrieves the meta object 'Contains' from the 'Area' class.
	 * 
	 * @return a EOperation object representation of 'Contains' operation of Area class.
	 */
	EOperation getArea__Contains__Vector();

	/**
	 * Retrieves the meta object 'Get Point Inside Area' from the 'Area' class.
	 * 
	 * @return a EOperation object representation of 'Get Point Inside Area' operation of Area class.
	 */
	EOperation getArea__GetPointInsideArea();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Furniture'.
	 * 
	 * @return A {@link EClass} instance of Furniture class.
	 */
	EClass getFurniture();

	/**
	 * Retrieves the meta object for a property of the class 'Furniture'.
	 * 
	 * @return a EReference object representing the 'Environment' property of Furniture class.
	 */
	EReference getFurniture_Environment();

	/**
	 * Retrieves the meta object for a property of the class 'Furniture'.
	 * 
	 * @return a EAttribute object representing the 'Three Dimensional Model URI' property of Furniture class.
	 */
	EAttribute getFurniture_ThreeDimensionalModelURI();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Couch'.
	 * 
	 * @return A {@link EClass} instance of Couch class.
	 */
	EClass getCouch();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Table'.
	 * 
	 * @return A {@link EClass} instance of Table class.
	 */
	EClass getTable();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Shelf'.
	 * 
	 * @return A {@link EClass} instance of Shelf class.
	 */
	EClass getShelf();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Chair'.
	 * 
	 * @return A {@link EClass} instance of Chair class.
	 */
	EClass getChair();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Cabinet'.
	 * 
	 * @return A {@link EClass} instance of Cabinet class.
	 */
	EClass getCabinet();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Bed'.
	 * 
	 * @return A {@link EClass} instance of Bed class.
	 */
	EClass getBed();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Floor'.
	 * 
	 * @return A {@link EClass} instance of Floor class.
	 */
	EClass getFloor();

	/**
	 * Retrieves the meta object for a property of the class 'Floor'.
	 * 
	 * @return a EReference object representing the 'Places' property of Floor class.
	 */
	EReference getFloor_Places();

	/**
	 * Retrieves the meta object for a property of the class 'Floor'.
	 * 
	 * @return a EAttribute object representing the 'Floor Number' property of Floor class.
	 */
	EAttribute getFloor_FloorNumber();

	/**
	 * Retrieves the meta object for a property of the class 'Floor'.
	 * 
	 * @return a EAttribute object representing the 'Name' property of Floor class.
	 */
	EAttribute getFloor_Name();

	/**
	 * Retrieves the {@link EClass} meta object for the class 'Situation Transition'.
	 * 
	 * @return A {@link EClass} instance of Situation Transition class.
	 */
	EClass getSituationTransition();

	/**
	 * Retrieves the meta object for a property of the class 'Situation Transition'.
	 * 
	 * @return a EAttribute object representing the 'Situation Identifier' property of Situation Transition class.
	 */
	EAttribute getSituationTransition_SituationIdentifier();

	/**
	 * Retrieves the meta object for a property of the class 'Situation Transition'.
	 * 
	 * @return a EAttribute object representing the 'Timeout Seconds' property of Situation Transition class.
	 */
	EAttribute getSituationTransition_TimeoutSeconds();

	/**
	 * Retrieves the {@link EEnum} meta object of the 'DoorType' type.
	 * 
	 * @return A {@link EEnum} instance of DoorType type.
	 */
	EEnum getDoorType();

	/**
	 * Retrieves the {@link EEnum} meta object of the 'RoomType' type.
	 * 
	 * @return A {@link EEnum} instance of RoomType type.
	 */
	EEnum getRoomType();

	/**
	 * Retrieves the {@link EEnum} meta object of the 'LampType' type.
	 * 
	 * @return A {@link EEnum} instance of LampType type.
	 */
	EEnum getLampType();

	/**
	 * Retrieves the factory that creates instances of the model classes of this package.
	 * 
	 * @return A {@link EnvironmentFactory} instance.
	 */
	EnvironmentFactory getEnvironmentFactory();

	/**
	 * This interface contains the static metadata to be used in different scenarios where the static version of metadata is needed.
	 */
	interface Literals {

		/**
		 * The instance of {@link EClass} representing the 'Environment' class.
		 */
		EClass ENVIRONMENT = EnvironmentPackage.eINSTANCE.getEnvironment();

		/**
		 * The instance of {@link EReference} representing the 'Places' property of Environment class.
		 */
		EReference ENVIRONMENT__PLACES = EnvironmentPackage.eINSTANCE.getEnvironment_Places();

		/**
		 * The instance of {@link EReference} representing the 'Devices' property of Environment class.
		 */
		EReference ENVIRONMENT__DEVICES = EnvironmentPackage.eINSTANCE.getEnvironment_Devices();

		/**
		 * The instance of {@link EReference} representing the 'Users' property of Environment class.
		 */
		EReference ENVIRONMENT__USERS = EnvironmentPackage.eINSTANCE.getEnvironment_Users();

		/**
		 * The instance of {@link EAttribute} representing the 'Name' property of Environment class.
		 */
		EAttribute ENVIRONMENT__NAME = EnvironmentPackage.eINSTANCE.getEnvironment_Name();

		/**
		 * The instance of {@link EAttribute} representing the 'Description' property of Environment class.
		 */
		EAttribute ENVIRONMENT__DESCRIPTION = EnvironmentPackage.eINSTANCE.getEnvironment_Description();

		/**
		 * The instance of {@link EReference} representing the 'Furniture' property of Environment class.
		 */
		EReference ENVIRONMENT__FURNITURE = EnvironmentPackage.eINSTANCE.getEnvironment_Furniture();

		/**
		 * The instance of {@link EReference} representing the 'Property Profile Model' property of Environment class.
		 */
		EReference ENVIRONMENT__PROPERTY_PROFILE_MODEL = EnvironmentPackage.eINSTANCE.getEnvironment_PropertyProfileModel();

		/**
		 * The instance of {@link EReference} representing the 'Situation Profile Model' property of Environment class.
		 */
		EReference ENVIRONMENT__SITUATION_PROFILE_MODEL = EnvironmentPackage.eINSTANCE.getEnvironment_SituationProfileModel();

		/**
		 * The instance of {@link EReference} representing the 'Localization Tags' property of Environment class.
		 */
		EReference ENVIRONMENT__LOCALIZATION_TAGS = EnvironmentPackage.eINSTANCE.getEnvironment_LocalizationTags();

		/**
		 * The instance of {@link EReference} representing the 'Floors' property of Environment class.
		 */
		EReference ENVIRONMENT__FLOORS = EnvironmentPackage.eINSTANCE.getEnvironment_Floors();

		/**
		 * The instance of {@link EAttribute} representing the 'Situation Profile Identifier' property of Environment class.
		 */
		EAttribute ENVIRONMENT__SITUATION_PROFILE_IDENTIFIER = EnvironmentPackage.eINSTANCE.getEnvironment_SituationProfileIdentifier();

		/**
		 * The instance of {@link EAttribute} representing the 'Current Situation Identifier' property of Environment class.
		 */
		EAttribute ENVIRONMENT__CURRENT_SITUATION_IDENTIFIER = EnvironmentPackage.eINSTANCE.getEnvironment_CurrentSituationIdentifier();

		/**
		 * The instance of {@link EOperation} representing the 'Add User' operation of Environment class.
		 */
		EOperation ENVIRONMENT___ADD_USER__STRING_STRING_STRING_STRING = EnvironmentPackage.eINSTANCE.getEnvironment__AddUser__String_String_String_String();

		/**
		 * The instance of {@link EOperation} representing the 'Remove User' operation of Environment class.
		 */
		EOperation ENVIRONMENT___REMOVE_USER__USER = EnvironmentPackage.eINSTANCE.getEnvironment__RemoveUser__User();

		/**
		 * The instance of {@link EOperation} representing the 'Add Room' operation of Environment class.
		 */
		EOperation ENVIRONMENT___ADD_ROOM__STRING_STRING_ROOMTYPE_INTEGER = EnvironmentPackage.eINSTANCE.getEnvironment__AddRoom__String_String_RoomType_Integer();

		/**
		 * The instance of {@link EOperation} representing the 'Add Outdoors' operation of Environment class.
		 */
		EOperation ENVIRONMENT___ADD_OUTDOORS__STRING_STRING_INTEGER = EnvironmentPackage.eINSTANCE.getEnvironment__AddOutdoors__String_String_Integer();

		/**
		 * The instance of {@link EOperation} representing the 'Remove Place' operation of Environment class.
		 */
		EOperation ENVIRONMENT___REMOVE_PLACE__PLACE = EnvironmentPackage.eINSTANCE.getEnvironment__RemovePlace__Place();

		/**
		 * The instance of {@link EOperation} representing the 'Add Device' operation of Environment class.
		 */
		EOperation ENVIRONMENT___ADD_DEVICE__DEVICE_STRING = EnvironmentPackage.eINSTANCE.getEnvironment__AddDevice__Device_String();

		/**
		 * The instance of {@link EOperation} representing the 'Remove Device' operation of Environment class.
		 */
		EOperation ENVIRONMENT___REMOVE_DEVICE__DEVICE = EnvironmentPackage.eINSTANCE.getEnvironment__RemoveDevice__Device();

		/**
		 * The instance of {@link EOperation} representing the 'Add Floor' operation of Environment class.
		 */
		EOperation ENVIRONMENT___ADD_FLOOR__INT_STRING = EnvironmentPackage.eINSTANCE.getEnvironment__AddFloor__int_String();

		/**
		 * The instance of {@link EOperation} representing the 'Schedule Current Situation Transitions' operation of Environment class.
		 */
		EOperation ENVIRONMENT___SCHEDULE_CURRENT_SITUATION_TRANSITIONS__ELIST = EnvironmentPackage.eINSTANCE.getEnvironment__ScheduleCurrentSituationTransitions__EList();

		/**
		 * The instance of {@link EClass} representing the 'EnvironmentElement' class.
		 */
		EClass ENVIRONMENT_ELEMENT = EnvironmentPackage.eINSTANCE.getEnvironmentElement();

		/**
		 * The instance of {@link EAttribute} representing the 'Id' property of EnvironmentElement class.
		 */
		EAttribute ENVIRONMENT_ELEMENT__ID = EnvironmentPackage.eINSTANCE.getEnvironmentElement_Id();

		/**
		 * The instance of {@link EAttribute} representing the 'Friendly Name' property of EnvironmentElement class.
		 */
		EAttribute ENVIRONMENT_ELEMENT__FRIENDLY_NAME = EnvironmentPackage.eINSTANCE.getEnvironmentElement_FriendlyName();

		/**
		 * The instance of {@link EOperation} representing the 'Set New Friendly Name' operation of EnvironmentElement class.
		 */
		EOperation ENVIRONMENT_ELEMENT___SET_NEW_FRIENDLY_NAME__STRING = EnvironmentPackage.eINSTANCE.getEnvironmentElement__SetNewFriendlyName__String();

		/**
		 * The instance of {@link EClass} representing the 'User' class.
		 */
		EClass USER = EnvironmentPackage.eINSTANCE.getUser();

		/**
		 * The instance of {@link EAttribute} representing the 'Birth Date' property of User class.
		 */
		EAttribute USER__BIRTH_DATE = EnvironmentPackage.eINSTANCE.getUser_BirthDate();

		/**
		 * The instance of {@link EAttribute} representing the 'Forename' property of User class.
		 */
		EAttribute USER__FORENAME = EnvironmentPackage.eINSTANCE.getUser_Forename();

		/**
		 * The instance of {@link EAttribute} representing the 'Surname' property of User class.
		 */
		EAttribute USER__SURNAME = EnvironmentPackage.eINSTANCE.getUser_Surname();

		/**
		 * The instance of {@link EAttribute} representing the 'Left Handed' property of User class.
		 */
		EAttribute USER__LEFT_HANDED = EnvironmentPackage.eINSTANCE.getUser_LeftHanded();

		/**
		 * The instance of {@link EReference} representing the 'Environment' property of User class.
		 */
		EReference USER__ENVIRONMENT = EnvironmentPackage.eINSTANCE.getUser_Environment();

		/**
		 * The instance of {@link EOperation} representing the 'Get Birth Date Object' operation of User class.
		 */
		EOperation USER___GET_BIRTH_DATE_OBJECT = EnvironmentPackage.eINSTANCE.getUser__GetBirthDateObject();

		/**
		 * The instance of {@link EOperation} representing the 'Is Adult' operation of User class.
		 */
		EOperation USER___IS_ADULT = EnvironmentPackage.eINSTANCE.getUser__IsAdult();

		/**
		 * The instance of {@link EClass} representing the 'Localization Tag' class.
		 */
		EClass LOCALIZATION_TAG = EnvironmentPackage.eINSTANCE.getLocalizationTag();

		/**
		 * The instance of {@link EAttribute} representing the 'Detected' property of Localization Tag class.
		 */
		EAttribute LOCALIZATION_TAG__DETECTED = EnvironmentPackage.eINSTANCE.getLocalizationTag_Detected();

		/**
		 * The instance of {@link EReference} representing the 'Element' property of Localization Tag class.
		 */
		EReference LOCALIZATION_TAG__ELEMENT = EnvironmentPackage.eINSTANCE.getLocalizationTag_Element();

		/**
		 * The instance of {@link EReference} representing the 'Environment' property of Localization Tag class.
		 */
		EReference LOCALIZATION_TAG__ENVIRONMENT = EnvironmentPackage.eINSTANCE.getLocalizationTag_Environment();

		/**
		 * The instance of {@link EClass} representing the 'Element With Position' class.
		 */
		EClass ELEMENT_WITH_POSITION = EnvironmentPackage.eINSTANCE.getElementWithPosition();

		/**
		 * The instance of {@link EReference} representing the 'Tags' property of Element With Position class.
		 */
		EReference ELEMENT_WITH_POSITION__TAGS = EnvironmentPackage.eINSTANCE.getElementWithPosition_Tags();

		/**
		 * The instance of {@link EReference} representing the 'Position' property of Element With Position class.
		 */
		EReference ELEMENT_WITH_POSITION__POSITION = EnvironmentPackage.eINSTANCE.getElementWithPosition_Position();

		/**
		 * The instance of {@link EAttribute} representing the 'Position Time Stamp' property of Element With Position class.
		 */
		EAttribute ELEMENT_WITH_POSITION__POSITION_TIME_STAMP = EnvironmentPackage.eINSTANCE.getElementWithPosition_PositionTimeStamp();

		/**
		 * The instance of {@link EReference} representing the 'Place' property of Element With Position class.
		 */
		EReference ELEMENT_WITH_POSITION__PLACE = EnvironmentPackage.eINSTANCE.getElementWithPosition_Place();

		/**
		 * The instance of {@link EReference} representing the 'Orientation' property of Element With Position class.
		 */
		EReference ELEMENT_WITH_POSITION__ORIENTATION = EnvironmentPackage.eINSTANCE.getElementWithPosition_Orientation();

		/**
		 * The instance of {@link EOperation} representing the 'Set Position' operation of Element With Position class.
		 */
		EOperation ELEMENT_WITH_POSITION___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = EnvironmentPackage.eINSTANCE.getElementWithPosition__SetPosition__double_double_double();

		/**
		 * The instance of {@link EOperation} representing the 'Get Environment' operation of Element With Position class.
		 */
		EOperation ELEMENT_WITH_POSITION___GET_ENVIRONMENT = EnvironmentPackage.eINSTANCE.getElementWithPosition__GetEnvironment();

		/**
		 * The instance of {@link EOperation} representing the 'Add Tag' operation of Element With Position class.
		 */
		EOperation ELEMENT_WITH_POSITION___ADD_TAG__LOCALIZATIONTAG = EnvironmentPackage.eINSTANCE.getElementWithPosition__AddTag__LocalizationTag();

		/**
		 * The instance of {@link EOperation} representing the 'Remove Tag' operation of Element With Position class.
		 */
		EOperation ELEMENT_WITH_POSITION___REMOVE_TAG__LOCALIZATIONTAG = EnvironmentPackage.eINSTANCE.getElementWithPosition__RemoveTag__LocalizationTag();

		/**
		 * The instance of {@link EOperation} representing the 'Set New Place' operation of Element With Position class.
		 */
		EOperation ELEMENT_WITH_POSITION___SET_NEW_PLACE__PLACE = EnvironmentPackage.eINSTANCE.getElementWithPosition__SetNewPlace__Place();

		/**
		 * The instance of {@link EClass} representing the 'Place' class.
		 */
		EClass PLACE = EnvironmentPackage.eINSTANCE.getPlace();

		/**
		 * The instance of {@link EReference} representing the 'Areas' property of Place class.
		 */
		EReference PLACE__AREAS = EnvironmentPackage.eINSTANCE.getPlace_Areas();

		/**
		 * The instance of {@link EReference} representing the 'Elements' property of Place class.
		 */
		EReference PLACE__ELEMENTS = EnvironmentPackage.eINSTANCE.getPlace_Elements();

		/**
		 * The instance of {@link EReference} representing the 'Environment' property of Place class.
		 */
		EReference PLACE__ENVIRONMENT = EnvironmentPackage.eINSTANCE.getPlace_Environment();

		/**
		 * The instance of {@link EReference} representing the 'Doors' property of Place class.
		 */
		EReference PLACE__DOORS = EnvironmentPackage.eINSTANCE.getPlace_Doors();

		/**
		 * The instance of {@link EReference} representing the 'Windows' property of Place class.
		 */
		EReference PLACE__WINDOWS = EnvironmentPackage.eINSTANCE.getPlace_Windows();

		/**
		 * The instance of {@link EReference} representing the 'Floor' property of Place class.
		 */
		EReference PLACE__FLOOR = EnvironmentPackage.eINSTANCE.getPlace_Floor();

		/**
		 * The instance of {@link EAttribute} representing the 'Place Name' property of Place class.
		 */
		EAttribute PLACE__PLACE_NAME = EnvironmentPackage.eINSTANCE.getPlace_PlaceName();

		/**
		 * The instance of {@link EOperation} representing the 'Contains' operation of Place class.
		 */
		EOperation PLACE___CONTAINS__VECTOR = EnvironmentPackage.eINSTANCE.getPlace__Contains__Vector();

		/**
		 * The instance of {@link EOperation} representing the 'Get Users' operation of Place class.
		 */
		EOperation PLACE___GET_USERS = EnvironmentPackage.eINSTANCE.getPlace__GetUsers();

		/**
		 * The instance of {@link EOperation} representing the 'Add Area' operation of Place class.
		 */
		EOperation PLACE___ADD_AREA__DOUBLE_DOUBLE_DOUBLE_DOUBLE_DOUBLE_DOUBLE = EnvironmentPackage.eINSTANCE.getPlace__AddArea__double_double_double_double_double_double();

		/**
		 * The instance of {@link EOperation} representing the 'Remove Area' operation of Place class.
		 */
		EOperation PLACE___REMOVE_AREA__AREA = EnvironmentPackage.eINSTANCE.getPlace__RemoveArea__Area();

		/**
		 * The instance of {@link EOperation} representing the 'Add Element' operation of Place class.
		 */
		EOperation PLACE___ADD_ELEMENT__ELEMENTWITHPOSITION = EnvironmentPackage.eINSTANCE.getPlace__AddElement__ElementWithPosition();

		/**
		 * The instance of {@link EOperation} representing the 'Remove Element' operation of Place class.
		 */
		EOperation PLACE___REMOVE_ELEMENT__ELEMENTWITHPOSITION = EnvironmentPackage.eINSTANCE.getPlace__RemoveElement__ElementWithPosition();

		/**
		 * The instance of {@link EOperation} representing the 'Remove Door' operation of Place class.
		 */
		EOperation PLACE___REMOVE_DOOR__DOOR = EnvironmentPackage.eINSTANCE.getPlace__RemoveDoor__Door();

		/**
		 * The instance of {@link EOperation} representing the 'Remove Window' operation of Place class.
		 */
		EOperation PLACE___REMOVE_WINDOW__WINDOW = EnvironmentPackage.eINSTANCE.getPlace__RemoveWindow__Window();

		/**
		 * The instance of {@link EOperation} representing the 'Set New Floor' operation of Place class.
		 */
		EOperation PLACE___SET_NEW_FLOOR__FLOOR = EnvironmentPackage.eINSTANCE.getPlace__SetNewFloor__Floor();

		/**
		 * The instance of {@link EOperation} representing the 'Set New Place Name' operation of Place class.
		 */
		EOperation PLACE___SET_NEW_PLACE_NAME__STRING = EnvironmentPackage.eINSTANCE.getPlace__SetNewPlaceName__String();

		/**
		 * The instance of {@link EOperation} representing the 'Get Point Inside Place' operation of Place class.
		 */
		EOperation PLACE___GET_POINT_INSIDE_PLACE = EnvironmentPackage.eINSTANCE.getPlace__GetPointInsidePlace();

		/**
		 * The instance of {@link EClass} representing the 'Room' class.
		 */
		EClass ROOM = EnvironmentPackage.eINSTANCE.getRoom();

		/**
		 * The instance of {@link EAttribute} representing the 'Type' property of Room class.
		 */
		EAttribute ROOM__TYPE = EnvironmentPackage.eINSTANCE.getRoom_Type();

		/**
		 * The instance of {@link EOperation} representing the 'Set Room Type' operation of Room class.
		 */
		EOperation ROOM___SET_ROOM_TYPE__ROOMTYPE = EnvironmentPackage.eINSTANCE.getRoom__SetRoomType__RoomType();

		/**
		 * The instance of {@link EClass} representing the 'Outdoors' class.
		 */
		EClass OUTDOORS = EnvironmentPackage.eINSTANCE.getOutdoors();

		/**
		 * The instance of {@link EClass} representing the 'Door' class.
		 */
		EClass DOOR = EnvironmentPackage.eINSTANCE.getDoor();

		/**
		 * The instance of {@link EReference} representing the 'Source' property of Door class.
		 */
		EReference DOOR__SOURCE = EnvironmentPackage.eINSTANCE.getDoor_Source();

		/**
		 * The instance of {@link EReference} representing the 'Target' property of Door class.
		 */
		EReference DOOR__TARGET = EnvironmentPackage.eINSTANCE.getDoor_Target();

		/**
		 * The instance of {@link EReference} representing the 'Span' property of Door class.
		 */
		EReference DOOR__SPAN = EnvironmentPackage.eINSTANCE.getDoor_Span();

		/**
		 * The instance of {@link EAttribute} representing the 'Type' property of Door class.
		 */
		EAttribute DOOR__TYPE = EnvironmentPackage.eINSTANCE.getDoor_Type();

		/**
		 * The instance of {@link EReference} representing the 'Blinds' property of Door class.
		 */
		EReference DOOR__BLINDS = EnvironmentPackage.eINSTANCE.getDoor_Blinds();

		/**
		 * The instance of {@link EAttribute} representing the 'Door Name' property of Door class.
		 */
		EAttribute DOOR__DOOR_NAME = EnvironmentPackage.eINSTANCE.getDoor_DoorName();

		/**
		 * The instance of {@link EClass} representing the 'Window' class.
		 */
		EClass WINDOW = EnvironmentPackage.eINSTANCE.getWindow();

		/**
		 * The instance of {@link EReference} representing the 'Source' property of Window class.
		 */
		EReference WINDOW__SOURCE = EnvironmentPackage.eINSTANCE.getWindow_Source();

		/**
		 * The instance of {@link EReference} representing the 'Target' property of Window class.
		 */
		EReference WINDOW__TARGET = EnvironmentPackage.eINSTANCE.getWindow_Target();

		/**
		 * The instance of {@link EReference} representing the 'Span' property of Window class.
		 */
		EReference WINDOW__SPAN = EnvironmentPackage.eINSTANCE.getWindow_Span();

		/**
		 * The instance of {@link EReference} representing the 'Blinds' property of Window class.
		 */
		EReference WINDOW__BLINDS = EnvironmentPackage.eINSTANCE.getWindow_Blinds();

		/**
		 * The instance of {@link EAttribute} representing the 'Window Name' property of Window class.
		 */
		EAttribute WINDOW__WINDOW_NAME = EnvironmentPackage.eINSTANCE.getWindow_WindowName();

		/**
		 * The instance of {@link EClass} representing the 'Device' class.
		 */
		EClass DEVICE = EnvironmentPackage.eINSTANCE.getDevice();

		/**
		 * The instance of {@link EReference} representing the 'Environment' property of Device class.
		 */
		EReference DEVICE__ENVIRONMENT = EnvironmentPackage.eINSTANCE.getDevice_Environment();

		/**
		 * The instance of {@link EAttribute} representing the 'Manufacturer' property of Device class.
		 */
		EAttribute DEVICE__MANUFACTURER = EnvironmentPackage.eINSTANCE.getDevice_Manufacturer();

		/**
		 * The instance of {@link EAttribute} representing the 'Model Name' property of Device class.
		 */
		EAttribute DEVICE__MODEL_NAME = EnvironmentPackage.eINSTANCE.getDevice_ModelName();

		/**
		 * The instance of {@link EClass} representing the 'Vector' class.
		 */
		EClass VECTOR = EnvironmentPackage.eINSTANCE.getVector();

		/**
		 * The instance of {@link EAttribute} representing the 'X' property of Vector class.
		 */
		EAttribute VECTOR__X = EnvironmentPackage.eINSTANCE.getVector_X();

		/**
		 * The instance of {@link EAttribute} representing the 'Y' property of Vector class.
		 */
		EAttribute VECTOR__Y = EnvironmentPackage.eINSTANCE.getVector_Y();

		/**
		 * The instance of {@link EAttribute} representing the 'Z' property of Vector class.
		 */
		EAttribute VECTOR__Z = EnvironmentPackage.eINSTANCE.getVector_Z();

		/**
		 * The instance of {@link EOperation} representing the 'Distance' operation of Vector class.
		 */
		EOperation VECTOR___DISTANCE__VECTOR = EnvironmentPackage.eINSTANCE.getVector__Distance__Vector();

		/**
		 * The instance of {@link EOperation} representing the 'Set Coordinates' operation of Vector class.
		 */
		EOperation VECTOR___SET_COORDINATES__DOUBLE_DOUBLE_DOUBLE = EnvironmentPackage.eINSTANCE.getVector__SetCoordinates__double_double_double();

		/**
		 * The instance of {@link EOperation} representing the 'Copy' operation of Vector class.
		 */
		EOperation VECTOR___COPY = EnvironmentPackage.eINSTANCE.getVector__Copy();

		/**
		 * The instance of {@link EClass} representing the 'Area' class.
		 */
		EClass AREA = EnvironmentPackage.eINSTANCE.getArea();

		/**
		 * The instance of {@link EReference} representing the 'Origin' property of Area class.
		 */
		EReference AREA__ORIGIN = EnvironmentPackage.eINSTANCE.getArea_Origin();

		/**
		 * The instance of {@link EReference} representing the 'Span' property of Area class.
		 */
		EReference AREA__SPAN = EnvironmentPackage.eINSTANCE.getArea_Span();

		/**
		 * The instance of {@link EReference} representing the 'Place' property of Area class.
		 */
		EReference AREA__PLACE = EnvironmentPackage.eINSTANCE.getArea_Place();

		/**
		 * The instance of {@link EOperation} representing the 'Set New Origin' operation of Area class.
		 */
		EOperation AREA___SET_NEW_ORIGIN__DOUBLE_DOUBLE_DOUBLE = EnvironmentPackage.eINSTANCE.getArea__SetNewOrigin__double_double_double();

		/**
		 * The instance of {@link EOperation} representing the 'Set New Span' operation of Area class.
		 */
		EOperation AREA___SET_NEW_SPAN__DOUBLE_DOUBLE_DOUBLE = EnvironmentPackage.eINSTANCE.getArea__SetNewSpan__double_double_double();

		/**
		 * The instance of {@link EOperation} representing the 'Contains' operation of Area class.
		 */
		EOperation AREA___CONTAINS__VECTOR = EnvironmentPackage.eINSTANCE.getArea__Contains__Vector();

		/**
		 * The instance of {@link EOperation} representing the 'Get Point Inside Area' operation of Area class.
		 */
		EOperation AREA___GET_POINT_INSIDE_AREA = EnvironmentPackage.eINSTANCE.getArea__GetPointInsideArea();

		/**
		 * The instance of {@link EClass} representing the 'Furniture' class.
		 */
		EClass FURNITURE = EnvironmentPackage.eINSTANCE.getFurniture();

		/**
		 * The instance of {@link EReference} representing the 'Environment' property of Furniture class.
		 */
		EReference FURNITURE__ENVIRONMENT = EnvironmentPackage.eINSTANCE.getFurniture_Environment();

		/**
		 * The instance of {@link EAttribute} representing the 'Three Dimensional Model URI' property of Furniture class.
		 */
		EAttribute FURNITURE__THREE_DIMENSIONAL_MODEL_URI = EnvironmentPackage.eINSTANCE.getFurniture_ThreeDimensionalModelURI();

		/**
		 * The instance of {@link EClass} representing the 'Couch' class.
		 */
		EClass COUCH = EnvironmentPackage.eINSTANCE.getCouch();

		/**
		 * The instance of {@link EClass} representing the 'Table' class.
		 */
		EClass TABLE = EnvironmentPackage.eINSTANCE.getTable();

		/**
		 * The instance of {@link EClass} representing the 'Shelf' class.
		 */
		EClass SHELF = EnvironmentPackage.eINSTANCE.getShelf();

		/**
		 * The instance of {@link EClass} representing the 'Chair' class.
		 */
		EClass CHAIR = EnvironmentPackage.eINSTANCE.getChair();

		/**
		 * The instance of {@link EClass} representing the 'Cabinet' class.
		 */
		EClass CABINET = EnvironmentPackage.eINSTANCE.getCabinet();

		/**
		 * The instance of {@link EClass} representing the 'Bed' class.
		 */
		EClass BED = EnvironmentPackage.eINSTANCE.getBed();

		/**
		 * The instance of {@link EClass} representing the 'Floor' class.
		 */
		EClass FLOOR = EnvironmentPackage.eINSTANCE.getFloor();

		/**
		 * The instance of {@link EReference} representing the 'Places' property of Floor class.
		 */
		EReference FLOOR__PLACES = EnvironmentPackage.eINSTANCE.getFloor_Places();

		/**
		 * The instance of {@link EAttribute} representing the 'Floor Number' property of Floor class.
		 */
		EAttribute FLOOR__FLOOR_NUMBER = EnvironmentPackage.eINSTANCE.getFloor_FloorNumber();

		/**
		 * The instance of {@link EAttribute} representing the 'Name' property of Floor class.
		 */
		EAttribute FLOOR__NAME = EnvironmentPackage.eINSTANCE.getFloor_Name();

		/**
		 * The instance of {@link EClass} representing the 'Situation Transition' class.
		 */
		EClass SITUATION_TRANSITION = EnvironmentPackage.eINSTANCE.getSituationTransition();

		/**
		 * The instance of {@link EAttribute} representing the 'Situation Identifier' property of Situation Transition class.
		 */
		EAttribute SITUATION_TRANSITION__SITUATION_IDENTIFIER = EnvironmentPackage.eINSTANCE.getSituationTransition_SituationIdentifier();

		/**
		 * The instance of {@link EAttribute} representing the 'Timeout Seconds' property of Situation Transition class.
		 */
		EAttribute SITUATION_TRANSITION__TIMEOUT_SECONDS = EnvironmentPackage.eINSTANCE.getSituationTransition_TimeoutSeconds();

		/**
		 * The instance of {@link EEnum} representing the 'DoorType' Enumeration.
		 */
		EEnum DOOR_TYPE = EnvironmentPackage.eINSTANCE.getDoorType();

		/**
		 * The instance of {@link EEnum} representing the 'RoomType' Enumeration.
		 */
		EEnum ROOM_TYPE = EnvironmentPackage.eINSTANCE.getRoomType();

		/**
		 * The instance of {@link EEnum} representing the 'LampType' Enumeration.
		 */
		EEnum LAMP_TYPE = EnvironmentPackage.eINSTANCE.getLampType();

	}

	/**
	 * Classifier ID of Environment. Fields in an interface are implicitly public static final, so
	 * every int here is a compile-time constant that callers copy into their own class files.
	 * Changing or reordering a value has no effect on code that uses it until that code is
	 * recompiled. Note that this int shares its name with the EClass field Literals.ENVIRONMENT;
	 * the outer name gives the number, the Literals name gives the meta object.
	 */
	int ENVIRONMENT = 0;

	/**
	 * Feature IDs number a single class's features from 0 and are a separate scale from classifier
	 * IDs. So ENVIRONMENT (0) and ENVIRONMENT__PLACES (0) being equal means nothing. Environment's
	 * features start directly at Places, so it has no inherited features ahead of its own.
	 */
	int ENVIRONMENT__PLACES = 0;

	int ENVIRONMENT__DEVICES = 1;

	int ENVIRONMENT__USERS = 2;

	int ENVIRONMENT__NAME = 3;

	int ENVIRONMENT__DESCRIPTION = 4;

	int ENVIRONMENT__FURNITURE = 5;

	int ENVIRONMENT__PROPERTY_PROFILE_MODEL = 6;

	int ENVIRONMENT__SITUATION_PROFILE_MODEL = 7;

	int ENVIRONMENT__LOCALIZATION_TAGS = 8;

	int ENVIRONMENT__FLOORS = 9;

	int ENVIRONMENT__SITUATION_PROFILE_IDENTIFIER = 10;

	int ENVIRONMENT__CURRENT_SITUATION_IDENTIFIER = 11;

	/**
	 * One past the last feature index (11), so 12 features in all. Environment has no subtype in
	 * this file, so no other constant is offset from it.
	 */
	int ENVIRONMENT_FEATURE_COUNT = 12;

	/**
	 * Operation indices for Environment start at 0, because the class has no inherited operations;
	 * the numbering is the same as for its features.
	 */
	int ENVIRONMENT___ADD_USER__STRING_STRING_STRING_STRING = 0;

	int ENVIRONMENT___REMOVE_USER__USER = 1;

	int ENVIRONMENT___ADD_ROOM__STRING_STRING_ROOMTYPE_INTEGER = 2;

	int ENVIRONMENT___ADD_OUTDOORS__STRING_STRING_INTEGER = 3;

	int ENVIRONMENT___REMOVE_PLACE__PLACE = 4;

	int ENVIRONMENT___ADD_DEVICE__DEVICE_STRING = 5;

	int ENVIRONMENT___REMOVE_DEVICE__DEVICE = 6;

	int ENVIRONMENT___ADD_FLOOR__INT_STRING = 7;

	int ENVIRONMENT___SCHEDULE_CURRENT_SITUATION_TRANSITIONS__ELIST = 8;

	/**
	 * Nine operations, indices 0 to 8. The suffix of each name lists the parameter types. For
	 * example, Add Room takes String, String, RoomType and Integer, which keeps overloads with the
	 * same base name apart.
	 */
	int ENVIRONMENT_OPERATION_COUNT = 9;

	/**
	 * EnvironmentElement is the root of the long classes below. Every class whose feature list
	 * starts with Profile, Properties, Graphical Symbol URI, Id and Friendly Name shares indices 0
	 * to 4 with this one.
	 */
	int ENVIRONMENT_ELEMENT = 1;

	/**
	 * Indices 0 to 2 (Profile, Properties, Graphical Symbol URI) have no getter or Literals entry
	 * in this interface, but they still come before Id (3) and Friendly Name (4). Counting only
	 * the getters above gives 2 features where this class really has 5.
	 */
	int ENVIRONMENT_ELEMENT__PROFILE = 0;

	int ENVIRONMENT_ELEMENT__PROPERTIES = 1;

	int ENVIRONMENT_ELEMENT__GRAPHICAL_SYMBOL_URI = 2;

	/**
	 * Id keeps index 3 in every subtype, so for example USER__ID, PLACE__ID and BED__ID all equal
	 * 3. It must stay 3 in each copy.
	 */
	int ENVIRONMENT_ELEMENT__ID = 3;

	int ENVIRONMENT_ELEMENT__FRIENDLY_NAME = 4;

	/**
	 * Number of features of EnvironmentElement, including the three with no getter in this
	 * interface (0 to 2). Element With Position and Place begin their own features at this value,
	 * 5.
	 */
	int ENVIRONMENT_ELEMENT_FEATURE_COUNT = 5;

	/**
	 * Operation IDs are numbered separately from feature IDs. This operation and
	 * ENVIRONMENT_ELEMENT__PROFILE are both 0 without referring to the same thing. A triple
	 * underscore marks an operation and a double underscore marks a feature.
	 */
	int ENVIRONMENT_ELEMENT___GET_PROPERTY__PROPERTYTYPE = 0;

	int ENVIRONMENT_ELEMENT___GET_OR_CREATE_PROPERTY__PROPERTYTYPE = 1;

	int ENVIRONMENT_ELEMENT___SET_NEW_FRIENDLY_NAME__STRING = 2;

	/**
	 * Three operations: Get Property (0), Get Or Create Property (1) and Set New Friendly Name
	 * (2). Only the last has a getter in this interface. Subtypes add their own operations from 3.
	 */
	int ENVIRONMENT_ELEMENT_OPERATION_COUNT = 3;

	/**
	 * Element With Position is classifier 4 although it is declared before User (2) and
	 * Localization Tag (3). Classifier IDs run 0 to 24 without gaps but do not follow the
	 * declaration order of this file. Look up each value by name rather than by position.
	 */
	int ELEMENT_WITH_POSITION = 4;

	/**
	 * The inherited slots 0 to 4 keep EnvironmentElement's numbering exactly. Subtype constants
	 * for these features repeat the parent value rather than starting from 0.
	 */
	int ELEMENT_WITH_POSITION__PROFILE = 0;

	int ELEMENT_WITH_POSITION__PROPERTIES = 1;

	int ELEMENT_WITH_POSITION__GRAPHICAL_SYMBOL_URI = 2;

	int ELEMENT_WITH_POSITION__ID = 3;

	int ELEMENT_WITH_POSITION__FRIENDLY_NAME = 4;

	/**
	 * Own features start at 5, EnvironmentElement's count. Tags, Position, Position Time Stamp,
	 * Place and Orientation take 5 to 9.
	 */
	int ELEMENT_WITH_POSITION__TAGS = 5;

	int ELEMENT_WITH_POSITION__POSITION = 6;

	int ELEMENT_WITH_POSITION__POSITION_TIME_STAMP = 7;

	int ELEMENT_WITH_POSITION__PLACE = 8;

	int ELEMENT_WITH_POSITION__ORIENTATION = 9;

	/**
	 * This count is the index where a subtype's own features begin. User, Localization Tag, Door,
	 * Window, Device and Furniture all repeat indices 0 to 9 and start their own features at 10.
	 * Adding a feature here shifts every one of those subtype indices by one.
	 */
	int ELEMENT_WITH_POSITION_FEATURE_COUNT = 10;

	/**
	 * Operations 0 to 2 repeat EnvironmentElement's numbering. Own operations start at 3, the
	 * parent's operation count.
	 */
	int ELEMENT_WITH_POSITION___GET_PROPERTY__PROPERTYTYPE = 0;

	int ELEMENT_WITH_POSITION___GET_OR_CREATE_PROPERTY__PROPERTYTYPE = 1;

	int ELEMENT_WITH_POSITION___SET_NEW_FRIENDLY_NAME__STRING = 2;

	int ELEMENT_WITH_POSITION___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 3;

	int ELEMENT_WITH_POSITION___GET_ENVIRONMENT = 4;

	int ELEMENT_WITH_POSITION___ADD_TAG__LOCALIZATIONTAG = 5;

	int ELEMENT_WITH_POSITION___REMOVE_TAG__LOCALIZATIONTAG = 6;

	int ELEMENT_WITH_POSITION___SET_NEW_PLACE__PLACE = 7;

	/**
	 * 3 inherited operations plus 5 own (Set Position, Get Environment, Add Tag, Remove Tag, Set
	 * New Place) gives 8. All subtypes that declare no operations of their own keep this value.
	 */
	int ELEMENT_WITH_POSITION_OPERATION_COUNT = 8;

	/**
	 * User is classifier 2. By its indices 0 to 9, it carries everything from Element With
	 * Position.
	 */
	int USER = 2;

	/**
	 * Indices 0 to 9 copy Element With Position's feature numbering one for one.
	 */
	int USER__PROFILE = 0;

	int USER__PROPERTIES = 1;

	int USER__GRAPHICAL_SYMBOL_URI = 2;

	int USER__ID = 3;

	int USER__FRIENDLY_NAME = 4;

	int USER__TAGS = 5;

	int USER__POSITION = 6;

	int USER__POSITION_TIME_STAMP = 7;

	int USER__PLACE = 8;

	int USER__ORIENTATION = 9;

	/**
	 * User's own features start at 10, Element With Position's count.
	 */
	int USER__BIRTH_DATE = 10;

	int USER__FORENAME = 11;

	int USER__SURNAME = 12;

	int USER__LEFT_HANDED = 13;

	int USER__ENVIRONMENT = 14;

	/**
	 * 10 inherited features plus Birth Date, Forename, Surname, Left Handed and Environment gives
	 * 15.
	 */
	int USER_FEATURE_COUNT = 15;

	/**
	 * Operations 0 to 7 copy Element With Position's numbering.
	 */
	int USER___GET_PROPERTY__PROPERTYTYPE = 0;

	int USER___GET_OR_CREATE_PROPERTY__PROPERTYTYPE = 1;

	int USER___SET_NEW_FRIENDLY_NAME__STRING = 2;

	int USER___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 3;

	int USER___GET_ENVIRONMENT = 4;

	int USER___ADD_TAG__LOCALIZATIONTAG = 5;

	int USER___REMOVE_TAG__LOCALIZATIONTAG = 6;

	int USER___SET_NEW_PLACE__PLACE = 7;

	/**
	 * User's own operations start at 8, the parent's operation count.
	 */
	int USER___GET_BIRTH_DATE_OBJECT = 8;

	int USER___IS_ADULT = 9;

	/**
	 * 8 inherited operations plus Get Birth Date Object and Is Adult gives 10.
	 */
	int USER_OPERATION_COUNT = 10;

	/**
	 * Localization Tag has the same inherited indices 0 to 9 as User, so it too carries Element
	 * With Position's features, including its own Tags list at 5.
	 */
	int LOCALIZATION_TAG = 3;

	int LOCALIZATION_TAG__PROFILE = 0;

	int LOCALIZATION_TAG__PROPERTIES = 1;

	int LOCALIZATION_TAG__GRAPHICAL_SYMBOL_URI = 2;

	int LOCALIZATION_TAG__ID = 3;

	int LOCALIZATION_TAG__FRIENDLY_NAME = 4;

	int LOCALIZATION_TAG__TAGS = 5;

	int LOCALIZATION_TAG__POSITION = 6;

	int LOCALIZATION_TAG__POSITION_TIME_STAMP = 7;

	int LOCALIZATION_TAG__PLACE = 8;

	int LOCALIZATION_TAG__ORIENTATION = 9;

	/**
	 * Own features start at 10. Detected, Element and Environment take 10 to 12.
	 */
	int LOCALIZATION_TAG__DETECTED = 10;

	int LOCALIZATION_TAG__ELEMENT = 11;

	int LOCALIZATION_TAG__ENVIRONMENT = 12;

	/**
	 * 10 inherited features plus 3 own gives 13.
	 */
	int LOCALIZATION_TAG_FEATURE_COUNT = 13;

	int LOCALIZATION_TAG___GET_PROPERTY__PROPERTYTYPE = 0;

	int LOCALIZATION_TAG___GET_OR_CREATE_PROPERTY__PROPERTYTYPE = 1;

	int LOCALIZATION_TAG___SET_NEW_FRIENDLY_NAME__STRING = 2;

	int LOCALIZATION_TAG___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 3;

	int LOCALIZATION_TAG___GET_ENVIRONMENT = 4;

	int LOCALIZATION_TAG___ADD_TAG__LOCALIZATIONTAG = 5;

	int LOCALIZATION_TAG___REMOVE_TAG__LOCALIZATIONTAG = 6;

	int LOCALIZATION_TAG___SET_NEW_PLACE__PLACE = 7;

	/**
	 * Equal to Element With Position's operation count of 8, so Localization Tag adds no
	 * operations of its own.
	 */
	int LOCALIZATION_TAG_OPERATION_COUNT = 8;

	/**
	 * Place extends EnvironmentElement directly, not Element With Position. Indices 5 to 9 here
	 * are Areas, Elements, Environment, Doors and Windows, not Tags or Position.
	 */
	int PLACE = 5;

	int PLACE__PROFILE = 0;

	int PLACE__PROPERTIES = 1;

	int PLACE__GRAPHICAL_SYMBOL_URI = 2;

	int PLACE__ID = 3;

	int PLACE__FRIENDLY_NAME = 4;

	/**
	 * Own features start at 5, EnvironmentElement's count.
	 */
	int PLACE__AREAS = 5;

	int PLACE__ELEMENTS = 6;

	int PLACE__ENVIRONMENT = 7;

	int PLACE__DOORS = 8;

	int PLACE__WINDOWS = 9;

	/**
	 * Place Name comes after Windows and before Floor in this numbering, whatever order the
	 * accessors are declared in.
	 */
	int PLACE__PLACE_NAME = 10;

	/**
	 * Floor is 11 and Place Name is 10, the reverse of the getter order above. Indices follow this
	 * numbering, not the order of the accessor declarations. Room and Outdoors repeat the same
	 * 10/11 pair.
	 */
	int PLACE__FLOOR = 11;

	/**
	 * 5 inherited features plus 7 own (Areas, Elements, Environment, Doors, Windows, Place Name,
	 * Floor) gives 12. Room and Outdoors start from this value.
	 */
	int PLACE_FEATURE_COUNT = 12;

	/**
	 * Operations 0 to 2 repeat EnvironmentElement's numbering.
	 */
	int PLACE___GET_PROPERTY__PROPERTYTYPE = 0;

	int PLACE___GET_OR_CREATE_PROPERTY__PROPERTYTYPE = 1;

	int PLACE___SET_NEW_FRIENDLY_NAME__STRING = 2;

	/**
	 * Place's own operations start at 3. Contains, Get Users, Add Area, Remove Area, Add Element,
	 * Remove Element, Remove Door, Remove Window, Set New Floor, Set New Place Name and Get Point
	 * Inside Place take 3 to 13.
	 */
	int PLACE___CONTAINS__VECTOR = 3;

	int PLACE___GET_USERS = 4;

	int PLACE___ADD_AREA__DOUBLE_DOUBLE_DOUBLE_DOUBLE_DOUBLE_DOUBLE = 5;

	int PLACE___REMOVE_AREA__AREA = 6;

	int PLACE___ADD_ELEMENT__ELEMENTWITHPOSITION = 7;

	int PLACE___REMOVE_ELEMENT__ELEMENTWITHPOSITION = 8;

	int PLACE___REMOVE_DOOR__DOOR = 9;

	int PLACE___REMOVE_WINDOW__WINDOW = 10;

	int PLACE___SET_NEW_FLOOR__FLOOR = 11;

	int PLACE___SET_NEW_PLACE_NAME__STRING = 12;

	int PLACE___GET_POINT_INSIDE_PLACE = 13;

	/**
	 * 3 inherited operations plus 11 own gives 14.
	 */
	int PLACE_OPERATION_COUNT = 14;

	/**
	 * Room repeats all of Place's indices and adds one feature and one operation of its own.
	 */
	int ROOM = 6;

	int ROOM__PROFILE = 0;

	int ROOM__PROPERTIES = 1;

	int ROOM__GRAPHICAL_SYMBOL_URI = 2;

	int ROOM__ID = 3;

	int ROOM__FRIENDLY_NAME = 4;

	int ROOM__AREAS = 5;

	int ROOM__ELEMENTS = 6;

	int ROOM__ENVIRONMENT = 7;

	int ROOM__DOORS = 8;

	int ROOM__WINDOWS = 9;

	int ROOM__PLACE_NAME = 10;

	int ROOM__FLOOR = 11;

	/**
	 * Type is Room's only own feature and takes index 12, Place's feature count.
	 */
	int ROOM__TYPE = 12;

	/**
	 * 12 inherited features plus Type gives 13.
	 */
	int ROOM_FEATURE_COUNT = 13;

	int ROOM___GET_PROPERTY__PROPERTYTYPE = 0;

	int ROOM___GET_OR_CREATE_PROPERTY__PROPERTYTYPE = 1;

	int ROOM___SET_NEW_FRIENDLY_NAME__STRING = 2;

	int ROOM___CONTAINS__VECTOR = 3;

	int ROOM___GET_USERS = 4;

	int ROOM___ADD_AREA__DOUBLE_DOUBLE_DOUBLE_DOUBLE_DOUBLE_DOUBLE = 5;

	int ROOM___REMOVE_AREA__AREA = 6;

	int ROOM___ADD_ELEMENT__ELEMENTWITHPOSITION = 7;

	int ROOM___REMOVE_ELEMENT__ELEMENTWITHPOSITION = 8;

	int ROOM___REMOVE_DOOR__DOOR = 9;

	int ROOM___REMOVE_WINDOW__WINDOW = 10;

	int ROOM___SET_NEW_FLOOR__FLOOR = 11;

	int ROOM___SET_NEW_PLACE_NAME__STRING = 12;

	int ROOM___GET_POINT_INSIDE_PLACE = 13;

	/**
	 * Set Room Type is Room's only own operation and takes index 14, Place's operation count.
	 */
	int ROOM___SET_ROOM_TYPE__ROOMTYPE = 14;

	/**
	 * 14 inherited operations plus Set Room Type gives 15.
	 */
	int ROOM_OPERATION_COUNT = 15;

	/**
	 * Outdoors repeats Place's numbering and adds nothing. Its feature count of 12 and operation
	 * count of 14 both equal Place's.
	 */
	int OUTDOORS = 7;

	int OUTDOORS__PROFILE = 0;

	int OUTDOORS__PROPERTIES = 1;

	int OUTDOORS__GRAPHICAL_SYMBOL_URI = 2;

	int OUTDOORS__ID = 3;

	int OUTDOORS__FRIENDLY_NAME = 4;

	int OUTDOORS__AREAS = 5;

	int OUTDOORS__ELEMENTS = 6;

	int OUTDOORS__ENVIRONMENT = 7;

	int OUTDOORS__DOORS = 8;

	int OUTDOORS__WINDOWS = 9;

	int OUTDOORS__PLACE_NAME = 10;

	int OUTDOORS__FLOOR = 11;

	/**
	 * Same as PLACE_FEATURE_COUNT, so Outdoors declares no features of its own.
	 */
	int OUTDOORS_FEATURE_COUNT = 12;

	int OUTDOORS___GET_PROPERTY__PROPERTYTYPE = 0;

	int OUTDOORS___GET_OR_CREATE_PROPERTY__PROPERTYTYPE = 1;

	int OUTDOORS___SET_NEW_FRIENDLY_NAME__STRING = 2;

	int OUTDOORS___CONTAINS__VECTOR = 3;

	int OUTDOORS___GET_USERS = 4;

	int OUTDOORS___ADD_AREA__DOUBLE_DOUBLE_DOUBLE_DOUBLE_DOUBLE_DOUBLE = 5;

	int OUTDOORS___REMOVE_AREA__AREA = 6;

	int OUTDOORS___ADD_ELEMENT__ELEMENTWITHPOSITION = 7;

	int OUTDOORS___REMOVE_ELEMENT__ELEMENTWITHPOSITION = 8;

	int OUTDOORS___REMOVE_DOOR__DOOR = 9;

	int OUTDOORS___REMOVE_WINDOW__WINDOW = 10;

	int OUTDOORS___SET_NEW_FLOOR__FLOOR = 11;

	int OUTDOORS___SET_NEW_PLACE_NAME__STRING = 12;

	int OUTDOORS___GET_POINT_INSIDE_PLACE = 13;

	/**
	 * Same as PLACE_OPERATION_COUNT, so Outdoors declares no operations of its own.
	 */
	int OUTDOORS_OPERATION_COUNT = 14;

	/**
	 * Door carries Element With Position's indices 0 to 9 and adds six features.
	 */
	int DOOR = 8;

	int DOOR__PROFILE = 0;

	int DOOR__PROPERTIES = 1;

	int DOOR__GRAPHICAL_SYMBOL_URI = 2;

	int DOOR__ID = 3;

	int DOOR__FRIENDLY_NAME = 4;

	int DOOR__TAGS = 5;

	int DOOR__POSITION = 6;

	int DOOR__POSITION_TIME_STAMP = 7;

	int DOOR__PLACE = 8;

	int DOOR__ORIENTATION = 9;

	/**
	 * Own features start at 10. Source, Target, Span, Type, Blinds and Door Name take 10 to 15.
	 */
	int DOOR__SOURCE = 10;

	int DOOR__TARGET = 11;

	int DOOR__SPAN = 12;

	/**
	 * Door's Type is 13, while Room's Type is 12. Each class numbers its own Type feature
	 * independently.
	 */
	int DOOR__TYPE = 13;

	int DOOR__BLINDS = 14;

	int DOOR__DOOR_NAME = 15;

	/**
	 * 10 inherited features plus 6 own gives 16.
	 */
	int DOOR_FEATURE_COUNT = 16;

	int DOOR___GET_PROPERTY__PROPERTYTYPE = 0;

	int DOOR___GET_OR_CREATE_PROPERTY__PROPERTYTYPE = 1;

	int DOOR___SET_NEW_FRIENDLY_NAME__STRING = 2;

	int DOOR___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 3;

	int DOOR___GET_ENVIRONMENT = 4;

	int DOOR___ADD_TAG__LOCALIZATIONTAG = 5;

	int DOOR___REMOVE_TAG__LOCALIZATIONTAG = 6;

	int DOOR___SET_NEW_PLACE__PLACE = 7;

	/**
	 * Equal to Element With Position's count of 8, so Door adds no operations.
	 */
	int DOOR_OPERATION_COUNT = 8;

	/**
	 * Window matches Door for Source, Target and Span (10 to 12) but has no Type, so everything
	 * after Span is one lower than on Door.
	 */
	int WINDOW = 9;

	int WINDOW__PROFILE = 0;

	int WINDOW__PROPERTIES = 1;

	int WINDOW__GRAPHICAL_SYMBOL_URI = 2;

	int WINDOW__ID = 3;

	int WINDOW__FRIENDLY_NAME = 4;

	int WINDOW__TAGS = 5;

	int WINDOW__POSITION = 6;

	int WINDOW__POSITION_TIME_STAMP = 7;

	int WINDOW__PLACE = 8;

	int WINDOW__ORIENTATION = 9;

	int WINDOW__SOURCE = 10;

	int WINDOW__TARGET = 11;

	int WINDOW__SPAN = 12;

	/**
	 * Blinds is 13 here but 14 on Door, because Door has Type at 13 and Window has no Type.
	 * Features with the same name in sibling classes do not share an index. A Door constant must
	 * never be used for a Window.
	 */
	int WINDOW__BLINDS = 13;

	int WINDOW__WINDOW_NAME = 14;

	/**
	 * 10 inherited features plus Source, Target, Span, Blinds and Window Name gives 15, one less
	 * than Door.
	 */
	int WINDOW_FEATURE_COUNT = 15;

	int WINDOW___GET_PROPERTY__PROPERTYTYPE = 0;

	int WINDOW___GET_OR_CREATE_PROPERTY__PROPERTYTYPE = 1;

	int WINDOW___SET_NEW_FRIENDLY_NAME__STRING = 2;

	int WINDOW___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 3;

	int WINDOW___GET_ENVIRONMENT = 4;

	int WINDOW___ADD_TAG__LOCALIZATIONTAG = 5;

	int WINDOW___REMOVE_TAG__LOCALIZATIONTAG = 6;

	int WINDOW___SET_NEW_PLACE__PLACE = 7;

	/**
	 * Equal to Element With Position's count of 8, so Window adds no operations.
	 */
	int WINDOW_OPERATION_COUNT = 8;

	/**
	 * Device carries Element With Position's indices 0 to 9 and adds three features.
	 */
	int DEVICE = 10;

	int DEVICE__PROFILE = 0;

	int DEVICE__PROPERTIES = 1;

	int DEVICE__GRAPHICAL_SYMBOL_URI = 2;

	int DEVICE__ID = 3;

	int DEVICE__FRIENDLY_NAME = 4;

	int DEVICE__TAGS = 5;

	int DEVICE__POSITION = 6;

	int DEVICE__POSITION_TIME_STAMP = 7;

	int DEVICE__PLACE = 8;

	int DEVICE__ORIENTATION = 9;

	/**
	 * Own features start at 10. Environment, Manufacturer and Model Name take 10 to 12.
	 */
	int DEVICE__ENVIRONMENT = 10;

	int DEVICE__MANUFACTURER = 11;

	int DEVICE__MODEL_NAME = 12;

	/**
	 * 10 inherited features plus 3 own gives 13.
	 */
	int DEVICE_FEATURE_COUNT = 13;

	int DEVICE___GET_PROPERTY__PROPERTYTYPE = 0;

	int DEVICE___GET_OR_CREATE_PROPERTY__PROPERTYTYPE = 1;

	int DEVICE___SET_NEW_FRIENDLY_NAME__STRING = 2;

	int DEVICE___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 3;

	int DEVICE___GET_ENVIRONMENT = 4;

	int DEVICE___ADD_TAG__LOCALIZATIONTAG = 5;

	int DEVICE___REMOVE_TAG__LOCALIZATIONTAG = 6;

	int DEVICE___SET_NEW_PLACE__PLACE = 7;

	/**
	 * Equal to Element With Position's count of 8, so Device adds no operations.
	 */
	int DEVICE_OPERATION_COUNT = 8;

	/**
	 * Vector does not start with EnvironmentElement's five features. Its numbering begins at X = 0
	 * with nothing inherited.
	 */
	int VECTOR = 11;

	/**
	 * X, Y and Z take 0, 1 and 2 in that order.
	 */
	int VECTOR__X = 0;

	int VECTOR__Y = 1;

	int VECTOR__Z = 2;

	/**
	 * Three features, X, Y and Z.
	 */
	int VECTOR_FEATURE_COUNT = 3;

	/**
	 * Vector's operations also start at 0, since nothing is inherited.
	 */
	int VECTOR___DISTANCE__VECTOR = 0;

	int VECTOR___SET_COORDINATES__DOUBLE_DOUBLE_DOUBLE = 1;

	int VECTOR___COPY = 2;

	/**
	 * Distance, Set Coordinates and Copy give 3 operations.
	 */
	int VECTOR_OPERATION_COUNT = 3;

	/**
	 * Area, like Vector, has no inherited features, so its numbering starts at 0.
	 */
	int AREA = 12;

	/**
	 * Origin and Span are references (EReference in Literals), not attributes; they take indices 0
	 * and 1.
	 */
	int AREA__ORIGIN = 0;

	int AREA__SPAN = 1;

	int AREA__PLACE = 2;

	/**
	 * Origin, Span and Place give 3 features.
	 */
	int AREA_FEATURE_COUNT = 3;

	/**
	 * Area's operations start at 0 since nothing is inherited.
	 */
	int AREA___SET_NEW_ORIGIN__DOUBLE_DOUBLE_DOUBLE = 0;

	int AREA___SET_NEW_SPAN__DOUBLE_DOUBLE_DOUBLE = 1;

	int AREA___CONTAINS__VECTOR = 2;

	int AREA___GET_POINT_INSIDE_AREA = 3;

	/**
	 * Set New Origin, Set New Span, Contains and Get Point Inside Area give 4 operations.
	 */
	int AREA_OPERATION_COUNT = 4;

	/**
	 * Furniture carries Element With Position's indices 0 to 9 and is the parent of Couch, Table,
	 * Shelf, Chair, Cabinet and Bed.
	 */
	int FURNITURE = 13;

	int FURNITURE__PROFILE = 0;

	int FURNITURE__PROPERTIES = 1;

	int FURNITURE__GRAPHICAL_SYMBOL_URI = 2;

	int FURNITURE__ID = 3;

	int FURNITURE__FRIENDLY_NAME = 4;

	int FURNITURE__TAGS = 5;

	int FURNITURE__POSITION = 6;

	int FURNITURE__POSITION_TIME_STAMP = 7;

	int FURNITURE__PLACE = 8;

	int FURNITURE__ORIENTATION = 9;

	/**
	 * Own features start at 10. Environment and Three Dimensional Model URI take 10 and 11.
	 */
	int FURNITURE__ENVIRONMENT = 10;

	int FURNITURE__THREE_DIMENSIONAL_MODEL_URI = 11;

	/**
	 * 10 inherited features plus 2 own gives 12. Every furniture subtype below keeps this count.
	 */
	int FURNITURE_FEATURE_COUNT = 12;

	int FURNITURE___GET_PROPERTY__PROPERTYTYPE = 0;

	int FURNITURE___GET_OR_CREATE_PROPERTY__PROPERTYTYPE = 1;

	int FURNITURE___SET_NEW_FRIENDLY_NAME__STRING = 2;

	int FURNITURE___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 3;

	int FURNITURE___GET_ENVIRONMENT = 4;

	int FURNITURE___ADD_TAG__LOCALIZATIONTAG = 5;

	int FURNITURE___REMOVE_TAG__LOCALIZATIONTAG = 6;

	int FURNITURE___SET_NEW_PLACE__PLACE = 7;

	/**
	 * Equal to Element With Position's count of 8, so Furniture adds no operations.
	 */
	int FURNITURE_OPERATION_COUNT = 8;

	/**
	 * Couch repeats Furniture's numbering exactly: 12 features and 8 operations, none of its own.
	 */
	int COUCH = 14;

	int COUCH__PROFILE = 0;

	int COUCH__PROPERTIES = 1;

	int COUCH__GRAPHICAL_SYMBOL_URI = 2;

	int COUCH__ID = 3;

	int COUCH__FRIENDLY_NAME = 4;

	int COUCH__TAGS = 5;

	int COUCH__POSITION = 6;

	int COUCH__POSITION_TIME_STAMP = 7;

	int COUCH__PLACE = 8;

	int COUCH__ORIENTATION = 9;

	int COUCH__ENVIRONMENT = 10;

	int COUCH__THREE_DIMENSIONAL_MODEL_URI = 11;

	/**
	 * Same as FURNITURE_FEATURE_COUNT, so Couch declares no features of its own.
	 */
	int COUCH_FEATURE_COUNT = 12;

	int COUCH___GET_PROPERTY__PROPERTYTYPE = 0;

	int COUCH___GET_OR_CREATE_PROPERTY__PROPERTYTYPE = 1;

	int COUCH___SET_NEW_FRIENDLY_NAME__STRING = 2;

	int COUCH___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 3;

	int COUCH___GET_ENVIRONMENT = 4;

	int COUCH___ADD_TAG__LOCALIZATIONTAG = 5;

	int COUCH___REMOVE_TAG__LOCALIZATIONTAG = 6;

	int COUCH___SET_NEW_PLACE__PLACE = 7;

	/**
	 * Same as FURNITURE_OPERATION_COUNT, so Couch declares no operations of its own.
	 */
	int COUCH_OPERATION_COUNT = 8;

	/**
	 * Table repeats Furniture's numbering exactly and adds nothing.
	 */
	int TABLE = 15;

	int TABLE__PROFILE = 0;

	int TABLE__PROPERTIES = 1;

	int TABLE__GRAPHICAL_SYMBOL_URI = 2;

	int TABLE__ID = 3;

	int TABLE__FRIENDLY_NAME = 4;

	int TABLE__TAGS = 5;

	int TABLE__POSITION = 6;

	int TABLE__POSITION_TIME_STAMP = 7;

	int TABLE__PLACE = 8;

	int TABLE__ORIENTATION = 9;

	int TABLE__ENVIRONMENT = 10;

	int TABLE__THREE_DIMENSIONAL_MODEL_URI = 11;

	int TABLE_FEATURE_COUNT = 12;

	int TABLE___GET_PROPERTY__PROPERTYTYPE = 0;

	int TABLE___GET_OR_CREATE_PROPERTY__PROPERTYTYPE = 1;

	int TABLE___SET_NEW_FRIENDLY_NAME__STRING = 2;

	int TABLE___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 3;

	int TABLE___GET_ENVIRONMENT = 4;

	int TABLE___ADD_TAG__LOCALIZATIONTAG = 5;

	int TABLE___REMOVE_TAG__LOCALIZATIONTAG = 6;

	int TABLE___SET_NEW_PLACE__PLACE = 7;

	int TABLE_OPERATION_COUNT = 8;

	/**
	 * Shelf repeats Furniture's numbering exactly and adds nothing.
	 */
	int SHELF = 16;

	int SHELF__PROFILE = 0;

	int SHELF__PROPERTIES = 1;

	int SHELF__GRAPHICAL_SYMBOL_URI = 2;

	int SHELF__ID = 3;

	int SHELF__FRIENDLY_NAME = 4;

	int SHELF__TAGS = 5;

	int SHELF__POSITION = 6;

	int SHELF__POSITION_TIME_STAMP = 7;

	int SHELF__PLACE = 8;

	int SHELF__ORIENTATION = 9;

	int SHELF__ENVIRONMENT = 10;

	int SHELF__THREE_DIMENSIONAL_MODEL_URI = 11;

	int SHELF_FEATURE_COUNT = 12;

	int SHELF___GET_PROPERTY__PROPERTYTYPE = 0;

	int SHELF___GET_OR_CREATE_PROPERTY__PROPERTYTYPE = 1;

	int SHELF___SET_NEW_FRIENDLY_NAME__STRING = 2;

	int SHELF___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 3;

	int SHELF___GET_ENVIRONMENT = 4;

	int SHELF___ADD_TAG__LOCALIZATIONTAG = 5;

	int SHELF___REMOVE_TAG__LOCALIZATIONTAG = 6;

	int SHELF___SET_NEW_PLACE__PLACE = 7;

	int SHELF_OPERATION_COUNT = 8;

	/**
	 * Chair repeats Furniture's numbering exactly and adds nothing.
	 */
	int CHAIR = 17;

	int CHAIR__PROFILE = 0;

	int CHAIR__PROPERTIES = 1;

	int CHAIR__GRAPHICAL_SYMBOL_URI = 2;

	int CHAIR__ID = 3;

	int CHAIR__FRIENDLY_NAME = 4;

	int CHAIR__TAGS = 5;

	int CHAIR__POSITION = 6;

	int CHAIR__POSITION_TIME_STAMP = 7;

	int CHAIR__PLACE = 8;

	int CHAIR__ORIENTATION = 9;

	int CHAIR__ENVIRONMENT = 10;

	int CHAIR__THREE_DIMENSIONAL_MODEL_URI = 11;

	int CHAIR_FEATURE_COUNT = 12;

	int CHAIR___GET_PROPERTY__PROPERTYTYPE = 0;

	int CHAIR___GET_OR_CREATE_PROPERTY__PROPERTYTYPE = 1;

	int CHAIR___SET_NEW_FRIENDLY_NAME__STRING = 2;

	int CHAIR___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 3;

	int CHAIR___GET_ENVIRONMENT = 4;

	int CHAIR___ADD_TAG__LOCALIZATIONTAG = 5;

	int CHAIR___REMOVE_TAG__LOCALIZATIONTAG = 6;

	int CHAIR___SET_NEW_PLACE__PLACE = 7;

	int CHAIR_OPERATION_COUNT = 8;

	/**
	 * Cabinet repeats Furniture's numbering exactly and adds nothing.
	 */
	int CABINET = 18;

	int CABINET__PROFILE = 0;

	int CABINET__PROPERTIES = 1;

	int CABINET__GRAPHICAL_SYMBOL_URI = 2;

	int CABINET__ID = 3;

	int CABINET__FRIENDLY_NAME = 4;

	int CABINET__TAGS = 5;

	int CABINET__POSITION = 6;

	int CABINET__POSITION_TIME_STAMP = 7;

	int CABINET__PLACE = 8;

	int CABINET__ORIENTATION = 9;

	int CABINET__ENVIRONMENT = 10;

	int CABINET__THREE_DIMENSIONAL_MODEL_URI = 11;

	int CABINET_FEATURE_COUNT = 12;

	int CABINET___GET_PROPERTY__PROPERTYTYPE = 0;

	int CABINET___GET_OR_CREATE_PROPERTY__PROPERTYTYPE = 1;

	int CABINET___SET_NEW_FRIENDLY_NAME__STRING = 2;

	int CABINET___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 3;

	int CABINET___GET_ENVIRONMENT = 4;

	int CABINET___ADD_TAG__LOCALIZATIONTAG = 5;

	int CABINET___REMOVE_TAG__LOCALIZATIONTAG = 6;

	int CABINET___SET_NEW_PLACE__PLACE = 7;

	int CABINET_OPERATION_COUNT = 8;

	/**
	 * Bed repeats Furniture's numbering exactly and adds nothing. It is the last class that
	 * inherits from Element With Position.
	 */
	int BED = 19;

	int BED__PROFILE = 0;

	int BED__PROPERTIES = 1;

	int BED__GRAPHICAL_SYMBOL_URI = 2;

	int BED__ID = 3;

	int BED__FRIENDLY_NAME = 4;

	int BED__TAGS = 5;

	int BED__POSITION = 6;

	int BED__POSITION_TIME_STAMP = 7;

	int BED__PLACE = 8;

	int BED__ORIENTATION = 9;

	int BED__ENVIRONMENT = 10;

	int BED__THREE_DIMENSIONAL_MODEL_URI = 11;

	int BED_FEATURE_COUNT = 12;

	int BED___GET_PROPERTY__PROPERTYTYPE = 0;

	int BED___GET_OR_CREATE_PROPERTY__PROPERTYTYPE = 1;

	int BED___SET_NEW_FRIENDLY_NAME__STRING = 2;

	int BED___SET_POSITION__DOUBLE_DOUBLE_DOUBLE = 3;

	int BED___GET_ENVIRONMENT = 4;

	int BED___ADD_TAG__LOCALIZATIONTAG = 5;

	int BED___REMOVE_TAG__LOCALIZATIONTAG = 6;

	int BED___SET_NEW_PLACE__PLACE = 7;

	int BED_OPERATION_COUNT = 8;

	/**
	 * Floor has no inherited features; its numbering starts at Places = 0.
	 */
	int FLOOR = 20;

	/**
	 * Places takes index 0 here and also index 0 on Environment. The two values are unrelated,
	 * because each class numbers its features independently.
	 */
	int FLOOR__PLACES = 0;

	int FLOOR__FLOOR_NUMBER = 1;

	int FLOOR__NAME = 2;

	/**
	 * Places, Floor Number and Name give 3 features.
	 */
	int FLOOR_FEATURE_COUNT = 3;

	/**
	 * Floor declares no operations, so the count is 0.
	 */
	int FLOOR_OPERATION_COUNT = 0;

	/**
	 * Situation Transition has no inherited features and is the last classifier that is a class;
	 * IDs 22 and up are enums.
	 */
	int SITUATION_TRANSITION = 21;

	/**
	 * Situation Identifier and Timeout Seconds take 0 and 1.
	 */
	int SITUATION_TRANSITION__SITUATION_IDENTIFIER = 0;

	int SITUATION_TRANSITION__TIMEOUT_SECONDS = 1;

	/**
	 * Two features.
	 */
	int SITUATION_TRANSITION_FEATURE_COUNT = 2;

	/**
	 * Situation Transition declares no operations, so the count is 0.
	 */
	int SITUATION_TRANSITION_OPERATION_COUNT = 0;

	/**
	 * Enumerations follow the classes with IDs 22 to 24 in the same ID scale. No feature or
	 * operation constants follow them.
	 */
	int DOOR_TYPE = 22;

	int ROOM_TYPE = 23;

	/**
	 * Lamp Type is the last classifier ID, so the package holds 25 classifiers, numbered 0 to 24.
	 */
	int LAMP_TYPE = 24;

}
