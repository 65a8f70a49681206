/*
 * Implements a key-value storage API on top of an AppStorage object that holds seven maps:
 * booleans, doubles, ints, strings, and lists of doubles, ints and strings. A nested key registry
 * keeps every key unique across all seven maps. A save registers a key the first time it enters
 * the map for its type, and fails if another type already holds that key; delete and clear release
 * keys. Most public methods run while holding the registry's monitor, which is the same lock its
 * synchronized methods take, so each check-then-update over the registry and the maps happens as
 * one step. Static helpers search several maps in turn and act on the first map that contains the
 * key.
 */
package de.syrazo.app.api.storage.controller.impl;

import de.syrazo.api.AbstractIOLITEAPI;
import de.syrazo.app.api.storage.KeyAlreadyExistsException;
import de.syrazo.app.api.storage.KeyNotFoundException;
import de.syrazo.app.api.storage.ListIndexOutOfBoundException;
import de.syrazo.app.api.storage.StorageAPIException;
import de.syrazo.app.api.storage.StorageAPIRequestProcessor;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppStorageRequestProcessor extends AbstractIOLITEAPI implements StorageAPIRequestProcessor {

	/** Tracks all keys in use, so that a key is unique across all value types. */
	private static final class KeyManager {

		/**
		 * Union of the key sets of all seven storage maps; a key may appear in at most one of
		 * them.
		 */
		private final Set<String> keys = new HashSet<String>();

		/**
		 * Checks before adding, so a rejected key leaves the set untouched.
		 */
		synchronized void addKey(final String key) throws KeyAlreadyExistsException {
			this.assertNotUsed(key);
			this.keys.add(key);
		}

		/**
		 * All keys are checked before any is added, so one collision leaves the set unchanged. A
		 * null or empty set is a no-op.
		 */
		synchronized void addKeys(final Set<String> keys) throws KeyAlreadyExistsException {
			if (keys == null || keys.isEmpty()) {
				return;
			}
			for (final String key : keys) {
				this.assertNotUsed(key);
			}
			this.keys.addAll(keys);
		}

		/**
		 * Not synchronized itself; isUsed takes the lock, and callers that hold the monitor make
		 * check and add atomic. A null key is rejected with IllegalArgumentException rather than
		 * reported as unused.
		 */
		void assertNotUsed(final String key) throws KeyAlreadyExistsException {
			if (key == null) {
				throw new IllegalArgumentException("key argument must not be null");
			}
			if (this.isUsed(key)) {
				throw new KeyAlreadyExistsException(MessageFormat.format("Key ''{0}'' is already used", key));
			}
		}

		/**
		 * Mirror of assertNotUsed: null gives IllegalArgumentException, and an unregistered key
		 * gives KeyNotFoundException.
		 */
		void assertUsed(final String key) throws KeyNotFoundException {
			if (key == null) {
				throw new IllegalArgumentException("key argument must not be null");
			}
			if (!this.isUsed(key)) {
				throw new KeyNotFoundException(MessageFormat.format("Key ''{0}'' is unknown", key));
			}
		}

		synchronized void clear() {
			this.keys.clear();
		}

		synchronized boolean isUsed(final String key) {
			return this.keys.contains(key);
		}

		synchronized void removeKey(final String key) {
			this.keys.remove(key);
		}

	}

	/**
	 * Removes the key from the first map, in argument order, whose key set contains it, even if
	 * the value stored there is null, then stops. Throws KeyNotFoundException if no map has it.
	 */
	@SafeVarargs
	private static void delete(final String key, final Map<String, ?>... maps) throws KeyNotFoundException {
		for (final Map<String, ?> map : maps) {
			if (map.containsKey(key)) {
				map.remove(key);
				return;
			}
		}
		throw new KeyNotFoundException(key);
	}

	/**
	 * A null map counts as a missing key. A present key mapped to null returns null rather than
	 * throwing.
	 */
	private static <E> E get(final Map<String, E> map, final String key) throws KeyNotFoundException {
		if (key == null) {
			throw new IllegalArgumentException("key argument must not be null");
		}
		if (map == null || !map.containsKey(key)) {
			throw new KeyNotFoundException(key);
		}
		return map.get(key);
	}

	/**
	 * Length of the list stored under key in the first list map that contains it. A null wrapper
	 * or null inner list counts as length 0. A key held only by a scalar map, e.g. one saved with
	 * saveInt, passes the registry check in getListLength but reaches the throw at the end.
	 */
	@SafeVarargs
	private static int getLength(final String key, final Map<String, ? extends AppStorage.ListWrapper<?>>... maps) throws KeyNotFoundException {
		for (final Map<String, ? extends AppStorage.ListWrapper<?>> map : maps) {
			if (!map.containsKey(key)) {
				continue;
			}
			final AppStorage.ListWrapper<?> wrapper = map.get(key);
			if (wrapper == null) {
				return 0;
			}
			final List<?> list = wrapper.getList();
			return (list == null) ? 0 : list.size();
		}
		throw new KeyNotFoundException(key);
	}

	/**
	 * Returns the wrapper's own list as getList hands it out, or null for a null wrapper. Missing
	 * keys propagate KeyNotFoundException from get.
	 */
	private static <E> List<E> getList(final Map<String, ? extends AppStorage.ListWrapper<E>> map, final String key) throws KeyNotFoundException {
		final AppStorage.ListWrapper<E> wrapper = AppStorageRequestProcessor.get(map, key);
		return (wrapper == null) ? null : wrapper.getList();
	}

	/**
	 * Handles three cases. For an absent key, it registers the key and then stores a fresh wrapper
	 * with an empty LinkedList. For a present key with a null wrapper, it replaces the wrapper
	 * without registering, because the key is already known. For a wrapper with a null list, it
	 * attaches a new list. Registering first means a key owned by another type throws
	 * KeyAlreadyExistsException before the map is modified.
	 */
	private static <E, W extends AppStorage.ListWrapper<E>> List<E> getOrCreateList(final Map<String, W> map, final String key, final AppStorage.ListWrapperFactory<W> factory, final KeyManager keyManager) throws KeyAlreadyExistsException {
		if (!map.containsKey(key)) {
			keyManager.addKey(key);
			final W wrapper = factory.create();
			final List<E> list = new LinkedList<E>();
			wrapper.setList(list);
			map.put(key, wrapper);
			return list;
		}
		W wrapper = map.get(key);
		if (wrapper == null) {
			wrapper = factory.create();
			final List<E> list = new LinkedList<E>();
			wrapper.setList(list);
			map.put(key, wrapper);
			return list;
		}
		List<E> list = wrapper.getList();
		if (list == null) {
			list = new LinkedList<E>();
			wrapper.setList(list);
		}
		return list;
	}

	/**
	 * Replaces only null maps, keeping existing contents, so the getters used everywhere else in
	 * this class can be dereferenced without null checks.
	 */
	private static void initStorageMaps(final AppStorage appStorage) {
		if (appStorage.getBooleans() == null) {
			appStorage.setBooleans(new HashMap<String, Boolean>());
		}
		if (appStorage.getDoubleLists() == null) {
			appStorage.setDoubleLists(new HashMap<String, AppStorage.DoubleListWrapper>());
		}
		if (appStorage.getDoubles() == null) {
			appStorage.setDoubles(new HashMap<String, Double>());
		}
		if (appStorage.getIntLists() == null) {
			appStorage.setIntLists(new HashMap<String, AppStorage.IntegerListWrapper>());
		}
		if (appStorage.getInts() == null) {
			appStorage.setInts(new HashMap<String, Integer>());
		}
		if (appStorage.getStringLists() == null) {
			appStorage.setStringLists(new HashMap<String, AppStorage.StringListWrapper>());
		}
		if (appStorage.getStrings() == null) {
			appStorage.setStrings(new HashMap<String, String>());
		}
	}

	/**
	 * Like delete, it acts on the first map containing key. A null wrapper or null list is treated
	 * as empty, so any index fails. Because index is an int, list.remove(index) removes by
	 * position, not by value.
	 */
	@SafeVarargs
	private static void removeFromList(final String key, final int index, final Map<String, ? extends AppStorage.ListWrapper<?>>... maps) throws KeyNotFoundException, ListIndexOutOfBoundException {
		for (final Map<String, ? extends AppStorage.ListWrapper<?>> map : maps) {
			if (!map.containsKey(key)) {
				continue;
			}
			final AppStorage.ListWrapper<?> wrapper = map.get(key);
			if (wrapper == null) {
				throw new ListIndexOutOfBoundException(MessageFormat.format("Invalid index {0}, list ''{1}'' is empty", index, key));
			}
			final List<?> list = wrapper.getList();
			if (list == null) {
				throw new ListIndexOutOfBoundException(MessageFormat.format("Invalid index {0}, list ''{1}'' is empty", index, key));
			}
			if (index >= list.size()) {
				throw new ListIndexOutOfBoundException(MessageFormat.format("Invalid index {0}. List ''{1}'' has size {2}", index, key, list.size()));
			}
			list.remove(index);
			return;
		}
		throw new KeyNotFoundException(key);
	}

	/**
	 * Backing data; its maps are mutated in place by every save, append, add and delete.
	 */
	private final AppStorage appStorage;

	/**
	 * Also the monitor the public methods synchronize on, shared with KeyManager's own
	 * synchronized methods.
	 */
	private final KeyManager keyManager;

	/**
	 * Fills any null maps, then registers the keys already present. If the same key occurs in two
	 * maps, a later addKeys call throws KeyAlreadyExistsException and construction fails.
	 */
	public AppStorageRequestProcessor(final AppStorage appStorage) throws KeyAlreadyExistsException {
		super();

		if (appStorage == null) {
			throw new IllegalArgumentException("appStorage argument must not be null");
		}

		this.appStorage = appStorage;

		AppStorageRequestProcessor.initStorageMaps(appStorage);

		this.keyManager = new KeyManager();
		this.keyManager.addKeys(this.appStorage.getBooleans().keySet());
		this.keyManager.addKeys(this.appStorage.getDoubleLists().keySet());
		this.keyManager.addKeys(this.appStorage.getDoubles().keySet());
		this.keyManager.addKeys(this.appStorage.getIntLists().keySet());
		this.keyManager.addKeys(this.appStorage.getInts().keySet());
		this.keyManager.addKeys(this.appStorage.getStringLists().keySet());
		this.keyManager.addKeys(this.appStorage.getStrings().keySet());
	}

	/**
	 * Inserts before an existing element. The valid range is 0 to size-1, so an index equal to the
	 * size is rejected. Adding to the end goes through appendDoubleToList. The negative-index
	 * check runs before taking the lock.
	 */
	@Override
	public void addDoubleToList(final String key, final double value, final int index) throws StorageAPIException {
		if (index < 0) {
			throw new ListIndexOutOfBoundException(MessageFormat.format("Invalid index {0}", index));
		}
		// The lock covers list lookup or creation, the size check and the insert, so no other
		// caller can change the list's size between the check and the insert.
		synchronized (this.keyManager) {
			final List<Double> list = AppStorageRequestProcessor.getOrCreateList(this.appStorage.getDoubleLists(), key, AppStorage.DoubleListWrapper.FACTORY, this.keyManager);
			if (index >= list.size()) {
				throw new ListIndexOutOfBoundException(MessageFormat.format("Invalid index {0}. List ''{1}'' has size {2}", index, key, list.size()));
			}
			list.add(index, value);
		}
	}

	/**
	 * Same rules as addDoubleToList, applied to the int lists. For example, on the list [4, 7],
	 * index 1 inserts before 7, while index 2 throws.
	 */
	@Override
	public void addIntToList(final String key, final int value, final int index) throws StorageAPIException {
		if (index < 0) {
			throw new ListIndexOutOfBoundException(MessageFormat.format("Invalid index {0}", index));
		}
		synchronized (this.keyManager) {
			final List<Integer> list = AppStorageRequestProcessor.getOrCreateList(this.appStorage.getIntLists(), key, AppStorage.IntegerListWrapper.FACTORY, this.keyManager);
			if (index >= list.size()) {
				throw new ListIndexOutOfBoundException(MessageFormat.format("Invalid index {0}. List ''{1}'' has size {2}", index, key, list.size()));
			}
			list.add(index, value);
		}
	}

	/**
	 * Same rules as addDoubleToList, applied to the string lists.
	 */
	@Override
	public void addStringToList(final String key, final String value, final int index) throws StorageAPIException {
		if (index < 0) {
			throw new ListIndexOutOfBoundException(MessageFormat.format("Invalid index {0}", index));
		}
		synchronized (this.keyManager) {
			final List<String> list = AppStorageRequestProcessor.getOrCreateList(this.appStorage.getStringLists(), key, AppStorage.StringListWrapper.FACTORY, this.keyManager);
			if (index >= list.size()) {
				throw new ListIndexOutOfBoundException(MessageFormat.format("Invalid index {0}. List ''{1}'' has size {2}", index, key, list.size()));
			}
			list.add(index, value);
		}
	}

	/**
	 * Creates and registers the list on first use. This throws KeyAlreadyExistsException if the
	 * key belongs to another type.
	 */
	@Override
	public void appendDoubleToList(final String key, final double value) throws StorageAPIException {
		synchronized (this.keyManager) {
			AppStorageRequestProcessor.getOrCreateList(this.appStorage.getDoubleLists(), key, AppStorage.DoubleListWrapper.FACTORY, this.keyManager).add(value);
		}
	}

	/**
	 * Int-list counterpart of appendDoubleToList.
	 */
	@Override
	public void appendIntToList(final String key, final int value) throws StorageAPIException {
		synchronized (this.keyManager) {
			AppStorageRequestProcessor.getOrCreateList(this.appStorage.getIntLists(), key, AppStorage.IntegerListWrapper.FACTORY, this.keyManager).add(value);
		}
	}

	/**
	 * String-list counterpart of appendDoubleToList.
	 */
	@Override
	public void appendStringToList(final String key, final String value) throws StorageAPIException {
		synchronized (this.keyManager) {
			AppStorageRequestProcessor.getOrCreateList(this.appStorage.getStringLists(), key, AppStorage.StringListWrapper.FACTORY, this.keyManager).add(value);
		}
	}

	/**
	 * Runs without the keyManager lock. The storage is cleared before the registry.
	 */
	@Override
	public void clear() throws StorageAPIException {
		this.appStorage.clear();
		this.keyManager.clear();
	}

	/**
	 * The key is unregistered before the storage maps are searched. Map order matches the
	 * constructor's registration order.
	 */
	@Override
	public void delete(final String key) throws StorageAPIException {
		synchronized (this.keyManager) {
			this.keyManager.assertUsed(key);
			this.keyManager.removeKey(key);
			AppStorageRequestProcessor.delete(key, this.appStorage.getBooleans(), this.appStorage.getDoubleLists(), this.appStorage.getDoubles(), this.appStorage.getIntLists(), this.appStorage.getInts(), this.appStorage.getStringLists(), this.appStorage.getStrings());
		}
	}

	/**
	 * Each key getter returns a new ArrayList copied from the map's key set, taken without the
	 * lock, so later changes to storage don't show up in the returned list.
	 */
	@Override
	public List<String> getBooleanKeys() throws StorageAPIException {
		return new ArrayList<String>(this.appStorage.getBooleans().keySet());
	}

	@Override
	public List<String> getDoubleKeys() throws StorageAPIException {
		return new ArrayList<String>(this.appStorage.getDoubles().keySet());
	}

	@Override
	public List<String> getDoubleListKeys() throws StorageAPIException {
		return new ArrayList<String>(this.appStorage.getDoubleLists().keySet());
	}

	@Override
	public List<String> getIntKeys() throws StorageAPIException {
		return new ArrayList<String>(this.appStorage.getInts().keySet());
	}

	@Override
	public List<String> getIntListKeys() throws StorageAPIException {
		return new ArrayList<String>(this.appStorage.getIntLists().keySet());
	}

	/**
	 * The registry check separates unknown keys from keys of a scalar type. Both cases end in
	 * KeyNotFoundException.
	 */
	@Override
	public int getListLength(final String key) throws StorageAPIException {
		synchronized (this.keyManager) {
			this.keyManager.assertUsed(key);
			return AppStorageRequestProcessor.getLength(key, this.appStorage.getDoubleLists(), this.appStorage.getIntLists(), this.appStorage.getStringLists());
		}
	}

	@Override
	public List<String> getStringKeys() throws StorageAPIException {
		return new ArrayList<String>(this.appStorage.getStrings().keySet());
	}

	@Override
	public List<String> getStringListKeys() throws StorageAPIException {
		return new ArrayList<String>(this.appStorage.getStringLists().keySet());
	}

	/**
	 * A key stored under another type is absent from this map, so it reports KeyNotFoundException
	 * rather than converting the value.
	 */
	@Override
	public boolean loadBoolean(final String key) throws StorageAPIException {
		synchronized (this.keyManager) {
			return AppStorageRequestProcessor.get(this.appStorage.getBooleans(), key).booleanValue();
		}
	}

	@Override
	public double loadDouble(final String key) throws StorageAPIException {
		synchronized (this.keyManager) {
			return AppStorageRequestProcessor.get(this.appStorage.getDoubles(), key).doubleValue();
		}
	}

	/**
	 * The list lookups return the stored list through getList; a wrapper saved as null yields
	 * null.
	 */
	@Override
	public List<Double> loadDoubleList(final String key) throws StorageAPIException {
		synchronized (this.keyManager) {
			return AppStorageRequestProcessor.getList(this.appStorage.getDoubleLists(), key);
		}
	}

	@Override
	public int loadInt(final String key) throws StorageAPIException {
		synchronized (this.keyManager) {
			return AppStorageRequestProcessor.get(this.appStorage.getInts(), key).intValue();
		}
	}

	@Override
	public List<Integer> loadIntList(final String key) throws StorageAPIException {
		synchronized (this.keyManager) {
			return AppStorageRequestProcessor.getList(this.appStorage.getIntLists(), key);
		}
	}

	@Override
	public String loadString(final String key) throws StorageAPIException {
		synchronized (this.keyManager) {
			return AppStorageRequestProcessor.get(this.appStorage.getStrings(), key);
		}
	}

	@Override
	public List<String> loadStringList(final String key) throws StorageAPIException {
		synchronized (this.keyManager) {
			return AppStorageRequestProcessor.getList(this.appStorage.getStringLists(), key);
		}
	}

	/**
	 * Example: on the list [a, b] under "k", index 1 removes b, while index 2 throws
	 * ListIndexOutOfBoundException reporting size 2.
	 */
	@Override
	public void removeFromList(final String key, final int index) throws StorageAPIException {
		if (index < 0) {
			throw new ListIndexOutOfBoundException(MessageFormat.format("Invalid index {0}", index));
		}
		synchronized (this.keyManager) {
			this.keyManager.assertUsed(key);
			AppStorageRequestProcessor.removeFromList(key, index, this.appStorage.getDoubleLists(), this.appStorage.getIntLists(), this.appStorage.getStringLists());
		}
	}

	/**
	 * Registers the key only when it is new to this map. Overwriting a boolean keeps the
	 * registration, while a key held by another type throws before the put. A null key reaches
	 * addKey and fails there with IllegalArgumentException.
	 */
	@Override
	public void saveBoolean(final String key, final boolean value) throws StorageAPIException {
		synchronized (this.keyManager) {
			if (!this.appStorage.getBooleans().containsKey(key)) {
				this.keyManager.addKey(key);
			}
			this.appStorage.getBooleans().put(key, value);
		}
	}

	/**
	 * Same register-then-put rule as saveBoolean, for doubles.
	 */
	@Override
	public void saveDouble(final String key, final double value) throws StorageAPIException {
		synchronized (this.keyManager) {
			if (!this.appStorage.getDoubles().containsKey(key)) {
				this.keyManager.addKey(key);
			}
			this.appStorage.getDoubles().put(key, value);
		}
	}

	/**
	 * The given list is wrapped in a new DoubleListWrapper, which replaces any wrapper already
	 * stored under the key.
	 */
	@Override
	public void saveDoubleList(final String key, final List<Double> value) throws StorageAPIException {
		synchronized (this.keyManager) {
			if (!this.appStorage.getDoubleLists().containsKey(key)) {
				this.keyManager.addKey(key);
			}
			this.appStorage.getDoubleLists().put(key, new AppStorage.DoubleListWrapper(value));
		}
	}

	/**
	 * Same register-then-put rule as saveBoolean, for ints.
	 */
	@Override
	public void saveInt(final String key, final int value) throws StorageAPIException {
		synchronized (this.keyManager) {
			if (!this.appStorage.getInts().containsKey(key)) {
				this.keyManager.addKey(key);
			}
			this.appStorage.getInts().put(key, value);
		}
	}

	/**
	 * Int-list counterpart of saveDoubleList.
	 */
	@Override
	public void saveIntList(final String key, final List<Integer> value) throws StorageAPIException {
		synchronized (this.keyManager) {
			if (!this.appStorage.getIntLists().containsKey(key)) {
				this.keyManager.addKey(key);
			}
			this.appStorage.getIntLists().put(key, new AppStorage.IntegerListWrapper(value));
		}
	}

	/**
	 * Same register-then-put rule as saveBoolean. A stored null value later comes back from
	 * loadString as null.
	 */
	@Override
	public void saveString(final String key, final String value) throws StorageAPIException {
		synchronized (this.keyManager) {
			if (!this.appStorage.getStrings().containsKey(key)) {
				this.keyManager.addKey(key);
			}
			this.appStorage.getStrings().put(key, value);
		}
	}

	/**
	 * String-list counterpart of saveDoubleList.
	 */
	@Override
	public void saveStringList(final String key, final List<String> value) throws StorageAPIException {
		synchronized (this.keyManager) {
			if (!this.appStorage.getStringLists().containsKey(key)) {
				this.keyManager.addKey(key);
			}
			this.appStorage.getStringLists().put(key, new AppStorage.StringListWrapper(value));
		}
	}

}
