/*
 * Converts between ModelEventResponse and its JAXB bean form MutableModelEventResponse, carrying a
 * request ID and a list of new values. Unmarshalling builds the value through the
 * createForMultipleValues factory rather than a constructor.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

import de.syrazo.runtime.service.bus.request.ModelEventResponse;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public final class ModelEventResponseAdapter extends
		XmlAdapter<MutableModelEventResponse, ModelEventResponse> {

	@Override
	public ModelEventResponse unmarshal(final MutableModelEventResponse v)
			throws Exception {
		return ModelEventResponse.createForMultipleValues(v.getRequestID(),
				v.getNewValues());
	}

	@Override
	public MutableModelEventResponse marshal(final ModelEventResponse v)
			throws Exception {
		final MutableModelEventResponse mutableModelEventResponse = new MutableModelEventResponse();
		mutableModelEventResponse.setRequestID(v.requestID);
		// The bean's setter keeps this list reference, so both objects refer to one list.
		mutableModelEventResponse.setNewValues(v.newValues);
		return mutableModelEventResponse;
	}
}
