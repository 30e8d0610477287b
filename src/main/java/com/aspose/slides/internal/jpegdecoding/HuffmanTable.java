package com.aspose.slides.internal.jpegdecoding;

import com.aspose.slides.internal.imageerrors.ImageException;

/** A Huffman table of a DHT segment, decoding canonical codes of up to 16 bits. */
final class HuffmanTable {
    private final int[] maxCode = new int[17];
    private final int[] valPtr = new int[17];
    private final int[] minCode = new int[17];
    private final int[] values;

    /** counts[l] is the number of codes of length l (1..16); values lists the symbols in order. */
    HuffmanTable(int[] counts, int[] values) {
        this.values = values;
        int code = 0;
        int k = 0;
        for (int l = 1; l <= 16; l++) {
            valPtr[l] = k;
            minCode[l] = code;
            code += counts[l];
            k += counts[l];
            maxCode[l] = counts[l] > 0 ? code - 1 : -1;
            code <<= 1;
        }
    }

    int decode(JpegReader reader) {
        int code = reader.readBit();
        for (int l = 1; l <= 16; l++) {
            if (code <= maxCode[l]) {
                return values[valPtr[l] + code - minCode[l]];
            }
            code = (code << 1) | reader.readBit();
        }
        throw new ImageException("Invalid Huffman code in JPEG data.", null);
    }
}
