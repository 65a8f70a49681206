package de.syrazo.runtime.service.bus;

import de.syrazo.models.common.ActionParameter;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelObserver;
import de.syrazo.models.common.exception.ExecuteException;
import de.syrazo.models.common.exception.QueryException;
import de.syrazo.models.common.exception.SubscribeException;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.eclipse.emf.ecore.EClass;

/**
 * A generic implementation of an {@link SYRAZOBusEngine}.
 */
public abstract class AbstractSYRAZOBusEngine implements SYRAZOBusEngine
{

  /**
   * Template method: the public entry points are final so every engine gets the same null checks,
   * and subclasses only supply the hooks. Each hook may therefore assume its non-primitive
   * arguments are non-null.
   */
  @Override
  @Nullable
  public final Object execute(
      @Nonnull final Object model, @Nonnull final EClass metamodel, @Nonnull final String query, @Nonnull final String action,
      @Nonnull final ActionParameter... actionParameters) throws ExecuteException
  {
    Objects.requireNonNull(model, "'model' must not be null");
    Objects.requireNonNull(metamodel, "'metamodel' must not be null");
    Objects.requireNonNull(query, "'query' must not be null");
    Objects.requireNonNull(action, "'action' must not be null");
    // An empty varargs array passes this check. Only an explicitly null array, as in execute(m, c,
    // q, a, (ActionParameter[]) null), is rejected here.
    Objects.requireNonNull(actionParameters, "'actionParameters' must not be null");


    // The parameter array goes to the hook as is, so the hook sees the same array the caller
    // passed.
    return executeHook(model, metamodel, query, action, actionParameters);
  }

  /**
   * Null checks run before the hook, so a null argument fails with NullPointerException rather
   * than QueryException.
   */
  @Override
  @Nullable
  public final Object queryValue(
      @Nonnull final Object model, @Nonnull final EClass metamodel, @Nonnull final String query) throws QueryException
  {
    Objects.requireNonNull(model, "'model' must not be null");
    Objects.requireNonNull(metamodel, "'metamodel' must not be null");
    Objects.requireNonNull(query, "'query' must not be null");

    return queryValueHook(model, metamodel, query);
  }

  @Override
  @Nonnull
  public final List<Object> queryValues(
      @Nonnull final Object model, @Nonnull final EClass metamodel, @Nonnull final String query) throws QueryException
  {
    Objects.requireNonNull(model, "'model' must not be null");
    Objects.requireNonNull(metamodel, "'metamodel' must not be null");
    Objects.requireNonNull(query, "'query' must not be null");

    return queryValuesHook(model, metamodel, query);
  }

  /**
   * minimumUpdateInterval is a primitive and is not range-checked here, so zero or negative values
   * reach the hook unchanged.
   */
  @Override
  @Nonnull
  public final Model.SubscribeDisposeable subscribe(
      @Nonnull final Object model, @Nonnull final EClass metamodel, @Nonnull final String query, @Nonnull final String subscriptionID,
      @Nonnull final ModelObserver modelObserver, final long minimumUpdateInterval) throws SubscribeException
  {
    Objects.requireNonNull(model, "'model' must not be null");
    Objects.requireNonNull(metamodel, "'metamodel' must not be null");
    Objects.requireNonNull(query, "'query' must not be null");
    Objects.requireNonNull(subscriptionID, "'subscriptionID' must not be null");
    Objects.requireNonNull(modelObserver, "'modelObserver' must not be null");

    // The disposable returned by the hook is passed straight to the caller, who owns ending the
    // subscription through it.
    return subscribeHook(model, metamodel, query, subscriptionID, modelObserver, minimumUpdateInterval);
  }

  /**
   * Hook to execute an action on a model. For documentation see {@link #execute(Object, EClass, String, String, ActionParameter...)}.
   *
   * @param pModel The model to execute on.
   * @param pMetamodel The metamodel of the model to execute on.
   * @param pQuery Query to execute on the model.
   * @param pAction The action name to execute.
   * @param pActionParameters The parameters to execute the action with.
   * @return The execution result or {@code null} if no result exists.
   * @throws ExecuteException Thrown if the action execution fails for some reason.
   */
  @Nullable
  protected abstract Object executeHook(
      @Nonnull final Object pModel, @Nonnull final EClass pMetamodel, @Nonnull final String pQuery, @Nonnull final String pAction,
      @Nonnull final ActionParameter... pActionParameters) throws ExecuteException;

  /**
   * Hook to query a single value from a model. For documentation see {@link #queryValue(Object, EClass, String)}.
   *
   * @param pModel The model to query on.
   * @param pMetamodel The metamodel the given model conforms to.
   * @param pQuery Query to execute on the model.
   * @return The response to the query or {@code null} if no value matched.
   * @throws QueryException Thrown on problems during querying.
   */
  @Nullable
  protected abstract Object queryValueHook(
      @Nonnull final Object pModel, @Nonnull final EClass pMetamodel, @Nonnull final String pQuery) throws QueryException;

  /**
   * Hook to query multiple values from a model. For documentation see {@link #queryValues(Object, EClass, String)}.
   *
   * @param pModel The model to query on.
   * @param pMetamodel The metamodel the given model conforms to.
   * @param pQuery Query to execute on the model.
   * @return The response to the query, i.e. a list of values, never {@code null}.
   * @throws QueryException Thrown on problems during querying.
   */
  @Nonnull
  protected abstract List<Object> queryValuesHook(
      @Nonnull final Object pModel, @Nonnull final EClass pMetamodel, @Nonnull final String pQuery) throws QueryException;

  /**
   * Hook to subscribe to state changes to some query on a model. For documentation see {@link #subscribe(Object, EClass, String, String, ModelObserver, long)}.
   *
   * @param pModel The model to subscribe on.
   * @param pMetamodel The metamodel of the model to subscribe on.
   * @param pQuery Query to execute on the model.
   * @param pSubscriptionID An id to identify the subscription.
   * @param pModelObserver Callback that is notified asynchronously of changes to the query.
   * @param pMinimumUpdateInterval The minimum time interval of observer notification.
   *
   * @throws SubscribeException Thrown if subscription fails for some reason.
   */
  @Nonnull
  protected abstract Model.SubscribeDisposeable subscribeHook(
      @Nonnull final Object pModel, @Nonnull final EClass pMetamodel, @Nonnull final String pQuery, @Nonnull final String pSubscriptionID,
      @Nonnull final ModelObserver pModelObserver, final long pMinimumUpdateInterval) throws SubscribeException;

}
