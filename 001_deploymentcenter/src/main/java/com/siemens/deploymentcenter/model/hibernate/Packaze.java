/*
 * Maps one deployable package row in the deploy_center catalog and owns its child rows: artifacts,
 * microservices, dependencies, supported operations and patterns are cascaded from here, while
 * installed-package records are only reached through their inverse mapping. Mapping annotations
 * sit on the getters, so Hibernate uses property access and maps every getter/setter pair unless
 * it is marked @Transient. Two copy constructors clone a package with fresh child entities that
 * point at the copy, either under another Software or under a MigrationRule. Identity in equals
 * and hashCode comes from software plus guid, not from the generated key.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity
@Table(name = "packaze", catalog = "deploy_center")
public class Packaze extends AbstractBean
{

   private static final long serialVersionUID = -6612935499868450794L;

   private Long pkgAutoId;

   private Software software;

   private String guid;

   private String pkgId;

   private String displayName;

   private String pkgGroup;

   private String description;

   private String contentType;

   /**
    * Primitive booleans such as this one back NOT NULL columns. The boxed Boolean fields further
    * down back nullable columns, and isPackageEligibleForDisplay treats a null deprecated or
    * autoUninstall like false.
    */
   private boolean removable;

   private boolean hidden;

   private boolean bmideOptional;

   /**
    * Child collections start as empty sets, so callers can stream or add without a null check;
    * only a setter or the full constructor can replace them, and either can store null.
    */
   private Set<Artifact> artifacts = new HashSet<Artifact>(0);

   private Set<Microservice> microservices = new HashSet<Microservice>(0);

   private Set<InstalledPackaze> installedPackazes = new HashSet<InstalledPackaze>(0);

   private Set<InstalledPackazePerComponent> installedPackazesPerComponent = new HashSet<InstalledPackazePerComponent>(0);

   private Set<PackazeDependency> packazeDependencies = new HashSet<PackazeDependency>(0);

   private Set<PackazeSupportedOperation> packazeSupportedOperations = new HashSet<PackazeSupportedOperation>(0);

   private String minSupportedRelease;

   private boolean notSupported;
   
   private Boolean defaultSelectable;

   private Boolean visible;

   private String changeLog;

   private Boolean deprecated;

   private Set<Pattern> patterns = new HashSet<>(0);
   
   private MigrationRule migrationRule;

   private String replacedBy;

   private Boolean autoUninstall;

   private Boolean uninstallSupported;
      
   
   /**
    * JPA and Hibernate need a no-argument constructor to instantiate loaded rows.
    */
   public Packaze()
   {
      // Creates entity instance.
   }

   /**
    * Sets the owning software and the three NOT NULL strings; the flags keep their false defaults
    * and every collection stays empty.
    */
   public Packaze(Software software, String guid, String pkgId, String displayName)
   {
      this.software = software;
      this.guid = guid;
      this.pkgId = pkgId;
      this.displayName = displayName;
   }

   /**
    * Stores each given set as passed, without copying, so the caller's set objects become this
    * entity's collections. contentType and installedPackazesPerComponent are not parameters, so
    * contentType stays null and that set stays empty. The primitive defaultSelectable parameter is
    * boxed, so this path never leaves that field null.
    */
   public Packaze(Software software, String guid, String pkgId, String displayName, String pkgGroup, String description,
                  boolean removable, boolean hidden, boolean bmideOptional, Set<Artifact> artifacts,
                  Set<InstalledPackaze> installedPackazes, Set<PackazeDependency> packazeDependencies,
                  Set<Pattern> patterns, Set<PackazeSupportedOperation> packazeSupportedOperations,
                  Set<Microservice> microservices, String minSupportedRelease, boolean notSupported,
		  boolean defaultSelectable, Boolean visible, String changeLog, Boolean deprecated, String replacedBy, Boolean autoUninstall, Boolean uninstallSupported)
   {
      this.software = software;
      this.guid = guid;
      this.pkgId = pkgId;
      this.displayName = displayName;
      this.pkgGroup = pkgGroup;
      this.description = description;
      this.removable = removable;
      this.hidden = hidden;
      this.bmideOptional = bmideOptional;
      this.artifacts = artifacts;
      this.installedPackazes = installedPackazes;
      this.packazeDependencies = packazeDependencies;
      this.patterns = patterns;
      this.packazeSupportedOperations = packazeSupportedOperations;
      this.microservices = microservices;
      this.minSupportedRelease = minSupportedRelease;
      this.notSupported = notSupported;
      this.defaultSelectable = defaultSelectable;
      this.visible = visible;
      this.changeLog = changeLog;
      this.deprecated = deprecated;
      this.replacedBy = replacedBy;
      this.autoUninstall = autoUninstall;
      this.uninstallSupported = uninstallSupported;
   }
   
   /**
    * Deep-copies a package under another Software. The scalar fields are copied, pkgAutoId stays
    * null so the copy is inserted as a new row, migrationRule is not carried over, and the
    * installed-package sets stay empty. Each owned child is rebuilt with this copy as its parent,
    * which matters because the child side owns the foreign key in these mappedBy associations.
    */
   public Packaze(Packaze copyFromPackaze, Software currentSoftware)
   {
      // Software and guid are assigned before the child sets are built. Each copied
      // PackazeDependency hashes on its parent's hashCode, which reads these two fields, so
      // assigning them later would leave the dependencies filed under a stale hash.
      software = currentSoftware;
      guid = copyFromPackaze.getGuid();
      pkgId = copyFromPackaze.getPkgId();
      contentType = copyFromPackaze.getContentType();
      displayName = copyFromPackaze.getDisplayName();
      pkgGroup = copyFromPackaze.getPkgGroup();
      description = copyFromPackaze.getDescription();
      removable = copyFromPackaze.isRemovable();
      hidden = copyFromPackaze.isHidden();
      bmideOptional = copyFromPackaze.isBmideOptional();
      minSupportedRelease = copyFromPackaze.getMinSupportedRelease();
      notSupported = copyFromPackaze.isNotSupported();
      defaultSelectable = copyFromPackaze.getDefaultSelectable();
      visible = copyFromPackaze.getVisible();
      changeLog = copyFromPackaze.getChangeLog();
      deprecated = copyFromPackaze.getDeprecated();
      replacedBy = copyFromPackaze.getReplacedBy();
      autoUninstall = copyFromPackaze.getAutoUninstall();
      uninstallSupported = copyFromPackaze.getUninstallSupported();
      setArtifacts(copyFromPackaze.getArtifacts().stream().map(artifact -> new Artifact(artifact, this))
                       .collect(Collectors.toSet()));
      setPatterns(copyFromPackaze.getPatterns().stream().map(pattern -> new Pattern(pattern, null, this))
                      .collect(Collectors.toSet()));

      setPackazeDependencies(copyFromPackaze.getPackazeDependencies().stream()
                                 .map(packazeDependency -> new PackazeDependency(packazeDependency, this))
                                 .collect(Collectors.toSet()));
      setPackazeSupportedOperations(copyFromPackaze.getPackazeSupportedOperations().stream()
                                        .map(packazeSupportedOperation -> new PackazeSupportedOperation(packazeSupportedOperation, this))
                                        .collect(Collectors.toSet()));
      setMicroservices(copyFromPackaze.getMicroservices().stream()
                           .map(targetMicroservice -> new Microservice(targetMicroservice, this))
                           .collect(Collectors.toSet()));
   }

   /**
    * Same deep copy as the Software variant, but attaches the copy to a MigrationRule instead.
    * software is left null, so hashing and equality rest on guid alone until a Software is set.
    */
   public Packaze(Packaze copyFromPackaze, MigrationRule migrationRule)
   {
      this.migrationRule = migrationRule;
      guid = copyFromPackaze.getGuid();
      pkgId = copyFromPackaze.getPkgId();
      contentType = copyFromPackaze.getContentType();
      displayName = copyFromPackaze.getDisplayName();
      pkgGroup = copyFromPackaze.getPkgGroup();
      description = copyFromPackaze.getDescription();
      removable = copyFromPackaze.isRemovable();
      hidden = copyFromPackaze.isHidden();
      bmideOptional = copyFromPackaze.isBmideOptional();
      minSupportedRelease = copyFromPackaze.getMinSupportedRelease();
      notSupported = copyFromPackaze.isNotSupported();
      defaultSelectable = copyFromPackaze.getDefaultSelectable();
      visible = copyFromPackaze.getVisible();
      changeLog = copyFromPackaze.getChangeLog();
      deprecated = copyFromPackaze.getDeprecated();
      replacedBy = copyFromPackaze.getReplacedBy();
      autoUninstall = copyFromPackaze.getAutoUninstall();
      uninstallSupported = copyFromPackaze.getUninstallSupported();
      setArtifacts(copyFromPackaze.getArtifacts().stream().map(artifact -> new Artifact(artifact, this))
                       .collect(Collectors.toSet()));
      setPatterns(copyFromPackaze.getPatterns().stream().map(pattern -> new Pattern(pattern, null, this))
                      .collect(Collectors.toSet()));

      setPackazeDependencies(copyFromPackaze.getPackazeDependencies().stream()
                                 .map(packazeDependency -> new PackazeDependency(packazeDependency, this))
                                 .collect(Collectors.toSet()));
      setPackazeSupportedOperations(copyFromPackaze.getPackazeSupportedOperations().stream()
                                        .map(packazeSupportedOperation -> new PackazeSupportedOperation(packazeSupportedOperation, this))
                                        .collect(Collectors.toSet()));
      setMicroservices(copyFromPackaze.getMicroservices().stream()
                           .map(targetMicroservice -> new Microservice(targetMicroservice, this))
                           .collect(Collectors.toSet()));
   }
   
   /**
    * Database-generated identity key; it stays null until the row is inserted and is ignored by
    * equals and hashCode.
    */
   @Id
   @GeneratedValue(strategy = GenerationType.IDENTITY)
   @Column(name = "PKG_AUTO_ID", unique = true, nullable = false)
   public Long getPkgAutoId()
   {
      return this.pkgAutoId;
   }

   public void setPkgAutoId(Long pkgAutoId)
   {
      this.pkgAutoId = pkgAutoId;
   }

   /**
    * Save and merge on this package cascade to the MigrationRule, but delete does not, since the
    * rule may be shared with other packages.
    */
   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "MIGRATION_RULE_ID")
   @Cascade({ CascadeType.PERSIST, CascadeType.MERGE, CascadeType.SAVE_UPDATE, CascadeType.REFRESH, CascadeType.LOCK, CascadeType.REPLICATE })
   public MigrationRule getMigrationRule() {
      return migrationRule;
   }

   public void setMigrationRule(MigrationRule migrationRule) {
      this.migrationRule = migrationRule;
   }

   /**
    * Same cascade on the parent side: save and merge on a package propagate up to its Software,
    * delete does not.
    */
   @ManyToOne(fetch = FetchType.LAZY)
   @Cascade({ CascadeType.PERSIST, CascadeType.MERGE, CascadeType.SAVE_UPDATE, CascadeType.REFRESH, CascadeType.LOCK, CascadeType.REPLICATE })
   @JoinColumn(name = "SOFTWARE_ID", nullable = false)
   public Software getSoftware()
   {
      return this.software;
   }

   public void setSoftware(Software software)
   {
      this.software = software;
   }

   @Column(name = "GUID", nullable = false, length = 45)
   public String getGuid()
   {
      return this.guid;
   }

   public void setGuid(String guid)
   {
      this.guid = guid;
   }

   /**
    * PKG_ID here is this package's string identifier. Dependency and operation rows use a join
    * column of the same name, but that column holds this entity's generated key.
    */
   @Column(name = "PKG_ID", nullable = false, length = 45)
   public String getPkgId()
   {
      return this.pkgId;
   }

   public void setPkgId(String pkgId)
   {
      this.pkgId = pkgId;
   }

   @Column(name = "CONTENT_TYPE", nullable = true, length = 128)
   public String getContentType()
   {
      return this.contentType;
   }

   public void setContentType(String contentType)
   {
      this.contentType = contentType;
   }

   @Column(name = "DISPLAY_NAME", nullable = false, length = 128)
   public String getDisplayName()
   {
      return this.displayName;
   }

   public void setDisplayName(String displayName)
   {
      this.displayName = displayName;
   }

   @Column(name = "PKG_GROUP", length = 128)
   public String getPkgGroup()
   {
      return this.pkgGroup;
   }

   public void setPkgGroup(String pkgGroup)
   {
      this.pkgGroup = pkgGroup;
   }

   @Column(name = "DESCRIPTION", length = 500)
   public String getDescription()
   {
      return this.description;
   }

   public void setDescription(String description)
   {
      this.description = description;
   }

   @Column(name = "REMOVABLE", nullable = false)
   public boolean isRemovable()
   {
      return this.removable;
   }

   public void setRemovable(boolean removable)
   {
      this.removable = removable;
   }

   @Column(name = "HIDDEN", nullable = false)
   public boolean isHidden()
   {
      return this.hidden;
   }

   public void setHidden(boolean hidden)
   {
      this.hidden = hidden;
   }

   @Column(name = "BMIDE_OPTIONAL", nullable = false)
   public boolean isBmideOptional()
   {
      return this.bmideOptional;
   }

   public void setBmideOptional(boolean bmideOptional)
   {
      this.bmideOptional = bmideOptional;
   }

   /**
    * CascadeType.ALL passes every operation, delete included, on to the artifacts. Because
    * mappedBy names Artifact's packaze property, an artifact added to this set is linked in the
    * database only if its own packaze is set.
    */
   @OneToMany(fetch = FetchType.LAZY, mappedBy = "packaze")
   @Cascade({ org.hibernate.annotations.CascadeType.ALL })
   public Set<Artifact> getArtifacts()
   {
      return this.artifacts;
   }

   public void setArtifacts(Set<Artifact> artifacts)
   {
      this.artifacts = artifacts;
   }

   @OneToMany(fetch = FetchType.LAZY, mappedBy = "packaze")
   @Cascade({ org.hibernate.annotations.CascadeType.ALL })
   public Set<Microservice> getMicroservices()
   {
      return microservices;
   }

   public void setMicroservices(Set<Microservice> microservices)
   {
      this.microservices = microservices;
   }

   /**
    * No cascade here: saving or deleting a package does not save or delete installed-package
    * records. Because the child holds the foreign key, changes made only to this set are not
    * written.
    */
   @OneToMany(fetch = FetchType.LAZY, mappedBy = "packaze")
   public Set<InstalledPackaze> getInstalledPackazes()
   {
      return this.installedPackazes;
   }

   public void setInstalledPackazes(Set<InstalledPackaze> installedPackazes)
   {
      this.installedPackazes = installedPackazes;
   }

   @OneToMany(fetch = FetchType.LAZY, mappedBy = "packaze")
   public Set<InstalledPackazePerComponent> getInstalledPackazesPerComponent()
   {
      return this.installedPackazesPerComponent;
   }

   public void setInstalledPackazesPerComponent(Set<InstalledPackazePerComponent> installedPackazesPerComponent)
   {
      this.installedPackazesPerComponent = installedPackazesPerComponent;
   }

   @OneToMany(fetch = FetchType.LAZY, mappedBy = "packaze")
   @Cascade({ org.hibernate.annotations.CascadeType.ALL })
   public Set<PackazeDependency> getPackazeDependencies()
   {
      return this.packazeDependencies;
   }

   @OneToMany(fetch = FetchType.LAZY, mappedBy = "packaze")
   @Cascade({ org.hibernate.annotations.CascadeType.ALL })
   public Set<PackazeSupportedOperation> getPackazeSupportedOperations()
   {
      return this.packazeSupportedOperations;
   }
   
   public void setPackazeSupportedOperations(Set<PackazeSupportedOperation> packazeSupportedOperations)
   {
      this.packazeSupportedOperations = packazeSupportedOperations;
   }
   
   public void setPackazeDependencies(Set<PackazeDependency> packazeDependencies)
   {
      this.packazeDependencies = packazeDependencies;
   }

   @Column(name = "MIN_SUPPORTED_RELEASE", length = 50)
   public String getMinSupportedRelease()
   {
      return this.minSupportedRelease;
   }

   public void setMinSupportedRelease(String minSupportedRelease)
   {
      this.minSupportedRelease = minSupportedRelease;
   }

   @Column(name = "DEFAULT_SELECTABLE")
   public Boolean getDefaultSelectable()
   {
      return this.defaultSelectable;
   }
   
   public void setDefaultSelectable(Boolean defaultSelectable)
   {
      this.defaultSelectable = defaultSelectable;
   }
   
   @Column(name = "NOT_SUPPORTED", nullable = false)
   public boolean isNotSupported()
   {
      return this.notSupported;
   }

   @Column(name = "VISIBLE")
   public Boolean getVisible()
   {
      return this.visible;
   }

   public void setVisible(Boolean visible)
   {
      this.visible = visible;
   }
   
   public void setNotSupported(boolean notSupported)
   {
      this.notSupported = notSupported;
   }   

   @Column(name = "CHANGE_LOG")
   public String getChangeLog()
   {
      return this.changeLog;
   }

   public void setChangeLog(String changeLog)
   {
      this.changeLog = changeLog;
   }   

   @Column(name = "DEPRECATED")
   public Boolean getDeprecated()
   {
      return this.deprecated;
   }

   public void setDeprecated(Boolean deprecated)
   {
      this.deprecated = deprecated;
   }

   /**
    * There is no mapping annotation here, so under property access replacedBy is still persisted
    * with default column settings rather than ignored.
    */
   public String getReplacedBy() {
      return replacedBy;
   }

   public void setReplacedBy(String replacedBy) {
      this.replacedBy = replacedBy;
   }

   /**
    * On top of the full cascade, orphanRemoval deletes a Pattern row once it is removed from this
    * set. On a managed entity, change this set's contents rather than swapping in a new set,
    * because Hibernate tracks the loaded collection instance for orphan removal.
    */
   @OneToMany(fetch = FetchType.LAZY, mappedBy = "packaze", orphanRemoval = true)
   @Cascade({ org.hibernate.annotations.CascadeType.ALL })
   public Set<Pattern> getPatterns()
   {
       return patterns;
   }

   public void setPatterns(Set<Pattern> patterns)
   {
      this.patterns = patterns;
   }

   /**
    * Returns true when any artifact's guid equals the argument, ignoring case. A null or blank
    * argument, or a null artifact set, gives false. Trimming is used only for the blank check, so
    * " abc " does not match an artifact guid of "ABC".
    */
   @Transient
   public boolean containsArtifactWithInputGuid(String guid) {
      boolean containsArtifactWithInputGuid = false;
      if(guid != null && !guid.trim().isEmpty()) {
         containsArtifactWithInputGuid = this.getArtifacts() != null &&
             this.getArtifacts().stream().anyMatch(artifact -> guid.equalsIgnoreCase(artifact.getGuid()));
      }
      return containsArtifactWithInputGuid;
   }

   @Column(name = "AUTO_UNINSTALL", nullable = true)
   public Boolean getAutoUninstall()
   {
      return this.autoUninstall;
   }

   public void setAutoUninstall(Boolean autoUninstall)
   {
      this.autoUninstall = autoUninstall;
   }

   @Column(name = "UNINSTALL_SUPPORTED", nullable = true)
   public Boolean getUninstallSupported()
   {
      return this.uninstallSupported;
   }

   public void setUninstallSupported(Boolean uninstallSupported)
   {
      this.uninstallSupported = uninstallSupported;
   }

   /**
    * Combines software and then guid with the usual multiplier of 31, counting null as 0. For
    * example, with both null the result is 31*1+0 = 31, then 31*31+0 = 961. The generated key is
    * left out, so the hash does not change when the row is inserted.
    */
   @Override
   public int hashCode()
   {
      final int prime = 31;
      int result = 1;
      result = (prime * result) + ((this.software == null) ? 0 : this.software.hashCode());
      result = (prime * result) + ((this.guid == null) ? 0 : this.guid.hashCode());
      return result;
   }

   /**
    * Two packages are equal when their guid and their software are both equal, with null matching
    * null; these are the same fields hashCode uses. Copies of one package under different Software
    * instances are therefore distinct unless those Software objects are equal.
    */
   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      Packaze other = (Packaze)obj;
      if (this.guid == null)
      {
         if (other.guid != null)
            return false;
      }
      else if (!this.guid.equals(other.guid))
         return false;
      if (this.software == null)
      {
         if (other.software != null)
            return false;
      }
      else if (!this.software.equals(other.software))
         return false;
      return true;
   }

   @Transient
   public Boolean isPackageEligibleForDisplay() {
      return !isNotSupported()
          && (!Boolean.TRUE.equals(deprecated))
          && (!Boolean.TRUE.equals(this.getAutoUninstall()));
   }

   /**
    * Compares each artifact's type with name exactly and case-sensitively, unlike the
    * case-insensitive guid lookup above.
    */
   @Transient
   public Boolean containsArtifactType(String name) {
      return this.artifacts.stream().anyMatch(c -> c.getArtifactType().equals(name));
   }
   
   /**
    * Prints the scalar fields and the dependency, operation, microservice and pattern sets through
    * their elements' toString. Software, artifacts, displayName, description and the migration
    * rule are left out. Dependencies and operations print no parent, so this output does not
    * recurse back into the package.
    */
   @Override
   public String toString()
   {
      StringBuilder builder = new StringBuilder();
      builder.append("Packaze :{pkgAutoId:");
      builder.append(this.pkgAutoId);
      builder.append(", pkgId:");
      builder.append(this.pkgId);
      builder.append(", notSupported:");
      builder.append(this.notSupported);
      builder.append(", guid:");
      builder.append(this.guid);
      builder.append(", pkgGroup:");
      builder.append(this.pkgGroup);
      builder.append(", removable:");
      builder.append(this.removable);
      builder.append(", hidden:");
      builder.append(this.hidden);

      builder.append(", contentType:");
      builder.append(this.contentType);
      builder.append(", packazeDependencies:");
      builder.append(this.packazeDependencies);
      builder.append(", minSupportedRelease:");
      builder.append(this.minSupportedRelease);
      builder.append(", packazeSupportedOperations:");
      builder.append(this.packazeSupportedOperations);
      builder.append(", defaultSelectable:");
      builder.append(this.defaultSelectable);
      builder.append(", visible:");
      builder.append(this.visible);
      builder.append(", changeLog:");
      builder.append(this.changeLog);
      builder.append(", deprecated:");
      builder.append(this.deprecated);
      builder.append(", microservices:");
      builder.append(this.microservices);
      builder.append(", patterns:");
      builder.append(this.patterns);
      builder.append(", replacedBy:");
      builder.append(this.replacedBy);
      
      builder.append("}");
      return builder.toString();
   }
}
