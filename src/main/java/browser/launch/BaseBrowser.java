/*
 * Shared base for the two URL launchers. The constructor keeps the context weakly, stores the
 * activity and the optional header extras, and then asks the subclass for its target package.
 * Callers set the URL and then call open().
 */
package browser.launch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public abstract class BaseBrowser {

    protected String targetPackage = "";
    protected WeakReference<Context> contextRef;
    protected String url;
    protected Activity activity;
    protected Bundle extras;

    protected BaseBrowser(Context context, Activity activity, Bundle extras) {
        // contextRef is assigned before resolveTargetPackage() runs below, because both subclass
        // implementations read it while the object is still being built.
        contextRef = new WeakReference<>(context);
        this.activity = activity;
        this.extras = extras;
        this.targetPackage = resolveTargetPackage();
    }

    public String getTargetPackage() {
        return targetPackage;
    }

    protected abstract String resolveTargetPackage();

    public void setUrl(String url) {
        this.url = url;
    }

    public abstract void open();
}
