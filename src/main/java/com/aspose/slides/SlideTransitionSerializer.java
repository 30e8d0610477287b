/*
 * Converts a slide show transition to and from PresentationML transition elements held in a
 * transition set, which pairs one fallback element with optional extended, preset and morph
 * elements. writeTransition uses isMorph, isPresetTransition and hasExtendedOptions to decide
 * which richer element a transition needs. It writes the effect and its direction data into that
 * element and also fills the fallback. The fallback gets the same effect for types 1 to 21, a fade
 * for types 22 to 56, and no effect for type 0. readTransition picks one element by the newest
 * supported namespace, maps its element name through the shared name table back to a type, then
 * reads sound, duration, extensions, advance settings and speed. The numeric type, speed and
 * sound-mode codes are the contract shared by the two directions.
 */
package com.aspose.slides;

import com.aspose.slides.internal.images.NamespaceSupport;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.odf.CoverTransition;
import com.aspose.slides.internal.odf.Direction;
import com.aspose.slides.internal.odf.FlythroughTransition;
import com.aspose.slides.internal.odf.GlitterTransition;
import com.aspose.slides.internal.odf.MorphTransition;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OrientDirElement;
import com.aspose.slides.internal.odf.PresetGeometry;
import com.aspose.slides.internal.odf.PrismTransition;
import com.aspose.slides.internal.odf.RevealTransition;
import com.aspose.slides.internal.odf.RippleTransition;
import com.aspose.slides.internal.odf.ShredTransition;
import com.aspose.slides.internal.odf.SlideTransitionElement;
import com.aspose.slides.internal.odf.SoundElement;
import com.aspose.slides.internal.odf.StripsTransition;
import com.aspose.slides.internal.odf.SwitchTransition;
import com.aspose.slides.internal.odf.TextDirectionData;
import com.aspose.slides.internal.odf.ThruBlockData;
import com.aspose.slides.internal.odf.TransitionSet;
import com.aspose.slides.internal.odf.TransitionSoundElement;
import com.aspose.slides.internal.odf.WheelTransition;
import com.aspose.slides.internal.odf.ZoomTransition;
import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.ms.System.StringUtil;

class SlideTransitionSerializer {
    /**
     * Name table used by both switches in readTransition: indexOf on an element name gives the
     * case number. So "blinds" at index 0 maps to type 1, "doors" at index 27 maps to type 31, and
     * "stSnd" and "endSnd" at 42 and 43 serve as sound-action names. Inserting or reordering a
     * name shifts the meaning of every case label after it, in both switches.
     */
    private static final FormatNameTable transitionNames = new FormatNameTable("blinds", "checker", "circle", "comb",
            "cover", "cut", "diamond", "dissolve", "fade", "newsflash", "plus", "pull", "push", "random", "randomBar",
            "split", "strips", "wedge", "wheel", "wipe", "zoom", "vortex", "switch", "flip", "ripple", "honeycomb",
            "prism", "doors", "window", "ferris", "gallery", "conveyor", "pan", "glitter", "warp", "flythrough",
            "flash", "shred", "reveal", "wheelReverse", "prstTrans", "morph", "stSnd", "endSnd");

    /**
     * Builds a start-sound action holding the loop flag, the built-in flag and the embed id of the
     * relationship to the audio part that the context registers for the transition's sound. In
     * this class it is reached only from sound mode 0 when getSound() is non-null. The sound name
     * is copied under that same non-null condition.
     */
    private static void writeSound(ISlideShowTransition transition, TransitionSoundElement soundAction,
            PptxSerializationContext context) {
        // "stSnd" is the name that readTransition maps back to sound mode 0 at table index 42.
        SoundElement startSound = (SoundElement) soundAction.getActionFactory().invoke("stSnd")
                .getValueAsParsableElement();
        startSound.setLoop(transition.getSoundLoop());
        if (transition.getSound() != null)
            startSound.getSoundFile().setName(transition.getSoundName());
        startSound.getSoundFile().setBuiltIn(transition.getSoundIsBuiltIn());
        // The embed id is what readTransition later resolves through
        // context.getRelationships().getById to find the audio part again.
        startSound.getSoundFile().setEmbedId(
                context.getRelationships().getRelationshipTo(context.getAudioHandle(transition.getSound())).getId());
    }

    /**
     * Writes transition into the one transition element a master or a layout holds: the element
     * the provider makes stands as the set's fallback, so it gets the effect or a fade.
     */
    public static void writeTransition(ISlideShowTransition transition,
            SlideTransitionElement.TransitionProvider provider, PptxSerializationContext context) {
        // The set exists only for this call. The anonymous source below returns this same set, so
        // the other overload writes into the provider's element in place, as the set's fallback.
        final TransitionSet transitionSet = new TransitionSet();
        transitionSet.fallback.set(provider.create());
        writeTransition(transition, new TransitionSet.TransitionSetSource() {
            public TransitionSet getTransitionSet() {
                return transitionSet;
            }
        }, context);
    }

    /**
     * Writes transition into the set. At most one of the morph, preset and extended elements is
     * requested. isMorph and isPresetTransition test disjoint type codes, and hasExtendedOptions
     * returns false whenever either holds. The fallback is requested for every call. Each later
     * "extended, else preset, else morph" chain therefore reaches the single richer element, if
     * any, and then repeats the setting on the fallback.
     */
    public static void writeTransition(ISlideShowTransition transition, TransitionSet.TransitionSetSource source,
            PptxSerializationContext context) {
        TransitionSet transitionSet = source.getTransitionSet();
        boolean morph = isMorph(transition);
        boolean preset = isPresetTransition(transition);
        boolean extended = hasExtendedOptions(transition);

        // Each richer element is requested only when its flag holds. For example, type 9 (fade)
        // with duration "1000" gets only a fallback. Type 9 with duration "2000" also gets an
        // extended element, because hasExtendedOptions sees the non-default duration.
        SlideTransitionElement morphElement = null;
        if (morph)
            morphElement = transitionSet.morph.getOrCreate();
        SlideTransitionElement presetElement = null;
        if (preset)
            presetElement = transitionSet.preset.getOrCreate();
        SlideTransitionElement extendedElement = null;
        if (extended)
            extendedElement = transitionSet.extended.getOrCreate();

        // The fallback is fetched even for type 0. Speed, advance, sound, duration and extension
        // settings therefore always have an element to land on, even when no effect is written.
        SlideTransitionElement fallbackElement = transitionSet.fallback.getOrCreate();

        NamedValue element = null;
        // Types 1 to 21 write the effect, with the same direction data, into the extended element
        // when it exists and into the fallback, so a reader that picks either element sees the
        // same transition. Types 22 to 43 rely on the extended element, types 44 to 55 on the
        // preset element and type 56 on the morph element. Each of these pairs with a fade in the
        // fallback.
        switch (transition.getType()) {
        // Type 0 writes no effect element; only the general settings after this switch are stored.
        case 0:
            break;
        case 1:
            // Type 1 is not in hasExtendedOptions' list, so this element exists only when a
            // duration other than "1000" is set. Both elements receive the orientation from the
            // same IOrientationTransition value.
            if (extendedElement != null) {
                TextDirectionData blinds = (TextDirectionData) extendedElement.getTransitionFactory().invoke("blinds")
                        .getValueAsParsableElement();
                OrientationTransitionConverter.storeDirection((IOrientationTransition) transition.getValue(), blinds);
            }
            element = fallbackElement.getTransitionFactory().invoke("blinds");
            TextDirectionData blindsFallback = (TextDirectionData) element.getValueAsParsableElement();
            OrientationTransitionConverter.storeDirection((IOrientationTransition) transition.getValue(),
                    blindsFallback);
            break;
        case 2:
            if (extendedElement != null) {
                TextDirectionData checker = (TextDirectionData) extendedElement.getTransitionFactory()
                        .invoke("checker").getValueAsParsableElement();
                OrientationTransitionConverter.storeDirection((IOrientationTransition) transition.getValue(), checker);
            }
            element = fallbackElement.getTransitionFactory().invoke("checker");
            TextDirectionData checkerFallback = (TextDirectionData) element.getValueAsParsableElement();
            OrientationTransitionConverter.storeDirection((IOrientationTransition) transition.getValue(),
                    checkerFallback);
            break;
        // Circle carries no options, like diamond, dissolve, newsflash, plus, random and wedge, so
        // invoking the factory with the name alone writes the whole effect.
        case 3:
            if (extendedElement != null)
                extendedElement.getTransitionFactory().invoke("circle");
            fallbackElement.getTransitionFactory().invoke("circle");
            break;
        case 4:
            if (extendedElement != null) {
                TextDirectionData comb = (TextDirectionData) extendedElement.getTransitionFactory().invoke("comb")
                        .getValueAsParsableElement();
                OrientationTransitionConverter.storeDirection((IOrientationTransition) transition.getValue(), comb);
            }
            element = fallbackElement.getTransitionFactory().invoke("comb");
            TextDirectionData combFallback = (TextDirectionData) element.getValueAsParsableElement();
            OrientationTransitionConverter.storeDirection((IOrientationTransition) transition.getValue(),
                    combFallback);
            break;
        case 5:
            // Cover and pull share CoverTransition data written through eight-direction storage.
            // readTransition tells them apart only by the element name.
            if (extendedElement != null) {
                CoverTransition cover = (CoverTransition) extendedElement.getTransitionFactory().invoke("cover")
                        .getValueAsParsableElement();
                TransitionDirectionUtil.storeDirection((IEightDirectionTransition) transition.getValue(), cover);
            }
            CoverTransition coverFallback = (CoverTransition) fallbackElement.getTransitionFactory().invoke("cover")
                    .getValueAsParsableElement();
            TransitionDirectionUtil.storeDirection((IEightDirectionTransition) transition.getValue(), coverFallback);
            break;
        case 6:
            // Cut and fade share ThruBlockData, filled from the optional-black setting of the
            // transition value.
            if (extendedElement != null) {
                ThruBlockData cut = (ThruBlockData) extendedElement.getTransitionFactory().invoke("cut")
                        .getValueAsParsableElement();
                OptionalBlackTransitionConverter.storeDirection((IOptionalBlackTransition) transition.getValue(), cut);
            }
            ThruBlockData cutFallback = (ThruBlockData) fallbackElement.getTransitionFactory().invoke("cut")
                    .getValueAsParsableElement();
            OptionalBlackTransitionConverter.storeDirection((IOptionalBlackTransition) transition.getValue(),
                    cutFallback);
            break;
        case 7:
            if (extendedElement != null)
                extendedElement.getTransitionFactory().invoke("diamond");
            fallbackElement.getTransitionFactory().invoke("diamond");
            break;
        case 8:
            if (extendedElement != null)
                extendedElement.getTransitionFactory().invoke("dissolve");
            fallbackElement.getTransitionFactory().invoke("dissolve");
            break;
        case 9:
            if (extendedElement != null) {
                ThruBlockData fade = (ThruBlockData) extendedElement.getTransitionFactory().invoke("fade")
                        .getValueAsParsableElement();
                OptionalBlackTransitionConverter.storeDirection((IOptionalBlackTransition) transition.getValue(), fade);
            }
            ThruBlockData fadeFallback = (ThruBlockData) fallbackElement.getTransitionFactory().invoke("fade")
                    .getValueAsParsableElement();
            OptionalBlackTransitionConverter.storeDirection((IOptionalBlackTransition) transition.getValue(),
                    fadeFallback);
            break;
        case 10:
            if (extendedElement != null)
                extendedElement.getTransitionFactory().invoke("newsflash");
            fallbackElement.getTransitionFactory().invoke("newsflash");
            break;
        case 11:
            if (extendedElement != null)
                extendedElement.getTransitionFactory().invoke("plus");
            fallbackElement.getTransitionFactory().invoke("plus");
            break;
        case 12:
            if (extendedElement != null) {
                CoverTransition pull = (CoverTransition) extendedElement.getTransitionFactory().invoke("pull")
                        .getValueAsParsableElement();
                TransitionDirectionUtil.storeDirection((IEightDirectionTransition) transition.getValue(), pull);
            }
            CoverTransition pullFallback = (CoverTransition) fallbackElement.getTransitionFactory().invoke("pull")
                    .getValueAsParsableElement();
            TransitionDirectionUtil.storeDirection((IEightDirectionTransition) transition.getValue(), pullFallback);
            break;
        // Push, wipe, vortex and pan all store a Direction through SideDirectionTransitionMapper;
        // only the element name separates them.
        case 13:
            if (extendedElement != null) {
                Direction push = (Direction) extendedElement.getTransitionFactory().invoke("push")
                        .getValueAsParsableElement();
                SideDirectionTransitionMapper.storeDirection((ISideDirectionTransition) transition.getValue(), push);
            }
            Direction pushFallback = (Direction) fallbackElement.getTransitionFactory().invoke("push")
                    .getValueAsParsableElement();
            SideDirectionTransitionMapper.storeDirection((ISideDirectionTransition) transition.getValue(),
                    pushFallback);
            break;
        case 14:
            if (extendedElement != null)
                extendedElement.getTransitionFactory().invoke("random");
            fallbackElement.getTransitionFactory().invoke("random");
            break;
        case 15:
            // Random bar uses the same TextDirectionData orientation storage as blinds, checker,
            // comb, doors and window.
            if (extendedElement != null) {
                TextDirectionData randomBar = (TextDirectionData) extendedElement.getTransitionFactory()
                        .invoke("randomBar").getValueAsParsableElement();
                OrientationTransitionConverter.storeDirection((IOrientationTransition) transition.getValue(),
                        randomBar);
            }
            NamedValue randomBarElement = fallbackElement.getTransitionFactory().invoke("randomBar");
            TextDirectionData randomBarFallback = (TextDirectionData) randomBarElement.getValueAsParsableElement();
            OrientationTransitionConverter.storeDirection((IOrientationTransition) transition.getValue(),
                    randomBarFallback);
            break;
        // Split fills an OrientDirElement through SplitTransitionMapper.extractSettings;
        // readTransition pairs this with applySettings on the same data class.
        case 16:
            if (extendedElement != null) {
                OrientDirElement split = (OrientDirElement) extendedElement.getTransitionFactory().invoke("split")
                        .getValueAsParsableElement();
                SplitTransitionMapper.extractSettings((ISplitTransition) transition.getValue(), split);
            }
            OrientDirElement splitFallback = (OrientDirElement) fallbackElement.getTransitionFactory()
                    .invoke("split").getValueAsParsableElement();
            SplitTransitionMapper.extractSettings((ISplitTransition) transition.getValue(), splitFallback);
            break;
        case 17:
            // Strips stores a corner direction in StripsTransition data; readTransition reads it
            // back with readDirection.
            if (extendedElement != null) {
                StripsTransition strips = (StripsTransition) extendedElement.getTransitionFactory().invoke("strips")
                        .getValueAsParsableElement();
                CornerDirectionTransitionSerializer.writeDirection((ICornerDirectionTransition) transition.getValue(),
                        strips);
            }
            StripsTransition stripsFallback = (StripsTransition) fallbackElement.getTransitionFactory()
                    .invoke("strips").getValueAsParsableElement();
            CornerDirectionTransitionSerializer.writeDirection((ICornerDirectionTransition) transition.getValue(),
                    stripsFallback);
            break;
        case 18:
            if (extendedElement != null)
                extendedElement.getTransitionFactory().invoke("wedge");
            fallbackElement.getTransitionFactory().invoke("wedge");
            break;
        // Wheel and wheelReverse share WheelTransition data written through writeSpokes;
        // readTransition tells them apart only by the element name.
        case 19:
            if (extendedElement != null) {
                WheelTransition wheel = (WheelTransition) extendedElement.getTransitionFactory().invoke("wheel")
                        .getValueAsParsableElement();
                WheelTransitionConverter.writeSpokes((IWheelTransition) transition.getValue(), wheel);
            }
            WheelTransition wheelFallback = (WheelTransition) fallbackElement.getTransitionFactory().invoke("wheel")
                    .getValueAsParsableElement();
            WheelTransitionConverter.writeSpokes((IWheelTransition) transition.getValue(), wheelFallback);
            break;
        // Wipe mirrors push: a Direction element filled from the side-direction value.
        case 20:
            if (extendedElement != null) {
                Direction wipe = (Direction) extendedElement.getTransitionFactory().invoke("wipe")
                        .getValueAsParsableElement();
                SideDirectionTransitionMapper.storeDirection((ISideDirectionTransition) transition.getValue(), wipe);
            }
            Direction wipeFallback = (Direction) fallbackElement.getTransitionFactory().invoke("wipe")
                    .getValueAsParsableElement();
            SideDirectionTransitionMapper.storeDirection((ISideDirectionTransition) transition.getValue(),
                    wipeFallback);
            break;
        // Zoom stores an in/out direction in ZoomTransition data, which warp reuses at type 38.
        case 21:
            if (extendedElement != null) {
                ZoomTransition zoom = (ZoomTransition) extendedElement.getTransitionFactory().invoke("zoom")
                        .getValueAsParsableElement();
                InOutTransitionConverter.storeDirection((IInOutTransition) transition.getValue(), zoom);
            }
            ZoomTransition zoomFallback = (ZoomTransition) fallbackElement.getTransitionFactory().invoke("zoom")
                    .getValueAsParsableElement();
            InOutTransitionConverter.storeDirection((IInOutTransition) transition.getValue(), zoomFallback);
            break;
        case 22:
            // From here through type 43, extendedElement is non-null without a check.
            // hasExtendedOptions returns true for every type from 22 to 43, and those types are
            // neither preset nor morph.
            Direction vortex = (Direction) extendedElement.getTransitionFactory().invoke("vortex")
                    .getValueAsParsableElement();
            SideDirectionTransitionMapper.storeDirection((ISideDirectionTransition) transition.getValue(), vortex);
            // the fallback element gets a plain fade
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        case 23:
            // Switch, flip, ferris, gallery and conveyor share SwitchTransition data filled from a
            // left or right direction.
            SwitchTransition switchData = (SwitchTransition) extendedElement.getTransitionFactory().invoke("switch")
                    .getValueAsParsableElement();
            DirectionTransitionConverter.storeDirection((ILeftRightDirectionTransition) transition.getValue(),
                    switchData);
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        case 24:
            SwitchTransition flip = (SwitchTransition) extendedElement.getTransitionFactory().invoke("flip")
                    .getValueAsParsableElement();
            DirectionTransitionConverter.storeDirection((ILeftRightDirectionTransition) transition.getValue(), flip);
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        // Ripple gets its own RippleTransition data through RippleTransitionConverter, which
        // readTransition pairs with readRipple.
        case 25:
            RippleTransition ripple = (RippleTransition) extendedElement.getTransitionFactory().invoke("ripple")
                    .getValueAsParsableElement();
            RippleTransitionConverter.writeRipple((IRippleTransition) transition.getValue(), ripple);
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        // Honeycomb, like flash at type 40, carries no options beyond its name.
        case 26:
            extendedElement.getTransitionFactory().invoke("honeycomb");
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        // Types 27 to 30 all share the one "prism" element name. The converter receives the whole
        // transition rather than its value. readTransition likewise hands the whole transition to
        // PrismTransitionConverter and sets no type itself for this name.
        case 27:
        case 28:
        case 29:
        case 30:
            PrismTransition prism = (PrismTransition) extendedElement.getTransitionFactory().invoke("prism")
                    .getValueAsParsableElement();
            PrismTransitionConverter.writeTransition(transition, prism);
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        case 31: {
            TextDirectionData doors = (TextDirectionData) extendedElement.getTransitionFactory().invoke("doors")
                    .getValueAsParsableElement();
            OrientationTransitionConverter.storeDirection((IOrientationTransition) transition.getValue(), doors);
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        }
        case 32: {
            TextDirectionData window = (TextDirectionData) extendedElement.getTransitionFactory().invoke("window")
                    .getValueAsParsableElement();
            OrientationTransitionConverter.storeDirection((IOrientationTransition) transition.getValue(), window);
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        }
        case 33:
            SwitchTransition ferris = (SwitchTransition) extendedElement.getTransitionFactory().invoke("ferris")
                    .getValueAsParsableElement();
            DirectionTransitionConverter.storeDirection((ILeftRightDirectionTransition) transition.getValue(), ferris);
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        case 34:
            SwitchTransition gallery = (SwitchTransition) extendedElement.getTransitionFactory().invoke("gallery")
                    .getValueAsParsableElement();
            DirectionTransitionConverter.storeDirection((ILeftRightDirectionTransition) transition.getValue(),
                    gallery);
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        case 35:
            SwitchTransition conveyor = (SwitchTransition) extendedElement.getTransitionFactory().invoke("conveyor")
                    .getValueAsParsableElement();
            DirectionTransitionConverter.storeDirection((ILeftRightDirectionTransition) transition.getValue(),
                    conveyor);
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        case 36: {
            Direction pan = (Direction) extendedElement.getTransitionFactory().invoke("pan")
                    .getValueAsParsableElement();
            SideDirectionTransitionMapper.storeDirection((ISideDirectionTransition) transition.getValue(), pan);
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        }
        // Glitter data comes from the IGlitterTransition value; on read it becomes type 37 again.
        case 37:
            GlitterTransition glitter = (GlitterTransition) extendedElement.getTransitionFactory().invoke("glitter")
                    .getValueAsParsableElement();
            GlitterTransitionConverter.writeGlitterTransition((IGlitterTransition) transition.getValue(), glitter);
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        // Warp reuses ZoomTransition data with in/out storage, exactly as zoom does at type 21.
        case 38: {
            ZoomTransition warp = (ZoomTransition) extendedElement.getTransitionFactory().invoke("warp")
                    .getValueAsParsableElement();
            InOutTransitionConverter.storeDirection((IInOutTransition) transition.getValue(), warp);
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        }
        // Flythrough stores its settings in FlythroughTransition data; on read it maps back to
        // type 39.
        case 39: {
            FlythroughTransition flythrough = (FlythroughTransition) extendedElement.getTransitionFactory()
                    .invoke("flythrough").getValueAsParsableElement();
            FlyThroughTransitionConverter.storeDirection((IFlyThroughTransition) transition.getValue(), flythrough);
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        }
        case 40:
            extendedElement.getTransitionFactory().invoke("flash");
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        // Shred writes ShredTransition data through ShredTransitionMapper; readTransition pairs
        // this with applyShredTransition.
        case 41:
            ShredTransition shred = (ShredTransition) extendedElement.getTransitionFactory().invoke("shred")
                    .getValueAsParsableElement();
            ShredTransitionMapper.writeShredTransition((IShredTransition) transition.getValue(), shred);
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        // Reveal stores its settings in RevealTransition data, which readTransition reads back
        // with readReveal.
        case 42: {
            RevealTransition reveal = (RevealTransition) extendedElement.getTransitionFactory().invoke("reveal")
                    .getValueAsParsableElement();
            RevealTransitionConverter.storeDirection((IRevealTransition) transition.getValue(), reveal);
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        }
        case 43: {
            WheelTransition wheelReverse = (WheelTransition) extendedElement.getTransitionFactory()
                    .invoke("wheelReverse").getValueAsParsableElement();
            WheelTransitionConverter.writeSpokes((IWheelTransition) transition.getValue(), wheelReverse);
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        }
        // Types 44 to 55 all write one "prstTrans" element into the preset element, which exists
        // because isPresetTransition holds. As with prism, the converter gets the whole
        // transition, and readTransition sets no type for this name itself.
        case 44:
        case 45:
        case 46:
        case 47:
        case 48:
        case 49:
        case 50:
        case 51:
        case 52:
        case 53:
        case 54:
        case 55:
            PresetGeometry presetGeometry = (PresetGeometry) presetElement.getTransitionFactory().invoke("prstTrans")
                    .getValueAsParsableElement();
            PresetTransitionConverter.writeTransition(transition, presetGeometry);
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        case 56:
            // isMorph holds only for type 56, so the morph element was requested above; the
            // assertion checks that.
            Debug.assertTrue(morphElement != null);
            MorphTransition morphData = (MorphTransition) morphElement.getTransitionFactory().invoke("morph")
                    .getValueAsParsableElement();
            MorphTransitionConverter.writeMorphTransition((IMorphTransition) transition.getValue(), morphData);
            fallbackElement.getTransitionFactory().invoke("fade");
            break;
        // Any type code outside 0 to 56 ends here with an exception, after the elements have
        // already been requested from the set.
        default:
            throw new com.aspose.slides.exceptions.Exception();
        }

        // Speed codes are written in reverse order: transition speed 0 becomes 3, 1 becomes 2, and
        // 2 becomes 1. readTransition maps 1 back to 2, 2 back to 1, and anything else to 0, so
        // all three codes survive a round trip. Any other speed value skips setSpeed and leaves
        // whatever the elements already hold.
        switch (transition.getSpeed()) {
        case 2:
            if (extendedElement != null)
                extendedElement.setSpeed(1);
            else if (presetElement != null)
                presetElement.setSpeed(1);
            else if (morphElement != null)
                morphElement.setSpeed(1);
            fallbackElement.setSpeed(1);
            break;
        case 0:
            if (extendedElement != null)
                extendedElement.setSpeed(3);
            else if (presetElement != null)
                presetElement.setSpeed(3);
            else if (morphElement != null)
                morphElement.setSpeed(3);
            fallbackElement.setSpeed(3);
            break;
        case 1:
            if (extendedElement != null)
                extendedElement.setSpeed(2);
            else if (presetElement != null)
                presetElement.setSpeed(2);
            else if (morphElement != null)
                morphElement.setSpeed(2);
            fallbackElement.setSpeed(2);
            break;
        }

        // The advance-on-click flag goes to the single richer element, if any, and to the
        // fallback, so both readable elements agree.
        if (extendedElement != null)
            extendedElement.setAdvanceOnClick(transition.getAdvanceOnClick());
        else if (presetElement != null)
            presetElement.setAdvanceOnClick(transition.getAdvanceOnClick());
        else if (morphElement != null)
            morphElement.setAdvanceOnClick(transition.getAdvanceOnClick());
        fallbackElement.setAdvanceOnClick(transition.getAdvanceOnClick());

        // The mask reads the advance time as an unsigned 32-bit value. Zero writes nothing; any
        // other value goes to the richer element and the fallback alike.
        if ((transition.getAdvanceAfterTime() & 0xFFFFFFFFL) != 0) {
            if (extendedElement != null)
                extendedElement.setAdvanceTime(transition.getAdvanceAfterTime());
            else if (presetElement != null)
                presetElement.setAdvanceTime(transition.getAdvanceAfterTime());
            else if (morphElement != null)
                morphElement.setAdvanceTime(transition.getAdvanceAfterTime());
            fallbackElement.setAdvanceTime(transition.getAdvanceAfterTime());
        }

        // Sound mode 0 writes a start-sound action, but only when a sound is attached. Mode 1
        // writes an "endSnd" action with no data. Any other mode writes no sound action.
        // readTransition maps "stSnd" back to 0 and "endSnd" back to 1.
        switch (transition.getSoundMode()) {
        case 0:
            if (transition.getSound() != null) {
                if (extendedElement != null)
                    writeSound(transition, extendedElement.getSoundActionFactory().create(), context);
                else if (presetElement != null)
                    writeSound(transition, presetElement.getSoundActionFactory().create(), context);
                else if (morphElement != null)
                    writeSound(transition, morphElement.getSoundActionFactory().create(), context);
                // Each writeSound call creates its own sound action and calls getRelationshipTo
                // again for the same audio handle.
                writeSound(transition, fallbackElement.getSoundActionFactory().create(), context);
            }
            break;
        case 1:
            if (extendedElement != null)
                extendedElement.getSoundActionFactory().create().getActionFactory().invoke("endSnd");
            else if (presetElement != null)
                presetElement.getSoundActionFactory().create().getActionFactory().invoke("endSnd");
            else if (morphElement != null)
                morphElement.getSoundActionFactory().create().getActionFactory().invoke("endSnd");
            fallbackElement.getSoundActionFactory().create().getActionFactory().invoke("endSnd");
            break;
        }

        // The cast requires the concrete SlideShowTransition class; any other ISlideShowTransition
        // implementation fails here with a ClassCastException.
        TransitionExtraProperties extraProperties = ((SlideShowTransition) transition).getExtraProperties();
        if (extendedElement != null)
            extendedElement.setDuration(extraProperties.getDuration());
        else if (presetElement != null)
            presetElement.setDuration(extraProperties.getDuration());
        else if (morphElement != null)
            morphElement.setDuration(extraProperties.getDuration());
        // Only the richer element keeps the duration; the fallback's duration is cleared. For
        // non-preset, non-morph types, a duration other than "1000" makes hasExtendedOptions
        // create the extended element, so that duration has an element to live in. A fallback-only
        // result reads back with a null duration.
        fallbackElement.setDuration(null);

        if (extendedElement != null)
            extendedElement.getExtensionListSetter().assign(extraProperties.getExtensionList());
        else if (presetElement != null)
            presetElement.getExtensionListSetter().assign(extraProperties.getExtensionList());
        else if (morphElement != null)
            morphElement.getExtensionListSetter().assign(extraProperties.getExtensionList());
        // Unlike the duration, the extension list is copied to the fallback as well as to the
        // richer element.
        fallbackElement.getExtensionListSetter().assign(extraProperties.getExtensionList());
    }

    /**
     * Fills transition from the one transition element a master or a layout holds, read as the
     * fallback of a set; no element leaves the transition untouched, as no set does.
     */
    public static void readTransition(ISlideShowTransition transition, SlideTransitionElement transitionElement,
            MathReadContext context) {
        // A null element leaves transitionSet null, which the other overload treats as nothing to
        // read.
        TransitionSet transitionSet = null;
        if (transitionElement != null) {
            transitionSet = new TransitionSet();
            transitionSet.fallback.set(transitionElement);
        }
        readTransition(transition, transitionSet, context);
    }

    /**
     * Reads one element of the set into transition. A null set returns at once and leaves every
     * property unchanged.
     */
    public static void readTransition(ISlideShowTransition transition, TransitionSet transitionSet,
            MathReadContext context) {
        if (transitionSet == null)
            return;

        SlideTransitionElement transitionElement;
        // The newest namespace that NamespaceSupport.current accepts wins, checked in the order
        // 2015, 2012, 2010. A version is skipped when its element is absent. When none applies,
        // the fallback element is used, and it must then be non-null because it is dereferenced
        // without a check.
        if (NamespaceSupport.current.isSupported("http://schemas.microsoft.com/office/powerpoint/2015/09/main")
                && transitionSet.getTransition2015() != null) {
            transitionElement = transitionSet.getTransition2015();
        } else if (NamespaceSupport.current.isSupported("http://schemas.microsoft.com/office/powerpoint/2012/main")
                && transitionSet.getTransition2012() != null) {
            transitionElement = transitionSet.getTransition2012();
        } else if (NamespaceSupport.current.isSupported("http://schemas.microsoft.com/office/powerpoint/2010/main")
                && transitionSet.getTransition2010() != null) {
            transitionElement = transitionSet.getTransition2010();
        } else {
            transitionElement = transitionSet.getFallbackTransition();
        }

        // With no effect element, the type keeps its current value, while sound, duration,
        // extensions, advance settings and speed are still read below.
        NamedValue element = transitionElement.getTransition();
        if (element != null) {
            // For indexes 0 to 25 the type is the index plus one, so "push" at 12 gives type 13.
            // For indexes 27 to 39 it is the index plus four, so "doors" at 27 gives type 31 and
            // "wheelReverse" at 39 gives 43. This skips the four prism types that share index 26.
            // "stSnd", "endSnd" and unlisted names reach the default branch and throw.
            switch (transitionNames.indexOf(element.getName())) {
            case 0:
                // In each case setType runs before getValue(), whose result is then cast to the
                // interface of the type just set. The parsed value is cast to the same data class
                // the write side used for that name.
                TextDirectionData blinds = (TextDirectionData) element.getValueAsParsableElement();
                transition.setType(1);
                OrientationTransitionConverter.readOrientation((IOrientationTransition) transition.getValue(), blinds);
                break;
            case 1:
                TextDirectionData checker = (TextDirectionData) element.getValueAsParsableElement();
                transition.setType(2);
                OrientationTransitionConverter.readOrientation((IOrientationTransition) transition.getValue(),
                        checker);
                break;
            case 2:
                transition.setType(3);
                break;
            case 3:
                TextDirectionData comb = (TextDirectionData) element.getValueAsParsableElement();
                transition.setType(4);
                OrientationTransitionConverter.readOrientation((IOrientationTransition) transition.getValue(), comb);
                break;
            case 4:
                CoverTransition cover = (CoverTransition) element.getValueAsParsableElement();
                transition.setType(5);
                TransitionDirectionUtil.loadDirection((IEightDirectionTransition) transition.getValue(), cover);
                break;
            case 5:
                ThruBlockData cut = (ThruBlockData) element.getValueAsParsableElement();
                transition.setType(6);
                OptionalBlackTransitionConverter.loadDirection((IOptionalBlackTransition) transition.getValue(), cut);
                break;
            case 6:
                transition.setType(7);
                break;
            case 7:
                transition.setType(8);
                break;
            case 8:
                ThruBlockData fade = (ThruBlockData) element.getValueAsParsableElement();
                transition.setType(9);
                OptionalBlackTransitionConverter.loadDirection((IOptionalBlackTransition) transition.getValue(), fade);
                break;
            case 9:
                transition.setType(10);
                break;
            case 10:
                transition.setType(11);
                break;
            case 11:
                CoverTransition pull = (CoverTransition) element.getValueAsParsableElement();
                transition.setType(12);
                TransitionDirectionUtil.loadDirection((IEightDirectionTransition) transition.getValue(), pull);
                break;
            case 12:
                Direction push = (Direction) element.getValueAsParsableElement();
                transition.setType(13);
                SideDirectionTransitionMapper.loadDirection((ISideDirectionTransition) transition.getValue(), push);
                break;
            case 13:
                transition.setType(14);
                break;
            case 14:
                TextDirectionData randomBar = (TextDirectionData) element.getValueAsParsableElement();
                transition.setType(15);
                OrientationTransitionConverter.readOrientation((IOrientationTransition) transition.getValue(),
                        randomBar);
                break;
            case 15:
                OrientDirElement split = (OrientDirElement) element.getValueAsParsableElement();
                transition.setType(16);
                SplitTransitionMapper.applySettings((ISplitTransition) transition.getValue(), split);
                break;
            case 16:
                StripsTransition strips = (StripsTransition) element.getValueAsParsableElement();
                transition.setType(17);
                CornerDirectionTransitionSerializer.readDirection((ICornerDirectionTransition) transition.getValue(),
                        strips);
                break;
            case 17:
                transition.setType(18);
                break;
            case 18:
                WheelTransition wheel = (WheelTransition) element.getValueAsParsableElement();
                transition.setType(19);
                WheelTransitionConverter.readSpokes((IWheelTransition) transition.getValue(), wheel);
                break;
            case 19:
                Direction wipe = (Direction) element.getValueAsParsableElement();
                transition.setType(20);
                SideDirectionTransitionMapper.loadDirection((ISideDirectionTransition) transition.getValue(), wipe);
                break;
            case 20:
                ZoomTransition zoom = (ZoomTransition) element.getValueAsParsableElement();
                transition.setType(21);
                InOutTransitionConverter.loadDirection((IInOutTransition) transition.getValue(), zoom);
                break;
            case 21:
                Direction vortex = (Direction) element.getValueAsParsableElement();
                transition.setType(22);
                SideDirectionTransitionMapper.loadDirection((ISideDirectionTransition) transition.getValue(), vortex);
                break;
            case 22:
                SwitchTransition switchData = (SwitchTransition) element.getValueAsParsableElement();
                transition.setType(23);
                DirectionTransitionConverter.applyDirection((ILeftRightDirectionTransition) transition.getValue(),
                        switchData);
                break;
            case 23:
                SwitchTransition flip = (SwitchTransition) element.getValueAsParsableElement();
                transition.setType(24);
                DirectionTransitionConverter.applyDirection((ILeftRightDirectionTransition) transition.getValue(),
                        flip);
                break;
            case 24:
                RippleTransition ripple = (RippleTransition) element.getValueAsParsableElement();
                transition.setType(25);
                RippleTransitionConverter.readRipple((IRippleTransition) transition.getValue(), ripple);
                break;
            case 25:
                transition.setType(26);
                break;
            // No setType here: the whole transition goes to PrismTransitionConverter, matching the
            // write side, where types 27 to 30 share this element.
            case 26:
                PrismTransition prism = (PrismTransition) element.getValueAsParsableElement();
                PrismTransitionConverter.readTransition(transition, prism);
                break;
            case 27:
                TextDirectionData doors = (TextDirectionData) element.getValueAsParsableElement();
                transition.setType(31);
                OrientationTransitionConverter.readOrientation((IOrientationTransition) transition.getValue(), doors);
                break;
            case 28:
                TextDirectionData window = (TextDirectionData) element.getValueAsParsableElement();
                transition.setType(32);
                OrientationTransitionConverter.readOrientation((IOrientationTransition) transition.getValue(), window);
                break;
            case 29:
                SwitchTransition ferris = (SwitchTransition) element.getValueAsParsableElement();
                transition.setType(33);
                DirectionTransitionConverter.applyDirection((ILeftRightDirectionTransition) transition.getValue(),
                        ferris);
                break;
            case 30:
                SwitchTransition gallery = (SwitchTransition) element.getValueAsParsableElement();
                transition.setType(34);
                DirectionTransitionConverter.applyDirection((ILeftRightDirectionTransition) transition.getValue(),
                        gallery);
                break;
            case 31:
                SwitchTransition conveyor = (SwitchTransition) element.getValueAsParsableElement();
                transition.setType(35);
                DirectionTransitionConverter.applyDirection((ILeftRightDirectionTransition) transition.getValue(),
                        conveyor);
                break;
            case 32:
                Direction pan = (Direction) element.getValueAsParsableElement();
                transition.setType(36);
                SideDirectionTransitionMapper.loadDirection((ISideDirectionTransition) transition.getValue(), pan);
                break;
            case 33:
                GlitterTransition glitter = (GlitterTransition) element.getValueAsParsableElement();
                transition.setType(37);
                GlitterTransitionConverter.readGlitterTransition((IGlitterTransition) transition.getValue(), glitter);
                break;
            case 34:
                ZoomTransition warp = (ZoomTransition) element.getValueAsParsableElement();
                transition.setType(38);
                InOutTransitionConverter.loadDirection((IInOutTransition) transition.getValue(), warp);
                break;
            case 35:
                FlythroughTransition flythrough = (FlythroughTransition) element.getValueAsParsableElement();
                transition.setType(39);
                FlyThroughTransitionConverter.readFlyThrough((IFlyThroughTransition) transition.getValue(),
                        flythrough);
                break;
            case 36:
                transition.setType(40);
                break;
            case 37:
                ShredTransition shred = (ShredTransition) element.getValueAsParsableElement();
                transition.setType(41);
                ShredTransitionMapper.applyShredTransition((IShredTransition) transition.getValue(), shred);
                break;
            case 38:
                RevealTransition reveal = (RevealTransition) element.getValueAsParsableElement();
                transition.setType(42);
                RevealTransitionConverter.readReveal((IRevealTransition) transition.getValue(), reveal);
                break;
            case 39:
                WheelTransition wheelReverse = (WheelTransition) element.getValueAsParsableElement();
                transition.setType(43);
                WheelTransitionConverter.readSpokes((IWheelTransition) transition.getValue(), wheelReverse);
                break;
            case 40:
                // No setType here either: PresetTransitionConverter receives the whole transition,
                // as on the write side for types 44 to 55.
                PresetGeometry presetGeometry = (PresetGeometry) element.getValueAsParsableElement();
                PresetTransitionConverter.readTransition(transition, presetGeometry);
                break;
            case 41:
                MorphTransition morphData = (MorphTransition) element.getValueAsParsableElement();
                // "morph" maps to type 56, the only code isMorph accepts.
                transition.setType(56);
                MorphTransitionConverter.readMorphTransition((IMorphTransition) transition.getValue(), morphData);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(
                        StringUtil.concat("Unknown element \"", element.getName(), "\""));
            }
        }

        // The sound action uses the same name table. Only indexes 42 ("stSnd") and 43 ("endSnd")
        // are accepted, and any other action name throws.
        if (transitionElement.getSoundAction() != null) {
            NamedValue soundElement = transitionElement.getSoundAction().getAction();
            switch (transitionNames.indexOf(soundElement.getName())) {
            case 42:
                SoundElement startSound = (SoundElement) soundElement.getValueAsParsableElement();
                transition.setSoundMode(0);
                transition.setSoundLoop(startSound.getLoop());
                transition.setSoundIsBuiltIn(startSound.getSoundFile().isBuiltIn());
                // The sound is resolved from the target part of the relationship named by the
                // embed id. The name is kept only when context.getAudio yields a sound, mirroring
                // the guard in writeSound.
                transition.setSound(context.getAudio(
                        context.getRelationships().getById(startSound.getSoundFile().getEmbedId()).getTargetPart()));
                if (transition.getSound() != null)
                    transition.setSoundName(startSound.getSoundFile().getName());
                break;
            case 43:
                transition.setSoundMode(1);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(
                        StringUtil.concat("Unknown element \"", soundElement.getName(), "\""));
            }
        }

        // Duration and extension list come from whichever element was chosen. After
        // writeTransition, a fallback-only element has a null duration, so reading it gives null.
        TransitionExtraProperties extraProperties = ((SlideShowTransition) transition).getExtraProperties();
        extraProperties.setDuration(transitionElement.getDuration());
        extraProperties.setExtensionList(transitionElement.getExtensionList());

        // The advance flag is copied as stored, whichever element was chosen.
        transition.setAdvanceOnClick(transitionElement.isAdvanceOnClick());
        // 0xFFFFFFFF is read as no advance time
        transition.setAdvanceAfterTime(
                transitionElement.getAdvanceTime() == 0xFFFFFFFFL ? 0 : transitionElement.getAdvanceTime());

        // Element speed 1 reads as 2 and 2 as 1. 3, or any other value, reads as 0, the inverse of
        // the write mapping.
        switch (transitionElement.getSpeed()) {
        case 1:
            transition.setSpeed(2);
            break;
        case 2:
            transition.setSpeed(1);
            break;
        default:
            transition.setSpeed(0);
            break;
        }
    }

    /**
     * Returns true only for types that are neither preset nor morph, and only when the type is 22
     * to 43 or the duration is set to something other than "1000". For example, type 9 with a null
     * duration gives false, type 9 with "500" gives true, and type 22 gives true with any
     * duration.
     */
    private static boolean hasExtendedOptions(ISlideShowTransition transition) {
        boolean result = false;

        if (!isPresetTransition(transition) && !isMorph(transition)) {
            TransitionExtraProperties extraProperties = ((SlideShowTransition) transition).getExtraProperties();
            // A null duration, or one equal to "1000", counts as default and needs no extended
            // element by itself.
            boolean hasOptionsAfterGeneralProperties = extraProperties.getDuration() != null
                    && extraProperties.getDuration().compareTo("1000") != 0;

            boolean hasOtherDeviation = false;
            // Types 22 to 43 have no effect name the fallback can carry in this class, so they
            // always need the extended element. writeTransition's cases for them use
            // extendedElement unchecked.
            switch (transition.getType()) {
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
                hasOtherDeviation = true;
                break;
            }

            if (hasOtherDeviation || hasOptionsAfterGeneralProperties)
                result = true;
        }

        return result;
    }

    /**
     * Type 56 is the only morph code. writeTransition creates a morph element for it, and
     * readTransition maps "morph" back to it.
     */
    private static boolean isMorph(ISlideShowTransition transition) {
        return transition.getType() == 56;
    }

    /**
     * Types 44 to 55 all share the preset element and the "prstTrans" name; any other code returns
     * false.
     */
    private static boolean isPresetTransition(ISlideShowTransition transition) {
        switch (transition.getType()) {
        case 44:
        case 45:
        case 46:
        case 47:
        case 48:
        case 49:
        case 50:
        case 51:
        case 52:
        case 53:
        case 54:
        case 55:
            return true;
        }

        return false;
    }
}
