package de.syrazo.utilities.time.series;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.Validate;

/**
 * Implements a <code>List</code> for efficient storage of <code>StringEntries</code>.
 */

class StringResultList extends AbstractResultList<DataEntries.StringEntry> {
	
	/**
	 * timestamps in milliseconds since 1970.
	 */
	private final long[] timestamps;
	
	/**
	 * Index i pairs with timestamps[i]. Null Strings are passed through to DataEntries.create
	 * unchanged.
	 */
	private final String[] values;
	
	/**
	 * A lazy cache of entry objects, filled on first access. A null slot means that entry has not
	 * been built yet.
	 */
	private final DataEntries.StringEntry[] entries;
	
	/**
	 * 
	 * @param timestampArray Must be sorted in ascending order.
	 */
	public StringResultList(long[] timestampArray, String[] valueArray){
		super();
		timestamps = Validate.notNull(timestampArray, "timestampArray must not be null");
		values = Validate.notNull(valueArray, "valueArray must not be null");

		Validate.isTrue(timestampArray.length==valueArray.length,"timestampArray and valueArray must have the same length");
		
		// All slots start null; initEntry fills them on demand, so a list that is never read
		// allocates no entries.
		entries = new DataEntries.StringEntry[timestamps.length];
	}

	@Override
	public final int size() {
		return timestamps.length;
	}

	@Override
	public final boolean isEmpty() {
		return timestamps.length==0;
	}

	@Override
	public final boolean contains(Object o) {
		if(! (o instanceof DataEntries.StringEntry)){
			return false;
		}
		// All slots are filled first, so every entry of the list can be found.
		initAllEntries();
		return ArrayUtils.contains(entries, o);
	}

	@Override
	public final Iterator<DataEntries.StringEntry> iterator() {
		initAllEntries();
		// After initAllEntries no slot is null. The iterator is backed by the cache array.
		return Arrays.asList(entries).iterator();
	}

	private void initAllEntries(){
		for ( int i = 0 ; i < timestamps.length ; i++){
			initEntry(i);
		}
	}

	@Override
	public final Object[] toArray() {
		initAllEntries();
		return Arrays.copyOf(entries, entries.length);
	}

	@Override
	public final <T> T[] toArray(T[] a) {
		initAllEntries();
		return toArray(a, entries);
	}

	@Override
	public final boolean containsAll(Collection<?> c) {
		// The entries are initialised first, so the result does not depend on earlier access.
		initAllEntries();
		return containsAllEntries(c, entries);
	}

	@Override
	public final DataEntries.StringEntry get(int index) {
		if(entries[index] != null){
			return entries[index];
		}
		
		initEntry(index);
		return entries[index];
	}
	

	private void initEntry(int index) {
		if( entries[index] != null){
			return;
		}
		
		// Each slot is built at most once, and later calls return the same object.
		entries[index] = DataEntries.create(timestamps[index], values[index]);
	}	

	@Override
	public final int indexOf(Object o) {
		// Fills the cache first, so every entry of the list can be found.
		initAllEntries();
		return ArrayUtils.indexOf(entries, o);
	}

	@Override
	public final int lastIndexOf(Object o) {
		// Fills the cache first and scans from the back, so with duplicate entries it returns the last match.
		initAllEntries();
		return ArrayUtils.lastIndexOf(entries, o);
	}

	@Override
	public final ListIterator<DataEntries.StringEntry> listIterator() {
		initAllEntries();
		return Arrays.asList(entries).listIterator();
	}

	@Override
	public final ListIterator<DataEntries.StringEntry> listIterator(int index) {
		initAllEntries();
		return Arrays.asList(entries).listIterator(index);
	}

	@Override
	public final List<DataEntries.StringEntry> subList(int fromIndex, int toIndex) {
		// Only the requested range is materialised; arraycopy below throws on an invalid range.
		for( int i = fromIndex ; i < toIndex ; i++){
			initEntry(i);
		}
		
		DataEntries.StringEntry[] subArray = new DataEntries.StringEntry[toIndex-fromIndex];
		System.arraycopy(entries, fromIndex, subArray, 0, toIndex-fromIndex);
		
		// The result is a detached copy that is independent of this list.
		return Arrays.asList(subArray);
	}

}
