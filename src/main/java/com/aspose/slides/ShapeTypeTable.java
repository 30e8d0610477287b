/*
 * Builds lookup tables of 64-bit value pairs, keyed by an integer id, from the static encodedData
 * array, and lets callers append more pairs. populateDictionary walks the array record by record,
 * creating one table per record and filing it under its id. Each table exposes its pairs by index:
 * the first value through getEntryValue and the second through getEntryFlags.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.textmaster.LongInstruction;

class ShapeTypeTable {
	private int id;

	/**
	 * Gives an empty table with id 0 and no entries.
	 */
	ShapeTypeTable() {
	}

	/**
	 * this() runs first, so the entries list already exists when parseEntries adds to it.
	 */
	ShapeTypeTable(int startOffset) {
		this();
		parseEntries(startOffset);
	}

	/**
	 * Reads the header at startOffset and the pairs that follow it; for a header of 0x00030005 the
	 * id is 5, and the three pairs sit at startOffset+1 through startOffset+6.
	 */
	private void parseEntries(int startOffset) {
		// The masks reduce the header to its low 16 bits.
		id = (int) (encodedData[startOffset] & 0xFFFFFFFFL & 65535 & 0xFFFFFFFFL & 65535);
		// Shifting the header, taken as an unsigned 32-bit value, right by 16 gives the pair
		// count.
		int count = (int) ((encodedData[startOffset] & 0xFFFFFFFFL) >> 16);

		for (int i = 0; i < count; i++) {
			LongPair pair = new LongPair();
			pair.high = encodedData[startOffset + 1 + 2 * i];
			pair.low = encodedData[startOffset + 2 + 2 * i];
			entries.addItem(pair.copy());
		}
	}

	final int getId() {
		return id;
	}

	private List<LongPair> entries = new List<LongPair>();

	final long getEntryValue(int index) {
		return entries.get_Item(index).high;
	}

	final int getEntryCount() {
		return entries.size();
	}

	final long getEntryFlags(int index) {
		return entries.get_Item(index).low;
	}

	/**
	 * Fills the dictionary only when it is empty, so repeated calls leave it unchanged; an empty
	 * encodedData array also leaves it empty.
	 */
	static void populateDictionary(Dictionary<Integer, ShapeTypeTable> shapeTypes) {
		if (shapeTypes.size() > 0) {
			return;
		}

		int data_Length = encodedData.length;
		if (data_Length == 0) {
			return;
		}

		int i = 0;
		while (i < data_Length) {
			ShapeTypeTable shapeInfo = new ShapeTypeTable(i);
			shapeTypes.addItem(shapeInfo.getId(), shapeInfo);

			// Skips the header and its 2·count values; a header of 0x00030005 moves i forward by
			// 7, to the next record.
			i += 1 + (int) (2 * ((encodedData[i] & 0xFFFFFFFFL) >> 16) & 0xFFFFFFFFL);
		}
	}

	// Records: a header (low 16 bits = id, upper bits = pair count) followed by that many pairs of values.
	private static long[] encodedData = new long[]{262145, 325, 34805960, 344, 3, 383, 131074, 470, 1, 720898, 325, 44991688, 326, 44992048, 327, 3600, 337, 44991536, 339, 10800, 340, 10800, 341, 44991104, 342, 60132064, 343, 44990744, 344, 2, 383, 131074, 393219, 325, 38643040, 326, 38642968, 337, 38642992, 343, 38642864, 344, 2, 383, 131074, 524308, 324, 0, 325, 60132272, 326, 60132296, 383, 65536, 447, 1048576, 511, 1048592, 831, 524296, 959, 262148, 524320, 324, 0, 325, 61130904, 344, 0, 383, 65536, 447, 1048576, 511, 1048592, 831, 524296, 959, 262148, 655398, 325, 61132384, 326, 61132488, 341, 61132544, 342, 61132512, 344, 0, 383, 65536, 447, 1048576, 511, 1048592, 831, 524296, 959, 262148, 655427, 325, 45048600, 327, 16200, 328, 5400, 337, 45048776, 338, 45048800, 341, 45048704, 342, 45048728, 343, 45048752, 344, 2, 470, 1, 589899, 127, 8388736, 325, 60132120, 342, 60132168, 344, 3, 383, 1179650, 447, 1048576, 470, 1, 511, 524288, 831, 1048592, 721002, 325, 58372528, 326, 58372552, 327, 1350, 328, 25920, 337, 58372736, 341, 58372632, 342, 58372680, 343, 58372576, 344, 2, 345, 58372704, 383, 1048576, 786568, 127, 262148, 255, 1140868096, 325, 61290880, 326, 61290904, 327, 10800, 337, 61290976, 338, 61291032, 341, 61290952, 342, 61290928, 344, 2, 383, 262148, 831, 524296, 786570, 127, 262148, 255, 1140868096, 325, 61290672, 326, 61290720, 327, 10800, 337, 61290800, 338, 61290824, 341, 61290848, 342, 61290752, 344, 2, 383, 262148, 831, 524296, 786584, 127, 262148, 255, 1145062464, 325, 61290312, 326, 61290160, 327, 9931, 337, 61290624, 338, 61290648, 341, 61290592, 342, 61290568, 344, 2, 383, 262148, 831, 524296, 852126, 127, 262148, 255, 1145062464, 325, 61291104, 326, 61291136, 327, 1404, 328, 10800, 337, 61291208, 338, 61291232, 341, 61291184, 342, 61291160, 344, 2, 383, 262148, 831, 524296, 262346, 325, 34731720, 344, 3, 383, 131074, 470, 1};

	/**
	 * A null instruction is ignored; otherwise its high bits, masked to 32 bits, become the pair's
	 * first value and its low bits become the second.
	 */
	final void addEntry(LongInstruction setPosition) {
		if (setPosition == null) {
			return;
		}

		LongPair pair = new LongPair();
		pair.high = setPosition.getHighBits() & 0xFFFFFFFFL;
		pair.low = setPosition.getLowBits();
		entries.addItem(pair.copy());
	}
}
