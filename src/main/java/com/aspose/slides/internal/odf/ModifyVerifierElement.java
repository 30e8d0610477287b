/*
 * Holds the settings of a password-to-modify verifier and moves them between XML attributes and
 * fields. Reading goes through readContent, which calls readAttributes: each attribute name is
 * looked up in attributeNames, and its position picks the field to fill. Listed names become
 * numbers, and unsigned numbers become longs. writeContent turns the fields back into attributes
 * and leaves out zero numbers and null strings. Reading, writing and the accessors all share the
 * same fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The password to modify a presentation (p:modifyVerifier): how the password hash was made
 * (provider type, algorithm class, type and id, spin count) and the salt and hash in base 64.
 * The provider type (rsaAES, rsaFull, custom), algorithm class (hash, custom) and algorithm type
 * (typeAny, custom) are numbered from 1; 0 means the attribute is absent.
 */
public class ModifyVerifierElement extends ElementBase {
    /**
     * The base 1 makes "rsaAES" 1, "rsaFull" 2 and "custom" 3, so 0 stays free to mean the
     * attribute is absent.
     */
    private static final EnumNames providerTypes = new EnumNames(1, new String[]{"rsaAES", "rsaFull", "custom"});
    private static final EnumNames algorithmClasses = new EnumNames(1, new String[]{"hash", "custom"});
    private static final EnumNames algorithmTypes = new EnumNames(1, new String[]{"typeAny", "custom"});

    /**
     * Positions 0 to 11 are the case labels in readAttributes, so reordering this list would send
     * values to the wrong fields.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("cryptProviderType",
            "cryptAlgorithmClass", "cryptAlgorithmType", "cryptAlgorithmSid", "spinCount", "saltData", "hashData",
            "cryptProvider", "algIdExt", "algIdExtSource", "cryptProviderTypeExt", "cryptProviderTypeExtSource");

    private int cryptProviderType;
    private int cryptAlgorithmClass;
    private int cryptAlgorithmType;
    /**
     * This is a long so that it can hold the whole unsigned 32-bit range, 0 to 4294967295.
     */
    private long cryptAlgorithmSid;
    private long spinCount;
    private String saltData;
    private String hashData;
    private String cryptProvider;
    private String algIdExt;
    private String algIdExtSource;
    private String cryptProviderTypeExt;
    private String cryptProviderTypeExtSource;

    public ModifyVerifierElement() {
        initialize();
    }

    public ModifyVerifierElement(XmlReader reader) {
        load(reader);
    }

    @Override
    protected void reset() {
        // Only the numbers are reset here, each to 0, which writeContent treats as absent.
        cryptProviderType = 0;
        cryptAlgorithmClass = 0;
        cryptAlgorithmType = 0;
        cryptAlgorithmSid = 0;
        spinCount = 0;
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Text that is not in the list gives 0. For example, "rsaFull" gives 2, but "md5" gives 0 and
     * is then not written back.
     */
    private static int parse(EnumNames names, String text) {
        return names.contains(text) ? names.indexOf(text) : 0;
    }

    /**
     * Each attribute is matched by its written name, then by its name under the standard prefix.
     * Namespace declarations and unknown attributes are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not element attributes and would otherwise be looked up
            // as names.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            int index = attributeNames.indexOf(reader.getName());
            if (index < 0) {
                // This is the fallback for an attribute written under a prefix that does not match
                // its plain listed name.
                index = attributeNames.indexOf(getQualifiedName(reader));
            }
            String value = reader.getValue();
            // An unknown name gives -1, which matches no case, so that attribute is ignored.
            switch (index) {
                case 0:
                    cryptProviderType = parse(providerTypes, value);
                    break;
                case 1:
                    cryptAlgorithmClass = parse(algorithmClasses, value);
                    break;
                case 2:
                    cryptAlgorithmType = parse(algorithmTypes, value);
                    break;
                case 3:
                    // Masking undoes the sign of the int. For example, "4294967295" comes back as
                    // int -1, and & 0xffffffffL turns it into 4294967295.
                    cryptAlgorithmSid = XmlConvert.toUInt32(value) & 0xffffffffL;
                    break;
                case 4:
                    spinCount = XmlConvert.toUInt32(value) & 0xffffffffL;
                    break;
                case 5:
                    saltData = value;
                    break;
                case 6:
                    hashData = value;
                    break;
                case 7:
                    cryptProvider = value;
                    break;
                case 8:
                    algIdExt = value;
                    break;
                case 9:
                    algIdExtSource = value;
                    break;
                case 10:
                    cryptProviderTypeExt = value;
                    break;
                case 11:
                    cryptProviderTypeExtSource = value;
                    break;
            }
        }
        // This returns the reader from the last attribute to the element, so readContent's
        // isEmptyElement check and read loop start from the element node.
        reader.moveToElement();
    }

    /** Reads the attributes; child elements are skipped with their subtrees. */
    @Override
    protected void readContent(XmlReader reader) {
        // The name is taken before the attributes are walked, because getLocalName on an attribute
        // would return the attribute's name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // After skip(), read() is not called again, because that would pass over the node that
        // follows the skipped subtree. The isEof check ends the loop at the end of input.
        while ((skipped && !reader.isEof()) || reader.read()) {
            // Node type 15 is an end tag. Only the end tag with this element's own name ends the
            // read.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName)) {
                return;
            }
            skipped = false;
            // Node type 1 is a start tag; text and other node types are simply read past.
            if (reader.getNodeType() == 1) {
                reader.skip();
                skipped = true;
            }
        }
    }

    /** Writes the attributes that are set, in schema order. */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Zero means absent. An attribute that was read with a listed name but an unknown value
        // was stored as 0 and is dropped here.
        if (cryptProviderType != 0) {
            writer.writeAttribute("cryptProviderType", providerTypes.nameOf(cryptProviderType));
        }
        if (cryptAlgorithmClass != 0) {
            writer.writeAttribute("cryptAlgorithmClass", algorithmClasses.nameOf(cryptAlgorithmClass));
        }
        if (cryptAlgorithmType != 0) {
            writer.writeAttribute("cryptAlgorithmType", algorithmTypes.nameOf(cryptAlgorithmType));
        }
        // A sid or spin count read as 0 is left out on writing as well.
        if (cryptAlgorithmSid != 0) {
            writer.writeAttribute("cryptAlgorithmSid", XmlConvert.toString(cryptAlgorithmSid));
        }
        if (spinCount != 0) {
            writer.writeAttribute("spinCount", XmlConvert.toString(spinCount));
        }
        // These are name and value pairs in schema order. A null value is skipped, but an empty
        // string is still written.
        String[][] texts = {
                {"saltData", saltData}, {"hashData", hashData}, {"cryptProvider", cryptProvider},
                {"algIdExt", algIdExt}, {"algIdExtSource", algIdExtSource},
                {"cryptProviderTypeExt", cryptProviderTypeExt},
                {"cryptProviderTypeExtSource", cryptProviderTypeExtSource}};
        for (String[] text : texts) {
            if (text[1] != null) {
                writer.writeAttribute(text[0], text[1]);
            }
        }
        writer.writeEndElement();
    }

    public final int getCryptProviderType() {
        return cryptProviderType;
    }

    public final void setCryptProviderType(int value) {
        cryptProviderType = value;
    }

    public final int getCryptAlgorithmClass() {
        return cryptAlgorithmClass;
    }

    public final void setCryptAlgorithmClass(int value) {
        cryptAlgorithmClass = value;
    }

    public final int getCryptAlgorithmType() {
        return cryptAlgorithmType;
    }

    public final void setCryptAlgorithmType(int value) {
        cryptAlgorithmType = value;
    }

    public final long getCryptAlgorithmSid() {
        return cryptAlgorithmSid;
    }

    public final void setCryptAlgorithmSid(long value) {
        cryptAlgorithmSid = value;
    }

    public final long getSpinCount() {
        return spinCount;
    }

    public final void setSpinCount(long value) {
        spinCount = value;
    }

    public final String getSaltData() {
        return saltData;
    }

    public final void setSaltData(String value) {
        saltData = value;
    }

    public final String getHashData() {
        return hashData;
    }

    public final void setHashData(String value) {
        hashData = value;
    }

    /** Hands a verifier to the element that keeps it. */
    public abstract static class Handler extends DelegateBase {
        /**
         * This receives the verifier that was read or made.
         */
        public abstract void invoke(ModifyVerifierElement value);
    }
}
