/*
 * Reads and writes an element whose text content is kept as a string and whose optional "dir"
 * attribute is turned into an integer direction code by DirectionConverter. Loading through the
 * reader constructor reads the attributes first and then the single text node that follows the
 * start tag. reset sets the direction to COL, and writeContent leaves "dir" out whenever the
 * direction still equals COL, so that direction round-trips without the attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Direction2 extends ElementBase2 {
    @Override protected void reset() {
        direction = COL;
    }
    /**
     * Lookup table with one entry, so index 0 means the attribute is "dir" and every other name
     * gives the default branch.
     */
    private static final FormatNameTable dirName = new FormatNameTable("dir");


    private String value;
    private int direction;
    /**
     * Computed once by parsing "col" with the same converter used on input, so the equality test
     * in writeContent compares codes produced the same way.
     */
    public static final int COL = DirectionConverter.parseDirection("col");
    /**
     * Abstract delegate types pairing an identifier string with a create or apply operation on a
     * Direction2.
     */
    public abstract static class DirectionFactory extends Delegate {
        public abstract String getDelegateId();
        public abstract Direction2 create();

    }

    public abstract static class DirectionSetter extends Delegate {
        public abstract String getDelegateId();
        public abstract void apply(Direction2 value);

    }

    public Direction2() {
        super();
        this.initialize();

    }

    public Direction2(XmlReader reader) {
        super();
        this.load(reader);
    }

    @Override protected void createChildren() {
    }

    private void readAttributes(XmlReader reader) {
        int handled;

        // Each attribute is matched first by the name the reader reports and, if that misses, by
        // getQualifiedName's form; namespace declarations with the xmlns prefix are passed over.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            handled = 1;

            switch (dirName.indexOf(reader.getName())) {
                case 0:
                    direction = DirectionConverter.parseDirection(reader.getValue());
                    break;
                default:
                    handled = 0;
                    break;
            }

            if (handled == 0) {
                switch (dirName.indexOf(getQualifiedName(reader))) {
                    case 0:
                        direction = DirectionConverter.parseDirection(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // test and the read in readContent act on the element itself.
        reader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader reader) {
        reader.getLocalName();
        this.readAttributes(reader);

        // A self-closing element has no text node, so value is left as it was.
        if (reader.isEmptyElement()) {
            return;
        }

        // the element holds only text
        reader.read();
        // Only the node right after the start tag is taken, and the reader is left on it rather
        // than on the end tag; for a tag holding "abc", value becomes "abc".
        value = reader.getValue();
    }

    @Override protected void initDelegates() {
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // Only a non-default direction is written, converted back to its attribute text.
        if (this.direction != COL) {
            writer.writeAttribute("dir", DirectionConverter.formatDirection(this.direction));
        }
        writer.writeString(this.value);
        writer.writeEndElement();
    }

}
