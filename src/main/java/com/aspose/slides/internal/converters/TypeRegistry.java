package com.aspose.slides.internal.converters;

import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

/**
 * What the facet checks need of a datatype: its restrictions, variety (0 atomic, 1 list,
 * 2 union), white space handling (0 preserve, 1 replace, 2 collapse) and parsing.
 */
public abstract class TypeRegistry {
    private RestrictionSet restriction;
    private int variety;

    public RestrictionSet getRestriction() {
        return restriction;
    }

    public void setRestriction(RestrictionSet restriction) {
        this.restriction = restriction;
    }

    public int getVariety() {
        return variety;
    }

    protected void setVariety(int variety) {
        this.variety = variety;
    }

    /** The white space rule: the restriction's whiteSpace facet when it has one, else the type's own. */
    public int getWhiteSpace() {
        RestrictionSet r = getRestriction();
        return r != null && r.has(RestrictionSet.WHITESPACE) ? r.whiteSpace : getWhitespaceHandling();
    }

    /** The white space rule of the type itself. */
    public int getWhitespaceHandling() {
        return 2;
    }

    /** Parses the text; returns the error instead of throwing it, and the value in result[0]. */
    public abstract RuntimeException tryParseValue(String value, NameTable nameTable, NamespaceResolver resolver, Object[] result);
}
