/*
 * Declares a plain class holding a color string and an available quantity, with no accessors.
 */
package com.in.groupbaz.entity;

public class FinalSkuListEntry {
    private String color;
    private int availQty;
}
