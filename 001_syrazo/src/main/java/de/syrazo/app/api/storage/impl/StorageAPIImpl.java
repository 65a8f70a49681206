/*
 * Adapts an EMF model object to a storage backend by forwarding every typed save, load,
 * list-editing and key-listing request to a StorageAPIRequestProcessor held in a single field.
 * StorageAPIImplFactory.create, in the same package, builds the instance and must call
 * setProcessor with a non-null processor before any request, because each operation throws
 * IllegalStateException while the field is null. eInvoke gives EMF's reflective layer a second
 * entry point by mapping integer operation IDs to the same methods and wrapping every failure in
 * InvocationTargetException. Disposal detaches the processor and sets a flag, after which every
 * request fails the same way as before setup.
 */
package de.syrazo.app.api.storage.impl;

import de.syrazo.app.api.storage.StorageAPI;
import de.syrazo.app.api.storage.StorageAPIException;
import de.syrazo.app.api.storage.StorageAPIRequestProcessor;
import de.syrazo.app.api.storage.metadata.StoragePackage;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Storage API</b></em>' that delegates all requests
 * to a {@link StorageAPIRequestProcessor}.
 */
public class StorageAPIImpl extends ConcurrentEObjectImpl implements StorageAPI {
	
	/**
	 * Backend that receives every request; null before setProcessor runs and again after dispose,
	 * and each operation treats null as "not usable" rather than silently doing nothing.
	 */
	private StorageAPIRequestProcessor processor;
	
	/**
	 * Creates a new {@code StorageAPIImpl} instance.
	 */
	protected StorageAPIImpl() {
	}
	
	/**
	 * Set once by dispose and never reset; read and written only inside the synchronized dispose
	 * and isDisposed, while the delegating methods never consult it and instead fail through the
	 * null processor.
	 */
	private boolean disposed = false;
	
	/**
	 * Sets the processor that handles the storage requests.
	 *
	 * @param newProcessor the processor to delegate to, or {@code null} to detach it.
	 */
	void setProcessor(final StorageAPIRequestProcessor newProcessor) {
		// Package-visible so only code in this package, such as the factory, can attach or detach
		// the backend; passing null makes every subsequent request throw IllegalStateException.
		this.processor = newProcessor;
	}
	
	/**
	 * Supplies the EClass literal that EMF uses to describe this object, including the operation
	 * list whose positions eInvoke's IDs must follow.
	 */
	@Override
	protected EClass eStaticClass() {
		return StoragePackage.Literals.STORAGE_API;
	}
	
	/**
	 * Every delegating method below follows this shape: read the processor once, fail with
	 * IllegalStateException if it is absent, then pass the arguments through unchanged so that
	 * validation of keys and values, and any StorageAPIException, come from the processor.
	 */
	@Override
	public void saveBoolean(final String key, final boolean value) throws StorageAPIException {
		// Copying the field into a local means the null check and the call use the same reference,
		// so a concurrent setProcessor(null) between them cannot cause a NullPointerException
		// here.
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			// IllegalStateException is unchecked, so a caller that catches only the declared
			// StorageAPIException will not catch it.
			throw new IllegalStateException("No processor set");
		}
		processorReference.saveBoolean(key, value);
	}

	/**
	 * The primitive return type means the processor must produce a boolean for the key; how a
	 * missing key is reported is left to the processor.
	 */
	@Override
	public boolean loadBoolean(final String key) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		return processorReference.loadBoolean(key);
	}

	@Override
	public void saveInt(final String key, final int value) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.saveInt(key, value);
	}

	@Override
	public int loadInt(final String key) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		return processorReference.loadInt(key);
	}

	@Override
	public void saveDouble(final String key, final double value) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.saveDouble(key, value);
	}

	@Override
	public double loadDouble(final String key) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		return processorReference.loadDouble(key);
	}

	@Override
	public void saveString(final String key, final String value) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.saveString(key, value);
	}

	@Override
	public String loadString(final String key) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		return processorReference.loadString(key);
	}

	/**
	 * The list reference is handed to the processor as is, so whether later changes by the caller
	 * affect stored data depends on the processor.
	 */
	@Override
	public void saveIntList(final String key, final java.util.List<Integer> value) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.saveIntList(key, value);
	}

	@Override
	public java.util.List<Integer> loadIntList(final String key) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		return processorReference.loadIntList(key);
	}

	/**
	 * Appends at the end of the stored list, unlike addIntToList, which takes an explicit
	 * insertion position.
	 */
	@Override
	public void appendIntToList(final String key, final int value) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.appendIntToList(key, value);
	}

	/**
	 * The index is forwarded without a range check, so an out-of-range position is handled, or
	 * rejected, by the processor.
	 */
	@Override
	public void addIntToList(final String key, final int value, final int index) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.addIntToList(key, value, index);
	}

	@Override
	public void saveDoubleList(final String key, final java.util.List<Double> value) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.saveDoubleList(key, value);
	}

	@Override
	public java.util.List<Double> loadDoubleList(final String key) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		return processorReference.loadDoubleList(key);
	}

	@Override
	public void appendDoubleToList(final String key, final double value) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.appendDoubleToList(key, value);
	}

	@Override
	public void addDoubleToList(final String key, final double value, final int index) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.addDoubleToList(key, value, index);
	}

	@Override
	public void saveStringList(final String key, final java.util.List<String> value) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.saveStringList(key, value);
	}

	@Override
	public java.util.List<String> loadStringList(final String key) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		return processorReference.loadStringList(key);
	}

	@Override
	public void appendStringToList(final String key, final String value) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.appendStringToList(key, value);
	}

	@Override
	public void addStringToList(final String key, final String value, final int index) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.addStringToList(key, value, index);
	}

	/**
	 * Removes a single key; clear below is the call that affects all keys at once.
	 */
	@Override
	public void delete(final String key) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.delete(key);
	}

	/**
	 * Reports the size of the list stored under the key; useful together with addIntToList and
	 * removeFromList to keep indices in range.
	 */
	@Override
	public int getListLength(final String key) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		return processorReference.getListLength(key);
	}

	/**
	 * The index is not validated here; for a list of length 3, only the processor decides what
	 * happens for index 3 or -1.
	 */
	@Override
	public void removeFromList(final String key, final int index) throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.removeFromList(key, index);
	}

	/**
	 * Takes no key and is forwarded directly, so its scope is whatever the processor treats as its
	 * whole store.
	 */
	@Override
	public void clear() throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.clear();
	}

	/**
	 * This and the other key-listing methods return whatever list the processor produces, one per
	 * value type, with getIntKeys defined after eInvoke.
	 */
	@Override
	public java.util.List<String> getBooleanKeys() throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		return processorReference.getBooleanKeys();
	}

	@Override
	public java.util.List<String> getDoubleKeys() throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		return processorReference.getDoubleKeys();
	}

	@Override
	public java.util.List<String> getStringKeys() throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		return processorReference.getStringKeys();
	}

	@Override
	public java.util.List<String> getIntListKeys() throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		return processorReference.getIntListKeys();
	}

	@Override
	public java.util.List<String> getDoubleListKeys() throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		return processorReference.getDoubleListKeys();
	}

	@Override
	public java.util.List<String> getStringListKeys() throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		return processorReference.getStringListKeys();
	}
	
	/**
	 * Dispatches a reflective operation call, identified by its operation ID, to the matching method.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
		// Each case casts the arguments to the parameter types and calls the typed method, so the
		// IDs 0 to 30 must stay in the same order as the operations in the StorageAPI EClass; for
		// example eInvoke(2, ["score", 5]) casts "score" to String, unboxes 5 and calls
		// saveInt("score", 5), then returns null.
		switch (operationID) {
			case 0:
				try {
					// A null in a Boolean, Integer or Double slot fails while unboxing with a
					// NullPointerException, and a wrong argument type fails with a
					// ClassCastException; both happen inside the try and are wrapped like any
					// other failure.
					saveBoolean((String)arguments.get(0), (Boolean)arguments.get(1));
					return null;
				} catch (final Throwable throwable) {
					// Catching Throwable wraps StorageAPIException, the IllegalStateException for
					// a missing processor and cast errors alike, so reflective callers must
					// inspect getCause to tell them apart.
					throw new InvocationTargetException(throwable);
				}
			case 1:
				try {
					// The boolean result is autoboxed to Boolean because eInvoke returns Object;
					// void operations return null instead.
					return loadBoolean((String)arguments.get(0));
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 2:
				try {
					saveInt((String)arguments.get(0), (Integer)arguments.get(1));
					return null;
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 3:
				try {
					return loadInt((String)arguments.get(0));
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 4:
				try {
					saveDouble((String)arguments.get(0), (Double)arguments.get(1));
					return null;
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 5:
				try {
					return loadDouble((String)arguments.get(0));
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 6:
				try {
					saveString((String)arguments.get(0), (String)arguments.get(1));
					return null;
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 7:
				try {
					return loadString((String)arguments.get(0));
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 8:
				try {
					// The unchecked cast only checks that the argument is a List; element types
					// are not verified, so a list holding non-Integer values reaches the processor
					// unchanged.
					saveIntList((String)arguments.get(0), (java.util.List<Integer>)arguments.get(1));
					return null;
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 9:
				try {
					return loadIntList((String)arguments.get(0));
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 10:
				try {
					appendIntToList((String)arguments.get(0), (Integer)arguments.get(1));
					return null;
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 11:
				try {
					// Three arguments are expected here, in the order key, value, index; a shorter
					// list fails on get(2) and is wrapped like other errors.
					addIntToList((String)arguments.get(0), (Integer)arguments.get(1), (Integer)arguments.get(2));
					return null;
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 12:
				try {
					saveDoubleList((String)arguments.get(0), (java.util.List<Double>)arguments.get(1));
					return null;
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 13:
				try {
					return loadDoubleList((String)arguments.get(0));
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 14:
				try {
					appendDoubleToList((String)arguments.get(0), (Double)arguments.get(1));
					return null;
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 15:
				try {
					addDoubleToList((String)arguments.get(0), (Double)arguments.get(1), (Integer)arguments.get(2));
					return null;
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 16:
				try {
					saveStringList((String)arguments.get(0), (java.util.List<String>)arguments.get(1));
					return null;
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 17:
				try {
					return loadStringList((String)arguments.get(0));
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 18:
				try {
					appendStringToList((String)arguments.get(0), (String)arguments.get(1));
					return null;
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 19:
				try {
					addStringToList((String)arguments.get(0), (String)arguments.get(1), (Integer)arguments.get(2));
					return null;
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 20:
				try {
					delete((String)arguments.get(0));
					return null;
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 21:
				try {
					return getListLength((String)arguments.get(0));
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 22:
				try {
					removeFromList((String)arguments.get(0), (Integer)arguments.get(1));
					return null;
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 23:
				try {
					clear();
					return null;
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 24:
				try {
					return getBooleanKeys();
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 25:
				try {
					// Case 25 maps to getIntKeys, which sits between getBooleanKeys and
					// getDoubleKeys in the ID order even though its method is declared after
					// eInvoke.
					return getIntKeys();
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 26:
				try {
					return getDoubleKeys();
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 27:
				try {
					return getStringKeys();
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 28:
				try {
					return getIntListKeys();
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 29:
				try {
					return getDoubleListKeys();
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 30:
				try {
					return getStringListKeys();
				} catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
		}
		// Any ID outside 0 to 30 is passed to the superclass, which handles operations not listed
		// in this switch.
		return super.eInvoke(operationID, arguments);
	}
	
	/**
	 * Same delegation pattern as the other key-listing methods, reachable directly or through
	 * operation ID 25.
	 */
	@Override
	public java.util.List<String> getIntKeys() throws StorageAPIException {
		final StorageAPIRequestProcessor processorReference = this.processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		return processorReference.getIntKeys();
	}

	/**
	 * Synchronized and idempotent: a second call returns at once, and the processor is only
	 * detached, with no call made on it to release anything.
	 */
	@Override
	public final synchronized void dispose() {
		if (disposed) {
			return;
		}
		// Clearing the processor is what actually stops further requests, because the delegating
		// methods check the field rather than the disposed flag.
		setProcessor(null);
		
		disposed = true;
	}
	
	@Override
	public final synchronized boolean isDisposed() {
		return disposed;
	}
	
} //StorageAPIImpl
