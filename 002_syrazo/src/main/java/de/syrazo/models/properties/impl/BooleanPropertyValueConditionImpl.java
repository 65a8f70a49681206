package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.Attribute;
import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.BooleanPropertyValueCondition;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.util.OptionalBoolean;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Boolean Property Value Condition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class BooleanPropertyValueConditionImpl extends PropertyValueConditionImpl<Boolean, BooleanPropertyType> implements
		BooleanPropertyValueCondition
{
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected BooleanPropertyValueConditionImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return PropertiesPackage.Literals.BOOLEAN_PROPERTY_VALUE_CONDITION;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	@Nonnull
	final Optional<Boolean> evaluate(@Nonnull final Attribute<Boolean, ?> attribute)
	{
		final ValueCachingVisitor visitor = new ValueCachingVisitor();
		attribute.accept(visitor);
		return visitor.optBooleanValue();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	@Nonnull
	final Optional<Boolean> evaluate(@Nonnull final Boolean value)
	{
		return OptionalBoolean.of(value);
	}

} //BooleanPropertyValueConditionImpl
