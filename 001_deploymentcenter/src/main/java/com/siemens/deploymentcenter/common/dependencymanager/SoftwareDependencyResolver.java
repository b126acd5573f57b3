package com.siemens.deploymentcenter.common.dependencymanager;

import com.siemens.deploymentcenter.model.hibernate.AbstractBean;

import java.util.Set;

/**
 * This interface provides the functionalities on Software dependencies.
 *
 */

public interface SoftwareDependencyResolver {

    /**
     * Resolve the dependencies among multiple Software.
     *
     * @param softwareList : Set of Software whose mutual dependencies need to be
     *                     resolved
     */

    public void resolveDependency(Set<AbstractBean> softwareList);
}
