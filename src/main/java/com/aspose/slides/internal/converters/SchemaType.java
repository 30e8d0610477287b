/*
 * Turns lexical text into typed values for a named schema datatype, and keeps one shared
 * ComplexType for each built-in type code. tryParseValue runs in a fixed order: applyWhiteSpace
 * normalizes the text by the getWhiteSpace rule, the subclass's parseText reads it, and
 * checkRestriction tests the facets of getRestriction against both the normalized text and the
 * parsed value. Results travel out through one-element arrays, and these methods return failures
 * instead of throwing them. getBuiltIn fills a concurrent cache lazily, one entry per code.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A datatype with a name, as restricted by facets. {@link #getBuiltIn} gives the built-in simple
 * types by type code, each with its datatype.
 */
public abstract class SchemaType extends SchemaDatatype {
    /**
     * Shared across threads and never cleared; each code gets its entry on first request and then
     * keeps that one ComplexType.
     */
    private static final ConcurrentHashMap<Integer, ComplexType> BUILT_IN = new ConcurrentHashMap<Integer, ComplexType>();

    /** The built-in simple type of a type code (string 12, boolean 13, decimal 14 ... nonNegativeInteger 47). */
    public static ComplexType getBuiltIn(int typeCode) {
        ComplexType found = BUILT_IN.get(typeCode);
        if (found == null) {
            BuiltInDatatype datatype = new BuiltInDatatype(typeCode);
            ComplexType created = new ComplexType(datatype.getTypeName(), typeCode);
            created.setDatatype(datatype);
            // When two threads miss at once, putIfAbsent keeps only the first insert and returns
            // it to the other thread, whose own object is dropped; found stays null only for the
            // thread that inserted, which then returns what it created.
            found = BUILT_IN.putIfAbsent(typeCode, created);
            if (found == null) {
                found = created;
            }
        }
        return found;
    }

    /** The name of the type for messages, such as "nonNegativeInteger". */
    public String getTypeName() {
        // Lowers only the first letter of the XsdTypeCode name, so a name "NonNegativeInteger"
        // becomes "nonNegativeInteger"; a null or empty name falls back to "anySimpleType".
        String name = XsdTypeCode.getName(XsdTypeCode.class, getTypeCode());
        if (name == null || name.length() == 0) {
            return "anySimpleType";
        }
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    /**
     * Parses with the type's rules and then checks the restriction: length facets against the
     * text length, range facets against the value and the enumeration.
     */
    @Override
    public RuntimeException tryParseValue(String value, NameTable nameTable, NamespaceResolver resolver, Object[] result) {
        // Cleared first so that every failure path leaves null in the caller's slot.
        result[0] = null;
        // One-element arrays carry the normalized text and the parsed value out of the helpers.
        String[] text = {value};
        applyWhiteSpace(text);
        Object[] parsed = {null};
        RuntimeException error = parseText(text[0], nameTable, resolver, parsed);
        if (error != null) {
            return error;
        }
        // Facets see the normalized text, not the raw input, so spaces removed by rule 2 do not
        // count toward a length facet.
        error = checkRestriction(text[0], parsed[0]);
        if (error != null) {
            return error;
        }
        result[0] = parsed[0];
        return null;
    }

    /** Reads the normalized text; returns the error instead of throwing it. */
    protected abstract RuntimeException parseText(String text, NameTable nameTable, NamespaceResolver resolver, Object[] result);

    /**
     * Rule 1 or higher turns each tab, LF and CR into a space; rule 2 also trims and folds runs of
     * spaces into one. With rule 2, "  a\t\tb " becomes "  a  b ", then "a  b", then "a b". Rules
     * below 1 leave the text alone, and null passes through unchanged.
     */
    protected void applyWhiteSpace(String[] text) {
        if (text[0] == null) {
            return;
        }
        int rule = getWhiteSpace();
        if (rule >= 1) {
            text[0] = text[0].replace('\t', ' ').replace('\n', ' ').replace('\r', ' ');
        }
        if (rule == 2) {
            text[0] = text[0].trim().replaceAll(" {2,}", " ");
        }
    }

    /**
     * Tests facets in a fixed order and returns the first failure: length, pattern, range,
     * enumeration. A missing restriction, or one with no flags set, accepts everything.
     */
    protected RuntimeException checkRestriction(String text, Object value) {
        RestrictionSet r = getRestriction();
        if (r == null || r.flags == 0) {
            return null;
        }
        int length = text.length();
        if (r.has(RestrictionSet.LENGTH) && length != r.length
                || r.has(RestrictionSet.MIN_LENGTH) && length < r.minLength
                || r.has(RestrictionSet.MAX_LENGTH) && length > r.maxLength) {
            return new XmlSchemaException("The actual length does not match the length constraint of '{0}'.", text);
        }
        if (r.has(RestrictionSet.PATTERN) && r.patterns != null) {
            for (int i = 0; i < r.patterns.size(); i++) {
                Object p = r.patterns.get_Item(i);
                // Each pattern must match the whole text; entries that are not
                // java.util.regex.Pattern objects are skipped.
                if (p instanceof java.util.regex.Pattern && !((java.util.regex.Pattern) p).matcher(text).matches()) {
                    return new XmlSchemaException("The Pattern constraint failed.", text);
                }
            }
        }
        // Range facets compare the parsed value rather than the text; with maxExclusive 10, a
        // value of 10 compares to 0 and fails.
        if (r.has(RestrictionSet.MAX_INCLUSIVE) && compare(value, r.maxInclusive) > 0
                || r.has(RestrictionSet.MAX_EXCLUSIVE) && compare(value, r.maxExclusive) >= 0
                || r.has(RestrictionSet.MIN_INCLUSIVE) && compare(value, r.minInclusive) < 0
                || r.has(RestrictionSet.MIN_EXCLUSIVE) && compare(value, r.minExclusive) <= 0) {
            return new XmlSchemaException("The value '{0}' is out of the range of its type.", text);
        }
        // The value passes as soon as isEqual finds one matching entry; an enumeration flag with a
        // null list is not checked at all.
        if (r.has(RestrictionSet.ENUMERATION) && r.enumeration != null) {
            for (int i = 0; i < r.enumeration.size(); i++) {
                if (isEqual(value, r.enumeration.get_Item(i))) {
                    return null;
                }
            }
            return new XmlSchemaException("The Enumeration constraint failed.", text);
        }
        return null;
    }
}
