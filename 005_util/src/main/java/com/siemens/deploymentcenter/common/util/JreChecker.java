/*
 * Checks that the running JRE meets a minimum version and a data model, then can hand control to
 * another class's main method. main reads the -version, -datamodel and -main options, runs the
 * checks using isMinimumVersion and the OS test from getOSName, and exits with status 1 if any
 * check fails. When -main names a class, the arguments after that class name are passed to its
 * static main through reflection.
 */
package com.siemens.deploymentcenter.common.util;

import java.lang.reflect.Method;

public class JreChecker {

    public static void main(String[] args) {

        String targetVersion = JreConstants.EMPTY_STRING;
        String targetBit = JreConstants.EMPTY_STRING;
        // mainIndex stays at args.length when no -main is given. Otherwise it points at the class
        // name, so in "-version 11 -main a.B x" it becomes 3. Parsing continues after that, so
        // later tokens are still matched as options.
        int mainIndex = args.length;
        // get parameters
        for (int i = 0; i < args.length; i++) {
            if (JreConstants.VERSION.equalsIgnoreCase(args[i])) {
                targetVersion = args[++i];
            } else if (JreConstants.DATAMODEL.equalsIgnoreCase(args[i])) {
                targetBit = args[++i];
            } else if (JreConstants.MAIN.equalsIgnoreCase(args[i])) {
                mainIndex = ++i;
            }
        }

        boolean verOK = true;
        boolean bitOK = true;

        if (!isOSWindows()) {
            if (!JreConstants.EMPTY_STRING.equals(targetVersion)) {
                String rtVersion = System.getProperty(JreConstants.RT_VERSION);
                verOK = isMinimumVersion(rtVersion, targetVersion);
                if (!verOK) {
                    JreConstants.OUT.println("Specified JRE at version " + rtVersion + " does not meet the minimum requirement of " + targetVersion
                            + ".");
                }
            }
            if (!JreConstants.EMPTY_STRING.equals(targetBit)) {
                // Any os.arch containing "64", such as "amd64", counts as 64-bit. Any -datamodel
                // value without "64" means 32-bit, so "-datamodel 32" on amd64 fails.
                boolean rt64 = (System.getProperty(JreConstants.OS_ARCH).indexOf(JreConstants.BIT_64) >= JreConstants.ZERO_VALUE);
                boolean target64 = (targetBit.indexOf(JreConstants.BIT_64) >= JreConstants.ZERO_VALUE);
                bitOK = (target64 == rt64);
                if (!bitOK) {
                    if (rt64) {
                        JreConstants.OUT.println("Specified JRE is 64-bit and does not meet the 32-bit requirement.");
                    } else {
                        JreConstants.OUT.println("Specified JRE is 32-bit and does not meet the 64-bit requirement.");
                    }
                }
            }
        } else {
            if (!JreConstants.EMPTY_STRING.equals(targetVersion)) {
                String rtVersion = System.getProperty(JreConstants.RT_VERSION);
                verOK = isMinimumVersion(rtVersion, targetVersion);
                if (!verOK) {
                    JreConstants.OUT.println("Specified JRE at version " + rtVersion + " does not meet the minimum requirement of " + targetVersion
                            + ".");
                }
            }

            // On Windows, -datamodel is not read, and the JRE must report a 64-bit
            // sun.arch.data.model.
            boolean currentSystemIs64Bit = System.getProperty(JreConstants.JAVA_BIT_PARAMS).equalsIgnoreCase(JreConstants.BIT_64);
            if (!currentSystemIs64Bit) {
                bitOK = false;
                JreConstants.OUT.println("Specified JRE is 32-bit and does not meet the 64-bit requirement.");
            }
        }
        if (!verOK || !bitOK) {
            System.exit(1);
        }
        // When the checks pass and no -main was given, the process ends with status 0.
        if (mainIndex >= args.length) {
            System.exit(0);
        }
        // do the main method call
        try {
            @SuppressWarnings("rawtypes")
            Class loadee = Class.forName(args[mainIndex]);
            Method methodMain = loadee.getDeclaredMethod("main", String[].class);
            // The forwarded arguments are the tokens after the class name. With 6 args and
            // mainIndex 3, targetArgs holds args[4] and args[5].
            String[] targetArgs = new String[args.length - mainIndex - 1];
            System.arraycopy(args, mainIndex + 1, targetArgs, 0, args.length - mainIndex - 1);
            methodMain.invoke(null, (Object) targetArgs);
        } catch (Exception e) {
            // A failure to load or invoke the target's main is printed and ends with status 1.
            // This includes an exception thrown inside it, which arrives wrapped as
            // InvocationTargetException.
            e.printStackTrace(JreConstants.OUT);
            System.exit(1);
        }

    }

    private static boolean isMinimumVersion(String version, String target) {
        int iStart = 0;
        while (version.charAt(iStart) < '0' || version.charAt(iStart) > '9') {
            iStart++;
        }
        // Compares the dotted parts as numbers, so "17.0.21" meets "1.8" and "11"; a matching
        // prefix counts as meeting the target.
        String[] have = version.substring(iStart).split("\\.");
        String[] want = target.split("\\.");
        for (int i = 0; i < want.length; i++) {
            // Each part keeps only its leading digits, behind a "0" prefix. So "0_292" gives 0,
            // and an empty part gives 0 instead of a parse error. Parts missing from version count
            // as 0, so "17" does not meet "17.0.1".
            int h = (i < have.length) ? Integer.parseInt("0" + have[i].replaceAll("\\D.*", "")) : 0;
            int w = Integer.parseInt("0" + want[i].replaceAll("\\D.*", ""));
            if (h != w) {
                return h > w;
            }
        }
        return true;
    }
    
    public static boolean isOSWindows() {
        return JreConstants.WINDOWS.equals(getOSName());
    }

    /**
     * Matches os.name by case-insensitive prefix and returns null for any system other than
     * Windows or Linux. isOSWindows calls equals on the constant, so a null result gives false.
     */
    public static String getOSName() {
        String os = System.getProperty(JreConstants.PROPERTY_OSNAME);
        String osName = null;
        if (os.toLowerCase().startsWith(JreConstants.WINDOWS))
            osName = JreConstants.WINDOWS;
        else if (os.toLowerCase().startsWith(JreConstants.LINUX))
            osName = JreConstants.LINUX;
        return osName;
    }

}
