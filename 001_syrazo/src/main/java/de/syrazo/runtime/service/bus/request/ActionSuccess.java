package de.syrazo.runtime.service.bus.request;

import de.syrazo.runtime.service.bus.request.jaxb.ActionSuccessAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Success response on an action execution request.
 * 
 * @see ActionResponse
 */
@XmlJavaTypeAdapter(ActionSuccessAdapter.class)
public final class ActionSuccess extends ActionResponse {
	/**
	 * The result of the action call.
	 */
	public final Object result;

	/**
	 * Construct a new <tt>ActionSuccess</tt>.
	 * 
	 * @param requestIdentifier
	 *            contains the request identifier of the corresponding
	 *            {@link ActionRequest}.
	 * @param actionResult
	 *            result of the action call
	 */
	public ActionSuccess(String requestIdentifier,
			Object actionResult) {
		// The request identifier must be non-null, but the result may be null, for example for an
		// action with no return value.
		super(requestIdentifier);
		// The result object is stored by reference, not copied.
		result = actionResult;
	}
}
