package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A list of shape guides (a:avLst, a:gdLst): the gd children in document order. The list itself
 * has no attributes.
 */
public class GeometryGuideList extends ElementBase {
    private static final FormatNameTable childNames = new FormatNameTable("gd");

    private List<GuideElement> guides;
    private GuideAdder guideAdder;

    public GeometryGuideList() {
        initialize();
    }

    public GeometryGuideList(XmlReader reader) {
        load(reader);
    }

    /** Appends a new empty guide and returns it for the caller to fill in. */
    private GuideElement addGuide() {
        GuideElement guide = new GuideElement();
        guides.addItem(guide);
        return guide;
    }

    @Override
    protected void reset() {
        guides = new List<GuideElement>();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        guideAdder = new GuideAdder() {
            @Override
            public GuideElement createGuide() {
                return addGuide();
            }

            @Override
            public String getDelegateId() {
                return "GeometryGuideList.addGuide()";
            }
        };
    }

    /** Reads the gd children; anything else is skipped with its subtree. */
    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
            skipped = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            if (childNames.indexOf(reader.getLocalName()) == 0) {
                // Guides keep document order; a repeated name is kept as well.
                guides.addItem(new GuideElement(reader));
            } else {
                reader.skip();
                skipped = true;
            }
        }
    }

    /** Writes the guides in list order, each as gd under the list's prefix. */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        for (int i = 0; i < guides.getCount(); i++) {
            guides.get_Item(i).writeContent(prefix, writer, "gd");
        }
        writer.writeEndElement();
    }

    public final GuideElement[] getGuides() {
        return guides.toArray(GuideElement.class);
    }

    public final GuideAdder getGuideAdder() {
        return guideAdder;
    }

    /** Adds a new guide to a list and returns it. */
    public abstract static class GuideAdder extends DelegateBase {
        public abstract GuideElement createGuide();

        public abstract String getDelegateId();
    }

    /** Creates a guide list for its owner (an avLst or gdLst) and returns it. */
    public abstract static class Factory extends DelegateBase {
        public abstract GeometryGuideList create();

        public abstract String getDelegateId();
    }

    /** The factory under the name the preset geometries hand it out. */
    public abstract static class GeometryGuideListFactory extends Factory {
    }

    public abstract static class GeometryGuideListSetter extends DelegateBase {
        public abstract String getDelegateId();
    }
}
