/*
 * Unit tests of the script rules. registryWith loads a map of one host and one regex into the
 * ResourceRuleRegistry singleton. The tests then check which URLs matchRule returns a script for,
 * and that HtmlScriptInjector places the script tag at the start of the head.
 */
package app.web.intercept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The server's script rules: a page whose URL matches a rule gets the rule's script first in its head;
 * static resources and other pages are left alone.
 */
public class ScriptInjectionTest {

    private static ResourceRuleRegistry registryWith(String host, String regex, String script) {
        Map<String, Map<String, String>> rules = new LinkedHashMap<>();
        rules.put(host, Collections.singletonMap(regex, script));
        // The registry is a singleton, so setRules replaces the rules every test sees. Each test
        // therefore sets its own before matching.
        ResourceRuleRegistry registry = ResourceRuleRegistry.getInstance();
        registry.setRules(rules);
        return registry;
    }

    @Test
    public void matchingPageGetsTheRuleScriptFirstInHead() throws Exception {
        ResourceRuleRegistry registry = registryWith("pages.test", "https://pages\\.test/pay/.*", "https://pages.test/inject.js");

        String script = registry.matchRule("https://pages.test/pay/order?id=7");
        assertEquals("https://pages.test/inject.js", script);
        String html = HtmlScriptInjector.injectScript(script,
                "<html><head><title>t</title></head><body>x</body></html>".getBytes(StandardCharsets.UTF_8));
        // Whitespace is stripped so only the tag order counts. The html is passed as the message
        // so a failure shows the output.
        assertTrue(html, html.replaceAll("\\s", "").contains("<head><scriptsrc=\"https://pages.test/inject.js\"></script><title>"));
    }

    @Test
    public void staticResourcesAndUnmatchedPagesGetNoRule() {
        ResourceRuleRegistry registry = registryWith("pages.test", "https://pages\\.test/.*", "https://pages.test/inject.js");

        // The host and regex both match, yet a .js resource gets no script.
        assertNull(registry.matchRule("https://pages.test/app.js"));
        assertNull(registry.matchRule("https://other.test/index.html"));
        // the regex must match the whole URL
        registryWith("pages.test", "pay", "https://pages.test/inject.js");
        // The regex "pay" occurs in the URL, but it doesn't match the whole URL, so there is no
        // script.
        assertNull(registry.matchRule("https://pages.test/pay"));
    }
}
