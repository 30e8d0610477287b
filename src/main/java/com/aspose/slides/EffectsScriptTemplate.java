/*
 * Writes the JavaScript that plays slide transitions in the HTML output once the template
 * finishes. The script starts with variables taken from the context globals and the slide size,
 * then a ready handler that wires the Prev and Next buttons and shows the first slide, then helper
 * functions and PrepareAndPlayTransition. The globals animateTransitions, animateShapes and
 * slideMargin must be set before onFinish runs. The emitted code relies on jQuery, anime.js and
 * page functions such as ShowSlide, AnimateShapes and RestoreAllEffects.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * Emits the script of the slide transitions ("scripts-effects"): the Prev and Next buttons, the
 * first slide shown when slides are animated, StackSlides and PrepareAndPlayTransition, which the
 * slide show script (SlideShowScriptTemplate) calls. A transition is read from the
 * data-transition-* attributes that SlideHtmlRenderer writes on the slide (type numbers as
 * SlideShowTransition numbers them, directions by name) and played with anime.js: cover, pull,
 * push, pan and wipe move or uncover by their direction, split opens or closes along its
 * orientation, zoom scales, flash and reveal through black pass the #flash or #blackboard board
 * over the slides, none and cut switch at once, and any other type fades the new slide in.
 */
class EffectsScriptTemplate extends TemplateWriterBase<Presentation> {
    public EffectsScriptTemplate(TemplateContext<Presentation> context, TextWriter output) {
        super(context, output);
    }

    public void onFinish() {
        Presentation presentation = getContext().getObject();
        // The globals must hold a Boolean and an Integer, as for the other templates.
        boolean animateTransitions = (Boolean) getContext().getGlobal().get("animateTransitions");
        boolean animateShapes = (Boolean) getContext().getGlobal().get("animateShapes");
        // A missing global makes the unboxing cast throw a NullPointerException, not default to
        // zero.
        int slideMargin = (Integer) getContext().getGlobal().get("slideMargin");
        // The shift of one stacked slide, as SlideHtmlRenderer.renderShape computes it.
        int slideOffset = TypeChecker.roundUp(presentation.getSlideSize().getSize().getHeight() + (slideMargin + 1) / 2.0f, 14);

        // A transition's speed (0, 1, 2) lasts as long as the slide show's frame renderer gives it.
        writeText("\r\nvar transitionSpeeds = [");
        // The three thresholds are written in speed order, so a data-transition-speed value of 0,
        // 1 or 2 indexes its own duration.
        writeInt(DirectionOffsets.getThreshold(0));
        writeText(", ");
        writeInt(DirectionOffsets.getThreshold(1));
        writeText(", ");
        writeInt(DirectionOffsets.getThreshold(2));
        writeText("];\r\nvar animateSlides = ");
        // The Java booleans become JavaScript literals, so the emitted checks compare real
        // booleans, not strings.
        writeText(animateTransitions ? "true" : "false");
        writeText(";\r\nvar animateSlideShapes = ");
        writeText(animateShapes ? "true" : "false");
        writeText(";\r\nvar slideOffset = ");
        writeInt(slideOffset);
        writeText(";\r\nvar slideMargin = ");
        writeInt(slideMargin);
        writeText(";\r\n\r\n");
        writeText("$(document).ready(function () {\r\n");
        writeText("    $('#PrevSlide').click(function () {\r\n");
        // The length check on the neighbouring slide's id makes Prev on the first slide and Next
        // on the last slide do nothing.
        writeText("        if ($('#slide-' + (currentVisiblePage - 1)).length)\r\n");
        writeText("            ShowSlide(currentVisiblePage - 1);\r\n");
        writeText("    });\r\n");
        writeText("    $('#NextSlide').click(function () {\r\n");
        writeText("        if ($('#slide-' + (currentVisiblePage + 1)).length)\r\n");
        writeText("            ShowSlide(currentVisiblePage + 1);\r\n");
        writeText("    });\r\n");
        writeText("    // With transitions the slides lie one over the other, all hidden: the first one is shown here.\r\n");
        // Without animated transitions nothing is shown or hidden here, and the buttons stay as
        // the page left them.
        writeText("    if (animateSlides) {\r\n");
        writeText("        $('.navigationButton').show();\r\n");
        writeText("        $('#slide-1').show();\r\n");
        writeText("        if (animateSlideShapes) {\r\n");
        writeText("            AnimateShapes('#slide-1');\r\n");
        writeText("            PlayNextAnimationsForTarget('slide');\r\n");
        writeText("        }\r\n");
        writeText("    }\r\n");
        writeText("});\r\n");
        writeText("\r\n");
        writeText("// Without transitions each slide's shapes are shifted by the slides stacked before it; the slide\r\n");
        writeText("// shown alone is scrolled back by that shift.\r\n");
        // For example, with slideOffset 400 and slideMargin 10, '#slide-3' is scrolled by 410
        // times 2, that is 820.
        writeText("function StackSlides(slideId, prevSlideId) {\r\n");
        writeText("    var number = parseInt(slideId.replace('#slide-', ''), 10);\r\n");
        writeText("    $(slideId).scrollTop((slideOffset + slideMargin) * (number - 1));\r\n");
        writeText("}\r\n");
        writeText("\r\n");
        writeText("// The side a slide enters from for a direction (the way it moves): its offset in slide sizes.\r\n");
        // Left and Right are matched at the start of the name and Up and Down at the end, so a
        // compound name such as LeftDown gives x 1, y -1. An empty direction gives 0, 0, and a
        // slide that moves left starts one width to the right.
        writeText("function DirectionOffset(direction) {\r\n");
        writeText("    var x = 0;\r\n");
        writeText("    var y = 0;\r\n");
        writeText("    if (direction.indexOf('Left') == 0)\r\n");
        writeText("        x = 1;\r\n");
        writeText("    else if (direction.indexOf('Right') == 0)\r\n");
        writeText("        x = -1;\r\n");
        writeText("    if (/Up$/.test(direction))\r\n");
        writeText("        y = 1;\r\n");
        writeText("    else if (/Down$/.test(direction))\r\n");
        writeText("        y = -1;\r\n");
        writeText("    return { x: x, y: y };\r\n");
        writeText("}\r\n");
        writeText("\r\n");
        writeText("// The board fades in over the old slide, then out over the new one, which shows from the middle.\r\n");
        writeText("function ThroughBoard(boardId, next, steps) {\r\n");
        // A z-index of 3 puts the board above both slides, whose z-index is at most 2. The
        // keyframes split the duration, so the board fades in and then out while the new slide
        // stays hidden and then fades in.
        writeText("    $(boardId).css({ opacity: 0, 'z-index': 3 }).show();\r\n");
        writeText("    next.css('opacity', 0);\r\n");
        writeText("    steps.push({ targets: $(boardId)[0], opacity: [{ value: 1 }, { value: 0 }] });\r\n");
        writeText("    steps.push({ targets: next[0], opacity: [{ value: 0 }, { value: 1 }] });\r\n");
        writeText("}\r\n");
        writeText("\r\n");
        writeText("function ClearTransition(slide) {\r\n");
        // Empty values remove the inline styles, so leftovers from an earlier transition do not
        // carry into the next one.
        writeText("    slide.css({ opacity: '', transform: '', 'clip-path': '', 'z-index': '' });\r\n");
        writeText("}\r\n");
        writeText("\r\n");
        writeText("// Plays the transition the slide gives in its data-transition-* attributes (type numbers as the\r\n");
        writeText("// slide show transition numbers them), then the slide's first effects.\r\n");
        writeText("function PrepareAndPlayTransition(slideId, prevSlideId) {\r\n");
        writeText("    var next = $(slideId);\r\n");
        writeText("    var prev = $(prevSlideId);\r\n");
        // A missing attribute parses to NaN: a NaN type falls to the default fade, and a NaN speed
        // fails both range tests and takes the last duration.
        writeText("    var type = parseInt(next.attr('data-transition-type'), 10);\r\n");
        writeText("    var speed = parseInt(next.attr('data-transition-speed'), 10);\r\n");
        writeText("    var direction = next.attr('data-transition-direction') || '';\r\n");
        writeText("    var extra = next.attr('data-transition-extra') || '';\r\n");
        // For example, speed 1 takes transitionSpeeds[1], while speed 7 or -1 takes
        // transitionSpeeds[2].
        writeText("    var duration = speed >= 0 && speed < transitionSpeeds.length ? transitionSpeeds[speed] : transitionSpeeds[transitionSpeeds.length - 1];\r\n");
        writeText("    var offset = DirectionOffset(direction);\r\n");
        writeText("    var width = next.width();\r\n");
        writeText("    var height = next.height();\r\n");
        writeText("    var steps = [];\r\n");
        writeText("\r\n");
        // Shapes are prepared before the slide is shown, so they do not flash in their final
        // state.
        writeText("    if (animateSlideShapes)\r\n");
        writeText("        AnimateShapes(slideId);\r\n");
        writeText("    ClearTransition(prev);\r\n");
        writeText("    ClearTransition(next);\r\n");
        // The new slide lies over the old one unless a case below raises the old slide to 2.
        writeText("    prev.css('z-index', 0);\r\n");
        writeText("    next.css('z-index', 1).show();\r\n");
        writeText("\r\n");
        writeText("    switch (type) {\r\n");
        writeText("        case 0: // none\r\n");
        writeText("        case 6: // cut\r\n");
        writeText("            break;\r\n");
        writeText("        case 5: // cover\r\n");
        // For direction Left, offset.x is 1, so the new slide starts one width to the right and
        // slides to 0 over the old one.
        writeText("            steps.push({ targets: next[0], translateX: [offset.x * width, 0], translateY: [offset.y * height, 0] });\r\n");
        writeText("            break;\r\n");
        writeText("        case 12: // pull\r\n");
        // The old slide is raised above the new one, so moving it away uncovers the new slide in
        // place.
        writeText("            prev.css('z-index', 2);\r\n");
        writeText("            steps.push({ targets: prev[0], translateX: [0, -offset.x * width], translateY: [0, -offset.y * height] });\r\n");
        writeText("            break;\r\n");
        writeText("        case 13: // push\r\n");
        writeText("        case 36: // pan\r\n");
        writeText("            steps.push({ targets: next[0], translateX: [offset.x * width, 0], translateY: [offset.y * height, 0] });\r\n");
        writeText("            steps.push({ targets: prev[0], translateX: [0, -offset.x * width], translateY: [0, -offset.y * height] });\r\n");
        writeText("            break;\r\n");
        writeText("        case 20: // wipe\r\n");
        writeText("            steps.push({ targets: next[0], clipPath: [\r\n");
        // The inset order is top, right, bottom, left. For Left, the result is 'inset(0% 0% 0%
        // 100%)', so the slide is revealed from its right edge leftwards.
        writeText("                'inset(' + (offset.y > 0 ? 100 : 0) + '% ' + (offset.x < 0 ? 100 : 0) + '% ' + (offset.y < 0 ? 100 : 0) + '% ' + (offset.x > 0 ? 100 : 0) + '%)',\r\n");
        writeText("                'inset(0% 0% 0% 0%)'] });\r\n");
        writeText("            break;\r\n");
        writeText("        case 16: // split: out opens the new slide from the middle, in closes the old one to it\r\n");
        // Vertical closes to a vertical centre line by clipping half from each side; anything else
        // closes to a horizontal line.
        writeText("            var closed = extra == 'Vertical' ? 'inset(0% 50% 0% 50%)' : 'inset(50% 0% 50% 0%)';\r\n");
        writeText("            if (direction == 'In') {\r\n");
        // For In, the old slide is raised and clipped shut, uncovering the new slide beneath it.
        writeText("                prev.css('z-index', 2);\r\n");
        writeText("                steps.push({ targets: prev[0], clipPath: ['inset(0% 0% 0% 0%)', closed] });\r\n");
        writeText("            }\r\n");
        writeText("            else {\r\n");
        writeText("                steps.push({ targets: next[0], clipPath: [closed, 'inset(0% 0% 0% 0%)'] });\r\n");
        writeText("            }\r\n");
        writeText("            break;\r\n");
        writeText("        case 21: // zoom\r\n");
        // Out zooms down from twice the size; every other direction grows from nothing.
        writeText("            steps.push({ targets: next[0], scale: direction == 'Out' ? [2, 1] : [0, 1], opacity: [0, 1] });\r\n");
        writeText("            break;\r\n");
        writeText("        case 40: // flash: a white board comes up over the old slide and goes off the new one\r\n");
        writeText("            ThroughBoard('#flash', next, steps);\r\n");
        writeText("            break;\r\n");
        writeText("        case 42: // reveal\r\n");
        writeText("            if (extra == 'ThroughBlack')\r\n");
        writeText("                ThroughBoard('#blackboard', next, steps);\r\n");
        writeText("            else\r\n");
        writeText("                steps.push({ targets: next[0], opacity: [0, 1] });\r\n");
        writeText("            break;\r\n");
        writeText("        default:\r\n");
        writeText("            steps.push({ targets: next[0], opacity: [0, 1] });\r\n");
        writeText("            break;\r\n");
        writeText("    }\r\n");
        writeText("\r\n");
        // Each step calls done when it completes, so the cleanup runs once, after the last step
        // ends.
        writeText("    var left = steps.length;\r\n");
        writeText("    var done = function () {\r\n");
        writeText("        if (--left > 0)\r\n");
        writeText("            return;\r\n");
        writeText("        prev.hide();\r\n");
        writeText("        ClearTransition(prev);\r\n");
        writeText("        ClearTransition(next);\r\n");
        // Both boards are reset whatever the type, so a flash or a reveal through black leaves
        // nothing over the slides.
        writeText("        $('#flash, #blackboard').hide().css({ opacity: '', 'z-index': '' });\r\n");
        writeText("        if (animateSlideShapes) {\r\n");
        writeText("            RestoreAllEffects(prevAnimations);\r\n");
        writeText("            PlayNextAnimationsForTarget('slide');\r\n");
        writeText("        }\r\n");
        writeText("    };\r\n");
        // With no steps (none or cut), left is set to 1 so that the single call clears to 0 and
        // the cleanup runs at once.
        writeText("    if (steps.length == 0) {\r\n");
        writeText("        left = 1;\r\n");
        writeText("        done();\r\n");
        writeText("        return;\r\n");
        writeText("    }\r\n");
        writeText("    for (var i = 0; i < steps.length; i++) {\r\n");
        // All steps share one duration and a linear easing, so paired moves such as push stay in
        // step and finish together.
        writeText("        steps[i].duration = duration;\r\n");
        writeText("        steps[i].easing = 'linear';\r\n");
        writeText("        steps[i].complete = done;\r\n");
        writeText("        anime(steps[i]);\r\n");
        writeText("    }\r\n");
        writeText("}\r\n");
    }
}
