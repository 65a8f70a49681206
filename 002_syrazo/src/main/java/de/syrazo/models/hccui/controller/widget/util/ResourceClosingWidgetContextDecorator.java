package de.syrazo.models.hccui.controller.widget.util;

import static java.util.Objects.requireNonNull;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.hccui.controller.widget.device.update.CloseableWidgetContext;
import de.syrazo.models.hccui.controller.widget.device.update.WidgetContext;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ResourceClosingWidgetContextDecorator is used to decorate a given WidgetContext in order to close the resources which were provided as constructor
 * argument.
 */
public class ResourceClosingWidgetContextDecorator implements CloseableWidgetContext {

	/**
	 * Close failures of single resources are logged here rather than rethrown.
	 */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ResourceClosingWidgetContextDecorator.class);
	/**
	 * Own copy of the given resources, so later changes to the caller's set do not change what
	 * gets closed. Being a hash set, a resource passed twice is closed once.
	 */
	@Nonnull
	private final Set<AutoCloseable> resources = new HashSet<>();
	@Nonnull
	private final WidgetContext delegate;

	/**
	 * Creates a new instance with the given context and resources.
	 *
	 * @param contextDelegate the WidgetContext to decorate.
	 * @param resourcesToClose the resources to close when {@link #close()} is invoked.
	 */
	public ResourceClosingWidgetContextDecorator(@Nonnull final WidgetContext contextDelegate,
			@Nonnull final Set<AutoCloseable> resourcesToClose) {
		this.delegate = requireNonNull(contextDelegate, "'contextDelegate' must not be null");
		requireNonNull(resourcesToClose, "'resourcesToClose' must not be null");
		// Fails with a NullPointerException on the first null element, before the decorator
		// exists, so close never meets a null resource.
		resourcesToClose.stream().map(Objects::requireNonNull).forEach(resources::add);
	}

	@Override
	public final void close() throws Exception {
		LOGGER.debug("Closing {} resources", resources.size());
		// Iteration order of the hash set is unspecified, so resources must not depend on being
		// closed in a particular order.
		for (final AutoCloseable resource : resources) {
			try {
				resource.close();
			} catch (final Exception ex) {
				LOGGER.error("Could not close resource due to: {}", ex.getMessage(), ex);
			}
		}
	}

	@Nonnull
	@Override
	public final Set<DeviceElement> getDevices() {
		return this.delegate.getDevices();
	}
}
