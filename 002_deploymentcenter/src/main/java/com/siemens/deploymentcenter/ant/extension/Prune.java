package com.siemens.deploymentcenter.ant.extension;

import com.siemens.deploymentcenter.common.dependencymanager.SoftwareVersionComparator;
import com.siemens.deploymentcenter.common.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

/**
 * This class is to prune the duplicated, versioned files and folders in the given directory.
 */
public class Prune extends Task
{

    /** The search pattern with under score. */
    private static Pattern searchPatternWithUnderScore = Pattern.compile("^.+_\\d+\\.\\d+\\.\\d+.*$");
    
    /**  The search pattern with hyphen. */
    private static Pattern searchPatternWithHyphen = Pattern.compile("^.+-\\d+\\.\\d+\\.\\d+.*$");
    
    /**
     * Software version comparator. 
     */
    private SoftwareVersionComparator versionComparator = new SoftwareVersionComparator();
    
    /**
     * The directory.
     */
    private String dir;

    /**
     * Sets the dir.
     *
     * @param dir
     *            the dir to set
     */
    public void setDir(String dir)
    {
        this.dir = dir;
    }

    /**
     * Gets the dir.
     *
     * @return the dir
     */
    public String getDir()
    {
        return dir;
    }

    /* (non-Javadoc)
     * @see org.apache.tools.ant.Task#execute()
     */
    @Override
    public void execute()
    {

        // A null dir throws NullPointerException here. Only IOExceptions raised during cleanup are
        // caught and logged.
        File cleanupDir = new File(this.dir);

        try
        {
            cleanUpRecursively(cleanupDir);
        }
        catch (IOException e)
        {
            log("Error in cleanup for directory " + this.dir);
        }

    }

    /**
     * Clean up recursively.
     *
     * @param startFile
     *            the start file
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    private void cleanUpRecursively(File startFile) throws IOException
    {
        log("Pruning duplicate files:  " + startFile.getAbsolutePath(), Project.MSG_INFO);
        // A missing path or a plain file is logged and skipped, not treated as an error.
        if ((!startFile.exists()) || startFile.listFiles() == null)
        {
            log("Directory provided for prune is not a valid directory: " + startFile.getAbsolutePath(), Project.MSG_INFO);
            return;
        }
        List<File> files = Arrays.asList(startFile.listFiles());

        Map<String, List<File>> filesToProcess = new HashMap<String, List<File>>();
        Map<String, List<File>> dirsToProcess = new HashMap<String, List<File>>();
        
        for (File file : files)
        {
            // Names with an underscore before a three-part version take precedence. A name
            // matching both patterns is grouped by "_".
            if (searchPatternWithUnderScore.matcher(file.getName()).matches())
            {
                cleanUpBasedOnSearchPattern(filesToProcess, dirsToProcess, file, "_");
            } else if (searchPatternWithHyphen.matcher(file.getName()).matches())
            {
                cleanUpBasedOnSearchPattern(filesToProcess, dirsToProcess, file, "-");
            }
        }

        // Files are handled before directories, and only entries at this level. Directories
        // recurse only when merged.
        cleanupFiles(filesToProcess);
        cleanupDirs(dirsToProcess);
    }

    /**
     * Clean up based on search pattern.
     *
     * @param filesToProcess
     *            the files to process
     * @param dirsToProcess
     *            the dirs to process
     * @param file
     *            the file
     * @param searchPattern
     *            the search pattern
     */
    private void cleanUpBasedOnSearchPattern(Map<String, List<File>> filesToProcess, Map<String, List<File>> dirsToProcess, File file,
            String searchPattern)
    {
        String prefix = StringUtils.substringBeforeLast(file.getName(), searchPattern);
        
        //If file is a directory, the directory needs to be compared with all directories in the folder.
        //This is needed to handle the cases where the folder may contain subfolders with the same name
        List<File> fileList = new ArrayList<File>();
        
        if (file.isDirectory())
        {
            // Files and directories are kept in separate maps, so a file and a directory with the
            // same prefix are never compared.
            if (dirsToProcess.containsKey(prefix))
            {
                fileList = dirsToProcess.get(prefix);
            }
            // The list is put back every time. The add below then mutates the list held by the
            // map.
            dirsToProcess.put(prefix, fileList);
        }
        else
        {
            if (filesToProcess.containsKey(prefix))
            {
                fileList = filesToProcess.get(prefix);
            }
            filesToProcess.put(prefix, fileList);
        }

        fileList.add(file);   
    }

    /**
     * Cleanup dirs.
     *
     * @param dirsToProcess
     *            the dirs to process
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    private void cleanupDirs(Map<String, List<File>> dirsToProcess) throws IOException
    {

        for (Map.Entry<String, List<File>> entry : dirsToProcess.entrySet())
        {

            List<File> fileList = entry.getValue();

            // A prefix with a single entry has nothing to prune.
            if (fileList.size() <= 1)
                continue;

            // The sort is ascending, so the newest version is last. Each older directory's content
            // is folded forward into the next one.
            sortFilesByVersion(fileList);
            
            File baseDir = null;
            for (File file : fileList)
            {

                // The oldest directory becomes the first base, and its content is copied into the
                // next newer one.
                if (baseDir == null)
                {
                    baseDir = file;
                }
                else
                {
                    // If there are more than one directory containing sub directories with the same name, copy all
                    // files from all the directories to the latest directory i.e.

                    // packageA_1:
                    // packageB

                    // packageB_2:

                    // packageA_2
                    // packageB_1

                    // In above case, packageB_2 and packageB_1 should be merged

                    File currentDir = file;
                    // Recursively copy all files from the current directory to the base directory
                    FileUtils.copy(currentDir.getAbsolutePath(), baseDir.getAbsolutePath());
                    log("Copy directory " + currentDir.getAbsolutePath() + "  to " +  baseDir.getAbsolutePath(), Project.MSG_INFO);
                    
                    // Delete the current directory
                    FileUtils.delete(currentDir);
                    
                    log("Delete directory " + currentDir.getAbsolutePath(), Project.MSG_INFO);
                    
                    // Move the base directory to the current directory to prefer for next processing.
                    Files.move(baseDir.toPath(), currentDir.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    log("Renaming directory " + baseDir.toPath() + " to " + currentDir.getAbsolutePath(), Project.MSG_INFO);
                    
                    // Do the same for the current directory - cleanup all duplicated files/directories
                    cleanUpRecursively(currentDir);
                    
                    // The base directory is now the current directory.
                    baseDir = currentDir;
                    
                }
            }
        }

    }

    /**
     * Cleanup files.
     * 
     * @param filesToProcess
     *            the files to process
     */
    private void cleanupFiles(Map<String, List<File>> filesToProcess)
    {


        for (Map.Entry<String, List<File>> entry : filesToProcess.entrySet())
        {

            List<File> fileList = entry.getValue();

            if (fileList.size() <= 1)
                continue;

            sortFilesByVersion(fileList);

            // The counter starts at 1 so that all but the last file, the newest after sorting, are
            // deleted. FileUtils.delete does not report a failed delete of a file, so the counter
            // always advances and the newest file is kept.
            AtomicInteger atomicInteger = new AtomicInteger(1);
            for (File file : fileList)
            {
                if (atomicInteger.get() < fileList.size())
                {
                    try
                    {
                        FileUtils.delete(file);
                        atomicInteger.incrementAndGet();
                    }
                    catch (IOException e)
                    {
                        log("Error in deleting file: " + file, Project.MSG_INFO);
                    }

                    // This is logged even when the delete failed.
                    log("Delete file: " + file, Project.MSG_INFO);
                }

            }

        }

    }

    /**
     * Sort files by version.
     * 
     * @param fileList
     *            the file list
     */
    private void sortFilesByVersion(List<File> fileList)
    {
        // versions are separated by "_" or "-" - use of "substringAfterLast"
        Collections.sort(fileList, new Comparator<File>()
        {
            @Override
            public int compare(File o1, File o2)
            {
                // Since versions may vary with v1_0_?, version_1_0_0, v1.1, 1_8, v-1.1.0.456, _v-1.1.0
                String versionReplacePattern = "[v-]";
                
                // The version is taken after the last "_", or after the last "-" if there is no
                // "_". For example, "lib_v1.2.0" gives "v1.2.0", which the replacement below turns
                // into "1.2.0".
                String version1 = StringUtils.substringAfterLast(o1.getName(), "_");
                // if version separator is not "_", it should be "-"
                if (StringUtils.isEmpty(version1))
                {
                    version1 = StringUtils.substringAfterLast(o1.getName(), "-");
                }
                
                String version2 = StringUtils.substringAfterLast(o2.getName(), "_");
                if (StringUtils.isEmpty(version2))
                {
                    version2 = StringUtils.substringAfterLast(o2.getName(), "-");
                }
                        
                // Removing every "v" and "-" also strips hyphens inside the version, for example
                // "1.1.0-rc" becomes "1.1.0rc".
                version1 = version1.replaceAll(versionReplacePattern, "");
                version2 = version2.replaceAll(versionReplacePattern, "");
                
                return versionComparator.compare(version1, version2);
            }
        });

    }
}
