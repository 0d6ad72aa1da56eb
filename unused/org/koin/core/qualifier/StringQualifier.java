/*
 * A Qualifier identified by one string, with equality, hashing and text all taken from that value.
 */
package org.koin.core.qualifier;

import kotlin.jvm.internal.Intrinsics;

public final class StringQualifier implements Qualifier
{
    /**
     * The value may be null, since the constructor does not check it.
     */
    public final String value;

    @Override
    public String getValue()
    {
        return value;
    }

    @Override
    public boolean equals(final Object other)
    {
        // Identity short-circuits first; otherwise two values are equal only when both are
        // StringQualifier with equal (or both null) strings.
        if (this != other)
        {
            if (other instanceof StringQualifier)
            {
                final var otherQualifier = (StringQualifier) other;
                if (Intrinsics.areEqual(value, otherQualifier.value))
                {
                    return true;
                }
            }
            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    public int hashCode()
    {
        final String value = this.value;
        // A null value hashes to 0. This matches equals, where two null values count as equal.
        return (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString()
    {
        // Returns the raw value, so the result is null when the value is null.
        return value;
    }

    public StringQualifier(final String value)
    {
        this.value = value;
    }
}
