/*
 * Maps one dependency row of a package, naming its target by dependencyGuid and stored in
 * packaze_dependency under the owning Packaze, which cascades every operation to it. Equality and
 * hashing combine the parent package with dependencyGuid. The copy constructor rebuilds a row for
 * a new parent when a package is cloned.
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
@Table(name = "packaze_dependency", catalog = "deploy_center")
public class PackazeDependency extends AbstractBean
{

   private static final long serialVersionUID = -3439221079462395656L;

   private Long dependencyAutoId;

   private Packaze packaze;

   private String dependencyGuid;

   private String dependencyType;

   private String joinType;

   @Column(name = "JOIN_TYPE", length = 16, nullable = true)
   public String getJoinType() {
		return joinType;
   }
   
   public void setJoinType(String joinType) {
		this.joinType = joinType;
   }

   public PackazeDependency()
   {
      // Creates entity instance.
   }

   public PackazeDependency(Packaze packaze, String dependencyGuid)
   {
      this.packaze = packaze;
      this.dependencyGuid = dependencyGuid;
   }

   public PackazeDependency(Packaze packaze, String dependencyGuid, String dependencyType) {
      this.packaze = packaze;
      this.dependencyGuid = dependencyGuid;
      this.dependencyType = dependencyType;
   }

   /**
    * Copies the guid, type and join type but not dependencyAutoId, so the copy is inserted as a
    * new row under newPackaze.
    */
   public PackazeDependency(PackazeDependency dependency, Packaze newPackaze) {
      this.packaze = newPackaze;
      this.dependencyGuid = dependency.dependencyGuid;
      this.dependencyType = dependency.dependencyType;
      this.joinType = dependency.joinType;
   }

   @Id
   @GeneratedValue(strategy = GenerationType.IDENTITY)
   @Column(name = "DEPENDENCY_AUTO_ID", unique = true, nullable = false)
   public Long getDependencyAutoId()
   {
      return this.dependencyAutoId;
   }

   public void setDependencyAutoId(Long dependencyAutoId)
   {
      this.dependencyAutoId = dependencyAutoId;
   }

   /**
    * Owning side of Packaze's dependency set. With no referencedColumnName given, this column
    * holds the parent's generated primary key, not Packaze's string PKG_ID column.
    */
   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "PKG_ID", nullable = false)
   public Packaze getPackaze()
   {
      return this.packaze;
   }

   public void setPackaze(Packaze packaze)
   {
      this.packaze = packaze;
   }

   @Column(name = "DEPENDENCY_GUID", nullable = false, length = 45)
   public String getDependencyGuid()
   {
      return this.dependencyGuid;
   }

   public void setDependencyGuid(String dependencyGuid)
   {
      this.dependencyGuid = dependencyGuid;
   }

   @Column(name = "DEPENDENCY_TYPE", length = 45)
   public String getDependencyType()
   {
      return this.dependencyType;
   }

   public void setDependencyType(String dependencyType)
   {
	  this.dependencyType = dependencyType;
   }

   /**
    * Built from the parent's hash, which covers software and guid, and from dependencyGuid. It
    * therefore changes if the parent's software or guid changes while this dependency sits in a
    * hash set.
    */
   @Override
   public int hashCode()
   {
      final int prime = 31;
      int result = 1;
      result = (prime * result) + ((this.packaze == null) ? 0 : this.packaze.hashCode());
      result = (prime * result) + ((this.dependencyGuid == null) ? 0 : this.dependencyGuid.hashCode());
      return result;
   }

   /**
    * dependencyType and joinType are ignored. Within one package, a set holds one dependency per
    * dependencyGuid: adding the same guid with two different types keeps only the first.
    */
   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      PackazeDependency other = (PackazeDependency)obj;
      if (this.packaze == null)
      {
         if (other.packaze != null)
            return false;
      }
      else if (!this.packaze.equals(other.packaze))
         return false;
      if (this.dependencyGuid == null)
      {
         if (other.dependencyGuid != null)
            return false;
      }
      else if (!this.dependencyGuid.equals(other.dependencyGuid))
         return false;
      return true;
   }

   /**
    * The parent package is left out because Packaze.toString prints its dependencies, so printing
    * the parent here would recurse without end.
    */
   @Override
   public String toString()
   {
      StringBuilder builder = new StringBuilder();
      builder.append("PackazeDependency :{dependencyAutoId:");
      builder.append(this.dependencyAutoId);
      builder.append(", dependencyGuid:");
      builder.append(this.dependencyGuid);
      builder.append(", dependencyType:");
      builder.append(this.dependencyType);
      builder.append(", joinType:");
      builder.append(this.joinType);
      builder.append("}");
      return builder.toString();
   }
}
