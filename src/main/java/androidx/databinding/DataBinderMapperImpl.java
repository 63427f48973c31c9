package androidx.databinding;
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() { addMapper(new mx.com.ixlefen.tdu.DataBinderMapperImpl()); }  // same package as DataBindingUtil, so a package-private ctor is enough
}
