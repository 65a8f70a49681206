/*
 * Converts between UnsubscribeSuccess and MutableUnsubscribeSuccess, whose only content is the
 * inherited request ID.
 */
package de.syrazo.runtime.service.bus.request.jaxb;

import de.syrazo.runtime.service.bus.request.UnsubscribeSuccess;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public final class UnsubscribeSuccessAdapter extends
		XmlAdapter<MutableUnsubscribeSuccess, UnsubscribeSuccess> {

	@Override
	public UnsubscribeSuccess unmarshal(final MutableUnsubscribeSuccess v)
			throws Exception {
		// Nothing beyond the request ID is read, since the bean holds no other state.
		return new UnsubscribeSuccess(v.getRequestID());
	}

	@Override
	public MutableUnsubscribeSuccess marshal(final UnsubscribeSuccess v)
			throws Exception {
		final MutableUnsubscribeSuccess mutableUnsubscribeSuccess = new MutableUnsubscribeSuccess();
		mutableUnsubscribeSuccess.setRequestID(v.requestID);
		return mutableUnsubscribeSuccess;
	}
}
