package ir.belvivia.clive.utils

/**
 * Position type of the item at [index] in this list, as the row bindings read it:
 * 0 the only item, 1 the first, 2 one in the middle, 3 the last.
 */
fun <T> List<T>.positionOf(index: Int): Int = when {
    // Size 1 is tested first, so a lone item is 0 rather than 1 or 3. Size 3: indexes 0, 1, 2 give
    // 1, 2, 3.
    size == 1 -> 0
    index == 0 -> 1
    index == lastIndex -> 3
    else -> 2
}

/**
 * Same position type as [positionOf]; the online-class and installment rows use this name.
 */
fun <T> List<T>.isLastIndex(index: Int): Int = positionOf(index)
