package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.IntegerAttribute;
import de.syrazo.models.properties.IntegerProperty;
import de.syrazo.models.properties.IntegerPropertyType;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyTypeVisitor;
import de.syrazo.utilities.time.series.TimeSeries;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EClass;

/**
 * Default implementation that defines property type for an {@link IntegerProperty}.
 *
 */
public class IntegerPropertyTypeImpl extends NumberPropertyTypeImpl<Integer, TimeSeries.IntTimeSeries> implements IntegerPropertyType {

	/**
	 * Constructs an instance.
	 */
	protected IntegerPropertyTypeImpl() {
		super();
	}

	/**
	 * Passes this property type to the visitor.
	 */
	@Override
	public final void accept(@Nonnull PropertyTypeVisitor visitor) {
		Validate.notNull(visitor, "'visitor' must not be null");

		visitor.visit(this);
	}

	/**
	 * {@inheritDoc} Creates an {@link IntegerAttribute} based on this property type. The {@link IntegerAttribute#getNamespaceURI()
	 * namespace} and {@link IntegerAttribute#getName() name} of this {@link IntegerPropertyType type} are passed to the attribute.
	 *
	 * @return the new {@link IntegerAttribute}.
	 */
	@Override
	@Nonnull
	public final IntegerAttribute createAttribute() {
		IntegerAttribute attribute = PropertiesFactory.eINSTANCE.createIntegerAttribute();

		attribute.setName(getName());
		attribute.setNamespaceURI(getNamespaceURI());

		return attribute;
	}

	/**
	 * {@inheritDoc} Creates an {@link IntegerProperty} based on this property type.
	 *
	 * @return the new {@link IntegerProperty}.
	 */
	@Override
	@Nonnull
	public final IntegerProperty createProperty() {
		IntegerProperty property = PropertiesFactory.eINSTANCE.createIntegerProperty();

		property.setName(getName());
		property.setNamespaceURI(getNamespaceURI());

		return property;
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.INTEGER_PROPERTY_TYPE;
	}

}
