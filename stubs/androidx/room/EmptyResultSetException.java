// Stand-in for androidx.room.EmptyResultSetException of room-rxjava2 2.6, which no registry serves
// (see RxRoom beside it): thrown by a Single query that finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
