package de.syrazo.models.properties.impl;

import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.properties.ElementDictionary;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.SituationProfile;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Situation Profile</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.properties.impl.SituationProfileImpl#getSituations <em>Situations</em>}</li>
 *   <li>{@link de.syrazo.models.properties.impl.SituationProfileImpl#getDefaultSituation <em>Default Situation</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SituationProfileImpl extends ProfileElementImpl<ElementDictionary> implements
  SituationProfile {

  /**
   * The cached value of the '{@link #getSituations() <em>Situations</em>}' attribute list. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getSituations()
   * @generated
   * @ordered
   */
  @Nonnull
  private final AtomicList<String> situations = new EcoreEListReadWriteLockDecorator<>(
    new EDataTypeUniqueEList<String>(
      String.class, SituationProfileImpl.this, 8
    )
  );

  /**
   * The default value of the '{@link #getDefaultSituation() <em>Default Situation</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getDefaultSituation()
   * @generated
   * @ordered
   */
  protected static final String DEFAULT_SITUATION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getDefaultSituation() <em>Default Situation</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getDefaultSituation()
   * @generated
   * @ordered
   */
  protected String defaultSituation = DEFAULT_SITUATION_EDEFAULT;

  protected SituationProfileImpl() {
    super();
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case 8:
      return getSituations();
    case 9:
      return getDefaultSituation();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
    case 8:
      return situations != null && !situations.isEmpty();
    case 9:
      return DEFAULT_SITUATION_EDEFAULT == null
        ? defaultSituation != null
        : !DEFAULT_SITUATION_EDEFAULT.equals(defaultSituation);
    }
    return super.eIsSet(featureID);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
    case 8:
      getSituations().clear();
      getSituations().addAll((Collection<? extends String>) newValue);
      return;
    case 9:
      setDefaultSituation((String) newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
    case 8:
      getSituations().clear();
      return;
    case 9:
      setDefaultSituation(DEFAULT_SITUATION_EDEFAULT);
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  protected EClass eStaticClass() {
    return PropertiesPackage.Literals.SITUATION_PROFILE;
  }

  @Nonnull
  @Override
  public List<String> getSituations() {
    return situations;
  }

  @Override
  public String getDefaultSituation() {
    return defaultSituation;
  }

  @Override
  public void setDefaultSituation(String newDefaultSituation) {
    String oldDefaultSituation = defaultSituation;
    defaultSituation = newDefaultSituation;
    if (eNotificationRequired()) {
      eNotify(
        new ENotificationImpl(
          this,
          Notification.SET,
          9,
          oldDefaultSituation,
          defaultSituation
        )
      );
    }
  }

  @Override
  public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (situations: ");
    result.append(situations);
    result.append(", defaultSituation: ");
    result.append(defaultSituation);
    result.append(')');
    return result.toString();
  }

} //SituationProfileImpl
