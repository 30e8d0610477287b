package com.aspose.slides.internal.xml;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.svgdom.SvgAttributes;

/** Element attributes by name (see {@link SvgAttributes}), made from a set of name/value pairs. */
public class AttributeMap extends SvgAttributes {
    public AttributeMap() {
    }

    public AttributeMap(IGenericDictionary<String, String> attributes) {
        for (KeyValuePair<String, String> pair : attributes) {
            setAttribute(pair.getKey(), pair.getValue());
        }
    }
}
