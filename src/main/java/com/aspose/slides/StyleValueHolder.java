/*
 * Mutable bag of optional style values. Every field is a boxed or reference type, so null means
 * unset, and each getter returns null until its matching setter runs.
 */
package com.aspose.slides;

class StyleValueHolder {
	
	private Boolean flag;
	/**
	 * The minimum and maximum are set independently, with no ordering enforced between them.
	 */
	private Long minimum;
	private String text;
	private Long maximum;
	private Double scale;
	private String format;
	private String unit;
	
	public Boolean getFlag() { return flag; }
	public Long getMinimum() { return minimum; }
 
	public void setFlag(Boolean value) { flag = value; }
	public void setScale(Double value) { scale = value; }
	public void setMinimum(Long value) { minimum = value; }
	public void setText(String value) { text = value; }
	public void setMaximum(Long value) { maximum = value; }
	public void setFormat(String value) { format = value; }
	
	public String getText() { return text; }
	public void setUnit(String value) { unit = value; }
	public Long getMaximum() { return maximum; }
	public Double getScale() { return scale; }
	public String getUnit() { return unit; }
	public String getFormat() { return format; }
	 
}
