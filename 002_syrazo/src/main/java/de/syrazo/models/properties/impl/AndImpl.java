package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.And;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfileCondition;
import de.syrazo.models.properties.util.OptionalBoolean;

import java.util.Optional;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>And</b></em>'.
 * <E>And</E> logical operation, which evaluates all sub conditions / conditions.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class AndImpl extends LogicalOperationImpl implements And
{
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected AndImpl()
	{
		super();
	}


	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public final Optional<Boolean> evaluate(final ElementWithProperties element)
	{
		if (getArguments().isEmpty())
		{
			return OptionalBoolean.ofFalse();
		}

		for (final PropertyProfileCondition argument : getArguments())
		{
			final Optional<Boolean> result = argument.evaluate(element);
			if (!result.isPresent() || !result.get())
			{
				return OptionalBoolean.ofFalse();
			}
		}

		return OptionalBoolean.ofTrue();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return PropertiesPackage.Literals.AND;
	}

} //AndImpl
