/*
 * Holds the dictionary of a property set section, a sorted map from 32-bit property id to name,
 * and converts it to and from its stored bytes. The parsing constructor walks the entries,
 * decoding each name with the code page it is given, where 1200 means UTF-16. toBytes writes the
 * same layout back with the dictionary's own code page. A dictionary built without bytes starts
 * empty and uses UTF-16.
 */
package com.aspose.slides.internal.images;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.PptReadException;
import com.aspose.slides.internal.util.CharFactory;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemArray;

import java.util.Arrays;
import java.util.Iterator;

public class PropertyDictionary implements PropertyItem {
    private int codePage = 1252;
    private SortedList<Long, String> names = new SortedList();

    PropertyDictionary() {
        this.codePage = 1200;
    }

    PropertyDictionary(byte[] data, int codePage) {
        this.codePage = codePage;
        // The layout is a four-byte entry count, then for each entry a four-byte id, a four-byte
        // count that includes the terminating NUL, and the text.
        int count = (int) LittleEndian.readUInt32(data, 0);
        int index = 4;

        for (int i = 0; i < count; ++i) {
            // Each entry needs its eight-byte id and count before the text, so a count larger than
            // the data can hold stops here instead of reading past the array.
            if ((long) index + 8L > (long) data.length) {
                throw new PptReadException("Property set is not valid");
            }
            long key = LittleEndian.readUInt32(data, index) & 4294967295L;
            long strLen = LittleEndian.readUInt32(data, index + 4) & 4294967295L;
            index += 8;
            // For UTF-16 the stored count is in characters, so the bytes needed double; for other
            // code pages the count is in bytes.
            long needed = (this.codePage & '\uffff') == 1200 ? strLen * 2L : strLen;
            if (needed > (long) (data.length - index)) {
                throw new PptReadException("Property set is not valid");
            }
            TextBuilder sb = new TextBuilder((int) strLen);
            // code page 1200 is UTF-16: two bytes per character
            if ((this.codePage & '\uffff') == 1200) {
                for (int j = 0; (long) j < strLen; ++j) {
                    sb.append((char) LittleEndian.readUInt16(data, j * 2 + index));
                }
            } else {
                sb.append(CharFactory.fromCodePoint(this.codePage & '\uffff').decode(Arrays.copyOfRange(data, index, index + (int) strLen)));
            }

            // Strips the terminating NUL and any further trailing NULs, so names come back without
            // them and toBytes can add exactly one.
            while (sb.length() > 0 && sb.charAt(sb.length() - 1) == '\0') {
                sb.deleteCharAt(sb.length() - 1);
            }

            if ((this.codePage & '\uffff') == 1200) {
                // UTF-16 names are padded to an even character count
                if (strLen % 2L == 1L) {
                    ++strLen;
                }

                // Example: a count of 3 is padded to 4 and moves the index on by 8 bytes, though
                // only 6 bytes were decoded.
                index += (int) ((4294967295L & strLen) + (4294967295L & strLen));
            } else {
                index += (int) strLen;
            }

            this.names.set_Item(Long.valueOf(key), sb.toString());
        }

    }

    public final SortedList<Long, String> getNames() {
        return this.names;
    }

    @Override
    public final byte[] toBytes() {
        MemoryStream ms = new MemoryStream();
        ImageWriter iw = new ImageWriter(ms);
        iw.writeUInt32((long) (this.names.size() & -1));
        Iterator iterator = this.names.iterator();

        try {
            while (iterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) iterator.next();
                iw.writeUInt32((Long) pair.getKey());
                String value = (String) pair.getValue();
                byte[] encoded = CharFactory.fromCodePoint(this.codePage & '\uffff').encode(value);
                // The written count includes one NUL: "abc" gives 4 both in UTF-16 (characters)
                // and in a single-byte code page (bytes).
                int length = (this.codePage & '\uffff') == 1200 ? value.length() + 1 : encoded.length + 1;
                iw.writeUInt32(4294967295L & length);
                if ((this.codePage & '\uffff') == 1200) {
                    if (length % 2 == 1) {
                        ++length;
                    }

                    // For UTF-16 the count is padded, then doubled to a byte size, so "ab" writes
                    // a count of 3 but fills 8 bytes.
                    length <<= 1;
                }

                byte[] buffer = new byte[length];
                // The encoded text goes at the start of the zeroed buffer, and the bytes left over
                // form the NUL terminator and the padding.
                SystemArray.blockCopy(SystemArray.toPointer(encoded), SystemArray.toPointer(buffer), encoded.length);
                iw.write(buffer);
            }
        } finally {
            if (TypeChecker.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // pad the dictionary to a multiple of four bytes
        int remainder = (int) ms.getLength() % 4;
        if (remainder > 0) {
            iw.write(new byte[4 - remainder]);
        }

        iw.flush();
        return ms.toArray();
    }
}
