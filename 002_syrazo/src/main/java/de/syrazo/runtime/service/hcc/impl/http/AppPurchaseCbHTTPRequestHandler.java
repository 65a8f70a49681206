package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.Redirect302Response;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.InstallationException;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.runtime.service.hcc.HCCFeatures;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles the app store's GET callback after a purchase. It passes the result to HCC, may record
 * the user's subject ID, and always answers with a redirect back to the HCC UI that carries area
 * and level parameters and, on failure, an error message.
 */
public class AppPurchaseCbHTTPRequestHandler implements IOLITEHTTPRequestHandler {

    @Nonnull
    private static final String HOMEOS_HTML = "homeos2.html";

    /** The context path for this HTTP request handler. */
    @Nonnull
    public static final String CONTEXT_PATH = "apppurchasecb";

    /** Name of parameters in URL */
    @Nonnull
    private static final String HCC_REDIRECT_URL = "hccRedirectUrl";
    @Nonnull
    private static final String STORE_TO_HCC_REDIRECT_URL = "finalRedirectUrl";
    @Nonnull
    private static final String URL_PARAM_ERR_MSG  = "msg";
    @Nonnull
    private static final String APPSTORE_INSTALLED_LEVEL_INDEX = "0";
    @Nonnull
    private static final String APPSTORE_STORE_LEVEL_INDEX = "1";
    @Nonnull
    private static final String APPSTORE_AREA_INDEX = "3";
    @Nonnull
    private static final String URL_PARAM_LEVEL = "level";
    @Nonnull
    private static final String URL_PARAM_AREA = "area";
    @Nonnull
    protected static final String APP_PURCHASE_PARAMETER_NAME = "appPurchase";

    /** Logger. */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AppPurchaseCbHTTPRequestHandler.class);

    /** Name of the 'app purchase' attribute in the JSON received from the app store. */
    @Nonnull
    private static final String APP_PURCHASE_KEY = "appPurchase";

    /** Name of the 'user id' attribute in the JSON received from the app store. */
    @Nonnull
    private static final String USER_ID_KEY = "userId";

    /** Name of the 'OIC subject' attribute in the JSON received from the app store. */
    @Nonnull
    private static final String OIC_SUBJECT_KEY = "oicSubject";

    /** HCC services API. */
    @Nonnull
    private final HCCServicesStub hcc;

    /**
     * Overwritten at the start of every handleRequest call. getHccUrlFromRequest reads it to build
     * the fallback redirect, so it holds the most recent request.
     */
    private IOLITEHTTPRequest request;

    /**
     * Creates a new AppPurchaseCbHTTPRequestHandler for the specified HCC services.
     *
     * @param hccFacade
     *            The HCC services stub (must not be <code>null</code>).
     */
    public AppPurchaseCbHTTPRequestHandler(@Nonnull final HCCServicesStub hccFacade) {
        Validate.notNull(hccFacade, "'hccFacade' must not be null");
        this.hcc = hccFacade;
    }

    /**
     * Extracts a user attribute for the given key from the app purchase JSON object.
     *
     * @param appPurchaseObject JSON object containing at least all user attributes and JSON Web Token (JWS)
     *                          attributes, may be <code>null</code>
     * @param attributeKey user attribute key, must not be <code>null</code>
     * @return value assigned to given key, empty if the JSON object is <code>null</code> or if no value is assigned to key
     */
    @Nonnull
    private static Optional<String> getUserAttributeFromAppPurchase(@Nullable final JSONObject appPurchaseObject, @Nonnull final String attributeKey) {
        if (appPurchaseObject == null) {
            LOGGER.warn("Failed to receive '{}' from empty app purchase result", attributeKey);
            return Optional.empty();
        }

        // optString yields an empty string, not null, for a missing key, so the empty check below
        // also covers an absent attribute.
        final String userAttribute = appPurchaseObject.optString(attributeKey);
        if (userAttribute == null || userAttribute.isEmpty()) {
            LOGGER.warn("Failed to receive '{}' from app purchase result {}", attributeKey, appPurchaseObject);
            return Optional.empty();
        }

        return Optional.of(userAttribute);
    }

    @Override
    @Nonnull
    public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest req, final EntityIdentifier callerEntityID, final String subPath) {
        // Stored first, so that the error path can still build a fallback redirect from the
        // request URI.
        this.request = req;
        // Declared outside the try so the catch can still look for a redirect URL in the parsed
        // JSON. It stays null if decoding or parsing failed.
        JSONObject appPurchaseResult = null;
        try {
            LOGGER.debug("Got request : " + request.getRequestMethod() + " " + request.getContextPath());
            if (request.getRequestMethod() == HTTPRequestMethod.GET) {
                String appPurchaseString = request.getParameter(APP_PURCHASE_PARAMETER_NAME);
                if (appPurchaseString != null) {
                    // The parameter is URL-decoded as UTF-8 before JSON parsing. A bad escape or
                    // invalid JSON throws and ends in the catch below.
                    appPurchaseString = URLDecoder.decode(appPurchaseString, "UTF-8");
                    appPurchaseResult = new JSONObject(appPurchaseString);
                    return handlePurchaseCallbackRequest(appPurchaseResult);
                }
                else {
                    return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);
                }

            }

            // Any method other than GET gets a 400 without a redirect.
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);

        }
        catch (final Throwable t) {
            // Every failure, including JSONException from missing keys, becomes a redirect back to
            // HCC with the exception message instead of an error status.
            LOGGER.error("Failed to process request", t);
            return onError(appPurchaseResult, t.getMessage());
        }
    }

    @Override
    public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier entityID) {
        // nothing to do
    }

    /**
     * This function adds a get parameter to a url .
     *
     * @param url
     *            url string to modify. Must not be null.
     * @param param
     *            parameter to modify. Must not be null.
     * @param val
     *            the parameter value. Must not be null.
     * @return the new url string
     */
    private String addParam(String url, String param, String val) {
        Validate.notNull(url, "url must not be null");
        Validate.notNull(param, "param must not be null");
        Validate.notNull(param, "val must val be null");
        String res;
        // Picks "?" for the first parameter and "&" after that. For example, "h/homeos2.html" gets
        // area then level and becomes "h/homeos2.html?area=3&level=0". The value is appended
        // exactly as given.
        if (url.indexOf("?") != -1) {
            res = url + "&";
        }
        else {
            res = url + "?";
        }
        res = res + param + "=" + val;
        return res;
    }

    /**
     * Adds parameters related to app purchase UI
     * @param url the redirection url
     * @param level the level parameter
     * @return the new url
     */
    private String addUiAreaUrlParameters(String url, String level) {
        String res = url;
        // Area is added before level. A value already present in the URL for either parameter is
        // kept, not replaced.
        res = addUiUrlParam(res, URL_PARAM_AREA, APPSTORE_AREA_INDEX);
        res = addUiUrlParam(res, URL_PARAM_LEVEL, level);
        return res;
    }

    /**
     * This function adds a get parameter to a url if it does not already exists.
     *
     * @param url
     *            url string to modify. Must not be null.
     * @param param
     *            parameter, Must not be null.
     * @param val
     *            parameter value. Must not be null.
     * @return the url string
     */
    private String addUiUrlParam(String url, String param, String val) {
        String res = url;
        if (!hasUrlParam(url, param)) {
            res = addParam(url, param, val);
        }
        return res;
    }

    /**
     * Extracts hcc redirection url from the request.
     *
     * @param appPurchaseResultData
     *            json response of the app store callback. Can be null.
     * @return the redirection url or null if no redirect url found
     */
    private String getHccRedirectUrl(JSONObject appPurchaseResultData) {
        String hccRedirectUrl = null;
        JSONObject appPurchaseData = null;
        // Redirect precedence: result.hccRedirectUrl, then result.finalRedirectUrl cut back to the
        // HCC root, then a URL derived from the request.
        if (appPurchaseResultData != null && appPurchaseResultData.has("result")) {
            appPurchaseData = appPurchaseResultData.getJSONObject("result");
            if (appPurchaseData.has(HCC_REDIRECT_URL)) {
                hccRedirectUrl = appPurchaseData.getString(HCC_REDIRECT_URL);
            } else {
                LOGGER.debug("no {} set in appPurchaseData", HCC_REDIRECT_URL);
            }
            if (hccRedirectUrl == null) {
                if (appPurchaseData.has(STORE_TO_HCC_REDIRECT_URL)) {
                    hccRedirectUrl = appPurchaseData.getString(STORE_TO_HCC_REDIRECT_URL);
                    hccRedirectUrl = hccRedirectUrl.substring(0, hccRedirectUrl.indexOf(AppPurchaseCbHTTPRequestHandler.CONTEXT_PATH));
                    hccRedirectUrl = hccRedirectUrl + HOMEOS_HTML;
                }
                else {
                    LOGGER.debug("no {} set in appPurchaseData", STORE_TO_HCC_REDIRECT_URL);
                }
            }
        } else {
            LOGGER.debug("no result object in appPurchaseResultData");
        }
        if (hccRedirectUrl == null) {
            hccRedirectUrl = getHccUrlFromRequest();
        }
        return hccRedirectUrl;
    }

    private String getHccUrlFromRequest() {
        try {
            URL url = new URL(this.request.getRequestUri());
            String port = url.getPort() != -1 ? (":" + url.getPort()) : "";
            String res = url.getProtocol() + "://" + url.getHost() + port + "/" + "hcc";
            if (!res.endsWith("/")) {
                res += "/";
            }
            res += HOMEOS_HTML;
            return res;
        } catch (MalformedURLException e) {
            LOGGER.error("caught", e);
            // A null here makes handlePurchaseCallbackRequest answer 400 instead of redirecting.
            return null;
        }
    }

    /**
     * Handles callback from AppStore with AppPurchase result.
     *
     * @param appPurchaseResultData
     *            The JSON data received from AppStore.
     * @return response object
     */
    private IOLITEHTTPResponse handlePurchaseCallbackRequest(JSONObject appPurchaseResultData) {
        // Install failures are captured rather than thrown, so the user is still redirected, with
        // the message shown in the UI.
        String installError = null;
        try {
            hcc.handleAppPurchaseResult(appPurchaseResultData);
        }
        catch (UnknownIdentifierException e) {
            LOGGER.error("caught exception", e);
            installError = e.getMessage();
        }
        catch (InstallationException e) {
            LOGGER.error("caught exception", e);
            installError = e.getMessage();
        }
        JSONObject appPurchaseData = null;
        if (appPurchaseResultData.has("result")) {
            appPurchaseData = appPurchaseResultData.getJSONObject("result");
        }
        String purchaseError = null;
        // getString throws JSONException when "status" is absent; handleRequest's catch handles
        // it.
        String state = appPurchaseResultData.getString("status");
        // Runs only with the cloud service access feature active. Its problems are only logged and
        // never change the redirect.
        if (HCCFeatures.CLOUD_SERVICE_ACCESS.isActive()) {
            this.updateUserSubjectIDBasedOnPurchaseData(appPurchaseData);
        }
        // A purchase error is set only when the outer status is "failure", compared
        // case-insensitively, and the nested result is missing or its status is not "success". An
        // outer failure with a nested success therefore counts as success.
        if (state != null && "failure".equals(state.toLowerCase()) && (appPurchaseData == null || !"success".equals(appPurchaseData.getString("status").toLowerCase()))) {
            purchaseError = appPurchaseResultData.getString("message");
        }
        String url = getHccRedirectUrl(appPurchaseResultData);
        if (null != url) {
            // Success leads to level "0". Any error leads to level "1" plus "msg", and a purchase
            // error takes precedence over an install error.
            if (purchaseError == null && installError == null) {
                url = addUiAreaUrlParameters(url, APPSTORE_INSTALLED_LEVEL_INDEX);
            }
            else {
                url = addUiAreaUrlParameters(url, APPSTORE_STORE_LEVEL_INDEX);
                url = addParam(url, URL_PARAM_ERR_MSG, (purchaseError != null) ? purchaseError : installError);
            }
            LOGGER.debug("Redirecting HCC to " + url);
            return new Redirect302Response(url);
        }
        LOGGER.error("Final redirect URL is null");
        return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BAD_REQUEST);

    }

    /**
     * Checks if an URL already has a given GET parameter
     *
     * @param url
     *            The url string. Must not be null.
     * @param srcParam
     *            The parameter name. Must not be null.
     * @return true if the parameter is in the URL, false otherwise
     */
    private boolean hasUrlParam(String url, String srcParam) {
        // Plain substring match, so a parameter whose name merely starts with srcParam also counts
        // as present.
        return (url.indexOf("?"+srcParam) != -1) || (url.indexOf("&"+srcParam) != -1);
    }

    private IOLITEHTTPResponse onError(JSONObject appPurchaseResultData, final String errorMsg) {
        String url = getHccRedirectUrl(appPurchaseResultData);
        return new Redirect302Response(url+"?errMsg="+errorMsg);
    }

    /**
     * Adds a unique subject identifier (OpenID Connect subject) to a user. The subject identifier is used to identify a user within a third party's cloud
     * service. The attribute is provided by the App Store within the app purchase data.
     *
     * In case of any error on adding the subject identifier to HCC user management a log entry is added, access to third party cloud services might
     * be disabled until this information is in place.
     *
     * @param globalUserIdentifier global HCC user identifier, must not be <code>null</code>
     * @param subjectID subject identifier (OpenID Connect subject) to be assigned to HCC user, must not be <code>null</code>
     */
    private void setUserSubjectID(@Nonnull final String globalUserIdentifier, @Nonnull final String subjectID) {
        // Both lookup and update errors are only logged, never thrown, so the purchase redirect
        // does not depend on them.
        final UserIdentifier userIdentifier;
        try {
            userIdentifier = hcc.getUserByGlobalIdentifier(globalUserIdentifier);
        }
        catch (final UserNotFoundException e) {
            /*
             * No escalation of this error to HCC user.
             */
            LOGGER.warn("Failed to add subject id to user {}, due to {}. This might result in a disabled access for cloud services", globalUserIdentifier, e.getMessage());
            return;
        }

        try {
            hcc.setUserSubjectID(userIdentifier, subjectID);
            LOGGER.debug("Successfully set subjectID '{}' for user '{}'", subjectID, globalUserIdentifier);
        }
        catch (final SYRAZOUserManagementServiceException e) {
            /*
             * No escalation of this error to HCC user.
             */
            LOGGER.error("Failed to set subjectID '{}' to user '{}', due to {}. This might result in a disabled access for cloud services", subjectID, globalUserIdentifier, e.getMessage());
        }
    }

    /**
     * Any missing piece ends the update with a warning: the result object, the appPurchase object,
     * userId or oicSubject. The subject ID is set only when both IDs are non-empty.
     */
    private void updateUserSubjectIDBasedOnPurchaseData(@Nullable final JSONObject appPurchaseData) {
        if (appPurchaseData == null) {
            LOGGER.warn("App purchase data JSON is null, cannot extract subject ID of user. This might result in a disabled access for cloud services");
            return;
        }

        final JSONObject appPurchaseObject = appPurchaseData.optJSONObject(APP_PURCHASE_KEY);
        if (appPurchaseObject == null) {
            LOGGER.warn("App purchase data JSON does is missing value for key '{}'. Cannot extract subject ID of user. This might result in a disabled access for cloud services", APP_PURCHASE_KEY);
            return;
        }

        final Optional<String> optGlobalUserID = getUserAttributeFromAppPurchase(appPurchaseObject, USER_ID_KEY);
        if (!optGlobalUserID.isPresent()) {
            LOGGER.warn("App purchase data holds no user identifier. Cannot extract subject ID of user. This might result in a disabled access for cloud services");
            return;
        }

        final Optional<String> optSubjectID = getUserAttributeFromAppPurchase(appPurchaseObject, OIC_SUBJECT_KEY);
        if (!optSubjectID.isPresent()) {
            LOGGER.warn("Failed to receive subject id from app purchase. This might result in a disabled access for cloud services");
            return;
        }

        setUserSubjectID(optGlobalUserID.get(), optSubjectID.get());
    }
}
