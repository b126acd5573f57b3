/*
 * Marks each minimum-version dependency of a set of Software beans as mocked or not, depending on
 * whether the loaded software satisfies it. It first builds a two-level sorted map from software
 * id to version key to ParentSoftware: a parent release is keyed by its version plus its sorted
 * dependency minimum versions, and a child release is keyed by its parent release and stores the
 * highest child version seen. Each dependency is then checked against that map, using "Foundation"
 * entries to match transitive dependency versions and recursing into a matched parent's first
 * dependency. Every set element is cast to Software.
 */
package com.siemens.deploymentcenter.common.dependencymanager;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.model.hibernate.AbstractBean;
import com.siemens.deploymentcenter.model.hibernate.MinVersionDependency;
import com.siemens.deploymentcenter.model.hibernate.Software;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SoftwareDependencyResolverImpl implements SoftwareDependencyResolver {

	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger
			.getLogger(SoftwareDependencyResolverImpl.class.getName());

	@Override
	public void resolveDependency(Set<AbstractBean> softwareList) {
		
		// The id map has to exist before populateSoftwareMap runs, because that method looks up
		// the group for an id without checking for null.
		TreeMap<String, TreeMap<String, ParentSoftware>> softwareDependencyTree = populateSoftwareDependencyTree(
				softwareList);

		// Holds id plus build-stripped version for each software; it is only logged afterwards.
		Set<String> softwareIdVersionSet = new HashSet<>();

		for (AbstractBean abstractBean : softwareList) {
			Software software = (Software) abstractBean;
			softwareIdVersionSet.add(software.getSoftwareId() + getVersionWithoutColon(software.getVersion()));
			populateSoftwareMap(software, softwareDependencyTree);
		}

		LOGGER.info(softwareDependencyTree);
		LOGGER.info(softwareIdVersionSet);

		for (AbstractBean abstractBean : softwareList) {
			Software software = (Software) abstractBean;
			for (MinVersionDependency minVersionDependency : software.getMinVersionDependencies()) {
				// A dependency on an id that no loaded software has is mocked at once, without a
				// search.
				if(!softwareDependencyTree.containsKey(minVersionDependency.getSoftwareId())) {
					minVersionDependency.setMocked(true);
				} else {
					handleDependencyRecursively(minVersionDependency, softwareDependencyTree);
				}
			}
		}

	}

	/**
	 * Creates an empty version map for every software id in the list.
	 *
	 * @param softwareList
	 */
	private TreeMap<String, TreeMap<String, ParentSoftware>> populateSoftwareDependencyTree(
			Set<AbstractBean> softwareList) {
		TreeMap<String, TreeMap<String, ParentSoftware>> softwareDependencyTree;
		softwareDependencyTree = new TreeMap<>();
		for (AbstractBean abstractBean : softwareList) {
			Software software = (Software) abstractBean;
			// Put only if key doesn't exist
			if (!softwareDependencyTree.containsKey(software.getSoftwareId())) {
				softwareDependencyTree.put(software.getSoftwareId(), new TreeMap<String, ParentSoftware>());
			}
		}
		return softwareDependencyTree;
	}

	/**
	 * @param software
	 * @param softwareDependencyTree
	 */
	private void populateSoftwareMap(Software software,
			TreeMap<String, TreeMap<String, ParentSoftware>> softwareDependencyTree) {
		// The key is built as the version without its build number, followed by each dependency
		// minimum version joined with "_", for example "2.1:45" with minimums "3.0" and "1.2"
		// gives "2.1_1.2_3.0".
		String softwareVersion = getVersionWithoutColon(software.getVersion());
		if(software.getMinVersionDependencies()!=null) {
			String[] sortedDependencies = getSortedDependencies(software);
			softwareVersion = concatenateDependencies(sortedDependencies,softwareVersion);
		}
		if (software.isParentSoftware()) {
			// SoftwareGroup can never be null
			TreeMap<String, ParentSoftware> softwareGroup = softwareDependencyTree.get(software.getSoftwareId());
			// When a parent with the same key is already stored, its recorded version is kept and
			// only the bean is replaced.
			ParentSoftware valueChildOfParent = softwareGroup.get(softwareVersion);
			if (valueChildOfParent != null) {
				String parentHighestVersion = valueChildOfParent.getVersion();
				ParentSoftware parentSoftware = new ParentSoftware(parentHighestVersion, software);
				softwareGroup.put(softwareVersion, parentSoftware);
			} else {
				ParentSoftware parentSoftware = new ParentSoftware(softwareVersion, software);
				softwareGroup.put(softwareVersion, parentSoftware);
			}
		} else {
			// A child release is stored under its parent release key with no bean attached.
			String parentVersion = software.getParentRelease();
			TreeMap<String, ParentSoftware> softwareGroup = softwareDependencyTree.get(software.getSoftwareId());
			ParentSoftware maxVersionParent = softwareGroup.get(software.getParentRelease());
			if (maxVersionParent != null) {
				// Only the part before the first "_" is compared, and the entry is replaced when
				// the stored version is not higher, so the group keeps the highest child, for
				// example 1.4 replaces 1.3.
				if (alphanumericComparator(maxVersionParent.getVersion().split("_")[0], softwareVersion.split("_")[0])) {
					ParentSoftware parentSoftware = new ParentSoftware(softwareVersion, null);
					softwareGroup.put(parentVersion, parentSoftware);
				}
			} else {
				ParentSoftware parentSoftware = new ParentSoftware(softwareVersion, null);
				softwareGroup.put(parentVersion, parentSoftware);
			}
		}
	}

	/**
	 * Looks for a version of the dependency's software that satisfies the minimum, flips its
	 * mocked flag to match the outcome, and repeats the search for a transitive dependency.
	 */
	private void handleDependencyRecursively(MinVersionDependency minVersionDependency,
			TreeMap<String, TreeMap<String, ParentSoftware>> softwareDependencyTree) {
		if (softwareDependencyTree.containsKey(minVersionDependency.getSoftwareId())) {
			TreeMap<String, ParentSoftware> softwareGroup = softwareDependencyTree
					.get(minVersionDependency.getSoftwareId());
			// Keys are visited in reverse string order, and the loop stops as soon as a satisfying
			// entry sets parentFound.
			Iterator<Map.Entry<String, ParentSoftware>> itr = softwareGroup.descendingMap().entrySet().iterator();
			boolean transdependencyPath = false;
			boolean parentFound = false;
			while (itr.hasNext() && !parentFound) {
				Map.Entry<String, ParentSoftware> entry = itr.next();
				String parentVersion = null, childVersion = null;
				// An "_" in the key marks a parent entry: the first segment is the parent version,
				// and the first segment of the stored version is the child version.
				if (entry.getKey().contains("_")) {
					List<String> listParentVersion = new LinkedList<>(Arrays.asList(entry.getKey().split("_")));
					parentVersion = listParentVersion.get(0);
					List<String> listChildVersion = new LinkedList<>(
							Arrays.asList(entry.getValue().getVersion().split("_")));
					childVersion = listChildVersion.get(0);
					if(minVersionDependency.getTransDependencyVersion()!=null) {
					// With the leading version removed, the list holds only the dependency minimum
					// versions that were appended to the key.
					listParentVersion.remove(0);
						if(minVersionDependency.getTransDependencyVersion().equals(listParentVersion.get(0))) {
							parentFound = true;
						} else {
							if(softwareDependencyTree.containsKey("Foundation")) {
								TreeMap<String, ParentSoftware> foundationMap = softwareDependencyTree.get("Foundation");
								// The transitive version and every listed version are each mapped
								// to the Foundation release whose range contains them; if none of
								// the listed versions falls in the same release, the dependency is
								// mocked and this entry skips the version check below.
								String transDependency = findFoundationParent(minVersionDependency.getTransDependencyVersion(),foundationMap);
								String[] mapParentVersion = new String[listParentVersion.size()];
								for(int i=0;i<listParentVersion.size();i++) {
									mapParentVersion[i] = findFoundationParent(listParentVersion.get(i), foundationMap);
								}
								String parentNeeded = null;
								for(String parentVersionFound : mapParentVersion) {
									if(parentVersionFound!=null && parentVersionFound.equals(transDependency)) {
										parentNeeded = parentVersionFound;
										break;
									}
								}
								if(parentNeeded!=null && parentNeeded.equals(transDependency)) {
									// That dependency is present for sure
								}
								else {
									minVersionDependency.setMocked(true);
									transdependencyPath = true;
								}
							}
						}
					}

				} else {
					parentVersion = entry.getKey();
				}
				// Build numbers are dropped before comparing.
				String minRequiredVersion = getVersionWithoutColon(minVersionDependency.getMinVersion());
				boolean resultOfComparator = false;
				parentFound = resultOfComparator;
				// For Foundation the entry version must be at or below the minimum, while for
				// other software it must be at or above it.
				if("Foundation".equalsIgnoreCase(minVersionDependency.getSoftwareId())) {
					resultOfComparator = alphanumericComparator(parentVersion, minRequiredVersion);
				} else {
					resultOfComparator = alphanumericComparator(minRequiredVersion, parentVersion);
				}
				if (resultOfComparator && !transdependencyPath) {
					if (childVersion == null) {
						childVersion = entry.getValue().getVersion().split("_")[0];
					}
					// The child version must also reach the minimum; for a plain key the stored
					// version's first segment is used as the child version.
					if (alphanumericComparator(minRequiredVersion, childVersion)) {
						parentFound = true;
						minVersionDependency.setMocked(false);
					} else {
						minVersionDependency.setMocked(true);
					}
					// Only entries that hold a parent bean are followed, and only the first
					// dependency that its set iterator returns is handled recursively.
					if (minVersionDependency.getTransDependencyVersion() != null
							&& !minVersionDependency.getTransDependencyVersion().isEmpty()
							&& entry.getValue().getAddedSoftware() != null) {
						Set<MinVersionDependency> minVerDep = entry.getValue().getAddedSoftware()
								.getMinVersionDependencies();
						if (!minVerDep.isEmpty()) {
							MinVersionDependency dependencyHandled = minVerDep.iterator().next();
							handleDependencyRecursively(dependencyHandled, softwareDependencyTree);
						}

					}
				}
				// The trans-dependency marker is reset for each entry, so a mismatch on one entry
				// does not block the next.
				transdependencyPath = false;
			}

			// If no entry satisfied the dependency, it ends up mocked.
			if (!parentFound) {
				minVersionDependency.setMocked(true);
			}
		} else {
			// No software with this id is present, so the dependency will be mocked
			minVersionDependency.setMocked(true);
		}
	}

	/**
	 * 
	 * @param smaller
	 * @param bigger
	 * @return true if smaller <= bigger
	 * @throws NumberFormatException
	 */
	private boolean alphanumericComparator(String smaller, String bigger) throws NumberFormatException {

		// Null means undecided; every branch below except an equal middle component sets a value,
		// which ends the loop.
		Boolean valueExpected = null;

		LOGGER.debug("Versions to be compared are: " + smaller + " and " + bigger
				+ ". Their build numbers will be masked if any.");

		// strip the build numbers
		smaller = getVersionWithoutColon(smaller);
		bigger = getVersionWithoutColon(bigger);

		String[] smallerEntity = smaller.split("\\.");
		String[] biggerEntity = bigger.split("\\.");

		// Running one step past the shorter array makes sure the "smaller ran out" case is
		// reached, so "1.2" against "1.2.1" returns true and "1.2.1" against "1.2" returns false;
		// "1.2" against "1.10" returns true because the components are compared as integers, and
		// any non-numeric component throws NumberFormatException.
		for (int i = 0; i < smallerEntity.length + 1; i++) {

			if (smallerEntity.length < i + 1) {
				// versions are equal so far, but smaller has fewer digits
				valueExpected = Boolean.TRUE;

			} else if (biggerEntity.length < i + 1) {

				// versions are equal so far, but bigger has fewer digits
				valueExpected = Boolean.FALSE;

			} else if (Integer.valueOf(smallerEntity[i]) < Integer.valueOf(biggerEntity[i])) {
				// smallerVersion < biggerversion
				valueExpected = Boolean.TRUE;

			} else if (Integer.valueOf(smallerEntity[i]) > Integer.valueOf(biggerEntity[i])) {

				// smallerVersion > biggerVersion
				valueExpected = Boolean.FALSE;

			} else if ((i + 1 == smallerEntity.length) && (i + 1 == biggerEntity.length)) {
				// smallVersion = biggerVersion
				valueExpected = Boolean.TRUE;
			}
			if (valueExpected != null) {
				break;
			}
		}
		return valueExpected != null ? valueExpected.booleanValue() : false;
	}

	/**
	 * The minimum versions are sorted as strings, not numbers, so "10.0" is placed before "9.1";
	 * the order only has to be stable for the keys to be built the same way.
	 */
	private static String[] getSortedDependencies(Software software) {
		String[] dependencies = new String[software.getMinVersionDependencies().size()];
		int i = 0;
		for (MinVersionDependency dependency : software.getMinVersionDependencies()) {
			dependencies[i++] = dependency.getMinVersion();
		}
		Arrays.sort(dependencies);
		return dependencies;
	}

	/**
	 * Returns the highest Foundation key, in string order, whose range from the key up to its
	 * stored highest child version contains the given version, or null when no range does.
	 */
	private String findFoundationParent(String version, TreeMap<String, ParentSoftware> foundationMap) {
		Set<Map.Entry<String, ParentSoftware>> descendingEntries = foundationMap.descendingMap().entrySet();
		Iterator<Map.Entry<String, ParentSoftware>> itr = descendingEntries.iterator();
		String mapVersion = null;
		while (itr.hasNext()) {
			Map.Entry<String, ParentSoftware> entry = itr.next();
			if (alphanumericComparator(entry.getKey(), version)
					&& alphanumericComparator(version, entry.getValue().getVersion().split("_")[0])) {
				mapVersion = entry.getKey();
				break;
			}
		}
		return mapVersion;
	}

	/**
	 * Appends each dependency with an "_" separator; with no dependencies the version comes back
	 * unchanged.
	 */
	private String concatenateDependencies(String[] sortedDependencies, String softwareVersion) {
		for(String dependency : sortedDependencies) {
			softwareVersion = softwareVersion + "_" + dependency;
		}
		return softwareVersion;
	}

	/**
	 * Keeps only the text before the first colon, so "3.1:200" becomes "3.1", and a version with
	 * no colon is returned whole.
	 */
	private String getVersionWithoutColon(String version) {
		return version.split(":")[0];
	}

}
