/*
 * Holds one hyperlink element's attributes: an href, a three-way play-full flag and xlink type,
 * actuate and show codes. readContent takes the attributes through parseAttributes and skips every
 * child element. writeContent writes href unconditionally and each other attribute only when it
 * differs from the value reset gives it. The type default is the code XlinkTypeCodec returns for
 * "simple", computed once when the class loads.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

public class PlayHyperlink
    extends ElementBase
{
    /**
     * Positions 0 to 4 are the case numbers used in parseAttributes; for example, 1 is xlink:href
     * and 4 is xlink:show.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable( "presentation:play-full", "xlink:href", "xlink:type", "xlink:actuate", "xlink:show" );

    public PlayHyperlink()
    {
        initialize();
    }

    public PlayHyperlink(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load( reader );
    }

    private String href;
    /**
     * -1 means absent. On write, 1 gives "true" and any other value gives "false".
     */
    private byte playFull;
    /**
     * These codes come from XlinkTypeCodec, ActuateMapper and ShowMapper. The values reset assigns
     * (defaultType, 0, 0) make writeContent omit the attribute.
     */
    private int type;
    private int actuate;
    private int show;

    @Override
    protected void reset()
    {
        playFull = -1;
        type = defaultType;
        actuate = 0;
        show = 0;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String name = reader.getLocalName();

        // Attributes are read first, while the reader still stands on the start element.
        parseAttributes( reader );

        // An empty element has no end element to wait for.
        if ( reader.isEmptyElement() )
        {
            return;
        }

        // after a skipped child the reader already stands on the next node
        boolean flag = false;
        // A set flag means the last skip already moved the reader to the next node, so no further
        // read is done before examining it.
        while ( (flag && !reader.isEof())
            || reader.read() )
        {
            switch ( reader.getNodeType() )
            {
                // end element
                case 15:
                    if ( StringUtil.areEqual( reader.getLocalName(), name ) )
                    {
                        return;
                    }
                    flag = false;
                    break;

                // element
                case 1:
                {
                    attributeNames.indexOf( reader.getLocalName() );

                    // Child elements hold nothing this class keeps, so each one is skipped whole.
                    reader.skip();
                    flag = true;

                    break;
                }

                default:
                    flag = false;
                    break;
            }
        }
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            String ns = reader.getPrefix();
            if ("xmlns".equals(ns))
            {
                continue;
            }
            boolean flag = true;

            switch ( attributeNames.indexOf( reader.getName() ) )
            {
                case 4:
                {
                    show = ShowMapper.fromName( reader.getValue() );
                    break;
                }

                case 3:
                {
                    actuate = ActuateMapper.fromName( reader.getValue() );
                    break;
                }

                case 2:
                {
                    type = XlinkTypeCodec.fromName( reader.getValue() );
                    break;
                }

                case 1:
                {
                    href = reader.getValue();
                    break;
                }

                case 0:
                {
                    playFull = parseTriState( reader.getValue() );
                    break;
                }

                default:
                {
                    flag = false;
                    break;
                }

            }
            // Names that did not match as written get a second try with the name getQualifiedName
            // builds. Attributes that match neither name are ignored.
            if ( !flag )
            {
                String qName = getQualifiedName( reader );
                switch ( attributeNames.indexOf( qName ) )
                {
                    case 4:
                    {
                        show = ShowMapper.fromName( reader.getValue() );
                        break;
                    }

                    case 3:
                    {
                        actuate = ActuateMapper.fromName( reader.getValue() );
                        break;
                    }

                    case 2:
                    {
                        type = XlinkTypeCodec.fromName( reader.getValue() );
                        break;
                    }

                    case 1:
                    {
                        href = reader.getValue();
                        break;
                    }

                    case 0:
                    {
                        playFull = parseTriState( reader.getValue() );
                        break;
                    }

                }
            }
        }
        // Returns to the element node, so the isEmptyElement check in readContent applies to the
        // element itself.
        reader.moveToElement();
    }

    /**
     * This element has no child objects and no delegates to set up.
     */
    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    public void writeContent( String qName, com.aspose.slides.internal.xml.XmlWriter writer, String wrapperName )
    {
        writer.writeStartElement( qName, wrapperName, null );
        if ( playFull != -1 )
        {
            writer.writeAttribute( "presentation:play-full", playFull == 1 ? "true" : "false" );
        }
        // href is emitted even when no xlink:href was read.
        writer.writeAttribute( "xlink:href", href );
        // An explicit xlink:type="simple" read from input equals defaultType, so it is not written
        // back.
        if ( type != defaultType )
        {
            writer.writeAttribute( "xlink:type", XlinkTypeCodec.toName( type ) );
        }
        if ( actuate != 0 )
        {
            writer.writeAttribute( "xlink:actuate", ActuateMapper.toName( actuate ) );
        }
        if ( show != 0 )
        {
            writer.writeAttribute( "xlink:show", ShowMapper.toName( show ) );
        }

        writer.writeEndElement();
    }

    /**
     * Computed once when the class loads, before any instance's reset can read it.
     */
    public static final int defaultType;

    static
    {
        int type;
        type = XlinkTypeCodec.fromName( "simple" );
        defaultType = type;
    }

    /**
     * Abstract delegate bases whose only member is getDelegateId.
     */
    public abstract static class ValueReader
        extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class ValueWriter
        extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
