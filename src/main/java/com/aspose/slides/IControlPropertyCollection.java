package com.aspose.slides;

/**
 * The named properties of an ActiveX control.
 */
public interface IControlPropertyCollection
{
    /**
     * The number of properties.
     */
    int getCount();
}
