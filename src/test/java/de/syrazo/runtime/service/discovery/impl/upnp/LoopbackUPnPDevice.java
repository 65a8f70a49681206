/*
 * Acts as a UPnP binary light on the loopback interface. An HTTP server on a free loopback port
 * serves the device description, the SwitchPower service description and a SOAP control endpoint.
 * A daemon thread on a multicast socket at the SSDP port answers matching M-SEARCH requests with
 * the description's location. The field target is the light's only state: control writes it for
 * SetTarget and reads it for any other action, and tests read it directly. close stops both the
 * socket and the server, ending the listener's loop.
 */
package de.syrazo.runtime.service.discovery.impl.upnp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A binary light on the loopback interface, standing for a UPnP device on the network: it answers M-SEARCH
 * requests, announces itself with NOTIFY, serves its descriptions and runs the SwitchPower actions.
 */
public final class LoopbackUPnPDevice implements AutoCloseable {

	/**
	 * The process id in the UDN keeps the lights of test processes running at the same time on one
	 * machine apart.
	 */
	public static final String UDN = "uuid:test-light-" + ProcessHandle.current().pid();
	private static final String GROUP = "239.255.255.250";
	private static final String SERVICE_TYPE = "urn:schemas-upnp-org:service:SwitchPower:1";

	private final HttpServer http;
	private final MulticastSocket ssdp;
	private final InetAddress loopback = InetAddress.getLoopbackAddress();
	/**
	 * Volatile because the HTTP server's threads write it and the test thread reads it.
	 */
	volatile boolean target;

	public LoopbackUPnPDevice() throws IOException {
		// Port 0 lets the system choose a free port; location reads the bound port back.
		http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
		http.createContext("/desc.xml", exchange -> reply(exchange, 200, description()));
		http.createContext("/switch.xml", exchange -> reply(exchange, 200, SCPD));
		http.createContext("/control", this::control);
		http.start();

		// Java's MulticastSocket enables address reuse, so several processes can bind the SSDP
		// port 1900 at once.
		ssdp = new MulticastSocket(1900);
		// The group is joined only on the loopback interface. Sending through that same interface
		// makes the byebye multicast reach listeners on the same machine.
		ssdp.joinGroup(new InetSocketAddress(GROUP, 1900), NetworkInterface.getByInetAddress(loopback));
		ssdp.setNetworkInterface(NetworkInterface.getByInetAddress(loopback));
		final Thread listener = new Thread(this::answerSearches, "loopback-upnp-device");
		// A daemon thread, so a device left open does not keep the JVM running.
		listener.setDaemon(true);
		listener.start();
	}

	/**
	 * Built from the loopback host address and the server's actual port, which is known only after
	 * the server is created.
	 */
	private String location() {
		return "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort() + "/desc.xml";
	}

	/**
	 * Embeds the same UDN that the SSDP answers carry, so the described device matches the one
	 * found by search.
	 */
	private String description() {
		return "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
				+ "<deviceType>urn:schemas-upnp-org:device:BinaryLight:1</deviceType><friendlyName>Test light</friendlyName>"
				+ "<manufacturer>Test</manufacturer><modelName>Light 1</modelName><serialNumber>42</serialNumber>"
				+ "<UDN>" + UDN + "</UDN><serviceList><service><serviceType>" + SERVICE_TYPE + "</serviceType>"
				+ "<serviceId>urn:upnp-org:serviceId:SwitchPower</serviceId><SCPDURL>/switch.xml</SCPDURL>"
				+ "<controlURL>/control</controlURL><eventSubURL>/event</eventSubURL></service></serviceList></device></root>";
	}

	/**
	 * Declares SetTarget with an input and GetTarget with an output, both tied to the boolean
	 * Target variable.
	 */
	private static final String SCPD = "<?xml version=\"1.0\"?><scpd xmlns=\"urn:schemas-upnp-org:service-1-0\"><actionList>"
			+ "<action><name>SetTarget</name><argumentList><argument><name>newTargetValue</name><direction>in</direction>"
			+ "<relatedStateVariable>Target</relatedStateVariable></argument></argumentList></action>"
			+ "<action><name>GetTarget</name><argumentList><argument><name>RetTargetValue</name><direction>out</direction>"
			+ "<relatedStateVariable>Target</relatedStateVariable></argument></argumentList></action></actionList>"
			+ "<serviceStateTable><stateVariable sendEvents=\"no\"><name>Target</name><dataType>boolean</dataType></stateVariable>"
			+ "<stateVariable sendEvents=\"yes\"><name>Status</name><dataType>boolean</dataType></stateVariable></serviceStateTable></scpd>";

	/**
	 * The action is chosen only by whether the body contains SetTarget; any other request is
	 * answered as GetTarget. Only the text 1 sets target, while 0 or any other value clears it,
	 * and GetTarget reports it back as 1 or 0.
	 */
	private void control(final HttpExchange exchange) throws IOException {
		final String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		final String response;
		if (body.contains("SetTarget")) {
			final Matcher value = Pattern.compile("<newTargetValue>(.*)</newTargetValue>").matcher(body);
			value.find();
			target = "1".equals(value.group(1));
			response = "<u:SetTargetResponse xmlns:u=\"" + SERVICE_TYPE + "\"/>";
		} else {
			response = "<u:GetTargetResponse xmlns:u=\"" + SERVICE_TYPE + "\"><RetTargetValue>" + (target ? 1 : 0)
					+ "</RetTargetValue></u:GetTargetResponse>";
		}
		// Both answers are wrapped in the same SOAP envelope.
		reply(exchange, 200, "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>" + response
				+ "</s:Body></s:Envelope>");
	}

	/**
	 * The content length comes from the UTF-8 byte count rather than the string length. Closing
	 * the body stream completes the exchange.
	 */
	private static void reply(final HttpExchange exchange, final int status, final String body) throws IOException {
		final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/**
	 * One buffer serves every packet, and getLength limits each message to the bytes received.
	 * After close, receive throws, the exception is caught, and the loop condition then ends the
	 * thread.
	 */
	private void answerSearches() {
		final byte[] buffer = new byte[4096];
		while (!ssdp.isClosed()) {
			try {
				final DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				ssdp.receive(packet);
				final String message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII);
				// Only searches for all devices or for this UDN get an answer. The reply goes by
				// unicast to the searcher's address, with ST and USN both set to the UDN.
				if (message.startsWith("M-SEARCH") && (message.contains("ssdp:all") || message.contains(UDN))) {
					send("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=60\r\nEXT:\r\nLOCATION: " + location() + "\r\nST: " + UDN
							+ "\r\nUSN: " + UDN + "\r\n\r\n", (InetSocketAddress) packet.getSocketAddress());
				}
			} catch (IOException e) {
				// closed
			}
		}
	}

	/** Announces the device as gone. */
	public void byebye() throws IOException {
		// Sent by multicast to the group with the root device USN, so control points on loopback
		// drop the device.
		send("NOTIFY * HTTP/1.1\r\nHOST: " + GROUP + ":1900\r\nNT: upnp:rootdevice\r\nNTS: ssdp:byebye\r\nUSN: " + UDN
				+ "::upnp:rootdevice\r\n\r\n", new InetSocketAddress(GROUP, 1900));
	}

	private void send(final String message, final InetSocketAddress to) throws IOException {
		final byte[] bytes = message.getBytes(StandardCharsets.US_ASCII);
		ssdp.send(new DatagramPacket(bytes, bytes.length, to));
	}

	@Override
	public void close() {
		// Makes close idempotent, since a test may close the light before the teardown closes it
		// again.
		if (ssdp.isClosed()) {
			return;
		}
		ssdp.close();
		http.stop(0);
	}
}
