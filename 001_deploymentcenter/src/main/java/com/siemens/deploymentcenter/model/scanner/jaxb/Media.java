package com.siemens.deploymentcenter.model.scanner.jaxb;

import com.siemens.deploymentcenter.common.util.DCStringUtils;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="product_id" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="product_display_name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="application_id" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="application_display_name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="version" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="customer" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="rtm_type" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="parent_release" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="platform" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="miniSoftware" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="application_dependency" type="{}application_dependency" minOccurs="0"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="media_path" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="media_path_arg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="contributions_path" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="notSupported" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="eventType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "productId", "productDisplayName", "applicationId", "applicationDisplayName",
		"version", "customer", "rtmType", "parentRelease", "platform", "miniSoftware", "applicationDependency",
		"description", "mediaPath", "mediaPathArg", "contributionsPath", "notSupported", "eventType" })
@XmlRootElement(name = "media")
public class Media implements ScannableComponent {

	// Field order in propOrder fixes the element order on marshalling, so a new field must be
	// added there too, or JAXB rejects the class.
	private static final long serialVersionUID = -2910841539725641473L;
	@XmlElement(name = "product_id", required = true)
	protected String productId;
	@XmlElement(name = "product_display_name", required = true)
	protected String productDisplayName;
	// Both application fields pass through PlatformApplicationAdapter on read and write, so the
	// stored string may differ from the raw XML text.
	@XmlElement(name = "application_id", required = true)
	@XmlJavaTypeAdapter(PlatformApplicationAdapter.class)
	protected String applicationId;
	@XmlElement(name = "application_display_name", required = true)
	@XmlJavaTypeAdapter(PlatformApplicationAdapter.class)
	protected String applicationDisplayName;
	@XmlElement(required = true)
	protected String version;
	@XmlElement(required = true)
	protected String customer;
	@XmlElement(name = "rtm_type", required = true)
	protected String rtmType;
	@XmlElement(name = "parent_release", required = true)
	protected String parentRelease;
	@XmlElement(required = true)
	protected String platform;
	@XmlElement(name = "miniSoftware")
	protected String miniSoftware;
	@XmlElement(name = "application_dependency")
	protected ApplicationDependency applicationDependency;
	@XmlElement(required = true)
	protected String description;
	@XmlElement(name = "media_path")
	protected String mediaPath;
	@XmlElement(name = "media_path_arg")
	protected String mediaPathArg;
	@XmlElement(name = "contributions_path")
	protected String contributionsPath;
	// A primitive boolean, so an absent element reads as false, and false cannot be told apart
	// from an omitted value.
	@XmlElement(name = "notSupported")
	protected boolean notSupported;
	@XmlElement(name = "eventType")
	protected String eventType;
	// Transient and not listed in propOrder: it is never marshalled or serialized, and it is
	// rebuilt at run time through addClubbedMediaPath.
	public transient String clubbedMediaPath;

	public String getClubbedMediaPath() {
		return clubbedMediaPath;
	}

	public void setClubbedMediaPath(String clubbedMediaPath) {
		this.clubbedMediaPath = clubbedMediaPath;
	}

	/**
	 * Appends a path to the comma separated clubbed media path.
	 */
	public void addClubbedMediaPath(String clubbedMediaPath) {
		// The first non-empty value is stored as is; later ones are joined with a comma, for
		// example "a" then "b" gives "a,b". No deduplication is done, so adding "a" twice gives
		// "a,a".
		if (DCStringUtils.isNotNullOrEmpty(this.clubbedMediaPath)) {
			// A null argument here is appended as the text "null", because concat is given
			// String.valueOf semantics only through this path when the argument is null; callers
			// should pass non-null paths.
			this.clubbedMediaPath = this.clubbedMediaPath.concat(",").concat(clubbedMediaPath);
		} else {
			// Also replaces an empty existing value, so an empty string never leaves a leading
			// comma.
			this.clubbedMediaPath = clubbedMediaPath;
		}

	}

	/**
	 * Gets the value of the productId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * Sets the value of the productId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProductId(String value) {
		this.productId = value;
	}

	/**
	 * Gets the value of the productDisplayName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProductDisplayName() {
		return productDisplayName;
	}

	/**
	 * Sets the value of the productDisplayName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProductDisplayName(String value) {
		this.productDisplayName = value;
	}

	/**
	 * Gets the value of the applicationId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getApplicationId() {
		return applicationId;
	}

	/**
	 * Sets the value of the applicationId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setApplicationId(String value) {
		this.applicationId = value;
	}

	/**
	 * Gets the value of the applicationDisplayName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getApplicationDisplayName() {
		return applicationDisplayName;
	}

	/**
	 * Sets the value of the applicationDisplayName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setApplicationDisplayName(String value) {
		this.applicationDisplayName = value;
	}

	/**
	 * Gets the value of the version property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Sets the value of the version property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersion(String value) {
		this.version = value;
	}

	/**
	 * Gets the value of the customer property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCustomer() {
		return customer;
	}

	/**
	 * Sets the value of the customer property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCustomer(String value) {
		this.customer = value;
	}

	/**
	 * Gets the value of the rtmType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRtmType() {
		return rtmType;
	}

	/**
	 * Sets the value of the rtmType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRtmType(String value) {
		this.rtmType = value;
	}

	/**
	 * Gets the value of the parentRelease property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getParentRelease() {
		return parentRelease;
	}

	/**
	 * Sets the value of the parentRelease property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setParentRelease(String value) {
		this.parentRelease = value;
	}

	/**
	 * Gets the value of the platform property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPlatform() {
		return platform;
	}

	/**
	 * Sets the value of the platform property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPlatform(String value) {
		this.platform = value;
	}

	/**
	 * Gets the value of the applicationDependency property.
	 * 
	 * @return possible object is {@link ApplicationDependency }
	 * 
	 */
	public ApplicationDependency getApplicationDependency() {
		return applicationDependency;
	}

	/**
	 * Sets the value of the applicationDependency property.
	 * 
	 * @param value
	 *            allowed object is {@link ApplicationDependency }
	 * 
	 */
	public void setApplicationDependency(ApplicationDependency value) {
		this.applicationDependency = value;
	}

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Gets the value of the mediaPath property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMediaPath() {
		return mediaPath;
	}

	/**
	 * Sets the value of the mediaPath property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMediaPath(String value) {
		this.mediaPath = value;
	}

	/**
	 * Gets the value of the mediaPathArg property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMediaPathArg() {
		return mediaPathArg;
	}

	/**
	 * Sets the value of the mediaPathArg property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMediaPathArg(String value) {
		this.mediaPathArg = value;
	}

	/**
	 * Gets the value of the contributionsPath property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContributionsPath() {
		return contributionsPath;
	}

	/**
	 * Sets the value of the contributionsPath property.
	 * 
	 * @param contributionsPath
	 *            allowed object is {@link String }
	 * 
	 */
	public void setContributionsPath(String contributionsPath) {
		this.contributionsPath = contributionsPath;
	}

	/**
	 * Gets the value of the notSupported property.
	 * 
	 * @return the notSupported flag
	 * 
	 */
	public boolean isNotSupported() {
		return this.notSupported;
	}

	/**
	 * Sets the value of the notSupported property.
	 * 
	 * @param notSupported
	 *            the notSupported flag
	 * 
	 */
	public void setNotSupported(boolean notSupported) {
		this.notSupported = notSupported;
	}

	/**
	 * Gets the value of the eventType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEventType() {
		return eventType;
	}

	/**
	 * Sets the value of the eventType property.
	 * 
	 * @param eventType
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public String getMiniSoftware() {
		return miniSoftware;
	}

	public void setMiniSoftware(String miniSoftware) {
		this.miniSoftware = miniSoftware;
	}

	@Override
	public String toString() {
		// clubbedMediaPath is left out, so the output reflects only the XML-mapped state.
		StringBuilder builder = new StringBuilder();
		builder.append("Media [productId=");
		builder.append(productId);
		builder.append(", productDisplayName=");
		builder.append(productDisplayName);
		builder.append(", applicationId=");
		builder.append(applicationId);
		builder.append(", applicationDisplayName=");
		builder.append(applicationDisplayName);
		builder.append(", version=");
		builder.append(version);
		builder.append(", customer=");
		builder.append(customer);
		builder.append(", rtmType=");
		builder.append(rtmType);
		// miniSoftware is printed after rtmType here, unlike its place in propOrder; the order of
		// this text does not follow the XML order.
		builder.append(", miniSoftware=");
		builder.append(miniSoftware);
		builder.append(", parentRelease=");
		builder.append(parentRelease);
		builder.append(", platform=");
		builder.append(platform);
		builder.append(", applicationDependency=");
		builder.append(applicationDependency);
		builder.append(", description=");
		builder.append(description);
		builder.append(", mediaPath=");
		builder.append(mediaPath);
		builder.append(", mediaPathArg=");
		builder.append(mediaPathArg);
		builder.append(", contributionsPath=");
		builder.append(contributionsPath);
		builder.append(", notSupported=");
		builder.append(notSupported);
		builder.append(", eventType=");
		builder.append(eventType);
		builder.append("]");
		return builder.toString();
	}

}
