/*
 * Models a rule as an EMF object with seven attributes: title, description, active flag, id,
 * category, creation timestamp and creator. Each setter fires an EMF SET notification. The
 * reflective eGet, eSet, eIsSet, eUnset and eInvoke methods map numeric feature and operation ids
 * onto the typed accessors and the operations. The component lifecycle drives the rule: startHook
 * builds a FIFO task queue on the context's scheduler and re-runs activateHook for a rule that is
 * already active, and stopHook runs deactivateHook and disposes the queue. Subclasses supply the
 * two abstract hooks and submit work through execute, which only works between start and stop.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.modelcomponent.impl.ModelComponentImpl;
import de.syrazo.models.common.modelcomponent.util.ModelComponentUtility;
import de.syrazo.models.rules.Rule;
import de.syrazo.models.rules.RuleCategory;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.utilities.concurrency.scheduler.ScheduledFIFOTaskQueue;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Future;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RuleImpl extends ModelComponentImpl implements Rule {

  /** Taking care of the logging */
  private static final transient Logger LOG = LoggerFactory.getLogger(RuleImpl.class);
  /**
   * The default value of the '{@link #getTitle() <em>Title</em>}' attribute.
   * @see #getTitle()
   */
  protected static final String TITLE_EDEFAULT = null;
  /**
   * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
   * @see #getDescription()
   */
  protected static final String DESCRIPTION_EDEFAULT = null;
  /**
   * The default value of the '{@link #isActive() <em>Active</em>}' attribute.
   * @see #isActive()
   */
  protected static final boolean ACTIVE_EDEFAULT = false;
  /**
   * The default value of the '{@link #getId() <em>Id</em>}' attribute.
   * @see #getId()
   */
  protected static final String ID_EDEFAULT = null;
  /**
   * The default value of the '{@link #getCategory() <em>Category</em>}' attribute.
   * @see #getCategory()
   */
  protected static final RuleCategory CATEGORY_EDEFAULT = RuleCategory.COMFORT;
  /**
   * The default value of the '{@link #getCreatedAtTimestamp() <em>Created At Timestamp</em>}' attribute.
   * @see #getCreatedAtTimestamp()
   */
  protected static final long CREATED_AT_TIMESTAMP_EDEFAULT = 0L;
  /**
   * The default value of the '{@link #getCreatedBy() <em>Created By</em>}' attribute.
   * @see #getCreatedBy()
   */
  protected static final String CREATED_BY_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getTitle() <em>Title</em>}' attribute.
   * @see #getTitle()
   */
  protected String title = TITLE_EDEFAULT;
  /**
   * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
   * @see #getDescription()
   */
  protected String description = DESCRIPTION_EDEFAULT;
  /**
   * The cached value of the '{@link #isActive() <em>Active</em>}' attribute.
   * @see #isActive()
   */
  protected boolean active = ACTIVE_EDEFAULT;
  /**
   * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
   * @see #getId()
   */
  protected String id = ID_EDEFAULT;
  /**
   * The cached value of the '{@link #getCategory() <em>Category</em>}' attribute.
   * @see #getCategory()
   */
  protected RuleCategory category = CATEGORY_EDEFAULT;
  /**
   * The cached value of the '{@link #getCreatedAtTimestamp() <em>Created At Timestamp</em>}' attribute.
   * @see #getCreatedAtTimestamp()
   */
  protected long createdAtTimestamp = CREATED_AT_TIMESTAMP_EDEFAULT;
  /**
   * The cached value of the '{@link #getCreatedBy() <em>Created By</em>}' attribute.
   * @see #getCreatedBy()
   */
  protected String createdBy = CREATED_BY_EDEFAULT;

  /**
   * The executor used to schedule the rule's methods.
   */
  private ScheduledFIFOTaskQueue taskQueue;

  protected RuleImpl() {
    super();
  }

  @Override
  public final synchronized void activate() {
    if (isActive()) {
      return;
    }

    activateHook();
    setActive(true);
    LOG.debug("Activated rule '{}' (title '{}')", getId(), getTitle());
  }

  @Override
  public final synchronized void deactivate() {
    if (!isActive()) {
      return;
    }

    try {
      deactivateHook();
    } finally {
      setActive(false);
      LOG.debug("Deactivated rule '{}' (title '{}')", getId(), getTitle());
    }
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 0:
        return getTitle();
      case 1:
        return getDescription();
      case 2:
        return isActive();
      case 3:
        return getId();
      case 4:
        return getCategory();
      case 5:
        return getCreatedAtTimestamp();
      case 6:
        return getCreatedBy();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
    switch (operationID) {
      case 0:
        setNewTitle((String)arguments.get(0));
        return null;
      case 1:
        setNewDescription((String)arguments.get(0));
        return null;
      case 2:
        setNewCategory((RuleCategory)arguments.get(0));
        return null;
      case 3:
        activate();
        return null;
      case 4:
        deactivate();
        return null;
      case 5:
        startAllModelComponents(arguments.get(0));
        return null;
    }
    return super.eInvoke(operationID, arguments);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 0:
        return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT.equals(title);
      case 1:
        return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
      case 2:
        return active != ACTIVE_EDEFAULT;
      case 3:
        return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
      case 4:
        return category != CATEGORY_EDEFAULT;
      case 5:
        return createdAtTimestamp != CREATED_AT_TIMESTAMP_EDEFAULT;
      case 6:
        return CREATED_BY_EDEFAULT == null ? createdBy != null : !CREATED_BY_EDEFAULT.equals(createdBy);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 0:
        setTitle((String)newValue);
        return;
      case 1:
        setDescription((String)newValue);
        return;
      case 2:
        setActive((Boolean)newValue);
        return;
      case 3:
        setId((String)newValue);
        return;
      case 4:
        setCategory((RuleCategory)newValue);
        return;
      case 5:
        setCreatedAtTimestamp((Long)newValue);
        return;
      case 6:
        setCreatedBy((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 0:
        setTitle(TITLE_EDEFAULT);
        return;
      case 1:
        setDescription(DESCRIPTION_EDEFAULT);
        return;
      case 2:
        setActive(ACTIVE_EDEFAULT);
        return;
      case 3:
        setId(ID_EDEFAULT);
        return;
      case 4:
        setCategory(CATEGORY_EDEFAULT);
        return;
      case 5:
        setCreatedAtTimestamp(CREATED_AT_TIMESTAMP_EDEFAULT);
        return;
      case 6:
        setCreatedBy(CREATED_BY_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public RuleCategory getCategory() {
    return category;
  }

  @Override
  public long getCreatedAtTimestamp() {
    return createdAtTimestamp;
  }

  @Override
  public String getCreatedBy() {
    return createdBy;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public boolean isActive() {
    return active;
  }

  @Override
  public void setActive(boolean newActive) {
    boolean oldActive = active;
    active = newActive;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 2, oldActive, active));
    }
  }

  @Override
  public void setCategory(RuleCategory newCategory) {
    RuleCategory oldCategory = category;
    // A null argument is replaced by COMFORT, so category is not null after any call to this
    // setter.
    category = newCategory == null ? CATEGORY_EDEFAULT : newCategory;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 4, oldCategory, category));
    }
  }

  @Override
  public void setCreatedAtTimestamp(long newCreatedAtTimestamp) {
    long oldCreatedAtTimestamp = createdAtTimestamp;
    createdAtTimestamp = newCreatedAtTimestamp;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 5, oldCreatedAtTimestamp, createdAtTimestamp));
    }
  }

  @Override
  public void setCreatedBy(String newCreatedBy) {
    String oldCreatedBy = createdBy;
    createdBy = newCreatedBy;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCreatedBy, createdBy));
    }
  }

  @Override
  public void setDescription(String newDescription) {
    String oldDescription = description;
    description = newDescription;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDescription, description));
    }
  }

  @Override
  public void setId(String newId) {
    String oldId = id;
    id = newId;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldId, id));
    }
  }

  @Override
  public final void setNewCategory(RuleCategory newCategory) {
    setCategory(newCategory);
  }

  @Override
  public final void setNewDescription(String newDescription) {
    setDescription(newDescription);
  }

  @Override
  public final void setNewTitle(String newTitle) {
    setTitle(newTitle);
  }

  @Override
  public void setTitle(String newTitle) {
    String oldTitle = title;
    title = newTitle;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTitle, title));
    }
  }

  @Override
  public final synchronized void startAllModelComponents(Object modelComponent) {
    if (modelComponent == null) {
      throw new IllegalArgumentException("modelComponent argument must not be null");
    }

    assertStarted();
    ModelComponentUtility.startAllModelComponents(modelComponent, getContext());
  }

  @Override
  public String toString() {
    if (eIsProxy()) {
      return super.toString();
    }

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (title: ");
    result.append(title);
    result.append(", description: ");
    result.append(description);
    result.append(", active: ");
    result.append(active);
    result.append(", id: ");
    result.append(id);
    result.append(", category: ");
    result.append(category);
    result.append(", createdAtTimestamp: ");
    result.append(createdAtTimestamp);
    result.append(", createdBy: ");
    result.append(createdBy);
    result.append(')');
    return result.toString();
  }

  /**
   * Hook to provide the ability to activate the rule.
   */
  protected abstract void activateHook();

  @Override
  protected void cleanUpHook() throws CleanUpFailedException {
  }

  /**
   * Hook to provide the ability to deactivate the rule.
   */
  protected abstract void deactivateHook();

  @Override
  protected EClass eStaticClass() {
    return RulesPackage.Literals.RULE;
  }

  /**
   * Adds the provided task to the task queue and returns its future. If the task could not be added due to any error, an exception is thrown.
   *
   * @param task
   *          Task to execute.
   * @return Future of the task.
   */
  protected final Future<?> execute(Runnable task) {
    // A null task is rejected before the state check, so it gives IllegalArgumentException even on
    // an unstarted rule.
    if (task == null) {
      throw new IllegalArgumentException("'task' argument must not be null");
    }
    // taskQueue is non-null only from startHook until stopHook, so calling this before start or
    // after stop throws IllegalStateException.
    if (this.taskQueue == null) {
      throw new IllegalStateException("Not started");
    }

    return this.taskQueue.add(task);
  }

  @Override
  protected void initializeHook() throws InitializeFailedException {
  }

  @Override
  protected final void startHook(ModelGroup<Object> context) throws StartFailedException {
    this.taskQueue = new ScheduledFIFOTaskQueue(context.getScheduler());

    if (isActive()) {
      activateHook();
    }
  }

  @Override
  protected void stopHook() throws StopFailedException {
    try {
      if (isActive()) {
        deactivateHook();
      }
    } finally {
      if (this.taskQueue != null) {
        this.taskQueue.dispose();
        this.taskQueue = null;
      }
    }
  }

} // RuleImpl
