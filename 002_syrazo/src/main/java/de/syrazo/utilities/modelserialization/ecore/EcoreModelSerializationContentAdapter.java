package de.syrazo.utilities.modelserialization.ecore;

import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.utilities.modelserialization.ModelSerializationException;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link EContentAdapter} that keeps track of changed features of a model element and its
 * contained elements and updates their serialized form on demand.
 * <p> Requires the {@link EcoreModelSerializer} to provide the serializers for the model
 * elements; this class only manages the dirty state and triggers the updates.
 * <p> Call {@link #serializeTarget()} to get the current serialized form of the model element.
 */
public final class EcoreModelSerializationContentAdapter<SerializedType> extends EContentAdapter
implements EcoreModelSerializationAdapter<SerializedType> {

  private static final Logger LOGGER = LoggerFactory
      .getLogger(EcoreModelSerializationContentAdapter.class);

  private final FeatureStateManager featureStateManager = new FeatureStateManager();

  /**
   * Maps each serializable feature to its serializer, filled once by initFeatures. A feature
   * absent here is never marked dirty or updated. It also holds the pseudo hashCode feature,
   * mapped to the target serializer itself.
   */
  private final Map<EStructuralFeature, EcoreElementSerializer<SerializedType>> elementSerializers = new HashMap<>();

  private final EcoreModelSerializer<SerializedType> modelSerializer;
  private final EObject modelElement;
  private final String modelElementSimpleNameWithId;

  @Nullable
  private final EcoreModelSerializationAdapter<SerializedType> parent;
  @Nullable
  private EObjectSerializer<SerializedType> targetSerializer = null;

  /**
   * Set from the notification thread when this adapter is removed and read by serializeTarget
   * under the lock, hence volatile. Once true, initFeatures no longer creates a target serializer.
   */
  private volatile boolean detached = false;

  /**
   * Creates a root adapter which manages the structure below and including rootElement.
   * @param modelSerializer
   *          provides serialization handling for all classes supported
   *          by the model management.
   * @param rootElement
   *          the root element of the managed model.
   */
  public EcoreModelSerializationContentAdapter(
      final EcoreModelSerializer<SerializedType> modelSerializer,
      final EObject rootElement) {
    this.modelSerializer = Objects.requireNonNull(
        modelSerializer, "argument serializer must not be null");
    this.modelElement = Objects.requireNonNull(rootElement, "argument object must not be null");
    this.parent = null;
    this.modelElementSimpleNameWithId = EcoreModelUtils.toSimpleNameWithId(modelElement);
  }

  /**
   * Constructor used by {@link #getOrAddAdapter(EObject)} to assign an adapter to a model element.
   * @param parentAdapter
   *          Parent adapter from which the modelSerializer will be reused.
   * @param newModelElement
   *          New EObject to which an adapter will be assigned.
   */
  private EcoreModelSerializationContentAdapter(
      final @Nonnull EcoreModelSerializationContentAdapter<SerializedType> parentAdapter,
      final @Nonnull EObject newModelElement) {
    assert parentAdapter != null : "parentAdapter must not be null";
    assert newModelElement != null : "object must not be null";

    // reuse the parent's serializer so every adapter of one adapter-graph uses the same serializer
    this.modelSerializer = parentAdapter.modelSerializer;
    assert this.modelSerializer != null : "passed model serializer must not be null";

    this.modelElement = newModelElement;
    this.parent = parentAdapter;
    this.modelElementSimpleNameWithId = EcoreModelUtils.toSimpleNameWithId(modelElement);
  }

  @Override
  public boolean accepts(final Class<?> serializedTypeClass, final String contentTypeIdentifier,
      final EcoreModelSerializer<?> ecoreModelSerializer) {
    // Matches the lookup in EcoreModelUtils.searchSerializationAdapter: serialized type and
    // content type must both be equal.
    if (!getSerializedType().equals(serializedTypeClass)) {
      return false;
    }
    if (!getContentTypeIdentifier().equals(contentTypeIdentifier)) {
      return false;
    }
    // A null serializer argument matches any serializer; otherwise it must be the same serializer
    // this adapter graph shares.
    return ecoreModelSerializer == null || ecoreModelSerializer.equals(modelSerializer);
  }

  @Override
  public int checkDirtyContainmentFeature(final EReference feature)
      throws ModelSerializationException {
    Objects.requireNonNull(feature, "feature must not be null");
    // Only the caller that actually flips the feature from dirty to clean runs the update, so
    // concurrent child checks do not update one containment feature twice. The returned count then
    // adds whatever the parent chain updated.
    if (featureStateManager.atomicSetClean(feature)) {
      return updateFeature(feature) + propagateCheckDirtyElementsOfContainmentFeatureToParent();
    } else {
      LOGGER.trace("Feature '{}' already clean. Further checks unnecessary.", feature);
      return 0;
    }
  }

  @Override
  public int checkDirtyElements() throws ModelSerializationException {
    // Lazily creates the target serializer and marks every serializable feature dirty, so the
    // first call updates everything.
    initFeatures();
    // go through the dirty features and update them until none are left
    int checkedElements = 0;
    // Loop rather than a single pass: updating a feature can mark features dirty again, for
    // example through child initialisation calling markParentDirty. Only an empty dirty set ends
    // the loop.
    while (featureStateManager.hasDirtyFeatures()) {
      // propagate to the parent first, so the containing feature gets updated as well
      checkedElements += propagateCheckDirtyElementsOfContainmentFeatureToParent();
      for (final EStructuralFeature dirtyElement : featureStateManager.popAllDirtyFeatures()) {
        checkedElements += updateFeature(dirtyElement);
      }
    }
    return checkedElements;
  }

  @Override
  @Nonnull
  public String getContentTypeIdentifier() {
    return modelSerializer.getContentTypeIdentifier();
  }

  @Override
  public EcoreModelSerializer<SerializedType> getEcoreModelSerializer() {
    return this.modelSerializer;
  }

  @Override
  public EObject getModelElement() {
    assert modelElement != null : "Adapter does not have a modelElement set";
    return modelElement;
  }

  @Override
  public @Nullable EcoreModelSerializationAdapter<SerializedType> getParent() {
    return parent;
  }

  @Override
  public Class<?> getSerializedType() {
    return modelSerializer.getSerializedType();
  }

  @Override
  public void markDirty(final EStructuralFeature feature) {
    Objects.requireNonNull(feature, "feature must not be null");
    // Initialisation must come first, because isSerializable reads elementSerializers and that map
    // is empty until the target serializer exists.
    initFeatures();
    if (!isSerializable(feature)) {
      if (LOGGER.isTraceEnabled()) {
        LOGGER.trace("Can't set dirty state of feature '{}' with no element serializer for '{}'.",
            feature.getName(), this);
      }
      return;
    }
    // The parent is only notified on the clean-to-dirty transition. This stops a notification
    // storm up the containment chain for repeated changes.
    if (featureStateManager.atomicSetDirty(feature)) {
      // feature has not yet been dirty.
      markParentDirty();
    } else {
      // feature has already been dirty.
      LOGGER.trace("DirtyState of feature '{}' was not changed: Already in dirty state.", feature);
    }
  }

  @Override
  public void notifyChanged(final Notification notification) {
    // The superclass call keeps EContentAdapter attaching to and detaching from contained
    // elements, which reaches addAdapter and removeAdapter below. It must run even for the removal
    // event.
    super.notifyChanged(Objects.requireNonNull(notification, "notification must not be null"));
    final int eventType = notification.getEventType();
    if (eventType == Notification.REMOVING_ADAPTER) {
      this.detached = true;
      LOGGER.trace("Detached {}", this);
      return;
    }
    final Object feature = notification.getFeature();
    // Notifications without a structural feature, such as resource-level events, are logged and
    // dropped.
    if (!(feature instanceof EStructuralFeature)) {
      LOGGER.error("Unexpected feature type {} for {} in notification {}", feature, this,
          notification);
      return;
    }
    markDirty((EStructuralFeature) feature);
  }

  @Override
  public SerializedType serializeTarget() throws ModelSerializationException {
    // Runs outside the lock so that the updates, which also lock parent and child adapters, are
    // not done while this monitor is held.
    final int changes = checkDirtyElements();
    LOGGER.trace("Propagated {} changes in {}", changes, modelElementSimpleNameWithId);
    synchronized (this) {
      if (detached) {
        throw new ModelSerializationException(this + " is detached");
      }
      // A null target means initFeatures could not obtain a serializer for the element, or the
      // adapter was detached before initialisation. Either way there is no serialized form.
      if (targetSerializer == null) {
        throw new ModelSerializationException(this + " is detached");
      }
      return targetSerializer.getSerializedForm();
    }
  }

  @Override
  public String toString() {
    final String className = this.getClass().getSimpleName();
    final String typeName = this.getSerializedType().getSimpleName();
    final String typeIdentifier = this.getContentTypeIdentifier();
    final int hash = System.identityHashCode(this);
    return String.format("%s@%s(%s;%s;%s)", className, hash, typeName,
        typeIdentifier, this.modelElementSimpleNameWithId);
  }

  @Override
  protected void addAdapter(final Notifier notifier) {
    Objects.requireNonNull(notifier, "notifier must not be null");
    if (!(notifier instanceof EObject)) {
      LOGGER.trace("'{}' is not a subtype of EObject, but was passed to addAdapter.",
          notifier.getClass().getName());
      return;
    }
    // Existing matching adapters are reused, so re-adding the same child never stacks a second
    // adapter on it.
    final EcoreModelSerializationAdapter<SerializedType> addedAdapter = getOrAddAdapter((EObject) notifier);
    assert addedAdapter != null : "getOrAddAdapter failed to add adapter";
  }

  @Override
  protected void removeAdapter(final Notifier removedChild) {
    Objects.requireNonNull(removedChild, "removedChild must not be null");
    if (!(removedChild instanceof EObject)) {
      LOGGER.trace("Instance of class {} passed to RemoveAdapter.",
          removedChild.getClass().getSimpleName());
      return;
    }

    // Locks the child object, the same monitor getOrAddAdapter uses, so a lookup and a removal on
    // one element cannot interleave.
    synchronized (removedChild) {
      final List<Adapter> adaptersOfContainedModelElement = removedChild.eAdapters();
      final EcoreModelSerializationAdapter<SerializedType> attachedAdapter = EcoreModelUtils
          .searchSerializationAdapter(adaptersOfContainedModelElement, this.getSerializedType(),
              this.getContentTypeIdentifier(), this.getEcoreModelSerializer());
      // An adapter with a different parent belongs to another containment graph and is left
      // attached.
      if (attachedAdapter != null && attachedAdapter.getParent() == this) {
        // only remove the contained element's adapter if this is its parent;
        // adapters with another parent are left untouched
        adaptersOfContainedModelElement.remove(attachedAdapter);
      } else if (LOGGER.isTraceEnabled()) {
        LOGGER.trace("Probably lost an adapter at {}",
            EcoreModelUtils.toSimpleNameWithId((EObject) removedChild));
      }
      assert attachedAdapter == null || attachedAdapter.getParent() == this : "Removed adapter does not have the correct parent";
    }
  }

  /**
   * Returns the serialization adapter attached to the given object, or attaches a new one
   * with this adapter as its parent.
   *
   * @param object
   *          is the EcoreElement for which the adapter is looked up or created.
   * @return a previously existing adapter for this serializer or a newly created one.
   */
  private EcoreModelSerializationAdapter<SerializedType> getOrAddAdapter(final EObject object) {
    assert object != null : "object must not be null";

    final Class<?> serializedType = getSerializedType();
    final String contentTypeIdentifier = getContentTypeIdentifier();
    final EcoreModelSerializer<SerializedType> ecoreModelSerializer = getEcoreModelSerializer();

    // Lookup and insertion happen under the object's monitor, so two threads cannot each attach a
    // new adapter to the same element.
    synchronized (object) {
      final List<Adapter> adaptersOfModelElement = object.eAdapters();
      EcoreModelSerializationAdapter<SerializedType> attachedAdapter = EcoreModelUtils
          .searchSerializationAdapter(adaptersOfModelElement, serializedType,
              contentTypeIdentifier, ecoreModelSerializer);
      if (attachedAdapter != null) {
        // get already existing cachingAdapter
        LOGGER.trace("EObject '{}' already has an adapter attached. Will return adapter '{}'.",
            object, attachedAdapter);
        return attachedAdapter;
      } else {
        // create new and valid cachingAdapter
        attachedAdapter = new EcoreModelSerializationContentAdapter<>(this, object);
        // Put at index 0 so this adapter sees a change before the element's other adapters.
        EcoreModelUtils.addAdapterAsFirstInNotificationChain(adaptersOfModelElement, attachedAdapter);
        LOGGER.trace("Adapter '{}' added to EObject '{}'.", attachedAdapter, object);
      }
      // A reused adapter returns early above, so this check only covers newly created adapters.
      // Callers use isChildAdapter to tell reused adapters from their own children.
      assert attachedAdapter.getParent() == this : "created adapter does not have the correct parent";
      return attachedAdapter;
    }
  }

  private void initFeatures() {
    synchronized (this) {
      if (this.targetSerializer != null) {
        // Already got serializer for modelElement
        return;
      }
      if (this.detached) {
        return;
      }
      LOGGER.trace("Initializing target serializer for {}", this);
      try {
        this.targetSerializer = modelSerializer.getSerializer(modelElement);
      } catch (final Throwable t) {
        if (LOGGER.isTraceEnabled()) {
          LOGGER.trace("No {} available for {}", EObjectSerializer.class.getSimpleName(), this, t);
        }
        return;
      }
      assert targetSerializer != null : "No target serializer found for the modelElement";
      // Registers the pseudo hashCode feature with the target serializer itself, so the whole
      // element's serialized form is updated along with its features.
      this.elementSerializers.put(EcoreModelUtils.PSEUDO_HASHCODE_FEATURE, targetSerializer);
      for (final EStructuralFeature feature : this.modelElement.eClass()
          .getEAllStructuralFeatures()) {
        final EStructuralFeatureValueSerializer<SerializedType> featureSerializer = this.targetSerializer
            .getFeatureSerializer(feature);
        if (featureSerializer == null) {
          // No serializer for this feature. So, just ignore it.
          if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("Feature {} got no serializer for {}", feature.getName(), this);
          }
          continue;
        }

        this.elementSerializers.put(feature, featureSerializer);
        if (LOGGER.isTraceEnabled()) {
          LOGGER.trace("Added serializer for feature '{}' to adapter '{}'", feature.getName(), this);
        }
      }
      // Every registered feature, including the pseudo hashCode feature, starts dirty so the first
      // check serializes the element completely.
      featureStateManager.setDirty(elementSerializers.keySet());
    }
    // The parent might miss our backreferences
    markParentDirty();
  }

  /**
   * Returns true if the given Adapter is a direct child of this adapter.
   *
   * @param adapter
   *          the adapter to check.
   * @return true if adapter is child of this adapter.
   */
  private boolean isChildAdapter(final EcoreModelSerializationAdapter<SerializedType> adapter) {
    return adapter.getParent() == this;
  }

  /**
   * Tells whether the feature has an element serializer in this adapter.
   *
   * @param feature
   *          an eFeature representation of a possible field in this class
   *          which is managed.
   * @return true if an element serializer exists for the feature.
   */
  private boolean isSerializable(final EStructuralFeature feature) {
    assert feature != null : "feature must not be null";
    return this.elementSerializers.containsKey(feature);
  }

  /**
   * Sends a dirty message to the parentAdapter, if it exists for the managed
   * modelElement.
   */
  private void markParentDirty() {
    final EReference containmentFeature = modelElement.eContainmentFeature();
    final EObject parentModelElement = modelElement.eContainer();

    // Both container and containment feature are null for a root element. This adapter then has no
    // parent to notify.
    if (parentModelElement == null || containmentFeature == null) {
      // this modelElement is a root element
      return;
    }
    final EcoreModelSerializationAdapter<SerializedType> containingAdapter = this.getParent();
    assert containingAdapter != null : "ContainingAdapter of non-root adapter is null";
    assert containingAdapter.getModelElement() == parentModelElement : "Parent's model element is not the element's container";
    containingAdapter.markDirty(containmentFeature);
  }

  /**
   * If the modelElement is contained in another element, propagates the check of the
   * containment feature to the parent adapter.
   * @return the number of elements that were checked (hint: how many updates were called?)
   * @throws ModelSerializationException
   *           if serialization failed for the containment feature.
   */
  private int propagateCheckDirtyElementsOfContainmentFeatureToParent()
      throws ModelSerializationException {
    final EReference containmentFeature = modelElement.eContainmentFeature();
    final EObject parentModelElement = modelElement.eContainer();

    if (parentModelElement == null || containmentFeature == null) {
      // this modelElement is a root element
      return 0;
    }
    final EcoreModelSerializationAdapter<SerializedType> parentAdapter = getParent();
    assert parentAdapter != null : "Containment check failed for root adapter: null returned from getParent()";
    assert parentAdapter.getModelElement() == parentModelElement : "Parent's model element is not the containing element";
    return parentAdapter.checkDirtyContainmentFeature(containmentFeature);
  }

  /**
   * Ensures that every element contained via the given reference has an adapter and
   * validates the child adapters using {@link #checkDirtyElements}.
   *
   * @return The total number of elements checked
   * @throws ModelSerializationException
   *           is thrown when the contained elements could not be serialized.
   */
  private int propagateCheckDirtyElementsToChilds(final EReference reference)
      throws ModelSerializationException {
    assert reference != null : "reference must not be null";
    if (!reference.isContainment()) {
      throw new IllegalArgumentException("argument reference must be a containment "
          + EReference.class.getSimpleName());
    }

    if (reference.isMany()) {
      // Iterates over a flat copy so that concurrent changes to the live list do not break the
      // iteration.
      final Collection<EObject> refValueCopy = GenericModelUtility.flatcopyManyReference(this.modelElement, reference);
      int checkedElements = 0;
      for (final EObject contained : refValueCopy) {
        // gets or creates the adapter on the contained element
        final EcoreModelSerializationAdapter<SerializedType> containedAdapter = getOrAddAdapter(contained);
        // Elements already owned by an adapter with another parent are not checked from here. Only
        // this adapter's own children are.
        if (isChildAdapter(containedAdapter)) {
          checkedElements += containedAdapter.checkDirtyElements();
        }
      }
      return checkedElements;
    } else {
      // Single-valued containment: a null value means nothing is contained, and 0 elements are
      // checked.
      final EObject refValue = (EObject) GenericModelUtility.atomicGetValue(this.modelElement, reference);
      if (refValue != null) {
        // gets or creates the adapter on the contained element
        final EcoreModelSerializationAdapter<SerializedType> containedAdapter = getOrAddAdapter(refValue);
        if (isChildAdapter(containedAdapter)) {
          return containedAdapter.checkDirtyElements();
        }
      }
      return 0;
    }
  }

  /**
   * Calls the {@link EcoreElementSerializer#update()} method for an updatable
   * feature. If the updated feature is a containment {@link EReference} it additionally
   * invokes the {@link #propagateCheckDirtyElementsToChilds(EReference)} method
   * @return the number of elements that were checked (hint: how many updates were called?)
   * @throws ModelSerializationException
   *           if serialization failed
   */
  private int updateFeature(final EStructuralFeature updatableFeature)
      throws ModelSerializationException {
    assert updatableFeature != null : "updatableFeature must not be null";
    final EcoreElementSerializer<SerializedType> ecoreElementSerializer = this.elementSerializers
        .get(updatableFeature);
    if (ecoreElementSerializer == null) {
      if (LOGGER.isTraceEnabled()) {
        LOGGER.trace("Not updating element {} for {}, because there is no element serializer.",
            updatableFeature.getName(), this);
      }
      return 0;
    }
    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace("Updating element {} of {}.", updatableFeature.getName(), this);
    }
    try {
      ecoreElementSerializer.update();
    } catch (final Throwable t) {
      // Any failure, including errors, is wrapped with the feature and adapter name. The feature
      // is already popped as clean at this point.
      throw new ModelSerializationException(
          String.format("Failed to update %s of %s.", updatableFeature.getName(), this), t);
    }
    int checkedElements = 0;
    if (updatableFeature instanceof EReference) {
      final EReference updatedReference = (EReference) updatableFeature;
      if (updatedReference.isContainment()) {
        // update every contained element and add adapters to newly contained elements
        checkedElements += propagateCheckDirtyElementsToChilds(updatedReference);
      }
    }
    // Counts this feature as 1 plus everything checked below it. For example, a containment list
    // with two children that each update 3 features gives 1 + 6 = 7.
    return 1 + checkedElements;
  }
}
