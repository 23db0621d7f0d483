/*
 * Looks up a rule string for a request URL in a two-level map set by setRules. The outer key is a
 * substring the URL must contain, and the inner map pairs regexes with rule strings. URLs
 * containing any listed static-file extension get no rule. The registry is created lazily as a
 * singleton without locking.
 */
package app.web.intercept;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 拦截规则配置
 */
public class ResourceRuleRegistry {

    /**
     * 跳过在匹配的内容中具有指定文件类型扩展名的url
     */
    private final static List<String> skipExtensions = Arrays.asList(
            ".js",
            ".css",
            ".png",
            ".jpg",
            ".jpeg",
            ".gif",
            ".bmp",
            ".webp",
            ".ico",
            ".woff2",
            ".woff"
    );

    private static ResourceRuleRegistry mgr;
    /**
     * Null until setRules gets a non-null map; until then matchRule returns null.
     */
    private Map<String, Map<String, String>> rules;

    private ResourceRuleRegistry() {

    }

    /**
     * @return 实例
     */
    public static ResourceRuleRegistry getInstance() {
        if (mgr == null) {
            mgr = new ResourceRuleRegistry();
        }
        return mgr;
    }

    /**
     * 匹配url对应的规则
     *
     * @param url 请求地址
     * @return 匹配到的规则,没有则为null
     */
    public String matchRule(final String url) {
        // A substring test, not a suffix test: "data.json" contains ".js" and is skipped.
        for (String ext : skipExtensions) {
            if (url.contains(ext)) {
                return null;
            }
        }
        if (rules != null) {
            Iterator<String> iterator;
            for (iterator = rules.keySet().iterator(); iterator.hasNext(); ) {
                String asset_url = iterator.next();
                if (!url.contains(asset_url)) {
                    continue;
                }
                Map<String, String> charThisMap = rules.get(asset_url);
                for (String charThisRegex : rules.get(asset_url).keySet()) {
                    // Compiled on every call; matches() needs the regex to cover the whole URL, so
                    // "login" fails on "x/login" but ".*login" succeeds.
                    Pattern p = Pattern.compile(charThisRegex);
                    Matcher m = p.matcher(url);
                    if (m.matches()) {
                        String rulesJsonStr = charThisMap.get(charThisRegex);
                        return rulesJsonStr;
                    }
                }
                // Keys are tried in the map's iteration order, and the search ends at the first
                // contained key, returning null without trying later keys.
                break;
            }
        }
        return null;
    }

    /**
     * 设置规则
     *
     * @param rules 规则
     */
    public void setRules(Map<String, Map<String, String>> rules) {
        // A null map is ignored and earlier rules stay; the caller's map object itself is stored.
        if (rules != null) {
            this.rules = rules;
        }
    }

}
