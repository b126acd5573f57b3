/*
 * Wraps two native libraries, one that validates a user's credentials and one that grants the
 * service logon right. Each library is loaded on the first call to its wrapper, and a flag then
 * prevents reloading.
 */
package com.siemens.deploymentcenter.utils;

import java.nio.file.Path;
import java.nio.file.Paths;

public class NativeUtil {

	private static String SERVICE_LOGON_RIGHT = "SeServiceLogonRight";
	private static boolean IS_LSA_DLL_LOADED = false;
	private static boolean IS_LOGON_DLL_LOADED = false;
	
	private static final String DLL_EXTENSION = ".dll";
	
	private static final String LOGON_CHECK_LIB_NAME = "LogonCheck";
	
	private static final String LSA_GRANT_PRIVILEGE = "LSAGrantPrivilege";
	
	/**
	 * Tries java.library.path first; if the library is not found there, it loads
	 * libDirectory\<libName>.dll by absolute path, and an UnsatisfiedLinkError from that second
	 * attempt propagates to the caller.
	 */
	public static void loadNativeLib(String libName, String libDirectory) {
		Path libraryPath = Paths.get(libDirectory, libName + DLL_EXTENSION);
		try {
			System.loadLibrary(libName);
		}
		catch(UnsatisfiedLinkError err) {
			System.load(libraryPath.toAbsolutePath().toString());
		}
	}

	public static final boolean checkLogon(String userName, String domain, String password, String libDirectory) throws Exception {
		if (!IS_LOGON_DLL_LOADED) {
			loadNativeLib(LOGON_CHECK_LIB_NAME, libDirectory);
			IS_LOGON_DLL_LOADED = true;
		}
		
		// Strips any "DOMAIN\" prefix so only the account name reaches the native check, for
		// example "CORP\alice" becomes "alice"; the domain is passed separately.
		int separatorIdx = userName.lastIndexOf("\\");
		userName = separatorIdx >= 0 ? userName.substring(separatorIdx + 1) : userName;
		
		return validateLogon(userName, domain, password);
	}
	
	public static final void grantLogonAsServiceRights(String user, String libDirectory) throws Win32Exception {
		if (!IS_LSA_DLL_LOADED) {
			loadNativeLib(LSA_GRANT_PRIVILEGE, libDirectory);
			IS_LSA_DLL_LOADED = true;
		}
			
		// The privilege granted is always SeServiceLogonRight.
		grantPrivilege(user, SERVICE_LOGON_RIGHT);
	}

	private static final native boolean validateLogon(String userName, String domain, String password) throws Exception;

	private static final native void grantPrivilege(String user, String privilegeName) throws Win32Exception;
}
