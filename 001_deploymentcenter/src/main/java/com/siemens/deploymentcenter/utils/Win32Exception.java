/*
 * An exception carrying a numeric Win32 error code and an optional root cause. The code is 0 with
 * the no-argument constructor, as given with the code constructors, and -1 when the exception is
 * built from a message or a throwable.
 */
package com.siemens.deploymentcenter.utils;

/**
 * Generic all Win32 exceptions
 *
 */
public class Win32Exception extends Exception 
{
	private static final long serialVersionUID = -928469839826307294L;
	private int      error_code;
    private Throwable root_cause;

    public Win32Exception()
    {
    }
    
    public Win32Exception(int error_code)
    {
        super(String.valueOf(error_code));
        this.error_code = error_code;
    }
    
    public Win32Exception(int error_code, String message)
    {
        // Example: (5, "Access denied") gives the message "Access denied: 5".
        super(message+": "+error_code);
        this.error_code = error_code;
    }
    
    public Win32Exception(String message)
    {
        super(message);
        this.error_code = -1;
    }
    
    public Win32Exception(Throwable ex)
    {
        // The cause is kept only in root_cause and is not passed to super, so getCause() returns
        // null unless it is set later; callers read it through getRootCause.
        super(ex.getMessage());
        this.root_cause = ex;
        this.error_code = -1;
    }

    public final int getErrorCode()
    {
        return this.error_code;
    }
    
    public final Throwable getRootCause()
    {
        return this.root_cause;
    }
}
