package de.syrazo.runtime.service.bus;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.ModifiableModelGroup;
import de.syrazo.models.common.exception.ModelException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.util.EntitySet;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.text.MessageFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation of the service interface {@link de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess}.
 */
public final class DefaultSYRAZOBusServiceAccess extends AbstractDisposeable implements SYRAZOBusServiceAccess
{
  /**
   * A specialization of the {@link EntitySet} used as the backing set of the local model group.
   *
   * @param <M> The modeltype.
   *
   */
  private static final class LocalModelSet<M> extends EntitySet<ModelIdentifier, Model<M>>
  {

    /**
     * Package local constructor.
     */
    LocalModelSet()
    {

    }
  }

  /**
   * Interface definition for a callback to get easy access to the service context.
   */
  public interface DefaultSYRAZOBusServiceAccessCallback
  {

    /**
     * Returns the global group of the MessageBus, i.e. the group that contains all local as well as remote components supporting this modeltype.
     *
     * @param pComponentIdentifier The identifier to get the global groupfor.
     * @return The global group for the component with the given identifier.
     */
    ModifiableModelGroup<Object> getGlobalGroup(final ComponentIdentifier pComponentIdentifier);

    /**
     * Publishes the given model for use by other components.
     *
     * @param pComponentIdentifier Identifies the component the accesspoint should belong to.
     * @param pEntity The entity type of the model.
     * @param pModel The model to create the accesspoint for.
     * @param pUrlScheme The URL scheme.
     * @param pMimeType The MIME type.
     * @return The accesspoint for the given model.
     *
     * @throws de.syrazo.models.common.exception.ModelException thrown, if the given model is invalid.
     */
    ModelAccessPoint publish(
        final Model<?> pModel, final ComponentIdentifier pComponentIdentifier, final EntityIdentifier pEntity, final String pUrlScheme, final String pMimeType)
    throws ModelException;

  }

  /**
   * One logger is shared by all instances, since it is static.
   */
  private static final Logger LOGGER = LoggerFactory.getLogger(DefaultSYRAZOBusServiceAccess.class);

  private final ComponentIdentifier componentIdentifier;
  private final DefaultSYRAZOBusServiceAccessCallback callback;
  private final ModifiableModelGroup<Object> localGroup;

  /**
   * The scheduler is not null-checked, unlike the other three arguments; it is handed unchecked to
   * the local group.
   */
  public DefaultSYRAZOBusServiceAccess(final ComponentIdentifier pIdentifier, final DefaultSYRAZOBusServiceAccessCallback pAccessCallback,
                                       SYRAZOBusEngine pQueryEvaluator, Scheduler pScheduler)
  {
    if (pIdentifier == null)
    {
      throw new IllegalArgumentException("identifier argument must not be null");
    }
    if (pAccessCallback == null)
    {
      throw new IllegalArgumentException("accessCallback argument must not be null");
    }
    if (pQueryEvaluator == null)
    {
      throw new IllegalArgumentException("queryEvaluator argument must not be null");
    }
    componentIdentifier = pIdentifier;
    callback = pAccessCallback;
    // Each access object builds its own local group from a fresh, empty set. Models added here are
    // therefore scoped to this one instance.
    localGroup = new EntitySetBasedModelGroup<>(new LocalModelSet<>(), pQueryEvaluator, pScheduler);
  }

  /**
   * No caching here: every call asks the callback again, so whether the same group comes back
   * depends on the callback.
   */
  @Override
  public ModifiableModelGroup<Object> getGlobalGroup()
  {
    return callback.getGlobalGroup(componentIdentifier);
  }

  @Override
  public ModifiableModelGroup<Object> getLocalGroup()
  {
    return localGroup;
  }

  /**
   * Arguments are checked in order model, entity, URL scheme, MIME type, and the first null one
   * decides the message.
   */
  @Override
  public ModelAccessPoint publish(final Model<?> pModel, final EntityIdentifier pEntity, final String pUrlScheme, final String pMimeType) throws
      SYRAZOBusException
  {
    if (pModel == null)
    {
      throw new IllegalArgumentException("model argument must not be null");
    }
    if (pEntity == null)
    {
      throw new IllegalArgumentException("entity argument must not be null");
    }
    if (pUrlScheme == null)
    {
      throw new IllegalArgumentException("urlSchema argument must not be null");
    }
    if (pMimeType == null)
    {
      throw new IllegalArgumentException("mimeType argument must not be null");
    }

    final ModelAccessPoint result;
    try
    {
      result = callback.publish(pModel, componentIdentifier, pEntity, pUrlScheme, pMimeType);
    }
    catch (ModelException e)
    {
      LOGGER.error("Failed to publish model due to error: {}", e.getMessage(), e);
      throw new InternalBusError(MessageFormat.format("Failed to publish model due to error: {0}", e.getMessage()), e);
    }
    // A null from the callback is treated as an internal error, so this method never returns null.
    if (result == null)
    {
      LOGGER.error("publishHook  of {} returned null", getClass().getName());
      throw new InternalBusError("Model cannot be published due to an internal error");
    }
    return result;
  }

  /**
   * There is nothing to release yet, since the local group is not disposed here.
   */
  @Override
  protected void disposeHook()
  {
    // nothing to do here yet
  }

  /**
   * Returns the component identifier.
   */
  protected ComponentIdentifier getComponentIdentifier()
  {
    return componentIdentifier;
  }

}
