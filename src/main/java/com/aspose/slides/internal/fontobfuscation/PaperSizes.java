/*
 * Matches a page size to a print-schema media-size key by comparing it against a fixed table of
 * named sizes. The static initializer fills the table once, when the class loads, and afterwards
 * the table is only read. getMediaSizeName walks the table in iterator order and stops at the
 * first entry that CommonUtils.areClose accepts within the class-wide tolerance. A size that no
 * entry accepts is reported as "psk:CustomMediaSize".
 */
package com.aspose.slides.internal.fontobfuscation;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.util.CommonUtils;
import com.aspose.slides.internal.util.Units;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class PaperSizes
{
    /**
     * Maps each "psk:" media key to its width and height. These are in points, the same unit as
     * tolerance, which is what makes the closeness test meaningful. Every entry is added in the
     * static initializer, and getMediaSizeName only reads the table.
     */
    private final static Dictionary<String, SizeF> sizes = new Dictionary<String, SizeF>();
    /**
     * Computed once at class load through Units.toPoints, so the match window is a fixed absolute
     * distance, not a fraction of the size. A tiny entry such as ISOA10 (73.7 × 104.88) gets the
     * same slack as ISOB0 (2834.65 × 4008.19).
     */
    private final static double tolerance = Units.toPoints(2.0);

    // Returns the first known media size close enough to the given size, or the custom size key
    public static String getMediaSizeName(SizeF pageSize)
    {
        // The visiting order decides ties, because the loop returns at the first accepted entry.
        // PRC32K and PRC32KBig hold exactly the same size, so only whichever of them the iterator
        // yields first can ever be returned.
        Iterator iterator = sizes.iterator();
        // The finally block releases the iterator on both return paths. It also runs when a cast
        // or the closeness check throws.
        try
        {
            KeyValuePair entry;
            // hasNext is checked before every next. An exhausted or empty table therefore ends in
            // the fallback key without next being called.
            do
            {
                if (!iterator.hasNext())
                    return "psk:CustomMediaSize";
                // The raw iterator yields KeyValuePair objects, whose key and value are cast to
                // String and SizeF. The loop condition compares copies of the stored size and of
                // pageSize, so a null pageSize throws NullPointerException at the first
                // comparison.
                entry = (KeyValuePair) iterator.next();
            }
            while (!CommonUtils.areClose(((SizeF) entry.getValue()).copy().copy(), pageSize.copy(), tolerance));
            // Returns the key of the first accepted entry. For example, 612 × 792 reaches
            // NorthAmericaLetter, the only entry with exactly that size. Other entries such as
            // NorthAmerica10x11 (720 × 792) share only the height.
            return (String) entry.getKey();
        }
        finally
        {
            // The iterator's concrete type comes from Dictionary, so it is disposed only if it
            // actually implements IDisposable.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }
    /**
     * Runs once during class initialization, so the table is complete before any call to
     * getMediaSizeName. Each SizeF is width then height. Most entries are taller than wide, but
     * JapanDoubleHagakiPostcard is wider than tall and OtherMetricInviteEnvelope is square.
     * getMediaSizeName compares the page as given and never swaps its sides, so the same sheet
     * turned sideways is matched against different entries.
     */
    static
	{
        sizes.addItem("psk:ISOA3", new SizeF(841.85f, 1190.55f));
        sizes.addItem("psk:ISOA4", new SizeF(595.25f, 841.85f));
        sizes.addItem("psk:ISOA5", new SizeF(419.5f, 595.25f));
        sizes.addItem("psk:ISOB4", new SizeF(708.65f, 1000.6f));
        sizes.addItem("psk:ISOB5Envelope", new SizeF(498.85f, 708.65f));
        // PRC5Envelope (311.8 × 623.6) and ISODLEnvelope (311.81 × 623.62) differ by only 0.01 and
        // 0.02. For any tolerance above that, a page near either one gets whichever key the
        // iterator reaches first.
        sizes.addItem("psk:PRC5Envelope", new SizeF(311.8f, 623.6f));
        sizes.addItem("psk:NorthAmericaExecutive", new SizeF(522f, 756f));
        sizes.addItem("psk:OtherMetricFolio",  new SizeF(576f, 936f));
        sizes.addItem("psk:NorthAmerica11x17", new SizeF(792f, 1224f));
        sizes.addItem("psk:NorthAmericaLegal", new SizeF(612f, 1008f));
        sizes.addItem("psk:NorthAmericaLetter", new SizeF(612f, 792f));
        sizes.addItem("psk:NorthAmerica10x14", new SizeF(720f, 1008f));
        sizes.addItem("psk:NorthAmerica8x10", new SizeF(576f, 720f));
        sizes.addItem("psk:NorthAmericaStatement", new SizeF(396f, 612f));
        sizes.addItem("psk:ISODLEnvelope", new SizeF(311.81f, 623.62f));
        sizes.addItem("psk:ISOA5Extra", new SizeF(493.23f, 666.14f));
        sizes.addItem("psk:ISOB10", new SizeF(87.87f, 124.72f));
        sizes.addItem("psk:ISOB9", new SizeF(124.72f, 175.75f));
        sizes.addItem("psk:ISOB8", new SizeF(175.75f, 249.45f));
        sizes.addItem("psk:ISOA10", new SizeF(73.7f, 104.88f));
        sizes.addItem("psk:ISOA9", new SizeF(104.88f, 147.4f));
        sizes.addItem("psk:ISOB7", new SizeF(249.45f, 354.33f));
        sizes.addItem("psk:ISOB1", new SizeF(2004.09f, 2834.65f));
        sizes.addItem("psk:ISOB0", new SizeF(2834.65f, 4008.19f));
        sizes.addItem("psk:ISOB3", new SizeF(1000.63f, 1417.32f));
        sizes.addItem("psk:ISOB2", new SizeF(1417.32f, 2004.09f));
        sizes.addItem("psk:ISOA6", new SizeF(297.64f, 419.53f));
        sizes.addItem("psk:ISOA1", new SizeF(1683.78f, 2383.94f));
        sizes.addItem("psk:ISOA0", new SizeF(2383.94f, 3370.39f));
        sizes.addItem("psk:ISOA2", new SizeF(1190.55f, 1683.78f));
        sizes.addItem("psk:ISOA4Extra", new SizeF(667.56f, 913.61f));
        sizes.addItem("psk:ISOC7", new SizeF(229.61f, 323.15f));
        sizes.addItem("psk:ISOC6", new SizeF(323.15f, 459.21f));
        sizes.addItem("psk:ISOA8", new SizeF(147.4f, 209.76f));
        sizes.addItem("psk:ISOA7", new SizeF(209.76f, 297.64f));
        sizes.addItem("psk:ISOB5Extra", new SizeF(569.76f, 782.36f));
        // ISOB4Envelope differs from ISOB4 by only 0.01 and 0.03, so the same iterator-order tie
        // rule applies to this pair.
        sizes.addItem("psk:ISOB4Envelope", new SizeF(708.66f, 1000.63f));
        sizes.addItem("psk:ISOA3Extra", new SizeF(912.76f, 1261.42f));
        sizes.addItem("psk:ISOC6C5Envelope", new SizeF(323.15f, 649.13f));
        sizes.addItem("psk:ISOSRA3", new SizeF(907.09f, 1275.59f));
        sizes.addItem("psk:ISOC10", new SizeF(79.37f, 113.39f));
        sizes.addItem("psk:ISOC9", new SizeF(113.39f, 161.57f));
        sizes.addItem("psk:ISOC8", new SizeF(161.57f, 229.61f));
        sizes.addItem("psk:ISOC5", new SizeF(459.21f, 649.13f));
        sizes.addItem("psk:ISOC4", new SizeF(649.13f, 918.43f));
        sizes.addItem("psk:ISOC1", new SizeF(1836.85f, 2599.37f));
        sizes.addItem("psk:ISOC0", new SizeF(2599.37f, 3676.54f));
        sizes.addItem("psk:ISOC3", new SizeF(918.43f, 1298.27f));
        sizes.addItem("psk:ISOC2", new SizeF(1298.27f, 1836.85f));
        sizes.addItem("psk:NorthAmericaNumber14Envelope", new SizeF(360f, 828f));
        sizes.addItem("psk:NorthAmericaSuperB", new SizeF(864.57f, 1380.47f));
        sizes.addItem("psk:NorthAmericaLetterExtra", new SizeF(684f, 864f));
        sizes.addItem("psk:NorthAmericaDSheet", new SizeF(1584f, 2448f));
        sizes.addItem("psk:NorthAmericaNumber12Envelope", new SizeF(342f, 792f));
        sizes.addItem("psk:NorthAmerica4x6", new SizeF(288f, 432f));
        sizes.addItem("psk:NorthAmerica4x8", new SizeF(288f, 576f));
        sizes.addItem("psk:NorthAmericaMonarchEnvelope", new SizeF(279f, 504f));
        sizes.addItem("psk:NorthAmerica10x11", new SizeF(720f, 792f));
        sizes.addItem("psk:NorthAmericaPersonalEnvelope", new SizeF(261f, 468f));
        sizes.addItem("psk:NorthAmericaQuarto", new SizeF(609.45f, 779.53f));
        sizes.addItem("psk:NorthAmericaNumber10Envelope", new SizeF(297f, 684f));
        sizes.addItem("psk:NorthAmericaNumber11Envelope", new SizeF(324f, 747f));
        sizes.addItem("psk:NorthAmericaCSheet", new SizeF(1224f, 1584f));
        sizes.addItem("psk:NorthAmerica9x11", new SizeF(648f, 792f));
        sizes.addItem("psk:NorthAmerica10x12", new SizeF(720f, 864f));
        sizes.addItem("psk:NorthAmericaGermanStandardFanfold", new SizeF(612f, 864f));
        sizes.addItem("psk:NorthAmericaArchitectureDSheet", new SizeF(1728f, 2592f));
        sizes.addItem("psk:NorthAmericaSuperA", new SizeF(643.46f, 1009.13f));
        sizes.addItem("psk:NorthAmericaArchitectureASheet", new SizeF(648f, 864f));
        sizes.addItem("psk:NorthAmericaNumber9Envelope", new SizeF(279f, 639f));
        sizes.addItem("psk:NorthAmericaTabloidExtra", new SizeF(841.68f, 1296f));
        sizes.addItem("psk:NorthAmericaLetterPlus", new SizeF(612f, 913.68f));
        sizes.addItem("psk:NorthAmerica14x17", new SizeF(1008f, 1224f));
        sizes.addItem("psk:NorthAmerica5x7", new SizeF(360f, 504f));
        sizes.addItem("psk:NorthAmericaArchitectureBSheet", new SizeF(864f, 1296f));
        sizes.addItem("psk:NorthAmericaArchitectureCSheet", new SizeF(1296f, 1728f));
        sizes.addItem("psk:NorthAmericaGermanLegalFanfold", new SizeF(612f, 936f));
        sizes.addItem("psk:NorthAmericaArchitectureESheet", new SizeF(2592f, 3456f));
        sizes.addItem("psk:NorthAmericaESheet", new SizeF(2448f, 3168f));
        sizes.addItem("psk:PRC2Envelope", new SizeF(289.13f, 498.9f));
        sizes.addItem("psk:PRC7Envelope", new SizeF(453.54f, 651.97f));
        sizes.addItem("psk:PRC8Envelope", new SizeF(340.16f, 875.91f));
        sizes.addItem("psk:PRC6Envelope", new SizeF(340.16f, 651.97f));
        sizes.addItem("psk:PRC4Envelope", new SizeF(311.81f, 589.61f));
        sizes.addItem("psk:PRC1Envelope", new SizeF(289.13f, 467.72f));
        sizes.addItem("psk:PRC16K", new SizeF(413.86f, 609.45f));
        sizes.addItem("psk:PRC32KBig", new SizeF(274.96f, 428.03f));
        sizes.addItem("psk:PRC32K", new SizeF(274.96f, 428.03f));
        sizes.addItem("psk:PRC3Envelope", new SizeF(354.33f, 498.9f));
        sizes.addItem("psk:JapanLPhoto", new SizeF(252.28f, 360f));
        sizes.addItem("psk:JapanYou3Envelope", new SizeF(277.8f, 419.53f));
        sizes.addItem("psk:JapanHagakiPostcard", new SizeF(283.46f, 419.53f));
        sizes.addItem("psk:JapanDoubleHagakiPostcard", new SizeF(566.93f, 419.53f));
        sizes.addItem("psk:JapanYou1Envelope", new SizeF(340.16f, 498.9f));
        sizes.addItem("psk:JapanQuadrupleHagakiPostcard", new SizeF(566.93f, 839.06f));
        sizes.addItem("psk:Japan2LPhoto", new SizeF(360f, 504.57f));
        sizes.addItem("psk:JapanYou4Envelope", new SizeF(297.64f, 666.14f));
        sizes.addItem("psk:JapanKaku2Envelope", new SizeF(680.31f, 941.1f));
        sizes.addItem("psk:JapanChou4Envelope", new SizeF(255.12f, 581.1f));
        sizes.addItem("psk:JapanKaku3Envelope", new SizeF(612.28f, 785.2f));
        sizes.addItem("psk:JapanChou3Envelope", new SizeF(340.16f, 666.14f));
        sizes.addItem("psk:JapanYou6Envelope", new SizeF(277.8f, 538.58f));
        sizes.addItem("psk:JISB10", new SizeF(90.71f, 127.56f));
        sizes.addItem("psk:JISB8", new SizeF(181.42f, 257.95f));
        sizes.addItem("psk:JISB9", new SizeF(127.56f, 181.42f));
        sizes.addItem("psk:JISB2", new SizeF(1459.84f, 2063.62f));
        sizes.addItem("psk:JISB3", new SizeF(1031.81f, 1459.84f));
        sizes.addItem("psk:JISB0", new SizeF(2919.69f, 4127.24f));
        sizes.addItem("psk:JISB1", new SizeF(2063.62f, 2919.69f));
        sizes.addItem("psk:JISB6", new SizeF(362.83f, 515.91f));
        sizes.addItem("psk:JISB7", new SizeF(257.95f, 362.83f));
        sizes.addItem("psk:JISB4", new SizeF(728.5f, 1031.81f));
        sizes.addItem("psk:JISB5", new SizeF(515.91f, 728.5f));
        sizes.addItem("psk:BusinessCard", new SizeF(155.91f, 257.95f));
        sizes.addItem("psk:OtherMetricA4Plus", new SizeF(595.28f, 935.43f));
        sizes.addItem("psk:CreditCard", new SizeF(153.07f, 243.78f));
        sizes.addItem("psk:OtherMetricInviteEnvelope", new SizeF(623.62f, 623.62f));
        sizes.addItem("psk:OtherMetricA3Plus", new SizeF(932.6f, 1369.13f));
        sizes.addItem("psk:OtherMetricItalianEnvelope", new SizeF(311.81f, 651.97f));
    }
}
