/*
 * Allocates zero-filled int arrays and reports a negative count or a failed allocation as the
 * matching .NET exceptions.
 */
package com.aspose.slides.internal.buffers;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.OutOfMemoryException;

/** Allocation of int buffers, with .NET errors for bad or impossible sizes. */
public final class IntBuffers {
    private IntBuffers() {
    }

    public static int[] allocate(int count) {
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }
        // A count of 0 gives an empty array; an OutOfMemoryError becomes OutOfMemoryException,
        // keeping the error as its cause.
        try {
            return new int[count];
        } catch (OutOfMemoryError e) {
            throw new OutOfMemoryException("Insufficient memory to allocate " + count + " integers.", e);
        }
    }
}
