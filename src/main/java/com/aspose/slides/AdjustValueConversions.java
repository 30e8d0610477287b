/*
 * Converts a shape's whole-number handle values between an int array and the raw or angle values
 * of a GeometryAdjustValue array, choosing the formula by an integer key. The static block fills
 * two dictionaries once, pairing each key with a writer (int array into the adjust values) and a
 * reader (adjust values into a new int array). applyAdjustments and computeAdjustments look the
 * key up and fall back to setTimesN or toTimesN when it is absent. Every formula is a static
 * method that receives the shape's width and height, writes in place into the array it is handed
 * and keeps no state between calls.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.MathUtil;

/**
 * The conversions of a shape's adjust values between the binary records (whole numbers, mostly
 * in the 21600 units of the shape's box, or 16.16 angles) and the model (the preset's adjust
 * values), keyed by the model's shape type; a shape type without its own conversion scales each
 * value by 1000 / 216. Moved here whole from AngleConverter (which hands on to it) so that the
 * binary presentation reader in the build can use it.
 */
final class AdjustValueConversions {

    /**
     * Only the static members are used; because the constructor is private, no instance can be
     * made from outside the class.
     */
    private AdjustValueConversions() {
    }

    /**
     * Conversion that turns a width, a height and a set of adjust values into an int array.
     * Instances live in dom2PptConverters, and their delegate ids name Dom2Ppt conversions.
     */
    private abstract static class AngleReader extends Delegate {
        /**
         * Every implementation returns a newly built array whose length is set by the method it
         * forwards to. That length is zero for computePathAdjustD and getEmptyAngles, a fixed
         * count such as four for toFourTimes, or up to eight for the looping forms. Callers read
         * entries by position, so the order each method returns must match what its paired writer
         * expects.
         */
        public abstract int[] convert(float width, float height, GeometryAdjustValue[] adjustValues);
    }

    /**
     * The opposite direction: takes an int array and applies it against the adjust values. It
     * returns nothing, so its only effect is through the arguments it receives. Instances live in
     * applierByIndex, and their ids name Ppt2Dom conversions.
     */
    private abstract static class AngleWriter extends Delegate {
        /**
         * Implementations index both arrays at the fixed positions their forwarded method uses, so
         * the arrays must be long enough for that key. For example, setEightTimes reads indices[0]
         * to indices[7] and writes adjustValues[0] to adjustValues[7]; a shorter array raises
         * ArrayIndexOutOfBoundsException, possibly after some values have already been written.
         * Only the methods that loop up to the smaller of the two lengths accept arrays of any
         * size.
         */
        public abstract void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices);
    }

    /**
     * Writers keyed by the same integers as dom2PptConverters. Every key registered in the static
     * block appears once in each map, 63 keys in all.
     */
    private static final Dictionary<Integer, AngleWriter> applierByIndex;
    /**
     * Readers paired key for key with applierByIndex.
     */
    private static final Dictionary<Integer, AngleReader> dom2PptConverters;

    static {
        // the keys 10 and 11 stand as the boxed locals ten and eleven, as in AngleConverter's block
        Integer ten = 10;
        // Boxing 11 yields the same cached Integer as Integer.valueOf(11), because the language
        // caches boxed values from -128 to 127. Lookups of key 11 therefore find this entry
        // whether the dictionary compares keys by identity or by equals.
        Integer eleven = 11;
        // Both dictionaries are filled in writer-then-reader pairs under the same key. When adding
        // a key, register it in both so the two key sets stay equal.
        applierByIndex = new Dictionary<>();
        // The static block runs once, when the class is first initialized, before applyAdjustments
        // or computeAdjustments can read either map. No method of this class adds or removes
        // entries afterwards, so both maps keep exactly what is registered below.
        dom2PptConverters = new Dictionary<>();
        // Every anonymous writer and reader only forwards to a static method of this class, so the
        // behaviour lives in that method. getDelegateId supplies fixed text naming the conversion.
        applierByIndex.addItem(Integer.valueOf(89), new AngleWriter() {
            // The writer for key 89 treats each indices entry as a 16.16 fixed-point angle. For
            // example, 5898240 (90 × 65536) stores the angle 90, and 29491200 (450 × 65536) also
            // stores 90 after the wrap in setAnglesNormalized.
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                // Arguments pass straight through; any change to adjustValues is made by the
                // static method.
                AdjustValueConversions.setAnglesNormalized(width, height, adjustValues, indices);
            }

            // Neither applyAdjustments nor computeAdjustments calls getDelegateId; they only
            // invoke apply and convert, so the id text never affects the numbers this class
            // produces.
            @Override
            public String getDelegateId() {
                // The id is a fixed signature string. Writer ids list four parameters ending in
                // System.Int32[], and reader ids list three. Keys that share behaviour return
                // identical id text.
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedArcAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // The reader returns the static method's array directly, with no copy or check in between.
        dom2PptConverters.addItem(Integer.valueOf(89), new AngleReader() {
            // The reader for key 89 multiplies each stored angle by 65536, so the angle 270 comes
            // back as 17694720. A writer input of -5898240 therefore returns as the positive
            // number for the same direction, not as the original negative one.
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAnglesNormalized(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedArcAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 40 takes plain angle numbers, not 16.16 values. Indices {30, 400} written into two
        // adjust values give adjustValues[0] = 40 (400 wrapped) and adjustValues[1] = 30, because
        // normalizeAngles fills the model starting from the last handle.
        applierByIndex.addItem(Integer.valueOf(40), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.normalizeAngles(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomPieAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // Key 40's reader reverses the order again, so the values above read back as {30, 40}. The
        // 400 does not survive; only its wrapped value does.
        dom2PptConverters.addItem(Integer.valueOf(40), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toAngleArray(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptPieAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // For key 82, each handle is stored as its distance from 21600 on the 100000 scale. A
        // handle of 5400 becomes 16200 × 1000 / 216 = 75000, a handle of 0 becomes 100000, and
        // width and height play no part.
        applierByIndex.addItem(Integer.valueOf(82), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAnglesReversed(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomReverseAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // Key 82's reader maps 75000 back to 21600 - 75000 × 216 / 1000 = 5400. It returns at most
        // eight values, even when more adjust values exist.
        dom2PptConverters.addItem(Integer.valueOf(82), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAnglesReversed(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptReverseAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // For key 74, a handle is scaled against the shorter side through the height. On a shape
        // 100 wide and 200 high, a handle of 5400 stores 25000 × 200 / 100 = 50000; on a 200 by
        // 100 shape it stays 25000.
        applierByIndex.addItem(Integer.valueOf(74), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAnglesScaled(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // The reader divides by the same factor: 50000 on the 100 by 200 shape gives 10800 × 100 /
        // 200 = 5400, which restores the handle.
        dom2PptConverters.addItem(Integer.valueOf(74), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAnglesScaled(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 7 scales through the width instead of the height. A shape 200 wide and 100 high
        // turns a handle of 5400 into 25000 × 200 / 100 = 50000, while a square shape leaves it at
        // 25000.
        applierByIndex.addItem(Integer.valueOf(7), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setScaledAdjust(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // For key 7, convertToIntArray turns 50000 on that 200 by 100 shape back into 10800 × 100
        // / 200 = 5400.
        dom2PptConverters.addItem(Integer.valueOf(7), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.convertToIntArray(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 90, like 91 next, uses the same pair of methods as key 74 and returns the same id
        // text. Each registration still creates its own anonymous instance, so the three entries
        // are distinct objects with equal behaviour.
        applierByIndex.addItem(Integer.valueOf(90), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAnglesScaled(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(90), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAnglesScaled(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Same pair of methods and id text as keys 74 and 90.
        applierByIndex.addItem(Integer.valueOf(91), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAnglesScaled(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(91), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAnglesScaled(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 79 stores each handle as its offset from 15510 at 500 / 216 per unit, half the usual
        // factor. A handle of 10800 therefore gives (10800 - 15510) × 500 / 216, about -10903,
        // which is a negative raw value.
        applierByIndex.addItem(Integer.valueOf(79), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setSpacingAdjust(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomSmileyAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // Reading 14097 back gives 14097 / 500 × 216 + 15510, about 21599.9, which rounds to
        // 21600. So the 21600 handle in setSpacingAdjust's example survives a round trip.
        dom2PptConverters.addItem(Integer.valueOf(79), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getSpacingAdjust(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptSmileyAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 41 expects two handles: a 16.16 angle and a distance. On a square shape, a first
        // handle of 45 × 65536 stores 45 in adjustValues[0] and 135 in adjustValues[1], and a
        // second handle of 5400 stores 25000 in adjustValues[2]. So three adjust values must
        // exist.
        applierByIndex.addItem(Integer.valueOf(41), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAnglesFromRotation(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomBlockArcAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // Reading back on the 200 by 100 shape from setAnglesFromRotation's example, the stored 27
        // gives atan(tan 27° × 2), about 45.5 degrees, or roughly 2985000. The result is not
        // exactly 45 because the angle was rounded to a whole degree before it was stored.
        dom2PptConverters.addItem(Integer.valueOf(41), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getRotationFromAngles(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptBlockArcAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // On a square shape, key 65 stores its angles unchanged: a first handle of 45 × 65536
        // gives adjustValues[0] = 45. Three adjust values must exist, because adjustValues[2] is
        // written as well as the two angles.
        applierByIndex.addItem(Integer.valueOf(65), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAnglesFromFixed(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCircularArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // Key 65's reader returns only two numbers. The first is the first angle, recovered
        // through its tangent; the second is adjustValues[2] moved back to the 21600 scale, so
        // 25000 gives 5400. adjustValues[1] is not read.
        dom2PptConverters.addItem(Integer.valueOf(65), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toFixedAngles(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCircularArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 92 writes two values and scales only the first by height over the shorter side. On a
        // shape 100 wide and 200 high, handles {5400, 10800} store {50000, 50000}.
        applierByIndex.addItem(Integer.valueOf(92), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setTwoTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomBraceAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // The reader reverses this: 50000 gives 10800 × 100 / 200 = 5400 for the first handle, and
        // 50000 × 216 / 1000 = 10800 for the second.
        dom2PptConverters.addItem(Integer.valueOf(92), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toTwoTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptBraceAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 93 repeats the pair used by key 92.
        applierByIndex.addItem(Integer.valueOf(93), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setTwoTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomBraceAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(93), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toTwoTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptBraceAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 44 crosses the slots. indices[1] becomes adjustValues[0] on the doubled scale from
        // 10800, and indices[0] becomes adjustValues[1], measured back from 21600 and scaled by
        // width. On a 200 by 100 shape, handles {16200, 5400} store {50000, 50000}.
        applierByIndex.addItem(Integer.valueOf(44), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setTwoPositions(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // The reader restores the handle order. 50000 in adjustValues[1] gives 21600 - 10800 × 100
        // / 200 = 16200, and 50000 in adjustValues[0] gives 10800 - 5400 = 5400, so {16200, 5400}
        // comes back.
        dom2PptConverters.addItem(Integer.valueOf(44), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toTwoPositions(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 49 repeats the pair used by key 44.
        applierByIndex.addItem(Integer.valueOf(49), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setTwoPositions(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(49), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toTwoPositions(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 45 differs from key 44 only in the second slot, which takes indices[0] directly
        // instead of its distance from 21600. On a 200 by 100 shape, handles {5400, 5400} store
        // {50000, 50000}.
        applierByIndex.addItem(Integer.valueOf(45), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setTwoPositionsAlt(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // 50000 in adjustValues[1] reads back as 10800 × 100 / 200 = 5400 for the first handle.
        // The second comes from adjustValues[0] as 10800 - 50000 / 2000 × 216 = 5400.
        dom2PptConverters.addItem(Integer.valueOf(45), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toTwoPositionsAlt(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 47 mirrors key 44 with height in place of width. On a shape 100 wide and 200 high,
        // handles {16200, 5400} store {50000, 50000}; the second value is (21600 - 16200) × 1000 /
        // 216 × 200 / 100.
        applierByIndex.addItem(Integer.valueOf(47), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setPathAdjustA(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // Key 47's reader gives back {16200, 5400} for that shape, dividing by the same
        // height-over-shorter-side factor the writer multiplied by.
        dom2PptConverters.addItem(Integer.valueOf(47), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.computePathAdjustA(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 46 is key 47 without the 21600 offset. On the 100 by 200 shape, handles {5400, 5400}
        // store {50000, 50000}, the second being 25000 doubled by the height factor.
        applierByIndex.addItem(Integer.valueOf(46), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setPathAdjustB(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomUpArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // Reading those values back yields {5400, 5400} again, the first taken from
        // adjustValues[1] and the second from adjustValues[0].
        dom2PptConverters.addItem(Integer.valueOf(46), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.computePathAdjustB(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptUpArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // The boxed local eleven serves as key 11, the same value as Integer.valueOf(11).
        applierByIndex.addItem(eleven, new AngleWriter() {
            // Key 11 reads only indices[0]. On a shape 200 wide and 100 high, a handle of 5400
            // stores 50000. adjustValues[1] is written too, so two adjust values must exist even
            // though only one handle is used.
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setPathAdjustC(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomHexagonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // Key 11's reader returns one number: 50000 on that shape gives 10800 × 100 / 200 = 5400.
        dom2PptConverters.addItem(eleven, new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.computePathAdjustC(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptHexagonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 10 is given through the boxed local ten.
        applierByIndex.addItem(ten, new AngleWriter() {
            // Key 10 never reads the handles, so indices may even be empty. adjustValues still
            // needs two entries to receive the constants.
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setPathAdjustD(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomPentagonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // Because the returned array is empty, key 10 yields no handle numbers at all, whatever
        // the adjust values hold.
        dom2PptConverters.addItem(ten, new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.computePathAdjustD(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptPentagonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 51 uses the same pair as key 45.
        applierByIndex.addItem(Integer.valueOf(51), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setTwoPositionsAlt(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(51), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toTwoPositionsAlt(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 52 keeps the slots in order. On a shape 100 wide and 200 high, handles {5400, 5400}
        // store {50000, 50000}: the first on the doubled scale from 10800, the second scaled by
        // height over the shorter side.
        applierByIndex.addItem(Integer.valueOf(52), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setPathAdjustE(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomUpDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // The reader keeps that order too, returning {5400, 5400} for those values on the same
        // shape.
        dom2PptConverters.addItem(Integer.valueOf(52), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.computePathAdjustE(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptUpDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 37 measures every handle back from 21600 and scales it by width over the longer
        // side. On a square shape, a handle of 16200 stores 25000 and a handle of 21600 stores 0.
        applierByIndex.addItem(Integer.valueOf(37), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.writeScaledDoubles(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomReverseWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // For key 37 the reader returns up to eight handles; 25000 on a square shape gives 21600 -
        // 5400 = 16200.
        dom2PptConverters.addItem(Integer.valueOf(37), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.readScaledInts(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptReverseWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 38 repeats the pair used by key 37.
        applierByIndex.addItem(Integer.valueOf(38), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.writeScaledDoubles(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomReverseWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(38), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.readScaledInts(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptReverseWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Keys 68 to 71 each use their own method pair; none of the four is shared.
        applierByIndex.addItem(Integer.valueOf(69), new AngleWriter() {
            // Key 69 takes three handles and writes three adjust values. On a 100 by 100 shape,
            // handles {10800, 17280, 10800} store adjustValues[0] = 10000, adjustValues[1] = 60000
            // - 10000 = 50000 and adjustValues[2] = 50000.
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.writeDoublesFromInts(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // Key 69's reader rebuilds {10800, 17280, 10800} from those three values on the same
        // shape, as traced at readIntsFromDoubles.
        dom2PptConverters.addItem(Integer.valueOf(69), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.readIntsFromDoubles(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 68 differs from key 69 only in the third handle, which is measured from 21600. On a
        // square shape, a third handle of 16200 stores 25000, and a third handle of 21600 stores
        // 0.
        applierByIndex.addItem(Integer.valueOf(68), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.writeDoublesFromIntsAlt(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // Its reader returns 21600 minus the recovered distance, so 25000 on a square shape gives
        // back 16200.
        dom2PptConverters.addItem(Integer.valueOf(68), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.readIntsFromDoublesAlt(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 70 is key 69 with width and depth exchanged: the first two values scale by width
        // over the longer side and the third by depth. On a square shape it gives the same numbers
        // as key 69.
        applierByIndex.addItem(Integer.valueOf(70), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.writeDoublesFromIntsAltF2(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedUpArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // For key 70 the reader divides the first two values by width and the third by depth,
        // matching the sides the writer multiplied by.
        dom2PptConverters.addItem(Integer.valueOf(70), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.readIntsFromDoublesAltF2(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedUpArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 71 combines key 70's exchanged scaling with key 68's third handle measured from
        // 21600.
        applierByIndex.addItem(Integer.valueOf(71), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.writeDoublesFromIntsAltF3(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(71), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.readIntsFromDoublesAltF3(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 129 ignores the shape size. Handles {2160, 16200} store {10000, 25000}; the second
        // is stored as its offset from 10800.
        applierByIndex.addItem(Integer.valueOf(129), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.writeHalfDayDoubles(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomWaveAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // The reader returns {2160, 16200} for those values, adding 10800 back to the second.
        dom2PptConverters.addItem(Integer.valueOf(129), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.readHalfDayInts(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptWaveAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 130 repeats the pair used by key 129.
        applierByIndex.addItem(Integer.valueOf(130), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.writeHalfDayDoubles(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomWaveAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(130), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.readHalfDayInts(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptWaveAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 57 writes four values from four handles in crossed order. On a shape 100 wide and
        // 200 deep, handles {2160, 5400, 16200, 5400} store {50000, 25000, 12500, 10000}.
        applierByIndex.addItem(Integer.valueOf(57), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.writeQuadDoubles(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRightArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // readQuadInts gives {2160, 5400, 16200, 5400} back for that shape; for instance, 12500
        // becomes 21600 - 12500 / 1000 × 216 / 100 × 200 = 16200.
        dom2PptConverters.addItem(Integer.valueOf(57), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.readQuadInts(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRightArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 56 on the same 100 by 200 shape stores handles {19440, 5400, 5400, 5400} as {50000,
        // 25000, 12500, 10000}. Here the third handle is used directly and the first is measured
        // from 21600.
        applierByIndex.addItem(Integer.valueOf(56), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.writeQuadDoublesAlt(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLeftArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // readQuadIntsAlt returns 21600 - 2160 = 19440 for the first handle, so that example comes
        // back unchanged.
        dom2PptConverters.addItem(Integer.valueOf(56), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.readQuadIntsAlt(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLeftArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // The methods for keys 59 and 58 differ only in the order of their last letters (Xyz,
        // Xzy), so a swap between the two keys is easy to miss.
        applierByIndex.addItem(Integer.valueOf(59), new AngleWriter() {
            // For key 59 on a square shape, handles {2160, 5400, 16200, 5400} store {50000, 25000,
            // 25000, 10000}. On a shape 200 wide and 100 high, the first two values double to
            // {100000, 50000}, while the third stays 25000.
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAnglesXyz(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomDownArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // getAnglesXyz gives that array back in handle order on either shape, dividing each value
        // by the factor it was multiplied by.
        dom2PptConverters.addItem(Integer.valueOf(59), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAnglesXyz(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptDownArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // For key 58 on a square shape, handles {19440, 5400, 5400, 5400} store {50000, 25000,
        // 25000, 10000}: the third handle is used directly and the first is measured from 21600.
        applierByIndex.addItem(Integer.valueOf(58), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAnglesXzy(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomUpArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // getAnglesXzy rebuilds {19440, 5400, 5400, 5400}: 21600 - 2160 for the first handle and
        // 25000 / 1000 × 216 = 5400 for the third.
        dom2PptConverters.addItem(Integer.valueOf(58), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAnglesXzy(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptUpArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // For key 60 on a square shape, handles {10800, 5400, 2160, 0} store {100000, 25000,
        // 10000, 0}. A taller shape enlarges the first two values, which scale by height, and a
        // wider one enlarges the third, which scales by width.
        applierByIndex.addItem(Integer.valueOf(60), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setFourPositions(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLeftRightArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // toFourPositions returns {10800, 5400, 2160, 0} for those values on the square shape.
        dom2PptConverters.addItem(Integer.valueOf(60), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toFourPositions(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLeftRightArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 61 uses the same handles and slots as key 60, but it scales the first two values by
        // width and the third by height.
        applierByIndex.addItem(Integer.valueOf(61), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setFourPositionsAlt(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomUpDownArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(61), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toFourPositionsAlt(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptUpDownArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Keys 16, 18, 20, 22, 23, 24 and 25 all share setAngleX and getAngleX and return the same
        // id text.
        applierByIndex.addItem(Integer.valueOf(16), new AngleWriter() {
            // Key 16 reads one handle: 5400 stores 25000 and 16200 stores -25000. Only
            // adjustValues[0] is written, so any further adjust values keep what they held.
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAngleX(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // The reader gives one number; a stored -25000 returns 10800 + 5400 = 16200.
        dom2PptConverters.addItem(Integer.valueOf(16), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAngleX(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 17 sits among those keys but uses setDefaultAngles and getEmptyAngles instead.
        applierByIndex.addItem(Integer.valueOf(17), new AngleWriter() {
            // Key 17 writes three constants and reads nothing from indices, so adjustValues needs
            // at least three entries.
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setDefaultAngles(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStar5AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // Key 17 returns an empty array, so no handle numbers come back for it.
        dom2PptConverters.addItem(Integer.valueOf(17), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getEmptyAngles(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStar5AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(18), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAngleX(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(18), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAngleX(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(20), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAngleX(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(20), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAngleX(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(22), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAngleX(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(22), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAngleX(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(23), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAngleX(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(23), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAngleX(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(24), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAngleX(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(24), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAngleX(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(25), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAngleX(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(25), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAngleX(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Keys 124, 125, 122 and 123 each have a pair of their own.
        applierByIndex.addItem(Integer.valueOf(124), new AngleWriter() {
            // Key 124 takes three handles: {2160, 5400, 16200} store {10000, 50000, 25000}. The
            // second is on the doubled scale, and the third is measured from 21600.
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAnglesSteps(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomEllipseRibbonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // getAnglesSteps returns {2160, 5400, 16200} for those values, whatever the shape's size.
        dom2PptConverters.addItem(Integer.valueOf(124), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAnglesSteps(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptEllipseRibbonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // For key 125, handles {2160, 16200, 5400} store {10000, 50000, 25000}. This time the
        // second handle is measured from 21600 on the doubled scale.
        applierByIndex.addItem(Integer.valueOf(125), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAnglesAlternate(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomEllipseRibbon2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // getAnglesAlternate gives back 21600 - 50000 / 2000 × 216 = 16200 for the middle handle.
        dom2PptConverters.addItem(Integer.valueOf(125), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAnglesAlternate(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptEllipseRibbon2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 122 crosses two handles: {5400, 2160} store adjustValues[0] = 10000 from the second
        // handle and adjustValues[1] = 50000 from the first.
        applierByIndex.addItem(Integer.valueOf(122), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAnglesMirrored(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRibbonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // getAnglesMirrored returns {5400, 2160}, the first handle first.
        dom2PptConverters.addItem(Integer.valueOf(122), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAnglesMirrored(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRibbonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // For key 123, handles {5400, 19440} store {10000, 50000}; the 19440 is stored as its
        // distance of 2160 from 21600.
        applierByIndex.addItem(Integer.valueOf(123), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAnglesSwapped(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRibbon2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // getAnglesSwapped returns 21600 - 2160 = 19440 for the second handle.
        dom2PptConverters.addItem(Integer.valueOf(123), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAnglesSwapped(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRibbon2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Keys 117, 119 and 120 share setAnglesOffset and getAnglesOffset. Key 118, registered
        // between them, uses the Fixed variants.
        applierByIndex.addItem(Integer.valueOf(119), new AngleWriter() {
            // Key 119 centres both handles on 10800: {16200, 5400} store {25000, -25000}.
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAnglesOffset(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // getAnglesOffset adds 10800 back, so {25000, -25000} returns {16200, 5400}.
        dom2PptConverters.addItem(Integer.valueOf(119), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAnglesOffset(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 118 writes the same two values as key 119 plus a constant third, so adjustValues
        // needs three entries while indices needs only two.
        applierByIndex.addItem(Integer.valueOf(118), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAnglesOffsetFixed(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCalloutRoundRectangleAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // Only two numbers come back for key 118; the constant third value is not part of the
        // result.
        dom2PptConverters.addItem(Integer.valueOf(118), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAnglesOffsetFixed(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCalloutRoundRectangleAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(117), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAnglesOffset(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(117), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAnglesOffset(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(120), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setAnglesOffset(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(120), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.getAnglesOffset(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Keys 105, 111, 108 and 114 share setFourTimes and toFourTimes.
        applierByIndex.addItem(Integer.valueOf(105), new AngleWriter() {
            // Key 105 reverses four handles: {0, 2160, 5400, 10800} store {50000, 25000, 10000,
            // 0}.
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setFourTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // toFourTimes reverses the order again and returns {0, 2160, 5400, 10800}.
        dom2PptConverters.addItem(Integer.valueOf(105), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toFourTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(111), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setFourTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(111), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toFourTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(108), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setFourTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(108), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toFourTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(114), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setFourTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(114), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toFourTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Keys 106, 112, 109 and 115 share setSixTimes and toSixTimes.
        applierByIndex.addItem(Integer.valueOf(106), new AngleWriter() {
            // Key 106 does the same with six handles: indices[5] feeds adjustValues[0] and
            // indices[0] feeds adjustValues[5], each multiplied by 1000 / 216. Both arrays need
            // six entries.
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setSixTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // toSixTimes reads adjustValues[5] into the first slot of its result, which restores the
        // handle order.
        dom2PptConverters.addItem(Integer.valueOf(106), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toSixTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(112), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setSixTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(112), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toSixTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(109), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setSixTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(109), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toSixTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(115), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setSixTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(115), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toSixTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Keys 107, 113, 110 and 116 share setEightTimes and toEightTimes.
        applierByIndex.addItem(Integer.valueOf(107), new AngleWriter() {
            // Key 107 reverses eight handles the same way; a handle of 21600 in indices[7] becomes
            // 100000 in adjustValues[0].
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setEightTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // toEightTimes returns exactly eight numbers, reading adjustValues[7] first.
        dom2PptConverters.addItem(Integer.valueOf(107), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toEightTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(113), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setEightTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(113), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toEightTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(110), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setEightTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(110), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toEightTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(116), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AdjustValueConversions.setEightTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(116), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AdjustValueConversions.toEightTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
    }

	  // Angles arrive as 16.16 fixed-point degrees and are corrected for the shape's aspect ratio.
	  private static void setAnglesFromFixed(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    // Converts 16.16 fixed-point degrees to radians, then stretches sine by h and cosine by w
	    // so the angle follows the shape's aspect ratio. With w == h, f[0] = 45 * 65536 gives 45;
	    // with h = 2w it gives atan(2), about 63.43, rounded to 63.
	    v[0].setAngleValue(TypeChecker.castToLong(MathUtil.round(MathUtil.atan2(MathUtil.sin(f[0] / 65536.0F / 180.0F * 3.141592653589793) * h, MathUtil.cos(f[0] / 65536.0F / 180.0F * 3.141592653589793) * w) / 3.141592653589793 * 180.0D), 14));
	    // atan2 returns -180..180 degrees, so negative results are moved into 0..360. For example,
	    // -90 becomes 270.
	    if (v[0].getAngleValue() < 0.0F) {
	      v[0].setAngleValue(v[0].getAngleValue() + 360.0F);
	    }
	    // The second angle gets the same aspect correction from indices[1]. On a shape twice as
	    // high as wide, 135 × 65536 gives atan2(1.414, -0.707), about 116.57, which is stored as
	    // 117.
	    v[1].setAngleValue(TypeChecker.castToLong(MathUtil.round(MathUtil.atan2(h * MathUtil.sin(f[1] / 65536.0F / 180.0F * 3.141592653589793), MathUtil.cos(f[1] / 65536.0F / 180.0F * 3.141592653589793) * w) / 3.141592653589793 * 180.0D), 14));
	    // On that same shape, a second handle of -45 × 65536 gives about -63.43, which rounds to
	    // -63 and is stored as 297.
	    if (v[1].getAngleValue() < 0.0F) {
	      v[1].setAngleValue(v[1].getAngleValue() + 360.0F);
	    }
	    // Scales 21600-unit values to 100000 units, so 21600 gives 100000. This value is read from
	    // f[1], the same slot the second angle uses.
	    v[2].setRawValue(TypeChecker.castToLong(MathUtil.round(f[1] * 1000.0D / 216.0D), 14));
	  }

	  /**
	   * Going through the tangent loses the half-turn. On a square shape, a stored 225 gives tan
	   * 225° ≈ 1 and returns 45 × 65536 = 2949120, not the 225 that was stored. adjustValues[1] is
	   * not read here.
	   */
	  private static int[] toFixedAngles(float w, float h, GeometryAdjustValue[] v)
	  {
	    // Reverses the aspect correction and scales the angle back to 16.16 fixed point. The
	    // second element returns v[2] to 21600 units: 100000 * 216 / 1000 = 21600.
	    return new int[] { TypeChecker.castToInt(MathUtil.round(MathUtil.atan(MathUtil.tan(v[0].getAngleValue() / 180.0F * 3.141592653589793) / h * w) * 65536.0D * 180.0D / 3.141592653589793), 14), TypeChecker.castToInt(MathUtil.round(v[2].getRawValue() * 216L / 1000.0F), 14) };
	  }

	  /**
	   * Width and height are ignored. Both arrays must hold at least four entries, and any entries
	   * past the fourth are not used.
	   */
	  private static void setFourTimes(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    // The order is reversed, so f[3] feeds v[0]. toFourTimes reverses it again, so a round
	    // trip keeps the positions.
	    v[0].setRawValue(TypeChecker.castToLong(MathUtil.round(f[3] * 1000.0D / 216.0D), 14));
	    v[1].setRawValue(TypeChecker.castToLong(MathUtil.round(f[2] * 1000.0D / 216.0D), 14));
	    v[2].setRawValue(TypeChecker.castToLong(MathUtil.round(f[1] * 1000.0D / 216.0D), 14));
	    v[3].setRawValue(TypeChecker.castToLong(MathUtil.round(f[0] * 1000.0D / 216.0D), 14));
	  }

	  /**
	   * Each value moves back to the 21600 scale by dividing by 1000 and multiplying by 216, in
	   * float, so 25000 gives exactly 5400. An adjust-value array with fewer than four entries
	   * raises an index error before anything is returned.
	   */
	  private static int[] toFourTimes(float w, float h, GeometryAdjustValue[] v)
	  {
	    int[] result = new int[4];
	    for (int i = 0; i < 4; i++) {
	      result[i] = TypeChecker.castToInt(MathUtil.round(v[(3 - i)].getRawValue() / 1000.0F * 216.0F), 14);
	    }
	    return result;
	  }

	  /**
	   * This is the same reversal as setFourTimes over six slots. Indices {0, 2160, 4320, 5400,
	   * 8640, 10800} store {50000, 40000, 25000, 20000, 10000, 0}.
	   */
	  private static void setSixTimes(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    v[0].setRawValue(TypeChecker.castToLong(MathUtil.round(f[5] * 1000.0D / 216.0D), 14));
	    v[1].setRawValue(TypeChecker.castToLong(MathUtil.round(f[4] * 1000.0D / 216.0D), 14));
	    v[2].setRawValue(TypeChecker.castToLong(MathUtil.round(f[3] * 1000.0D / 216.0D), 14));
	    v[3].setRawValue(TypeChecker.castToLong(MathUtil.round(f[2] * 1000.0D / 216.0D), 14));
	    v[4].setRawValue(TypeChecker.castToLong(MathUtil.round(f[1] * 1000.0D / 216.0D), 14));
	    v[5].setRawValue(TypeChecker.castToLong(MathUtil.round(f[0] * 1000.0D / 216.0D), 14));
	  }

	  /**
	   * result[i] takes adjustValues[5 - i], so 40000 in adjustValues[1] becomes 8640 in
	   * result[4].
	   */
	  private static int[] toSixTimes(float w, float h, GeometryAdjustValue[] v)
	  {
	    int[] result = new int[6];
	    for (int i = 0; i < 6; i++) {
	      result[i] = TypeChecker.castToInt(MathUtil.round(v[(5 - i)].getRawValue() / 1000.0F * 216.0F), 14);
	    }
	    return result;
	  }

	  /**
	   * Eight slots are reversed: indices[7] = 21600 becomes 100000 in adjustValues[0], and
	   * indices[0] = 0 becomes 0 in adjustValues[7].
	   */
	  private static void setEightTimes(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    v[0].setRawValue(TypeChecker.castToLong(MathUtil.round(f[7] * 1000.0D / 216.0D), 14));
	    v[1].setRawValue(TypeChecker.castToLong(MathUtil.round(f[6] * 1000.0D / 216.0D), 14));
	    v[2].setRawValue(TypeChecker.castToLong(MathUtil.round(f[5] * 1000.0D / 216.0D), 14));
	    v[3].setRawValue(TypeChecker.castToLong(MathUtil.round(f[4] * 1000.0D / 216.0D), 14));
	    v[4].setRawValue(TypeChecker.castToLong(MathUtil.round(f[3] * 1000.0D / 216.0D), 14));
	    v[5].setRawValue(TypeChecker.castToLong(MathUtil.round(f[2] * 1000.0D / 216.0D), 14));
	    v[6].setRawValue(TypeChecker.castToLong(MathUtil.round(f[1] * 1000.0D / 216.0D), 14));
	    v[7].setRawValue(TypeChecker.castToLong(MathUtil.round(f[0] * 1000.0D / 216.0D), 14));
	  }

	  /**
	   * Because the index is 7 - i, a round trip of the setEightTimes example returns the handles
	   * unchanged. Values off the 1000 / 216 grid come back rounded to the nearest whole handle.
	   */
	  private static int[] toEightTimes(float w, float h, GeometryAdjustValue[] v)
	  {
	    int[] result = new int[8];
	    for (int i = 0; i < 8; i++) {
	      result[i] = TypeChecker.castToInt(MathUtil.round(v[(7 - i)].getRawValue() / 1000.0F * 216.0F), 14);
	    }
	    return result;
	  }

	  /**
	   * The writer reads indices in the order 3, 1, 2, 0 for adjustValues 0 to 3. toFourPositions
	   * rebuilds indices in slot order, so a round trip puts each handle back in its own position.
	   */
	  private static void setFourPositions(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    // Distances are measured from the centre (10800). They are doubled so that centre-to-edge
	    // maps to 100000, then scaled against the shorter side. With f[3] = 0 and w == h this
	    // gives 100000; with h = 2w it gives 200000. Because min(h, w) is a divisor, w and h are
	    // expected to be non-zero.
	    v[0].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - f[3]) * 2000.0D / 216.0D * h / MathUtil.min(h, w)), 14));
	    // The second value uses the single 1000 / 216 factor, not the doubled one, so a handle of
	    // 5400 on a square shape stores 25000.
	    v[1].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - f[1]) * 1000.0D / 216.0D * h / MathUtil.min(h, w)), 14));
	    // The third value is not measured from 10800 and scales by width rather than height: 2160
	    // on a shape twice as wide as high stores 20000.
	    v[2].setRawValue(TypeChecker.castToLong(MathUtil.round(f[2] * 1000.0D / 216.0D * w / MathUtil.min(h, w)), 14));
	    // This value is the only one here that is not scaled by the aspect ratio.
	    v[3].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - f[0]) * 2000.0D / 216.0D), 14));
	  }

	  /**
	   * Each entry divides by the same side its writer multiplied by. A stored 20000 in
	   * adjustValues[2] on a 200 by 100 shape gives 4320 / 200 × 100 = 2160.
	   */
	  private static int[] toFourPositions(float w, float h, GeometryAdjustValue[] v)
	  {
	    // Undoes setFourPositions. The output order is built from v[3], v[1], v[2], v[0].
	    return new int[] { 10800 - TypeChecker.castToInt(MathUtil.round(v[3].getRawValue() / 2000.0F * 216.0F), 14), 10800 - TypeChecker.castToInt(MathUtil.round(v[1].getRawValue() / 1000.0F * 216.0F / h * MathUtil.min(w, h)), 14), TypeChecker.castToInt(MathUtil.round(v[2].getRawValue() / 1000.0F * 216.0F / w * MathUtil.min(w, h)), 14), 10800 - TypeChecker.castToInt(MathUtil.round(v[0].getRawValue() / 2000.0F * 216.0F / h * MathUtil.min(h, w)), 14) };
	  }

	  /**
	   * On a shape twice as wide as high, a handle of 0 in indices[3] stores 200000 in
	   * adjustValues[0]. The same handle under setFourPositions stores 100000.
	   */
	  private static void setFourPositionsAlt(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    // Same as setFourPositions, but with the roles of w and h swapped.
	    v[0].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - f[3]) * 2000.0D / 216.0D * w / MathUtil.min(h, w)), 14));
	    v[1].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - f[1]) * 1000.0D / 216.0D * w / MathUtil.min(h, w)), 14));
	    v[2].setRawValue(TypeChecker.castToLong(MathUtil.round(f[2] * 1000.0D / 216.0D * h / MathUtil.min(h, w)), 14));
	    v[3].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - f[0]) * 2000.0D / 216.0D), 14));
	  }

	  /**
	   * Divides the first two values by width and the third by height, mirroring
	   * setFourPositionsAlt; the 200000 above returns 10800 - 21600 / 200 × 100 = 0.
	   */
	  private static int[] toFourPositionsAlt(float w, float h, GeometryAdjustValue[] v)
	  {
	    return new int[] { 10800 - TypeChecker.castToInt(MathUtil.round(v[3].getRawValue() / 2000.0F * 216.0F), 14), 10800 - TypeChecker.castToInt(MathUtil.round(v[1].getRawValue() / 1000.0F * 216.0F / w * MathUtil.min(w, h)), 14), TypeChecker.castToInt(MathUtil.round(v[2].getRawValue() / 1000.0F * 216.0F / h * MathUtil.min(w, h)), 14), 10800 - TypeChecker.castToInt(MathUtil.round(v[0].getRawValue() / 2000.0F * 216.0F / w * MathUtil.min(w, h)), 14) };
	  }

	  /**
	   * Both indices entries are required. The second is stored on the plain 1000 / 216 scale,
	   * whatever the shape's proportions.
	   */
	  private static void setTwoTimes(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    // Only the first value is scaled against the shorter side.
	    v[0].setRawValue(TypeChecker.castToLong(MathUtil.round(f[0] * 1000.0D / 216.0D * h / MathUtil.min(h, w)), 14));
	    v[1].setRawValue(TypeChecker.castToLong(MathUtil.round(f[1] * 1000.0D / 216.0D), 14));
	  }

	  /**
	   * The first entry multiplies by min(h, w) / h, undoing setTwoTimes. The second multiplies
	   * the raw value by 216 before dividing by 1000, so 50000 gives 10800.
	   */
	  private static int[] toTwoTimes(float w, float h, GeometryAdjustValue[] v)
	  {
	    return new int[] { TypeChecker.castToInt(MathUtil.round(v[0].getRawValue() / 1000.0F * 216.0F / h * MathUtil.min(h, w)), 14), TypeChecker.castToInt(MathUtil.round(v[1].getRawValue() * 216L / 1000.0F), 14) };
	  }

	  /**
	   * indices[1] feeds adjustValues[0] as its doubled distance from the centre 10800, so 10800
	   * stores 0, 5400 stores 50000 and 0 stores 100000.
	   */
	  private static void setTwoPositions(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    v[0].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - f[1]) * 2000.0D / 216.0D), 14));
	    // Measured from the far edge, so f[0] = 21600 gives 0.
	    v[1].setRawValue(TypeChecker.castToLong(MathUtil.round((21600 - f[0]) * 1000.0D / 216.0D * w / MathUtil.min(h, w)), 14));
	  }

	  /**
	   * On a square shape the width factor is 1, so both entries are plain inverses of the writer:
	   * 25000 in adjustValues[1] gives 21600 - 5400 = 16200.
	   */
	  private static int[] toTwoPositions(float w, float h, GeometryAdjustValue[] v)
	  {
	    // Undoes setTwoPositions. The output order is f[0] from v[1], then f[1] from v[0].
	    return new int[] { TypeChecker.castToInt(MathUtil.round(21600.0F - v[1].getRawValue() / 1000.0F * 216.0F / w * MathUtil.min(h, w)), 14), TypeChecker.castToInt(MathUtil.round(10800.0F - v[0].getRawValue() / 2000.0F * 216.0F), 14) };
	  }

	  /**
	   * Only the second value depends on the shape. A square keeps a handle of 5400 at 25000, and
	   * a shape twice as wide as high doubles it to 50000.
	   */
	  private static void setTwoPositionsAlt(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    v[0].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - f[1]) * 2000.0D / 216.0D), 14));
	    v[1].setRawValue(TypeChecker.castToLong(MathUtil.round(f[0] * 1000.0D / 216.0D * w / MathUtil.min(h, w)), 14));
	  }

	  /**
	   * The order is crossed back: result[0] comes from adjustValues[1] divided by the width
	   * factor, and result[1] from adjustValues[0] measured back from 10800.
	   */
	  private static int[] toTwoPositionsAlt(float w, float h, GeometryAdjustValue[] v)
	  {
	    return new int[] { TypeChecker.castToInt(MathUtil.round(v[1].getRawValue() / 1000.0F * 216.0F / w * MathUtil.min(h, w)), 14), TypeChecker.castToInt(MathUtil.round(10800.0F - v[0].getRawValue() / 2000.0F * 216.0F), 14) };
	  }

	  /**
	   * This is the writer for keys without one of their own. Each handle maps to the same
	   * position at 1000 / 216, with width and height ignored, so {10800, 21600} store {50000,
	   * 100000}. Empty indices write nothing.
	   */
	  private static void setTimesN(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    // Extra entries in the longer array are ignored. Unlike the fixed-size forms, this one
	    // applies no reversal.
	    int len = MathUtil.min(v.length, f.length);
	    for (int i = 0; i < len; i++) {
	      v[i].setRawValue(TypeChecker.castToLong(MathUtil.round(f[i] * 1000.0D / 216.0D), 14));
	    }
	  }

	  /**
	   * This is the reader for keys without one of their own. Each raw value is multiplied by 216
	   * before dividing by 1000, so 50000 gives 10800 and 100000 gives 21600. An empty
	   * adjust-value array yields an empty result.
	   */
	  private static int[] toTimesN(float w, float h, GeometryAdjustValue[] v)
	  {
	    // At most eight values are produced, whatever the length of v.
	    int len = MathUtil.min(v.length, 8);
	    int[] result = new int[len];
	    for (int i = 0; i < len; i++) {
	      result[i] = TypeChecker.castToInt(MathUtil.round(v[i].getRawValue() * 216L / 1000.0F), 14);
	    }
	    return result;
	  }

	/**
	 * Runs the writer for ptAdjustCount against angleA. It then gives the leading adjust values
	 * the names of the geometry that ShapeUtil.getUnsupportedProps returns for the same key. The
	 * numbers the writer stored are kept; only the names change.
	 */
	static void applyAdjustments(GeometryAdjustValue[] adjValues, int ptAdjustCount, int[] angleA, float width, float height)
	{
		// Shapes without a dedicated writer fall back to setTimesN.
		AngleWriter applier = applierByIndex.containsKey(ptAdjustCount) ? applierByIndex.get_Item(ptAdjustCount) : null;
		// containsKey is checked first, so get_Item is only called for keys the static block
		// registered.
		if (applier != null)
		{
			// The writer changes adjValues in place and returns nothing; angleA is only read,
			// never modified.
			applier.apply(width, height, adjValues, angleA);
		}
		else
		{
			setTimesN(width, height, adjValues, angleA);
		}

		// Names are copied by position, so adjValues must be at least as long as the
		// unsupported-props list.
		Geometry2DPPTXUnsupportedProps props = ShapeUtil.getUnsupportedProps(ptAdjustCount);
		// When the key has no props, or its props hold no adjust values, the naming step is
		// skipped and the names already in adjValues stay.
		if (props != null && props.getAdjustValues() != null)
		{
			for (int i = 0; i < props.getAdjustValues().length; i++)
			{
				// Index i of adjValues takes the name at index i of the props, so names follow
				// slot position regardless of any reversal or crossing the writer applied to the
				// handles.
				adjValues[i].setName(props.getAdjustValues()[i].getName());
			}
		}
	}

	/**
	 * Picks the reader for ptAdjustCount and returns the array it builds. Unlike applyAdjustments,
	 * it sets no names and leaves adValues unchanged.
	 */
	static int[] computeAdjustments(GeometryAdjustValue[] adValues, int ptAdjustCount, float width, float height)
	{
		// Shapes without a dedicated reader fall back to toTimesN.
		AngleReader converter = dom2PptConverters.containsKey(ptAdjustCount) ? dom2PptConverters.get_Item(ptAdjustCount) : null;
		if (converter != null)
		{
			return converter.convert(width, height, adValues);
		}
		else
		{
			return toTimesN(width, height, adValues);
		}
	}

	/**
	 * adjustValues[0] comes from aval[1] and adjustValues[1] from aval[0], so aval needs two
	 * entries and adValues two slots.
	 */
	private static void setPathAdjustA(float width, float height, GeometryAdjustValue[] adValues, int[] aval)
	{
		// Both values use a 21600-unit span that maps to 100000. For example, aval[1] = 0 gives
		// (10800-0)*2000/216 = 100000, and aval[0] = 21600 gives 0. The second value is scaled by
		// height/min(height, width), so width and height must be nonzero.
		adValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - aval[1]) * 2000.0 / 216.0), 14));
		adValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round((21600 - aval[0]) * 1000.0 / 216.0 * height / MathUtil.minFloat(height, width)), 14));
	}

	/**
	 * On a shape 100 wide and 200 high, a stored 50000 in adjustValues[1] gives 21600 - 10800 ×
	 * 100 / 200 = 16200.
	 */
	private static int[] computePathAdjustA(float width, float height, GeometryAdjustValue[] adValues)
	{
		// This is the inverse of setPathAdjustA, and the outputs come back in the same order:
		// index 0 from raw value 1, and index 1 from raw value 0.
		return new int[] {
			TypeChecker.castToInt(MathUtil.round(21600.0f - adValues[1].getRawValue() / 1000.0f * 216.0f / height * MathUtil.minFloat(height, width)),
							14), 
			TypeChecker.castToInt(MathUtil.round(10800.0f - adValues[0].getRawValue() / 2000.0f * 216.0f),
										   14) 
		};
	}

	/**
	 * On a square shape, handles {5400, 5400} store {50000, 25000}: the first value comes from
	 * aval[1] on the doubled scale, and the second from aval[0] without any shift.
	 */
	private static void setPathAdjustB(float width, float height, GeometryAdjustValue[] adValues, int[] aval)
	{
		adValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - aval[1]) * 2000.0 / 216.0), 14));
		// Unlike variant A, aval[0] is used directly and is not measured from 21600.
		adValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round(aval[0] * 1000.0 / 216.0 * height / MathUtil.minFloat(height, width)), 14));
	}

	/**
	 * Returns aval[0] first, taken from adjustValues[1] and divided by height over the shorter
	 * side, then aval[1] from adjustValues[0]. {50000, 25000} on a square returns {5400, 5400}.
	 */
	private static int[] computePathAdjustB(float width, float height, GeometryAdjustValue[] adValues)
	{
		return new int[] { TypeChecker.castToInt(MathUtil.round(adValues[1].getRawValue() / 1000.0f * 216.0f / height * MathUtil.minFloat(height, width)), 14), 
							TypeChecker.castToInt(MathUtil.round(10800.0f - adValues[0].getRawValue() / 2000.0f * 216.0f), 14) 
						};
	}

	/**
	 * Only aval[0] is read, scaled by width over the shorter side; on a square, 2160 stores 10000.
	 */
	private static void setPathAdjustC(float width, float height, GeometryAdjustValue[] adValues, int[] aval)
	{
		adValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round(aval[0] * 1000.0 / 216.0 * width / MathUtil.minFloat(height, width)), 14));
		// The second value is always written as this constant, which is why computePathAdjustC
		// returns only one angle.
		adValues[1].setRawValue(115470L);
	}

	/**
	 * The width division mirrors the writer's multiplication, so 10000 on a square gives 2160.
	 */
	private static int[] computePathAdjustC(float width, float height, GeometryAdjustValue[] adValues)
	{
		return new int[] { TypeChecker.castToInt(MathUtil.round(adValues[0].getRawValue() / 1000.0f * 216.0f / width * MathUtil.minFloat(height, width)), 14) };
	}

	/**
	 * Width, height and aval do not affect the result, but adValues must hold at least two entries
	 * for both constants to be written.
	 */
	private static void setPathAdjustD(float width, float height, GeometryAdjustValue[] adValues, int[] aval)
	{		
		// Both values are fixed. No input is read, and the reader returns an empty array.
		adValues[0].setRawValue(105146L);
		adValues[1].setRawValue(110557L); 
	}

	/**
	 * A new empty array is returned on every call.
	 */
	private static int[] computePathAdjustD(float width, float height, GeometryAdjustValue[] adValues)
	{		
		return new int[] {};
	}

	/**
	 * The slots keep their order here: aval[0] on the doubled scale from 10800, aval[1] scaled by
	 * height over the shorter side. On a square, {2160, 5400} store {80000, 25000}.
	 */
	private static void setPathAdjustE(float width, float height, GeometryAdjustValue[] adValues, int[] aval)
	{		
		adValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - aval[0]) * 2000.0 / 216.0), 14));
		adValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round(aval[1] * 1000.0 / 216.0 * height / MathUtil.minFloat(height, width)), 14));
	}

	/**
	 * {80000, 25000} on a square return {10800 - 8640, 5400}, which is {2160, 5400}.
	 */
	private static int[] computePathAdjustE(float width, float height, GeometryAdjustValue[] adValues)
	{		
		return new int[] { TypeChecker.castToInt(MathUtil.round(10800.0f - adValues[0].getRawValue() / 2000.0f * 216.0f), 14), 
							TypeChecker.castToInt(MathUtil.round(adValues[1].getRawValue() / 1000.0f * 216.0f / height * MathUtil.minFloat(height, width)), 14) };
	}

	/**
	 * Two counters run in opposite directions: i counts up through adValues while j counts down
	 * from the last shared index of aval, so that handle lands in adValues[0]. Width and height
	 * are not read.
	 */
	private static void normalizeAngles(float width, float height, GeometryAdjustValue[] adValues, int[] aval)
	{
		// Copies the angles in reverse order, wrapped into [0, 360).
		for (int i = 0, j = MathUtil.minInt(adValues.length, aval.length) - 1; j >= 0; j--)
		{
			// Java's % keeps the sign of the dividend. For example, -90 % 360 is -90, and adding
			// 360 gives 270.
			adValues[i].setAngleValue(aval[j] % 360);
			if (adValues[i].getAngleValue() < 0)
			{
				adValues[i].setAngleValue(adValues[i].getAngleValue() + 360);
			}

			i++;
		}
	}

	/**
	 * Each stored angle is rounded to a whole number before the int cast. Unlike key 89's reader,
	 * the angles are not multiplied by 65536 here.
	 */
	private static int[] toAngleArray(float width, float height, GeometryAdjustValue[] adValues)
	{
		// At most 8 angles are read, in reverse order, to match normalizeAngles.
		int[] aval = new int[MathUtil.minInt(adValues.length, 8)];
		for (int i = 0, j = aval.length - 1; j >= 0; j--)
		{
		  aval[i] = TypeChecker.castToInt(MathUtil.round(adValues[j].getAngleValue()), 14);
			i++;
		}

		return aval;
	}

	/**
	 * Width and height are unused. Only as many entries as both arrays share are written, in the
	 * same order.
	 */
	private static void setSpacingAdjust(float width, float height, GeometryAdjustValue[] adValues, int[] aval)
	{
		int length = MathUtil.minInt(adValues.length, aval.length);
		for (int i = 0; i < length; i++)
		{		
			// The value is centred on 15510. For example, 15510 gives 0, and 21600 gives
			// 6090*500/216 ≈ 14097.
			adValues[i].setRawValue(TypeChecker.castToLong(MathUtil.round((aval[i] - 15510) * 500.0 / 216.0), 14));
		}		
	}

	private static int[] getSpacingAdjust(float width, float height, GeometryAdjustValue[] adValues)
	{		
		// At most 8 values are read. This is the inverse of setSpacingAdjust.
		int[] aval = new int[MathUtil.minInt(adValues.length, 8)];		
		for (int i = 0; i < aval.length; i++)
		{
		  // Adding 15510 after scaling puts a stored 0 back at 15510. A stored -10903 returns
		  // about 10799.9, which rounds to 10800.
		  aval[i] = TypeChecker.castToInt(MathUtil.round(adValues[i].getRawValue() / 500.0f * 216.0f + 15510.0f), 14);
		}

		return aval;
	}

	/**
	 * Entries are written in order, up to the shared length. Height only appears in the
	 * shorter-side divisor, and on a square the factor is 1, so 5400 stores 25000.
	 */
	private static void setScaledAdjust(float width, float height, GeometryAdjustValue[] adValues, int[] aval)
	{
		int length = MathUtil.minInt(adValues.length, aval.length);
		for (int i = 0; i < length; i++)
		{			
		  // The value is scaled by width/min(height, width), so a wide shape gets raw values
		  // larger than aval*1000/216.
		  adValues[i].setRawValue(TypeChecker.castToLong(MathUtil.round(aval[i] * 1000.0 / 216.0 * width / MathUtil.minFloat(height, width)), 14));
		}

	}

    /**
     * Pairs with setScaledAdjust for key 7, dividing by the same width factor that writer
     * multiplied by.
     */
    private static int[] convertToIntArray(float width, float height, GeometryAdjustValue[] adjustValues) {
        // At most 8 values are converted; any further entries are ignored.
        int count = MathUtil.min(adjustValues.length, 8);
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            // Each value is scaled by 216 / 1000 onto the 21600 grid and then by min / width. With
            // width 200, height 100 and value 25000, 5400 becomes 2700. A zero width gives an
            // infinite or NaN float before the cast.
            result[i] = TypeChecker.castToInt(MathUtil.round(adjustValues[i].getRawValue() / 1000.0F * 216.0F / width * MathUtil.min(height, width)), 14);
        }

        return result;
    }

    /**
     * Depth plays the part of the shape's height, and scalingFactor is the longer of width and
     * depth, so every value here is scaled by a side over the longer side, at most 1. Three
     * handles and three adjust values are required.
     */
    private static void writeDoublesFromInts(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        double scalingFactor = MathUtil.max(width, depth);
        // With equal sides, handles {10800, 17280} give (2 × 17280 - 10800 - 21600) × 1000 / 216 =
        // 2160 × 1000 / 216 = 10000 for the first value.
        adjustValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round(((intAngles[1] * 2 - intAngles[0] - 21600) * 1000.0 / 216.0) * depth / scalingFactor), 14));
        // This must run after adjustValues[0] is set, because it is stored as the difference from
        // that value. Together the two values hold 2 * (intAngles[1] - intAngles[0]) in
        // 100000-based units.
        adjustValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round((intAngles[1] - intAngles[0]) * 2 * 1000.0 / 216.0 * depth / scalingFactor), 14) - adjustValues[0].getRawValue());
        // 4.6656E08 is 21600 squared
        double handleOffset = intAngles[2];
        // For |handleOffset| up to 21600, sqrt(1 - xFactor * xFactor) on the next line equals
        // |handleOffset| / 21600. A handle of 10800 gives xFactor of about 0.866 and an adjust
        // value of 50000 times width / scalingFactor. A handle beyond 21600 either way makes the
        // root NaN.
        double xFactor = MathUtil.sqrt(4.6656E08 - handleOffset * handleOffset) / 21600.0;
        // Because the root equals |handle| / 21600, a handle of -5400 and a handle of 5400 both
        // store 25000 on a square shape; the sign does not reach the adjust value.
        adjustValues[2].setRawValue(TypeChecker.castToLong(MathUtil.round(MathUtil.sqrt(1.0 - xFactor * xFactor) * 100000.0 * width / scalingFactor), 14));
    }

    /**
     * Traced with the values {10000, 50000, 50000} on a 100 by 100 shape: scaledHeight is (10000 +
     * 50000) × 100 / 100 × 0.216 / 2 = 6480. Then result[1] = 10000 × 0.216 + 21600 - 6480 =
     * 17280, and result[0] = 17280 - 6480 = 10800.
     */
    private static int[] readIntsFromDoubles(float width, float depth, GeometryAdjustValue[] adjustValues) {
        double scalingFactor = MathUtil.max(width, depth);
        // scaledWidth holds the first value times the longer side; dividing it by depth below
        // undoes the writer's depth / scalingFactor factor.
        double scaledWidth = adjustValues[0].getRawValue() * scalingFactor;
        double scaledDepth = depth;
        // Undoing the depth / scalingFactor scaling and halving (adj0 + adj1) gives back
        // intAngles[1] - intAngles[0] from writeDoublesFromInts.
        double scaledHeight = (adjustValues[0].getRawValue() + adjustValues[1].getRawValue()) * scalingFactor / scaledDepth * 216.0 / 1000.0 / 2.0;
        int[] result = new int[3];
        result[1] = TypeChecker.castToInt(MathUtil.round(scaledWidth / scaledDepth * 216.0 / 1000.0 + 21600.0 - scaledHeight), 14);
        // This uses the already rounded result[1], so result[1] must be computed first.
        // Subtracting the handle gap then restores both handles up to rounding.
        result[0] = TypeChecker.castToInt(MathUtil.round(result[1] - scaledHeight), 14);
        // For a stored 50000 on a square, the ratio is 0.5 and edgeDistance is sqrt(0.75) × 21600,
        // about 18706. The next line then gives sqrt(466560000 - 349920000) = 10800.
        double edgeDistance = MathUtil.sqrt(1.0 - MathUtil.pow(adjustValues[2].getRawValue() * scalingFactor / width / 100000.0, 2.0)) * 21600.0;
        // This inverts the root in writeDoublesFromInts, so the result is |adj2| * scalingFactor /
        // width * 0.216. An adj2 above 100000 * width / scalingFactor makes the inner root NaN.
        result[2] = TypeChecker.castToInt(MathUtil.round(MathUtil.sqrt(4.6656E08 - edgeDistance * edgeDistance)), 14);
        return result;
    }

    /**
     * The first two values follow writeDoublesFromInts exactly; only the third handle is measured
     * from the other edge.
     */
    private static void writeDoublesFromIntsAlt(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        double scalingFactor = MathUtil.max(width, depth);
        adjustValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round(((intAngles[1] * 2 - intAngles[0] - 21600) * 1000.0 / 216.0) * depth / scalingFactor), 14));
        adjustValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round((intAngles[1] - intAngles[0]) * 2 * 1000.0 / 216.0 * depth / scalingFactor), 14) - adjustValues[0].getRawValue());
        // The handle is measured from the far edge, so an intAngles[2] of 21600 gives an adjust
        // value of 0.
        double handleOffset = 21600.0 - intAngles[2];
        // For a third handle of 16200, handleOffset is 5400 and xFactor is sqrt(466560000 -
        // 29160000) / 21600, about 0.968. The next line then gives sqrt(1 - 0.9375) = 0.25, stored
        // as 25000 on a square shape.
        double xFactor = MathUtil.sqrt(4.6656E08 - handleOffset * handleOffset) / 21600.0;
        adjustValues[2].setRawValue(TypeChecker.castToLong(MathUtil.round(MathUtil.sqrt(1.0 - xFactor * xFactor) * 100000.0 * width / scalingFactor), 14));
    }

    /**
     * The first two handles are recovered exactly as in readIntsFromDoubles. With equal sides, a
     * stored 25000 gives a distance of 5400 and a third handle of 16200.
     */
    private static int[] readIntsFromDoublesAlt(float width, float depth, GeometryAdjustValue[] adjustValues) {
        double scalingFactor = MathUtil.max(width, depth);
        double scaledWidth = adjustValues[0].getRawValue() * scalingFactor;
        double scaledDepth = depth;
        double scaledHeight = (adjustValues[0].getRawValue() + adjustValues[1].getRawValue()) * scalingFactor / scaledDepth * 216.0 / 1000.0 / 2.0;
        int[] result = new int[3];
        result[1] = TypeChecker.castToInt(MathUtil.round(scaledWidth / scaledDepth * 216.0 / 1000.0 + 21600.0 - scaledHeight), 14);
        result[0] = TypeChecker.castToInt(MathUtil.round(result[1] - scaledHeight), 14);
        double edgeDistance = MathUtil.sqrt(1.0 - MathUtil.pow(adjustValues[2].getRawValue() * scalingFactor / width / 100000.0, 2.0)) * 21600.0;
        // This matches readIntsFromDoubles except that the handle is measured back from 21600, as
        // writeDoublesFromIntsAlt expects.
        result[2] = TypeChecker.castToInt(MathUtil.round(21600.0 - MathUtil.sqrt(4.6656E08 - edgeDistance * edgeDistance)), 14);
        return result;
    }

    /**
     * On a shape 200 wide and 100 deep, handles {10800, 17280, 10800} store {10000, 50000, 25000}.
     * Key 69's writer, with depth in the first two factors, would store {5000, 25000, 50000} for
     * the same shape.
     */
    private static void writeDoublesFromIntsAltF2(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        double scalingFactor = MathUtil.max(width, depth);
        // The F2 and F3 variants swap the roles of width and depth: the first two values scale by
        // width and the third by depth.
        adjustValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round(((intAngles[1] * 2 - intAngles[0] - 21600) * 1000.0 / 216.0) * width / scalingFactor), 14));
        adjustValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round((intAngles[1] - intAngles[0]) * 2 * 1000.0 / 216.0 * width / scalingFactor), 14) - adjustValues[0].getRawValue());
        double handleOffset = intAngles[2];
        double xFactor = MathUtil.sqrt(4.6656E08 - handleOffset * handleOffset) / 21600.0;
        adjustValues[2].setRawValue(TypeChecker.castToLong(MathUtil.round(MathUtil.sqrt(1.0 - xFactor * xFactor) * 100000.0 * depth / scalingFactor), 14));
    }

    /**
     * scaledDepth is the width here, matching the writer. For the values {10000, 50000, 25000} on
     * that 200 by 100 shape, scaledHeight is 60000 × 200 / 200 × 0.216 / 2 = 6480, and the handles
     * come back as {10800, 17280, 10800}.
     */
    private static int[] readIntsFromDoublesAltF2(float width, float depth, GeometryAdjustValue[] adjustValues) {
        double scalingFactor = MathUtil.max(width, depth);
        double scaledWidth = adjustValues[0].getRawValue() * scalingFactor;
        double scaledDepth = width;
        double scaledHeight = (adjustValues[0].getRawValue() + adjustValues[1].getRawValue()) * scalingFactor / scaledDepth * 216.0 / 1000.0 / 2.0;
        int[] result = new int[3];
        result[1] = TypeChecker.castToInt(MathUtil.round(scaledWidth / scaledDepth * 216.0 / 1000.0 + 21600.0 - scaledHeight), 14);
        result[0] = TypeChecker.castToInt(MathUtil.round(result[1] - scaledHeight), 14);
        // The third value is divided by depth, the side the writer multiplied it by; 25000 × 200 /
        // 100 / 100000 gives the ratio 0.5.
        double edgeDistance = MathUtil.sqrt(1.0 - MathUtil.pow(adjustValues[2].getRawValue() * scalingFactor / depth / 100000.0, 2.0)) * 21600.0;
        result[2] = TypeChecker.castToInt(MathUtil.round(MathUtil.sqrt(4.6656E08 - edgeDistance * edgeDistance)), 14);
        return result;
    }

    /**
     * Like writeDoublesFromIntsAltF2, but with the third handle measured from 21600, so a third
     * handle of 21600 stores 0.
     */
    private static void writeDoublesFromIntsAltF3(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        double scalingFactor = MathUtil.max(width, depth);
        adjustValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round(((intAngles[1] * 2 - intAngles[0] - 21600) * 1000.0 / 216.0) * width / scalingFactor), 14));
        adjustValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round((intAngles[1] - intAngles[0]) * 2 * 1000.0 / 216.0 * width / scalingFactor), 14) - adjustValues[0].getRawValue());
        double handleOffset = 21600.0 - intAngles[2];
        double xFactor = MathUtil.sqrt(4.6656E08 - handleOffset * handleOffset) / 21600.0;
        adjustValues[2].setRawValue(TypeChecker.castToLong(MathUtil.round(MathUtil.sqrt(1.0 - xFactor * xFactor) * 100000.0 * depth / scalingFactor), 14));
    }

    /**
     * Returns 21600 minus the recovered distance for the third handle, after dividing the third
     * value by depth.
     */
    private static int[] readIntsFromDoublesAltF3(float width, float depth, GeometryAdjustValue[] adjustValues) {
        double scalingFactor = MathUtil.max(width, depth);
        double scaledWidth = adjustValues[0].getRawValue() * scalingFactor;
        double scaledDepth = width;
        double scaledHeight = (adjustValues[0].getRawValue() + adjustValues[1].getRawValue()) * scalingFactor / scaledDepth * 216.0 / 1000.0 / 2.0;
        int[] result = new int[3];
        result[1] = TypeChecker.castToInt(MathUtil.round(scaledWidth / scaledDepth * 216.0 / 1000.0 + 21600.0 - scaledHeight), 14);
        result[0] = TypeChecker.castToInt(MathUtil.round(result[1] - scaledHeight), 14);
        double edgeDistance = MathUtil.sqrt(1.0 - MathUtil.pow(adjustValues[2].getRawValue() * scalingFactor / depth / 100000.0, 2.0)) * 21600.0;
        result[2] = TypeChecker.castToInt(MathUtil.round(21600.0 - MathUtil.sqrt(4.6656E08 - edgeDistance * edgeDistance)), 14);
        return result;
    }

    /**
     * Width and depth are not used here; the signature matches the other converters. Handle 1 is
     * stored relative to 10800, so a handle of 10800 gives 0 and 21600 gives 50000.
     */
    private static void writeHalfDayDoubles(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        // The first handle is stored on the plain 1000 / 216 scale: 2160 gives 10000, and 21600
        // gives 100000.
        adjustValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round(intAngles[0] * 1000.0 / 216.0), 14));
        adjustValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round((intAngles[1] - 10800) * 1000.0 / 216.0), 14));
    }

    /**
     * Returns exactly two numbers, whatever else the array holds; stored values 10000 and 25000
     * give back 2160 and 16200.
     */
    private static int[] readHalfDayInts(float width, float depth, GeometryAdjustValue[] adjustValues) {
        int angle1 = TypeChecker.castToInt(MathUtil.round(adjustValues[0].getRawValue() / 1000.0F * 216.0F), 14);
        // This inverts writeHalfDayDoubles, so an adjust value of 0 gives a handle of 10800.
        int angle2 = TypeChecker.castToInt(MathUtil.round(adjustValues[1].getRawValue() / 1000.0F * 216.0F + 10800.0F), 14);
        return new int[] { angle1, angle2 };
    }

    /**
     * The divisor is the longer of depth and width, so each scaled value shrinks on the shorter
     * side. Values 0 and 1 are multiplied by depth over the longer side, and value 2 by width over
     * it.
     */
    private static void writeQuadDoubles(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        // Handles and adjust values cross here: value 0 comes from handle 3, and value 3 comes
        // from handle 0.
        double upperRightRatioXIn60th = 10800 - intAngles[3];
        // The factor 2 here pairs with the division by 2000 in readQuadInts. With depth as the
        // larger side, intAngles[3] = 5400 gives 50000, and reading it back gives 10800 - 5400 =
        // 5400.
        adjustValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round((upperRightRatioXIn60th * 2 * 1000 / 216.0) * depth / MathUtil.max(depth, width)), 14));
        // Unlike value 0, this value uses the single factor: a handle of 5400 stores 25000 before
        // the size factor is applied.
        double upperRightRatioYIn60th = 10800 - intAngles[1];
        adjustValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round((upperRightRatioYIn60th * 1000 / 216.0) * depth / MathUtil.max(depth, width)), 14));
        // The third value is measured from 21600. With width 100 and depth 200, a handle of 16200
        // stores 25000 × 100 / 200 = 12500.
        double bottomLeftRatioYIn60th = 21600 - intAngles[2];
        adjustValues[2].setRawValue(TypeChecker.castToLong(MathUtil.round((bottomLeftRatioYIn60th * 1000 / 216.0) * width / MathUtil.max(depth, width)), 14));
        double bottomLeftRatioXIn60th = intAngles[0];
        // Unlike the other three values, this one is not scaled by the shape size, and
        // readQuadInts reads it back without size factors.
        adjustValues[3].setRawValue(TypeChecker.castToLong(MathUtil.round(bottomLeftRatioXIn60th * 1000 / 216.0), 14));
    }

    /**
     * Gives the handles back in writer order by reading values 3, 1, 2 and 0. Each size factor is
     * undone by dividing by the side the writer multiplied by and multiplying by the longer side.
     */
    private static int[] readQuadInts(float width, float depth, GeometryAdjustValue[] adjustValues) {
        int angle1 = TypeChecker.castToInt(MathUtil.round(adjustValues[3].getRawValue() / 1000.0F * 216.0F), 14);
        int angle2 = 10800 - TypeChecker.castToInt(MathUtil.round(adjustValues[1].getRawValue() / 1000.0F * 216.0F / depth * MathUtil.max(width, depth)), 14);
        int angle3 = 21600 - TypeChecker.castToInt(MathUtil.round(adjustValues[2].getRawValue() / 1000.0F * 216.0F / width * MathUtil.max(width, depth)), 14);
        int angle4 = 10800 - TypeChecker.castToInt(MathUtil.round(adjustValues[0].getRawValue() / 2000.0F * 216.0F / depth * MathUtil.max(width, depth)), 14);
        return new int[] { angle1, angle2, angle3, angle4 };
    }

    /**
     * The first two values are computed as in writeQuadDoubles. On a square shape, handles {19440,
     * 5400, 16200, 5400} store {50000, 25000, 75000, 10000}.
     */
    private static void writeQuadDoublesAlt(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        double upperRightRatioXIn60th = 10800 - intAngles[3];
        adjustValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round((upperRightRatioXIn60th * 2 * 1000 / 216.0) * depth / MathUtil.max(depth, width)), 14));
        double upperRightRatioYIn60th = 10800 - intAngles[1];
        adjustValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round((upperRightRatioYIn60th * 1000 / 216.0) * depth / MathUtil.max(depth, width)), 14));
        // Unlike writeQuadDoubles, value 2 is taken from handle 2 directly and value 3 from 21600
        // minus handle 0. readQuadIntsAlt mirrors this.
        adjustValues[2].setRawValue(TypeChecker.castToLong(MathUtil.round(intAngles[2] * 1000.0 / 216.0 * width / MathUtil.max(depth, width)), 14));
        double bottomLeftRatioXIn60th = 21600 - intAngles[0];
        adjustValues[3].setRawValue(TypeChecker.castToLong(MathUtil.round(bottomLeftRatioXIn60th * 1000 / 216.0), 14));
    }

    /**
     * On a square, 75000 in value 2 returns 16200, and 10000 in value 3 returns 21600 - 2160 =
     * 19440.
     */
    private static int[] readQuadIntsAlt(float width, float depth, GeometryAdjustValue[] adjustValues) {
        int angle1 = 21600 - TypeChecker.castToInt(MathUtil.round(adjustValues[3].getRawValue() / 1000.0F * 216.0F), 14);
        int angle2 = 10800 - TypeChecker.castToInt(MathUtil.round(adjustValues[1].getRawValue() / 1000.0F * 216.0F / depth * MathUtil.max(width, depth)), 14);
        int angle3 = TypeChecker.castToInt(MathUtil.round(adjustValues[2].getRawValue() / 1000.0F * 216.0F / width * MathUtil.max(width, depth)), 14);
        int angle4 = 10800 - TypeChecker.castToInt(MathUtil.round(adjustValues[0].getRawValue() / 2000.0F * 216.0F / depth * MathUtil.max(width, depth)), 14);
        return new int[] { angle1, angle2, angle3, angle4 };
    }

    /**
     * Width and depth enter only through width / max(depth, width), which is 1 when the shape is
     * at least as wide as it is deep.
     */
    private static void writeScaledDoubles(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        // Only as many entries as both arrays hold are converted.
        int adjCount = MathUtil.min(adjustValues.length, intAngles.length);
        for ( int i = 0; i < adjCount; i++ ) {
            // Each value is measured back from 21600 and scaled by width / max. Width 100, depth
            // 200 and a handle of 10800 give 50000 * 0.5 = 25000.
            adjustValues[i].setRawValue(TypeChecker.castToLong(MathUtil.round(((21600 - intAngles[i]) * 1000.0 / 216.0) * width / MathUtil.max(depth, width)), 14));
        }
    }

    /**
     * On a shape wider than it is deep the factor is 1, so a stored 0 returns 21600 and a stored
     * 100000 returns 0.
     */
    private static int[] readScaledInts(float width, float depth, GeometryAdjustValue[] adjustValues) {
        // This is capped at 8 entries, like convertToIntArray.
        int adjCount = MathUtil.min(adjustValues.length, 8);
        int[] result = new int[adjCount];
        for ( int i = 0; i < adjCount; i++ ) {
            // This inverts writeScaledDoubles. A value of 25000 with width 100 and depth 200 gives
            // 21600 - 10800 = 10800.
            int angle = TypeChecker.castToInt(MathUtil.round(21600.0F - adjustValues[i].getRawValue() / 1000.0F * 216.0F / width * MathUtil.max(depth, width)), 14);
            result[i] = angle;
        }

        return result;
    }

    /**
     * One 21600-based unit is 1000/216 raw units, so 21600 stores 100000 and 10800 stores 50000.
     * The second value uses 2000/216, so 10800 already stores 100000. The third is stored as its
     * distance from 21600.
     */
    private static void setAnglesSteps(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        // Width and height are not read, so the same handles give the same values on any shape. v
        // must hold three entries, and adj three slots.
        adj[0].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * v[0] / 216), 14)); // AdjustValue
                                                                                          // 1
        adj[1].setRawValue(TypeChecker.castToLong(MathUtil.round(2000.0d * v[1] / 216), 14)); // AdjustValue
                                                                                          // 2
        adj[2].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * (21600 - v[2]) / 216), 14)); // AdjustValue
                                                                                               // 3
    }

    /**
     * Inverse of setAnglesSteps, using the same slots and factors.
     */
    private static int[] getAnglesSteps(float w, float h, GeometryAdjustValue[] adj) {
        // 10000, 50000 and 25000 return 2160, 50000 / 2000 × 216 = 5400 and 21600 - 5400 = 16200.
        return new int[] { TypeChecker.castToInt(MathUtil.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14),
                TypeChecker.castToInt(MathUtil.round(adj[1].getRawValue() / 2000.0f * 216.0f), 14),
                21600
                        - TypeChecker.castToInt(MathUtil.round(adj[2].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    /**
     * Like setAnglesSteps, but the second value, not the third, is stored as its distance from
     * 21600.
     */
    private static void setAnglesAlternate(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        // The second value is on the doubled scale, measured back from 21600: 16200 stores 50000
        // and 21600 stores 0.
        adj[0].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * v[0] / 216), 14)); // AdjustValue
                                                                                          // 1
        adj[1].setRawValue(TypeChecker.castToLong(MathUtil.round(2000.0d * (21600 - v[1]) / 216), 14)); // AdjustValue
                                                                                               // 2
        adj[2].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * v[2] / 216), 14)); // AdjustValue
                                                                                          // 3
    }

    /**
     * Order and slots match the writer; only the middle entry is measured back from 21600.
     */
    private static int[] getAnglesAlternate(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] { TypeChecker.castToInt(MathUtil.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14),
                21600
                        - TypeChecker.castToInt(MathUtil.round(adj[1].getRawValue() / 2000.0f * 216.0f), 14),
                TypeChecker.castToInt(MathUtil.round(adj[2].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    /**
     * Width and height are ignored. Two handles map to two slots, and a third adjust value, if
     * present, is left as it was.
     */
    private static void setAnglesOffset(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        // Values are centred on 10800: 10800 stores 0, 0 stores -50000 and 21600 stores 50000.
        adj[0].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * (v[0] - 10800) / 216), 14)); // AdjustValue
                                                                                                // 1
        adj[1].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * (v[1] - 10800) / 216), 14)); // AdjustValue
                                                                                                // 2
    }

    /**
     * 10800 is added after rounding, so a stored -25000 gives 10800 - 5400 = 5400.
     */
    private static int[] getAnglesOffset(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] { 10800 + TypeChecker.castToInt(MathUtil.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14),
                10800 + TypeChecker.castToInt(MathUtil.round(adj[1].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    /**
     * Same as setAnglesOffset, but it also writes a fixed third adjustment that
     * getAnglesOffsetFixed never reads back.
     */
    private static void setAnglesOffsetFixed(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        // The first two slots match setAnglesOffset, so handles {10800, 21600} store {0, 50000};
        // the third slot always gets the constant.
        adj[0].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * (v[0] - 10800) / 216), 14)); // AdjustValue
                                                                                                // 1
        adj[1].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * (v[1] - 10800) / 216), 14)); // AdjustValue
                                                                                                // 2
        adj[2].setRawValue(16667L);
    }

    /**
     * Identical to getAnglesOffset; two numbers come back even though three were written.
     */
    private static int[] getAnglesOffsetFixed(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] { 10800 + TypeChecker.castToInt(MathUtil.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14),
                10800 + TypeChecker.castToInt(MathUtil.round(adj[1].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    /**
     * The loop bound does not change between passes, so this writes min(adj.length, v.length)
     * values. Width enters only through the divisor.
     */
    private static void setAnglesScaled(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        // Writes only as many slots as both arrays have, so the shorter array decides.
        for (int i = 0; i < MathUtil.min(adj.length, v.length); i++) {
            // Scales by h over the smaller side, so the value is relative to the short edge. For v
            // = 10800, a 200 by 100 shape stores 50000 and a 100 by 200 shape stores 100000.
            adj[i].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * v[i] / 216 * h / MathUtil.min(h, w)), 14));
        }
    }

    /**
     * Divides by the height factor the writer multiplied by: a stored 100000 on a shape 100 wide
     * and 200 high gives 21600 × 100 / 200 = 10800.
     */
    private static int[] getAnglesScaled(float w, float h, GeometryAdjustValue[] adj) {
        // Reads at most eight adjustments; later entries in adj are ignored.
        int[] ret = new int[MathUtil.min(adj.length, 8)];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = TypeChecker.castToInt(MathUtil.round(adj[i].getRawValue() / 1000.0f * 216.0f / h * MathUtil.min(h, w)), 14);
        }
        return ret;
    }

    /**
     * Width and height are unused. Each input is a 16.16 number, so 65536 means one degree and 45
     * × 65536 = 2949120 stores 45.
     */
    private static void setAnglesNormalized(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        for (int i = 0; i < MathUtil.min(adj.length, v.length); i++) {
            // Java's float remainder keeps the dividend's sign, so -90 degrees (-5898240) stays
            // -90 here and is raised to 270 below. Rounding to whole degrees happens before the
            // wrap.
            adj[i].setAngleValue(TypeChecker.castToLong(MathUtil.round(v[i] / 65536.0f % 360.0f), 14));
            if (adj[i].getAngleValue() < 0) {
                adj[i].setAngleValue(adj[i].getAngleValue() + 360);
            }
        }
    }

    /**
     * Scales each stored angle by 65536 in float and rounds, so an angle of 45 returns 2949120; at
     * most eight values come back.
     */
    private static int[] getAnglesNormalized(float w, float h, GeometryAdjustValue[] adj) {
        int[] ret = new int[MathUtil.min(adj.length, 8)];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = TypeChecker.castToInt(MathUtil.round(adj[i].getAngleValue() * 65536.0f), 14);
        }
        return ret;
    }

    /**
     * Writes crosswise: adj[0] takes v[1], and adj[1] takes v[0] measured from 10800 on the
     * doubled scale, so v[0] = 0 stores 100000.
     */
    private static void setAnglesMirrored(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        adj[0].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * v[1] / 216), 14));
        adj[1].setRawValue(TypeChecker.castToLong(MathUtil.round(2000.0d * (10800 - v[0]) / 216), 14));
    }

    /**
     * Returns the values in v's order again, undoing the crossed slots.
     */
    private static int[] getAnglesMirrored(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] {
                10800
                        - TypeChecker.castToInt(MathUtil.round(adj[1].getRawValue() / 2000.0f * 216.0f), 14),
                TypeChecker.castToInt(MathUtil.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    /**
     * Like setAnglesMirrored, but v[1] is also stored as its distance from 21600.
     */
    private static void setAnglesSwapped(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        adj[0].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * (21600 - v[1]) / 216), 14));
        adj[1].setRawValue(TypeChecker.castToLong(MathUtil.round(2000.0d * (10800 - v[0]) / 216), 14));
    }

    /**
     * Both entries are measured back, the first from 10800 on the doubled scale and the second
     * from 21600, in v's order.
     */
    private static int[] getAnglesSwapped(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] {
                10800
                        - TypeChecker.castToInt(MathUtil.round(adj[1].getRawValue() / 2000.0f * 216.0f), 14),
                21600 - TypeChecker.castToInt(MathUtil.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    /**
     * Width and height are not read, and the loop stops at the shorter array.
     */
    private static void setAnglesReversed(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        // Each value is stored as its distance from 21600, so 0 stores 100000 and 21600 stores 0.
        for (int i = 0; i < MathUtil.min(adj.length, v.length); i++) {
            adj[i].setRawValue(
                    TypeChecker.castToLong(MathUtil.round(1000.0d * (21600 - v[i]) / 216), 14));
        }
    }

    /**
     * Multiplies by 216 before dividing by 1000, in float, so a stored 100000 returns 21600 -
     * 21600 = 0.
     */
    private static int[] getAnglesReversed(float w, float h, GeometryAdjustValue[] adj) {
        int[] ret = new int[MathUtil.min(adj.length, 8)];
        for (int i = 0; i < ret.length; i++) {
            ret[i] =
                    TypeChecker.castToInt(
                            MathUtil.round(21600.0f - adj[i].getRawValue() * 216.0f / 1000.0f), 14);
        }
        return ret;
    }

    // The first value is a 16.16 fixed-point angle in degrees, corrected for the shape's aspect ratio.
    private static void setAnglesFromRotation(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        // The 16.16 value is converted in float to degrees and then to radians: 45 × 65536 becomes
        // 45 degrees, about 0.785 radians.
        double angle = v[0] / 65536.0f / 180.0f * 3.141592653589793;
        // Stretches the angle to the shape's aspect: atan2 of (sin·h, cos·w) turns 45 degrees on a
        // 200 by 100 shape into atan(0.5), about 26.57, stored as 27. Equal width and height leave
        // the angle unchanged.
        adj[0].setAngleValue(
                TypeChecker.castToLong(
                        MathUtil.round(MathUtil.atan2(MathUtil.sin(angle) * h, MathUtil.cos(angle) * w)
                                / 3.141592653589793 * 180.0),
                        14));
        // atan2 yields -180 to 180 degrees, so negative results are shifted into 0 to 360.
        if (adj[0].getAngleValue() < 0.0f) {
            adj[0].setAngleValue(adj[0].getAngleValue() + 360.0f);
        }
        // The second adjustment mirrors the first about 180 degrees; with the 27 above it becomes
        // 153.
        adj[1].setAngleValue(180.0f - adj[0].getAngleValue());
        if (adj[1].getAngleValue() < 0.0f) {
            adj[1].setAngleValue(adj[1].getAngleValue() + 360.0f);
        }
        // The third value comes from v[1] on the plain scale, so 5400 stores 25000 whatever the
        // shape's proportions.
        adj[2].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * v[1] / 216), 14));
    }

    /**
     * Returns two numbers: the angle in 16.16 form and adj[2] back on the 21600 scale. On a
     * square, a stored 45 gives tan ≈ 1 and atan 45 degrees, which returns 2949120.
     */
    private static int[] getRotationFromAngles(float w, float h, GeometryAdjustValue[] adj) {
        // Undoes the aspect stretch through the tangent. atan returns -90 to 90 degrees, so the
        // first value always falls in that half-turn before it is scaled by 65536. adj[1] is not
        // read back.
        return new int[] {
                TypeChecker.castToInt(
                        MathUtil.round(MathUtil.atan(MathUtil.tan(adj[0].getAngleValue() / 180.0f * 3.141592653589793) / h * w)
                                * 65536.0 * 180.0 / 3.141592653589793),
                        14),
                TypeChecker.castToInt(MathUtil.round(adj[2].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    /**
     * Ignores w, h and v and always writes the same three raw values.
     */
    private static void setDefaultAngles(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        // The three constants are written regardless of input, so adj must hold at least three
        // entries.
        adj[0].setRawValue(19098L);
        adj[1].setRawValue(105146L);
        adj[2].setRawValue(110557L);
    }

    private static int[] getEmptyAngles(float w, float h, GeometryAdjustValue[] adj) {
        // Returns no values, so nothing written by setDefaultAngles is read back.
        return new int[0];
    }

    /**
     * Writes four adjustments in reverse order of v. adj[3] takes v[0] unscaled. The others are
     * measured from 10800 or 21600 and scaled by w or h over the smaller side, with adj[0] on the
     * doubled scale.
     */
    private static void setAnglesXyz(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        // On a square shape every factor is 1, so a handle of 5400 in v[3] stores 2000 × 5400 /
        // 216 = 50000.
        adj[0].setRawValue(
                TypeChecker.castToLong(
                        MathUtil.round(2000.0d * (10800 - v[3]) / 216 * w / MathUtil.min(h, w)),
                        14)); // AdjustValue
        // 1
        adj[1].setRawValue(
                TypeChecker.castToLong(
                        MathUtil.round(1000.0d * (10800 - v[1]) / 216 * w / MathUtil.min(h, w)),
                        14)); // AdjustValue
        // 2
        adj[2].setRawValue(
                TypeChecker.castToLong(
                        MathUtil.round(1000.0d * (21600 - v[2]) / 216 * h / MathUtil.min(h, w)),
                        14)); // AdjustValue
        // 3
        adj[3].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * v[0] / 216), 14)); // AdjustValue
                                                                                          // 4
    }

    /**
     * Each entry divides by the factor its slot was multiplied by: values 0 and 1 by width over
     * the shorter side, and value 2 by height over it.
     */
    private static int[] getAnglesXyz(float w, float h, GeometryAdjustValue[] adj) {
        // Undoes setAnglesXyz and returns the values in v's order.
        return new int[] {
                TypeChecker.castToInt(MathUtil.round(adj[3].getRawValue() / 1000.0f * 216.0f), 14),
                10800
                        - TypeChecker.castToInt(
                                MathUtil.round(adj[1].getRawValue() / 1000.0f * 216.0f / w * MathUtil.min(w, h)), 14),
                21600 - TypeChecker.castToInt(
                                MathUtil.round(adj[2].getRawValue() / 1000.0f * 216.0f / h * MathUtil.min(w, h)), 14),
                10800 - TypeChecker.castToInt(
                                MathUtil.round(adj[0].getRawValue() / 2000.0f * 216.0f / w * MathUtil.min(w, h)), 14) };
    }

    /**
     * Same as setAnglesXyz, except that v[0] is stored as its distance from 21600 and v[2] is
     * stored directly.
     */
    private static void setAnglesXzy(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        // Slots 0 and 1 are computed exactly as in setAnglesXyz. On a square, v = {19440, 5400,
        // 5400, 5400} stores {50000, 25000, 25000, 10000}.
        adj[0].setRawValue(
                TypeChecker.castToLong(
                        MathUtil.round(2000.0d * (10800 - v[3]) / 216 * w / MathUtil.min(h, w)),
                        14)); // AdjustValue
        // 1
        adj[1].setRawValue(
                TypeChecker.castToLong(
                        MathUtil.round(1000.0d * (10800 - v[1]) / 216 * w / MathUtil.min(h, w)),
                        14)); // AdjustValue
        // 2
        adj[2].setRawValue(
                TypeChecker.castToLong(
                        MathUtil.round(1000.0d * v[2] / 216 * h / MathUtil.min(h, w)), 14)); // AdjustValue
        // 3
        adj[3].setRawValue(
                TypeChecker.castToLong(
                        MathUtil.round(1000.0d * (21600 - v[0]) / 216), 14)); // AdjustValue
        // 4
    }

    /**
     * Restores v's order: the first entry is 21600 minus adj[3] on the plain scale, and the third
     * is adj[2] divided by the height factor.
     */
    private static int[] getAnglesXzy(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] {
                21600
                        - TypeChecker.castToInt(MathUtil.round(adj[3].getRawValue() / 1000.0f * 216.0f), 14),
                10800
                        - TypeChecker.castToInt(
                                MathUtil.round(adj[1].getRawValue() / 1000.0f * 216.0f / w * MathUtil.min(w, h)), 14),
                TypeChecker.castToInt(
                        MathUtil.round(adj[2].getRawValue() / 1000.0f * 216.0f / h * MathUtil.min(w, h)), 14),
                10800 - TypeChecker.castToInt(
                                MathUtil.round(adj[0].getRawValue() / 2000.0f * 216.0f / w * MathUtil.min(w, h)), 14) };
    }

    /**
     * Only adj[0] is written and only v[0] is read; width and height are unused.
     */
    private static void setAngleX(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        // 10800 stores 0, and values above 10800 store negative raw values.
        adj[0].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * (10800 - v[0]) / 216), 14)); // AdjustValue
                                                                                                // 1
    }

    /**
     * Returns one entry; a stored 25000 gives 10800 - 5400 = 5400.
     */
    private static int[] getAngleX(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] { 10800 - TypeChecker.castToInt(MathUtil.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14) };
    }

}
