package com.aspose.slides.internal.interop;

import com.aspose.slides.exceptions.AccessViolationException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IntPtr;

import java.util.Map;
import java.util.TreeMap;

/**
 * Emulated native memory: blocks of bytes placed at addresses, so that code written against
 * pointers (scan lines, buffers) reads and writes through IntPtr values plus offsets. Address 0 is
 * never used; an access outside any live block throws AccessViolationException.
 */
public final class NativeMemory {
    private static final TreeMap<Long, byte[]> BLOCKS = new TreeMap<Long, byte[]>();
    private static long nextAddress = 0x10000;

    private NativeMemory() {
    }

    /** A new zeroed block of the given size. */
    public static IntPtr allocate(int size) {
        return pin(new byte[Math.max(0, size)]);
    }

    /** Places an existing array in the address space (its bytes are shared, not copied). */
    public static synchronized IntPtr pin(byte[] block) {
        if (block == null) {
            throw new ArgumentNullException("block");
        }
        long address = nextAddress;
        // Blocks are kept 16-byte aligned with a gap, so one block's end never touches the next.
        nextAddress += (block.length + 31) & ~15L;
        BLOCKS.put(address, block);
        return new IntPtr(address);
    }

    public static synchronized void free(IntPtr pointer) {
        if (pointer != null) {
            BLOCKS.remove(pointer.toInt64());
        }
    }

    /** The array of the block that starts at the address. */
    public static synchronized byte[] blockAt(IntPtr pointer) {
        byte[] block = BLOCKS.get(pointer.toInt64());
        if (block == null) {
            throw new AccessViolationException("The address is not the start of an allocated block.");
        }
        return block;
    }

    /** The block holding [address, address + length) and the offset of address in it. */
    private static synchronized Map.Entry<Long, byte[]> locate(IntPtr pointer, int length) {
        if (pointer == null) {
            throw new ArgumentNullException("ptr");
        }
        long address = pointer.toInt64();
        Map.Entry<Long, byte[]> e = BLOCKS.floorEntry(address);
        if (e == null || address + length > e.getKey() + e.getValue().length || length < 0) {
            throw new AccessViolationException("Attempted to read or write protected memory.");
        }
        return e;
    }

    public static void readBytes(IntPtr source, byte[] destination, int index, int length) {
        Map.Entry<Long, byte[]> e = locate(source, length);
        System.arraycopy(e.getValue(), (int) (source.toInt64() - e.getKey()), destination, index, length);
    }

    public static void writeBytes(byte[] source, int index, IntPtr destination, int length) {
        Map.Entry<Long, byte[]> e = locate(destination, length);
        System.arraycopy(source, index, e.getValue(), (int) (destination.toInt64() - e.getKey()), length);
    }

    /** Reads length ints (little-endian) from memory into the array. */
    public static void readInts(IntPtr source, int[] destination, int index, int length) {
        byte[] bytes = new byte[length * 4];
        readBytes(source, bytes, 0, bytes.length);
        for (int i = 0; i < length; i++) {
            destination[index + i] = (bytes[4 * i] & 0xFF) | (bytes[4 * i + 1] & 0xFF) << 8
                    | (bytes[4 * i + 2] & 0xFF) << 16 | (bytes[4 * i + 3] & 0xFF) << 24;
        }
    }

    /** Writes length ints (little-endian) from the array into memory. */
    public static void writeInts(int[] source, int index, IntPtr destination, int length) {
        byte[] bytes = new byte[length * 4];
        for (int i = 0; i < length; i++) {
            int v = source[index + i];
            bytes[4 * i] = (byte) v;
            bytes[4 * i + 1] = (byte) (v >> 8);
            bytes[4 * i + 2] = (byte) (v >> 16);
            bytes[4 * i + 3] = (byte) (v >> 24);
        }
        writeBytes(bytes, 0, destination, bytes.length);
    }

    public static void writeInt32(IntPtr destination, int value) {
        writeInts(new int[] {value}, 0, destination, 1);
    }

    public static int readInt32(IntPtr source) {
        int[] v = new int[1];
        readInts(source, v, 0, 1);
        return v[0];
    }

    public static void copyToArray(IntPtr source, byte[] destination, int index, int length) {
        readBytes(source, destination, index, length);
    }

    public static void copyFromArray(byte[] source, int index, IntPtr destination, int length) {
        writeBytes(source, index, destination, length);
    }
}
