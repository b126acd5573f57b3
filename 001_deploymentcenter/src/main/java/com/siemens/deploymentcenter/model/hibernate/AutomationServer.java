/*
 * Maps one row of automation_server in the deploy_center catalog: a host and port, two PEM files
 * stored as blobs, an admin user and password, and a creation time. The mapping annotations sit on
 * the getters, so the provider uses property access and moves state through each getter and setter
 * pair. The primary key comes from a database identity column, so automationId stays null until
 * the row is inserted.
 */
package com.siemens.deploymentcenter.model.hibernate;

import java.sql.Blob;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table (name = "automation_server", catalog = "deploy_center")
public class AutomationServer extends AbstractBean {

    private static final long serialVersionUID = -4195027441997639891L;

    private Long automationId;
    private String hostName;
    private Integer port;
    private Blob orgPemFile;
    private String adminUser;
    private String password;
    private Blob adminPemFile;
    private Date createdOn;

    public AutomationServer() {
        super();
    }

    // Sets everything except automationId and createdOn. The id stays null until the insert
    // assigns it, and createdOn stays null until setCreatedOn is called.
    public AutomationServer(final String hostName, final Integer port, final Blob orgPemBlob,
                            final String adminUser,
                            final Blob adminPemFile, final String password) {
        this.hostName = hostName;
        this.port = port;
        this.orgPemFile = orgPemBlob;
        this.adminUser = adminUser;
        this.adminPemFile = adminPemFile;
        this.password = password;
    }

    @Id
    @GeneratedValue (strategy = GenerationType.IDENTITY)
    @Column (name = "AUTOMATION_ID", unique = true, nullable = false)
    public Long getAutomationId() {
        return automationId;
    }

    public void setAutomationId(final Long automationId) {
        this.automationId = automationId;
    }

    @Column (name = "HOSTNAME", length = 256)
    public String getHostName() {
        return hostName;
    }

    public void setHostName(final String hostName) {
        this.hostName = hostName;
    }

    @Column (name = "PORT", nullable = false)
    public Integer getPort() {
        return port;
    }

    public void setPort(final Integer port) {
        this.port = port;
    }

    // Declared non-nullable, as ADMIN_PEMFILE is too, so both blobs need values before the entity
    // is saved.
    @Column (name = "ORG_PEMFILE", nullable = false)
    public Blob getOrgPemFile() {
        return orgPemFile;
    }

    public void setOrgPemFile(final Blob orgPemFile) {
        this.orgPemFile = orgPemFile;
    }

    @Column (name = "ADMIN_USER", nullable = false, length = 40)
    public String getAdminUser() {
        return adminUser;
    }

    public void setAdminUser(final String adminUser) {
        this.adminUser = adminUser;
    }

    // There is no @Column here. Under property access an unannotated getter is still persistent
    // and maps to a column named after the property.
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Column (name = "ADMIN_PEMFILE", nullable = false)
    public Blob getAdminPemFile() {
        return adminPemFile;
    }

    public void setAdminPemFile(final Blob adminPemFile) {
        this.adminPemFile = adminPemFile;
    }

    @Column (name = "CREATED_ON", length = 19)
    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(final Date createdOn) {
        this.createdOn = createdOn;
    }

    // Blob fields appear through the Blob object's own toString rather than as file contents. The
    // password part shows only null or the mask, which tells whether a password is set.
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("AutomationServer :{automationId:");
        builder.append(automationId);
        builder.append(", hostName:");
        builder.append(hostName);
        builder.append(", port:");
        builder.append(port);
        builder.append(", orgPemFile:");
        builder.append(orgPemFile);
        builder.append(", adminUser:");
        builder.append(adminUser);
        builder.append(", password:");
        // the password itself is masked
        builder.append(password == null ? null : "****");
        builder.append(", adminPemFile:");
        builder.append(adminPemFile);
        builder.append(", createdOn:");
        builder.append(createdOn);
        return builder.toString();
    }
}
