package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.hccui.Badge;
import de.syrazo.models.hccui.Entry;
import de.syrazo.models.hccui.HCCUIElement;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.models.hccui.util.EntryUtility;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Iterator;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Element</b></em>'. <!--
 * end-user-doc -->
 *
 * <p>The following features are implemented:
 *
 * <ul>
 *   <li>{@link de.syrazo.models.hccui.impl.HCCUIElementImpl#getIdentifier <em>Identifier</em>}
 *       </li>
 *   <li>{@link de.syrazo.models.hccui.impl.HCCUIElementImpl#getTitle <em>Title</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.HCCUIElementImpl#getConfiguration <em>Configuration
 *       </em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.HCCUIElementImpl#getModelElementIdentifier <em>Model
 *       Element Identifier</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.HCCUIElementImpl#getTemplate <em>Template</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.HCCUIElementImpl#getDetailsTemplate <em>Details
 *       Template</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.HCCUIElementImpl#getOverviewTitle <em>Overview
 *       Title</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.HCCUIElementImpl#getBadges <em>Badges</em>}</li>
 * </ul>
 *
 * <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class HCCUIElementImpl extends ConcurrentEObjectImpl implements HCCUIElement {

  /**
   * The default value of the '{@link #getIdentifier() <em>Identifier</em>}' attribute.
   *
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getIdentifier()
   * @generated
   * @ordered
   */
  protected static final String IDENTIFIER_EDEFAULT = null;

  /**
   * The default value of the '{@link #getTitle() <em>Title</em>}' attribute.
   *
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getTitle()
   * @generated
   * @ordered
   */
  protected static final String TITLE_EDEFAULT = null;

  /**
   * The default value of the '{@link #getModelElementIdentifier() <em>Model Element Identifier</em>}'
   * attribute.
   * <!-- begin-user-doc --> <!--  end-user-doc -->
   * @see #getModelElementIdentifier()
   * @generated
   * @ordered
   */
  protected static final String MODEL_ELEMENT_IDENTIFIER_EDEFAULT = null;

  /**
   * The default value of the '{@link #getTemplate() <em>Template</em>}' attribute.
   *
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getTemplate()
   * @generated
   * @ordered
   */
  protected static final String TEMPLATE_EDEFAULT = null;

  /**
   * The default value of the '{@link #getDetailsTemplate() <em>Details Template</em>}' attribute.
   *
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getDetailsTemplate()
   * @generated
   * @ordered
   */
  protected static final String DETAILS_TEMPLATE_EDEFAULT = null;

  /**
   * The default value of the '{@link #getOverviewTitle() <em>Overview Title</em>}' attribute.
   *
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getOverviewTitle()
   * @generated
   * @ordered
   */
  protected static final String OVERVIEW_TITLE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getIdentifier() <em>Identifier</em>}' attribute.
   *
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getIdentifier()
   * @generated
   * @ordered
   */
  protected String identifier = IDENTIFIER_EDEFAULT;

  /**
   * The cached value of the '{@link #getTitle() <em>Title</em>}' attribute.
   *
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getTitle()
   * @generated
   * @ordered
   */
  protected String title = TITLE_EDEFAULT;

  /**
   * The cached value of the '{@link #getModelElementIdentifier() <em>Model Element Identifier</em>}'
   * attribute.
   *
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getModelElementIdentifier()
   * @generated
   * @ordered
   */
  protected String modelElementIdentifier = MODEL_ELEMENT_IDENTIFIER_EDEFAULT;

  /**
   * The cached value of the '{@link #getTemplate() <em>Template</em>}' attribute.
   *
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getTemplate()
   * @generated
   * @ordered
   */
  protected String template = TEMPLATE_EDEFAULT;

  /**
   * The cached value of the '{@link #getDetailsTemplate() <em>Details Template</em>}' attribute.
   *
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getDetailsTemplate()
   * @generated
   * @ordered
   */
  protected String detailsTemplate = DETAILS_TEMPLATE_EDEFAULT;

  /**
   * The cached value of the '{@link #getOverviewTitle() <em>Overview Title</em>}' attribute.
   *
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getOverviewTitle()
   * @generated
   * @ordered
   */
  protected String overviewTitle = OVERVIEW_TITLE_EDEFAULT;

  /**
   * The cached value of the '{@link #getConfiguration() <em>Configuration</em>}' containment
   * reference list.
   *
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getConfiguration()
   * @generated
   * @ordered
   */
  @Nonnull
  private final EList<Entry> configuration = new EObjectContainmentEList<>(Entry.class, this, 2);

  /**
   * The cached value of the '{@link #getBadges() <em>Badges</em>}' containment reference list.
   *
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getBadges()
   * @generated
   * @ordered
   */
  @Nonnull
  private final EList<Badge> badges = new EObjectContainmentEList<>(Badge.class, this, 7);

  protected HCCUIElementImpl() {
    super();
  }

  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
    switch (featureID) {
      case 0:
        return getIdentifier();
      case 1:
        return getTitle();
      case 2:
        return getConfiguration();
      case 3:
        return getModelElementIdentifier();
      case 4:
        return getTemplate();
      case 5:
        return getDetailsTemplate();
      case 6:
        return getOverviewTitle();
      case 7:
        return getBadges();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
    switch (featureID) {
      case 2:
        return ((InternalEList<?>)getConfiguration()).basicRemove(otherEnd, msgs);
      case 7:
        return ((InternalEList<?>)getBadges()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
    switch (operationID) {
      case 0:
        return getConfigurationEntryValue((String)arguments.get(0));
      case 1:
        updateConfigurationEntryValue((String)arguments.get(0), (String)arguments.get(1));
        return null;
      case 2:
        setNewModelElementIdentifier((String)arguments.get(0));
        return null;
      case 3:
        setNewTitle((String)arguments.get(0));
        return null;
    }
    return super.eInvoke(operationID, arguments);
  }

  @Override
  public boolean eIsSet(final int featureID) {
    switch (featureID) {
      case 0:
        return IDENTIFIER_EDEFAULT == null ? identifier != null : !IDENTIFIER_EDEFAULT.equals(identifier);
      case 1:
        return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT.equals(title);
      case 2:
        return configuration != null && !configuration.isEmpty();
      case 3:
        return MODEL_ELEMENT_IDENTIFIER_EDEFAULT == null ? modelElementIdentifier != null : !MODEL_ELEMENT_IDENTIFIER_EDEFAULT.equals(modelElementIdentifier);
      case 4:
        return TEMPLATE_EDEFAULT == null ? template != null : !TEMPLATE_EDEFAULT.equals(template);
      case 5:
        return DETAILS_TEMPLATE_EDEFAULT == null ? detailsTemplate != null : !DETAILS_TEMPLATE_EDEFAULT.equals(detailsTemplate);
      case 6:
        return OVERVIEW_TITLE_EDEFAULT == null ? overviewTitle != null : !OVERVIEW_TITLE_EDEFAULT.equals(overviewTitle);
      case 7:
        return badges != null && !badges.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(final int featureID, final Object newValue) {
    switch (featureID) {
      case 0:
        setIdentifier((String)newValue);
        return;
      case 1:
        setTitle((String)newValue);
        return;
      case 2:
        getConfiguration().clear();
        getConfiguration().addAll((Collection<? extends Entry>)newValue);
        return;
      case 3:
        setModelElementIdentifier((String)newValue);
        return;
      case 4:
        setTemplate((String)newValue);
        return;
      case 5:
        setDetailsTemplate((String)newValue);
        return;
      case 6:
        setOverviewTitle((String)newValue);
        return;
      case 7:
        getBadges().clear();
        getBadges().addAll((Collection<? extends Badge>)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(final int featureID) {
    switch (featureID) {
      case 0:
        setIdentifier(IDENTIFIER_EDEFAULT);
        return;
      case 1:
        setTitle(TITLE_EDEFAULT);
        return;
      case 2:
        getConfiguration().clear();
        return;
      case 3:
        setModelElementIdentifier(MODEL_ELEMENT_IDENTIFIER_EDEFAULT);
        return;
      case 4:
        setTemplate(TEMPLATE_EDEFAULT);
        return;
      case 5:
        setDetailsTemplate(DETAILS_TEMPLATE_EDEFAULT);
        return;
      case 6:
        setOverviewTitle(OVERVIEW_TITLE_EDEFAULT);
        return;
      case 7:
        getBadges().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  protected EClass eStaticClass() {
    return HCCUIPackage.Literals.HCCUI_ELEMENT;
  }

  @Override
  @Nonnull
  public EList<Badge> getBadges() {
    return badges;
  }

  @Override
  @Nonnull
  public EList<Entry> getConfiguration() {
    return configuration;
  }

  @Override
  public final String getConfigurationEntryValue(final String key) {
    if (key == null) {
      throw new IllegalArgumentException("key argument must not be null");
    }
    synchronized(this.getConfiguration()) {
      for (final Entry entry : this.getConfiguration()) {
        if (key.equals(entry.getKey())) {
          return entry.getValue();
        }
      }
    }
    return null;
  }

  @Override
  public String getDetailsTemplate() {
    return detailsTemplate;
  }

  @Override
  public String getIdentifier() {
    return identifier;
  }

  @Override
  public String getModelElementIdentifier() {
    return modelElementIdentifier;
  }

  @Override
  public String getOverviewTitle() {
    return overviewTitle;
  }

  @Override
  public String getTemplate() {
    return template;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public void setDetailsTemplate(final String newDetailsTemplate) {
    final String oldDetailsTemplate = detailsTemplate;
    detailsTemplate = newDetailsTemplate;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDetailsTemplate, detailsTemplate));
  }

  @Override
  public void setIdentifier(final String newIdentifier) {
    final String oldIdentifier = identifier;
    identifier = newIdentifier;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldIdentifier, identifier));
  }

  @Override
  public void setModelElementIdentifier(final String newModelElementIdentifier) {
    final String oldModelElementIdentifier = modelElementIdentifier;
    modelElementIdentifier = newModelElementIdentifier;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldModelElementIdentifier, modelElementIdentifier));
  }

  @Override
  public final void setNewModelElementIdentifier(final String newModelElementIdentifier) {
    setModelElementIdentifier(newModelElementIdentifier);
  }

  @Override
  public void setNewTitle(final String newTitle) {
    setTitle(newTitle);
  }

  @Override
  public void setOverviewTitle(final String newOverviewTitle) {
    final String oldOverviewTitle = overviewTitle;
    overviewTitle = newOverviewTitle;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 6, oldOverviewTitle, overviewTitle));
  }

  @Override
  public void setTemplate(final String newTemplate) {
    final String oldTemplate = template;
    template = newTemplate;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 4, oldTemplate, template));
  }

  @Override
  public void setTitle(final String newTitle) {
    final String oldTitle = title;
    title = newTitle;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldTitle, title));
  }

  @Override
  public String toString() {
    if (eIsProxy()) return super.toString();

    final StringBuffer result = new StringBuffer(super.toString());
    result.append(" (identifier: ");
    result.append(identifier);
    result.append(", title: ");
    result.append(title);
    result.append(", modelElementIdentifier: ");
    result.append(modelElementIdentifier);
    result.append(", template: ");
    result.append(template);
    result.append(", detailsTemplate: ");
    result.append(detailsTemplate);
    result.append(", overviewTitle: ");
    result.append(overviewTitle);
    result.append(')');
    return result.toString();
  }

  @Override
  public final void updateConfigurationEntryValue(final String key, final String newValue) {
    Validate.notNull(key, "key of item must not be null");
    // an existing entry is updated in place, or removed when the new value is null
    final Collection<Entry> configurationReference = this.getConfiguration();
    synchronized(configurationReference) {
      final Iterator<Entry> i = configurationReference.iterator();
      while (i.hasNext()) {
        final Entry entry = i.next();
        if (key.equals(entry.getKey())) {
          if (newValue == null) {
            i.remove();
          } else {
            entry.setValue(newValue);
          }
          return;
        }
      }
      if (newValue == null) {
        return;
      }
      configurationReference.add(EntryUtility.getEntry(key, newValue));
    }
  }

} //HCCUIElementImpl
