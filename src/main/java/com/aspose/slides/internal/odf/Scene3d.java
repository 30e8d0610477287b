package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The a:scene3d element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class Scene3d extends VerbatimElement
{
    public Scene3d()
    {
    }

    public Scene3d(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class Scene3DFactory extends DelegateBase
    {
        public abstract Scene3d create();
        public abstract String getDelegateId();
    }

    public abstract static class Scene3DSetter extends DelegateBase
    {
        public abstract void set(Scene3d value);
        public abstract String getDelegateId();
    }
}
