/*
 * Reads and writes audio frames in slide XML. On reading, readAudioFrame first looks for embedded
 * audio in the p14 media extension, which findMediaElement locates. It then falls back to the link
 * id, which can name a "NULL" target (a frame without audio), an external link (a linked frame) or
 * an internal part. readAudioCdFrame and readWavAudioFrame handle the CD and wav media choices. On
 * writing, writeAudioFrame picks a media type (0 audioFile, 1 wavAudioFile, 2 audioCd), emits the
 * matching media choice and relationships, keeps the extension's embed and link attributes in
 * step, and then adds or updates the audio node in the slide's timing.
 */
package com.aspose.slides;

import com.aspose.slides.internal.util.CommonUtils;
import com.aspose.slides.internal.odf.AudioCdElement;
import com.aspose.slides.internal.odf.AudioFileElementData;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.PicElement;
import com.aspose.slides.internal.odf.EmbedReference;
import com.aspose.slides.internal.odf.ExtLstElement;
import com.aspose.slides.internal.odf.ExtLstHolder;
import com.aspose.slides.internal.odf.ExtensionHelper;
import com.aspose.slides.internal.odf.GenericElement;
import com.aspose.slides.internal.odf.MediaNode;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.PictureElement;
import com.aspose.slides.internal.odf.TimeNodeListElement;
import com.aspose.slides.internal.odf.TimingElement;
import com.aspose.slides.internal.odf.XmlDocumentElementData;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.packaging.Relationship;
import com.aspose.slides.internal.packaging.WavAudioPart;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlDocumentFragment;
import com.aspose.slides.ms.System.Xml.XmlElement;

class AudioFrameHelper {
    final static float[] offsets = new float[] { 0.0f, 20.0f, 50.0f, 80.0f };

    /**
     * Returns null when the p14 extension yields no embedded audio and the link id gives no usable
     * target; every relationship id it reads must exist in the read context's relationships.
     */
    static IAudioFrame readAudioFrame(final IGroupShape parent, final PicElement audio, final AudioFileElementData additionalInfo, final MathReadContext readContext) {
        String linkId = additionalInfo.getLinkId();
        final IAudioFrame frame;
        final ShapeCollection collection = (ShapeCollection)parent.getShapes();
        String p14EmbedId = null;
        final XmlElement p14AudioElement = findMediaElement(audio.getNonVisualPictureProperties().getApplicationProperties().getExtensionList());
        if (p14AudioElement != null) {
            if (p14AudioElement.hasAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
                p14EmbedId = p14AudioElement.getAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                // Only a non-empty embed id creates an embedded frame; media type 0 makes the
                // writer emit it again as an audioFile element.
                if (p14EmbedId != null && p14EmbedId.length() > 0) {
                    frame = collection.addAudioFrameInternal(readContext.getAudio(readContext.getRelationships().getById(p14EmbedId).getTargetPart()));
                    ((AudioFrame)frame).getAudioData().setMediaType(0);
                }
                else {
                    frame = null;
                }
            }
            else {
                frame = null;
            }
            // the p14 link overrides the link id of the audio file element
            if (p14AudioElement.hasAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
                linkId = p14AudioElement.getAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            }
        }
        else {
            frame = null;
        }
        // The link is used only when no embedded frame was created, so an embed id takes
        // precedence over any link.
        if (frame == null && linkId != null && linkId.length() > 0) {
            final Relationship audioRelation = readContext.getRelationships().getById(linkId);
            // "NULL" is the placeholder target the writer emits for a frame with neither embedded
            // audio nor a link path.
            if (StringUtil.equals("NULL", audioRelation.getTarget())) {
                return collection.addAudioFrameInternal(null);
            }
            // Mode 1 is the mode the writer gives link-path relationships, so such a target
            // becomes a linked frame, not embedded audio.
            if (audioRelation.getTargetMode() == 1) {
                String targetPath;
                try {
                    // The target URI is turned into a local path; if parsing throws, the raw
                    // target string is kept and the exception goes to the shared handler.
                    targetPath = new Uri(audioRelation.getTarget()).getLocalPath();
                }
                catch (RuntimeException e) {
                    targetPath = audioRelation.getTarget();
                    CommonUtils.handleException(e);
                }
                return collection.addLinkedAudioFrameInternal(targetPath);
            }
            // An internal part becomes embedded audio; when there is no part, the method falls
            // through and returns null.
            if (audioRelation.getTargetPart() != null) {
                final IAudioFrame result = collection.addAudioFrameInternal(readContext.getAudio(audioRelation.getTargetPart()));
                ((AudioFrame)result).getAudioData().setMediaType(0);
                return result;
            }
        }
        return frame;
    }

    static IAudioFrame readAudioCdFrame(final IGroupShape parent, final AudioCdElement audioCd) {
        final IAudioFrame result = ((ShapeCollection)parent.getShapes()).addAudioCdFrameInternal();
        // Tracks are stored as bytes and masked to unsigned, so a stored byte of -1 becomes track
        // 255; the writer's byte cast reverses this.
        result.setAudioCdStartTrack(audioCd.getStart().getTrack() & 0xFF);
        result.setAudioCdStartTrackTime((int)audioCd.getStart().getTime());
        result.setAudioCdEndTrack(audioCd.getEnd().getTrack() & 0xFF);
        result.setAudioCdEndTrackTime((int)audioCd.getEnd().getTime());
        return result;
    }

    static IAudioFrame readWavAudioFrame(final IGroupShape parent, final EmbedReference audioWav, final MathReadContext readContext) {
        // An empty or null embed id leaves the frame null; a "NULL" target gives a frame with no
        // audio, as in readAudioFrame.
        final String embedId = audioWav.getEmbedId();
        AudioFrame frame = null;
        if (embedId != null && embedId.length() > 0) {
            final Relationship audioRelation = readContext.getRelationships().getById(embedId);
            final boolean isNull = StringUtil.equals("NULL", audioRelation.getTarget());
            final ShapeCollection collection = (ShapeCollection)parent.getShapes();
            frame = isNull ? collection.addAudioFrameInternal(null) : collection.addAudioFrameInternal(readContext.getAudio(audioRelation.getTargetPart()));
        }
        return frame;
    }

    /**
     * Returns the p14 "media" child of the extension with this GUID, or null when the list is null
     * or empty, the extension is absent, or it has no such child.
     */
    static XmlElement findMediaElement(final ExtLstHolder containerElement) {
        if (containerElement != null && containerElement.getExtensions().length != 0) {
            final XmlDocument document = ExtensionHelper.getExtensionDocument(containerElement, "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
            final XmlElement node = (document == null) ? null : document.getDocumentElement();
            if (node != null) {
                return (XmlElement)XmlHelper.findChildElement(node, "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");
            }
        }
        return null;
    }

    static void writeAudioFrame(final AudioFrame audioFrame, final PicElement writeContext, final PptxSerializationContext exportContext) {
        final AudioFrameData additionalInfo = audioFrame.getAudioData();
        // The list is created up front because the later getOrAddExtension and findExtension calls
        // all work on it.
        if (additionalInfo.getExtensionList() == null) {
            additionalInfo.setExtensionList(new ExtLstElement());
        }
        // The p14 element is read before anything is written, because its presence helps decide
        // the media type below.
        final XmlDocument node = ExtensionHelper.getExtensionDocument(additionalInfo.getExtensionList(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
        final XmlElement p14AudioElement = (node == null) ? null : node.getDocumentElement();
        PictureFrameStyles.applyStyle(audioFrame, writeContext, exportContext);
        // A CD frame (type 2) keeps its type; any other frame is set to 1 or 0 here, so the
        // switch's default branch is reached only for type 1.
        if (additionalInfo.getMediaType() != 2) {
            // The condition holds only when embedded audio exists, its content type is "audio/wav"
            // and there is no p14 element; for example, embedded wav with no extension gives type
            // 1, while embedded audio of another type gives type 0.
            final boolean useAudiofile = audioFrame.getEmbeddedAudio() != null && (audioFrame.getEmbeddedAudio() == null || ("audio/wav".equals(audioFrame.getEmbeddedAudio().getContentType()) && p14AudioElement == null));
            if (useAudiofile) {
                additionalInfo.setMediaType(1);
            }
            else {
                additionalInfo.setMediaType(0);
            }
        }
        // The previous media choice is cleared so that exactly one choice is created by the switch
        // below.
        writeContext.getNonVisualPictureProperties().getApplicationProperties().setMedia(null);
        switch (additionalInfo.getMediaType()) {
            case 0: {
                final AudioFileElementData audioFileElement = (AudioFileElementData)writeContext.getNonVisualPictureProperties().getApplicationProperties().getMediaChoice().create("audioFile").getValueAsParsableElement();
                final Relationship audioRelation;
                if (audioFrame.getEmbeddedAudio() != null) {
                    final RelatedPart audioPart = exportContext.getAudioHandle(audioFrame.getEmbeddedAudio());
                    // A handle with no container stands for audio outside the package, so it gets
                    // an external relationship to its URI; otherwise the part itself is related.
                    if (audioPart.getContainer() == null) {
                        audioRelation = exportContext.getRelationships().addExternalRelationship("http://schemas.microsoft.com/office/2007/relationships/media", audioPart.getUri(), (byte)0);
                    }
                    else {
                        audioRelation = exportContext.getRelationships().addPartRelationship(audioPart);
                    }
                }
                else if (audioFrame.getLinkPathLong() == null || audioFrame.getLinkPathLong().length() == 0) {
                    // With no embedded audio and no link path, the link id points to a "NULL" target. The reader
                    // turns this back into a frame with null audio.
                    audioRelation = exportContext.getRelationships().addRelationship(WavAudioPart.DESCRIPTOR.getRelationshipType(), "NULL", 0);
                }
                else {
                    // Mode 1 marks the relationship as external, which makes the reader produce a
                    // linked frame from it.
                    audioRelation = exportContext.getRelationships().addRelationship(WavAudioPart.DESCRIPTOR.getRelationshipType(), CommonUtils.toUriString(audioFrame.getLinkPathLong()), (byte)1);
                }
                audioFileElement.setLinkId(audioRelation.getId());
                // Embedded audio is also referenced from the p14 extension's embed attribute
                // through a second relationship; the reader prefers this attribute over the link
                // id.
                if (audioFrame.getEmbeddedAudio() != null) {
                    final XmlDocumentElementData mediaElementData = ExtensionHelper.getOrAddExtension(additionalInfo.getExtensionList(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
                    final Relationship p14Audio = exportContext.getRelationships().addExternalRelationship("http://schemas.microsoft.com/office/2007/relationships/media", exportContext.getAudioHandle(audioFrame.getEmbeddedAudio()).getUri(), (byte)0);
                    final XmlDocumentFragment document = new XmlDocument().createDocumentFragment();
                    // The extension's inner XML is parsed into a fragment, edited and written
                    // back, so the new embed id is stored in the extension data.
                    document.setInnerXml(mediaElementData.getInnerXml());
                    final XmlElement audioElement = (XmlElement)XmlHelper.findElement(document.getChildNodes().item(0), "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");
                    audioElement.setAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", p14Audio.getId());
                    mediaElementData.setInnerXml(document.getOuterXml());
                }
                else {
                    // Without embedded audio, any embed attribute left from earlier is removed, so
                    // the reader cannot pick it up again.
                    final GenericElement extLst = ExtensionHelper.findExtension(additionalInfo.getExtensionList(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
                    if (extLst != null) {
                        final XmlElement p14audioElement = (XmlElement)XmlHelper.findChildElement(extLst.getDocument().getDocumentElement(), "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");
                        if (p14audioElement != null) {
                            p14audioElement.removeAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                        }
                    }
                }
                // The p14 link attribute points to a new external relationship when a link path
                // exists and is removed otherwise; the reader lets this attribute override the
                // link id.
                final GenericElement extLst2 = ExtensionHelper.findExtension(additionalInfo.getExtensionList(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
                if (extLst2 != null) {
                    final XmlElement p14audioElement2 = (XmlElement)XmlHelper.findChildElement(extLst2.getDocument().getDocumentElement(), "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");
                    if (p14audioElement2 != null) {
                        if (audioFrame.getLinkPathLong() != null && audioFrame.getLinkPathLong().length() > 0) {
                            p14audioElement2.setAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", exportContext.getRelationships().addExternalRelationship("http://schemas.microsoft.com/office/2007/relationships/media", CommonUtils.toUriString(audioFrame.getLinkPathLong()), (byte)1).getId());
                            break;
                        }
                        p14audioElement2.removeAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                        break;
                    }
                    break;
                }
                break;
            }
            // Reached only for type 1, which is set only when embedded audio exists, so the
            // embedded audio is never null here.
            default: {
                ((EmbedReference)writeContext.getNonVisualPictureProperties().getApplicationProperties().getMediaChoice().create("wavAudioFile").getValueAsParsableElement()).setEmbedId(exportContext.getRelationships().addPartRelationship(exportContext.getAudioHandle(audioFrame.getEmbeddedAudio())).getId());
                break;
            }
            case 2: {
                final AudioCdElement audioCdElement = (AudioCdElement)writeContext.getNonVisualPictureProperties().getApplicationProperties().getMediaChoice().create("audioCd").getValueAsParsableElement();
                audioCdElement.getStart().setTrack((byte)audioFrame.getAudioCdStartTrack());
                // Times are written as unsigned 32-bit values; for example, an int time of -1
                // becomes 4294967295, and the reader's int cast turns it back into -1.
                audioCdElement.getStart().setTime(audioFrame.getAudioCdStartTrackTime() & 0xFFFFFFFFL);
                audioCdElement.getEnd().setTrack((byte)audioFrame.getAudioCdEndTrack());
                audioCdElement.getEnd().setTime(audioFrame.getAudioCdEndTrackTime() & 0xFFFFFFFFL);
                break;
            }
        }
        // Timing is written only for frames on a slide, and the timeline duration is taken before
        // the timing is changed.
        if (TypeChecker.isInstance(audioFrame.getSlide(), ISlide.class)) {
            final Slide slide = (Slide)audioFrame.getSlide();
            final long frameDuration = AnimationTimeLineHelper.getTimelineDuration(slide);
            if (slide.getSlideShowTransition().getTiming() == null) {
                slide.getSlideShowTransition().setTiming(new TimingElement());
            }
            // The existing time node list is reused; a new one is created only when the timing has
            // none.
            final TimeNodeListElement timeNodeList = (slide.getSlideShowTransition().getTiming().getTimeNodeList() != null) ? slide.getSlideShowTransition().getTiming().getTimeNodeList() : slide.getSlideShowTransition().getTiming().getTimeNodeListFactory().create();
            final NamedValue[] timeNodes = TimingHelper.findMediaNodes(timeNodeList, audioFrame);
            MediaNode mediaNode = null;
            NamedValue[] nodes;
            // The first MediaNode among the nodes found for this frame is updated, so rewriting a
            // frame does not add a second audio node.
            for (int length = (nodes = timeNodes).length, i = 0; i < length; ++i) {
                final NamedValue timeNode = nodes[i];
                if (TypeChecker.isInstance(timeNode.getValueAsParsableElement(), MediaNode.class)) {
                    mediaNode = (MediaNode)timeNode.getValueAsParsableElement();
                    break;
                }
            }
            if (mediaNode == null) {
                mediaNode = (MediaNode)timeNodeList.getChildFactory().create("audio").getValueAsParsableElement();
            }
            if (audioFrame.getPlayAcrossSlides()) {
                // A frame that plays across slides gets a media node duration of 999.
                mediaNode.getMediaNode().setDuration(999L);
            }
            // The audio node gets one more than the timeline duration; for example, a duration of
            // 4000 passes 4001.
            AudioNodeSerializer.writeAudioNode(mediaNode, audioFrame, (int)(frameDuration + 1L), audioFrame.getPlayInfo());
        }
    }
}
