/*
 * Adapts a Cling RemoteDevice to the UPnPDevice view used by discovery. DeviceBuilder reads the
 * remote device's details, model and manufacturer sections and its type, and replaces every
 * missing value with an empty string. The private constructor copies those values and then builds
 * the embedded devices recursively from the same RemoteDevice. Descriptive data is captured once
 * at construction, while services and service queries are produced on each call from the held
 * RemoteDevice through the shared ServiceManager.
 */
package de.syrazo.runtime.service.discovery.impl.upnp;

import de.syrazo.common.discovery.upnp.Service;
import de.syrazo.common.discovery.upnp.ServiceQuery;
import de.syrazo.common.discovery.upnp.UPnPDevice;
import de.syrazo.common.discovery.util.AbstractElementWithIdentifier;

import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.DeviceIdentity;
import org.fourthline.cling.model.meta.ManufacturerDetails;
import org.fourthline.cling.model.meta.ModelDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.UDN;

/**
 * Identity is the unique device name handed to the superclass; getUDN and toString read it back
 * through getIdentifier.
 */
final class Device extends AbstractElementWithIdentifier implements UPnPDevice {    

    @Nonnull
    private final RemoteDevice remoteDevice;
    @Nonnull
    private final String type;
    @Nonnull
    private final String hostAddress;
    @Nonnull
    private final String friendlyName;
    @Nonnull
    private final String manufacturer;
    @Nonnull
    private final String manufacturerURL;
    @Nonnull
    private final String modelDescription;
    @Nonnull
    private final String modelName;
    @Nonnull
    private final String modelNumber;
    @Nonnull
    private final String serialNumber;
    /**
     * Built once in the constructor and never modified afterwards; callers reach it only through
     * an unmodifiable view.
     */
    @Nonnull
    private final Set<UPnPDevice> embeddedDevices;
    @Nonnull
    private final ServiceManager serviceManager;

    /**
     * Collects the text fields before the immutable Device is created. Every field starts as an
     * empty string and each setter maps null to an empty string, so every string getter of the
     * built Device returns a non-null value.
     */
    static class DeviceBuilder {

        @Nonnull
        private final ServiceManager serviceManager;
        @Nonnull
        private final RemoteDevice remoteDevice;
        @Nonnull
        private final String uniqueDeviceName;
        @Nonnull
        private String host = "";
        @Nonnull
        private String type = "";
        @Nonnull
        private String friendlyName = "";
        @Nonnull
        private String manufacturer = "";
        @Nonnull
        private String manufacturerURL = "";
        @Nonnull
        private String modelDescription = "";
        @Nonnull
        private String modelName = "";
        @Nonnull
        private String modelNumber = "";
        @Nonnull
        private String serialNumber = "";

        /**
         * All extraction happens here. After the three required arguments are checked, missing
         * details, model details, manufacturer details or type simply leave the affected fields
         * empty.
         */
        DeviceBuilder(@Nonnull final ServiceManager manager, @Nonnull final RemoteDevice device, @Nonnull final String udn) {
            serviceManager = Validate.notNull(manager, "manager must not be null");
            uniqueDeviceName = Validate.notNull(udn, "udn must not be null");
            remoteDevice = Validate.notNull(device, "device must not be null");
            withDetails(device.getDetails());
            withType(device.getType());
        }

        private void withDetails(@Nullable final DeviceDetails details) {
            if (details == null) {
                return;
            }

            setHost(getHost(details));
            setFriendlyName(details.getFriendlyName());
            setSerialNumber(details.getSerialNumber());
            withModelDetails(details.getModelDetails());
            withManufacturerDetails(details.getManufacturerDetails());
        }

        private void setHost(@Nullable final String newHost) {
            host = (newHost == null) ? "" : newHost;
        }

        /**
         * Yields an empty string when the details carry no base URL, otherwise the host part of
         * that URL.
         */
        @Nullable
        private static String getHost(@Nonnull final DeviceDetails details) {
            final URL baseURL = details.getBaseURL();
            return (baseURL == null) ? "" : baseURL.getHost();
        }

        private void setFriendlyName(@Nullable final String name) {
            friendlyName = (name == null) ? "" : name;
        }

        private void setSerialNumber(@Nullable final String number) {
            serialNumber = (number == null) ? "" : number;
        }

        private void withModelDetails(@Nullable final ModelDetails details) {
            if (details == null) {
                return;
            }

            setModelDescription(details.getModelDescription());
            setModelName(details.getModelName());
            setModelNumber(details.getModelNumber());
        }

        private void setModelDescription(@Nullable final String description) {
            modelDescription = (description == null) ? "" : description;
        }

        private void setModelName(@Nullable final String name) {
            modelName = (name == null) ? "" : name;
        }

        private void setModelNumber(@Nullable final String number) {
            modelNumber = (number == null) ? "" : number;
        }

        private void withManufacturerDetails(@Nullable final ManufacturerDetails details) {
            if (details == null) {
                return;
            }

            setManufacturer(details.getManufacturer());
            setManufacturerURL(getManufacturerURL(details));
        }

        private void setManufacturer(@Nullable final String name) {
            manufacturer = (name == null) ? "" : name;
        }

        private void setManufacturerURL(@Nullable final String url) {
            manufacturerURL = (url == null) ? "" : url;
        }

        /**
         * Converts the manufacturer URI to text, or yields an empty string when none is set.
         */
        @Nonnull
        private static String getManufacturerURL(@Nonnull final ManufacturerDetails manufacturerDetails) {
            final URI manufacturerURI = manufacturerDetails.getManufacturerURI();
            return (manufacturerURI == null) ? "" : manufacturerURI.toString();
        }

        private void withType(@Nullable final DeviceType deviceType) {
            if (deviceType == null) {
                return;
            }

            setType(deviceType.getType());
        }

        private void setType(@Nullable final String newType) {
            type = (newType == null) ? "" : newType;
        }

        /**
         * Each call creates a new Device, including a fresh tree of embedded devices.
         */
        @Nonnull
        final UPnPDevice build() {
            return new Device(this);
        }
    }

    private Device(@Nonnull final DeviceBuilder builder) {
        super(builder.uniqueDeviceName);
        serviceManager = builder.serviceManager;
        remoteDevice = builder.remoteDevice;
        hostAddress = builder.host;
        type = builder.type;
        friendlyName = builder.friendlyName;
        manufacturer = builder.manufacturer;
        manufacturerURL = builder.manufacturerURL;
        modelDescription = builder.modelDescription;
        modelName = builder.modelName;
        modelNumber = builder.modelNumber;
        serialNumber = builder.serialNumber;

        // Must run after remoteDevice and serviceManager are assigned, because it reads both.
        embeddedDevices = adaptEmbeddedDevices();
    }

    /**
     * Builds one Device per embedded RemoteDevice, all sharing this device's ServiceManager.
     * Because each new Device runs this method in its own constructor, the whole nesting is
     * converted at once. Embedded devices lacking an identity, a UDN or its identifier string are
     * skipped without logging, so the set can be smaller than the array. For example, two embedded
     * devices, one of them without identity, yield a set of one.
     */
    @Nonnull
    private Set<UPnPDevice> adaptEmbeddedDevices() {
        final RemoteDevice[] containedDevices = remoteDevice.getEmbeddedDevices();
        if (containedDevices == null || containedDevices.length == 0) {
            return Collections.emptySet();
        }

        final Set<UPnPDevice> devices = new HashSet<UPnPDevice>(containedDevices.length);
        for (final RemoteDevice embeddedDevice : containedDevices) {
            final DeviceIdentity identity = embeddedDevice.getIdentity();
            if (identity == null) {
                continue;
            }

            final UDN identityUdn = identity.getUdn();
            if (identityUdn == null) {
                continue;
            }

            final String udn = identityUdn.getIdentifierString();
            if (udn == null) {
                continue;
            }

            final DeviceBuilder builder = new DeviceBuilder(serviceManager, embeddedDevice, udn);
            devices.add(builder.build());
        }

        return devices;
    }

    @Nonnull
    @Override
    public String getHostAddress() {
        return hostAddress;
    }

    @Nonnull
    @Override
    public String getUDN() {
        return getIdentifier();
    }

    @Nonnull
    @Override
    public String getDeviceType() {
        return type;
    }

    @Nonnull
    @Override
    public String getFriendlyName() {
        return friendlyName;
    }

    @Nonnull
    @Override
    public String getManufacturer() {
        return manufacturer;
    }

    @Nonnull
    @Override
    public String getManufacturerURL() {
        return manufacturerURL;
    }

    @Nonnull
    @Override
    public String getModelDescription() {
        return modelDescription;
    }

    @Nonnull
    @Override
    public String getModelName() {
        return modelName;
    }

    @Nonnull
    @Override
    public String getModelNumber() {
        return modelNumber;
    }

    @Nonnull
    @Override
    public String getSerialNumber() {
        return serialNumber;
    }

    @Nonnull
    @Override
    public ServiceQuery findService() {
        // Creates a new query object per call over the live RemoteDevice and shared
        // ServiceManager.
        return new ClingServiceQuery(remoteDevice, serviceManager);
    }

    /**
     * Built fresh on every call, one entry per remote service obtained from the ServiceManager.
     * Unlike the descriptive fields, it reflects the RemoteDevice's services at call time. A
     * missing or empty service array yields an empty set.
     */
    @Nonnull
    @Override
    public Set<Service> getServices() {
        final RemoteService[] services = remoteDevice.getServices();
        if (services == null || services.length == 0) {
            return Collections.emptySet();
        }

        final Set<Service> adapters = new HashSet<Service>();
        for (final RemoteService service : services) {
            adapters.add(serviceManager.getService(service));
        }

        return adapters;
    }

    @Nonnull
    @Override
    public Set<UPnPDevice> getEmbeddedDevices() {
        // Callers get a read-only view; attempts to modify it throw UnsupportedOperationException.
        return Collections.unmodifiableSet(embeddedDevices);
    }

    @Override
    public String toString() {
        return String.format("%s{udn=%s, hostAddress=%s, friendlyName=%s}",
                             getClass().getSimpleName(),
                             getIdentifier(),
                             hostAddress,
                             friendlyName);
    }
}
