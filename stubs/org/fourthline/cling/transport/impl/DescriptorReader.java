/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.transport.impl;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.model.meta.Action;
import org.fourthline.cling.model.meta.ActionArgument;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.ManufacturerDetails;
import org.fourthline.cling.model.meta.ModelDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteDeviceIdentity;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.meta.StateVariable;
import org.fourthline.cling.model.meta.StateVariableEventDetails;
import org.fourthline.cling.model.meta.StateVariableTypeDetails;
import org.fourthline.cling.model.types.Datatype;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceId;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDN;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/** Reads a device description (UPnP device architecture) and the descriptions of its services into a device. */
public final class DescriptorReader {

    private static final Logger LOGGER = LoggerFactory.getLogger(DescriptorReader.class);

    private DescriptorReader() {
    }

    public static RemoteDevice read(URL location, int maxAgeSeconds) throws IOException {
        final Element root = HttpTransport.get(location).getDocumentElement();
        final String urlBase = HttpTransport.text(root, "URLBase");
        final URL base = urlBase == null || urlBase.isEmpty() ? location : new URL(urlBase);
        final Element device = HttpTransport.child(root, "device");
        if (device == null) {
            throw new IOException("No device element in description " + location);
        }
        return readDevice(device, base, location, maxAgeSeconds);
    }

    private static RemoteDevice readDevice(Element device, URL base, URL location, int maxAgeSeconds) throws IOException {
        final String udn = HttpTransport.text(device, "UDN");
        if (udn == null || udn.isEmpty()) {
            throw new IOException("Device without UDN in description " + location);
        }
        final String type = HttpTransport.text(device, "deviceType");
        final DeviceDetails details = new DeviceDetails(base, HttpTransport.text(device, "friendlyName"),
                new ManufacturerDetails(HttpTransport.text(device, "manufacturer"), toURI(HttpTransport.text(device, "manufacturerURL"))),
                new ModelDetails(HttpTransport.text(device, "modelName"), HttpTransport.text(device, "modelDescription"),
                        HttpTransport.text(device, "modelNumber")),
                HttpTransport.text(device, "serialNumber"));

        final List<RemoteService> services = new ArrayList<>();
        for (Element service : HttpTransport.children(HttpTransport.child(device, "serviceList"), "service")) {
            services.add(readService(service, base));
        }
        final List<RemoteDevice> embedded = new ArrayList<>();
        for (Element embeddedDevice : HttpTransport.children(HttpTransport.child(device, "deviceList"), "device")) {
            embedded.add(readDevice(embeddedDevice, base, location, maxAgeSeconds));
        }
        return new RemoteDevice(new RemoteDeviceIdentity(UDN.valueOf(udn), maxAgeSeconds, location),
                type == null ? null : DeviceType.valueOf(type), details, services, embedded);
    }

    private static RemoteService readService(Element service, URL base) throws MalformedURLException {
        final ServiceType type = ServiceType.valueOf(String.valueOf(HttpTransport.text(service, "serviceType")));
        final ServiceId id = ServiceId.valueOf(String.valueOf(HttpTransport.text(service, "serviceId")));
        final URL descriptorURL = resolve(base, HttpTransport.text(service, "SCPDURL"));
        final URL controlURL = resolve(base, HttpTransport.text(service, "controlURL"));
        final URL eventURL = resolve(base, HttpTransport.text(service, "eventSubURL"));

        final List<Action<RemoteService>> actions = new ArrayList<>();
        final List<StateVariable<RemoteService>> variables = new ArrayList<>();
        boolean hydrated = false;
        if (descriptorURL != null) {
            try {
                final Element scpd = HttpTransport.get(descriptorURL).getDocumentElement();
                for (Element action : HttpTransport.children(HttpTransport.child(scpd, "actionList"), "action")) {
                    final List<ActionArgument<RemoteService>> arguments = new ArrayList<>();
                    for (Element argument : HttpTransport.children(HttpTransport.child(action, "argumentList"), "argument")) {
                        arguments.add(new ActionArgument<>(HttpTransport.text(argument, "name"),
                                HttpTransport.text(argument, "relatedStateVariable"),
                                "out".equalsIgnoreCase(HttpTransport.text(argument, "direction")) ? ActionArgument.Direction.OUT
                                        : ActionArgument.Direction.IN));
                    }
                    actions.add(new Action<>(HttpTransport.text(action, "name"), arguments));
                }
                for (Element variable : HttpTransport.children(HttpTransport.child(scpd, "serviceStateTable"), "stateVariable")) {
                    final String dataType = HttpTransport.text(variable, "dataType");
                    final Datatype.Builtin builtin = dataType == null ? null : Datatype.Builtin.getByDescriptorName(dataType);
                    variables.add(new StateVariable<>(HttpTransport.text(variable, "name"),
                            new StateVariableTypeDetails(builtin == null ? null : builtin.getDatatype()),
                            new StateVariableEventDetails(!"no".equalsIgnoreCase(variable.getAttribute("sendEvents")))));
                }
                hydrated = true;
            } catch (IOException e) {
                LOGGER.warn("Unable to read service description {}: {}", descriptorURL, e.getMessage());
            }
        }
        return new RemoteService(type, id, descriptorURL, controlURL, eventURL, actions, variables, hydrated);
    }

    private static URL resolve(URL base, String spec) throws MalformedURLException {
        return spec == null || spec.isEmpty() ? null : new URL(base, spec);
    }

    private static URI toURI(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        try {
            return URI.create(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
