/*
 * Restores the stored configuration from a backup ZIP uploaded in a multipart POST. A request
 * passes a fixed sequence of checks: the method must be POST, the content type must carry a
 * multipart boundary, and a password parameter must be present and match the password of the user
 * given at construction. Only then is the first part of the multipart body read into memory and
 * handed to the storage service as the new configuration. A failed check returns one of the shared
 * empty JSON-typed responses, 400 or 403, and in those cases the storage service is not called.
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
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.UserNotFoundException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.fileupload.MultipartStream;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * REST API to backup SYRAZO configuration. Consume backup ZIP when POST request received. Configuration will be overwritten. Error situations listed in the table below.
 * <p>
 * Error | Response
 * ==========                          |=================
 * Authorisation invalid              | <code>403 Forbidden</code>
 * Failed to read file                | <code>400 Bad Request</code>
 * No encapsulated file found         | <code>400 Bad Request</code>
 * Password parameter missing         | <code>400 Bad Request</code>
 * Not a POST request                 | <code>400 Bad Request</code>
 * Wrong content type                 | <code>400 Bad Request</code>
 * </p>
 */
public final class ConfigurationBackupUploadRequestHandler implements IOLITEHTTPRequestHandler {

    @Nonnull
    private static final String PARAMETER_PASSWORD = "password";

    @Nonnull
    public static final String CONTEXT_PATH = "backup/configuration/upload";

    /**
     * Adapter that presents the uploaded bytes to the storage service as a configuration backup;
     * it keeps the array reference it was given.
     */
    private static final class UploadedConfigurationBackup implements SYRAZOStorageServiceAccess.ConfigurationBackup {

        @Nonnull
        private final byte[] buffer;

        private UploadedConfigurationBackup(@Nonnull byte[] backupBuffer) {
            this.buffer = backupBuffer;
        }

        @Override
        @Nonnull
        public byte[] getData() {
            return this.buffer;
        }
    }

    /**
     * Shared status-only responses with empty bodies; handleRequest returns only one of these
     * three.
     */
    @Nonnull
    private static final IOLITEHTTPResponse BAD_REQUEST = new IOLITEHTTPStaticResponse(IOLITEHTTPStaticResponse.EMPTY_BYTE_ARRAY, HTTPStatus.BAD_REQUEST, "application/json");

    @Nonnull
    private static final IOLITEHTTPResponse UNAUTHORIZED = new IOLITEHTTPStaticResponse(IOLITEHTTPStaticResponse.EMPTY_BYTE_ARRAY, HTTPStatus.FORBIDDEN, "application/json");

    @Nonnull
    private static final IOLITEHTTPResponse OK_REQUEST = new IOLITEHTTPStaticResponse(IOLITEHTTPStaticResponse.EMPTY_BYTE_ARRAY, HTTPStatus.OK, "application/json");

    /**
     * Marker searched for in the Content-Type value; everything after it is taken as the boundary.
     */
    @Nonnull
    private static final String BOUNDARY_HEADER = "boundary=";

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigurationBackupUploadRequestHandler.class);

    @Nonnull
    private final SYRAZOStorageServiceAccess storageServiceAccess;

    @Nonnull
    private final SYRAZOUserManagementServiceAccess userMgmServiceAccess;

    /**
     * The single account whose password every upload must present; it is fixed at construction and
     * not taken from the request.
     */
    @Nonnull
    private final SYRAZOUser user;

    public ConfigurationBackupUploadRequestHandler(@Nonnull SYRAZOStorageServiceAccess syrazoStorageServiceAccess, @Nonnull SYRAZOUserManagementServiceAccess syrazoUserMgmServiceAccess, @Nonnull SYRAZOUser syrazoUser) {
        this.storageServiceAccess = Validate.notNull(syrazoStorageServiceAccess, "syrazoStorageServiceAccess must be not null");
        this.userMgmServiceAccess = Validate.notNull(syrazoUserMgmServiceAccess, "syrazoUserMgmServiceAccess must be not null");
        this.user = Validate.notNull(syrazoUser, "syrazoUser must be not null");
    }

    /**
     * Execute an user identification process. Check whether the given password matches the password of this handler's user.
     *
     * @param password
     *         Base64 encoded user password
     * @return <code>true</code> - password match, authorization is successfully done; <code>false</code> - password mismatch or the user does not exist
     */
    private boolean authorizeUser(@Nonnull String password) {
        // Declared outside the try so that the finally block can wipe the decoded characters
        // whether the check succeeds or fails.
        char[] decodedString = null;

        try {
            // The parameter is the Base64 of the UTF-8 password; for example, "c2VjcmV0" decodes
            // to the characters of "secret" before they are compared.
            decodedString = new String(Base64.getDecoder().decode(password), "UTF-8").toCharArray();

            LOGGER.trace("Checking credentials for user '{}' ({})", this.user.getUsername(), this.user.getIdentifier());
            return this.userMgmServiceAccess.isPasswordCorrect(this.user.getIdentifier(), decodedString);
        } catch (UserNotFoundException e) {
            LOGGER.warn("The user does not exist: {} ({})", this.user, e.getMessage());
            return false;
        } catch (UnsupportedEncodingException e) {
            LOGGER.warn("Could not encode password string.", e);
            return false;
        } finally {
            // Zeroing the array limits how long the plain password stays in this char buffer after
            // the check.
            if (decodedString != null) {
                Arrays.fill(decodedString, (char) 0);
            }
        }
    }

    @Override
    @Nonnull
    public IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath) {
        Validate.notNull(request, "request must be not null");

        LOGGER.trace("Handling request.");
        if (request.getRequestMethod() != HTTPRequestMethod.POST) {
            LOGGER.warn("Request method must be the POST method");
            return BAD_REQUEST;
        }

        final String contentType = request.getContentType();
        // A value such as "multipart/form-data; boundary=XyZ" passes, while one without a boundary
        // parameter is rejected before any password check.
        if (!contentType.contains(BOUNDARY_HEADER)) {
            LOGGER.warn("The content type '{}' doesn't contain a boundary", contentType);
            return BAD_REQUEST;
        }

        // Takes everything after "boundary="; for "multipart/form-data; boundary=XyZ" this yields
        // "XyZ".
        final String boundary = contentType.substring(contentType.indexOf(BOUNDARY_HEADER) + BOUNDARY_HEADER.length());
        LOGGER.trace("Boundary found: '{}'", boundary);

        // Presence is checked first so that a missing password gives 400 rather than 403.
        final Set<String> providedParameterNames = request.getParameterNames();
        if (!providedParameterNames.contains(PARAMETER_PASSWORD)) {
            LOGGER.warn("The password parameter is missing");
            return BAD_REQUEST;
        }

        // Authorization runs before the body is parsed, so a request with the wrong password never
        // reaches the storage service.
        if (!this.authorizeUser(request.getParameter(PARAMETER_PASSWORD))) {
            LOGGER.warn("Can't authorize the user '{}'", user.getUsername());
            return UNAUTHORIZED;
        }

        // The value 1024 is the MultipartStream buffer size in bytes, and null means no progress
        // notifier is attached.
        final MultipartStream multipartStream = new MultipartStream(request.getContent(), boundary.getBytes(), 1024, null);
        try {
            // skipPreamble moves to the first part and returns false when the body holds no
            // boundary-delimited part.
            if (multipartStream.skipPreamble()) {
                LOGGER.trace("Encapsulated file found.");

                final ByteArrayOutputStream output = new ByteArrayOutputStream();
                // The part headers must be consumed before readBodyData; they are read and
                // discarded, so the field name and file name play no role.
                multipartStream.readHeaders();
                // Only the first part is read, and any later parts are ignored.
                multipartStream.readBodyData(output);

                // The whole upload is buffered in memory and passed to the storage service in one
                // call.
                this.storageServiceAccess.restoreConfiguration(new UploadedConfigurationBackup(output.toByteArray()));
                return OK_REQUEST;
            } else {
                LOGGER.warn("No encapsulated file found.");
                return BAD_REQUEST;
            }
        } catch (IOException e) {
            // Read errors from the multipart stream become a 400 response, with the detail only in
            // the log.
            LOGGER.warn("Can't read the uploaded file from the request content: '{}'", e.getMessage(), e);
            return BAD_REQUEST;
        }
    }

    @Override
    public void handlerRemoved(@Nonnull String mapping, EntityIdentifier callerEntityID) {
    }
}
