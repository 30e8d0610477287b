/*
 * Validates content whose child elements may appear in any order but each at most once. addElement
 * registers each qualified name with a dense index, its particle and whether it is required.
 * initValidation then resets the per-run state, validateElement marks names as seen and counts the
 * required ones, and isComplete compares that count with the number of required names. The
 * expected-element methods list names not yet seen, optionally only the required ones.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.QualifiedName;

import java.util.Iterator;

public final class ItemIndex extends ContentValidator {
    /**
     * Maps each qualified name to its boxed index into items and flags.
     */
    private Hashtable entries;
    /**
     * Particle for each index, handed back by validateElement on a match.
     */
    private Object[] items;
    /**
     * Number of names added as required; isComplete needs exactly this many required matches.
     */
    private int nonPrimaryCount;
    /**
     * One bit per index, set when that name is required.
     */
    private FlagSet flags;

    /**
     * size caps how many distinct names addElement can store, because items has exactly size
     * slots.
     */
    public ItemIndex(int contentType, int size, boolean emptiable) {
        super(contentType, false, emptiable);

        nonPrimaryCount = 0;

        entries = new Hashtable(size);
        items = new Object[size];

        flags = new FlagSet(size);
    }

    @Override
    public ArrayList getExpectedElements(ValidationState state, boolean requiredOnly) {
        ArrayList names = null;
        Iterator iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                DictionaryEntry entry = (DictionaryEntry) iterator.next();
                if (!state.elementsSeen.get(TypeChecker.unbox(entry.getValue(), int.class).intValue())) {
                    if (!requiredOnly || flags.get(TypeChecker.unbox(entry.getValue(), int.class).intValue())) {
                        // The list is created lazily, so the method returns null rather than an
                        // empty list when no name qualifies.
                        if (names == null) {
                            names = new ArrayList();
                        }
                        names.addItem(entry.getKey());
                    }
                }
            }
        } finally {
            // Disposes the iterator when it supports disposal, even if the loop throws.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return names;
    }

    /**
     * Unlike getExpectedElements, this returns a list even when nothing qualifies, in which case
     * it is empty.
     */
    @Override
    public ArrayList getExpectedParticles(ValidationState state, boolean requiredOnly, InvModifier modifier) {
        ArrayList particles = new ArrayList();
        Iterator iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                DictionaryEntry entry = (DictionaryEntry) iterator.next();
                if (!state.elementsSeen.get(TypeChecker.unbox(entry.getValue(), int.class).intValue())) {
                    if (!requiredOnly || flags.get(TypeChecker.unbox(entry.getValue(), int.class).intValue())) {
                        addExpectedParticle(TypeChecker.tryCast(items[TypeChecker.unbox(entry.getValue(), int.class).intValue()],
                                SchemaParticle.class), modifier, particles);
                    }
                }
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return particles;
    }

    /**
     * Returns the particle for name; for an unknown name it returns null with errorCode[0] 0 and
     * matched false, and for a repeated name null with errorCode[0] -2.
     */
    @Override
    public Object validateElement(QualifiedName name, ValidationState state, int[] errorCode) {
        Object indexValue = entries.get_Item(name);
        errorCode[0] = 0;
        if (indexValue == null) {
            state.matched = false;
            return null;
        }
        int index = TypeChecker.unbox(indexValue, int.class).intValue();
        // the element has already been seen
        if (state.elementsSeen.get(index)) {
            errorCode[0] = -2;
            return null;
        }

        // -1 means no element has been validated yet
        if (state.progress.requiredCount == -1) {
            state.progress.requiredCount = 0;
        }

        state.elementsSeen.set(index);

        // Only required names advance the count, so optional ones never affect completeness.
        // Example: with a and b required and c optional, after a then c the count is 1, and
        // isComplete stays false until b arrives.
        if (flags.get(index)) {
            state.progress.requiredCount++;
        }

        return items[index];
    }

    /**
     * Sizes the seen flags to the number of names registered at this point and sets the -1
     * sentinel that isComplete reads as nothing validated yet.
     */
    @Override
    public void initValidation(ValidationState state) {
        state.elementsSeen = new FlagSet(entries.size());
        state.progress.requiredCount = -1;
    }

    /**
     * Also emptiable when no name was added as required.
     */
    @Override
    public boolean isEmptiable() {
        return super.isEmptiable() || nonPrimaryCount == 0;
    }

    public final boolean addElement(QualifiedName name, Object particle, boolean optional) {
        Object existing = entries.get_Item(name);
        if (existing == null) {
            // Indices follow insertion order: the first name gets 0, the second 1, and so on.
            int index = entries.size();

            entries.addItem(name, index);
            items[index] = particle;

            if (!optional) {
                flags.set(index);
                nonPrimaryCount++;
            }

            return true;
        }
        // A duplicate name is rejected and keeps its first particle and required flag.
        return false;
    }

    /**
     * Complete when every required name has been matched, or when the content is emptiable and
     * nothing has been validated since initValidation. Example: with no required names, matching
     * only an optional one gives 0 == 0, so it is complete.
     */
    @Override
    public boolean isComplete(ValidationState state) {
        return (state.progress.requiredCount == nonPrimaryCount) || isEmptiable() && state.progress.requiredCount == -1;
    }
}
