/*
 * Declares an empty public class that holds no state or behaviour.
 */
package com.velsatra.apps.beritakoranindonesia;

public class Placeholder {
}
