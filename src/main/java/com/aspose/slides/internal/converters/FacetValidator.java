/*
 * Checks XML schema simple-type values against their constraining facets, and builds the facet set
 * of a derived type from a list of facet declarations. At validation time, checkLexicalFacets
 * sends the raw text through checkStringValues: applyWhiteSpace normalizes it in place, then
 * checkPattern tests it. Parsed values then go to checkValueFacets for the enumeration test.
 * buildFacets feeds each declared facet to a private FacetBuilder, then calls closePattern and
 * validateCombination in that order, and returns the filled RestrictionSet. RestrictionSet.flags
 * is a bit set shared by both halves: 1 length, 2 minLength, 4 maxLength, 8 pattern, 16
 * enumeration, 32 whiteSpace, 64 maxInclusive, 128 maxExclusive, 256 minInclusive, 512
 * minExclusive, 1024 totalDigits, 2048 fractionDigits.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.exceptions.XmlSchemaException;

/**
 * The typed check methods return an error object or null, and null means no error, the same
 * convention checkValueFacets and checkPattern use. The base versions of most typed checks return
 * null for any input.
 */
public abstract class FacetValidator {
    // Returns the value of i raised to the power i2, or Decimal.MaxValue when i2 exceeds 28.
    public static com.aspose.slides.ms.System.Decimal power(int i, int i2) {
        com.aspose.slides.ms.System.Decimal decimal = new com.aspose.slides.ms.System.Decimal("1").copy();
        com.aspose.slides.ms.System.Decimal decimal2 = com.aspose.slides.internal.runtime.TypeChecker.toDecimal(i, 9).copy();
        if (i2 > 28) {
            return com.aspose.slides.ms.System.Decimal.MaxValue;
        }
        // Each pass multiplies the accumulator by the base and writes the product back into the
        // same object through copyTo. For power(10, 3) the accumulator goes 1, 10, 100, 1000. The
        // guard above caps the exponent at 28 before any looping.
        for (int i3 = 0; i3 < i2; i3++) {
            com.aspose.slides.ms.System.Decimal.multiply(decimal, decimal2).copyTo(decimal);
        }
        return decimal;
    }

    /**
     * Like the other typed checks here that return null directly, this one reports no error for
     * any input.
     */
    public com.aspose.slides.exceptions.Exception checkNodeValue(com.aspose.slides.ms.System.Xml.XmlNode node, TypeRegistry typeRegistry) {
        return null;
    }

    public com.aspose.slides.exceptions.Exception checkDateValue(com.aspose.slides.ms.System.DateTime date, TypeRegistry typeRegistry) {
        return null;
    }

    public RuntimeException checkDoubleValue(double d, TypeRegistry typeRegistry) {
        return null;
    }

    public RuntimeException checkFloatValue(float f, TypeRegistry typeRegistry) {
        return null;
    }

    public RuntimeException checkIntValue(int i, TypeRegistry typeRegistry) {
        return null;
    }

    public RuntimeException checkLongValue(long j, TypeRegistry typeRegistry) {
        return null;
    }

    public RuntimeException checkDecimalValue(com.aspose.slides.ms.System.Decimal decimal, TypeRegistry typeRegistry) {
        return null;
    }

    public RuntimeException checkStringValue(String str, TypeRegistry typeRegistry) {
        return null;
    }

    public RuntimeException checkShortValue(short s, TypeRegistry typeRegistry) {
        return null;
    }

    /**
     * strArr is an in-out parameter and must hold at least one element. Element 0 is normalized in
     * place first, and the patterns are then matched against the normalized text. For example,
     * under collapse, "  a   b " becomes "a b" before any regex sees it, so patterns must be
     * written for the normalized form.
     */
    public RuntimeException checkStringValues(String[] strArr, TypeRegistry typeRegistry) {
        applyWhiteSpace(strArr, typeRegistry);
        return checkPattern(typeRegistry.getRestriction(), strArr[0]);
    }

    /** The facets of a date and time value; the enumeration by default. */
    public com.aspose.slides.exceptions.Exception checkDateValue(com.aspose.slides.ms.System.DateTime value, SchemaDatatype datatype) {
        // Dates take the same enumeration-only path as any other object, with equality decided by
        // datatype.isEqual.
        return checkValueFacets(value, datatype);
    }

    /** Whether the value is one of the enumeration, compared by the datatype. */
    public boolean checkListValue(Object value, ArrayList enumeration, SchemaDatatype datatype) {
        // A linear scan that stops at the first match. An empty list gives false. Equality is
        // whatever datatype.isEqual defines, not Object.equals.
        for (int i = 0; i < enumeration.size(); i++) {
            if (datatype.isEqual(value, enumeration.get_Item(i))) {
                return true;
            }
        }
        return false;
    }

    /** The facets of a value of any type; the enumeration by default. */
    public RuntimeException checkObjectValue(Object value, SchemaDatatype datatype) {
        return checkValueFacets(value, datatype);
    }

    /**
     * The checks on the text before it is parsed: white space normalization (the normalized text
     * is left in text[0]) and the patterns.
     */
    public RuntimeException checkLexicalFacets(String[] text, TypeRegistry datatype) {
        // Simply routes to checkStringValues, so a subclass that overrides checkStringValues
        // changes this path as well.
        return checkStringValues(text, datatype);
    }

    /**
     * The checks on a parsed value that apply to every type: the value must be one of the
     * enumeration, when there is one. Returns the error, or null.
     */
    public com.aspose.slides.exceptions.Exception checkValueFacets(Object value, SchemaDatatype datatype) {
        // No restriction, no enumeration bit (16), or no enumeration list each mean there is no
        // enumeration constraint to enforce, so the value passes.
        RestrictionSet restriction = datatype.getRestriction();
        if (restriction == null || (restriction.flags & 16) == 0 || restriction.enumeration == null) {
            return null;
        }
        // Any single match accepts the value. If nothing matches, the error is built and returned,
        // not thrown; the caller decides what to do with it.
        for (int i = 0; i < restriction.enumeration.size(); i++) {
            if (datatype.isEqual(value, restriction.enumeration.get_Item(i))) {
                return null;
            }
        }
        return new XmlSchemaException("The Enumeration constraint failed.", com.aspose.slides.ms.System.StringUtil.Empty);
    }

    /**
     * Patterns are active only when bit 8 is set in the restriction's flags.
     */
    public final com.aspose.slides.exceptions.Exception checkPattern(RestrictionSet restrictionSet, String str) {
        if (restrictionSet == null || (restrictionSet.flags & 8) == 0) {
            return null;
        }
        // Every compiled regex in the list must match, a logical AND across the entries. A derived
        // type's own alternation sits first, and inheritFacets appends the base type's regexes
        // after it. A value must therefore satisfy the derived pattern and every inherited one;
        // the first failure returns the error.
        for (int i = 0; i < restrictionSet.patterns.size(); i++) {
            if (!((com.aspose.slides.internal.regex.Regex) restrictionSet.patterns.get_Item(i)).isMatch(str)) {
                return new XmlSchemaException("The Pattern constraint failed.", com.aspose.slides.ms.System.StringUtil.Empty);
            }
        }
        return null;
    }

    /**
     * Unlike the SchemaDatatype overload above, this TypeRegistry overload returns false for any
     * input.
     */
    public boolean checkListValue(Object obj, ArrayList arrayList, TypeRegistry typeRegistry) {
        return false;
    }

    public RuntimeException checkThrowValue(com.aspose.slides.ms.System.ConvertTarget convertTarget, TypeRegistry typeRegistry) {
        return null;
    }

    public RuntimeException checkObjectValue(Object obj, TypeRegistry typeRegistry) {
        return null;
    }

    public RuntimeException checkBinaryValue(byte[] bArr, TypeRegistry typeRegistry) {
        return null;
    }

    /**
     * Rewrites strArr[0] in place and returns nothing; the caller reads the normalized text back
     * from the same array slot.
     */
    public final void applyWhiteSpace(String[] strArr, TypeRegistry typeRegistry) {
        RestrictionSet restriction = typeRegistry.getRestriction();
        // The variety decides the strategy. Variety 0 follows the whiteSpace settings, variety 1
        // only trims, and any other variety leaves the text untouched.
        switch (typeRegistry.getVariety()) {
            case 0:
                // The type's own whiteSpace setting wins over a restriction facet. Its codes
                // follow the mapping in FacetBuilder.applyWhiteSpace: 2 is collapse, 1 is replace,
                // 0 is preserve.
                if (typeRegistry.getWhiteSpace() == 2) {
                    strArr[0] = com.aspose.slides.ms.System.Xml.XmlWhitespace.collapse(strArr[0]);
                    return;
                }
                if (typeRegistry.getWhiteSpace() == 1) {
                    strArr[0] = com.aspose.slides.ms.System.Xml.XmlWhitespace.replace(strArr[0]);
                    return;
                } else {
                    // The restriction's whiteSpace facet is used only when bit 32 is set and the
                    // type itself did not ask for replace or collapse. A facet value of 0 leaves
                    // the text as it is.
                    if (restriction != null && (restriction.flags & 32) != 0) {
                        if (restriction.whiteSpace == 1) {
                            strArr[0] = com.aspose.slides.ms.System.Xml.XmlWhitespace.replace(strArr[0]);
                            return;
                        } else {
                            if (restriction.whiteSpace == 2) {
                                strArr[0] = com.aspose.slides.ms.System.Xml.XmlWhitespace.collapse(strArr[0]);
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
            case 1:
                // Variety 1 trims the text whatever the whiteSpace settings say.
                strArr[0] = com.aspose.slides.ms.System.StringUtil.trim(strArr[0]);
                return;
            default:
                return;
        }
    }

    /**
     * Builds a RestrictionSet for a derived type from its declared facets. The facets are checked
     * against the base type's restriction as they are read, and inherited base facets are merged
     * in at the end. Any rule violation throws XmlSchemaException, so a returned set has passed
     * every check.
     */
    public RestrictionSet buildFacets(SchemaType schemaType, FacetList facetList, com.aspose.slides.ms.System.Xml.NameTable nameTable) {
        // The new set starts with no flags. This is why checkDuplicate only sees facets from this
        // same list until inheritance runs at the end.
        RestrictionSet restrictionSet = new RestrictionSet();
        FacetBuilder facetBuilder = new FacetBuilder(schemaType, restrictionSet);
        for (int i = 0; i < facetList.size(); i++) {
            Facet facet = facetList.get(i);
            // A facet without a value is rejected before dispatch, so the apply methods can assume
            // a value is present.
            if (facet.getValue() == null) {
                throw new XmlSchemaException("The 'value' attribute must be present in facet.", facet);
            }
            // The FacetInfo wrapper is used only by the enumeration branch, where it is passed as
            // the namespace resolver argument.
            FacetInfo facetInfo = new FacetInfo(facet);
            // Dispatches on the facet type code, 1 through 12. Each code maps to the builder
            // method that checks the facet and records it in the target set.
            switch (facet.getFacetType()) {
                case 1:
                    facetBuilder.applyLength(facet);
                    break;
                case 2:
                    facetBuilder.applyMinLength(facet);
                    break;
                case 3:
                    facetBuilder.applyMaxLength(facet);
                    break;
                case 4:
                    facetBuilder.addPattern(com.aspose.slides.internal.runtime.TypeChecker.castAs(facet, PatternFacet.class));
                    break;
                case 5:
                    facetBuilder.applyWhiteSpace(facet);
                    break;
                case 6:
                    facetBuilder.applyEnumeration(facet, facetInfo, nameTable);
                    break;
                case 7:
                    facetBuilder.applyMinExclusive(facet);
                    break;
                case 8:
                    facetBuilder.applyMinInclusive(facet);
                    break;
                case 9:
                    facetBuilder.applyMaxExclusive(facet);
                    break;
                case 10:
                    facetBuilder.applyMaxInclusive(facet);
                    break;
                case 11:
                    facetBuilder.applyTotalDigits(facet);
                    break;
                case 12:
                    facetBuilder.applyFractionDigits(facet);
                    break;
                // Any code outside 1 to 12 stops the whole build; facets applied earlier in the
                // loop are discarded with the unreturned set.
                default:
                    throw new XmlSchemaException("This is an unknown facet.", facet);
            }
        }
        // The order matters. closePattern first stores this list's combined pattern regex in
        // target.patterns. validateCombination then calls inheritFacets, which appends the base
        // type's regexes after it, so the derived regex and every base regex are all kept.
        facetBuilder.closePattern();
        facetBuilder.validateCombination();
        return restrictionSet;
    }

    /**
     * Working state for one buildFacets call. It reads the owner's base restriction and writes
     * facets into target, one apply call per facet. It accumulates pattern text until closePattern
     * and finishes with validateCombination.
     */
    private static class FacetBuilder extends com.aspose.slides.internal.runtime.Struct {
        private SchemaType owner;
        private RestrictionSet target;
        /**
         * Bits of the facets present on the base type's restriction, or 0 when the base has none.
         */
        private int baseFlags;
        /**
         * Bits of base facets marked fixed. A derived facet with one of these bits must equal the
         * base value.
         */
        private int fixedFlags;
        /**
         * Bits of the facets this owner type permits; checkProhibited rejects anything outside it.
         */
        private int allowedFlags;
        /**
         * Datatype used to parse the length, minLength, maxLength and fractionDigits values; each
         * result is unboxed as a Decimal and converted to int.
         */
        private TypeRegistry baseContext;
        /**
         * The owner's type code, or 0 for list and union types. When above zero it selects the
         * built-in type used for range facets.
         */
        private int derivedFlags;
        /**
         * Datatype used to parse the four range facet values (min/max inclusive and exclusive).
         */
        private TypeRegistry validationContext;
        /**
         * True until the first pattern facet arrives; it decides whether addPattern opens a new
         * alternation and whether closePattern has anything to do.
         */
        private boolean first;
        private com.aspose.slides.internal.textencoding.TextBuilder pattern;
        /**
         * The first pattern facet seen; its source position is attached to the error if the
         * combined pattern fails to compile.
         */
        private PatternFacet patternFacet;
        /**
         * Each entry pairs an escape letter with the replacement text that translatePattern
         * substitutes for it.
         */
        private static final CharClassEntry[] charClasses = {new CharClassEntry('c', "\\p{_xmlC}"), new CharClassEntry('C', "\\P{_xmlC}"), new CharClassEntry('d', "\\p{_xmlD}"), new CharClassEntry('D', "\\P{_xmlD}"), new CharClassEntry('i', "\\p{_xmlI}"), new CharClassEntry('I', "\\P{_xmlI}"), new CharClassEntry('w', "\\p{_xmlW}"), new CharClassEntry('W', "\\P{_xmlW}")};

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object obj) {
            copyTo((FacetBuilder) obj);
        }

        public FacetBuilder() {
        }

        public FacetBuilder(SchemaType schemaType, RestrictionSet restrictionSet) {
            this.first = true;
            this.pattern = null;
            this.patternFacet = null;
            this.owner = schemaType;
            this.target = restrictionSet;
            // A base without a restriction contributes no flags, so every base comparison in the
            // apply methods is skipped.
            this.baseFlags = this.owner.getRestriction() != null ? this.owner.getRestriction().flags : 0;
            this.fixedFlags = this.owner.getRestriction() != null ? this.owner.getRestriction().fixedFlags : 0;
            this.allowedFlags = this.owner.getAllowedFacets();
            this.baseContext = SchemaType.getBuiltIn(47).getDatatype();
            // List and union types get 0 here, so the ternary below keeps the schema type itself
            // as the validation context instead of a built-in type.
            this.derivedFlags = (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(this.owner, ListType.class) || com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(this.owner, UnionType.class)) ? 0 : this.owner.getTypeCode();
            this.validationContext = this.derivedFlags > 0 ? SchemaType.getBuiltIn(this.derivedFlags).getDatatype() : schemaType;
        }

        /**
         * Parses the facet's value text with the given datatype. tryParseValue reports the parsed
         * value through the one-element array and returns an error instead of throwing.
         */
        private Object evaluateFacetValue(TypeRegistry typeRegistry, Facet facet, String str, com.aspose.slides.ms.System.Xml.NamespaceResolver namespaceResolver, com.aspose.slides.ms.System.Xml.NameTable nameTable) {
            Object[] objArr = {null};
            RuntimeException error = typeRegistry.tryParseValue(facet.getValue(), nameTable, namespaceResolver, objArr);
            Object obj = objArr[0];
            if (error != null) {
                // The caller's message template receives the parse error's message as {0}, plus
                // the facet's source URI, line and position, so the thrown error points at the
                // facet declaration.
                throw new XmlSchemaException(str, new String[]{error.getMessage()}, error, facet.getSourceUri(), facet.getLineNumber(), facet.getLinePosition(), facet);
            }
            return obj;
        }

        // Anchors the pattern and replaces the XML character class escapes (\c, \d, \i, \w and their negations).
        private static String translatePattern(String str) {
            com.aspose.slides.internal.textencoding.TextBuilder textBuilder = new com.aspose.slides.internal.textencoding.TextBuilder();
            textBuilder.append("^");
            char[] chars = com.aspose.slides.ms.System.StringUtil.toCharArray(str);
            int length = str.length();
            int i2 = 0;
            int i3;
            outer:
            for (int i = 0; i < length - 2; i = i3 + 1) {
                if (chars[i] == '\\') {
                    i3 = i + 1;
                    // A doubled backslash is an escaped backslash. Skipping both characters keeps
                    // the following letter literal, so in "\\d" the d is not treated as a class
                    // escape.
                    if (chars[i3] == '\\') {
                        continue;
                    }
                    char c = chars[i3];
                    for (int i4 = 0; i4 < charClasses.length; i4++) {
                        if (charClasses[i4].character == c) {
                            // Flushes the literal text between the last substitution and this
                            // backslash before appending the replacement.
                            if (i2 < i) {
                                textBuilder.appendChars(chars, i2, i - i2);
                            }
                            textBuilder.append(charClasses[i4].pattern);
                            // The next copy starts after the escape letter, so the two-character
                            // escape is dropped in favor of the replacement text.
                            i2 = i3 + 1;
                            continue outer;
                        }
                    }
                }
                // For an ordinary character i3 = i, so the loop advances by exactly one.
                i3 = i;
            }
            // Copies whatever follows the last substitution, including characters past the loop's
            // bound.
            if (i2 < length) {
                textBuilder.appendChars(chars, i2, length - i2);
            }
            textBuilder.append("$");
            return textBuilder.toString();
        }

        /**
         * Used for facets inherited from the base. An inherited facet stays fixed in the target
         * when the base had it fixed.
         */
        private void markTargetFlags(int i) {
            this.target.flags |= i;
            if ((this.fixedFlags & i) != 0) {
                RestrictionSet restrictionSet = this.target;
                restrictionSet.fixedFlags = i | restrictionSet.fixedFlags;
            }
        }

        /**
         * Used for facets declared in the list. Such a facet becomes fixed only when the
         * declaration itself says so.
         */
        private void markFacetFlags(Facet facet, int i) {
            this.target.flags |= i;
            if (facet.isFixed()) {
                RestrictionSet restrictionSet = this.target;
                restrictionSet.fixedFlags = i | restrictionSet.fixedFlags;
            }
        }

        /**
         * Throws, naming the owner type, when the facet's bit is not among the facets this type
         * allows.
         */
        private void checkProhibited(Facet facet, int i, String str) {
            if ((i & this.allowedFlags) == 0) {
                throw new XmlSchemaException(str, this.owner.getTypeName(), facet);
            }
        }

        /**
         * Compares a new range bound with the base's bounds through owner.compare, and only for
         * bits the base actually has. Example: with a base minInclusive of 5, a derived
         * minInclusive of 3 compares below zero and throws.
         */
        private void checkRangeFacet(Object obj, Facet facet) {
            RestrictionSet baseRestriction = this.owner.getRestriction();
            switch (facet.getFacetType()) {
                case 7:
                    // A derived minExclusive may not fall below the base minExclusive or
                    // minInclusive, and must stay below the base maxExclusive.
                    if ((this.baseFlags & 512) != 0 && this.owner.compare(obj, baseRestriction.minExclusive) < 0) {
                        throw new XmlSchemaException("It is an error if the derived 'minExclusive' facet value is less than the parent 'minExclusive' facet value.", com.aspose.slides.ms.System.StringUtil.Empty);
                    }
                    if ((this.baseFlags & 256) != 0 && this.owner.compare(obj, baseRestriction.minInclusive) < 0) {
                        throw new XmlSchemaException("It is an error if the derived 'minExclusive' facet value is less than or equal to the parent 'minInclusive' facet value.", com.aspose.slides.ms.System.StringUtil.Empty);
                    }
                    if ((this.baseFlags & 128) != 0 && this.owner.compare(obj, baseRestriction.maxExclusive) >= 0) {
                        throw new XmlSchemaException("It is an error if the derived 'minExclusive' facet value is greater than or equal to the parent 'maxExclusive' facet value.", com.aspose.slides.ms.System.StringUtil.Empty);
                    }
                    return;
                case 8:
                    // A derived minInclusive must stay at or above the base minInclusive, strictly
                    // above the base minExclusive, and below the base maxExclusive.
                    if ((this.baseFlags & 256) != 0 && this.owner.compare(obj, baseRestriction.minInclusive) < 0) {
                        throw new XmlSchemaException("It is an error if the derived 'minInclusive' facet value is less than the parent 'minInclusive' facet value.", com.aspose.slides.ms.System.StringUtil.Empty);
                    }
                    if ((this.baseFlags & 512) != 0 && this.owner.compare(obj, baseRestriction.minExclusive) <= 0) {
                        throw new XmlSchemaException("It is an error if the derived 'minInclusive' facet value is less than or equal to the parent 'minExclusive' facet value.", com.aspose.slides.ms.System.StringUtil.Empty);
                    }
                    if ((this.baseFlags & 128) != 0 && this.owner.compare(obj, baseRestriction.maxExclusive) >= 0) {
                        throw new XmlSchemaException("It is an error if the derived 'minInclusive' facet value is greater than or equal to the parent 'maxExclusive' facet value.", com.aspose.slides.ms.System.StringUtil.Empty);
                    }
                    return;
                case 9:
                    // A derived maxExclusive may not exceed the base maxExclusive or maxInclusive.
                    if ((this.baseFlags & 128) != 0 && this.owner.compare(obj, baseRestriction.maxExclusive) > 0) {
                        throw new XmlSchemaException("It is an error if the derived 'maxExclusive' facet value is greater than the parent 'maxExclusive' facet value.", com.aspose.slides.ms.System.StringUtil.Empty);
                    }
                    if ((this.baseFlags & 64) != 0 && this.owner.compare(obj, baseRestriction.maxInclusive) > 0) {
                        throw new XmlSchemaException("It is an error if the derived 'maxExclusive' facet value is greater than or equal to the parent 'maxInclusive' facet value.", com.aspose.slides.ms.System.StringUtil.Empty);
                    }
                    return;
                case 10:
                    // A derived maxInclusive may not exceed the base maxInclusive and must stay
                    // below the base maxExclusive.
                    if ((this.baseFlags & 64) != 0 && this.owner.compare(obj, baseRestriction.maxInclusive) > 0) {
                        throw new XmlSchemaException("It is an error if the derived 'maxInclusive' facet value is greater than the parent 'maxInclusive' facet value.", com.aspose.slides.ms.System.StringUtil.Empty);
                    }
                    if ((this.baseFlags & 128) != 0 && this.owner.compare(obj, baseRestriction.maxExclusive) >= 0) {
                        throw new XmlSchemaException("It is an error if the derived 'maxInclusive' facet value is greater than or equal to the parent 'maxExclusive' facet value.", com.aspose.slides.ms.System.StringUtil.Empty);
                    }
                    return;
                default:
                    return;
            }
        }

        /**
         * Because the target starts empty and inherited bits are added only at the end, this
         * catches a facet repeated within the same list, not one repeating a base facet.
         */
        private void checkDuplicate(Facet facet, int i, String str) {
            if ((i & this.target.flags) != 0) {
                throw new XmlSchemaException(str, facet);
            }
        }

        /**
         * Field-by-field comparison backing equals. Object fields go through
         * ObjectComparer.areEqual and int and boolean fields through ==.
         */
        private boolean sameState(FacetBuilder facetBuilder) {
            return com.aspose.slides.ms.System.ObjectComparer.areEqual(facetBuilder.owner, this.owner) && com.aspose.slides.ms.System.ObjectComparer.areEqual(facetBuilder.target, this.target) && facetBuilder.baseFlags == this.baseFlags && facetBuilder.fixedFlags == this.fixedFlags && facetBuilder.allowedFlags == this.allowedFlags && com.aspose.slides.ms.System.ObjectComparer.areEqual(facetBuilder.baseContext, this.baseContext) && com.aspose.slides.ms.System.ObjectComparer.areEqual(facetBuilder.validationContext, this.validationContext) && facetBuilder.derivedFlags == this.derivedFlags && facetBuilder.first == this.first && com.aspose.slides.ms.System.ObjectComparer.areEqual(facetBuilder.pattern, this.pattern) && com.aspose.slides.ms.System.ObjectComparer.areEqual(facetBuilder.patternFacet, this.patternFacet);
        }

        /**
         * Copies each base facet the derived list did not declare, marking it through
         * markTargetFlags so base fixedness carries over. Length-type, whiteSpace, range and digit
         * facets are copied only when the target lacks the bit.
         */
        private void inheritFacets() {
            RestrictionSet baseRestriction = this.owner.getRestriction();
            if ((this.target.flags & 1) == 0 && (this.baseFlags & 1) != 0) {
                this.target.length = baseRestriction.length;
                markTargetFlags(1);
            }
            if ((this.target.flags & 2) == 0 && (this.baseFlags & 2) != 0) {
                this.target.minLength = baseRestriction.minLength;
                markTargetFlags(2);
            }
            if ((this.target.flags & 4) == 0 && (this.baseFlags & 4) != 0) {
                this.target.maxLength = baseRestriction.maxLength;
                markTargetFlags(4);
            }
            // Patterns accumulate instead of being replaced. With no derived patterns the target
            // takes the base's list reference; otherwise the base regexes are appended, so all are
            // enforced together.
            if ((this.baseFlags & 8) != 0) {
                if (this.target.patterns == null) {
                    this.target.patterns = baseRestriction.patterns;
                } else {
                    this.target.patterns.addRange(baseRestriction.patterns);
                }
                markTargetFlags(8);
            }
            // An inherited enumeration is used only when the derived list declared none; a derived
            // enumeration replaces the base one, though the bit is set either way.
            if ((this.baseFlags & 16) != 0) {
                if (this.target.enumeration == null) {
                    this.target.enumeration = baseRestriction.enumeration;
                }
                markTargetFlags(16);
            }
            if ((this.target.flags & 32) == 0 && (this.baseFlags & 32) != 0) {
                this.target.whiteSpace = baseRestriction.whiteSpace;
                markTargetFlags(32);
            }
            if ((this.target.flags & 64) == 0 && (this.baseFlags & 64) != 0) {
                this.target.maxInclusive = baseRestriction.maxInclusive;
                markTargetFlags(64);
            }
            if ((this.target.flags & 128) == 0 && (this.baseFlags & 128) != 0) {
                this.target.maxExclusive = baseRestriction.maxExclusive;
                markTargetFlags(128);
            }
            if ((this.target.flags & 256) == 0 && (this.baseFlags & 256) != 0) {
                this.target.minInclusive = baseRestriction.minInclusive;
                markTargetFlags(256);
            }
            if ((this.target.flags & 512) == 0 && (this.baseFlags & 512) != 0) {
                this.target.minExclusive = baseRestriction.minExclusive;
                markTargetFlags(512);
            }
            if ((this.target.flags & 1024) == 0 && (this.baseFlags & 1024) != 0) {
                this.target.totalDigits = baseRestriction.totalDigits;
                markTargetFlags(1024);
            }
            if ((this.target.flags & 2048) == 0 && (this.baseFlags & 2048) != 0) {
                this.target.fractionDigits = baseRestriction.fractionDigits;
                markTargetFlags(2048);
            }
        }

        /**
         * Parses the value with baseContext and converts it to int. The parsed value is stored
         * before the checks, so a failure leaves the target holding it.
         */
        public final void applyLength(Facet facet) {
            checkProhibited(facet, 1, "The length constraining facet is prohibited for '{0}'.");
            checkDuplicate(facet, 1, "This is a duplicate Length constraining facet.");
            this.target.length = TypeConverterBase.toInt32(com.aspose.slides.internal.runtime.TypeChecker.unboxAs(evaluateFacetValue(this.baseContext, facet, "The Length constraining facet is invalid - {0}", null, null), com.aspose.slides.ms.System.Decimal.class).copy());
            // With a fixed base length, the derived length must equal it.
            if ((this.fixedFlags & 1) != 0) {
                if (!this.owner.isEqual(this.owner.getRestriction().length, this.target.length)) {
                    throw new XmlSchemaException("Values that are declared as {fixed} in a base type can not be changed in a derived type.", facet);
                }
            }
            // A derived length may not exceed the base length. It must also lie between the base
            // minLength and maxLength. For example, a base minLength of 2 rejects a length of 1.
            if ((this.baseFlags & 1) != 0 && this.owner.getRestriction().length < this.target.length) {
                throw new XmlSchemaException("It is an error if 'length' is among the members of {facets} of {base type definition} and {value} is greater than the {value} of the parent 'length'.", facet);
            }
            if ((this.baseFlags & 2) != 0 && this.owner.getRestriction().minLength > this.target.length) {
                throw new XmlSchemaException("It is an error for both 'length' and either 'minLength' or 'maxLength' to be members of {facets}, unless they are specified in different derivation steps. In which case the following must be true: the {value} of 'minLength' <= the {value} of 'length' <= the {value} of 'maxLength'.", facet);
            }
            if ((this.baseFlags & 4) != 0 && this.owner.getRestriction().maxLength < this.target.length) {
                throw new XmlSchemaException("It is an error for both 'length' and either 'minLength' or 'maxLength' to be members of {facets}, unless they are specified in different derivation steps. In which case the following must be true: the {value} of 'minLength' <= the {value} of 'length' <= the {value} of 'maxLength'.", facet);
            }
            markFacetFlags(facet, 1);
        }

        /**
         * Same shape as applyLength. The value may not drop below the base minLength or exceed the
         * base length.
         */
        public final void applyMinLength(Facet facet) {
            checkProhibited(facet, 2, "The MinLength constraining facet is prohibited for '{0}'.");
            checkDuplicate(facet, 2, "This is a duplicate MinLength constraining facet.");
            this.target.minLength = TypeConverterBase.toInt32(com.aspose.slides.internal.runtime.TypeChecker.unboxAs(evaluateFacetValue(this.baseContext, facet, "The MinLength constraining facet is invalid - {0}", null, null), com.aspose.slides.ms.System.Decimal.class).copy());
            if ((this.fixedFlags & 2) != 0) {
                if (!this.owner.isEqual(this.owner.getRestriction().minLength, this.target.minLength)) {
                    throw new XmlSchemaException("Values that are declared as {fixed} in a base type can not be changed in a derived type.", facet);
                }
            }
            if ((this.baseFlags & 2) != 0 && this.owner.getRestriction().minLength > this.target.minLength) {
                throw new XmlSchemaException("It is an error if 'minLength' is among the members of {facets} of {base type definition} and {value} is less than the {value} of the parent 'minLength'.", facet);
            }
            if ((this.baseFlags & 1) != 0 && this.owner.getRestriction().length < this.target.minLength) {
                throw new XmlSchemaException("It is an error for both 'length' and either 'minLength' or 'maxLength' to be members of {facets}, unless they are specified in different derivation steps. In which case the following must be true: the {value} of 'minLength' <= the {value} of 'length' <= the {value} of 'maxLength'.", facet);
            }
            markFacetFlags(facet, 2);
        }

        /**
         * Same shape as applyLength. The value may not exceed the base maxLength or fall below the
         * base length.
         */
        public final void applyMaxLength(Facet facet) {
            checkProhibited(facet, 4, "The MaxLength constraining facet is prohibited for '{0}'.");
            checkDuplicate(facet, 4, "This is a duplicate MaxLength constraining facet.");
            this.target.maxLength = TypeConverterBase.toInt32(com.aspose.slides.internal.runtime.TypeChecker.unboxAs(evaluateFacetValue(this.baseContext, facet, "The MaxLength constraining facet is invalid - {0}", null, null), com.aspose.slides.ms.System.Decimal.class).copy());
            if ((this.fixedFlags & 4) != 0) {
                if (!this.owner.isEqual(this.owner.getRestriction().maxLength, this.target.maxLength)) {
                    throw new XmlSchemaException("Values that are declared as {fixed} in a base type can not be changed in a derived type.", facet);
                }
            }
            if ((this.baseFlags & 4) != 0 && this.owner.getRestriction().maxLength < this.target.maxLength) {
                throw new XmlSchemaException("It is an error if 'maxLength' is among the members of {facets} of {base type definition} and {value} is greater than the {value} of the parent 'maxLength'.", facet);
            }
            if ((this.baseFlags & 1) != 0 && this.owner.getRestriction().length > this.target.maxLength) {
                throw new XmlSchemaException("It is an error for both 'length' and either 'minLength' or 'maxLength' to be members of {facets}, unless they are specified in different derivation steps. In which case the following must be true: the {value} of 'minLength' <= the {value} of 'length' <= the {value} of 'maxLength'.", facet);
            }
            markFacetFlags(facet, 4);
        }

        /**
         * Enumeration has no duplicate check: each facet adds one more allowed value, parsed with
         * the owner type itself. The list is created on the first enumeration facet.
         */
        public final void applyEnumeration(Facet facet, com.aspose.slides.ms.System.Xml.NamespaceResolver namespaceResolver, com.aspose.slides.ms.System.Xml.NameTable nameTable) {
            checkProhibited(facet, 16, "The Enumeration constraining facet is prohibited for '{0}'.");
            if (this.target.enumeration == null) {
                this.target.enumeration = new ArrayList();
            }
            this.target.enumeration.addItem(evaluateFacetValue(this.owner, facet, "The Enumeration constraining facet is invalid - {0}", namespaceResolver, nameTable));
            markFacetFlags(facet, 16);
        }

        /**
         * Maps the keyword to a code: preserve 0, replace 1, collapse 2. Anything else, including
         * a different letter case, throws.
         */
        public final void applyWhiteSpace(Facet facet) {
            int i;
            checkProhibited(facet, 32, "The WhiteSpace constraining facet is prohibited for '{0}'.");
            checkDuplicate(facet, 32, "This is a duplicate WhiteSpace constraining facet.");
            if ("preserve".equals(facet.getValue())) {
                this.target.whiteSpace = 0;
            } else if ("replace".equals(facet.getValue())) {
                this.target.whiteSpace = 1;
            } else {
                if (!"collapse".equals(facet.getValue())) {
                    throw new XmlSchemaException("The white space character, '{0}', is invalid.", facet.getValue(), facet);
                }
                this.target.whiteSpace = 2;
            }
            if ((this.fixedFlags & 32) != 0 && !this.owner.isEqual(this.owner.getRestriction().whiteSpace, this.target.whiteSpace)) {
                throw new XmlSchemaException("Values that are declared as {fixed} in a base type can not be changed in a derived type.", facet);
            }
            // The parent setting comes from the base whiteSpace facet when one exists, otherwise
            // from the owner type's own setting.
            if ((this.baseFlags & 32) != 0) {
                i = this.owner.getRestriction().whiteSpace;
            } else {
                i = this.owner.getWhiteSpace();
            }
            // Derivation may only tighten whitespace handling. Example: a parent collapse (2)
            // rejects both replace and preserve, a parent replace (1) rejects only preserve, and a
            // parent preserve allows anything.
            if (i == 2 && (this.target.whiteSpace == 1 || this.target.whiteSpace == 0)) {
                throw new XmlSchemaException("It is an error if 'whiteSpace' is among the members of {facets} of {base type definition}, {value} is 'replace' or 'preserve', and the {value} of the parent 'whiteSpace' is 'collapse'.", facet);
            }
            if (i == 1 && this.target.whiteSpace == 0) {
                throw new XmlSchemaException("It is an error if 'whiteSpace' is among the members of {facets} of {base type definition}, {value} is 'preserve', and the {value} of the parent 'whiteSpace' is 'replace'.", facet);
            }
            markFacetFlags(facet, 32);
        }

        /**
         * Parsed with validationContext. The value is then checked against a fixed base value and
         * against the base bounds in checkRangeFacet; the other three range facets follow the same
         * steps.
         */
        public final void applyMaxInclusive(Facet facet) {
            checkProhibited(facet, 64, "The MaxInclusive constraining facet is prohibited for '{0}'.");
            checkDuplicate(facet, 64, "This is a duplicate MaxInclusive constraining facet.");
            this.target.maxInclusive = evaluateFacetValue(this.validationContext, facet, "The MaxInclusive constraining facet is invalid - {0}", null, null);
            if ((this.fixedFlags & 64) != 0) {
                if (!this.owner.isEqual(this.owner.getRestriction().maxInclusive, this.target.maxInclusive)) {
                    throw new XmlSchemaException("Values that are declared as {fixed} in a base type can not be changed in a derived type.", facet);
                }
            }
            checkRangeFacet(this.target.maxInclusive, facet);
            markFacetFlags(facet, 64);
        }

        public final void applyMaxExclusive(Facet facet) {
            checkProhibited(facet, 128, "The MaxExclusive constraining facet is prohibited for '{0}'.");
            checkDuplicate(facet, 128, "This is a duplicate MaxExclusive constraining facet.");
            this.target.maxExclusive = evaluateFacetValue(this.validationContext, facet, "The MaxExclusive constraining facet is invalid - {0}", null, null);
            if ((this.fixedFlags & 128) != 0) {
                if (!this.owner.isEqual(this.owner.getRestriction().maxExclusive, this.target.maxExclusive)) {
                    throw new XmlSchemaException("Values that are declared as {fixed} in a base type can not be changed in a derived type.", facet);
                }
            }
            checkRangeFacet(this.target.maxExclusive, facet);
            markFacetFlags(facet, 128);
        }

        public final void applyMinInclusive(Facet facet) {
            checkProhibited(facet, 256, "The MinInclusive constraining facet is prohibited for '{0}'.");
            checkDuplicate(facet, 256, "This is a duplicate MinInclusive constraining facet.");
            this.target.minInclusive = evaluateFacetValue(this.validationContext, facet, "The MinInclusive constraining facet is invalid - {0}", null, null);
            if ((this.fixedFlags & 256) != 0) {
                if (!this.owner.isEqual(this.owner.getRestriction().minInclusive, this.target.minInclusive)) {
                    throw new XmlSchemaException("Values that are declared as {fixed} in a base type can not be changed in a derived type.", facet);
                }
            }
            checkRangeFacet(this.target.minInclusive, facet);
            markFacetFlags(facet, 256);
        }

        public final void applyMinExclusive(Facet facet) {
            checkProhibited(facet, 512, "The MinExclusive constraining facet is prohibited for '{0}'.");
            checkDuplicate(facet, 512, "This is a duplicate MinExclusive constraining facet.");
            this.target.minExclusive = evaluateFacetValue(this.validationContext, facet, "The MinExclusive constraining facet is invalid - {0}", null, null);
            if ((this.fixedFlags & 512) != 0) {
                if (!this.owner.isEqual(this.owner.getRestriction().minExclusive, this.target.minExclusive)) {
                    throw new XmlSchemaException("Values that are declared as {fixed} in a base type can not be changed in a derived type.", facet);
                }
            }
            checkRangeFacet(this.target.minExclusive, facet);
            markFacetFlags(facet, 512);
        }

        /**
         * totalDigits is parsed with its own built-in datatype, not baseContext, and may not
         * exceed the base totalDigits.
         */
        public final void applyTotalDigits(Facet facet) {
            checkProhibited(facet, 1024, "The TotalDigits constraining facet is prohibited for '{0}'.");
            checkDuplicate(facet, 1024, "This is a duplicate TotalDigits constraining facet.");
            this.target.totalDigits = TypeConverterBase.toInt32(com.aspose.slides.internal.runtime.TypeChecker.unboxAs(evaluateFacetValue(SchemaType.getBuiltIn(52).getDatatype(), facet, "The TotalDigits constraining facet is invalid - {0}", null, null), com.aspose.slides.ms.System.Decimal.class).copy());
            if ((this.fixedFlags & 1024) != 0) {
                if (!this.owner.isEqual(this.owner.getRestriction().totalDigits, this.target.totalDigits)) {
                    throw new XmlSchemaException("Values that are declared as {fixed} in a base type can not be changed in a derived type.", facet);
                }
            }
            if ((this.baseFlags & 1024) != 0 && this.target.totalDigits > this.owner.getRestriction().totalDigits) {
                throw new XmlSchemaException("It is an error if the derived 'totalDigits' facet value is greater than the parent 'totalDigits' facet value.", com.aspose.slides.ms.System.StringUtil.Empty);
            }
            markFacetFlags(facet, 1024);
        }

        /**
         * Parsed with baseContext; a nonzero value is accepted only when the owner's type code is
         * 14.
         */
        public final void applyFractionDigits(Facet facet) {
            checkProhibited(facet, 2048, "The FractionDigits constraining facet is prohibited for '{0}'.");
            checkDuplicate(facet, 2048, "This is a duplicate FractionDigits constraining facet.");
            this.target.fractionDigits = TypeConverterBase.toInt32(com.aspose.slides.internal.runtime.TypeChecker.unboxAs(evaluateFacetValue(this.baseContext, facet, "The FractionDigits constraining facet is invalid - {0}", null, null), com.aspose.slides.ms.System.Decimal.class).copy());
            if (this.target.fractionDigits != 0 && this.owner.getTypeCode() != 14) {
                throw new XmlSchemaException("The FractionDigits constraining facet is invalid - {0}", com.aspose.slides.ms.System.Xml.XmlResources.getString("FractionDigits should be equal to 0 on types other then decimal."), facet);
            }
            // A derived fractionDigits may not exceed the base fractionDigits.
            if ((this.baseFlags & 2048) != 0 && this.target.fractionDigits > this.owner.getRestriction().fractionDigits) {
                throw new XmlSchemaException("It is an error if the derived 'totalDigits' facet value is greater than the parent 'totalDigits' facet value.", com.aspose.slides.ms.System.StringUtil.Empty);
            }
            markFacetFlags(facet, 2048);
        }

        /**
         * Collects each pattern's raw text into one alternation. The first call opens "(p1", and
         * each later call appends ")|(p2". closePattern closes the text and compiles it.
         */
        public final void addPattern(PatternFacet patternFacet) {
            checkProhibited(patternFacet, 8, "The Pattern constraining facet is prohibited for '{0}'.");
            if (this.first) {
                this.pattern = new com.aspose.slides.internal.textencoding.TextBuilder();
                this.pattern.append("(");
                this.pattern.append(patternFacet.getValue());
                this.patternFacet = patternFacet;
                this.first = false;
            } else {
                this.pattern.append(")|(");
                this.pattern.append(patternFacet.getValue());
            }
            markFacetFlags(patternFacet, 8);
        }

        /**
         * Does nothing when no pattern facet was applied. Otherwise it compiles the collected
         * alternation into one regex added to target.patterns.
         */
        public final void closePattern() {
            if (this.first) {
                return;
            }
            if (this.target.patterns == null) {
                this.target.patterns = new ArrayList();
            }
            try {
                this.pattern.append(")");
                // Any '|' in the text, even one inside a single pattern, wraps the whole text once
                // more. "(a)|(b)" becomes "((a)|(b))", so the anchors added by translatePattern
                // bind the whole alternation and not just its first and last branches.
                if (com.aspose.slides.ms.System.StringUtil.indexOf(this.pattern.toString(), '|') != -1) {
                    this.pattern.insert(0, "(");
                    this.pattern.append(")");
                }
                this.target.patterns.addItem(new com.aspose.slides.internal.regex.Regex(translatePattern(this.pattern.toString()), 0));
            } catch (RuntimeException e) {
                throw new XmlSchemaException("The Pattern constraining facet is invalid - {0}", new String[]{e.getMessage()}, e, this.patternFacet.getSourceUri(), this.patternFacet.getLineNumber(), this.patternFacet.getLinePosition(), this.patternFacet);
            }
        }

        /**
         * The "both specified" checks run before inheritFacets, so they catch only facets declared
         * in this list. A derived maxInclusive may coexist with an inherited maxExclusive.
         */
        public final void validateCombination() {
            this.owner.getRestriction();
            if ((this.target.flags & 64) != 0 && (this.target.flags & 128) != 0) {
                throw new XmlSchemaException("'maxInclusive' and 'maxExclusive' cannot both be specified for the same data type.", com.aspose.slides.ms.System.StringUtil.Empty);
            }
            if ((this.target.flags & 256) != 0 && (this.target.flags & 512) != 0) {
                throw new XmlSchemaException("'minInclusive' and 'minExclusive' cannot both be specified for the same data type.", com.aspose.slides.ms.System.StringUtil.Empty);
            }
            // The mask 6 covers minLength (2) and maxLength (4), so length with either one is
            // rejected.
            if ((this.target.flags & 1) != 0 && (this.target.flags & 6) != 0) {
                throw new XmlSchemaException("It is an error for both length and minLength or maxLength to be present.", com.aspose.slides.ms.System.StringUtil.Empty);
            }
            // After inheritance the ordering checks run over the combined set, so a derived
            // minLength of 8 with an inherited maxLength of 5 fails here.
            inheritFacets();
            if ((this.target.flags & 2) != 0 && (this.target.flags & 4) != 0 && this.target.minLength > this.target.maxLength) {
                throw new XmlSchemaException("MinLength is greater than MaxLength.", com.aspose.slides.ms.System.StringUtil.Empty);
            }
            if ((this.target.flags & 256) != 0 && (this.target.flags & 64) != 0 && this.owner.compare(this.target.minInclusive, this.target.maxInclusive) > 0) {
                throw new XmlSchemaException("The value specified for 'minInclusive' cannot be greater than the value specified for 'maxInclusive' for the same data type.", com.aspose.slides.ms.System.StringUtil.Empty);
            }
            if ((this.target.flags & 256) != 0 && (this.target.flags & 128) != 0 && this.owner.compare(this.target.minInclusive, this.target.maxExclusive) > 0) {
                throw new XmlSchemaException("The value specified for 'minInclusive' cannot be greater than the value specified for 'maxExclusive' for the same data type.", com.aspose.slides.ms.System.StringUtil.Empty);
            }
            if ((this.target.flags & 512) != 0 && (this.target.flags & 128) != 0 && this.owner.compare(this.target.minExclusive, this.target.maxExclusive) > 0) {
                throw new XmlSchemaException("The value specified for 'minExclusive' cannot be greater than the value specified for 'maxExclusive' for the same data type.", com.aspose.slides.ms.System.StringUtil.Empty);
            }
            if ((this.target.flags & 512) != 0 && (this.target.flags & 64) != 0 && this.owner.compare(this.target.minExclusive, this.target.maxInclusive) > 0) {
                throw new XmlSchemaException("The value specified for 'minExclusive' cannot be greater than the value specified for 'maxInclusive' for the same data type.", com.aspose.slides.ms.System.StringUtil.Empty);
            }
            // 3072 is 1024 | 2048, so this comparison applies only when both totalDigits and
            // fractionDigits are present. For example, totalDigits 5 with fractionDigits 6 throws.
            if ((this.target.flags & 3072) != 3072 || this.target.fractionDigits <= this.target.totalDigits) {
                return;
            }
            throw new XmlSchemaException("FractionDigits is greater than TotalDigits.", com.aspose.slides.ms.System.StringUtil.Empty);
        }

        /**
         * Equality is by field values through sameState, not identity; null and other types give
         * false.
         */
        @Override
        public boolean equals(Object obj) {
            if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(null, obj)) {
                return false;
            }
            if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(this, obj)) {
                return true;
            }
            if (obj instanceof FacetBuilder) {
                return sameState((FacetBuilder) obj);
            }
            return false;
        }

        @Override
        public Object clone() {
            return copy();
        }

        /**
         * Builds a new instance and copies the fields by reference. The copy therefore shares
         * target, owner and the pattern TextBuilder with the original.
         */
        public FacetBuilder copy() {
            FacetBuilder facetBuilder = new FacetBuilder();
            copyTo(facetBuilder);
            return facetBuilder;
        }

        public void copyTo(FacetBuilder facetBuilder) {
            if (facetBuilder == null) {
                facetBuilder = new FacetBuilder();
            }
            facetBuilder.owner = this.owner;
            facetBuilder.target = this.target;
            facetBuilder.baseFlags = this.baseFlags;
            facetBuilder.fixedFlags = this.fixedFlags;
            facetBuilder.allowedFlags = this.allowedFlags;
            facetBuilder.baseContext = this.baseContext;
            facetBuilder.validationContext = this.validationContext;
            facetBuilder.derivedFlags = this.derivedFlags;
            facetBuilder.first = this.first;
            facetBuilder.pattern = this.pattern;
            facetBuilder.patternFacet = this.patternFacet;
        }

        /**
         * One escape letter and its replacement text for translatePattern. The uppercase letters
         * map to the \P form of their lowercase counterparts.
         */
        private static class CharClassEntry extends com.aspose.slides.internal.runtime.Struct {
            public char character;
            public String pattern;

            public CharClassEntry() {
            }

            public CharClassEntry(char c, String str) {
                this.character = c;
                this.pattern = str;
            }

            /**
             * Two entries match when both the letter and the replacement text are equal.
             */
            private boolean matches(CharClassEntry charClassEntry) {
                return charClassEntry.character == this.character && com.aspose.slides.ms.System.ObjectComparer.areEqual(charClassEntry.pattern, this.pattern);
            }

            @Override
            public Object Clone() {
                return copy();
            }

            @Override
            public void CloneTo(Object obj) {
                copyTo((CharClassEntry) obj);
            }

            @Override
            public Object clone() {
                return copy();
            }

            public CharClassEntry copy() {
                CharClassEntry charClassEntry = new CharClassEntry();
                copyTo(charClassEntry);
                return charClassEntry;
            }

            public void copyTo(CharClassEntry charClassEntry) {
                if (charClassEntry == null) {
                    charClassEntry = new CharClassEntry();
                }
                charClassEntry.character = this.character;
                charClassEntry.pattern = this.pattern;
            }

            @Override
            public boolean equals(Object obj) {
                if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(null, obj)) {
                    return false;
                }
                if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(this, obj)) {
                    return true;
                }
                if (obj instanceof CharClassEntry) {
                    return matches((CharClassEntry) obj);
                }
                return false;
            }
        }
    }
}
