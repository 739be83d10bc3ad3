/*
 * Keeps one process-wide static string, which update overwrites.
 */
package com.dorneza.shoppingguide.data.cache;

public class HandCaseRepertory {

    private static String value;

    public static void update(String newValue) {
        value = newValue;
    }
}
