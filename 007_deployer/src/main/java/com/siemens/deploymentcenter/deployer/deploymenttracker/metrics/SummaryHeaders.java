/*
 * Labels for the rows of the execution summary. Each constant holds its display text, read with
 * value(), and values() returns them in declaration order.
 */
package com.siemens.deploymentcenter.deployer.deploymenttracker.metrics;

public enum SummaryHeaders {
	SUMMARY_HEADER_DEPLOY_TYPE("Deploy Type"),SUMMARY_HEADER_SOURCE_RELEASE("Source Release(s)"),
	SUMMARY_HEADER_TARGET_RELEASE("Target Release(s)"),SUMMARY_HEADER_TOTAL_COMPONENTS("Total Components"),
	SUMMARY_HEADER_COMPONENTS("Components"),SUMMARY_HEADER_TOTAL_STEPS("Total Steps"),SUMMARY_HEADER_START_TIME("Start Time"),
	/**
	 * The "(HH:MM:SS)" label matches the pattern ExecutionSummary.getDuration formats with.
	 */
	SUMMARY_HEADER_END_TIME("End Time"),SUMMARY_HEADER_TOTAL_DURATION("Total Duration (HH:MM:SS)"),
	SUMMARY_HEADER_DEPLOY_STATUS("Deploy Status");
	private final String value;
	
	
	SummaryHeaders(final String value){
		this.value=value;
	}
	 public String value() {
	        return value;
	    }
}
