/*
 * Declares an empty public class that has no fields and no methods.
 */
package com.melriza.mljcaz.custom;

public class MosaicTransformation {
}
