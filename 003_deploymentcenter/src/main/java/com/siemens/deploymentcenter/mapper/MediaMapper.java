package com.siemens.deploymentcenter.mapper;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.model.dto.ProductDTO;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;

import java.util.List;
import java.util.Set;

/**
 * Interface which will be implemented by all the impls
 * @see MediaMapperImpl
 */
public interface MediaMapper {

	/**
	 * Scans every media in the list into one product each; a media that fails to scan still yields
	 * a product carrying an error message.
	 */
	Set<ProductDTO> getScannedProducts(final List<Media> mediaList) throws DeploymentCenterScannerException;

}
