/*
 * Immutable hash key pairing a caller entity with a model identifier string; two keys are equal
 * only when both parts are equal.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.common;

import de.syrazo.common.identifier.EntityIdentifier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

/**
 * Wraps the caller ID and the model ID to create a key which allows to identify {@link ModelAccessPoint}s in basis of
 * the caller entity and the model identifier.<br>
 */
public class ModelAccessKey {

	/**
	 * hashCode combines both parts as 31 * (31 + callerHash) + modelHash; with callerHash 1 and
	 * modelHash 2 this gives 32 * 31 + 2 = 994.
	 */
	private static final int HASH_CODE_SEED = 31;
	@Nonnull
	public final EntityIdentifier callerId;
	@Nonnull
	public final String modelIdentifier;

	public ModelAccessKey(@Nonnull EntityIdentifier callerIdentifier, @Nonnull String modelId) {
		this.callerId = Validate.notNull(callerIdentifier, "argument callerIdentifier must not be null");
		this.modelIdentifier = Validate.notNull(modelId, "argument modelId must not be null");
	}

	@Override
	public final int hashCode() {
		int result = HASH_CODE_SEED + callerId.hashCode();
		result = HASH_CODE_SEED * result + modelIdentifier.hashCode();
		return result;
	}

	@Override
	public final boolean equals(@Nullable Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// instanceof rather than a class comparison, so instances of subclasses can compare equal
		// to this key.
		if (!(obj instanceof ModelAccessKey)) {
			return false;
		}
		final ModelAccessKey other = (ModelAccessKey) obj;
		if (!callerId.equals(other.callerId)) {
			return false;
		}
		if (!modelIdentifier.equals(other.modelIdentifier)) {
			return false;
		}
		return true;
	}

	@Override
	@Nonnull
	public final String toString() {
		return String.format("%s(callerId: %s, modelIdentifier: %s)",
				this.getClass().getSimpleName(),
				callerId,
				modelIdentifier);
	}

}
