/*
 * Maps the quickDeployClients root element, whose only content is a repeatable client element. The
 * class name differs from the XML name, and QuickDeployXmlConfiguration holds it in its
 * quickDeployClients field. Clients are read and added through getClient.
 */
package com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb;

import com.siemens.deploymentcenter.model.scanner.jaxb.ScannableComponent;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quickDeployClients", propOrder = {
  "client"
})
@XmlRootElement(name = "quickDeployClients")
public class QuickDeployClient implements ScannableComponent {

  private static final long serialVersionUID = -797894928487623540L;

  @XmlElement(name = "client")
  protected List<Client> client;

  /**
   * Default no-arg constructor
   */
  public QuickDeployClient() {
    super();
  }

  /**
   * Gets the value of the client property.
   */
  public List<Client> getClient() {
    // An empty client element leaves the field null after parsing; this swaps in a stored empty
    // list so callers can iterate or add right away.
    if (client == null) {
      client = new ArrayList<>();
    }
    return this.client;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    // Prints client=null when the list was never created, which differs from an empty list
    // printing as [].
    builder.append("quickDeployClients [client=").append(this.client).append("]");
    return builder.toString();
  }

}
