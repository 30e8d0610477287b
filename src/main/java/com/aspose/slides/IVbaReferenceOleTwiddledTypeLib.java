package com.aspose.slides;

/**
 * A VBA project reference to a twiddled OLE type library, known by its name.
 */
public interface IVbaReferenceOleTwiddledTypeLib {
    /**
     * Returns the name of the entity.
     */
    String getName();

    /**
     * Sets the name of the entity.
     */
    void setName(String value);
}
