package de.syrazo.runtime.features;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;

import org.togglz.core.repository.FeatureState;
import org.togglz.core.repository.StateRepository;
import org.togglz.core.repository.file.FileBasedStateRepository;
import org.togglz.core.repository.mem.InMemoryStateRepository;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Knows the registered {@link Feature}s and their states.
 * <p>
 * The states are read from the properties file named by the system property {@value #FEATURES_FILE_PROPERTY}, one
 * line {@code NAME = true} per active feature (the format of togglz' {@link FileBasedStateRepository}); without that
 * property every feature is inactive.
 */
public final class FeatureManager {

	/**
	 * The system property naming the features file.
	 */
	@Nonnull
	public static final String FEATURES_FILE_PROPERTY = "syrazo.features";

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(FeatureManager.class);

	/**
	 * The registered features, each mapped to the feature set (enum) that declares it.
	 */
	@Nonnull
	private static final Map<Feature, Class<?>> FEATURES = new ConcurrentHashMap<>();

	/**
	 * Volatile so the double-checked creation below publishes a fully built repository. It is set
	 * once and never replaced.
	 */
	private static volatile StateRepository stateRepository;

	private FeatureManager() {
		throw new UnsupportedOperationException("Utility class");
	}

	/**
	 * Returns the features registered so far, each mapped to the feature set that declares it. A feature set is
	 * registered when one of its features is first asked whether it is active.
	 *
	 * @return a read-only view of the registered features
	 */
	@Nonnull
	public static Map<Feature, Class<?>> getFeatures() {
		// A live view: features registered later show up in it.
		return Collections.unmodifiableMap(FEATURES);
	}

	static boolean isActive(@Nonnull final Feature feature) {
		register(feature);
		final FeatureState state = getStateRepository().getFeatureState(feature);
		// A feature with no stored state counts as inactive.
		return state != null && state.isEnabled();
	}

	private static void register(@Nonnull final Feature feature) {
		// Fast path: once a set is registered, nothing more is written.
		if (FEATURES.containsKey(feature)) {
			return;
		}
		if (feature instanceof Enum) {
			// getDeclaringClass, not getClass: a constant with its own body is an anonymous
			// subclass, whose getEnumConstants returns null.
			final Class<?> featureSet = ((Enum<?>) feature).getDeclaringClass();
			for (final Object constant : featureSet.getEnumConstants()) {
				// The whole set is registered, so getFeatures also lists constants never asked.
				// putIfAbsent keeps the first mapping under concurrent calls.
				FEATURES.putIfAbsent((Feature) constant, featureSet);
			}
		} else {
			FEATURES.putIfAbsent(feature, feature.getClass());
		}
	}

	@Nonnull
	private static StateRepository getStateRepository() {
		StateRepository repository = stateRepository;
		if (repository == null) {
			synchronized (FeatureManager.class) {
				repository = stateRepository;
				if (repository == null) {
					// Read only once; changing the property later has no effect.
					final String featuresFile = System.getProperty(FEATURES_FILE_PROPERTY);
					if (featuresFile == null) {
						// Starts empty, so every feature is inactive.
						repository = new InMemoryStateRepository();
					} else {
						LOGGER.info("Reading feature states from '{}'.", featuresFile);
						repository = new FileBasedStateRepository(new File(featuresFile));
					}
					stateRepository = repository;
				}
			}
		}
		return repository;
	}
}
