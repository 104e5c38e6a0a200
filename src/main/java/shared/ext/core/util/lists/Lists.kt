package shared.ext.core.util.lists

import ir.belvivia.clive.utils.positionOf

/**
 * Number of items that follow the item at [index].
 */
fun <T> List<T>.itemsAfter(index: Int): Int = lastIndex - index

/**
 * Position type of the item at [index] (see [positionOf]); the factor rows use this name.
 */
fun <T> List<T>.separatorAt(index: Int): Int = positionOf(index)
