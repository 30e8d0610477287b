package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:m element, a matrix: its optional properties (m:mPr), then its rows (m:mr) in order. A
 * repeated mPr replaces the earlier one; other children are skipped. (See {@link MathListElement}.)
 */
public class Matrix extends MathListElement<MatrixRow>
{
    public Matrix()
    {
        super("mPr", "mr");
        initialize();
    }

    public Matrix(XmlReader reader)
    {
        super("mPr", "mr");
        load(reader);
    }

    /** Appends a new, empty row and returns it for the caller to fill. */
    public final MatrixRow addRow()
    {
        MatrixRow row = new MatrixRow();
        getChildList().addItem(row);
        return row;
    }

    @Override
    protected ElementBase readProperties(XmlReader reader)
    {
        return new MatrixProperties(reader);
    }

    @Override
    protected MatrixRow readChild(XmlReader reader)
    {
        return new MatrixRow(reader);
    }

    /** m:mPr, null when absent. */
    public final MatrixProperties getProperties()
    {
        return (MatrixProperties) getPropertiesChild();
    }

    public final void setProperties(MatrixProperties value)
    {
        setPropertiesChild(value);
    }

    public final MatrixRow[] getRows()
    {
        return getChildren(new MatrixRow[0]);
    }
}
