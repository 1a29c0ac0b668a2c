// Local stand-in for the androidx data binding runtime (not Google's code): the app-level mapper
// that the data binding compiler would write, collecting the mappers of the app's modules.
package androidx.databinding;

/** The mappers of the modules that have data-binding layouts (the base module has none). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Feature modules are looked up by name, as a feature may be missing from an install.
        addMapper("br.com.draririo.motorista.home.DataBinderMapperImpl");
        addMapper("br.com.draririo.motorista.grouped_delivery.DataBinderMapperImpl");
        addMapper("br.com.draririo.motorista.deliverytypes.DataBinderMapperImpl");
    }
}
