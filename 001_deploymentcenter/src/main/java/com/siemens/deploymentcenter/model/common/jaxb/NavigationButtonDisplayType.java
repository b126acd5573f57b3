package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "name", "action", "goToAction", "image" })
@XmlRootElement(name = "navigationButtonDisplayType", namespace = "http://www.siemens.com/deploymentcenter/model/common/jaxb")
public class NavigationButtonDisplayType implements Serializable
{
    // Fixed serial version; renaming or retyping fields breaks reading previously serialized
    // instances.
    private static final long serialVersionUID = -1L;

    // The four element fields are marshalled in the propOrder sequence name, action, goToAction,
    // image, whatever their declaration order.
    protected Name            name;

    protected Action          action;

    protected GoToAction      goToAction;

    protected Image           image;

    // Required attributes: a schema-validating unmarshaller rejects input without them, but
    // nothing here stops a null value.
    @XmlAttribute(name = "position", required = true)
    protected String          position;

    @XmlAttribute(name = "align", required = true)
    protected String          align;

    // Optional attribute; stays null when absent from the XML.
    @XmlAttribute(name = "id")
    protected String          id;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link Name }
     *
     */
    public Name getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *            allowed object is {@link Name }
     *
     */
    public void setName(final Name value) {
        name = value;
    }

    /**
     * Gets the value of the action property.
     *
     * @return possible object is {@link Action }
     *
     */
    public Action getAction() {
        return action;
    }

    /**
     * Sets the value of the action property.
     *
     * @param value
     *            allowed object is {@link Action }
     *
     */
    public void setAction(final Action value) {
        action = value;
    }

    /**
     * Gets the value of the goToAction property.
     *
     * @return possible object is {@link GoToAction }
     *
     */
    public GoToAction getGoToAction() {
        return goToAction;
    }

    /**
     * Sets the value of the goToAction property.
     *
     * @param value
     *            allowed object is {@link GoToAction }
     *
     */
    public void setGoToAction(final GoToAction value) {
        goToAction = value;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setId(final String value) {
        id = value;
    }

    /**
     * Gets the value of the image property.
     *
     * @return possible object is {@link Image }
     *
     */
    public Image getImage() {
        return image;
    }

    /**
     * Sets the value of the image property.
     *
     * @param value
     *            allowed object is {@link Image }
     *
     */
    public void setImage(final Image value) {
        image = value;
    }

    /**
     * Gets the value of the position property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPosition() {
        return position;
    }

    /**
     * Sets the value of the position property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setPosition(final String value) {
        position = value;
    }

    /**
     * Gets the value of the align property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAlign() {
        return align;
    }

    /**
     * Sets the value of the align property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setAlign(final String value) {
        align = value;
    }

    // Leaves out position and align, so two buttons differing only in those print identically.
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("NavigationButtonDisplayType [name=");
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
