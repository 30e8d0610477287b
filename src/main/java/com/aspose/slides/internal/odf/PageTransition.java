/*
 * Models a page transition element: the effect, direction, speed, delay, start scale, shape id and
 * path id attributes, plus an optional sound child. Enum-like attributes are parsed to ints
 * through EffectCodec, DirectionCodec and SpeedCodec and formatted back on write. writeContent
 * leaves out any value equal to its default, so a default value round-trips as a missing
 * attribute. delay is a mutable Duration that reset and readAttributes copy into, so it must exist
 * before either of them runs.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Duration;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PageTransition extends ElementBase2 {
    /**
     * Defaults are computed once through the codecs; reset assigns them and writeContent compares
     * against them.
     */
    public static final int defaultEffect = EffectCodec.parse("none");
    public static final int defaultDirection = DirectionCodec.parse("none");
    public static final int defaultSpeed = SpeedCodec.parse("medium");
    /**
     * Zero delay. reset copies it into delay, and writeContent omits the delay attribute while
     * delay equals it.
     */
    public static final Duration defaultDelay = Duration.ZERO.copy();
    private int speed;
    private int direction;
    private String startScale;
    private String pathId;
    private PlayHyperlink sound;
    private com.aspose.slides.ms.System.Duration delay;
    private String shapeId;
    private int effect;

    /**
     * Index 0 is the sound child element, handled in readContent; indices 1–7 are attribute names,
     * handled in readAttributes.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("sound", "draw:shape-id", "presentation:effect", "presentation:direction", "presentation:speed", "presentation:delay", "presentation:start-scale", "presentation:path-id");

    /**
     * Stores each recognized attribute, looked up by local name first and then by qualified name.
     * "sound" at index 0 has no attribute case, so like any unknown name it is ignored; xmlns
     * declarations are skipped, and a repeated attribute keeps its last value.
     */
    private void readAttributes(XmlReader reader) {

        for (; reader.moveToNextAttribute(); ) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean isProcessed = true;
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 1 :
                {
                    shapeId = reader.getValue();
                    break;
                }
                case 2 :
                {
                    effect = EffectCodec.parse(reader.getValue());
                    break;
                }
                case 3 :
                {
                    direction = DirectionCodec.parse(reader.getValue());
                    break;
                }
                case 4 :
                {
                    speed = SpeedCodec.parse(reader.getValue());
                    break;
                }
                case 5 :
                {
                    // The parsed duration is copied into the existing delay object rather than
                    // replacing the field.
                    parseDuration(reader.getValue()).copyTo(delay);
                    break;
                }
                case 6 :
                {
                    startScale = reader.getValue();
                    break;
                }
                case 7 :
                {
                    pathId = reader.getValue();
                    break;
                }
                default:
                    isProcessed = false;
                    break;
            }
            if (!isProcessed) {
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                    case 1 :
                    {
                        shapeId = reader.getValue();
                        break;
                    }
                    case 2 :
                    {
                        effect = EffectCodec.parse(reader.getValue());
                        break;
                    }
                    case 3 :
                    {
                        direction = DirectionCodec.parse(reader.getValue());
                        break;
                    }
                    case 4 :
                    {
                        speed = SpeedCodec.parse(reader.getValue());
                        break;
                    }
                    case 5 :
                    {
                        parseDuration(reader.getValue()).copyTo(delay);
                        break;
                    }
                    case 6 :
                    {
                        startScale = reader.getValue();
                        break;
                    }
                    case 7 :
                    {
                        pathId = reader.getValue();
                        break;
                    }
                }
            }
        }
        reader.moveToElement();
    }

    /**
     * Restores the four defaulted fields and a start scale of "100%". shapeId, pathId and sound
     * are left untouched.
     */
    @Override
    protected void reset() {
        effect = defaultEffect;
        direction = defaultDirection;
        speed = defaultSpeed;
        defaultDelay.copyTo(delay);
        startScale = "100%";
    }

    @Override
    protected void readContent(XmlReader reader) {
        String currentNodeName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isProcessed = false;
        // after skip() the reader already stands on the next node; node type 15 is an end element, 1 an element
        while ((isProcessed && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && StringUtil.isEqual(reader.getName(), currentNodeName))) {
            isProcessed = false;
            switch (reader.getNodeType()) {
                case 1:
                {
                    // Only a sound child is parsed, and a later one replaces an earlier one.
                    // Anything else is skipped and marks isProcessed, so read() is not called
                    // again on the next pass.
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        case 0:
                        {
                            sound = new PlayHyperlink(reader);
                            break;
                        }
                        default:
                        {
                            reader.skip();
                            isProcessed = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeContent(String currentNS, com.aspose.slides.internal.xml.XmlWriter writer, String qName) {
        writer.writeStartElement(currentNS, qName, null);
        // shape-id is written on every call, whatever its value.
        writer.writeAttribute("draw:shape-id", shapeId);
        // Example: a speed parsed from "medium" equals defaultSpeed, so it is left out here, and
        // on reading back reset supplies that same speed.
        if (effect != defaultEffect)
            writer.writeAttribute("presentation:effect", EffectCodec.format(effect));
        if (direction != defaultDirection)
            writer.writeAttribute("presentation:direction", DirectionCodec.format(direction));
        if (speed != defaultSpeed)
            writer.writeAttribute("presentation:speed", SpeedCodec.format(speed));
        // Written only when delay differs from the zero default; formatDuration is given
        // delay.copy() rather than the field itself.
        if (com.aspose.slides.ms.System.Duration.notEquals(delay, defaultDelay))
            writer.writeAttribute("presentation:delay", formatDuration(delay.copy()));
        if (!"100%".equals(this.startScale))
            writer.writeAttribute("presentation:start-scale", startScale);
        if (pathId!= null)
            writer.writeAttribute("presentation:path-id", pathId);
        if (sound != null)
            sound.writeContent("presentation", writer, "sound");
        writer.writeEndElement();
    }

    private PlayHyperlink.ValueWriter addSoundDelegate;
    private PlayHyperlink.ValueReader setSoundDelegate;

    /**
     * Both delegates only report fixed id strings; neither overrides invoke here.
     */
    @Override
    protected void initDelegates() {
        addSoundDelegate = new PlayHyperlink.ValueWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_HideTextElementData.AddSoundInternal()";
            }
        };

        setSoundDelegate = new PlayHyperlink.ValueReader () {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_HideTextElementData.SetSoundInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SoundElementData)";
            }
        };
    }
    /**
     * delay is allocated first because reset and readAttributes copy into it instead of assigning
     * it.
     */
    public PageTransition() {
        delay = new com.aspose.slides.ms.System.Duration();
        initialize();
    }

    /**
     * Same ordering as the no-argument constructor: the Duration must exist before load(reader)
     * can fill it.
     */
    public PageTransition(XmlReader reader) {
        this.delay = new com.aspose.slides.ms.System.Duration();
        load(reader);
    }
}
