package com.siemens.deploymentcenter.common.util;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the directories (or, when directoriesOnly is false, the files) whose whole name matches
 * the given regular expression.
 */
public class CustomFileFilter implements FileFilter {

    private final Pattern namePattern;

    private final boolean directoriesOnly;

    /**
     * @param namePattern     regular expression the whole file name must match
     * @param directoriesOnly true to accept only directories, false to accept only files
     */
    public CustomFileFilter(String namePattern, boolean directoriesOnly) {
        // An invalid expression throws PatternSyntaxException here, at construction.
        this.namePattern = Pattern.compile(namePattern);
        this.directoriesOnly = directoriesOnly;
    }

    @Override
    public boolean accept(File file) {
        // The whole name must match, so ".*log.*" finds a substring where "log" does not. A path
        // that does not exist is rejected in both modes.
        return (directoriesOnly ? file.isDirectory() : file.isFile())
                && namePattern.matcher(file.getName()).matches();
    }
}
