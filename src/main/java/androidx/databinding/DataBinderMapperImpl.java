package androidx.databinding;

/**
 * The app's root mapper, which the data-binding compiler writes for each app and the runtime loads
 * by this name. It adds the application module's mapper; that one lists the other modules' mappers
 * in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.samsung.android.bixby.agent.app.DataBinderMapperImpl());
    }
}
