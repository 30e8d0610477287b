package com.aspose.slides.internal.blobs;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * The data of a media blob (e.g. an embedded audio), wherever it is kept: in memory, in the
 * package it was read from, or in a stream the caller handed over.
 */
public abstract class BlobDataSource {
    /**
     * A new stream over the whole data, positioned at its start; the caller disposes it.
     */
    public abstract ImageStream openStream();

    /**
     * All bytes of the data.
     */
    public byte[] getBytes() {
        ImageStream stream = openStream();
        try {
            MemoryStream copy = new MemoryStream();
            try {
                StreamUtil.copy(stream, copy, StreamUtil.BLOCK_SIZE);
                return copy.toArray();
            } finally {
                copy.dispose();
            }
        } finally {
            stream.dispose();
        }
    }
}
