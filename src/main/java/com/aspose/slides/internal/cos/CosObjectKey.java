/*
 * Identifies an indirect object by its number and generation. Keys sort by number and then by
 * generation, and equal keys hash alike, so they can serve as map keys.
 */
package com.aspose.slides.internal.cos;

/** The number and generation that identify an indirect PDF object ("12 0 R"). */
public final class CosObjectKey implements Comparable<CosObjectKey> {
    private final long number;
    private final int generation;

    public CosObjectKey(long number, int generation) {
        this.number = number;
        this.generation = generation;
    }

    public long getNumber() {
        return number;
    }

    public int getGeneration() {
        return generation;
    }

    @Override
    public int compareTo(CosObjectKey other) {
        // The number decides first and the generation only breaks ties, so key 5 1 sorts before
        // key 6 0.
        int c = Long.compare(number, other.number);
        return c != 0 ? c : Integer.compare(generation, other.generation);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CosObjectKey && ((CosObjectKey) obj).number == number
                && ((CosObjectKey) obj).generation == generation;
    }

    @Override
    public int hashCode() {
        // Example: key 12 0 hashes to Long.hashCode(12) * 31 + 0 = 372.
        return Long.hashCode(number) * 31 + generation;
    }

    @Override
    public String toString() {
        return number + " " + generation + " R";
    }
}
