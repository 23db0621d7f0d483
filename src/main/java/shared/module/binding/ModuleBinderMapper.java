package shared.module.binding;

import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

/**
 * Binder mapper of the shared module below commonbase. That module has no binding layouts of its
 * own, so, as the adapters library's mapper, every lookup misses and the next mapper in the chain answers.
 */
public class ModuleBinderMapper extends DataBinderMapperImpl {
}
