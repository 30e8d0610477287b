package com.aspose.slides;

/**
 * An object that is part of a tree of components and knows the component directly above it.
 */
public interface IParentComponent
{
    /**
     * The component directly above this one, or null at the top.
     */
    IParentComponent getParent_Immediate();
}
