/*
 * Reads a kit's manifest XML into a single Media object and records, in the shared
 * RepositoryCache, which software identifier belongs to that manifest's path. manifestFile is
 * inherited from MediaScanner and is read here without change. Each scanComponent call adds or
 * overwrites one map entry keyed by the manifest path.
 */
package com.siemens.deploymentcenter.scanner.impl;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.repositorytool.RepositoryCache;
import com.siemens.deploymentcenter.scanner.MediaScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ManifestMediaScanner extends MediaScanner<Media> {


    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(ManifestMediaScanner.class.getName());


    public ManifestMediaScanner(final File kitRoot) throws DeploymentCenterScannerException {
        super(kitRoot);
    }

    @Override
    public List<Media> scanComponent() throws DeploymentCenterScannerException {
        final String method = "scanComponent()";
        LOGGER.entry(method, void.class);
        // Capacity one because a manifest yields exactly one Media.
        final List<Media> mediaList = new ArrayList<>(1);
        final Media media = readXMLConfiguration(manifestFile, Media.class);
        mediaList.add(media);
        //Put the Manifest and Soft Identifier in RepoCache
        final RepositoryCache cacheInstance = RepositoryCache.getInstance();
        // Underscore-joined product, application and version: for example, P1, App and 2.0 give
        // P1_App_2.0. A null part appears as the text null.
        final String identifier = String.join("_", media.getProductId(), media.getApplicationId(), media.getVersion());
        cacheInstance.getManifestToSoftwareIdentifierMap().put(manifestFile.getPath(), identifier);
        LOGGER.info("Identified " + getLoggableMediaIdentifier(media) + " at location " + manifestFile.getAbsolutePath());
        LOGGER.exit(method, mediaList);
        return mediaList;
    }

    private String getLoggableMediaIdentifier(final Media media) {
        // The same three parts in application-first order with pipes, for example App|P1|2.0, used
        // only for the log line.
        return String.join("|", media.getApplicationId(), media.getProductId(), media.getVersion());
    }
}
