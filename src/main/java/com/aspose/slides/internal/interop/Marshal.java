/*
 * Forwards every allocation, free and copy to NativeMemory, so the addresses it gives out come
 * from that emulated space, and every read or write is checked there against a live block.
 */
package com.aspose.slides.internal.interop;

import com.aspose.slides.ms.System.IntPtr;

/** Copies between arrays and emulated native memory (see {@link NativeMemory}). */
public final class Marshal {
    private Marshal() {
    }

    public static IntPtr allocate(int size) {
        return NativeMemory.allocate(size);
    }

    public static void free(IntPtr pointer) {
        NativeMemory.free(pointer);
    }

    /**
     * Fills destination from index with length bytes read at source; a range that runs outside any
     * live block throws AccessViolationException.
     */
    public static void copy(IntPtr source, byte[] destination, int index, int length) {
        NativeMemory.readBytes(source, destination, index, length);
    }

    public static void copy(byte[] source, int index, IntPtr destination, int length) {
        NativeMemory.writeBytes(source, index, destination, length);
    }

    /**
     * Reads the ints as little-endian groups of four bytes, so a length of 2 takes 8 bytes
     * starting at source.
     */
    public static void copy(IntPtr source, int[] destination, int index, int length) {
        NativeMemory.readInts(source, destination, index, length);
    }

    public static void copy(int[] source, int index, IntPtr destination, int length) {
        NativeMemory.writeInts(source, index, destination, length);
    }

    /**
     * Reads exactly as the byte copy above does, as does copyToArray; the named forms only make
     * the direction of the copy explicit.
     */
    public static void copyFromPointer(IntPtr source, byte[] destination, int index, int length) {
        NativeMemory.readBytes(source, destination, index, length);
    }

    public static void copyToPointer(byte[] source, int index, IntPtr destination, int length) {
        NativeMemory.writeBytes(source, index, destination, length);
    }

    public static void copyToArray(IntPtr source, byte[] destination, int index, int length) {
        NativeMemory.readBytes(source, destination, index, length);
    }

    public static void copyFromArray(byte[] source, int index, IntPtr destination, int length) {
        NativeMemory.writeBytes(source, index, destination, length);
    }
}
