package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a matrix (m:mPr): base justification, placeholder hiding, row and column
 * spacing, the column list (m:mcs) and control run properties. Only read and written back, it is
 * kept as read (see {@link VerbatimElement}).
 */
public class MatrixProperties extends VerbatimElement
{
    public MatrixProperties()
    {
    }

    public MatrixProperties(XmlReader reader)
    {
        super(reader);
    }
}
