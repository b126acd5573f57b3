package com.siemens.deploymentcenter.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.AttributeConverter;

/**
 * This class handles the process of converting a Map of string data type to String.
 * This is required to convert the Deployment Center TEM Event data Map to String
 * which can be stored into database column
 */
public class EventDataConverter implements AttributeConverter<Map<String, String>, String> {

    /**
     * This method is used to convert Map of String to String
     * @param eventDataMap Map of String Map to String conversion
     * @return comma separated key:value pairs
     *
     */
    @Override
    public String convertToDatabaseColumn(Map<String, String> eventDataMap) {

        String eventData = "";

        List<String> eventDataList = new ArrayList<>();

        // A null or empty map is stored as an empty string.
        if (eventDataMap != null && !eventDataMap.isEmpty()) {

            //Adding list entry table for every DB table entry
            eventDataMap.forEach((key,value) -> eventDataList.add(String.join(":", key, value)));

            //Joining the List of Events
            eventData = String.join(",", eventDataList);
        }
        return eventData;
    }

    /**
     * This method is used to converts string to Map of String
     * @param eventData list of key value pairs separated by comma for conversion
     * @return Map<Key, Value>
     *
     */
    @Override
    public Map<String, String> convertToEntityAttribute(String eventData) {

        Map<String, String> eventDataMap = new HashMap<>();

        // A null or blank column value becomes an empty, mutable HashMap.
        if(DCStringUtils.isNotNullOrEmpty(eventData)) {

            //Creating a list out of comma separated string of key value pairs
            //Only commas followed by a key:value pair separate entries, so commas inside values are kept
            List<String> eventDataList = Arrays.asList(eventData.split(",(?=[^,]*:)"));

            //Loops each index of list and splits it by colon(:) max 2 length string array for key and values.
            //Converting array to Map using collectors method with key and values at index 0 and 1 respectively
            eventDataMap = eventDataList.stream()
                    .map(eventDataEntry -> eventDataEntry.split(":", 2))
                    .collect(Collectors.toMap(s -> s[0], s -> s[1]));
        }
        return eventDataMap;
    }
}
