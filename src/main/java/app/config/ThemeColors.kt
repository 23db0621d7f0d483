/*
 * One mutable ThemeColors is shared through instance and INSTANCE. updateFromDeployConfig
 * overwrites its fields in place, and every alias getter, Colors function and companion property
 * reads those fields at call time, so all of them see new colours after an update.
 */
package app.config

/**
 * 主题色：默认值，启动时由服务端下发的界面配置（uiConfigDeployVO）覆盖。颜色均为 "#RRGGBB" 字符串。
 */
class ThemeColors {
    var primary = "#2F7BFF"
    var textPrimary = "#333333"
    var textSecondary = "#666666"
    var textTertiary = "#999999"
    var textDisabled = "#CCCCCC"
    var white = "#FFFFFF"
    var error = "#F5222D"
    var link = "#2F7BFF"

    /** 元素视图的标题、正文、副标题颜色 */
    val titleColor get() = textPrimary
    /**
     * These aliases have no storage of their own. textColor follows textSecondary, so a deployed
     * textSecondary changes it too.
     */
    val textColor get() = textSecondary
    val subtitleColor get() = textTertiary
    val primaryTextColor get() = textPrimary
    val tertiaryTextColor get() = textTertiary
    val textPrimaryColor get() = textPrimary
    val textWhiteColor get() = white

    /** 服务端下发的界面配置（颜色名 → "#RRGGBB"）；未给出的颜色保持原值 */
    fun updateFromDeployConfig(config: Map<String, String>) {
        // Keys must equal the property names exactly, and unknown keys are ignored. Values are
        // stored as given, without checks. For example, {"primary":"#FF0000"} changes primary
        // while link, which has the same default, stays "#2F7BFF".
        config["primary"]?.let { primary = it }
        config["textPrimary"]?.let { textPrimary = it }
        config["textSecondary"]?.let { textSecondary = it }
        config["textTertiary"]?.let { textTertiary = it }
        config["textDisabled"]?.let { textDisabled = it }
        config["white"]?.let { white = it }
        config["error"]?.let { error = it }
        config["link"]?.let { link = it }
    }

    object Colors {
        @JvmStatic fun getPrimary() = instance.primary
        @JvmStatic fun getTextPrimary() = instance.textPrimary
        @JvmStatic fun getTextTertiary() = instance.textTertiary
        @JvmStatic fun primaryText() = instance.textPrimary
        @JvmStatic fun secondaryText() = instance.textSecondary
        @JvmStatic fun hintText() = instance.textTertiary
        @JvmStatic fun countText() = instance.textTertiary
        @JvmStatic fun buttonBackground() = instance.primary
        @JvmStatic fun buttonText() = instance.white
    }

    companion object {
        @JvmField
        val instance = ThemeColors()

        @JvmField
        val INSTANCE = instance

        val primary get() = instance.primary
        val textPrimary get() = instance.textPrimary
        val textTertiary get() = instance.textTertiary
        val textDisabled get() = instance.textDisabled
        val white get() = instance.white
    }
}
