/*
 * Maps a row of the DCSAN table holding a customer sold-to id, external-user and participation
 * flags, the last reported date and a version string, keyed by a database-generated id. Mappings
 * sit on the getters, and the only override is toString; equality is not overridden here.
 */
package com.siemens.deploymentcenter.model.hibernate;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "DCSAN", catalog = "deploy_center")
public class DCSAN extends AbstractBean {

	private static final long serialVersionUID = 5790250801446181525L;

	private String customerSoldToId;
	private Boolean isExternalUser;
	private Date lastReportedDate;
	private Boolean isParticipating;
	private String currentDCVersion;
	private Long id;

	public DCSAN() {
	}

	/**
	 * Sets id and the five mapped values from the matching arguments.
	 */
	public DCSAN(Long id, String userName, String userGroup, String password, String salt, String customerSoldToId, Boolean isExternalUser,
			Date lastReportedDate, Boolean isParticipating, String currentDCVersion) {
		this.id = id;
		this.customerSoldToId = customerSoldToId;
		this.isExternalUser = isExternalUser;
		this.lastReportedDate = lastReportedDate;
		this.isParticipating = isParticipating;
		this.currentDCVersion = currentDCVersion;
	}

	/**
	 * The identity column supplies this key on insert, so a new row normally carries null here
	 * until saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "CustomerSoldToID", length = 512)
	public String getCustomerSoldToId() {
		return customerSoldToId;
	}

	public void setCustomerSoldToId(String customerSoldToId) {
		this.customerSoldToId = customerSoldToId;
	}

	/**
	 * The Boolean columns allow null, so this getter and getIsParticipating can return null;
	 * unboxing that into a boolean throws NullPointerException.
	 */
	@Column(name = "IsExternalUser", length = 512)
	public Boolean getIsExternalUser() {
		return isExternalUser;
	}

	public void setIsExternalUser(Boolean isExternalUser) {
		this.isExternalUser = isExternalUser;
	}

	@Column(name = "LastReportedDate")
	public Date getLastReportedDate() {
		return lastReportedDate;
	}

	public void setLastReportedDate(Date lastReportedDate) {
		this.lastReportedDate = lastReportedDate;
	}

	@Column(name = "CurrentDCVersion", length = 512)
	public String getCurrentDCVersion() {
		return currentDCVersion;
	}

	public void setCurrentDCVersion(String currentDCVersion) {
		this.currentDCVersion = currentDCVersion;
	}

	@Column(name = "IsParticipating", length = 512)
	public Boolean getIsParticipating() {
		return isParticipating;
	}

	public void setIsParticipating(Boolean isParticipating) {
		this.isParticipating = isParticipating;
	}

	/**
	 * Produces text such as "User :{ Id:5, customerSoldToId:null, isExternalUser:true, ...}", with
	 * null fields printed as null.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("User :{");
		builder.append(" Id:").append(this.id);
		builder.append(", customerSoldToId:").append(this.customerSoldToId);
		builder.append(", isExternalUser:").append(this.isExternalUser);
		builder.append(", lastReportedDate:").append(this.lastReportedDate);
		builder.append(", isParticipating:").append(this.isParticipating);
		builder.append(", currentDCVersion:").append(this.currentDCVersion);
		builder.append("}");
		return builder.toString();
	}
}
