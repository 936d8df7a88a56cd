package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name; the data-binding compiler normally generates it.
 * It joins the app's own mapper to the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app's own generated mapper so its layouts are found through this merged
        // mapper.
        addMapper(new wiki.qdc.smarthome.DataBinderMapperImpl());
    }
}
