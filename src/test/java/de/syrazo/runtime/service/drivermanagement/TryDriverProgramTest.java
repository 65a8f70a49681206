package de.syrazo.runtime.service.drivermanagement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;

import de.syrazo.deployment.plainjava.PlainJavaDeploymentStarter;
import de.syrazo.runtime.service.drivermanagement.trydriver.TryLampDriver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The program, started as the README says (PlainJavaDeploymentStarter with the shipped SYRAZORuntime.xml, a data
 * directory under a temporary home, the HTTP service on a free port), with the try driver's package in the data
 * directory's driver store: the device the driver reports stands in the environment model that the bus serves over
 * HTTP after the setup login, a write to its property reaches the driver and its value comes back, and the value is
 * kept in the storage service's time series. The package comes into the store once the program runs, so the new lamp and
 * its removal are announced to the administrator (the user "demo") in the notification model on the bus. (As at every
 * start of the program, its discovery service also searches and announces on the machine's site-local IPv4 networks, if
 * it has one.)
 */
class TryDriverProgramTest {

	/**
	 * Model identifier used in queries and actions on the environment model.
	 */
	private static final String ENVIRONMENT = "http://syrazo.de#Environment";
	private static final String ON = "devices[id='try-lamp-1']/properties[name='on']";

	@TempDir
	Path home;

	/** The driver package as the README's recipe packs it, moved into the store when written. */
	private void putTryDriverIntoTheStore() throws Exception {
		// The package is written outside the store and moved in atomically, so the store never
		// sees a half-written jar.
		final Path jar = this.home.resolve("try-lamp-driver.jar");
		final ClassLoader loader = getClass().getClassLoader();
		try (OutputStream out = Files.newOutputStream(jar); JarOutputStream jarOut = new JarOutputStream(out)) {
			// Only these class files are packed; every anonymous class of TryLampDriver must be
			// listed here.
			for (final String entry : List.of("DriverDescriptor.xml", "PropertyProfileModel.xmi", "TryLampDriver.class",
				"TryLampDriver$1.class", "TryLampDriver$2.class")) {
				// Class files keep their package path; the descriptor and profiles are read from
				// "trydriver/" and stored at the jar root.
				final String resource = entry.endsWith(".class") ? TryLampDriver.class.getPackageName().replace('.', '/') + "/" + entry
					: "trydriver/" + entry;
				jarOut.putNextEntry(new ZipEntry(entry.endsWith(".class") ? resource : entry));
				try (InputStream in = loader.getResourceAsStream(resource)) {
					in.transferTo(jarOut);
				}
				jarOut.closeEntry();
			}
		}
		// With user.home set to the temporary home, the program's driver store is .syrazo/drivers
		// under it.
		Files.move(jar, Files.createDirectories(this.home.resolve(".syrazo/drivers")).resolve(jar.getFileName()), StandardCopyOption.ATOMIC_MOVE);
	}

	/**
	 * Retries up to 240 times at 250 ms, about 60 s, while the program starts. Connection errors
	 * and any status other than 200 are retried; a null form sends no body.
	 */
	private static String post(final String url, final String form) throws Exception {
		for (int i = 0; i < 240; i++) {
			try {
				final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setRequestMethod("POST");
				if (form != null) {
					connection.setDoOutput(true);
					connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
				}
				// while the program starts, a redirect to the wizard page is no answer yet
				connection.setInstanceFollowRedirects(false);
				if (connection.getResponseCode() == 200) {
					return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
				}
			} catch (final IOException notYetListening) {
				// the program is still starting
			}
			Thread.sleep(250);
		}
		throw new AssertionError("no answer from " + url);
	}

	/**
	 * The session token goes in the "sid" header. There is no retry, so this is called only once
	 * the program answers.
	 */
	private static String get(final String url, final String sessionToken) throws Exception {
		final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestProperty("sid", sessionToken);
		return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	private static WebSocket connect(final int port, final String uri, final String sessionToken, final BlockingQueue<String> answers)
		throws Exception {
		// Every text message lands in answers in arrival order; the caller takes them from the
		// queue.
		return new WebSocketFactory().createSocket("ws://127.0.0.1:" + port + uri).addHeader("sid", sessionToken)
			.addListener(new WebSocketAdapter() {
				@Override
				public void onTextMessage(final WebSocket webSocket, final String text) {
					answers.add(text);
				}
			}).connect();
	}

	/** Sends a query until its results are as expected, and returns the last answer. */
	private static String queryUntil(final WebSocket socket, final BlockingQueue<String> answers, final String model, final String query,
		final String expectedResults) throws Exception {
		// Each attempt gets its own request ID and waits up to 10 s for an answer. The check is a
		// substring match on "results": plus the expected text, so "[{" means at least one object.
		// On timeout the last answer is returned for the caller's assertion message.
		String answer = null;
		for (int i = 0; i < 120; i++) {
			socket.sendText(new JSONObject().put("class", "QueryRequest").put("requestID", "q" + i).put("modelID", model)
				.put("query", query).toString());
			answer = answers.poll(10, TimeUnit.SECONDS);
			if (answer != null && answer.contains("\"results\":" + expectedResults)) {
				return answer;
			}
			Thread.sleep(250);
		}
		return answer;
	}

	/** Starts the program as the README says, with the given options after the port's, its output going to the log. */
	private Process start(final int port, final Path log, final String... options) throws IOException {
		// The program gets the temporary home, the network stubs and the chosen port. Standard
		// output and error go to the log.
		final List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
			"-Duser.home=" + this.home, "-Dsyrazo.network.wlanScript=stubs/network/syrazo-wlan.sh", "-Dsyrazo.network.lteScanner=true",
			"-cp", System.getProperty("java.class.path"), PlainJavaDeploymentStarter.class.getName(), "-hccPort", Integer.toString(port)));
		command.addAll(List.of(options));
		final ProcessBuilder builder = new ProcessBuilder(command);
		builder.environment().put("SYRAZO_WLAN_STATE_DIR", this.home.resolve("wlan").toString());
		return builder.redirectErrorStream(true).redirectOutput(log.toFile()).start();
	}

	/** Logs the user "demo" in to the home control centre and gives the session and its notification model. */
	private static String[] loginDemo(final String base) throws Exception {
		// Retried by post until the home control centre answers the login.
		final String demo = new JSONObject(post(base + "/hcc/login", "command=login&username=demo&password=test1234")).getString("sessionToken");
		// the home control centre publishes the user's models once its start has come to the user
		String profile = get(base + "/bus/Profiles.json", demo);
		// Polls up to 100 times at 100 ms for the user's notification model to appear.
		for (int i = 0; i < 100 && !profile.contains("\"notificationId\""); i++) {
			Thread.sleep(100);
			profile = get(base + "/bus/Profiles.json", demo);
		}
		final Matcher notifications = Pattern.compile("\"notificationId\":\"([^\"]+)\"").matcher(profile);
		assertTrue(notifications.find(), "the notification model of the user is published");
		return new String[] { demo, notifications.group(1) };
	}

	@Test
	void theTryDriverInTheStoreRunsItsLampInTheRunningProgram() throws Exception {
		final int port;
		// A free port is found by binding port 0 and releasing it for the program.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		final String base = "http://127.0.0.1:" + port;
		final Path log = this.home.resolve("program.log");
		final Process program = this.start(port, log);
		try {
			final String token = new JSONObject(post(base + "/setup/login", null)).getString("sessionToken");
			// the setup service has created the user "demo", the administrator
			this.putTryDriverIntoTheStore();
			// The first "uri" in Profiles.json is the web socket path of the environment model.
			final Matcher uri = Pattern.compile("\"uri\":\"([^\"]+)\"").matcher(get(base + "/bus/Profiles.json", token));
			assertTrue(uri.find(), "the environment model is published");
			final String[] demo = loginDemo(base);

			final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
			final WebSocket socket = connect(port, uri.group(1), token, answers);
			final BlockingQueue<String> demoAnswers = new LinkedBlockingQueue<>();
			// A second socket carries the administrator's session, which can read the notification
			// model.
			final WebSocket demoSocket = connect(port, uri.group(1), demo[0], demoAnswers);
			try {
				final String lamp = queryUntil(socket, answers, ENVIRONMENT, "devices[id='try-lamp-1']", "[{");
				final JSONObject device = new JSONObject(lamp).getJSONArray("results").getJSONObject(0);
				assertEquals("try-lamp-driver", device.getString("driverIdentifier"), lamp);
				assertEquals("TryLamp", device.getString("typeName"));
				assertTrue(queryUntil(socket, answers, ENVIRONMENT, "propertyProfileModel/profiles[name='TryLamp']/friendlyName", "[\"Try lamp\"]")
					.contains("[\"Try lamp\"]"), "the driver's profile joined the environment's profiles");
				assertTrue(queryUntil(socket, answers, ENVIRONMENT, "devices[id='try-lamp-1']/properties[name='deviceStatus']/value", "[\"OK\"]")
					.contains("[\"OK\"]"), "the driver runs the lamp it configured");

				socket.sendText(new JSONObject().put("class", "ActionRequest").put("requestID", "w").put("modelID", ENVIRONMENT)
					.put("objectQuery", ON).put("actionName", "requestValueUpdate")
					.put("parameters", List.of(new JSONObject().put("class", "ValueParameter").put("value", "true"))).toString());
				// The next message on the socket is taken as the answer to this action.
				assertTrue(answers.poll(10, TimeUnit.SECONDS).contains("ActionSuccess"));
				final String value = queryUntil(socket, answers, ENVIRONMENT, ON + "/value", "[true]");
				assertTrue(value.contains("\"results\":[true]"), "the driver reported the written value back: " + value);

				final String added = "[\"The device try-lamp-1 was added.\"]";
				assertTrue(queryUntil(demoSocket, demoAnswers, demo[1], "notifications[title='New device']/content", added)
					.contains(added), "the administrator is told of the new lamp");
			} finally {
				socket.disconnect();
				demoSocket.disconnect();
			}
		} finally {
			program.destroy();
			assertTrue(program.waitFor(60, TimeUnit.SECONDS), "the program stops on SIGTERM");
		}
		// the storage service's time series database, with the credentials its database builder gives
		try (Connection database = DriverManager.getConnection(
			"jdbc:h2:" + this.home.resolve(".syrazo/FileStorageService/database"), "syrazo", "insecure");
			ResultSet values = database.createStatement().executeQuery("SELECT \"value\" FROM \"try-lamp-1/on/on\"")) {
			assertTrue(values.next(), Files.readString(log));
			assertTrue(values.getBoolean(1));
		}

		// started again without the driver's package, the lamp restored from the environment model has its driver stopped
		Files.delete(this.home.resolve(".syrazo/drivers/try-lamp-driver.jar"));
		final Path restartLog = this.home.resolve("restart.log");
		// The same port and home are reused, so the restarted program finds the data of the first
		// run.
		final Process restart = this.start(port, restartLog);
		try {
			// the home control centre (run level 90) answers only when the resident interface (80) has started
			final String[] demo = loginDemo(base);
			final Path mqttData = this.home.resolve(".syrazo/FileStorageService/local/"
				+ "ServiceIdentifier_de.syrazo.runtime.service.resident.SYRAZOResidentUserInterfaceService/mqtt_data");
			// The resident interface must have recorded an error for the lamp; on failure the
			// restart log is shown.
			assertTrue(Pattern.compile("devices_error#\\d+#try-lamp-1").matcher(Files.readString(mqttData)).find(), Files.readString(restartLog));
			final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
			final WebSocket socket = connect(port, "/bus/websocket/application/json", demo[0], answers);
			try {
				final String status = "devices[id='try-lamp-1']/properties[name='deviceStatus']/value";
				assertTrue(queryUntil(socket, answers, ENVIRONMENT, status, "[\"Driver Stopped\"]").contains("[\"Driver Stopped\"]"));
				// with the package back the lamp runs again, and its removal is announced to the administrator
				this.putTryDriverIntoTheStore();
				assertTrue(queryUntil(socket, answers, ENVIRONMENT, status, "[\"OK\"]").contains("[\"OK\"]"), "the driver runs the lamp again");
				// Removing the lamp from the environment must produce a "Device removed"
				// notification for the administrator.
				socket.sendText(new JSONObject().put("class", "ActionRequest").put("requestID", "r").put("modelID", ENVIRONMENT)
					.put("objectQuery", "devices[id='try-lamp-1']").put("actionName", "removeFromEnvironment").put("parameters", List.of()).toString());
				assertTrue(answers.poll(10, TimeUnit.SECONDS).contains("ActionSuccess"));
				final String removed = "[\"The device try-lamp-1 was removed.\"]";
				assertTrue(queryUntil(socket, answers, demo[1], "notifications[title='Device removed']/content", removed)
					.contains(removed), "the administrator is told of the removal");
			} finally {
				socket.disconnect();
			}
		} finally {
			restart.destroy();
			assertTrue(restart.waitFor(60, TimeUnit.SECONDS), "the program stops on SIGTERM");
		}
	}
}
