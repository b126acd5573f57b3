/*
 * Copies customization XMLs from the directory in customDir into the active installation's
 * install/install tree. Feature definition files go to the modules folder, and locale-suffixed
 * message bundles go to a per-locale folder under lang. When the directory is named
 * tem_contributions, its parent is also searched for a single media XML, which is copied to the
 * install root. customDir must be set, through the File constructor or setDir, before execute
 * runs.
 */
package com.teamcenter.install.tem.director.actions;

import com.teamcenter.install.tem.struct.Installation;
import com.teamcenter.install.tem.struct.Tem;
import com.teamcenter.install.util.struct.Shell;
import com.teamcenter.install.util.struct.Util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * Copies XMLs (feature definition files, message bundles, and media XMLs) from
 * a custom directory to the download area.
 *
 */
public class CopyCustomAction extends DirectorAction
{
	private static Pattern LOCALE_ENDING = Pattern.compile("_[a-z][a-z]_[A-Z][A-Z].xml");

	private String customDir = null;


	public CopyCustomAction()
	{
	}

	public CopyCustomAction(File dir)
	{
		customDir = dir.getAbsolutePath();
	}

	public void setDir(String dir)
	{
		customDir = dir;
	}

	public String getDir()
	{
		return customDir;
	}


	public void execute() throws Exception
	{
		Util.entering();
		Tem.log.info("Scanning custom directory " + customDir);
		String rootDir    = Installation.active.getInstallDir();
		String moduleDir  = Util.path(rootDir, "install", "install", "modules");
		String langDir    = Util.path(rootDir, "install", "install", "lang");
		File   srcDir     = new File(customDir);

		// listFiles returns null when customDir is not a readable directory, and then the feature
		// and bundle copy is skipped entirely.
		File[] files = srcDir.listFiles();
		if (files != null) {
			String name, code;
			for (File file : files) {
				name = file.getName();
				// The feature test runs first, so a name such as feature_x_de_DE.xml goes to
				// modules rather than lang.
				if (name.startsWith("feature_") && name.endsWith(".xml"))
					Shell.copyFile(file, new File(Util.path(moduleDir, name)));
				else {
					Matcher matcher = LOCALE_ENDING.matcher(name);
					if (matcher.find()) {// there is only one find
						// For msg_de_DE.xml the match spans indexes 3 to 13, so start is 4, end is
						// 9 and code is de_DE.
						int start = matcher.start() + 1;
						int end   = matcher.end() - 4; // .xml
						code      = name.substring(start, end);
						Shell.copyFile(file, new File(Util.path(langDir, code, name)));
					}
				}
			}
		}
                
                // The media XML lookup happens only for a tem_contributions directory, and it
                // looks one level up beside it.
                if( (new File(customDir).getName()).equals("tem_contributions") ) {
                    File parent = new File(customDir).getParentFile();
                    if( parent.exists() ) {
                        File[] mediaXMLs = parent.listFiles(new FilenameFilter() {
                            public boolean accept(File dir, String name) {
                                return StringUtils.isNotEmpty(name) && name.startsWith("media_") && name.endsWith(".xml");
                            } });	
                        // Exactly one media XML must be present, otherwise a warning is logged and
                        // nothing is copied.
                        if (mediaXMLs == null || mediaXMLs.length == 0)
                            log.info("WARNING:  No Media XML file was found");
                        else if (mediaXMLs.length > 1)
                            log.info("WARNING:  Too many Media XML files were found");
                        else {                        
                            for (File f : mediaXMLs )		
                                Shell.copyFile(f, new File(rootDir, f.getName()));
                        }
                    }
                }                
	}
}
