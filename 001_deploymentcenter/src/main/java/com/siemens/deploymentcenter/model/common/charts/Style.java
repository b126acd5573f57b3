/*
 * Carries two nullable strings, color and textShadow, which are set together through the
 * two-argument constructor or one at a time through the setters, and which toString renders as
 * readable text.
 */
package com.siemens.deploymentcenter.model.common.charts;

import java.io.Serializable;

public class Style implements Serializable{

	
	private static final long serialVersionUID = 9032056222155903411L;
	private String color = null;
	private String textShadow = null;
	
	/**
	 * Leaves both fields null until a setter runs.
	 */
	public Style(){}
	
	public Style(String color, String textShadow) {
		this.color = color;
		this.textShadow = textShadow;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getTextShadow() {
		return textShadow;
	}
	public void setTextShadow(String textShadow) {
		this.textShadow = textShadow;
	}
	/**
	 * With color "red" and no textShadow, this yields "Style [color=red, textShadow=null]".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Style [color=");
		builder.append(color);
		builder.append(", textShadow=");
		builder.append(textShadow);
		builder.append("]");
		return builder.toString();
	}
}
