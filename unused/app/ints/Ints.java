/*
 * Narrows long and boxed numbers to int, and offers a fixed-size List<Integer> view over the slice
 * [start, end) of an int array. toIntArray copies straight out of such a view when it gets one,
 * and otherwise unboxes element by element. The view reads and writes through to the backing
 * array, so a set shows in the array and in every view sharing it. subList builds another view
 * over the same array instead of copying.
 */
package app.ints;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import base.IndexChecks;
import base.TextFormat;

public final class Ints {

    /**
     * Casts, then checks that the value survives the round trip; e.g. 3000000000L casts to
     * -1294967296, which differs, so it throws, while -5L returns -5.
     */
    public static int checkedToInt(long value) {
        int result = (int) value;
        if (result == value) {
            return result;
        } else {
            throw new IllegalArgumentException(TextFormat.format("Out of range: %s", value));
        }
    }

    public static int[] toIntArray(Collection<? extends Number> collection) {
        if (collection instanceof IntArrayAsList) {
            IntArrayAsList list = (IntArrayAsList) collection;
            // Copies only the view's slice, so the returned array no longer shares storage with
            // the view.
            return Arrays.copyOfRange(list.values, list.start, list.end);
        } else {
            Object[] boxedArray = collection.toArray();
            int len = boxedArray.length;
            int[] array = new int[len];

            for(int i = 0; i < len; ++i) {
                // A null element throws NullPointerException; other Numbers go through intValue,
                // so 2.9 becomes 2 and a Long beyond int range wraps.
                array[i] = ((Number)Objects.requireNonNull(boxedArray[i])).intValue();
            }

            return array;
        }
    }

    /**
     * Fixed size: add and remove are left to AbstractList, which throws
     * UnsupportedOperationException.
     */
    public static class IntArrayAsList extends AbstractList<Integer> implements RandomAccess, Serializable {
        public final int[] values;
        public final int start;

        public final int end;

        public IntArrayAsList(int[] values) {
            this(values, 0, values.length);
        }

        /**
         * Takes start and end as given; callers must keep 0 <= start <= end <= values.length.
         */
        public IntArrayAsList(int[] values, int start, int end) {
            this.values = values;
            this.start = start;
            this.end = end;
        }

        public Integer get(int index) {
            IndexChecks.checkIndex(index, this.size());
            return this.values[this.start + index];
        }

        public int indexOf(Object o) {
            if (!(o instanceof Integer)) {
                return -1;
            } else {
                int target = (Integer) o;
                int i = -1;
                for (int j = this.start; j < this.end; ++j) {
                    if (this.values[j] == target) {
                        i = j;
                        break;
                    }
                }
                // j is an index into the whole array, so start is subtracted to get a list index;
                // e.g. start 2 and a match at j 5 gives 3.
                return i >= 0 ? i - this.start : -1;
            }
        }

        public int lastIndexOf(Object o) {
            if (!(o instanceof Integer)) {
                return -1;
            } else {
                int target = (Integer) o;
                int i = -1;
                // Scans backwards so the first match found is the last occurrence.
                for (int j = this.end - 1; j >= this.start; --j) {
                    if (this.values[j] == target) {
                        i = j;
                        break;
                    }
                }
                return i >= 0 ? i - this.start : -1;
            }
        }

        public boolean contains(Object o) {
            if (o instanceof Integer) {
                int target = (Integer) o;
                for (int i = this.start; i < this.end; ++i) {
                    if (this.values[i] == target) {
                        return true;
                    }
                }
            }
            return false;
        }

        public boolean isEmpty() {
            return this.end == this.start;
        }

        public int size() {
            return this.end - this.start;
        }

        public List<Integer> subList(int fromIndex, int toIndex) {
            IndexChecks.checkRange(fromIndex, toIndex, this.size());
            // An empty range yields the shared immutable empty list rather than a view.
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            } else {
                // Offsets are relative to this view, so they are shifted by start to address the
                // backing array.
                return new IntArrayAsList(this.values, this.start + fromIndex, this.start + toIndex);
            }
        }

        public boolean equals(@NullableDecl Object object) {
            if (object == this) {
                return true;
            } else if (object instanceof IntArrayAsList) {
                IntArrayAsList that = (IntArrayAsList)object;
                int size = this.size();
                if (that.size() != size) {
                    return false;
                } else {
                    for(int i = 0; i < size; ++i) {
                        if (this.values[this.start + i] != that.values[that.start + i]) {
                            return false;
                        }
                    }

                    return true;
                }
            } else {
                return super.equals(object);
            }
        }

        public int hashCode() {
            int result = 1;

            for(int i = this.start; i < this.end; ++i) {
                // Same formula as List.hashCode, so the hash matches any List holding equal
                // Integers; e.g. [1, 2] gives 31*(31*1+1)+2 = 994.
                result = 31 * result + this.values[i];
            }

            return result;
        }

        public String toString() {
            if (this.isEmpty()) {
                return "[]";
            }
            // Five characters per element is only the starting capacity; the builder grows as
            // needed.
            StringBuilder builder = new StringBuilder(this.size() * 5);
            builder.append('[').append(this.values[this.start]);

            for(int i = this.start + 1; i < this.end; ++i) {
                builder.append(", ").append(this.values[i]);
            }

            return builder.append(']').toString();
        }

        public Integer set(int index, Integer element) {
            IndexChecks.checkIndex(index, this.size());
            int oldValue = this.values[this.start + index];
            // A null element throws before the array is written, so the slot keeps its old value.
            this.values[this.start + index] = Objects.requireNonNull(element);
            return oldValue;
        }
    }
}
