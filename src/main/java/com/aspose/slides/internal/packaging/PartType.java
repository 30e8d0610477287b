package com.aspose.slides.internal.packaging;

/**
 * The kind of a package part: its content type, the relationship type that points at it, and
 * how it is stored in the archive.
 */
public abstract class PartType
{
    /** The content type written for parts of this kind. */
    public abstract String getContentType();

    /** The type of the relationship by which a source part refers to a part of this kind. */
    public abstract RelationshipType getRelationshipType();

    /** Whether the part holds XML text; binary kinds override this. */
    public boolean isTextBased()
    {
        return true;
    }

    /** Whether the part is deflated in the archive; kinds whose data is already packed say false. */
    public boolean isCompressed()
    {
        return true;
    }

    /** Whether the part needs handling of its own beyond its content type; false by default. */
    public boolean isSpecial()
    {
        return false;
    }

    /** The content type; the same as getContentType. */
    public final String getValue()
    {
        return getContentType();
    }

    @Override
    public String toString()
    {
        return getContentType();
    }
}
