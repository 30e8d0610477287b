/*
 * Emits the slide-show JavaScript for a web page that uses jQuery. onFinish writes a script that
 * tracks the visible slide, wires thumbnail clicks and switches slides. Three boolean settings
 * from the context's globals (navigationEnabled, animateTransitions, animateShapes) are written as
 * literals into the script's if conditions. The slide count becomes maxVisiblePage.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.ms.System.BooleanUtil;
import com.aspose.slides.ms.System.StringUtil;

class SlideShowScriptTemplate extends TemplateWriterBase<Presentation> {
    public SlideShowScriptTemplate(TemplateContext<Presentation> context, TextWriter output) {
        super(context, output);
    }

    public void onFinish() {
        Presentation presentation = getContext().getObject();
        // The text of each value is pasted straight into the script's conditions, for example if
        // (true) InitNavigation().
        String navigationEnabled = StringUtil.toString(BooleanUtil.toValue((Boolean)getContext().getGlobal().get("navigationEnabled")));
        String animateTransitions = StringUtil.toString(BooleanUtil.toValue((Boolean)getContext().getGlobal().get("animateTransitions")));
        String animateShapes = StringUtil.toString(BooleanUtil.toValue((Boolean)getContext().getGlobal().get("animateShapes")));
        // Slides and thumbnails are addressed by 1-based numbers, from #slide-1 up to this count.
        int count = presentation.getSlides().size();

        // Fixed text and setting strings alternate, so the order of these calls must match the
        // order of the gaps in the script.
        writeText("\r\n\r\nvar currentVisiblePage = 0;\r\nvar maxVisiblePage = "); writeInt(count); writeText(";\r\n\r\n$(document).ready(function(){\r\n      \r\n    if (");
        writeString(navigationEnabled); writeText(")\r\n        InitNavigation();\r\n    \r\n    if (!");
        // When animateTransitions is false, the first slide is shown at once through ShowSlide(1);
        // otherwise currentVisiblePage is only set to 1. ShowSlide switches pages, or replays
        // effects when asked for the page already shown.
        writeString(animateTransitions); writeText(")\r\n        ShowSlide(1);\r\n    else\r\n        currentVisiblePage = 1;\r\n    ChangeThumbSelection(1);\r\n});\r\n\r\nfunction InitNavigation() {\r\n      \r\n    if ($(\".navigationArea\")[0].scrollHeight <= $(\".navigationArea\")[0].clientHeight) {\r\n        $(\".navigationArea\").css('width', '222');    \r\n        $('.navigationArea').addClass('navigationAreaBorder');\r\n    }\r\n    else {\r\n        $(\".navigationArea\").css('width', '');    \r\n        $('.navigationArea').removeClass('navigationAreaBorder');\r\n    }\r\n    \r\n    SetThumbnailClickHandler();\r\n}\r\n\r\nfunction RemoveThumbnailClickHandler() {\r\n    $(\".slideThumb\").unbind();\r\n}\r\n\r\nfunction SetThumbnailClickHandler() {\r\n    RemoveThumbnailClickHandler();\r\n    $(\".slideThumb\").click(function(){ ShowSlide($(this).data('number')); });\r\n}\r\n\r\nfunction ShowSlide(nextVisiblePage) {\r\n    \r\n    if (nextVisiblePage != currentVisiblePage) {         \r\n        ChangeThumbSelection(nextVisiblePage);\r\n        var prevSlideId = '#slide-' + currentVisiblePage;\r\n        var slideId = '#slide-' + nextVisiblePage;\r\n        currentVisiblePage = nextVisiblePage;\r\n        \r\n        if (");
        // animateShapes is used in three places: before a transition, after a plain hide/show
        // switch, and when the current slide is selected again.
        writeString(animateTransitions); writeText(") {\r\n            if (");
        writeString(animateShapes); writeText(")\r\n                PauseAllEffects(animations);\r\n            \r\n            PrepareAndPlayTransition(slideId, prevSlideId);\r\n        }\r\n        else {\r\n            StackSlides(slideId, prevSlideId);\r\n            $(prevSlideId).hide();\r\n            $(slideId).show();\r\n            \r\n            if (");
        writeString(animateShapes); writeText(") {\r\n                PauseAllEffects(prevAnimations);\r\n                RestoreAllEffects(prevAnimations);\r\n                AnimateShapes(slideId);\r\n                PlayNextAnimationsForTarget('slide');\r\n            }\r\n        }\r\n    }\r\n    else {\r\n        \r\n        if (");
        writeString(animateShapes); writeText(") {\r\n            PauseAllEffects(animations);\r\n            RestoreAllEffects(animations);\r\n            PrepareAllEffects(animations);\r\n            ResetAnimationIndicies();\r\n            PlayNextAnimationsForTarget('slide');\r\n        }\r\n    }\r\n}\r\n\r\nfunction ChangeThumbSelection(nextVisiblePage) {\r\n    $('.slideThumb').removeClass('navigationSelected');\r\n    $('#slideThumb-' + nextVisiblePage).addClass('navigationSelected');\r\n}");
    }
}
