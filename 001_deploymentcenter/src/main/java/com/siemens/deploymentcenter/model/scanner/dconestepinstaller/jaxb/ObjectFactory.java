/*
 * JAXB registry that builds Input and DcOneStepInput instances, each through its no-argument
 * constructor.
 */
package com.siemens.deploymentcenter.model.scanner.dconestepinstaller.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public Input createInput() {
        return new Input();
    }

    public DcOneStepInput createDcOneStepInput() {
        return new DcOneStepInput();
    }

}
