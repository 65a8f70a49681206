/*
 * Tests that the registration context accepts a super PIN only when the control centre services
 * accept it. A reflective proxy implements the services: its one-argument authenticate compares
 * the given characters with one known PIN, and every other method throws, so the test also fails
 * if the check calls anything else.
 */
package de.syrazo.runtime.service.hcc.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The registration's context checks a super PIN with the services of the control centre.
 */
class HccRegistrationContextAdapterTest {

    @Test
    void onlyTheSuperPinThatTheServicesKnowPasses() {
        // services whose user management holds the super PIN 4711
        final HCCServicesStub services = (HCCServicesStub) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HCCServicesStub.class}, (proxy, method, arguments) -> {
                    if (method.getName().equals("authenticate") && arguments.length == 1) {
                        // Arrays.equals compares the characters one by one; equals on two char
                        // arrays would only compare their identity and refuse even the right PIN.
                        return Arrays.equals((char[]) arguments[0], "4711".toCharArray());
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        final HccRegistrationContextAdapter context = new HccRegistrationContextAdapter(services, "https://127.0.0.1/login");
        assertTrue(context.checkSuperPIN("4711".toCharArray()));
        // A different PIN of the same length makes authenticate return false, and the check must
        // pass that false on.
        assertFalse(context.checkSuperPIN("0000".toCharArray()), "a wrong super PIN is refused");
    }
}
