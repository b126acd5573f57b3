/*
 * Maps one row of deploy_center.min_version_dependency, which links a Software row to a software
 * id, a minimum version string, an optional transitive version and a mocked flag. The Software
 * side is a lazy many-to-one join on the dependent_software column. Mapping annotations on the
 * getters make Hibernate use property access. Equality and hashing are built from the same four
 * values: the Software reference, softwareId, minVersion and transDependencyVersion. The generated
 * key and the mocked flag play no part in them.
 */
package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "min_version_dependency", catalog = "deploy_center")
public class MinVersionDependency extends AbstractBean {

  private static final long serialVersionUID = -5723477725666677248L;

  /**
   * This generated key is null until the row is inserted.
   */
  private Long dependencyAutoId;

  /**
   * This is the owning side of the link: the foreign key lives in this table's dependent_software
   * column, which may not be null.
   */
  private Software software;

  private String softwareId;

  private String minVersion;

  private String transDependencyVersion;

  /**
   * Being a primitive, it defaults to false, which fits the non-null MOCKED column.
   */
  private boolean mocked;

  /**
   * default constructor
   */
  public MinVersionDependency() {

  }

  /**
   * MinVersion dependency constructor
   * 
   * @param software
   * @param softwareId
   * @param minVersion
   * @param mocked
   */
  public MinVersionDependency(Software software, String softwareId, String minVersion, boolean mocked) {
    // This constructor leaves transDependencyVersion null, which its column allows, unlike
    // SOFTWARE_ID and MIN_VERSION.
    super();
    this.software = software;
    this.softwareId = softwareId;
    this.minVersion = minVersion;
    this.mocked = mocked;
  }

  /**
   * MinVersion dependency constructor
   * 
   * @param software
   * @param softwareId
   * @param minVersion
   * @param transDependencyVersion
   * @param mocked
   */
  public MinVersionDependency(Software software, String softwareId, String minVersion, String transDependencyVersion,
      boolean mocked) {
    super();
    this.software = software;
    this.softwareId = softwareId;
    this.minVersion = minVersion;
    this.transDependencyVersion = transDependencyVersion;
    this.mocked = mocked;
  }

  /**
   * Dependency auto id
   * 
   * @return
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "DEPENDENCY_AUTO_ID", unique = true, nullable = false)
  public Long getDependencyAutoId() {
    return dependencyAutoId;
  }

  /**
   * @param dependencyAutoId
   */
  public void setDependencyAutoId(Long dependencyAutoId) {
    this.dependencyAutoId = dependencyAutoId;
  }

  /**
   * dependent software
   * 
   * @return
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "dependent_software", nullable = false)
  public Software getSoftware() {
    // Because the fetch is lazy, Hibernate may return a proxy that loads the Software only on
    // first use.
    return software;
  }

  /**
   * @param software
   */
  public void setSoftware(Software software) {
    this.software = software;
  }

  /**
   * Dependent software id
   * 
   * @return
   */
  @Column(name = "SOFTWARE_ID", nullable = false, length = 255)
  public String getSoftwareId() {
    return softwareId;
  }

  /**
   * @param softwareId
   */
  public void setSoftwareId(String softwareId) {
    this.softwareId = softwareId;
  }

  /**
   * Min version
   * 
   * @return
   */
  @Column(name = "MIN_VERSION", nullable = false, length = 255)
  public String getMinVersion() {
    return minVersion;
  }

  /**
   * @param minVersion
   */
  public void setMinVersion(String minVersion) {
    this.minVersion = minVersion;
  }

  /**
   * Transitive dependency version
   * 
   * @return
   */
  @Column(name = "TRANS_DEPENDENCY_VERSION", length = 255)
  public String getTransDependencyVersion() {
    return transDependencyVersion;
  }

  /**
   * @param transDependencyVersion
   */
  public void setTransDependencyVersion(String transDependencyVersion) {
    this.transDependencyVersion = transDependencyVersion;
  }

  /**
   * Indicator to check if mocked or not
   * 
   * @return
   */
  @Column(name = "MOCKED", nullable = false)
  public boolean isMocked() {
    return mocked;
  }

  /**
   * Set mocked
   * 
   * @param mocked
   */
  public void setMocked(boolean mocked) {
    this.mocked = mocked;
  }

  /**
   * Hashcode
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // This combines the four fields that equals compares, in a fixed order, so with all four null
    // the result is 31^4 = 923521. The first term depends on how Software defines hashCode.
    result = prime * result + ((software == null) ? 0 : software.hashCode());
    result = prime * result + ((softwareId == null) ? 0 : softwareId.hashCode());
    result = prime * result + ((minVersion == null) ? 0 : minVersion.hashCode());
    result = prime * result + ((transDependencyVersion == null) ? 0 : transDependencyVersion.hashCode());
    return result;
  }

  /**
   * Equals
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // mocked and dependencyAutoId are not compared, so two rows that differ only in those are
    // equal. This keeps equals in step with hashCode.
    MinVersionDependency other = (MinVersionDependency) obj;
    if (minVersion == null) {
      if (other.minVersion != null) {
        return false;
      }
    } else if (!minVersion.equals(other.minVersion)) {
      return false;
    }
    // This delegates to Software.equals, so the check is only as strict as that method.
    if (software == null) {
      if (other.software != null) {
        return false;
      }
    } else if (!software.equals(other.software)) {
      return false;
    }
    if (softwareId == null) {
      if (other.softwareId != null) {
        return false;
      }
    } else if (!softwareId.equals(other.softwareId)) {
      return false;
    }
    if (transDependencyVersion == null) {
      if (other.transDependencyVersion != null) {
        return false;
      }
    } else if (!transDependencyVersion.equals(other.transDependencyVersion)) {
      return false;
    }
    return true;
  }

  /**
   * toString
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("MinVersionDependency :{");
    // The software reference is left out of the text, so printing does not touch the lazy
    // association.
    builder.append("dependencyAutoId:").append(dependencyAutoId);
    builder.append(", softwareId:").append(softwareId);
    builder.append(", minVersion:").append(minVersion);
    builder.append(", transDependencyVersion:").append(transDependencyVersion);
    builder.append(", mocked:").append(mocked);
    builder.append("}");
    return builder.toString();
  }

}
