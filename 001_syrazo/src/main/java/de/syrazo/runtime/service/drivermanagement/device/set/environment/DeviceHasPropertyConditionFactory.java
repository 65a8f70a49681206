/*
 * Creates condition subjects that follow whether a device holds a property with a fixed
 * identifier. Each create call builds a fresh PropertyExists predicate and a
 * DeviceHasPropertyCondition, which takes its initial state from that predicate and attaches a
 * DevicePropertiesObserver to the device. The observer reacts to changes of the properties list
 * and of a property's name or namespace URI, then re-runs the predicate and reports fulfilled or
 * not fulfilled. Disposal detaches the observer from the device.
 */
package de.syrazo.runtime.service.drivermanagement.device.set.environment;

import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ConditionSubject;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ConditionSubjectTemplate;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ElementConditionFactory;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class DeviceHasPropertyConditionFactory implements ElementConditionFactory<Device>
{
	private static final class DeviceHasPropertyCondition extends ConditionSubjectTemplate
	{
		@Nonnull
		private final Device device;

		@Nonnull
		private final EContentAdapter deviceObserver;

		@Nonnull
		private final Predicate<Device> devicePredicate;

		private DeviceHasPropertyCondition(@Nonnull Device deviceToMonitor, @Nonnull Predicate<Device> predicate)
		{
			super(predicate.test(deviceToMonitor));
			this.device = deviceToMonitor;
			this.devicePredicate = predicate;

			// The callback is a method reference to evaluate, so every relevant notification
			// re-tests the device.
			this.deviceObserver = new DevicePropertiesObserver(this::evaluate);

			deviceToMonitor.eAdapters().add(deviceObserver);
			LOGGER.trace("Observing '{}' for device '{}'", devicePredicate, device.getId());
		}

		@Override
		protected void disposed()
		{
			device.eAdapters().remove(deviceObserver);
			LOGGER.trace("Disposed predicate '{}' observer for device '{}'", devicePredicate, device.getId());
		}

		private void evaluate()
		{
			if (devicePredicate.test(device))
			{
				notifyFulfilled();
			}
			else
			{
				notifyNotFulfilled();
			}
		}
	}

	/**
	 * As an EContentAdapter it also attaches to contained objects, which is how name and namespace
	 * changes of a property, not just changes on the device itself, reach notifyChanged.
	 */
	private static final class DevicePropertiesObserver extends EContentAdapter
	{
		@Nonnull
		private static final Collection<EStructuralFeature> RELEVANT_FEATURES = Arrays.asList(
				PropertiesPackage.Literals.ELEMENT_WITH_PROPERTIES__PROPERTIES,
				PropertiesPackage.Literals.PROPERTY__NAME,
				PropertiesPackage.Literals.PROPERTY__NAMESPACE_URI);
		@Nonnull
		private final Runnable callback;

		private DevicePropertiesObserver(@Nonnull Runnable relevantNotificationCallback)
		{
			this.callback = relevantNotificationCallback;
		}

		@Override
		public void notifyChanged(Notification notification)
		{
			// Irrelevant notifications return before super.notifyChanged, so the content adapter
			// bookkeeping runs only for the three listed features.
			if (!RELEVANT_FEATURES.contains(notification.getFeature()))
			{
				return;
			}

			// Calling super first lets the adapter attach to newly added properties before the
			// callback re-evaluates, so later renames of such a property are seen.
			super.notifyChanged(notification);

			callback.run();
		}
	}

	private static final class PropertyExists implements Predicate<Device>
	{
		@Nonnull
		private final String identifier;

		private PropertyExists(@Nonnull String propertyIdentifier)
		{
			this.identifier = propertyIdentifier;
		}

		@Override
		public boolean test(Device t)
		{
			if (t == null)
			{
				return false;
			}
			// Existence is all that is checked: a property found under the identifier fulfils the
			// condition whatever its value.
			return t.getPropertyByIdentifier(identifier).isPresent();
		}

		@Override
		public String toString()
		{
			// Yields for example PropertyExists[identifier='status'], which is what the trace
			// messages print for the predicate.
			return String.format("%s[identifier='%s']", getClass().getSimpleName(), identifier);
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DeviceHasPropertyConditionFactory.class);
	@Nonnull
	private final String propertyIdentifier;

	DeviceHasPropertyConditionFactory(@Nonnull String propertyTypeIdentifier)
	{
		this.propertyIdentifier = Validate.notNull(propertyTypeIdentifier, "'propertyTypeIdentifier' must not be null");
	}

	/**
	 * Creates an observer for devices that hold a property with the identifier defined by this factory.
	 */
	@Override
	@Nonnull
	public ConditionSubject create(@Nonnull Device element, @Nonnull String identifier)
	{
		Validate.notNull(element, "'element' must not be null");
		Validate.notNull(identifier, "'identifier' must not be null");

		return new DeviceHasPropertyCondition(element, new PropertyExists(propertyIdentifier));
	}
}
