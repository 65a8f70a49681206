/*
 * Runs one shared UPnP control point from the Cyberlink library and turns its device events into
 * discovery events for observers. Callers take the shared reference from getInstance, and
 * createNewInstance builds a new instance whose constructor registers a listener, starts the
 * control point and sends a search. The listener converts each added device to a UPnPDevice and
 * reports it, and it reports each removed device by its UDN. Each instance is paired with a
 * ControlPointDisposeable that stops its control point when disposed.
 */
package de.syrazo.runtime.service.discovery.impl.upnp;

import de.syrazo.common.discovery.DiscoveryEvent;
import de.syrazo.common.discovery.ElementDiscoveredEvent;
import de.syrazo.common.discovery.upnp.UPnPControlPoint;
import de.syrazo.common.discovery.upnp.UPnPDevice;
import de.syrazo.common.discovery.util.AbstractDiscoverer;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.DisposeableReference;
import de.syrazo.utilities.disposeable.SharedDisposeableReference;
import de.syrazo.utilities.observer.Observer;

import java.net.MalformedURLException;
import java.net.URL;

import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.device.DeviceChangeListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class UPnPControlPointCyberlink
        extends AbstractDiscoverer<UPnPDevice>
        implements UPnPControlPoint {

    /**
     * Holds the Cyberlink control point so that disposing stops it; a null argument fails here at
     * construction rather than later at disposal.
     */
    private static final class ControlPointDisposeable extends AbstractDisposeable {

        private final ControlPoint cp;

        ControlPointDisposeable(ControlPoint controlPoint) {
            if (controlPoint == null) {
                throw new IllegalArgumentException("'controlPoint' argument must not be null");
            }
            cp = controlPoint;
        }

        @Override
        protected void disposeHook() {
            LOG.debug("Stopping control point");
            cp.stop();
            LOG.debug("Stopped control point");
        }
    }

    private static final class SharedUPnPControlPointReference
            extends SharedDisposeableReference<UPnPControlPoint> {

        SharedUPnPControlPointReference() {

        }

        @Override
        protected DisposeableReference<UPnPControlPoint> createNewInstance() {
            UPnPControlPointCyberlink upnpControlPoint = new UPnPControlPointCyberlink();
            LOG.debug("Started a new instance of UPnP control point");
            // The instance is returned together with a disposable wrapping its own control point
            // field, so disposing this reference stops exactly the control point that this
            // instance's constructor started.
            return new DisposeableReference<UPnPControlPoint>(upnpControlPoint, new ControlPointDisposeable(upnpControlPoint.controlPoint));
        }
    }

    private final class InternalDeviceChangeListener
            implements DeviceChangeListener {

        InternalDeviceChangeListener() {

        }

        public void deviceAdded(Device device) {
            if (device == null) {
                throw new IllegalArgumentException("device argument must not be null");
            }
            discovered(convert(device));
            LOG.debug("Discovered new UPnP device '{}' (UDN: {})", device.getFriendlyName(), device.getUDN());
        }

        public void deviceRemoved(Device device) {
            if (device == null) {
                throw new IllegalArgumentException("device argument must not be null");
            }
            // Removal is reported by UDN alone, so this UDN must match the one that convert put
            // into the UPnPDevice when the device was added.
            gone(device.getUDN());
            LOG.debug("UPnP device '{}' is gone (UDN: {})", device.getFriendlyName(), device.getUDN());
        }
    }

    /**
     * Copies the device's description fields into a UPnPDevice keyed by UDN, using the host of the
     * description location as the host address; that host address may be null.
     */
    static UPnPDevice convert(Device device) {
        if (device == null) {
            throw new IllegalArgumentException("'device' argument must not be null");
        }
        return new UPnPDevice(device.getUDN(), getHostAddress(device), device.getDeviceType(),
                device.getFriendlyName(), device.getManufacture(), device.getManufactureURL(),
                device.getModelDescription(), device.getModelName(),
                device.getModelNumber(), device.getSerialNumber());
    }

    /**
     * Keeps only the host part of the location URL, without scheme, port or path. A missing or
     * malformed location is logged and gives null, so the conversion still succeeds.
     */
    private static String getHostAddress(Device device) {
        String location = device.getLocation();
        if (location == null) {
            LOG.warn("Failed to retrieve location of UPnP device '{}'", device.getUDN());
            return null;
        }
        try {
            return new URL(location).getHost();
        } catch (MalformedURLException e) {
            LOG.warn("Location '{}' of UPnP device '{}' is not a valid URL, error: {}", new Object[]{location,
                        device.getUDN(), e.getMessage(), e});
            return null;
        }
    }

    /**
     * Single holder through which every caller of getInstance obtains the control point.
     */
    private static final SharedDisposeableReference<UPnPControlPoint> UPNP_INSTANCE = new SharedUPnPControlPointReference();

    public static SharedDisposeableReference<UPnPControlPoint> getInstance() {
        return UPNP_INSTANCE;
    }
    /**
     * Package-visible so that SharedUPnPControlPointReference can wrap it for disposal; it is
     * created with the object, before the constructor body runs.
     */
    final ControlPoint controlPoint = new ControlPoint();

    UPnPControlPointCyberlink() {
        // The listener is added before start and search so that it is already in place when the
        // initial search is answered.
        controlPoint.addDeviceChangeListener(new InternalDeviceChangeListener());
        controlPoint.start();
        controlPoint.search();
    }
    
    /**
     * Manual run: obtains a reference, prints the host address of each device discovered within
     * ten seconds, then disposes the reference.
     */
    public static void main(String[] args) throws InterruptedException
    {
    	DisposeableReference<UPnPControlPoint> controlPointReference = UPnPControlPointCyberlink.getInstance().getNewReference();
    	UPnPControlPoint upnpControlPoint = controlPointReference.getReference();
    	
    	upnpControlPoint.addObserver(new Observer<DiscoveryEvent<UPnPDevice>>() {

			public void notify(DiscoveryEvent<UPnPDevice> event) {
				if (event instanceof ElementDiscoveredEvent) {
					System.out.println(((ElementDiscoveredEvent<UPnPDevice>) event).getElement().getHostAddress());
				}
			}
        	
        });
    	
    	Thread.sleep(10000);
    	controlPointReference.dispose();
    }
    /**
     * The nested classes, including the static ones, log through this logger.
     */
    static final Logger LOG = LoggerFactory.getLogger(UPnPControlPointCyberlink.class);
}
