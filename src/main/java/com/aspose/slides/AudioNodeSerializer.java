package com.aspose.slides;

import com.aspose.slides.internal.odf.CommonMediaNode;
import com.aspose.slides.internal.odf.CommonTimeNode;
import com.aspose.slides.internal.odf.MediaNode;
import com.aspose.slides.internal.odf.TargetShapeData;
import com.aspose.slides.internal.odf.TimeConditionList;

/**
 * Writes the media timing node (p:audio) of an audio frame, the way video frames' nodes are
 * written: the node takes the given id, targets the frame's shape (unless it has a target
 * already), holds its last state unless the audio rewinds, and starts on a click; conditions
 * already present are kept.
 */
final class AudioNodeSerializer
{
    private AudioNodeSerializer()
    {
    }

    static void writeAudioNode(MediaNode node, IAudioFrame audio, int id, AudioPlayInfo playInfo)
    {
        CommonMediaNode mediaNode = node.getMediaNode();
        CommonTimeNode timeNode = mediaNode.getCommonTimeNode();
        AudioFrame audioFrame = (AudioFrame) audio;

        // Audio that plays on across slides is given 999 slides, as video in play mode 2 is.
        if (audioFrame.getPlayAcrossSlides())
            mediaNode.setNumberOfSlides(999L);

        timeNode.setId(id);
        timeNode.setFill(playInfo.getRewindAudio() ? (byte) 0 : (byte) 2);
        timeNode.setDisplay((byte) 0);

        // Level 0 also sets mute; the relative volume is written either way, in percent.
        if (playInfo.getVolume() == 0)
            mediaNode.setMute(true);
        mediaNode.setVolume(AudioVolumeHelper.toRelativeVolume(playInfo.getVolume()) * 100f);

        if (mediaNode.getTargetElement().getTargetValue() == null)
        {
            ((TargetShapeData) mediaNode.getTargetElement().getTargetChoice().createChoice("spTgt").getValueAsParsableElement())
                    .setShapeId(com.aspose.slides.ms.System.Xml.XmlConvert.formatLong(audioFrame.getShapeId()));
        }

        mediaNode.setShowWhenStopped(!playInfo.getHideAtShowing());
        timeNode.setRepeatCount(AnimationTimeLineHelper.formatDuration(playInfo.getPlayLoopMode() ? Float.POSITIVE_INFINITY : 1f));

        if (timeNode.getStartConditions() == null)
            timeNode.getStartConditionsHolder().create().getConditions().create().setDelay(AnimationTimeLineHelper.formatDuration(Float.POSITIVE_INFINITY));

        // Audio that plays across slides ends only on going back a slide (onPrev); other audio
        // ends on going to the next slide (onNext) too.
        if (timeNode.getEndConditions() == null)
        {
            TimeConditionList conditions = timeNode.getEndConditionsHolder().create();
            if (!audioFrame.getPlayAcrossSlides())
                SequenceSerializer.addSlideCondition(conditions, (byte) 8 /* onNext */);
            SequenceSerializer.addSlideCondition(conditions, (byte) 9 /* onPrev */);
        }
    }
}
