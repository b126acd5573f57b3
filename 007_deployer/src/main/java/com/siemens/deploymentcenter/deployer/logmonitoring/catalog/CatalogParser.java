/*
 * Reads the file errorCatalog.json from a given directory and binds it with Jackson into an
 * ErrorCatalogCollection. The whole file is loaded into memory before parsing. Read and parse
 * failures reach the caller as IOException. The private constructor keeps the class static-only.
 */
package com.siemens.deploymentcenter.deployer.logmonitoring.catalog;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Parser class for parsing the error catalog. This is an util class and cannot
 * be instantiated.
 */
public class CatalogParser {

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
            .getLogger(CatalogParser.class.getName());

    /**
     * The directory and the fixed file name are joined, so "conf" resolves to
     * conf/errorCatalog.json. A missing file or malformed JSON throws IOException, since Jackson's
     * processing exceptions extend it.
     */
    public static ErrorCatalogCollection parseCatalog(final String sourceDirectory)
            throws IOException {

        final String methodName = "parseCatalog()";
        LOGGER.entry(methodName, new Object[] { sourceDirectory });

        final byte[] jsonData = Files.readAllBytes(Paths.get(sourceDirectory,
                "errorCatalog.json"));

        // A fresh mapper is built on each call, so calls share no parser state.
        final ObjectMapper objectMapper = new ObjectMapper();
        final ErrorCatalogCollection catalogCollection = objectMapper
                .readValue(jsonData, ErrorCatalogCollection.class);

        LOGGER.exit(methodName, catalogCollection);

        return catalogCollection;
    }

    private CatalogParser() {
        // Nothing to do
    }
}
