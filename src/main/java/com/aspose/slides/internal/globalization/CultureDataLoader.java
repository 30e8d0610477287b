/*
 * Supplies per-locale culture data and calendar objects keyed by integer ids. Fixed tables are
 * built once in the static initializer. They map an id to a single Calendar, to an ordered
 * Calendar array, or to another integer, and a further table maps a short id to a longer one; the
 * two calendar lookups fall back to a new GregorianCalendar when an id is absent. Culture data is
 * loaded lazily. getCulture checks a synchronized cache, and on a miss loadCulture pulls the entry
 * named after the id from a resource archive. parseDocument turns that entry into a DOM root, and
 * parseCulture walks it through parseDateTimeFormat and parseNumberFormat, which share the
 * getElementText, parseStringArray, parseIntArray and parseFormatPatterns helpers; parsed results
 * stay cached for the life of the class.
 */
package com.aspose.slides.internal.globalization;

import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.internal.calendar.Calendar;
import com.aspose.slides.internal.calendar.ExtLstHolder;
import com.aspose.slides.internal.calendar.GregorianCalendar;
import com.aspose.slides.internal.calendar.HebrewCalendar;
import com.aspose.slides.internal.calendar.HijriCalendar;
import com.aspose.slides.internal.calendar.JapaneseCalendar;
import com.aspose.slides.internal.calendar.KoreanCalendar;
import com.aspose.slides.internal.calendar.ThaiBuddhistCalendar;
import com.aspose.slides.internal.calendar.UmAlQuraCalendar;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.core.resources.ResourceArchive;
import com.aspose.slides.ms.core.resources.ResourceEntry;
import com.aspose.slides.ms.core.resources.ResourcesLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * All members are static, and the tables are filled when the JVM initializes the class. That
 * initialization finishes before any static method here can run, so no getter can observe a
 * half-built table.
 */
public final class CultureDataLoader {
    /**
     * Holds parsed culture data keyed by the id passed to getCulture, and is also the lock that
     * method synchronizes on, so every read and write of it happens inside that block. Nothing
     * ever removes an entry, so once an id loads successfully it is parsed only once.
     */
    private static final HashMap<Integer, CultureData> cultures = new HashMap<>();
    /**
     * Holds one Calendar per id, which getHandler returns as is, so every caller asking for the
     * same id gets the same shared object. The instances are created once in the static
     * initializer.
     */
    private static final HashMap<Integer, Calendar> handlers = new HashMap<>();
    /**
     * Holds ordered Calendar arrays per id, which getHandlers returns without copying, so anything
     * written into a returned array is seen by every later caller for that id.
     */
    private static final HashMap<Integer, Calendar[]> handlerArrays = new HashMap<>();
    /**
     * Maps an id to another integer; only the static initializer writes it.
     */
    private static final HashMap<Integer, Integer> codePages = new HashMap<>();
    /**
     * Maps a short id to a longer one for getCultureId. Unlike the other tables this field is not
     * final, but within this class only the static initializer writes to it.
     */
    private static HashMap<Integer, Integer> cultureIds = new HashMap<>();

    static {
        // Most ids map to a GregorianCalendar built with argument 1. The exceptions get a
        // HijriCalendar, a ThaiBuddhistCalendar or a GregorianCalendar built with 12. Each put
        // creates a new object, so no two ids share a Calendar instance, and none is shared with
        // the arrays filled below.
        handlers.put(1, new HijriCalendar());
        handlers.put(2, new GregorianCalendar(1));
        handlers.put(3, new GregorianCalendar(1));
        handlers.put(4, new GregorianCalendar(1));
        handlers.put(5, new GregorianCalendar(1));
        handlers.put(6, new GregorianCalendar(1));
        handlers.put(7, new GregorianCalendar(1));
        handlers.put(8, new GregorianCalendar(1));
        handlers.put(9, new GregorianCalendar(1));
        handlers.put(10, new GregorianCalendar(1));
        handlers.put(11, new GregorianCalendar(1));
        handlers.put(12, new GregorianCalendar(1));
        handlers.put(13, new GregorianCalendar(1));
        handlers.put(14, new GregorianCalendar(1));
        handlers.put(15, new GregorianCalendar(1));
        handlers.put(16, new GregorianCalendar(1));
        handlers.put(17, new GregorianCalendar(1));
        handlers.put(18, new GregorianCalendar(1));
        handlers.put(19, new GregorianCalendar(1));
        handlers.put(20, new GregorianCalendar(1));
        handlers.put(21, new GregorianCalendar(1));
        handlers.put(22, new GregorianCalendar(1));
        handlers.put(24, new GregorianCalendar(1));
        handlers.put(25, new GregorianCalendar(1));
        handlers.put(26, new GregorianCalendar(1));
        handlers.put(27, new GregorianCalendar(1));
        handlers.put(28, new GregorianCalendar(1));
        handlers.put(29, new GregorianCalendar(1));
        // Id 30 is one of two ids given a ThaiBuddhistCalendar here; the other is 1054.
        handlers.put(30, new ThaiBuddhistCalendar());
        handlers.put(31, new GregorianCalendar(1));
        handlers.put(32, new GregorianCalendar(1));
        handlers.put(33, new GregorianCalendar(1));
        handlers.put(34, new GregorianCalendar(1));
        handlers.put(35, new GregorianCalendar(1));
        handlers.put(36, new GregorianCalendar(1));
        handlers.put(37, new GregorianCalendar(1));
        handlers.put(38, new GregorianCalendar(1));
        handlers.put(39, new GregorianCalendar(1));
        // Ids 41 and 1065 are the only entries built with argument 12 instead of 1. The argument
        // goes straight to the GregorianCalendar constructor, so changing it changes what
        // getHandler returns for those ids.
        handlers.put(41, new GregorianCalendar(12));
        handlers.put(42, new GregorianCalendar(1));
        handlers.put(43, new GregorianCalendar(1));
        handlers.put(44, new GregorianCalendar(1));
        handlers.put(45, new GregorianCalendar(1));
        handlers.put(47, new GregorianCalendar(1));
        handlers.put(54, new GregorianCalendar(1));
        handlers.put(55, new GregorianCalendar(1));
        handlers.put(56, new GregorianCalendar(1));
        handlers.put(57, new GregorianCalendar(1));
        handlers.put(62, new GregorianCalendar(1));
        handlers.put(63, new GregorianCalendar(1));
        handlers.put(64, new GregorianCalendar(1));
        handlers.put(65, new GregorianCalendar(1));
        handlers.put(67, new GregorianCalendar(1));
        handlers.put(68, new GregorianCalendar(1));
        handlers.put(70, new GregorianCalendar(1));
        handlers.put(71, new GregorianCalendar(1));
        handlers.put(73, new GregorianCalendar(1));
        handlers.put(74, new GregorianCalendar(1));
        handlers.put(75, new GregorianCalendar(1));
        handlers.put(78, new GregorianCalendar(1));
        handlers.put(79, new GregorianCalendar(1));
        handlers.put(80, new GregorianCalendar(1));
        handlers.put(86, new GregorianCalendar(1));
        handlers.put(87, new GregorianCalendar(1));
        handlers.put(90, new GregorianCalendar(1));
        // Ids 1, 101, 1025 and 1125 are the entries that get a HijriCalendar; every other id in
        // this table gets a Gregorian or Thai one.
        handlers.put(101, new HijriCalendar());
        handlers.put(127, new GregorianCalendar(1));
        handlers.put(1025, new HijriCalendar());
        handlers.put(1026, new GregorianCalendar(1));
        handlers.put(1027, new GregorianCalendar(1));
        handlers.put(1028, new GregorianCalendar(1));
        handlers.put(1029, new GregorianCalendar(1));
        handlers.put(1030, new GregorianCalendar(1));
        handlers.put(1031, new GregorianCalendar(1));
        handlers.put(1032, new GregorianCalendar(1));
        handlers.put(1033, new GregorianCalendar(1));
        handlers.put(1035, new GregorianCalendar(1));
        handlers.put(1036, new GregorianCalendar(1));
        handlers.put(1037, new GregorianCalendar(1));
        handlers.put(1038, new GregorianCalendar(1));
        handlers.put(1039, new GregorianCalendar(1));
        handlers.put(1040, new GregorianCalendar(1));
        handlers.put(1041, new GregorianCalendar(1));
        handlers.put(1042, new GregorianCalendar(1));
        handlers.put(1043, new GregorianCalendar(1));
        handlers.put(1044, new GregorianCalendar(1));
        handlers.put(1045, new GregorianCalendar(1));
        handlers.put(1046, new GregorianCalendar(1));
        handlers.put(1048, new GregorianCalendar(1));
        handlers.put(1049, new GregorianCalendar(1));
        handlers.put(1050, new GregorianCalendar(1));
        handlers.put(1051, new GregorianCalendar(1));
        handlers.put(1052, new GregorianCalendar(1));
        handlers.put(1053, new GregorianCalendar(1));
        handlers.put(1054, new ThaiBuddhistCalendar());
        handlers.put(1055, new GregorianCalendar(1));
        handlers.put(1056, new GregorianCalendar(1));
        handlers.put(1057, new GregorianCalendar(1));
        handlers.put(1058, new GregorianCalendar(1));
        handlers.put(1059, new GregorianCalendar(1));
        handlers.put(1060, new GregorianCalendar(1));
        handlers.put(1061, new GregorianCalendar(1));
        handlers.put(1062, new GregorianCalendar(1));
        handlers.put(1063, new GregorianCalendar(1));
        handlers.put(1065, new GregorianCalendar(12));
        handlers.put(1066, new GregorianCalendar(1));
        handlers.put(1067, new GregorianCalendar(1));
        handlers.put(1068, new GregorianCalendar(1));
        handlers.put(1069, new GregorianCalendar(1));
        handlers.put(1071, new GregorianCalendar(1));
        handlers.put(1078, new GregorianCalendar(1));
        handlers.put(1079, new GregorianCalendar(1));
        handlers.put(1080, new GregorianCalendar(1));
        handlers.put(1081, new GregorianCalendar(1));
        handlers.put(1086, new GregorianCalendar(1));
        handlers.put(1087, new GregorianCalendar(1));
        handlers.put(1088, new GregorianCalendar(1));
        handlers.put(1089, new GregorianCalendar(1));
        handlers.put(1091, new GregorianCalendar(1));
        handlers.put(1092, new GregorianCalendar(1));
        handlers.put(1094, new GregorianCalendar(1));
        handlers.put(1095, new GregorianCalendar(1));
        handlers.put(1097, new GregorianCalendar(1));
        handlers.put(1098, new GregorianCalendar(1));
        handlers.put(1099, new GregorianCalendar(1));
        handlers.put(1102, new GregorianCalendar(1));
        handlers.put(1103, new GregorianCalendar(1));
        handlers.put(1104, new GregorianCalendar(1));
        handlers.put(1110, new GregorianCalendar(1));
        handlers.put(1111, new GregorianCalendar(1));
        handlers.put(1114, new GregorianCalendar(1));
        handlers.put(1125, new HijriCalendar());
        // From this id on, the entries repeat the Gregorian argument-1 choice, except 2049 and the
        // other Hijri-listing ids, which still get GregorianCalendar(1) here even though their
        // arrays below include Hijri and UmAlQura calendars.
        handlers.put(2049, new GregorianCalendar(1));
        handlers.put(2052, new GregorianCalendar(1));
        handlers.put(2055, new GregorianCalendar(1));
        handlers.put(2057, new GregorianCalendar(1));
        handlers.put(2058, new GregorianCalendar(1));
        handlers.put(2060, new GregorianCalendar(1));
        handlers.put(2064, new GregorianCalendar(1));
        handlers.put(2067, new GregorianCalendar(1));
        handlers.put(2068, new GregorianCalendar(1));
        handlers.put(2070, new GregorianCalendar(1));
        handlers.put(2074, new GregorianCalendar(1));
        handlers.put(2077, new GregorianCalendar(1));
        handlers.put(2092, new GregorianCalendar(1));
        handlers.put(2110, new GregorianCalendar(1));
        handlers.put(2115, new GregorianCalendar(1));
        handlers.put(3073, new GregorianCalendar(1));
        handlers.put(3076, new GregorianCalendar(1));
        handlers.put(3079, new GregorianCalendar(1));
        handlers.put(3081, new GregorianCalendar(1));
        handlers.put(3082, new GregorianCalendar(1));
        handlers.put(3084, new GregorianCalendar(1));
        handlers.put(3098, new GregorianCalendar(1));
        handlers.put(4097, new GregorianCalendar(1));
        handlers.put(4100, new GregorianCalendar(1));
        handlers.put(4103, new GregorianCalendar(1));
        handlers.put(4105, new GregorianCalendar(1));
        handlers.put(4106, new GregorianCalendar(1));
        handlers.put(4108, new GregorianCalendar(1));
        handlers.put(5121, new GregorianCalendar(1));
        handlers.put(5124, new GregorianCalendar(1));
        handlers.put(5127, new GregorianCalendar(1));
        handlers.put(5129, new GregorianCalendar(1));
        handlers.put(5130, new GregorianCalendar(1));
        handlers.put(5132, new GregorianCalendar(1));
        handlers.put(6145, new GregorianCalendar(1));
        handlers.put(6153, new GregorianCalendar(1));
        handlers.put(6154, new GregorianCalendar(1));
        handlers.put(6156, new GregorianCalendar(1));
        handlers.put(7169, new GregorianCalendar(1));
        handlers.put(7177, new GregorianCalendar(1));
        handlers.put(7178, new GregorianCalendar(1));
        handlers.put(8193, new GregorianCalendar(1));
        handlers.put(8201, new GregorianCalendar(1));
        handlers.put(8202, new GregorianCalendar(1));
        handlers.put(9217, new GregorianCalendar(1));
        handlers.put(9225, new GregorianCalendar(1));
        handlers.put(9226, new GregorianCalendar(1));
        handlers.put(10241, new GregorianCalendar(1));
        handlers.put(10249, new GregorianCalendar(1));
        handlers.put(10250, new GregorianCalendar(1));
        handlers.put(11265, new GregorianCalendar(1));
        handlers.put(11273, new GregorianCalendar(1));
        handlers.put(11274, new GregorianCalendar(1));
        handlers.put(12289, new GregorianCalendar(1));
        handlers.put(12297, new GregorianCalendar(1));
        handlers.put(12298, new GregorianCalendar(1));
        handlers.put(13313, new GregorianCalendar(1));
        handlers.put(13321, new GregorianCalendar(1));
        handlers.put(13322, new GregorianCalendar(1));
        handlers.put(14337, new GregorianCalendar(1));
        handlers.put(14346, new GregorianCalendar(1));
        handlers.put(15361, new GregorianCalendar(1));
        handlers.put(15370, new GregorianCalendar(1));
        handlers.put(16385, new GregorianCalendar(1));
        handlers.put(16394, new GregorianCalendar(1));
        handlers.put(17418, new GregorianCalendar(1));
        handlers.put(18442, new GregorianCalendar(1));
        handlers.put(19466, new GregorianCalendar(1));
        handlers.put(20490, new GregorianCalendar(1));
        handlers.put(31748, new GregorianCalendar(1));
        handlers.put(31770, new GregorianCalendar(1));
        // From here the ids are no longer in ascending order. Because the table is a HashMap,
        // insertion order has no effect on lookups, but a repeated key would replace the earlier
        // entry without any error.
        handlers.put(6203, new GregorianCalendar(1));
        handlers.put(7194, new GregorianCalendar(1));
        handlers.put(1077, new GregorianCalendar(1));
        handlers.put(1076, new GregorianCalendar(1));
        handlers.put(1122, new GregorianCalendar(1));
        handlers.put(1074, new GregorianCalendar(1));
        handlers.put(2107, new GregorianCalendar(1));
        handlers.put(7227, new GregorianCalendar(1));
        handlers.put(4122, new GregorianCalendar(1));
        handlers.put(9275, new GregorianCalendar(1));
        handlers.put(3179, new GregorianCalendar(1));
        handlers.put(3131, new GregorianCalendar(1));
        handlers.put(8251, new GregorianCalendar(1));
        handlers.put(1106, new GregorianCalendar(1));
        handlers.put(5146, new GregorianCalendar(1));
        handlers.put(8218, new GregorianCalendar(1));
        handlers.put(1124, new GregorianCalendar(1));
        handlers.put(4155, new GregorianCalendar(1));
        handlers.put(1146, new GregorianCalendar(1));
        handlers.put(2141, new GregorianCalendar(1));
        handlers.put(1153, new GregorianCalendar(1));
        handlers.put(2155, new GregorianCalendar(1));
        handlers.put(2108, new GregorianCalendar(1));
        handlers.put(6170, new GregorianCalendar(1));
        handlers.put(1148, new GregorianCalendar(1));
        handlers.put(5179, new GregorianCalendar(1));
        handlers.put(1134, new GregorianCalendar(1));
        handlers.put(1132, new GregorianCalendar(1));
        handlers.put(1131, new GregorianCalendar(1));
        handlers.put(1083, new GregorianCalendar(1));
        handlers.put(1082, new GregorianCalendar(1));
        handlers.put(1047, new GregorianCalendar(1));

        // The arrays keep exactly the order written, so index 0 is the first calendar a caller
        // sees. Id 1 holds six calendars: a HijriCalendar first, the same type handlers stores for
        // it, then GregorianCalendar objects built with 2, 9, 10, 1 and 12.
        handlerArrays.put(1, new Calendar[] {new HijriCalendar(), new GregorianCalendar(2), new GregorianCalendar(9),
                new GregorianCalendar(10), new GregorianCalendar(1), new GregorianCalendar(12)});
        handlerArrays.put(2, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(3, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(4, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(5, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(6, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(7, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(8, new Calendar[] {new GregorianCalendar(1)});
        // Id 9 gets two Gregorian calendars, built with 1 and 2. Ids such as 1033, 2057 and 3081
        // use the same two-entry shape, each with its own fresh instances.
        handlerArrays.put(9, new Calendar[] {new GregorianCalendar(1), new GregorianCalendar(2)});
        handlerArrays.put(10, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(11, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(12, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(13, new Calendar[] {new GregorianCalendar(1), new HebrewCalendar()});
        handlerArrays.put(14, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(15, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(16, new Calendar[] {new GregorianCalendar(1)});
        // Id 17 puts a JapaneseCalendar between two Gregorian calendars, and id 18 does the same
        // with a KoreanCalendar. Ids 1041 and 1042 repeat these arrays with new instances.
        handlerArrays.put(17, new Calendar[] {new GregorianCalendar(1), new JapaneseCalendar(), new GregorianCalendar(2)});
        handlerArrays.put(18, new Calendar[] {new GregorianCalendar(1), new KoreanCalendar(), new GregorianCalendar(2)});
        handlerArrays.put(19, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(20, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(21, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(22, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(24, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(25, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(26, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(27, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(28, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(29, new Calendar[] {new GregorianCalendar(1)});
        // For id 30 the ThaiBuddhistCalendar comes before the Gregorian one, matching the single
        // handler stored for this id.
        handlerArrays.put(30, new Calendar[] {new ThaiBuddhistCalendar(), new GregorianCalendar(1)});
        handlerArrays.put(31, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(32, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(33, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(34, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(35, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(36, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(37, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(38, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(39, new Calendar[] {new GregorianCalendar(1)});
        // Id 41 leads with GregorianCalendar(12), the same choice handlers makes for it, then
        // lists Gregorian calendars 2 and 1, a HijriCalendar and Gregorian 11. Id 1065 repeats
        // this array.
        handlerArrays.put(41, new Calendar[] {new GregorianCalendar(12), new GregorianCalendar(2), new GregorianCalendar(1), new HijriCalendar(), new GregorianCalendar(11)});
        handlerArrays.put(42, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(43, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(44, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(45, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(47, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(54, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(55, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(56, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(57, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(62, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(63, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(64, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(65, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(67, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(68, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(70, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(71, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(73, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(74, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(75, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(78, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(79, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(80, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(86, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(87, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(90, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(101, new Calendar[] {new HijriCalendar(), new GregorianCalendar(1)});
        handlerArrays.put(127, new Calendar[] {new GregorianCalendar(1)});
        // Id 1025 holds seven calendars, beginning with a HijriCalendar and then an
        // UmAlQuraCalendar. Id 2049 below lists the same two types after GregorianCalendar(1)
        // instead.
        handlerArrays.put(1025, new Calendar[] {new HijriCalendar(), new UmAlQuraCalendar(), new GregorianCalendar(2), new GregorianCalendar(9),
                new GregorianCalendar(10), new GregorianCalendar(1), new GregorianCalendar(12)});
        handlerArrays.put(1026, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1027, new Calendar[] {new GregorianCalendar(1)});
        // ExtLstHolder is stored in a Calendar array, so it is a Calendar subtype; id 1028 is the
        // only entry that uses it.
        handlerArrays.put(1028, new Calendar[] {new GregorianCalendar(1), new GregorianCalendar(2), new ExtLstHolder()});
        handlerArrays.put(1029, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1030, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1031, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1032, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1033, new Calendar[] {new GregorianCalendar(1), new GregorianCalendar(2)});
        handlerArrays.put(1035, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1036, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1037, new Calendar[] {new GregorianCalendar(1), new HebrewCalendar()});
        handlerArrays.put(1038, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1039, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1040, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1041, new Calendar[] {new GregorianCalendar(1), new JapaneseCalendar(), new GregorianCalendar(2)});
        handlerArrays.put(1042, new Calendar[] {new GregorianCalendar(1), new KoreanCalendar(), new GregorianCalendar(2)});
        handlerArrays.put(1043, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1044, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1045, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1046, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1048, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1049, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1050, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1051, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1052, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1053, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1054, new Calendar[] {new ThaiBuddhistCalendar(), new GregorianCalendar(1)});
        handlerArrays.put(1055, new Calendar[] {new GregorianCalendar(1)});
        // Id 1056 ends with a HijriCalendar after Gregorian calendars 1 and 2.
        handlerArrays.put(1056, new Calendar[] {new GregorianCalendar(1), new GregorianCalendar(2), new HijriCalendar()});
        handlerArrays.put(1057, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1058, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1059, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1060, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1061, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1062, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1063, new Calendar[] {new GregorianCalendar(1)});
        // This is the same five-calendar layout as id 41, with GregorianCalendar(12) first to
        // agree with the single handler stored for 1065.
        handlerArrays.put(1065, new Calendar[] {new GregorianCalendar(12), new GregorianCalendar(2), new GregorianCalendar(1), new HijriCalendar(), new GregorianCalendar(11)});
        handlerArrays.put(1066, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1067, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1068, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1069, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1071, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1078, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1079, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1080, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1081, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1086, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1087, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1088, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1089, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1091, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1092, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1094, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1095, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1097, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1098, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1099, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1102, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1103, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1104, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1110, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1111, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1114, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1125, new Calendar[] {new HijriCalendar(), new GregorianCalendar(1)});
        // The seven-calendar arrays differ in detail from id to id. 2049 ends with Gregorian 9, 11
        // and 12, while 3073 below ends with 9, 10 and 12. Each array therefore has to be kept
        // exactly as listed; building them from one shared template would change the results.
        handlerArrays.put(2049, new Calendar[] {new GregorianCalendar(1), new UmAlQuraCalendar(), new HijriCalendar(), new GregorianCalendar(2), new GregorianCalendar(9),
                new GregorianCalendar(11), new GregorianCalendar(12)});
        handlerArrays.put(2052, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(2055, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(2057, new Calendar[] {new GregorianCalendar(1), new GregorianCalendar(2)});
        handlerArrays.put(2058, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(2060, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(2064, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(2067, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(2068, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(2070, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(2074, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(2077, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(2092, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(2110, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(2115, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(3073, new Calendar[] {new GregorianCalendar(1), new UmAlQuraCalendar(), new HijriCalendar(), new GregorianCalendar(2), new GregorianCalendar(9),
                new GregorianCalendar(10), new GregorianCalendar(12)});
        handlerArrays.put(3076, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(3079, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(3081, new Calendar[] {new GregorianCalendar(1), new GregorianCalendar(2)});
        handlerArrays.put(3082, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(3084, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(3098, new Calendar[] {new GregorianCalendar(1)});
        // Id 4097 and several later arrays place the HijriCalendar before the UmAlQuraCalendar,
        // the reverse of 2049 and 3073.
        handlerArrays.put(4097, new Calendar[] {new GregorianCalendar(1), new HijriCalendar(), new UmAlQuraCalendar(), new GregorianCalendar(2), new GregorianCalendar(9),
                new GregorianCalendar(10), new GregorianCalendar(12)});
        handlerArrays.put(4100, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(4103, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(4105, new Calendar[] {new GregorianCalendar(1), new GregorianCalendar(2)});
        handlerArrays.put(4106, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(4108, new Calendar[] {new GregorianCalendar(1)});
        // Ids 5121, 6145 and 7169 end with Gregorian 11 instead of 12.
        handlerArrays.put(5121, new Calendar[] {new GregorianCalendar(1), new HijriCalendar(), new UmAlQuraCalendar(), new GregorianCalendar(2), new GregorianCalendar(9),
                new GregorianCalendar(10), new GregorianCalendar(11)});
        handlerArrays.put(5124, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(5127, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(5129, new Calendar[] {new GregorianCalendar(1), new GregorianCalendar(2)});
        handlerArrays.put(5130, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(5132, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(6145, new Calendar[] {new GregorianCalendar(1), new HijriCalendar(), new UmAlQuraCalendar(), new GregorianCalendar(2), new GregorianCalendar(9),
                new GregorianCalendar(10), new GregorianCalendar(11)});
        handlerArrays.put(6153, new Calendar[] {new GregorianCalendar(1), new GregorianCalendar(2)});
        handlerArrays.put(6154, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(6156, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(7169, new Calendar[] {new GregorianCalendar(1), new HijriCalendar(), new UmAlQuraCalendar(), new GregorianCalendar(2), new GregorianCalendar(9),
                new GregorianCalendar(10), new GregorianCalendar(11)});
        handlerArrays.put(7177, new Calendar[] {new GregorianCalendar(1), new GregorianCalendar(2)});
        handlerArrays.put(7178, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(8193, new Calendar[] {new GregorianCalendar(1), new HijriCalendar(), new UmAlQuraCalendar(), new GregorianCalendar(2), new GregorianCalendar(9),
                new GregorianCalendar(10), new GregorianCalendar(12)});
        handlerArrays.put(8201, new Calendar[] {new GregorianCalendar(1), new GregorianCalendar(2)});
        handlerArrays.put(8202, new Calendar[] {new GregorianCalendar(1)});
        // Ids 9217 through 16385 that end in 1 switch back to UmAlQuraCalendar before
        // HijriCalendar, and their Gregorian tails vary between 10 and 11 before the final 12.
        handlerArrays.put(9217, new Calendar[] {new GregorianCalendar(1), new UmAlQuraCalendar(), new HijriCalendar(), new GregorianCalendar(2), new GregorianCalendar(9),
                new GregorianCalendar(10), new GregorianCalendar(12)});
        handlerArrays.put(9225, new Calendar[] {new GregorianCalendar(1), new GregorianCalendar(2)});
        handlerArrays.put(9226, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(10241, new Calendar[] {new GregorianCalendar(1), new UmAlQuraCalendar(), new HijriCalendar(), new GregorianCalendar(2), new GregorianCalendar(9),
                new GregorianCalendar(11), new GregorianCalendar(12)});
        handlerArrays.put(10249, new Calendar[] {new GregorianCalendar(1), new GregorianCalendar(2)});
        handlerArrays.put(10250, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(11265, new Calendar[] {new GregorianCalendar(1), new UmAlQuraCalendar(), new HijriCalendar(), new GregorianCalendar(2), new GregorianCalendar(9),
                new GregorianCalendar(11), new GregorianCalendar(12)});
        handlerArrays.put(11273, new Calendar[] {new GregorianCalendar(1), new GregorianCalendar(2)});
        handlerArrays.put(11274, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(12289, new Calendar[] {new GregorianCalendar(1), new UmAlQuraCalendar(), new HijriCalendar(), new GregorianCalendar(2), new GregorianCalendar(9),
                new GregorianCalendar(11), new GregorianCalendar(12)});
        handlerArrays.put(12297, new Calendar[] {new GregorianCalendar(1), new GregorianCalendar(2)});
        handlerArrays.put(12298, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(13313, new Calendar[] {new GregorianCalendar(1), new HijriCalendar(), new UmAlQuraCalendar(), new GregorianCalendar(2), new GregorianCalendar(9),
                new GregorianCalendar(10), new GregorianCalendar(12)});
        handlerArrays.put(13321, new Calendar[] {new GregorianCalendar(1), new GregorianCalendar(2)});
        handlerArrays.put(13322, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(14337, new Calendar[] {new GregorianCalendar(1), new UmAlQuraCalendar(), new HijriCalendar(), new GregorianCalendar(2), new GregorianCalendar(9),
                new GregorianCalendar(10), new GregorianCalendar(12)});
        handlerArrays.put(14346, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(15361, new Calendar[] {new GregorianCalendar(1), new UmAlQuraCalendar(), new HijriCalendar(), new GregorianCalendar(2), new GregorianCalendar(9),
                new GregorianCalendar(10), new GregorianCalendar(12)});
        handlerArrays.put(15370, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(16385, new Calendar[] {new GregorianCalendar(1), new UmAlQuraCalendar(), new HijriCalendar(), new GregorianCalendar(2), new GregorianCalendar(9),
                new GregorianCalendar(10), new GregorianCalendar(12)});
        handlerArrays.put(16394, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(17418, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(18442, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(19466, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(20490, new Calendar[] {new GregorianCalendar(1)});
        // Id 31748 keeps two Gregorian calendars, while 31770 keeps one.
        handlerArrays.put(31748, new Calendar[] {new GregorianCalendar(1), new GregorianCalendar(2)});
        handlerArrays.put(31770, new Calendar[] {new GregorianCalendar(1)});
        // The remaining entries mirror the unordered tail of the handler table, each a single
        // GregorianCalendar(1).
        handlerArrays.put(6203, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(7194, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1077, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1076, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1122, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1074, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(2107, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(7227, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(4122, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(9275, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(3179, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(3131, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(8251, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1106, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(5146, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(8218, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1124, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(4155, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1146, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(2141, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1153, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(2155, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(2108, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(6170, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1148, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(5179, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1134, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1132, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1131, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1083, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1082, new Calendar[] {new GregorianCalendar(1)});
        handlerArrays.put(1047, new Calendar[] {new GregorianCalendar(1)});

        // Maps an id to another integer. Most values here are 127, and id 4 maps to itself. The
        // ids above 1024 mostly map to a small number: for example 1025 maps to 1, 1033 to 9 and
        // 2052 to 4.
        codePages.put(1, 127);
        codePages.put(2, 127);
        codePages.put(3, 127);
        codePages.put(4, 4);
        codePages.put(5, 127);
        codePages.put(6, 127);
        codePages.put(7, 127);
        codePages.put(8, 127);
        codePages.put(9, 127);
        codePages.put(10, 127);
        codePages.put(11, 127);
        codePages.put(12, 127);
        codePages.put(13, 127);
        codePages.put(14, 127);
        codePages.put(15, 127);
        codePages.put(16, 127);
        codePages.put(17, 127);
        codePages.put(18, 127);
        codePages.put(19, 127);
        codePages.put(20, 127);
        codePages.put(21, 127);
        codePages.put(22, 127);
        codePages.put(24, 127);
        codePages.put(25, 127);
        codePages.put(26, 127);
        codePages.put(27, 127);
        codePages.put(28, 127);
        codePages.put(29, 127);
        codePages.put(30, 127);
        codePages.put(31, 127);
        codePages.put(32, 127);
        codePages.put(33, 127);
        codePages.put(34, 127);
        codePages.put(35, 127);
        codePages.put(36, 127);
        codePages.put(37, 127);
        codePages.put(38, 127);
        codePages.put(39, 127);
        codePages.put(41, 127);
        codePages.put(42, 127);
        codePages.put(43, 127);
        codePages.put(44, 127);
        codePages.put(45, 127);
        codePages.put(47, 127);
        codePages.put(54, 127);
        codePages.put(55, 127);
        codePages.put(56, 127);
        codePages.put(57, 127);
        codePages.put(62, 127);
        codePages.put(63, 127);
        codePages.put(64, 127);
        codePages.put(65, 127);
        codePages.put(67, 127);
        codePages.put(68, 127);
        codePages.put(70, 127);
        codePages.put(71, 127);
        codePages.put(73, 127);
        codePages.put(74, 127);
        codePages.put(75, 127);
        codePages.put(78, 127);
        codePages.put(79, 127);
        codePages.put(80, 127);
        codePages.put(86, 127);
        codePages.put(87, 127);
        codePages.put(90, 127);
        codePages.put(101, 127);
        codePages.put(127, 127);
        // Several of these values undo cultureIds. That table sends 1 to 1025, and this one sends
        // 1025 back to 1. The reverse does not hold for the small keys themselves, because 1 maps
        // to 127 here.
        codePages.put(1025, 1);
        codePages.put(1026, 2);
        codePages.put(1027, 3);
        // Id 1028 maps to the large value 31748 rather than a small one. 3076 and 5124 do the
        // same, and 31748 maps to itself further down.
        codePages.put(1028, 31748);
        codePages.put(1029, 5);
        codePages.put(1030, 6);
        codePages.put(1031, 7);
        codePages.put(1032, 8);
        codePages.put(1033, 9);
        codePages.put(1035, 11);
        codePages.put(1036, 12);
        codePages.put(1037, 13);
        codePages.put(1038, 14);
        codePages.put(1039, 15);
        codePages.put(1040, 16);
        codePages.put(1041, 17);
        codePages.put(1042, 18);
        codePages.put(1043, 19);
        codePages.put(1044, 20);
        codePages.put(1045, 21);
        codePages.put(1046, 22);
        codePages.put(1048, 24);
        codePages.put(1049, 25);
        codePages.put(1050, 26);
        codePages.put(1051, 27);
        codePages.put(1052, 28);
        codePages.put(1053, 29);
        codePages.put(1054, 30);
        codePages.put(1055, 31);
        codePages.put(1056, 32);
        codePages.put(1057, 33);
        codePages.put(1058, 34);
        codePages.put(1059, 35);
        codePages.put(1060, 36);
        codePages.put(1061, 37);
        codePages.put(1062, 38);
        codePages.put(1063, 39);
        codePages.put(1065, 41);
        codePages.put(1066, 42);
        codePages.put(1067, 43);
        codePages.put(1068, 44);
        codePages.put(1069, 45);
        codePages.put(1071, 47);
        codePages.put(1078, 54);
        codePages.put(1079, 55);
        codePages.put(1080, 56);
        codePages.put(1081, 57);
        codePages.put(1086, 62);
        codePages.put(1087, 63);
        codePages.put(1088, 64);
        codePages.put(1089, 65);
        codePages.put(1091, 67);
        codePages.put(1092, 68);
        codePages.put(1094, 70);
        codePages.put(1095, 71);
        codePages.put(1097, 73);
        codePages.put(1098, 74);
        codePages.put(1099, 75);
        codePages.put(1102, 78);
        codePages.put(1103, 79);
        codePages.put(1104, 80);
        codePages.put(1110, 86);
        codePages.put(1111, 87);
        codePages.put(1114, 90);
        codePages.put(1125, 101);
        // Ids that differ from an earlier one by a multiple of 1024 often share its value: 1025,
        // 2049, 3073 and 4097 all map to 1, and 1033, 2057, 3081 and 4105 all map to 9.
        codePages.put(2049, 1);
        codePages.put(2052, 4);
        codePages.put(2055, 7);
        codePages.put(2057, 9);
        codePages.put(2058, 10);
        codePages.put(2060, 12);
        codePages.put(2064, 16);
        codePages.put(2067, 19);
        codePages.put(2068, 20);
        codePages.put(2070, 22);
        // Ids 2074 and 3098 map to 31770, which in turn maps to 127 further down. Looking a value
        // up a second time therefore does not return to the starting id.
        codePages.put(2074, 31770);
        codePages.put(2077, 29);
        codePages.put(2092, 44);
        codePages.put(2110, 62);
        codePages.put(2115, 67);
        codePages.put(3073, 1);
        codePages.put(3076, 31748);
        codePages.put(3079, 7);
        codePages.put(3081, 9);
        codePages.put(3082, 10);
        codePages.put(3084, 12);
        codePages.put(3098, 31770);
        codePages.put(4097, 1);
        codePages.put(4100, 4);
        codePages.put(4103, 7);
        codePages.put(4105, 9);
        codePages.put(4106, 10);
        codePages.put(4108, 12);
        codePages.put(5121, 1);
        codePages.put(5124, 31748);
        codePages.put(5127, 7);
        codePages.put(5129, 9);
        codePages.put(5130, 10);
        codePages.put(5132, 12);
        codePages.put(6145, 1);
        codePages.put(6153, 9);
        codePages.put(6154, 10);
        codePages.put(6156, 12);
        codePages.put(7169, 1);
        codePages.put(7177, 9);
        codePages.put(7178, 10);
        codePages.put(8193, 1);
        codePages.put(8201, 9);
        codePages.put(8202, 10);
        codePages.put(9217, 1);
        codePages.put(9225, 9);
        codePages.put(9226, 10);
        codePages.put(10241, 1);
        codePages.put(10249, 9);
        codePages.put(10250, 10);
        codePages.put(11265, 1);
        codePages.put(11273, 9);
        codePages.put(11274, 10);
        codePages.put(12289, 1);
        codePages.put(12297, 9);
        codePages.put(12298, 10);
        codePages.put(13313, 1);
        codePages.put(13321, 9);
        codePages.put(13322, 10);
        codePages.put(14337, 1);
        codePages.put(14346, 10);
        codePages.put(15361, 1);
        codePages.put(15370, 10);
        codePages.put(16385, 1);
        codePages.put(16394, 10);
        codePages.put(17418, 10);
        codePages.put(18442, 10);
        codePages.put(19466, 10);
        codePages.put(20490, 10);
        codePages.put(31748, 31748);
        codePages.put(31770, 127);
        // The remaining entries are out of numeric order and mostly map to 127. The exceptions are
        // 17417, 16393 and 18441, which map to 9; 4122, which maps to 26; and 21514, which maps to
        // 10. Several of these keys, such as 1118, appear in neither calendar table, so the
        // calendar getters fall back to Gregorian for them.
        codePages.put(1118, 127);
        codePages.put(2143, 127);
        codePages.put(2141, 127);
        codePages.put(6203, 127);
        codePages.put(2128, 127);
        codePages.put(1169, 127);
        codePages.put(17417, 9);
        codePages.put(1164, 127);
        codePages.put(2117, 127);
        codePages.put(1160, 127);
        codePages.put(1159, 127);
        codePages.put(1158, 127);
        codePages.put(1157, 127);
        codePages.put(1156, 127);
        codePages.put(1155, 127);
        codePages.put(1154, 127);
        codePages.put(1153, 127);
        codePages.put(2108, 127);
        codePages.put(2107, 127);
        codePages.put(1150, 127);
        codePages.put(9275, 127);
        codePages.put(1148, 127);
        codePages.put(1146, 127);
        codePages.put(1144, 127);
        codePages.put(2094, 127);
        codePages.put(1136, 127);
        codePages.put(1135, 127);
        codePages.put(1134, 127);
        codePages.put(1133, 127);
        codePages.put(1132, 127);
        codePages.put(1131, 127);
        codePages.put(1130, 127);
        codePages.put(1128, 127);
        codePages.put(1124, 127);
        codePages.put(1123, 127);
        codePages.put(1122, 127);
        codePages.put(1121, 127);
        codePages.put(1083, 127);
        codePages.put(1117, 127);
        codePages.put(9242, 127);
        codePages.put(1115, 127);
        codePages.put(10266, 127);
        codePages.put(1108, 127);
        codePages.put(1107, 127);
        codePages.put(1106, 127);
        codePages.put(1105, 127);
        codePages.put(8251, 127);
        codePages.put(1101, 127);
        codePages.put(1100, 127);
        codePages.put(16393, 9);
        codePages.put(1096, 127);
        codePages.put(1093, 127);
        codePages.put(1090, 127);
        codePages.put(5146, 127);
        codePages.put(1082, 127);
        codePages.put(12314, 127);
        codePages.put(3131, 127);
        codePages.put(1077, 127);
        codePages.put(1076, 127);
        codePages.put(1074, 127);
        codePages.put(1070, 127);
        codePages.put(8218, 127);
        codePages.put(1064, 127);
        codePages.put(6170, 127);
        codePages.put(4155, 127);
        codePages.put(1047, 127);
        codePages.put(5179, 127);
        codePages.put(2155, 127);
        codePages.put(3179, 127);
        codePages.put(4122, 26);
        codePages.put(11290, 127);
        codePages.put(7227, 127);
        codePages.put(18441, 9);
        codePages.put(1152, 127);
        codePages.put(7194, 127);
        codePages.put(21514, 10);

        // This is the table getCultureId reads. Most pairs differ by exactly 1024, for example 9
        // to 1033 and 25 to 1049. The exceptions are 4 to 2052, 10 to 3082, 31748 to 3076 and
        // 31770 to 2074. Several pairs run back through codePages: 10 goes to 3082 here, and
        // codePages sends 3082 back to 10.
        cultureIds.put(1, 1025);
        cultureIds.put(2, 1026);
        cultureIds.put(3, 1027);
        cultureIds.put(4, 2052);
        cultureIds.put(5, 1029);
        cultureIds.put(6, 1030);
        cultureIds.put(7, 1031);
        cultureIds.put(8, 1032);
        cultureIds.put(9, 1033);
        cultureIds.put(10, 3082);
        cultureIds.put(11, 1035);
        cultureIds.put(12, 1036);
        cultureIds.put(13, 1037);
        cultureIds.put(14, 1038);
        cultureIds.put(15, 1039);
        cultureIds.put(16, 1040);
        cultureIds.put(17, 1041);
        cultureIds.put(18, 1042);
        cultureIds.put(19, 1043);
        cultureIds.put(20, 1044);
        cultureIds.put(21, 1045);
        cultureIds.put(22, 1046);
        cultureIds.put(24, 1048);
        cultureIds.put(25, 1049);
        cultureIds.put(26, 1050);
        cultureIds.put(27, 1051);
        cultureIds.put(28, 1052);
        cultureIds.put(29, 1053);
        cultureIds.put(30, 1054);
        cultureIds.put(31, 1055);
        cultureIds.put(32, 1056);
        cultureIds.put(33, 1057);
        cultureIds.put(34, 1058);
        cultureIds.put(35, 1059);
        cultureIds.put(36, 1060);
        cultureIds.put(37, 1061);
        cultureIds.put(38, 1062);
        cultureIds.put(39, 1063);
        cultureIds.put(41, 1065);
        cultureIds.put(42, 1066);
        cultureIds.put(43, 1067);
        cultureIds.put(44, 1068);
        cultureIds.put(45, 1069);
        cultureIds.put(47, 1071);
        cultureIds.put(54, 1078);
        cultureIds.put(55, 1079);
        cultureIds.put(56, 1080);
        cultureIds.put(57, 1081);
        cultureIds.put(62, 1086);
        cultureIds.put(63, 1087);
        cultureIds.put(64, 1088);
        cultureIds.put(65, 1089);
        cultureIds.put(67, 1091);
        cultureIds.put(68, 1092);
        cultureIds.put(70, 1094);
        cultureIds.put(71, 1095);
        cultureIds.put(73, 1097);
        cultureIds.put(74, 1098);
        cultureIds.put(75, 1099);
        cultureIds.put(78, 1102);
        cultureIds.put(79, 1103);
        cultureIds.put(80, 1104);
        cultureIds.put(86, 1110);
        cultureIds.put(87, 1111);
        cultureIds.put(90, 1114);
        cultureIds.put(101, 1125);
        // The two large keys go to smaller ids. codePages sends 3076 back to 31748 and 2074 back
        // to 31770, so these pairs also round-trip.
        cultureIds.put(31748, 3076);
        cultureIds.put(31770, 2074);
    }

    /**
     * Returns the cultureIds value for lcid; for example 9 gives 1033 and 31748 gives 3076. The
     * map returns an Integer that is unboxed to int, so a caller must pass a key the table holds.
     * Any other id, including a long one such as 1033, makes the unboxing throw
     * NullPointerException rather than return a default.
     */
    public static int getCultureId(int lcid) {
        return cultureIds.get(lcid);
    }

    /**
     * Builds a CultureData from a CultureInfo element and returns null for any other tag;
     * getCulture reports that null as a missing culture. Name, LCID and IsNeutralCulture come from
     * attributes. LCID must parse as an int or Integer.parseInt throws NumberFormatException.
     * IsNeutralCulture is true only for the text true in any letter case, so any other text, or a
     * missing attribute, counts as false.
     */
    private static CultureData parseCulture(Element element) {
        if (element.getTagName().equals("CultureInfo")) {
            CultureData culture = new CultureData();
            culture.name = element.getAttribute("Name");
            culture.lcid = Integer.parseInt(element.getAttribute("LCID"));
            culture.isNeutralCulture = Boolean.parseBoolean(element.getAttribute("IsNeutralCulture"));

            // Neutral cultures skip the child scan entirely, so their date-time and number format
            // fields stay as the freshly constructed CultureData set them.
            if (!culture.isNeutralCulture) {
                NodeList childNodes = element.getChildNodes();

                // Only direct children are examined. Text, comment and whitespace nodes are
                // dropped by the node-type test, and tags other than the two below are ignored. If
                // either tag appears twice, the later parse overwrites the earlier one.
                for (int i = 0; i < childNodes.getLength(); i++) {
                    Node node = childNodes.item(i);

                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                        Element childElement = (Element) node;

                        if (childElement.getTagName().equals("DateTimeFormat"))
                            culture.dateTimeFormat = parseDateTimeFormat(childElement);
                        else if (childElement.getTagName().equals("NumberFormat"))
                            culture.numberFormat = parseNumberFormat(childElement);
                    }
                }
            }

            return culture;
        }

        return null;
    }

    /**
     * Returns the text of the first descendant named tagName, found at any depth in document
     * order. A same-named tag nested inside an earlier sibling therefore wins over a later direct
     * child.
     */
    private static String getElementText(Element element, String tagName) {
        return getNodeText(element.getElementsByTagName(tagName).item(0));
    }

    /**
     * Returns the value of the node's first child only. For an element holding 12 that is "12",
     * and for an element with no children it is StringUtil.EMPTY. If the content is split across
     * several child nodes, for example text followed by a comment, only the first piece is
     * returned.
     */
    private static String getNodeText(Node node) {
        Node childNode = node.getFirstChild();
        return childNode == null ? StringUtil.EMPTY : childNode.getNodeValue();
    }

    /**
     * Parses the resource entry's stream as XML and returns the root element. Each call builds a
     * new factory and turns off external general and parameter entity processing before creating
     * the builder, because features set on a factory only affect builders made afterwards. Any
     * failure, whether an unsupported feature, a configuration error, an I/O error or malformed
     * XML, is rethrown wrapped in a RuntimeException, so callers see only unchecked exceptions.
     */
    private static Element parseDocument(ResourceEntry data) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // getStream yields the entry's own stream type, and toInputStream adapts it to the
            // InputStream that the JAXP parser accepts.
            Document document = builder.parse(data.getStream().toInputStream());

            return document.getDocumentElement();
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the shared Calendar stored for lcid, or a new GregorianCalendar from the no-argument
     * constructor when the id is absent. For example 30 gives the stored ThaiBuddhistCalendar,
     * while 1118, which appears only in codePages, gives a fresh Gregorian object on every call.
     * Testing containsKey before get gives the same result as a null check, because no stored
     * value is null.
     */
    public static Calendar getHandler(int lcid) {
        return handlers.containsKey(lcid) ? handlers.get(lcid) : new GregorianCalendar();
    }

    /**
     * Fills the DateTimeFormatData held by a throwaway CultureData using the children of a
     * DateTimeFormat element; only the format object is kept. FirstDayOfWeek and CalendarWeekRule
     * go through Integer.parseInt, so non-numeric text in either throws NumberFormatException,
     * which then escapes through parseCulture and getCulture.
     */
    private static DateTimeFormatData parseDateTimeFormat(Element element) {
        DateTimeFormatData format = new CultureData().dateTimeFormat;

        format.firstDayOfWeek = Integer.parseInt(getElementText(element, "FirstDayOfWeek"));
        format.calendarWeekRule = Integer.parseInt(getElementText(element, "CalendarWeekRule"));

        // Each list path names a container tag and its item tag. Items come back in document
        // order, so index 0 of dayNames holds whichever DayName appears first in the resource.
        format.eraNames = parseStringArray(element, "EraNames/EraName");
        format.abbreviatedEraNames = parseStringArray(element, "AbbreviatedEraNames/AbbreviatedEraName");
        format.abbreviatedDayNames = parseStringArray(element, "AbbreviatedDayNames/AbbreviatedDayName");
        format.abbreviatedMonthGenitiveNames = parseStringArray(element, "AbbreviatedMonthGenitiveNames/AbbreviatedMonthGenitiveName");
        format.abbreviatedMonthNames = parseStringArray(element, "AbbreviatedMonthNames/AbbreviatedMonthName");
        format.dayNames = parseStringArray(element, "DayNames/DayName");
        format.monthGenitiveNames = parseStringArray(element, "MonthGenitiveNames/MonthGenitiveName");
        format.monthNames = parseStringArray(element, "MonthNames/MonthName");
        format.shortestDayNames = parseStringArray(element, "ShortestDayNames/ShortestDayName");

        // Scalar values are copied as raw text with no trimming, so any whitespace inside an
        // element becomes part of the designator, separator or pattern.
        format.amDesignator = getElementText(element, "AMDesignator");
        format.pmDesignator = getElementText(element, "PMDesignator");
        format.dateSeparator = getElementText(element, "DateSeparator");
        format.timeSeparator = getElementText(element, "TimeSeparator");
        format.fullDateTimePattern = getElementText(element, "FullDateTimePattern");
        format.longDatePattern = getElementText(element, "LongDatePattern");
        format.longTimePattern = getElementText(element, "LongTimePattern");
        format.shortDatePattern = getElementText(element, "ShortDatePattern");
        format.shortTimePattern = getElementText(element, "ShortTimePattern");
        format.rfc1123Pattern = getElementText(element, "RFC1123Pattern");
        format.sortableDateTimePattern = getElementText(element, "SortableDateTimePattern");
        format.universalSortableDateTimePattern = getElementText(element, "UniversalSortableDateTimePattern");
        format.monthDayPattern = getElementText(element, "MonthDayPattern");
        format.yearMonthPattern = getElementText(element, "YearMonthPattern");

        // AllDateTimePatterns is a flat list. The standard patterns, by contrast, are grouped
        // under a Format attribute and go through the three-level parser into a map keyed by that
        // format character.
        format.allDateTimePatterns = parseStringArray(element, "AllDateTimePatterns/DateTimePattern");
        format.allStandardDateTimePatterns = parseFormatPatterns(element, "AllStandardDateTimePatterns/StandardDateTimePattern/DateTimePattern");

        return format;
    }

    /**
     * Parse an array of integers.
     *
     * @param element an xml element
     * @param path array element path (e.g. "a/b")
     * @return An array of integers represented by the specified element and its children
     */
    private static int[] parseIntArray(Element element, String path) {
        // The path is split on the slash and only its first two parts are used. The first is the
        // container tag, taken as the first matching descendant; the second is the item tag,
        // matched against that container's direct children only.
        String[] parts = StringUtil.split(path, '/');
        List<Integer> list = new ArrayList<>();

        NodeList childNodes = ((Element) element.getElementsByTagName(parts[0]).item(0)).getChildNodes();

        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);

            // Each matching item's text must be a plain integer. Integer.parseInt does not trim,
            // so an item written with spaces around 3 throws NumberFormatException instead of
            // giving 3.
            if (node.getNodeType() == Node.ELEMENT_NODE && ((Element) node).getTagName().equals(parts[1]))
                list.add(Integer.parseInt(getNodeText(node)));
        }

        // The boxed list is copied into a primitive array of the same length. Items 3 and 2 give
        // {3, 2}, and a container with no matching items gives a zero-length array.
        int[] result = new int[list.size()];
        int i = 0;

        for (int value : list)
            result[i++] = value;

        return result;
    }

    /**
     * Reads a NumberFormat element into the NumberFormatData of a throwaway CultureData. Digit
     * counts and pattern indexes use Integer.parseInt and throw on any non-integer text, while
     * symbols and separators are kept as raw text.
     */
    private static NumberFormatData parseNumberFormat(Element element) {
        NumberFormatData format = new CultureData().numberFormat;

        format.currencyDecimalDigits = Integer.parseInt(getElementText(element, "CurrencyDecimalDigits"));
        format.currencyDecimalSeparator = getElementText(element, "CurrencyDecimalSeparator");
        format.currencyGroupSeparator = getElementText(element, "CurrencyGroupSeparator");
        format.currencyNegativePattern = Integer.parseInt(getElementText(element, "CurrencyNegativePattern"));
        format.currencyPositivePattern = Integer.parseInt(getElementText(element, "CurrencyPositivePattern"));
        format.currencySymbol = getElementText(element, "CurrencySymbol");
        format.numberDecimalDigits = Integer.parseInt(getElementText(element, "NumberDecimalDigits"));
        format.numberDecimalSeparator = getElementText(element, "NumberDecimalSeparator");
        format.numberGroupSeparator = getElementText(element, "NumberGroupSeparator");
        format.numberNegativePattern = Integer.parseInt(getElementText(element, "NumberNegativePattern"));
        format.percentDecimalDigits = Integer.parseInt(getElementText(element, "PercentDecimalDigits"));
        format.percentDecimalSeparator = getElementText(element, "PercentDecimalSeparator");
        format.percentGroupSeparator = getElementText(element, "PercentGroupSeparator");
        format.percentNegativePattern = Integer.parseInt(getElementText(element, "PercentNegativePattern"));
        format.percentPositivePattern = Integer.parseInt(getElementText(element, "PercentPositivePattern"));
        format.percentSymbol = getElementText(element, "PercentSymbol");
        format.nanSymbol = getElementText(element, "NaNSymbol");
        format.negativeInfinitySymbol = getElementText(element, "NegativeInfinitySymbol");
        format.positiveInfinitySymbol = getElementText(element, "PositiveInfinitySymbol");
        format.negativeSign = getElementText(element, "NegativeSign");
        format.positiveSign = getElementText(element, "PositiveSign");
        format.perMilleSymbol = getElementText(element, "PerMilleSymbol");

        // NativeDigits stays as strings, one per item in document order. The three group-size
        // arrays come from parseIntArray, each item parsed as one integer.
        format.nativeDigits = parseStringArray(element, "NativeDigits/NativeDigit");
        format.numberGroupSizes = parseIntArray(element, "NumberGroupSizes/NumberGroupSize");
        format.numberGroupSizes = parseIntArray(element, "NumberGroupSizes/NumberGroupSize");
        format.percentGroupSizes = parseIntArray(element, "PercentGroupSizes/PercentGroupSize");
        format.currencyGroupSizes = parseIntArray(element, "CurrencyGroupSizes/CurrencyGroupSize");

        return format;
    }

    /**
     * Returns the cached CultureData for lcid, loading it on the first request. The whole check,
     * load and store sequence runs under the cultures lock, so two threads asking for the same id
     * parse it only once. The same lock also makes lookups for different ids wait on each other. A
     * failed load caches nothing, so every later call for that id reads the resource again and
     * throws again.
     */
    public static CultureData getCulture(int lcid) {
        synchronized (cultures) {
            if (!cultures.containsKey(lcid)) {
                // try to read culture info from the resources
                CultureData culture = loadCulture(lcid);

                // A null culture means either the archive has no entry named after the id or the
                // entry's root element is not CultureInfo. Both cases surface as
                // FileNotFoundException with a message such as 1033.xml.
                if (culture != null)
                    cultures.put(lcid, culture);
                // ... otherwise culture is unsupported
                else
                    throw new FileNotFoundException(lcid + ".xml");
            }

            // The value is read inside the lock, so a caller sees the entry stored by whichever
            // thread loaded it.
            return cultures.get(lcid);
        }
    }

    /**
     * Parse array of strings.
     *
     * @param element an xml element
     * @param path array element path (e.g. "a/b")
     * @return An array of strings represented by the specified element and its children
     */
    private static String[] parseStringArray(Element element, String path) {
        // Uses the same container-and-item walk as parseIntArray but keeps each item's text
        // unchanged. For EraNames holding two EraName items A and B, the path EraNames/EraName
        // gives {"A", "B"}. Only direct children of the first EraNames element count, and any path
        // parts after the second are ignored.
        String[] parts = StringUtil.split(path, '/');
        List<String> list = new ArrayList<>();

        NodeList childNodes = ((Element) element.getElementsByTagName(parts[0]).item(0)).getChildNodes();

        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);

            if (node.getNodeType() == Node.ELEMENT_NODE && ((Element) node).getTagName().equals(parts[1]))
                list.add(getNodeText(node));
        }

        // Passing a zero-length array lets toArray allocate a String array of the right size; an
        // empty container gives an empty array.
        return list.toArray(new String[0]);
    }

    /**
     * Parse hash map of string arrays.
     *
     * @param element an xml element
     * @param path array element path (e.g. "a/b/c")
     * @return Hash map of string arrays represented by the specified element
     */
    private static HashMap<Character, String[]> parseFormatPatterns(Element element, String path) {
        // Walks a three-part path. It takes the first descendant matching the first tag, then that
        // element's direct children with the second tag, and inside each of those the direct
        // children with the third tag.
        HashMap<Character, String[]> patterns = new HashMap<>();
        String[] parts = StringUtil.split(path, '/');

        NodeList childNodes = ((Element) element.getElementsByTagName(parts[0]).item(0)).getChildNodes();

        for (int i = 0; i < childNodes.getLength(); i++) {
            Node node = childNodes.item(i);

            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element childElement = (Element) node;

                // The map key is the first character of the Format attribute. If two groups'
                // Format values start with the same character, HashMap.put keeps only the later
                // group.
                if (childElement.getTagName().equals(parts[1]) && childElement.getAttribute("Format") != null) {
                    List<String> list = new ArrayList<>();
                    Character symbol = childElement.getAttribute("Format").charAt(0);

                    NodeList childNodes2 = node.getChildNodes();

                    for (int i2 = 0; i2 < childNodes2.getLength(); i2++) {
                        Node node2 = childNodes2.item(i2);

                        // For a group whose Format is d and that holds two DateTimePattern
                        // children, this collects both texts in document order and stores them
                        // under the key 'd'.
                        if (node2.getNodeType() == Node.ELEMENT_NODE && ((Element) node2).getTagName().equals(parts[2]))
                            list.add(getNodeText(node2));
                    }

                    patterns.put(symbol, list.toArray(new String[0]));
                }
            }
        }

        return patterns;
    }

    /**
     * Returns the stored array for lcid, or a new one-element array holding a no-argument
     * GregorianCalendar when the id is absent. For example 1025 gives its seven-calendar array,
     * and 1118 gives a fresh single-entry array on each call. Stored arrays are handed out
     * directly, so any change made to one is seen by every later caller for that id.
     */
    public static Calendar[] getHandlers(int lcid) {
        return handlerArrays.containsKey(lcid) ? handlerArrays.get(lcid) : new Calendar[] {new GregorianCalendar()};
    }

    /**
     * Asks ResourcesLoader for the System.Globalization patterns.dat resource, then asks
     * ResourceArchive for the entry named after the id, for example 1041.xml. No entry gives null,
     * which getCulture turns into FileNotFoundException. Otherwise the entry is parsed to a DOM
     * root and converted by parseCulture. The resource is requested afresh on every call, and
     * getCulture's cache limits this to one successful call per id.
     */
    private static CultureData loadCulture(int lcid) {
        ResourceEntry data = ResourceArchive.getEntry(ResourcesLoader.loadResource("System.Globalization", "patterns.dat"), lcid + ".xml");
        return data == null ? null : parseCulture(parseDocument(data));
    }
}
