package de.syrazo.models.common.modelcomponent.impl;

import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.modelcomponent.ModelUsingComponent;
import de.syrazo.models.common.modelcomponent.metadata.ModelComponentPackage;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Base class for all model using components.
 */
public abstract class ModelUsingComponentImpl extends ModelComponentImpl implements ModelUsingComponent {
	
	/**
	 * The default value of the '{@link #getModelID() <em>Model ID</em>}' attribute.
	 * 
	 * @see #getModelID()
	 * @see #setModelID(String)
	 */
	protected static final String MODEL_ID_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getModelID() <em>Model ID</em>}' attribute.
	 * 
	 * @see #getModelID()
	 * @see #setModelID(String)
	 */
	protected String modelID = MODEL_ID_EDEFAULT;
	
	private Model<Object> model;

	protected ModelUsingComponentImpl() {
		super();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// feature ID of the model ID attribute
			case 0:
				return getModelID();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return MODEL_ID_EDEFAULT == null ? this.modelID != null : !MODEL_ID_EDEFAULT.equals(this.modelID);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setModelID((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setModelID(MODEL_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}
	
	@Override
	protected EClass eStaticClass() {
		return ModelComponentPackage.Literals.MODEL_USING_COMPONENT;
	}

	/**
	 * Returns the model or null if none is used
	 */
	protected synchronized final Model<Object> getModel() {
		this.assertStarted();
		return this.model;
	}

	/**
	 * Returns the value of the '<em><b>Model ID</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Model ID</em>' attribute.
	 * @see #setModelID(String)
	 * @model
	 * @generated
	 */
	@Override
	public String getModelID() {
		return modelID;
	}

	/**
	 * Sets the value of the '{@link ModelUsingComponentImpl#getModelID() <em>Model ID</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newModelID the new value of the '<em>Model ID</em>' attribute.
	 * @see #getModelID()
	 * @generated
	 */
	@Override
	public void setModelID(String newModelID) {
		String oldModelID = modelID;
		modelID = newModelID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldModelID, modelID));
		}
	}

	/**
	 * Starts the model using component with the model and scheduler from the model group context. The implementation has to
	 * fetch other context objects if needed.
	 * 
	 * @param model The model from the model group context, or null if no model ID is set.
	 * @param scheduler The scheduler from the model group context.
	 * @throws StartFailedException If the model using component cannot be started due to resource access problems or other
	 *             unexpected errors.
	 */
	protected abstract void start(Model<Object> model, Scheduler scheduler);

	@Override
	protected final synchronized void startHook(@Nonnull ModelGroup<Object> context) {
		@Nullable
		String nonNullModelID = this.getModelID();
		
		if (nonNullModelID == null) {
			this.model = null;
		} else {
			ModelIdentifier modelIdentifier = ModelIdentifier.create(nonNullModelID);
			try {
				this.model = context.getModel(modelIdentifier);
			} catch (IllegalStateException e) {
				throw new StartFailedException(String.format("Failed to retrieve model '%s' from model group due to an unexpected error '%s'",
							modelIdentifier, e.getMessage()), e);
			}

			if (this.model == null) {
				throw new StartFailedException(String.format("Model '%s' not available in model group", modelIdentifier));
			}
		}
		
		Scheduler scheduler = context.getScheduler();
		if (scheduler == null) {
			throw new StartFailedException("Scheduler is null in model group");
		}
		
		this.start(this.model, scheduler);
	}

	@Override
	public String toString() {
		
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (modelID: ");
		result.append(modelID);
		result.append(')');
		return result.toString();
	}

}
