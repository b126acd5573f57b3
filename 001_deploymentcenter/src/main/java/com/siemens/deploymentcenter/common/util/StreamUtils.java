package com.siemens.deploymentcenter.common.util;

import java.util.Collection;
import java.util.stream.Stream;

/**
 * Utility class for streams over collections that may be null.
 */
public class StreamUtils {

    private StreamUtils() {
    }

    /**
     * @return a stream of the collection, or an empty stream when it is null
     */
    public static <T> Stream<T> emptyIfNullStream(Collection<T> collection) {
        // Callers can chain stream operations without a null check. The elements themselves may
        // still be null.
        return collection == null ? Stream.empty() : collection.stream();
    }
}
