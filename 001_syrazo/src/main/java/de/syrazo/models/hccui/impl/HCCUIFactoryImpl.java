package de.syrazo.models.hccui.impl;

import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.AreaObserver;
import de.syrazo.models.hccui.Badge;
import de.syrazo.models.hccui.Entry;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.IFrameItem;
import de.syrazo.models.hccui.ItemCategory;
import de.syrazo.models.hccui.ItemState;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.QueryValue;
import de.syrazo.models.hccui.metadata.HCCUIFactory;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import java.util.Optional;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!-- end-user-doc -->
 *
 * @generated
 */
public class HCCUIFactoryImpl extends EFactoryImpl implements HCCUIFactory {

  @Deprecated
  public static HCCUIPackage getPackage() {
    return HCCUIPackage.eINSTANCE;
  }

  /**
   * Creates the default factory implementation. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  public static HCCUIFactory init() {
    try {
      final HCCUIFactory theHCCUIFactory = (HCCUIFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.syrazo.de/models/hccui-1.0.ecore");
      if (theHCCUIFactory != null) {
        return theHCCUIFactory;
      }
    } catch (final Exception exception) {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new HCCUIFactoryImpl();
  }

  public String convertAreaObserverToString(final EDataType eDataType, final Object instanceValue) {
    return super.convertToString(eDataType, instanceValue);
  }

  public String convertItemCategoryToString(final EDataType eDataType, final Object instanceValue) {
    return instanceValue == null ? null : instanceValue.toString();
  }

  public String convertItemStateToString(final EDataType eDataType, final Object instanceValue) {
    return instanceValue == null ? null : instanceValue.toString();
  }

  public String convertLayoutZoneToString(final EDataType eDataType, final Object instanceValue) {
    return instanceValue == null ? null : instanceValue.toString();
  }

  public String convertOptionalToString(final EDataType eDataType, final Object instanceValue) {
    return super.convertToString(instanceValue);
  }

  @Override
  public String convertToString(final EDataType eDataType, final Object instanceValue) {
    switch (eDataType.getClassifierID()) {
      case 11:
        return convertItemCategoryToString(eDataType, instanceValue);
      case 12:
        return convertItemStateToString(eDataType, instanceValue);
      case 13:
        return convertLayoutZoneToString(eDataType, instanceValue);
      case 14:
        return convertAreaObserverToString(eDataType, instanceValue);
      case 15:
        return convertOptionalToString(eDataType, instanceValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public EObject create(final EClass eClass) {
    switch (eClass.getClassifierID()) {
      case 0:
        return createHCCUI();
      case 1:
        return createArea();
      case 2:
        return createContainer();
      case 3:
        return createLevel();
      case 4:
        return createHTMLItem();
      case 7:
        return createIFrameItem();
      case 8:
        return createEntry();
      case 9:
        return createBadge();
      case 10:
        return createQueryValue();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public Area createArea() {
    final AreaImpl area = new AreaImpl();
    return area;
  }

  public AreaObserver createAreaObserverFromString(final EDataType eDataType, final String initialValue) {
    return (AreaObserver)super.createFromString(eDataType, initialValue);
  }

  @Override
  public Badge createBadge() {
    final BadgeImpl badge = new BadgeImpl();
    return badge;
  }

  @Override
  public de.syrazo.models.hccui.Container createContainer() {
    final ContainerImpl container = new ContainerImpl();
    return container;
  }

  @Override
  public Entry createEntry() {
    final EntryImpl entry = new EntryImpl();
    return entry;
  }

  @Override
  public Object createFromString(final EDataType eDataType, final String initialValue) {
    switch (eDataType.getClassifierID()) {
      case 11:
        return createItemCategoryFromString(eDataType, initialValue);
      case 12:
        return createItemStateFromString(eDataType, initialValue);
      case 13:
        return createLayoutZoneFromString(eDataType, initialValue);
      case 14:
        return createAreaObserverFromString(eDataType, initialValue);
      case 15:
        return createOptionalFromString(eDataType, initialValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public HCCUI createHCCUI() {
    final HCCUIImpl hccui = new HCCUIImpl();
    return hccui;
  }

  @Override
  public HTMLItem createHTMLItem() {
    final HTMLItemImpl htmlItem = new HTMLItemImpl();
    return htmlItem;
  }

  @Override
  public IFrameItem createIFrameItem() {
    final IFrameItemImpl iFrameItem = new IFrameItemImpl();
    return iFrameItem;
  }

  public ItemCategory createItemCategoryFromString(final EDataType eDataType, final String initialValue) {
    final ItemCategory result = ItemCategory.get(initialValue);
    if (result == null) {
      throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    }
    return result;
  }

  public ItemState createItemStateFromString(final EDataType eDataType, final String initialValue) {
    final ItemState result = ItemState.get(initialValue);
    if (result == null) {
      throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    }
    return result;
  }

  public LayoutZone createLayoutZoneFromString(final EDataType eDataType, final String initialValue) {
    final LayoutZone result = LayoutZone.get(initialValue);
    if (result == null) {
      throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    }
    return result;
  }

  @Override
  public Level createLevel() {
    final LevelImpl level = new LevelImpl();
    return level;
  }

  public Optional<?> createOptionalFromString(final EDataType eDataType, final String initialValue) {
    return (Optional<?>)super.createFromString(initialValue);
  }

  @Override
  public QueryValue createQueryValue() {
    final QueryValueImpl queryValue = new QueryValueImpl();
    return queryValue;
  }

  @Override
  public HCCUIPackage getHCCUIPackage() {
    return (HCCUIPackage)getEPackage();
  }

} //HCCUIFactoryImpl
