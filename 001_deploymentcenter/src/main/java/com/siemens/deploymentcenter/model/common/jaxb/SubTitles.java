package com.siemens.deploymentcenter.model.common.jaxb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This Class represents SubTitles elements and its underlying elements.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "subTitle" })
@XmlRootElement(name = "subTitles")
public class SubTitles implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1151289267106522273L;

	/** The sub title. */
	@XmlElement(required = true)
	protected List<SubTitle> subTitle;

	/**
	 * Gets the value of the subTitle property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the subTitle property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSubTitle().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link SubTitle }
	 * 
	 * 
	 * @return the sub title
	 */
	public List<SubTitle> getSubTitle() {
		// The list is created lazily, so an element with no subTitle children still yields an
		// empty list rather than null.
		if (subTitle == null) {
			subTitle = new ArrayList<>();
		}
		return this.subTitle;
	}

	/**
	 * Returns a string representation of the object. In general, the
	 * <code>toString</code> method returns a string that "textually represents"
	 * this object. The result should be a concise but informative representation
	 * that is easy for a person to read.
	 *
	 * @return a string representation of the object.
	 */
	@Override
	public String toString() {
		// The output is capped at five subtitles. With three, all three print; with eight, only
		// the first five do.
		final int maxLen = 5;
		StringBuilder builder = new StringBuilder();
		builder.append("SubTitles [subTitle=");
		// The field is read directly, so calling toString never creates the list.
		builder.append(subTitle != null ? subTitle.subList(0, Math.min(subTitle.size(), maxLen)) : null);
		builder.append("]");
		return builder.toString();
	}

}
