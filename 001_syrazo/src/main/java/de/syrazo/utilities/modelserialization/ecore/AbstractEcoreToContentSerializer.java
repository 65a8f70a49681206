/*
 * Serializes an EMF model element through serialization adapters attached to its containment tree.
 * serialize finds the element's root container and attaches a root adapter from the subclass's
 * createRootCachingAdapter if none matching the serialized type and content-type identifier is
 * present. It then returns what the adapter matching the requested element produces. The factory
 * supplies the content-type identifier at construction and the serialized type on each call.
 * Attached adapters stay in the model's adapter lists, so later calls find and reuse them.
 */
package de.syrazo.utilities.modelserialization.ecore;

import de.syrazo.utilities.modelserialization.AbstractModelToContentSerializer;
import de.syrazo.utilities.modelserialization.ModelSerializationException;

import java.text.MessageFormat;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractEcoreToContentSerializer<ModelType, SerializedType> extends AbstractModelToContentSerializer<ModelType, SerializedType> {
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractEcoreToContentSerializer.class);
    
    private final EcoreModelSerializerFactory<SerializedType> ecoreModelSerializerFactory;
    
    /**
     * Turns a root container into a new root adapter by delegating to createRootCachingAdapter; it
     * is created once per serializer instance.
     */
    private final EcoreModelUtils.AdapterFactory<SerializedType> rootAdapterFactory = new RootAdapterFactory();
    
    protected AbstractEcoreToContentSerializer(final EcoreModelSerializerFactory<SerializedType> modelSerializerFactory) {
        // Validate.notNull returns its argument, so a null factory fails with NullPointerException
        // before its content-type identifier is read for the superclass.
        super(Validate.notNull(modelSerializerFactory, "modelSerializerFactory must not be null").getContentTypeIdentifier());
        this.ecoreModelSerializerFactory = modelSerializerFactory;
    }
    
    protected abstract EcoreModelSerializationAdapter<SerializedType> createRootCachingAdapter(final EObject rootModelElement);
    
    @Override
    public SerializedType serialize(ModelType model) throws ModelSerializationException {
        // This check sits outside the try, so a null model escapes as NullPointerException and is
        // not wrapped in ModelSerializationException.
        Validate.notNull(model, "model must not be null");
        if (model instanceof EObject) {
            try {
                // make sure the model has an adapter with which the given model can be serialized and propagate that adapter
                EcoreModelSerializationAdapter<SerializedType> serializationAdapter = propagateAdapterFromRootToModelElement((EObject)model);
                assert serializationAdapter != null;
                return serializationAdapter.serializeTarget();
            }
            catch (Throwable t) {
                String message = MessageFormat.format("Failed to serialize {0}", model);
                LOGGER.error(message, t);
                throw new ModelSerializationException(message, t);
            }
        }
        else {
            // A model that is not an EObject yields a checked exception, not
            // IllegalArgumentException.
            throw new ModelSerializationException(MessageFormat.format("{0} is not an {1}", model, EObject.class.getSimpleName()));
        }
    }
    
    /**
     * Makes sure the root container of the given modelElement has a serialization adapter (creating one
     * with the root adapter factory if needed) and returns the adapter suitable for serialization of the
     * given modelElement.
     * 
     * @param modelElement EObject to look up the adapter for
     * @return the adapter suitable for serialization of the given modelElement
     */
    private EcoreModelSerializationAdapter<SerializedType> propagateAdapterFromRootToModelElement(final EObject modelElement) {
        assert modelElement != null : "modelElement must not be null";
        // For an element without a container, getRootContainer returns the element itself, and the
        // root-only branch below is taken.
        final EObject rootModelElement = EcoreUtil.getRootContainer(modelElement);
        assert rootModelElement != null : "Root element not found";
        
        final Class<?> serializedType = getSerializedType(); 
        final String contentTypeIdentifier = getContentTypeIdentifier();
              
        EcoreModelSerializationAdapter<SerializedType> rootAdapter;
        
        // Search and add run under one lock on the root, so two threads serializing elements of
        // the same tree do not both attach a root adapter.
        synchronized (rootModelElement) {           
            // search registered root adapter otherwise create and add a new one to element
            final EList<Adapter> rootEAdapters = rootModelElement.eAdapters();
            // A null parent serializer restricts the search to root adapters.
            rootAdapter = EcoreModelUtils.searchSerializationAdapter(rootEAdapters, serializedType, contentTypeIdentifier, null);
            if (rootAdapter == null) {
                rootAdapter = rootAdapterFactory.getNewInstance(rootModelElement);
                EcoreModelUtils.addAdapterAsFirstInNotificationChain(rootEAdapters, rootAdapter);
            }
        }
        
        assert rootAdapter != null : "Root adapter not found";
        // A root adapter never has a parent; a found adapter that does would mean a non-root
        // adapter matched the null-parent search.
        assert rootAdapter.getParent() == null : "Root adapter has a parent";
        
        if (rootModelElement == modelElement) {
            // the modelElement is a root itself
            return rootAdapter;
        }
        else {
            // get the root's serializer
            final EcoreModelSerializer<SerializedType> rootEcoreModelSerializer = rootAdapter.getEcoreModelSerializer();
            assert rootEcoreModelSerializer != null;

            EcoreModelSerializationAdapter adapter;
            
            synchronized (modelElement) {
                
                // search a registered adapter matching the root's serializer
                final EList<Adapter> eAdapters = modelElement.eAdapters();
                // The root adapter's serializer is passed as the parent serializer, so only
                // adapters made under that root serializer match. This branch only searches and
                // never creates, so a descendant without a matching adapter yields null, which
                // serialize reports as a ModelSerializationException.
                adapter = EcoreModelUtils.searchSerializationAdapter(eAdapters, serializedType, contentTypeIdentifier, rootEcoreModelSerializer);
            }
            
            return adapter;
        }
    }
    
    /**
     * Read from the factory on every call rather than cached, so a subclass override changes the
     * type used in adapter lookups.
     */
    protected Class<?> getSerializedType() {
        return this.ecoreModelSerializerFactory.getSerializedType();
    }
    
    public EcoreModelSerializerFactory<SerializedType> getEcoreModelSerializerFactory() {
        return this.ecoreModelSerializerFactory;
    }

    private final class RootAdapterFactory implements EcoreModelUtils.AdapterFactory<SerializedType> {
        public RootAdapterFactory() {}

        @Override
        public EcoreModelSerializationAdapter<SerializedType> getNewInstance(
                final Notifier forContainedElement) {
            Validate.notNull(forContainedElement, "forContainedElement must not be null");
            // Any other Notifier, such as a Resource, is rejected with IllegalArgumentException.
            if (forContainedElement instanceof EObject) {
                return createRootCachingAdapter((EObject) forContainedElement);
            }
            else {
                throw new IllegalArgumentException(String.format("forContainedElement is not an %s", EObject.class.getSimpleName()));
            }
        }
    }
}
