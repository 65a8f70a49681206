/*
 * Publishes models through access point providers and gives each component a bus service access
 * backed by one shared JXPath engine. startHook gets the HTTP service access, sets its root path
 * to "bus", builds the entity resources manager and registers a WebSocket provider for
 * "application/json". publish then asks the providers for an access point and records it, and
 * stopHook disposes access points, providers, the resource manager and the engine, in that order.
 * The anonymous callback handed to every DefaultSYRAZOBusServiceAccess sends global-group and
 * publish requests back into this service. publish, startHook, stopHook and getJXPathBusEngine all
 * lock on the instance, so the provider and access point sets are changed under one lock.
 */
package de.syrazo.runtime.service.bus.impl;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModifiableModelGroup;
import de.syrazo.models.common.exception.ModelException;
import de.syrazo.models.common.serialization.EObjectSerializerFactory;
import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.models.common.serialization.json.JSONSerializerFactory;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.bus.AbstractSYRAZOBusService;
import de.syrazo.runtime.service.bus.DefaultSYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.SYRAZOBusService;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.modelaccesspoints.ModelAccessPointProvider;
import de.syrazo.runtime.service.bus.modelaccesspoints.common.EntityResourcesManager;
import de.syrazo.runtime.service.bus.modelaccesspoints.common.ModelAccessPointProviderException;
import de.syrazo.runtime.service.bus.modelaccesspoints.websocket.POJOBusWebSocketModelAccessPointProvider;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.utilities.cachingparts.DefaultGroupPartFactory;
import de.syrazo.utilities.cachingparts.GroupPart;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@code SYRAZOBusService} implementation.
 *
 */
public final class BusService extends AbstractSYRAZOBusService implements SYRAZOBusService
{
  /**
   * Static, so every service instance shares it; addJSONSerialization uses it to fill a fresh root
   * group part for a published model.
   */
  private static final EObjectSerializerFactory<GroupPart> JSON_SERIALIZER_FACTORY = new JSONSerializerFactory();

  private static final Logger LOG = LoggerFactory.getLogger(BusService.class);

  /**
   * Builds the global group handed out through the callback; a new group is requested on each
   * getGlobalGroup call.
   */
  private final GlobalModelGroupManager globalGroupManager = new GlobalModelGroupManager();
  /**
   * Empty until startHook adds the WebSocket provider and cleared again by stopHook, so a publish
   * before start or after stop finds no responsible provider and fails.
   */
  private final Set<ModelAccessPointProvider> providers = new HashSet<>();
  /**
   * Holds every access point returned by publish so that stopHook can dispose them.
   */
  private final Set<Disposeable> accessPoints = new HashSet<>();

  private IOLITEHTTPServiceAccess httpServiceAccess;

  /**
   * Created lazily by getJXPathBusEngine and reset to null in stopHook, so the first call after a
   * restart creates a new engine.
   */
  private JXPathBusEngine jxPathBusEngine = null;

  /**
   * One callback instance serves all service accesses; the component identifier each access passes
   * in selects the global group and the publishing component.
   */
  private final DefaultSYRAZOBusServiceAccess.DefaultSYRAZOBusServiceAccessCallback accessCallback = new DefaultSYRAZOBusServiceAccess.DefaultSYRAZOBusServiceAccessCallback()
  {

    @Override
    public ModifiableModelGroup<Object> getGlobalGroup(final ComponentIdentifier pComponentIdentifier)
    {
      return globalGroupManager.createGlobalModelGroup(pComponentIdentifier, getJXPathBusEngine(), getContext().getScheduler());
    }

    @Override
    public SYRAZOBusServiceAccess.ModelAccessPoint publish(
        final Model<?> pModel, final ComponentIdentifier pComponentIdentifier, final EntityIdentifier pEntity, final String pUrlScheme, final String pMimeType)
        throws ModelException
    {
      return BusService.this.publish(pModel, pComponentIdentifier, pEntity, pUrlScheme, pMimeType);
    }
  };

  private EntityResourcesManager entityResourceManager;

  /**
   * Adds a JSON based serialization option to the given model.
   *
   * @param pModel The model add the options to.
   * @throws ModelAccessPointProviderException Thrown, if the given model is not valid.
   */
  @Nonnull
  private static EObjectWithSerializer addJSONSerialization(@Nonnull final Model<?> pModel) throws ModelAccessPointProviderException
  {
    final Object value = pModel.getValue();
    // Only values that are EObjectWithSerializer can take the serializer; any other value raises
    // an exception naming the model identifier.
    if (value instanceof EObjectWithSerializer)
    {
      final EObjectWithSerializer model = (EObjectWithSerializer) value;
      final GroupPart cache = DefaultGroupPartFactory.createRoot();
      JSON_SERIALIZER_FACTORY.populate(model, cache);
      return model;
    }
    else
    {
      throw new ModelAccessPointProviderException(
          String.format("Given model '%s' is not an %s. A serializer cannot be added to it.", pModel.getIdentifier(), EObjectWithSerializer.class.getName()));
    }
  }

  /**
   * Synchronized so that concurrent first callers cannot each create an engine; they all get the
   * same instance until stopHook discards it.
   */
  public synchronized JXPathBusEngine getJXPathBusEngine()
  {
    if (jxPathBusEngine == null)
    {
      jxPathBusEngine = new JXPathBusEngine();
    }
    return jxPathBusEngine;
  }

  @Override
  protected void cleanUpHookHook()
  {
    // nothing to do yet
  }

  @Override
  protected SYRAZOBusServiceAccess createServiceAccessHook(@Nonnull final ComponentIdentifier pComponentIdentifier)
  {
    // Each access gets the shared engine and the context scheduler, which it passes on to its
    // local model group.
    return new DefaultSYRAZOBusServiceAccess(pComponentIdentifier, accessCallback, getJXPathBusEngine(), getContext().getScheduler());
  }

  @Override
  protected synchronized void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> pValidatedConfig)
  {
    // not needed yet
  }

  @Override
  protected synchronized void startHook(@Nonnull final SYRAZORuntime pContext)
  {
    try
    {
      // Both lookup failures are turned into StartFailedException, so the service does not start
      // without an HTTP access whose root path is "bus".
      httpServiceAccess = pContext.getServiceAccess(IOLITEHTTPServiceAccess.class);
      httpServiceAccess.setRootPath("bus");
    }
    catch (final ServiceAccessNotFoundException e)
    {
      throw new StartFailedException("Failed to retrieve " + IOLITEHTTPServiceAccess.class.getSimpleName(), e);
    }
    catch (final IOLITEHTTPServiceException e)
    {
      throw new StartFailedException("Failed to set root path", e);
    }
    // Must exist before the provider is built, because the WebSocket provider takes it as a
    // constructor argument.
    entityResourceManager = new EntityResourcesManager(httpServiceAccess);
    try
    {
      providers.add(new POJOBusWebSocketModelAccessPointProvider("application/json", entityResourceManager));
    }
    catch (final ModelException e)
    {
      throw new StartFailedException("Failed to create " + ModelAccessPointProvider.class.getSimpleName(), e);
    }

  }

  @Override
  protected synchronized void stopHook()
  {
    // A failing dispose is logged and the loop moves on, so one broken access point does not keep
    // the others open.
    for (final Disposeable closeable : accessPoints)
    {
      try
      {
        closeable.dispose();
      }
      catch (final Exception e)
      {
        LOG.error("Unexpected error '{}' while closing {}", e.getMessage(), closeable, e);
      }
    }
    // Cleared after disposal so that a later start begins with no stale access points.
    accessPoints.clear();
    for (final Disposeable provider : providers)
    {
      provider.dispose();
    }
    providers.clear();

    // Disposed only after the providers that were built with it.
    entityResourceManager.dispose();
    httpServiceAccess = null;

    if (jxPathBusEngine != null)
    {
      jxPathBusEngine.dispose();
      jxPathBusEngine = null;
    }

    LOG.debug("Closed all model access points");
  }

  @Override
  protected void validateConfiguration(@Nonnull final Map<String, String> pConfiguration)
  {
    // no configuration (yet)
  }

  /**
   * Implements the Bus behavior of a {@link DefaultSYRAZOBusServiceAccess#publish(Model, EntityIdentifier, String, String)}.
   *
   * @param pModel The model to publish.
   * @param pComponentIdentifier The identifier of the component to do the publishing for.
   * @param pEntity The entity type.
   * @param pUrlScheme The URL scheme.
   * @param pMimeType The MIME type.
   * @return The result {@link SYRAZOBusServiceAccess.ModelAccessPoint}.
   *
   * @throws ModelException thrown if the given model is invalid.
   */
  private synchronized SYRAZOBusServiceAccess.ModelAccessPoint publish(
      final Model<?> pModel, final ComponentIdentifier pComponentIdentifier, final EntityIdentifier pEntity, final String pUrlScheme, final String pMimeType)
      throws ModelException
  {
    Objects.requireNonNull(pModel, "model");
    Objects.requireNonNull(pComponentIdentifier, "componentIdentifier");
    Objects.requireNonNull(pEntity, "entity");
    Objects.requireNonNull(pUrlScheme, "urlSchema");
    Objects.requireNonNull(pMimeType, "mimeType");

    SYRAZOBusServiceAccess.ModelAccessPoint accessPoint = null;
    // Every responsible provider is asked, and a later match overwrites an earlier one, so with
    // several matches the result depends on the set's iteration order; with only the JSON
    // WebSocket provider registered there is either its access point or none.
    for (final ModelAccessPointProvider provider : providers)
    {
      if (provider.isResponsibleFor(pModel, pComponentIdentifier, pEntity, pUrlScheme, pMimeType))
      {
        accessPoint = provider.provide(pModel, pComponentIdentifier, pEntity, pUrlScheme, pMimeType);
      }
    }

    // DefaultSYRAZOBusServiceAccess.publish catches a ModelException from this path and rethrows
    // it as InternalBusError.
    if (accessPoint == null)
    {
      throw new ModelAccessPointProviderException("Given publish parameters are not suitable for any " + ModelAccessPointProvider.class.getSimpleName());
    }

    // Runs only after a provider has returned an access point; a model whose value is not an
    // EObjectWithSerializer still ends in an exception here.
    addJSONSerialization(pModel);

    LOG.debug("Published model '{}'", pModel.getIdentifier());
    accessPoints.add(accessPoint);

    return accessPoint;
  }

}
