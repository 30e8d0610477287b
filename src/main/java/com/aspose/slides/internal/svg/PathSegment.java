/*
 * Holds one parsed path command: the type code from PathDataParser and its numeric arguments in
 * order.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

public class PathSegment extends Object
{
	public int type;
	public List<Float> values;
	public Dictionary<Integer, Float> valueMap;
	
	public PathSegment(int type, float... values)
	{
		this.type = 19;
		this.values = new List<Float>();
		this.valueMap = new Dictionary<Integer, Float>();
		this.type = type;
		// A call with no arguments, as for Z, gives an empty values list.
		this.values = new List<Float>(com.aspose.slides.ms.System.ArrayHelper.asEnumerable(com.aspose.slides.ms.System.ArrayHelper.box(values)));
	}

	public final boolean isRelative()
	{
		int pathSegmentTypeStep = this.type;
		// True for codes 0, 3, 5, 7, 9, 11, 13, 15 and 17, which PathDataParser assigns to M, L,
		// H, V, C, S, Q, T and A.
		if (((pathSegmentTypeStep == 0) || (pathSegmentTypeStep == 3)) || (pathSegmentTypeStep == 5)) return true;
		else if (pathSegmentTypeStep == 7) return true;
		else if (((pathSegmentTypeStep == 9) || (pathSegmentTypeStep == 11)) || (pathSegmentTypeStep == 13)) return true;
		else if (pathSegmentTypeStep == 15) return true;
		else if (pathSegmentTypeStep == 17) return true;
		else return false;
	}
}
