package com.teamcenter.jwt;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwsHeader;
import io.jsonwebtoken.Jwt;

/**
 * A Token object can be returned by a JwtUtil object's getToken method. The subject, issuer, and signing
 * algorithm can be accessed via methods of this class.
 */
public class Token
{
    // Access to the underlying JWT with the right JWS or JWT content
    Jwt<?, ?> jwt;


    /**
     * For internal use only by the containing library.
     *
     * @param jwt
     */
    protected Token(Jwt<?, ?> jwt)
    {
        // This holds either a signed Jws or an unsigned Jwt, depending on how JwtUtil parsed it.
        this.jwt = jwt;
    }

    /**
     * Returns the subject of the JSON web token.
     *
     * @return
     */
    public String getSubject()
    {
        // The cast holds for tokens made by JwtUtil.getToken, because both of its paths parse
        // claims bodies.
        Claims claims = (Claims)jwt.getBody();
        String subject = claims.getSubject();
        return subject;
    }

    /**
     * Returns the issuer of the JSON web token.
     *
     * @return
     */
    public String getIssuer()
    {
        Claims claims = (Claims)jwt.getBody();
        String issuer = claims.getIssuer();
        return issuer;
    }

    /**
     * Returns the signing algorithm of the JSON web token.
     *
     * @return
     *     The signature algorithm used to sign the token.
     */
    public String getSigningAlgorithm()
    {
        // The cast assumes the token was parsed as a signed JWS, as getToken does when signed
        // tokens are required.
        JwsHeader<?> header = (JwsHeader<?>)jwt.getHeader();
        String algo = header.getAlgorithm();
        
        return algo;
    }

}
