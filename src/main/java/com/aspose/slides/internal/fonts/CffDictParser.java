/*
 * Decodes a CFF DICT byte block into a map from operator key to the operands read before that
 * operator. parse calls readOperator until the shared position reaches the end of data. Each call
 * consumes one token: a number is appended to the pending operand list, and an operator files that
 * list under its key and starts a new one. A second parse call reads nothing and returns the same
 * map.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.runtime.Operators;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.convert.NumberFormatter;
import com.aspose.slides.internal.textencoding.TextBuilder;

public class CffDictParser
{
    private int position;
    /**
     * Numbers read since the last operator. The list is handed to operatorMap and then replaced,
     * so stored lists are not changed later, and numbers after the final operator never reach the
     * map.
     */
    private List<Double> operands = new List<Double>();
    private final byte[] data;
    private final Dictionary<Integer, List<Double>> operatorMap;

    public CffDictParser(byte[] data)
    {
        this.data = data;
        this.operatorMap = new Dictionary<Integer, List<Double>>();
    }

    /**
     * Builds the number as text from nibbles, high nibble first, and parses the text at the end. A
     * 15 nibble stops reading after the current byte, and 13 throws. Example: bytes 0x1A 0x5F give
     * "1", ".", "5" and then stop, so the result is 1.5.
     */
    private double readReal()
    {
        TextBuilder sb = new TextBuilder();
        boolean terminate = false;
        while (!terminate)
        {
            int b = readByte() & 0xff;
            int[] n = new int[] { (b & 0xf0) >> 4, b & 0x0f };
            for (int i = 0; i < 2; i++)
            {
                String str;
                if (n[i] >= 0 && n[i] <= 9)
                {
                    str = NumberFormatter.formatInteger(n[i]);
                }
                else
                {
                    switch (n[i])
                    {
                        case 10:
                            str = ".";
                            break;
                        case 11:
                            str = "E";
                            break;
                        case 12:
                            str = "E-";
                            break;
                        case 13:
                            throw new ArgumentException("Reserved nibble value.");
                        case 14:
                            str = "-";
                            break;
                        case 15:
                            terminate = true;
                            continue;
                        default:
                            continue;
                    }
                }
                sb.append(str);
            }
        }
        return NumberFormatter.parseDouble(sb.toString());
    }

    /**
     * Consumes one token. Bytes 0–21 are operators, and 12 escapes to the key 1200 plus the next
     * byte, so 12 then 7 gives 1207. Byte 30 starts a real. The range 32–246 is a one-byte number,
     * 247–254 two bytes, 28 three and 29 five. Any other lead byte reads four more bytes before
     * throwing.
     */
    private void readOperator()
    {
        byte[] bytes = new byte[5];
        bytes[0] = readByte();
        if ((bytes[0] & 0xff) >= 0 && (bytes[0] & 0xff) <= 21)
        {
            if ((bytes[0] & 0xff) == 12)
            {
                operatorMap.addItem(1200 + (readByte() & 0xff), operands);
            }
            else
            {
                operatorMap.addItem(bytes[0] & 0xff, operands);
            }
            operands = new List<Double>();
        }
        else if ((bytes[0] & 0xff) == 30)
        {
            operands.addItem(readReal());
        }
        else if ((bytes[0] & 0xff) >= 32 && (bytes[0] & 0xff) <= 246)
        {
            // 32 gives -107, 139 gives 0 and 246 gives 107.
            operands.addItem((double)((bytes[0] & 0xff) - 139));
        }
        else
        {
            bytes[1] = readByte();
            if ((bytes[0] & 0xff) >= 247 && (bytes[0] & 0xff) <= 250)
            {
                // Example: 0xFA 0xFF gives 3*256 + 255 + 108 = 1131, and 0xF7 0x00 gives 108.
                operands.addItem((double)(((bytes[0] & 0xff) - 247) * 256 + (bytes[1] & 0xff) + 108));
            }
            else if ((bytes[0] & 0xff) >= 251 && (bytes[0] & 0xff) <= 254)
            {
                // Mirrors the positive case: 0xFB 0x00 gives -108, and 0xFE 0xFF gives -1131.
                operands.addItem((double)(-((bytes[0] & 0xff) - 251) * 256 - (bytes[1] & 0xff) - 108));
            }
            else
            {
                bytes[2] = readByte();
                if ((bytes[0] & 0xff) == 28)
                {
                    // The short cast makes the big-endian value signed, so 0x1C 0xFF 0xFF gives
                    // -1.
                    operands.addItem((double)(short)((bytes[1] & 0xff) << 8 | (bytes[2] & 0xff)));
                }
                else
                {
                    bytes[3] = readByte();
                    bytes[4] = readByte();
                    if ((bytes[0] & 0xff) == 29)
                    {
                        // The int shifts wrap to a signed 32-bit value, so 0x1D 0xFF 0xFF 0xFF
                        // 0xFE gives -2.
                        operands.addItem((double)((bytes[1] & 0xff) << 24 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 8 | (bytes[4] & 0xff)));
                    }
                    else
                    {
                        throw new ArgumentException("DICT operand does not fall in either of acceptable values.");
                    }
                }
            }
        }
    }

    /**
     * Reading past the end throws ArrayIndexOutOfBoundsException, so a token cut off by the end of
     * data fails here.
     */
    private byte readByte()
    {
        return data[position++];
    }

    public final Dictionary<Integer, List<Double>> parse()
    {
        while (position < data.length)
        {
            readOperator();
        }
        return operatorMap;
    }
}
