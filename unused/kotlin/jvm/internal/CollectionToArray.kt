package kotlin.jvm.internal

val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

@Suppress("UNCHECKED_CAST")
fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // An empty collection shares one zero-length array rather than allocating a new one.
    if (size == 0) return EMPTY_ARRAY
    val iterator = collection.iterator()
    // The size may be stale if the collection shrank concurrently, so the iterator is checked as
    // well.
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var index = 0
    var result = arrayOfNulls<Any>(size)
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            // Check if collection's size has changed
            if (!iterator.hasNext()) return result
            // Grows by about half when the collection outgrew its reported size, for example 10
            // becomes 15.
            var newSize = (index * 3 + 1) ushr 1
            // A new size that is not larger means index * 3 overflowed, so the size is capped just
            // below Int.MAX_VALUE.
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else {
            // The collection held fewer elements than reported, so the array is trimmed to the
            // count actually read.
            if (!iterator.hasNext()) return result.copyOf(index)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    var result = array
    val size = collection.size
    if (size == 0) {
        // When a caller array is reused, a null right after the last element marks where the
        // contents end.
        if (result.isNotEmpty()) result[0] = null
        return result
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (result.isNotEmpty()) result[0] = null
        return result
    }
    var index = 0
    // Replace array by a bigger one if it's too small to hold all elements
    if (size > result.size)
        // The new array keeps the caller array's component type, so the returned array has the
        // same runtime type.
        result = java.lang.reflect.Array.newInstance(
            array.javaClass.componentType,
            size
        ) as Array<Any?>
    while (true) {
        result[index++] = iterator.next()
        // Check if collection's size has changed and we have to adjust the array
        if (index >= result.size) {
            // Iterator is exhausted => we have exactly the requested size
            if (!iterator.hasNext()) return result
            var newSize = (index * 3 + 1) ushr 1
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else {
            if (!iterator.hasNext()) {
                // Refrain from creating a new array if we already have our result here
                if (result === array) {
                    // Writes the null terminator into the caller's array instead of copying it;
                    // index is below size here.
                    result[index] = null
                    return result
                }
                // We're over-allocated => trim
                return result.copyOf(index)
            }
        }
    }
}
