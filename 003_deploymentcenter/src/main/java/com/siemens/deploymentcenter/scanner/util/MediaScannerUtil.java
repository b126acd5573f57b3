/*
 * Turns media directories under a location into Media records and keeps them in maps.
 * getAvailableMedia asks MediaDetector for candidate directories and passes each to getMedia.
 * getMedia reads a directory with the manifest scanner when a manifest file is present, and with
 * the versionlocal.xml scanner otherwise. For media keys found in the lookup list, getMedia
 * overrides the manifest version with one read from the kit's versionlocal.xml. The map builders
 * key the results either by unique key or by media path. updateMediaMapBasedOnOS merges records
 * that share a unique key but differ in platform.
 */
package com.siemens.deploymentcenter.scanner.util;

import com.siemens.deploymentcenter.common.exception.DeploymentCenterScannerException;
import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.common.util.ContributionsUtil;
import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.common.util.UniqueIdGenerator;
import com.siemens.deploymentcenter.common.util.XMLGenericParser;
import com.siemens.deploymentcenter.mediamanager.MediaDetector;
import com.siemens.deploymentcenter.model.scanner.XMLTag;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.repositorytool.RepositoryCache;
import com.siemens.deploymentcenter.scanner.MediaScanner;
import com.siemens.deploymentcenter.scanner.impl.ManifestMediaScanner;
import com.siemens.deploymentcenter.scanner.impl.VersionLocalFileScanner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

/**
 * MediaScannerUtil to scan the media
 *
 */

public class MediaScannerUtil {

	/**
	 * Key ids read from versionlocal.xml. A value of AW_APPLICATION for the application key makes
	 * the version lookup return null.
	 */
	private static final String TEM_APPLICATION_ID = "tem_applicationID";
	private static final String ID_STRING = "id";
	private static final String AW_APPLICATION = "AW";

	/**
	 * The three FOUNDATION constants only work together: version FOUNDATION_11_2_1_VERSION_STRING
	 * paired with FOUNDATION_11_2_1_1_PHASE_NUMBER is reported as
	 * FOUNDATION_11_2_1_1_VERSION_STRING.
	 */
	private static final String FOUNDATION_11_2_1_VERSION_STRING = "11.2.1";
	private static final String FOUNDATION_11_2_1_1_VERSION_STRING = "11.2.1.1";
	private static final String FOUNDATION_11_2_1_1_PHASE_NUMBER = "11_20160229.00";

	private static final String ABOUT_FULL_VERSION_STRING = "about_fullVersion";
	private static final String PHASE_NUMBER_STRING = "k_phaseNumber";
	private static final String KEY_STRING = "key";
	private static final String DOT_ZERO_SUFFIX = ".0";

	
	private static DeploymentCenterLogger LOGGER=DeploymentCenterLogger.getLogger(MediaScannerUtil.class.getName());;
	
	private MediaScannerUtil(){
		// to avoid initilization of object
	}
	
	
	/**
	 * Keys each available media by UniqueIdGenerator's key. If two media produce the same key, the
	 * one scanned later replaces the earlier one.
	 */
	public  static Map<String, Media>getMediaMap(List<String> versionLocalLookupList, String mediaLocation){

		String method="getMediaMap()";
		
		LOGGER.entry(method, mediaLocation);
		
		Map<String, Media> mediaMap = new HashMap<>();
		
		List<Media> availableMedia = getAvailableMedia(versionLocalLookupList, mediaLocation);
		for(Media media : availableMedia){			
			mediaMap.put(UniqueIdGenerator.getMediaUniqueKey(media), media);
		}
		
		LOGGER.exit(method, mediaMap);
		
		return mediaMap;
	}

	/**
	 * Keys media by absolute media path rather than unique key. As a side effect, it fills the
	 * shared RepositoryCache software-location map under the key productId_applicationId_version,
	 * so a later media with the same triple replaces the cached path. Each media also gets its
	 * contributions path set from availableContributionsMap before it is stored.
	 */
	public static Map<String, Media> getMediaPathMediaMap(List<String> versionLocalLookupList, String mediaLocation, Map<String, Media> availableContributionsMap) throws IOException
	{
		
		String method="getMediaPathMediaMap()";
		LOGGER.entry(method, mediaLocation);
		
		RepositoryCache cacheInstance = RepositoryCache.getInstance();
		Map<String, Media> mediaPathMediaMap = new HashMap<>();
		List<Media> availableMedia = getAvailableMedia(versionLocalLookupList, mediaLocation);
		for(Media media : availableMedia){			
			ContributionsUtil.setMediaContributionsPath(availableContributionsMap, media);
			mediaPathMediaMap.put(media.getMediaPath(), media);		
			//caching the software location per product, application and version
			cacheInstance.getSoftwareLocationMap().put(String.join("_", media.getProductId(), media.getApplicationId(), media.getVersion()), media.getMediaPath());
		}		
		LOGGER.exit(method, mediaPathMediaMap);
		
		return mediaPathMediaMap;
	}
	

	/**
	 * Returns one Media per path that MediaDetector reports under mediaLocation, in the same
	 * order. A path whose media cannot be scanned is logged and left out of the list.
	 */
	public  static List<Media>getAvailableMedia(List<String> versionLocalLookupList, String mediaLocation){
		
		String method="getAvailableMedia()";
		
		LOGGER.entry(method, mediaLocation);
		
		List<Media> mediaList = new ArrayList<>();
		
		MediaDetector mediaDetector = new MediaDetector();
		List<File> availableMediaPaths = mediaDetector.getAvailableMedia(new File(mediaLocation));
		for(File mediaPath: availableMediaPaths){
			// Only DeploymentCenterScannerException is caught here, so one bad directory does not
			// stop the scan. Any other runtime exception from getMedia ends the whole call.
			try {
				mediaList.add(getMedia(versionLocalLookupList,mediaPath));
			} catch (DeploymentCenterScannerException e) {
				LOGGER.error("Could not scan media '" + mediaPath.getAbsolutePath() + "', Reason :" + e.getLocalizedMessage());
			}
		}
		
		LOGGER.exit(method, mediaList);
		
		return mediaList;
	}
	
	/**
	 * getMedia declares no checked exception even though it calls
	 * getVersionFromVersionLocalFileInKit. This compiles only because
	 * DeploymentCenterScannerException is unchecked, so callers such as getAvailableMedia catch it
	 * at run time.
	 */
	public static Media getMedia(List<String> versionLocalLookupList, File mediaPath){
		
		String method="getMedia()";
		LOGGER.entry(method, mediaPath);
		
		String manifestFileNamePattern = ScannerConfiguration.getProperty("MANIFEST_FILE_NAME_PATTERN");
		
		Media media = null;
		
		if (FileUtils.containsFile(mediaPath, manifestFileNamePattern)) {			
			MediaScanner<Media> manifestScanner = new ManifestMediaScanner(mediaPath);
			// Each scanner returns a list, and only its first element is used as the media for
			// this directory.
			media = manifestScanner.scanComponent().get(0);
			// The key is computed before the version may be replaced, so the lookup list matches
			// against the manifest's own values.
			String uniqueKey = UniqueIdGenerator.getMediaUniqueKey(media);
			// Media whose version is read from versionlocal.xml
			if (versionLocalLookupList.contains(uniqueKey)) { 
				String kitVersionFromVersionLocal = getVersionFromVersionLocalFileInKit(mediaPath);
				// A null or blank result, which includes the AW case and a missing
				// versionlocal.xml, leaves the manifest version in place.
				if (kitVersionFromVersionLocal != null && !kitVersionFromVersionLocal.trim().isEmpty()) {
					media.setVersion(kitVersionFromVersionLocal);
				}
			}
		} else {
			VersionLocalFileScanner versionLocalScanner = new VersionLocalFileScanner(mediaPath);
			media = versionLocalScanner.scanComponent().get(0);
		}

		media.setMediaPath(mediaPath.getAbsolutePath());
		// mediaPathArg is built from the ids only, for example product P and application A give
		// "P_A_path". Two media that share those ids therefore get the same argument.
		media.setMediaPathArg(getMediaPathArgString(media));
		
		
		LOGGER.exit(method,media);
		
		return media;
	}
	
	public static String getVersionFromVersionLocalFileInKit(File kitRoot) throws DeploymentCenterScannerException{
		
		String method="getVersionFromVersionLocalFileInKit()";
		
		LOGGER.entry(method, kitRoot);
		
		File versionLocalFile = getVersionLocalXMLFilePathInKit(kitRoot).toFile();
		String kitVersion = getVersionFromVersionLocalFile(versionLocalFile);
		
		LOGGER.exit(method,kitVersion);
		
		return kitVersion;
	}
	
	public static String getVersionFromVersionLocalFileInTcRoot(File tcRoot) throws DeploymentCenterScannerException{
		
		String method="getVersionFromVersionLocalFileInTcRoot()";
		
		LOGGER.entry(method, tcRoot);
		
		File versionLocalFile = new File(getVersionLocalXMLFilePathInTcRoot(tcRoot)) ;
		String kitVersion = getVersionFromVersionLocalFile(versionLocalFile);
		
		LOGGER.exit(method,kitVersion);
		
		return kitVersion;
	}


	/**
	 * Returns null when the file does not exist. Every key element is scanned, and a repeated id
	 * keeps its last value. The final checks run only after the loop, because all three values
	 * must be known. The phase-number promotion is tested first, so it wins even when the
	 * application is AW.
	 */
	private static String getVersionFromVersionLocalFile(File versionLocalFile) {
		String kitVersion = null;
		if(versionLocalFile.exists()){
			String phaseNumber = null;
			String tcApplicationId = null;
			XMLTag xmlTag = new XMLGenericParser().parseFile(versionLocalFile);
			Iterator<XMLTag> children = xmlTag.getChildren(KEY_STRING);
			while(children.hasNext()) {
				XMLTag keyNode = children.next();
				String keyIdentifierValue = keyNode.getAttribute(ID_STRING).getValue();
				if(ABOUT_FULL_VERSION_STRING.equals(keyIdentifierValue)) {
					kitVersion = keyNode.getValue();
					LOGGER.info("About Full Version from versionlocal.xml is "+kitVersion);
					//Versions with fewer than three parts get a ".0" appended
					if(kitVersion.split("\\.").length<3){
						kitVersion+=DOT_ZERO_SUFFIX;

					}
				} else if(PHASE_NUMBER_STRING.equals(keyIdentifierValue)) {
					phaseNumber = keyNode.getValue();
					LOGGER.info("Phase Number from versionlocal.xml is "+phaseNumber);
				} else if(TEM_APPLICATION_ID.equals(keyIdentifierValue)) {
					tcApplicationId = keyNode.getValue();
					LOGGER.info("TEM Application Id from versionlocal.xml is "+tcApplicationId);
				}
			}

			if(FOUNDATION_11_2_1_VERSION_STRING.equals(kitVersion) && FOUNDATION_11_2_1_1_PHASE_NUMBER.equals(phaseNumber)) {
				kitVersion = FOUNDATION_11_2_1_1_VERSION_STRING;
			} else if(AW_APPLICATION.equalsIgnoreCase(tcApplicationId)){
				// return null so that the same is not overwritten
				kitVersion = null;
			}
		}
		return kitVersion;
	}	
	
	/**
	 * The kit layout nests versionlocal.xml under tc/install. The tc-root variant below omits the
	 * tc level because tcRoot already points inside it.
	 */
	public static Path getVersionLocalXMLFilePathInKit(File kitRoot){	
		String method="getVersionLocalXMLFilePathInKit()";
		LOGGER.entry(method, kitRoot);
		
		Path versionLocalXMLFilePath = Paths.get(kitRoot.getAbsolutePath(),"tc","install","versionlocal.xml");
		
		LOGGER.exit(method,versionLocalXMLFilePath);
		
		return versionLocalXMLFilePath;
	}
	

	
	public static String getVersionLocalXMLFilePathInTcRoot(File tcRoot){	
		String method="getVersionLocalXMLFilePathInTcRoot()";
		LOGGER.entry(method, tcRoot);
		
		String versionLocalXMLFile = tcRoot.getAbsolutePath()+File.separator+"install"+File.separator+"versionlocal.xml";
		
		LOGGER.exit(method,versionLocalXMLFile);
		
		return versionLocalXMLFile;
	}
	
	/**
	 * Resolves kitRoot/install/modules/feature_foundation.xml. The file's existence is not
	 * checked.
	 */
	public static String getFoundationFeatureFilePath(File kitRoot){
		String method="getFoundationFeatureFilePath()";
		LOGGER.entry(method, kitRoot);
		
		String featureFoundationXMLFile = kitRoot.getAbsolutePath()+File.separator+"install"+File.separator+"modules"+File.separator+"feature_foundation.xml";
		
		LOGGER.exit(method,featureFoundationXMLFile);
		
		return featureFoundationXMLFile;
	}
	
	private static String getMediaPathArgString(Media media)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(media.getProductId());
		sb.append("_");
		sb.append(media.getApplicationId());
		sb.append("_");
		sb.append("path");
		
		return sb.toString();
	}	

	
	/**
	 * Reads the comma-separated versionLocalLookupNeededFor property from
	 * contributions_version.properties. Entries are not trimmed, so "a, b" yields " b", which will
	 * not equal a unique key. The list from Arrays.asList is fixed-size. If the file cannot be
	 * loaded, the error is logged and an empty list is returned, so no version overrides happen.
	 */
	public static List<String> getVersionLocalLookupList(String contributionsLocation) {
		
		String method="getVersionLocalLookupList()";
		LOGGER.entry(method, contributionsLocation);
		
		List<String> versionLocalLookUpList = new ArrayList<>();
		try {
			Properties versionLocalLookupProperties = FileUtils.loadPropeties(contributionsLocation, "contributions_version.properties");
			String versionLookupNeededFor = versionLocalLookupProperties.getProperty("versionLocalLookupNeededFor");
			versionLocalLookUpList = Arrays.asList(versionLookupNeededFor.split(","));
		} catch (IOException e) {
			LOGGER.error(e.getLocalizedMessage());
		}
		
		LOGGER.exit(method, versionLocalLookUpList);
		
		return versionLocalLookUpList;
	}
	
	/**
	 * Only path, the not-supported flag and event type are set. Product, application, version and
	 * platform stay unset, which is why the message builders print only the path for such media.
	 */
	public static Media buildUnsupportedMedia(String path, String eventType) {
		Media media = new Media();
		media.setMediaPath(path);
		media.setNotSupported(true);
		media.setEventType(eventType);
		return media;
	}	
	
	public static String getCurrentDirectory() {
		return System.getProperty("user.dir");
	}
	
	/**
	 * Merges newMedia into the map under its unique key. A first arrival is stored with its own
	 * path as the clubbed path. A later arrival is merged only if it brings a platform the
	 * existing entry lacks: the platforms are unioned and its path is clubbed. A same-key media
	 * whose platforms are all already present is dropped, and its path is not recorded.
	 */
	public static void updateMediaMapBasedOnOS(Map<String, Media> existingMediaMap, Media newMedia) {
		String mediaUniqueKey = UniqueIdGenerator.getMediaUniqueKey(newMedia);
		Media existingMedia = existingMediaMap.get(mediaUniqueKey);
		if(existingMediaMap.containsKey(mediaUniqueKey)) {
			if(isSameMediaWithDifferentPlatform(existingMediaMap.get(mediaUniqueKey), newMedia)) {
				updateOSInMedia(existingMedia, newMedia);	
			}
			existingMediaMap.put(mediaUniqueKey, existingMedia);
		} else {
			newMedia.setClubbedMediaPath(newMedia.getMediaPath());
			existingMediaMap.put(mediaUniqueKey, newMedia);
		}
	}

	private static void updateOSInMedia(Media existingMedia, Media newMedia) {		
		// TreeSet removes duplicates and sorts by natural string order. For example, existing "b"
		// and new "a,b" become "a,b".
		Set<String> updatedOS = new TreeSet<>();		
		updatedOS.addAll(Arrays.asList(existingMedia.getPlatform().split(",")));
		updatedOS.addAll(Arrays.asList(newMedia.getPlatform().split(",")));
		existingMedia.setPlatform(String.join(",", updatedOS));	
		existingMedia.addClubbedMediaPath(newMedia.getMediaPath());
	}

	/**
	 * True when at least one of the new media's platforms is absent from the existing list.
	 * Matching is exact and case-sensitive, with no trimming around the commas.
	 */
	private static boolean isSameMediaWithDifferentPlatform(Media existingMedia, Media newMedia) {
		boolean isSameMediaWithDifferentPlatform = false;
		List<String> existingSupportedPlatforms = Arrays.asList(existingMedia.getPlatform().split(","));
		List<String> newMediaPlatforms = Arrays.asList(newMedia.getPlatform().split(","));
		if(newMediaPlatforms.stream().anyMatch(platform -> !existingSupportedPlatforms.contains(platform))) {
			isSameMediaWithDifferentPlatform = true;
		}
		return isSameMediaWithDifferentPlatform;
	}
}
