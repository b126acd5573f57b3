/*
 * Maps one row of the deploy_center.migrationRule table to a rule keyed by a string id, together
 * with the Component and Packaze rows that belong to it. Mapping annotations sit on the getters,
 * so Hibernate reads and writes state through the getter and setter pairs. Both child sets are
 * mapped by a migrationRule property on the child side, so that side holds the link. Saves and
 * deletes cascade to the children, and anything removed from a set is deleted. Equality rests on
 * the string rule id alone, not on the generated key.
 */
package com.siemens.deploymentcenter.model.hibernate;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;

/**
 * Entity for holding target rule configuration
 * 
 *
 */
@Entity
@Table(name = "migrationRule", catalog = "deploy_center")
public class MigrationRule extends AbstractBean {

  private static final long serialVersionUID = -2189907662860891781L;
  /**
   * id
   */
  private Long mgrId;
  /**
   * migration rule id
   */
  private String migrationRuleId;
  /**
   * hardware informations
   */
  private Set<Component> components = new HashSet<>(0);
  /**
   * Software informations
   */
  private Set<Packaze> packages = new HashSet<>(0);

  /**
   * Default constructor
   */
  public MigrationRule() {
    super();
  }

  /**
   * constructor with target rule id
   */
  public MigrationRule(String migrationRuleId) {
    super();
    this.migrationRuleId = migrationRuleId;
  }


  /**
   * parameterized constructor
   * 
   * @param migrationRuleId
   * @param components
   * @param packages
   */
  public MigrationRule(String migrationRuleId, Set<Component> components, Set<Packaze> packages) {
    super();
    this.migrationRuleId = migrationRuleId;
    // The sets are stored as passed, so a null argument replaces the empty default set with null.
    this.components = components;
    this.packages = packages;
  }

  /**
   * Copy constructor; components and packages are copied and attached to the new rule
   * 
   * @param copyFromMigrationRule
   */
  public MigrationRule(MigrationRule copyFromMigrationRule) {
    super();
    // The generated mgrId is not copied, so the copy has no key until Hibernate inserts it.
    this.migrationRuleId = copyFromMigrationRule.migrationRuleId;
    // Each child is rebuilt through its own two-argument constructor with this new rule passed in,
    // so the copy holds fresh child objects rather than the source's instances.
    this.setComponents(copyFromMigrationRule.getComponents().stream().map(component -> new Component(component, this))
        .collect(Collectors.toSet()));
    this.setPackages(copyFromMigrationRule.getPackages().stream().map(pack -> new Packaze(pack, this)).collect(Collectors.toSet()));
  }

  /**
   * Generated id
   * 
   * @return
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "MGR_RULE_ID", unique = true, nullable = false)
  public Long getMgrId() {
    // This is null until the row is inserted, because with IDENTITY the database assigns the key
    // on insert.
    return mgrId;
  }

  /**
   * set mgrId
   */
  public void setMgrId(Long mgrId) {
    this.mgrId = mgrId;
  }

  /**
   * rule id
   * 
   * @return
   */
  @Column(name = "MIGRATION_RULE_ID", length = 256)
  public String getMigrationRuleId() {
    return migrationRuleId;
  }

  /**
   * set target rule id
   * 
   * @param migrationRuleId
   */
  public void setMigrationRuleId(String migrationRuleId) {
    this.migrationRuleId = migrationRuleId;
  }

  /**
   * get hardware properties
   * 
   * @return
   */
  @OneToMany(fetch = FetchType.LAZY, mappedBy = "migrationRule", orphanRemoval = true)
  @Cascade(org.hibernate.annotations.CascadeType.ALL)
  public Set<Component> getComponents() {
    // The set is lazy, so it loads from the database on first access, which needs an open session.
    return components;
  }

  /**
   * set component set
   * 
   * @param components
   */
  public void setComponents(Set<Component> components) {
    this.components = components;
  }

  /**
   * get software properties
   * 
   * @return
   */
  @OneToMany(fetch = FetchType.LAZY, mappedBy = "migrationRule", orphanRemoval = true)
  @Cascade(org.hibernate.annotations.CascadeType.ALL)
  public Set<Packaze> getPackages() {
    return packages;
  }

  /**
   * set packaze set
   * 
   * @param packages
   */
  public void setPackages(Set<Packaze> packages) {
    this.packages = packages;
  }

  /**
   * hashCode
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // This uses only migrationRuleId, to match equals, so a null id gives 31*1+0 = 31.
    result = prime * result + ((migrationRuleId == null) ? 0 : migrationRuleId.hashCode());
    return result;
  }

  /**
   * equals
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Only migrationRuleId is compared, so two rules with the same id but different keys or
    // children are equal. Two rules whose ids are both null are also equal.
    MigrationRule other = (MigrationRule) obj;
    if (migrationRuleId == null) {
      if (other.migrationRuleId != null) {
        return false;
      }
    } else if (!migrationRuleId.equals(other.migrationRuleId)) {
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
    // Only the key and rule id are printed, so building the text never loads the lazy child sets.
    builder.append("MigrationRule :{");
    builder.append("mgrId:").append(mgrId);
    builder.append(", migrationRuleId:").append(migrationRuleId);
    builder.append("}");
    return builder.toString();
  }

}
