package de.syrazo.models.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.syrazo.models.common.xmi.XMIUtility;
import de.syrazo.models.properties.util.PropertyProfileModelUpdateUtility;
import de.syrazo.models.properties.xmi.BasicSYRAZOPropertyProfileModelFactory;
import de.syrazo.models.properties.xmi.PropertyProfileModelXMILoaderFactory;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Merging a source property profile model into a target one, as driver management merges the basic model into the
 * environment's model and as the update tool merges two model files.
 */
class PropertyProfileModelUpdateTest {

    /**
     * Identifiers are this prefix plus the name, so a type named "on" is found as this prefix plus
     * "on".
     */
    private static final String NS = "http://syrazo.de#";

    @Test
    void mergesSourceTypesAndProfilesIntoTarget() throws Exception {
        final PropertiesFactory factory = PropertiesFactory.eINSTANCE;
        final PropertyProfileModel target = factory.createPropertyProfileModel();
        final BooleanPropertyType oldOn = factory.createBooleanPropertyType();
        oldOn.setName("on");
        oldOn.setFriendlyName("Power");
        final TextPropertyType obsolete = factory.createTextPropertyType();
        obsolete.setName("obsolete");
        target.getPropertyTypes().addAll(List.of(oldOn, obsolete));
        final PropertyProfile oldLamp = factory.createPropertyProfile();
        oldLamp.setName("Lamp");
        oldLamp.getOptionalPropertyTypes().add(obsolete);
        target.getProfiles().add(oldLamp);

        final PropertyProfileModel source = new BasicSYRAZOPropertyProfileModelFactory().create();
        PropertyProfileModelUpdateUtility.update(target, source, true);

        // a type that exists is updated in place, missing ones are added; target-only types stay
        assertSame(oldOn, target.getPropertyType(NS + "on").orElseThrow());
        assertEquals("On", oldOn.getFriendlyName());
        // The source's types plus the target-only "obsolete" type: one more than the source.
        assertEquals(source.getPropertyTypes().size() + 1, target.getPropertyTypes().size());
        // an existing profile keeps only the types of its source profile, resolved in the target
        assertSame(oldLamp, target.getProfile(NS + "Lamp").orElseThrow());
        // "obsolete" is gone from the optional list, because the source profile does not refer to
        // it.
        assertEquals(List.of(oldOn), oldLamp.getMandatoryPropertyTypes());
        assertEquals(List.of(target.getPropertyType(NS + "deviceStatus").orElseThrow()), oldLamp.getOptionalPropertyTypes());
        // a new profile refers to the target's types only, attribute types included
        final PropertyProfile contactSensor = target.getProfile(NS + "ContactSensor").orElseThrow();
        // The profile refers to the target's own instance, not to the source object.
        assertSame(target.getPropertyType(NS + "contactDetected").orElseThrow(), contactSensor.getPrimaryProperty());
        assertEquals(List.of(target.getPropertyType(NS + "contactSensorMountingType").orElseThrow()), contactSensor.getAttributeTypes());

        // the merged model survives its XMI form
        final PropertyProfileModel reloaded = PropertyProfileModelXMILoaderFactory.create()
            .load(new ByteArrayInputStream(XMIUtility.convert(target).getBytes(StandardCharsets.UTF_8)));
        // The attribute type reference still resolves after the merged model goes through XMI and
        // back.
        assertEquals(NS + "contactSensorMountingType",
            reloaded.getProfile(NS + "ContactSensor").orElseThrow().getAttributeTypes().get(0).getIdentifier());
    }

    @Test
    void rejectsTypeOfOtherClassUnderSameIdentifier() throws Exception {
        final PropertyProfileModel target = PropertiesFactory.eINSTANCE.createPropertyProfileModel();
        final TextPropertyType on = PropertiesFactory.eINSTANCE.createTextPropertyType();
        on.setName("on");
        target.getPropertyTypes().add(on);

        // A type whose identifier exists in the target under another class cannot be merged.
        assertThrows(IllegalArgumentException.class,
            () -> PropertyProfileModelUpdateUtility.update(target, new BasicSYRAZOPropertyProfileModelFactory().create(), true));
    }
}
