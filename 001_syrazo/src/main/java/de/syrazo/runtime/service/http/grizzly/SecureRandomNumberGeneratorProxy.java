package de.syrazo.runtime.service.http.grizzly;

import java.security.SecureRandom;
import java.util.Random;

import org.apache.commons.lang3.Validate;

/**
 * <p>
 * Creates random secrets, e.g. the secret key for the session ownership
 * identification (SID) tokens.
 * </p>
 */
class SecureRandomNumberGeneratorProxy {

    /**
     * One shared generator for all callers; SecureRandom is safe for concurrent use.
     */
    private static final Random random = new SecureRandom();

    /**
     * 
     * @param length The length of the secret. Must be positive.
     * @return a secret. The length of the result is always length.
     */
    static byte[] createSecret(int length) {
        // Zero or negative lengths are rejected with IllegalArgumentException.
        Validate.isTrue(length > 0, "Secret length must be positive", length);
        byte[] result = new byte[length];
        random.nextBytes(result);
        return result;
    }
}
