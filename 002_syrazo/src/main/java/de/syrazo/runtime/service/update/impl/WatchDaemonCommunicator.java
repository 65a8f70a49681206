/*
 * Sends one-line text commands to a watch daemon over TCP, and announceShutdown is the only
 * command sender. Each send opens a new socket to the configured host and port, writes the command
 * with a line separator, flushes, and closes everything. No reply is read, although an input
 * reader is opened.
 */
package de.syrazo.runtime.service.update.impl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class that communicates with the WatchDaemon.
 */
public class WatchDaemonCommunicator {

	private final static Logger LOGGER = LoggerFactory.getLogger(WatchDaemonCommunicator.class);

	private final static String CMD_SHUTDOWN = "shutdown";

	private final int tcpPort;
	private final String host;

	public WatchDaemonCommunicator(final String host, final int tcpPort) {
		// Only the lower bound is checked here. A port above 65535 passes, and the Socket
		// constructor then rejects it when a command is sent.
		Validate.isTrue(tcpPort > 0, "tcp port must be greater than 0");
		this.tcpPort = tcpPort;
		this.host = Validate.notNull(host, "host must be not null");
	}

	public void announceShutdown() throws UnknownHostException, IOException {
		sendCmdToServer(CMD_SHUTDOWN);
	}

	private void sendCmdToServer(final String command) throws UnknownHostException, IOException {

		Socket clientSocket = null;
		PrintWriter out = null;
		BufferedReader in = null;

		try {
			// If the connection fails, the exception goes to the caller, and the finally block
			// skips the streams that are still null.
			clientSocket = new Socket(this.host, this.tcpPort);
			out = new PrintWriter(clientSocket.getOutputStream());
			in = new BufferedReader(new InputStreamReader(clientSocket.getInputStream()));

			out.println(command);
			out.flush();
			LOGGER.debug("Sent command to Watch Daemon TCP server : {}", command);

		} finally {
			if (out != null) {
				out.close();
			}
			if (in != null) {

				// Close failures are only logged, so they cannot replace an exception thrown in
				// the try block.
				try {
					in.close();
				} catch (IOException ex) {
					LOGGER.error("Could not close input stream due to : {}", ex.getMessage());
				}
			}

			if (clientSocket != null) {

				try {
					clientSocket.close();
				} catch (IOException ex) {
					LOGGER.error("Could not close client socker due to : {}", ex.getMessage());
				}
			}

		}
	}
}
