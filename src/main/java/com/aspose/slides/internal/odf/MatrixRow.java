package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A row of a matrix (m:mr): its cells (m:e) in order (see {@link ListedChildrenElement}).
 */
public class MatrixRow extends ListedChildrenElement<MathArgData>
{
    public MatrixRow()
    {
        super("e");
        initialize();
    }

    public MatrixRow(XmlReader reader)
    {
        super("e");
        load(reader);
    }

    @Override
    protected MathArgData readChild(XmlReader reader)
    {
        return new MathArgData(reader);
    }

    /** Appends a new, empty cell and returns it for the caller to fill. */
    public final MathArgData addCell()
    {
        return addChild(new MathArgData());
    }

    public final MathArgData[] getCells()
    {
        return getChildren(new MathArgData[0]);
    }
}
