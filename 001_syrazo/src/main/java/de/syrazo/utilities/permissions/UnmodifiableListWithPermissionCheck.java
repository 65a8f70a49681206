/*
 * Wraps a list as a read-only view in which every read first calls assertPermitted on one shared
 * PermissionCheck. Access therefore follows the check's state at the moment of each call, not a
 * result taken at construction. Every mutating List method throws UnsupportedOperationException
 * without consulting the check. Iterators, list iterators and subLists carry the same check, so a
 * denial after they are handed out still stops further reads through them. Reads go straight to
 * the wrapped list, so changes made to it elsewhere show through.
 */
package de.syrazo.utilities.permissions;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * {@link List} wrapping another {@link List} ensures all accessor methods
 * assert permission using a {@link PermissionCheck} while otherwise
 * remaining immutable.
 * 
 * @see java.util.Collections#unmodifiableList(List)
 * 
 * 
 * 
 *
 * @param <E>
 *            element type of this {@link List}
 */
public final class UnmodifiableListWithPermissionCheck<E> implements List<E> {

	/**
	 * Iterator view that checks permission again before each hasNext and next, so an iterator
	 * obtained while permitted stops working once the check turns denied.
	 */
	private static final class UnmodifiableIteratorWithPermissionCheck<E> implements Iterator<E> {

		private final Iterator<E> iterator;
		private final PermissionCheck permission;

		UnmodifiableIteratorWithPermissionCheck(Iterator<E> i, PermissionCheck permissionCheck) {
			if (i == null) {
				throw new IllegalArgumentException("'iterator' argument must not be null");
			}
			if (permissionCheck == null) {
				throw new IllegalArgumentException("'permissionCheck' argument must not be null");
			}

			this.iterator = i;
			this.permission = permissionCheck;
		}

		@Override
		public boolean hasNext() {
			// Checked before delegating, so a denied caller cannot even learn whether more
			// elements remain.
			permission.assertPermitted();
			return iterator.hasNext();
		}

		@Override
		public E next() {
			permission.assertPermitted();
			return iterator.next();
		}

		/**
		 * {@inheritDoc}
		 * 
		 * @throws UnsupportedOperationException always
		 */
		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Same per-call checking as the plain iterator, extended to the backward and index queries of
	 * ListIterator, while add, set and remove always throw.
	 */
	private static final class UnmodifiableListIteratorWithPermissionCheck<E> implements ListIterator<E> {

		private final ListIterator<E> iterator;
		private final PermissionCheck permission;

		UnmodifiableListIteratorWithPermissionCheck(ListIterator<E> listIterator, PermissionCheck permissionCheck) {
			if (listIterator == null) {
				throw new IllegalArgumentException("'iterator' argument must not be null");
			}
			if (permissionCheck == null) {
				throw new IllegalArgumentException("'permissionCheck' argument must not be null");
			}

			this.iterator = listIterator;
			this.permission = permissionCheck;
		}

		/**
		 * {@inheritDoc}
		 * 
		 * @throws UnsupportedOperationException always
		 */
		@Override
		public void add(E o) {
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean hasNext() {
			permission.assertPermitted();
			return iterator.hasNext();
		}

		@Override
		public boolean hasPrevious() {
			permission.assertPermitted();
			return iterator.hasPrevious();
		}

		@Override
		public E next() {
			permission.assertPermitted();
			return iterator.next();
		}

		@Override
		public int nextIndex() {
			permission.assertPermitted();
			return iterator.nextIndex();
		}

		@Override
		public E previous() {
			permission.assertPermitted();
			return iterator.previous();
		}

		@Override
		public int previousIndex() {
			permission.assertPermitted();
			return iterator.previousIndex();
		}

		/**
		 * {@inheritDoc}
		 * 
		 * @throws UnsupportedOperationException always
		 */
		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}

		/**
		 * {@inheritDoc}
		 * 
		 * @throws UnsupportedOperationException always
		 */
		@Override
		public void set(E o) {
			throw new UnsupportedOperationException();
		}

	}

	/**
	 * Held by reference, not copied, so the view reflects later changes to this list.
	 */
	private final List<E> list;
	/**
	 * Consulted on every read rather than once, so a check whose state changes after construction
	 * affects all reads made afterwards.
	 */
	private final PermissionCheck permission;

	/**
	 * Constructs a new {@link UnmodifiableListWithPermissionCheck}
	 * 
	 * @param wrappedList
	 * @param permissionCheck
	 */
	public UnmodifiableListWithPermissionCheck(List<E> wrappedList, PermissionCheck permissionCheck) {
		// Both arguments are required, and failing here keeps every later method free of null
		// handling.
		if (wrappedList == null) {
			throw new IllegalArgumentException("'wrappedList' argument must not be null");
		}
		if (permissionCheck == null) {
			throw new IllegalArgumentException("'permissionCheck' argument must not be null");
		}

		this.list = wrappedList;
		this.permission = permissionCheck;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @throws UnsupportedOperationException always
	 */
	@Override
	public boolean add(E object) {
		// Mutators throw without asserting permission, so callers get
		// UnsupportedOperationException rather than IllegalStateException even when denied.
		throw new UnsupportedOperationException();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @throws UnsupportedOperationException always
	 */
	@Override
	public void add(int index, E object) {
		throw new UnsupportedOperationException();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @throws UnsupportedOperationException always
	 */
	@Override
	public boolean addAll(Collection<? extends E> elements) {
		throw new UnsupportedOperationException();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @throws UnsupportedOperationException always
	 */
	@Override
	public boolean addAll(int index, Collection<? extends E> elements) {
		throw new UnsupportedOperationException();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @throws UnsupportedOperationException always
	 */
	@Override
	public void clear() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean contains(Object object) {
		// Once the assertion passes, the answer follows the wrapped list's equals semantics; a
		// denied check throws IllegalStateException first.
		permission.assertPermitted();
		return list.contains(object);
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		permission.assertPermitted();
		return list.containsAll(c);
	}

	@Override
	public E get(int index) {
		permission.assertPermitted();
		// The wrapped list validates index bounds only after the permission check, so a denied
		// caller with a bad index sees IllegalStateException, not IndexOutOfBoundsException.
		return list.get(index);
	}

	@Override
	public int indexOf(Object object) {
		permission.assertPermitted();
		return list.indexOf(object);
	}

	@Override
	public boolean isEmpty() {
		permission.assertPermitted();
		return list.isEmpty();
	}

	@Override
	public Iterator<E> iterator() {
		permission.assertPermitted();
		// The outer assertion stops creation when denied, and the wrapper then repeats the check
		// on each step; an iterator taken while permitted throws on its next hasNext after a
		// denial.
		return new UnmodifiableIteratorWithPermissionCheck<E>(list.iterator(), permission);
	}

	@Override
	public int lastIndexOf(Object object) {
		permission.assertPermitted();
		return list.lastIndexOf(object);
	}

	@Override
	public ListIterator<E> listIterator() {
		permission.assertPermitted();
		return new UnmodifiableListIteratorWithPermissionCheck<E>(list.listIterator(), permission);
	}

	@Override
	public ListIterator<E> listIterator(int index) {
		permission.assertPermitted();
		// The wrapped list rejects an out-of-range start index only after permission passes.
		return new UnmodifiableListIteratorWithPermissionCheck<E>(list.listIterator(index), permission);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @throws UnsupportedOperationException always
	 */
	@Override
	public E remove(int location) {
		throw new UnsupportedOperationException();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @throws UnsupportedOperationException always
	 */
	@Override
	public boolean remove(Object object) {
		throw new UnsupportedOperationException();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @throws UnsupportedOperationException always
	 */
	@Override
	public boolean removeAll(Collection<?> c) {
		throw new UnsupportedOperationException();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @throws UnsupportedOperationException always
	 */
	@Override
	public boolean retainAll(Collection<?> c) {
		throw new UnsupportedOperationException();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @throws UnsupportedOperationException always
	 */
	@Override
	public E set(int location, E object) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int size() {
		permission.assertPermitted();
		return list.size();
	}

	@Override
	public List<E> subList(int start, int end) {
		permission.assertPermitted();
		// The sub-range is wrapped again with the same check, so it stays read-only and guarded;
		// for subList(1, 3) of a five-element list, get(0) returns element 1 of the original.
		return new UnmodifiableListWithPermissionCheck<E>(list.subList(start, end), permission);
	}

	@Override
	public Object[] toArray() {
		permission.assertPermitted();
		// The returned array lies outside this view, so reading it later does not consult the
		// check.
		return list.toArray();
	}

	@Override
	public <T> T[] toArray(T[] array) {
		permission.assertPermitted();
		// Once permission passes, array allocation and sizing follow the wrapped list's
		// toArray(T[]) contract.
		return list.toArray(array);
	}

}
