package de.syrazo.models.properties;

/** Type definition for an element with a situation. */
public interface SituationType extends ProfileElement<ElementDictionary> {

}
