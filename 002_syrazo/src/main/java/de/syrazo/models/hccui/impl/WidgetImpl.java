/*
 * Abstract base for widgets. It holds scalar attributes (icon path, identifier, action executor,
 * size) and three collections: a unique list of action names, a string-to-string configuration map
 * and a containment list of data series. executeAction runs an action only if its name appears in
 * the action list, and then hands it to the stored executor. setConfigurationProperty writes
 * through the map view that getConfiguration returns. Reflective access uses feature IDs 0 to 6
 * and operation IDs 0 and 1. Subclasses such as WeatherWidgetImpl handle higher IDs and delegate
 * the rest here.
 */
package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.hccui.DataSeries;
import de.syrazo.models.hccui.Widget;
import de.syrazo.models.hccui.WidgetActionException;
import de.syrazo.models.hccui.WidgetActionExecutor;
import de.syrazo.models.hccui.WidgetSize;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Widget</b></em>'.
 */
public abstract class WidgetImpl extends ConcurrentEObjectImpl implements Widget {

  /**
   * The default value of the '{@link #getIconPath() <em>Icon Path</em>}' attribute.
   *
   * @see #getIconPath()
   */
  protected static final String ICON_PATH_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getIconPath() <em>Icon Path</em>}' attribute.
   *
   * @see #getIconPath()
   */
  protected String iconPath = ICON_PATH_EDEFAULT;

  /**
   * The default value of the '{@link #getIdentifier() <em>Identifier</em>}' attribute.
   *
   * @see #getIdentifier()
   */
  protected static final String IDENTIFIER_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getIdentifier() <em>Identifier</em>}' attribute.
   *
   * @see #getIdentifier()
   */
  protected String identifier = IDENTIFIER_EDEFAULT;

  /**
   * The cached value of the '{@link #getActions() <em>Actions</em>}' attribute list.
   *
   * @see #getActions()
   */
  @Nonnull
  private final EList<String> actions = new EcoreEListReadWriteLockDecorator<>(
      new EDataTypeUniqueEList<>(String.class, this, 2));

  /**
   * The default value of the '{@link #getActionExecutor() <em>Action Executor</em>}' attribute.
   *
   * @see #getActionExecutor()
   */
  protected static final WidgetActionExecutor ACTION_EXECUTOR_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getActionExecutor() <em>Action Executor</em>}' attribute.
   *
   * @see #getActionExecutor()
   */
  protected WidgetActionExecutor actionExecutor = ACTION_EXECUTOR_EDEFAULT;

  /**
   * The default value of the '{@link #getSize() <em>Size</em>}' attribute.
   *
   * @see #getSize()
   */
  protected static final WidgetSize SIZE_EDEFAULT = WidgetSize.SMALL;

  /**
   * The cached value of the '{@link #getSize() <em>Size</em>}' attribute.
   *
   * @see #getSize()
   */
  protected WidgetSize size = SIZE_EDEFAULT;

  /**
   * The cached value of the '{@link #getConfiguration() <em>Configuration</em>}' map.
   *
   * @see #getConfiguration()
   */
  @Nonnull
  private final EMap<String, String> configuration = new EcoreEMap<>(HCCUIPackage.Literals.ESTRING_TO_ESTRING_MAP, EStringToEStringMapImpl.class, this,
      5);

  /**
   * The cached value of the '{@link #getDataSeries() <em>Data Series</em>}' containment reference list.
   *
   * @see #getDataSeries()
   */
  @Nonnull
  private final EList<DataSeries> dataSeries = new EcoreEListReadWriteLockDecorator<>(
      new EObjectContainmentEList<>(DataSeries.class, this, 6));

  /**
   * The collections are created in field initializers and are final, so each widget has its own
   * non-null lists and map from construction onward. They are only cleared and refilled, never
   * replaced.
   */
  protected WidgetImpl() {
    super();
  }

  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
    switch (featureID) {
      case 0:
        return getIconPath();
      case 1:
        return getIdentifier();
      case 2:
        return getActions();
      case 3:
        return getActionExecutor();
      case 4:
        return getSize();
      // With coreType true the raw EMap of entry objects is returned, which is the form EMF's
      // reflective code works with. Otherwise callers get the plain java.util.Map view.
      case 5:
        if (coreType)
          return ((EMap.InternalMapView<?, ?>) getConfiguration()).eMap();
        else
          return getConfiguration();
      case 6:
        return getDataSeries();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
    // EMF calls this when a contained configuration entry or data series is moved to or removed by
    // another container. basicRemove drops the object from the local list without issuing a
    // further inverse call.
    switch (featureID) {
      case 5:
        return ((InternalEList<?>) ((EMap.InternalMapView<?, ?>) getConfiguration()).eMap()).basicRemove(otherEnd, msgs);
      case 6:
        return ((InternalEList<?>) getDataSeries()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
    switch (operationID) {
      case 0:
        // Any failure, including WidgetActionException and runtime exceptions, is wrapped in
        // InvocationTargetException, the only checked exception eInvoke declares. The operation
        // returns null because executeAction has no result.
        try {
          executeAction((String) arguments.get(0));
          return null;
        } catch (final Throwable throwable) {
          throw new InvocationTargetException(throwable);
        }
      case 1:
        // Operation 1 returns the previous configuration value for the key, or null if the key had
        // no value.
        return setConfigurationProperty((String) arguments.get(0), (String) arguments.get(1));
    }
    return super.eInvoke(operationID, arguments);
  }

  @Override
  public boolean eIsSet(final int featureID) {
    switch (featureID) {
      case 0:
        return ICON_PATH_EDEFAULT == null ? this.iconPath != null : !ICON_PATH_EDEFAULT.equals(this.iconPath);
      case 1:
        return IDENTIFIER_EDEFAULT == null ? this.identifier != null : !IDENTIFIER_EDEFAULT.equals(this.identifier);
      case 2:
        // Lists and the map count as set only when non-empty, so clearing them has the same effect
        // as unsetting.
        return this.actions != null && !this.actions.isEmpty();
      case 3:
        return ACTION_EXECUTOR_EDEFAULT == null ? this.actionExecutor != null : !ACTION_EXECUTOR_EDEFAULT.equals(this.actionExecutor);
      case 4:
        // Size counts as set only when it is not SMALL. Because setSize maps null to SMALL,
        // assigning null also leaves it unset.
        return this.size != SIZE_EDEFAULT;
      case 5:
        return this.configuration != null && !this.configuration.isEmpty();
      case 6:
        return this.dataSeries != null && !this.dataSeries.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  @Override
  public void eSet(final int featureID, final Object newValue) {
    switch (featureID) {
      case 0:
        setIconPath((String) newValue);
        return;
      case 1:
        setIdentifier((String) newValue);
        return;
      case 2:
        // The list is cleared before addAll, so the new collection replaces the old contents
        // instead of merging with them.
        getActions().clear();
        getActions().addAll((Collection<? extends String>) newValue);
        return;
      case 3:
        setActionExecutor((WidgetActionExecutor) newValue);
        return;
      case 4:
        setSize((WidgetSize) newValue);
        return;
      // Setting.set on the underlying EMap replaces all configuration entries with the ones in
      // newValue.
      case 5:
        ((EStructuralFeature.Setting) ((EMap.InternalMapView<?, ?>) getConfiguration()).eMap()).set(newValue);
        return;
      case 6:
        // Clearing before adding means the new series replace the old ones. The inner containment
        // list attaches each added series to this widget as its container.
        getDataSeries().clear();
        getDataSeries().addAll((Collection<? extends DataSeries>) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(final int featureID) {
    switch (featureID) {
      case 0:
        setIconPath(ICON_PATH_EDEFAULT);
        return;
      case 1:
        setIdentifier(IDENTIFIER_EDEFAULT);
        return;
      case 2:
        // Unsetting the collection features only clears them; the list and map objects themselves
        // stay in place.
        getActions().clear();
        return;
      case 3:
        setActionExecutor(ACTION_EXECUTOR_EDEFAULT);
        return;
      case 4:
        setSize(SIZE_EDEFAULT);
        return;
      case 5:
        getConfiguration().clear();
        return;
      case 6:
        getDataSeries().clear();
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * The checks run in a fixed order: null action, then unlisted action, then missing executor.
   * Each failure throws WidgetActionException before any executor is called, and the method is
   * final so subclasses cannot skip the checks. Example: with actions ["refresh"] and an executor
   * set, executeAction("reset") fails with the unknown-action message, while
   * executeAction("refresh") is forwarded.
   */
  @Override
  public final void executeAction(final String action) throws WidgetActionException {
    if (action == null) {
      throw new WidgetActionException("'action' must not be null");
    }

    if (!this.actions.contains(action)) {
      throw new WidgetActionException(String.format("Unknown action '%s', available actions: '%s'", action, this.actions));
    }

    // The executor field is read once into a local variable. The null check and the call therefore
    // use the same reference even if setActionExecutor runs in between.
    final WidgetActionExecutor executor = this.actionExecutor;
    if (executor == null) {
      throw new WidgetActionException(String.format("No executor set, cannot execute action '%s'", action));
    }

    // Exceptions thrown by the executor propagate unchanged to the caller.
    executor.executeAction(action);
  }

  @Override
  public WidgetActionExecutor getActionExecutor() {
    return this.actionExecutor;
  }

  @Override
  @Nonnull
  public List<String> getActions() {
    return this.actions;
  }

  @Override
  @Nonnull
  public Map<String, String> getConfiguration() {
    // Returns the java.util.Map view of the EMap. Writes through it, such as those from
    // setConfigurationProperty, change the same entries that eGet, eIsSet and eUnset see.
    return this.configuration.map();
  }

  @Override
  @Nonnull
  public List<DataSeries> getDataSeries() {
    return this.dataSeries;
  }

  @Override
  public String getIconPath() {
    return this.iconPath;
  }

  @Override
  public String getIdentifier() {
    return this.identifier;
  }

  @Override
  public WidgetSize getSize() {
    return this.size;
  }

  @Override
  public void setActionExecutor(final WidgetActionExecutor newActionExecutor) {
    final WidgetActionExecutor oldActionExecutor = this.actionExecutor;
    this.actionExecutor = newActionExecutor;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldActionExecutor, this.actionExecutor));
  }

  @Override
  public final String setConfigurationProperty(final String key, final String value) {
    // Both arguments must be non-null, otherwise a NullPointerException with the given message is
    // thrown. The method returns the value previously stored for the key. Example: putting
    // "unit"→"C" into an empty map returns null, and putting "unit"→"F" afterwards returns "C".
    Objects.requireNonNull(key, "'key' must not be null");
    Objects.requireNonNull(value, "'value' must not be null");
    return getConfiguration().put(key, value);
  }

  @Override
  public void setIconPath(final String newIconPath) {
    final String oldIconPath = this.iconPath;
    this.iconPath = newIconPath;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldIconPath, this.iconPath));
  }

  @Override
  public void setIdentifier(final String newIdentifier) {
    final String oldIdentifier = this.identifier;
    this.identifier = newIdentifier;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldIdentifier, this.identifier));
  }

  @Override
  public void setSize(final WidgetSize newSize) {
    final WidgetSize oldSize = this.size;
    // a null size falls back to the default
    this.size = newSize == null ? SIZE_EDEFAULT : newSize;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSize, this.size));
  }

  @Override
  public String toString() {
    if (eIsProxy())
      return super.toString();

    // Only the scalar fields are printed; the configuration map and the data series are left out.
    // Subclasses append their own group after this one.
    final StringBuffer result = new StringBuffer(super.toString());
    result.append(" (iconPath: ");
    result.append(this.iconPath);
    result.append(", identifier: ");
    result.append(this.identifier);
    result.append(", actions: ");
    result.append(this.actions);
    result.append(", actionExecutor: ");
    result.append(this.actionExecutor);
    result.append(", size: ");
    result.append(this.size);
    result.append(')');
    return result.toString();
  }

  /**
   * Returns the WIDGET class as the static metadata for this object; WeatherWidgetImpl overrides
   * this with its own class.
   */
  @Override
  protected EClass eStaticClass() {
    return HCCUIPackage.Literals.WIDGET;
  }

} //WidgetImpl
