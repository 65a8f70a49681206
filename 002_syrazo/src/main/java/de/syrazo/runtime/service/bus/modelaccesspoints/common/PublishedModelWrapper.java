/*
 * Ties a published model to the access point serving it and to a set of disposeables that are
 * released when the model is unpublished. disposeOnUnpublish collects them until disposal.
 * disposeHook then disposes each one, logging any failure, before disposing the access point
 * itself.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.common;

import de.syrazo.models.common.Model;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PublishedModelWrapper<MAPT extends SYRAZOBusServiceAccess.ModelAccessPoint> extends AbstractDisposeable {

	private static final Logger LOGGER = LoggerFactory.getLogger(PublishedModelWrapper.class);

	/**
	 * Filled under this object's lock by disposeOnUnpublish and emptied by disposeHook.
	 */
	private final Set<Disposeable> disposeablesOnUnpublish = new HashSet<Disposeable>();

	/**
	 * The access point providing the URI of the published model.
	 */
	@Nonnull
	private final MAPT modelAccessPoint;

	@Nonnull
	private final Model<?> model;

	/**
	 * @param modelAccessPointIn
	 *            may <b>not</b> null
	 * @param modelIn
	 *            may <b>not</b> null
	 */
	public PublishedModelWrapper(@Nonnull final MAPT modelAccessPointIn, @Nonnull final Model<?> modelIn) {

		this.modelAccessPoint = Objects.requireNonNull(modelAccessPointIn, "modelAccessPointIn");
		this.model = Objects.requireNonNull(modelIn, "modelIn");
	}

	public final synchronized void disposeOnUnpublish(@Nonnull final Disposeable disposeable) {

		Objects.requireNonNull(disposeable, "argument disposeable must not be null");
		// A disposeable handed in after disposal is disposed at once instead of being stored,
		// because no later disposeHook would reach it.
		if (isDisposed()) {

			try {

				disposeable.dispose();

			} catch (final Throwable t) {

				PublishedModelWrapper.LOGGER.warn("Ignored disposeable failed of {}", disposeable, t);
			}

			return;
		}

		this.disposeablesOnUnpublish.add(disposeable);
	}

	@Nonnull
	public final Model<?> getModel() {

		return this.model;
	}

	@Nonnull
	public final MAPT getModelAccessPoint() {

		return this.modelAccessPoint;
	}

	@Override
	protected final void disposeHook() {

		for (final Disposeable disposeable : this.disposeablesOnUnpublish) {

			try {

				disposeable.dispose();

			} catch (final Throwable t) {

				PublishedModelWrapper.LOGGER.warn("Ignored disposeable failed of {}", disposeable, t);
			}
		}
		this.disposeablesOnUnpublish.clear();
		// The access point is disposed last and outside any try block, so a failure there is not
		// caught here.
		this.modelAccessPoint.dispose();
	}
}
