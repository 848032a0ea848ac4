/*
 * Only the constructor does work. It registers three module packages by name, one addMapper call
 * each, in this order, so the layouts of all three find their binding classes.
 */
package androidx.databinding;

/**
 * The app's mapper that the data-binding compiler generates in a normal build (DataBindingUtil
 * creates it): it chains each module's mapper, loaded by name so that a module still missing is
 * skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.allania.landenex");
    addMapper("com.cylalia.buzzee.base");
    addMapper("com.allania.patterns");
  }
}
