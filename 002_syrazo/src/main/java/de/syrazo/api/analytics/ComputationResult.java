/*
 * Result of a computation as a list of entries. Each entry reveals its parts through a visitor,
 * which receives a String or Number key and a String or Number value.
 */
package de.syrazo.api.analytics;

import java.util.List;

import javax.annotation.Nonnull;

public interface ComputationResult {

    interface Entry {

        void accept(@Nonnull EntryVisitor visitor);
    }


    interface EntryVisitor {

        void visitKey(@Nonnull String key);


        void visitKey(@Nonnull Number key);


        void visitValue(@Nonnull String value);


        void visitValue(@Nonnull Number value);
    }


    void accept(@Nonnull EntryVisitor visitor);


    @Nonnull
    List<Entry> getEntries();
}
