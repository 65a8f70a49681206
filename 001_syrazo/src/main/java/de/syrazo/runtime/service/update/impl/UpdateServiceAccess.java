/*
 * Gives one client a handle on the update service. Observers it registers are recorded in its own
 * set and forwarded to the service's shared notifier, so disposing the handle removes exactly the
 * observers it added. Installer registration and factory reset are passed straight to the service.
 * Observer methods synchronize on this access and check that it has not been disposed.
 */
package de.syrazo.runtime.service.update.impl;

import de.syrazo.runtime.service.update.SYRAZOUpdateServiceAccess;
import de.syrazo.runtime.service.update.UpdateInstaller;
import de.syrazo.runtime.service.update.UpdateObserver;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link UpdateServiceAccess} implements the service access for the {@link UpdateService}.
 * 
 */
public class UpdateServiceAccess extends AbstractDisposeable implements SYRAZOUpdateServiceAccess {

	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateServiceAccess.class);

	/**
	 * Duplicates are detected per access by the observers' equals and hashCode.
	 */
	private final Collection<UpdateObserver> registeredObservers = new HashSet<UpdateObserver>(1);
	private final UpdateService updateService;

	/**
	 * Constructs a new {@link UpdateServiceAccess}
	 * 
	 * @param updateService
	 *            the UpdateService this service access belongs to.
	 */
	public UpdateServiceAccess(final UpdateService updateService) {
		this.updateService = Validate.notNull(updateService, "updateService must not be null");
	}

	@Override
	protected final synchronized void disposeHook() {
		// The copy is needed because removeUpdateObserver removes from the set; iterating the
		// HashSet directly while removing would throw ConcurrentModificationException.
		Iterable<UpdateObserver> observersToRemove = new ArrayList<>(this.registeredObservers);
		for (UpdateObserver observer : observersToRemove) {
			removeUpdateObserver(observer);
		}
	}

	@Override
	public final synchronized void registerUpdateObserver(final UpdateObserver updateObserver) {
		Validate.notNull(updateObserver, "updateObserver must not be null");
		assertNotDisposed();

		// A duplicate is rejected before it is forwarded, so this access never registers the same
		// observer twice with the notifier.
		if (!this.registeredObservers.add(updateObserver)) {
			throw new IllegalArgumentException(String.format("Observer '%s' already registered.", updateObserver));
		}

		assert this.updateService.getUpdateNotifier() != null : "update notifier must not be null";
		this.updateService.getUpdateNotifier().registerObserver(updateObserver);

		LOGGER.trace("Registered observer '{}'.", updateObserver);
	}

	@Override
	public final synchronized void removeUpdateObserver(final UpdateObserver updateObserver) {
		Validate.notNull(updateObserver, "updateObserver must not be null");
		assertNotDisposed();

		if (!this.registeredObservers.remove(updateObserver)) {
			throw new IllegalArgumentException(String.format("Observer '%s' not registered.", updateObserver));
		}

		assert this.updateService.getUpdateNotifier() != null : "update notifier must not be null";
		this.updateService.getUpdateNotifier().removeObserver(updateObserver);

		LOGGER.trace("Removed observer '{}'.", updateObserver);
	}

	@Override
	public synchronized void registerInstaller(UpdateInstaller installer) {
		updateService.registerInstaller(installer);
	}
	
	@Override
	public void performFactoryReset() throws IOException {
		updateService.performFactoryReset();
	}
}
