/*
 * Builds the Ecore metamodel of the UI model at run time and publishes it in EMF's global package
 * registry. The metamodel has 29 classes (areas, levels, containers, items, widgets and list
 * entries), four enums and five data types. The static init() is the entry point: it obtains or
 * constructs the one package object, runs createPackageContents() to make empty classifiers and
 * numbered features, runs initializePackageContents() to fill in names, types, bounds, supertypes,
 * opposites and operation signatures, then freezes and registers it. The many getX_Y() accessors
 * fetch features and operations by position in each class's own lists, so they work only after
 * creation has run and stay correct only while the creation order matches them. Annotations under
 * three sources are attached at the end of initialization.
 */
package de.syrazo.models.hccui.impl;

import de.syrazo.models.hccui.AirQualityWidget;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.AreaObserver;
import de.syrazo.models.hccui.Badge;
import de.syrazo.models.hccui.ContactWidget;
import de.syrazo.models.hccui.DataSeries;
import de.syrazo.models.hccui.DoorWidget;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.HCCUIElement;
import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.IdentifiedAndNamedValueEntry;
import de.syrazo.models.hccui.IdentifiedValueEntry;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.ItemCategory;
import de.syrazo.models.hccui.LampWidget;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.ListEntry;
import de.syrazo.models.hccui.MovementWidget;
import de.syrazo.models.hccui.NameEntry;
import de.syrazo.models.hccui.NameEntryWithCounter;
import de.syrazo.models.hccui.NameEntryWithTimestamp;
import de.syrazo.models.hccui.QueryValue;
import de.syrazo.models.hccui.SituationWidget;
import de.syrazo.models.hccui.TemperatureWidget;
import de.syrazo.models.hccui.TimestampEntry;
import de.syrazo.models.hccui.ValueTrend;
import de.syrazo.models.hccui.WeatherWidget;
import de.syrazo.models.hccui.Widget;
import de.syrazo.models.hccui.WidgetActionException;
import de.syrazo.models.hccui.WidgetActionExecutor;
import de.syrazo.models.hccui.WidgetFactory;
import de.syrazo.models.hccui.WidgetSize;
import de.syrazo.models.hccui.WindowWidget;
import de.syrazo.models.hccui.metadata.HCCUIFactory;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import java.util.Map;
import java.util.Optional;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class HCCUIPackageImpl extends EPackageImpl implements HCCUIPackage {
	/**
	 * Process-wide flag read by init(). Once it is true, later calls skip building and return
	 * whatever the global registry holds under the namespace URI. Being static, it lets the
	 * metamodel be built at most once per loaded copy of this class.
	 */
	private static boolean isInited = false;

	/**
	 * Each classifier field below stays null until createPackageContents() assigns it. Before
	 * that, the classifier getters return null and every feature or operation getter fails with a
	 * NullPointerException, because each one indexes into one of these fields.
	 */
	private EClass hccuiEClass = null;

	private EClass areaEClass = null;

	private EClass dataSeriesEClass = null;

	private EClass containerEClass = null;

	private EClass levelEClass = null;

	private EClass htmlItemEClass = null;

	private EClass hccuiElementEClass = null;

	private EClass itemEClass = null;

	private EClass entryEClass = null;

	private EClass badgeEClass = null;

	private EClass widgetEClass = null;

	private EClass weatherWidgetEClass = null;

	private EClass movementWidgetEClass = null;

	private EClass contactWidgetEClass = null;

	private EClass doorWidgetEClass = null;

	private EClass windowWidgetEClass = null;

	private EClass lampWidgetEClass = null;

	private EClass situationWidgetEClass = null;

	private EClass temperatureWidgetEClass = null;

	private EClass airQualityWidgetEClass = null;

	private EClass queryValueEClass = null;

	/**
	 * Holds the class bound to java.util.Map.Entry during initialization; references typed by it
	 * behave as string-to-string maps rather than plain lists.
	 */
	private EClass eStringToEStringMapEClass = null;

	private EClass listEntryEClass = null;

	private EClass nameEntryEClass = null;

	private EClass nameEntryWithCounterEClass = null;

	private EClass timestampEntryEClass = null;

	private EClass nameEntryWithTimestampEClass = null;

	private EClass identifiedValueEntryEClass = null;

	private EClass identifiedAndNamedValueEntryEClass = null;

	/**
	 * Enum classifiers, created with classifier IDs 29 to 32, right after the 29 classes.
	 */
	private EEnum valueTrendEEnum = null;

	private EEnum widgetSizeEEnum = null;

	private EEnum itemCategoryEEnum = null;

	private EEnum layoutZoneEEnum = null;

	/**
	 * Data type classifiers that wrap existing Java types, created with classifier IDs 33 to 37.
	 */
	private EDataType areaObserverEDataType = null;

	private EDataType optionalEDataType = null;

	private EDataType widgetActionExceptionEDataType = null;

	private EDataType widgetActionExecutorEDataType = null;

	private EDataType widgetFactoryEDataType = null;

	/**
	 * Guards the creation phase so a second call to createPackageContents() cannot append a second
	 * set of features and shift every positional getter.
	 */
	private boolean isCreated = false;

	/**
	 * Guards the initialization phase on its own, so initializePackageContents() cannot add
	 * supertypes, parameters or annotations twice.
	 */
	private boolean isInitialized = false;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see de.syrazo.models.hccui.impl.HCCUIPackageImpl#init()
	 */
	private HCCUIPackageImpl() {
		// The superclass receives the namespace URI and the factory singleton. The same URI string
		// appears again in init() and initializePackageContents(), so a change to it has to be
		// made at every occurrence together.
		super("http://www.syrazo.de/models/hccui-1.0.ecore", HCCUIFactory.eINSTANCE);
	}

	/**
	 * Returns the single fully built package. The steps must run in this order: creation makes the
	 * classifier and feature objects, initialization fills them in and reads them back through the
	 * positional getters, and freezing comes last, once all content is in place.
	 */
	public static HCCUIPackage init() {
		// A repeat call does not keep its own reference; it asks the registry, so the caller gets
		// whatever object is currently registered under the namespace URI.
		if (isInited) return (HCCUIPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/models/hccui-1.0.ecore");

		// Obtain or create and register package
		Object registeredPackage = EPackage.Registry.INSTANCE.get("http://www.syrazo.de/models/hccui-1.0.ecore");
		// Reuses an already constructed instance of this class if one is registered; any other
		// entry, such as an EPackage.Descriptor, or no entry at all, leads to constructing a new
		// instance.
		HCCUIPackageImpl theHCCUIPackage = (HCCUIPackageImpl)(registeredPackage instanceof HCCUIPackageImpl ? registeredPackage : new HCCUIPackageImpl());

		// Set before the build steps, so a nested call to init() made while building returns early
		// instead of starting a second build.
		isInited = true;

		// Create package meta-data objects
		theHCCUIPackage.createPackageContents();

		// Initialize created meta-data
		theHCCUIPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theHCCUIPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.syrazo.de/models/hccui-1.0.ecore", theHCCUIPackage);
		// Later callers reach this same object through the registry lookup at the top of init(),
		// unless the registry entry has since been replaced.
		return theHCCUIPackage;
	}

	public EClass getHCCUI() {
		return hccuiEClass;
	}

	public EReference getHCCUI_Areas() {
		// Feature getters index into the class's local feature list, whose order is the order of
		// the createEReference/createEAttribute calls in createPackageContents(). HCCUI has no
		// supertype, so local index 0 here is also feature ID 0 there. The cast must match the
		// kind created at that position.
		return (EReference)hccuiEClass.getEStructuralFeatures().get(0);
	}

	public EReference getHCCUI_Dashboard() {
		return (EReference)hccuiEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getHCCUI_Username() {
		return (EAttribute)hccuiEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getHCCUI_Locale() {
		return (EAttribute)hccuiEClass.getEStructuralFeatures().get(3);
	}

	public EReference getHCCUI_Widgets() {
		return (EReference)hccuiEClass.getEStructuralFeatures().get(4);
	}

	public EOperation getHCCUI__AddItemToDashboard__Item() {
		// Operation getters work the same way on getEOperations(): index 0 is the first
		// createEOperation call made for HCCUI, which initialization later names
		// addItemToDashboard.
		return (EOperation)hccuiEClass.getEOperations().get(0);
	}

	public EOperation getHCCUI__AddContainerToDashboard__Container() {
		return (EOperation)hccuiEClass.getEOperations().get(1);
	}

	public EOperation getHCCUI__RemoveFromDashboard__String() {
		return (EOperation)hccuiEClass.getEOperations().get(2);
	}

	public EOperation getHCCUI__GetArea__String() {
		return (EOperation)hccuiEClass.getEOperations().get(3);
	}

	public EClass getArea() {
		return areaEClass;
	}

	public EReference getArea_Levels() {
		// Area inherits eight features from HCCUIElement, so its own features start at feature ID
		// 8 but at local index 0. Local index equals feature ID minus 8 for every Area getter; for
		// example widgetIDs is created as ID 14 and read here at index 6.
		return (EReference)areaEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getArea_IconURL() {
		return (EAttribute)areaEClass.getEStructuralFeatures().get(1);
	}

	public EReference getArea_Hcc() {
		return (EReference)areaEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getArea_Observer() {
		return (EAttribute)areaEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getArea_HideOverview() {
		return (EAttribute)areaEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getArea_ActiveIconURL() {
		return (EAttribute)areaEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getArea_WidgetIDs() {
		return (EAttribute)areaEClass.getEStructuralFeatures().get(6);
	}

	public EOperation getArea__MoveToTrash__Item() {
		// Operations use the same offset: HCCUIElement declares four, so moveToTrash is created as
		// operation ID 4 but read at local index 0, and resizeWidget, ID 9, is read at index 5.
		return (EOperation)areaEClass.getEOperations().get(0);
	}

	public EOperation getArea__RestoreFromTrash__Item() {
		return (EOperation)areaEClass.getEOperations().get(1);
	}

	public EOperation getArea__GetLevel__String() {
		return (EOperation)areaEClass.getEOperations().get(2);
	}

	public EOperation getArea__AddWidget__String_WidgetSize_Map() {
		return (EOperation)areaEClass.getEOperations().get(3);
	}

	public EOperation getArea__RemoveWidget__String() {
		return (EOperation)areaEClass.getEOperations().get(4);
	}

	public EOperation getArea__ResizeWidget__String_WidgetSize() {
		return (EOperation)areaEClass.getEOperations().get(5);
	}

	public EClass getDataSeries() {
		return dataSeriesEClass;
	}

	public EAttribute getDataSeries_Identifier() {
		// DataSeries has no supertype, so its three attribute IDs 0 to 2 equal their local
		// indexes.
		return (EAttribute)dataSeriesEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDataSeries_Path() {
		return (EAttribute)dataSeriesEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDataSeries_Timestamp() {
		return (EAttribute)dataSeriesEClass.getEStructuralFeatures().get(2);
	}

	public EClass getContainer() {
		return containerEClass;
	}

	public EReference getContainer_Items() {
		// Container also extends HCCUIElement: items is feature ID 8 at index 0 and
		// dashboardContainerFor is ID 12 at index 4. Its five operations are created as IDs 4 to 8
		// and read at indexes 0 to 4.
		return (EReference)containerEClass.getEStructuralFeatures().get(0);
	}

	public EReference getContainer_Level() {
		return (EReference)containerEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getContainer_Activated() {
		return (EAttribute)containerEClass.getEStructuralFeatures().get(2);
	}

	public EReference getContainer_DashboardContainer() {
		return (EReference)containerEClass.getEStructuralFeatures().get(3);
	}

	public EReference getContainer_DashboardContainerFor() {
		return (EReference)containerEClass.getEStructuralFeatures().get(4);
	}

	public EOperation getContainer__AddItem__Item() {
		return (EOperation)containerEClass.getEOperations().get(0);
	}

	public EOperation getContainer__AddItemAtIndex__Item_int() {
		return (EOperation)containerEClass.getEOperations().get(1);
	}

	public EOperation getContainer__RemoveItem__String() {
		return (EOperation)containerEClass.getEOperations().get(2);
	}

	public EOperation getContainer__Drop__String_LayoutZone_String() {
		return (EOperation)containerEClass.getEOperations().get(3);
	}

	public EOperation getContainer__GetItem__String() {
		return (EOperation)containerEClass.getEOperations().get(4);
	}

	public EClass getLevel() {
		return levelEClass;
	}

	public EReference getLevel_Containers() {
		// Level follows the same offset: containers is ID 8 at index 0 and correspondingFloor is
		// ID 12 at index 4. Its single operation, getContainer, is ID 4 at index 0.
		return (EReference)levelEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLevel_Area() {
		return (EReference)levelEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLevel_NewContainerAction() {
		return (EAttribute)levelEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLevel_FullRow() {
		return (EAttribute)levelEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLevel_CorrespondingFloor() {
		return (EAttribute)levelEClass.getEStructuralFeatures().get(4);
	}

	public EOperation getLevel__GetContainer__String() {
		return (EOperation)levelEClass.getEOperations().get(0);
	}

	public EClass getHTMLItem() {
		// HTMLItem declares nothing of its own; every feature it has comes through Item and
		// HCCUIElement.
		return htmlItemEClass;
	}

	public EClass getHCCUIElement() {
		return hccuiElementEClass;
	}

	public EAttribute getHCCUIElement_Identifier() {
		// HCCUIElement is the common supertype of Area, Container, Level and Item. Its eight
		// features take IDs 0 to 7, which is why those four classes number their own features from
		// 8.
		return (EAttribute)hccuiElementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getHCCUIElement_Title() {
		return (EAttribute)hccuiElementEClass.getEStructuralFeatures().get(1);
	}

	public EReference getHCCUIElement_Configuration() {
		return (EReference)hccuiElementEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getHCCUIElement_ModelElementIdentifier() {
		return (EAttribute)hccuiElementEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getHCCUIElement_Template() {
		return (EAttribute)hccuiElementEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getHCCUIElement_DetailsTemplate() {
		return (EAttribute)hccuiElementEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getHCCUIElement_OverviewTitle() {
		return (EAttribute)hccuiElementEClass.getEStructuralFeatures().get(6);
	}

	public EReference getHCCUIElement_Badges() {
		return (EReference)hccuiElementEClass.getEStructuralFeatures().get(7);
	}

	public EOperation getHCCUIElement__GetConfigurationEntryValue__String() {
		// HCCUIElement's four operations are IDs 0 to 3, which pushes the operation IDs of Area,
		// Container and Level up to start at 4.
		return (EOperation)hccuiElementEClass.getEOperations().get(0);
	}

	public EOperation getHCCUIElement__UpdateConfigurationEntryValue__String_String() {
		return (EOperation)hccuiElementEClass.getEOperations().get(1);
	}

	public EOperation getHCCUIElement__SetNewModelElementIdentifier__String() {
		return (EOperation)hccuiElementEClass.getEOperations().get(2);
	}

	public EOperation getHCCUIElement__SetNewTitle__String() {
		return (EOperation)hccuiElementEClass.getEOperations().get(3);
	}

	public EClass getItem() {
		return itemEClass;
	}

	public EAttribute getItem_Category() {
		// Item's twelve local features are created as IDs 8 to 19; the last one, violetIconURL, is
		// ID 19 and local index 11. Attributes and references are interleaved, so each getter's
		// cast follows the kind at its exact position.
		return (EAttribute)itemEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getItem_Url() {
		return (EAttribute)itemEClass.getEStructuralFeatures().get(1);
	}

	public EReference getItem_Container() {
		return (EReference)itemEClass.getEStructuralFeatures().get(2);
	}

	public EReference getItem_Hcc() {
		return (EReference)itemEClass.getEStructuralFeatures().get(3);
	}

	public EReference getItem_ModelElement() {
		return (EReference)itemEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getItem_IconURL() {
		return (EAttribute)itemEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getItem_Zone() {
		return (EAttribute)itemEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getItem_WhiteIconURL() {
		return (EAttribute)itemEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getItem_FriendlyName() {
		return (EAttribute)itemEClass.getEStructuralFeatures().get(8);
	}

	public EReference getItem_DashboardItem() {
		return (EReference)itemEClass.getEStructuralFeatures().get(9);
	}

	public EReference getItem_DashboardItemFor() {
		return (EReference)itemEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getItem_VioletIconURL() {
		return (EAttribute)itemEClass.getEStructuralFeatures().get(11);
	}

	public EClass getEntry() {
		return entryEClass;
	}

	public EAttribute getEntry_Key() {
		// Entry has no supertype, so key and value sit at indexes 0 and 1, the same as their
		// feature IDs.
		return (EAttribute)entryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEntry_Value() {
		return (EAttribute)entryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getBadge() {
		// Badge's name is also registered as the key attribute of HCCUIElement.badges during
		// initialization.
		return badgeEClass;
	}

	public EAttribute getBadge_Name() {
		return (EAttribute)badgeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getBadge_Text() {
		return (EAttribute)badgeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getWidget() {
		return widgetEClass;
	}

	public EAttribute getWidget_IconPath() {
		// Widget declares seven features, IDs 0 to 6, and every concrete widget class starts its
		// own features at ID 7. For example, WeatherWidget's templateLarge is created as ID 15 and
		// read at local index 8.
		return (EAttribute)widgetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getWidget_Identifier() {
		return (EAttribute)widgetEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getWidget_Actions() {
		return (EAttribute)widgetEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getWidget_ActionExecutor() {
		return (EAttribute)widgetEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getWidget_Size() {
		return (EAttribute)widgetEClass.getEStructuralFeatures().get(4);
	}

	public EReference getWidget_Configuration() {
		return (EReference)widgetEClass.getEStructuralFeatures().get(5);
	}

	public EReference getWidget_DataSeries() {
		return (EReference)widgetEClass.getEStructuralFeatures().get(6);
	}

	public EOperation getWidget__ExecuteAction__String() {
		// Widget's two operations are IDs 0 and 1; the concrete widget classes add no operations
		// of their own.
		return (EOperation)widgetEClass.getEOperations().get(0);
	}

	public EOperation getWidget__SetConfigurationProperty__String_String() {
		return (EOperation)widgetEClass.getEOperations().get(1);
	}

	public EClass getWeatherWidget() {
		return weatherWidgetEClass;
	}

	public EAttribute getWeatherWidget_DateMillis() {
		// WeatherWidget's nine attributes are IDs 7 to 15, read here at indexes 0 to 8.
		return (EAttribute)weatherWidgetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getWeatherWidget_CurrentTemperature() {
		return (EAttribute)weatherWidgetEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getWeatherWidget_CurrentWindSpeed() {
		return (EAttribute)weatherWidgetEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getWeatherWidget_CurrentWindCardinalDirection() {
		return (EAttribute)weatherWidgetEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getWeatherWidget_CurrentHumidity() {
		return (EAttribute)weatherWidgetEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getWeatherWidget_CurrentCloudiness() {
		return (EAttribute)weatherWidgetEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getWeatherWidget_TemplateSmall() {
		return (EAttribute)weatherWidgetEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getWeatherWidget_TemplateMedium() {
		return (EAttribute)weatherWidgetEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getWeatherWidget_TemplateLarge() {
		return (EAttribute)weatherWidgetEClass.getEStructuralFeatures().get(8);
	}

	public EClass getMovementWidget() {
		return movementWidgetEClass;
	}

	public EAttribute getMovementWidget_NumberOfSensors() {
		// MovementWidget's attributes are IDs 7 to 13, read at indexes 0 to 6.
		return (EAttribute)movementWidgetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMovementWidget_NumberOfSensorsWithMovementDetected() {
		return (EAttribute)movementWidgetEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMovementWidget_LastMovementDetectedDate() {
		return (EAttribute)movementWidgetEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getMovementWidget_TemplateSmall() {
		return (EAttribute)movementWidgetEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getMovementWidget_TemplateMedium() {
		return (EAttribute)movementWidgetEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getMovementWidget_TemplateLarge() {
		return (EAttribute)movementWidgetEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getMovementWidget_PlacesWithMovement() {
		return (EAttribute)movementWidgetEClass.getEStructuralFeatures().get(6);
	}

	public EReference getMovementWidget_DetectedMovements() {
		// detectedMovements is the one reference among MovementWidget's features, created last as
		// ID 14 and read at index 7; if creation moves it, this cast and the neighbouring ones
		// must move with it.
		return (EReference)movementWidgetEClass.getEStructuralFeatures().get(7);
	}

	public EClass getContactWidget() {
		return contactWidgetEClass;
	}

	public EAttribute getContactWidget_NumberOfSensors() {
		// ContactWidget's six attributes are IDs 7 to 12 and read at indexes 0 to 5; DoorWidget
		// and WindowWidget below use the same layout.
		return (EAttribute)contactWidgetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getContactWidget_NumberOfSensorsOpen() {
		return (EAttribute)contactWidgetEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getContactWidget_TemplateSmall() {
		return (EAttribute)contactWidgetEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getContactWidget_TemplateMedium() {
		return (EAttribute)contactWidgetEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getContactWidget_TemplateLarge() {
		return (EAttribute)contactWidgetEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getContactWidget_PlacesWithNoContact() {
		return (EAttribute)contactWidgetEClass.getEStructuralFeatures().get(5);
	}

	public EClass getDoorWidget() {
		return doorWidgetEClass;
	}

	public EAttribute getDoorWidget_NumberOfDoors() {
		// DoorWidget mirrors ContactWidget: two counters, three templates and a list of places,
		// IDs 7 to 12.
		return (EAttribute)doorWidgetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDoorWidget_NumberOfOpenDoors() {
		return (EAttribute)doorWidgetEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDoorWidget_TemplateSmall() {
		return (EAttribute)doorWidgetEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDoorWidget_TemplateMedium() {
		return (EAttribute)doorWidgetEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDoorWidget_TemplateLarge() {
		return (EAttribute)doorWidgetEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDoorWidget_PlacesWithOpenDoors() {
		return (EAttribute)doorWidgetEClass.getEStructuralFeatures().get(5);
	}

	public EClass getWindowWidget() {
		return windowWidgetEClass;
	}

	public EAttribute getWindowWidget_NumberOfWindows() {
		// WindowWidget uses the same six-attribute layout as DoorWidget, IDs 7 to 12.
		return (EAttribute)windowWidgetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getWindowWidget_NumberOfOpenWindows() {
		return (EAttribute)windowWidgetEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getWindowWidget_TemplateSmall() {
		return (EAttribute)windowWidgetEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getWindowWidget_TemplateMedium() {
		return (EAttribute)windowWidgetEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getWindowWidget_TemplateLarge() {
		return (EAttribute)windowWidgetEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getWindowWidget_PlacesWithOpenWindows() {
		return (EAttribute)windowWidgetEClass.getEStructuralFeatures().get(5);
	}

	public EClass getLampWidget() {
		return lampWidgetEClass;
	}

	public EAttribute getLampWidget_TemplateSmall() {
		// LampWidget lists its templates first: the three templates are IDs 7 to 9, the counters
		// IDs 10 and 11, and placesWithLampsOn ID 12.
		return (EAttribute)lampWidgetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLampWidget_TemplateMedium() {
		return (EAttribute)lampWidgetEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLampWidget_TemplateLarge() {
		return (EAttribute)lampWidgetEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLampWidget_NumberOfLamps() {
		return (EAttribute)lampWidgetEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLampWidget_NumberOfLampsOn() {
		return (EAttribute)lampWidgetEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLampWidget_PlacesWithLampsOn() {
		return (EAttribute)lampWidgetEClass.getEStructuralFeatures().get(5);
	}

	public EReference getLampWidget_ActiveLamps() {
		// activeLamps is the only reference of LampWidget, created last as ID 13 and read at index
		// 6.
		return (EReference)lampWidgetEClass.getEStructuralFeatures().get(6);
	}

	public EClass getSituationWidget() {
		return situationWidgetEClass;
	}

	public EAttribute getSituationWidget_TemplateSmall() {
		// SituationWidget's five attributes are IDs 7 to 11, read at indexes 0 to 4.
		return (EAttribute)situationWidgetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSituationWidget_TemplateMedium() {
		return (EAttribute)situationWidgetEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSituationWidget_TemplateLarge() {
		return (EAttribute)situationWidgetEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSituationWidget_SituationIdentifier() {
		return (EAttribute)situationWidgetEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSituationWidget_SituationTimestamp() {
		return (EAttribute)situationWidgetEClass.getEStructuralFeatures().get(4);
	}

	public EClass getTemperatureWidget() {
		return temperatureWidgetEClass;
	}

	public EAttribute getTemperatureWidget_CurrentTemperature() {
		// TemperatureWidget has eleven features, IDs 7 to 17, read at indexes 0 to 10.
		return (EAttribute)temperatureWidgetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTemperatureWidget_CurrentTemperatureTrend() {
		return (EAttribute)temperatureWidgetEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTemperatureWidget_TargetTemperature() {
		return (EAttribute)temperatureWidgetEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTemperatureWidget_OutsideTemperature() {
		return (EAttribute)temperatureWidgetEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTemperatureWidget_RoomName() {
		return (EAttribute)temperatureWidgetEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTemperatureWidget_TemplateSmall() {
		return (EAttribute)temperatureWidgetEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTemperatureWidget_TemplateMedium() {
		return (EAttribute)temperatureWidgetEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTemperatureWidget_TemplateLarge() {
		return (EAttribute)temperatureWidgetEClass.getEStructuralFeatures().get(7);
	}

	public EReference getTemperatureWidget_Statistics() {
		// statistics is a reference placed between attributes: ID 15, index 8. The attributes
		// after it, roomIdentifiers and currentRoomIdentifier, are IDs 16 and 17 at indexes 9 and
		// 10.
		return (EReference)temperatureWidgetEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getTemperatureWidget_RoomIdentifiers() {
		return (EAttribute)temperatureWidgetEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getTemperatureWidget_CurrentRoomIdentifier() {
		return (EAttribute)temperatureWidgetEClass.getEStructuralFeatures().get(10);
	}

	public EClass getAirQualityWidget() {
		return airQualityWidgetEClass;
	}

	public EAttribute getAirQualityWidget_CarbonDioxide() {
		// AirQualityWidget has fourteen attributes, IDs 7 to 20; the last, smileyIcon, is ID 20 at
		// index 13.
		return (EAttribute)airQualityWidgetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAirQualityWidget_CarbonDioxideTrend() {
		return (EAttribute)airQualityWidgetEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAirQualityWidget_Humidity() {
		return (EAttribute)airQualityWidgetEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getAirQualityWidget_HumidityTrend() {
		return (EAttribute)airQualityWidgetEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getAirQualityWidget_CurrentTemperature() {
		return (EAttribute)airQualityWidgetEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getAirQualityWidget_CurrentTemperatureTrend() {
		return (EAttribute)airQualityWidgetEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getAirQualityWidget_WindowOpen() {
		return (EAttribute)airQualityWidgetEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getAirQualityWidget_TemplateSmall() {
		return (EAttribute)airQualityWidgetEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getAirQualityWidget_TemplateMedium() {
		return (EAttribute)airQualityWidgetEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getAirQualityWidget_TemplateLarge() {
		return (EAttribute)airQualityWidgetEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getAirQualityWidget_RoomIdentifiers() {
		return (EAttribute)airQualityWidgetEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getAirQualityWidget_CurrentRoomIdentifier() {
		return (EAttribute)airQualityWidgetEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getAirQualityWidget_RoomName() {
		return (EAttribute)airQualityWidgetEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getAirQualityWidget_SmileyIcon() {
		// smileyIcon is the only AirQualityWidget attribute with a default value other than a
		// template path.
		return (EAttribute)airQualityWidgetEClass.getEStructuralFeatures().get(13);
	}

	public EClass getQueryValue() {
		return queryValueEClass;
	}

	public EAttribute getQueryValue_ModelID() {
		// QueryValue has no supertype, so modelID and query sit at indexes 0 and 1.
		return (EAttribute)queryValueEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getQueryValue_Query() {
		return (EAttribute)queryValueEClass.getEStructuralFeatures().get(1);
	}

	public EClass getEStringToEStringMap() {
		// The map entry class's key and value features are read at indexes 0 and 1; key is also
		// registered as the key attribute of Widget.configuration.
		return eStringToEStringMapEClass;
	}

	public EAttribute getEStringToEStringMap_Key() {
		return (EAttribute)eStringToEStringMapEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEStringToEStringMap_Value() {
		return (EAttribute)eStringToEStringMapEClass.getEStructuralFeatures().get(1);
	}

	public EClass getListEntry() {
		return listEntryEClass;
	}

	public EClass getNameEntry() {
		// ListEntry declares no features, so each of its six subtypes numbers its own features
		// from 0.
		return nameEntryEClass;
	}

	public EAttribute getNameEntry_Value() {
		// NameEntry has a single feature, value, at ID and index 0.
		return (EAttribute)nameEntryEClass.getEStructuralFeatures().get(0);
	}

	public EClass getNameEntryWithCounter() {
		return nameEntryWithCounterEClass;
	}

	public EAttribute getNameEntryWithCounter_Value() {
		// counter is NameEntryWithCounter's second feature, ID 1 at index 1, created right after
		// value.
		return (EAttribute)nameEntryWithCounterEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getNameEntryWithCounter_Counter() {
		return (EAttribute)nameEntryWithCounterEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTimestampEntry() {
		return timestampEntryEClass;
	}

	public EAttribute getTimestampEntry_Timestamp() {
		// TimestampEntry has a single feature, timestamp, at index 0.
		return (EAttribute)timestampEntryEClass.getEStructuralFeatures().get(0);
	}

	public EClass getNameEntryWithTimestamp() {
		return nameEntryWithTimestampEClass;
	}

	public EAttribute getNameEntryWithTimestamp_Value() {
		return (EAttribute)nameEntryWithTimestampEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getNameEntryWithTimestamp_Timestamp() {
		return (EAttribute)nameEntryWithTimestampEClass.getEStructuralFeatures().get(1);
	}

	public EClass getIdentifiedValueEntry() {
		return identifiedValueEntryEClass;
	}

	public EAttribute getIdentifiedValueEntry_Id() {
		// IdentifiedValueEntry holds id then value at indexes 0 and 1;
		// IdentifiedAndNamedValueEntry below inserts name between them, pushing value to index 2.
		return (EAttribute)identifiedValueEntryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getIdentifiedValueEntry_Value() {
		return (EAttribute)identifiedValueEntryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getIdentifiedAndNamedValueEntry() {
		return identifiedAndNamedValueEntryEClass;
	}

	public EAttribute getIdentifiedAndNamedValueEntry_Id() {
		return (EAttribute)identifiedAndNamedValueEntryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getIdentifiedAndNamedValueEntry_Name() {
		return (EAttribute)identifiedAndNamedValueEntryEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getIdentifiedAndNamedValueEntry_Value() {
		return (EAttribute)identifiedAndNamedValueEntryEClass.getEStructuralFeatures().get(2);
	}

	public EEnum getValueTrend() {
		// Enum getters return the classifier objects, whose literals are added during
		// initialization.
		return valueTrendEEnum;
	}

	public EEnum getWidgetSize() {
		return widgetSizeEEnum;
	}

	public EEnum getItemCategory() {
		return itemCategoryEEnum;
	}

	public EEnum getLayoutZone() {
		return layoutZoneEEnum;
	}

	public EDataType getAreaObserver() {
		return areaObserverEDataType;
	}

	public EDataType getOptional() {
		// This data type receives one type parameter, T, during initialization, so operation
		// return types can be written as Optional of a model class.
		return optionalEDataType;
	}

	public EDataType getWidgetActionException() {
		return widgetActionExceptionEDataType;
	}

	public EDataType getWidgetActionExecutor() {
		return widgetActionExecutorEDataType;
	}

	public EDataType getWidgetFactory() {
		return widgetFactoryEDataType;
	}

	public HCCUIFactory getHCCUIFactory() {
		// Returns the factory passed to the superclass in the constructor, typed as HCCUIFactory
		// for callers that create model objects.
		return (HCCUIFactory)getEFactoryInstance();
	}

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Returns at once on any repeat call, so feature lists are never filled twice and the
		// positional getters keep pointing at the right elements.
		if (isCreated) return;
		// The flag is set before any classifier is made, so a call that re-enters during creation
		// returns instead of appending duplicates.
		isCreated = true;

		// Create classes and their features
		hccuiEClass = createEClass(0);
		// createEReference and createEAttribute each append a new feature with the given feature
		// ID to the class's local list. The kind chosen at each position must match the cast in
		// the getter; for example, getHCCUI_Areas() casts index 0 to EReference.
		createEReference(hccuiEClass, 0);
		createEReference(hccuiEClass, 1);
		createEAttribute(hccuiEClass, 2);
		createEAttribute(hccuiEClass, 3);
		createEReference(hccuiEClass, 4);
		// createEOperation appends an empty operation; these four become HCCUI's operations 0 to 3
		// and receive names, parameters and return types only in initializePackageContents().
		createEOperation(hccuiEClass, 0);
		createEOperation(hccuiEClass, 1);
		createEOperation(hccuiEClass, 2);
		createEOperation(hccuiEClass, 3);

		// Area's numbers start at 8 because HCCUIElement, attached as its supertype during
		// initialization, contributes eight features. The IDs therefore mirror each feature's
		// position in the class's full list, inherited ones first, and the own features occupy 8
		// to 14.
		areaEClass = createEClass(1);
		createEReference(areaEClass, 8);
		createEAttribute(areaEClass, 9);
		createEReference(areaEClass, 10);
		createEAttribute(areaEClass, 11);
		createEAttribute(areaEClass, 12);
		createEAttribute(areaEClass, 13);
		createEAttribute(areaEClass, 14);
		// Area's operations follow HCCUIElement's four, taking IDs 4 to 9.
		createEOperation(areaEClass, 4);
		createEOperation(areaEClass, 5);
		createEOperation(areaEClass, 6);
		createEOperation(areaEClass, 7);
		createEOperation(areaEClass, 8);
		createEOperation(areaEClass, 9);

		// DataSeries has no supertype, so its IDs start at 0.
		dataSeriesEClass = createEClass(2);
		createEAttribute(dataSeriesEClass, 0);
		createEAttribute(dataSeriesEClass, 1);
		createEAttribute(dataSeriesEClass, 2);

		// Container is another HCCUIElement subclass, so its features are IDs 8 to 12 and its
		// operations IDs 4 to 8.
		containerEClass = createEClass(3);
		createEReference(containerEClass, 8);
		createEReference(containerEClass, 9);
		createEAttribute(containerEClass, 10);
		createEReference(containerEClass, 11);
		createEReference(containerEClass, 12);
		// The creation order of these five operations fixes the indexes used by
		// getContainer__AddItem__Item() through getContainer__GetItem__String().
		createEOperation(containerEClass, 4);
		createEOperation(containerEClass, 5);
		createEOperation(containerEClass, 6);
		createEOperation(containerEClass, 7);
		createEOperation(containerEClass, 8);

		// Level follows the same offsets: features 8 to 12 and a single operation with ID 4.
		levelEClass = createEClass(4);
		createEReference(levelEClass, 8);
		createEReference(levelEClass, 9);
		createEAttribute(levelEClass, 10);
		createEAttribute(levelEClass, 11);
		createEAttribute(levelEClass, 12);
		createEOperation(levelEClass, 4);

		// HTMLItem gets a classifier with no features of its own; all its content comes from Item
		// once the supertype is attached.
		htmlItemEClass = createEClass(5);

		// HCCUIElement's eight features take IDs 0 to 7; they form the block that the subclasses'
		// numbering is offset from.
		hccuiElementEClass = createEClass(6);
		createEAttribute(hccuiElementEClass, 0);
		createEAttribute(hccuiElementEClass, 1);
		createEReference(hccuiElementEClass, 2);
		createEAttribute(hccuiElementEClass, 3);
		createEAttribute(hccuiElementEClass, 4);
		createEAttribute(hccuiElementEClass, 5);
		createEAttribute(hccuiElementEClass, 6);
		createEReference(hccuiElementEClass, 7);
		// HCCUIElement's four operations are IDs 0 to 3.
		createEOperation(hccuiElementEClass, 0);
		createEOperation(hccuiElementEClass, 1);
		createEOperation(hccuiElementEClass, 2);
		createEOperation(hccuiElementEClass, 3);

		// Item also sits under HCCUIElement, so its twelve features run from 8 to 19. The mix of
		// attributes and references in this order must line up with the casts in
		// getItem_Category() through getItem_VioletIconURL().
		itemEClass = createEClass(7);
		createEAttribute(itemEClass, 8);
		createEAttribute(itemEClass, 9);
		createEReference(itemEClass, 10);
		createEReference(itemEClass, 11);
		createEReference(itemEClass, 12);
		createEAttribute(itemEClass, 13);
		createEAttribute(itemEClass, 14);
		createEAttribute(itemEClass, 15);
		createEAttribute(itemEClass, 16);
		// dashboardItem and dashboardItemFor are IDs 17 and 18, local indexes 9 and 10; the
		// attribute violetIconURL after them is ID 19.
		createEReference(itemEClass, 17);
		createEReference(itemEClass, 18);
		createEAttribute(itemEClass, 19);

		// Entry and Badge below have no supertype, so both number their two attributes 0 and 1.
		entryEClass = createEClass(8);
		createEAttribute(entryEClass, 0);
		createEAttribute(entryEClass, 1);

		// Badge's name, at index 0, is the attribute later declared as the key of
		// HCCUIElement.badges.
		badgeEClass = createEClass(9);
		createEAttribute(badgeEClass, 0);
		createEAttribute(badgeEClass, 1);

		// Widget's seven features are IDs 0 to 6: five attributes, then the configuration and
		// dataSeries references.
		widgetEClass = createEClass(10);
		createEAttribute(widgetEClass, 0);
		createEAttribute(widgetEClass, 1);
		createEAttribute(widgetEClass, 2);
		createEAttribute(widgetEClass, 3);
		createEAttribute(widgetEClass, 4);
		createEReference(widgetEClass, 5);
		createEReference(widgetEClass, 6);
		// Widget's two operations, IDs 0 and 1, later become executeAction and
		// setConfigurationProperty.
		createEOperation(widgetEClass, 0);
		createEOperation(widgetEClass, 1);

		// Each concrete widget class numbers its features from 7, after Widget's seven, and
		// creates no operations of its own.
		weatherWidgetEClass = createEClass(11);
		createEAttribute(weatherWidgetEClass, 7);
		createEAttribute(weatherWidgetEClass, 8);
		createEAttribute(weatherWidgetEClass, 9);
		createEAttribute(weatherWidgetEClass, 10);
		createEAttribute(weatherWidgetEClass, 11);
		createEAttribute(weatherWidgetEClass, 12);
		createEAttribute(weatherWidgetEClass, 13);
		createEAttribute(weatherWidgetEClass, 14);
		createEAttribute(weatherWidgetEClass, 15);

		// MovementWidget: seven attributes as IDs 7 to 13, then one reference.
		movementWidgetEClass = createEClass(12);
		createEAttribute(movementWidgetEClass, 7);
		createEAttribute(movementWidgetEClass, 8);
		createEAttribute(movementWidgetEClass, 9);
		createEAttribute(movementWidgetEClass, 10);
		createEAttribute(movementWidgetEClass, 11);
		createEAttribute(movementWidgetEClass, 12);
		createEAttribute(movementWidgetEClass, 13);
		// The reference is created last, ID 14, which is why getMovementWidget_DetectedMovements()
		// reads index 7 and casts to EReference.
		createEReference(movementWidgetEClass, 14);

		// ContactWidget, DoorWidget and WindowWidget each create six attributes with IDs 7 to 12.
		contactWidgetEClass = createEClass(13);
		createEAttribute(contactWidgetEClass, 7);
		createEAttribute(contactWidgetEClass, 8);
		createEAttribute(contactWidgetEClass, 9);
		createEAttribute(contactWidgetEClass, 10);
		createEAttribute(contactWidgetEClass, 11);
		createEAttribute(contactWidgetEClass, 12);

		// DoorWidget: same six-attribute layout as ContactWidget.
		doorWidgetEClass = createEClass(14);
		createEAttribute(doorWidgetEClass, 7);
		createEAttribute(doorWidgetEClass, 8);
		createEAttribute(doorWidgetEClass, 9);
		createEAttribute(doorWidgetEClass, 10);
		createEAttribute(doorWidgetEClass, 11);
		createEAttribute(doorWidgetEClass, 12);

		// WindowWidget: same six-attribute layout again.
		windowWidgetEClass = createEClass(15);
		createEAttribute(windowWidgetEClass, 7);
		createEAttribute(windowWidgetEClass, 8);
		createEAttribute(windowWidgetEClass, 9);
		createEAttribute(windowWidgetEClass, 10);
		createEAttribute(windowWidgetEClass, 11);
		createEAttribute(windowWidgetEClass, 12);

		// LampWidget: six attributes as IDs 7 to 12, then one reference.
		lampWidgetEClass = createEClass(16);
		createEAttribute(lampWidgetEClass, 7);
		createEAttribute(lampWidgetEClass, 8);
		createEAttribute(lampWidgetEClass, 9);
		createEAttribute(lampWidgetEClass, 10);
		createEAttribute(lampWidgetEClass, 11);
		createEAttribute(lampWidgetEClass, 12);
		// The reference is created last, ID 13, read as index 6 by getLampWidget_ActiveLamps().
		createEReference(lampWidgetEClass, 13);

		// SituationWidget: five attributes as IDs 7 to 11.
		situationWidgetEClass = createEClass(17);
		createEAttribute(situationWidgetEClass, 7);
		createEAttribute(situationWidgetEClass, 8);
		createEAttribute(situationWidgetEClass, 9);
		createEAttribute(situationWidgetEClass, 10);
		createEAttribute(situationWidgetEClass, 11);

		// TemperatureWidget: eight attributes, one reference, then two more attributes, IDs 7 to
		// 17 in all.
		temperatureWidgetEClass = createEClass(18);
		createEAttribute(temperatureWidgetEClass, 7);
		createEAttribute(temperatureWidgetEClass, 8);
		createEAttribute(temperatureWidgetEClass, 9);
		createEAttribute(temperatureWidgetEClass, 10);
		createEAttribute(temperatureWidgetEClass, 11);
		createEAttribute(temperatureWidgetEClass, 12);
		createEAttribute(temperatureWidgetEClass, 13);
		createEAttribute(temperatureWidgetEClass, 14);
		// The statistics reference sits at ID 15 between attributes, so the two attributes after
		// it are IDs 16 and 17, at local indexes 9 and 10.
		createEReference(temperatureWidgetEClass, 15);
		createEAttribute(temperatureWidgetEClass, 16);
		createEAttribute(temperatureWidgetEClass, 17);

		// AirQualityWidget: fourteen attributes as IDs 7 to 20, with no references.
		airQualityWidgetEClass = createEClass(19);
		createEAttribute(airQualityWidgetEClass, 7);
		createEAttribute(airQualityWidgetEClass, 8);
		createEAttribute(airQualityWidgetEClass, 9);
		createEAttribute(airQualityWidgetEClass, 10);
		createEAttribute(airQualityWidgetEClass, 11);
		createEAttribute(airQualityWidgetEClass, 12);
		createEAttribute(airQualityWidgetEClass, 13);
		createEAttribute(airQualityWidgetEClass, 14);
		createEAttribute(airQualityWidgetEClass, 15);
		createEAttribute(airQualityWidgetEClass, 16);
		createEAttribute(airQualityWidgetEClass, 17);
		createEAttribute(airQualityWidgetEClass, 18);
		createEAttribute(airQualityWidgetEClass, 19);
		createEAttribute(airQualityWidgetEClass, 20);

		// QueryValue has no supertype, so its two attributes are IDs 0 and 1.
		queryValueEClass = createEClass(20);
		createEAttribute(queryValueEClass, 0);
		createEAttribute(queryValueEClass, 1);

		// The map entry class gets features named key and value; together with the Map.Entry
		// instance class set during initialization, these are what EMF uses to recognize a map
		// entry class.
		eStringToEStringMapEClass = createEClass(21);
		createEAttribute(eStringToEStringMapEClass, 0);
		createEAttribute(eStringToEStringMapEClass, 1);

		// ListEntry is created with no features; it only serves as a common supertype.
		listEntryEClass = createEClass(22);

		// The six ListEntry subtypes number their features from 0, because ListEntry contributes
		// none.
		nameEntryEClass = createEClass(23);
		createEAttribute(nameEntryEClass, 0);

		nameEntryWithCounterEClass = createEClass(24);
		createEAttribute(nameEntryWithCounterEClass, 0);
		createEAttribute(nameEntryWithCounterEClass, 1);

		timestampEntryEClass = createEClass(25);
		createEAttribute(timestampEntryEClass, 0);

		nameEntryWithTimestampEClass = createEClass(26);
		createEAttribute(nameEntryWithTimestampEClass, 0);
		createEAttribute(nameEntryWithTimestampEClass, 1);

		// IdentifiedValueEntry creates two attributes; IdentifiedAndNamedValueEntry below creates
		// three, IDs 0 to 2.
		identifiedValueEntryEClass = createEClass(27);
		createEAttribute(identifiedValueEntryEClass, 0);
		createEAttribute(identifiedValueEntryEClass, 1);

		identifiedAndNamedValueEntryEClass = createEClass(28);
		createEAttribute(identifiedAndNamedValueEntryEClass, 0);
		createEAttribute(identifiedAndNamedValueEntryEClass, 1);
		createEAttribute(identifiedAndNamedValueEntryEClass, 2);

		// Create enums
		valueTrendEEnum = createEEnum(29);
		// Classifier IDs continue the class sequence without a gap: classes 0 to 28, enums 29 to
		// 32, data types 33 to 37. Because each create call appends to the package's classifier
		// list, each ID is also that classifier's position in the list.
		widgetSizeEEnum = createEEnum(30);
		itemCategoryEEnum = createEEnum(31);
		layoutZoneEEnum = createEEnum(32);

		// Create data types
		areaObserverEDataType = createEDataType(33);
		// Optional is created here as a plain data type; its type parameter T is only added during
		// initialization.
		optionalEDataType = createEDataType(34);
		widgetActionExceptionEDataType = createEDataType(35);
		widgetActionExecutorEDataType = createEDataType(36);
		widgetFactoryEDataType = createEDataType(37);
	}

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Returns at once on any repeat call, so supertypes, parameters and annotations are never
		// added twice.
		if (isInitialized) return;
		// The flag is set before any work, so a re-entrant call returns instead of doubling the
		// content.
		isInitialized = true;

		// Initialize package
		setName("hccui");
		// The name and the namespace prefix are both hccui; the prefix is what EMF uses for this
		// namespace when saving instances as XML.
		setNsPrefix("hccui");
		// The namespace URI matches the one passed in the constructor and used as the registry key
		// in init().
		setNsURI("http://www.syrazo.de/models/hccui-1.0.ecore");

		// Create type parameters
		addETypeParameter(optionalEDataType, "T");

		// Add supertypes to classes
		areaEClass.getESuperTypes().add(this.getHCCUIElement());
		// Supertypes are attached before any initEClass call, so each class already knows its
		// inherited features while it is being filled in. Area, Container, Level and Item all
		// extend HCCUIElement.
		containerEClass.getESuperTypes().add(this.getHCCUIElement());
		levelEClass.getESuperTypes().add(this.getHCCUIElement());
		// HTMLItem extends Item, so it inherits Item's twelve features plus HCCUIElement's eight,
		// twenty in all.
		htmlItemEClass.getESuperTypes().add(this.getItem());
		itemEClass.getESuperTypes().add(this.getHCCUIElement());
		// All nine concrete widget classes extend the abstract Widget and so share its identifier,
		// size, configuration and dataSeries.
		weatherWidgetEClass.getESuperTypes().add(this.getWidget());
		movementWidgetEClass.getESuperTypes().add(this.getWidget());
		contactWidgetEClass.getESuperTypes().add(this.getWidget());
		doorWidgetEClass.getESuperTypes().add(this.getWidget());
		windowWidgetEClass.getESuperTypes().add(this.getWidget());
		lampWidgetEClass.getESuperTypes().add(this.getWidget());
		situationWidgetEClass.getESuperTypes().add(this.getWidget());
		temperatureWidgetEClass.getESuperTypes().add(this.getWidget());
		airQualityWidgetEClass.getESuperTypes().add(this.getWidget());
		// The six entry classes extend ListEntry, which lets the detectedMovements, activeLamps
		// and statistics lists hold any mix of them.
		nameEntryEClass.getESuperTypes().add(this.getListEntry());
		nameEntryWithCounterEClass.getESuperTypes().add(this.getListEntry());
		timestampEntryEClass.getESuperTypes().add(this.getListEntry());
		nameEntryWithTimestampEClass.getESuperTypes().add(this.getListEntry());
		identifiedValueEntryEClass.getESuperTypes().add(this.getListEntry());
		identifiedAndNamedValueEntryEClass.getESuperTypes().add(this.getListEntry());

		// Initialize classes, features, and operations; add parameters
		initEClass(hccuiEClass, HCCUI.class, "HCCUI", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// areas is a containment list with bounds 0 to unbounded (-1) and Area.hcc as its
		// opposite, so adding an Area here sets that Area's hcc and removing it clears hcc. Proxy
		// resolution is off for this reference.
		initEReference(getHCCUI_Areas(), this.getArea(), this.getArea_Hcc(), "areas", null, 0, -1, HCCUI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// dashboard points at one Area without owning it and has no opposite. To be saved with the
		// model, that Area has to be contained somewhere, such as in areas.
		initEReference(getHCCUI_Dashboard(), this.getArea(), null, "dashboard", null, 0, 1, HCCUI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// username and locale are optional single strings with no default, so both read as null
		// until set.
		initEAttribute(getHCCUI_Username(), ecorePackage.getEString(), "username", null, 0, 1, HCCUI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHCCUI_Locale(), ecorePackage.getEString(), "locale", null, 0, 1, HCCUI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// widgets owns its widgets, with bounds 0 to unbounded and no opposite, so a widget holds
		// no reference back to its HCCUI.
		initEReference(getHCCUI_Widgets(), this.getWidget(), null, "widgets", null, 0, -1, HCCUI.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Declares Widget.identifier as the key of the widgets list, so EMF can name a contained
		// widget by its identifier value, for example in URI fragments, instead of by list
		// position.
		getHCCUI_Widgets().getEKeys().add(this.getWidget_Identifier());

		// initEOperation takes the return type (null meaning void), the name and the bounds.
		// addEParameter adds parameters in call order, which is also their index in
		// getEParameters().
		EOperation op = initEOperation(getHCCUI__AddItemToDashboard__Item(), null, "addItemToDashboard", 0, 1, IS_UNIQUE, IS_ORDERED);
		// newItem has bounds 1..1, which marks the parameter as required in the metamodel.
		addEParameter(op, this.getItem(), "newItem", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getHCCUI__AddContainerToDashboard__Container(), null, "addContainerToDashboard", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getContainer(), "newContainer", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getHCCUI__RemoveFromDashboard__String(), null, "removeFromDashboard", 0, 1, IS_UNIQUE, IS_ORDERED);
		// removeFromDashboard takes the identifier of the thing to remove, not the object itself.
		addEParameter(op, ecorePackage.getEString(), "itemIdentifier", 1, 1, IS_UNIQUE, IS_ORDERED);

		// The return type is left null here and replaced below by the generic type Optional<Area>.
		// The lower bound of 1 declares that a value, possibly an empty Optional, is returned.
		op = initEOperation(getHCCUI__GetArea__String(), null, "getArea", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "identifier", 1, 1, IS_UNIQUE, IS_ORDERED);
		// g1 is the Optional data type, and adding g2 as its type argument turns the signature
		// into Optional<Area>. The same two variables are reused for getLevel, getItem and
		// getContainer further down.
		EGenericType g1 = createEGenericType(this.getOptional());
		EGenericType g2 = createEGenericType(this.getArea());
		g1.getETypeArguments().add(g2);
		// This overload of initEOperation replaces the operation's return type with the generic
		// type built above.
		initEOperation(op, g1);

		initEClass(areaEClass, Area.class, "Area", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// levels is a containment list whose opposite is Level.area, so a Level added here has its
		// area set to this Area.
		initEReference(getArea_Levels(), this.getLevel(), this.getLevel_Area(), "levels", null, 0, -1, Area.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArea_IconURL(), ecorePackage.getEString(), "iconURL", null, 0, 1, Area.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// hcc is the back side of HCCUI.areas. EMF keeps both ends in step, so setting hcc on an
		// Area also adds it to that HCCUI's areas list.
		initEReference(getArea_Hcc(), this.getHCCUI(), this.getHCCUI_Areas(), "hcc", null, 0, 1, Area.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// observer is transient, so it is skipped when the model is saved. Its type is the
		// AreaObserver data type, which is not part of the model itself.
		initEAttribute(getArea_Observer(), this.getAreaObserver(), "observer", null, 0, 1, Area.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// hideOverview is a primitive boolean with default false, so it reads as false until
		// changed.
		initEAttribute(getArea_HideOverview(), ecorePackage.getEBoolean(), "hideOverview", "false", 0, 1, Area.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArea_ActiveIconURL(), ecorePackage.getEString(), "activeIconURL", null, 0, 1, Area.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// widgetIDs is a unique list of strings, so adding an identifier already present is
		// refused by the list.
		initEAttribute(getArea_WidgetIDs(), ecorePackage.getEString(), "widgetIDs", null, 0, -1, Area.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// moveToTrash and restoreFromTrash take an Item with lower bound 0, so the metamodel does
		// not require the argument.
		op = initEOperation(getArea__MoveToTrash__Item(), null, "moveToTrash", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getItem(), "item", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getArea__RestoreFromTrash__Item(), null, "restoreFromTrash", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getItem(), "item", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getArea__GetLevel__String(), null, "getLevel", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "identifier", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getOptional());
		g2 = createEGenericType(this.getLevel());
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		// addWidget takes a widget type name, a required size and zero or more map entries as
		// configuration. It declares WidgetActionException, so its Java signature throws it;
		// removeWidget and resizeWidget below declare the same exception.
		op = initEOperation(getArea__AddWidget__String_WidgetSize_Map(), null, "addWidget", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "widgetType", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getWidgetSize(), "size", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getEStringToEStringMap(), "configuration", 0, -1, IS_UNIQUE, IS_ORDERED);
		// addEException records the exception type on the operation; the data type wrapping
		// WidgetActionException is what makes it usable here.
		addEException(op, this.getWidgetActionException());

		op = initEOperation(getArea__RemoveWidget__String(), null, "removeWidget", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "identifier", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, this.getWidgetActionException());

		op = initEOperation(getArea__ResizeWidget__String_WidgetSize(), null, "resizeWidget", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "identifier", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getWidgetSize(), "newSize", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, this.getWidgetActionException());

		initEClass(dataSeriesEClass, DataSeries.class, "DataSeries", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// DataSeries' three attributes are all required (lower bound 1).
		initEAttribute(getDataSeries_Identifier(), ecorePackage.getEString(), "identifier", null, 1, 1, DataSeries.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSeries_Path(), ecorePackage.getEString(), "path", null, 1, 1, DataSeries.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// timestamp uses the primitive long type, so an unset value reads as 0 rather than null.
		initEAttribute(getDataSeries_Timestamp(), ecorePackage.getELong(), "timestamp", null, 1, 1, DataSeries.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(containerEClass, de.syrazo.models.hccui.Container.class, "Container", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// items is a containment list whose opposite is Item.container, so putting an Item into a
		// Container sets its container, and moving it to another Container updates both lists.
		initEReference(getContainer_Items(), this.getItem(), this.getItem_Container(), "items", null, 0, -1, de.syrazo.models.hccui.Container.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// level has bounds 1..1, so EMF validation flags a Container that is not inside a Level;
		// the bound is not enforced when the value is assigned.
		initEReference(getContainer_Level(), this.getLevel(), this.getLevel_Containers(), "level", null, 1, 1, de.syrazo.models.hccui.Container.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// activated defaults to true, unlike the boolean defaults of Area and Level, which are
		// false.
		initEAttribute(getContainer_Activated(), ecorePackage.getEBoolean(), "activated", "true", 0, 1, de.syrazo.models.hccui.Container.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// dashboardContainer and dashboardContainerFor are each other's opposite on the same
		// class. Linking container A's dashboardContainer to B sets B's dashboardContainerFor to
		// A; since both are single-valued, linking B to a third container drops the link from A.
		initEReference(getContainer_DashboardContainer(), this.getContainer(), this.getContainer_DashboardContainerFor(), "dashboardContainer", null, 0, 1, de.syrazo.models.hccui.Container.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getContainer_DashboardContainerFor(), this.getContainer(), this.getContainer_DashboardContainer(), "dashboardContainerFor", null, 0, 1, de.syrazo.models.hccui.Container.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// addItem and addItemAtIndex return a boolean, unlike the other Container operations,
		// which are void.
		op = initEOperation(getContainer__AddItem__Item(), ecorePackage.getEBoolean(), "addItem", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getItem(), "item", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getContainer__AddItemAtIndex__Item_int(), ecorePackage.getEBoolean(), "addItemAtIndex", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getItem(), "item", 1, 1, IS_UNIQUE, IS_ORDERED);
		// index is a primitive int and is required.
		addEParameter(op, ecorePackage.getEInt(), "index", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getContainer__RemoveItem__String(), null, "removeItem", 0, 1, IS_UNIQUE, IS_ORDERED);
		// removeItem's identifier parameter has lower bound 0, so the metamodel does not require
		// it.
		addEParameter(op, ecorePackage.getEString(), "itemReferenceIdentifier", 0, 1, IS_UNIQUE, IS_ORDERED);

		// drop's three parameters are read back by position 0, 1 and 2 in
		// createGenModelAnnotations(), so reordering these calls would attach documentation to the
		// wrong parameter.
		op = initEOperation(getContainer__Drop__String_LayoutZone_String(), null, "drop", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "itemIdentifier", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getLayoutZone(), "zone", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "instruction", 0, 1, IS_UNIQUE, IS_ORDERED);

		// getItem returns Optional<Item>, built with the same reused g1 and g2 variables.
		op = initEOperation(getContainer__GetItem__String(), null, "getItem", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "identifier", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getOptional());
		g2 = createEGenericType(this.getItem());
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		initEClass(levelEClass, Level.class, "Level", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// containers is a containment list; its opposite Container.level has bounds 1..1.
		initEReference(getLevel_Containers(), this.getContainer(), this.getContainer_Level(), "containers", null, 0, -1, Level.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// area is required (1..1) and is the back side of Area.levels.
		initEReference(getLevel_Area(), this.getArea(), this.getArea_Levels(), "area", null, 1, 1, Level.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// newContainerAction and fullRow are primitive booleans that default to false.
		initEAttribute(getLevel_NewContainerAction(), ecorePackage.getEBoolean(), "newContainerAction", "false", 0, 1, Level.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLevel_FullRow(), ecorePackage.getEBoolean(), "fullRow", "false", 0, 1, Level.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// correspondingFloor uses the boxed Integer type with no default, so it can hold null,
		// unlike the primitive booleans above.
		initEAttribute(getLevel_CorrespondingFloor(), ecorePackage.getEIntegerObject(), "correspondingFloor", null, 0, 1, Level.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getLevel__GetContainer__String(), null, "getContainer", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "identifier", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getOptional());
		g2 = createEGenericType(this.getContainer());
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		// HTMLItem is concrete, so it can be instantiated even though its supertypes Item and
		// HCCUIElement are abstract.
		initEClass(htmlItemEClass, HTMLItem.class, "HTMLItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// HCCUIElement is abstract: it can only be instantiated through Area, Container, Level,
		// Item or HTMLItem.
		initEClass(hccuiElementEClass, HCCUIElement.class, "HCCUIElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// identifier and title are required strings, but neither is flagged as an ID, so EMF does
		// not use identifier for ID-based lookup, and the metamodel does not require it to be
		// unique.
		initEAttribute(getHCCUIElement_Identifier(), ecorePackage.getEString(), "identifier", null, 1, 1, HCCUIElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHCCUIElement_Title(), ecorePackage.getEString(), "title", null, 1, 1, HCCUIElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This configuration is a plain contained list of Entry objects with no key.
		// Widget.configuration, by contrast, uses the map entry class and behaves as a map.
		// Nothing in the metamodel prevents two entries with the same key here.
		initEReference(getHCCUIElement_Configuration(), this.getEntry(), null, "configuration", null, 0, -1, HCCUIElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHCCUIElement_ModelElementIdentifier(), ecorePackage.getEString(), "modelElementIdentifier", null, 0, 1, HCCUIElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHCCUIElement_Template(), ecorePackage.getEString(), "template", null, 0, 1, HCCUIElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHCCUIElement_DetailsTemplate(), ecorePackage.getEString(), "detailsTemplate", null, 0, 1, HCCUIElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// overviewTitle is required like title, while template and detailsTemplate above are
		// optional.
		initEAttribute(getHCCUIElement_OverviewTitle(), ecorePackage.getEString(), "overviewTitle", null, 1, 1, HCCUIElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHCCUIElement_Badges(), this.getBadge(), null, "badges", null, 0, -1, HCCUIElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Badge.name becomes the key of the badges list, so a badge can be named by its name value
		// rather than its list position.
		getHCCUIElement_Badges().getEKeys().add(this.getBadge_Name());

		// getConfigurationEntryValue returns a string; its key parameter has lower bound 0.
		op = initEOperation(getHCCUIElement__GetConfigurationEntryValue__String(), ecorePackage.getEString(), "getConfigurationEntryValue", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 0, 1, IS_UNIQUE, IS_ORDERED);

		// updateConfigurationEntryValue is void and takes a key and a new value, both with lower
		// bound 0.
		op = initEOperation(getHCCUIElement__UpdateConfigurationEntryValue__String_String(), null, "updateConfigurationEntryValue", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newValue", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getHCCUIElement__SetNewModelElementIdentifier__String(), null, "setNewModelElementIdentifier", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newTitle", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getHCCUIElement__SetNewTitle__String(), null, "setNewTitle", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newModelElementIdentifier", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(itemEClass, Item.class, "Item", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The default literal Plain is turned into an ItemCategory value when the feature's
		// default is requested, so it must match a literal of that enum.
		initEAttribute(getItem_Category(), this.getItemCategory(), "category", "Plain", 0, 1, Item.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getItem_Url(), ecorePackage.getEString(), "url", null, 0, 1, Item.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// container is the back side of Container.items; being non-containment, it does not own
		// the Container.
		initEReference(getItem_Container(), this.getContainer(), this.getContainer_Items(), "container", null, 0, 1, Item.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// hcc links to an HCCUI without an opposite, so the HCCUI's own lists do not change when
		// it is set, and with proxy resolution on it may point into another resource.
		initEReference(getItem_Hcc(), this.getHCCUI(), null, "hcc", null, 0, 1, Item.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// modelElement owns a single QueryValue, so replacing it removes the old QueryValue from
		// this Item.
		initEReference(getItem_ModelElement(), this.getQueryValue(), null, "modelElement", null, 0, 1, Item.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getItem_IconURL(), ecorePackage.getEString(), "iconURL", null, 0, 1, Item.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// zone has no default literal; for an enum-typed attribute EMF then takes the enum's first
		// literal, CENTER, as the default.
		initEAttribute(getItem_Zone(), this.getLayoutZone(), "zone", null, 0, 1, Item.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getItem_WhiteIconURL(), ecorePackage.getEString(), "whiteIconURL", null, 0, 1, Item.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getItem_FriendlyName(), ecorePackage.getEString(), "friendlyName", null, 0, 1, Item.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// dashboardItem and dashboardItemFor are each other's opposite on Item, so linking item
		// A's dashboardItem to B sets B's dashboardItemFor to A, and both sides are single-valued.
		initEReference(getItem_DashboardItem(), this.getItem(), this.getItem_DashboardItemFor(), "dashboardItem", null, 0, 1, Item.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getItem_DashboardItemFor(), this.getItem(), this.getItem_DashboardItem(), "dashboardItemFor", null, 0, 1, Item.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getItem_VioletIconURL(), ecorePackage.getEString(), "violetIconURL", null, 0, 1, Item.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Entry's key and value are both required strings; Entry is used as the element type of
		// HCCUIElement.configuration.
		initEClass(entryEClass, de.syrazo.models.hccui.Entry.class, "Entry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEntry_Key(), ecorePackage.getEString(), "key", null, 1, 1, de.syrazo.models.hccui.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEntry_Value(), ecorePackage.getEString(), "value", null, 1, 1, de.syrazo.models.hccui.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Badge's name and text are both required; name also serves as the key of
		// HCCUIElement.badges.
		initEClass(badgeEClass, Badge.class, "Badge", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBadge_Name(), ecorePackage.getEString(), "name", null, 1, 1, Badge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBadge_Text(), ecorePackage.getEString(), "text", null, 1, 1, Badge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Widget is abstract, so only the nine concrete widget classes can be instantiated.
		initEClass(widgetEClass, Widget.class, "Widget", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getWidget_IconPath(), ecorePackage.getEString(), "iconPath", null, 0, 1, Widget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWidget_Identifier(), ecorePackage.getEString(), "identifier", null, 1, 1, Widget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// actions is a unique list of strings, so the same action name cannot appear twice in it.
		initEAttribute(getWidget_Actions(), ecorePackage.getEString(), "actions", null, 0, -1, Widget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// actionExecutor holds a value of the WidgetActionExecutor data type; it is not marked
		// transient, so it takes part in saving.
		initEAttribute(getWidget_ActionExecutor(), this.getWidgetActionExecutor(), "actionExecutor", null, 0, 1, Widget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// size is required and typed by WidgetSize; with no default literal, EMF takes the enum's
		// first literal, SMALL, as the default.
		initEAttribute(getWidget_Size(), this.getWidgetSize(), "size", null, 1, 1, Widget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Because the element type is the Map.Entry-bound class, this reference behaves as a map
		// from string to string, and the key attribute added next identifies each entry.
		initEReference(getWidget_Configuration(), this.getEStringToEStringMap(), null, "configuration", null, 0, -1, Widget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getWidget_Configuration().getEKeys().add(this.getEStringToEStringMap_Key());
		// dataSeries owns its DataSeries objects and is keyed by their identifier in the line that
		// follows.
		initEReference(getWidget_DataSeries(), this.getDataSeries(), null, "dataSeries", null, 0, -1, Widget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getWidget_DataSeries().getEKeys().add(this.getDataSeries_Identifier());

		// executeAction takes a required action name and declares WidgetActionException.
		op = initEOperation(getWidget__ExecuteAction__String(), null, "executeAction", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "action", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, this.getWidgetActionException());

		// setConfigurationProperty returns a string and needs both key and value (bounds 1..1).
		op = initEOperation(getWidget__SetConfigurationProperty__String_String(), ecorePackage.getEString(), "setConfigurationProperty", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "value", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(weatherWidgetEClass, WeatherWidget.class, "WeatherWidget", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// WeatherWidget's measurements are primitive and required: a long timestamp and double
		// readings, so unset values read as 0.
		initEAttribute(getWeatherWidget_DateMillis(), ecorePackage.getELong(), "dateMillis", null, 1, 1, WeatherWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWeatherWidget_CurrentTemperature(), ecorePackage.getEDouble(), "currentTemperature", null, 1, 1, WeatherWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWeatherWidget_CurrentWindSpeed(), ecorePackage.getEDouble(), "currentWindSpeed", null, 1, 1, WeatherWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWeatherWidget_CurrentWindCardinalDirection(), ecorePackage.getEString(), "currentWindCardinalDirection", null, 1, 1, WeatherWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWeatherWidget_CurrentHumidity(), ecorePackage.getEDouble(), "currentHumidity", null, 1, 1, WeatherWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// currentCloudiness is a primitive int, unlike the double-valued readings above it.
		initEAttribute(getWeatherWidget_CurrentCloudiness(), ecorePackage.getEInt(), "currentCloudiness", null, 1, 1, WeatherWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Template attributes carry relative template paths as defaults, one per size.
		// WeatherWidget leaves templateLarge without a default and makes only templateMedium
		// required.
		initEAttribute(getWeatherWidget_TemplateSmall(), ecorePackage.getEString(), "templateSmall", "dashboard/templates/widgets/small/weather.tpl.html", 0, 1, WeatherWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWeatherWidget_TemplateMedium(), ecorePackage.getEString(), "templateMedium", "dashboard/templates/widgets/medium/weather.tpl.html", 1, 1, WeatherWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWeatherWidget_TemplateLarge(), ecorePackage.getEString(), "templateLarge", null, 0, 1, WeatherWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(movementWidgetEClass, MovementWidget.class, "MovementWidget", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMovementWidget_NumberOfSensors(), ecorePackage.getEInt(), "numberOfSensors", null, 1, 1, MovementWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMovementWidget_NumberOfSensorsWithMovementDetected(), ecorePackage.getEInt(), "numberOfSensorsWithMovementDetected", null, 1, 1, MovementWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMovementWidget_LastMovementDetectedDate(), ecorePackage.getELong(), "lastMovementDetectedDate", null, 1, 1, MovementWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// MovementWidget makes all three templates required and gives each one a default path.
		initEAttribute(getMovementWidget_TemplateSmall(), ecorePackage.getEString(), "templateSmall", "dashboard/templates/widgets/small/movement.tpl.html", 1, 1, MovementWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMovementWidget_TemplateMedium(), ecorePackage.getEString(), "templateMedium", "dashboard/templates/widgets/medium/movement.tpl.html", 1, 1, MovementWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMovementWidget_TemplateLarge(), ecorePackage.getEString(), "templateLarge", "dashboard/templates/widgets/large/movement.tpl.html", 1, 1, MovementWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// placesWithMovement is a unique list of strings, so a place is listed at most once.
		initEAttribute(getMovementWidget_PlacesWithMovement(), ecorePackage.getEString(), "placesWithMovement", null, 0, -1, MovementWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// detectedMovements owns any mix of ListEntry subtypes, with bounds 0 to unbounded.
		initEReference(getMovementWidget_DetectedMovements(), this.getListEntry(), null, "detectedMovements", null, 0, -1, MovementWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(contactWidgetEClass, ContactWidget.class, "ContactWidget", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getContactWidget_NumberOfSensors(), ecorePackage.getEInt(), "numberOfSensors", null, 1, 1, ContactWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getContactWidget_NumberOfSensorsOpen(), ecorePackage.getEInt(), "numberOfSensorsOpen", null, 1, 1, ContactWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ContactWidget requires only templateSmall; medium and large are optional but still have
		// default paths.
		initEAttribute(getContactWidget_TemplateSmall(), ecorePackage.getEString(), "templateSmall", "dashboard/templates/widgets/small/contact.tpl.html", 1, 1, ContactWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getContactWidget_TemplateMedium(), ecorePackage.getEString(), "templateMedium", "dashboard/templates/widgets/medium/contact.tpl.html", 0, 1, ContactWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getContactWidget_TemplateLarge(), ecorePackage.getEString(), "templateLarge", "dashboard/templates/widgets/large/contact.tpl.html", 0, 1, ContactWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getContactWidget_PlacesWithNoContact(), ecorePackage.getEString(), "placesWithNoContact", null, 0, -1, ContactWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(doorWidgetEClass, DoorWidget.class, "DoorWidget", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// DoorWidget follows the ContactWidget pattern: two required counters, a required small
		// template, optional medium and large templates with defaults, and a unique list of
		// places.
		initEAttribute(getDoorWidget_NumberOfDoors(), ecorePackage.getEInt(), "numberOfDoors", null, 1, 1, DoorWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDoorWidget_NumberOfOpenDoors(), ecorePackage.getEInt(), "numberOfOpenDoors", null, 1, 1, DoorWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDoorWidget_TemplateSmall(), ecorePackage.getEString(), "templateSmall", "dashboard/templates/widgets/small/door.tpl.html", 1, 1, DoorWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDoorWidget_TemplateMedium(), ecorePackage.getEString(), "templateMedium", "dashboard/templates/widgets/medium/door.tpl.html", 0, 1, DoorWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDoorWidget_TemplateLarge(), ecorePackage.getEString(), "templateLarge", "dashboard/templates/widgets/large/door.tpl.html", 0, 1, DoorWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDoorWidget_PlacesWithOpenDoors(), ecorePackage.getEString(), "placesWithOpenDoors", null, 0, -1, DoorWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(windowWidgetEClass, WindowWidget.class, "WindowWidget", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// WindowWidget uses the same pattern as DoorWidget.
		initEAttribute(getWindowWidget_NumberOfWindows(), ecorePackage.getEInt(), "numberOfWindows", null, 1, 1, WindowWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWindowWidget_NumberOfOpenWindows(), ecorePackage.getEInt(), "numberOfOpenWindows", null, 1, 1, WindowWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWindowWidget_TemplateSmall(), ecorePackage.getEString(), "templateSmall", "dashboard/templates/widgets/small/window.tpl.html", 1, 1, WindowWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWindowWidget_TemplateMedium(), ecorePackage.getEString(), "templateMedium", "dashboard/templates/widgets/medium/window.tpl.html", 0, 1, WindowWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWindowWidget_TemplateLarge(), ecorePackage.getEString(), "templateLarge", "dashboard/templates/widgets/large/window.tpl.html", 0, 1, WindowWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWindowWidget_PlacesWithOpenWindows(), ecorePackage.getEString(), "placesWithOpenWindows", null, 0, -1, WindowWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(lampWidgetEClass, LampWidget.class, "LampWidget", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// LampWidget uses the same template bounds but lists its templates before its counters,
		// matching the feature IDs created earlier.
		initEAttribute(getLampWidget_TemplateSmall(), ecorePackage.getEString(), "templateSmall", "dashboard/templates/widgets/small/lamp.tpl.html", 1, 1, LampWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLampWidget_TemplateMedium(), ecorePackage.getEString(), "templateMedium", "dashboard/templates/widgets/medium/lamp.tpl.html", 0, 1, LampWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLampWidget_TemplateLarge(), ecorePackage.getEString(), "templateLarge", "dashboard/templates/widgets/large/lamp.tpl.html", 0, 1, LampWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLampWidget_NumberOfLamps(), ecorePackage.getEInt(), "numberOfLamps", null, 1, 1, LampWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLampWidget_NumberOfLampsOn(), ecorePackage.getEInt(), "numberOfLampsOn", null, 1, 1, LampWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLampWidget_PlacesWithLampsOn(), ecorePackage.getEString(), "placesWithLampsOn", null, 0, -1, LampWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// activeLamps owns ListEntry objects in the same way as MovementWidget.detectedMovements.
		initEReference(getLampWidget_ActiveLamps(), this.getListEntry(), null, "activeLamps", null, 0, -1, LampWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(situationWidgetEClass, SituationWidget.class, "SituationWidget", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSituationWidget_TemplateSmall(), ecorePackage.getEString(), "templateSmall", "dashboard/templates/widgets/small/situation.tpl.html", 1, 1, SituationWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Of SituationWidget's templates, only templateSmall has a default path; medium and large
		// are optional and default to null.
		initEAttribute(getSituationWidget_TemplateMedium(), ecorePackage.getEString(), "templateMedium", null, 0, 1, SituationWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSituationWidget_TemplateLarge(), ecorePackage.getEString(), "templateLarge", null, 0, 1, SituationWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// situationIdentifier and situationTimestamp are required; the timestamp is a primitive
		// long.
		initEAttribute(getSituationWidget_SituationIdentifier(), ecorePackage.getEString(), "situationIdentifier", null, 1, 1, SituationWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSituationWidget_SituationTimestamp(), ecorePackage.getELong(), "situationTimestamp", null, 1, 1, SituationWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(temperatureWidgetEClass, TemperatureWidget.class, "TemperatureWidget", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The temperatures use boxed Double values, so null is representable even though the lower
		// bound of 1 marks them required.
		initEAttribute(getTemperatureWidget_CurrentTemperature(), ecorePackage.getEDoubleObject(), "currentTemperature", null, 1, 1, TemperatureWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The trend is required; with no default literal, it takes ValueTrend's first literal,
		// STABLE.
		initEAttribute(getTemperatureWidget_CurrentTemperatureTrend(), this.getValueTrend(), "currentTemperatureTrend", null, 1, 1, TemperatureWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTemperatureWidget_TargetTemperature(), ecorePackage.getEDoubleObject(), "targetTemperature", null, 1, 1, TemperatureWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTemperatureWidget_OutsideTemperature(), ecorePackage.getEDoubleObject(), "outsideTemperature", null, 1, 1, TemperatureWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTemperatureWidget_RoomName(), ecorePackage.getEString(), "roomName", null, 0, 1, TemperatureWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTemperatureWidget_TemplateSmall(), ecorePackage.getEString(), "templateSmall", "dashboard/templates/widgets/small/temperature.tpl.html", 1, 1, TemperatureWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTemperatureWidget_TemplateMedium(), ecorePackage.getEString(), "templateMedium", "dashboard/templates/widgets/medium/temperature.tpl.html", 1, 1, TemperatureWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTemperatureWidget_TemplateLarge(), ecorePackage.getEString(), "templateLarge", "dashboard/templates/widgets/large/temperature.tpl.html", 1, 1, TemperatureWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// statistics owns ListEntry objects, placed between the template attributes and the room
		// attributes as in creation.
		initEReference(getTemperatureWidget_Statistics(), this.getListEntry(), null, "statistics", null, 0, -1, TemperatureWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// roomIdentifiers is an optional unique list, while currentRoomIdentifier is required.
		initEAttribute(getTemperatureWidget_RoomIdentifiers(), ecorePackage.getEString(), "roomIdentifiers", null, 0, -1, TemperatureWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTemperatureWidget_CurrentRoomIdentifier(), ecorePackage.getEString(), "currentRoomIdentifier", null, 1, 1, TemperatureWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(airQualityWidgetEClass, AirQualityWidget.class, "AirQualityWidget", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// carbonDioxide and its trend are required; humidity and its trend, below, are optional.
		initEAttribute(getAirQualityWidget_CarbonDioxide(), ecorePackage.getEDoubleObject(), "carbonDioxide", null, 1, 1, AirQualityWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAirQualityWidget_CarbonDioxideTrend(), this.getValueTrend(), "carbonDioxideTrend", null, 1, 1, AirQualityWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// humidity uses a boxed Double with lower bound 0, so it can stay null.
		initEAttribute(getAirQualityWidget_Humidity(), ecorePackage.getEDoubleObject(), "humidity", null, 0, 1, AirQualityWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAirQualityWidget_HumidityTrend(), this.getValueTrend(), "humidityTrend", null, 0, 1, AirQualityWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAirQualityWidget_CurrentTemperature(), ecorePackage.getEDoubleObject(), "currentTemperature", null, 1, 1, AirQualityWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAirQualityWidget_CurrentTemperatureTrend(), this.getValueTrend(), "currentTemperatureTrend", null, 1, 1, AirQualityWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// windowOpen is a boxed Boolean with lower bound 0, so it can hold null as well as true or
		// false.
		initEAttribute(getAirQualityWidget_WindowOpen(), ecorePackage.getEBooleanObject(), "windowOpen", null, 0, 1, AirQualityWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAirQualityWidget_TemplateSmall(), ecorePackage.getEString(), "templateSmall", "dashboard/templates/widgets/small/air-quality.tpl.html", 1, 1, AirQualityWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAirQualityWidget_TemplateMedium(), ecorePackage.getEString(), "templateMedium", "dashboard/templates/widgets/medium/air-quality.tpl.html", 1, 1, AirQualityWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAirQualityWidget_TemplateLarge(), ecorePackage.getEString(), "templateLarge", "dashboard/templates/widgets/air-quality.tpl.html", 1, 1, AirQualityWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAirQualityWidget_RoomIdentifiers(), ecorePackage.getEString(), "roomIdentifiers", null, 0, -1, AirQualityWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAirQualityWidget_CurrentRoomIdentifier(), ecorePackage.getEString(), "currentRoomIdentifier", null, 1, 1, AirQualityWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAirQualityWidget_RoomName(), ecorePackage.getEString(), "roomName", null, 0, 1, AirQualityWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// smileyIcon is required and has a file name as its default.
		initEAttribute(getAirQualityWidget_SmileyIcon(), ecorePackage.getEString(), "smileyIcon", "smiling.svg", 1, 1, AirQualityWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(queryValueEClass, QueryValue.class, "QueryValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// QueryValue's modelID and query are both required strings; an Item owns one through
		// modelElement.
		initEAttribute(getQueryValue_ModelID(), ecorePackage.getEString(), "modelID", null, 1, 1, QueryValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryValue_Query(), ecorePackage.getEString(), "query", null, 1, 1, QueryValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Binding the class to java.util.Map.Entry with !IS_GENERATED_INSTANCE_CLASS is the EMF
		// convention for a map entry class. References typed by it, such as Widget.configuration,
		// become EMap lists whose entries can be looked up by key.
		initEClass(eStringToEStringMapEClass, Map.Entry.class, "EStringToEStringMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToEStringMap_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEStringToEStringMap_Value(), ecorePackage.getEString(), "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// ListEntry is both abstract and an interface, so it cannot be instantiated and serves
		// only as the common type of the six entry classes.
		initEClass(listEntryEClass, ListEntry.class, "ListEntry", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(nameEntryEClass, NameEntry.class, "NameEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// NameEntry's single value is a required string.
		initEAttribute(getNameEntry_Value(), ecorePackage.getEString(), "value", null, 1, 1, NameEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nameEntryWithCounterEClass, NameEntryWithCounter.class, "NameEntryWithCounter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNameEntryWithCounter_Value(), ecorePackage.getEString(), "value", null, 1, 1, NameEntryWithCounter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// counter is a required primitive int, so it reads as 0 until set.
		initEAttribute(getNameEntryWithCounter_Counter(), ecorePackage.getEInt(), "counter", null, 1, 1, NameEntryWithCounter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(timestampEntryEClass, TimestampEntry.class, "TimestampEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTimestampEntry_Timestamp(), ecorePackage.getELong(), "timestamp", null, 1, 1, TimestampEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nameEntryWithTimestampEClass, NameEntryWithTimestamp.class, "NameEntryWithTimestamp", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNameEntryWithTimestamp_Value(), ecorePackage.getEString(), "value", null, 1, 1, NameEntryWithTimestamp.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNameEntryWithTimestamp_Timestamp(), ecorePackage.getELong(), "timestamp", null, 1, 1, NameEntryWithTimestamp.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(identifiedValueEntryEClass, IdentifiedValueEntry.class, "IdentifiedValueEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIdentifiedValueEntry_Id(), ecorePackage.getEString(), "id", null, 1, 1, IdentifiedValueEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The value of the identified entries is a primitive double, unlike the string values of
		// the name entries.
		initEAttribute(getIdentifiedValueEntry_Value(), ecorePackage.getEDouble(), "value", null, 1, 1, IdentifiedValueEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(identifiedAndNamedValueEntryEClass, IdentifiedAndNamedValueEntry.class, "IdentifiedAndNamedValueEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIdentifiedAndNamedValueEntry_Id(), ecorePackage.getEString(), "id", null, 1, 1, IdentifiedAndNamedValueEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIdentifiedAndNamedValueEntry_Name(), ecorePackage.getEString(), "name", null, 1, 1, IdentifiedAndNamedValueEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIdentifiedAndNamedValueEntry_Value(), ecorePackage.getEDouble(), "value", null, 1, 1, IdentifiedAndNamedValueEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(valueTrendEEnum, ValueTrend.class, "ValueTrend");
		// Literals are added in declaration order, which fixes their position. STABLE, added
		// first, therefore becomes the default of any ValueTrend attribute that declares none.
		addEEnumLiteral(valueTrendEEnum, ValueTrend.STABLE);
		addEEnumLiteral(valueTrendEEnum, ValueTrend.INCREASING);
		addEEnumLiteral(valueTrendEEnum, ValueTrend.DECREASING);

		initEEnum(widgetSizeEEnum, WidgetSize.class, "WidgetSize");
		// SMALL, the first WidgetSize literal, is the default for Widget.size, which declares no
		// default literal.
		addEEnumLiteral(widgetSizeEEnum, WidgetSize.SMALL);
		addEEnumLiteral(widgetSizeEEnum, WidgetSize.MEDIUM);
		addEEnumLiteral(widgetSizeEEnum, WidgetSize.LARGE);

		initEEnum(itemCategoryEEnum, ItemCategory.class, "ItemCategory");
		// PLAIN is both the first literal and the category default set on Item.
		addEEnumLiteral(itemCategoryEEnum, ItemCategory.PLAIN);
		addEEnumLiteral(itemCategoryEEnum, ItemCategory.AMBIENT);
		addEEnumLiteral(itemCategoryEEnum, ItemCategory.APPLIANCE);
		addEEnumLiteral(itemCategoryEEnum, ItemCategory.ENTERTAINMENT);
		addEEnumLiteral(itemCategoryEEnum, ItemCategory.SENSOR);
		addEEnumLiteral(itemCategoryEEnum, ItemCategory.RULE);

		initEEnum(layoutZoneEEnum, LayoutZone.class, "LayoutZone");
		// CENTER, the first LayoutZone literal, is the default for Item.zone and is one of the
		// zones accepted by Container.drop.
		addEEnumLiteral(layoutZoneEEnum, LayoutZone.CENTER);
		addEEnumLiteral(layoutZoneEEnum, LayoutZone.NORTH);
		addEEnumLiteral(layoutZoneEEnum, LayoutZone.SOUTH);
		addEEnumLiteral(layoutZoneEEnum, LayoutZone.EAST);
		addEEnumLiteral(layoutZoneEEnum, LayoutZone.WEST);

		// Initialize data types
		initEDataType(areaObserverEDataType, AreaObserver.class, "AreaObserver", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		// Each data type wraps an existing Java type (!IS_GENERATED_INSTANCE_CLASS) and is marked
		// serializable, so EMF routes conversion of its values to and from strings through the
		// package's factory. Optional here is java.util.Optional.
		initEDataType(optionalEDataType, Optional.class, "Optional", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(widgetActionExceptionEDataType, WidgetActionException.class, "WidgetActionException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(widgetActionExecutorEDataType, WidgetActionExecutor.class, "WidgetActionExecutor", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(widgetFactoryEDataType, WidgetFactory.class, "WidgetFactory", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.syrazo.de/models/hccui-1.0.ecore");

		// Create annotations
		// http://www.eclipse.org/emf/2002/GenModel
		createGenModelAnnotations();
		// Definition
		createDefinitionAnnotations();
		// Situation
		createSituationAnnotations();
	}

	/**
	 * Initializes the annotations for <b>Definition</b>.
	 */
	protected void createDefinitionAnnotations() {
		// Details arrays hold alternating keys and values, so each non-empty array below is one
		// key, modifies, with one value. An empty array creates an annotation with this source and
		// no details.
		String source = "Definition";	
		// addItemToDashboard and removeFromDashboard are marked as modifying dashboardItems, and
		// addContainerToDashboard as modifying dashboardContainers.
		addAnnotation
		  (getHCCUI__AddItemToDashboard__Item(), 
		   source, 
		   new String[] {
			"modifies", "dashboardItems"
		   });	
		addAnnotation
		  (getHCCUI__AddContainerToDashboard__Container(), 
		   source, 
		   new String[] {
			"modifies", "dashboardContainers"
		   });	
		addAnnotation
		  (getHCCUI__RemoveFromDashboard__String(), 
		   source, 
		   new String[] {
			"modifies", "dashboardItems"
		   });	
		// Item.hcc gets a Definition annotation with no details, which only records that the
		// reference belongs to this source.
		addAnnotation
		  (getItem_Hcc(), 
		   source, 
		   new String[] {

		   });
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/GenModel</b>.
	 */
	protected void createGenModelAnnotations() {
		// The documentation detail under this source is the one EcoreUtil.getDocumentation reads
		// at run time.
		String source = "http://www.eclipse.org/emf/2002/GenModel";	
		// Each call attaches one documentation string to a feature or operation of HCCUI, Area,
		// Container or HCCUIElement.
		addAnnotation
		  (getHCCUI__AddItemToDashboard__Item(), 
		   source, 
		   new String[] {
			"documentation", "Adds an item identified by the itemIdentifier to the dashboard. For this purpose a new ItemReference is created for the item. The identifier of the referenced is returned after a successful execution of this operation."
		   });	
		addAnnotation
		  (getHCCUI__AddContainerToDashboard__Container(), 
		   source, 
		   new String[] {
			"documentation", "Adds a container to the dashboard. TODO: more docs"
		   });	
		addAnnotation
		  (getHCCUI_Locale(), 
		   source, 
		   new String[] {
			"documentation", "Represents the currently selected locale of the user."
		   });	
		addAnnotation
		  (getArea__MoveToTrash__Item(), 
		   source, 
		   new String[] {
			"documentation", "Is called to move a HCCUIElement to trash"
		   });	
		addAnnotation
		  (getArea__RestoreFromTrash__Item(), 
		   source, 
		   new String[] {
			"documentation", "Is called to restore a HCCUIElement from trash to its origin location"
		   });	
		addAnnotation
		  (getContainer__Drop__String_LayoutZone_String(), 
		   source, 
		   new String[] {
			"documentation", "informs the container that an item has been dropped into it. The processing of the drop is automatically delegated to the external process of the container's area. The area external process decides how to (if at all) react to the drop (e.g. by adding a new item into the container)."
		   });	
		// Parameter annotations find their parameter by position. Indexes 0, 1 and 2 match the
		// addEParameter order itemIdentifier, zone, instruction in initializePackageContents().
		addAnnotation
		  (getContainer__Drop__String_LayoutZone_String().getEParameters().get(0), 
		   source, 
		   new String[] {
			"documentation", "Identifier of the item dropped into the container."
		   });	
		addAnnotation
		  (getContainer__Drop__String_LayoutZone_String().getEParameters().get(1), 
		   source, 
		   new String[] {
			"documentation", "Zone of the container into which the item was dropped."
		   });	
		addAnnotation
		  (getContainer__Drop__String_LayoutZone_String().getEParameters().get(2), 
		   source, 
		   new String[] {
			"documentation", "Optional, additional information about the drop for the external process of the area. This parameter gives the caller of the drop operation the possibility to pass some additional processing instruction to the external process of the area. This can be useful, when the reaction to the drop depends on additional data from the UI."
		   });	
		// modelElementIdentifier is optional (lower bound 0), matching the documentation attached
		// here.
		addAnnotation
		  (getHCCUIElement_ModelElementIdentifier(), 
		   source, 
		   new String[] {
			"documentation", "Optional attribute holding an identifier of a model element that this UI element represents. This attribute is optional, because not all UI elements must represent or be associated with a model element. However in many cases the modelElementIdentifier may be helpful, primarily when searching for the model element of a given UI element."
		   });
	}

	/**
	 * Initializes the annotations for <b>Situation</b>.
	 */
	protected void createSituationAnnotations() {
		// Attaches Situation annotations in two forms. Detail-less ones mark the trash operations,
		// drop, and the references linking Area, Level, Container and Item in both directions;
		// modifies=items marks the three Container operations that change the item list.
		String source = "Situation";	
		addAnnotation
		  (getArea__MoveToTrash__Item(), 
		   source, 
		   new String[] {

		   });	
		addAnnotation
		  (getArea__RestoreFromTrash__Item(), 
		   source, 
		   new String[] {

		   });	
		// Area.levels, like the other links marked in this method, carries an empty annotation
		// with no details.
		addAnnotation
		  (getArea_Levels(), 
		   source, 
		   new String[] {

		   });	
		// addItem, addItemAtIndex and removeItem each carry modifies=items, naming Container's own
		// items feature.
		addAnnotation
		  (getContainer__AddItem__Item(), 
		   source, 
		   new String[] {
			"modifies", "items"
		   });	
		addAnnotation
		  (getContainer__AddItemAtIndex__Item_int(), 
		   source, 
		   new String[] {
			"modifies", "items"
		   });	
		addAnnotation
		  (getContainer__RemoveItem__String(), 
		   source, 
		   new String[] {
			"modifies", "items"
		   });	
		// drop gets an empty Situation annotation, next to its documentation under the GenModel
		// source.
		addAnnotation
		  (getContainer__Drop__String_LayoutZone_String(), 
		   source, 
		   new String[] {

		   });	
		addAnnotation
		  (getContainer_Items(), 
		   source, 
		   new String[] {

		   });	
		addAnnotation
		  (getContainer_Level(), 
		   source, 
		   new String[] {

		   });	
		addAnnotation
		  (getLevel_Containers(), 
		   source, 
		   new String[] {

		   });	
		addAnnotation
		  (getLevel_Area(), 
		   source, 
		   new String[] {

		   });	
		addAnnotation
		  (getItem_Container(), 
		   source, 
		   new String[] {

		   });
	}

} //HCCUIPackageImpl
