package de.syrazo.models.common;

import de.syrazo.models.common.exception.ExecuteException;
import de.syrazo.models.common.exception.QueryException;
import de.syrazo.models.common.exception.SubscribeException;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base interface for models.
 * 
 *
 * @param <M>
 *          the type of model value this {@link Model} deals with
 */
public interface Model<M> {

  /**
   * Subscription handle that also carries the query result captured at subscribe time. Disposing
   * it disposes the wrapped subscription.
   */
  public final class SubscribeDisposeable extends AbstractDisposeable {

    private final Disposeable disposeable;
    
    private final List<Object> initialQueryValues;
    
    /**
     * Constructor.
     * 
     * @param subscribeDisposeable
     *          the {@link Disposeable} of the subscription, must not be
     *          {@code null}
     */
    public SubscribeDisposeable(Disposeable subscribeDisposeable) {
      super();
      if (subscribeDisposeable == null) {
        throw new IllegalArgumentException("'subscribeDisposeable' argument must not be null");
      }
      
      this.disposeable = subscribeDisposeable;
      // Without initial values the list is empty, never null.
      this.initialQueryValues = Collections.emptyList();
    }
    
    /**
     * Constructor.
     * 
     * @param subscribeDisposeable
     *          the {@link Disposeable} of the subscription, must not be
     *          {@code null}
     * @param values
     *          the values of the model query at the time of subscribing
     */
    public SubscribeDisposeable(Disposeable subscribeDisposeable, List<?> values) {
      super();
      if (subscribeDisposeable == null) {
        throw new IllegalArgumentException("'subscribeDisposeable' argument must not be null");
      }
      this.disposeable = subscribeDisposeable;
      
      if (values == null) {
        this.initialQueryValues = Collections.emptyList();
      }
      else {
        // The caller's list is locked while it is read, so a synchronized list cannot change
        // between size() and the copy. The stored list is always unmodifiable and detached from
        // the argument.
        synchronized (values) {
          switch (values.size()) {
            case 0:
              this.initialQueryValues = Collections.emptyList();
              break;
            case 1:
              // A single value is held in a singleton list instead of a full copy; later changes
              // to values do not show here.
              this.initialQueryValues = Collections.singletonList(values.get(0));
              break;
            default:
              this.initialQueryValues = Collections.unmodifiableList(new ArrayList<Object>(values));
              break;
          }
        }
      }
    }
    
    /**
     * Constructor.
     * 
     * @param subscribeDisposeable
     *          the {@link Disposeable} of the subscription, must not be
     *          {@code null}
     * @param value
     *          the initial results of the model query
     */
    public SubscribeDisposeable(Disposeable subscribeDisposeable, Object value) {
      super();
      if (subscribeDisposeable == null) {
        throw new IllegalArgumentException("'subscribeDisposeable' argument must not be null");
      }
      this.disposeable = subscribeDisposeable;
      // The value is wrapped as-is, so a null value gives a one-element list holding null, not an
      // empty list.
      this.initialQueryValues = Collections.singletonList(value);
    }
    
    /**
     * Returns the values of the model query at the time of subscribing.
     */
    public List<Object> getInitialQueryValues() {
      return this.initialQueryValues;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * de.syrazo.utilities.disposeable.AbstractDisposeable#disposeHook()
     */
    @Override
    protected void disposeHook() {
      // Disposal is forwarded to the wrapped subscription; AbstractDisposeable decides whether
      // repeat calls reach this hook.
      this.disposeable.dispose();
    }

  }

  /**
   * Executes the specified <code>action</code> at the model and returns the
   * resulting value.
   * 
   * @param action
   *          the action to execute, must not be {@code null}
   * 
   * @param outputQuery
   *          the query returning the action’s output, may be {@code null}
   * 
   * @param parameters
   *          the action’s parameters, if any, must not be {@code null}
   * 
   * @return the action’s result, or {@code null}
   * 
   * @throws ExecuteException
   *           if the execution failed (e.g. because the action does not exist,
   *           or the query is invalid)
   */
  Object execute(String action, String outputQuery,
    ActionParameter... parameters) throws ExecuteException;

  /**
   * The {@link ModelIdentifier} of this model. The {@link ModelIdentifier}
   * provides information about the type of model this {@link Model} deals with.
   * 
   * @return the model’s identifier
   */
  ModelIdentifier getIdentifier();

  /**
   * Returns the {@link Model}’s value.
   * 
   * @return the {@link Model}’s value
   */
  M getValue();

  /**
   * Queries the {@link Model} and returns a single value of type {@link Object}.
   * 
   * @param query
   *          the query, must not be {@code null}
   * 
   * @return the first element satisfying the query or {@code null} if no such
   *         element exists
   * 
   * @throws QueryException
   *           if the query was not valid
   */
  Object queryValue(String query) throws QueryException;

  /**
   * Queries the {@link Model} and returns a list of objects of type
   * {@link Object}.
   * 
   * @param query
   *          the query, must not be {@code null}
   * 
   * @return the objects satisfying the query
   * 
   * @throws QueryException
   *           if the query was not valid
   */
  List<Object> queryValues(String query) throws QueryException;

  /**
   * Subscribes <code>observer</code> to the specified <code>subscription</code>,
   * using <code>requestedMinimumChangePeriod</code> as the desired minimum
   * change period.
   * 
   * @param subscriptionID
   *          the identifier of the subscription, must not be {@code null}
   * 
   * @param subscription
   *          the query of the subscription, must not be {@code null}
   * 
   * @param observer
   *          the {@link ModelObserver}, must not be {@code null}
   * 
   * @param requestedMinimumChangePeriod
   *          the minimum change period requested by <code>observer</code>, must
   *          not be negative
   * 
   * @return a disposeable for the subscription, never {@code null}
   * 
   * @throws SubscribeException
   *           if subscribing failed
   */
  SubscribeDisposeable subscribe(String subscriptionID, String subscription,
    ModelObserver observer, long requestedMinimumChangePeriod)
    throws SubscribeException;

}
