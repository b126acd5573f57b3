/*
 * Returns a sold-to ID from a native function, loading the native library on the first call. Null
 * product name, version and server arguments are replaced with empty strings before the native
 * call, and its result is returned unchanged.
 */
package com.siemens.deploymentcenter.utils;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;

public class LicensingUtil_
{
	private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(LicensingUtil_.class.getName()); 
	/**
	 * Volatile so that a thread reading the flag outside the lock sees a value set by another
	 * thread.
	 */
	private static volatile boolean IS_LICENSING_DLL_LOADED = false;
	
	/**
	 * Looks the library up only on java.library.path; a load failure is logged and not rethrown.
	 */
	public static void loadNativeLib() {
		try{
			System.loadLibrary("LicensingUtil_");
		}catch(UnsatisfiedLinkError err) {
			LOGGER.error("Unable to load Licensing native library");
		}
	}

	/**
	 * @param UPS_CL_PRODUCT_NAME Product Name
	 * @param UPS_CL_PRODUCT_VERSION Product Version
	 * @param UPS_CL_SERVER Server Location
	 */
	public static native String getSoldToIDNative(String UPS_CL_PRODUCT_NAME, String UPS_CL_PRODUCT_VERSION,
			String UPS_CL_SERVER, String customerIDErrorMsg);

	public static String getSoldToID(String UPS_CL_PRODUCT_NAME, String UPS_CL_PRODUCT_VERSION,
			String UPS_CL_SERVER, String customerIDErrorMsg) {
		// The flag is set to true even when loading failed, because loadNativeLib only logs the
		// error, so later calls do not retry the load.
		if(!IS_LICENSING_DLL_LOADED) {
			synchronized(LicensingUtil_.class) {
				loadNativeLib();
				IS_LICENSING_DLL_LOADED = true;
			}
		}
		
		if (UPS_CL_PRODUCT_NAME == null) 
		{
			UPS_CL_PRODUCT_NAME = "";
		}
		String UPS_CL_PRODUCT_NAME_final = new String(); 
		UPS_CL_PRODUCT_NAME_final = UPS_CL_PRODUCT_NAME;

		if (UPS_CL_PRODUCT_VERSION == null) 
		{
			UPS_CL_PRODUCT_VERSION = "";
		}	
		String UPS_CL_PRODUCT_VERSION_final = new String(); 
		UPS_CL_PRODUCT_VERSION_final = UPS_CL_PRODUCT_VERSION;
		
		if (UPS_CL_SERVER == null) 
		{
			UPS_CL_SERVER = "";
		}		
		String UPS_CL_SERVER_final = new String(); 
		UPS_CL_SERVER_final = UPS_CL_SERVER;
		
		// customerIDErrorMsg is passed through as given and may be null.
		String ret = getSoldToIDNative(UPS_CL_PRODUCT_NAME_final, UPS_CL_PRODUCT_VERSION_final, UPS_CL_SERVER_final, customerIDErrorMsg); 
		return ret;
	}
}
