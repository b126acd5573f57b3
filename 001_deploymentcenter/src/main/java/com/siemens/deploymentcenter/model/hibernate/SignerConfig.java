/*
 * Maps one signer configuration to a table row with a database-generated key, and owns a set of
 * Certificate rows. The link between them is stored on each certificate's signerConfig property.
 * Cascade ALL and orphan removal mean that saving or deleting the configuration saves or deletes
 * its certificates, and that a certificate dropped from the set is deleted. The copy constructor
 * builds a detached duplicate that can be saved as a new row.
 */
package com.siemens.deploymentcenter.model.hibernate;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity
@Table(name = "signerConfig", catalog = "deploy_center")
public class SignerConfig extends AbstractBean {

	private static final long serialVersionUID = -8406844674639261014L;

	private Long id;

	private Set<Certificate> certificates = new HashSet<Certificate>(0);

	public SignerConfig() {
	}

	public SignerConfig(Set<Certificate> certificates) {
		this.certificates = certificates;
	}

	public SignerConfig(SignerConfig sourceSignerConfig) {

		// The id is left null, so persisting the copy makes the database assign a new identity
		// instead of overwriting the source row.
		Set<Certificate> thisCertificates = new HashSet<Certificate>();
		for (Certificate certificate : sourceSignerConfig.getCertificates()) {
			Certificate copiedCertificate = new Certificate(certificate);
			// The association is mapped by the certificate's signerConfig side, so each copy must
			// point back to this instance for the link to be stored.
			copiedCertificate.setSignerConfig(this);
			thisCertificates.add(copiedCertificate);
		}

		this.certificates = thisCertificates;
	}

	/**
	 * @return the certificates
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "signerConfig", orphanRemoval = true)
	@Cascade({ CascadeType.ALL })
	public Set<Certificate> getCertificates() {
		return certificates;
	}

	/**
	 * @param certificates the certificates to set
	 */
	public void setCertificates(Set<Certificate> certificates) {
		this.certificates = certificates;
	}

	/**
	 * @return the id
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "SIGNER_ID", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SignerConfig :{Id:");
		builder.append(id);
		builder.append(", certificates:");
		builder.append(certificates);
		builder.append("}");
		return builder.toString();
	}

}
