/*
 * Prints the Version attribute from the manifest of each loaded JAR, optionally limited to names
 * given in -jars. With -compareto and exactly one JAR named, it prints the result of comparing
 * that JAR's version with the given one instead. JARs without a manifest or without a Version
 * attribute are skipped.
 */
package com.teamcenter.install.dc.cmd;

import com.teamcenter.install.tem.cmd.AbstractCmd;
import com.teamcenter.install.util.args.ArgumentParser;
import com.teamcenter.install.util.args.ArgumentSet;
import com.teamcenter.install.util.struct.Util;
import com.teamcenter.install.util.struct.Version;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.apache.commons.lang.StringUtils;

public class VersionCmd extends AbstractCmd {
  private static final String ARG_VERSION = "version";
  private static final String ARG_JARS = "jars";
  private static final String ARG_COMPARETO = "compareto";
  
  private static ArgumentSet arglist = new ArgumentSet(
      "Report JAR versions",
      new ArgumentSet.ArgumentEntry[] {
          new ArgumentSet.Arg(ARG_VERSION),
          new ArgumentSet.Arg(ARG_JARS, null, 5, "jar_name1,..."),
          new ArgumentSet.Arg(ARG_COMPARETO, null, 5, "version")
      });

  private ArgumentParser parser;

  /**
   * @param ap
   * @throws Exception
   */
  public boolean process(ArgumentParser ap) throws Exception {
  	
    parser = ap;
    
    // An empty list means every loaded JAR is reported.
    List<String> includeOnly = new ArrayList<String>();
    if (ap.hasArg(ARG_JARS)) {
    	includeOnly.addAll(ap.getList(ARG_JARS));
    }
    
    Version compVer = null;
    if (ap.hasArg(ARG_COMPARETO)) {
    	// -compareto needs exactly one -jars name, so that a single comparison result is printed.
    	if (includeOnly.size() == 0) {
    		throw new Exception("The -" + ARG_JARS + " argument is required with 1 value");
    	}
    	if (includeOnly.size() > 1) {
    		throw new Exception("Only one value can be specified with -" + ARG_JARS);
    	}
    	compVer = new Version(ap.getRequiredValue(ARG_COMPARETO));
    }
  	
    URL[] jarURLs = Util.loadedJARs();
    for (URL jarURL : jarURLs) {
    	File jarf = new File(jarURL.getFile());
    	if (jarf.getName().endsWith(".jar")) {
    	  JarFile jar = new JarFile(jarf);
    	  Manifest manifest = jar.getManifest();
    	  // JARs without a manifest are skipped silently.
    	  if (manifest == null) {
    	    continue;
    	  }
    	  Attributes attrs = manifest.getMainAttributes();
    	  String version = attrs.getValue("Version");
    	  
      	// A missing or empty Version attribute suppresses the line, even for a JAR named in -jars.
      	if (StringUtils.isNotEmpty(version) && showIt(includeOnly, jarf)) {
          if (compVer == null) {
        	  System.out.println(jarf.getName() + ":" + version);
          } else {
        	  // Only the comparison value is printed, without the JAR name.
        	  System.out.println(new Version(version).compareTo(compVer));
          }
    	  }
    	}
    }
    
    return true;
  }
  
  /**
   * Matches either the full file name or the name without ".jar", so "foo.jar" matches "foo.jar"
   * or "foo"; the caller has already ensured the suffix exists.
   */
  private boolean showIt(List<String> includes, File jarf) {
  	if (includes.size() == 0) {
  		return true;
  	}
  	
  	String longname = jarf.getName();
  	String shortname = longname.substring(0, longname.length() - 4);
  	
    return (includes.contains(longname) || includes.contains(shortname));
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.teamcenter.install.tem.cmd.AbstractCmd#signature()
   */
  public ArgumentSet signature() {
    return arglist;
  }
  
}
