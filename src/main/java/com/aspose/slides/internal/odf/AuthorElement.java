/*
 * Models one author record and moves it between XML and its fields: an id kept in a Guid, a name,
 * optional initials, a user id, a provider id and at most one optional extLst child. Reading goes
 * through readContent, which first pulls the attributes in readAttributes and then walks the child
 * elements, keeping extLst and skipping the rest. writeContent emits the same shape back and
 * formats the Guid as braced uppercase text. Two delegates bound in initDelegates let other code
 * create or assign the extLst through this instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class AuthorElement extends ElementBase
{
    /**
     * Delegate that produces an AuthorElement; the list element implements create so that each new
     * author lands in its list.
     */
    public static abstract class AuthorCreator extends Delegate
    {
        public abstract String getDelegateId();
        public abstract AuthorElement create();
    }

    /**
     * Declares only the identifier and has no action method to call.
     */
    public static abstract class AuthorAppender extends Delegate
    {
        public abstract String getDelegateId();
    }

    // Index 0 is the child element, 1..5 are the attributes.
    private static final FormatNameTable knownAttributes = new FormatNameTable("extLst", "id", "name", "initials", "userId", "providerId");

    private ExtLst extLst;

    private String name;
    private String initials;
    private String userId;
    private String providerId;
    private ExtLstHolder.ExtLstSetter extLstSetter;
    /**
     * Holds the author's id attribute; reset and setExtraAttributes copy into this same instance,
     * while readAttributes replaces it with a newly parsed Guid.
     */
    private Guid extraAttributes = new Guid();
    private ExtLstHolder.ExtLstFactory extLstCreator;

    public AuthorElement() {
        initialize();
    }

    public AuthorElement(XmlReader reader) {
        load(reader);
    }

    /**
     * Reached through the extLst factory delegate; a second call on the same instance throws,
     * which limits each author to one extLst. readContent assigns extLst directly instead, so
     * there a later child replaces an earlier one.
     */
    private ExtLstHolder addExtLst() {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        extLst = new ExtLst();
        return extLst;
    }

    /**
     * The cast makes any ExtLstHolder that is not an ExtLst fail with ClassCastException, while
     * null clears the child.
     */
    private void setExtLst(ExtLstHolder value) {
        extLst = (ExtLst) value;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final String getInitials() {
        return initials;
    }

    public final void setInitials(String value) {
        initials = value;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String value) {
        userId = value;
    }

    public final String getProviderId() {
        return providerId;
    }

    public final void setProviderId(String value) {
        providerId = value;
    }

    /**
     * Only the id is reset, by copying Guid.EMPTY into the existing Guid; the string fields and
     * extLst keep their values.
     */
    @Override
    protected void reset() {
        Guid.EMPTY.copyTo(extraAttributes);
    }

    @Override
    protected void createChildren() {
    }

    /**
     * The inner classes are non-static, so each delegate is tied to this instance and acts on its
     * own extLst.
     */
    @Override
    protected void initDelegates() {
        extLstCreator = new AuthorElement.ActionAuthorElementType0();
        extLstSetter = new AuthorElement.ActionAuthorElementType1();
    }

    /**
     * create and assign forward to addExtLst and setExtLst, and each getDelegateId returns a fixed
     * identifier string.
     */
    private class ActionAuthorElementType0 extends ExtLstHolder.ExtLstFactory {
        @Override
        public ExtLstHolder create() {
            return addExtLst();
        }

        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_AuthorElementData.AddExtLstInternal()";
        }
    }

    private class ActionAuthorElementType1 extends ExtLstHolder.ExtLstSetter {
        @Override
        public void assign(ExtLstHolder value) {
            setExtLst(value);
        }

        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_AuthorElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
        }
    }

    @Override
    public void writeContent(String namespace, XmlWriter writer, String name) {
        writer.startElement(namespace, name, null);
        // The id is the Guid's XmlConvert text upper-cased and wrapped in braces, so a lowercase
        // hex letter such as a is written as A and the value reads {…}.
        writer.writeAttribute("id", StringExtensions.concat(new String[] {
                "{", StringExtensions.toUpper(XmlConvert.toString(extraAttributes.copy())), "}" }));
        // name, userId and providerId are checked only by Debug assertions, while initials is
        // written only when it is non-null.
        Debug.assertTrue(this.name != null, "Required property \"Name\" is uninitialized.");
        writer.writeAttribute("name", this.name);
        if (initials != null)
            writer.writeAttribute("initials", initials);
        Debug.assertTrue(userId != null, "Required property \"UserId\" is uninitialized.");
        writer.writeAttribute("userId", userId);
        Debug.assertTrue(providerId != null, "Required property \"ProviderId\" is uninitialized.");
        writer.writeAttribute("providerId", providerId);
        // extLst is written with the fixed prefix p188 whatever namespace argument this method
        // received.
        if (extLst != null)
            extLst.writeContent("p188", writer, "extLst");
        writer.endElement();
    }

    /**
     * Attributes are matched first by plain name, then by qualified name. Ids 1 to 5 map to
     * fields; id 0 and unknown names fall through and are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are skipped so they are never taken for data attributes.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (knownAttributes.getId(reader.getName())) {
                case 1:
                    extraAttributes = new Guid(reader.getValue());
                    break;
                case 2:
                    name = reader.getValue();
                    break;
                case 3:
                    initials = reader.getValue();
                    break;
                case 4:
                    userId = reader.getValue();
                    break;
                case 5:
                    providerId = reader.getValue();
                    break;
                default: {
                    switch (knownAttributes.getId(getQualifiedName(reader))) {
                        case 1:
                            extraAttributes = new Guid(reader.getValue());
                            break;
                        case 2:
                            name = reader.getValue();
                            break;
                        case 3:
                            initials = reader.getValue();
                            break;
                        case 4:
                            userId = reader.getValue();
                            break;
                        case 5:
                            providerId = reader.getValue();
                            break;
                    }
                    break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, which readContent
        // needs before it asks isEmptyElement or reads children.
        reader.moveToElement();
    }

    /**
     * Consumes the element up to the end tag whose local name matches the container's.
     */
    @Override
    protected void readContent(XmlReader reader) {
        boolean skipRead;
        String containerElementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so the loop must not run.
        if (reader.isEmptyElement())
            return;
        // skipRead is set after reader.skip(), which already leaves the reader on the next node,
        // so calling read() as well would pass over a node. The isEof check ends the loop when the
        // skip reached the end of input.
        skipRead = false;
        // Node type 15 is an end element, 1 is an element.
        while (((skipRead && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15
                        || !StringExtensions.equals(reader.getLocalName(), containerElementName))) {
            skipRead = false;
            if (reader.getNodeType() != 1)
                continue;
            switch (knownAttributes.getId(reader.getLocalName())) {
                // Only an extLst child is kept, and its own reader constructor parses it.
                case 0: {
                    extLst = new ExtLst(reader);
                }
                break;
                // Any other child is skipped as a whole subtree.
                default:
                    reader.skip();
                    skipRead = true;
                    break;
            }
        }
    }

    /**
     * Returns the internal Guid itself, so changes made to it change this author's id.
     */
    public final Guid getExtraAttributes() {
        return extraAttributes;
    }

    /**
     * Copies into the existing Guid rather than keeping the caller's object; a null value fails at
     * copyTo.
     */
    public final void setExtraAttributes(Guid value) {
        value.copyTo(extraAttributes);
    }
}
