package de.syrazo.utilities.modelserialization.ecore;

import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.utilities.modelserialization.ModelSerializationException;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.Validate;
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
 * Caches serialized contents of model elements.
 * <p>
 * Creates serialized contents of model elements using an {@link EObjectSerializer} and checks for dirty elements to
 * update the stored serialized contents. Dirty elements are elements, which have changed since the last update or
 * elements, which
 * contain dirty elements.
 * </p>
 * <p>
 * Each adapter corresponds to a unique combination of a model element, a serialized type, a content type identifier and
 * an {@link EcoreModelSerializer}. The target serializer of an adapter is obtained from
 * {@link EcoreModelSerializer#getSerializer(EObject)}.
 * </p>
 * <p>
 * If one of the model element's components gets notified with a change, the
 * {@link EcoreModelSerializationContentAdapter} will mark the changed feature as dirty. If a contained model element
 * does not have a matching adapter attached, one instance of this adapter is added as first entry of its adapter list.
 * This way this adapter will get all notifications of changes also in the components it attached to.
 * </p>
 * <p>
 * The method {@link #checkDirtyElements()} implements a recursive dirty check of all elements, returned by
 * {@link EClass#getEAllStructuralFeatures()} for all model elements as well ot the root model element. Dirty elements
 * are updated and elements, containing dirty elements are checked in a recursive manner. This method will return once
 * no dirty element was found, which means the complete model has no unserialized element at this time.
 * </p>
 *
 * @param <SerializedType> the context type of the serialized contents
 */
public final class EcoreModelSerializationContentAdapter<SerializedType> extends EContentAdapter implements
		EcoreModelSerializationAdapter<SerializedType> {

	/**
	 * Logs only at trace and error level; output depends on the slf4j binding in use.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(EcoreModelSerializationContentAdapter.class);

	/**
	 * Holds the features whose serialized values are outdated; all access goes through its
	 * synchronized methods.
	 */
	private final FeatureStateManager featureStateManager = new FeatureStateManager();
	/**
	 * Filled once by initFeatures under the adapter's lock; a feature absent from this map is
	 * never marked dirty or updated.
	 */
	private final Map<EStructuralFeature, EcoreElementSerializer<SerializedType>> elementSerializers = new HashMap<>();
	private final EcoreModelSerializer<SerializedType> modelSerializer;
	private final EObject modelElement;
	private final String modelElementSimpleNameWithId;
	/**
	 * If {@code null}, the instance is considered to be the root adapter.
	 */
	private final EcoreModelSerializationAdapter<SerializedType> parent;
	/**
	 * Stays null until initFeatures succeeds; while null, serializeTarget throws and initFeatures
	 * retries on the next call.
	 */
	private EObjectSerializer<SerializedType> targetSerializer = null;
	/**
	 * Volatile because notifyChanged may set it on a thread other than the one reading it in
	 * initFeatures and serializeTarget.
	 */
	private volatile boolean detached = false;

	/**
	 * Constructs a new adapter for a root model element.
	 *
	 * @param serializer the {@link EcoreModelSerializer} to be used for serialization of the model elements
	 * @param object the root (containing) model element
	 * @throws NullPointerException if any argument is {@code null}
	 */
	public EcoreModelSerializationContentAdapter(final EcoreModelSerializer<SerializedType> serializer,
			final EObject object) {
		// The root adapter owns its serializer; child adapters copy this reference so the whole
		// tree shares one serializer.
		this.modelSerializer = Validate.notNull(serializer, "argument serializer must not be null");
		this.modelElement = Validate.notNull(object, "argument object must not be null");
		this.parent = null;
		// Computed once so logging and toString avoid calling into the model on every use.
		this.modelElementSimpleNameWithId = EcoreModelUtils.toSimpleNameWithId(this.modelElement);
	}

	/**
	 * Constructs a model caching adapter for a contained model element.
	 * <p>
	 * Note: this constructor does not add the new instance to any EList of adapters.
	 * </p>
	 *
	 * @param adapter the adapter of the parent EObject containing the given model element
	 * @param object the contained model element this adapter corresponds to
	 */
	private EcoreModelSerializationContentAdapter(final EcoreModelSerializationContentAdapter<SerializedType> adapter,
			final EObject object) {
		// Only getOrAddAdapter calls this constructor, always passing itself and a non-null
		// contained element.
		assert (adapter != null) : "parentAdapter must not be null";
		assert (object != null) : "object must not be null";
		this.modelSerializer = adapter.modelSerializer;
		assert (this.modelSerializer != null) : "passed model serializer must not be null";
		this.modelElement = object;
		// A non-null parent is what later lets removeAdapter and isChildAdapter tell this tree's
		// adapters from others of the same kind.
		this.parent = adapter;
		this.modelElementSimpleNameWithId = EcoreModelUtils.toSimpleNameWithId(this.modelElement);
	}

	/**
	 * Matches on serialized type and content type identifier; a null serializer argument acts as a
	 * wildcard, so any serializer matches.
	 */
	@Override
	public boolean accepts(final Class<?> serializedTypeParam, final String contentTypeIdentifierParam,
			final EcoreModelSerializer<?> ecoreModelSerializer) {
		if (!this.getSerializedType().equals(serializedTypeParam)) {
			return false;
		}
		if (!this.getContentTypeIdentifier().equals(contentTypeIdentifierParam)) {
			return false;
		}
		// The serializer is compared with equals, so two distinct but equal serializers share one
		// adapter.
		return (ecoreModelSerializer == null) || ecoreModelSerializer.equals(this.modelSerializer);
	}

	@Override
	public String getContentTypeIdentifier() {
		return this.modelSerializer.getContentTypeIdentifier();
	}

	@Override
	public Class<?> getSerializedType() {
		return this.modelSerializer.getSerializedType();
	}

	/**
	 * Adds an adapter for the contained model element to the {@code notifier} argument.
	 */
	@Override
	protected void addAdapter(final Notifier notifier) {
		// EContentAdapter calls this for every new child; non-EObject notifiers such as resources
		// are skipped rather than adapted.
		Validate.notNull(notifier, "notifier must not be null");

		if (!(notifier instanceof EObject)) {
			LOGGER.trace("'{}' is not a subtype of EObject, but was passed to addAdapter.", notifier.getClass()
					.getName());
			return;
		}

		// Reuses an existing matching adapter, so an element reached twice never gets a second
		// adapter of this kind.
		final EcoreModelSerializationAdapter<SerializedType> addedAdapter = this.getOrAddAdapter((EObject) notifier);

		assert (addedAdapter != null) : "getOrAddAdapter failed to add adapter";
	}

	/**
	 * Checks if an {@link EcoreModelSerializationAdapter} is already attached to the passed object under the same
	 * conditions as
	 * {@link #accepts(Class, String, EcoreModelSerializer)}.
	 * <p>
	 * If an adapter is already attached it wil be returned. If not, a new {@link EcoreModelSerializationAdapter}
	 * instance will be attached to the given {@code object}.
	 * </p>
	 * <p>
	 * The new {@link EcoreModelSerializationAdapter} instance will be inserted as first element in the notification
	 * chain.
	 * </p>
	 *
	 * @param object an EObject which may or may not miss an adapter matching the given parameters
	 * @return A {@link EcoreModelSerializationAdapter} corresponding to the given parameter set.
	 */
	private EcoreModelSerializationAdapter<SerializedType> getOrAddAdapter(final EObject object) {
		assert (object != null) : "object must not be null";
		/*
		 * Fetch parameterset to identify a unique set of serializable metadata.
		 */
		final Class<?> serializedType = this.getSerializedType();
		final String contentTypeIdentifier = this.getContentTypeIdentifier();
		// All three values come from this adapter, so a child adapter always matches the same key
		// as its parent.
		final EcoreModelSerializer<SerializedType> ecoreModelSerializer = this.getEcoreModelSerializer();
		/*
		 * Synchronize on the model element's adapter list to guarantee mutual operation.
		 */
		synchronized (object) {
			/*
			 * Search entire set of adapters for a matching adapter.
			 */
			final List<Adapter> adaptersOfModelElement = object.eAdapters();
			// Lookup and insertion happen under the same lock, so two threads cannot both miss and
			// each attach an adapter.
			final EcoreModelSerializationAdapter<SerializedType> attachedAdapter = EcoreModelUtils
					.searchSerializationAdapter(adaptersOfModelElement, serializedType, contentTypeIdentifier,
							ecoreModelSerializer);
			/*
			 * Return the found adapter in case of success and finish execution
			 */
			if (attachedAdapter != null) {
				LOGGER.trace("EObject '{}' already has an adapter attached. Will return adapter '{}'.", object,
						attachedAdapter);
				return attachedAdapter;
			}
			/*
			 * No matching adapter could be found. Create a new instance and add it as first entry in the notification
			 * chain list.
			 */
			final EcoreModelSerializationAdapter<SerializedType> newAdapter = new EcoreModelSerializationContentAdapter<>(
					this, object);
			// Inserting at index 0 makes this adapter see a change before any other adapter on the
			// element reacts to it.
			EcoreModelUtils.addAdapterAsFirstInNotificationChain(adaptersOfModelElement, newAdapter);
			LOGGER.trace("Adapter '{}' added to EObject '{}'.", newAdapter, object);
			assert (newAdapter.getParent() == this) : "created adapter does not have the correct parent";
			return newAdapter;
		}
	}

	@Override
	public EcoreModelSerializer<SerializedType> getEcoreModelSerializer() {
		return this.modelSerializer;
	}

	/**
	 * Removes the adapter of the {@code removedChild} instance from its the chained list of adapters.
	 *
	 * @throws NullPointerException if {@code removedChild} is {@code null}
	 */
	@Override
	protected void removeAdapter(final Notifier removedChild) {
		// Mirrors addAdapter; locks the same object so a removal cannot interleave with a
		// concurrent getOrAddAdapter.
		Validate.notNull(removedChild, "removedChild must not be null");

		if (!(removedChild instanceof EObject)) {
			LOGGER.trace("Instance of class {} passed to RemoveAdapter.", removedChild.getClass()
					.getSimpleName());
			return;
		}
		/*
		 * Synchronize on the model elements among threads currently adding adapters.
		 */
		synchronized (removedChild) {
			final List<Adapter> adaptersOfContainedModelElement = removedChild.eAdapters();
			/*
			 * Searching for adapter at the modelElement's adaptersList
			 */
			final EcoreModelSerializationAdapter<SerializedType> attachedAdapter = EcoreModelUtils
					.searchSerializationAdapter(adaptersOfContainedModelElement, this.getSerializedType(),
							this.getContentTypeIdentifier(), this.getEcoreModelSerializer());
			/*
			 * Remove adapter if found. Don't remove adapters belonging to other parents.
			 */
			if ((attachedAdapter != null) && (attachedAdapter.getParent() == this)) {
				adaptersOfContainedModelElement.remove(attachedAdapter);
			} else if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("Probably lost an adapter at {}", EcoreModelUtils.toSimpleNameWithId((EObject) removedChild));
			}
			assert ((attachedAdapter == null) || (attachedAdapter.getParent() == this)) : "Removed adapter does not have the correct parent";
		}
	}

	@Override
	public void notifyChanged(final Notification notification) {
		// The superclass runs first so containment changes attach or detach child adapters before
		// the feature is marked dirty.
		super.notifyChanged(Validate.notNull(notification, "notification must not be null"));
		final int eventType = notification.getEventType();
		/*
		 * If the adapter got removed, set the detached flag and return
		 */
		if (eventType == Notification.REMOVING_ADAPTER) {
			this.detached = true;
			LOGGER.trace("Detached {}", this);
			return;
		}
		final Object feature = notification.getFeature();
		if (!(feature instanceof EStructuralFeature)) {
			// Notifications without a structural feature cannot be mapped to a serializer, so they
			// are logged and dropped.
			LOGGER.error("Unexpected feature type {} for {} in notification {}", feature, this, notification);
			return;
		}
		final EStructuralFeature componentFeature = (EStructuralFeature) feature;
		/*
		 * Component has changed and should be updated in some form. Mark as dirty for further request.
		 */
		this.markDirty(componentFeature);
	}

	@Override
	public void markDirty(final EStructuralFeature feature) {
		Validate.notNull(feature, "feature must not be null");
		/*
		 * If targetSerializer is not initialized yet: Initialize it for the first time.
		 */
		this.initFeatures();
		/*
		 * Ignore changed elements without serializers, because these changes can be ignored anyway.
		 */
		if (!this.isSerializable(feature)) {
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("Can't set dirty state of feature '{}' with no element serializer for '{}'.", feature.getName(), this);
			}
			return;
		}
		/*
		 * set the element to notified, but only if it wasn't before. If no update was notified the checkDirtyElements()
		 * (may be called from the outside) would access the model without cause and  with every notification, which
		 * would degenerate the performance.
		 */

		final boolean changed = this.featureStateManager.atomicSetDirty(feature);
		/*
		 * If the dirty state of the element was changed from clean to dirty we have to mark our containment parent as
		 * dirty.
		 */
		if (changed) {
			// Dirtiness climbs the containment chain, so a check at any ancestor reaches this
			// element.
			this.markParentDirty();
		} else {
			LOGGER.trace("DirtyState of feature '{}' was not changed: Already in dirty state.", feature);
		}
	}

	/**
	 * Checks if the given {@code feature} has got a sub-serializer (element specific {@link EStructuralFeatureValueSerializer}) and is
	 * therefore marked as serializable.
	 *
	 * @param feature the {@link EStructuralFeature} to check
	 * @return {@code true} if there is a sub-serializer for this feature, {@code false} otherwise
	 */
	private boolean isSerializable(final EStructuralFeature feature) {
		assert (feature != null) : "feature must not be null";
		return this.elementSerializers.containsKey(feature);
	}

	@Override
	public int checkDirtyContainmentFeature(final EReference feature) throws ModelSerializationException {
		Validate.notNull(feature, "feature must not be null");
		// Only the caller that actually cleans the flag updates it; concurrent or repeated calls
		// return 0 without redoing work.
		if (this.featureStateManager.atomicSetClean(feature)) {
			// Count: this feature's updates plus whatever the ancestors' containment features
			// report.
			return this.updateFeature(feature)
					+ this.propagateCheckDirtyElementsOfContainmentFeatureToParent();
		}
		LOGGER.trace("Feature '{}' already clean. Further checks unnecessary.", feature);
		return 0;
	}

	/**
	 * Checks the containment feature of the containing model element for dirty elements at the parent adapter.
	 *
	 * @return the count of checked elements in the parent
	 * @throws ModelSerializationException if an error occurs whil checking for dirty elements in the parent
	 */
	private int propagateCheckDirtyElementsOfContainmentFeatureToParent() throws ModelSerializationException {
		final EReference containmentFeature = this.modelElement.eContainmentFeature();
		final EObject parentModelElement = this.modelElement.eContainer();
		// No container means this is the root element, and propagation stops here.
		if ((parentModelElement == null) || (containmentFeature == null)) {
			/*
			 * The caching root can only be a root model element
			 */
			return 0;
		}
		final EcoreModelSerializationAdapter<SerializedType> parentAdapter = this.getParent();
		assert (parentAdapter != null) : "Containment check failed for root adapter: null returned from getParent()";
		assert (parentAdapter.getModelElement() == parentModelElement) : "Parent's model element is not the containing element";
		// Recurses upward; it ends at the root, or at the first ancestor whose containment feature
		// is already clean.
		return parentAdapter.checkDirtyContainmentFeature(containmentFeature);
	}

	/**
	 * Returns the parent adapter or {@code null} if this instance is a root adapter.
	 */
	@Override
	public EcoreModelSerializationAdapter<SerializedType> getParent() {
		return this.parent;
	}

	/**
	 * Updates an EStructuralFeature and returns the overall count of checked model elements.
	 *
	 * @param updatableFeature the feature to update
	 * @return the overall count of all children elements, whose serializers have been updated
	 * @throws ModelSerializationException if an error occurs while updating the feature
	 */
	private int updateFeature(final EStructuralFeature updatableFeature) throws ModelSerializationException {
		assert (updatableFeature != null) : "updatableFeature must not be null";
		/*
		 * If we can't update this component, a recalculation is not necessary.
		 */
		final EcoreElementSerializer<SerializedType> ecoreElementSerializer = this.elementSerializers
				.get(updatableFeature);
		if (ecoreElementSerializer == null) {
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("Not updating element {} for {}, because there is no element serializer.", updatableFeature
					.getName(), this);
			}
			return 0;
		}
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Updating element {} of {}.", updatableFeature.getName(), this);
		}
		/*
		 * Recalculate this component.
		 */
		try {
			// Any Throwable, including runtime errors from serializer code, is wrapped so callers
			// only deal with ModelSerializationException.
			ecoreElementSerializer.update();
		} catch (final Throwable t) {
			throw new ModelSerializationException(String.format("Failed to update %s of %s.", updatableFeature.getName(),
				this), t);
		}
		int checkedElements = 0;
		// Only containment references recurse into children; plain references and attributes count
		// as one update.
		if (updatableFeature instanceof EReference) {
			final EReference updatedReference = (EReference) updatableFeature;
			/*
			 * Now propagate this recalculation in the model by checking this component's children elements too, because
			 * this component might have changed in a way that makes its children's outputs outdated.
			 */
			if (updatedReference.isContainment()) {
				checkedElements += this.propagateCheckDirtyElementsToChilds(updatedReference);
			}
		}
		// Counts this feature as one plus all checked descendants; for example, two children with
		// three updates each give 1 + 6 = 7.
		return 1 + checkedElements;
	}

	/**
	 * Get the corresponding {@link EcoreModelSerializationAdapter} instances of all children of the passed
	 * {@link EReference} and check them for dirty elements.
	 *
	 * @param reference the {@link EReference} instance, whose children should be checked
	 * @return the overall count of checked children elements
	 * @throws ModelSerializationException if an error occured while checking for dirty elements
	 */
	private int propagateCheckDirtyElementsToChilds(final EReference reference) throws ModelSerializationException {
		assert (reference != null) : "reference must not be null";
		// Guard for direct calls; updateFeature checks containment before it calls here.
		if (!reference.isContainment()) {
			throw new IllegalArgumentException("argument reference must be a containment "
					+ EReference.class.getSimpleName());
		}
		/*
		 * Depending on the reference's many-state the content value may be multiple or singular
		 */
		if (reference.isMany()) {
			/*
			 * Create flat snapshot of the reference's values in case the reference is changed during it's examination.
			 */
			final Collection<EObject> refValueCopy = GenericModelUtility.flatcopyManyReference(this.modelElement,
					reference);
			int checkedElements = 0;
			for (final EObject contained : refValueCopy) {
				/*
				 * Checks the child element for changes made since it was last visited.
				 */
				final EcoreModelSerializationAdapter<SerializedType> containedAdapter = this.getOrAddAdapter(contained);
				// A child adapted by a different parent is skipped, so one subtree is never
				// checked twice under two trees.
				if (this.isChildAdapter(containedAdapter)) {
					checkedElements += containedAdapter.checkDirtyElements();
				}
			}
			return checkedElements;
		}
		final EObject refValue = (EObject) GenericModelUtility.atomicGetValue(this.modelElement, reference);
		if (refValue != null) {
			final EcoreModelSerializationAdapter<SerializedType> containedAdapter = this.getOrAddAdapter(refValue);
			if (this.isChildAdapter(containedAdapter)) {
				return containedAdapter.checkDirtyElements();
			}
		}
		return 0;
	}

	/**
	 * Tests if the {@link EcoreModelSerializationAdapter} of the passed contained element was generated for this instance itself.
	 *
	 * @param adapter the adapter, which should be tested
	 * @return {@code true} if the parent of the contained adapter is this instance, {@code false} otherwise
	 */
	private boolean isChildAdapter(final EcoreModelSerializationAdapter<SerializedType> adapter) {
		return adapter.getParent() == this;
	}

	@Override
	public SerializedType serializeTarget() throws ModelSerializationException {
		/*
		 * First: Check for changes made since the creation of the adapter or the last check for dirty elements.
		 */
		final int changes = this.checkDirtyElements();
		LOGGER.trace("Propagated {} changes in {}", changes, this.modelElementSimpleNameWithId);
		/*
		 * Then: Return the cached result.
		 */
		synchronized (this) {
			// Also reached when initFeatures failed to get a serializer, not only after
			// detachment; both report "detached".
			if (this.detached || (this.targetSerializer == null)) {
				throw new ModelSerializationException(this + " is detached");
			}
			return this.targetSerializer.getSerializedForm();
		}
	}

	/**
	 * Checks all dirty elements for their contained dirty
	 * elements, beginning from the root model element.
	 *
	 * @return the amount of checked children elements
	 * @throws ModelSerializationException if an error occurs during the dirty check or update
	 */
	@Override
	public int checkDirtyElements() throws ModelSerializationException {
		/*
		 * Make sure the serializers of this model element are initialized
		 */
		this.initFeatures();
		int checkedElements = 0;
		/*
		 * We check recursively for elements marked as dirty as long as we have not reached a constant state.
		 */
		while (this.featureStateManager.hasDirtyFeatures()) {
			/*
			 * Check the containing elements first, because this element may be altered by a ancestors containing
			 * model adapter.
			 */
			checkedElements += this.propagateCheckDirtyElementsOfContainmentFeatureToParent();
			/*
			 * Get a snapshot of the dirty elements.
			 */
			final Collection<EStructuralFeature> dirtyElements = this.featureStateManager.popAllDirtyFeatures();
			/*
			 * Recalculate all outdated components, but count this recalculation as a change in own model elements.
			 */
			for (final EStructuralFeature dirtyElement : dirtyElements) {
				checkedElements += this.updateFeature(dirtyElement);
			}
		}
		return checkedElements;
	}

	/**
	 * Initialize all target serializers of model elements.
	 * <p>
	 * Mark all serializable model elements as dirty.
	 * </p>
	 */
	private void initFeatures() {
		/*
		 * Avoid concurrent initialization by synchronizing on the adapter.
		 */
		synchronized (this) {
			/*
			 * Nothing to do if the targetSerializer is already initialized.
			 */
			if (this.targetSerializer != null) {
				// Initialization runs only once per adapter after it first succeeds.
				return;
			}
			/*
			 * If the model got detached, do nothing instead of initializing.
			 */
			if (this.detached) {
				return;
			}
			LOGGER.trace("Initializing target serializer for {}", this);
			try {
				// Any failure leaves targetSerializer null, so the adapter stays uninitialized and
				// later calls try again.
				this.targetSerializer = this.modelSerializer.getSerializer(this.modelElement);
			} catch (final Throwable e) {
				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace("No {} available for {}", EObjectSerializer.class.getSimpleName(), this, e);
				}
				return;
			}
			assert (this.targetSerializer != null) : "No target serializer found for the modelElement";
			/*
			 * Add pseudo-feature "hashCode"
			 */
			this.elementSerializers.put(EcoreModelUtils.PSEUDO_HASHCODE_FEATURE, this.targetSerializer);
			for (final EStructuralFeature feature : this.modelElement.eClass().getEAllStructuralFeatures()) {
				/*
				 * Get a EStructuralFeature-Serializer for the feature for possible changes
				 */
				final EStructuralFeatureValueSerializer<SerializedType> featureSerializer = this.targetSerializer
						.getFeatureSerializer(feature);
				/*
				 * Do not add the feature to be serialized if there is no element serializer.
				 */
				if (featureSerializer == null) {
					if (LOGGER.isTraceEnabled()) {
						LOGGER.trace("Feature {} got no serializer for {}", feature.getName(), this);
					}
					continue;
				}
				/*
				 * The sub-EStructuralFeature got a serializer which is appended
				 */
				this.elementSerializers.put(feature, featureSerializer);
				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace("Added serializer for feature '{}' to adapter '{}'", feature.getName(), this);
				}
			}
			/*
			 * Now that the elements are initialized we need to know that all of them are dirty to trigger an initial
			 * update
			 */
			this.featureStateManager.setDirty(this.elementSerializers.keySet());
		}
		/*
		 * Mark parent element as outdated.
		 *
		 * IMPORTANT: outside the synchronized block, to avoid dead-locks!
		 */
		this.markParentDirty();
	}

	/**
	 * Searches for the containing model element and marks this model elements containment feature as dirty.
	 */
	private void markParentDirty() {
		final EReference containmentFeature = this.modelElement.eContainmentFeature();
		final EObject parentModelElement = this.modelElement.eContainer();
		if ((parentModelElement == null) || (containmentFeature == null)) {
			/*
			 * the caching root can only be a root model element
			 */
			return;
		}
		final EcoreModelSerializationAdapter<SerializedType> containingAdapter = this.getParent();
		assert (containingAdapter != null) : "ContainingAdapter of non-root adapter is null";
		assert (containingAdapter.getModelElement() == parentModelElement) : "Parent's model element is not the element's container";
		// Marks the containing feature, not the whole parent, so only that branch is refreshed.
		containingAdapter.markDirty(containmentFeature);
	}

	@Override
	public String toString() {
		final String className = this.getClass()
				.getSimpleName();
		final String typeName = this.getSerializedType()
				.getSimpleName();
		final String typeIdentifier = this.getContentTypeIdentifier();
		// Identity hash is used, so the adapter's own hashCode or equals is never called.
		final int hash = System.identityHashCode(this);
		return String.format("%s@%s(%s;%s;%s)", className, hash, typeName, typeIdentifier,
				this.modelElementSimpleNameWithId);
	}

	@Override
	public EObject getModelElement() {
		assert (this.modelElement != null) : "Adapter does not have a modelElement set";
		return this.modelElement;
	}
}
