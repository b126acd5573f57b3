/*
 * Keeps one shared set of POI cell styles for an XSSF workbook: fill, alignment, bold, red and
 * green fonts, and a two-decimal number format. loadSpreadsheetStyles must run against a workbook
 * before the getters return anything but null. POI fonts and styles belong to the workbook that
 * created them. Each call therefore adds new fonts and styles to the given workbook and replaces
 * every field, so styles fetched earlier stay tied to the earlier workbook.
 */
package com.siemens.deploymentcenter.deployer.deploymenttracker.metrics;

import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

@SuppressWarnings("PMD.AvoidStringBufferField")
public class SpreadsheetStyleBuilder {
	
	/**
	 * Every style field stays null until loadSpreadsheetStyles runs.
	 */
	private XSSFCellStyle styleFillLightBlue;
	private XSSFCellStyle styleFillLightBlueAndFontBold;
	private XSSFCellStyle styleLeftAlign;
	private XSSFCellStyle styleFontBold;
	private XSSFCellStyle styleFontFailed;
	private XSSFCellStyle styleFontSuccess;
	private XSSFCellStyle styleToAllowDecimals;

	public XSSFCellStyle getStyleFillLightBlue() {
		return styleFillLightBlue;
	}
	public XSSFCellStyle getStyleLeftAlign() {
		return styleLeftAlign;
	}
	public XSSFCellStyle getStyleFontBold() {
		return styleFontBold;
	}
	public XSSFCellStyle getStyleFillLightBlueAndFontBold() {
		return styleFillLightBlueAndFontBold;
	}
	
	public XSSFCellStyle getStyleToAllowDecimals() {
		return styleToAllowDecimals;
	}

	private SpreadsheetStyleBuilder() {
	}
	
	public void loadSpreadsheetStyles(final XSSFWorkbook workBook) {

		// These three fonts are created once and shared by several styles below, so editing one
		// changes every style that uses it.
		XSSFFont fontBold = workBook.createFont();
		fontBold.setBold(true);
		
		XSSFFont fontRed = workBook.createFont();
		fontRed.setColor(HSSFColor.HSSFColorPredefined.RED.getIndex());
		
		XSSFFont fontGreen = workBook.createFont();
		fontGreen.setColor(HSSFColor.HSSFColorPredefined.GREEN.getIndex());

		
		styleFillLightBlue = workBook.createCellStyle();
		final byte[] rgb=new byte[3];
		// The values 145, 191 and 238 wrap to negative bytes that still carry the intended
		// unsigned RGB values.
		rgb[0] = (byte) 145;
		rgb[1] = (byte) 191;
		rgb[2] = (byte) 238;
		// No indexed colour map is passed, so the colour is kept as its explicit RGB bytes.
		XSSFColor fillLightBlue = new XSSFColor(rgb, null);
		styleFillLightBlue.setFillForegroundColor(fillLightBlue);
		styleFillLightBlue.setFillPattern(FillPatternType.SOLID_FOREGROUND);

		
		styleLeftAlign = workBook.createCellStyle();
		styleLeftAlign.setAlignment(HorizontalAlignment.LEFT);
		
		styleFontBold = workBook.createCellStyle();
		styleFontBold.setFont(fontBold);
		
		styleFillLightBlueAndFontBold = workBook.createCellStyle();
		// Reuses the same colour object so both blue-filled styles show an identical shade.
		styleFillLightBlueAndFontBold.setFillForegroundColor(fillLightBlue);
		styleFillLightBlueAndFontBold.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		styleFillLightBlueAndFontBold.setFont(fontBold);
	
		styleFontFailed = workBook.createCellStyle();
		styleFontFailed.setFont(fontRed);
		styleFontFailed.setAlignment(HorizontalAlignment.LEFT);
		
		styleFontSuccess = workBook.createCellStyle();
		styleFontSuccess.setFont(fontGreen);
		styleFontSuccess.setAlignment(HorizontalAlignment.LEFT);
		
		// "0.00" changes only how the number is shown: a stored 3.456 displays as 3.46 while the
		// cell keeps the full value.
		styleToAllowDecimals = workBook.createCellStyle(); 
		DataFormat dataFormatForDecimals = workBook.createDataFormat();
		styleToAllowDecimals.setDataFormat(dataFormatForDecimals.getFormat("0.00"));
	}

	/**
	 * Returns the same builder on every call, created lazily on first use by the holder class.
	 */
	public static SpreadsheetStyleBuilder getInstance() {
		return InstanceProvider.INSTANCE;
	}

	@SuppressWarnings("PMD.AvoidStringBufferField")
	private static class InstanceProvider{
		private static final SpreadsheetStyleBuilder INSTANCE = new SpreadsheetStyleBuilder();
	}

}
