/*
 * A checked throwable carrying an int code beside its message, built so that creating it captures
 * no stack.
 */
package app.executor;

public final class CodedThrowable extends Throwable
{
    public final int code;

    public CodedThrowable(String message, int code)
    {
        super(message);
        this.code = code;
    }


    /**
     * The Throwable constructor calls this method, so returning this without calling super skips
     * stack capture for every code.
     */
    @Override // Throwable
    public synchronized Throwable fillInStackTrace()
    {
        switch (code)
        {
            case 0:
                return this;
            case 1:
                return this;
            default:
                return this;
        }
    }
}
