package de.syrazo.framework.plainjava;

import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.service.update.SYRAZOUpdateServiceAccess;
import de.syrazo.runtime.service.update.Update;
import de.syrazo.runtime.service.update.UpdateInstaller;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Observes updates and stops the {@link de.syrazo.framework.api.SYRAZOFramework} if an
 * Update should be installed.
 *
 */
public class FrameworkUpdateInstaller implements UpdateInstaller {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(FrameworkUpdateInstaller.class);

	@Nonnull
	private final SYRAZOUpdateServiceAccess updateServiceAccess;

	@Nonnull
	private final SYRAZOPlainJavaFramework framework;

	/**
	 * Creates an installer that stops the given framework when an update is installed.
	 * 
	 * @param runtime A {@link de.syrazo.runtime.api.SYRAZORuntime} providing the
	 *            {@link SYRAZOUpdateServiceAccess}.
	 * @param framework The {@link SYRAZOPlainJavaFramework} that is to be updated.
	 * @throws ServiceAccessNotFoundException If the Update {@link SYRAZOUpdateServiceAccess}
	 *             could not be found.
	 */
	public FrameworkUpdateInstaller(@Nonnull SYRAZORuntime runtime, @Nonnull SYRAZOPlainJavaFramework framework) throws ServiceAccessNotFoundException {
		Objects.requireNonNull(runtime, "runtime must not be null");
		this.framework = Objects.requireNonNull(framework, "framework must not be null");
		// Throws here when the runtime has no update service, so an instance always has a usable
		// service access.
		this.updateServiceAccess = runtime.getServiceAccess(SYRAZOUpdateServiceAccess.class);
	}

	@Override
	public final void install(@Nonnull Update update) {
		LOGGER.debug("Update available and confirmed by user, terminating SYRAZO ...");
		// Installing means shutting down: stop() makes the blocked start() return, and the update
		// is applied outside this process.
		this.framework.stop();
	}

	protected final void startObserving() {
		LOGGER.debug("Start observing update service.");
		// Registration happens here and not in the constructor, so a failed lookup leaves nothing
		// registered.
		this.updateServiceAccess.registerInstaller(this);
	}
}
