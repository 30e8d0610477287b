package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The calculation settings of a spreadsheet (table:calculation-settings). Only read and written
 * back, it is kept as read (see {@link VerbatimElement}).
 */
public class CalculationSettingsElement extends VerbatimElement
{
    public CalculationSettingsElement()
    {
    }

    public CalculationSettingsElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class CalculationSettingsAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class CalculationSettingsSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
