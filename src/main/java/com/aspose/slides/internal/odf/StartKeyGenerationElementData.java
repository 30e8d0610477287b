package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The manifest:start-key-generation element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class StartKeyGenerationElementData extends VerbatimElement
{
    public StartKeyGenerationElementData()
    {
    }

    public StartKeyGenerationElementData(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class StartKeyGenerationAdder extends DelegateBase
    {
        public abstract StartKeyGenerationElementData create();
        public abstract String getDelegateId();
    }

    public abstract static class StartKeyGenerationSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
