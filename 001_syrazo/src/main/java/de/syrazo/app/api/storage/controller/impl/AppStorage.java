/*
 * Holds every value an app has stored, grouped by type in seven key-indexed maps, and serves as
 * the JAXB root element app-storage that StorageAPIController marshals to and from XML. Lists sit
 * inside small wrapper classes so each map value is a bean JAXB can bind; each wrapper has a
 * no-argument constructor and a FACTORY that creates empty ones. The accessors are synchronized on
 * the instance, but they hand out the live maps, so changes made through a returned map are
 * outside that lock. main builds a sample instance and prints its XML.
 */
package de.syrazo.app.api.storage.controller.impl;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXB;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds the public getter/setter pairs; a new instance has all seven maps null until a setter
 * supplies one.
 */
@XmlRootElement(name = "app-storage")
public final class AppStorage {

	/**
	 * Boxes an int list for JAXB; the no-argument constructor leaves list null, so a list must be
	 * set before elements can be added.
	 */
	public static class IntegerListWrapper implements ListWrapper<Integer> {

		/**
		 * Stateless shared factory; each wrapper it creates still has a null list.
		 */
		public static final ListWrapperFactory<IntegerListWrapper> FACTORY = new ListWrapperFactory<IntegerListWrapper>() {
			@Override
			public IntegerListWrapper create() {
				return new IntegerListWrapper();
			}
		};

		private List<Integer> list;

		public IntegerListWrapper() {};

		/**
		 * Keeps the given list object itself, so later changes to it show up in the wrapper.
		 */
		public IntegerListWrapper(final List<Integer> listOfIntegers) {
			this.list = listOfIntegers;
		}

		@Override
		@XmlElementWrapper(name = "intValues")
		public void setList(final List<Integer> listOfIntegers) {
			list = listOfIntegers;
		}
		@Override
		public List<Integer> getList() {
			return list;
		}
	}

	/**
	 * Same shape as IntegerListWrapper for doubles; in XML its elements sit inside a dooubleValues
	 * element.
	 */
	public static class DoubleListWrapper implements ListWrapper<Double> {

		public static final ListWrapperFactory<DoubleListWrapper> FACTORY = new ListWrapperFactory<DoubleListWrapper>() {
			@Override
			public DoubleListWrapper create() {
				return new DoubleListWrapper();
			}
		};

		private List<Double> list;

		public DoubleListWrapper() {};

		/**
		 * Package-private, unlike the public list constructor of IntegerListWrapper.
		 */
		DoubleListWrapper(final List<Double> listOfDoubles) {
			this.list = listOfDoubles;
		}

		@Override
		@XmlElementWrapper(name = "dooubleValues")
		public void setList(final List<Double> listOfDoubles) {
			list = listOfDoubles;
		}
		@Override
		public List<Double> getList() {
			return list;
		}
	}

	/**
	 * Same shape for strings, with the elements wrapped in stringValues.
	 */
	public static class StringListWrapper implements ListWrapper<String> {

		public static final ListWrapperFactory<StringListWrapper> FACTORY = new ListWrapperFactory<StringListWrapper>() {
			@Override
			public StringListWrapper create() {
				return new StringListWrapper();
			}
		};

		private List<String> list;

		public StringListWrapper() {};

		StringListWrapper(final List<String> listOfStrings) {
			this.list = listOfStrings;
		}

		@Override
		@XmlElementWrapper(name = "stringValues")
		public void setList(final List<String> listOfStrings) {
			list = listOfStrings;
		}
		@Override
		public List<String> getList() {
			return list;
		}
	}

	/**
	 * Common view of the three wrappers, so a list of any of the three element types can be read
	 * or replaced the same way.
	 */
	public interface ListWrapper<E> {
		public List<E> getList();

		void setList(List<E> listOfElements);
	}

	/**
	 * Produces empty wrappers of one concrete type; each wrapper class exposes one as FACTORY.
	 */
	public interface ListWrapperFactory<E extends ListWrapper<?>> {
		public E create();
	}

	/**
	 * Each map goes from key to a value of its own type; nothing here links the maps, so the same
	 * key may exist in several of them.
	 */
	private Map<String, Boolean> booleans;
	private Map<String, String> strings;
	private Map<String, Double> doubles;
	private Map<String, Integer> ints;
	private Map<String, IntegerListWrapper> intLists;
	private Map<String, DoubleListWrapper> doubleLists;
	private Map<String, StringListWrapper> stringLists;

	/**
	 * Returns the live map, not a copy, so callers change the stored data directly.
	 */
	public synchronized Map<String, String> getStrings() {
		return strings;
	}

	public synchronized void setStrings(final Map<String, String> strings) {
		this.strings = strings;
	}

	public synchronized Map<String, Boolean> getBooleans() {
		return booleans;
	}

	public synchronized void setBooleans(final Map<String, Boolean> booleans) {
		this.booleans = booleans;
	}

	public synchronized Map<String, Double> getDoubles() {
		return doubles;
	}

	public synchronized void setDoubles(final Map<String, Double> doubles) {
		this.doubles = doubles;
	}

	public synchronized Map<String, Integer> getInts() {
		return ints;
	}

	public synchronized void setInts(final Map<String, Integer> ints) {
		this.ints = ints;
	}

	public synchronized Map<String, IntegerListWrapper> getIntLists() {
		return intLists;
	}

	public synchronized void setIntLists(
			final Map<String, IntegerListWrapper> intLists) {
		this.intLists = intLists;
	}

	public synchronized Map<String, DoubleListWrapper> getDoubleLists() {
		return doubleLists;
	}

	public synchronized void setDoubleLists(
			final Map<String, DoubleListWrapper> doubleLists) {
		this.doubleLists = doubleLists;
	}

	public synchronized Map<String, StringListWrapper> getStringLists() {
		return stringLists;
	}

	public synchronized void setStringLists(
			final Map<String, StringListWrapper> stringLists) {
		this.stringLists = stringLists;
	}

	/**
	 * Iterate a set of maps and clear their elements.
	 * This method passes null-elements of the maps parameter silently.
	 * @param maps a variable array of maps to clear up.
	 */
	private static final void clear(final Map<?, ?> ...maps) {
		// A null varargs array or null entries are skipped, so maps that were never set stay null.
		if (maps == null) return;
		
		for (Map<?, ?> map : maps) {
			if (map != null) map.clear();
		}
	}
	
	/**
	 * Empties each existing map but keeps the map objects, so afterwards a getter returns an empty
	 * map where one existed and null where none did.
	 */
	public synchronized void clear() {
		clear(booleans, doubleLists, doubles, intLists, ints, stringLists, strings);
	}

	/**
	 * Fills one string list, one double list and one int list, then prints the resulting XML to
	 * standard output; the four maps left null are omitted from the output.
	 */
	public static void main(final String[] args) {
		final AppStorage appStorage = new AppStorage();
		appStorage.setStringLists(new HashMap<String, StringListWrapper>());

		final StringListWrapper testList = new StringListWrapper();
		testList.setList(new LinkedList<String>());
		testList.getList().add("element1");
		testList.getList().add("element2");

		appStorage.getStringLists().put("test", testList);

		appStorage.setDoubleLists(new HashMap<String, DoubleListWrapper>());

		final DoubleListWrapper doubleListWrapper = new DoubleListWrapper();
		doubleListWrapper.setList(new LinkedList<Double>());
		doubleListWrapper.getList().add(0.2);
		doubleListWrapper.getList().add(300.0);

		appStorage.getDoubleLists().put("SHEA history", doubleListWrapper);

		appStorage.setIntLists(new HashMap<String, IntegerListWrapper>());

		final IntegerListWrapper integerListWrapper = new IntegerListWrapper();
		integerListWrapper.setList(new LinkedList<Integer>());
		integerListWrapper.getList().add(2);
		integerListWrapper.getList().add(3);

		appStorage.getIntLists().put("SHEA", integerListWrapper);

		JAXB.marshal(appStorage, System.out);
	}
}
