/*
 * Parses and writes a table:dependencies element whose only recognized child is dependency.
 * readContent appends one DependencyElement per such child in document order and skips any other
 * child. writeContent emits the start tag, every stored dependency under the table prefix, and the
 * end tag. The element reads no attributes of its own, and its list is created by reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
  Represents the <code>&lt;table:dependencies&gt</code> element.
*/
public class DependenciesElement extends ElementBase
{
    /**
     * Single-entry name table: find yields 0 for dependency, and that is the only case label
     * readContent accepts.
     */
    private static final FormatNameTable dependencyType = new FormatNameTable
    (
        "dependency"
    );

    /**
     * Dependencies in document order, with duplicates kept. When the list is empty, writeContent
     * emits only the start and end tags.
     */
    private List<DependencyElement> dependencies;

    /**
     * Both delegates are built in initDelegates, and each carries only a fixed identifier string.
     */
    private DependencyElement.ElementAppender appendDependencyDelegate;
    private DependencyElement.ElementAdder addDependencyDelegate;

    /**
      The class factory constructor.
    */
    public DependenciesElement()
    {
        initialize();
    }

    /**
      The xml parser constructor.
    */
    public DependenciesElement(XmlReader reader)
    {
        super();
        // Passes the reader, which must stand on the table:dependencies element, to load.
        load(reader);
    }

    /**
      An XML parser helper to parse element attributes.
    */
    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void reset()
    {
        dependencies = new List<>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName;
        // Saved because the child loop stops only at a node of type 15 with this local name.
        elementName = reader.getLocalName();

        // Attributes.
        {
            readAttributes(reader);

            // A self-closing tag has nothing to read past its attributes, so the list stays empty.
            if (reader.isEmptyElement()) return;
        }

        // Child elements.
        {
            boolean advancedNextNode;
            advancedNextNode = false;

            while (true)
            {
                // After a skip the reader already stands on the next node.
                if (!((advancedNextNode && !reader.isEof()) || reader.read())) break;
                // Reset on every pass, so a skip affects only the single following iteration.
                advancedNextNode = false;
                if ((reader.getNodeType() == 15) && (StringUtil.areEqual(reader.getLocalName(), elementName))) break;

                switch (reader.getNodeType())
                {
                    // Nodes of any type other than 1 are passed over without action.
                    case 1:
                    {
                        int elementType;

                        elementType = dependencyType.find(reader.getLocalName());

                        switch (elementType)
                        {
                            case 0: // "dependency".
                            {
                                DependencyElement value;
                                // The dependency reads its own attributes and content from the
                                // shared reader before it is stored.
                                value = new DependencyElement(reader);
                                dependencies.addItem(value);
                                break;
                            }
                            default:
                            {
                                // Any child other than dependency is skipped. The flag makes the
                                // next pass look at the node where the reader now stands instead
                                // of reading again.
                                advancedNextNode = true;
                                reader.skip();
                                break;
                            }
                        }

                        break;
                    }
                }
            }
        }
    }

    /**
      Writes the current object's XML representation.

      @param prefix A prefix of the XML namespace associated with the current XML element.
      @param writer An XML writer to write to.
      @param elementName Element's local name.
    */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName)
    {
        // Only this start tag uses the caller's prefix and name.
        writer.writeStartElement(prefix, elementName, null);

        // Child elements.
        Iterator iterator = dependencies.iterator();
        try
        {
            // Every entry is written as table:dependency, the only tag readContent accepts.
            while (iterator.hasNext())
            {
                ((DependencyElement)iterator.next()).writeContent("table", writer, "dependency");
            }
        }
        finally
        {
            // Runs even if a write throws, and disposes the iterator only when it implements
            // IDisposable.
            if (TypeUtil.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
      Resets the element instance.
    */
    @Override
    protected void createChildren()
    {
    }

    /**
      Creates delegates.
    */
    @Override
    protected void initDelegates()
    {
        // Anonymous delegates that override only getDelegateId.
        addDependencyDelegate = new DependencyElement.ElementAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData.AddDependencyInternal()";
            }
        };

        appendDependencyDelegate = new DependencyElement.ElementAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData.AppendDependencyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependencyElementData)";
            }
        };
    }

    /**
      Represents a pointer to the <b>Append</b> method of the <b>Dependencies</b> collection.
    */
    public abstract static class AppendDependencyDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    /**
      Represents a pointer to the <b>Add</b> method of the <b>Dependencies</b> collection.
    */
    public abstract static class AddDependencyDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
