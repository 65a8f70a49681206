package de.syrazo.framework.api;

import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.component.DeployableComponentFactory;
import de.syrazo.runtime.api.component.DeployedComponent;
import de.syrazo.runtime.api.component.DeploymentException;

import javax.annotation.Nonnull;

/**
 * A framework runs a runtime, deploys components and tells attached observers about start and
 * stop.
 */
public interface SYRAZOFramework {
	
	/**
	 * Deploys the given component to the syrazo framework.
	 * 
	 * @param component the factory used to get an instance of the component
	 * @return the deployed component
	 * @throws DeploymentException thrown if the component could not be deployed
	 */
	<C> DeployedComponent<C> deploy(@Nonnull DeployableComponentFactory<C> component) throws DeploymentException;
	
	/**
	 * Retrieves the runtime configuration.
	 * @return the runtime configuration
	 */
	@Nonnull
	SYRAZORuntimeConfiguration getRuntimeConfiguration();
	
	/**
	 * Allows to set the runtime after its initialization and before its application started.
	 * @param runtime An SYRAZO runtime
	 */
	void setRuntime(@Nonnull SYRAZORuntime runtime);
	
	/**
	 * Attaches the framework observer.
	 * @param frameworkObserver observer to notify on framework events
	 * @return true if the observer was registered, otherwise false (in case this observer is already registered)
	 */
	boolean attach(@Nonnull FrameworkObserver frameworkObserver);
	
	/**
	 * Detaches the framework observer.
	 * @param frameworkObserver observer to notify on framework events
	 * @return true if the observer was detached, otherwise false (in case this observer is unknown)
	 */
	boolean detach(@Nonnull FrameworkObserver frameworkObserver);
	
	/**
	 * Starts the framework.
	 * @param configuration such as the components which should be deployed at startup.
	 */
	void start(@Nonnull SYRAZORuntimeConfiguration configuration);
	
	/**
	 * Indicates whether this framework has been started yet.
	 * @return true if the framework has been started, otherwise false.
	 */
	boolean isStarted();
	
	/**
	 * Stops the framework.
	 */
	void stop();

	/**
	 * Observers are notified on the thread that called start, after the runtime starts and again
	 * after start stops blocking.
	 */
	interface FrameworkObserver {

		/**
		 * Called when the framework has started - after the runtime has been started.
		 * @see SYRAZOFramework#start(SYRAZORuntimeConfiguration)
		 */
		void onFrameworkStarted();

		/**
		 * Called when the framework has stopped.
		 * @see SYRAZOFramework#start(SYRAZORuntimeConfiguration)
		 */
		void onFrameworkStopped();
	}
}
