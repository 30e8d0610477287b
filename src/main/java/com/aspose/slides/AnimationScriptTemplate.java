/*
 * Writes, as one block of JavaScript text, the client-side player for shape animations in HTML
 * export. At run time AnimateShapes gathers one effect object per marked shape, hides entering
 * shapes and binds a click handler. That handler asks PlayNextAnimationsForTarget to play the next
 * group, first for the clicked trigger shape and otherwise for the slide. PlayEffect turns an
 * effect into anime.js parameters by its class, while PauseAllEffects and RestoreAllEffects act on
 * each effect's stored animation and style. The state shared across calls is the two effect lists
 * and the per-target group indices, which are reset each time a slide is animated.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.TextWriter;

/**
 * Emits the script of the shapes' animations ("scripts-animation"): the effects of a slide are
 * read from the data-animation-* attributes that SlideHtmlRenderer writes on its shapes and played
 * with anime.js, group after group, on the clicks of their click target (the slide, or the trigger
 * shape of an interactive sequence). The slide show script (SlideShowScriptTemplate) calls its
 * functions: AnimateShapes, PlayNextAnimationsForTarget, ResetAnimationIndicies and
 * Pause/Restore/PrepareAllEffects over the lists animations and prevAnimations.
 * An effect is played by its preset class (EffectPresetClassType, which its type starts with):
 * an entrance fades the shape in, an exit fades it out, an emphasis changes it to its extra value
 * (a colour, a scale or an angle) and a motion path moves it along the path's points.
 */
class AnimationScriptTemplate extends TemplateWriterBase<Presentation> {
    public AnimationScriptTemplate(TemplateContext<Presentation> context, TextWriter output) {
        super(context, output);
    }

    /**
     * The script is emitted in one piece with CRLF line ends; JavaScript hoists function
     * declarations, so the emitted order of the functions does not constrain the slide show script
     * that calls them.
     */
    public void onFinish() {
        writeText("\r\n");
        writeText("// The slide show writes its flags as True and False (SlideShowScriptTemplate).\r\n");
        writeText("var True = true;\r\n");
        writeText("var False = false;\r\n");
        writeText("\r\n");
        writeText("// The effects of the slide shown and of the slide shown before it: one per shape that carries\r\n");
        writeText("// data-animation-* attributes (SlideHtmlRenderer).\r\n");
        writeText("var animations = [];\r\n");
        writeText("var prevAnimations = [];\r\n");
        writeText("// For each click target ('slide' or a trigger shape's id), the index of the group of effects its\r\n");
        writeText("// next click plays.\r\n");
        writeText("var animationIndicies = {};\r\n");
        writeText("\r\n");
        writeText("function AnimateShapes(slideId) {\r\n");
        // The previous list must be saved before animations is replaced, so the previous slide's
        // effects can still be paused or restored after the switch.
        writeText("    prevAnimations = animations;\r\n");
        writeText("    animations = [];\r\n");
        writeText("    $(slideId).find('[data-animation-type]').each(function () {\r\n");
        writeText("        animations.push(CreateEffect(this));\r\n");
        writeText("    });\r\n");
        // Hiding entrances and resetting indices come after the list is filled, so each new slide
        // starts at group 0 for every target.
        writeText("    PrepareAllEffects(animations);\r\n");
        writeText("    ResetAnimationIndicies();\r\n");
        // Removing the namespaced handler first keeps repeated calls for the same slide from
        // stacking handlers, so one click plays one group.
        writeText("    $(slideId).off('click.effects').on('click.effects', function (e) {\r\n");
        // The nearest ancestor whose id contains -shape- is the candidate trigger; it consumes the
        // click only if it still has a group, otherwise (no shape, or its groups are used up) the
        // click advances the slide's own sequence.
        writeText("        var shape = $(e.target).closest('[id*=\"-shape-\"]');\r\n");
        writeText("        if (shape.length && PlayNextAnimationsForTarget(shape.attr('id')))\r\n");
        writeText("            return;\r\n");
        writeText("        PlayNextAnimationsForTarget('slide');\r\n");
        writeText("    });\r\n");
        writeText("}\r\n");
        writeText("\r\n");
        writeText("function ToMilliseconds(seconds) {\r\n");
        // A missing or non-numeric attribute parses to NaN and becomes 0; for example "1.5" gives
        // 1500 and undefined gives 0.
        writeText("    var value = parseFloat(seconds);\r\n");
        writeText("    return isFinite(value) ? value * 1000 : 0;\r\n");
        writeText("}\r\n");
        writeText("\r\n");
        writeText("function CreateEffect(element) {\r\n");
        writeText("    var shape = $(element);\r\n");
        writeText("    return {\r\n");
        writeText("        element: element,\r\n");
        writeText("        type: shape.attr('data-animation-type') || '',\r\n");
        writeText("        duration: ToMilliseconds(shape.attr('data-animation-duration')),\r\n");
        writeText("        delay: ToMilliseconds(shape.attr('data-animation-delay')),\r\n");
        writeText("        clickTarget: shape.attr('data-animation-clickTarget'),\r\n");
        writeText("        extra: shape.attr('data-animation-extra') || '',\r\n");
        writeText("        index: parseInt(shape.attr('data-animation-index'), 10),\r\n");
        // The inline style as written is kept so RestoreAllEffects can put it back; animation
        // holds the anime.js instance and stays null until the effect plays.
        writeText("        style: shape.attr('style'),\r\n");
        writeText("        animation: null\r\n");
        writeText("    };\r\n");
        writeText("}\r\n");
        writeText("\r\n");
        writeText("// The preset class the type starts with (EffectPresetClassType).\r\n");
        writeText("function EffectClass(effect) {\r\n");
        // A type that starts with none of these gives '', and PlayEffect then adds no animated
        // property, so the effect only runs out its timing.
        writeText("    var classes = ['Entrance', 'Exit', 'Emphasis', 'Path'];\r\n");
        writeText("    for (var i = 0; i < classes.length; i++) {\r\n");
        writeText("        if (effect.type.indexOf(classes[i]) == 0)\r\n");
        writeText("            return classes[i];\r\n");
        writeText("    }\r\n");
        writeText("    return '';\r\n");
        writeText("}\r\n");
        writeText("\r\n");
        writeText("// An emphasis changes what its extra value gives: a color \"rgb(...)\", a scale \"{X=.., Y=..}\" in\r\n");
        writeText("// percent, or an angle in degrees.\r\n");
        writeText("function EmphasisParams(effect, params) {\r\n");
        // The checks run colour, then scale, then plain number: "{X=150, Y=50}" gives scaleX 1.5
        // and scaleY 0.5, "45" gives rotate 45, and an empty or unparseable extra leaves params
        // unchanged.
        writeText("    var scale = /X=([-\\d.E]+), Y=([-\\d.E]+)/i.exec(effect.extra);\r\n");
        writeText("    if (effect.extra.indexOf('rgb(') == 0) {\r\n");
        writeText("        params.backgroundColor = effect.extra;\r\n");
        writeText("    }\r\n");
        writeText("    else if (scale) {\r\n");
        writeText("        if (isFinite(parseFloat(scale[1])))\r\n");
        writeText("            params.scaleX = parseFloat(scale[1]) / 100;\r\n");
        writeText("        if (isFinite(parseFloat(scale[2])))\r\n");
        writeText("            params.scaleY = parseFloat(scale[2]) / 100;\r\n");
        writeText("    }\r\n");
        writeText("    else if (effect.extra != '' && isFinite(parseFloat(effect.extra))) {\r\n");
        writeText("        params.rotate = parseFloat(effect.extra);\r\n");
        writeText("    }\r\n");
        writeText("}\r\n");
        writeText("\r\n");
        writeText("// A motion path gives its points as fractions of the slide size; the shape moves through them.\r\n");
        writeText("function PathParams(effect, params) {\r\n");
        // Numbers are taken pairwise as x then y, and an odd trailing number is dropped. On an 800
        // by 600 slide, "0 0 0.25 -0.1" gives translateX keyframes 0 and 200 and translateY
        // keyframes 0 and -60.
        writeText("    var numbers = effect.extra.match(/-?\\d*\\.?\\d+(E-?\\d+)?/gi) || [];\r\n");
        writeText("    var slide = $(effect.element).closest('.slide');\r\n");
        writeText("    var xs = [];\r\n");
        writeText("    var ys = [];\r\n");
        writeText("    for (var i = 0; i + 1 < numbers.length; i += 2) {\r\n");
        writeText("        xs.push({ value: parseFloat(numbers[i]) * slide.width() });\r\n");
        writeText("        ys.push({ value: parseFloat(numbers[i + 1]) * slide.height() });\r\n");
        writeText("    }\r\n");
        // With no complete pair the effect keeps only its timing, so the shape does not move.
        writeText("    if (xs.length > 0) {\r\n");
        writeText("        params.translateX = xs;\r\n");
        writeText("        params.translateY = ys;\r\n");
        writeText("    }\r\n");
        writeText("}\r\n");
        writeText("\r\n");
        writeText("function PlayEffect(effect) {\r\n");
        // Every class gets linear easing with the effect's own duration and delay; the switch
        // below then adds the animated properties.
        writeText("    var params = { targets: effect.element, duration: effect.duration, delay: effect.delay, easing: 'linear' };\r\n");
        writeText("    switch (EffectClass(effect)) {\r\n");
        writeText("        case 'Entrance':\r\n");
        writeText("            params.opacity = [0, 1];\r\n");
        writeText("            break;\r\n");
        writeText("        case 'Exit':\r\n");
        writeText("            params.opacity = [1, 0];\r\n");
        writeText("            break;\r\n");
        writeText("        case 'Emphasis':\r\n");
        writeText("            EmphasisParams(effect, params);\r\n");
        writeText("            break;\r\n");
        writeText("        case 'Path':\r\n");
        writeText("            PathParams(effect, params);\r\n");
        writeText("            break;\r\n");
        writeText("    }\r\n");
        // The instance is stored so PauseAllEffects can pause it later.
        writeText("    effect.animation = anime(params);\r\n");
        writeText("}\r\n");
        writeText("\r\n");
        writeText("// Plays the effects of the target's next group; false when the target has no group left.\r\n");
        writeText("function PlayNextAnimationsForTarget(target) {\r\n");
        // A group is the set of effects sharing an index for one target. With slide effects at
        // indices 0, 0 and 1, the first call plays both index-0 effects and sets the index to 1.
        // The second call plays index 1 and sets it to 2, and the third finds none at or above 2
        // and returns false.
        writeText("    var index = animationIndicies[target] || 0;\r\n");
        writeText("    var left = false;\r\n");
        writeText("    for (var i = 0; i < animations.length; i++) {\r\n");
        writeText("        var effect = animations[i];\r\n");
        writeText("        if (effect.clickTarget != target || effect.index < index)\r\n");
        writeText("            continue;\r\n");
        writeText("        left = true;\r\n");
        writeText("        if (effect.index == index)\r\n");
        writeText("            PlayEffect(effect);\r\n");
        writeText("    }\r\n");
        // The index advances only while something at or above it remains, so a used-up target
        // keeps returning false and lets the click fall through to the slide.
        writeText("    if (left)\r\n");
        writeText("        animationIndicies[target] = index + 1;\r\n");
        writeText("    return left;\r\n");
        writeText("}\r\n");
        writeText("\r\n");
        writeText("function ResetAnimationIndicies() {\r\n");
        // A fresh object drops every target's progress at once.
        writeText("    animationIndicies = {};\r\n");
        writeText("}\r\n");
        writeText("\r\n");
        writeText("function PauseAllEffects(effects) {\r\n");
        writeText("    for (var i = 0; i < effects.length; i++) {\r\n");
        writeText("        if (effects[i].animation)\r\n");
        writeText("            effects[i].animation.pause();\r\n");
        writeText("    }\r\n");
        writeText("}\r\n");
        writeText("\r\n");
        writeText("// Puts the shapes back as the page wrote them.\r\n");
        writeText("function RestoreAllEffects(effects) {\r\n");
        writeText("    for (var i = 0; i < effects.length; i++) {\r\n");
        // anime.remove stops anime.js from driving the element before the saved style is written
        // back; clearing the reference keeps PauseAllEffects from touching it.
        writeText("        anime.remove(effects[i].element);\r\n");
        writeText("        effects[i].animation = null;\r\n");
        writeText("        $(effects[i].element).attr('style', effects[i].style);\r\n");
        writeText("    }\r\n");
        writeText("}\r\n");
        writeText("\r\n");
        writeText("// Entering shapes stay hidden until their effect plays.\r\n");
        writeText("function PrepareAllEffects(effects) {\r\n");
        writeText("    for (var i = 0; i < effects.length; i++) {\r\n");
        // Only entrances are hidden, because only they animate opacity up from 0; exit and
        // emphasis shapes stay visible until they play.
        writeText("        if (EffectClass(effects[i]) == 'Entrance')\r\n");
        writeText("            $(effects[i].element).css('opacity', 0);\r\n");
        writeText("    }\r\n");
        writeText("}\r\n");
    }
}
