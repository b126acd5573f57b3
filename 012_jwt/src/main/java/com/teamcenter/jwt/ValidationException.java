package com.teamcenter.jwt;

/**
 * Thrown by a JwtUtil object's getToken method when a JSON web token cannot be parsed or
 * validated. The cause holds the underlying error.
 */
public class ValidationException extends Exception
{
    private static final long serialVersionUID = 1L;


    /**
     * Creates the exception with a message and the error that caused it.
     *
     * @param message
     * @param cause
     */
    public ValidationException(String message, Throwable cause)
    {
        // The cause keeps the parser's own exception, such as SignatureException or
        // ExpiredJwtException, whose type callers can check.
        super(message, cause);
    }

}
