/*
 * Checks that JSONSerializerFactory.populate gives a property profile model a JSON form that later
 * edits keep current, with no second populate call. Each test populates once, then edits the model
 * and parses its serialized form again through json to check names, order and references. The
 * edits cover an attribute change, an insertion at an index, a non-containment reference, a move
 * and removals.
 */
package de.syrazo.models.common.serialization.json;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.DoublePropertyType;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.utilities.cachingparts.DefaultGroupPartFactory;

import org.eclipse.emf.common.util.EList;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * The JSON form of a model as the bus service gives it to a model: populated once, then kept up to date by the
 * model's own notifications.
 */
class JSONSerializationTest {

    /**
     * The lambda turns any argument into an empty string; the form's text is parsed so fields can
     * be read by key.
     */
    private static JSONObject json(final PropertyProfileModel model) {
        return new JSONObject(model.getSerializedForm(other -> "").toString());
    }

    @Test
    void serializedFormFollowsChangesOfTheModel() {
        final PropertiesFactory factory = PropertiesFactory.eINSTANCE;
        final PropertyProfileModel model = factory.createPropertyProfileModel();
        final BooleanPropertyType on = factory.createBooleanPropertyType();
        on.setName("on");
        model.getPropertyTypes().add(on);

        // The form is built here once; every later check reads it without populating again, so
        // those checks pass only if the edits flow into it.
        new JSONSerializerFactory().populate(model, DefaultGroupPartFactory.createRoot());
        JSONObject form = json(model);
        assertEquals("PropertyProfileModel", form.getString("class"));
        // The form names the model's class and carries its hashCode.
        assertEquals(model.hashCode(), form.getInt("hashCode"));
        assertEquals("BooleanPropertyType", form.getJSONArray("propertyTypes").getJSONObject(0).getString("class"));

        // attribute change, insertion at an index, non-containment reference, removal
        on.setFriendlyName("Power \"on\"");
        final DoublePropertyType temperature = factory.createDoublePropertyType();
        temperature.setName("temperature");
        // Inserting at index 0 pushes on to index 1, which the later checks of name and friendly
        // name rely on.
        model.getPropertyTypes().add(0, temperature);
        final PropertyProfile lamp = factory.createPropertyProfile();
        lamp.setName("Lamp");
        lamp.getMandatoryPropertyTypes().add(on);
        model.getProfiles().add(lamp);
        form = json(model);
        final JSONArray types = form.getJSONArray("propertyTypes");
        assertEquals("temperature", types.getJSONObject(0).getString("name"));
        assertEquals("Power \"on\"", types.getJSONObject(1).getString("friendlyName"));
        // A non-containment reference is written as the referred type's hashCode in string form,
        // not as a nested object.
        assertEquals(String.valueOf(on.hashCode()),
            form.getJSONArray("profiles").getJSONObject(0).getJSONArray("mandatoryPropertyTypes").getString(0));

        // Removing temperature leaves on alone at index 0 again.
        model.getPropertyTypes().remove(temperature);
        form = json(model);
        assertEquals(1, form.getJSONArray("propertyTypes").length());
        assertEquals("on", form.getJSONArray("propertyTypes").getJSONObject(0).getString("name"));
    }

    @Test
    void serializedFormFollowsAMove() {
        final PropertiesFactory factory = PropertiesFactory.eINSTANCE;
        final PropertyProfileModel model = factory.createPropertyProfileModel();
        for (final String name : new String[] {"a", "b", "c"}) {
            final BooleanPropertyType type = factory.createBooleanPropertyType();
            type.setName(name);
            model.getPropertyTypes().add(type);
        }
        new JSONSerializerFactory().populate(model, DefaultGroupPartFactory.createRoot());

        ((EList<?>) model.getPropertyTypes()).move(2, 0);
        JSONArray types = json(model).getJSONArray("propertyTypes");
        assertEquals("b", types.getJSONObject(0).getString("name"));
        assertEquals("c", types.getJSONObject(1).getString("name"));
        assertEquals("a", types.getJSONObject(2).getString("name"));

        // Removing index 0 drops b, leaving c, a.
        model.getPropertyTypes().remove(0);
        types = json(model).getJSONArray("propertyTypes");
        assertEquals("c", types.getJSONObject(0).getString("name"));
        assertEquals("a", types.getJSONObject(1).getString("name"));
    }
}
