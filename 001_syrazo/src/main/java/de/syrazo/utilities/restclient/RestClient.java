package de.syrazo.utilities.restclient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

/**
 * The REST client which is responsible for all inter-peer HTTP communication.
 * 
 * 
 */
public interface RestClient {

	/**
	 * Sends an HTTP GET request and returns the server response message.
	 * 
	 * @param connection The connection to be used.
	 * @return The server's response message.
	 * @throws IOException If the operation failed for some reason.
	 */
	String sendHTTPGetRequest(HttpURLConnection connection) throws IOException;
	
	/**
	 * Sends an HTTP GET request and returns the server response message.
	 * 
	 * @param connection The connection to be used.
	 * @param object The object which should be included in the HTTP request.
	 * @return The server's response message.
	 * @throws IOException If the operation failed for some reason.
	 */
	String sendHTTPGetRequest(HttpURLConnection connection, JSONObject object) throws IOException;
	
	/**
	 * Sends an HTTP POST request and returns the server response message.
	 * 
	 * @param connection The connection to be used.
	 * @return The server's response message.
	 * @throws IOException If the operation failed for some reason.
	 */
	String sendHTTPPostRequest(HttpURLConnection connection) throws IOException;

	/**
	 * Sends an HTTP POST request and returns the server response message.
	 * 
	 * @param connection The connection to be used.
	 * @param object The object which should be included in the HTTP request.
	 * @return The server's response message.
	 * @throws IOException If the operation failed for some reason.
	 */
	String sendHTTPPostRequest(HttpURLConnection connection, JSONObject object) throws IOException;

	/**
	 * Allows the download of a server resource.
	 * 
	 * @param connection The connection to be used.
	 * @return The downloaded server response data.
	 * @throws IOException If the operation failed for some reason.
	 */
	byte[] download(HttpURLConnection connection) throws IOException;

	/**
	 * Allows the download of a server resource.
	 * 
	 * @param connection The connection to be used.
	 * @param object THe object which should be included in the download request.
	 * @return The downloaded server response data.
	 * @throws IOException If the operation failed for some reason.
	 */
	byte[] download(HttpURLConnection connection, JSONObject object) throws IOException;

	/**
	 * Builds a URL under the client's base API URI by joining the components with "/".
	 */
	URL createAPIURL(String... components) throws MalformedURLException;
}
