/*
 * Static factories that validate their input and build Path objects through its package-private
 * constructors.
 */
package de.syrazo.backport.java.nio.file;

import java.io.File;
import java.net.URI;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Factory methods for {@link Path} instances, modelled on java.nio.file.Paths.
 */
public class Paths {

	@Nonnull
	public static Path get(@Nonnull final String resourcePath) {
		Validate.notNull(resourcePath, "resourcePath must not be null");
		// Empty strings are rejected here, matching the Path constructor's own check.
		if (resourcePath.length() < 1) {
			throw new IllegalArgumentException("resourcePath must not be empty");
		}

		return new Path(resourcePath);
	}

	@Nonnull
	public static Path get(@Nonnull final URI resourceURI) {
		Validate.notNull(resourceURI, "resourceURI must not be null");
		return new Path(resourceURI);
	}
	
	@Nonnull
	public static Path get(@Nonnull String first, @Nonnull String... more){
		Validate.notNull(first, "first must not be null");
		Validate.notNull(more, "more must not be null");
		
		// Each further segment goes through resolve, so any extra segment makes the result
		// absolute: get("a", "b") in "/w" gives "/w/a/b", while an empty more array leaves "a"
		// relative.
		Path path = new Path(first);
		
		for(final String nextSegment : more){
			path = path.resolve(nextSegment);
		}
		
		return path;
	}
	
	@Nonnull
	public static Path get(@Nonnull File file){
		Validate.notNull(file, "file must not be null");
		return new Path(file);
	}

}
