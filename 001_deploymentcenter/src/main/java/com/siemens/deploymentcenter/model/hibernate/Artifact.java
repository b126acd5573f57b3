/*
 * JPA entity for one row of the artifact table in the deploy_center catalog, tied to its owning
 * package through the PKG_ID column. The database generates the id on insert. The copy constructor
 * puts the same guid and type on another package and leaves the id unset. Equality and hashing use
 * only the package and the guid, so an unsaved instance matches a saved one with the same pair.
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

/**
 * Persistent artifact of one package. Identity for equals and hashCode is the pair of package and
 * guid.
 */
@Entity
@Table(name = "artifact", catalog = "deploy_center")
public class Artifact extends AbstractBean
{

   private static final long serialVersionUID = 2580385740281176937L;

   /**
    * Stays null until an insert has happened, because the IDENTITY strategy takes the value from
    * the database.
    */
   private Long artifactAutoId;

   private Packaze packaze;

   private String guid;

   private String artifactType;

   public Artifact()
   {
      // Creates entity instance.
   }

   public Artifact(Packaze packaze, String guid, String artifactType)
   {
      this.packaze = packaze;
      this.guid = guid;
      this.artifactType = artifactType;
   }

   /**
    * Copies guid and type onto another package; the id is not copied, so the copy saves as a new
    * row.
    */
   public Artifact(Artifact copyFromArtifact, Packaze packaze)
   {
      this.packaze = packaze;
      this.guid = copyFromArtifact.getGuid();
      this.artifactType = copyFromArtifact.getArtifactType();
   }

   /**
    * Annotations sit on getters, so the provider uses property access and reads and writes state
    * through these getters and setters.
    */
   @Id
   @GeneratedValue(strategy = GenerationType.IDENTITY)
   @Column(name = "ARTIFACT_AUTO_ID", unique = true, nullable = false)
   public Long getArtifactAutoId()
   {
      return this.artifactAutoId;
   }

   public void setArtifactAutoId(Long artifactAutoId)
   {
      this.artifactAutoId = artifactAutoId;
   }

   /**
    * The lazy fetch loads the package only on first access. Because the column is not nullable, a
    * package must be set before flush.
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

   @Column(name = "GUID", nullable = false, length = 45)
   public String getGuid()
   {
      return this.guid;
   }

   public void setGuid(String guid)
   {
      this.guid = guid;
   }

   @Column(name = "ARTIFACT_TYPE", length = 128)
   public String getArtifactType()
   {
      return this.artifactType;
   }

   public void setArtifactType(String artifactType)
   {
      this.artifactType = artifactType;
   }

   /**
    * Uses the same two fields as equals and never the id, so the hash does not change when the row
    * is saved. With both fields null it is 31*(31*1+0)+0 = 961.
    */
   @Override
   public int hashCode()
   {
      final int prime = 31;
      int result = 1;
      result = (prime * result) + ((this.packaze == null) ? 0 : this.packaze.hashCode());
      result = (prime * result) + ((this.guid == null) ? 0 : this.guid.hashCode());
      return result;
   }

   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
         return true;
      // Tests with instanceof rather than comparing classes, so a Hibernate proxy subclass can
      // still compare equal.
      if (!(obj instanceof Artifact))
         return false;
      Artifact other = (Artifact)obj;
      // Two null guids count as equal; a null guid never equals a non-null one.
      if (this.guid == null)
      {
         if (other.guid != null)
            return false;
      }
      else if (!this.guid.equals(other.guid))
         return false;
      // The packages are compared through Packaze.equals, so their equality follows that class.
      if (this.packaze == null)
      {
         if (other.packaze != null)
            return false;
      }
      else if (!this.packaze.equals(other.packaze))
         return false;
      return true;
   }

   /**
    * The package is left out, so printing does not load the lazy association.
    */
   @Override
   public String toString()
   {
      StringBuilder builder = new StringBuilder();
      builder.append("Artifact :{artifactAutoId:");
      builder.append(this.artifactAutoId);
      builder.append(", guid:");
      builder.append(this.guid);
      builder.append(", artifactType:");
      builder.append(this.artifactType);
      builder.append("}");
      return builder.toString();
   }
}
