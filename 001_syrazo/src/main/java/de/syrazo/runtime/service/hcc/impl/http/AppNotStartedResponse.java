/*
 * Renders an HTML error page, sent with status 500, telling the user that the requested app is not
 * running; the app name from the description fills the {0} slot of the template.
 */
package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPTextResponse;
import de.syrazo.runtime.service.appmanagement.AppDescription;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class AppNotStartedResponse extends IOLITEHTTPTextResponse {

    private final AppDescription appDescription;
    private static final String ERROR_MESSAGE_FORMAT = "<!DOCTYPE html>\n\n<html>\n\t<body>\n\t\t<h2>Error: Invalid Application State</h2>\nCould not open application {0}.<br>Application instance is currently not running.<br>If you are a developer, please, check the logs. Application is likely to have failed.\t</body>\n</html>";

    public AppNotStartedResponse(final AppDescription appDescr) {
        appDescription = appDescr;
    }

    /**
     * A new empty map is returned on each call, so no cookies or extra headers are set.
     */
    @Override
    public Map<String, String> getCookies() {
        return new HashMap<String, String>();
    }

    @Override
    public String getContentType() {
        return "text/html";
    }

    @Override
    public int getHTTPStatus() {
        return HTTPStatus.InternalServerError.code;
    }

    @Override
    public Map<String, String> getHeaderKeyValuePairs() {
        return new HashMap<String, String>();
    }

    @Override
    protected String getStringContent() {
        // MessageFormat substitutes the app name into {0}; the description is read only here, when
        // the content is produced.
        return MessageFormat.format(ERROR_MESSAGE_FORMAT, appDescription.getAppName());
    }

    @Override
    protected String getCharset() {
        return "UTF-8";
    }
}
