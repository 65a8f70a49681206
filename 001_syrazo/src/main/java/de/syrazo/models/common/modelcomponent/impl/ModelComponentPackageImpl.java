package de.syrazo.models.common.modelcomponent.impl;

import de.syrazo.models.common.ActionParameter;
import de.syrazo.models.common.exception.ExecuteException;
import de.syrazo.models.common.modelcomponent.ModelComponent;
import de.syrazo.models.common.modelcomponent.ModelUsingComponent;
import de.syrazo.models.common.modelcomponent.MultipleValuesQuery;
import de.syrazo.models.common.modelcomponent.QueryValue;
import de.syrazo.models.common.modelcomponent.SingleValueQuery;
import de.syrazo.models.common.modelcomponent.metadata.ModelComponentFactory;
import de.syrazo.models.common.modelcomponent.metadata.ModelComponentPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class ModelComponentPackageImpl extends EPackageImpl implements ModelComponentPackage {
	/**
	 * Indicates whether {@link #init()} has already been called.
	 *
	 * @see #init()
	 * @see EPackage.Registry
	 */
	private static boolean isInited = false;
	/**
	 * The data type for ActionParameter
	 *
	 * @see de.syrazo.models.common.ActionParameter
	 * @see #getActionParameter()
	 */
	private EDataType actionParameterEDataType = null;
	/**
	 * The data type for ExecuteException
	 *
	 * @see de.syrazo.models.common.exception.ExecuteException
	 * @see #getExecuteException()
	 */
	private EDataType executeExceptionEDataType = null;
	/** Specifies whether the package contents are already created. */
	private boolean isCreated = false;
	/** Specifies whether the package contents are already initialized. */
	private boolean isInitialized = false;
	/**
	 * The meta object for class ModelComponent
	 *
	 * @see de.syrazo.models.common.modelcomponent.ModelComponent
	 * @see #getModelComponent()
	 */
	private EClass modelComponentEClass = null;
	/**
	 * The meta object for class ModelUsingComponent
	 *
	 * @see de.syrazo.models.common.modelcomponent.ModelUsingComponent
	 * @see #getModelUsingComponent()
	 */
	private EClass modelUsingComponentEClass = null;

	private EClass queryValueEClass = null;

	private EClass singleValueQueryEClass = null;

	private EClass multipleValuesQueryEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package namespace URI.
	 * <p>
	 * Note: the correct way to create the package is via the static factory method {@link #init init()}, which also performs initialization of
	 * the package, or returns the registered package, if one already exists.
	 *
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private ModelComponentPackageImpl() {
		// Passing ModelComponentFactory.eINSTANCE attaches the factory whose
		// getModelComponentPackage casts back to this package.
		super("http://www.syrazo.de/models/modelcomponent-1.0.ecore", ModelComponentFactory.eINSTANCE);
	}

	/**
	 * Returns a {@code ModelComponentPackage} instance.<br>
	 * <br>
	 * On the first invocation the package is created, initialized, frozen and registered; afterwards the registered package is returned.
	 *
	 * @return The {@code ModelComponentPackage} instance
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static ModelComponentPackage init() {
		// Set after the first call, so later calls return whatever the registry holds for the
		// namespace URI.
		if (isInited) {
			return (ModelComponentPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/models/modelcomponent-1.0.ecore");
		}

		// Reuses an instance already in the registry if it is of this class, otherwise builds a
		// new one.
		final ModelComponentPackageImpl theModelComponentPackage = (ModelComponentPackageImpl) (EPackage.Registry.INSTANCE
				.get("http://www.syrazo.de/models/modelcomponent-1.0.ecore") instanceof ModelComponentPackageImpl ? EPackage.Registry.INSTANCE
				.get("http://www.syrazo.de/models/modelcomponent-1.0.ecore") : new ModelComponentPackageImpl());
		// Set before contents are created, so a nested init call during setup returns the
		// registered entry rather than starting a second build.
		isInited = true;

		// Create package meta-data objects
		theModelComponentPackage.createPackageContents();

		// Initialize created meta-data
		theModelComponentPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theModelComponentPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.syrazo.de/models/modelcomponent-1.0.ecore", theModelComponentPackage);
		// The package is frozen before it is registered, so later lookups get read-only metadata.
		return theModelComponentPackage;
	}

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no effect on any invocation but its first.
	 *
	 * @see #isCreated
	 */
	public void createPackageContents() {
		// Guard makes repeated calls harmless; this flag is per instance, unlike the static
		// isInited.
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Create classes and their features (classifier IDs 0 and 1, feature ID 0)
		this.modelComponentEClass = this.createEClass(0);

		// Feature ID 0 becomes the modelID attribute that getModelUsingComponent_ModelID reads by
		// index.
		this.modelUsingComponentEClass = this.createEClass(1);
		this.createEAttribute(this.modelUsingComponentEClass, 0);

		// Create data types (classifier IDs 2 and 3)
		this.actionParameterEDataType = this.createEDataType(2);
		// IDs 2 and 3 must match the switches in ModelComponentFactoryImpl that convert these data
		// types.
		this.executeExceptionEDataType = this.createEDataType(3);
		// Create the query classes (classifier IDs 4 to 6, QueryValue features 1 to 4)
		this.queryValueEClass = this.createEClass(4);
		this.createEAttribute(this.queryValueEClass, 1);
		this.createEAttribute(this.queryValueEClass, 2);
		this.createEAttribute(this.queryValueEClass, 3);
		this.createEAttribute(this.queryValueEClass, 4);
		this.singleValueQueryEClass = this.createEClass(5);
		this.multipleValuesQueryEClass = this.createEClass(6);
	}

	@Override
	public EDataType getActionParameter() {
		return this.actionParameterEDataType;
	}

	@Override
	public EDataType getExecuteException() {
		return this.executeExceptionEDataType;
	}

	@Override
	public EClass getModelComponent() {
		return this.modelComponentEClass;
	}

	@Override
	public ModelComponentFactory getModelComponentFactory() {
		return (ModelComponentFactory) this.getEFactoryInstance();
	}

	@Override
	public EClass getQueryValue() {
		return this.queryValueEClass;
	}

	@Override
	public EAttribute getQueryValue_Query() {
		return (EAttribute) this.queryValueEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getQueryValue_Value() {
		return (EAttribute) this.queryValueEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getQueryValue_ValueTimestamp() {
		return (EAttribute) this.queryValueEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getQueryValue_MinimumUpdateInterval() {
		return (EAttribute) this.queryValueEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getSingleValueQuery() {
		return this.singleValueQueryEClass;
	}

	@Override
	public EClass getMultipleValuesQuery() {
		return this.multipleValuesQueryEClass;
	}

	@Override
	public EClass getModelUsingComponent() {
		return this.modelUsingComponentEClass;
	}

	@Override
	public EAttribute getModelUsingComponent_ModelID() {
		// Index 0 is the only feature created for this class in createPackageContents; adding
		// features ahead of it would shift this index.
		return (EAttribute) this.modelUsingComponentEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to have no effect on any invocation but its first.
	 *
	 * @see #isInitialized
	 */
	public void initializePackageContents() {
		// Must run after createPackageContents, because it fills in the classes and data types
		// created there.
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		this.setName("modelcomponent");
		this.setNsPrefix("modelcomponent");
		// Same namespace URI as the registry key and the factory lookup; all must agree for
		// lookups to find this package.
		this.setNsURI("http://www.syrazo.de/models/modelcomponent-1.0.ecore");

		// Add subtypes
		this.modelUsingComponentEClass.getESuperTypes().add(this.getModelComponent());
		this.queryValueEClass.getESuperTypes().add(this.getModelUsingComponent());
		this.singleValueQueryEClass.getESuperTypes().add(this.getQueryValue());
		this.multipleValuesQueryEClass.getESuperTypes().add(this.getQueryValue());

		// Initialize classes and features; add operations and parameters
		this.initEClass(this.modelComponentEClass, ModelComponent.class, "ModelComponent", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// ModelUsingComponent is declared abstract, so the factory cannot create it directly.
		this.initEClass(this.modelUsingComponentEClass, ModelUsingComponent.class, "ModelUsingComponent", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower and upper bound 1 make modelID a required single string.
		this.initEAttribute(this.getModelUsingComponent_ModelID(), ecorePackage.getEString(), "modelID", null, 1, 1, ModelUsingComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		this.initEClass(this.queryValueEClass, QueryValue.class, "QueryValue", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		this.initEAttribute(this.getQueryValue_Query(), ecorePackage.getEString(), "query", null, 1, 1, QueryValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		this.initEAttribute(this.getQueryValue_Value(), ecorePackage.getEJavaObject(), "value", null, 0, 1, QueryValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		this.initEAttribute(this.getQueryValue_ValueTimestamp(), ecorePackage.getELong(), "valueTimestamp", null, 0, 1, QueryValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		this.initEAttribute(this.getQueryValue_MinimumUpdateInterval(), ecorePackage.getELong(), "minimumUpdateInterval", null, 0, 1, QueryValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		this.initEClass(this.singleValueQueryEClass, SingleValueQuery.class, "SingleValueQuery", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		this.initEClass(this.multipleValuesQueryEClass, MultipleValuesQuery.class, "MultipleValuesQuery", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Initialize data types
		this.initEDataType(this.actionParameterEDataType, ActionParameter.class, "ActionParameter", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		// Both data types are serializable, so they go through the factory's convertToString and
		// createFromString.
		this.initEDataType(this.executeExceptionEDataType, ExecuteException.class, "ExecuteException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		this.createResource("http://www.syrazo.de/models/modelcomponent-1.0.ecore");
	}
}
