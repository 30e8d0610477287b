package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageWriter;

/** A token of a compressed chunk: a literal byte or a copy of earlier output. */
abstract class Token extends VbaStructure {
    /** Appends what the token stands for to the decompressed output. */
    public abstract void decompress(ImageWriter imageWriter);
}
