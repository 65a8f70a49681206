package de.syrazo.runtime.service.drivermanagement.impl.storage.model;

import de.syrazo.models.common.util.notification.FilteringContentAdapter;
import de.syrazo.models.common.util.notification.ModelObserver;
import de.syrazo.models.properties.PropertiesPackage;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * A factory for creating special ModelObserver instances that only react on
 * modifications of the configuration part of a EnvironmentModel.
 */
public class EnvironmentModelConfigurationPartObserverFactory {
	/**
	 * Creates a new ModelObserver that executes the given runnable on changes to
	 * the configuration part of the EnvironmentModel it is attached to.
	 * 
	 * <p>The created ModelObserver determines changes only on the configuration
	 * part of the EnvironmentModel and does not watch any modifications of the
	 * state part.</p>
	 * 
	 * @param onModificationCallback Runnable that is executed on changes to the
	 *        watched part (configuration part) of an EnvironmentModel.
	 * @return A new ModelObserver for the configuration part of an EnvironmentModel
	 *         that executes the given runnable on changes.
	 */
	@Nonnull
	public static ModelObserver createFor(@Nonnull final Runnable onModificationCallback) {
		Objects.requireNonNull(onModificationCallback, "'onModificationCallback' must not be null");
		
		// Adapter-removal events are ignored so that detaching an observer does not itself fire
		// the callback.
		final FilteringContentAdapter.Builder builder = new FilteringContentAdapter.Builder().ignoringRemovingAdapterEvents();
		
		// Derived features are skipped.
		builder.ignoringDerivedFeatures();
		
		/* Ignore the state part of the model */
		builder.ignoringTransientFeatures();
		builder.ignoringFeature(PropertiesPackage.Literals.PROPERTY__VALUE).ofAnyNotifier();
		
		// The timestamp is ignored only when the notifier is a Property; a timestamp change on
		// another field class still triggers the callback.
		builder.ignoringFeature(PropertiesPackage.Literals.FIELD__TIMESTAMP).ofNotifierEClasses(PropertiesPackage.Literals.PROPERTY);
		// Requested values and their timestamps count as state, so requesting a change does not
		// fire the callback.
		builder.ignoringFeature(PropertiesPackage.Literals.PROPERTY__REQUESTED_VALUE).ofAnyNotifier();
		builder.ignoringFeature(PropertiesPackage.Literals.PROPERTY__REQUESTED_VALUE_TIMESTAMP).ofAnyNotifier();
		
		return builder.buildFor(onModificationCallback);
	}
}
