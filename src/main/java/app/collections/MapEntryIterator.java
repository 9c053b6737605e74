package app.collections;

/**
 * Walks a flat key/value buffer two slots at a time, returning entries, keys or values depending on the mode.
 */
public final class MapEntryIterator extends CursorIterator
{
    /**
     * The buffer holds keys at even slots and values at the odd slot after them. Each next()
     * advances index by 2, so at index 4 it reads buffer[4] and buffer[5] and leaves index at 6.
     */
    public final int mode;

    public MapEntryIterator(int mode)
    {
        this.mode = mode;
    }

    @Override
    public Object next()
    {

        switch (mode)
            {
                case 0:
                {  // KeyValuePair
                    int k = index;
                    index = k + 2;
                    return new KeyValuePair(buffer[k], buffer[k + 1]);
                }
                case 1:
                {  // Key
                    int k = index;
                    index = k + 2;
                    return buffer[k];
                }
                // Any mode other than 0 or 1 returns the value slot.
                default:
                {  // Value
                    return buffer[(index = index + 2) - 1];
                }
            }

    }

}
