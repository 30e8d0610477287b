package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The concordance file of an alphabetical index (text:alphabetical-index-auto-mark-file). Only read
 * and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class AlphabeticalIndexAutoMarkFileElement extends VerbatimElement
{
    public AlphabeticalIndexAutoMarkFileElement()
    {
    }

    public AlphabeticalIndexAutoMarkFileElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class AdderDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class AlphabeticalIndexAutoMarkFileAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class AlphabeticalIndexAutoMarkFileSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class SetterDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
