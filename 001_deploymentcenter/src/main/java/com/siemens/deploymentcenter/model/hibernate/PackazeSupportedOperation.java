/*
 * Maps one operation type a package supports, together with a package name, in
 * packaze_supported_operation. Rows are cascaded from the owning Packaze and rebuilt by the copy
 * constructor when a package is cloned. No equals or hashCode is declared in this class.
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
@Table(name = "packaze_supported_operation", catalog = "deploy_center")
public class PackazeSupportedOperation extends AbstractBean
{

   private static final long serialVersionUID = 2317236207832814334L;

   /**
    * Primitive key, so an unsaved instance holds 0 rather than null.
    */
   private long operationAutoId;

   private Packaze packaze;

   private String packazeName;

   private String operationType;

   public PackazeSupportedOperation()
   {
      // Creates entity instance.
   }

   /**
    * Sets the key directly, unlike the copy constructor; packazeName is not a parameter and stays
    * null on this path.
    */
   public PackazeSupportedOperation(long operationAutoId, Packaze packaze, String operationType)
   {
      this.operationAutoId = operationAutoId;
      this.packaze = packaze;
      this.operationType = operationType;
   }

   /**
    * Copies the name and type for a new parent and leaves operationAutoId at 0, so the copy is a
    * fresh row.
    */
   public PackazeSupportedOperation(PackazeSupportedOperation operation, Packaze newPackaze) {
      this.packaze = newPackaze;
      this.packazeName = operation.packazeName;
      this.operationType = operation.operationType;
   }

   @Id
   @GeneratedValue(strategy = GenerationType.IDENTITY)
   @Column(name = "OPERATION_AUTO_ID", unique = true, nullable = false)
   public long getOperationAutoId()
   {
      return this.operationAutoId;
   }

   public void setOperationAutoId(long operationAutoId)
   {
      this.operationAutoId = operationAutoId;
   }

   @Column(name = "OPERATION_TYPE", nullable = false)
   public String getOperationType()
   {
      return this.operationType;
   }

   public void setOperationType(String operationType)
   {
      this.operationType = operationType;
   }

   /**
    * Owning side of Packaze's operation set. This join column holds the parent's primary key and,
    * unlike the dependency mapping, does not declare nullable=false.
    */
   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "PKG_ID")
   public Packaze getPackaze()
   {
      return this.packaze;
   }

   public void setPackaze(Packaze packaze)
   {
      this.packaze = packaze;
   }

   @Column(name = "PACKAGE_NAME", nullable = false)
   public String getPackazeName()
   {
      return this.packazeName;
   }

   public void setPackazeName(String packazeName)
   {
      this.packazeName = packazeName;
   }

   /**
    * The parent is left out because Packaze.toString already prints this set and would otherwise
    * recurse.
    */
   @Override
   public String toString()
   {
      StringBuilder builder = new StringBuilder();
      builder.append("PackazeSupportedOperation :{operationAutoId:");
      builder.append(this.operationAutoId);
      builder.append(", operationType:");
      builder.append(this.operationType);
      builder.append(", packazeName:");
      builder.append(this.packazeName);
      builder.append("}");
      return builder.toString();
   }
}
