package com.siemens.deploymentcenter.common.util;

import com.siemens.deploymentcenter.common.constants.DCConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Utility class for verifying the string value for null,empty traverse to get the list of string
 */
public class DCStringUtils {

    /**
     * A null input or an input of only whitespace counts as empty.
     */
    public static boolean isNullOrEmpty(String inputString) {
        return inputString == null || inputString.trim().isEmpty();
    }

    /**
     * This is the exact negation of isNullOrEmpty, so whitespace-only input returns false.
     */
    public static boolean isNotNullOrEmpty(String inputString) {
        return inputString != null && !inputString.trim().isEmpty();
    }

    /**
     * This method is used to convert double backslash to single one
     * @param propValue string
     * @return Updated String
     */
    public static String convertDoublebackslashToSingle(String propValue) {
        // A value that starts with a double backslash, such as a UNC path, is returned unchanged.
        // In all other values every double backslash is halved, for example "C:\\\\dir" becomes
        // "C:\\dir".
        if(propValue != null && propValue.contains("\\\\") && !propValue.startsWith("\\\\")) {
            propValue = propValue.replace("\\\\", "\\");
        }
        return  propValue;
    }

    /**
     * This method is used to generate a list from comma delimited string
     * @param inputString comma delimited input string
     * @return List as a result of input string split by comma
     */
    public static List<String> getListFromCommaSeparatedString(String inputString) {
        // The list is copied into an ArrayList so callers can add to it. Entries are not trimmed,
        // and trailing empty entries are dropped by split. A null input throws
        // NullPointerException.
        List<String> list = new ArrayList<>(Arrays.asList(inputString.split(",")));
        return list;
    }

    /**
     * This method is used to generate of tabs based on the count given as input
     * @param count count for generating number of tabs to be added
     * @return string of tab characters
     */
    public static String getTabs(int count ) {
        StringBuilder tabBuilder = new StringBuilder();
        // A count of zero or less gives an empty string.
        for(int i =0; i < count ; i++) {
            tabBuilder.append(DCConstants.TAB_CHARACTER);
        }
        return tabBuilder.toString();
    }

    /**
     * This method is responsible to check whether the given words are available in the input String
     * @param inputString String to search for words
     * @param words Array of words to search in the given String
     * @return boolean value indicating words availability
     */
    public static boolean containsWords(String inputString, String[] words) {
        // An empty words array returns true. A null input string throws NullPointerException.
        return Arrays.stream(words).allMatch(inputString::contains);
    }

    private DCStringUtils() {
    }
}
