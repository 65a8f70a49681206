/*
 * Handles the browser callback after an app purchase. A GET request carries the purchase result as
 * URL-encoded JSON in the appPurchase parameter. The handler decodes it, hands it to the HCC
 * services stub for installation, and answers with a 302 redirect back into the HCC user
 * interface. The redirect target comes from the result's hccRedirectUrl or finalRedirectUrl; it is
 * kept only if it points to the requested host, and otherwise it is rebuilt from the request URI.
 * The current request is stored in a field that the URL helpers read, so those helpers must only
 * run after handleRequest has set it.
 */
package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.Redirect302Response;
import de.syrazo.runtime.service.appmanagement.InstallationException;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

import org.apache.commons.lang3.Validate;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppPurchaseCbHTTPRequestHandler implements IOLITEHTTPRequestHandler {
    private static final String HOMEOS_HTML = "homeos2.html";
    /**
     * The same literal marks the point where getHccRedirectUrl cuts finalRedirectUrl.
     */
    public static final String CONTEXT_PATH = "apppurchasecb";
    private static final String HCC_REDIRECT_URL = "hccRedirectUrl";
    private static final String STORE_TO_HCC_REDIRECT_URL = "finalRedirectUrl";
    private static final String URL_PARAM_ERR_MSG = "msg";
    private static final String APPSTORE_INSTALLED_LEVEL_INDEX = "0";
    private static final String APPSTORE_STORE_LEVEL_INDEX = "1";
    private static final String APPSTORE_AREA_INDEX = "3";
    private static final String URL_PARAM_LEVEL = "level";
    private static final String URL_PARAM_AREA = "area";
    protected static final String APP_PURCHASE_PARAMETER_NAME = "appPurchase";
    private static final Logger LOGGER = LoggerFactory.getLogger(AppPurchaseCbHTTPRequestHandler.class);
    private HCCServicesStub hcc = null;
    /**
     * Overwritten at the start of each handleRequest call and read by getHccUrlFromRequest and
     * isRequestHost; it holds only the latest request.
     */
    private IOLITEHTTPRequest request;

    public AppPurchaseCbHTTPRequestHandler(HCCServicesStub hcc) {
        this.hcc = hcc;
    }

    public void handlerRemoved(String mapping, EntityIdentifier entityID) {
    }

    @Override
    public IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest req, EntityIdentifier callerEntityID, String subPath) {
        this.request = req;
        // Stays null until the JSON parses, so a decode or parse failure sends onError to the URL
        // derived from the request.
        JSONObject appPurchaseResult = null;

        try {
            LOGGER.debug("Got request : " + this.request.getRequestMethod() + " " + this.request.getContextPath());
            // Any method other than GET gets a bodiless 400.
            if (this.request.getRequestMethod() != HTTPRequestMethod.GET) {
                return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BadRequest);
            } else {
                String appPurchaseString = this.request.getParameter(APP_PURCHASE_PARAMETER_NAME);
                if (appPurchaseString != null) {
                    // The value is percent-decoded as UTF-8 before org.json parses it; malformed
                    // JSON throws a JSONException, which the catch below turns into an error
                    // redirect.
                    appPurchaseString = URLDecoder.decode(appPurchaseString, "UTF-8");
                    appPurchaseResult = new JSONObject(appPurchaseString);
                    return this.handlePurchaseCallbackRequest(appPurchaseResult);
                } else {
                    return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BadRequest);
                }
            }
        } catch (Throwable t) {
            // Every failure, including a JSONException from a missing "status" key or an
            // unexpected exception from the stub, ends as a redirect carrying errMsg rather than
            // an error status.
            LOGGER.error("Failed to process request", t);
            return this.onError(appPurchaseResult, t.getMessage());
        }
    }

    private String getHccUrlFromRequest() {
        try {
            URL url = new URL(this.request.getRequestUri());
            // URL.getPort returns -1 when the URI names no port, and then no ":port" part is
            // written.
            String port = url.getPort() != -1 ? ":" + url.getPort() : "";
            String res = url.getProtocol() + "://" + url.getHost() + port + "/" + "hcc";
            if (!res.endsWith("/")) {
                res = res + "/";
            }

            res = res + "homeos2.html";
            return res;
        } catch (MalformedURLException e) {
            LOGGER.error("caught", e);
            return null;
        }
    }

    /**
     * The exception message is appended as the errMsg query value exactly as given.
     */
    private IOLITEHTTPResponse onError(JSONObject appPurchaseResultData, String errorMsg) {
        String url = this.getHccRedirectUrl(appPurchaseResultData);
        return new Redirect302Response(url + "?errMsg=" + errorMsg);
    }

    /**
     * Chooses the target in this order: result.hccRedirectUrl, then result.finalRedirectUrl
     * rewritten to the homeos2 page, then the request-derived URL. A candidate from the JSON is
     * used only if isRequestHost accepts it.
     */
    private String getHccRedirectUrl(JSONObject appPurchaseResultData) {
        String hccRedirectUrl = null;
        JSONObject appPurchaseData = null;
        if (appPurchaseResultData != null && appPurchaseResultData.has("result")) {
            appPurchaseData = appPurchaseResultData.getJSONObject("result");
            if (appPurchaseData.has("hccRedirectUrl")) {
                hccRedirectUrl = appPurchaseData.getString("hccRedirectUrl");
            } else {
                LOGGER.debug("no {} set in appPurchaseData", "hccRedirectUrl");
            }

            if (hccRedirectUrl == null) {
                if (appPurchaseData.has("finalRedirectUrl")) {
                    hccRedirectUrl = appPurchaseData.getString("finalRedirectUrl");
                    hccRedirectUrl = hccRedirectUrl.substring(0, hccRedirectUrl.indexOf("apppurchasecb"));
                    hccRedirectUrl = hccRedirectUrl + "homeos2.html";
                } else {
                    LOGGER.debug("no {} set in appPurchaseData", "finalRedirectUrl");
                }
            }
        } else {
            LOGGER.debug("no result object in appPurchaseResultData");
        }

        // A candidate on another host is discarded here, so the request-derived URL below replaces
        // it.
        if (hccRedirectUrl != null && !this.isRequestHost(hccRedirectUrl)) {
            LOGGER.debug("redirect URL {} does not point to the requested host", hccRedirectUrl);
            hccRedirectUrl = null;
        }

        if (hccRedirectUrl == null) {
            hccRedirectUrl = this.getHccUrlFromRequest();
        }

        return hccRedirectUrl;
    }

    /**
     * Accepts a single-slash relative path, or an absolute URL whose host equals the request host
     * ignoring case; unparseable targets are rejected.
     */
    private boolean isRequestHost(String target) {
        // Paths starting with "//" or "/\" are not taken as relative and must pass the host
        // comparison.
        if (target.startsWith("/") && !target.startsWith("//") && !target.startsWith("/\\")) {
            return true;
        }

        try {
            URL requestUrl = new URL(this.request.getRequestUri());
            URL targetUrl = new URL(target);
            return requestUrl.getHost().equalsIgnoreCase(targetUrl.getHost());
        } catch (MalformedURLException e) {
            LOGGER.debug("invalid redirect URL", e);
            return false;
        }
    }

    /**
     * Installs the purchase result first, then derives the purchase error and the redirect URL
     * from the same JSON. Exceptions other than the two caught below propagate to handleRequest.
     */
    private IOLITEHTTPResponse handlePurchaseCallbackRequest(JSONObject appPurchaseResultData) {
        String installError = null;

        try {
            // Unknown-identifier and installation failures do not abort the callback; their
            // message becomes installError and is shown through the redirect.
            this.hcc.handleAppPurchaseResult(appPurchaseResultData);
        } catch (UnknownIdentifierException e) {
            LOGGER.error("caught exception", e);
            installError = e.getMessage();
        } catch (InstallationException e) {
            LOGGER.error("caught exception", e);
            installError = e.getMessage();
        }

        JSONObject appPurchaseData = null;
        if (appPurchaseResultData.has("result")) {
            appPurchaseData = appPurchaseResultData.getJSONObject("result");
        }

        String purchaseError = null;
        String state = appPurchaseResultData.getString("status");
        // A purchase error needs top-level status "failure" in any case and no nested result, or a
        // nested status other than "success". For example,
        // {"status":"FAILURE","message":"m","result":{"status":"success"}} yields no purchase
        // error.
        if (state != null && "failure".equals(state.toLowerCase()) && (appPurchaseData == null || !"success".equals(appPurchaseData.getString("status").toLowerCase()))) {
            purchaseError = appPurchaseResultData.getString("message");
        }

        String url = this.getHccRedirectUrl(appPurchaseResultData);
        if (url != null) {
            // Any error selects store level 1 and adds msg; the purchase message wins over the
            // install message when both exist.
            if (purchaseError != null || installError != null) {
                url = this.addUiAreaUrlParameters(url, "1");
                url = this.addParam(url, "msg", purchaseError != null ? purchaseError : installError);
            } else {
                url = this.addUiAreaUrlParameters(url, "0");
            }

            LOGGER.debug("Redirecting HCC to " + url);
            return new Redirect302Response(url);
        } else {
            LOGGER.error("Final redirect URL is null");
            return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.BadRequest);
        }
    }

    private String addUiAreaUrlParameters(String url, String level) {
        String res = url;
        res = this.addUiUrlParam(url, "area", "3");
        res = this.addUiUrlParam(res, "level", level);
        return res;
    }

    /**
     * A value already present in the redirect URL is kept and never replaced.
     */
    private String addUiUrlParam(String url, String param, String val) {
        String res = url;
        if (!this.hasUrlParam(url, param)) {
            res = this.addParam(url, param, val);
        }

        return res;
    }

    /**
     * Looks for the name directly after "?" or "&" by plain substring search, without parsing the
     * query.
     */
    private boolean hasUrlParam(String url, String param) {
        return url.indexOf("?" + param) != -1 || url.indexOf("&" + param) != -1;
    }

    /**
     * Uses "?" for the first parameter and "&" once the URL already contains "?"; the value is
     * appended unencoded.
     */
    private String addParam(String url, String param, String val) {
        Validate.notNull(url, "url must not be null", new Object[0]);
        Validate.notNull(param, "param must not be null", new Object[0]);
        Validate.notNull(param, "val must val be null", new Object[0]);
        String res;
        if (url.indexOf("?") != -1) {
            res = url + "&";
        } else {
            res = url + "?";
        }

        res = res + param + "=" + val;
        return res;
    }
}
