/*
 * Serializes the repository cache's map of media path to last-scanned time as indented JSON. Each
 * call replaces the records file in the current directory. Times become Date values in the system
 * default zone before writing, and write failures are only logged.
 */
package com.siemens.deploymentcenter.uploader;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.repositorytool.RepositoryCache;
import com.siemens.deploymentcenter.scanner.util.MediaScannerConstants;
import com.siemens.deploymentcenter.scanner.util.MediaScannerUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Writes the latest scanned repository data to a JSON file
 * in the current directory.
 */
public class ScannedDataJsonWriter {

    private static final DeploymentCenterLogger LOGGER= DeploymentCenterLogger.getLogger(ScannedDataJsonWriter.class.getName());

    /**
     * Private, so the class is used only through its static method.
     */
    private ScannedDataJsonWriter() {
    }

    public static void writeScannedDataToFile(RepositoryCache repositoryCache) {
        try {
            Path outputFilePath = Paths.get(MediaScannerUtil.getCurrentDirectory(),
                    MediaScannerConstants.LAST_SCANNED_RECORDS_FILE_NAME);
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.configure(SerializationFeature.INDENT_OUTPUT, true);
            //Filter out null paths
            Map<String, Date> filteredScanData = new HashMap<>();
            // Entries with a null path are skipped. Each remaining LocalDateTime is read as
            // wall-clock time in the system zone, so hosts in different zones write different
            // instants for the same cache.
            for(Map.Entry<String, LocalDateTime> entry : repositoryCache.getMediaPathLastScannedDateMap().entrySet()) {
                if(Objects.nonNull(entry.getKey())) {
                    filteredScanData.put(entry.getKey(),
                            Date.from(entry.getValue().atZone(ZoneId.systemDefault()).toInstant()));
                }
            }
            // TRUNCATE_EXISTING overwrites an existing file from the start, so a shorter map
            // leaves no stale JSON behind.
            objectMapper.writeValue(
                    Files.newOutputStream(outputFilePath, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING),
                    filteredScanData);
            LOGGER.info("Current scanned media records have been written to "+ outputFilePath);
        } catch (IOException e) {
            LOGGER.warn("Failed to flush scanned data to file, reason : ["+e.getLocalizedMessage()+"]");
        }
    }
}
