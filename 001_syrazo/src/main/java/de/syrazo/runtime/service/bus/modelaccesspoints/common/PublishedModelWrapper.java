package de.syrazo.runtime.service.bus.modelaccesspoints.common;

import de.syrazo.models.common.Model;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wrapps a {@link SYRAZOBusServiceAccess.ModelAccessPoint ModelAccessPoint} for a published model together with the resources
 * needed for this model.
 * 
 * @param <MAPT>
 *            the type of the {@link SYRAZOBusServiceAccess.ModelAccessPoint ModelAccessPoint} for the wrapped {@link Model model}.
 * 
 */
public class PublishedModelWrapper<MAPT extends SYRAZOBusServiceAccess.ModelAccessPoint> extends AbstractDisposeable {

	private static final Logger LOGGER = LoggerFactory.getLogger(PublishedModelWrapper.class);

	/**
	 * Collects resources to release together with this model. Each resource is disposed at most
	 * once by this wrapper, since the set is cleared after disposal.
	 */
	private final Set<Disposeable> disposeablesOnUnpublish = new HashSet<Disposeable>();

	@Nonnull
	private final MAPT modelAccessPoint;

	@Nonnull
	private final Model<?> model;

	/**
	 * Constructs a new {@link PublishedModelWrapper PublishedModelWrapper} for the specified arguments.
	 * 
	 * @param modelAccessPointIn
	 *            The model access point together with all ressources allocated by / for the specified model.
	 * @param modelIn
	 *            The model.
	 */
	public PublishedModelWrapper(@Nonnull MAPT modelAccessPointIn, @Nonnull Model<?> modelIn) {
		this.modelAccessPoint = Validate.notNull(modelAccessPointIn, "modelAccessPointIn");
		this.model = Validate.notNull(modelIn, "modelIn");
	}

	@Nonnull
	public final MAPT getModelAccessPoint() {
		return modelAccessPoint;
	}

	@Nonnull
	public final Model<?> getModel() {
		return model;
	}

	/**
	 * If this wrapper is already disposed, the resource is disposed immediately instead of being
	 * stored, so it can never leak.
	 */
	public final synchronized void disposeOnUnpublish(@Nonnull Disposeable disposeable) {
		Validate.notNull(disposeable, "argument disposeable must not be null");
		if (isDisposed()) {
			try {
				disposeable.dispose();
			} catch (final Throwable t) {
				LOGGER.warn("Ignored disposeable failed of {}", disposeable, t);
			}
			return;
		}
		disposeablesOnUnpublish.add(disposeable);
	}

	@Override
	protected final void disposeHook() {
		// Failures are logged and skipped so that every remaining resource, and finally the access
		// point, is still disposed.
		for (final Disposeable disposeable : disposeablesOnUnpublish) {
			try {
				disposeable.dispose();
			} catch (final Throwable t) {
				LOGGER.warn("Ignored disposeable failed of {}", disposeable, t);
			}
		}
		disposeablesOnUnpublish.clear();
		// The access point is disposed last, after the resources that depend on it.
		modelAccessPoint.dispose();
	}
}
