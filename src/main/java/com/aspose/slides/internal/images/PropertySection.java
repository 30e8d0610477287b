package com.aspose.slides.internal.images;

import com.aspose.slides.Collections.Generic.List;

import java.io.ByteArrayOutputStream;

/**
 * A property holding a vector of variants (VT_VECTOR | VT_VARIANT), such as the hyperlink list
 * of a document summary: each element is a typed value of its own.
 */
public class PropertySection implements PropertyItem {
    private final List<PropertyValue> properties = new List<PropertyValue>();

    /** An empty vector. */
    public PropertySection() {
    }

    /** The elements of a stored vector of variants; elements that run past the data end the list. */
    public PropertySection(PropertyValue value) {
        byte[] data = value.getData();
        if (value.getType() != (PropertyValue.VT_VECTOR | PropertyValue.VT_VARIANT) || data.length < 8) {
            throw new IllegalArgumentException("The property is not a vector of variants.");
        }
        long count = LittleEndian.readUInt32(data, 4);
        int offset = 8;
        for (long i = 0; i < count && offset + 4 <= data.length; i++) {
            int size = elementSize(data, offset);
            if (size < 0 || offset + size > data.length) {
                break;
            }
            byte[] element = new byte[size];
            System.arraycopy(data, offset, element, 0, size);
            properties.addItem(new PropertyValue(element));
            offset += size;
        }
    }

    /** The stored size of the variant at offset (type, padding, value, padding to 4 bytes), or -1. */
    private static int elementSize(byte[] data, int offset) {
        int type = LittleEndian.readUInt16(data, offset);
        switch (type) {
            case PropertyValue.VT_I2:
            case PropertyValue.VT_UI2:
            case PropertyValue.VT_BOOL:
            case PropertyValue.VT_I4:
            case PropertyValue.VT_UI4:
            case PropertyValue.VT_INT:
            case PropertyValue.VT_UINT:
            case PropertyValue.VT_R4:
                return 8;
            case PropertyValue.VT_R8:
            case PropertyValue.VT_I8:
            case PropertyValue.VT_UI8:
            case PropertyValue.VT_FILETIME:
                return 12;
            case PropertyValue.VT_LPSTR:
            case PropertyValue.VT_LPWSTR:
            case PropertyValue.VT_BLOB: {
                if (offset + 8 > data.length) {
                    return -1;
                }
                long n = LittleEndian.readUInt32(data, offset + 4);
                long bytes = type == PropertyValue.VT_LPWSTR ? n * 2 : n;
                long total = 8 + ((bytes + 3) & ~3L);
                return total > data.length - offset ? -1 : (int) total;
            }
            default:
                return -1;
        }
    }

    /** The elements, in order. */
    public final List<PropertyValue> getProperties() {
        return properties;
    }

    @Override
    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = new byte[8];
        LittleEndian.writeUInt32(head, 0, PropertyValue.VT_VECTOR | PropertyValue.VT_VARIANT);
        LittleEndian.writeUInt32(head, 4, properties.size());
        out.write(head, 0, head.length);
        for (PropertyValue p : properties) {
            byte[] b = p.toBytes();
            out.write(b, 0, b.length);
            for (int pad = b.length % 4; pad != 0 && pad < 4; pad++) {
                out.write(0);
            }
        }
        return out.toByteArray();
    }
}
