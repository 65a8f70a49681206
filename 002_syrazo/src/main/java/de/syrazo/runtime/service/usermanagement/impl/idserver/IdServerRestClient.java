package de.syrazo.runtime.service.usermanagement.impl.idserver;

import de.syrazo.runtime.service.usermanagement.AccessListObserver;
import de.syrazo.runtime.service.usermanagement.IDServerException;
import de.syrazo.utilities.restclient.RestClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides access to an ID server HTTP REST API.
 *
 * Used for components running on boxes, communication with the object owner's
 * ID server is performed. Thus, registered listeners will be notified
 * about changed user access element when they are added or removed by the object
 * owner.
 *
 */
public class IdServerRestClient implements ServerRestClient {

	/**
	 * The server result string indicating success.
	 */
	public static final String RESULT_OK = "success";

	private static final Logger LOGGER = LoggerFactory.getLogger(IdServerRestClient.class);

	// IDServer response parameters
	private static final String PARAM_STATUS = "status";
	private static final String PARAM_MESSAGE = "message";
	private static final String PARAM_RESULT = "result";
	private static final String PARAM_ACCESS = "access";
	private static final String PARAM_OWNER = "owner";

	// IDServer API path elements
	private static final String BOX_PATH = "box";
	private static final String BOX_USER_ACCESS_PATH = "access";
	private static final String ACCESS_ALL_PATH = "all";
	private static final String ACCESS_ADD_PATH = "add";
	private static final String ACCESS_REMOVE_PATH = "remove";
	private static final String BOX_USER_EXISTENCE_PATH = "user/exist";

	/**
	 * Constant returned by getBoxAccessList() indicating that no list has been
	 * retrieved yet.
	 */
	@Nonnull
	private static final Set<String> NO_LIST_RETRIEVED = new HashSet<>();
	@Nonnull
	private static final String NO_OWNER = "NO_OWNER";

	/**
	 * The rest client used for the ID server communication.
	 */
	@Nonnull
	private final RestClient restClient;

	/**
	 * The box identifier of the box on which the component is running.
	 */
	@Nonnull
	private final String boxIdentifier;

	/**
	 * Contains all registered AccessListObserver.
	 */
	@Nonnull
	private final Collection<AccessListObserver> observers = new CopyOnWriteArraySet<>();

	/**
	 * Contains the cached global user identifiers of all users with global access
	 * to the box.
	 */
	@Nonnull
	private Set<String> boxAccessList = NO_LIST_RETRIEVED;

	/**
	 * Contains the cached global user identifier of the owner of the object to
	 * which
	 * the box access list belongs.
	 */
	@Nonnull
	private String owner = NO_OWNER;

	/**
	 * Creates an ID server REST client that queries the server regarding a box, that uses the given
	 * REST client instance for communication.
	 *
	 * @param boxId Must not be null. Must be the identifier of the box whose ID server will be queried.
	 * @param client Must not be null.
	 */
	public IdServerRestClient(String boxId, RestClient client) {
		this.boxIdentifier = Objects.requireNonNull(boxId, "boxId must not be null");
		this.restClient = Objects.requireNonNull(client, "client must not be null");
	}

	@Override
	public final boolean attach(@Nonnull AccessListObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");
		boolean attached = observers.add(observer);
		// The set ignores duplicates, so attaching the same observer twice returns false and it is
		// notified only once.
		LOGGER.debug("Observer '{}' {} attached.", observer, (attached ? "successfully" : "already"));
		return attached;
	}

	@Override
	public final boolean detach(@Nonnull AccessListObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");
		boolean detached = observers.remove(observer);
		LOGGER.debug("Observer '{}' {}.", observer, (detached ? "detached" : "is unknown"));
		return detached;
	}

	private void notifyAccessGranted(@Nonnull String globaUserIdentifier) {
		observers.forEach(observer -> observer.onAccessGranted(globaUserIdentifier));
	}

	private void notifyAccessRevokation(@Nonnull String globaUserIdentifier) {
		observers.forEach(observer -> observer.onAccessRevoked(globaUserIdentifier));
	}

	@Override
	public final void addUserToAccessList(String globalUserId) throws IDServerException {
		try {
			URL apiurl = restClient.createAPIURL(BOX_PATH, this.boxIdentifier, BOX_USER_ACCESS_PATH, ACCESS_ADD_PATH, globalUserId);
			HttpURLConnection connection = (HttpURLConnection) apiurl.openConnection();
			try {
				String response = restClient.sendHTTPPostRequest(connection);
				updateAccessList(processResponse(connection, response));
			} finally {
				// The connection is closed even when reading or parsing the response fails.
				connection.disconnect();
			}
		} catch (IOException e) {
			throw new IDServerException(e, true);
		}
	}

	private static JSONObject processResponse(HttpURLConnection connection, String response) throws IOException, IDServerException {
		Objects.requireNonNull(connection, "connection must not be null");
		// Any status other than 200 fails before the body is parsed, and the status code is handed
		// to the exception.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
			throw new IDServerException("HTTP failure response received. Error code " + connection.getResponseCode(), connection.getResponseCode());
		Objects.requireNonNull(response, "response must not be null");

		JSONObject responseJson = new JSONObject(response);
		if (!responseJson.has(PARAM_STATUS))
			throw new IDServerException("Missing status in ID server response.", false);
		// The status is compared to the string "success"; a non-string status value never equals
		// it and is treated as a failure.
		if (!responseJson.get(PARAM_STATUS).equals(RESULT_OK)) {
			String errMessage = "(no error message)";
			if (responseJson.has(PARAM_MESSAGE))
				errMessage = responseJson.getString(PARAM_MESSAGE);
			LOGGER.error("ID server request processing failed due: {}", errMessage);
			throw new IDServerException(String.format("ID server request processing failed due: %s", errMessage), true);
		}
		return responseJson;
	}

	/**
	 * Retrieves the new user access list from the JSON object and stores it.
	 *
	 * @throws JSONException
	 */
	private void updateAccessList(JSONObject jsonResponse) throws IDServerException {
		// Before any full retrieval the full list is fetched together with the owner instead.
		if (getBoxAccessList() == NO_LIST_RETRIEVED) {
			retrieveBoxUserAccessList();
			return;
		}
		Set<String> result = getUserAccessListFromResponse(jsonResponse);
		// The add and remove responses carry no owner, so the owner cached by the last full
		// retrieval is added back here.
		result.add(owner); // we must always keep the owner in the list
		setBoxAccessList(result);
	}

	/**
	 * Gets the user access list from the JSONObject returned by the API access/add and access/remove requests.
	 *
	 * @throws JSONException
	 */
	@Nonnull
	private static Set<String> getUserAccessListFromResponse(JSONObject jsonResponse) {
		if (!jsonResponse.has(PARAM_RESULT))
			return new HashSet<String>();

		return getSetFromJsonArray(jsonResponse.getJSONArray(PARAM_RESULT));
	}

	@Nonnull
	private static Set<String> getSetFromJsonArray(JSONArray jsonAccessList) {
		Set<String> result = new HashSet<>();
		for (int i = 0; i < jsonAccessList.length(); ++i)
			result.add(jsonAccessList.getString(i));
		return result;
	}

	@Override
	public final boolean hasGlobalAccess(@Nonnull String globalUserId) throws IDServerException {
		Set<String> currentAccessList = getBoxAccessList();
		// The cached list is compared by identity with the sentinel, so an empty list fetched from
		// the server is not mistaken for "not retrieved yet" and does not trigger a new request.
		if (currentAccessList == NO_LIST_RETRIEVED)
			currentAccessList = retrieveBoxUserAccessList();

		return currentAccessList.contains(globalUserId);
	}

	@Override
	public final boolean isBoxOwner(@Nonnull String globalUserId) throws IDServerException {
		// The owner is only filled in by retrieveBoxUserAccessList, so the first query fetches the
		// full list; until then the owner stays NO_OWNER and matches no real user.
		if (getBoxAccessList() == NO_LIST_RETRIEVED)
			retrieveBoxUserAccessList();

		return owner.equals(globalUserId);
	}

	@Override
	public final boolean isGlobalUser(@Nonnull String globalUserId) throws IDServerException {
		try {
			URL apiURL = restClient.createAPIURL(BOX_PATH, this.boxIdentifier, BOX_USER_EXISTENCE_PATH, globalUserId);
			HttpURLConnection connection = (HttpURLConnection) apiURL.openConnection();
			try {
				String response = restClient.sendHTTPGetRequest(connection);

				JSONObject resultJson = processResponse(connection, response);
				if (!resultJson.has(PARAM_RESULT)) {
					LOGGER.error("No result value set in JSON response: {}", resultJson.toString());
					throw new IDServerException("Missing result in ID server response.", false);
				}
				// getBoolean also throws if "result" is present but not a boolean.
				return resultJson.getBoolean(PARAM_RESULT);
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			throw new IDServerException(e, true);
		}
	}

	@Override
	public final void removeUserFromAccessList(String globalUserId) throws IDServerException {
		try {
			HttpURLConnection connection = (HttpURLConnection) this.restClient.createAPIURL(BOX_PATH, this.boxIdentifier, BOX_USER_ACCESS_PATH, ACCESS_REMOVE_PATH, globalUserId).openConnection();
			try {
				String response = this.restClient.sendHTTPPostRequest(connection);
				updateAccessList(processResponse(connection, response));
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			throw new IDServerException(e, true);
		}
	}

	@Override
	@Nonnull
	public final Set<String> retrieveBoxUserAccessList() throws IDServerException {
		try {
			URL apiURL = this.restClient.createAPIURL(BOX_PATH, this.boxIdentifier, BOX_USER_ACCESS_PATH, ACCESS_ALL_PATH);
			HttpURLConnection connection = (HttpURLConnection) apiURL.openConnection();
			try {
				String response = this.restClient.sendHTTPGetRequest(connection);
				JSONObject jsonResponse = processResponse(connection, response);
				// The "all" response nests the list under result.access, unlike add/remove, which
				// put a flat array under result.
				Set<String> result = getUserAccessListFromResponseAttribute(jsonResponse);
				String owner = getUserOwnerFromResponseAttribute(jsonResponse);
				// The owner is stored before setBoxAccessList, so observers notified there already
				// see the new owner.
				setOwner(owner);
				result.add(owner);
				setBoxAccessList(result);
				return result;
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			throw new IDServerException(e, true);
		}
	}

	/**
	 * Gets the ID list of all global users that have access to the box from the JSONObject returned by the API all access rights access request.
	 *
	 * @throws JSONException
	 */
	@Nonnull
	private static Set<String> getUserAccessListFromResponseAttribute(JSONObject jsonResponse) {
		// A missing "result" or "access" key yields an empty set rather than an error; the owner
		// is still added by the caller.
		if (!jsonResponse.has(PARAM_RESULT))
			return new HashSet<String>();

		JSONObject resultObj = jsonResponse.getJSONObject(PARAM_RESULT);
		if (!resultObj.has(PARAM_ACCESS))
			return new HashSet<String>();

		return getSetFromJsonArray(resultObj.getJSONArray(PARAM_ACCESS));
	}

	/**
	 * Gets the user ID of the owner of the object to which the box access list belongs to from the JSONObject returned by the API all access rights access request.
	 *
	 * @throws JSONException
	 */
	@Nonnull
	private static String getUserOwnerFromResponseAttribute(JSONObject jsonResponse) {
		if (!jsonResponse.has(PARAM_RESULT))
			return NO_OWNER;

		JSONObject resultObj = jsonResponse.getJSONObject(PARAM_RESULT);
		if (!resultObj.has(PARAM_OWNER))
			return NO_OWNER;

		// The owner is delivered as a JSON array; only one of its elements is used,
		// and NO_OWNER is returned when the array is empty.
		Set<String> ownerList = getSetFromJsonArray(resultObj.getJSONArray(PARAM_OWNER));
		// The owner array is turned into a HashSet first, so with several entries it is not
		// defined which one is returned; duplicates collapse.
		return ownerList.isEmpty() ? NO_OWNER : ownerList.iterator().next();
	}

	private synchronized void setOwner(@Nonnull String owner) {
		this.owner = owner;
		LOGGER.debug("Locally stored owner updated to: {}", owner);
	}

	@Nonnull
	private synchronized Set<String> getBoxAccessList() {
		return this.boxAccessList;
	}

	private synchronized void setBoxAccessList(@Nonnull Set<String> newList) {
		// The old list is copied before the field is replaced so the difference can be computed
		// after the swap; observers see the new list if they query it during notification.
		Collection<String> oldList = new HashSet<>(this.boxAccessList);
		// A private copy is stored so later changes to the caller's set do not alter the cache.
		this.boxAccessList = new HashSet<>(newList);
		Predicate<String> inNewList = newList::contains;
		// Revocations are sent before grants. Example: old {a,b}, new {b,c} revokes a, then grants
		// c; b triggers nothing.
		oldList.stream().filter(inNewList.negate()).forEach(this::notifyAccessRevokation);
		Predicate<String> inOldList = oldList::contains;
		newList.stream().filter(inOldList.negate()).forEach(this::notifyAccessGranted);
		LOGGER.debug("Locally cached global box access list updated to: {}", newList);
	}

}
