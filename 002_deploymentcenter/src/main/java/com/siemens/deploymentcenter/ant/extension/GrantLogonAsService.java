package com.siemens.deploymentcenter.ant.extension;

import com.siemens.deploymentcenter.common.util.PlatformUtils;
import com.siemens.deploymentcenter.utils.NativeUtil;
import com.siemens.deploymentcenter.utils.Win32Exception;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

/**
 * This ant task will grant the Logon as a service.
 */
public class GrantLogonAsService extends Task
{
    /** The user. */
    private String user = null;
    
    /**
     * Gets the user.
     * 
     * @return the user
     */
    public String getUser()
    {
        return user;
    }
    
    /**
     * Sets the user.
     * 
     * @param user the user to set
     */
    public void setUser(String user)
    {
        this.user = user;
    }
    /**
     * @see org.apache.tools.ant.Task#execute()
     */
    @Override
    public void execute() throws BuildException
    {
        // granting logon as service is only required for Windows
        if (PlatformUtils.isWindows(PlatformUtils.getLocalHostPlatform()))
        {

            // Only the part after the domain backslash is used for the grant, for example
            // "DOM\svc" gives "svc". A null user fails here with a NullPointerException.
            String userName = getUserName();
            try
            {
                grantLogonAsServiceRights(userName);
                log("Granted Logon As Service access to the user :" + userName, Project.MSG_INFO);
            }
            catch (Win32Exception e)
            {
                // A failed grant is only logged, and at MSG_INFO level, so the build continues
                // without the right.
                log("ERROR: Unable to Grant Logon As Service access to the user : "+userName,Project.MSG_INFO);
                log("ERROR: " + e.getMessage());
            }
            
        }

    }
    /**
     * Grant logon as service rights.
     * 
     * @param userName the user name
     * @throws Win32Exception the win32 exception
     */
    private void grantLogonAsServiceRights(String userName) throws Win32Exception
    {
        // The native library is loaded from the dc_util folder under the DEPLOYER_DIR environment
        // variable. If that variable is unset, Paths.get receives null and throws.
        String deployerDir = System.getenv("DEPLOYER_DIR");
        Path grantLogonDllPath = Paths.get(deployerDir, "dc_util");
        NativeUtil.grantLogonAsServiceRights(userName, grantLogonDllPath.toString());
    }
    /**
     * Gets the user name.
     * 
     * @return the user name
     */
    private String getUserName()
    {
        // user is in the form DOMAIN\USERNAME or USERNAME
        String[] strArrUser = user.split("\\\\");
        String userName = "";
        
        // With more than one backslash, only the second segment is used. For example, "A\B\C"
        // gives "B".
        if (strArrUser.length > 1) {
            // User with domain exist
            userName = strArrUser[1];
        } else {
            // User with out domain exist
            userName = strArrUser[0];
        }
        
        return userName;
    }
}
