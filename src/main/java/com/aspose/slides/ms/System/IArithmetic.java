/*
 * Conversions of a value to each base type, each given a NumberStyles argument.
 */
package com.aspose.slides.ms.System;

/** A value that converts itself to the base types (the .NET IConvertible). */
public interface IArithmetic {
    String toString(NumberStyles provider);

    boolean toBoolean(NumberStyles provider);

    char toChar(NumberStyles provider);

    /**
     * Signed and unsigned 8-bit results both come back as a Java byte.
     */
    byte toSByte(NumberStyles provider);

    byte toByte(NumberStyles provider);

    short toInt16(NumberStyles provider);

    /**
     * UInt16 comes back as int and UInt32 as long, so the full unsigned range fits without going
     * negative.
     */
    int toUInt16(NumberStyles provider);

    int toInt32(NumberStyles provider);

    long toUInt32(NumberStyles provider);

    long toInt64(NumberStyles provider);

    long toUInt64(NumberStyles provider);

    float toSingle(NumberStyles provider);

    double toDouble(NumberStyles provider);

    Decimal toDecimal(NumberStyles provider);

    ConvertTarget toType(NumberStyles provider);

    ConvertTarget toDateTime(NumberStyles provider);
}
