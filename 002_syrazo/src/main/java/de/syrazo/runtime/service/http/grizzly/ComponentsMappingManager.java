package de.syrazo.runtime.service.http.grizzly;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.oauth.TokenFactory;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Keeps a two-way map between root paths and components, plus one service access per component.
 * Every public method is synchronized, so all three maps change together under this object's lock.
 */
class ComponentsMappingManager {

	/**
	 * Maps a root path to a component.
	 */
	private final Map<String, ComponentIdentifier> componentPathToID = new HashMap<>();

	/**
	 * Maps a component to a root path.
	 */
	private final Map<ComponentIdentifier, String> componentIDtoPath = new HashMap<>();

	/**
	 * Maps a component to an HTTPServiceAccess.
	 */
	private final Map<ComponentIdentifier, GrizzlyServiceAccess> componentIDtoServiceAccess = new HashMap<>();

	/**
	 * The http service.
	 */
	private final GrizzlyHTTPService httpService;

	@Nonnull
	private final TokenFactory tokenFactory;

	/**
	 * Creates <tt>ComponentsMappingManager</tt> for given <tt>httpService</tt>.
	 * 
	 * @param httpService the http service.
	 */
	public ComponentsMappingManager(final GrizzlyHTTPService httpService, final TokenFactory factory) {
		this.httpService = Validate.notNull(httpService, "service must be not null");
		this.tokenFactory = Objects.requireNonNull(factory, "'factory' must not be null");
	}

	/**
	 * Creates ServiceAccess for given componentIdentifier.
	 * 
	 * @param componentIdentifier the componentIdentifier
	 * @return ServiceAccess for given componentIdentifier.
	 */
	public final synchronized IOLITEHTTPServiceAccess getOrCreateServiceAccess(final ComponentIdentifier componentIdentifier) {
		Validate.notNull(componentIdentifier, "componentIdentifier must be not null");

		// Creates the access lazily. Later calls for the same component get the same instance
		// until serviceAccessDisposedHook removes it.
		if (!this.componentIDtoServiceAccess.containsKey(componentIdentifier)) {
			final GrizzlyServiceAccess grizzlyServiceAccess = new GrizzlyServiceAccess(this.httpService,
			        componentIdentifier, this.tokenFactory);
			this.componentIDtoServiceAccess.put(componentIdentifier, grizzlyServiceAccess);
		}
		return this.componentIDtoServiceAccess.get(componentIdentifier);
	}

	/**
	 * Returns ServiceAccess for given targetComponentID.
	 * 
	 * @param targetComponentID the targetComponentID
	 * @return ServiceAccess for given targetComponentID.
	 */
	public final synchronized GrizzlyServiceAccess getServiceAccessByComponentID(
	        final ComponentIdentifier targetComponentID) {
		Validate.notNull(targetComponentID, "targetComponentID must be not null");

		// Returns null if the component has no access yet or its access was disposed.
		return this.componentIDtoServiceAccess.get(targetComponentID);
	}

	/**
	 * Returns the component for given <tt>rootPath</tt>.
	 * 
	 * @param rootPath rootPath
	 * @return the component for given <tt>rootPath</tt>.
	 */
	public final synchronized ComponentIdentifier getTargetComponentByRootPath(final String rootPath) {
		Validate.notNull(rootPath, "rootPath must be not null");

		// Returns null when no component owns the path. The lookup is an exact string match.
		return this.componentPathToID.get(rootPath);
	}

	/**
	 * Returns the path part of the URI for the given component, i.e. "/[ROOT_PATH]/[RELATIVE_MAPPING]"
	 * 
	 * @param componentIdentifier the componentIdentifier
	 * @param relativeMapping the relativeMapping, i.e /index.html
	 * @return the path "/[ROOT_PATH]/[RELATIVE_MAPPING]"
	 */
	public final synchronized URI getURI(final ComponentIdentifier componentIdentifier, final String relativeMapping)
	        throws URISyntaxException {
		Validate.notNull(componentIdentifier, "componentIdentifier must be not null");
		Validate.notNull(relativeMapping, "relativeMapping must be not null");

		final String rootPath = this.componentIDtoPath.get(componentIdentifier);
		if (rootPath == null) {
			throw new IllegalArgumentException(
			        MessageFormat.format("Could not find root path for component ID = {0}", componentIdentifier));
		}
		// The root path and mapping are joined with a slash on each side. For example, root "app"
		// and mapping "index.html" give "/app/index.html". A mapping that already starts with "/"
		// gives a double slash, as in "/app//index.html".
		return new URI(String.format("/%s/%s", rootPath, relativeMapping));
	}

	/**
	 * Removes all previously registered components.
	 */
	public final synchronized void removeAllComponents() {
		// Handlers are unregistered before the maps are cleared, because once cleared the accesses
		// can no longer be reached from here.
		for (final GrizzlyServiceAccess serviceAccess : this.componentIDtoServiceAccess.values()) {
			serviceAccess.unregisterAllRequestHandlers();
		}
		this.componentPathToID.clear();
		this.componentIDtoPath.clear();
		this.componentIDtoServiceAccess.clear();
	}

	/**
	 * Removes all previously registered handlers for the given <tt>callerEntity</tt>.
	 * 
	 * @param callerEntity the caller entity
	 */
	public final synchronized void removeAllHandlersForCaller(final EntityIdentifier callerEntity) {
		Validate.notNull(callerEntity, "callerEntity must be not null");

		for (final GrizzlyServiceAccess serviceAccess : this.componentIDtoServiceAccess.values()) {
			serviceAccess.removeAllHandlersForCaller(callerEntity);
		}
	}

	/**
	 * The callback for the ServiceAccess in the case of it is disposed. <tt>ComponentsMappingManager</tt> removes the
	 * serviceAccess for the given <tt>componentIdentifier</tt>.
	 * 
	 * @param componentIdentifier the componentIdentifier
	 */
	public final synchronized void serviceAccessDisposedHook(final ComponentIdentifier componentIdentifier) {
		Validate.notNull(componentIdentifier, "componentIdentifier must be not null");

		// The path is removed from both maps so the root path becomes free for other components.
		final String oldPath = this.componentIDtoPath.remove(componentIdentifier);
		if (oldPath != null) {
			this.componentPathToID.remove(oldPath);
		}
		this.componentIDtoServiceAccess.remove(componentIdentifier);
	}

	/**
	 * Sets the root path for the given <tt>componentIdentifier</tt>.
	 * 
	 * @param componentIdentifier the componentIdentifier
	 * @param path the root path
	 */
	public final synchronized void setRootPath(final ComponentIdentifier componentIdentifier, final String path) {
		Validate.notNull(componentIdentifier, "componentIdentifier must be not null");
		Validate.notNull(path, "path must be not null");
		// A path held by any component is refused, even the caller's own current path, so setting
		// the same path again throws.
		final boolean pathAlreadyOccupied = this.componentPathToID.get(path) != null;

		if (pathAlreadyOccupied) {
			throw new IllegalArgumentException("Root path already occupied");
		}
		// The old path is released before the new one is stored, so each component holds at most
		// one root path.
		final String oldPath = this.componentIDtoPath.get(componentIdentifier);
		if (oldPath != null) {
			this.componentIDtoPath.remove(componentIdentifier);
			this.componentPathToID.remove(oldPath);
		}
		assert !this.componentIDtoPath.containsKey(componentIdentifier) : "Entry not removed properly from componentIDtoPath";
		assert !this.componentPathToID.containsKey(path) : "Entry not removed properly from componentPathToID";
		this.componentIDtoPath.put(componentIdentifier, path);
		this.componentPathToID.put(path, componentIdentifier);
	}
}
