/*
 * Groups disposeables into one that disposes each not-yet-disposed member when itself disposed.
 * Members are copied at construction, so later changes to the caller's collection have no effect.
 */
package de.syrazo.utilities.disposeable;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;

public final class SetOfDisposeables extends AbstractDisposeable {

	private final Set<Disposeable> disposeables;

	@Nonnull
	public static SetOfDisposeables create(Collection<Disposeable> disposeables) {
		return new SetOfDisposeables(disposeables);
	}

	@Nonnull
	public static SetOfDisposeables create(Disposeable... disposeables) {
		if (disposeables == null || disposeables.length < 1) {
			return new SetOfDisposeables(null);
		}

		return new SetOfDisposeables(Arrays.asList(disposeables));
	}

	private SetOfDisposeables(Collection<Disposeable> setOfDisposeables) {
		// Null or empty input yields an immutable empty set, so disposing does nothing.
		if (setOfDisposeables == null || setOfDisposeables.isEmpty()) {
			this.disposeables = Collections.emptySet();
		} else {
			// lock the given collection while copying it
			synchronized (setOfDisposeables) {
				// The HashSet drops duplicates by equals, so a repeated member is visited once per
				// dispose.
				this.disposeables = new HashSet<>(setOfDisposeables);
			}
		}
	}

	@Override
	protected void disposeHook() {
		for (Disposeable disposeable : this.disposeables) {
			if (!disposeable.isDisposed()) {
				disposeable.dispose();
			}
		}
	}

}
