package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.internal.odf.AutomaticStyles;
import com.aspose.slides.internal.odf.DrawAttributes;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.StyleElement;

/**
 * What the ODP style appliers look styles up in: the automatic styles of the document part being
 * read, by style name, and the styles document (named, default and master styles, layers and
 * table templates). A style id is looked up in the automatic styles first.
 */
abstract class OdpContext
{
    private final IGenericDictionary<String, StyleElement> automaticStyles = new Dictionary<String, StyleElement>();
    private final OdpStyleCollection stylesDocument;

    /**
     * Only the "style" entries of the automatic styles are kept here, keyed by style name; a null
     * source leaves the automatic styles empty.
     */
    protected OdpContext(AutomaticStyles automaticStylesData, OdpStyleCollection stylesDocument)
    {
        this.stylesDocument = stylesDocument;
        if (automaticStylesData != null)
        {
            NamedValue[] entries = automaticStylesData.toArray();
            for (int i = 0; i < entries.length; i++)
            {
                OdpHelpers.registerProperty(StyleElement.class, this.automaticStyles, "style", entries[i],
                        new OdpHelpers.GetPropertyDelegate()
                        {
                            @Override
                            public String invoke(Object obj)
                            {
                                return ((StyleElement) obj).getStyleName();
                            }
                        });
            }
        }
    }

    /** The automatic styles of the part being read, by style name. */
    public final IGenericDictionary<String, StyleElement> getAutomaticStyles()
    {
        return automaticStyles;
    }

    /** The styles of the styles document. */
    public final OdpStyleCollection getStylesDocument()
    {
        return stylesDocument;
    }

    /** The layers of the drawing, by layer name: their display decides whether shapes show. */
    public final IGenericDictionary<String, DrawAttributes> getDrawAttributes()
    {
        return stylesDocument.getLayers();
    }
}
