package com.aspose.slides.internal.packaging;

/**
 * Represents image types.
 * 
 *
 */
public abstract class ImageType extends PartType
{
    /**
     * Shared by every image subclass. getRelationshipType returns this one instance, and the image
     * types shown do not override it.
     */
    public final static RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");

    /**
     * Returns the general relationship type of this part.
     *            
     * @return the relationship type
     */
    @Override
    public RelationshipType getRelationshipType(){
        return relationshipType;
    }

    /**
     * Returns file extension.
     *           
     * @return the file extension
     */
    public abstract String getExtension();

    /** Image data is binary. */
    @Override
    public boolean isTextBased()
    {
        return false;
    }

    /**
     * Images are media rather than document markup; the formats that are shown like any other
     * picture (PNG, SVG) override this with false.
     */
    @Override
    public boolean isSpecial()
    {
        return true;
    }
}
