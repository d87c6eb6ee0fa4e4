/*
 * Stand-in for the outside "more apps" ads helper library (com.more.apps.ads),
 * which no Maven registry serves. Here it holds the loaded ads list.
 */
package com.more.apps.ads;

import java.util.ArrayList;

/** Icon URLs and the matching Play package names, index-aligned. */
public class AdsData {

    /** Icon URL of each advertised app. */
    public static ArrayList<String> icons = new ArrayList<>();

    /** Play package name of each advertised app. */
    public static ArrayList<String> packages = new ArrayList<>();
}
