/*
 * An Android binder interface extending IInterface with no methods of its own.
 */
package app.ipc;

import android.os.IInterface;

public interface ServiceCallbackInterface extends IInterface {

}
