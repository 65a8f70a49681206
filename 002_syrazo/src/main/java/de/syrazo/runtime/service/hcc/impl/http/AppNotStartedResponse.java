/*
 * Builds an HTML error page, sent with status 500, saying that an application instance could not
 * be opened because it is not running.
 */
package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPTextResponse;
import de.syrazo.runtime.service.appmanagement.AppDescription;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class AppNotStartedResponse extends IOLITEHTTPTextResponse {

    /**
     * MessageFormat pattern whose {0} is replaced by the application name each time the content is
     * requested.
     */
    private static final String ERROR_MESSAGE_FORMAT = "<!DOCTYPE html>\n\n<html>\n\t<body>\n\t\t<h2>Error: Invalid Application State</h2>\n" +
            "Could not open application {0}.<br>" + "Application instance is currently not running.<br>" +
            "If you are a developer, please, check the logs. Application is likely to have failed." +
            "\t</body>\n</html>";

    private final AppDescription appDescription;

    public AppNotStartedResponse(AppDescription appDescr) {
        appDescription = appDescr;
    }

    @Override
    public String getContentType() {
        return "text/html";
    }

    @Override
    public Map<String, String> getCookies() {
        return new HashMap<String, String>();
    }

    @Override
    public Map<String, String> getHeaderKeyValuePairs() {
        return new HashMap<String, String>();
    }

    @Override
    public int getHTTPStatus() {
        return HTTPStatus.INTERNAL_SERVER_ERROR.code;
    }

    @Override
    protected String getCharset() {
        return "UTF-8";
    }

    @Override
    protected String getStringContent() {
        // Formats on every call from the stored description. That description must be non-null by
        // now, because the constructor stores it without a check.
        return MessageFormat.format(ERROR_MESSAGE_FORMAT, appDescription.getAppName());
    }
}
