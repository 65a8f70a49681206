package de.syrazo.utilities.modelserialization.ecoretojson;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.utilities.modelserialization.ModelSerializationException;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * EMF model to JSON and back, with Ecore's own model classes.
 */
class EcoreToJSONTest {

    @Test
    void eObjectIsSerializedToJSONAndBack() throws Exception {
        final EAnnotation room = EcoreFactory.eINSTANCE.createEAnnotation();
        room.setSource("room");
        final EAnnotation window = EcoreFactory.eINSTANCE.createEAnnotation();
        window.setSource("window");
        room.getEAnnotations().add(window);

        final String json = new DefaultEcoreToJSONSerializer<EAnnotation>().serialize(room);

        final JSONObject parsed = new JSONObject(json);
        assertEquals("EAnnotation", parsed.getString("class"));
        assertEquals(EcorePackage.eNS_URI, parsed.getString("ePackageURI"));

        final EAnnotation read = new DefaultEcoreToJSONDeserializer<EAnnotation>().deserialize(json);
        assertEquals("room", read.getSource());
        assertEquals(1, read.getEAnnotations().size());
        assertEquals("window", read.getEAnnotations().get(0).getSource());
    }

    @Test
    void jsonOfUnknownPackageOrOfNoEClassIsRejected() {
        final DefaultEcoreToJSONDeserializer<Object> deserializer = new DefaultEcoreToJSONDeserializer<>();

        final ModelSerializationException unknownPackage = assertThrows(ModelSerializationException.class,
                () -> deserializer.deserialize("{\"class\":\"EAnnotation\",\"ePackageURI\":\"http://unknown\"}"));
        assertTrue(unknownPackage.getCause().getMessage().contains("Unknown EPackage URI"));

        assertThrows(ModelSerializationException.class,
                () -> deserializer.deserialize("{\"class\":\"EString\",\"ePackageURI\":\"" + EcorePackage.eNS_URI + "\"}"));
        assertThrows(ModelSerializationException.class, () -> deserializer.deserialize("{\"class\":\"EAnnotation\"}"));
    }
}
