/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.controlpoint;

import java.io.IOException;
import java.net.URL;
import java.net.http.HttpResponse;
import java.util.Map;

import org.fourthline.cling.model.action.ActionArgumentValue;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Action;
import org.fourthline.cling.model.meta.ActionArgument;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.types.InvalidValueException;
import org.fourthline.cling.transport.impl.HttpTransport;
import org.w3c.dom.Element;

/**
 * Runs an action of a device by a SOAP request to the service's control URL, and reports the outputs
 * ({@link #success}) or the error ({@link #failure}).
 */
public abstract class ActionCallback implements Runnable {

    protected final ActionInvocation actionInvocation;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    public ActionInvocation getActionInvocation() {
        return actionInvocation;
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMessage);

    /**
     * Needs no control point, since this stub's constructor takes none; Cling throws
     * IllegalStateException when a remote action's callback was not executed through a
     * ControlPoint.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        final Action<?> action = actionInvocation.getAction();
        // Any service that is not a RemoteService goes to failure here. Cling instead runs the
        // action of a LocalService in-process through that service's executor and sends SOAP only
        // for a RemoteService.
        if (!(action.getService() instanceof RemoteService) || ((RemoteService) action.getService()).getControlURL() == null) {
            failure(actionInvocation, null, "Action '" + action.getName() + "' has no service with a control URL");
            return;
        }
        final RemoteService service = (RemoteService) action.getService();
        final String serviceType = service.getServiceType().toString();
        final StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                + "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>");
        body.append("<u:").append(action.getName()).append(" xmlns:u=\"").append(serviceType).append("\">");
        for (ActionArgument<?> argument : action.getInputArguments()) {
            final ActionArgumentValue<?> value = actionInvocation.getInput(argument.getName());
            body.append('<').append(argument.getName()).append('>')
                    .append(value == null ? "" : HttpTransport.escape(value.toWireString()))
                    .append("</").append(argument.getName()).append('>');
        }
        body.append("</u:").append(action.getName()).append("></s:Body></s:Envelope>");

        final URL controlURL = service.getControlURL();
        try {
            final HttpResponse<String> response = HttpTransport.send("POST", controlURL,
                    Map.of("Content-Type", "text/xml; charset=\"utf-8\"", "SOAPACTION", "\"" + serviceType + "#" + action.getName() + "\""),
                    body.toString());
            final Element envelopeBody = response.body() == null || response.body().isEmpty() ? null
                    : HttpTransport.child(HttpTransport.parse(response.body()).getDocumentElement(), "Body");
            if (response.statusCode() != 200) {
                final Element error = findError(envelopeBody);
                final String description = error == null ? "HTTP " + response.statusCode()
                        : HttpTransport.text(error, "errorDescription") + " (" + HttpTransport.text(error, "errorCode") + ")";
                failure(actionInvocation, new UpnpResponse(response.statusCode(), description), description);
                return;
            }
            actionInvocation.clearOutput();
            final Element result = HttpTransport.child(envelopeBody, action.getName() + "Response");
            for (Element output : HttpTransport.children(result, null)) {
                actionInvocation.setOutput(HttpTransport.localName(output), output.getTextContent());
            }
            success(actionInvocation);
        } catch (IOException | InvalidValueException e) {
            failure(actionInvocation, null, e.getMessage() == null ? e.toString() : e.getMessage());
        }
    }

    private static Element findError(Element envelopeBody) {
        final Element fault = HttpTransport.child(envelopeBody, "Fault");
        final Element detail = HttpTransport.child(fault, "detail");
        return HttpTransport.child(detail, "UPnPError");
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + actionInvocation + ")";
    }
}
