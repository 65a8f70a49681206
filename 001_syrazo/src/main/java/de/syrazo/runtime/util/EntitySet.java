/*
 * Holds entities keyed by identifier, each flagged as modifiable or not, with every method
 * synchronized on the instance. Public callers can add, look up and remove only modifiable
 * entries, while subclasses can add unmodifiable ones and remove any entry through the protected
 * methods. Every change clears a cached read-only snapshot of the identifiers, which
 * getIdentifiers rebuilds on its next call.
 */
package de.syrazo.runtime.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class EntitySet<EID,E> {
	
	// E entity plus plain old boolean
	private final class EntityWrapper {
		private final E entity;
		private final boolean modifiable;
		
		EntityWrapper(E entityToWrap, boolean isModifiable) {
			this.entity = entityToWrap;
			this.modifiable = isModifiable;
		}
		
		E getEntity() {
			return entity;
		}
		
		boolean isModifiable() {
			return modifiable;
		}
	}
	
	private final Map<EID,EntityWrapper> entities = new HashMap<EID,EntityWrapper>();
	/**
	 * Cached unmodifiable copy of the key set; null means it must be rebuilt before it is
	 * returned.
	 */
	private Set<EID> identifiers;
	
	public final synchronized void addEntity(EID identifier,E entity) {
		this.addEntity(identifier, entity, true);
	}
	
	private synchronized void addEntity(EID identifier,E entity, boolean modifiable) {
		if(identifier==null) {
			throw new IllegalArgumentException("identifier argument must not be null");
		}
		if(entity==null) {
			throw new IllegalArgumentException("entity argument must not be null");
		}
		// Duplicates are rejected rather than replaced, so addEntity can never overwrite an
		// existing entry, including an unmodifiable one.
		if(entities.containsKey(identifier)) {
			throw new IllegalArgumentException("entity with identifier '"+identifier+"' already exists");
		}
		
		entities.put(identifier, new EntityWrapper(entity, modifiable));
		identifiers = null;
	}
	
	public final synchronized E getEntity(EID identifier) {
		if(identifier==null) {
			throw new IllegalArgumentException("identifier argument must not be null");
		}
		EntityWrapper entityWrapper = entities.get(identifier);
		if(entityWrapper!=null) {
			return entityWrapper.getEntity();
		}
		return null;
	}

	/**
	 * The snapshot is a copy, so later adds or removes do not show in a set that was already
	 * handed out.
	 */
	public final synchronized Set<EID> getIdentifiers() {
		if(identifiers==null) {
			identifiers = Collections.unmodifiableSet(new HashSet<EID>(entities.keySet()));
		}
		
		return identifiers;
	}
	
	public final synchronized void removeEntity(EID identifier) {
		if(identifier==null) {
			throw new IllegalArgumentException("identifier argument must not be null");
		}
		
		EntityWrapper entityWrapper = entities.get(identifier);
		if(entityWrapper==null) {
			// Removing an unknown identifier does nothing, but an entry added as unmodifiable
			// throws instead.
			return;
		}
		if(!entityWrapper.isModifiable()) {
			throw new IllegalArgumentException("Permission denied");
		}
		entities.remove(identifier);
		identifiers = null;
	}

	protected final synchronized void addUnmodifiableEntity(EID identifier,E entity) {
		this.addEntity(identifier, entity, false);
	}
	
	/**
	 * Removes the entry whatever its modifiable flag, and clears the snapshot only when an entry
	 * was actually removed.
	 */
	protected final synchronized void removeUnmodifiableEntity(EID identifier) {
		if(identifier==null) {
			throw new IllegalArgumentException("identifier argument must not be null");
		}
		
		if(entities.remove(identifier)!=null) {
			identifiers = null;
		}
	}
}
