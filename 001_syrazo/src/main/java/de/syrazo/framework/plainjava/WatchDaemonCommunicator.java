/*
 * Sends one-line text commands to a watch daemon over TCP, with localhost on port 1339 as the
 * default target. announceShutdown starts a named thread whose ShutdownAnnouncer sends the
 * shutdown command through sendCmdToServer. That method opens a fresh socket for each command,
 * writes the command as one UTF-8 line, flushes it and closes everything again. Connection or
 * write failures are logged on the announcer thread and never reach the caller.
 */
package de.syrazo.framework.plainjava;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Realizes the communications between syrazo and 
 * SYRAZO Watch daemon in plain java version.
 *
 */
public class WatchDaemonCommunicator
{
    static final Logger LOGGER = LoggerFactory.getLogger(WatchDaemonCommunicator.class);

    private static final String SHUTDOWN_ANNOUNCER = "ShutdownAnnouncer";
    private static final String CMD_SHUTDOWN = "shutdown";

    public static final String DEFAULT_WATCHDAEMON_HOST = "localhost"; // equals 127.0.0.1
    public static final int DEFAULT_WATCHDAEMON_PORT = 1339;
    
    private final int tcpPort;
    private final String host;
    
    /**
     * Inner class, so it uses the enclosing instance's host and port; any exception, including a
     * refused connection, is caught and logged here.
     */
    class ShutdownAnnouncer implements Runnable
    {
        @Override
        public void run()
        {
            try
            {
                // send shutdown cmd to server
                sendCmdToServer(CMD_SHUTDOWN);
            }
            catch (Exception ex)
            {
                LOGGER.error("Could not communicate with Watch Daemon due to : {}", ex.getMessage());
            }
        }
    }
    
    public WatchDaemonCommunicator()
    {
        this.tcpPort = DEFAULT_WATCHDAEMON_PORT;
        this.host = DEFAULT_WATCHDAEMON_HOST;
    }
    
    public WatchDaemonCommunicator(final String host, final int tcpPort)
    {
        // Only the lower bound is checked here; a port above 65535 is rejected by the Socket
        // constructor when a command is sent.
        Validate.isTrue(tcpPort > 0, "tcp port must be greater than 0");
        this.tcpPort = tcpPort;
        this.host = Validate.notNull(host, "host must be not null");
    }
    
    public void announceShutdown()
    {
        LOGGER.debug("Notifying Watch Daemon about shutdown ...");
        // The call returns as soon as the thread starts; callers get no confirmation that the
        // daemon received the command.
        new Thread(new ShutdownAnnouncer(), SHUTDOWN_ANNOUNCER).start();
    }
    
    void sendCmdToServer(final String command) throws UnknownHostException, IOException
    {
        Socket clientSocket = null;
        PrintWriter out = null;
        BufferedReader in = null;
        
        try
        {
            clientSocket = new Socket(this.host, this.tcpPort);
            // The command is encoded as UTF-8 and ended by the line separator println appends.
            out = new PrintWriter(new OutputStreamWriter(clientSocket.getOutputStream(), "UTF-8"));
            in = new BufferedReader(new InputStreamReader(clientSocket.getInputStream(), "UTF-8"));
            
            // send command
            out.println(command);
            // The flush is needed because the PrintWriter is buffered and has no auto-flush, so
            // without it the line might not be written before close.
            out.flush();
            LOGGER.debug("Sent command to Watch Daemon TCP server : {}", command);
        }
        finally
        {
            // Resources are closed in the order writer, reader, socket, and a failure closing one
            // is logged without skipping the rest.
            if(out != null)
            {
                out.close();
            }
            if(in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException ex)
                {
                    LOGGER.error("Could not close input stream due to : {}", ex.getMessage());                    
                }
            }
            if(clientSocket != null)
            {
                try
                {
                    clientSocket.close();
                }
                catch (IOException ex)
                {
                    LOGGER.error("Could not close client socker due to : {}", ex.getMessage());                    
                }
            }
        }
    }
}
