package com.siemens.deploymentcenter.scanner.impl;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.PlatformUtils;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.scanner.MediaScanner;
import com.siemens.deploymentcenter.scanner.util.MediaScannerUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**  
 * This class performs the scanning of version local file in software media and parsing the file
 * contents into Media object
 *
 * 
  *This class implements scanning of the version local file in the software kit
  *to retrieve software version details.
 *
 */
public class VersionLocalFileScanner extends MediaScanner<Media> {

	private final String FOUNDATION_10_1_0_RTM_TYPE = "Major";
	private final String FOUNDATION_10_1_0_APPLICATION_ID = "Foundation";
	private final String FOUNDATION_10_1_0_APPLICATION_DISPLAY_NAME = "Foundation";
	private final String FOUNDATION_10_1_0_PRODUCT_ID = "Teamcenter";
	private final String FOUNDATION_10_1_0_PRODUCT_DISPLAY_NAME = "Teamcenter";
	private final String FOUNDATION_10_1_0_CUSTOMER_TYPE = "All";
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(VersionLocalFileScanner.class
			.getName());
	
	/**
	 * Constructor
	 * 
	 * <p>
	 * This method creates an instance of VersionLocalFileScanner for
	 * execution.
	 * </p>
	 * 
	 * @param kitRoot
	 *              : The Software media kitRoot
	 *
	 */
	public VersionLocalFileScanner(File kitRoot) throws DeploymentCenterScannerException {
		super(kitRoot);

	}

	
	/* (non-Javadoc)
	 * @see com.siemens.deploymentcenter.scanner.MediaScanner#scanComponent()
	 */
	@Override
	public List<Media> scanComponent() throws DeploymentCenterScannerException {

		final String method = "scanComponent()";
		LOGGER.entry(method, new Object[]{Void.TYPE});
		// The list always holds exactly one Media, even when no version fields were set.
		final List<Media> mediaList = new ArrayList<Media>(1);

		// scans and generate the media with version information
		Media media = scanVersionLocalFile();
		mediaList.add(media);
		
		
		// This relies on versionLocalXMLFile already being set by the base class for the kit.
		LOGGER.info("Identified " + media + " at location " + versionLocalXMLFile.getAbsolutePath());
		LOGGER.exit(method, mediaList);
		return mediaList;
	}


	private Media scanVersionLocalFile() {

		final Media media = new Media();

        //If version is Foundation 10.1.0 then set the following default values in Media object
		if("10.1.0".equals(MediaScannerUtil.getVersionFromVersionLocalFileInKit(kitRoot)))
		{
			media.setCustomer(FOUNDATION_10_1_0_CUSTOMER_TYPE);
			media.setVersion("10.1.0");
			media.setProductId(FOUNDATION_10_1_0_PRODUCT_ID);
			media.setProductDisplayName(FOUNDATION_10_1_0_PRODUCT_DISPLAY_NAME);
			media.setApplicationId(FOUNDATION_10_1_0_APPLICATION_ID);
			media.setApplicationDisplayName(FOUNDATION_10_1_0_APPLICATION_DISPLAY_NAME);
			media.setRtmType(FOUNDATION_10_1_0_RTM_TYPE);
			// The platform is taken from the local host, not from the kit, and is lower-cased.
			media.setPlatform(PlatformUtils.getMappedLocalHostPlatform().toLowerCase());
		}

		return media;
	}

}
