package de.syrazo.utilities.modelserialization.ecore;

import de.syrazo.utilities.modelserialization.AbstractModelToContentSerializer;
import de.syrazo.utilities.modelserialization.ModelSerializationException;

import java.text.MessageFormat;
import java.util.Objects;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract base class for <tt>Serializer</tt>s which serialize an Ecore model into a content type. When propagating
 * this serializer's content type and the class of the serialized type, the adapter linked with the model root of an
 * {@code EObject} deserialized to an instance of the serialized type is selected.
 * 
 * The adapter is created in derived classes by override {@link #createRootCachingAdapter(EObject)}.
 * 
 * @param <ModelType>
 *        The Ecore model type
 * @param <SerializedType>
 *        The type to which a model is serialized
 */
public abstract class AbstractEcoreToContentSerializer<ModelType, SerializedType> extends AbstractModelToContentSerializer<ModelType, SerializedType> {

    private final class RootAdapterFactory implements EcoreModelUtils.AdapterFactory<SerializedType> {

        public RootAdapterFactory() {
        }

        @Override
        public EcoreModelSerializationAdapter<SerializedType> getNewInstance(Notifier forContainedElement) {
            Objects.requireNonNull(forContainedElement, "forContainedElement must not be null");

            // Root containers reached from an EObject are always EObjects, but other notifiers are
            // rejected.
            if (forContainedElement instanceof EObject) {
                return createRootCachingAdapter((EObject) forContainedElement);
            }

            throw new IllegalArgumentException(String.format("forContainedElement is not an %s", EObject.class.getSimpleName()));
        }

    }

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractEcoreToContentSerializer.class);

    private final EcoreModelSerializerFactory<SerializedType> ecoreModelSerializerFactory;

    /**
     * One factory per serializer; it ties new root adapters to this serializer's
     * createRootCachingAdapter.
     */
    private final EcoreModelUtils.AdapterFactory<SerializedType> rootAdapterFactory = new RootAdapterFactory();

    protected AbstractEcoreToContentSerializer(EcoreModelSerializerFactory<SerializedType> modelSerializerFactory) {
        super(Objects.requireNonNull(modelSerializerFactory, "modelSerializerFactory must not be null").getContentTypeIdentifier());
        this.ecoreModelSerializerFactory = modelSerializerFactory;
    }

    /**
     * Returns the {@link EcoreModelSerializerFactory} this {@link AbstractEcoreToContentSerializer} was created with.
     * 
     * @return The {@link EcoreModelSerializerFactory} this {@link AbstractEcoreToContentSerializer} was created with.
     */
    public EcoreModelSerializerFactory<SerializedType> getEcoreModelSerializerFactory() {
        return ecoreModelSerializerFactory;
    }

    @Override
    public SerializedType serialize(ModelType model) throws ModelSerializationException {
        Objects.requireNonNull(model, "model must not be null");

        if (model instanceof EObject) {
            try {
                EcoreModelSerializationAdapter<SerializedType> serializationAdapter = propagateAdapterFromRootToModelElement((EObject) model);
                assert serializationAdapter != null;
                return serializationAdapter.serializeTarget();
            } catch (Throwable t) {
                String message = MessageFormat.format("Failed to serialize {0}", model);
                LOGGER.error(message, t);
                throw new ModelSerializationException(message, t);
            }
        }

        // Reached only for non-EObject models.
        throw new ModelSerializationException(MessageFormat.format("{0} is not an {1}", model, EObject.class.getSimpleName()));
    }

    /**
     * Creates a new {@link EcoreModelSerializationAdapter} with {@code rootEObject} as caching root for e.g. the adapter
     * given to {@link #serialize(Object)}.
     * 
     * @param rootEObject
     *        The root {@link EObject} to which the adapter will be linked
     * 
     * @return The created {@link EcoreModelSerializationAdapter}
     */
    protected abstract EcoreModelSerializationAdapter<SerializedType> createRootCachingAdapter(EObject rootEObject);

    protected Class<?> getSerializedType() {
        return ecoreModelSerializerFactory.getSerializedType();
    }

    private EcoreModelSerializationAdapter<SerializedType> propagateAdapterFromRootToModelElement(EObject modelElement) {
        assert modelElement != null : "modelElement must not be null";

        // Adapters are cached on the root container, so all elements of one containment tree share
        // one root adapter.
        EObject rootModelElement = EcoreUtil.getRootContainer(modelElement);
        assert rootModelElement != null : "Root element not found";

        // fetch the lookup keys once, outside the synchronized blocks
        Class<?> serializedType = getSerializedType();
        String contentTypeIdentifier = getContentTypeIdentifier();

        // Endeavor to find the correct adapter instance for this model.
        // Locally reference the adapter instance, in case the adapters get reorganized in
        // eAdapters.
        EcoreModelSerializationAdapter<SerializedType> rootAdapter;
        // Locks the root so two threads cannot both miss the lookup and add two root adapters.
        synchronized (rootModelElement) {
            EList<Adapter> rootEAdapters = rootModelElement.eAdapters();

            // A null parent serializer means the lookup targets a root adapter.
            rootAdapter = EcoreModelUtils.searchSerializationAdapter(rootEAdapters, serializedType, contentTypeIdentifier, null);
            if (rootAdapter == null) {
                rootAdapter = rootAdapterFactory.getNewInstance(rootModelElement);
                // Placed first so it sees notifications before other adapters on the root.
                EcoreModelUtils.addAdapterAsFirstInNotificationChain(rootEAdapters, rootAdapter);
            }
        }
        assert rootAdapter != null : "Root adapter not found";
        assert rootAdapter.getParent() == null : "Root adapter has a parent";

        // For the root element itself, the root adapter serializes the model directly.
        if (rootModelElement == modelElement) {
            return rootAdapter;
        }

        EcoreModelSerializer<SerializedType> rootEcoreModelSerializer = rootAdapter.getEcoreModelSerializer();
        assert rootEcoreModelSerializer != null;

        EcoreModelSerializationAdapter adapter;
        // Child lookup is keyed by the root's serializer, so it finds the adapter belonging to
        // this root cache. The result may be null if no matching adapter has been attached to the
        // element.
        synchronized (modelElement) {
            adapter = EcoreModelUtils.searchSerializationAdapter(modelElement.eAdapters(), serializedType, contentTypeIdentifier, rootEcoreModelSerializer);
        }

        return adapter;
    }

}
