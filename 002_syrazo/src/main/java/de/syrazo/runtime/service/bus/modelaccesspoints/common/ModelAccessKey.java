/*
 * Value key pairing a caller entity with a model identifier string. equals and hashCode both use
 * exactly these two fields, so two keys built from equal parts match in hash-based maps and sets.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.common;

import de.syrazo.common.identifier.EntityIdentifier;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Compound of caller entity identifier and model identifier uniquely identifying a published model.
 */
public class ModelAccessKey {

	/**
	 * Seed used for computing the hash code.
	 */
	private static final int HASH_CODE_SEED = 31;

	@Nonnull
	public final EntityIdentifier callerId;

	@Nonnull
	public final String modelIdentifier;

	public ModelAccessKey(@Nonnull final EntityIdentifier callerIdentifier, @Nonnull final String modelId) {

		this.callerId = Objects.requireNonNull(callerIdentifier, "argument callerIdentifier must not be null");
		this.modelIdentifier = Objects.requireNonNull(modelId, "argument modelId must not be null");
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public final boolean equals(@Nullable final Object obj) {

		if (this == obj) {

			return true;
		}
		if (obj == null) {

			return false;
		}
		// instanceof also accepts subclasses; both methods are final, so a subclass cannot change
		// the comparison.
		if (!(obj instanceof ModelAccessKey)) {

			return false;
		}
		ModelAccessKey other = (ModelAccessKey) obj;
		if (!this.callerId.equals(other.callerId)) {

			return false;
		}

		return this.modelIdentifier.equals(other.modelIdentifier);
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public final int hashCode() {

		// Example: a callerId hash of 1 and the identifier "a" (hash 97) give 31 + 1 = 32, then 31
		// * 32 + 97 = 1089; int overflow simply wraps.
		int result = ModelAccessKey.HASH_CODE_SEED + this.callerId.hashCode();
		result = ModelAccessKey.HASH_CODE_SEED * result + this.modelIdentifier.hashCode();

		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	@Nonnull
	public final String toString() {

		return String.format("%s(callerId: %s, modelIdentifier: %s)", getClass().getSimpleName(), this.callerId, this.modelIdentifier);
	}
}
