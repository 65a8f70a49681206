/*
 * Wraps a heating temperature setting model object behind permission checks and forwards its
 * change events to one optional observer. Permissions are resolved once in the constructor;
 * getters and setNewValue assert them before delegating to the wrapped object. Events arrive in
 * newValue, which picks a notification by feature ID. setObserver and the event hooks share this
 * object's monitor, so observer swaps and deliveries never interleave.
 */
package de.syrazo.api.heating.access.impl;

import de.syrazo.api.heating.HeatingPackage;
import de.syrazo.api.heating.access.TemperatureSetting;
import de.syrazo.api.internal.access.Access;
import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.api.internal.permissions.ecore.EAnnotationPermissionExtractor;
import de.syrazo.utilities.permissions.PermissionCheck;
import de.syrazo.utilities.transformation.CachingTransformation;

import org.eclipse.emf.ecore.EStructuralFeature;

public class TemperatureSettingAccess extends Access implements TemperatureSetting {
	
	private final de.syrazo.api.heating.TemperatureSetting value;
	
	private final PermissionCheck valuePermission;
	private final PermissionCheck identifierPermission;
	private final PermissionCheck setNewValuePermission;
	
	/**
	 * Wraps each original passed to transformHook by the base class in a new
	 * TemperatureSettingAccess sharing the context stored here; a null context is rejected up
	 * front.
	 */
	static final class TemperatureSettingTransformation extends CachingTransformation<de.syrazo.api.heating.TemperatureSetting, TemperatureSetting> {
		
		private final AccessContext context;
		
		TemperatureSettingTransformation(final AccessContext accessContext) {
			if (accessContext == null) {
				throw new IllegalArgumentException("accessContext must not be null");
			}
			
			context = accessContext;
		}
		
		@Override
		protected TemperatureSetting transformHook(final de.syrazo.api.heating.TemperatureSetting original) {
			return new TemperatureSettingAccess(original, context);
		}
	}
	
	/**
	 * The three permission checks come from the context's permission manager and are kept for
	 * every later call.
	 */
	TemperatureSettingAccess(final de.syrazo.api.heating.TemperatureSetting apiValue, final AccessContext accessContext) {
		super(apiValue, accessContext);
		
		if(apiValue == null) {
			throw new IllegalArgumentException("apiValue must not be null");
		}
		
		value = apiValue;

		valuePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(),
				HeatingPackage.eINSTANCE.getTemperatureSetting_Value());
		identifierPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(),
				HeatingPackage.eINSTANCE.getTemperatureSetting_Identifier());
		setNewValuePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(),
				HeatingPackage.eINSTANCE.getTemperatureSetting__SetNewValue__double());
		
	}
	
	private TemperatureSetting.TemperatureSettingObserver observer;
	
	/**
	 * A non-null observer calls startObserving, null calls stopObserving; replacing one observer
	 * with another calls startObserving again.
	 */
	@Override
	public final synchronized void setObserver(final TemperatureSetting.TemperatureSettingObserver newObserver) {
		observer = newObserver;
		
		if(observer == null) {
			stopObserving();
		} else {
			startObserving();
		}
	}
	
	@Override
	public final double getValue() {
		valuePermission.assertPermitted();
		return value.getValue();
	}

	/**
	 * Unlike getValue, which throws via assertPermitted, this only tests isPermitted and returns
	 * quietly, so denial never raises during event delivery.
	 */
	final void notifyValueChanged(final TemperatureSetting.TemperatureSettingObserver observerToNotify, final Object value) {
		if (observerToNotify == null || !valuePermission.isPermitted()) {
			return;
		}
		
		observerToNotify.valueChanged((Double) value);
	}
	
	@Override
	public final String getIdentifier() {
		identifierPermission.assertPermitted();
		return value.getIdentifier();
	}

	final void notifyIdentifierChanged(final TemperatureSetting.TemperatureSettingObserver observerToNotify, final Object value) {
		if (observerToNotify == null || !identifierPermission.isPermitted()) {
			return;
		}
		
		observerToNotify.identifierChanged((String) value);
	}
	
 	/**
 	 * Asserting first means an unpermitted caller never reaches the model operation.
 	 */
 	@Override //operation
	public final void setNewValue( 	final double newValue) {
 		setNewValuePermission.assertPermitted();
		value.setNewValue(newValue);
		
		
	}
	
		
	/**
	 * After the base handling, feature ID 0 goes to the value notification, 1 to the identifier
	 * notification, and any other ID is ignored.
	 */
	@Override
	protected synchronized void newValue(final EStructuralFeature eStructuralFeature, final Object value) {
		super.newValue(eStructuralFeature, value);
		
		switch(eStructuralFeature.getFeatureID()) {
			case 0:
				notifyValueChanged(observer, value);
				break;
				
			case 1:
				notifyIdentifierChanged(observer, value);
				break;
				
			default:
				// no known feature
		}
			
	}

	/**
	 * No observer callback exists for list additions or removals here; only the base class reacts.
	 */
	@Override
	protected synchronized void added(final EStructuralFeature eStructuralFeature, final Object value) {
		super.added(eStructuralFeature, value);
		
		
		
	}

	@Override
	protected synchronized void removed(final EStructuralFeature eStructuralFeature, final Object value) {
		super.removed(eStructuralFeature, value);
		
		
		
	}		

}
