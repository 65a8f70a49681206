package de.syrazo.runtime.service.bus;

import de.syrazo.models.common.ActionParameter;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelObserver;
import de.syrazo.models.common.exception.ExecuteException;
import de.syrazo.models.common.exception.QueryException;
import de.syrazo.models.common.exception.SubscribeException;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.eclipse.emf.ecore.EClass;

/**
 * Interface for the Model Bus Engine. The engine abstracts a model execution implementation and allows a modular implementation.
 *
 */
public interface SYRAZOBusEngine
{

  /**
   * Executes an action on a model. Depending on the bus engine implementation only certain actions are allowed and the storage of execution results
   * must be ensured to be done in implementation dependant way.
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
  Object execute(
      @Nonnull final Object pModel, @Nonnull final EClass pMetamodel, @Nonnull final String pQuery, @Nonnull final String pAction,
      @Nonnull final ActionParameter... pActionParameters) throws ExecuteException;

  /**
   * Queries a single value from a model. The query string contains the implementation dependant attribute path, which must at most evaluate to one
   * response.
   * Thus, if the query results in a list of result values, a {@link ValueNotUniqueException} must be thrown. If no result is found, {@code null} must
   * be returned.
   *
   * @param pModel The model to query on.
   * @param pMetamodel The metamodel the given model conforms to.
   * @param pQuery Query to execute on the model.
   * @return The response to the query or {@code null} if no value matched.
   * @throws QueryException Thrown on problems during querying.
   */
  @Nullable
  Object queryValue(
      @Nonnull final Object pModel, @Nonnull final EClass pMetamodel, @Nonnull final String pQuery) throws QueryException;

  /**
   * Queries values from a model. The query string contains the implementation dependant attribute path, which may evaluate to any number of matches.
   * Thus the result is a list of values. If no value in queried or no value matched the list is empty. In the case that the query matches exactly one
   * value in the model, the returned result must be a list containing exactly one element and not a single value.
   *
   * @param pModel The model to query on.
   * @param pMetamodel The metamodel the given model conforms to.
   * @param pQuery Query to execute on the model.
   * @return The response to the query, i.e. a list of values, never {@code null}.
   * @throws QueryException Thrown on problems during querying.
   */
  @Nonnull
  List<Object> queryValues(
      @Nonnull final Object pModel, @Nonnull final EClass pMetamodel, @Nonnull final String pQuery) throws QueryException;

  /**
   * Subscribes a callback to be notified about state changes of elements of interest. The elements are identified by the given query. Note that only changes triggered by method calls on the model structure elements are
   * guaranteed to be detected. Thus changes through aliasing are not guaranteed to be detected. Thus leading to inconsistent state of subscriptions. <br>
   * <br>
   * The identifying string must be unique. The requirements of uniqueness of the subscription ID is based on the given query,
   * a call to subscribe with the same query that already have a subscription callback registered for, must lead to registering of another callback for the same query.
   * <strong>Note that each registration of a callback is only valid on the model the {@link SYRAZOBusEngine} the method was called is attached to.</strong>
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
  Model.SubscribeDisposeable subscribe(
      @Nonnull final Object pModel, @Nonnull final EClass pMetamodel, @Nonnull final String pQuery, @Nonnull final String pSubscriptionID,
      @Nonnull final ModelObserver pModelObserver, long pMinimumUpdateInterval) throws SubscribeException;
}
