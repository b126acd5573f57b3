/*
 * Immutable request that describes an automation host connection: host and port, an admin user,
 * two PEM files as raw bytes, and a password. Instances come only from the nested Builder. Its
 * constructor takes host and port, its chained setters add the optional values, and build hands
 * all of them to the private constructor, which assigns the final fields.
 */
package com.siemens.deploymentcenter.model.request;

import com.siemens.deploymentcenter.model.common.BaseRequest;

public class SaveAutomationDetailsRequest extends BaseRequest {

	private static final long serialVersionUID = -4690564306207925673L;

	private final String adminUser;
	/**
	 * The byte arrays are stored by reference, so the request and whoever supplied them share the
	 * same array.
	 */
	private final byte[] adminPemfile;
	private final String hostName;
	private final byte[] orgPemfile;
	private final String password;
	private final Integer port;
	
	private SaveAutomationDetailsRequest(Builder builder){
		this.adminUser = builder.adminUser;
		this.adminPemfile = builder.adminPemfile;
		this.hostName = builder.hostName;
		this.orgPemfile = builder.orgPemfile;
		this.password = builder.password;
		this.port = builder.port;
	}
	
	public String getAdminUser() {
		return adminUser;
	}

	public byte[] getAdminPemfile() {
		return adminPemfile;
	}

	public String getHostName() {
		return hostName;
	}

	public byte[] getOrgPemfile() {
		return orgPemfile;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * Unboxes the Integer field, so a request built with a null port throws NullPointerException
	 * here.
	 */
	public int getPort() {
		return port;
	}

	public static class Builder{
		private String adminUser;
		private byte[] adminPemfile;
		private String hostName;
		private byte[] orgPemfile;
		private String password;
		private Integer port;
		
		/**
		 * Host name and port are the only values the constructor demands; neither is checked for
		 * null, and fields that are never set stay null.
		 */
		public Builder(String hostName, Integer port) {
			this.hostName = hostName;
			this.port = port;
		}
		
		public Builder adminUser(String adminUser){
			this.adminUser = adminUser;
			return this;
		}
		
		public Builder adminPemFile(byte[] adminPemFile){
			this.adminPemfile = adminPemFile;
			return this;
		}

		public Builder orgPemFile(byte[] orgPemFile){
			this.orgPemfile = orgPemFile;
			return this;
		}
		
		public Builder password(String password){
			this.password = password;
			return this;
		}
		
		public SaveAutomationDetailsRequest build(){
			return new SaveAutomationDetailsRequest(this);
		}
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SaveAutomationDetailsRequest [context=");
		builder.append(getContext());
		builder.append(", adminUser=");
		builder.append(adminUser);
		builder.append(", adminPemfile=");
		// Appending a byte array prints its type and identity hash, not its contents; the same
		// holds for orgPemfile.
		builder.append(adminPemfile);
		builder.append(", hostName=");
		builder.append(hostName);
		builder.append(", orgPemfile=");
		builder.append(orgPemfile);
		builder.append(", password=");
		// the password is masked so it never ends up in logs
		builder.append(password == null ? null : "****");
		builder.append(", port=");
		builder.append(port);
		builder.append("]");
		return builder.toString();
	}
}
