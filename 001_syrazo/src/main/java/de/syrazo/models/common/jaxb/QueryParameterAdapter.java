/*
 * Lets JAXB convert between the immutable QueryParameter and its mutable bean form. Marshalling
 * reads the query string and many flag from the parameter's fields, and unmarshalling passes them
 * back into the constructor.
 */
package de.syrazo.models.common.jaxb;

import de.syrazo.models.common.QueryParameter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public final class QueryParameterAdapter extends XmlAdapter<MutableQueryParameter, QueryParameter> {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MutableQueryParameter marshal(final QueryParameter v) throws Exception {
		final MutableQueryParameter mutableQueryParameter = new MutableQueryParameter();
		// A null v throws NullPointerException here, since its fields are read directly.
		mutableQueryParameter.setQuery(v.query);
		mutableQueryParameter.setMany(v.many);
		return mutableQueryParameter;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public QueryParameter unmarshal(final MutableQueryParameter v) throws Exception {
		return new QueryParameter(v.getQuery(), v.isMany());
	}
}
