package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The properties of an ActiveX control, by name, as its control part stores them. A property set
 * again replaces the earlier value.
 */
public final class ControlPropertyCollection implements IControlPropertyCollection
{
    private final Dictionary<String, String> properties = new Dictionary<String, String>();

    ControlPropertyCollection()
    {
    }

    public final int getCount()
    {
        return properties.size();
    }

    /** The properties as name and value pairs. */
    final Dictionary<String, String> getEntries()
    {
        return properties;
    }

    /** Sets the value of the named property, adding the property when it is new. */
    final void set_Item(String name, String value)
    {
        properties.set_Item(name, value);
    }
}
