/*
 * Maps the device's primary ABI string, Build.CPU_ABI, to a CpuArch after logging it.
 */
package app.task;

import android.os.Build;

public class CpuArchDetector {
    public static CpuArch detectArch() {
        Logger.log("Build.CPU_ABI : " + Build.CPU_ABI);

        switch (Build.CPU_ABI) {
            case X86_ABI:
            case X86_64_ABI:
                return CpuArch.x86;
            // 64-bit ARM also maps to ARMv7; any other string, such as armeabi, yields NONE.
            case ARM64_V8A_ABI:
            case ARMEABI_V7A_ABI:
                return CpuArch.ARMv7;
            default:
                return CpuArch.NONE;
        }
    }

    /**
     * The case labels need these to stay compile-time constants.
     */
    public static final String X86_ABI = "x86";
    public static final String X86_64_ABI = "x86_64";
    public static final String ARM64_V8A_ABI = "arm64-v8a";
    public static final String ARMEABI_V7A_ABI = "armeabi-v7a";
}
