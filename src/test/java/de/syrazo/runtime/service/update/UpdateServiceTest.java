/*
 * Runs user management, notification and the update service against an UpdateRegistryStandIn on
 * loopback that has versions of one repository published. The first test waits for the service's
 * first check, expects the newest version to be offered to a registered observer, installs it, and
 * checks that it reaches the registered installer and that a second installer is refused. The
 * second test expects a negative check interval to make the runtime's start fail with a
 * ConfigurationException that names the setting.
 */
package de.syrazo.runtime.service.update;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.framework.plainjava.ServicesTestRuntime;
import de.syrazo.runtime.service.notification.impl.NotificationService;
import de.syrazo.runtime.service.update.impl.UpdateService;
import de.syrazo.utilities.configurationentry.ConfigurationException;

import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standins.UpdateRegistryStandIn;

class UpdateServiceTest {

    /**
     * The repository path used both to publish in the registry and to build the update server URL
     * and the expected update name.
     */
    private static final String REPOSITORY = "syrazo/runtime";

    @TempDir
    Path data;

    private ServicesTestRuntime start(final String updateServerURL, final String checkInterval) throws Exception {
        // The notification push base URI names a free loopback port, so no push leaves the
        // machine; the update server URL and check interval are passed in as the settings' raw
        // strings.
        return ServicesTestRuntime.start(this.data,
                ServicesTestRuntime.userManagement()
                        + ServicesTestRuntime.service("notification", NotificationService.class, 6,
                                Map.of("notification.push.baseuri", "https://127.0.0.1:" + ServicesTestRuntime.freeLoopbackPort()))
                        + ServicesTestRuntime.service("update", UpdateService.class, 7,
                                Map.of("updateserver.url", updateServerURL, "updateserver.check.interval", checkInterval)));
    }

    @Test
    void theNewestVersionOfTheRegistryIsOfferedAndInstalled() throws Exception {
        try (UpdateRegistryStandIn registry = new UpdateRegistryStandIn(0)) {
            // The expected offer is 1.10.0: compared as text, "1.9.0" would sort after "1.10.0",
            // and the tag "latest" is not picked either.
            registry.publish(REPOSITORY, "1.9.0");
            registry.publish(REPOSITORY, "1.10.0");
            registry.publish(REPOSITORY, "latest");
            // The check interval setting is "1".
            try (ServicesTestRuntime runtime = start(registry.getRepositoryURL(REPOSITORY), "1")) {
                final SYRAZOUpdateServiceAccess updates = runtime.access(SYRAZOUpdateServiceAccess.class);
                final BlockingQueue<Update> offered = new LinkedBlockingQueue<>();
                final BlockingQueue<Update> installed = new LinkedBlockingQueue<>();
                // Only the offer is recorded; the failure and success callbacks stay empty because
                // the test does not wait for them.
                updates.registerUpdateObserver(new UpdateObserver() {
                    @Override
                    public void onNewUpdateAvailable(final Update update) {
                        offered.add(update);
                    }

                    @Override
                    public void onFailedUpdate(final Update update) {
                    }

                    @Override
                    public void onSuccessfulUpdate(final Update update) {
                    }
                });
                // The installer puts each update it receives into installed, which lets the test
                // see which object install handed over.
                updates.registerInstaller(installed::add);

                // the first check runs five seconds after the start
                final Update update = offered.poll(20, TimeUnit.SECONDS);
                assertNotNull(update);
                assertEquals("1.10.0", update.getId());
                assertEquals("127.0.0.1:" + registry.getPort() + "/" + REPOSITORY + ":1.10.0", update.getName());

                update.install();
                // assertSame requires the very object that was offered to reach the installer, not
                // an equal copy.
                assertSame(update, installed.poll(5, TimeUnit.SECONDS));
                // A second registerInstaller call throws IllegalStateException, so only one
                // installer can be registered.
                assertThrows(IllegalStateException.class, () -> updates.registerInstaller(installed::add));
            }
        }
    }

    @Test
    void aNegativeCheckIntervalFailsTheStart() {
        // close() is called in case the start succeeds, so no runtime is left running; the URL's
        // port 1 is not expected to be contacted because the start fails first.
        final Exception failure = assertThrows(Exception.class, () -> start("http://127.0.0.1:1/v2/" + REPOSITORY, "-1").close());
        // The ConfigurationException may come wrapped in other exceptions, so the root cause of
        // the chain is checked instead of the thrown exception itself.
        assertInstanceOf(ConfigurationException.class, ExceptionUtils.getRootCause(failure));
        assertTrue(ExceptionUtils.getRootCause(failure).getMessage().contains("updateserver.check.interval"));
    }
}
