/*
 * Builds and registers the Ecore metamodel for the hccui UI model. It covers the classes HCCUI,
 * Area, Level, Container and Item with its HTML and IFrame variants, their shared abstract
 * element, three small value classes, three enums and two wrapped Java types. The static init
 * method is the entry point: it gets or creates the single package object, runs
 * createPackageContents to allocate every metaobject with its numeric IDs, then runs
 * initializePackageContents to set names, types, bounds, supertypes, opposites, operation
 * signatures and annotations. The package is then frozen and stored in the global registry under
 * its namespace URI. Each getter reads either a field or a fixed position in a class's own feature
 * or operation list, so those positions must keep matching the creation order.
 */
package de.syrazo.models.hccui.impl;

import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.AreaObserver;
import de.syrazo.models.hccui.Badge;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.HCCUIElement;
import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.IFrameItem;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.ItemCategory;
import de.syrazo.models.hccui.ItemState;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.QueryValue;
import de.syrazo.models.hccui.metadata.HCCUIFactory;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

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
 * Holds one metaobject per classifier in instance fields. These fields stay null until
 * createPackageContents runs, so before that a classifier getter returns null and a feature getter
 * fails on the null class.
 */
public class HCCUIPackageImpl extends EPackageImpl implements HCCUIPackage {
   /**
    * Static guard shared by all instances: once set, later init calls look the package up in the
    * registry instead of building it again. It is set before the contents are built, so an init
    * call that arrives while building is under way does not start a second build.
    */
   private static boolean isInited = false;

   /**
    * Root class, classifier ID 0; the fields below follow classifier IDs 1 to 15 in the order
    * createPackageContents assigns them.
    */
   private EClass hccuiEClass = null;

   private EClass areaEClass = null;

   private EClass containerEClass = null;

   private EClass levelEClass = null;

   private EClass htmlItemEClass = null;

   private EClass hccuiElementEClass = null;

   private EClass itemEClass = null;

   private EClass iFrameItemEClass = null;

   private EClass entryEClass = null;

   private EClass badgeEClass = null;

   private EClass queryValueEClass = null;

   /**
    * The three enums and two data types take classifier IDs 11 to 15, after the eleven classes.
    */
   private EEnum itemCategoryEEnum = null;

   private EEnum itemStateEEnum = null;

   private EEnum layoutZoneEEnum = null;

   private EDataType areaObserverEDataType = null;

   private EDataType optionalEDataType = null;

   /**
    * Per-object guards that make createPackageContents and initializePackageContents run at most
    * once; a second call returns at once.
    */
   private boolean isCreated = false;

   private boolean isInitialized = false;

   /**
    * Private, so instances come only from init. It passes the namespace URI and the factory
    * singleton, which getHCCUIFactory later casts back to HCCUIFactory.
    */
   private HCCUIPackageImpl() {
      super("http://www.syrazo.de/models/hccui-1.0.ecore", HCCUIFactory.eINSTANCE);
   }

   public static HCCUIPackage init() {
      // A repeat call is answered from the registry by URI, so every caller gets the same
      // registered object.
      if(isInited) return (HCCUIPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/models/hccui-1.0.ecore");
      // The registry entry for this URI may be a descriptor rather than a package, hence the
      // instanceof test; only an existing HCCUIPackageImpl is reused, and anything else leads to a
      // fresh instance.
      HCCUIPackageImpl theHCCUIPackage = (HCCUIPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.syrazo.de/models/hccui-1.0.ecore") instanceof HCCUIPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.syrazo.de/models/hccui-1.0.ecore") : new HCCUIPackageImpl());
      isInited = true;
      // Creation must come before initialization: initializePackageContents dereferences the
      // EClass fields and reads features by list position, and both are filled only here.
      theHCCUIPackage.createPackageContents();
      theHCCUIPackage.initializePackageContents();
      // Freezing marks the metamodel as complete, so EMF treats it as unchangeable from here on.
      theHCCUIPackage.freeze();
      // Registers the built package under its namespace URI, replacing a descriptor if one was
      // there, so later lookups by that URI return this object.
      EPackage.Registry.INSTANCE.put("http://www.syrazo.de/models/hccui-1.0.ecore", theHCCUIPackage);
      return theHCCUIPackage;
   }

   /**
    * Allocates each classifier with its classifier ID, and each of its own features and operations
    * with a feature or operation ID. A subclass numbers its own features after the ones it
    * inherits: HCCUIElement declares features 0 to 7 and operations 0 to 3, so Area, Container,
    * Level and Item number their features from 8 and their operations from 4. IFrameItem continues
    * from 23, after Item's 8 to 22. Classes without a supertype, such as Entry, start again at 0.
    */
   public void createPackageContents() {
      if(isCreated) return;
      isCreated = true;
      // HCCUI has no supertype, so its features 0 to 5 are, in order, areas, backgroundStyleURL,
      // description, dashboard, username and locale, matching the list positions its getters read.
      hccuiEClass = createEClass(0);
      createEReference(hccuiEClass, 0);
      createEAttribute(hccuiEClass, 1);
      createEAttribute(hccuiEClass, 2);
      createEReference(hccuiEClass, 3);
      createEAttribute(hccuiEClass, 4);
      createEAttribute(hccuiEClass, 5);
      createEOperation(hccuiEClass, 0);
      createEOperation(hccuiEClass, 1);
      createEOperation(hccuiEClass, 2);
      createEOperation(hccuiEClass, 3);
      // Area's feature IDs 8 to 13 land at positions 0 to 5 of its own feature list: levels,
      // iconURL, hcc, observer, hideOverview, activeIconURL. For example, feature ID 11 is
      // position 11 − 8 = 3, which getArea_Observer reads.
      areaEClass = createEClass(1);
      createEReference(areaEClass, 8);
      createEAttribute(areaEClass, 9);
      createEReference(areaEClass, 10);
      createEAttribute(areaEClass, 11);
      createEAttribute(areaEClass, 12);
      createEAttribute(areaEClass, 13);
      createEOperation(areaEClass, 4);
      createEOperation(areaEClass, 5);
      createEOperation(areaEClass, 6);
      // Container's own features are items (8), level (9), activated (10), dashboardContainer (11)
      // and dashboardContainerFor (12). Its operations 4 to 8 become positions 0 to 4: addItem,
      // addItemAtIndex, removeItem, drop and getItem.
      containerEClass = createEClass(2);
      createEReference(containerEClass, 8);
      createEReference(containerEClass, 9);
      createEAttribute(containerEClass, 10);
      createEReference(containerEClass, 11);
      createEReference(containerEClass, 12);
      createEOperation(containerEClass, 4);
      createEOperation(containerEClass, 5);
      createEOperation(containerEClass, 6);
      createEOperation(containerEClass, 7);
      createEOperation(containerEClass, 8);
      // Level declares containers, area, newContainerAction, fullRow and correspondingFloor at
      // positions 0 to 4, plus one operation, getContainer.
      levelEClass = createEClass(3);
      createEReference(levelEClass, 8);
      createEReference(levelEClass, 9);
      createEAttribute(levelEClass, 10);
      createEAttribute(levelEClass, 11);
      createEAttribute(levelEClass, 12);
      createEOperation(levelEClass, 4);
      // HTMLItem declares no features of its own; everything it has comes through its supertype
      // Item.
      htmlItemEClass = createEClass(4);
      // The shared abstract element is created after the classes that extend it. Only IDs are
      // fixed here, and supertypes are linked later in initializePackageContents, so this order
      // does no harm.
      hccuiElementEClass = createEClass(5);
      createEAttribute(hccuiElementEClass, 0);
      createEAttribute(hccuiElementEClass, 1);
      createEReference(hccuiElementEClass, 2);
      createEAttribute(hccuiElementEClass, 3);
      createEAttribute(hccuiElementEClass, 4);
      createEAttribute(hccuiElementEClass, 5);
      createEAttribute(hccuiElementEClass, 6);
      createEReference(hccuiElementEClass, 7);
      createEOperation(hccuiElementEClass, 0);
      createEOperation(hccuiElementEClass, 1);
      createEOperation(hccuiElementEClass, 2);
      createEOperation(hccuiElementEClass, 3);
      // Item declares fifteen features, IDs 8 to 22, which is why IFrameItem's width and height
      // take 23 and 24. The last one, ID 22, is violetIconURL at position 14.
      itemEClass = createEClass(6);
      createEAttribute(itemEClass, 8);
      createEAttribute(itemEClass, 9);
      createEAttribute(itemEClass, 10);
      createEAttribute(itemEClass, 11);
      createEReference(itemEClass, 12);
      createEReference(itemEClass, 13);
      createEReference(itemEClass, 14);
      createEAttribute(itemEClass, 15);
      createEAttribute(itemEClass, 16);
      createEAttribute(itemEClass, 17);
      createEAttribute(itemEClass, 18);
      createEAttribute(itemEClass, 19);
      createEReference(itemEClass, 20);
      createEReference(itemEClass, 21);
      createEAttribute(itemEClass, 22);
      createEOperation(itemEClass, 4);
      iFrameItemEClass = createEClass(7);
      createEAttribute(iFrameItemEClass, 23);
      createEAttribute(iFrameItemEClass, 24);
      // Entry, Badge and QueryValue have no supertype, and each declares two attributes numbered 0
      // and 1.
      entryEClass = createEClass(8);
      createEAttribute(entryEClass, 0);
      createEAttribute(entryEClass, 1);
      badgeEClass = createEClass(9);
      createEAttribute(badgeEClass, 0);
      createEAttribute(badgeEClass, 1);
      queryValueEClass = createEClass(10);
      createEAttribute(queryValueEClass, 0);
      createEAttribute(queryValueEClass, 1);
      itemCategoryEEnum = createEEnum(11);
      itemStateEEnum = createEEnum(12);
      layoutZoneEEnum = createEEnum(13);
      areaObserverEDataType = createEDataType(14);
      optionalEDataType = createEDataType(15);
   }

   @Override
   public EClass getArea() {
      return areaEClass;
   }

   /**
    * Operations are read by position in Area's own operation list, not by ID. getLevel was created
    * with operation ID 6, which is position 2 once the four inherited operations are left out.
    */
   @Override
   public EOperation getArea__GetLevel__String() {
      return (EOperation)areaEClass.getEOperations().get(2);
   }

   @Override
   public EOperation getArea__MoveToTrash__Item() {
      return (EOperation)areaEClass.getEOperations().get(0);
   }

   @Override
   public EOperation getArea__RestoreFromTrash__Item() {
      return (EOperation)areaEClass.getEOperations().get(1);
   }

   /**
    * Position 5 corresponds to feature ID 13, the last feature createPackageContents adds to Area.
    */
   @Override
   public EAttribute getArea_ActiveIconURL() {
      return (EAttribute)areaEClass.getEStructuralFeatures().get(5);
   }

   @Override
   public EReference getArea_Hcc() {
      return (EReference)areaEClass.getEStructuralFeatures().get(2);
   }

   @Override
   public EAttribute getArea_HideOverview() {
      return (EAttribute)areaEClass.getEStructuralFeatures().get(4);
   }

   @Override
   public EAttribute getArea_IconURL() {
      return (EAttribute)areaEClass.getEStructuralFeatures().get(1);
   }

   /**
    * Position 0 is feature ID 8, the containment list whose opposite is Level.area.
    */
   @Override
   public EReference getArea_Levels() {
      return (EReference)areaEClass.getEStructuralFeatures().get(0);
   }

   /**
    * This attribute has the AreaObserver data type and is declared transient in
    * initializePackageContents, so it is not saved with the model.
    */
   @Override
   public EAttribute getArea_Observer() {
      return (EAttribute)areaEClass.getEStructuralFeatures().get(3);
   }

   @Override
   public EDataType getAreaObserver() {
      return areaObserverEDataType;
   }

   @Override
   public EClass getBadge() {
      return badgeEClass;
   }

   @Override
   public EAttribute getBadge_Name() {
      return (EAttribute)badgeEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EAttribute getBadge_Text() {
      return (EAttribute)badgeEClass.getEStructuralFeatures().get(1);
   }

   @Override
   public EClass getContainer() {
      return containerEClass;
   }

   @Override
   public EOperation getContainer__AddItem__Item() {
      return (EOperation)containerEClass.getEOperations().get(0);
   }

   @Override
   public EOperation getContainer__AddItemAtIndex__Item_int() {
      return (EOperation)containerEClass.getEOperations().get(1);
   }

   /**
    * drop sits at position 3 (operation ID 7), after removeItem and before getItem in creation
    * order.
    */
   @Override
   public EOperation getContainer__Drop__String_LayoutZone_String() {
      return (EOperation)containerEClass.getEOperations().get(3);
   }

   @Override
   public EOperation getContainer__GetItem__String() {
      return (EOperation)containerEClass.getEOperations().get(4);
   }

   @Override
   public EOperation getContainer__RemoveItem__String() {
      return (EOperation)containerEClass.getEOperations().get(2);
   }

   @Override
   public EAttribute getContainer_Activated() {
      return (EAttribute)containerEClass.getEStructuralFeatures().get(2);
   }

   @Override
   public EReference getContainer_DashboardContainer() {
      return (EReference)containerEClass.getEStructuralFeatures().get(3);
   }

   /**
    * dashboardContainer and dashboardContainerFor are declared as each other's opposite, so
    * setting one end also updates the other.
    */
   @Override
   public EReference getContainer_DashboardContainerFor() {
      return (EReference)containerEClass.getEStructuralFeatures().get(4);
   }

   /**
    * Position 0 is the containment list of items; its opposite is Item.container.
    */
   @Override
   public EReference getContainer_Items() {
      return (EReference)containerEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EReference getContainer_Level() {
      // Position 1 is the required back reference to the owning Level.
      return (EReference)containerEClass.getEStructuralFeatures().get(1);
   }

   @Override
   public EClass getEntry() {
      return entryEClass;
   }

   @Override
   public EAttribute getEntry_Key() {
      return (EAttribute)entryEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EAttribute getEntry_Value() {
      return (EAttribute)entryEClass.getEStructuralFeatures().get(1);
   }

   @Override
   public EClass getHCCUI() {
      return hccuiEClass;
   }

   @Override
   public EOperation getHCCUI__AddContainerToDashboard__Container() {
      return (EOperation)hccuiEClass.getEOperations().get(1);
   }

   @Override
   public EOperation getHCCUI__AddItemToDashboard__Item() {
      return (EOperation)hccuiEClass.getEOperations().get(0);
   }

   @Override
   public EOperation getHCCUI__GetArea__String() {
      return (EOperation)hccuiEClass.getEOperations().get(3);
   }

   @Override
   public EOperation getHCCUI__RemoveFromDashboard__String() {
      return (EOperation)hccuiEClass.getEOperations().get(2);
   }

   /**
    * areas is position 0 of HCCUI's features and is the containment side of Area.hcc.
    */
   @Override
   public EReference getHCCUI_Areas() {
      return (EReference)hccuiEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EAttribute getHCCUI_BackgroundStyleURL() {
      return (EAttribute)hccuiEClass.getEStructuralFeatures().get(1);
   }

   @Override
   public EReference getHCCUI_Dashboard() {
      return (EReference)hccuiEClass.getEStructuralFeatures().get(3);
   }

   @Override
   public EAttribute getHCCUI_Description() {
      return (EAttribute)hccuiEClass.getEStructuralFeatures().get(2);
   }

   @Override
   public EAttribute getHCCUI_Locale() {
      return (EAttribute)hccuiEClass.getEStructuralFeatures().get(5);
   }

   @Override
   public EAttribute getHCCUI_Username() {
      return (EAttribute)hccuiEClass.getEStructuralFeatures().get(4);
   }

   @Override
   public EClass getHCCUIElement() {
      return hccuiElementEClass;
   }

   @Override
   public EOperation getHCCUIElement__GetConfigurationEntryValue__String() {
      return (EOperation)hccuiElementEClass.getEOperations().get(0);
   }

   @Override
   public EOperation getHCCUIElement__SetNewModelElementIdentifier__String() {
      return (EOperation)hccuiElementEClass.getEOperations().get(2);
   }

   @Override
   public EOperation getHCCUIElement__SetNewTitle__String() {
      return (EOperation)hccuiElementEClass.getEOperations().get(3);
   }

   @Override
   public EOperation getHCCUIElement__UpdateConfigurationEntryValue__String_String() {
      return (EOperation)hccuiElementEClass.getEOperations().get(1);
   }

   /**
    * Position 7 is the last of HCCUIElement's eight features. initializePackageContents keys this
    * list by Badge name.
    */
   @Override
   public EReference getHCCUIElement_Badges() {
      return (EReference)hccuiElementEClass.getEStructuralFeatures().get(7);
   }

   @Override
   public EReference getHCCUIElement_Configuration() {
      return (EReference)hccuiElementEClass.getEStructuralFeatures().get(2);
   }

   @Override
   public EAttribute getHCCUIElement_DetailsTemplate() {
      return (EAttribute)hccuiElementEClass.getEStructuralFeatures().get(5);
   }

   @Override
   public EAttribute getHCCUIElement_Identifier() {
      return (EAttribute)hccuiElementEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EAttribute getHCCUIElement_ModelElementIdentifier() {
      return (EAttribute)hccuiElementEClass.getEStructuralFeatures().get(3);
   }

   @Override
   public EAttribute getHCCUIElement_OverviewTitle() {
      return (EAttribute)hccuiElementEClass.getEStructuralFeatures().get(6);
   }

   @Override
   public EAttribute getHCCUIElement_Template() {
      return (EAttribute)hccuiElementEClass.getEStructuralFeatures().get(4);
   }

   @Override
   public EAttribute getHCCUIElement_Title() {
      return (EAttribute)hccuiElementEClass.getEStructuralFeatures().get(1);
   }

   /**
    * The cast holds because the constructor always passes HCCUIFactory.eINSTANCE as the factory
    * instance.
    */
   @Override
   public HCCUIFactory getHCCUIFactory() {
      return (HCCUIFactory)getEFactoryInstance();
   }

   @Override
   public EClass getHTMLItem() {
      return htmlItemEClass;
   }

   @Override
   public EClass getIFrameItem() {
      return iFrameItemEClass;
   }

   /**
    * Height is position 1 (feature ID 24) and width is position 0 (ID 23).
    */
   @Override
   public EAttribute getIFrameItem_Height() {
      return (EAttribute)iFrameItemEClass.getEStructuralFeatures().get(1);
   }

   @Override
   public EAttribute getIFrameItem_Width() {
      return (EAttribute)iFrameItemEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EClass getItem() {
      return itemEClass;
   }

   /**
    * updateState is Item's only own operation, created with operation ID 4 and so at position 0.
    */
   @Override
   public EOperation getItem__UpdateState__ItemState() {
      return (EOperation)itemEClass.getEOperations().get(0);
   }

   @Override
   public EAttribute getItem_AspectRatio() {
      return (EAttribute)itemEClass.getEStructuralFeatures().get(9);
   }

   @Override
   public EAttribute getItem_Category() {
      return (EAttribute)itemEClass.getEStructuralFeatures().get(1);
   }

   @Override
   public EReference getItem_Container() {
      return (EReference)itemEClass.getEStructuralFeatures().get(4);
   }

   /**
    * dashboardItem and dashboardItemFor point at each other as opposites within Item, so linking
    * one end sets the other.
    */
   @Override
   public EReference getItem_DashboardItem() {
      return (EReference)itemEClass.getEStructuralFeatures().get(12);
   }

   @Override
   public EReference getItem_DashboardItemFor() {
      return (EReference)itemEClass.getEStructuralFeatures().get(13);
   }

   @Override
   public EAttribute getItem_FriendlyName() {
      return (EAttribute)itemEClass.getEStructuralFeatures().get(11);
   }

   @Override
   public EReference getItem_Hcc() {
      return (EReference)itemEClass.getEStructuralFeatures().get(5);
   }

   @Override
   public EAttribute getItem_IconURL() {
      return (EAttribute)itemEClass.getEStructuralFeatures().get(7);
   }

   /**
    * Position 6 is the containment reference that owns a QueryValue.
    */
   @Override
   public EReference getItem_ModelElement() {
      return (EReference)itemEClass.getEStructuralFeatures().get(6);
   }

   @Override
   public EAttribute getItem_Rotary() {
      return (EAttribute)itemEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EAttribute getItem_State() {
      return (EAttribute)itemEClass.getEStructuralFeatures().get(2);
   }

   @Override
   public EAttribute getItem_Url() {
      return (EAttribute)itemEClass.getEStructuralFeatures().get(3);
   }

   /**
    * violetIconURL is position 14 because it was created last among Item's features (ID 22).
    */
   @Override
   public EAttribute getItem_VioletIconURL() {
      return (EAttribute)itemEClass.getEStructuralFeatures().get(14);
   }

   @Override
   public EAttribute getItem_WhiteIconURL() {
      return (EAttribute)itemEClass.getEStructuralFeatures().get(10);
   }

   @Override
   public EAttribute getItem_Zone() {
      return (EAttribute)itemEClass.getEStructuralFeatures().get(8);
   }

   @Override
   public EEnum getItemCategory() {
      return itemCategoryEEnum;
   }

   @Override
   public EEnum getItemState() {
      return itemStateEEnum;
   }

   @Override
   public EEnum getLayoutZone() {
      return layoutZoneEEnum;
   }

   @Override
   public EClass getLevel() {
      return levelEClass;
   }

   @Override
   public EOperation getLevel__GetContainer__String() {
      return (EOperation)levelEClass.getEOperations().get(0);
   }

   /**
    * Position 1 is the required opposite of Area.levels, so a level's area is set when the level
    * is put into an area's levels list.
    */
   @Override
   public EReference getLevel_Area() {
      return (EReference)levelEClass.getEStructuralFeatures().get(1);
   }

   @Override
   public EReference getLevel_Containers() {
      return (EReference)levelEClass.getEStructuralFeatures().get(0);
   }

   /**
    * Position 4 matches feature ID 12, the last Level feature created.
    */
   @Override
   public EAttribute getLevel_CorrespondingFloor() {
      return (EAttribute)levelEClass.getEStructuralFeatures().get(4);
   }

   @Override
   public EAttribute getLevel_FullRow() {
      return (EAttribute)levelEClass.getEStructuralFeatures().get(3);
   }

   @Override
   public EAttribute getLevel_NewContainerAction() {
      return (EAttribute)levelEClass.getEStructuralFeatures().get(2);
   }

   /**
    * Optional receives a type parameter T in initializePackageContents, which lets the lookup
    * operations return Optional of a model class.
    */
   @Override
   public EDataType getOptional() {
      return optionalEDataType;
   }

   @Override
   public EClass getQueryValue() {
      return queryValueEClass;
   }

   /**
    * modelID is position 0 and query is position 1; initializePackageContents makes both required
    * with bounds 1..1.
    */
   @Override
   public EAttribute getQueryValue_ModelID() {
      return (EAttribute)queryValueEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EAttribute getQueryValue_Query() {
      return (EAttribute)queryValueEClass.getEStructuralFeatures().get(1);
   }

   /**
    * Fills in the metaobjects created by createPackageContents. initEReference takes its arguments
    * in EMF's fixed order: type, opposite, name, default, lower and upper bound, owning Java
    * class, then the flags transient, volatile, changeable, containment, resolve proxies,
    * unsettable, unique, derived and ordered. initEAttribute uses the same bounds, with the flags
    * transient, volatile, changeable, unsettable, id, unique, derived and ordered. An upper bound
    * of -1 means unbounded.
    */
   public void initializePackageContents() {
      if(isInitialized) return;
      isInitialized = true;
      setName("hccui");
      setNsPrefix("hccui");
      setNsURI("http://www.syrazo.de/models/hccui-1.0.ecore");
      // This must come before any EGenericType that adds a type argument to Optional, as the
      // operation return types below do.
      addETypeParameter(optionalEDataType, "T");
      // Area, Container, Level and Item extend HCCUIElement, and HTMLItem and IFrameItem extend
      // Item, so IFrameItem inherits Item's features and, through Item, the element's.
      areaEClass.getESuperTypes().add(this.getHCCUIElement());
      containerEClass.getESuperTypes().add(this.getHCCUIElement());
      levelEClass.getESuperTypes().add(this.getHCCUIElement());
      htmlItemEClass.getESuperTypes().add(this.getItem());
      itemEClass.getESuperTypes().add(this.getHCCUIElement());
      iFrameItemEClass.getESuperTypes().add(this.getItem());
      initEClass(hccuiEClass, HCCUI.class, "HCCUI", false, false, true);
      // areas is a containment list whose opposite is Area.hcc. Adding an area to a root therefore
      // sets the area's hcc, and moving the area to another root removes it from the first.
      initEReference(getHCCUI_Areas(), this.getArea(), this.getArea_Hcc(), "areas", null, 0, -1, HCCUI.class, false, false, true, true, false, false, true, false, true);
      initEAttribute(getHCCUI_BackgroundStyleURL(), ecorePackage.getEString(), "backgroundStyleURL", null, 0, 1, HCCUI.class, false, false, true, false, false, true, false, true);
      initEAttribute(getHCCUI_Description(), ecorePackage.getEString(), "description", null, 0, 1, HCCUI.class, false, false, true, false, false, true, false, true);
      // dashboard is a single, non-containment Area reference with proxy resolution, so the area
      // it points to is owned elsewhere, for example by an areas list.
      initEReference(getHCCUI_Dashboard(), this.getArea(), null, "dashboard", null, 0, 1, HCCUI.class, false, false, true, false, true, false, true, false, true);
      initEAttribute(getHCCUI_Username(), ecorePackage.getEString(), "username", null, 0, 1, HCCUI.class, false, false, true, false, false, true, false, true);
      initEAttribute(getHCCUI_Locale(), ecorePackage.getEString(), "locale", null, 0, 1, HCCUI.class, false, false, true, false, false, true, false, true);
      // Operations without a result get a null return type. The multiplicity 0..1 belongs to the
      // operation, while the single parameter is required (1..1).
      EOperation op = initEOperation(getHCCUI__AddItemToDashboard__Item(), null, "addItemToDashboard", 0, 1, true, true);
      addEParameter(op, this.getItem(), "newItem", 1, 1, true, true);
      op = initEOperation(getHCCUI__AddContainerToDashboard__Container(), null, "addContainerToDashboard", 0, 1, true, true);
      addEParameter(op, this.getContainer(), "newContainer", 1, 1, true, true);
      op = initEOperation(getHCCUI__RemoveFromDashboard__String(), null, "removeFromDashboard", 0, 1, true, true);
      addEParameter(op, ecorePackage.getEString(), "itemIdentifier", 1, 1, true, true);
      // getArea is first declared without a return type; the generic type built below sets its
      // return type to Optional of Area. Area.getLevel, Container.getItem and Level.getContainer
      // repeat this pattern with their own element type.
      op = initEOperation(getHCCUI__GetArea__String(), null, "getArea", 1, 1, true, true);
      addEParameter(op, ecorePackage.getEString(), "identifier", 1, 1, true, true);
      EGenericType g1 = createEGenericType(this.getOptional());
      EGenericType g2 = createEGenericType(this.getArea());
      g1.getETypeArguments().add(g2);
      initEOperation(op, g1);
      initEClass(areaEClass, Area.class, "Area", false, false, true);
      initEReference(getArea_Levels(), this.getLevel(), this.getLevel_Area(), "levels", null, 0, -1, Area.class, false, false, true, true, false, false, true, false, true);
      initEAttribute(getArea_IconURL(), ecorePackage.getEString(), "iconURL", null, 0, 1, Area.class, false, false, true, false, false, true, false, true);
      initEReference(getArea_Hcc(), this.getHCCUI(), this.getHCCUI_Areas(), "hcc", null, 0, 1, Area.class, false, false, true, false, false, false, true, false, true);
      // observer is the only attribute in this method with the transient flag set, so it is left
      // out when a model is saved.
      initEAttribute(getArea_Observer(), this.getAreaObserver(), "observer", null, 0, 1, Area.class, true, false, true, false, false, true, false, true);
      // The default literal "false" is converted through the boolean type, so a new Area reports
      // hideOverview as false until it is set.
      initEAttribute(getArea_HideOverview(), ecorePackage.getEBoolean(), "hideOverview", "false", 0, 1, Area.class, false, false, true, false, false, true, false, true);
      initEAttribute(getArea_ActiveIconURL(), ecorePackage.getEString(), "activeIconURL", null, 0, 1, Area.class, false, false, true, false, false, true, false, true);
      op = initEOperation(getArea__MoveToTrash__Item(), null, "moveToTrash", 0, 1, true, true);
      addEParameter(op, this.getItem(), "item", 0, 1, true, true);
      op = initEOperation(getArea__RestoreFromTrash__Item(), null, "restoreFromTrash", 0, 1, true, true);
      addEParameter(op, this.getItem(), "item", 0, 1, true, true);
      op = initEOperation(getArea__GetLevel__String(), null, "getLevel", 1, 1, true, true);
      addEParameter(op, ecorePackage.getEString(), "identifier", 1, 1, true, true);
      g1 = createEGenericType(this.getOptional());
      g2 = createEGenericType(this.getLevel());
      g1.getETypeArguments().add(g2);
      initEOperation(op, g1);
      initEClass(containerEClass, de.syrazo.models.hccui.Container.class, "Container", false, false, true);
      initEReference(getContainer_Items(), this.getItem(), this.getItem_Container(), "items", null, 0, -1, de.syrazo.models.hccui.Container.class, false, false, true, true, false, false, true, false, true);
      // level has lower bound 1, so a Container is expected to belong to a Level. Because it is
      // the opposite of Level.containers, adding the container to a level's containment list sets
      // it.
      initEReference(getContainer_Level(), this.getLevel(), this.getLevel_Containers(), "level", null, 1, 1, de.syrazo.models.hccui.Container.class, false, false, true, false, false, false, true, false, true);
      // activated defaults to true, unlike the other boolean flags here, which default to false.
      initEAttribute(getContainer_Activated(), ecorePackage.getEBoolean(), "activated", "true", 0, 1, de.syrazo.models.hccui.Container.class, false, false, true, false, false, true, false, true);
      initEReference(getContainer_DashboardContainer(), this.getContainer(), this.getContainer_DashboardContainerFor(), "dashboardContainer", null, 0, 1, de.syrazo.models.hccui.Container.class, false, false, true, false, true, false, true, false, true);
      initEReference(getContainer_DashboardContainerFor(), this.getContainer(), this.getContainer_DashboardContainer(), "dashboardContainerFor", null, 0, 1, de.syrazo.models.hccui.Container.class, false, false, true, false, true, false, true, false, true);
      op = initEOperation(getContainer__AddItem__Item(), ecorePackage.getEBoolean(), "addItem", 0, 1, true, true);
      addEParameter(op, this.getItem(), "item", 1, 1, true, true);
      // addItemAtIndex returns a boolean and takes a required int index; the metamodel sets no
      // range for the index.
      op = initEOperation(getContainer__AddItemAtIndex__Item_int(), ecorePackage.getEBoolean(), "addItemAtIndex", 0, 1, true, true);
      addEParameter(op, this.getItem(), "item", 1, 1, true, true);
      addEParameter(op, ecorePackage.getEInt(), "index", 1, 1, true, true);
      op = initEOperation(getContainer__RemoveItem__String(), null, "removeItem", 0, 1, true, true);
      addEParameter(op, ecorePackage.getEString(), "itemReferenceIdentifier", 0, 1, true, true);
      // drop takes three parameters; of these, only instruction is optional (0..1).
      op = initEOperation(getContainer__Drop__String_LayoutZone_String(), null, "drop", 0, 1, true, true);
      addEParameter(op, ecorePackage.getEString(), "itemIdentifier", 1, 1, true, true);
      addEParameter(op, this.getLayoutZone(), "zone", 1, 1, true, true);
      addEParameter(op, ecorePackage.getEString(), "instruction", 0, 1, true, true);
      op = initEOperation(getContainer__GetItem__String(), null, "getItem", 1, 1, true, true);
      addEParameter(op, ecorePackage.getEString(), "identifier", 1, 1, true, true);
      g1 = createEGenericType(this.getOptional());
      g2 = createEGenericType(this.getItem());
      g1.getETypeArguments().add(g2);
      initEOperation(op, g1);
      initEClass(levelEClass, Level.class, "Level", false, false, true);
      initEReference(getLevel_Containers(), this.getContainer(), this.getContainer_Level(), "containers", null, 0, -1, Level.class, false, false, true, true, false, false, true, false, true);
      initEReference(getLevel_Area(), this.getArea(), this.getArea_Levels(), "area", null, 1, 1, Level.class, false, false, true, false, false, false, true, false, true);
      initEAttribute(getLevel_NewContainerAction(), ecorePackage.getEBoolean(), "newContainerAction", "false", 0, 1, Level.class, false, false, true, false, false, true, false, true);
      initEAttribute(getLevel_FullRow(), ecorePackage.getEBoolean(), "fullRow", "false", 0, 1, Level.class, false, false, true, false, false, true, false, true);
      // Unlike IFrameItem width and height, correspondingFloor uses the boxed Integer type, so it
      // has no default and can be null.
      initEAttribute(getLevel_CorrespondingFloor(), ecorePackage.getEIntegerObject(), "correspondingFloor", null, 0, 1, Level.class, false, false, true, false, false, true, false, true);
      op = initEOperation(getLevel__GetContainer__String(), null, "getContainer", 1, 1, true, true);
      addEParameter(op, ecorePackage.getEString(), "identifier", 1, 1, true, true);
      g1 = createEGenericType(this.getOptional());
      g2 = createEGenericType(this.getContainer());
      g1.getETypeArguments().add(g2);
      initEOperation(op, g1);
      initEClass(htmlItemEClass, HTMLItem.class, "HTMLItem", false, false, true);
      // HCCUIElement is abstract, so the factory cannot instantiate it directly. Of its
      // attributes, identifier, title and overviewTitle are required (1..1), and the rest are
      // optional.
      initEClass(hccuiElementEClass, HCCUIElement.class, "HCCUIElement", true, false, true);
      initEAttribute(getHCCUIElement_Identifier(), ecorePackage.getEString(), "identifier", null, 1, 1, HCCUIElement.class, false, false, true, false, false, true, false, true);
      initEAttribute(getHCCUIElement_Title(), ecorePackage.getEString(), "title", null, 1, 1, HCCUIElement.class, false, false, true, false, false, true, false, true);
      // configuration is a containment list of Entry objects with required key and value strings
      // and no opposite; the configuration operations below take a String key.
      initEReference(getHCCUIElement_Configuration(), this.getEntry(), null, "configuration", null, 0, -1, HCCUIElement.class, false, false, true, true, false, false, true, false, true);
      initEAttribute(getHCCUIElement_ModelElementIdentifier(), ecorePackage.getEString(), "modelElementIdentifier", null, 0, 1, HCCUIElement.class, false, false, true, false, false, true, false, true);
      initEAttribute(getHCCUIElement_Template(), ecorePackage.getEString(), "template", null, 0, 1, HCCUIElement.class, false, false, true, false, false, true, false, true);
      initEAttribute(getHCCUIElement_DetailsTemplate(), ecorePackage.getEString(), "detailsTemplate", null, 0, 1, HCCUIElement.class, false, false, true, false, false, true, false, true);
      initEAttribute(getHCCUIElement_OverviewTitle(), ecorePackage.getEString(), "overviewTitle", null, 1, 1, HCCUIElement.class, false, false, true, false, false, true, false, true);
      initEReference(getHCCUIElement_Badges(), this.getBadge(), null, "badges", null, 0, -1, HCCUIElement.class, false, false, true, true, false, false, true, false, true);
      // Declares Badge.name as the key of the badges list, which lets EMF identify a badge in that
      // list by its name, for example in URI fragments.
      this.getHCCUIElement_Badges().getEKeys().add(this.getBadge_Name());
      op = initEOperation(getHCCUIElement__GetConfigurationEntryValue__String(), ecorePackage.getEString(), "getConfigurationEntryValue", 0, 1, true, true);
      addEParameter(op, ecorePackage.getEString(), "key", 0, 1, true, true);
      op = initEOperation(getHCCUIElement__UpdateConfigurationEntryValue__String_String(), null, "updateConfigurationEntryValue", 0, 1, true, true);
      addEParameter(op, ecorePackage.getEString(), "key", 0, 1, true, true);
      addEParameter(op, ecorePackage.getEString(), "newValue", 0, 1, true, true);
      op = initEOperation(getHCCUIElement__SetNewModelElementIdentifier__String(), null, "setNewModelElementIdentifier", 0, 1, true, true);
      addEParameter(op, ecorePackage.getEString(), "newTitle", 0, 1, true, true);
      op = initEOperation(getHCCUIElement__SetNewTitle__String(), null, "setNewTitle", 0, 1, true, true);
      addEParameter(op, ecorePackage.getEString(), "newModelElementIdentifier", 0, 1, true, true);
      // Item is abstract as well; HTMLItem and IFrameItem are the concrete classes that extend it.
      initEClass(itemEClass, Item.class, "Item", true, false, true);
      initEAttribute(getItem_Rotary(), ecorePackage.getEBoolean(), "rotary", "true", 0, 1, Item.class, false, false, true, false, false, true, false, true);
      // The defaults "Plain" and "Inactive" must name literals of ItemCategory and ItemState,
      // which are registered at the end of this method; the string is converted to the literal
      // when the default is needed.
      initEAttribute(getItem_Category(), this.getItemCategory(), "category", "Plain", 0, 1, Item.class, false, false, true, false, false, true, false, true);
      initEAttribute(getItem_State(), this.getItemState(), "state", "Inactive", 0, 1, Item.class, false, false, true, false, false, true, false, true);
      initEAttribute(getItem_Url(), ecorePackage.getEString(), "url", null, 0, 1, Item.class, false, false, true, false, false, true, false, true);
      initEReference(getItem_Container(), this.getContainer(), this.getContainer_Items(), "container", null, 0, 1, Item.class, false, false, true, false, false, false, true, false, true);
      // Item.hcc is non-containment and has no opposite, unlike Area.hcc, which is the opposite of
      // HCCUI.areas.
      initEReference(getItem_Hcc(), this.getHCCUI(), null, "hcc", null, 0, 1, Item.class, false, false, true, false, true, false, true, false, true);
      // modelElement is a containment reference, so the QueryValue belongs to the item and is
      // saved and moved with it.
      initEReference(getItem_ModelElement(), this.getQueryValue(), null, "modelElement", null, 0, 1, Item.class, false, false, true, true, false, false, true, false, true);
      initEAttribute(getItem_IconURL(), ecorePackage.getEString(), "iconURL", null, 0, 1, Item.class, false, false, true, false, false, true, false, true);
      initEAttribute(getItem_Zone(), this.getLayoutZone(), "zone", null, 0, 1, Item.class, false, false, true, false, false, true, false, true);
      initEAttribute(getItem_AspectRatio(), ecorePackage.getEString(), "aspectRatio", null, 0, 1, Item.class, false, false, true, false, false, true, false, true);
      initEAttribute(getItem_WhiteIconURL(), ecorePackage.getEString(), "whiteIconURL", null, 0, 1, Item.class, false, false, true, false, false, true, false, true);
      initEAttribute(getItem_FriendlyName(), ecorePackage.getEString(), "friendlyName", null, 0, 1, Item.class, false, false, true, false, false, true, false, true);
      initEReference(getItem_DashboardItem(), this.getItem(), this.getItem_DashboardItemFor(), "dashboardItem", null, 0, 1, Item.class, false, false, true, false, true, false, true, false, true);
      initEReference(getItem_DashboardItemFor(), this.getItem(), this.getItem_DashboardItem(), "dashboardItemFor", null, 0, 1, Item.class, false, false, true, false, true, false, true, false, true);
      initEAttribute(getItem_VioletIconURL(), ecorePackage.getEString(), "violetIconURL", null, 0, 1, Item.class, false, false, true, false, false, true, false, true);
      op = initEOperation(getItem__UpdateState__ItemState(), null, "updateState", 0, 1, true, true);
      addEParameter(op, this.getItemState(), "newState", 0, 1, true, true);
      initEClass(iFrameItemEClass, IFrameItem.class, "IFrameItem", false, false, true);
      // width and height use primitive int with no default literal, so an unset value reads as 0.
      initEAttribute(getIFrameItem_Width(), ecorePackage.getEInt(), "width", null, 0, 1, IFrameItem.class, false, false, true, false, false, true, false, true);
      initEAttribute(getIFrameItem_Height(), ecorePackage.getEInt(), "height", null, 0, 1, IFrameItem.class, false, false, true, false, false, true, false, true);
      initEClass(entryEClass, de.syrazo.models.hccui.Entry.class, "Entry", false, false, true);
      initEAttribute(getEntry_Key(), ecorePackage.getEString(), "key", null, 1, 1, de.syrazo.models.hccui.Entry.class, false, false, true, false, false, true, false, true);
      initEAttribute(getEntry_Value(), ecorePackage.getEString(), "value", null, 1, 1, de.syrazo.models.hccui.Entry.class, false, false, true, false, false, true, false, true);
      initEClass(badgeEClass, Badge.class, "Badge", false, false, true);
      initEAttribute(getBadge_Name(), ecorePackage.getEString(), "name", null, 1, 1, Badge.class, false, false, true, false, false, true, false, true);
      initEAttribute(getBadge_Text(), ecorePackage.getEString(), "text", null, 1, 1, Badge.class, false, false, true, false, false, true, false, true);
      initEClass(queryValueEClass, QueryValue.class, "QueryValue", false, false, true);
      initEAttribute(getQueryValue_ModelID(), ecorePackage.getEString(), "modelID", null, 1, 1, QueryValue.class, false, false, true, false, false, true, false, true);
      initEAttribute(getQueryValue_Query(), ecorePackage.getEString(), "query", null, 1, 1, QueryValue.class, false, false, true, false, false, true, false, true);
      // Literals are added in a fixed order, and that order decides each literal's position in the
      // enum's literal list.
      initEEnum(itemCategoryEEnum, ItemCategory.class, "ItemCategory");
      addEEnumLiteral(itemCategoryEEnum, ItemCategory.PLAIN);
      addEEnumLiteral(itemCategoryEEnum, ItemCategory.AMBIENT);
      addEEnumLiteral(itemCategoryEEnum, ItemCategory.APPLIANCE);
      addEEnumLiteral(itemCategoryEEnum, ItemCategory.ENTERTAINMENT);
      addEEnumLiteral(itemCategoryEEnum, ItemCategory.SENSOR);
      addEEnumLiteral(itemCategoryEEnum, ItemCategory.RULE);
      initEEnum(itemStateEEnum, ItemState.class, "ItemState");
      addEEnumLiteral(itemStateEEnum, ItemState.UNAVAILABLE);
      addEEnumLiteral(itemStateEEnum, ItemState.INACTIVE);
      addEEnumLiteral(itemStateEEnum, ItemState.ACTIVE);
      initEEnum(layoutZoneEEnum, LayoutZone.class, "LayoutZone");
      addEEnumLiteral(layoutZoneEEnum, LayoutZone.CENTER);
      addEEnumLiteral(layoutZoneEEnum, LayoutZone.NORTH);
      addEEnumLiteral(layoutZoneEEnum, LayoutZone.SOUTH);
      addEEnumLiteral(layoutZoneEEnum, LayoutZone.EAST);
      addEEnumLiteral(layoutZoneEEnum, LayoutZone.WEST);
      // Both data types wrap existing Java classes, AreaObserver and java.util.Optional, and are
      // marked serializable.
      initEDataType(areaObserverEDataType, AreaObserver.class, "AreaObserver", true, false);
      initEDataType(optionalEDataType, Optional.class, "Optional", true, false);
      // Gives the package a resource under its namespace URI, so references into this metamodel
      // can be resolved by that URI.
      createResource("http://www.syrazo.de/models/hccui-1.0.ecore");
      // Annotations are added last because they attach to operations, features and parameters that
      // must already be initialized.
      createGenModelAnnotations();
      createDefinitionAnnotations();
      createSituationAnnotations();
   }

   /**
    * Attaches annotations under the source "Definition". The details array alternates keys and
    * values, so {"modifies", "dashboardItems"} is one entry whose key is modifies.
    */
   protected void createDefinitionAnnotations() {
      String source = "Definition";
      addAnnotation(this.getHCCUI__AddItemToDashboard__Item(), source, new String[]{"modifies", "dashboardItems"});
      addAnnotation(this.getHCCUI__AddContainerToDashboard__Container(), source, new String[]{"modifies", "dashboardContainers"});
      addAnnotation(this.getHCCUI__RemoveFromDashboard__String(), source, new String[]{"modifies", "dashboardItems"});
      // An empty array adds an annotation that carries only its source, marking the element
      // without any details.
      addAnnotation(this.getItem_Hcc(), source, new String[0]);
   }

   /**
    * Attaches documentation text under the GenModel source, stored as the value of the
    * "documentation" key.
    */
   protected void createGenModelAnnotations() {
      String source = "http://www.eclipse.org/emf/2002/GenModel";
      addAnnotation(this.getHCCUI__AddItemToDashboard__Item(), source, new String[]{"documentation", "Adds an item identified by the itemIdentifier to the dashboard. For this purpose a new ItemReference is created for the item. The identifier of the referenced is returned after a successful execution of this operation."});
      addAnnotation(this.getHCCUI__AddContainerToDashboard__Container(), source, new String[]{"documentation", "Adds a container to the dashboard. TODO: more docs"});
      addAnnotation(this.getHCCUI_Locale(), source, new String[]{"documentation", "Represents the currently selected locale of the user."});
      addAnnotation(this.getArea__MoveToTrash__Item(), source, new String[]{"documentation", "Is called to move a HCCUIElement to trash"});
      addAnnotation(this.getArea__RestoreFromTrash__Item(), source, new String[]{"documentation", "Is called to restore a HCCUIElement from trash to its origin location"});
      addAnnotation(this.getContainer__Drop__String_LayoutZone_String(), source, new String[]{"documentation", "informs the container that an item has been dropped into it. The processing of the drop is automatically delegated to the external process of the container's area. The area external process decides how to (if at all) react to the drop (e.g. by adding a new item into the container)."});
      // Parameter annotations are reached by position in drop's parameter list: 0 is
      // itemIdentifier, 1 is zone and 2 is instruction, the order addEParameter used.
      addAnnotation(this.getContainer__Drop__String_LayoutZone_String().getEParameters().get(0), source, new String[]{"documentation", "Identifier of the item dropped into the container."});
      addAnnotation(this.getContainer__Drop__String_LayoutZone_String().getEParameters().get(1), source, new String[]{"documentation", "Zone of the container into which the item was dropped."});
      addAnnotation(this.getContainer__Drop__String_LayoutZone_String().getEParameters().get(2), source, new String[]{"documentation", "Optional, additional information about the drop for the external process of the area. This parameter gives the caller of the drop operation the possibility to pass some additional processing instruction to the external process of the area. This can be useful, when the reaction to the drop depends on additional data from the UI."});
      addAnnotation(this.getHCCUIElement_ModelElementIdentifier(), source, new String[]{"documentation", "Optional attribute holding an identifier of a model element that this UI element represents. This attribute is optional, because not all UI elements must represent or be associated with a model element. However in many cases the modelElementIdentifier may be helpful, primarily when searching for the model element of a given UI element."});
   }

   /**
    * Adds "Situation" annotations. An entry with a modifies key names the feature an operation
    * changes, for example updateState modifies state, while the empty ones mark features and
    * operations without details.
    */
   protected void createSituationAnnotations() {
      String source = "Situation";
      addAnnotation(this.getArea__MoveToTrash__Item(), source, new String[0]);
      addAnnotation(this.getArea__RestoreFromTrash__Item(), source, new String[0]);
      addAnnotation(this.getArea_Levels(), source, new String[0]);
      addAnnotation(this.getContainer__AddItem__Item(), source, new String[]{"modifies", "items"});
      addAnnotation(this.getContainer__AddItemAtIndex__Item_int(), source, new String[]{"modifies", "items"});
      addAnnotation(this.getContainer__RemoveItem__String(), source, new String[]{"modifies", "items"});
      addAnnotation(this.getContainer__Drop__String_LayoutZone_String(), source, new String[0]);
      addAnnotation(this.getContainer_Items(), source, new String[0]);
      addAnnotation(this.getContainer_Level(), source, new String[0]);
      addAnnotation(this.getLevel_Containers(), source, new String[0]);
      addAnnotation(this.getLevel_Area(), source, new String[0]);
      addAnnotation(this.getItem__UpdateState__ItemState(), source, new String[]{"modifies", "state"});
      addAnnotation(this.getItem_State(), source, new String[0]);
      addAnnotation(this.getItem_Container(), source, new String[0]);
   }
}
