/*
 * Wraps a Component in a lifecycle state machine with three states, Uninitialized, Stopped and
 * Started, each a State object. Every public lifecycle method hands the adapter to the current
 * state, which decides what happens and switches the state through setState. Starting creates a
 * fresh disposable context from the factory and starts the component with it; stopping or cleaning
 * up from Started stops the component and disposes that context. Calls that do not apply to the
 * current state only log at debug level, and start is accepted from Uninitialized too, so
 * initialize is not required first.
 */
package de.syrazo.runtime.core;

import de.syrazo.common.component.Component;
import de.syrazo.common.component.startable.DisposableComponentContext;
import de.syrazo.common.component.startable.DisposableComponentContextFactory;
import de.syrazo.common.lifecycle.ComponentWithLifecycle;
import de.syrazo.common.lifecycle.LifecycleState;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ComponentAdapter<C> implements ComponentWithLifecycle<C> {

  /**
   * The only state holding resources: the running component and the context it was started with,
   * which is disposed when this state is left.
   */
  private static final class Started implements State {

    @Nonnull
    private final DisposableComponentContext componentContext;

    @Nonnull
    private final Component component;

    /**
     * The component is started here, before setState is called, so if start throws the adapter
     * keeps its previous state.
     */
    private Started(@Nonnull final Component appComponent, @Nonnull final DisposableComponentContext appContext) {
      this.componentContext = appContext;
      this.component = appComponent;

      component.start(appContext);
    }

    @Override
    public void cleanUp(@Nonnull final ComponentAdapter<?> stateContext) {
      // The state is switched before stop and dispose run, so an exception from either still
      // leaves the adapter no longer reporting STARTED; cleanUp from here goes straight to
      // UNINITIALIZED.
      stateContext.setState(Uninitialized.INSTANCE);
      component.stop();
      componentContext.dispose();
    }

    @Override
    @Nonnull
    public LifecycleState getLifecycleState() {
      return LifecycleState.STARTED;
    }

    @Override
    public void initialize(@Nonnull final ComponentAdapter<?> stateContext) {
      ComponentAdapter.LOGGER.debug("Already started");
    }

    @Override
    public boolean isStarted() {
      return true;
    }

    @Override
    public <C> void start(@Nonnull final ComponentAdapter<C> stateContext, @Nonnull final C apiContext) {
      ComponentAdapter.LOGGER.debug("Already started");
    }

    @Override
    public void stop(@Nonnull final ComponentAdapter<?> stateContext) {
      // Same teardown as cleanUp, but the adapter ends in Stopped and can be started again with a
      // new context.
      stateContext.setState(Stopped.INSTANCE);
      component.stop();
      componentContext.dispose();
    }

    @Override
    public String toString() {
      return getClass().getSimpleName();
    }

  }

  /**
   * Reached by initialize or stop from Uninitialized, or by stop from Started, and reported as
   * INACTIVE.
   */
  private enum Stopped implements State {

    INSTANCE;

    @Override
    public void cleanUp(@Nonnull final ComponentAdapter<?> stateContext) {
      stateContext.setState(Uninitialized.INSTANCE);
    }

    @Override
    @Nonnull
    public LifecycleState getLifecycleState() {
      return LifecycleState.INACTIVE;
    }

    @Override
    public void initialize(@Nonnull final ComponentAdapter<?> stateContext) {
      ComponentAdapter.LOGGER.debug("Already initialized");
    }

    @Override
    public boolean isStarted() {
      return false;
    }

    @Override
    public <C> void start(@Nonnull final ComponentAdapter<C> stateContext, @Nonnull final C apiContext) {
      // Each start asks the factory for a new context for the given API context, so no context is
      // reused across two starts.
      stateContext.setState(new Started(stateContext.appComponent, stateContext.componentContextFactory.create(apiContext)));
    }

    @Override
    public void stop(@Nonnull final ComponentAdapter<?> stateContext) {
      ComponentAdapter.LOGGER.debug("Already initialized");
    }

    @Override
    public String toString() {
      return getClass().getSimpleName();
    }

  }

  /**
   * Initial state of every adapter and the target of cleanUp from Stopped or Started.
   */
  private enum Uninitialized implements State {

    INSTANCE;

    @Override
    public void cleanUp(@Nonnull final ComponentAdapter<?> stateContext) {
      ComponentAdapter.LOGGER.debug("Already uninitialized");
    }

    @Override
    @Nonnull
    public LifecycleState getLifecycleState() {
      return LifecycleState.UNINITIALIZED;
    }

    @Override
    public void initialize(@Nonnull final ComponentAdapter<?> stateContext) {
      stateContext.setState(Stopped.INSTANCE);
    }

    @Override
    public boolean isStarted() {
      return false;
    }

    @Override
    public <C> void start(@Nonnull final ComponentAdapter<C> stateContext, @Nonnull final C apiContext) {
      stateContext.setState(new Started(stateContext.appComponent, stateContext.componentContextFactory.create(apiContext)));
    }

    @Override
    public void stop(@Nonnull final ComponentAdapter<?> stateContext) {
      // Stopping an uninitialized adapter only moves it to Stopped; the component is not touched
      // because it never ran.
      stateContext.setState(Stopped.INSTANCE);
    }

    @Override
    public String toString() {
      return getClass().getSimpleName();
    }

  }

  /**
   * Each method receives the owning adapter, which lets the enum constants be shared by all
   * adapters.
   */
  private static interface State {

    void cleanUp(@Nonnull ComponentAdapter<?> stateContext);

    @Nonnull
    LifecycleState getLifecycleState();

    void initialize(@Nonnull ComponentAdapter<?> stateContext);

    boolean isStarted();

    <C> void start(@Nonnull ComponentAdapter<C> stateContext, @Nonnull C apiContext);

    void stop(@Nonnull ComponentAdapter<?> stateContext);

  }

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(ComponentAdapter.class);

  @Nonnull
  private State state;

  @Nonnull
  private final Component appComponent;

  @Nonnull
  private final DisposableComponentContextFactory<? super C> componentContextFactory;

  ComponentAdapter(@Nonnull final Component component, @Nonnull final DisposableComponentContextFactory<? super C> contextFactory) {
    this.appComponent = Objects.requireNonNull(component, "'component' must not be null");
    this.componentContextFactory = Objects.requireNonNull(contextFactory, "'contextFactory' must not be null");
    this.state = Uninitialized.INSTANCE;
  }

  @Override
  public final void cleanUp() {
    state.cleanUp(this);
  }

  @Override
  @Nonnull
  public final LifecycleState getLifecycleState() {
    return state.getLifecycleState();
  }

  @Override
  public final void initialize() {
    state.initialize(this);
  }

  @Override
  public final boolean isStarted() {
    return state.isStarted();
  }

  @Override
  public final void start(@Nonnull final C context) {
    // Checked here so a null context fails before the current state is consulted.
    Objects.requireNonNull(context, "'context' must not be null");
    state.start(this, context);
  }

  @Override
  public final void stop() {
    state.stop(this);
  }

  @Override
  public final String toString() {
    return String.format("%s[state='%s',appComponent='%s',componentContextFactory='%s']", getClass().getSimpleName(), state, appComponent,
        componentContextFactory);
  }

  /**
   * The single place where the state changes; each transition is logged at trace level.
   */
  private void setState(@Nonnull final State newState) {
    state = newState;
    LOGGER.trace("Changed state to: '{}'", newState);
  }

}
