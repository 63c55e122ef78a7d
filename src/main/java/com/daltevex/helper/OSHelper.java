/*
 * Reports whether the JVM's os.name property starts with mac os x, ignoring case.
 */
package com.daltevex.helper;

public class OSHelper {

    public static boolean isMacOSX() {
        return System.getProperty("os.name").toLowerCase().startsWith("mac os x");
    }
}
