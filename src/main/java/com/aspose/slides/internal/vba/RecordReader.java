/*
 * Static helpers for reading VBA records. Two peek methods read a value and then seek back,
 * leaving the position unchanged. Two string readers take a fixed byte count and decode it with a
 * code page or a given Encoding, and readUntilByte collects bytes up to a delimiter.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.collections.CollectionHelper;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.runtime.TypeChecker;

class RecordReader {
    public static int peekShort(ImageDataReader imageDataReader) {
        if (imageDataReader == null) {
            throw new ArgumentNullException("reader");
        }
        // The value is read as unsigned 16 bits, then the stream moves back by the 2 bytes just
        // read, relative to the current position.
        int value = imageDataReader.readUInt16();
        imageDataReader.getBaseStream().seek(-2L, 1);
        return value;
    }

    public static String readString(ImageDataReader imageDataReader, int length, int codePage) {
        if (imageDataReader == null) {
            throw new ArgumentNullException("reader");
        }
        return StringDecoder.decode(imageDataReader.readBytes(length), codePage);
    }

    public static String readEncodedString(ImageDataReader imageDataReader, int length, Encoding encoding) {
        if (imageDataReader == null) {
            throw new ArgumentNullException("reader");
        }
        if (encoding == null) {
            throw new ArgumentNullException("encoding");
        }
        return StringDecoder.decodeWithEncoding(imageDataReader.readBytes(length), encoding);
    }

    /**
     * Stops only when it reads the delimiter. The delimiter is consumed but left out of the
     * result, so a delimiter at the current position yields an empty array.
     */
    public static byte[] readUntilByte(ImageDataReader imageDataReader, byte b) {
        List<Byte> list = new List<>();
        while (true) {
            byte value = imageDataReader.readByte();
            if (TypeChecker.convertTo(Byte.valueOf(value), 6) != TypeChecker.convertTo(Byte.valueOf(b), 6)) {
                list.addItem(value);
            } else {
                return CollectionHelper.toByteArray(list);
            }
        }
    }

    public static byte peekByte(ImageDataReader imageDataReader) {
        if (imageDataReader == null) {
            throw new ArgumentNullException("reader");
        }
        // Works like peekShort for a single byte: it reads the byte, then seeks back by 1.
        byte value = imageDataReader.readByte();
        imageDataReader.getBaseStream().seek(-1L, 1);
        return value;
    }
}
