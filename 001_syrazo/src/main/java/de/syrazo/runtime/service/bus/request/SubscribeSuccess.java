package de.syrazo.runtime.service.bus.request;

import de.syrazo.runtime.service.bus.request.jaxb.SubscribeSuccessAdapter;

import java.util.List;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Positive response on a <tt>SubscribeRequest</tt>.
 * <p>
 * The initial values of the newly registered subscription are returned through
 * this object.
 * </p>
 * @see SubscribeResponse
 */
@XmlJavaTypeAdapter(SubscribeSuccessAdapter.class)
public final class SubscribeSuccess extends SubscribeResponse {
    /**
     * Initial object values according to the object query specified in
     * {@link SubscribeRequest}.
     * <p>
     * An manifested client application may evaluate the supplied values.
     * </p>
     */
    public final List<Object> initialValues;

    /**
     * Construct a new <tt>SubscribeSuccess</tt>.
     * 
     * @param requestIdentifier
     *            contains the request identifier of the corresponding SyraZo
     *            {@link SubscribeRequest}.
     * @param values
     *            a list with the initial values of the subscribed objects
     */
    public SubscribeSuccess(String requestIdentifier,
            List<Object> values) {
        super(requestIdentifier);
        // An empty list is allowed, but null is rejected.
        if (values == null) {
            throw new IllegalArgumentException(
            		"'values' argument must not be null");
        }
			// The list is stored by reference, without a copy or a read-only wrapper, so changes
			// the caller makes afterwards are visible here.
			this.initialValues = values;
    }
}
