/*
 * Groups other URL handles under one handle, so that removing this handle removes every handle
 * registered with it. Work is delegated to a state object. The ATTACHED state keeps registered
 * handles in a HashSet. remove() switches to REMOVED and then removes each collected handle. In
 * REMOVED, every operation throws IllegalStateException. The public mutators and setState are
 * synchronized on this instance, so state changes and set updates happen one at a time.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.http;

import de.syrazo.runtime.service.heating.http.HTTPServiceFacade;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApplicationInterfaceURLHandle implements HTTPServiceFacade.URLHandle {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(ApplicationInterfaceURLHandle.class);

  /**
   * Only setState replaces this, and the only transition is ATTACHED to REMOVED, which is one-way.
   */
  @Nonnull
  private HandleState state = new AttachedState();

  /**
   * Reached from AttachedState.remove while remove() already holds this monitor; Java monitors are
   * reentrant, so this does not block.
   */
  private synchronized void setState(@Nonnull HandleState newState) {
    LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
    this.state = newState;
  }

  @Override
  public final synchronized void remove() {
    state.remove(this);
  }

  /**
   * Returns false if an equal handle is already registered, because ATTACHED keeps a HashSet.
   */
  public final synchronized boolean registerHandler(@Nonnull HTTPServiceFacade.URLHandle handle) {
    Objects.requireNonNull(handle, "'handle' must not be null");
    return state.registerHandler(handle);
  }

  /**
   * Returns false if the handle was not registered.
   */
  public final synchronized boolean unregisterHandler(@Nonnull HTTPServiceFacade.URLHandle handle) {
    Objects.requireNonNull(handle, "'handle' must not be null");
    return state.unregisterHandler(handle);
  }

  @Override
  public final String toString() {
    return String.format("%s{state=%s}", this.getClass().getSimpleName(), state);
  }

  private static final class AttachedState implements HandleState {

    @Nonnull
    private final Collection<HTTPServiceFacade.URLHandle> attachedHandles = new HashSet<>();

    @Override
    public void remove(@Nonnull ApplicationInterfaceURLHandle context) {
      // The state is switched before children are removed, so a call made back into this handle
      // from a child's remove throws instead of touching the set. If a child's remove throws,
      // later children are skipped but this handle stays REMOVED.
      context.setState(new RemovedState());
      attachedHandles.forEach(HTTPServiceFacade.URLHandle::remove);
    }

    @Override
    public boolean registerHandler(@Nonnull HTTPServiceFacade.URLHandle handle) {
      return attachedHandles.add(handle);
    }

    @Override
    public boolean unregisterHandler(@Nonnull HTTPServiceFacade.URLHandle handle) {
      return attachedHandles.remove(handle);
    }

    @Override
    @Nonnull
    public String toString() {
      return "ATTACHED";
    }
  }

  private static final class RemovedState implements HandleState {

    @Override
    public void remove(@Nonnull ApplicationInterfaceURLHandle context) {
      throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
    }

    @Override
    public boolean registerHandler(@Nonnull HTTPServiceFacade.URLHandle handle) {
      throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
    }

    @Override
    public boolean unregisterHandler(@Nonnull HTTPServiceFacade.URLHandle handle) {
      throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
    }

    @Override
    @Nonnull
    public String toString() {
      return "REMOVED";
    }
  }

  /**
   * States are private and reached only through the outer class's synchronized methods.
   */
  private interface HandleState {

    void remove(@Nonnull ApplicationInterfaceURLHandle context);

    boolean registerHandler(@Nonnull HTTPServiceFacade.URLHandle handle);

    boolean unregisterHandler(@Nonnull HTTPServiceFacade.URLHandle handle);

  }
}
