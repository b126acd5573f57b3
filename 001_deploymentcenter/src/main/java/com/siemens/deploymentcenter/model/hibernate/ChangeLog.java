/*
 * Maps CHANGE_LOG rows, each pairing a database-generated id with an encoded id and an artifact
 * type. equals and hashCode both use all three fields, so two instances match only when the
 * generated id, the encoded id and the artifact type all agree.
 */
package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table (name = "CHANGE_LOG", catalog = "deploy_center")
public class ChangeLog extends AbstractBean {

    private static final long serialVersionUID = 5949465365635119045L;

    // This is a primitive long, so an instance not yet inserted reads 0 here rather than null.
    private long changeLogAutoId;
    private long changeLogEncodedId;
    private String artifactType;

    public ChangeLog() {
        super();
    }

    public ChangeLog(final long changeLogAutoId, final long changeLogEncodedId,
                     final String artifactType) {
        this.changeLogAutoId = changeLogAutoId;
        this.changeLogEncodedId = changeLogEncodedId;
        this.artifactType = artifactType;
    }

    @Id
    @GeneratedValue (strategy = GenerationType.IDENTITY)
    @Column (name = "CHANGELOG_AUTO_ID", unique = true, nullable = false)
    public long getChangeLogAutoId() {
        return changeLogAutoId;
    }

    public void setChangeLogAutoId(final long changeLogAutoId) {
        this.changeLogAutoId = changeLogAutoId;
    }

    @Column (name = "CHANGELOG_ENCODED_ID", nullable = false)
    public long getChangeLogEncodedId() {
        return changeLogEncodedId;
    }

    public void setChangeLogEncodedId(final long changeLogEncodedId) {
        this.changeLogEncodedId = changeLogEncodedId;
    }

    @Column (name = "ARTIFACT_TYPE", nullable = false)
    public String getArtifactType() {
        return artifactType;
    }

    public void setArtifactType(final String artifactType) {
        this.artifactType = artifactType;
    }

    @Override
    public int hashCode() {
        // Folds each long into an int with x ^ (x >>> 32) and mixes the parts with 31. For a null
        // artifactType, auto id 1 and encoded id 2, the result goes 31, then 31*31+1 = 962, then
        // 31*962+2 = 29824. Because the auto id takes part, a new instance's hash changes once the
        // database assigns its id.
        final int prime = 31;
        int result = 1;
        result = (prime * result) + ((this.artifactType == null) ? 0 : this.artifactType.hashCode());
        result = (prime * result) + (int) (this.changeLogAutoId ^ (this.changeLogAutoId >>> 32));
        result =
                (prime * result) + (int) (this.changeLogEncodedId ^ (this.changeLogEncodedId >>> 32));
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same class, so an instance of any subclass never equals a ChangeLog,
        // even with identical fields.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ChangeLog other = (ChangeLog) obj;
        // Two null artifact types count as equal; a null on only one side does not.
        if (this.artifactType == null) {
            if (other.artifactType != null) {
                return false;
            }
        } else if (!this.artifactType.equals(other.artifactType)) {
            return false;
        }
        if (this.changeLogAutoId != other.changeLogAutoId) {
            return false;
        }
        if (this.changeLogEncodedId != other.changeLogEncodedId) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("ChangeLog [changeLogAutoId=");
        builder.append(changeLogAutoId);
        builder.append(", changeLogEncodedId=");
        builder.append(changeLogEncodedId);
        builder.append(", artifactType=");
        builder.append(artifactType);
        builder.append("]");
        return builder.toString();
    }

}
