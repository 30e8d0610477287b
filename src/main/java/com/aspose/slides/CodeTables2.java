package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

// Builds fixed lists of integer codes.
// Each method here returns one such list, built by adding the codes in order.
class CodeTables2
{
	/**
	 * Returns 22 codes from 13248 to 14181, in strictly ascending order with no repeats. Keep new
	 * codes in sorted position so that a search relying on order still finds every entry.
	 */
	static List<Integer> breakCodes()
	{
    	// A new list is built and filled on every call, and nothing is cached between calls. A
    	// caller that adds to or removes from the result changes only its own list, never what
    	// later calls return.
    	List<Integer> list = new List<Integer>();
		// Codes are boxed with Integer.valueOf, and these values lie above the default Integer
		// cache range of -128 to 127. Equal codes taken from two calls are normally distinct
		// objects, so compare them with equals or after unboxing, not with ==.
		list.addItem(Integer.valueOf(13248));
    	// 13249, 13252 and 14175 also appear in catchCodes, classCodes and constCodes. A code can
    	// belong to several of these lists at once, so being in one list says nothing about the
    	// others.
    	list.addItem(Integer.valueOf(13249));
    	list.addItem(Integer.valueOf(13251));
    	list.addItem(Integer.valueOf(13252));
    	list.addItem(Integer.valueOf(13515));
    	list.addItem(Integer.valueOf(13523));
    	list.addItem(Integer.valueOf(13524));
    	list.addItem(Integer.valueOf(13536));
    	list.addItem(Integer.valueOf(13550));
    	list.addItem(Integer.valueOf(13556));
    	list.addItem(Integer.valueOf(13558));
    	list.addItem(Integer.valueOf(13561));
    	list.addItem(Integer.valueOf(13564));
    	list.addItem(Integer.valueOf(13689));
    	list.addItem(Integer.valueOf(14053));
    	list.addItem(Integer.valueOf(14118));
    	list.addItem(Integer.valueOf(14173));
    	list.addItem(Integer.valueOf(14174));
    	list.addItem(Integer.valueOf(14175));
    	list.addItem(Integer.valueOf(14176));
    	list.addItem(Integer.valueOf(14180));
    	list.addItem(Integer.valueOf(14181));
    	
    	return list;
	}

	/**
	 * Returns 420 codes from 1126 to 13230, in strictly ascending order with no repeats. Its
	 * largest code is below the smallest code of every other list here (13246), so this list
	 * shares no code with the others.
	 */
	static List<Integer> byteCodes()
	{
    	// Each call performs all 420 boxing adds again, because nothing keeps the result. A caller
    	// that needs the list repeatedly pays that cost on every call unless it holds on to one
    	// result.
    	List<Integer> list = new List<Integer>();
		list.addItem(Integer.valueOf(1126));
    	list.addItem(Integer.valueOf(1128));
    	list.addItem(Integer.valueOf(1134));
    	list.addItem(Integer.valueOf(1148));
    	list.addItem(Integer.valueOf(1215));
    	list.addItem(Integer.valueOf(1246));
    	list.addItem(Integer.valueOf(1271));
    	list.addItem(Integer.valueOf(1274));
    	list.addItem(Integer.valueOf(1277));
    	list.addItem(Integer.valueOf(1280));
    	list.addItem(Integer.valueOf(1332));
    	list.addItem(Integer.valueOf(1343));
    	list.addItem(Integer.valueOf(1352));
    	list.addItem(Integer.valueOf(1365));
    	list.addItem(Integer.valueOf(1386));
    	list.addItem(Integer.valueOf(1391));
    	list.addItem(Integer.valueOf(1404));
    	list.addItem(Integer.valueOf(1528));
    	list.addItem(Integer.valueOf(1533));
    	list.addItem(Integer.valueOf(1594));
    	list.addItem(Integer.valueOf(1654));
    	list.addItem(Integer.valueOf(1735));
    	list.addItem(Integer.valueOf(1739));
    	list.addItem(Integer.valueOf(1772));
    	list.addItem(Integer.valueOf(1807));
    	list.addItem(Integer.valueOf(1829));
    	list.addItem(Integer.valueOf(1871));
    	list.addItem(Integer.valueOf(1894));
    	list.addItem(Integer.valueOf(1906));
    	list.addItem(Integer.valueOf(2002));
    	list.addItem(Integer.valueOf(2132));
    	list.addItem(Integer.valueOf(2143));
    	list.addItem(Integer.valueOf(2156));
    	list.addItem(Integer.valueOf(2183));
    	list.addItem(Integer.valueOf(2313));
    	list.addItem(Integer.valueOf(2364));
    	list.addItem(Integer.valueOf(2383));
    	list.addItem(Integer.valueOf(2385));
    	list.addItem(Integer.valueOf(2478));
    	list.addItem(Integer.valueOf(2494));
    	list.addItem(Integer.valueOf(2496));
    	list.addItem(Integer.valueOf(2498));
    	list.addItem(Integer.valueOf(2502));
    	list.addItem(Integer.valueOf(2575));
    	list.addItem(Integer.valueOf(2593));
    	list.addItem(Integer.valueOf(2606));
    	list.addItem(Integer.valueOf(2615));
    	list.addItem(Integer.valueOf(2635));
    	list.addItem(Integer.valueOf(2648));
    	list.addItem(Integer.valueOf(2651));
    	list.addItem(Integer.valueOf(2672));
    	list.addItem(Integer.valueOf(2680));
    	list.addItem(Integer.valueOf(2701));
    	list.addItem(Integer.valueOf(2728));
    	list.addItem(Integer.valueOf(2770));
    	list.addItem(Integer.valueOf(2820));
    	list.addItem(Integer.valueOf(2822));
    	list.addItem(Integer.valueOf(2847));
    	list.addItem(Integer.valueOf(2875));
    	list.addItem(Integer.valueOf(2894));
    	list.addItem(Integer.valueOf(2905));
    	list.addItem(Integer.valueOf(2907));
    	list.addItem(Integer.valueOf(2912));
    	list.addItem(Integer.valueOf(2938));
    	list.addItem(Integer.valueOf(3015));
    	list.addItem(Integer.valueOf(3027));
    	list.addItem(Integer.valueOf(3060));
    	list.addItem(Integer.valueOf(3139));
    	list.addItem(Integer.valueOf(3157));
    	list.addItem(Integer.valueOf(3160));
    	list.addItem(Integer.valueOf(3168));
    	list.addItem(Integer.valueOf(3192));
    	list.addItem(Integer.valueOf(3207));
    	list.addItem(Integer.valueOf(3233));
    	list.addItem(Integer.valueOf(3276));
    	list.addItem(Integer.valueOf(3281));
    	list.addItem(Integer.valueOf(3329));
    	list.addItem(Integer.valueOf(3336));
    	list.addItem(Integer.valueOf(3362));
    	list.addItem(Integer.valueOf(3376));
    	list.addItem(Integer.valueOf(3468));
    	list.addItem(Integer.valueOf(3473));
    	list.addItem(Integer.valueOf(3511));
    	list.addItem(Integer.valueOf(3569));
    	list.addItem(Integer.valueOf(3598));
    	list.addItem(Integer.valueOf(3634));
    	list.addItem(Integer.valueOf(3706));
    	list.addItem(Integer.valueOf(3737));
    	list.addItem(Integer.valueOf(3786));
    	list.addItem(Integer.valueOf(3929));
    	list.addItem(Integer.valueOf(3935));
    	list.addItem(Integer.valueOf(4044));
    	list.addItem(Integer.valueOf(4060));
    	list.addItem(Integer.valueOf(4064));
    	list.addItem(Integer.valueOf(4148));
    	list.addItem(Integer.valueOf(4173));
    	list.addItem(Integer.valueOf(4182));
    	list.addItem(Integer.valueOf(4268));
    	list.addItem(Integer.valueOf(4315));
    	list.addItem(Integer.valueOf(4352));
    	list.addItem(Integer.valueOf(4422));
    	list.addItem(Integer.valueOf(4426));
    	list.addItem(Integer.valueOf(4441));
    	list.addItem(Integer.valueOf(4450));
    	list.addItem(Integer.valueOf(4502));
    	list.addItem(Integer.valueOf(4520));
    	list.addItem(Integer.valueOf(4553));
    	list.addItem(Integer.valueOf(4559));
    	list.addItem(Integer.valueOf(4577));
    	list.addItem(Integer.valueOf(4602));
    	list.addItem(Integer.valueOf(4662));
    	list.addItem(Integer.valueOf(4674));
    	list.addItem(Integer.valueOf(4678));
    	list.addItem(Integer.valueOf(4744));
    	list.addItem(Integer.valueOf(4752));
    	list.addItem(Integer.valueOf(4756));
    	list.addItem(Integer.valueOf(4758));
    	list.addItem(Integer.valueOf(4770));
    	list.addItem(Integer.valueOf(4786));
    	list.addItem(Integer.valueOf(4792));
    	list.addItem(Integer.valueOf(4816));
    	list.addItem(Integer.valueOf(4825));
    	list.addItem(Integer.valueOf(4833));
    	list.addItem(Integer.valueOf(4850));
    	list.addItem(Integer.valueOf(4871));
    	list.addItem(Integer.valueOf(4878));
    	list.addItem(Integer.valueOf(4887));
    	list.addItem(Integer.valueOf(4993));
    	list.addItem(Integer.valueOf(5009));
    	list.addItem(Integer.valueOf(5012));
    	list.addItem(Integer.valueOf(5031));
    	list.addItem(Integer.valueOf(5040));
    	list.addItem(Integer.valueOf(5052));
    	list.addItem(Integer.valueOf(5073));
    	list.addItem(Integer.valueOf(5077));
    	list.addItem(Integer.valueOf(5088));
    	list.addItem(Integer.valueOf(5108));
    	list.addItem(Integer.valueOf(5144));
    	list.addItem(Integer.valueOf(5179));
    	list.addItem(Integer.valueOf(5198));
    	list.addItem(Integer.valueOf(5223));
    	list.addItem(Integer.valueOf(5252));
    	list.addItem(Integer.valueOf(5284));
    	list.addItem(Integer.valueOf(5291));
    	list.addItem(Integer.valueOf(5334));
    	list.addItem(Integer.valueOf(5376));
    	list.addItem(Integer.valueOf(5405));
    	list.addItem(Integer.valueOf(5444));
    	list.addItem(Integer.valueOf(5480));
    	list.addItem(Integer.valueOf(5548));
    	list.addItem(Integer.valueOf(5562));
    	list.addItem(Integer.valueOf(5600));
    	list.addItem(Integer.valueOf(5624));
    	list.addItem(Integer.valueOf(5636));
    	list.addItem(Integer.valueOf(5675));
    	list.addItem(Integer.valueOf(5686));
    	list.addItem(Integer.valueOf(5694));
    	list.addItem(Integer.valueOf(5700));
    	list.addItem(Integer.valueOf(5790));
    	list.addItem(Integer.valueOf(5797));
    	list.addItem(Integer.valueOf(5809));
    	list.addItem(Integer.valueOf(5811));
    	list.addItem(Integer.valueOf(5819));
    	list.addItem(Integer.valueOf(5842));
    	list.addItem(Integer.valueOf(5873));
    	list.addItem(Integer.valueOf(5875));
    	list.addItem(Integer.valueOf(5892));
    	list.addItem(Integer.valueOf(5910));
    	list.addItem(Integer.valueOf(5919));
    	list.addItem(Integer.valueOf(5951));
    	list.addItem(Integer.valueOf(5958));
    	list.addItem(Integer.valueOf(5961));
    	list.addItem(Integer.valueOf(5965));
    	list.addItem(Integer.valueOf(5994));
    	list.addItem(Integer.valueOf(6007));
    	list.addItem(Integer.valueOf(6042));
    	list.addItem(Integer.valueOf(6056));
    	list.addItem(Integer.valueOf(6058));
    	list.addItem(Integer.valueOf(6060));
    	list.addItem(Integer.valueOf(6065));
    	list.addItem(Integer.valueOf(6070));
    	list.addItem(Integer.valueOf(6087));
    	list.addItem(Integer.valueOf(6099));
    	list.addItem(Integer.valueOf(6104));
    	list.addItem(Integer.valueOf(6134));
    	list.addItem(Integer.valueOf(6139));
    	list.addItem(Integer.valueOf(6161));
    	list.addItem(Integer.valueOf(6235));
    	list.addItem(Integer.valueOf(6240));
    	list.addItem(Integer.valueOf(6243));
    	list.addItem(Integer.valueOf(6246));
    	list.addItem(Integer.valueOf(6249));
    	list.addItem(Integer.valueOf(6268));
    	list.addItem(Integer.valueOf(6280));
    	list.addItem(Integer.valueOf(6283));
    	list.addItem(Integer.valueOf(6286));
    	list.addItem(Integer.valueOf(6297));
    	list.addItem(Integer.valueOf(6301));
    	list.addItem(Integer.valueOf(6315));
    	list.addItem(Integer.valueOf(6322));
    	list.addItem(Integer.valueOf(6329));
    	list.addItem(Integer.valueOf(6337));
    	list.addItem(Integer.valueOf(6359));
    	list.addItem(Integer.valueOf(6376));
    	list.addItem(Integer.valueOf(6379));
    	list.addItem(Integer.valueOf(6386));
    	list.addItem(Integer.valueOf(6392));
    	list.addItem(Integer.valueOf(6402));
    	list.addItem(Integer.valueOf(6411));
    	list.addItem(Integer.valueOf(6444));
    	list.addItem(Integer.valueOf(6446));
    	list.addItem(Integer.valueOf(6450));
    	list.addItem(Integer.valueOf(6452));
    	list.addItem(Integer.valueOf(6462));
    	list.addItem(Integer.valueOf(6479));
    	list.addItem(Integer.valueOf(6511));
    	list.addItem(Integer.valueOf(6525));
    	list.addItem(Integer.valueOf(6536));
    	list.addItem(Integer.valueOf(6550));
    	list.addItem(Integer.valueOf(6556));
    	list.addItem(Integer.valueOf(6567));
    	list.addItem(Integer.valueOf(6595));
    	list.addItem(Integer.valueOf(6601));
    	list.addItem(Integer.valueOf(6611));
    	list.addItem(Integer.valueOf(6629));
    	list.addItem(Integer.valueOf(6672));
    	list.addItem(Integer.valueOf(6798));
    	list.addItem(Integer.valueOf(6882));
    	list.addItem(Integer.valueOf(6884));
    	list.addItem(Integer.valueOf(6912));
    	list.addItem(Integer.valueOf(6919));
    	list.addItem(Integer.valueOf(6922));
    	list.addItem(Integer.valueOf(6925));
    	list.addItem(Integer.valueOf(6929));
    	list.addItem(Integer.valueOf(6933));
    	list.addItem(Integer.valueOf(6938));
    	list.addItem(Integer.valueOf(6942));
    	list.addItem(Integer.valueOf(6956));
    	list.addItem(Integer.valueOf(6958));
    	list.addItem(Integer.valueOf(6965));
    	list.addItem(Integer.valueOf(6967));
    	list.addItem(Integer.valueOf(6973));
    	list.addItem(Integer.valueOf(6975));
    	list.addItem(Integer.valueOf(6977));
    	list.addItem(Integer.valueOf(6988));
    	list.addItem(Integer.valueOf(6990));
    	list.addItem(Integer.valueOf(6994));
    	list.addItem(Integer.valueOf(6997));
    	list.addItem(Integer.valueOf(7006));
    	list.addItem(Integer.valueOf(7011));
    	list.addItem(Integer.valueOf(7015));
    	list.addItem(Integer.valueOf(7020));
    	list.addItem(Integer.valueOf(7022));
    	list.addItem(Integer.valueOf(7025));
    	list.addItem(Integer.valueOf(7029));
    	list.addItem(Integer.valueOf(7034));
    	list.addItem(Integer.valueOf(7037));
    	list.addItem(Integer.valueOf(7042));
    	list.addItem(Integer.valueOf(7049));
    	list.addItem(Integer.valueOf(7056));
    	list.addItem(Integer.valueOf(7059));
    	list.addItem(Integer.valueOf(7075));
    	list.addItem(Integer.valueOf(7079));
    	list.addItem(Integer.valueOf(7092));
    	list.addItem(Integer.valueOf(7096));
    	list.addItem(Integer.valueOf(7100));
    	list.addItem(Integer.valueOf(7102));
    	list.addItem(Integer.valueOf(7104));
    	list.addItem(Integer.valueOf(7107));
    	list.addItem(Integer.valueOf(7109));
    	list.addItem(Integer.valueOf(7117));
    	list.addItem(Integer.valueOf(7119));
    	list.addItem(Integer.valueOf(7121));
    	list.addItem(Integer.valueOf(7126));
    	list.addItem(Integer.valueOf(7130));
    	list.addItem(Integer.valueOf(7139));
    	list.addItem(Integer.valueOf(7141));
    	list.addItem(Integer.valueOf(7183));
    	list.addItem(Integer.valueOf(7207));
    	list.addItem(Integer.valueOf(7215));
    	list.addItem(Integer.valueOf(7234));
    	list.addItem(Integer.valueOf(7237));
    	list.addItem(Integer.valueOf(7325));
    	list.addItem(Integer.valueOf(7341));
    	list.addItem(Integer.valueOf(7347));
    	list.addItem(Integer.valueOf(7373));
    	list.addItem(Integer.valueOf(7390));
    	list.addItem(Integer.valueOf(7493));
    	list.addItem(Integer.valueOf(7540));
    	list.addItem(Integer.valueOf(7668));
    	list.addItem(Integer.valueOf(7689));
    	list.addItem(Integer.valueOf(7756));
    	list.addItem(Integer.valueOf(7769));
    	list.addItem(Integer.valueOf(7793));
    	list.addItem(Integer.valueOf(7798));
    	list.addItem(Integer.valueOf(7820));
    	list.addItem(Integer.valueOf(7863));
    	list.addItem(Integer.valueOf(7899));
    	list.addItem(Integer.valueOf(7921));
    	list.addItem(Integer.valueOf(7936));
    	list.addItem(Integer.valueOf(7972));
    	list.addItem(Integer.valueOf(8004));
    	list.addItem(Integer.valueOf(8101));
    	list.addItem(Integer.valueOf(8158));
    	list.addItem(Integer.valueOf(8188));
    	list.addItem(Integer.valueOf(8209));
    	list.addItem(Integer.valueOf(8267));
    	list.addItem(Integer.valueOf(8309));
    	list.addItem(Integer.valueOf(8469));
    	list.addItem(Integer.valueOf(8523));
    	list.addItem(Integer.valueOf(8537));
    	list.addItem(Integer.valueOf(8546));
    	list.addItem(Integer.valueOf(8597));
    	list.addItem(Integer.valueOf(8628));
    	list.addItem(Integer.valueOf(8634));
    	list.addItem(Integer.valueOf(8646));
    	list.addItem(Integer.valueOf(8663));
    	list.addItem(Integer.valueOf(8679));
    	list.addItem(Integer.valueOf(8685));
    	list.addItem(Integer.valueOf(8712));
    	list.addItem(Integer.valueOf(8810));
    	list.addItem(Integer.valueOf(8821));
    	list.addItem(Integer.valueOf(8848));
    	list.addItem(Integer.valueOf(8876));
    	list.addItem(Integer.valueOf(8893));
    	list.addItem(Integer.valueOf(9019));
    	list.addItem(Integer.valueOf(9033));
    	list.addItem(Integer.valueOf(9195));
    	list.addItem(Integer.valueOf(9220));
    	list.addItem(Integer.valueOf(9265));
    	list.addItem(Integer.valueOf(9272));
    	list.addItem(Integer.valueOf(9281));
    	list.addItem(Integer.valueOf(9284));
    	list.addItem(Integer.valueOf(9291));
    	list.addItem(Integer.valueOf(9295));
    	list.addItem(Integer.valueOf(9298));
    	list.addItem(Integer.valueOf(9306));
    	list.addItem(Integer.valueOf(9335));
    	list.addItem(Integer.valueOf(9377));
    	list.addItem(Integer.valueOf(9382));
    	list.addItem(Integer.valueOf(9422));
    	list.addItem(Integer.valueOf(9433));
    	list.addItem(Integer.valueOf(9450));
    	list.addItem(Integer.valueOf(9486));
    	list.addItem(Integer.valueOf(9501));
    	list.addItem(Integer.valueOf(9608));
    	list.addItem(Integer.valueOf(9610));
    	list.addItem(Integer.valueOf(9659));
    	list.addItem(Integer.valueOf(9664));
    	list.addItem(Integer.valueOf(9666));
    	list.addItem(Integer.valueOf(9671));
    	list.addItem(Integer.valueOf(9680));
    	list.addItem(Integer.valueOf(9725));
    	list.addItem(Integer.valueOf(9756));
    	list.addItem(Integer.valueOf(9784));
    	list.addItem(Integer.valueOf(9837));
    	list.addItem(Integer.valueOf(10063));
    	list.addItem(Integer.valueOf(10097));
    	list.addItem(Integer.valueOf(10260));
    	list.addItem(Integer.valueOf(10471));
    	list.addItem(Integer.valueOf(10511));
    	list.addItem(Integer.valueOf(10554));
    	list.addItem(Integer.valueOf(10895));
    	list.addItem(Integer.valueOf(11041));
    	list.addItem(Integer.valueOf(11094));
    	list.addItem(Integer.valueOf(11100));
    	list.addItem(Integer.valueOf(11131));
    	list.addItem(Integer.valueOf(11143));
    	list.addItem(Integer.valueOf(11187));
    	list.addItem(Integer.valueOf(11196));
    	list.addItem(Integer.valueOf(11201));
    	list.addItem(Integer.valueOf(11247));
    	list.addItem(Integer.valueOf(11274));
    	list.addItem(Integer.valueOf(11285));
    	list.addItem(Integer.valueOf(11288));
    	list.addItem(Integer.valueOf(11293));
    	list.addItem(Integer.valueOf(11304));
    	list.addItem(Integer.valueOf(11440));
    	list.addItem(Integer.valueOf(11442));
    	list.addItem(Integer.valueOf(11445));
    	list.addItem(Integer.valueOf(11473));
    	list.addItem(Integer.valueOf(11498));
    	list.addItem(Integer.valueOf(11502));
    	list.addItem(Integer.valueOf(11552));
    	list.addItem(Integer.valueOf(11594));
    	list.addItem(Integer.valueOf(11596));
    	list.addItem(Integer.valueOf(11604));
    	list.addItem(Integer.valueOf(11639));
    	list.addItem(Integer.valueOf(11654));
    	list.addItem(Integer.valueOf(11656));
    	list.addItem(Integer.valueOf(11679));
    	list.addItem(Integer.valueOf(11738));
    	list.addItem(Integer.valueOf(11788));
    	list.addItem(Integer.valueOf(11794));
    	list.addItem(Integer.valueOf(11810));
    	list.addItem(Integer.valueOf(11907));
    	list.addItem(Integer.valueOf(12064));
    	list.addItem(Integer.valueOf(12067));
    	list.addItem(Integer.valueOf(12173));
    	list.addItem(Integer.valueOf(12261));
    	list.addItem(Integer.valueOf(12268));
    	list.addItem(Integer.valueOf(12291));
    	list.addItem(Integer.valueOf(12299));
    	list.addItem(Integer.valueOf(12315));
    	list.addItem(Integer.valueOf(12351));
    	list.addItem(Integer.valueOf(12361));
    	list.addItem(Integer.valueOf(12437));
    	list.addItem(Integer.valueOf(12442));
    	list.addItem(Integer.valueOf(12457));
    	list.addItem(Integer.valueOf(12471));
    	list.addItem(Integer.valueOf(12476));
    	list.addItem(Integer.valueOf(12494));
    	list.addItem(Integer.valueOf(12528));
    	list.addItem(Integer.valueOf(12555));
    	list.addItem(Integer.valueOf(12640));
    	list.addItem(Integer.valueOf(12860));
    	list.addItem(Integer.valueOf(13042));
    	list.addItem(Integer.valueOf(13123));
    	list.addItem(Integer.valueOf(13131));
    	// This code must stay the largest to keep the list ascending. A new code above 13230 goes
    	// after it, and a lower one goes at its sorted position.
    	list.addItem(Integer.valueOf(13230));

    	return list;
	}

	/**
	 * Returns two consecutive codes, 13246 and 13247. Both sit just below the first code of
	 * breakCodes (13248), and neither appears in any other list here.
	 */
	static List<Integer> caseCodes()
	{
		List<Integer> list = new List<Integer>();
		list.addItem(Integer.valueOf(13246));
		list.addItem(Integer.valueOf(13247));

		return list;
	}

	/**
	 * Returns seven codes in ascending order. Every one of them is also in constCodes, which holds
	 * these seven plus 14174. Editing one of these two lists without the other makes them differ
	 * by more than that single code.
	 */
	static List<Integer> catchCodes()
	{
		List<Integer> list = new List<Integer>();
		// 13249, 13252 and 14175 are shared with breakCodes and classCodes as well as constCodes.
		// 13250, 13516, 13518 and 13520 are shared only with constCodes.
		list.addItem(Integer.valueOf(13249));
		list.addItem(Integer.valueOf(13250));
		list.addItem(Integer.valueOf(13252));
		list.addItem(Integer.valueOf(13516));
		list.addItem(Integer.valueOf(13518));
		list.addItem(Integer.valueOf(13520));
		list.addItem(Integer.valueOf(14175));

		return list;
	}

	/**
	 * Returns a list of size zero. A caller that indexes into it or takes its first element finds
	 * no item, so it must handle the empty case itself.
	 */
	static List<Integer> charCodes()
	{
		// The empty braces make this object an instance of an anonymous subclass of List, not of
		// List itself. A getClass() equality check against List therefore fails, although
		// instanceof List still holds.
		List<Integer> list = new List<Integer>()
		{};

		return list;
	}

	/**
	 * Returns eight codes in ascending order. 13257, 13514, 13521, 14177 and 14178 occur only in
	 * this list, while 13249, 13252 and 14175 are shared with breakCodes, catchCodes and
	 * constCodes.
	 */
	static List<Integer> classCodes()
	{
		List<Integer> list = new List<Integer>();
		list.addItem(Integer.valueOf(13249));
		list.addItem(Integer.valueOf(13252));
		list.addItem(Integer.valueOf(13257));
		list.addItem(Integer.valueOf(13514));
		list.addItem(Integer.valueOf(13521));
		list.addItem(Integer.valueOf(14175));
		// 14177 and 14178 fall between codes of breakCodes (14176 and 14180) but are not in it.
		// Closeness in value does not imply shared membership.
		list.addItem(Integer.valueOf(14177));
		list.addItem(Integer.valueOf(14178));

		return list;
	}

	/**
	 * Returns eight codes in ascending order: the seven codes of catchCodes, in the same order,
	 * with 14174 placed between 13520 and 14175.
	 */
	static List<Integer> constCodes()
	{
		List<Integer> list = new List<Integer>();
		list.addItem(Integer.valueOf(13249));
		list.addItem(Integer.valueOf(13250));
		list.addItem(Integer.valueOf(13252));
		list.addItem(Integer.valueOf(13516));
		list.addItem(Integer.valueOf(13518));
		list.addItem(Integer.valueOf(13520));
		// 14174 is the only code here that catchCodes lacks. It also appears in breakCodes.
		list.addItem(Integer.valueOf(14174));
		list.addItem(Integer.valueOf(14175));

		return list;
	}

}
