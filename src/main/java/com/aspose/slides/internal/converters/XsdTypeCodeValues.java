/*
 * Supplies the name-to-number table for XsdTypeCode. The constructor passes the enum and
 * underlying classes to the ValueTable base, then registers 55 named constants numbered 0 through
 * 54 in ascending order. XsdTypeCode builds one instance in its static initializer, with Integer
 * as the underlying type.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.ms.System.EnumNames;

final class XsdTypeCodeValues extends EnumNames.ValueTable {
    XsdTypeCodeValues(Class enumType, Class underlyingType) {
        super(enumType, underlyingType);

        // Values are written as long literals although the registered underlying type is Integer;
        // all of them fit in an int.
        addConstant("None", 0L);
        addConstant("Item", 1L);
        addConstant("Node", 2L);
        addConstant("Document", 3L);
        addConstant("Element", 4L);
        addConstant("Attribute", 5L);
        addConstant("Namespace", 6L);
        addConstant("ProcessingInstruction", 7L);
        addConstant("Comment", 8L);
        addConstant("Text", 9L);
        // Each number is given explicitly rather than taken from call order, so a new constant
        // would carry its own value, such as 55 after DayTimeDuration.
        addConstant("AnyAtomicType", 10L);
        addConstant("UntypedAtomic", 11L);
        addConstant("String", 12L);
        addConstant("Boolean", 13L);
        addConstant("Decimal", 14L);
        addConstant("Float", 15L);
        addConstant("Double", 16L);
        addConstant("Duration", 17L);
        addConstant("DateTime", 18L);
        addConstant("Time", 19L);
        addConstant("Date", 20L);
        addConstant("GYearMonth", 21L);
        addConstant("GYear", 22L);
        addConstant("GMonthDay", 23L);
        addConstant("GDay", 24L);
        addConstant("GMonth", 25L);
        addConstant("HexBinary", 26L);
        addConstant("Base64Binary", 27L);
        addConstant("AnyUri", 28L);
        addConstant("QName", 29L);
        addConstant("Notation", 30L);
        addConstant("NormalizedString", 31L);
        addConstant("Token", 32L);
        addConstant("Language", 33L);
        addConstant("NmToken", 34L);
        addConstant("Name", 35L);
        addConstant("NCName", 36L);
        addConstant("Id", 37L);
        addConstant("Idref", 38L);
        addConstant("Entity", 39L);
        // Integer (40) through PositiveInteger (52) are contiguous, so a range test 40 ≤ code ≤ 52
        // selects exactly these thirteen names.
        addConstant("Integer", 40L);
        addConstant("NonPositiveInteger", 41L);
        addConstant("NegativeInteger", 42L);
        addConstant("Long", 43L);
        addConstant("Int", 44L);
        addConstant("Short", 45L);
        addConstant("Byte", 46L);
        addConstant("NonNegativeInteger", 47L);
        addConstant("UnsignedLong", 48L);
        addConstant("UnsignedInt", 49L);
        addConstant("UnsignedShort", 50L);
        addConstant("UnsignedByte", 51L);
        addConstant("PositiveInteger", 52L);
        addConstant("YearMonthDuration", 53L);
        addConstant("DayTimeDuration", 54L);
    }
}
