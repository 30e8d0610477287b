package com.aspose.slides;

/**
 * A VBA project reference to another VBA project, known by its name.
 */
public interface IVbaReferenceProject {
    /**
     * Returns the name of the entity.
     */
    String getName();

    /**
     * Sets the name of the entity.
     */
    void setName(String value);
}
