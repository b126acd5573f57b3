/*
 * Builds fixed-width banner lines: one shared instance holds a filler line, rebuilt by each setter
 * for every caller, and format centres a header in a copy of it.
 */
package com.siemens.deploymentcenter.common.util;

import java.util.Arrays;

/**
 * Format specified string according to set parameters.
 *
 */
public class StringFormatter {
	private int lineSize = 74;
	private char filler = '-';
	
	private String line = null;
	
	private StringFormatter() {
		fillLine();
	}
	
	public String format(String header) {
		// For width 74 and a 6-character header, start is 34 and end 40, so indexes 33 to 40
		// become " header " and the width stays 74; when start is not positive the header comes
		// back unchanged.
		int start = lineSize / 2 - header.length() / 2;
		int end = start + header.length();
		String formattedString = header;
		
		if (start > 0) {
			StringBuilder builder = new StringBuilder(line);
			builder.replace(start - 1, end + 1, String.format(" %s ", header));
			
			formattedString = builder.toString();
		}
		
		return formattedString;
	}

	public static StringFormatter getInstance() {
		return StringFormatterHelper.INSTANCE;
	}
	
	private void fillLine() {
		char[] rawLine = new char[lineSize];
		
		Arrays.fill(rawLine, filler);
		
		line = String.valueOf(rawLine);
	}
	
	public String getLine() {
		return line;
	}
	
	public void setLineSize(int lineSize) {
		this.lineSize = lineSize;
		
		fillLine();
	}
	
	public void setFiller(char filler) {
		this.filler = filler;
		
		fillLine();
	}
	
	private static class StringFormatterHelper {
		public static final StringFormatter INSTANCE = new StringFormatter();
		
	}
}
