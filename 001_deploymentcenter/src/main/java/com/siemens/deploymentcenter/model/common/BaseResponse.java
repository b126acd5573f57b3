package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;

/**
 * Base of every response from the server; the header is never null on a new response.
 */
public class BaseResponse implements Serializable {

    private static final long serialVersionUID = -6260497424185318335L;

    /**
     * The header is created eagerly so callers can add messages without a null check. setHeader
     * can still replace it with null.
     */
    private ResponseHeader header = new ResponseHeader();

    public ResponseHeader getHeader() {
        return header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BaseResponse [header=");
        builder.append(header);
        builder.append("]");
        return builder.toString();
    }
}
