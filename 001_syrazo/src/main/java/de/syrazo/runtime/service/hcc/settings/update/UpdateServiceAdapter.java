/*
 * Tracks whether the update service has announced an update and hands out a task that installs it.
 * The volatile state field holds a NoUpdateAvailable, UpdateAvailable or Disposed state, and every
 * public call and every observer event is forwarded to the current state, which may replace itself
 * through setState. The constructor registers an anonymous observer with the service. The initial
 * state carries the two callbacks and a runnable that unregisters that observer, and each
 * transition passes them on. Entering NoUpdateAvailable runs the no-update callback, and entering
 * UpdateAvailable passes the update id to the update-available callback, so listeners are notified
 * from state constructors.
 */
package de.syrazo.runtime.service.hcc.settings.update;

import de.syrazo.runtime.service.update.SYRAZOUpdateServiceAccess;
import de.syrazo.runtime.service.update.Update;
import de.syrazo.runtime.service.update.UpdateObserver;

import java.io.IOException;
import java.util.Optional;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class that manages the available updates.
 * 
 */
public final class UpdateServiceAdapter implements UpdateManager {
	
	/**
	 * Each method receives the adapter, so a state can switch the adapter to its successor.
	 */
	private interface State {
		public void dispose(@Nonnull UpdateServiceAdapter context);
		@Nonnull
		public Optional<Runnable> getUpdateTask(@Nonnull UpdateServiceAdapter updateServiceBasedManager);
		public boolean isDisposed();
		public void onFailedUpdate(@Nonnull UpdateServiceAdapter context, @Nonnull Update failedUpdate);
		public void onNewUpdateAvailable(@Nonnull UpdateServiceAdapter context, @Nonnull Update update);
		public void onSuccessfulUpdate(@Nonnull UpdateServiceAdapter context, @Nonnull Update update);
	}
	
	/**
	 * Terminal state and a single shared instance, since it holds no data; each operation only
	 * logs a warning naming the state, and getUpdateTask returns empty.
	 */
	private enum Disposed implements State {
		INSTANCE;

		@Override
		public void dispose(@Nonnull UpdateServiceAdapter context) {
			LOGGER.warn(toString());
		}

		@Override
		@Nonnull
		public Optional<Runnable> getUpdateTask(@Nonnull UpdateServiceAdapter updateServiceBasedManager) {
			LOGGER.warn(toString());
			return Optional.empty();
		}

		@Override
		public boolean isDisposed() {
			return true;
		}

		@Override
		public void onFailedUpdate(@Nonnull UpdateServiceAdapter context, @Nonnull Update failedUpdate) {
			LOGGER.warn(toString());
		}

		@Override
		public void onNewUpdateAvailable(@Nonnull UpdateServiceAdapter context, @Nonnull Update update) {
			LOGGER.warn(toString());
		}

		@Override
		public void onSuccessfulUpdate(@Nonnull UpdateServiceAdapter context, @Nonnull Update update) {
			LOGGER.warn(toString());
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}
	
	private static final class NoUpdateAvailable implements State {
		
		@Nonnull
		private final Consumer<String> updateCallback;
		
		@Nonnull
		private final Runnable noUpdateCallback;
		
		@Nonnull
		private final Runnable removeObserver;
		
		private NoUpdateAvailable(
				@Nonnull final Consumer<String> updateAvailableCallback,
				@Nonnull final Runnable noUpdateAvailableCallback,
				@Nonnull final Runnable disposeObserver) {
			updateCallback = updateAvailableCallback;
			noUpdateCallback = noUpdateAvailableCallback;
			removeObserver = disposeObserver;
			
			// Running the callback here notifies the listener on every entry into this state: at
			// adapter construction and after a matching successful install.
			noUpdateCallback.run();
		}
		
		@Override
		public void dispose(@Nonnull UpdateServiceAdapter context) {
			// The finally block makes the state Disposed even if removing the observer throws;
			// that exception still propagates to the caller.
			try {
				removeObserver.run();				
			}
			finally {
				context.setState(Disposed.INSTANCE);				
			}
		}

		@Override
		@Nonnull
		public Optional<Runnable> getUpdateTask(@Nonnull UpdateServiceAdapter updateServiceBasedManager) {
			return Optional.empty();
		}

		@Override
		public boolean isDisposed() {
			return false;
		}

		@Override
		public void onFailedUpdate(@Nonnull UpdateServiceAdapter context, @Nonnull Update failedUpdate) {
			// do nothing
		}

		@Override
		public void onNewUpdateAvailable(@Nonnull UpdateServiceAdapter context, @Nonnull Update update) {
			// A new update moves to UpdateAvailable and hands over the same callbacks and
			// unregister runnable.
			context.setState(new UpdateAvailable(update, updateCallback, noUpdateCallback, removeObserver));
		}

		@Override
		public void onSuccessfulUpdate(@Nonnull UpdateServiceAdapter context, @Nonnull Update update) {
			// do nothing
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
		
	}

	private static final class UpdateAvailable implements State {
		
		@Nonnull
		private final Consumer<String> updateCallback;

		@Nonnull
		private final Runnable noUpdateCallback;
		
		@Nonnull
		private final Runnable removeObserver;

		@Nonnull
		private final Update availableUpdate;
		
		private UpdateAvailable(@Nonnull final Update update, 
				@Nonnull final Consumer<String> updateAvailableCallback,
				@Nonnull final Runnable noUpdateAvailableCallback,
				@Nonnull final Runnable disposeObserver) {
			availableUpdate = update;
			updateCallback = updateAvailableCallback;
			noUpdateCallback = noUpdateAvailableCallback;
			removeObserver = disposeObserver;
			
			// Runs on every entry, so a second announcement while an update is pending reports the
			// newer id again.
			updateCallback.accept(availableUpdate.getId());
		}

		@Override
		public void dispose(@Nonnull UpdateServiceAdapter context) {
			try {
				removeObserver.run();				
			}
			finally {
				context.setState(Disposed.INSTANCE);				
			}
		}

		@Override
		@Nonnull
		public Optional<Runnable> getUpdateTask(@Nonnull UpdateServiceAdapter updateServiceBasedManager) {
			// The task is bound to the update held when it was requested. An IOException during
			// install is logged and swallowed, so the caller sees no failure, and the state only
			// changes when the service reports success.
			return Optional.of((Runnable) () -> {
				try {
					availableUpdate.install();
				}
				catch (IOException e) {
					LOGGER.error("Failed to install update '{}' due to error: '{}'", availableUpdate.getId(), e.getMessage());
				}
			});
		}

		@Override
		public boolean isDisposed() {
			return false;
		}

		@Override
		public void onFailedUpdate(@Nonnull UpdateServiceAdapter context, @Nonnull Update failedUpdate) {
			// do nothing
		}

		@Override
		public void onNewUpdateAvailable(@Nonnull UpdateServiceAdapter context, @Nonnull Update update) {
			// A newer announcement replaces the held update.
			context.setState(new UpdateAvailable(update, updateCallback, noUpdateCallback, removeObserver));
		}

		@Override
		public void onSuccessfulUpdate(@Nonnull UpdateServiceAdapter context, @Nonnull Update update) {
			// Only a success report for the same id returns to NoUpdateAvailable. For example,
			// with "B" pending, a success report for "A" leaves the state as it is.
			if (availableUpdate.getId().equals(update.getId())) {
				context.setState(new NoUpdateAvailable(updateCallback, noUpdateCallback, removeObserver));
			}
		}
		
		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}
	
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateServiceAdapter.class);

	/**
	 * Volatile, so observer threads and callers read the latest state; each transition is a plain
	 * write.
	 */
	@Nonnull
	private volatile State state;

	public UpdateServiceAdapter(
			@Nonnull final SYRAZOUpdateServiceAccess updateServiceAccess,
			@Nonnull final Consumer<String> updateAvailableCallback,
			@Nonnull final Runnable noUpdateAvailableCallback) {
		Validate.notNull(updateServiceAccess, "'updateServiceAccess' must not be null");
		Validate.notNull(updateAvailableCallback, "'updateAvailableCallback' must not be null");
		Validate.notNull(noUpdateAvailableCallback, "'noUpdateAvailableCallback' must not be null");
		
		// Rejects null events, then forwards each one to whatever state is current when it
		// arrives.
		final UpdateObserver updateObserver = new UpdateObserver() {
			@Override
			public void onFailedUpdate(Update failedUpdate) {
				Validate.notNull(failedUpdate, "'failedUpdate' must not be null");
				
				state.onFailedUpdate(UpdateServiceAdapter.this, failedUpdate);
			}
			@Override
			public void onNewUpdateAvailable(Update update) {
				Validate.notNull(update, "'update' must not be null");
				 
				state.onNewUpdateAvailable(UpdateServiceAdapter.this, update);
			}
			@Override
			public void onSuccessfulUpdate(Update update) {
				Validate.notNull(update, "'update' must not be null");
				
				state.onSuccessfulUpdate(UpdateServiceAdapter.this, update);				
			}
		};

		// The state is set before registration, so an event delivered during registration finds a
		// state. Its constructor runs the no-update callback immediately.
		this.state = new NoUpdateAvailable(
				updateAvailableCallback, 
				noUpdateAvailableCallback,
				() -> updateServiceAccess.removeUpdateObserver(updateObserver));
		
		updateServiceAccess.registerUpdateObserver(updateObserver);
	}
	
	@Override
	public void dispose() {
		// A second dispose reaches Disposed and only logs a warning.
		this.state.dispose(this);
	}

	@Override
	@Nonnull
	public Optional<Runnable> getUpdateTask() {
		return this.state.getUpdateTask(this);
	}
	
	@Override
	public boolean isDisposed() {
		return this.state.isDisposed();
	}
	
	@Override
	public String toString() {
		return String.format("%s[state='%s']", getClass().getSimpleName(), state);
	}
	
	private void setState(@Nonnull final State newState) {
		this.state = newState;

		// Logs the adapter's toString, which includes the new state's simple class name.
		LOGGER.trace("Change state {}", toString());		
	}
}
