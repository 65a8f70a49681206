/*
 * Builds the model objects and converts the model's data-type values to and from strings, as an
 * EMF factory. create(EClass) dispatches on the classifier ID to one plain constructor method per
 * concrete class. createFromString and convertToString dispatch IDs 29 to 37 to per-type helpers.
 * For the enum types, those helpers use the enum's get lookup and toString; the other types fall
 * back to EFactoryImpl's default handling. init returns a factory already registered under the
 * model's namespace URI, or else a new, unregistered instance.
 */
package de.syrazo.models.hccui.impl;

import de.syrazo.models.hccui.AirQualityWidget;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.AreaObserver;
import de.syrazo.models.hccui.Badge;
import de.syrazo.models.hccui.ContactWidget;
import de.syrazo.models.hccui.DataSeries;
import de.syrazo.models.hccui.DoorWidget;
import de.syrazo.models.hccui.Entry;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.IdentifiedAndNamedValueEntry;
import de.syrazo.models.hccui.IdentifiedValueEntry;
import de.syrazo.models.hccui.ItemCategory;
import de.syrazo.models.hccui.LampWidget;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.Level;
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
import de.syrazo.models.hccui.WidgetActionException;
import de.syrazo.models.hccui.WidgetActionExecutor;
import de.syrazo.models.hccui.WidgetFactory;
import de.syrazo.models.hccui.WidgetSize;
import de.syrazo.models.hccui.WindowWidget;
import de.syrazo.models.hccui.metadata.HCCUIFactory;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import java.util.Map;
import java.util.Optional;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Concrete factory for the HCCUI model; EMF calls create and the string conversion methods here
 * when it builds or serializes instances described by the package's classifiers.
 */
public class HCCUIFactoryImpl extends EFactoryImpl implements HCCUIFactory
{
  /**
   * Reaches the package through the static HCCUIPackage.eINSTANCE; the instance-level counterpart
   * getHCCUIPackage instead casts this factory's own getEPackage().
   */
  @Deprecated
  public static HCCUIPackage getPackage()
   {
    return HCCUIPackage.eINSTANCE;
  }

  public static HCCUIFactory init()
   {
    try
     {
      // The registry lookup is keyed by the namespace URI, so a factory registered there is
      // reused. If the registered factory is not an HCCUIFactory, the cast throws, and the catch
      // below handles it.
      HCCUIFactory theHCCUIFactory = (HCCUIFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.syrazo.de/models/hccui-1.0.ecore");
      if (theHCCUIFactory != null)
       {
        return theHCCUIFactory;
      }
    }
    catch (Exception exception)
     {
      // Any failure in the lookup or cast is only logged, so init still returns a usable factory
      // rather than propagating the exception.
      EcorePlugin.INSTANCE.log(exception);
    }
    // Reached when nothing is registered for the URI or the lookup failed; this new instance is
    // not added to the registry here.
    return new HCCUIFactoryImpl();
  }

  /**
   * AreaObserver has no dedicated string form, so the value is handed to EFactoryImpl's default
   * conversion together with its data type.
   */
  public String convertAreaObserverToString(EDataType eDataType, Object instanceValue)
  {
    return super.convertToString(eDataType, instanceValue);
  }

  public String convertItemCategoryToString(EDataType eDataType, Object instanceValue)
   {
    // Enum conversion: a null value yields null, and otherwise the result is the enumerator's
    // toString. createItemCategoryFromString reads that text back.
    return instanceValue == null ? null : instanceValue.toString();
  }

  public String convertLayoutZoneToString(EDataType eDataType, Object instanceValue)
   {
    return instanceValue == null ? null : instanceValue.toString();
  }

  /**
   * Unlike the other non-enum helpers, this one calls the single-argument superclass overload,
   * which receives only the value and not the data type.
   */
  public String convertOptionalToString(EDataType eDataType, Object instanceValue)
  {
    return super.convertToString(instanceValue);
  }

  @Override
  public String convertToString(EDataType eDataType, Object instanceValue)
   {
    // Only data-type IDs 29 to 37 are accepted, and any other ID, including a class ID, throws.
    // For example, a data type whose classifier ID is 31 is routed to convertItemCategoryToString.
    // The IDs must match those in createFromString so that values round-trip.
    switch (eDataType.getClassifierID())
     {
      case 29:
        return convertValueTrendToString(eDataType, instanceValue);
      case 30:
        return convertWidgetSizeToString(eDataType, instanceValue);
      case 31:
        return convertItemCategoryToString(eDataType, instanceValue);
      case 32:
        return convertLayoutZoneToString(eDataType, instanceValue);
      case 33:
        return convertAreaObserverToString(eDataType, instanceValue);
      case 34:
        return convertOptionalToString(eDataType, instanceValue);
      case 35:
        return convertWidgetActionExceptionToString(eDataType, instanceValue);
      case 36:
        return convertWidgetActionExecutorToString(eDataType, instanceValue);
      case 37:
        return convertWidgetFactoryToString(eDataType, instanceValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  /**
   * A null trend converts to null; otherwise the enumerator's toString is the stored text.
   */
  public String convertValueTrendToString(EDataType eDataType, Object instanceValue)
   {
    return instanceValue == null ? null : instanceValue.toString();
  }

  /**
   * Delegates to the default conversion; no custom text form is defined for this exception type.
   */
  public String convertWidgetActionExceptionToString(EDataType eDataType, Object instanceValue)
  {
    return super.convertToString(eDataType, instanceValue);
  }

  public String convertWidgetActionExecutorToString(EDataType eDataType, Object instanceValue)
  {
    return super.convertToString(eDataType, instanceValue);
  }

  public String convertWidgetFactoryToString(EDataType eDataType, Object instanceValue)
  {
    return super.convertToString(eDataType, instanceValue);
  }

  /**
   * The same null-or-toString rule as the other enum converters, so createWidgetSizeFromString can
   * parse the result back.
   */
  public String convertWidgetSizeToString(EDataType eDataType, Object instanceValue)
   {
    return instanceValue == null ? null : instanceValue.toString();
  }

  @Override
  public EObject create(EClass eClass)
   {
    // Only IDs listed here can be instantiated. IDs 6, 7 and 10 have no case and throw, as do 22
    // and any ID from 29 upward, which are handled by the data-type methods instead.
    switch (eClass.getClassifierID())
     {
      case 0:
        return createHCCUI();
      case 1:
        return createArea();
      case 2:
        return createDataSeries();
      case 3:
        return createContainer();
      case 4:
        return createLevel();
      case 5:
        return createHTMLItem();
      case 8:
        return createEntry();
      case 9:
        return createBadge();
      case 11:
        return createWeatherWidget();
      case 12:
        return createMovementWidget();
      case 13:
        return createContactWidget();
      case 14:
        return createDoorWidget();
      case 15:
        return createWindowWidget();
      case 16:
        return createLampWidget();
      case 17:
        return createSituationWidget();
      case 18:
        return createTemperatureWidget();
      case 19:
        return createAirQualityWidget();
      case 20:
        return createQueryValue();
      case 21:
        // createEStringToEStringMap is typed as Map.Entry, so its result is cast to EObject to fit
        // create's return type.
        return (EObject)createEStringToEStringMap();
      case 23:
        return createNameEntry();
      case 24:
        return createNameEntryWithCounter();
      case 25:
        return createTimestampEntry();
      case 26:
        return createNameEntryWithTimestamp();
      case 27:
        return createIdentifiedValueEntry();
      case 28:
        return createIdentifiedAndNamedValueEntry();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public AirQualityWidget createAirQualityWidget()
   {
    AirQualityWidgetImpl airQualityWidget = new AirQualityWidgetImpl();
    return airQualityWidget;
  }

  @Override
  public Area createArea()
   {
    AreaImpl area = new AreaImpl();
    return area;
  }

  public AreaObserver createAreaObserverFromString(EDataType eDataType, String initialValue)
  {
    // The default parse result is cast to AreaObserver, so a value of any other type fails here
    // with a ClassCastException.
    return (AreaObserver)super.createFromString(eDataType, initialValue);
  }

  @Override
  public Badge createBadge()
   {
    BadgeImpl badge = new BadgeImpl();
    return badge;
  }

  @Override
  public ContactWidget createContactWidget()
   {
    ContactWidgetImpl contactWidget = new ContactWidgetImpl();
    return contactWidget;
  }

  @Override
  public de.syrazo.models.hccui.Container createContainer()
   {
    ContainerImpl container = new ContainerImpl();
    return container;
  }

  @Override
  public DataSeries createDataSeries()
   {
    DataSeriesImpl dataSeries = new DataSeriesImpl();
    return dataSeries;
  }

  @Override
  public DoorWidget createDoorWidget()
   {
    DoorWidgetImpl doorWidget = new DoorWidgetImpl();
    return doorWidget;
  }

  @Override
  public Entry createEntry()
   {
    EntryImpl entry = new EntryImpl();
    return entry;
  }

  /**
   * Creates one String-to-String map entry object; create(EClass) reaches it through ID 21.
   */
  public Map.Entry<String, String> createEStringToEStringMap()
   {
    EStringToEStringMapImpl eStringToEStringMap = new EStringToEStringMapImpl();
    return eStringToEStringMap;
  }

  @Override
  public Object createFromString(EDataType eDataType, String initialValue)
   {
    // Mirrors convertToString with the same IDs 29 to 37, so a string produced for a data type is
    // parsed back by the helper for the same type; any other ID throws.
    switch (eDataType.getClassifierID())
     {
      case 29:
        return createValueTrendFromString(eDataType, initialValue);
      case 30:
        return createWidgetSizeFromString(eDataType, initialValue);
      case 31:
        return createItemCategoryFromString(eDataType, initialValue);
      case 32:
        return createLayoutZoneFromString(eDataType, initialValue);
      case 33:
        return createAreaObserverFromString(eDataType, initialValue);
      case 34:
        return createOptionalFromString(eDataType, initialValue);
      case 35:
        return createWidgetActionExceptionFromString(eDataType, initialValue);
      case 36:
        return createWidgetActionExecutorFromString(eDataType, initialValue);
      case 37:
        return createWidgetFactoryFromString(eDataType, initialValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public HCCUI createHCCUI()
   {
    HCCUIImpl hccui = new HCCUIImpl();
    return hccui;
  }

  @Override
  public HTMLItem createHTMLItem()
   {
    HTMLItemImpl htmlItem = new HTMLItemImpl();
    return htmlItem;
  }

  @Override
  public IdentifiedAndNamedValueEntry createIdentifiedAndNamedValueEntry()
   {
    IdentifiedAndNamedValueEntryImpl identifiedAndNamedValueEntry = new IdentifiedAndNamedValueEntryImpl();
    return identifiedAndNamedValueEntry;
  }

  @Override
  public IdentifiedValueEntry createIdentifiedValueEntry()
   {
    IdentifiedValueEntryImpl identifiedValueEntry = new IdentifiedValueEntryImpl();
    return identifiedValueEntry;
  }

  public ItemCategory createItemCategoryFromString(EDataType eDataType, String initialValue)
   {
    // get returns null when the text names no enumerator of ItemCategory; the next line turns that
    // null into an error instead of returning it.
    ItemCategory result = ItemCategory.get(initialValue);
    // The exception message carries both the rejected text and the data type's name. For example,
    // an unknown value under the ItemCategory data type reports that value and the name
    // ItemCategory.
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  @Override
  public LampWidget createLampWidget()
   {
    LampWidgetImpl lampWidget = new LampWidgetImpl();
    return lampWidget;
  }

  public LayoutZone createLayoutZoneFromString(EDataType eDataType, String initialValue)
   {
    // Same lookup-then-reject pattern as ItemCategory: a LayoutZone is returned only when get
    // finds a match.
    LayoutZone result = LayoutZone.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  @Override
  public Level createLevel()
   {
    LevelImpl level = new LevelImpl();
    return level;
  }

  @Override
  public MovementWidget createMovementWidget()
   {
    MovementWidgetImpl movementWidget = new MovementWidgetImpl();
    return movementWidget;
  }

  @Override
  public NameEntry createNameEntry()
   {
    NameEntryImpl nameEntry = new NameEntryImpl();
    return nameEntry;
  }

  @Override
  public NameEntryWithCounter createNameEntryWithCounter()
   {
    NameEntryWithCounterImpl nameEntryWithCounter = new NameEntryWithCounterImpl();
    return nameEntryWithCounter;
  }

  @Override
  public NameEntryWithTimestamp createNameEntryWithTimestamp()
   {
    NameEntryWithTimestampImpl nameEntryWithTimestamp = new NameEntryWithTimestampImpl();
    return nameEntryWithTimestamp;
  }

  /**
   * Like convertOptionalToString, this uses the single-argument superclass overload and then casts
   * the result to Optional.
   */
  public Optional<?> createOptionalFromString(EDataType eDataType, String initialValue)
  {
    return (Optional<?>)super.createFromString(initialValue);
  }

  @Override
  public QueryValue createQueryValue()
   {
    QueryValueImpl queryValue = new QueryValueImpl();
    return queryValue;
  }

  @Override
  public SituationWidget createSituationWidget()
   {
    SituationWidgetImpl situationWidget = new SituationWidgetImpl();
    return situationWidget;
  }

  @Override
  public TemperatureWidget createTemperatureWidget()
   {
    TemperatureWidgetImpl temperatureWidget = new TemperatureWidgetImpl();
    return temperatureWidget;
  }

  @Override
  public TimestampEntry createTimestampEntry()
   {
    TimestampEntryImpl timestampEntry = new TimestampEntryImpl();
    return timestampEntry;
  }

  public ValueTrend createValueTrendFromString(EDataType eDataType, String initialValue)
   {
    // An unmatched string leaves result null, which throws below, so callers never receive a null
    // ValueTrend from a non-matching text.
    ValueTrend result = ValueTrend.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  @Override
  public WeatherWidget createWeatherWidget()
   {
    WeatherWidgetImpl weatherWidget = new WeatherWidgetImpl();
    return weatherWidget;
  }

  public WidgetActionException createWidgetActionExceptionFromString(EDataType eDataType, String initialValue)
  {
    // Relies on the default parse and casts the result; a value that is not a
    // WidgetActionException fails with a ClassCastException.
    return (WidgetActionException)super.createFromString(eDataType, initialValue);
  }

  public WidgetActionExecutor createWidgetActionExecutorFromString(EDataType eDataType, String initialValue)
  {
    // Default parse followed by a cast to WidgetActionExecutor, as with the other non-enum data
    // types.
    return (WidgetActionExecutor)super.createFromString(eDataType, initialValue);
  }

  public WidgetFactory createWidgetFactoryFromString(EDataType eDataType, String initialValue)
  {
    // Default parse followed by a cast to WidgetFactory; the conversion back is
    // convertWidgetFactoryToString.
    return (WidgetFactory)super.createFromString(eDataType, initialValue);
  }

  public WidgetSize createWidgetSizeFromString(EDataType eDataType, String initialValue)
   {
    // WidgetSize text is resolved by enumerator lookup; no match leads to the
    // IllegalArgumentException on the next line.
    WidgetSize result = WidgetSize.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  @Override
  public WindowWidget createWindowWidget()
   {
    WindowWidgetImpl windowWidget = new WindowWidgetImpl();
    return windowWidget;
  }

  @Override
  public HCCUIPackage getHCCUIPackage()
   {
    // The package is whatever EPackage this factory is attached to, cast to HCCUIPackage; the cast
    // fails if it is attached to a different package type.
    return (HCCUIPackage)getEPackage();
  }

}
