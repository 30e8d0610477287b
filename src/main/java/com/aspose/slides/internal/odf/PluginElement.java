/*
 * Holds one ODF drawing plugin element: its MIME type, its xlink href, type, show and actuate
 * settings, and an ordered list of param children. readContent copies recognised attributes
 * through parseAttributes, then collects each param child and skips any other child. writeContent
 * emits the same data back, leaving out attributes that are null or still hold their default. The
 * xlink type, show and actuate values are stored as int codes, each converted from and to text by
 * its own parse and format pair.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PluginElement extends ElementBase
    {
        /**
         * The code for "simple", worked out once when the class loads; it is both the starting
         * type and the value writeContent leaves unwritten.
         */
        public static final int DEFAULT_XLINK_TYPE = XlinkTypeCodec.parse("simple");
        private ParamElement2.ParamAdder paramAdder;
        private ParamElement2.ParamAppender paramAppender;
        /**
         * Shared name table: index 0 is the param child and 1 to 5 are the attributes; each
         * switch's case numbers depend on this order.
         */
        private static final FormatNameTable attributeNames = new FormatNameTable("param", "draw:mime-type", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate");
        private List<ParamElement2> params;
        private String mimeType;
        private String href;
        private int type;
        private int show;
        private int actuate;
        
        public PluginElement() {
            this.initialize();
        }
        
        /**
         * Sets the defaults that writeContent compares against: type starts at the simple code,
         * show and actuate at 0 meaning absent, and the param list is created so reading can
         * append to it.
         */
        @Override
        protected void createChildren() {
            this.type = DEFAULT_XLINK_TYPE;
            this.show = 0;
            this.actuate = 0;
            this.params = new List<ParamElement2>();
        }
        
        @Override
        protected void reset() {
        }
        
        @Override
        protected void initDelegates() {
            // Both delegates only report a fixed identifier string through getDelegateId.
            this.paramAdder = new ParamElement2.ParamAdder() {
                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PluginElementData.AddParamInternal()";
                }
            };
            this.paramAppender = new ParamElement2.ParamAppender() {
                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PluginElementData.AppendParamInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ParamElementData)";
                }
            };
        }
        
        public PluginElement(final XmlReader reader) {
            this.load(reader);
        }
        
        @Override
        protected void readContent(final XmlReader reader) {
            // Taken before the reader moves onto attributes, then compared with each end tag to
            // find where this element closes.
            final String existingName = reader.getLocalName();
            this.parseAttributes(reader);
            // A self-closing plugin has no param children and no end tag to wait for.
            if (reader.isEmptyElement()) {
                return;
            }
            // After a skip the reader already stands on the next node
            boolean recursive = false;
            // Stops on this element's own end tag (node type 15) or when read returns false.
            while ((recursive && !reader.isEOF() || reader.read()) && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), existingName))) {
                recursive = false;
                if (reader.getNodeType() != 1) {
                    continue;
                }
                // Only param children are kept, in document order; any other child is skipped
                // whole and so is missing on writing.
                switch (PluginElement.attributeNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        final ParamElement2 item = new ParamElement2(reader);
                        this.params.addItem(item);
                        break;
                    }
                    default: {
                        reader.skip();
                        recursive = true;
                        break;
                    }
                }
            }
        }
        
        @Override
        public void writeContent(final String ns, final XmlWriter writer, final String localName) {
            writer.writeStartElement(ns, localName, null);
            if (this.mimeType != null) {
                writer.writeAttributeString("draw:mime-type", this.mimeType);
            }
            // xlink:href is written without a null check, unlike draw:mime-type above.
            writer.writeAttributeString("xlink:href", this.href);
            // A type parsed from "simple" equals the default and is left out, so an explicit
            // simple type is not written back.
            if (this.type != DEFAULT_XLINK_TYPE) {
                writer.writeAttributeString("xlink:type", XlinkTypeCodec.format(this.type));
            }
            if (this.show != 0) {
                writer.writeAttributeString("xlink:show", ParamShowMapper.format(this.show));
            }
            if (this.actuate != 0) {
                writer.writeAttributeString("xlink:actuate", ActuateAttribute.format(this.actuate));
            }
            // Params are written in the order they were read; the iterator is disposed afterwards
            // only if it implements IDisposable.
            final Iterator iterator = this.params.iterator();
            try {
                while (iterator.hasNext()) {
                    final ParamElement2 item = (ParamElement2) iterator.next();
                    item.writeContent("draw", writer, "param");
                }
            } finally {
                if (TypeChecker.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            writer.writeEndElement();
        }
        
        /**
         * Stores each recognised attribute, first by its written name and, failing that, by the
         * base class's qualified name; namespace declarations, unknown attributes and the name
         * "param" are ignored.
         */
        private void parseAttributes(final XmlReader reader) {
            while (reader.moveToNextAttribute()) {
                if ("xmlns".equals(reader.getPrefix())) {
                    continue;
                }
                boolean parsed = true;
                switch (PluginElement.attributeNames.indexOf(reader.getName())) {
                    case 1: {
                        this.mimeType = reader.getValue();
                        break;
                    }
                    case 2: {
                        this.href = reader.getValue();
                        break;
                    }
                    case 3: {
                        this.type = XlinkTypeCodec.parse(reader.getValue());
                        break;
                    }
                    case 4: {
                        this.show = ParamShowMapper.parse(reader.getValue());
                        break;
                    }
                    case 5: {
                        this.actuate = ActuateAttribute.parse(reader.getValue());
                        break;
                    }
                    default: {
                        parsed = false;
                        break;
                    }
                }
                if (parsed) {
                    continue;
                }
                // Retry with the qualified name computed by the base class
                switch (PluginElement.attributeNames.indexOf(getQualifiedName(reader))) {
                    case 1: {
                        this.mimeType = reader.getValue();
                        break;
                    }
                    case 2: {
                        this.href = reader.getValue();
                        break;
                    }
                    case 3: {
                        this.type = XlinkTypeCodec.parse(reader.getValue());
                        break;
                    }
                    case 4: {
                        this.show = ParamShowMapper.parse(reader.getValue());
                        break;
                    }
                    case 5: {
                        this.actuate = ActuateAttribute.parse(reader.getValue());
                        break;
                    }
                }
            }
            // Puts the reader back on the element node before readContent tests isEmptyElement.
            reader.moveToElement();
        }
    }
