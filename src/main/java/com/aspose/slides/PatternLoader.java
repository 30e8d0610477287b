/*
 * A pattern resource for a single pattern index. The constructor registers the instance in the
 * context's pattern map under that index. createElement builds a PatternElement from the embedded
 * byte template, then replaces its data and id with two resources named after the pattern. When
 * the element accepts it, createElement also sets a pattern code mapped from the index.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.resource.ResourceLoader;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.textmaster.ElementReader;
import com.aspose.slides.internal.textmaster.PatternElement;
import com.aspose.slides.internal.textmaster.PatternElementSetter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;

class PatternLoader extends PatternResource {
	private byte patternIndex;
	/**
	 * Template bytes parsed by ElementReader through ImageDataReader on every createElement call,
	 * so each element starts from the same template.
	 */
	static byte[] patternData = new byte[]{-128, 122, 31, -16, 97, 0, 0, 0, -28, 66, -17, 93, 34, -78, -29, -126, 73, 60, 57, 107, 2, -69, -33, 95, -60, 40, 0, 0, 0, 8, 0, 0, 0, 8, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 32, 0, 0, 0, -119, 11, 0, 0, -119, 11, 0, 0, 2, 0, 0, 0, 2, 0, 0, 0, -1, -1, -1, 0, 0, 0, 0, 0, -1, 0, 0, 0, -1, 0, 0, 0, -1, 0, 0, 0, -9, 0, 0, 0, -1, 0, 0, 0, -1, 0, 0, 0, -1, 0, 0, 0, 127, 0, 0, 0};
	PatternLoader(byte patternIndex, ParseContext context) {
		super(context);
		this.patternIndex = patternIndex;
		context.getPatterns().addItem(Byte.valueOf(this.patternIndex), this);
	}

	/**
	 * A fixed mapping where the pairs 13/49, 14/50, 15/52 and 16/53 share a code. Indices 51 and
	 * 54 throw NotImplementedException, and anything outside 1–54 throws the generic Exception. It
	 * runs only for PatternElementSetter elements, so an unsupported index fails here rather than
	 * in the constructor.
	 */
	private byte mapCode(byte patternCode) {
		switch (patternCode) {
			case 1: return -60;
			case 2: return -52;
			case 3: return -44;
			case 4: return -36;
			case 5: return -28;
			case 6: return -20;
			case 7: return -59;
			case 8: return -51;
			case 9: return -43;
			case 10: return -35;
			case 11: return -27;
			case 12: return -19;
			case 13:
			case 49: return -17;
			case 14:
			case 50: return -25;
			case 15:
			case 52: return -42;
			case 16:
			case 53: return -34;
			case 17: return -37;
			case 18: return -22;
			case 19: return -49;
			case 20: return -57;
			case 21: return -58;
			case 22: return -50;
			case 23: return -53;
			case 24: return -38;
			case 25: return -26;
			case 26: return -18;
			case 27: return -56;
			case 28: return -48;
			case 29: return -41;
			case 30: return -33;
			case 31: return -32;
			case 32: return -40;
			case 33: return -16;
			case 34: return -45;
			case 35: return -31;
			case 36: return -29;
			case 37: return -24;
			case 38: return -55;
			case 39: return -13;
			case 40: return -39;
			case 41: return -21;
			case 42: return -15;
			case 43: return -14;
			case 44: return -23;
			case 45: return -46;
			case 46: return -54;
			case 47: return -30;
			case 48: return -47;
			case 51:
			case 54: throw new NotImplementedException();
			default: throw new com.aspose.slides.exceptions.Exception();
		}
	}

	@Override
	PatternElement createElement() {
		MemoryStream stream = new MemoryStream(patternData);
		PatternElement element = TypeChecker.asType(ElementReader.read(new ImageDataReader(stream)), PatternElement.class);
		// The index goes through AngleConverter.codeToInt and PatternNames.getName to form the
		// base name. Data comes from "<name>.dat" and the id from "<name> Guid.dat" under
		// resources/patterns, so both resources must exist.
		byte[] data = ResourceLoader.loadResourceBytes("resources/patterns", StringUtil.concat(PatternNames.getName(AngleConverter.codeToInt(this.patternIndex)), ".dat"));
		Guid id = ResourceLoader.openResourceStream("resources/patterns", StringUtil.concat(PatternNames.getName(AngleConverter.codeToInt(this.patternIndex)), " Guid.dat")).readGuid();

		element.setData(data);
		// The Guid is copied so the element holds its own value.
		element.setId(id.copy());
		if (TypeChecker.isType(element, PatternElementSetter.class)) {
			((PatternElementSetter)element).setPatternCode(this.mapCode(this.patternIndex));
		}

		return element;
	}
}
