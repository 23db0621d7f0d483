/*
 * MVP contract for fingerprint identity. The View receives the freeze state with an error message,
 * and the outcome of switching the feature on or off.
 */
package com.galdara.commonbase.baselib.contract;

import com.galdara.commonbase.baselib.base.BaseView;

/**
 * 指纹身份 mvp contract
 */
public interface FingerprintIdentityContract {

    interface View extends BaseView {
        void handleFingerprintIdentityStatusResult(boolean isFreeze, String errMsg);

        void handleUpdateFingerprintIdentityStatusResult(boolean isSuccess, boolean isOpen);
    }
}
