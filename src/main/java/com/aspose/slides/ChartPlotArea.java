/*
 * Models a chart's plot area. Position and size (X, Y, Width, Height, Right, Bottom) are read from
 * and written to PlotAreaData. The separate actual values live in fields here and change only
 * through the package-private setters. Every public position or size setter clears
 * locationAutocalculated, and presentation and slide are reached through the chart.
 */
package com.aspose.slides;

public  class ChartPlotArea implements IChartPlotArea, IParentComponent
{

    /**
     * The actual geometry fields stay 0 until the package-private setters fill them.
     */
    private float actualY;
    private float actualWidth;
    private float actualHeight;
    private float actualX;
    /**
     * Starts true and is cleared by setX, setY, setWidth or setHeight; nothing in this class sets
     * it back to true.
     */
    boolean locationAutocalculated = true;
    /**
     * Starts at 1 and is stored and returned as given, without any check.
     */
    private int layoutTargetType=1;
	private Chart chart;
	private PlotAreaData plotAreaData;
    private IFormat format;     

    ChartPlotArea(Chart chart)
    {
       this.chart = chart;
       this.plotAreaData = new PlotAreaData(chart);    
       this.format = new Format(this);
    }
    
   final PlotAreaData getPlotAreaData(){
    	return plotAreaData;
    }
    
   final void setActualX(float value)
    {
        actualX = value;
    }

 

   final void setActualWidth(float value)
    {
        actualWidth = value;
    }

  
    public final float getActualHeight()
    {
        
        return actualHeight;
    }

  
    public final float getActualWidth()
    {
        
        return actualWidth;
    }

  
    public final float getActualX()
    {
        
        return actualX;
    }

  
    public final float getActualY()
    {
        
        return actualY;
    }

  
    public final float getBottom()
    {
        
        return getPlotAreaData().getBottom();
    }
 
   

  
    public final IChart getChart()
    {
        return chart;
    }

  
    public final IFormat getFormat()
    {      
        return format;
    }

    
    public final float getHeight()
    {        
        return getPlotAreaData().getHeight();
    }

    
    public final int getLayoutTargetType()
    {
        return layoutTargetType;
    }
      
    public final IParentComponent getParent_Immediate()
    {
        return chart;
    }

  
    /**
     * Returns null when there is no chart rather than failing; getSlide follows the same rule.
     */
    public final IPresentation getPresentation()
    {
        return (this.getChart() != null) ? this.getChart().getPresentation() : null;
    }

    
    public final float getRight()
    {        
        return getPlotAreaData().getRight();
    }

    
    public final IBaseSlide getSlide()
    {
        return (this.getChart() != null) ? this.getChart().getSlide() : null;
    }

   
    public final float getWidth()
    {        
        return getPlotAreaData().getWidth();
    }

  
    public final float getX()
    {
        return getPlotAreaData().getX();
    }

  
    public final float getY()
    {
        return getPlotAreaData().getY();
    }

 
   final void setActualY(float value)
    {
        actualY = value;
    }

   
    final void setActualHeight(float value)
    {
        actualHeight = value;
    }

    public final boolean isLocationAutocalculated()
    {
        return locationAutocalculated;
    }

    
    /**
     * Marks the location as user-set before the height is stored, and the other three position and
     * size setters do the same.
     */
    public final void setHeight(float value)
    {
        locationAutocalculated = false;
        getPlotAreaData().setHeight(value);
    }

    
    public final void setLayoutTargetType(int value)
    {
        layoutTargetType = value;
    }

 
    public final void setWidth(float value)
    {
        locationAutocalculated = false;
        getPlotAreaData().setWidth(value);
    }

    
    public final void setX(float value)
    {
        locationAutocalculated = false;
        getPlotAreaData().setX(value);
    }

    
    public final void setY(float value)
    {
        locationAutocalculated = false;
        getPlotAreaData().setY(value);
    }

    
	
}
