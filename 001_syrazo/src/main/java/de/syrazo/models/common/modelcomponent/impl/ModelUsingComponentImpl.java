package de.syrazo.models.common.modelcomponent.impl;

import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.modelcomponent.ModelUsingComponent;
import de.syrazo.models.common.modelcomponent.metadata.ModelComponentPackage;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class ModelUsingComponentImpl extends ModelComponentImpl implements ModelUsingComponent {
  /**
   * The default value of the '{@link #getModelID() <em>Model ID</em>}' attribute.
   * @see #getModelID()
   * @generated
   * @ordered
   */
  protected static final String MODEL_ID_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getModelID() <em>Model ID</em>}' attribute.
   * @see #getModelID()
   * @generated
   * @ordered
   */
  protected String modelID = MODEL_ID_EDEFAULT;


  private Model<Object> model;


  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected ModelUsingComponentImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case ModelComponentPackage.MODEL_USING_COMPONENT__MODEL_ID:
        return getModelID();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case ModelComponentPackage.MODEL_USING_COMPONENT__MODEL_ID:
        return MODEL_ID_EDEFAULT == null ? modelID != null : !MODEL_ID_EDEFAULT.equals(modelID);
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case ModelComponentPackage.MODEL_USING_COMPONENT__MODEL_ID:
        setModelID((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case ModelComponentPackage.MODEL_USING_COMPONENT__MODEL_ID:
        setModelID(MODEL_ID_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String getModelID() {
    return modelID;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setModelID(String newModelID) {
    String oldModelID = modelID;
    modelID = newModelID;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, ModelComponentPackage.MODEL_USING_COMPONENT__MODEL_ID, oldModelID, modelID));
    }
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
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

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return ModelComponentPackage.Literals.MODEL_USING_COMPONENT;
  }



  protected final synchronized Model<Object> getModel() {
    assertStarted();

    return this.model;
  }


  protected abstract void start(Model<Object> model, Scheduler scheduler) throws StartFailedException;

  @Override
  protected final synchronized void startHook(ModelGroup<Object> context) throws StartFailedException {
    String nonNullModelID = this.getModelID();
    if (nonNullModelID == null) {
      this.model = null;
    } else {
      ModelIdentifier modelIdentifier = ModelIdentifier.create(nonNullModelID);

      try {
        this.model = context.getModel(modelIdentifier);
      } catch (IllegalStateException e) {
        throw new StartFailedException(
            String.format("Failed to retrieve model '%s' from model group due to an unexpected error '%s'", modelIdentifier, e.getMessage()),
            e);
      }

      if (this.model == null) {
        throw new StartFailedException(String.format("Model '%s' not available in model group", modelIdentifier));
      }
    }

    Scheduler scheduler = context.getScheduler();
    if (scheduler == null) {
      throw new StartFailedException("Scheduler is null in model group");
    }


    start(this.model, scheduler);
  }

}
