package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The error bars of a chart series (c:errBars): the plus and minus values (c:plus, c:minus) are
 * read into NumDataSource; the other children (errDir, errBarType, errValType, noEndCap, val,
 * spPr, extLst) are kept as read (see {@link AnimationElementBase}).
 */
public class ErrorBars extends AnimationElementBase
{
    private static final FormatNameTable childNames = new FormatNameTable("errDir", "errBarType", "errValType",
            "noEndCap", "plus", "minus", "val", "spPr", "extLst");

    public ErrorBars()
    {
        initialize();
    }

    public ErrorBars(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected FormatNameTable getChildNames()
    {
        return childNames;
    }

    @Override
    protected ElementBase readChild(int index, XmlReader reader)
    {
        return (index == 4 || index == 5) ? new NumDataSource(reader) : new VerbatimElement(reader);
    }

    @Override
    protected ElementBase createChild(int index)
    {
        return (index == 4 || index == 5) ? new NumDataSource() : new VerbatimElement();
    }

    /** c:plus, null when absent. */
    public final NumDataSource getPlusValues()
    {
        return (NumDataSource) getChild(4);
    }

    /** c:minus, null when absent. */
    public final NumDataSource getMinusValues()
    {
        return (NumDataSource) getChild(5);
    }

    public abstract static class ErrorBarsFactory extends DelegateBase
    {
        public abstract ErrorBars create();

        public abstract String getDelegateId();
    }

    public abstract static class ErrorBarsSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
