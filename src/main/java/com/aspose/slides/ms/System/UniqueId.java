package com.aspose.slides.ms.System;

/**
 * A freshly generated random identifier (version 4 Guid), used where an object needs an id of its
 * own that no other object shares.
 */
public final class UniqueId {
    private final Guid value;

    private UniqueId(Guid value) {
        this.value = value;
    }

    /** Makes a new random identifier. */
    public static UniqueId create() {
        return new UniqueId(Guid.newGuid());
    }

    /** The identifier as a Guid (a copy, so the id itself cannot be changed). */
    public Guid getValue() {
        return value.copy();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof UniqueId && value.equals(((UniqueId) obj).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
