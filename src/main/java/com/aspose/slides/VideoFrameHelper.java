/*
 * Moves video frames between a slide's XML picture element and the shape model. createVideoFrame
 * reads a picture element, resolves the relationship it points at, and adds an embedded or linked
 * frame to the group's shapes. applyVideoTiming goes the other way when saving: it writes the
 * video relationship onto the picture element, then calls writeMediaNodes when the frame has
 * embedded data or updateMediaLink otherwise to keep the media extension's embed and link
 * attributes in step. It then finds or creates the frame's video node in the slide's timing tree
 * and fills in its playback settings.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.util.InternalUtils;
import com.aspose.slides.ms.System.Xml.XmlDocument;

/**
 * Provides helper operations for video frame processing, including media creation,
 * serialization, and timing setup.
 */
class VideoFrameHelper {

    private static float[] frameFadeSteps = new float[] { 0f, 0.2f, 0.5f, 0.8f };

    /**
     * Returns null when neither an embed key in the media extension nor a link path resolves to a
     * frame; an embedded frame found through the extension takes precedence over any link.
     */
    static IVideoFrame createVideoFrame(IGroupShape slide,
                                        com.aspose.slides.internal.odf.PicElement video,
                                        com.aspose.slides.internal.odf.VideoFileElement videoPicture,
                                        MathReadContext context) {
        // The video file element's link is only the default path; a link attribute on the media
        // extension, when present, replaces it below.
        String videoPath = videoPicture.getLink();
        IVideoFrame videoFrame = null;
        // A null result from findMediaElement skips the extension checks and goes straight to the
        // link path.
        com.aspose.slides.ms.System.Xml.XmlElement documentElement = AudioFrameHelper.findMediaElement(video.getNonVisualPictureProperties().getApplicationProperties().getExtensionList());

        if (documentElement != null) {
            if (documentElement.hasAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
                String embedKey = documentElement.getAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                // An empty embed key is ignored, leaving videoFrame null so the link path is tried
                // next.
                if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(embedKey)) {
                    com.aspose.slides.internal.packaging.Relationship relation = context.getRelationships().getRelationship(embedKey);
                    videoFrame = ((ShapeCollection) slide.getShapes()).insertVideoFrame(context.getVideo(relation.getTargetPart()));
                }
            }

            // This runs even after an embed succeeded, but videoPath is then never used because
            // videoFrame is no longer null.
            if (documentElement.hasAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
                videoPath = documentElement.getAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            }
        }

        if (videoFrame == null) {
            if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(videoPath)) {
                com.aspose.slides.internal.packaging.Relationship relation = context.getRelationships().getRelationship(videoPath);
                // Target mode 1 takes the linked branch, where the frame keeps a path instead of
                // data; any other mode uses the relationship's target part, if it has one, as
                // embedded video.
                if (relation.getTargetMode() == 1) {
                    String audioLinkPathLong;
                    try {
                        com.aspose.slides.ms.System.Uri extAudioLink = new com.aspose.slides.ms.System.Uri(relation.getTarget());

                        // Web schemes keep their absolute form, so an https target stays a full
                        // URI, while any other scheme is turned into a local path.
                        if ("http".equals(extAudioLink.getScheme()) || "https".equals(extAudioLink.getScheme())) {
                            audioLinkPathLong = extAudioLink.getAbsoluteUri();
                        } else {
                            audioLinkPathLong = extAudioLink.getLocalPath();
                        }
                    } catch (RuntimeException ex) {
                        audioLinkPathLong = relation.getTarget();
                        InternalUtils.ignoreException(ex);
                    }

                    videoFrame = ((ShapeCollection) slide.getShapes()).addEmptyVideoFrame();
                    videoFrame.setLinkPathLong(audioLinkPathLong);
                } else if (relation.getTargetPart() != null) {
                    videoFrame = ((ShapeCollection) slide.getShapes()).insertVideoFrame(context.getVideo(relation.getTargetPart()));
                }
            }
        }

        return videoFrame;
    }

    /**
     * Rewrites the media element inside the playback state's extension with the fixed identifier:
     * embed gets a new relationship to the video part, link is set or removed by isExternal, and
     * the edited XML is stored back and also copied into the picture element's extension list.
     * Returns early, with no changes beyond creating the empty list, when that extension is
     * absent.
     */
    private static void writeMediaNodes(VideoFrame videoFrame,
                                        VideoPlaybackState videoState,
                                        com.aspose.slides.internal.odf.PicElement node,
                                        boolean isExternal,
                                        PptxSerializationContext context) {
        // Gives findExtension a list to search even when the state never had one.
        if (videoState.getExtLst() == null) {
            videoState.setExtLst(new com.aspose.slides.internal.odf.ExtLstElement());
        }

        com.aspose.slides.internal.odf.XmlDocumentElementData mediaNodes =
                com.aspose.slides.internal.odf.ExtensionHelper.findExtension(videoState.getExtLst(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
        if (mediaNodes == null) {
            return;
        }
        // The extension's XML is parsed into a fragment of a new document so its media child can
        // be edited as DOM nodes.
        com.aspose.slides.ms.System.Xml.XmlDocumentFragment xmlFragment = new XmlDocument().createDocumentFragment();

        xmlFragment.setInnerXml(mediaNodes.getOuterXml());
        com.aspose.slides.ms.System.Xml.XmlElement mediaNode = (com.aspose.slides.ms.System.Xml.XmlElement) XmlNodeUtils.findChildNode(xmlFragment.getChildNodes().item(0), "media",
                "http://schemas.microsoft.com/office/powerpoint/2010/main");

        // embed always gets a new relationship id pointing at the embedded video's part URI.
        mediaNode.setAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                context.getRelationships().addExternalRelationship("http://schemas.microsoft.com/office/2007/relationships/media",
                        context.getVideoPart(videoFrame.getEmbeddedVideo()).getUri(), (byte) -1).getId());

        // For a linked video, link points at the path converted to a link target; for an embedded
        // one, any link left over from loading is removed.
        if (isExternal) {
            mediaNode.setAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                    context.getRelationships().addExternalRelationship("http://schemas.microsoft.com/office/2007/relationships/media",
                            InternalUtils.toLinkTarget(videoFrame.getLinkPathLong()), (byte) 1).getId());
        } else {
            mediaNode.removeAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        // Saved back into the playback state's extension, and below into the picture element, so
        // both hold the same XML.
        mediaNodes.setOuterXml(xmlFragment.getOuterXml());

        com.aspose.slides.internal.odf.ExtLstHolder extensionList;
        // Reuses the picture's extension list or creates one; only its first existing extension is
        // overwritten, and an empty list gets a new entry.
        if (node.getNonVisualPictureProperties().getApplicationProperties().getExtensionList() != null) {
            extensionList = node.getNonVisualPictureProperties().getApplicationProperties().getExtensionList();
        } else {
            extensionList = node.getNonVisualPictureProperties().getApplicationProperties().getExtLstAdder().create();
        }

        (extensionList.getExtensions().length > 0 ? extensionList.getExtensions()[0] : extensionList.getExtensionCollection().create())
                .setOuterXml(xmlFragment.getOuterXml());
    }

    /**
     * Used when the frame has no embedded video: only the link attribute of the media element is
     * set or removed, and nothing changes when the extension or its media child is missing. Unlike
     * writeMediaNodes, it edits the extension's own document in place and writes nothing into the
     * picture element.
     */
    private static void updateMediaLink(VideoFrame videoFrame,
                                        VideoPlaybackState videoState,
                                        boolean isExternal,
                                        PptxSerializationContext context) {
        if (videoState.getExtLst() == null) {
            videoState.setExtLst(new com.aspose.slides.internal.odf.ExtLstElement());
        }

        com.aspose.slides.internal.odf.XmlDocumentElementData mediaNodes =
                com.aspose.slides.internal.odf.ExtensionHelper.findExtension(videoState.getExtLst(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");

        if (mediaNodes != null) {
            com.aspose.slides.ms.System.Xml.XmlElement mediaNode = (com.aspose.slides.ms.System.Xml.XmlElement) XmlNodeUtils.findChildElement(mediaNodes.getDocument().getDocumentElement(),
                    "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");

            if (mediaNode != null) {
                if (isExternal) {
                    mediaNode.setAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                            context.getRelationships().addExternalRelationship("http://schemas.microsoft.com/office/2007/relationships/media",
                                    InternalUtils.toLinkTarget(videoFrame.getLinkPathLong()), (byte) 1).getId());
                } else {
                    mediaNode.removeAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                }
            }
        }
    }

    /**
     * Styles the picture element, writes the video relationship and media extensions, and, only
     * for frames whose parent is an ISlide, fills the slide's timing tree.
     */
    static void applyVideoTiming(VideoFrame videoFrame, com.aspose.slides.internal.odf.PicElement node, PptxSerializationContext context) {
        VideoPlaybackState videoState = videoFrame.getPlaybackState();
        PictureFrameStyles.applyStyle(videoFrame, node, context);

        com.aspose.slides.internal.odf.MediaNodeData mediaNode = null;
        // A non-empty link path marks the frame as linked; a frame with neither a link nor
        // embedded data gets no video relationship at all.
        boolean isExternal = !com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(videoFrame.getLinkPathLong());

        if (isExternal || videoFrame.getEmbeddedVideo() != null) {
            // A linked file that exists at save time is read, added to the presentation's videos
            // and then treated as embedded; a path that does not exist stays linked.
            if (videoFrame.getEmbeddedVideo() == null && com.aspose.slides.internal.io.FileHelper.exists(videoFrame.getLinkPathLong())) {
                videoFrame.setEmbeddedVideo(((VideoCollection) context.getPresentation().getVideos()).addVideo(com.aspose.slides.internal.io.FileHelper.readAllBytes(videoFrame.getLinkPathLong()), null, null));
                isExternal = false;
            }

            ((com.aspose.slides.internal.odf.VideoFileElement) node.getNonVisualPictureProperties().getApplicationProperties().getMediaChoice().create("videoFile").getValueAsParsableElement())
                    .setLink(context.getRelationships().addRelationship(com.aspose.slides.internal.packaging.RelationshipTypes.VIDEO,
                            isExternal
                                    ? InternalUtils.toLinkTarget(videoFrame.getLinkPathLong())
                                    : context.getVideoPart(videoFrame.getEmbeddedVideo()).getUri(),
                            isExternal ? (byte) 1 : (byte) -1).getId());

            // After the step above, only a link with no readable file reaches updateMediaLink.
            if (videoFrame.getEmbeddedVideo() != null) {
                writeMediaNodes(videoFrame, videoState, node, isExternal, context);
            } else {
                updateMediaLink(videoFrame, videoState, isExternal, context);
            }
        }

        // Timing is written only for frames on an ISlide; frames with any other parent stop here.
        if (TypeChecker.is(videoFrame.getSlide(), ISlide.class)) {
            Slide slide = (Slide) videoFrame.getSlide();

            // The timeline duration plus one becomes the node id below; for example a duration of
            // 4 gives id 5.
            long durationInSeconds = AnimationTimeLineHelper.getTimelineDuration(slide);
            // Missing timing and time-node list are created so the lookup below always has a tree
            // to search.
            if (slide.getSlideShowTransition().getTiming() == null) {
                slide.getSlideShowTransition().setTiming(new com.aspose.slides.internal.odf.TimingElement());
            }

            com.aspose.slides.internal.odf.TimeNodeListElement mediaNodes = slide.getSlideShowTransition().getTiming().getTimeNodeList();
            if (mediaNodes == null) {
                mediaNodes = slide.getSlideShowTransition().getTiming().getTimeNodeListFactory().create();
            }

            // The first media node already tied to this frame is reused instead of adding another
            // video node.
            for (com.aspose.slides.internal.odf.NamedValue mediaNodeInfo : TimingHelper.findMediaNodes(mediaNodes, videoFrame)) {
                if (TypeChecker.is(mediaNodeInfo.getValueAsParsableElement(), com.aspose.slides.internal.odf.MediaNodeData.class)) {
                    mediaNode = (com.aspose.slides.internal.odf.MediaNodeData) mediaNodeInfo.getValueAsParsableElement();
                    break;
                }
            }

            if (mediaNode == null) {
                mediaNode = (com.aspose.slides.internal.odf.MediaNodeData) mediaNodes.getChildFactory().create("video").getValueAsParsableElement();
            }

            // Play mode 2 sets the slide count to 999 and, further down, gives the end conditions
            // one condition instead of two.
            if (videoState.getPlayMode() == 2) {
                mediaNode.getCommonNode().setNumberOfSlides(999L);
            }

            mediaNode.getCommonNode().getTimeNode().setId((int) durationInSeconds + 1);
            mediaNode.getCommonNode().getTimeNode().setAcceleration(0f);
            mediaNode.getCommonNode().getTimeNode().setDeceleration(0f);
            mediaNode.getCommonNode().getTimeNode().setFill(videoFrame.getRewindVideo() ? (byte) 0 : (byte) 2);

            mediaNode.setFullScreen(videoFrame.getFullScreenMode());
            // A volume of zero also sets mute, in addition to the relative volume written next.
            if (videoFrame.getVolume() == 0) {
                mediaNode.getCommonNode().setMute(true);
            }

            mediaNode.getCommonNode().setVolume(AudioVolumeHelper.toRelativeVolume(videoFrame.getVolume()) * 100);

            mediaNode.getCommonNode().getTimeNode().setDisplay((byte) 0);
            // A shape target is added only when none exists, using the frame's XML shape id as
            // text, so a target read from the file is kept.
            if (mediaNode.getCommonNode().getTargetElement().getTargetValue() == null) {
                ((com.aspose.slides.internal.odf.TargetShapeData) mediaNode.getCommonNode().getTargetElement().getTargetChoice().createChoice("spTgt").getValueAsParsableElement())
                        .setShapeId(com.aspose.slides.ms.System.Xml.XmlConvert.toString(videoFrame.getXmlShapeId()));
            }
            mediaNode.getCommonNode().setShowWhenStopped(!videoFrame.getHideAtShowing());
            // Looping frames get an infinite repeat count and others a count of 1, both formatted
            // by formatDuration.
            mediaNode.getCommonNode().getTimeNode().setRepeatCount(AnimationTimeLineHelper.formatDuration(videoFrame.getPlayLoopMode() ? Float.POSITIVE_INFINITY : 1));
            // Start conditions are created only if missing, as one condition delayed by infinity,
            // so existing ones are left as they are.
            if (mediaNode.getCommonNode().getTimeNode().getStartConditions() == null) {
                mediaNode.getCommonNode().getTimeNode().getStartConditionsHolder().create().getConditions().create().setDelay(AnimationTimeLineHelper.formatDuration(Float.POSITIVE_INFINITY));
            }

            // Built only when absent. With play mode 2, one condition gets delay 0, a slide target
            // and event 9; otherwise the first gets delay 0, a slide target and event 8, and the
            // second gets a slide target and event 9.
            if (mediaNode.getCommonNode().getTimeNode().getEndConditions() == null) {
                com.aspose.slides.internal.odf.TimeConditionList timeConditionList = mediaNode.getCommonNode().getTimeNode().getEndConditionsHolder().create();

                com.aspose.slides.internal.odf.TimeConditionElement condition1 = timeConditionList.getConditions().create();
                com.aspose.slides.internal.odf.TimeConditionElement condition2;
                if (videoState.getPlayMode() == 2) {
                    // condition2 refers to condition1 here, so the code after the branch fills in
                    // that single condition.
                    condition2 = condition1;
                    condition2.setDelay(AnimationTimeLineHelper.formatDuration(0));
                } else {
                    condition2 = timeConditionList.getConditions().create();
                    condition1.setDelay(AnimationTimeLineHelper.formatDuration(0f));

                    com.aspose.slides.internal.odf.TimeTarget target1 = (com.aspose.slides.internal.odf.TimeTarget) condition1.getTriggerChoice().createChoice("tgtEl").getValueAsParsableElement();
                    target1.getTargetChoice().createChoice("sldTgt");
                    condition1.setEvt((byte) 8);
                }

                com.aspose.slides.internal.odf.TimeTarget target2 = (com.aspose.slides.internal.odf.TimeTarget) condition2.getTriggerChoice().createChoice("tgtEl").getValueAsParsableElement();
                target2.getTargetChoice().createChoice("sldTgt");
                condition2.setEvt((byte) 9);
            }
        }
    }
}
