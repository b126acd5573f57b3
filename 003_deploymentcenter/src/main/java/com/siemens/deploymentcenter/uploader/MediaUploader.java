/*
 * Declares how beans are sent to a server under an application id, along with extra parameters,
 * and how beans are read back by application id and search criteria, both failing with
 * DeploymentCenterRestClientException.
 */
package com.siemens.deploymentcenter.uploader;

import com.siemens.deploymentcenter.model.common.BaseResponse;
import com.siemens.deploymentcenter.model.hibernate.AbstractBean;
import com.siemens.deploymentcenter.restclient.exception.DeploymentCenterRestClientException;

import java.util.Map;
import java.util.Set;

public interface MediaUploader {
    public BaseResponse uploadMediaContents(String applicationId, Set<AbstractBean> beans, Map<String, Object> parameters)
            throws DeploymentCenterRestClientException;

    public Set<AbstractBean> downloadMediaContents(String applicationId, Map<String, Object> searchCriterias)
            throws DeploymentCenterRestClientException;

}
