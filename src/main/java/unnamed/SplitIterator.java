/*
 * Splits a character sequence at colons into strings handed out one by one, computing each piece
 * lazily in hasNext. hasNext searches from offset for the next colon, stores the piece in next and
 * sets state 1. next hands that piece out and resets state to 2, so the following hasNext searches
 * again. offset becomes -1 once the last piece is taken, and limit counts down so that the piece
 * taken when it reaches 1 takes the rest of the input.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplitIterator implements Iterator
{

    // 1 = next element ready, 2 = not computed, 3 = done, 4 = computing/failed.
    public int state;
    CharSequence toSplit;
    private Object next;
    CharMatcherBase separatorMatcher;
    int offset;
    int limit;

    protected SplitIterator()
    {
        state = 2;
    }

    public SplitIterator(CharSequence charsequence, CharMatcherBase charmatcherbase)
    {
        separatorMatcher = charmatcherbase;
        state = 2;
        offset = 0;
        // Integer.MAX_VALUE leaves the piece count practically uncapped.
        limit = 0x7fffffff;
        toSplit = charsequence;
    }

    @Override
    public final boolean hasNext()
    {
        // A computation that threw leaves state at 4, so every later call fails this check.
        TransactionUtilsKt.checkState(state != 4);
        int current = state;
        int i = current - 1;
        String s = null;
        if (current == 0)
        {
            throw null;
        }
        // State 1 returns true without searching again, and state 3 returns false; only state 2
        // reaches the search below.
        if (i != 0)
        {
            if (i != 2)
            {
                state = 4;
                int start = offset;
                while (true)
                {
                    int end = offset;
                    // offset -1 means the final piece was already returned, so iteration ends with
                    // next set to null.
                    if (end == -1)
                    {
                        state = 3;
                        break;
                    }
                    CharSequence sequence = toSplit;
                    int length = sequence.length();
                    TransactionUtilsKt.checkPositionIndex(end, length);
                    while (true)
                    {
                        if (end >= length)
                        {
                            end = -1;
                            break;
                        }
                        CharMatcherBase matcher = separatorMatcher;
                        char charAt = sequence.charAt(end);
                        // The matcher is cast to ColonCharMatcher, so any other matcher type
                        // throws ClassCastException, while the test itself compares with the colon
                        // literal.
                        char separator = ((ColonCharMatcher)matcher).separator;
                        if (charAt == ':')
                        {
                            break;
                        }
                        end++;
                    }
                    int nextOffset;
                    // No colon is left, so the piece runs to the end and offset -1 ends iteration
                    // on the next call. Example: "a::b" yields "a" (offset 2), then "" (offset 3),
                    // then "b" (offset -1). An empty input yields one empty string, and a trailing
                    // colon yields a trailing empty piece.
                    if (end == -1)
                    {
                        end = sequence.length();
                        offset = -1;
                        nextOffset = -1;
                    } else
                    {
                        nextOffset = end + 1;
                        offset = nextOffset;
                    }
                    if (nextOffset == start)
                    {
                        nextOffset++;
                        offset = nextOffset;
                        if (nextOffset > sequence.length())
                        {
                            offset = -1;
                        }
                        continue;
                    }
                    if (start < end)
                    {
                        sequence.charAt(start);
                    }
                    if (start < end)
                    {
                        sequence.charAt(end - 1);
                    }
                    int remaining = limit;
                    // When limit is 1, this piece stretches to the end of the input whatever
                    // colons remain, and iteration stops after it.
                    if (remaining == 1)
                    {
                        end = sequence.length();
                        offset = -1;
                        if (end > start)
                        {
                            sequence.charAt(end - 1);
                        }
                    } else
                    {
                        limit = remaining - 1;
                    }
                    s = sequence.subSequence(start, end).toString();
                    break;
                }
                next = s;
                if (state != 3)
                {
                    state = 1;
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next()
    {
        // next calls hasNext itself, so calling next without hasNext still computes the piece.
        if (!hasNext())
        {
            throw new NoSuchElementException();
        } else
        {
            // Resetting to 2 makes the following hasNext search from offset, and clearing next
            // drops the reference to the returned string.
            state = 2;
            Object obj = next;
            next = null;
            return obj;
        }
    }

    @Override
    public final void remove()
    {
        throw new UnsupportedOperationException();
    }
}
