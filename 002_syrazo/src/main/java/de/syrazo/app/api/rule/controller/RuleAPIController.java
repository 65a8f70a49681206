package de.syrazo.app.api.rule.controller;

import de.syrazo.app.api.rule.RuleAPI;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.rules.RuleSet;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.api.controller.AbstractIOLITEAPIController;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Management of the Rule API, backed by the rule set that the runtime 
 * publishes in the global model group of the bus service.
 */
@ThreadSafe 
class RuleAPIController extends AbstractIOLITEAPIController<RuleAPI> {
	
	/* ******************************************************************** */
	/* ATTRIBUTES */
	/* ******************************************************************** */	
	/** 
	 * The identifier of the rule set in the runtime's shared data resource. 
	 */
	@Nonnull
	private static final ModelIdentifier MODEL_IDENTIFIER_RULES = 
			ModelIdentifier.createInSYRAZONamespace(RuleSet.class.getSimpleName());
	
	
	/** 
	 * Handling of client logging.
	 */
	@Nonnull 
	private static final Logger LOGGER = LoggerFactory.getLogger(RuleAPIController.class);
	
	
	/** 
	 * Handle for the current state maintained by this controller.
	 */
	@Nonnull
	private State state = Stopped.INSTANCE;

	
	/* ******************************************************************** */
	/* SUB-TYPES */
	/* ******************************************************************** */
	/** 
	 * Shared base of all states of the controller.
	 */
	private interface State {
		/** 
		 * @return The API provided in the current state.
		 */
		@Nonnull
		public RuleAPI getAPI();
		
		/** 
		 * Starts the controller in the given runtime.
		 * 
		 * @param context The controller whose state is handled.
		 * @param runtime The runtime that the controller works in.
		 */
		public void start(@Nonnull RuleAPIController context, @Nonnull SYRAZORuntime runtime);
		
		
		/** 
		 * Stops the controller.
		 * 
		 * @param context The controller whose state is handled.
		 */
		public void stop(@Nonnull RuleAPIController context);
	}
	

	/**
	 * Initial and final state; only start is a valid transition from here.
	 */
	private enum Stopped implements State {
		/* ******************************************************************** */
		/* ENUMERATORS */
		/* ******************************************************************** */
		INSTANCE;

		
		/* ******************************************************************** */
		/* STATE TRANSITIONS */
		/* ******************************************************************** */
		@Nonnull
		@Override
		public RuleAPI getAPI() {
			throw new IllegalStateException("not started");
		}

		
		@Override
		public void start(@Nonnull RuleAPIController context, @Nonnull SYRAZORuntime runtime) {
			// access group that holds the rule set of the system
			SYRAZOBusServiceAccess bus;
			try {
				// Each lookup failure becomes a start failure, so the controller stays in the
				// stopped state when any step fails.
				bus = runtime.getServiceAccess(SYRAZOBusServiceAccess.class);
			} catch (ServiceAccessNotFoundException e) {
				throw new StartFailedException("Failed to access bus service", e);
			}
			
			// rules model from global group
			final Model<Object> rulesModel;
			try {
				rulesModel = bus.getGlobalGroup().getModel(MODEL_IDENTIFIER_RULES);
			} catch (SYRAZOBusException e) {
				throw new StartFailedException("Failed to access global model group of bus service", e);
			}
			
			// The bus may return no model for the identifier; that is treated as a start failure,
			// not a null API.
			if (rulesModel == null) {
				throw new StartFailedException(String.format(
						"Rules model '%s' not available in global model group of bus service", MODEL_IDENTIFIER_RULES));
			}
			
			final Object ruleSet = rulesModel.getValue();
			// The instanceof test also rejects a null value, which is reported in the message.
			if (!(ruleSet instanceof RuleSet)) {
				throw new StartFailedException(String.format(
						"Value of model '%s' in global model group of bus service is not a RuleSet but '%s'", 
						MODEL_IDENTIFIER_RULES, ruleSet));
			}
			
			// retrieve app name
			SYRAZOAppManagementServiceAccess appManagement;
			try {
				appManagement = runtime.getServiceAccess(SYRAZOAppManagementServiceAccess.class);
			} catch (ServiceAccessNotFoundException e) {
				throw new StartFailedException("Failed to access app management service", e);
			}
			
			final AppInstanceIdentifier appInstanceIdentifier = context.getAppInstanceIdentifier();
			final String appName;
			try {
				appName = appManagement.getAppDescription(appInstanceIdentifier).getAppName();
			} catch (UnknownIdentifierException e) {
				throw new StartFailedException(String.format(
						"Failed to retrieve app name for app instance identifier '%s'", appInstanceIdentifier), e);
			}
			
			// A null name would break the builders, which require a non-null app name.
			if (appName == null) {
				throw new StartFailedException(String.format("App of instance identifier '%s' has null name", appInstanceIdentifier));
			}
			
			// set state to started and set the corresponding API
			context.setState(new Started(new RuleSetBasedRuleAPI((RuleSet) ruleSet, appName, appInstanceIdentifier)));
		}
		

		@Override
		public void stop(@Nonnull RuleAPIController context) {
			// Stopping twice fails instead of being silently ignored.
			throw new StopFailedException("already stopped");
		}
		
		
		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}
	
	
	/**
	 * Holds the API built at start; start again fails and stop returns to the stopped state.
	 */
	private static final class Started implements State {

		
		/* ******************************************************************** */
		/* ATTRIBUTES */
		/* ******************************************************************** */
		/** 
		 * The API offered in the current/main state of the controller.
		 */
		@Nonnull
		private final RuleAPI ruleAPI;
		
		
		/* ******************************************************************** */
		/* CONSTRUCTION */
		/* ******************************************************************** */
		/** 
		 * Creation constructor.
		 * 
		 * @param api The API to operate by the controller.
		 */
		private Started(@Nonnull RuleAPI api) {
			ruleAPI = api;
		}
		
		
		/* ******************************************************************** */
		/* STATE TRANSITIONS */
		/* ******************************************************************** */
		@Nonnull
		@Override
		public RuleAPI getAPI() {
			return ruleAPI;
		}

		
		@Override
		public void start(@Nonnull RuleAPIController context, @Nonnull SYRAZORuntime runtime) {
			throw new StartFailedException("Already started");
		}

		
		@Override
		public void stop(@Nonnull RuleAPIController context) {
			// Dispose runs first; the finally block returns to the stopped state even if dispose
			// throws, so a later start stays possible.
			try {
				ruleAPI.dispose();
			} finally {
				context.setState(Stopped.INSTANCE);
			}
		}
		
		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}
	
	

	
	/* ******************************************************************** */
	/* CONSTRUCTION */
	/* ******************************************************************** */
	/** 
	 * Creation constructor.
	 * 
	 * @param appInstanceIdentifier The identifier of the instance for which the API controller should be created.
	 */
	RuleAPIController(@Nonnull AppInstanceIdentifier appInstanceIdentifier) {
		super(		Objects.requireNonNull(appInstanceIdentifier, 
				"'appInstanceIdentifier' must not be null"), RuleAPI.class);
	}


	/* ******************************************************************** */
	/* API CONTROLLER INTERFACE */
	/* ******************************************************************** */
	@Nonnull
	@Override
	public final synchronized RuleAPI getAPI() {
		// Synchronized with the start and stop hooks, so callers see a consistent state; in the
		// stopped state this throws IllegalStateException.
		return state.getAPI();
	}
	
	
	@Override 
	public final Object getAPIObjectForBus() throws IOLITEAPIController.APIShouldNotBePublishedException {
		// The Rule API is per-App and never published on the bus, matching the false returned
		// below.
		throw new IOLITEAPIController.APIShouldNotBePublishedException("Rule API is not published");
	}
	
	
	@Override 
	public final boolean shouldBePublishedOnBus() {
		return false;
	}
	
	
	/* ******************************************************************** */
	/* UTILITIES */
	/* ******************************************************************** */
	@Override
	public String toString() {
		return String.format("%s[state='%s']", getClass().getSimpleName(), state);
	}

	
	/* ******************************************************************** */
	/* CONTROLLER LIFECYCLE */
	/* ******************************************************************** */
	@Override
	protected void cleanUpHook() {
		// nothing to do
	}
	

	@Override 
	protected void initializeHook() {
		// nothing to do
	}
	
	@Override
	protected final synchronized void startHook(@Nonnull SYRAZORuntime context) {
		// The state handlers are annotated non-null, so the runtime is checked before delegating.
		Objects.requireNonNull(context, "'context' must not be null");
		
		state.start(this, context);
	}
	

	@Override 
	protected final synchronized void stopHook() {
		// Delegates to the current state: a started controller disposes its API, a stopped one
		// throws StopFailedException.
		state.stop(this);
	}

	
	/* ******************************************************************** */
	/* INTERNAL STUFF */
	/* ******************************************************************** */
	/** 
	 * Sets the new state to maintain by the controller and logs this change.
	 * 
	 * @param newState The new state to set.
	 */
	private void setState(@Nonnull State newState) {
		// Called only from state handlers running inside the synchronized hooks.
		state = newState;
		LOGGER.trace("Changed state to '{}'", newState);
	}
}
