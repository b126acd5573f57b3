package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Child elements are written in the propOrder sequence name, action, goToAction, image. The
 * trailing comma in that array initializer is legal Java. position and align are attributes, so
 * they are not listed in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

		// @formatter:off
	
		"name",
        "action",
        "goToAction",
        "image",
})

@XmlRootElement(name = "editButtonDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")

public class EditButtonDisplayType implements Serializable {

    // A fixed -1 id keeps serialized instances compatible only while the field layout stays
    // unchanged.
    private static final long serialVersionUID = -1L;
    protected Name name;
    protected Action action;
    protected GoToAction goToAction;
    protected Image image;
    // required = true only shapes the generated schema and validation. Unmarshalling without a
    // schema still leaves position or align null when the attribute is missing.
    @XmlAttribute(name = "position", required = true)
    protected String position;
    @XmlAttribute(name = "align", required = true)
    protected String align;
    // id is optional and is null when the attribute is absent.
    @XmlAttribute(name = "id")
    protected String id;

    
	/**
	 * @return the name
	 */
	public Name getName() {
		return name;
	}
	

	/**
	 * @param value the name to set
	 */
	public void setName(Name value) {
		this.name = value;
	}
	

	/**
	 * @return the action
	 */
	public Action getAction() {
		return action;
	}
	

	/**
	 * @param value the action to set
	 */
	public void setAction(Action value) {
		this.action = value;
	}
	

	/**
	 * @return the goToAction
	 */
	public GoToAction getGoToAction() {
		return goToAction;
	}
	

	/**
	 * @param value the goToAction to set
	 */
	public void setGoToAction(GoToAction value) {
		this.goToAction = value;
	}

	/**
	 * @return the image
	 */
	public Image getImage() {
		return image;
	}
	
	/**
	 * @param value the image to set
	 */
	public void setImage(Image value) {
		this.image = value;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	

	/**
	 * @param value the id to set
	 */
	public void setId(String value) {
		this.id = value;
	}
	

	/**
	 * Gets the value of the position property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getPosition() {
	    return position;
	}

	/**
	 * Sets the value of the position property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setPosition(String value) {
	    this.position = value;
	}

	/**
	 * Gets the value of the align property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getAlign() {
	    return align;
	}

	/**
	 * Sets the value of the align property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setAlign(String value) {
	    this.align = value;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints the four child elements and id. position and align are not included in this text.
		StringBuilder builder = new StringBuilder();
		builder.append("EditButtonDisplayType [name=");
		builder.append(name);
		builder.append(", action=");
		builder.append(action);
		builder.append(", goToAction=");
		builder.append(goToAction);
		builder.append(", image=");
		builder.append(image);
		builder.append(", id=");
		builder.append(id);
		builder.append("]");
		return builder.toString();
	}

}
