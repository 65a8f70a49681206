/*
 * Immutable wrapper around a java.io.File that mimics the NIO Path API. Each derived path is a new
 * instance, and equality and hashing follow the wrapped File.
 */
package de.syrazo.backport.java.nio.file;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public class Path implements Iterable<Path> {

	@Nonnull
	private final File file;

	Path(URI resourceURI) {
		Validate.notNull(resourceURI, "resourceURI must not be null");
		file = new File(resourceURI);
	}

	Path(File file) {
		Validate.notNull(file, "file must not be null");
		this.file = file;
	}

	Path(String fileName) {
		Validate.notNull(fileName, "fileName must not be null");
		if (fileName.length() < 1) {
			throw new IllegalArgumentException("fileName must not be empty");
		}

		file = new File(fileName);
	}

	public final Path toAbsolutePath() {
		return new Path(new File(file.getAbsolutePath()));
	}

	public final URI toUri() {
		return file.toURI();
	}

	public final Path getFileName() {
		return new Path(file.getName());
	}

	public final Path getParent() {
		if (file.getParentFile() == null) {
			return null;
		}

		return new Path(file.getParentFile());
	}

	/**
	 * The check compares plain strings, so "/tmp/data.txt" ends with both "data.txt" and "a.txt".
	 */
	public final boolean endsWith(Path other) {
		return file.toString().endsWith(other.toFile().toString());
	}

	@Nonnull
	public final File toFile() {
		return file;
	}

	/**
	 * Starts at the file name, walks up through the parents while skipping empty names such as the
	 * root's, then reverses the list, so "/usr/lib/x.jar" yields usr, lib, x.jar.
	 */
	@Override
	public final Iterator<Path> iterator() {
		final List<Path> pathSegments = new ArrayList<Path>();
		pathSegments.add(getFileName());

		Path parent = getParent();
		while (parent != null) {
			final File parentAsFile = parent.toFile();
			final String parentName = parentAsFile.getName();

			if (parentName.length() < 1) {
				parent = parent.getParent();
				continue;
			}

			pathSegments.add(new Path(parentName));
			parent = parent.getParent();
		}

		Collections.reverse(pathSegments);
		return pathSegments.iterator();
	}

	@Override
	public final String toString() {
		return file.toString();
	}
	
	public Path resolve(String other){
		Validate.notNull(other, "other must not be null");
		// The receiver is made absolute first: a relative "a" in working directory "/w", resolved
		// with "b", gives "/w/a/b".
		return new Path(file.getAbsolutePath() + File.separator + other);
	}
	
	public Path resolve(Path other){
		Validate.notNull(other, "other must not be null");
		// An absolute argument replaces the receiver entirely.
		if(other.toFile().isAbsolute()){
			return other;
		}
		return new Path(file.getAbsolutePath() + File.separator + other.file.getPath());
	}
	
	@Override
	public boolean equals(Object other){
		// Only exact Path instances compare equal, so subclasses fail the class check.
		if(!other.getClass().equals(Path.class)){
			return false;
		}
		final Path otherPath = (Path) other;
		return file.equals(otherPath.file);
	}
	
	@Override
	public int hashCode(){
		return file.hashCode();
	}
}
