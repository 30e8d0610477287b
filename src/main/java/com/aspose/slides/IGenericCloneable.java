package com.aspose.slides;

/**
 * An object that can make an independent copy of itself.
 */
interface IGenericCloneable<T>
{
    /**
     * A new object equal to this one that shares no changeable state with it.
     */
    T cloneT();
}
