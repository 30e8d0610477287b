package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The geometry of an ODF custom shape (draw:enhanced-geometry). Only read and written back, it is
 * kept as read (see {@link VerbatimElement}); the custom shape formulas read it as an
 * {@link OdfCustomShape}.
 */
public class EnhancedGeometry extends OdfCustomShape
{
    public EnhancedGeometry()
    {
    }

    public EnhancedGeometry(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class AddEnhancedGeometryDelegate extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract EnhancedGeometry invoke();
    }

    public static abstract class SetEnhancedGeometryDelegate extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract void invoke(EnhancedGeometry value);
    }
}
