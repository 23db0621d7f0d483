/*
 * Process-wide static holders; buildOptions stores each set of SDK options it builds in
 * ysfOptions.
 */
package app.unicorn.config;

import android.content.Context;

import com.qiyukf.unicorn.api.YSFOptions;

public class UnicornConfig {
    public static Context appContext;

    public static YSFOptions ysfOptions;
}
