/*
 * Gives synchronized access to the Environment value kept in the global model group of the bus
 * service, using a small two-state pattern. The constructor fetches the group once and enters the
 * initialized state. getEnvironment and close delegate to the current state. Closing switches to
 * the closed state, after which both calls throw IllegalStateException. Each state gets the facade
 * as context so it can swap the state itself through setState.
 */
package de.syrazo.runtime.service.data.analytics.bus;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.environment.Environment;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BusServiceFacade implements AutoCloseable
{
  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(BusServiceFacade.class);

  @Nonnull
  private FacadeState state;

  public BusServiceFacade(@Nonnull SYRAZOBusServiceAccess busServiceAccess) throws SYRAZOBusException
  {
    Objects.requireNonNull(busServiceAccess, "'busServiceAccess' must not be null");
    // If getGlobalGroup throws SYRAZOBusException, it leaves the constructor, so no facade exists
    // without a group.
    state = new InitializedState(busServiceAccess);
  }

  /**
   * Called from inside close while the facade monitor is already held; Java monitors are
   * reentrant, so this does not deadlock.
   */
  private synchronized void setState(@Nonnull FacadeState newState)
  {
    LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
    state = newState;
  }

  @Nonnull
  public final synchronized Environment getEnvironment()
  {
    return state.getEnvironment();
  }

  @Override
  public final synchronized void close() throws Exception
  {
    state.close(BusServiceFacade.this);
  }

  @Override
  public final String toString()
  {
    return String.format("%s{state=%s}", getClass().getSimpleName(), state);
  }

  private static final class InitializedState implements FacadeState
  {
    @Nonnull
    private final ModelGroup<Object> globalModelGroup;

    private InitializedState(@Nonnull SYRAZOBusServiceAccess busServiceAccess) throws SYRAZOBusException
    {
      // Only the group is kept; the environment model is looked up again on every getEnvironment
      // call.
      globalModelGroup = busServiceAccess.getGlobalGroup();
    }

    @Nonnull
    @Override
    public Environment getEnvironment()
    {
      // Three checks in turn (model missing, value null, value of the wrong type), each failing
      // with its own message.
      final Model<Object> model = globalModelGroup.getModel(Environment.IDENTIFIER);

      if (model == null)
      {
        throw new IllegalStateException(String.format("Model group is missing environment model '%s'", Environment.IDENTIFIER));
      }

      final Object modelValue = model.getValue();

      if (modelValue == null)
      {
        throw new IllegalStateException(String.format("Model '%s' in model group has null value", Environment.IDENTIFIER));
      }

      // instanceof would also reject null, but null was handled above so that case gets a clearer
      // message.
      if (false == modelValue instanceof Environment)
      {
        throw new IllegalStateException(String.format("Model '%s' in model group does not hold '%s' value but '%s'", Environment.IDENTIFIER, Environment.class.getName(), modelValue.getClass().getName()));
      }

      return (Environment)modelValue;
    }

    @Override
    public void close(@Nonnull BusServiceFacade context)
    {
      // No resource is released here; closing only swaps the state, so a second close reaches the
      // closed state and throws.
      context.setState(new ClosedState());
    }

    @Nonnull
    @Override
    public String toString()
    {
      return "INITIALIZED";
    }

  }

  private static final class ClosedState implements FacadeState
  {
    @Nonnull
    @Override
    public Environment getEnvironment()
    {
      // Once closed, the facade never returns to the initialized state, so every later call fails
      // here.
      throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
    }

    @Override
    public void close(@Nonnull BusServiceFacade context)
    {
      throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
    }

    @Nonnull
    @Override
    public String toString()
    {
      return "CLOSED";
    }

  }

  private static interface FacadeState
  {
    @Nonnull
    Environment getEnvironment();

    void close(@Nonnull BusServiceFacade context);
  }

}
