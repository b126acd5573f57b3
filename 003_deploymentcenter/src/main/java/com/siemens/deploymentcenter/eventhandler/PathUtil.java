package com.siemens.deploymentcenter.eventhandler;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Utility class to represent singleton implementation of any utilities required for path evaluation done upon event creation.
 * 
 *
 */
public class PathUtil
{
   private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(PathUtil.class.getName());


   public static PathUtil getInstance()
   {
      return InstanceProvider.INSTANCE;
   }


   /**
    * <p>
    * Helper private constructor.
    * </p>
    * <p>
    * Declared private to avoid the default constructor and to prevent any instances to be created from outside this class.
    * </p>
    */
   private PathUtil()
   {

   }


   /**
    * Evaluates whether the path of the particular media is a part of the local repository or not.
    * 
    * @param childPath
    *           Relative/Absolute path to be validated under the parent path.
    * @param parentPath
    *           Already registered repository root to check if the file path under the changedRepository.
    * @return a boolean status whether the child path lies under the parent path or not.
    */
   public boolean isPathSubDirectory(Path childPath, Path parentPath)
   {
      String methodName = "isPathSubDirectory()";
      LOGGER.entry(methodName, childPath, parentPath);
      boolean isSubDirectory = false;
      try
      {
         Path childCannonicalPath = Paths.get(childPath.toFile().getCanonicalPath());
         Path parentCannonicalPath = Paths.get(parentPath.toFile().getCanonicalPath());
         if (!childCannonicalPath.equals(parentCannonicalPath))
         {
            // Climbs one parent at a time until it reaches the parent path or the root.
            while (childCannonicalPath.getParent() != null)
            {
               if (childCannonicalPath.getParent().equals(parentCannonicalPath))
               {
                  isSubDirectory = true;
                  break;
               }
               LOGGER.debug(childCannonicalPath + " is not a sub directory of " + parentCannonicalPath + ", checking for its parent.");
               childCannonicalPath = childCannonicalPath.getParent();
            }
         }
         else
         {
            LOGGER.debug("Both the paths are identical. Hence sub directory check is not validated.");
         }
      }
      catch (IOException ex)
      {
         LOGGER.warn("Failed to compare " + childPath.toAbsolutePath() + " with " + parentPath.toAbsolutePath() + ", reason: ["
               + ex.getLocalizedMessage() + "]");
      }
      LOGGER.exit(methodName, isSubDirectory);
      return isSubDirectory;
   }
   
	/*
	 * Checks whether the path ends at a platform directory (wntx64 or lnx64).
	 */
	public static boolean isMediaPathReferencedUptoPlatformDirectory(Path pathToCheck) {
		// Path.endsWith compares whole name elements, so "xwntx64" does not match but ".../wntx64"
		// does.
		return pathToCheck.endsWith("wntx64") || pathToCheck.endsWith("lnx64");
	}

   /**
    * Private static class for the syntactic sugar of lazy initialization of {@link PathUtil} without synchronized
    * context/keyword.
    */
   private static class InstanceProvider
   {
      private static final PathUtil INSTANCE = new PathUtil();
   }
}
