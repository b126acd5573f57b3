/*
 * Maps one software record to a table row keyed by a long that the caller assigns. The row has
 * text, date and large binary columns, child sets of artifact types, components, properties,
 * display styles, media paths, packages, dependencies and installed instances, and a join-table
 * link to repositories. Mapping annotations sit on the getters, so the persistence layer reads and
 * writes mapped values through the accessor pairs. The constructor that takes a Software and a
 * Media builds a mocked clone for that media. It copies descriptive fields, derives a new key from
 * the media, records the source key and rebuilds most child sets around the new instance. equals
 * and hashCode rest on the key alone.
 */
package com.siemens.deploymentcenter.model.hibernate;

import com.siemens.deploymentcenter.common.util.UniqueIdGenerator;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.Lob;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.ColumnDefault;
import org.hibernate.annotations.UpdateTimestamp;

@Entity
@Table(name = "software", catalog = "deploy_center")
public class Software extends AbstractBean {

	private static final long serialVersionUID = 4163733149302497460L;
	/**
	 * Primary key with no generated value, so it must be set before persisting; equals and
	 * hashCode read only this field.
	 */
	private long softwareAutoId;
	 private String customer;
	 private Date dateCreated;
	 private Date dateLastScanned;
	 private Date dateLastModified;
	 private String description;
	 private String icon;
	 private String mediaPath;
	private String contributionsPath;
	 private String mediaType;
	 private String parentRelease;
	 private String platform;
	 private String prodDisplayName;
	 private String productId;
	 private String softwareDisplayName;
	 private String softwareId;
	 private String version;
	 private String buildNumber;
	 /**
	  * Every collection starts as an empty set with capacity 0, so a new instance never returns
	  * null from these getters until a setter or the full constructor assigns null.
	  */
	 private Set<ArtifactType> artifactTypes = new HashSet<ArtifactType>(0);
	 private Set<Component> components = new HashSet<Component>(0);
	 private Set<ComponentProperty> componentProperties = new HashSet<ComponentProperty>(0);
	 private Set<ContributedPropertyDisplayStyle> contributedPropertyDisplayStyles = new HashSet<ContributedPropertyDisplayStyle>(0);
	 private Set<MediaPath> mediaPaths = new HashSet<MediaPath>(0);
	 private Set<Repository> repositories = new HashSet<Repository>(0);
	 private Set<MinVersionDependency> minVersionDependencies = new HashSet<MinVersionDependency>(0); 
	 private Set<Packaze> packazes = new HashSet<Packaze>(0);
	 private Set<InstalledSoftware> installedSoftwares = new HashSet<InstalledSoftware>(0);
	 /**
	  * Raw large-object bytes; toString prints them element by element.
	  */
	 private byte[] displayStyle;
	 /**
	  * Boxed so it can be null for rows that never set it; the media copy constructor is the only
	  * code here that sets it, and sets it to true.
	  */
	 private Boolean mocked;
	 /**
	  * Holds the key of the Software a mocked copy was cloned from; it stays null for records
	  * built by the other constructors.
	  */
	 private Long referenceSoftwareAutoId;
	 private byte[] quickDeployPropertyMapFile;
	 private String status;
	 private String reportGenerationStatus;
	 private String reportGenerationPath;
	 private String fileName;
	 private Boolean notSupported;
	
	
	public Software() {
	}

	/**
	 * Sets the fields whose columns are declared nullable = false, other than status, which stays
	 * null here.
	 */
	public Software(long softwareAutoId, Date dateCreated, String mediaPath, String mediaType,
			String prodDisplayName, String productId, String softwareDisplayName, String softwareId, String version) {
		this.softwareAutoId = softwareAutoId;
		this.dateCreated = dateCreated;
		this.mediaPath = mediaPath;
		this.mediaType = mediaType;
		this.prodDisplayName = prodDisplayName;
		this.productId = productId;
		this.softwareDisplayName = softwareDisplayName;
		this.softwareId = softwareId;
		this.version = version;
	}

	/**
	 * Stores the given sets by reference, so later changes to the caller's sets show up in this
	 * entity. Display style, mocked flag, reference id, quick-deploy file, status and
	 * last-modified date are left unset.
	 */
	public Software(long softwareAutoId, String customer, Date dateCreated, String description, String icon,
			String mediaPath, String mediaType, String parentRelease, String platform, String prodDisplayName,
			String productId, String softwareDisplayName, String softwareId, String version, String buildNumber,
			Set<ArtifactType> artifactTypes, Set<Component> components, Set<ComponentProperty> componentProperties,
			Set<ContributedPropertyDisplayStyle> contributedPropertyDisplayStyles, Set<MediaPath> mediaPaths, Set<Repository> repositories,
			Set<MinVersionDependency> minVersionDependencies, Set<Packaze> packazes, Set<InstalledSoftware> installedSoftwares,
			String contributionsPath, String fileName, Date dateLastScanned, Boolean notSupported, String reportGenerationStatus, String reportGenerationPath ) {
		super();
		this.softwareAutoId = softwareAutoId;
		this.customer = customer;
		this.dateCreated = dateCreated;
		this.description = description;
		this.icon = icon;
		this.mediaPath = mediaPath;
		this.mediaType = mediaType;
		this.parentRelease = parentRelease;
		this.platform = platform;
		this.prodDisplayName = prodDisplayName;
		this.productId = productId;
		this.softwareDisplayName = softwareDisplayName;
		this.softwareId = softwareId;
		this.version = version;
		this.buildNumber = buildNumber;
		this.artifactTypes = artifactTypes;
		this.components = components;
		this.componentProperties = componentProperties;
		this.contributedPropertyDisplayStyles = contributedPropertyDisplayStyles;
		this.mediaPaths = mediaPaths;
		this.repositories = repositories;
		this.minVersionDependencies = minVersionDependencies;
		this.packazes = packazes;
		this.installedSoftwares = installedSoftwares;
		this.contributionsPath = contributionsPath;
		this.fileName = fileName;
		this.dateLastScanned = dateLastScanned;
		this.notSupported = notSupported;
		this.reportGenerationStatus = reportGenerationStatus;
		this.reportGenerationPath = reportGenerationPath;
	}
	
	/**
	 * Builds a mocked clone of targetSoftware for another media. Build number, quick-deploy file,
	 * notSupported, media paths, repositories, dependencies and installed software are not carried
	 * over, so those sets stay empty.
	 */
	public Software(Software targetSoftware, Media media){
		
		this.customer = targetSoftware.getCustomer();
		this.dateCreated = targetSoftware.getDateCreated();
		this.description = targetSoftware.getDescription();
		this.icon = targetSoftware.getIcon();
		this.mediaPath = targetSoftware.getMediaPath();
		this.contributionsPath = targetSoftware.getContributionsPath();
		this.mediaType = targetSoftware.getMediaType();
		this.prodDisplayName = targetSoftware.getProdDisplayName();
		this.productId = targetSoftware.getProductId();
		this.softwareDisplayName = targetSoftware.getSoftwareDisplayName();
		this.softwareId = targetSoftware.getSoftwareId();
		// The byte array reference is shared with the source, not cloned, so changing its contents
		// changes both objects.
		this.displayStyle = targetSoftware.getDisplayStyle();
		// Records the source key so the clone can be traced back to the Software it came from.
		this.referenceSoftwareAutoId = targetSoftware.getSoftwareAutoId();
		this.status = targetSoftware.getStatus();
		this.reportGenerationPath = targetSoftware.getReportGenerationPath();
		this.reportGenerationStatus = targetSoftware.getReportGenerationStatus();
		this.fileName = targetSoftware.getFileName();
		this.dateLastScanned = targetSoftware.getDateLastScanned();
		
		
		// The key is derived from the media rather than copied, so the clone gets its own row, and
		// equals and hashCode follow this new value.
		long softwareUniqueId = UniqueIdGenerator.getSoftwareUniqueId(media);
		
		this.setSoftwareAutoId(softwareUniqueId);
		// Platform, version and parent release come from the media instead of the source, so
		// isParentSoftware and getBaseVersion reflect the media.
		this.setPlatform(media.getPlatform());
		this.setVersion(media.getVersion());
		this.setParentRelease( media.getParentRelease());
		this.setMocked(true);
		
		
		// Runs after the key and scalar fields are set, so each child constructor receives a
		// parent that already holds its final key. Collectors.toSet merges children whose copies
		// are equal.
		this.setArtifactTypes(
				targetSoftware.getArtifactTypes().stream()
				.map(targetArtifactType -> new ArtifactType(targetArtifactType, this))
                 .collect(Collectors.toSet()));
		
		this.setPackazes(
				targetSoftware.getPackazes().stream()
				.map(targetPackaze -> new Packaze(targetPackaze, this))
                 .collect(Collectors.toSet()));
		
		this.setComponents(
				targetSoftware.getComponents().stream()
				.map(targetComponent -> new Component(targetComponent, this))
                 .collect(Collectors.toSet()));
		
		// Unlike the other child copies, this constructor gets both the source and the new
		// software. getSoftwareOwnedProperties compares owners with the new key, so a property
		// counts as owned here only if its owner matches that key.
		this.setComponentProperties(
				targetSoftware.getComponentProperties().stream()
				.map(targetComponentProperty -> new ComponentProperty(targetComponentProperty, targetSoftware, this))
                 .collect(Collectors.toSet()));
		
		this.setContributedPropertyDisplayStyles(
				targetSoftware.getContributedPropertyDisplayStyles().stream()
				.map(targetContributedPropertyDisplayStyle -> new ContributedPropertyDisplayStyle(targetContributedPropertyDisplayStyle, this))
                 .collect(Collectors.toSet()));
		
	}
	
	/**
	 * ColumnDefault only shapes the generated table definition; the Java field stays null until a
	 * setter or constructor assigns it.
	 */
	@Column(name = "REPORT_STATUS")
	@ColumnDefault(value = "'Not Generated'")
	public String getReportGenerationStatus() {
		return reportGenerationStatus;
	}

	public void setReportGenerationStatus(String reportGenerationStatus) {
		this.reportGenerationStatus = reportGenerationStatus;
	}
	
	@Column(name = "REPORT_PATH")
	@ColumnDefault(value = "''")
	public String getReportGenerationPath() {
		return reportGenerationPath;
	}

	public void setReportGenerationPath(String reportGenerationPath) {
		this.reportGenerationPath = reportGenerationPath;
	}

	/**
	 * Stored as a large object of up to 20971520 bytes, which is 20 MiB.
	 */
	@Lob
	@Column(name = "QUICKDEPLOY_PROPERTY_MAP_FILE", length = 20971520)
	public byte[] getQuickDeployPropertyMapFile() {
		return quickDeployPropertyMapFile;
	}

	public void setQuickDeployPropertyMapFile(byte[] quickDeployPropertyMapFile) {
		this.quickDeployPropertyMapFile = quickDeployPropertyMapFile;
	}

	/**
	 * Placing Id on a getter makes the mapping use property access. Every mapped getter needs a
	 * matching setter, and any other public getter must be marked Transient.
	 */
	@Id
	@Column(name = "SOFTWARE_AUTO_ID", unique = true, nullable = false)
	public long getSoftwareAutoId() {
		return this.softwareAutoId;
	}

	/**
	 * Transient is needed because property access would otherwise treat this boolean getter as a
	 * column. Returns true for a null, empty or whitespace-only parent release, for example "  ",
	 * and false for any other text.
	 */
	@Transient
	public boolean isParentSoftware(){
		return ( parentRelease == null || parentRelease.trim().isEmpty() ) ;
	}
	
	@Transient
	public boolean isFoundation(){
		// The literal is the receiver, so a null softwareId gives false instead of throwing; the
		// comparison ignores case.
		return ( "Foundation".equalsIgnoreCase(softwareId) ) ;
	}
	
	public void setSoftwareAutoId(long softwareAutoId) {
		this.softwareAutoId = softwareAutoId;
	}

	@Column(name = "CUSTOMER", length = 32)
	public String getCustomer() {
		return this.customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATE_CREATED", nullable = false, length = 19)
	public Date getDateCreated() {
		return this.dateCreated;
	}

	public void setDateCreated(Date dateCreated) {
		this.dateCreated = dateCreated;
	}
	
	/**
	 * Hibernate stamps this on insert and update, so a value passed to the setter is replaced the
	 * next time the row is written.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@UpdateTimestamp
	@Column(name = "DATE_LAST_MODIFIED", length = 19)
	public Date getDateLastModified() {
		return this.dateLastModified;
	}

	public void setDateLastModified(Date dateLastModified) {
		this.dateLastModified = dateLastModified;
	}

	@Column(name = "DESCRIPTION", length = 3000)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Column(name = "ICON", length = 45)
	public String getIcon() {
		return this.icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	@Column(name = "MEDIA_PATH", nullable = false, length = 255)
	public String getMediaPath() {
		return this.mediaPath;
	}

	public void setMediaPath(String mediaPath) {
		this.mediaPath = mediaPath;
	}

	@Column(name = "CONTRIBUTIONS_PATH", length = 255)
	public String getContributionsPath() {
		return contributionsPath;
	}
	
	public void setContributionsPath(String contributionsPath) {
		this.contributionsPath = contributionsPath;
	}

	@Column(name = "MEDIA_TYPE", nullable = false, length = 24)
	public String getMediaType() {
		return this.mediaType;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	@Column(name = "PARENT_RELEASE", length = 32)
	public String getParentRelease() {
		return this.parentRelease;
	}

	public void setParentRelease(String parentRelease) {
		this.parentRelease = parentRelease;
	}

	@Column(name = "PLATFORM", length = 64)
	public String getPlatform() {
		return this.platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	@Column(name = "PROD_DISPLAY_NAME", nullable = false, length = 128)
	public String getProdDisplayName() {
		return this.prodDisplayName;
	}

	public void setProdDisplayName(String prodDisplayName) {
		this.prodDisplayName = prodDisplayName;
	}

	@Column(name = "PRODUCT_ID", nullable = false, length = 128)
	public String getProductId() {
		return this.productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	@Column(name = "SOFTWARE_DISPLAY_NAME", nullable = false, length = 128)
	public String getSoftwareDisplayName() {
		return this.softwareDisplayName;
	}

	public void setSoftwareDisplayName(String softwareDisplayName) {
		this.softwareDisplayName = softwareDisplayName;
	}

	@Column(name = "SOFTWARE_ID", nullable = false, length = 128)
	public String getSoftwareId() {
		return this.softwareId;
	}

	public void setSoftwareId(String softwareId) {
		this.softwareId = softwareId;
	}

	@Column(name = "VERSION", nullable = false, length = 32)
	public String getVersion() {
		return this.version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	/**
	 * Returns the text before the first dot: "12.3.1" gives "12", "7" gives "7", ".5" gives an
	 * empty string. A null version throws NullPointerException.
	 */
	@Transient
	public String getBaseVersion() {
		return version.split("\\.")[0];
	}

	@Column(name = "BUILD_NUMBER", length = 45)
	public String getBuildNumber() {
		return buildNumber;
	}

	public void setBuildNumber(String buildNumber) {
		this.buildNumber = buildNumber;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "software", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	public Set<ArtifactType> getArtifactTypes() {
		return this.artifactTypes;
	}

	public void setArtifactTypes(Set<ArtifactType> artifactTypes) {
		this.artifactTypes = artifactTypes;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "software", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	public Set<Component> getComponents() {
		return this.components;
	}

	public void setComponents(Set<Component> components) {
		this.components = components;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "software", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	public Set<ComponentProperty> getComponentProperties() {
		return this.componentProperties;
	}

	public void setComponentProperties(Set<ComponentProperty> componentProperties) {
		this.componentProperties = componentProperties;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "software", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	public Set<ContributedPropertyDisplayStyle> getContributedPropertyDisplayStyles() {
		return this.contributedPropertyDisplayStyles;
	}

	public void setContributedPropertyDisplayStyles(Set<ContributedPropertyDisplayStyle> contributedPropertyDisplayStyles) {
		this.contributedPropertyDisplayStyles = contributedPropertyDisplayStyles;
	}

	/**
	 * Has no Cascade, unlike most child sets, so new MediaPath entries are not saved with the
	 * software. Orphan removal still deletes entries removed from the set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "software", orphanRemoval = true)
	public Set<MediaPath> getMediaPaths() {
		return this.mediaPaths;
	}

	public void setMediaPaths(Set<MediaPath> mediaPaths) {
		this.mediaPaths = mediaPaths;
	}

	/**
	 * The cascades leave out delete, so deleting a software removes only its join-table rows and
	 * leaves the repositories in place. The join columns are not updatable, so a link is changed
	 * by removing and adding entries.
	 */
	@ManyToMany(fetch = FetchType.LAZY)
	@Cascade({ CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REFRESH, CascadeType.SAVE_UPDATE })
	@JoinTable(name = "repository_software", catalog = "deploy_center", joinColumns = {
			@JoinColumn(name = "SOFTWARE_AUTO_ID", nullable = false, updatable = false) }, inverseJoinColumns = {
			@JoinColumn(name = "REPO_ID", nullable = false, updatable = false) })
	public Set<Repository> getRepositories() {
		return this.repositories;
	}

	public void setRepositories(Set<Repository> repositories) {
		this.repositories = repositories;
	}

  /**
   * Fetched eagerly, unlike the other collections, so dependencies load with every Software.
   */
  @OneToMany(fetch = FetchType.EAGER, mappedBy = "software", orphanRemoval = true)
  @Cascade({ CascadeType.ALL })
  public Set<MinVersionDependency> getMinVersionDependencies() {
    return minVersionDependencies;
  }

  public void setMinVersionDependencies(Set<MinVersionDependency> minVersionDependencies) {
    this.minVersionDependencies = minVersionDependencies;
  }
  
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "software", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	public Set<Packaze> getPackazes() {
		return this.packazes;
	}

	public void setPackazes(Set<Packaze> packazes) {
		this.packazes = packazes;
	}

	/**
	 * Like mediaPaths, there is no cascade: installed software entries must be saved on their own,
	 * and entries removed from the set are deleted.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "software", orphanRemoval = true)
	public Set<InstalledSoftware> getInstalledSoftwares() {
		return this.installedSoftwares;
	}

	public void setInstalledSoftwares(Set<InstalledSoftware> installedSoftwares) {
		this.installedSoftwares = installedSoftwares;
	}

	/**
	 * Keeps the component properties whose owner equals the decimal text of the key, ignoring
	 * case. With key 42, an owner of "42" matches and "43" does not. A null owner never matches
	 * because equalsIgnoreCase(null) is false.
	 */
	@Transient
	public List<ComponentProperty> getSoftwareOwnedProperties() {
		List<ComponentProperty> softwareOwnedPropertiesList = new ArrayList<ComponentProperty>();
		String softwareAutoId = String.valueOf(this.getSoftwareAutoId());
		for (ComponentProperty property : getComponentProperties()) {
			if (softwareAutoId.equalsIgnoreCase(property.getOwner())) {
				softwareOwnedPropertiesList.add(property);
			}
		}
		return softwareOwnedPropertiesList;
	}
	
	@Lob
	@Column(name = "DISPLAY_STYLE", length = 20971520)
	public byte[] getDisplayStyle() {
		return displayStyle;
	}

	public void setDisplayStyle(byte[] displayStyle) {
		this.displayStyle = displayStyle;
	}
	
	@Column(name = "MOCKED")
	public Boolean getMocked() {
		return mocked;
	}

	public void setMocked(Boolean mocked) {
		this.mocked = mocked;
	}
	
	@Column(name = "REF_SOFTWARE_ID")
	public Long getReferenceSoftwareAutoId() {
		return referenceSoftwareAutoId;
	}

	public void setReferenceSoftwareAutoId(Long referenceSoftwareAutoId) {
		this.referenceSoftwareAutoId = referenceSoftwareAutoId;
	}
	
	/**
	 * Prefers softwareId, falls back to version and returns an empty string when both are null, so
	 * callers never get null.
	 */
	@Transient
	public String getSoftwareKey() {
		return   ( softwareId != null ) ? softwareId : version != null ? version: "";
	}
	
	/**
	 * The column rejects null, and 'Active' is only a table-definition default, so status must be
	 * set in Java before an insert.
	 */
	@Column(name = "STATUS", nullable = false)
	@ColumnDefault(value = "'Active'")
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	@Column(name = "FILE", nullable = true)
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATE_LAST_SCANNED", length = 19)
	public Date getDateLastScanned() {
		return dateLastScanned;
	}
	
	public void setDateLastScanned(Date dateLastScanned) {
		this.dateLastScanned = dateLastScanned;
	}
	
	@Column(name = "NOT_SUPPORTED")
	public Boolean getNotSupported() {
		return notSupported;
	}

	public void setNotSupported(Boolean notSupported) {
		this.notSupported = notSupported;
	}

	/**
	 * Combines softwareAutoId, starting from 1 with multiplier 31, matching the equality below,
	 * which looks only at softwareAutoId.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the 64-bit key into an int by XOR of its high and low halves. For key 5 the fold
		// is 5, and the result is 31 * 1 + 5 = 36.
		result = prime * result + (int) (softwareAutoId ^ (softwareAutoId >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// instanceof accepts subclasses such as Hibernate proxies. Reading the other side through
		// its getter rather than its field lets a proxy supply its key.
		if (!(obj instanceof Software))
			return false;
		Software other = (Software) obj;
		// Only keys are compared, so two instances with the same key are equal even if every other
		// field differs. Changing the key after adding an instance to a hash set leaves it in the
		// wrong bucket.
		if (softwareAutoId != other.getSoftwareAutoId())
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Appends every collection and both byte arrays in full. Printing a loaded entity
		// therefore reads its lazy sets, and the output can run to many megabytes.
		StringBuilder builder = new StringBuilder();
		builder.append("Software [softwareAutoId=");
		builder.append(softwareAutoId);
		builder.append(", customer=");
		builder.append(customer);
		builder.append(", dateCreated=");
		builder.append(dateCreated);
		builder.append(", dateLastScanned=");
		builder.append(dateLastScanned);
		builder.append(", dateLastModified=");
		builder.append(dateLastModified);
		builder.append(", description=");
		builder.append(description);
		builder.append(", icon=");
		builder.append(icon);
		builder.append(", mediaPath=");
		builder.append(mediaPath);
		builder.append(", contributionsPath=");
		builder.append(contributionsPath);
		builder.append(", mediaType=");
		builder.append(mediaType);
		builder.append(", parentRelease=");
		builder.append(parentRelease);
		builder.append(", platform=");
		builder.append(platform);
		builder.append(", prodDisplayName=");
		builder.append(prodDisplayName);
		builder.append(", productId=");
		builder.append(productId);
		builder.append(", softwareDisplayName=");
		builder.append(softwareDisplayName);
		builder.append(", softwareId=");
		builder.append(softwareId);
		builder.append(", version=");
		builder.append(version);
		builder.append(", buildNumber=");
		builder.append(buildNumber);
		builder.append(", artifactTypes=");
		builder.append(artifactTypes);
		builder.append(", components=");
		builder.append(components);
		builder.append(", componentProperties=");
		builder.append(componentProperties);
		builder.append(", contributedPropertyDisplayStyles=");
		builder.append(contributedPropertyDisplayStyles);
		builder.append(", mediaPaths=");
		builder.append(mediaPaths);
		builder.append(", repositories=");
		builder.append(repositories);
		builder.append(", minVersionDependencies=");
		builder.append(minVersionDependencies);
		builder.append(", packazes=");
		builder.append(packazes);
		builder.append(", installedSoftwares=");
		builder.append(installedSoftwares);
		builder.append(", displayStyle=");
		builder.append(Arrays.toString(displayStyle));
		builder.append(", mocked=");
		builder.append(mocked);
		builder.append(", referenceSoftwareAutoId=");
		builder.append(referenceSoftwareAutoId);
		builder.append(", quickDeployPropertyMapFile=");
		builder.append(Arrays.toString(quickDeployPropertyMapFile));
		builder.append(", status=");
		builder.append(status);
		builder.append(", reportGenerationStatus=");
		builder.append(reportGenerationStatus);
		builder.append(", reportGenerationPath=");
		builder.append(reportGenerationPath);
		builder.append(", fileName=");
		builder.append(fileName);
		builder.append(", notSupported=");
		builder.append(notSupported);
		builder.append("]");
		return builder.toString();
	}

}
