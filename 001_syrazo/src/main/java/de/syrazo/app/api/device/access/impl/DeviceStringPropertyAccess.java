/*
 * Specializes the property wrapper for string values with DataEntries.StringEntry time-series
 * entries, and supplies the transformation that builds these wrappers from internal string
 * properties. It keeps its own DeviceStringPropertyObserver beside the base class's generic
 * observer and, on each change event, notifies it after the base class has handled the generic
 * one.
 */
package de.syrazo.app.api.device.access.impl;

import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.app.api.device.access.DeviceStringProperty;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.transformation.CachingTransformation;

import org.eclipse.emf.ecore.EStructuralFeature;

public class DeviceStringPropertyAccess extends DevicePropertyAccess<String, DataEntries.StringEntry> implements DeviceStringProperty {

	private final de.syrazo.app.api.device.DeviceStringProperty value;
	
	/**
	 * Gets its context once; transformHook wraps each original it is handed in a new
	 * DeviceStringPropertyAccess bound to that context, with caching left to
	 * CachingTransformation.
	 */
	static final class DeviceStringPropertyTransformation extends CachingTransformation<de.syrazo.app.api.device.DeviceStringProperty, DeviceStringProperty> {
		
		private final AccessContext context;
		
		DeviceStringPropertyTransformation(AccessContext accessContext) {
			if (accessContext == null) {
				throw new IllegalArgumentException("accessContext must not be null");
			}
			this.context = accessContext;
		}
		
		@Override
		protected DeviceStringProperty transformHook(de.syrazo.app.api.device.DeviceStringProperty original) {
			return new DeviceStringPropertyAccess(original, context);
		}
	}
	
	/**
	 * Separate from the base class's private observer field; set only through the overload below
	 * and read only in this class's newValue.
	 */
	private DeviceStringPropertyObserver observer;
	
	DeviceStringPropertyAccess(final de.syrazo.app.api.device.DeviceStringProperty apiValue, final AccessContext accessContext) {
		super(apiValue, accessContext);
		if (apiValue == null) {
			throw new IllegalArgumentException("apiValue must not be null");
		}
		this.value = apiValue;
	}
	
	/**
	 * Setting null here calls stopObserving even if a generic observer is still set through the
	 * base setObserver, and setting the generic one to null does the same to this one.
	 */
	@Override
	public final synchronized void setObserver(final DeviceStringPropertyObserver newObserver) {
		observer = newObserver;
		if (observer == null) {
			stopObserving();
		} else {
			startObserving();
		}
	}
	
	@Override
	protected synchronized void newValue(final EStructuralFeature eStructuralFeature, final Object value) {
		// super.newValue runs the base switch with the generic observer first, so when both
		// observers are set each gets the event, the generic one first.
		super.newValue(eStructuralFeature, value);
		switch (eStructuralFeature.getFeatureID()) {
			case 0:
				notifyKeyChanged(observer, value);
				break;
			case 1:
				notifyValueChanged(observer, value);
				break;
			case 2:
				notifyDeviceChanged(observer, value);
				break;
			default: // ignored
		}
	}

	@Override
	protected synchronized void added(final EStructuralFeature eStructuralFeature, final Object value) {
		super.added(eStructuralFeature, value);
	}

	@Override
	protected synchronized void removed(final EStructuralFeature eStructuralFeature, final Object value) {
		super.removed(eStructuralFeature, value);
	}
}
