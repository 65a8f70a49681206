/*
 * Lets JAXB convert between the immutable ValueParameter and a mutable bean holding its single
 * value, carrying that value across in both directions.
 */
package de.syrazo.models.common.jaxb;

import de.syrazo.models.common.ValueParameter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public final class ValueParameterAdapter extends XmlAdapter<MutableValueParameter, ValueParameter> {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MutableValueParameter marshal(final ValueParameter v) throws Exception {
		final MutableValueParameter mutableValueParameter = new MutableValueParameter();
		// The bean stores the same object reference, not a copy; a null v throws
		// NullPointerException.
		mutableValueParameter.setValue(v.value);
		return mutableValueParameter;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ValueParameter unmarshal(final MutableValueParameter v) throws Exception {
		return new ValueParameter(v.getValue());
	}
}
