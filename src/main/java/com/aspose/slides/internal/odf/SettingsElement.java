package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The office:settings element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SettingsElement extends VerbatimElement
{
    public SettingsElement()
    {
    }

    public SettingsElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class SettingsAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class SettingsSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
