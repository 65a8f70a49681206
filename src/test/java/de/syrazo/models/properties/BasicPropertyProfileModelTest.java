/*
 * Loads the basic property profile model through its factory. It checks lookups of profiles and
 * property types by identifier, the link between a profile and its mandatory types, and the named
 * value ranges of the carbon dioxide type. Two further tests check that a text property type with
 * a broken regular expression throws on every validation. They also check that the adapter factory
 * sends a text value condition to the value condition adapter method.
 */
package de.syrazo.models.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.models.properties.util.PropertiesAdapterFactory;
import de.syrazo.models.properties.xmi.BasicSYRAZOPropertyProfileModelFactory;

import java.util.List;
import java.util.regex.PatternSyntaxException;
import java.util.stream.Collectors;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.junit.jupiter.api.Test;

/**
 * The basic property profile model as driver management and the air quality widget load it: from the classpath
 * resource, through the patching XMI loader.
 */
class BasicPropertyProfileModelTest {

    @Test
    void loadsFromClasspathAndAnswersProfilesAndPropertyTypes() throws Exception {
        final PropertyProfileModel model = new BasicSYRAZOPropertyProfileModelFactory().create();

        // Lookups return Optionals, and orElseThrow turns a missing profile or type into a test
        // failure.
        final PropertyProfile contactSensor = model.getProfile("http://syrazo.de#ContactSensor").orElseThrow();
        final PropertyType<?, ?> contactDetected = model.getPropertyType("http://syrazo.de#contactDetected").orElseThrow();
        assertTrue(contactDetected instanceof BooleanPropertyType);
        // The boolean contactDetected type is expected to be the contact sensor's only mandatory
        // type.
        assertEquals(List.of(contactDetected), contactSensor.getMandatoryPropertyTypes());
        // the inverse end is filled from the profile's reference
        assertTrue(contactDetected.getMandatoryIn().contains(contactSensor));
        // deviceStatus is found through the profile although it is not in the mandatory list, so
        // this lookup covers more than mandatory types.
        assertTrue(contactSensor.getPropertyTypeByIdentifier("http://syrazo.de#deviceStatus").isPresent());
        assertTrue(contactSensor.getAttributeTypeByIdentifier("http://syrazo.de#contactSensorMountingType").isPresent());
        // An unknown identifier gives an empty Optional rather than an exception.
        assertFalse(model.getProfile("http://syrazo.de#Unknown").isPresent());

        // driver management resolves the device status type of every device by this identifier
        final EnumerationTextPropertyType deviceStatus =
            (EnumerationTextPropertyType) model.getPropertyType("http://syrazo.de#deviceStatus").orElseThrow();
        assertTrue(deviceStatus.getValueLiterals().contains("Device Not Responding"));

        // the air quality icons read these ranges by name
        final NumberPropertyType<?, ?> carbonDioxide =
            (NumberPropertyType<?, ?>) model.getPropertyType("http://syrazo.de#carbonDioxidePPM").orElseThrow();
        assertEquals(ValueUnit.PARTS_PER_MILLION, carbonDioxide.getUnit());
        // Worked example: every named range is tested against 900 ppm and the matching names are
        // joined with no separator. If a second range also contained 900, the names would run
        // together and this check would fail, so Poor must be the only match.
        assertEquals("Poor", carbonDioxide.getFriendlyNameRanges().stream()
            .filter(range -> range.isInRange(900)).map(NamedNumberRange::getName).collect(Collectors.joining()));
    }

    @Test
    void aTextTypeWithAnInvalidExpressionRefusesEveryValidation() throws Exception {
        final TextPropertyType type = PropertiesFactory.eINSTANCE.createTextPropertyType();
        type.setRegExp("[a-z]+");
        // The valid expression accepts kitchen, which counts as a pass because no exception is
        // thrown.
        type.validate("kitchen");

        type.setRegExp("[a-z");
        assertThrows(PatternSyntaxException.class, () -> type.validate("kitchen"));
        // The second call must throw as well, so a broken expression is refused on every
        // validation, not only the first.
        assertThrows(PatternSyntaxException.class, () -> type.validate("kitchen"));
    }

    @Test
    void anAdapterFactoryGivesValueConditionsItsValueConditionAdapter() {
        final Adapter valueConditionAdapter = new AdapterImpl();
        // Only the value condition method is overridden. The assertion holds only if
        // createAdapter, given a text value condition, reaches this method.
        final PropertiesAdapterFactory factory = new PropertiesAdapterFactory() {
            @Override
            public Adapter createPropertyValueConditionAdapter() {
                return valueConditionAdapter;
            }
        };

        assertSame(valueConditionAdapter, factory.createAdapter(PropertiesFactory.eINSTANCE.createTextPropertyValueCondition()));
    }
}
