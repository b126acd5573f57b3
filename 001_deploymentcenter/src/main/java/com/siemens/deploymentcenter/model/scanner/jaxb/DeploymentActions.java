package com.siemens.deploymentcenter.model.scanner.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the marshalled order as install, update, uninstall, maintenance. Reordering it
 * changes the XML that is produced.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "install", "update", "unInstall", "maintenance" })
@XmlRootElement(name = "deploymentActions")
public class DeploymentActions implements Serializable {

    private static final long serialVersionUID = -7381292622794345096L;

    @XmlElement(required = true)
    protected Install install;

    @XmlElement(required = true)
    protected Update update;

    // The Java field is unInstall, but the XML element is "uninstall". The lower-case name is what
    // is matched when reading and written when marshalling.
    @XmlElement(name = "uninstall", required = true)
    protected UnInstall unInstall;

    // The schema marks all four actions as required, yet unmarshalling still leaves any missing
    // one null. Callers should null-check them.
    @XmlElement(required = true)
    protected Maintenance maintenance;

    /**
     * Gets the value of the install property.
     *
     * @return possible object is {@link Install }
     *
     */
    public Install getInstall() {
        return install;
    }

    /**
     * Sets the value of the install property.
     *
     * @param value
     *            allowed object is {@link Install }
     *
     */
    public void setInstall(Install value) {
        this.install = value;
    }

    /**
     * Gets the value of the update property.
     *
     * @return possible object is {@link Update }
     *
     */
    public Update getUpdate() {
        return update;
    }

    /**
     * Sets the value of the update property.
     *
     * @param value
     *            allowed object is {@link Update }
     *
     */
    public void setUpdate(Update value) {
        this.update = value;
    }

    /**
     * Gets the value of the unInstall property.
     *
     * @return possible object is {@link UnInstall }
     *
     */
    public UnInstall getUnInstall() {
        return unInstall;
    }

    /**
     * Sets the value of the unInstall property.
     *
     * @param value
     *            allowed object is {@link UnInstall }
     *
     */
    public void setUnInstall(UnInstall value) {
        this.unInstall = value;
    }

    /**
     *
     * @return possible object is {@link Maintenance }
     */
    public Maintenance getMaintenance() {
        return maintenance;
    }

    public void setMaintenance(Maintenance maintenance) {
        this.maintenance = maintenance;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("DeploymentActions [install=");
        builder.append(install);
        builder.append(", update=");
        builder.append(update);
        builder.append(", unInstall=");
        builder.append(unInstall);
        builder.append(", maintenance=");
        builder.append(maintenance);
        builder.append("]");
        return builder.toString();
    }


}
