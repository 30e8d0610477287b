/*
 * Supplies a default set of unsupported-geometry properties built entirely from constants, with no
 * inputs and no state.
 */
package com.aspose.slides;

class PptxGeometryDefaults
{

	
    /**
     * Every call allocates new arrays and objects, so no two calls share an instance.
     */
    public static Geometry2DPPTXUnsupportedProps CreateDefault()

    {

            // Arguments in order: an empty adjust-value array, seven guides, sixteen points, null,
            // four identical path segments with empty command and data arrays and both boolean
            // flags true, and two connection sites. The guides' last flag is false for the first
            // four and true for the last three. The first ten points carry a non-zero third value
            // and the last six carry zero. The same long constants recur across guides, points and
            // connection sites.
            return new Geometry2DPPTXUnsupportedProps( new GeometryAdjustValue[0],
    new GeometryGuide[] { new GeometryGuide("", (byte)10, -27273042329602L, -27273042329603L, 0L, false),
 new GeometryGuide("", (byte)0, 1L, -27273042329612L, 2*0xa, false),
 new GeometryGuide("", (byte)1, 0L, -27273042329611L, -27273042329613L, false),
 new GeometryGuide("", (byte)1, 0L, -27273042329610L, -27273042329613L, false), 
 new GeometryGuide("", (byte)0, -27273042329601L, 1L, 2L, true), 
 new GeometryGuide("", (byte)0, -27273042329601L, 3L, 4L, true), 
 new GeometryGuide("", (byte)0, -27273042329601L, 1L, 4L, true)

    }, 
     new GeometryPoint[]{ 
	 
	  new GeometryPoint( -27273042329608L, -27273042329609L, -27273042329616L), 
	  new GeometryPoint( -27273042329608L, -27273042329613L, -27273042329616L),
	  new GeometryPoint( -27273042329608L, -27273042329614L, -27273042329616L),
	  new GeometryPoint( -27273042329608L, -27273042329611L, -27273042329616L),
	  new GeometryPoint( -27273042329613L, -27273042329613L, -27273042329616L),
	  new GeometryPoint( -27273042329613L, -27273042329615L, -27273042329616L),
	  new GeometryPoint( -27273042329613L, -27273042329609L, -27273042329617L), 
	  new GeometryPoint( -27273042329615L, -27273042329609L, -27273042329617L),
	  new GeometryPoint( -27273042329613L, -27273042329611L, -27273042329618L), 
	  new GeometryPoint( -27273042329615L, -27273042329611L, -27273042329618L),
	  
	  new GeometryPoint( -27273042329610L, -27273042329609L, 0L), 
	  new GeometryPoint( -27273042329610L, -27273042329613L, 0L), 
	  new GeometryPoint( -27273042329610L, -27273042329614L, 0L), 
	  new GeometryPoint( -27273042329610L, -27273042329611L, 0L), 
	  new GeometryPoint( -27273042329615L, -27273042329613L, 0L),
	  new GeometryPoint( -27273042329615L, -27273042329614L, 0L)
    }, 
    null,
	    new PathSegmentData[]{
		    new PathSegmentData( new byte[] { }, new long[] { },(long)0,(long) 0, (byte)1, true, true),
		    new PathSegmentData( new byte[] { }, new long[] { },(long)0,(long) 0, (byte)1, true, true),
		    new PathSegmentData( new byte[] { }, new long[] { },(long)0,(long) 0, (byte)1, true, true),
		    new PathSegmentData( new byte[] { }, new long[] { },(long)0,(long) 0, (byte)1, true, true),

	    }, new ConnectionSite(-27273042329613L, -27273042329613L),  new ConnectionSite(-27273042329615L, -27273042329614L));
    }
}
