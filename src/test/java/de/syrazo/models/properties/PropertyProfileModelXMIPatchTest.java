/*
 * Tests the loader from PropertyProfileModelXMILoaderFactory, which patches an older property
 * profile model file before loading it. OLD_MODEL holds a dictionary element without xsi:type: the
 * patching loader reads it, while the plain XMIEObjectLoader fails with IOException. Broken XML
 * and a document whose root is another model class also come out as IOException.
 */
package de.syrazo.models.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.models.common.xmi.XMIEObjectLoader;
import de.syrazo.models.properties.xmi.PropertyProfileModelXMILoaderFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * Loading property profile model files of older versions through the patching loader.
 */
class PropertyProfileModelXMIPatchTest {

    /**
     * The root element is opened but not closed, so each document adds its body and closing tag.
     */
    private static final String HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<properties:PropertyProfileModel xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:properties=\"http://www.syrazo.de/models/Properties-2.0.ecore\">\n";

    /** An older file: the dictionaries of its property types carry no xsi:type. */
    private static final String OLD_MODEL = HEADER
        + "  <propertyTypes xsi:type=\"properties:BooleanPropertyType\" name=\"on\" vendor=\"SYRAZO\">\n"
        + "    <dictionaries languageCode=\"de\" friendlyName=\"Ein\" nullValueFriendlyName=\"Unbekannt\"/>\n"
        + "  </propertyTypes>\n"
        + "</properties:PropertyProfileModel>\n";

    /**
     * Encoded in UTF-8 to match the encoding that the header declares.
     */
    private static InputStream stream(final String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void addsMissingDictionaryTypeBeforeLoading() throws IOException {
        final PropertyProfileModel model = PropertyProfileModelXMILoaderFactory.create().load(stream(OLD_MODEL));

        // The type named on is found under the identifier that puts the namespace in front of its
        // name, and its dictionary keeps both friendly names.
        final PropertyTypeDictionary dictionary = model.getPropertyType("http://syrazo.de#on").orElseThrow().getDictionaries().get(0);
        assertEquals("Ein", dictionary.getFriendlyName());
        assertEquals("Unbekannt", dictionary.getNullValueFriendlyName());
        // the plain loader cannot read the old form
        assertThrows(IOException.class, () -> XMIEObjectLoader.create(PropertyProfileModel.class, PropertiesPackage.eINSTANCE).load(stream(OLD_MODEL)));
    }

    @Test
    void reportsUnreadableAndForeignDocumentsAsIOException() {
        final IOException broken = assertThrows(IOException.class,
            () -> PropertyProfileModelXMILoaderFactory.create().load(stream(HEADER + "<propertyTypes")));
        // The message shows that the truncated document fails in the patch step, before any
        // loading.
        assertTrue(broken.getMessage().startsWith("Failed to patch input stream"));

        final String situations = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<properties:SituationProfileModel xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
            + " xmlns:properties=\"http://www.syrazo.de/models/Properties-2.0.ecore\"/>\n";
        // This document is well-formed, but its root is a SituationProfileModel, which the loader
        // rejects.
        assertThrows(IOException.class, () -> PropertyProfileModelXMILoaderFactory.create().load(stream(situations)));
    }
}
