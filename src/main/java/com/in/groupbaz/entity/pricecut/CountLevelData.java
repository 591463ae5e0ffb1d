/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.in.groupbaz.entity.pricecut;

public class CountLevelData {
}
