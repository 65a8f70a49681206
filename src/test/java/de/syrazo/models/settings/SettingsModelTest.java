/*
 * Tests that a setting's new value and an operation's execution reach the SettingsHandler of the
 * model that holds them, found through the group and then the model. When a link or the handler is
 * missing, an OperationError carrying a message comes back instead. RecordingHandler logs each
 * call as text, accepts every value and refuses every operation, so both result kinds can be seen.
 * A third test writes groups, a user setting and operations to XMI and reads them back.
 */
package de.syrazo.models.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.models.common.xmi.XMIUtility;
import de.syrazo.models.settings.util.SettingsModelUtility;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Settings operations and new values run through the handler of the settings model that holds them, as the HCC
 * settings handler receives them.
 */
class SettingsModelTest {

    /** Records what reaches the handler; the program's handler is the HCC settings handler of the services. */
    private static final class RecordingHandler implements SettingsHandler {
        /**
         * Calls in arrival order, written as id=value for values and id(parameter) for operations;
         * a null parameter prints as null.
         */
        final List<Object> calls = new ArrayList<>();

        @Override
        public void setModel(final SettingsModel model) {
            // not used here
        }

        @Override
        public OperationResult setNewValue(final ModifiableSetting<?> setting, final Object newValue) {
            calls.add(setting.getId() + "=" + newValue);
            // Every value is accepted.
            return SettingsModelUtility.success();
        }

        @Override
        public OperationResult execute(final Operation operation, final Object parameter) {
            calls.add(operation.getId() + "(" + parameter + ")");
            // Every operation is refused with the message refused and the code E1, which the test
            // reads back.
            return SettingsModelUtility.error("refused", "E1");
        }

        @Override
        public void dispose() {
            // nothing to release
        }

        @Override
        public boolean isDisposed() {
            return false;
        }
    }

    @Test
    void operationsAndNewValuesReachTheHandlerOfTheModel() throws Exception {
        final SettingsModel model = SettingsFactory.eINSTANCE.createSettingsModel();
        final RecordingHandler handler = new RecordingHandler();
        // The handler is set on the model before any group or setting is added; reset is attached
        // to a group, while restart is attached to the model itself.
        model.setHandler(handler);
        final SettingsGroup group = SettingsFactory.eINSTANCE.createSettingsGroup();
        model.getSettingsGroups().add(group);
        final ModifiableTextSetting name = SettingsFactory.eINSTANCE.createModifiableTextSetting();
        name.setId("name");
        group.getSettings().add(name);
        final Operation reset = SettingsFactory.eINSTANCE.createOperation();
        reset.setId("reset");
        group.getOperations().add(reset);
        final Operation restart = SettingsFactory.eINSTANCE.createOperation();
        restart.setId("restart");
        model.getOperations().add(restart);

        // The success result from the handler comes back to the setting's caller.
        assertTrue(name.setNewValue("kitchen") instanceof OperationSuccess);
        // The handler's error result comes back unchanged to the caller of the group operation.
        final OperationResult refused = reset.execute("now");
        assertEquals("E1", ((OperationError) refused).getErrorCode());
        restart.execute(null);
        // The log holds calls from a setting, a group operation and a model operation, all
        // reaching the one handler in call order.
        assertEquals(List.of("name=kitchen", "reset(now)", "restart(null)"), handler.calls);
        // Adding to the containment lists also set the back references to group and model.
        assertSame(model, group.getModel());
        assertSame(group, name.getGroup());
    }

    @Test
    void aValueOrOperationWithoutHandlerGivesAnErrorResult() throws Exception {
        final ModifiableTextSetting detached = SettingsFactory.eINSTANCE.createModifiableTextSetting();
        // The links are checked outward, first the group, then the model, then the handler, and
        // each missing step has its own message.
        assertEquals("No settings group set", ((OperationError) detached.setNewValue("x")).getErrorMessage());

        final SettingsGroup group = SettingsFactory.eINSTANCE.createSettingsGroup();
        group.getSettings().add(detached);
        assertEquals("No settings model set", ((OperationError) detached.setNewValue("x")).getErrorMessage());

        final SettingsModel model = SettingsFactory.eINSTANCE.createSettingsModel();
        model.getSettingsGroups().add(group);
        assertEquals("Settings model has no handler", ((OperationError) detached.setNewValue("x")).getErrorMessage());

        final Operation operation = SettingsFactory.eINSTANCE.createOperation();
        // An operation that belongs to neither a group nor a model also yields an error.
        assertTrue(operation.execute("x") instanceof OperationError);
    }

    @Test
    void groupsUserSettingsAndOperationsSurviveXMI() throws Exception {
        final SettingsModel model = SettingsFactory.eINSTANCE.createSettingsModel();
        final SettingsGroup group = SettingsFactory.eINSTANCE.createSettingsGroup();
        group.setId("users");
        group.setIconURL("users.png");
        model.getSettingsGroups().add(group);
        final UserSetting user = SettingsFactory.eINSTANCE.createUserSetting();
        user.setId("UserSetting-alice");
        user.getAvailableOptions().addAll(List.of("Admin", "User"));
        user.setValue("Admin");
        group.getSettings().add(user);
        final Operation addUser = SettingsFactory.eINSTANCE.createOperation();
        addUser.setId("AddUser");
        group.getOperations().add(addUser);
        final Operation update = SettingsFactory.eINSTANCE.createOperation();
        update.setId("Update");
        update.setConfirmationDialogueMessage("Really?");
        // The operation gets its model both through setModel and by being added to the model's
        // operations.
        update.setModel(model);
        model.getOperations().add(update);

        final String xmi = XMIUtility.convert(model);
        final SettingsModel loaded = XMIUtility.convert(new ByteArrayInputStream(xmi.getBytes(StandardCharsets.UTF_8)),
            SettingsModel.class, SettingsPackage.eINSTANCE);

        final SettingsGroup loadedGroup = loaded.getSettingsGroups().get(0);
        assertEquals("users.png", loadedGroup.getIconURL());
        assertEquals("AddUser", loadedGroup.getOperations().get(0).getId());
        final UserSetting loadedUser = (UserSetting) loadedGroup.getSettings().get(0);
        assertEquals(List.of("Admin", "User"), loadedUser.getAvailableOptions());
        assertEquals("Admin", loadedUser.getValue());
        // No remove operation was created above, yet the loaded user setting provides one with the
        // identifier RemoveUser.
        assertEquals("RemoveUser", loadedUser.getRemoveOperation().getId());
        final Operation loadedUpdate = loaded.getOperations().get(0);
        assertEquals("Really?", loadedUpdate.getConfirmationDialogueMessage());
        // After loading, the operation's model reference points at the loaded model, not at the
        // one it was written from.
        assertSame(loaded, loadedUpdate.getModel());
    }
}
