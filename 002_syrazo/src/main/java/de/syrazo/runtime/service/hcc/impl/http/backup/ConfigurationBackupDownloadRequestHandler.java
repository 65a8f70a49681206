/*
 * Serves a ZIP of the stored configuration for download. On a GET request the handler asks the
 * storage service for a configuration backup and wraps its bytes in FileDownloadResponse. That
 * response adds a Content-Disposition header so that browsers save the body as a file named with
 * the current date and time. Any other method, or an IOException while producing the backup,
 * yields an empty 400 response instead. The handler keeps no per-request state, and the storage
 * service is its only dependency.
 */
package de.syrazo.runtime.service.hcc.impl.http.backup;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPRequestMethod;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * REST API to backup SYRAZO configuration. Produce download of configuration backup ZIP when GET request received. Configuration data stored in device is send to end user to have a copy. Error
 * situations listed in the table below.
 * <p>
 * Error | Response
 * ==========                         |===============
 * Failed producing backup file       | <code>400 Bad Request</code>
 * Not a GET request                  | <code>400 Bad Request</code>
 * </p>
 */
public final class ConfigurationBackupDownloadRequestHandler implements IOLITEHTTPRequestHandler {

    @Nonnull
    public static final String CONTEXT_PATH = "backup/configuration/download";

    /**
     * Response carrying the raw backup bytes as application/octet-stream with status 200; the
     * header map is filled once in the constructor and returned as is on each call.
     */
    private static final class FileDownloadResponse implements IOLITEHTTPResponse {

        @Nonnull
        private final byte[] buffer;

        @Nonnull
        private final Map<String, String> headers = new HashMap<>();

        private FileDownloadResponse(@Nonnull byte[] content) {
            this.buffer = content;
            // The file name is fixed at construction, so each response carries the time at which
            // its backup was produced.
            this.headers.put("Content-Disposition", "attachment; filename=\"" + generateFileName() + "\"");
        }

        @Nonnull
        private static String generateFileName() {
            // A new formatter is made per call because SimpleDateFormat is not thread-safe. The
            // pattern has minute resolution in the JVM's default time zone, so two downloads in
            // the same minute get the same name.
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd_HH:mm");
            return "backup_" + dateFormat.format(new Date()) + ".zip";
        }

        @Override
        @Nonnull
        public byte[] getContent() {
            return this.buffer;
        }

        @Override
        @Nonnull
        public Map<String, String> getHeaderKeyValuePairs() {
            return this.headers;
        }

        @Override
        @Nonnull
        public String getContentType() {
            return "application/octet-stream";
        }

        @Override
        public int getHTTPStatus() {
            return HTTPStatus.OK.code;
        }

        @Override
        @Nonnull
        public Map<String, String> getCookies() {
            return Collections.emptyMap();
        }
    }

    /**
     * A single empty 400 response instance is reused for both failure cases.
     */
    @Nonnull
    private static final IOLITEHTTPResponse BAD_REQUEST = new IOLITEHTTPStaticResponse(IOLITEHTTPStaticResponse.EMPTY_BYTE_ARRAY, HTTPStatus.BAD_REQUEST, "text/html");

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigurationBackupDownloadRequestHandler.class);

    @Nonnull
    private final SYRAZOStorageServiceAccess storageServiceAccess;

    public ConfigurationBackupDownloadRequestHandler(@Nonnull SYRAZOStorageServiceAccess serviceAccess) {
        this.storageServiceAccess = Validate.notNull(serviceAccess, "serviceAccess must be not null");
    }

    @Override
    @Nonnull
    public IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath) {
        Validate.notNull(request, "request must be not null");

        LOGGER.trace("Handling request.");
        // Only GET is accepted; POST, HEAD and every other method get the same 400.
        if (request.getRequestMethod() != HTTPRequestMethod.GET) {
            LOGGER.warn("Request method must be the GET method.");
            return BAD_REQUEST;
        }

        try {
            // The whole backup is held in memory as one byte array before it is sent.
            return new FileDownloadResponse(storageServiceAccess.backupConfiguration().getData());
        } catch (IOException e) {
            LOGGER.warn("Unable to respond with good shit: {}", e.getMessage(), e);
            return BAD_REQUEST;
        }
    }

    @Override
    public void handlerRemoved(@Nonnull String mapping, EntityIdentifier callerEntityID) {
    }
}
