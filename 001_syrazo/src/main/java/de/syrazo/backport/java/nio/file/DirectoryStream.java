/*
 * Iterable snapshot of directory entries built by Files; the constructor copies the given
 * collection, and close has nothing to release.
 */
package de.syrazo.backport.java.nio.file;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.lang3.Validate;

public class DirectoryStream<T> implements Iterable<T> {

	private final Collection<T> directoryItems;

	DirectoryStream(Collection<T> items) {
		Validate.notNull(items, "items must not be null");
		directoryItems = new ArrayList<T>(items);
	}

	@Override
	public Iterator<T> iterator() {
		return directoryItems.iterator();
	}

	public void close() throws IOException {
	}

}
