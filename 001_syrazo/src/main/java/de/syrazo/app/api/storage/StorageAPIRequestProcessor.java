package de.syrazo.app.api.storage;

import java.util.List;

/**
 * Every operation throws the checked StorageAPIException, so each call site must catch or declare
 * it. Entries are addressed by string key, and each value type has its own save, load and
 * key-listing methods.
 */
public interface StorageAPIRequestProcessor {

	// usual "save/load" methods

	void saveBoolean(String key, boolean value) throws StorageAPIException;

	/**
	 * Returns a primitive, so a missing value cannot come back as null.
	 */
	boolean loadBoolean(String key) throws StorageAPIException;

	void saveInt(String key, int value) throws StorageAPIException;

	/**
	 * Returns a primitive, so a missing value cannot come back as null.
	 */
	int loadInt(String key) throws StorageAPIException;

	void saveDouble(String key, double value) throws StorageAPIException;

	/**
	 * Returns a primitive, so a missing value cannot come back as null.
	 */
	double loadDouble(String key) throws StorageAPIException;

	void saveString(String key, String value) throws StorageAPIException;

	String loadString(String key) throws StorageAPIException;

	// methods to use lists

	/**
	 * Creates a new list under the given key or replaces an existing list under the given key with a new list.
	 */
	void saveIntList(String key, List<Integer> list) throws StorageAPIException;
	
	/**
	 * Return the list that is associated with the given key
	 * 
	 * @return Integer list
	 */
	List<Integer> loadIntList(String key) throws StorageAPIException;
	
	/**
	 * Append a value to the list that is associated with the given key.
	 */
	void appendIntToList(String key, int value) throws StorageAPIException;
	
	/**
	 * Add a value to the list that is associated with the given key at the given index.
	 */
	void addIntToList(String key, int value, int atIndex) throws StorageAPIException;

	/**
	 * Creates a new list under the given key or replaces an existing list under the given key with a new list.
	 */
	void saveDoubleList(String key, List<Double> list) throws StorageAPIException;
		
	/**
	 * Return the list that is associated with the given key
	 * 
	 * @return Double list
	 */
	List<Double> loadDoubleList(String key) throws StorageAPIException;

	/**
	 * Append a value to the list that is associated with the given key.
	 */
	void appendDoubleToList(String key, double value) throws StorageAPIException;

	/**
	 * Add a value to the list that is associated with the given key at the given index.
	 */
	void addDoubleToList(String key, double value, int atIndex) throws StorageAPIException;

		
	/**
	 * Creates a new list under the given key or replaces an existing list under the given key with a new list.
	 */
	void saveStringList(String key, List<String> list) throws StorageAPIException;

	/**
	 * Return the list that is associated with the given key
	 * 
	 * @return String list
	 */
	List<String> loadStringList(String key) throws StorageAPIException;

	/**
	 * Append a value to the list that is associated with the given key.
	 */
	void appendStringToList(String key, String value) throws StorageAPIException;

	/**
	 * Add a value to the list that is associated with the given key at the given index.
	 */
	void addStringToList(String key, String value, int atIndex) throws StorageAPIException;
	
	
	// generic methods on stored entries

	void delete(String key) throws StorageAPIException;

	/**
	 * @return the length of the list that is associated with the given key
	 */
	int getListLength(String key) throws StorageAPIException;
	
	/**
	 * Delete the item from list at the given index.
	 */
	void removeFromList(String key, int deleteAt) throws StorageAPIException;

	/**
	 * Delete all keys
	 */
	void clear() throws StorageAPIException;

	
	// methods to extract the keys stored for each type

	List<String> getBooleanKeys() throws StorageAPIException;

	/**
	 * Int-list keys are listed separately by getIntListKeys.
	 */
	List<String> getIntKeys() throws StorageAPIException;

	/**
	 * Double-list keys are listed separately by getDoubleListKeys.
	 */
	List<String> getDoubleKeys() throws StorageAPIException;

	/**
	 * String-list keys are listed separately by getStringListKeys.
	 */
	List<String> getStringKeys() throws StorageAPIException;
		
	List<String> getIntListKeys() throws StorageAPIException;
		
	List<String> getDoubleListKeys() throws StorageAPIException;
		
	List<String> getStringListKeys() throws StorageAPIException;
	
}
