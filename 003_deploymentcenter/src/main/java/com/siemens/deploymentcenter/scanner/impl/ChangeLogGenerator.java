package com.siemens.deploymentcenter.scanner.impl;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.model.scanner.jaxb.Artifact;
import com.siemens.deploymentcenter.model.scanner.jaxb.Target;
import com.siemens.deploymentcenter.repositorytool.RepositoryCache;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class provides functionality to generate change log.
 */
public class ChangeLogGenerator {

	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(ChangeLogGenerator.class.getName());

	private File manifestFile = null;
	
	private static final String ANT_FILE_SEPARATOR_STRING = "${file.separator}";
	
	/**
	 * Represents the regular expression to search, at the start of a string, an Ant property
	 * of the form ${<>_Path} or ${<>_path}.
	 */
	private static final String ANT_PROPERTY_SYNTAX_REGEX = "^\\$\\{.*_[Pp]ath\\}";
	
	/**
	 * Represents the regular expression to search a substring matching the pattern ${<>}
	 */	
	private static final String ANT_PROPERTY_GENERIC_REGEX = ".*\\$\\{.*\\}.*";
	
	private static final String FORWARD_SLASH = "/";
	

	/**
	 * Constructor of ChangeLogGenerator
	 * 
	 * @param manifestFile  - Package Manifest file to identify the softwares. Cannot be null.
	 */
	public ChangeLogGenerator(File manifestFile) {
		this.manifestFile = manifestFile;
	}

	/**
	 * This method populates the change log for a package.
	 * 
	 * @param packaze - Represents the {@link com.siemens.deploymentcenter.model.scanner.jaxb.Package}
	 */
	public void populateArtifactChangeLog(com.siemens.deploymentcenter.model.scanner.jaxb.Package packaze) {
		
		String methodName = "populatePackazeSupportedOperations()";
		LOGGER.entry(methodName, packaze);
		
		RepositoryCache cacheInstance = RepositoryCache.getInstance();

		/**
		 * Gives artifacts whose deployment action and install exist
		 */
		Set<Artifact> artifactList = packaze.getArtifact().stream()
				.filter(artifact -> (artifact.getDeploymentActions() != null)
						&& (artifact.getDeploymentActions().getInstall() != null))
				.collect(Collectors.toSet());
		
		/**
		 * Processing deployment action and install in an artifact
		 */
		artifactList.stream().forEach(artifact -> {

			// Only one target named fileProcessing, compared without regard to case, is examined;
			// if several exist, any one of them may be picked.
			Optional<Target> targetInstance = artifact.getDeploymentActions().getInstall().getTarget().stream()
					.filter(target -> ("fileProcessing".equalsIgnoreCase(target.getName()))).findAny();
			if (targetInstance.isPresent()) 
			{
				List<Node> nodeList = targetInstance.get().getActions();
				List<Node> unzipNodeList = new ArrayList<>();
				List<Node> copyNodeList = new ArrayList<>();

				/**
				 * It retrieves all "Unzip" nodetype
				 * and processes validation 
				 * of binaries available w.r.t platform
				 */
				collectMatchingNodeType(nodeList, unzipNodeList, "unzip");
				// Unzip nodes take precedence, and copy nodes are inspected only when no unzip
				// node is found at any depth.
				if (!unzipNodeList.isEmpty()) {
					processPathExistenceValidation(unzipNodeList, packaze, cacheInstance, artifact, "src");
				} else {
					

					collectMatchingNodeType(nodeList, copyNodeList, "copy");
					if(copyNodeList.isEmpty()) {

						/**
						 * Since deployment action and install in an artifact exists,and it doesnot have any internal commands related to kit binaries(ex:. <copy>,<unzip>),
						 * change log is enabled
						 */
						LOGGER.debug("The artifact type " + artifact.getArtifactType() + " of package " +
								packaze.getPackageId() + " does not have immediate commands related to kit binaries and hence will be enabled for changelog.");
						// With no unzip or copy commands there are no kit binaries to check, so
						// the artifact type is added unconditionally.
						packaze.getChangeLog().add(artifact.getArtifactType());

					}else {
						/**
						 * when "copy" node exists
						 * and processes validation 
						 * of binaries available w.r.t platform
						 */
						processPathExistenceValidation(copyNodeList, packaze, cacheInstance, artifact, "file");
					}
				}
			}
			else 
			{
				/**
				 * "Target" node with name "fileProcessing" of an artifact does not exist.
				 * Hence the Artifact type is enabled to change log.
				 */
				LOGGER.debug("The "+artifact.getArtifactType()+" artifact type does not involve file processing. Hence, enabling it for changelog.");
				packaze.getChangeLog().add(artifact.getArtifactType());
			}
		});
		LOGGER.exit(methodName, void.class);

	}


	/**
	 * This method provides the collection of nodes with the desired nodeType.
	 * 
	 * @param inputNodeList - list of nodes to be scanned.
	 * @param filteredNodeList - list of filtered nodes conforming to the nodeType passed.
	 * @param nodeType - type of node to be filtered in
	 */
	private void collectMatchingNodeType(List<Node> inputNodeList, List<Node> filteredNodeList, String nodeType) {
		for(Node node : inputNodeList ) {
			if(nodeType.equalsIgnoreCase(node.getNodeName())) {
				filteredNodeList.add(node);	
			}else if(node.hasChildNodes()){
				NodeList childNodeList = node.getChildNodes();
				searchRecursively(childNodeList, filteredNodeList, nodeType);
			}
		}
	}	


	/**
	 * This method recursively verifies the nodeType in the filteredNodeList
	 * 
	 * @param nodeList - input list of nodes to be traversed
	 * @param filteredNodeList - output list of nodes conforming to the filter
	 * @param nodeType - filter on the type of node to be considered for the discovered match
	 */
	private void searchRecursively(NodeList nodeList, List<Node> filteredNodeList, String nodeType) {	
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node child = nodeList.item(i);
			// Children are visited before the node itself, so descendants are added ahead of their
			// parent and every matching level is collected.
			if (child.hasChildNodes()) {

				searchRecursively(child.getChildNodes(), filteredNodeList, nodeType);
			}
			if(nodeType.equalsIgnoreCase(child.getNodeName())) {
				filteredNodeList.add(child);
			}
		}
	}


	/**
	 * This method is used to verify the existence of the respective binaries in the given path
	 * and conditional design to enable changelog
	 * 
	 * @param nodeList - input list of nodes to be verified
	 * @param packaze - type of package 
	 * @param cacheInstance - instance to the cache
	 * @param artifact - type of artifact
	 * @param attributeName - represents the attribute of the node passed as part of the pre-defined contract.
	 */
	private void processPathExistenceValidation(List<Node> nodeList,
			com.siemens.deploymentcenter.model.scanner.jaxb.Package packaze, RepositoryCache cacheInstance,
			Artifact artifact, String attributeName) {

		String methodName = "processPathExistenceValidation()";
		LOGGER.entry(methodName, artifact, packaze.getPackageId());

		for (Node node : nodeList) {
			NamedNodeMap map = node.getAttributes();
			Node attrNode = map.getNamedItem(attributeName);

			if (attrNode == null) {			
				continue;				
			}	
				
			String binaryPath = attrNode.getNodeValue();

			// Only a path that starts with a ${..._path} style property can be resolved against
			// the kit; other paths are skipped.
			String match = findStringMatchingInputPattern(ANT_PROPERTY_SYNTAX_REGEX, binaryPath);
			if (match == null || match.trim().isEmpty()) {
				/**
				 * No leading Ant path property to substitute, hence this node is skipped.
				 */
				LOGGER.debug("Could not retrieve any match to substitute in " + binaryPath);
				continue;
			}
			
			/**
			 * Location in the kit of the software identified by the manifest file, used to replace the Ant property
			 */
			String substitutionPath = cacheInstance.getSoftwareLocationMap().get(cacheInstance
					.getManifestToSoftwareIdentifierMap().get(this.manifestFile.getPath()));

			if (substitutionPath == null || substitutionPath.trim().isEmpty()) {
				LOGGER.debug("Could not fetch the binary path. No entry for the given software " + this.manifestFile.getPath()
				+ " in repository cache.");
				continue;				
			}

			// For example, with "${sw_path}/bin${file.separator}a.zip" and the location "/kit",
			// the result is /kit, bin and a.zip joined with the platform separator.
			String updatedString = binaryPath.replace(match, substitutionPath).replace(FORWARD_SLASH, File.separator)
					.replace(ANT_FILE_SEPARATOR_STRING, File.separator).trim();

			Path kitBinaryPath = Paths.get(updatedString).toAbsolutePath();

			if (kitBinaryPath.toFile().getAbsoluteFile().exists()) {
				LOGGER.debug("Found " + kitBinaryPath + ", Hence Adding artifact type " + artifact.getArtifactType() + " to changelog");

				packaze.getChangeLog().add(artifact.getArtifactType());
				// A single binary that exists is enough to add the artifact type, so the loop
				// stops to avoid adding it twice.
				break;				

			} else if (kitBinaryPath.toString().matches(ANT_PROPERTY_GENERIC_REGEX)) {

				LOGGER.info("[package ID: " + packaze.getPackageId() + "] - The path " + kitBinaryPath + 
						" involves a custom ANT property which cannot be validated against the kit. "
						+ "Artifact type " + artifact.getArtifactType() + " is hence enabled for changelog");

				packaze.getChangeLog().add(artifact.getArtifactType());				
				break;

			} else {
				LOGGER.warn("[package ID: " + packaze.getPackageId() + "] - No binaries available at " + kitBinaryPath);
			}		

		}
		LOGGER.exit(methodName, void.class);
	}


	/**
	 * This method provides a substring of a given string that matches a given regex.
	 * 
	 * @param regex - regular expression to search for.
	 * @param stringToMatch - string to be searched. Cannot be null.
	 * @return The first substring matching the regex, or null if there is none.
	 */
	private String findStringMatchingInputPattern(String regex, String stringToMatch) {

		String match = null;		
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(stringToMatch);
		// find locates the first match anywhere in the string, and the leading ^ in the pattern
		// limits it to the start of the path.
		boolean matchFound = matcher.find(); //Search the next subsequence of the input sequence that matches the regex		
		if(matchFound) {
			match = matcher.group(); //Returns the input subsequence matched by the previous match
		}

		return match;
	}


}
