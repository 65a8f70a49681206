/*
 * Tests the EMF to JSON serialization with Ecore's own classes, mostly EAnnotation, which can hold
 * nested annotations, a string details map and arbitrary contained objects. Most tests get the
 * serialization from the factory, with caching on and off, and check a round trip through a JSON
 * string. Other tests check how the JSON is laid out, a dynamic package with a date attribute
 * through the converter directly, that cached output follows model changes, and that JSON without
 * a usable EClass is rejected.
 */
package de.syrazo.utilities.modelserialization.ecoretojson;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.utilities.modelserialization.ModelSerialization;
import de.syrazo.utilities.modelserialization.ModelSerializationException;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONEcoreConverter;

import java.util.Date;
import java.util.Map;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * EMF model to JSON and back, with Ecore's own model classes, through the model serialization factory.
 */
class EcoreToJSONTest {

    /**
     * Options are passed as strings, so the caching flag becomes "true" or "false".
     */
    private static ModelSerialization<EAnnotation, String> serialization(final boolean useCaching) throws ModelSerializationException {
        return new EcoreToJSONSerializationFactory().createModelSerialization(EAnnotation.class, String.class,
                Map.of("contentTypeIdentifier", "application/json", "useCaching", String.valueOf(useCaching)));
    }

    @ParameterizedTest
    @ValueSource(booleans = { false, true })
    void eObjectIsSerializedToJSONAndBack(final boolean useCaching) throws Exception {
        final EAnnotation room = EcoreFactory.eINSTANCE.createEAnnotation();
        room.setSource("room");
        final EAnnotation window = EcoreFactory.eINSTANCE.createEAnnotation();
        window.setSource("window");
        // The window annotation becomes contained in room, so the round trip must carry
        // containment.
        room.getEAnnotations().add(window);
        final ModelSerialization<EAnnotation, String> serialization = serialization(useCaching);

        final String json = serialization.serialize(room);

        final JSONObject parsed = new JSONObject(json);
        // The top-level JSON names the EClass and its package namespace URI; the last test shows
        // that reading fails without a resolvable pair.
        assertEquals("EAnnotation", parsed.getString("class"));
        assertEquals(EcorePackage.eNS_URI, parsed.getString("ePackageURI"));

        final EAnnotation read = serialization.deserialize(json);
        assertEquals("room", read.getSource());
        assertEquals(1, read.getEAnnotations().size());
        assertEquals("window", read.getEAnnotations().get(0).getSource());
    }

    @ParameterizedTest
    @ValueSource(booleans = { false, true })
    void detailsMapOfAnEObjectIsReadBack(final boolean useCaching) throws Exception {
        final EAnnotation room = EcoreFactory.eINSTANCE.createEAnnotation();
        room.getDetails().put("floor", "1");
        final ModelSerialization<EAnnotation, String> serialization = serialization(useCaching);

        // details is an EMap of string entries, so the entry "floor" to "1" must come back as a
        // map entry, not as a plain list item.
        assertEquals("1", serialization.deserialize(serialization.serialize(room)).getDetails().get("floor"));
    }

    @Test
    void unchangeableAttributesWrittenToJSONAreNotSetWhenReadBack() throws Exception {
        final EAnnotation room = EcoreFactory.eINSTANCE.createEAnnotation();
        final EAttribute windows = EcoreFactory.eINSTANCE.createEAttribute();
        windows.setName("windows");
        // An upper bound of 3 is greater than 1, so the derived isMany is true. That derived value
        // may be in the JSON but cannot be set when read back; only name and bound restore it.
        windows.setUpperBound(3);
        room.getContents().add(windows);
        final ModelSerialization<EAnnotation, String> serialization = serialization(false);

        final EAttribute read = (EAttribute) serialization.deserialize(serialization.serialize(room)).getContents().get(0);
        assertEquals("windows", read.getName());
        assertTrue(read.isMany());
    }

    @Test
    void aDateAttributeWrittenToJSONIsReadBack() {
        final EPackage calendar = EcoreFactory.eINSTANCE.createEPackage();
        calendar.setName("calendar");
        calendar.setNsURI("http://example.test/calendar");
        final EClass appointment = EcoreFactory.eINSTANCE.createEClass();
        appointment.setName("Appointment");
        final EAttribute start = EcoreFactory.eINSTANCE.createEAttribute();
        start.setName("start");
        start.setEType(EcorePackage.Literals.EDATE);
        appointment.getEStructuralFeatures().add(start);
        calendar.getEClassifiers().add(appointment);
        // Registering the package under its namespace URI lets fromJSON find the Appointment class
        // again.
        EPackage.Registry.INSTANCE.put(calendar.getNsURI(), calendar);
        final EObject dentist = EcoreUtil.create(appointment);
        dentist.eSet(start, new Date(1_765_000_000_000L));

        // Date equality compares milliseconds, so the value must survive the round trip to the
        // millisecond. The converter is called directly because the factory's serialization is
        // typed to EAnnotation.
        assertEquals(new Date(1_765_000_000_000L), JSONEcoreConverter.fromJSON(JSONEcoreConverter.toJSON(dentist)).eGet(start));
    }

    @Test
    void cachedJSONFollowsChangesOfTheModel() throws Exception {
        final EAnnotation room = EcoreFactory.eINSTANCE.createEAnnotation();
        room.setSource("room");
        final ModelSerialization<EAnnotation, String> serialization = serialization(true);
        // This first call fills the cache; the second serialize must show the new source and the
        // added door, so a cached string cannot be reused after the model changes.
        serialization.serialize(room);

        room.setSource("kitchen");
        final EAnnotation door = EcoreFactory.eINSTANCE.createEAnnotation();
        door.setSource("door");
        room.getEAnnotations().add(door);

        final EAnnotation read = serialization.deserialize(serialization.serialize(room));
        assertEquals("kitchen", read.getSource());
        assertEquals("door", read.getEAnnotations().get(0).getSource());
    }

    @Test
    void jsonOfUnknownPackageOrOfNoEClassIsRejected() throws Exception {
        final ModelSerialization<EAnnotation, String> serialization = serialization(false);

        assertThrows(ModelSerializationException.class,
                () -> serialization.deserialize("{\"class\":\"EAnnotation\",\"ePackageURI\":\"http://unknown\"}"));

        // EString lies in the Ecore package but is a data type, not an EClass, so nothing can be
        // created from it.
        assertThrows(ModelSerializationException.class,
                () -> serialization.deserialize("{\"class\":\"EString\",\"ePackageURI\":\"" + EcorePackage.eNS_URI + "\"}"));
        // Without ePackageURI the class name alone cannot be resolved.
        assertThrows(ModelSerializationException.class, () -> serialization.deserialize("{\"class\":\"EAnnotation\"}"));
    }
}
