// The registration that the data-binding compiler generates into an app: the app's mappers.
package androidx.databinding;

/** The mappers DataBindingUtil asks: the app's layouts and the modules they depend on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.databinding.LayoutBinderMapper());
        addMapper(new app.core.AppDataBinderMapper());
    }
}
