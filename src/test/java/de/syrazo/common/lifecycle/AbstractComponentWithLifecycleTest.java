/*
 * Checks the lifecycle contract of AbstractComponentWithLifecycle through a small subclass whose
 * hooks append to a list. The tests call initialize, start, stop and cleanUp, then compare the
 * state and the recorded calls. They cover the normal order, refused transitions and a start that
 * fails.
 */
package de.syrazo.common.lifecycle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The lifecycle that every runtime service, app API controller and driver goes through.
 */
class AbstractComponentWithLifecycleTest {

	/**
	 * Each hook appends one entry to calls, so a test compares the whole call order in one
	 * assertion. Setting failStart makes startHook throw instead.
	 */
	private static final class Component extends AbstractComponentWithLifecycle<String> {

		final List<String> calls = new ArrayList<>();
		boolean failStart;

		@Override
		protected void initializeHook() {
			calls.add("initialize");
		}

		@Override
		protected void startHook(final String context) {
			// The throw comes before anything is recorded or registered, so a failed start leaves
			// neither a call entry nor a stop callback.
			if (failStart) {
				throw new IllegalStateException("start failed");
			}
			// The expected "start context" shows that getContext already returns the value passed
			// to start while startHook runs.
			calls.add("start " + getContext());
			// In the expected list, "on stop" comes after "stop", so callbacks registered here run
			// after stopHook.
			runOnStop(() -> calls.add("on stop"));
		}

		@Override
		protected void stopHook() {
			calls.add("stop");
		}

		@Override
		protected void cleanUpHook() {
			calls.add("clean up");
		}

		/**
		 * Makes the protected runAfterStart callable from the tests. The expected order puts its
		 * runnable right after "start context".
		 */
		void runAfterNextStart(final Runnable runnable) {
			runAfterStart(runnable);
		}
	}

	@Test
	void goesThroughTheStatesAndRunsHooksInOrder() {
		final Component component = new Component();
		assertEquals(LifecycleState.UNINITIALIZED, component.getLifecycleState());
		// The runnable is registered while the component is still UNINITIALIZED, and it still runs
		// at the later start.
		component.runAfterNextStart(() -> component.calls.add("after start"));

		component.initialize();
		assertEquals(LifecycleState.INACTIVE, component.getLifecycleState());
		component.start("context");
		assertEquals(LifecycleState.STARTED, component.getLifecycleState());
		component.stop();
		assertEquals(LifecycleState.INACTIVE, component.getLifecycleState());
		component.cleanUp();
		assertEquals(LifecycleState.UNINITIALIZED, component.getLifecycleState());

		assertEquals(List.of("initialize", "start context", "after start", "stop", "on stop", "clean up"), component.calls);
	}

	@Test
	void refusesIllegalTransitionsAndKeepsTheState() {
		final Component component = new Component();
		// Neither start nor stop is allowed before initialize. Each is refused with its own
		// exception type, and the state stays unchanged.
		assertThrows(StartFailedException.class, () -> component.start("context"));
		assertThrows(StopFailedException.class, component::stop);
		assertEquals(LifecycleState.UNINITIALIZED, component.getLifecycleState());

		component.initialize();
		// A second initialize is refused before the hook runs, so calls still holds a single
		// "initialize".
		assertThrows(InitializeFailedException.class, component::initialize);
		assertEquals(LifecycleState.INACTIVE, component.getLifecycleState());
		assertEquals(List.of("initialize"), component.calls);
	}

	@Test
	void failingStartLeadsToErrorWhichCleanUpResolves() {
		final Component component = new Component();
		component.initialize();
		component.failStart = true;

		// The IllegalStateException from startHook reaches the caller as StartFailedException, and
		// the state becomes ERROR rather than INACTIVE.
		assertThrows(StartFailedException.class, () -> component.start("context"));
		assertEquals(LifecycleState.ERROR, component.getLifecycleState());
		assertThrows(IllegalStateException.class, component::assertStarted);

		// cleanUp also leads from ERROR back to UNINITIALIZED, so the component can be initialized
		// again.
		component.cleanUp();
		assertEquals(LifecycleState.UNINITIALIZED, component.getLifecycleState());
	}
}
