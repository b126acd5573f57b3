package com.siemens.deploymentcenter.mediamanager;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.PlatformUtils;
import com.siemens.deploymentcenter.mapper.MediaMapper;
import com.siemens.deploymentcenter.mapper.MediaMapperImpl;
import com.siemens.deploymentcenter.model.common.BaseResponse;
import com.siemens.deploymentcenter.model.dto.ProductDTO;
import com.siemens.deploymentcenter.model.hibernate.AbstractBean;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.restclient.exception.DeploymentCenterRestClientException;
import com.siemens.deploymentcenter.uploader.MediaUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is responsible for uploading the component metadata to the Deployment Center server.
 * 
 *
 */
public class MediaManager {

	public static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(MediaManager.class.getName());

	/**
	 * Will upload components to Deployment Center server and return the result of the operation.
	 * 
	 * @param parameters
	 *            - the parameters that will be sent along with the upload; the parsed products and repository root are added to it.
	 * @param availableMedia
	 *            - the scanned components that will be uploaded to the repositories
	 * @param rootDirectory
	 *            - the path to the software repository on local filesystem
	 * @param mediaUploader
	 *            - The media uploaded which will use the Deployment Center REST API to upload the component information.
	 * @return The result of the upload. This should have a header with the response code and message and optional metadata with the number of components
	 *         found, added or replaced in the DB depending on the operation that is being called for.
	 * @throws DeploymentCenterRestClientException - if there is a connectivity or a service processing error.
	 * @throws DeploymentCenterScannerException - If all components are failed to parse.
	 */
	public BaseResponse uploadComponents(Map<String, Object> parameters, List<Media> availableMedia, File rootDirectory, MediaUploader mediaUploader)
			throws DeploymentCenterRestClientException, DeploymentCenterScannerException {

		final String method = "uploadComponents()";
		LOGGER.entry(method, new Object[] { void.class });
		BaseResponse uploadResponse;
		Set<ProductDTO> parsedProducts = new HashSet<>();
		Set<ProductDTO> unparsedProduct = new HashSet<>();
		filterProducts(availableMedia, parsedProducts, unparsedProduct);
		// The caller's map is modified in place; existing "software_dto" or "repoRoot" entries are
		// overwritten.
		parameters.put("software_dto", parsedProducts);
		parameters.put("repoRoot", rootDirectory.getAbsolutePath());
		// Only the local host details are sent as the component set; the products travel inside
		// the parameters map.
		Set<AbstractBean> scannedComponents = new HashSet<AbstractBean>(1);
		scannedComponents.add(PlatformUtils.getLocalHostDetails());
		uploadResponse = mediaUploader.uploadMediaContents("software", scannedComponents, parameters);
		// Unparsed products are merged into the server response only after a successful upload
		// call, so the caller sees them alongside the server's result.
		if (!unparsedProduct.isEmpty()) {
			updateBaseResponse(unparsedProduct, uploadResponse);
		}
		LOGGER.exit(method, uploadResponse);
		return uploadResponse;
	}

	private void filterProducts(List<Media> availableMedia, Set<ProductDTO> parsedProducts, Set<ProductDTO> unparsedProduct) {
		// Each mapped product goes to exactly one set: a message type of "Success", compared
		// ignoring case, counts as parsed; anything else is unparsed.
		for (ProductDTO product : getProductDTO(availableMedia)) {
			if ("Success".equalsIgnoreCase(product.getMessage().getType())) {
				parsedProducts.add(product);
			} else {
				LOGGER.warn("Filtering out media as it failed to parse : " + product.getMediaPath());
				unparsedProduct.add(product);
			}
		}
		// Failing here happens before any upload, so nothing is sent when every product failed;
		// this also throws when the media list maps to no products at all, with "[]" in the
		// message.
		if (parsedProducts.isEmpty()) {
			List<String> unparsedErrorMessage = new ArrayList<String>();
			for (ProductDTO unparsed : unparsedProduct) {
				unparsedErrorMessage.add(unparsed.getMediaPath());
			}
			// The message lists only media paths, e.g. two failures give "Unable to scan media
			// '[a, b]' due to parsing errors."
			throw new DeploymentCenterScannerException("Unable to scan media '" + unparsedErrorMessage + "' due to parsing errors.");
		}
	}

	private Set<ProductDTO> getProductDTO(List<Media> availableMedia) throws DeploymentCenterScannerException {
		final String method = "getProductDTO()";
		LOGGER.entry(method, new Object[] { void.class });
		Set<ProductDTO> productDTO;
		MediaMapper mapper = new MediaMapperImpl();
		productDTO = mapper.getScannedProducts(availableMedia);
		LOGGER.exit(method, productDTO);
		return productDTO;
	}

	private void updateBaseResponse(Set<ProductDTO> unparsedProduct, BaseResponse uploadResponse) {

		// Only a "000" status is downgraded to "Partial Failure"; any other status is kept and the
		// parse messages are still appended.
		if ("000".equalsIgnoreCase(uploadResponse.getHeader().getStatus())) {
			uploadResponse.getHeader().setStatus("Partial Failure");
		}
		for (ProductDTO unparsed : unparsedProduct) {
			uploadResponse.getHeader().getMessages().add(unparsed.getMessage());
		}
	}
}
