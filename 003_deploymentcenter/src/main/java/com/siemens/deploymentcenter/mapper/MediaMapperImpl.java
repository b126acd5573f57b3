/*
 * Builds product DTOs from a list of media descriptors by running a series of file-system scanners
 * against each media's contributions folder. scanMediaComponents drives the loop: it creates a
 * product for each media and, unless the media is flagged unsupported, fills the product by
 * calling the private helpers in a fixed order. Each helper builds one scanner on the same root
 * folder. It either returns the scanner's whole list or reduces it to the first entry, with a
 * fallback when the list is empty. A DeploymentCenterScannerException stops the remaining scans
 * for that media only; the partly filled product is still added with an error message, so one bad
 * media does not abort the batch.
 */
package com.siemens.deploymentcenter.mapper;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.model.common.Message;
import com.siemens.deploymentcenter.model.common.jaxb.DCLocaleMapper;
import com.siemens.deploymentcenter.model.common.jaxb.DisplayStyle;
import com.siemens.deploymentcenter.model.dto.ProductDTO;
import com.siemens.deploymentcenter.model.scanner.jaxb.Artifacts;
import com.siemens.deploymentcenter.model.scanner.jaxb.Component;
import com.siemens.deploymentcenter.model.scanner.jaxb.DCToTEMPropertyMap;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.model.scanner.jaxb.MigrationRule;
import com.siemens.deploymentcenter.model.scanner.jaxb.Rule;
import com.siemens.deploymentcenter.model.scanner.jaxb.SoftwareOption;
import com.siemens.deploymentcenter.scanner.MediaScanner;
import com.siemens.deploymentcenter.scanner.impl.ArtifactTypesMediaScanner;
import com.siemens.deploymentcenter.scanner.impl.ComponentDisplayStyleMediaScanner;
import com.siemens.deploymentcenter.scanner.impl.DeployableComponentIdentificationRulesMediaScanner;
import com.siemens.deploymentcenter.scanner.impl.DeployableComponentMediaScanner;
import com.siemens.deploymentcenter.scanner.impl.DeployableComponentPropertyMappingMediaScanner;
import com.siemens.deploymentcenter.scanner.impl.DisplayStyleLocalizationScanner;
import com.siemens.deploymentcenter.scanner.impl.MigrationRuleMediaScanner;
import com.siemens.deploymentcenter.scanner.impl.PackageMediaScanner;
import com.siemens.deploymentcenter.scanner.impl.QuickDeployMediaScanner;
import com.siemens.deploymentcenter.scanner.impl.SoftwareOptionMediaScanner;
import com.siemens.deploymentcenter.scanner.impl.SoftwareOptionsDisplayStyleMediaScanner;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 
 * This class is responsible for scanning all the media components and to return all mapped DTO values
 * 
 */
public class MediaMapperImpl implements MediaMapper {
	/**
	 * Logger to log all the exceptions/error items during diffrent operations on Media.
	 */
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
			.getLogger(MediaMapperImpl.class.getName());

	/**
	 * Method to scan all the components of a media.
	 * @param mediaList :List<Media>
	 * @return the scanned products, one per media
	 * @throws DeploymentCenterScannerException 
	 */
	@Override
	public Set<ProductDTO> getScannedProducts(final List<Media> mediaList) throws DeploymentCenterScannerException {
		final String method = "getScannedProducts()";
		LOGGER.entry(method, void.class);
		
		// Scan failures for a single media are recorded in that product's message inside
		// scanMediaComponents and are not propagated from here.
		final Set<ProductDTO> products = scanMediaComponents(mediaList);
		
		LOGGER.exit(method, products);
		return products;
	}
	/**
	 * Method to map scanning details of a media to DTO.
	 * @param mediaList
	 * @return the mapped products; scan failures are reported in each product's message
	 */
	private Set<ProductDTO> scanMediaComponents(final List<Media> mediaList) {
		final String method = "scanMediaComponents()";
		LOGGER.debugEntry(method, mediaList);
		// A null list yields an empty set instead of an exception. An empty list also yields an
		// empty set, because the loop simply never runs.
		if(mediaList == null) {
			return new HashSet<ProductDTO>(0);
		}
		// Products go into a HashSet, so two products that are equal under ProductDTO's equals
		// collapse into one entry.
		final Set<ProductDTO> products = new HashSet<ProductDTO>();
		
		// Declared outside the loop and reassigned for each supported media. It is only read in
		// the else branch, so a stale value from an earlier media is never used for an unsupported
		// one.
		File mediaPathForContributionsScan = null;
		ProductDTO product;
		for(Media media : mediaList){
			// A fresh product and a default success message for every media. The message is
			// replaced only if a scan throws.
			product = new ProductDTO();
			Message message = new Message("Success","DCSUCCESS");
			try {
				// Media and path are set before any scanning so the catch block can put the media
				// path into the error text and the message key.
				product.setMedia(media);
				product.setMediaPath(media.getMediaPath());
				// Unsupported media skip every contribution scanner, so their product carries only
				// the media, its path and a success message.
				if(media.isNotSupported()){
					LOGGER.debug("Skipping contribution level scanning for unsupported media : "+media.getMediaPath());
					message = new Message("Success","DCSUCCESS");
				}else{
					// Every scanner call below shares this root, built from the media's
					// contributions path.
					mediaPathForContributionsScan = new File(media.getContributionsPath());
					// The calls run in this order. If one throws, the results already added stay
					// on the product and the later ones are never filled in.
					product.getDeployableSoftwareOptions().addAll(getDeployableSoftwareOptions(mediaPathForContributionsScan));
					product.getPackages().addAll(getPackages(mediaPathForContributionsScan));
					product.getDeployableComponents().addAll(getDeployableComponents(mediaPathForContributionsScan));
					product.setMigrationRule(getMigrationRule(mediaPathForContributionsScan));
					setQuickDeployMappings(mediaPathForContributionsScan,product);
					product.getComponentIdentificationRules().addAll(getDeployableComponentIdentificationRules(mediaPathForContributionsScan));
					product.setDcToTEMPropertyMap(getDeployableComponentTEMPropertyMapping(mediaPathForContributionsScan));
					product.setArtifactTypes(getArtifactTypes(mediaPathForContributionsScan));
					product.getComponenentDisplayStyles().addAll(getComponentDisplayStyles(mediaPathForContributionsScan));
					// The helper falls back to the product's current software display style when
					// nothing is scanned, so setting it back on the next line leaves that value
					// unchanged.
					final DisplayStyle softwareDisplayStyle = getSoftwareDisplayStyle(mediaPathForContributionsScan,product);
					product.setSoftwareDisplayStyles(softwareDisplayStyle);
					product.setDcLocaleMapper(getComponentDisplayStyleLocalization(mediaPathForContributionsScan));
				}
			} catch (DeploymentCenterScannerException e) {
				// For example, a media at /media/a whose scanner fails with "bad xml" produces
				// "Could not scan media '/media/a', Reason :bad xml".
				final String error = "Could not scan media '"
						+ product.getMediaPath() + "', Reason " + ":"
						+ e.getLocalizedMessage();
				message = new Message("Error", "DCSC0013",error);
				// Keying the error by media path lets a caller tie each message back to its media.
				message.setKey(product.getMediaPath());
				LOGGER.error(error);
			}
			// Set after the try so that both the success outcome and the error outcome are
			// recorded on the product before it is added.
			product.setMessage(message);
			products.add(product);
		}
		LOGGER.debugExit(method, products);
		return products;		
	}

	/**
	 * Mutates the product directly instead of returning a value. The quick-deploy properties are
	 * overwritten only when the scanner found a non-null, non-empty mapping; otherwise the product
	 * keeps whatever it already had.
	 */
	private void setQuickDeployMappings(final File currentScanRoot,ProductDTO product) throws DeploymentCenterScannerException {
		final String method = "getQuickDeployConfigurations()";
		LOGGER.entry(method, currentScanRoot);
		QuickDeployMediaScanner scanner = new QuickDeployMediaScanner(currentScanRoot);
		scanner.scanForPropertyMappingFile();
		if(scanner.getMappingFile()!= null && !scanner.getMappingFile().isEmpty()){
			product.setQuickDeployProperties(scanner.getMappingFile());
		}
		LOGGER.exit(method, void.class);
	}
	/**
	 * Expects the localization scanner to return at least one entry. Only the first one is used.
	 */
	private DCLocaleMapper getComponentDisplayStyleLocalization(final File currentScanRoot) {
		final String method = "getComponentDisplayStyleLocalization()";
		LOGGER.entry(method, currentScanRoot);
		final MediaScanner<DCLocaleMapper> scanner = new DisplayStyleLocalizationScanner(currentScanRoot);
		final List<DCLocaleMapper> scannedDisplayStyleLocalizations = scanner.scanComponent();
		LOGGER.exit(method, scannedDisplayStyleLocalizations);
		return scannedDisplayStyleLocalizations.get(0);
	}
	/**
	 * The fully qualified name keeps this model type apart from java.lang.Package, which is
	 * imported implicitly.
	 */
	private List<com.siemens.deploymentcenter.model.scanner.jaxb.Package> getPackages(final File currentScanRoot) throws DeploymentCenterScannerException {
		final String method = "getPackages()";
		LOGGER.entry(method, currentScanRoot);
		final MediaScanner<com.siemens.deploymentcenter.model.scanner.jaxb.Package> scanner = new PackageMediaScanner(currentScanRoot);
		final List<com.siemens.deploymentcenter.model.scanner.jaxb.Package> scannedPackages = scanner.scanComponent();
		LOGGER.exit(method, scannedPackages);
		return scannedPackages;
	}
	/**
	 * Returns the whole scanned list, which the caller appends to the product's component display
	 * styles.
	 */
	private List<DisplayStyle> getComponentDisplayStyles(final File currentScanRoot) throws DeploymentCenterScannerException {
		final String method = "getComponentDisplayStyles()";
		LOGGER.entry(method, currentScanRoot);
		final MediaScanner<DisplayStyle> scanner = new ComponentDisplayStyleMediaScanner(currentScanRoot);
		final List<DisplayStyle> scannedDisplayStyles = scanner.scanComponent();
		LOGGER.exit(method, scannedDisplayStyles);
		return scannedDisplayStyles;
	}
	
	/**
	 * Uses the product's current value as the default, so with zero scanned styles the result is
	 * unchanged. With several scanned styles, only the first is used.
	 */
	private DisplayStyle getSoftwareDisplayStyle(final File currentScanRoot,ProductDTO product) throws DeploymentCenterScannerException {
		final String method = "getSoftwareDisplayStyle()";
		LOGGER.entry(method, currentScanRoot);
		final MediaScanner<DisplayStyle> scanner = new SoftwareOptionsDisplayStyleMediaScanner(currentScanRoot);
		final List<DisplayStyle> scannedDisplayStyles = scanner.scanComponent();
		DisplayStyle scannedSoftwareOptionDisplayStyle = product.getSoftwareDisplayStyle();
		if(!scannedDisplayStyles.isEmpty()) {
			scannedSoftwareOptionDisplayStyle = scannedDisplayStyles.get(0);
		}
		LOGGER.exit(method, scannedSoftwareOptionDisplayStyle);
		return scannedSoftwareOptionDisplayStyle;
	}	
		
	private Artifacts getArtifactTypes(final File currentScanRoot) throws DeploymentCenterScannerException {
		final String method = "getArtifactTypes()";
		LOGGER.entry(method, currentScanRoot);
		final MediaScanner<Artifacts> scanner = new ArtifactTypesMediaScanner(currentScanRoot);
		final List<Artifacts> scannedArtifactTypes = scanner.scanComponent();
		// An empty scan yields a new, empty Artifacts instead of null; otherwise the first entry
		// wins and any others are ignored.
		final Artifacts artifacts = scannedArtifactTypes.isEmpty() ? new Artifacts() : scannedArtifactTypes.get(0);
		LOGGER.exit(method, artifacts);
		return artifacts;
	}
	/**
	 * Returns every scanned component, which the caller appends to the product's deployable
	 * components.
	 */
	private List<Component> getDeployableComponents(final File currentScanRoot) throws DeploymentCenterScannerException {
		final String method = "getDeployableComponents()";
		LOGGER.entry(method, currentScanRoot);
		final MediaScanner<Component> scanner = new DeployableComponentMediaScanner(currentScanRoot);	
		final List<Component> scannedComponents = scanner.scanComponent();
		LOGGER.exit(method, scannedComponents);
		return scannedComponents;
	}

	private MigrationRule getMigrationRule(final File currentScanRoot) throws DeploymentCenterScannerException {
		final String method = "getMigrationRule()";
		LOGGER.entry(method, currentScanRoot);
		final MediaScanner<com.siemens.deploymentcenter.model.scanner.jaxb.MigrationRule> scanner = new MigrationRuleMediaScanner(currentScanRoot);
		final List<MigrationRule> scannedMigrationRules = scanner.scanComponent();
		// Stays null when the scanner finds no migration rule, and the product's migration rule is
		// then set to null.
		MigrationRule scannedMigrationRule = null;
		// With two or more rules, only the first is kept. The exit log still records the full
		// list.
		if (0 < scannedMigrationRules.size()) {
			scannedMigrationRule = scannedMigrationRules.get(0);
		}
		LOGGER.exit(method, scannedMigrationRules);
		return scannedMigrationRule;
	}

	/**
	 * Returns every scanned software option, which the caller appends to the product's deployable
	 * software options.
	 */
	private List<SoftwareOption> getDeployableSoftwareOptions(File currentScanRoot) throws DeploymentCenterScannerException {
		final String method = "getDeployableSoftwareOptions()";
		LOGGER.entry(method, currentScanRoot);
		final MediaScanner<SoftwareOption> scanner = new SoftwareOptionMediaScanner(currentScanRoot);
		final List<SoftwareOption> scannedSoftwareOptions = scanner.scanComponent(); 
		LOGGER.exit(method, scannedSoftwareOptions);
		return scannedSoftwareOptions;
	}
	
	private DCToTEMPropertyMap getDeployableComponentTEMPropertyMapping(final File currentScanRoot) throws DeploymentCenterScannerException {
		final String method = "getDeployableComponentTEMPropertyMapping()";
		LOGGER.entry(method, currentScanRoot);
		final MediaScanner<DCToTEMPropertyMap> propertyMappingScanner = new DeployableComponentPropertyMappingMediaScanner(currentScanRoot);
		final List<DCToTEMPropertyMap> dcToTEMPropertyMaps = propertyMappingScanner.scanComponent();
		// Same reduction as for artifact types: empty gives a new, empty map; otherwise the first
		// entry is used.
		final DCToTEMPropertyMap dcToTEMPropertyMap = dcToTEMPropertyMaps.isEmpty() ? new DCToTEMPropertyMap() : dcToTEMPropertyMaps.get(0);
		LOGGER.exit(method, dcToTEMPropertyMap);
		return dcToTEMPropertyMap;
	}

	/**
	 * Returns every scanned identification rule, which the caller appends to the product's
	 * component identification rules.
	 */
	private List<Rule> getDeployableComponentIdentificationRules(final File currentScanRoot) throws DeploymentCenterScannerException {
		final String method = "getDeployableComponentIdentificationRules()";
		LOGGER.entry(method, currentScanRoot);
		final MediaScanner<com.siemens.deploymentcenter.model.scanner.jaxb.Rule> componentIdentificationRuleScanner = new DeployableComponentIdentificationRulesMediaScanner(currentScanRoot);
		final List<Rule> componentIdentificationRules = componentIdentificationRuleScanner.scanComponent();
		LOGGER.exit(method, componentIdentificationRules);
		return componentIdentificationRules;
	}

}
