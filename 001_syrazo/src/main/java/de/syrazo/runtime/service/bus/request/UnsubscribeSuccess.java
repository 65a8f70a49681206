package de.syrazo.runtime.service.bus.request;

import de.syrazo.runtime.service.bus.request.jaxb.UnsubscribeSuccessAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Positive response on a <tt>UnsubscribeRequest</tt> message.
 * 
 * @see UnsubscribeResponse
 */
@XmlJavaTypeAdapter(UnsubscribeSuccessAdapter.class)
public final class UnsubscribeSuccess extends UnsubscribeResponse {
    /**
     * Construct a new <tt>UnsubscribeSuccess</tt>.
     * 
     * @param requestIdentifier
     *            contains the request identifier of the corresponding SyraZo
     *            {@link UnsubscribeRequest}.
     */
    public UnsubscribeSuccess(String requestIdentifier) {
        // This response carries only the request identifier, which must be non-null.
        super(requestIdentifier);
    }
}
