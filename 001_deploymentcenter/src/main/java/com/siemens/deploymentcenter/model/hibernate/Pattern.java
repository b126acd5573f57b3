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

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * POJO class for PATTERN table	
 *
 */

@Entity
@Table(name = "pattern", catalog = "deploy_center")
public class Pattern extends AbstractBean {
	
	/**
	 * Fixed serialization id; changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -2189907661860891781L;
	
	/**
	 * Object for pattern table 
	 */
	/** patternAutoId of PATTERN table */
	private Long patternAutoId;
	/** patternId of PATTERN table */
	private String patternId;
	/** component of PATTERN table */
	private Component component;
	/** packaze of PATTERN table */
	private Packaze packaze;
	/** name of PATTERN table */
	private String name;
	/** sourceAttribute of PATTERN table */
	private String sourceAttribute;
	/** targetAttribute of PATTERN table */
	private String targetAttribute;
	
	/**default constructor*/
	public Pattern() {
		// Public no-argument constructor that JPA uses to build the entity when loading rows;
		// every field stays null.
		super();
	}
	
	/**Paramterized constructor
	 * @param component
	 * @param packaze
	 * @param name
	 * @param sourceAttribute
	 * @param targetAttribute
	 */
	public Pattern(Component component, Packaze packaze, String name,
			String sourceAttribute, String targetAttribute) {
		// Leaves patternAutoId null so the database assigns it on insert, and leaves patternId
		// null.
		super();
		this.component = component;
		this.packaze = packaze;
		this.name = name;
		this.sourceAttribute = sourceAttribute;
		this.targetAttribute = targetAttribute;
	}
	
	/**Paramterized constructor
	 * @param component
	 * @param packaze
	 * @param name
	 * @param sourceAttribute
	 */
	public Pattern(Component component, Packaze packaze, String name,
			String sourceAttribute) {
		// Same as the five-argument form except that targetAttribute stays null.
		super();
		this.component = component;
		this.packaze = packaze;
		this.name = name;
		this.sourceAttribute = sourceAttribute;
	}
	
	/**Paramterized constructor
	 * @param component
	 * @param packaze
	 * @param name
	 */
	public Pattern(Component component, Packaze packaze, String name) {
		// Only the associations and the name are set; both attributes stay null.
		super();
		this.component = component;
		this.packaze = packaze;
		this.name = name;
	}
	
	/**Paramterized constructor
	 * @param name
	 * @param sourceAttribute
	 * @param targetAttribute
	 */
	public Pattern(String name, String sourceAttribute, String targetAttribute) {
		// No component or package is set, so such a pattern takes part in equals and hashCode with
		// a null component.
		super();
		this.name = name;
		this.sourceAttribute = sourceAttribute;
		this.targetAttribute = targetAttribute;
	}

	/**
	 * @param copyFromPattern
	 * @param component
	 * @param packaze
	 */
	public Pattern(Pattern copyFromPattern, Component component, Packaze packaze) {
		// Copies only name and the two attributes from the source pattern. patternAutoId and
		// patternId are not copied, so the copy is inserted as a new row. The copy is bound to the
		// given component and package, not to those of the source.
		super();
		this.component = component;
		this.packaze = packaze;
		this.name = copyFromPattern.name;
		this.sourceAttribute = copyFromPattern.sourceAttribute;
		this.targetAttribute = copyFromPattern.targetAttribute;
	}


	/**
	 * patternAutoId
	 * @return the patternAutoId
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "PATTERN_AUTO_ID", unique = true, nullable = false)
	public Long getPatternAutoId() {
		// Null until the entity is persisted, because the IDENTITY strategy lets the database
		// generate the key on insert.
		return patternAutoId;
	}

	/**
	 * patternAutoId
	 * @param patternAutoId the patternAutoId to set
	 */
	public void setPatternAutoId(Long patternAutoId) {
		this.patternAutoId = patternAutoId;
	}

	/**
	 * patternId
	 * @return the patternId
	 */
	@Column(name = "PATTERN_ID", length = 256)
	public String getPatternId() {
		// Up to 256 characters in the column. This value, not patternAutoId, is part of equals and
		// hashCode.
		return patternId;
	}

	/**
	 * patternId
	 * @param patternId the patternId to set
	 */
	public void setPatternId(String patternId) {
		this.patternId = patternId;
	}

	/**
	 * component
	 * @return the component
	 */

	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="NAME")
	@Cascade({CascadeType.SAVE_UPDATE, CascadeType.PERSIST, CascadeType.MERGE,
			CascadeType.REFRESH, CascadeType.EVICT, CascadeType.LOCK, CascadeType.REPLICATE})
	public Component getComponent() {
		// Lazy, so outside an open session this may be an uninitialised proxy. Saving a pattern
		// also saves the referenced component; deleting a pattern leaves it in place.
		return component;
	}

	/**
	 * component
	 * @param component the component to set
	 */
	public void setComponent(Component component) {
		this.component = component;
	}

	/**
	 * packaze
	 * @return the packaze
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="PKG_ID")
	@Cascade({CascadeType.SAVE_UPDATE, CascadeType.PERSIST, CascadeType.MERGE,
			CascadeType.REFRESH, CascadeType.EVICT, CascadeType.LOCK, CascadeType.REPLICATE})
	public Packaze getPackaze() {
		// Cascades every operation except delete, so deleting a pattern leaves its package in place.
		return packaze;
	}

	/**
	 * packaze
	 * @param packaze the packaze to set
	 */
	public void setPackaze(Packaze packaze) {
		this.packaze = packaze;
	}

	/**
	 * name
	 * @return the name
	 */
	@Column(name = "PATTERN_NAME", length = 20)
	public String getName() {
		// The column holds at most 20 characters; longer names exceed the mapped length.
		return name;
	}

	/**
	 * name 
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * sourceAttribute
	 * @return the sourceAttribute
	 */
	@Column(name = "SOURCE_ATTRIBUTE", length = 2048)
	public String getSourceAttribute() {
		// sourceAttribute and targetAttribute each map to a column of up to 2048 characters.
		return sourceAttribute;
	}

	/**
	 * sourceAttribute
	 * @param sourceAttribute the sourceAttribute to set
	 */
	public void setSourceAttribute(String sourceAttribute) {
		this.sourceAttribute = sourceAttribute;
	}

	/**
	 * targetAttribute
	 * @return the targetAttribute
	 */
	@Column(name = "TARGET_ATTRIBUTE", length = 2048)
	public String getTargetAttribute() {
		return targetAttribute;
	}

	/**
	 * targetAttribute
	 * @param targetAttribute the targetAttribute to set
	 */
	public void setTargetAttribute(String targetAttribute) {
		this.targetAttribute = targetAttribute;
	}


	
	/**
	 * Pattern Object properties  are component, name, patternId
	 */
	@Override
	public int hashCode() {
		// Combines component, name and patternId with the usual 31 multiplier, and uses 0 for a
		// null field. This must hash the same fields that equals compares. Changing any of them
		// while the pattern sits in a HashSet leaves it in the wrong bucket.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ (component == null ? 0 : component.hashCode());
		result = prime * result + (name == null ? 0 : name.hashCode());
		result = prime * result
				+ (patternId == null ? 0 : patternId.hashCode());
		return result;
	}

	/**
	 * Pattern Object properties  are component, name, patternId
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison, so a Hibernate proxy subclass is never equal to a plain Pattern
		// instance.
		if (getClass() != obj.getClass())
			return false;
		Pattern other = (Pattern) obj;
		// Two patterns with null component, null name and null patternId are equal even when their
		// database ids differ.
		if (component == null) {
			if (other.component != null)
				return false;
		} else if (!component.equals(other.component))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (patternId == null) {
			if (other.patternId != null)
				return false;
		} else if (!patternId.equals(other.patternId))
			return false;
		return true;
	}

	/**
	 *  Pattern Object properties : patternAutoId, name, sourceAttribute, targetAttribute
	 */
	@Override
	public String toString() {
		// Leaves out component and package, so logging does not touch the lazy associations.
		StringBuilder builder = new StringBuilder();
		builder.append("Pattern ");
		builder.append(":");
		builder.append("{");
		builder.append("patternAutoId:");
		builder.append(patternAutoId);
		builder.append(", ");
		builder.append("name:");
		builder.append(name);
		builder.append(", ");
		builder.append("sourceAttribute:");
		builder.append(sourceAttribute);
		builder.append(", ");
		builder.append("targetAttribute:");
		builder.append(targetAttribute);
		builder.append("}");
		return builder.toString();
	}

}
