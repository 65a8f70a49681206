/*
 * Builds the root factory: a ComposedModelSerializationFactory over
 * EObjectWithSerializerSerializationFactory followed by JavaObjectsToJSONSerializationFactory.
 * Because of this order, the first of these is tried first for every request.
 */
package de.syrazo.utilities.modelserialization;

import de.syrazo.utilities.modelserialization.ecoretojson.EObjectWithSerializerSerializationFactory;
import de.syrazo.utilities.modelserialization.javaobjectstojson.JavaObjectsToJSONSerializationFactory;

import java.util.ArrayList;
import java.util.List;

public final class ModelSerializationFactoryFactory {

    public static final ModelSerializationFactory SINGLETON = initRootFactory();

    /**
     * Enforce this class's static nature.
     */
    private ModelSerializationFactoryFactory() {
    }

    public static ModelSerializationFactory initRootFactory() {
        // While the class is initialising, SINGLETON is still null, so the composed factory is
        // built once at that point. Any later call returns the stored instance.
        if (SINGLETON != null) {
            return SINGLETON;
        }
        List<ModelSerializationFactory> factories = new ArrayList<ModelSerializationFactory>();

        factories.add(new EObjectWithSerializerSerializationFactory());
        factories.add(new JavaObjectsToJSONSerializationFactory());

        return new ComposedModelSerializationFactory(factories);
    }
}
