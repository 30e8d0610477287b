package com.aspose.slides.internal.packaging;

/**
 * The type of a package relationship, named by its URI (for example the image relationship of
 * the main document). Two instances with the same URI are equal.
 */
public final class RelationshipType
{
    private final String uri;

    public RelationshipType(String uri)
    {
        if (uri == null)
        {
            throw new IllegalArgumentException("uri");
        }
        this.uri = uri;
    }

    /** The URI that names this relationship type in a relationships part. */
    public String getUri()
    {
        return uri;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof RelationshipType && uri.equals(((RelationshipType) obj).uri);
    }

    @Override
    public int hashCode()
    {
        return uri.hashCode();
    }

    @Override
    public String toString()
    {
        return uri;
    }
}
