/*
 * Maps small integer direction codes to thresholds and to unit grid steps (x, y). Codes outside
 * each switch fall to a default: 1500 for thresholds and (0, 0) for offsets.
 */
package com.aspose.slides;

class DirectionOffsets {
	
	/**
	 * Code 0 gives 400 and code 1 gives 700; every other value, negatives included, gives 1500.
	 */
	public static int getThreshold(int direction) {
		switch (direction) {
            case (0):
                return 400;
            case (1):
                return 700;
            default:
                return 1500;
        }
	}
	
	/**
	 * Codes 0 to 3 are the four diagonal steps and codes 4 to 7 the four straight ones, with each
	 * component in {-1, 0, 1}; for example, code 3 yields (1, 1).
	 */
	public static com.aspose.slides.internal.drawing.Point getNeighbourOffset(int direction) {
		switch(direction) {
	        case 0:
	        	return new com.aspose.slides.internal.drawing.Point(-1, -1);
	        case 1:
	        	return new com.aspose.slides.internal.drawing.Point(-1, 1);
	        case 2:
	            return new com.aspose.slides.internal.drawing.Point(1, -1);
	        case 3:
	            return new com.aspose.slides.internal.drawing.Point(1, 1);
	        case 4:
	            return new com.aspose.slides.internal.drawing.Point(-1, 0);
	        case 5:
	            return new com.aspose.slides.internal.drawing.Point(0, 1);
	        case 6:
	            return new com.aspose.slides.internal.drawing.Point(0, -1);
	        case 7:
	            return new com.aspose.slides.internal.drawing.Point(1, 0);
	        default:
	            return new com.aspose.slides.internal.drawing.Point(0, 0);
        }
	}
	
	/**
	 * Codes 0 to 3 give the same straight steps as getNeighbourOffset codes 4 to 7 in that order;
	 * for example, code 1 yields (0, 1), as neighbour code 5 does.
	 */
	public static com.aspose.slides.internal.drawing.Point getAdjacentOffset(int direction) {
		switch (direction) {
		   case 0:
		        return new com.aspose.slides.internal.drawing.Point(-1, 0);
		   case 1:
		        return new com.aspose.slides.internal.drawing.Point(0, 1);
		   case 2:
		        return new com.aspose.slides.internal.drawing.Point(0, -1);
		   case 3:
		        return new com.aspose.slides.internal.drawing.Point(1, 0);
		   default:
		        return new com.aspose.slides.internal.drawing.Point(0, 0);
		}
	}
}
