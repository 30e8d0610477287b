/*
 * Adds to BulletFont only the two delegate types below; loading and writing are inherited
 * unchanged.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** A text font (latin, ea, cs) of run properties: a {@link BulletFont}. */
public class BulletFont1 extends BulletFont
{
    public BulletFont1()
    {
    }

    public BulletFont1(XmlReader reader)
    {
        super(reader);
    }

    /**
     * Implementations return a new BulletFont1 from create, identified by getDelegateId.
     */
    public static abstract class BulletFontFactory extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract BulletFont1 create();
    }

    public static abstract class BulletFontSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
