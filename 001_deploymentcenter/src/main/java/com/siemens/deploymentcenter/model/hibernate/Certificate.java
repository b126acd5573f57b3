/*
 * Maps the certificate table, which stores one file's bytes and name, optionally linked to a
 * SignerConfig through the SIGNER_ID foreign key. Annotations on the getters give property access,
 * and the id is an identity column assigned on insert.
 */
package com.siemens.deploymentcenter.model.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table (name = "certificate", catalog = "deploy_center")
public class Certificate extends AbstractBean {

    private static final long serialVersionUID = -8406844674629261014L;
    
    private Long id;
    private String fileName;
    private byte fileBlob[];
    private SignerConfig signerConfig;
    
    public Certificate() {
        super();
    }
    
    public Certificate(final byte fileBlob[],final String fileName,final SignerConfig signConfig) {
        super();
        this.fileBlob=fileBlob;
        this.fileName=fileName;
        this.signerConfig=signConfig;
    }
    
    // Copies the file bytes and the signer by reference and leaves id null. Saving the copy
    // therefore inserts a new row that shares the same byte array as the source.
    public Certificate(final Certificate certificate){
        this.fileBlob=certificate.fileBlob;
        this.fileName=certificate.fileName;
        this.signerConfig=certificate.signerConfig;
    }

    @Id
    @GeneratedValue (strategy = GenerationType.IDENTITY)
    @Column (name = "CERTIFICATE_ID", unique = true, nullable = false)
    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }
    
    @Column (name = "FILE_BLOB", length = 20971520)
    public byte[] getFileBlob() {
        return fileBlob;
    }

    public void setFileBlob(final byte[] fileBlob) {
        this.fileBlob = fileBlob;
    }
    
    // Loaded lazily, so signerConfig may be an uninitialised proxy that needs an open session when
    // it is first used, including from toString.
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name = "SIGNER_ID", nullable = true) 
    public SignerConfig getSignerConfig() {
        return signerConfig;
    }
    
    public void setSignerConfig(final SignerConfig signerConfig) {
        this.signerConfig = signerConfig;
    }

    @Column (name = "FILE_NAME", nullable = false)
    public String getFileName() {
        return fileName;
    }

    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("Certificate :{Id:");
        builder.append(id);
        builder.append(", fileName:");
        builder.append(fileName);
        builder.append(", signerConfig:");
        builder.append(signerConfig);
        // Appending a byte array writes its type and identity hash, not the file contents.
        builder.append(", fileBlob:");
        builder.append(fileBlob);
        builder.append("}");
        return builder.toString();
    }

}
