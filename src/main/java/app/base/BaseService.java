package app.base;

import dagger.android.DaggerService;

/**
 * Base of the app's injected services. DaggerService injects the service through the
 * application's injector map in onCreate, before the subclass's own onCreate work runs.
 */
public abstract class BaseService extends DaggerService {

}
