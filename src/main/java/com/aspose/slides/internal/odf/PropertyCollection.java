package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The column specifications of a matrix (m:mcs): its m:mc children in order (see
 * {@link ListedChildrenElement} and {@link ColumnSpec}).
 */
public class PropertyCollection extends ListedChildrenElement<ColumnSpec>
{
    private final ColumnSpecAdder columnSpecAdder = new ColumnSpecAdder();

    public PropertyCollection()
    {
        super("mc");
        initialize();
    }

    public PropertyCollection(XmlReader reader)
    {
        super("mc");
        load(reader);
    }

    @Override
    protected ColumnSpec readChild(XmlReader reader)
    {
        return new ColumnSpec(reader);
    }

    /** The column specifications in document order. */
    public final ColumnSpec[] getColumns()
    {
        return getChildren(new ColumnSpec[0]);
    }

    /** Adds column specifications after the others. */
    public final ColumnSpecAdder getColumnSpecs()
    {
        return columnSpecAdder;
    }

    /** Adds column specifications to the list it belongs to. */
    public final class ColumnSpecAdder
    {
        /** Appends a new, empty column specification and returns it. */
        public ColumnSpec addSpec()
        {
            return addChild(new ColumnSpec());
        }
    }
}
