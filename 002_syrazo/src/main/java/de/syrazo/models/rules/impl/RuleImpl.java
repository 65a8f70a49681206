/*
 * Implements the rule model object: seven notifying attributes plus a container link to a RuleSet,
 * exposed to reflective access through feature ids 0–7 and operation ids 0–5. The ruleSet link
 * uses feature 7 on this side and feature 1 on the RuleSet side, and each change updates both ends
 * in one notification chain. Lifecycle calls go through a private State: a rule starts Stopped,
 * startHook swaps in a Started holding a FIFO task queue on the model group's scheduler, and
 * stopHook goes back to Stopped and disposes that queue. Subclasses supply activateHook and
 * deactivateHook, which run both on activation changes and on start or stop of an active rule.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.modelcomponent.impl.ModelComponentImpl;
import de.syrazo.models.common.modelcomponent.util.ModelComponentUtility;
import de.syrazo.models.rules.Rule;
import de.syrazo.models.rules.RuleCategory;
import de.syrazo.models.rules.RuleSet;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.utilities.concurrency.scheduler.ScheduledFIFOTaskQueue;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;
import java.util.concurrent.Future;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Rule</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.models.rules.impl.RuleImpl#getTitle <em>Title</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.RuleImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.RuleImpl#isActive <em>Active</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.RuleImpl#getId <em>Id</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.RuleImpl#getCategory <em>Category</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.RuleImpl#getCreatedAtTimestamp <em>Created At Timestamp</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.RuleImpl#getCreatedBy <em>Created By</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.RuleImpl#getRuleSet <em>Rule Set</em>}</li>
 * </ul>
 * </p>
 */
public abstract class RuleImpl extends ModelComponentImpl implements Rule {
  /**
   * Per-start state that owns the task queue; a new instance, and so a new queue, is made on each
   * start because stop disposes the old one.
   */
  private static final class Started implements State {
    @Nonnull
    private final ScheduledFIFOTaskQueue taskQueue;


    private Started(@Nonnull ScheduledFIFOTaskQueue taskQueue) {
      this.taskQueue = taskQueue;
    }


    @Nonnull
    @Override
    public Future<?> execute(@Nonnull RuleImpl context, @Nonnull Runnable task) {
      // Tasks run in the order they were added, on the scheduler the queue was built with at
      // start.
      return taskQueue.add(task);
    }


    @Override
    public void start(@Nonnull RuleImpl context, @Nonnull ModelGroup<Object> modelGroup) {
      // A second start only logs; the existing queue and its pending tasks are kept.
      LOG.warn("'{}' is already started", context.getTitle());
    }


    @Override
    public void startAllModelComponents(@Nonnull RuleImpl context,
                                        @Nonnull Object modelComponent) {
      // Forwards the component together with this rule's own context from ModelComponentImpl.
      ModelComponentUtility.startAllModelComponents(modelComponent, context.getContext());
    }


    @Override
    public void stop(@Nonnull RuleImpl context) {
      try {
        // An active rule is deactivated, as the next start activates it again.
        if (context.isActive()) {
          context.deactivateHook();
        }
      } finally {
        // Running in finally makes the rule Stopped and the queue disposed even when
        // deactivateHook throws; that exception still propagates afterwards. The active flag
        // itself is not cleared, so the next start sees it and calls activateHook again.
        context.setState(Stopped.INSTANCE);
        taskQueue.dispose();
      }
    }


    @Override
    public String toString() {
      return this.getClass().getSimpleName();
    }
  }

  /**
   * Holds no per-rule data, so one enum constant serves all rules, and each method gets the rule
   * as a parameter.
   */
  private static enum Stopped implements State {
    INSTANCE;


    @Nonnull
    @Override
    public Future<?> execute(@Nonnull RuleImpl context, @Nonnull Runnable task) {
      // Submitting work before start or after stop fails at once rather than queueing it.
      throw new IllegalStateException(String.format("'%s' not started", context.getTitle()));
    }


    @Override
    public void start(@Nonnull RuleImpl context, @Nonnull ModelGroup<Object> modelGroup) {
      // The state is switched before activateHook runs, so tasks that the hook submits through
      // execute reach the new queue instead of throwing.
      context.setState(new Started(new ScheduledFIFOTaskQueue(modelGroup.getScheduler())));
      // Only the hook runs here; setActive is not called, so no notification is sent for the flag.
      if (context.isActive()) {
        context.activateHook();
      }
    }


    @Override
    public void startAllModelComponents(@Nonnull RuleImpl context,
                                        @Nonnull Object modelComponent) {
      throw new IllegalStateException(String.format("'%s' not started", context.getTitle()));
    }


    @Override
    public void stop(@Nonnull RuleImpl context) {
      // Stopping an already stopped rule only logs.
      LOG.warn("'{}' is stopped", context.getTitle());
    }


    @Override
    public String toString() {
      return this.getClass().getSimpleName();
    }
  }

  @Nonnull
  private static final Logger LOG = LoggerFactory.getLogger(RuleImpl.class);


  /**
   * Defaults used by field initialisation, by eIsSet as the "unset" value and by eUnset as the
   * value to restore.
   */
  protected static final String TITLE_EDEFAULT = null;

  protected static final String DESCRIPTION_EDEFAULT = null;

  protected static final boolean ACTIVE_EDEFAULT = false;

  protected static final String ID_EDEFAULT = null;

  /**
   * Category is the only default that is not null, zero or false; setCategory also maps null back
   * to it.
   */
  protected static final RuleCategory CATEGORY_EDEFAULT = RuleCategory.COMFORT;

  protected static final long CREATED_AT_TIMESTAMP_EDEFAULT = 0L;

  protected static final String CREATED_BY_EDEFAULT = null;


  protected String title = TITLE_EDEFAULT;

  protected String description = DESCRIPTION_EDEFAULT;

  protected boolean active = ACTIVE_EDEFAULT;

  protected String id = ID_EDEFAULT;

  protected RuleCategory category = CATEGORY_EDEFAULT;

  protected long createdAtTimestamp = CREATED_AT_TIMESTAMP_EDEFAULT;

  protected String createdBy = CREATED_BY_EDEFAULT;
  // lifecycle state: Stopped until the model group starts this rule
  @Nonnull
  private State state;


  /**
   * Every rule begins Stopped, so execute and startAllModelComponents throw until startHook runs.
   */
  protected RuleImpl() {
    state = Stopped.INSTANCE;
  }


  /**
   * Shares the rule's monitor with start, stop and execute. The hook runs before the flag is set,
   * so if activateHook throws, active stays false and no notification is sent. This method does
   * not check the lifecycle state.
   */
  @Override
  public final synchronized void activate() {
    if (isActive()) {
      return;
    }

    activateHook();
    setActive(true);
    LOG.debug("Activated rule '{}' (title '{}')", getId(), getTitle());
  }

  /**
   * Only records the container with feature 7; the RuleSet side is not touched, and the returned
   * chain must be dispatched by the caller.
   */
  public NotificationChain basicSetRuleSet(RuleSet newRuleSet, NotificationChain msgs) {
    msgs = eBasicSetContainer((InternalEObject) newRuleSet, 7, msgs);
    return msgs;
  }

  /**
   * The finally clears the flag and logs even when deactivateHook throws, so a failed hook still
   * leaves the rule inactive.
   */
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

  /**
   * While contained through feature 7, leaving the container also removes this rule from the
   * RuleSet's feature 1.
   */
  @Override
  public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
    switch (eContainerFeatureID()) {
      case 7:
        return eInternalContainer().eInverseRemove(this, 1,
                                                   RuleSet.class, msgs);
    }
    return super.eBasicRemoveFromContainerFeature(msgs);
  }

  /**
   * Example: feature 2 returns isActive boxed as a Boolean and feature 5 returns a boxed Long; ids
   * outside 0–7 go to the superclass.
   */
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
      case 7:
        return getRuleSet();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
                                       NotificationChain msgs) {
    switch (featureID) {
      case 7:
        // A rule has at most one container, so any current one is left first, adding its
        // notifications to the chain.
        if (eInternalContainer() != null)
          msgs = eBasicRemoveFromContainer(msgs);
        return basicSetRuleSet((RuleSet) otherEnd, msgs);
    }
    return super.eInverseAdd(otherEnd, featureID, msgs);
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
                                          NotificationChain msgs) {
    switch (featureID) {
      case 7:
        // The RuleSet side has already dropped this rule; only the container field is cleared
        // here.
        return basicSetRuleSet(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * Arguments are cast to the types the operation expects, so a wrong argument type fails with
   * ClassCastException; every case returns null because none of them returns a value.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
    switch (operationID) {
      case 0:
        setNewTitle((String) arguments.get(0));
        return null;
      case 1:
        setNewDescription((String) arguments.get(0));
        return null;
      case 2:
        setNewCategory((RuleCategory) arguments.get(0));
        return null;
      case 3:
        activate();
        return null;
      case 4:
        deactivate();
        return null;
      case 5:
        // Throws IllegalStateException while the rule is Stopped.
        startAllModelComponents(arguments.get(0));
        return null;
    }
    return super.eInvoke(operationID, arguments);
  }

  /**
   * A feature counts as set only when it differs from its default; for example, category
   * explicitly set to COMFORT or active set to false both report unset.
   */
  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 0:
        return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT.equals(title);
      case 1:
        return DESCRIPTION_EDEFAULT == null ? description != null
                                            : !DESCRIPTION_EDEFAULT.equals(description);
      case 2:
        return active != ACTIVE_EDEFAULT;
      case 3:
        return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
      case 4:
        return category != CATEGORY_EDEFAULT;
      case 5:
        return createdAtTimestamp != CREATED_AT_TIMESTAMP_EDEFAULT;
      case 6:
        return CREATED_BY_EDEFAULT == null ? createdBy != null
                                           : !CREATED_BY_EDEFAULT.equals(createdBy);
      case 7:
        return getRuleSet() != null;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 0:
        setTitle((String) newValue);
        return;
      case 1:
        setDescription((String) newValue);
        return;
      case 2:
        // Unboxing means a null value here throws NullPointerException instead of clearing the
        // flag.
        setActive((Boolean) newValue);
        return;
      case 3:
        setId((String) newValue);
        return;
      case 4:
        setCategory((RuleCategory) newValue);
        return;
      case 5:
        setCreatedAtTimestamp((Long) newValue);
        return;
      case 6:
        setCreatedBy((String) newValue);
        return;
      case 7:
        setRuleSet((RuleSet) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * Defaults are written through the regular setters, so listeners are notified; feature 7
   * detaches the rule from its RuleSet.
   */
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
      case 7:
        setRuleSet((RuleSet) null);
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
  public RuleSet getRuleSet() {
    // A container reached through another feature does not count as the rule set.
    if (eContainerFeatureID() != 7)
      return null;
    return (RuleSet) eInternalContainer();
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public boolean isActive() {
    return active;
  }

  /**
   * Notifies even when the value does not change; it never calls the hooks, which only activate,
   * deactivate, start and stop do.
   */
  @Override
  public void setActive(boolean newActive) {
    boolean oldActive = active;
    active = newActive;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 2, oldActive,
                                    active));
  }

  @Override
  public void setCategory(RuleCategory newCategory) {
    RuleCategory oldCategory = category;
    // Null maps to COMFORT, so getCategory never returns null after this call.
    category = newCategory == null ? CATEGORY_EDEFAULT : newCategory;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 4,
                                    oldCategory, category));
  }

  @Override
  public void setCreatedAtTimestamp(long newCreatedAtTimestamp) {
    long oldCreatedAtTimestamp = createdAtTimestamp;
    createdAtTimestamp = newCreatedAtTimestamp;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 5,
                                    oldCreatedAtTimestamp, createdAtTimestamp));
  }

  @Override
  public void setCreatedBy(String newCreatedBy) {
    String oldCreatedBy = createdBy;
    createdBy = newCreatedBy;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 6,
                                    oldCreatedBy, createdBy));
  }

  @Override
  public void setDescription(String newDescription) {
    String oldDescription = description;
    description = newDescription;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1,
                                    oldDescription, description));
  }

  @Override
  public void setId(String newId) {
    String oldId = id;
    id = newId;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldId, id));
  }

  /**
   * Final wrappers reachable as operations 0–2 through eInvoke; they behave exactly like the plain
   * setters.
   */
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
  public void setRuleSet(RuleSet newRuleSet) {
    // The update path is taken when the target differs from the current container, or when it is
    // the same non-null object but the rule is held through another feature.
    if (newRuleSet != eInternalContainer()
        || (eContainerFeatureID() != 7 && newRuleSet != null)) {
      // Prevents a cycle in which the rule would end up containing its own container.
      if (EcoreUtil.isAncestor(this, newRuleSet))
        throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
      // Order: leave the old container, let the new RuleSet add this rule on its feature 1, record
      // the container, then send all collected notifications in one dispatch.
      NotificationChain msgs = null;
      if (eInternalContainer() != null)
        msgs = eBasicRemoveFromContainer(msgs);
      if (newRuleSet != null)
        msgs = ((InternalEObject) newRuleSet).eInverseAdd(this, 1,
                                                          RuleSet.class, msgs);
      msgs = basicSetRuleSet(newRuleSet, msgs);
      if (msgs != null)
        msgs.dispatch();
    } else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 7, newRuleSet,
                                    newRuleSet));
  }

  @Override
  public void setTitle(String newTitle) {
    String oldTitle = title;
    title = newTitle;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTitle,
                                    title));
  }

  /**
   * Synchronized so the state cannot switch between the null check and the delegation.
   */
  @Override
  public final synchronized void startAllModelComponents(Object modelComponent) {
    Objects.requireNonNull(modelComponent, "'modelComponent' must not be null");
    state.startAllModelComponents(this, modelComponent);
  }

  @Override
  public String toString() {
    // A proxy prints only the superclass form because its attributes are not loaded.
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
   * Called by activate before the flag is set, and by start when the rule is already active; it
   * may submit work through execute only once the rule is Started.
   */
  protected abstract void activateHook();

  @Override
  protected void cleanUpHook() {
  }

  /**
   * Called by deactivate before the flag is cleared, and by stop for an active rule just before
   * the queue is disposed.
   */
  protected abstract void deactivateHook();

  @Override
  protected EClass eStaticClass() {
    return RulesPackage.Literals.RULE;
  }

  /**
   * The entry point for subclasses to run work: in Started the task goes onto the FIFO queue and
   * the returned Future tracks it; in Stopped it throws IllegalStateException.
   */
  @Nonnull
  protected final synchronized Future<?> execute(@Nonnull Runnable task) {
    Objects.requireNonNull(task, "'task' must not be null");
    return state.execute(this, task);
  }

  @Override
  protected void initializeHook() {
  }

  @Override
  protected final synchronized void startHook(@Nonnull ModelGroup<Object> context) {
    // From Stopped this builds a queue on the group's scheduler; from Started it only warns.
    Objects.requireNonNull(context, "'context' must not be null");
    state.start(this, context);
  }

  @Override
  protected final synchronized void stopHook() {
    // Synchronized together with execute, so no task can be submitted while the queue is being
    // disposed.
    state.stop(this);
  }

  /**
   * Called only from State methods that already run under this rule's lock, so taking the lock
   * again is reentrant. The log shows each state's simple class name, for example 'Stopped' ->
   * 'Started'.
   */
  private synchronized void setState(@Nonnull State newState) {
    LOG.debug("Rule '{}' switching state: '{}' -> '{}'",
              getTitle(),
              state,
              newState);

    state = newState;
  }

  /**
   * Every method receives the rule because the Stopped singleton is shared by all rules and holds
   * no reference to any one of them.
   */
  private static interface State {
    @Nonnull
    Future<?> execute(@Nonnull RuleImpl context, @Nonnull Runnable task);


    void start(@Nonnull RuleImpl context, @Nonnull ModelGroup<Object> modelGroup);


    void startAllModelComponents(@Nonnull RuleImpl context, @Nonnull Object modelComponent);


    void stop(@Nonnull RuleImpl context);
  }
}
