/*
 * Models a manifest encryption-data element: two checksum attributes, plus algorithm, optional
 * start-key-generation and key-derivation children. Reading walks the attributes first, then
 * passes the reader to the parser constructor of each known child and skips anything else. Writing
 * puts the attributes before the children, in a fixed order. It calls algorithm and keyDerivation
 * without a null check, and createChildren fills both with empty defaults. The adder delegate
 * built in initDelegates lets callers create the start-key-generation child while at most one may
 * exist.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EncryptionData extends ElementBase
{
    private String checksumType;
    private String checksum;
    private StartKeyGenerationElementData startKeyGeneration;
    private Algorithm algorithm;
    private KeyDerivationElementData keyDerivation;
    /**
     * Child element names and attribute names share this table: indices 0 to 2 are matched against
     * element local names in readContent, and 3 and 4 against attribute names in readAttributes.
     */
    private static final FormatNameTable ATTRIBUTE_NAMES =
        new FormatNameTable(new String[] { "algorithm", "start-key-generation", "key-derivation", 
        "manifest:checksum-type", "manifest:checksum" });

    /**
     * Creates the optional child on demand. A second call, or a call after readContent stored one,
     * throws, which keeps at most one instance.
     */
    private StartKeyGenerationElementData addStartKeyGeneration()
    {
        if (startKeyGeneration != null)
        {
            throw new Exception("Only one <start_key_generation> element can be added.");
        }

        startKeyGeneration = new StartKeyGenerationElementData();
        return startKeyGeneration;
    }

    private void readAttributes(XmlReader parser)
    {
        while (parser.moveToNextAttribute())
        {
            if ("xmlns".equals(parser.getPrefix()))
            {
                continue;
            }

            boolean match = true;
            // Only indices 3 and 4 are attributes here, so an attribute whose name matches a child
            // element entry is treated as unknown.
            switch (ATTRIBUTE_NAMES.indexOf(parser.getName()))
            {
                case 3:
                    checksumType = parser.getValue();
                    break;
                case 4:
                    checksum = parser.getValue();
                    break;
                default:
                    match = false;
                    break;
            }

            // Retry with the attribute name as resolved by the base class.
            if (!match)
            {
                switch (ATTRIBUTE_NAMES.indexOf(getQualifiedName(parser)))
                {
                    case 3:
                        checksumType = parser.getValue();
                        break;
                    case 4:
                        checksum = parser.getValue();
                }
            }
        }
        // Leaves the reader on the element again so readContent's isEmptyElement test applies to
        // the element and not to the last attribute.
        parser.moveToElement();
    }

    public EncryptionData()
    {
        initialize();
    }

    public EncryptionData(XmlReader parser)
    {
        load(parser);
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initDelegates()
    {
        // The anonymous delegate calls addStartKeyGeneration on this instance, so the one-child
        // rule also holds for callers that go through it. getDelegateId only returns a fixed
        // identifier string.
        startKeyGenerationAdder = new StartKeyGenerationElementData.StartKeyGenerationAdder()
        {
            @Override
            public StartKeyGenerationElementData create()
            {
                return EncryptionData.this.addStartKeyGeneration();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_EncryptionDataElementData.AddStartKeyGenerationInternal()";
            }
        };
        startKeyGenerationSetter = new StartKeyGenerationElementData.StartKeyGenerationSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_EncryptionDataElementData.SetStartKeyGenerationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_StartKeyGenerationElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
        // Gives writeContent non-null algorithm and key-derivation objects even when no XML
        // supplied them. startKeyGeneration is left null because it is optional.
        algorithm = new Algorithm();
        keyDerivation = new KeyDerivationElementData();
    }

    @Override
    protected void readContent(XmlReader parser)
    {
        String toElement = parser.getLocalName();

        readAttributes(parser);

        if (parser.isEmptyElement()) {
            return;
        }

        boolean read = false;
        // After a skip the reader already stands on the next node, so it is not read again.
        while ((read && !parser.isEof()) || parser.read())
        {
            if ((parser.getNodeType() == 15) && (StringExtensions.namesEqual(parser.getLocalName(), 
                toElement))) {
                break;
            }

            read = false;

            if (parser.getNodeType() != 1)
            {
                continue;
            }

            // Each recognised child replaces the current object, so a repeated child keeps only
            // its last occurrence. Assigning the field directly bypasses addStartKeyGeneration.
            switch (ATTRIBUTE_NAMES.indexOf(parser.getLocalName()))
            {
                case 0:
                    algorithm = new Algorithm(parser);
                    break;
                case 1:
                    startKeyGeneration = new StartKeyGenerationElementData(parser);
                    break;
                case 2:
                    keyDerivation = new KeyDerivationElementData(parser);
                    break;
                default:
                    parser.skip();
                    read = true;
            }
        }

    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        // Attributes go out before any child element, since an XML writer cannot add attributes to
        // a start tag once child content has begun.
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttribute("manifest:checksum-type", checksumType);
        writer.writeAttribute("manifest:checksum", checksum);

        algorithm.writeContent("manifest", writer, "algorithm");

        // The optional child is written only when it exists, between algorithm and key-derivation.
        if (startKeyGeneration != null) {
            startKeyGeneration.writeContent("manifest", writer, "start-key-generation");
        }

        keyDerivation.writeContent("manifest", writer, "key-derivation");

        writer.writeEndElement();
    }

    public final void setChecksumType(String value)
    {
        checksumType = value;
    }

    public final void setChecksum(String value)
    {
        checksum = value;
    }
    public final Algorithm getAlgorithm() {
        return algorithm;
    }
    public final StartKeyGenerationElementData getStartKeyGeneration() {
        return startKeyGeneration;
    }
    public final KeyDerivationElementData getKeyDerivation() {
        return keyDerivation;
    }

    public final StartKeyGenerationElementData.StartKeyGenerationAdder getStartKeyGenerationAdder() {
        return startKeyGenerationAdder;
    }

    public final String getChecksumType() {
        return checksumType;
    }

    public final String getChecksum() {
        return checksum;
    }
    private StartKeyGenerationElementData.StartKeyGenerationSetter startKeyGenerationSetter;

    private StartKeyGenerationElementData.StartKeyGenerationAdder startKeyGenerationAdder;
    /**
     * Delegate type for creating an EncryptionData. FileEntry supplies one whose create routes
     * through its own single-child check.
     */
    public static abstract class EncryptionDataAdder extends Delegate
    {
        public abstract String getDelegateId();
        public abstract EncryptionData create();
    }

    /**
     * Delegate type that declares only an identifier and no apply method.
     */
    public static abstract class EncryptionDataSetter extends Delegate
    {
        public abstract String getDelegateId();
    }
}
