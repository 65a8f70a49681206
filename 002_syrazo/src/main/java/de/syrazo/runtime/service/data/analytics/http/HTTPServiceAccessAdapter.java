/*
 * Puts a state machine in front of the platform HTTP service access. The adapter starts closed.
 * start sets the root path and the default handler, then switches to the started state. close
 * unregisters every tracked handler and returns to closed, from which start can run again. handle
 * returns a builder that collects the URL and the access rule. Its with call registers the handler
 * through the current state and returns a handle whose remove call unregisters that same handler.
 */
package de.syrazo.runtime.service.data.analytics.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HTTPServiceAccessAdapter implements HTTPServiceFacade
{
  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(HTTPServiceAccessAdapter.class);

  @Nonnull
  private FacadeState state;

  public HTTPServiceAccessAdapter(@Nonnull IOLITEHTTPServiceAccess serviceAccess)
  {
    Objects.requireNonNull(serviceAccess, "'serviceAccess' must not be null");
    // Construction registers nothing with the service; start must come before any handler can be
    // added.
    state = new ClosedState(serviceAccess);
  }

  private synchronized void setState(@Nonnull FacadeState newState)
  {
    LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
    state = newState;
  }

  @Override
  public final synchronized void start(@Nonnull String baseURL) throws IOLITEHTTPServiceException
  {
    Objects.requireNonNull(baseURL, "'baseURL' must not be null");
    state.start(HTTPServiceAccessAdapter.this, baseURL);
  }

  @Override
  public final synchronized void close()
  {
    state.close(HTTPServiceAccessAdapter.this);
  }

  @Override
  public final Builder handle(@Nonnull String url)
  {
    Objects.requireNonNull(url, "'url' must not be null");
    return new HandlerBuilder(HTTPServiceAccessAdapter.this, url);
  }

  /**
   * The state is read at call time, so adding fails with IllegalStateException if the facade is
   * closed.
   */
  @Nonnull
  private URLHandle addRequestHandler(@Nonnull HandlerBuilder builder) throws IOLITEHTTPServiceException
  {
    state.addHandler(builder);
    final IOLITEHTTPRequestHandler requestHandler = builder.requestHandler;
    // The handle captures the handler instance, so a later builder change cannot alter what gets
    // removed.
    return () -> removeRequestHandler(requestHandler);
  }

  private void removeRequestHandler(@Nonnull IOLITEHTTPRequestHandler handler)
  {
    state.removeHandler(handler);
  }

  @Override
  public final String toString()
  {
    return String.format("%s{state=%s}", getClass().getSimpleName(), state);
  }

  private interface FacadeState
  {
    void start(@Nonnull HTTPServiceAccessAdapter context, String baseURL) throws IOLITEHTTPServiceException;
    void close(@Nonnull HTTPServiceAccessAdapter context);
    void addHandler(@Nonnull HandlerBuilder builder) throws IOLITEHTTPServiceException;
    void removeHandler(@Nonnull IOLITEHTTPRequestHandler handler);
  }

  private static final class HandlerBuilder implements HTTPServiceFacade.Builder
  {
    @Nonnull
    private final HTTPServiceAccessAdapter serviceFacade;

    @Nonnull
    private final String targetURL;

    @Nonnull
    private IOLITEHTTPRequestHandler requestHandler;

    @Nullable
    private EntityIdentifier user;

    private HandlerBuilder(@Nonnull HTTPServiceAccessAdapter facade, @Nonnull String url)
    {
      // A null user means public access; restrictedFor sets a user and forPublicAccess clears it
      // again.
      user = null;
      // Holds a placeholder handler until with is called; with always replaces it before any
      // registration.
      requestHandler = new DefaultHandler();
      targetURL = url;
      serviceFacade = facade;
    }

    @Nonnull
    @Override
    public synchronized URLHandle with(@Nonnull IOLITEHTTPRequestHandler handler) throws IOLITEHTTPServiceException
    {
      requestHandler = Objects.requireNonNull(handler, "'handler' must not be null");
      return serviceFacade.addRequestHandler(HandlerBuilder.this);
    }

    @Nonnull
    @Override
    public synchronized Builder restrictedFor(@Nonnull EntityIdentifier allowedUser)
    {
      user = Objects.requireNonNull(allowedUser, "'allowedUser' must not be null");
      return HandlerBuilder.this;
    }

    @Nonnull
    @Override
    public synchronized Builder forPublicAccess()
    {
      user = null;
      return HandlerBuilder.this;
    }
  }

  private static final class StartedState implements FacadeState
  {
    @Nonnull
    private final Collection<IOLITEHTTPRequestHandler> registeredHandlers = new HashSet<>();

    @Nonnull
    private final IOLITEHTTPServiceAccess serviceAccess;

    private StartedState(@Nonnull IOLITEHTTPServiceAccess access)
    {
      serviceAccess = access;
    }

    @Override
    public void start(@Nonnull HTTPServiceAccessAdapter context, String baseURL)
    {
      // A second start without close in between fails instead of resetting the root path.
      throw new IllegalStateException("Already started.");
    }

    @Override
    public void close(@Nonnull HTTPServiceAccessAdapter context)
    {
      // The state switches before the loop, so calls made during or after unregistering see the
      // closed state. A failure to unregister one handler is logged and the loop goes on with the
      // others.
      context.setState(new ClosedState(serviceAccess));

      for (final IOLITEHTTPRequestHandler registeredHandler : registeredHandlers)
      {
        try
        {
          serviceAccess.unregisterHandler(registeredHandler);
        }
        catch (IOLITEHTTPServiceException e)
        {
          LOGGER.warn("Unable to unregister handler '{}' although it was registered: {}", registeredHandler, e.getMessage(), e);
        }
      }
    }

    @Override
    public void addHandler(@Nonnull HandlerBuilder builder) throws IOLITEHTTPServiceException
    {
      // For example, a builder with no restrictedFor call registers publicly, while
      // restrictedFor(id) registers the handler for that user only.
      if (builder.user == null)
      {
        serviceAccess.registerPublicHandler(builder.requestHandler, builder.targetURL);
        LOGGER.debug("Public URL '{}' is now served with handler '{}'.", builder.targetURL, builder.requestHandler);
      }
      else
      {
        serviceAccess.registerHandler(builder.requestHandler, builder.targetURL, builder.user);
        LOGGER.debug("URL '{}' is now served with handler '{}' with restricted access for user '{}'.", builder.targetURL, builder.requestHandler, builder.user);
      }

      // Tracking happens only after registration succeeds; if the service throws, the handler is
      // not recorded and close will not try to unregister it.
      registeredHandlers.add(builder.requestHandler);
    }

    @Override
    public void removeHandler(@Nonnull IOLITEHTTPRequestHandler handler)
    {
      // Removal matches by the HashSet's equals, so calling remove on the same handle twice logs a
      // warning the second time and stops.
      if (false == registeredHandlers.remove(handler))
      {
        LOGGER.warn("Unable to remove handler '{}': The handler is unknown.", handler);
        return;
      }

      try
      {
        serviceAccess.unregisterHandler(handler);
        LOGGER.debug("Handler '{}' was unregistered.", handler);
      }
      catch (IOLITEHTTPServiceException e)
      {
        // Failure is logged and not rethrown, because URLHandle.remove declares no checked
        // exception.
        LOGGER.error("Unable to unregister request handler '{}': {}", handler, e.getMessage());
      }
    }

  }

  private static final class ClosedState implements FacadeState
  {
    @Nonnull
    private final IOLITEHTTPServiceAccess serviceAccess;

    private ClosedState(@Nonnull IOLITEHTTPServiceAccess access)
    {
      serviceAccess = access;
    }

    @Override
    public void start(@Nonnull HTTPServiceAccessAdapter context, String baseURL) throws IOLITEHTTPServiceException
    {
      // The state changes only after both service calls succeed; if either throws, the adapter
      // stays closed.
      serviceAccess.setRootPath(baseURL);
      serviceAccess.setDefaultRequestHandler(new DefaultHandler());
      context.setState(new StartedState(serviceAccess));
    }

    @Override
    public void close(@Nonnull HTTPServiceAccessAdapter context)
    {
      throw new IllegalStateException("Already stopped.");
    }

    @Override
    public void addHandler(@Nonnull HandlerBuilder builder)
    {
      throw new IllegalStateException("Facade stopped.");
    }

    @Override
    public void removeHandler(@Nonnull IOLITEHTTPRequestHandler handler)
    {
      // close has already unregistered every tracked handler, so a later handle removal only logs.
      LOGGER.warn("Handler '{}' passed for removal while facade has already been stopped.", handler);
    }

  }

}
