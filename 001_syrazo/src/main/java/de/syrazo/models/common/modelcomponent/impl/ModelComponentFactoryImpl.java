package de.syrazo.models.common.modelcomponent.impl;

import de.syrazo.models.common.ActionParameter;
import de.syrazo.models.common.exception.ExecuteException;
import de.syrazo.models.common.modelcomponent.MultipleValuesQuery;
import de.syrazo.models.common.modelcomponent.SingleValueQuery;
import de.syrazo.models.common.modelcomponent.metadata.ModelComponentFactory;
import de.syrazo.models.common.modelcomponent.metadata.ModelComponentPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ModelComponentFactoryImpl extends EFactoryImpl implements ModelComponentFactory {
	/**
	 * Returns the package supported by this factory.
	 *
	 * @return The package supported by this factory
	 */
	@Deprecated
	public static ModelComponentPackage getPackage() {
		return ModelComponentPackage.eINSTANCE;
	}

	/**
	 * Returns the registered factory or, if none is registered, creates the default factory implementation.
	 *
	 * @return The factory implementation
	 */
	public static ModelComponentFactory init() {
		try {
			// A factory already registered under the namespace URI takes precedence, so every
			// caller shares one instance.
			final ModelComponentFactory theModelComponentFactory = (ModelComponentFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://www.syrazo.de/models/modelcomponent-1.0.ecore");
			if (theModelComponentFactory != null) {
				return theModelComponentFactory;
			}
		} catch (final Exception exception) {
			// A failed lookup is only logged; the method still falls back to a new factory instead
			// of throwing.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Also reached when nothing is registered under the URI; this factory is not put into the
		// registry here.
		return new ModelComponentFactoryImpl();
	}

	/**
	 * Converts a value of the ActionParameter data type to a string.
	 *
	 * @param eDataType The type to be converted to a string.
	 * @param instanceValue The instance whose value is to be converted to a string
	 * @return The string representation of the value
	 */
	public String convertActionParameterToString(final EDataType eDataType, final Object instanceValue) {
		// Delegates to the EFactoryImpl default conversion, so overriding this method is where
		// custom serialization of action parameters would go.
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * Converts a value of the ExecuteException data type to a string.
	 *
	 * @param eDataType The type to be converted to a string.
	 * @param instanceValue The instance whose value is to be converted to a string
	 * @return The string representation of the value
	 */
	public String convertExecuteExceptionToString(final EDataType eDataType, final Object instanceValue) {
		// Delegates to the EFactoryImpl default conversion, so overriding this method is where
		// custom serialization of execute exceptions would go.
		return super.convertToString(eDataType, instanceValue);
	}

	@Override
	public String convertToString(final EDataType eDataType, final Object instanceValue) {
		// 2: ActionParameter, 3: ExecuteException
		switch (eDataType.getClassifierID()) {
			// These IDs must match the classifier IDs passed to createEDataType in
			// ModelComponentPackageImpl; renumbering one side breaks the dispatch.
			case 2:
				return this.convertActionParameterToString(eDataType, instanceValue);
			case 3:
				return this.convertExecuteExceptionToString(eDataType, instanceValue);
			// Classifier IDs 0 and 1 are classes, not data types, so they also end up here.
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public EObject create(final EClass eClass) {
		// Only the query classes can be instantiated; every other classifier is abstract or a
		// data type.
		switch (eClass.getClassifierID()) {
			case ModelComponentPackage.SINGLE_VALUE_QUERY:
				return this.createSingleValueQuery();
			case ModelComponentPackage.MULTIPLE_VALUES_QUERY:
				return this.createMultipleValuesQuery();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Converts a string to a value of the ActionParameter data type.
	 *
	 * @param eDataType The data type of the value
	 * @param initialValue The initial value's string representation parsed from the model file
	 * @return The created value
	 */
	public ActionParameter createActionParameterFromString(final EDataType eDataType, final String initialValue) {
		// The cast fails with ClassCastException if the default conversion returns something other
		// than an ActionParameter.
		return (ActionParameter) super.createFromString(eDataType, initialValue);
	}

	/**
	 * Converts a string to a value of the ExecuteException data type.
	 *
	 * @param eDataType The data type of the value
	 * @param initialValue The initial value's string representation parsed from the model file
	 * @return The created value
	 */
	public ExecuteException createExecuteExceptionFromString(final EDataType eDataType, final String initialValue) {
		// The cast fails with ClassCastException if the default conversion returns something other
		// than an ExecuteException.
		return (ExecuteException) super.createFromString(eDataType, initialValue);
	}

	@Override
	public Object createFromString(final EDataType eDataType, final String initialValue) {
		// 2: ActionParameter, 3: ExecuteException
		switch (eDataType.getClassifierID()) {
			// The case IDs mirror convertToString; both switches must change together with the
			// package's createEDataType IDs.
			case 2:
				return this.createActionParameterFromString(eDataType, initialValue);
			case 3:
				return this.createExecuteExceptionFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public SingleValueQuery createSingleValueQuery() {
		return new SingleValueQueryImpl();
	}

	@Override
	public MultipleValuesQuery createMultipleValuesQuery() {
		return new MultipleValuesQueryImpl();
	}

	@Override
	public ModelComponentPackage getModelComponentPackage() {
		// Relies on this factory having been attached to the ModelComponentPackage; any other
		// package makes the cast fail.
		return (ModelComponentPackage) this.getEPackage();
	}

}
