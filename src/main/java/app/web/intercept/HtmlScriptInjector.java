/*
 * Inserts an external script tag into HTML. The bytes are parsed with jsoup, a script element
 * pointing at the given address is prepended to the first head element, and the document is
 * serialized back. ScriptPair and ScriptTriple are plain holders of two and three strings.
 */
package app.web.intercept;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * javascript注入类
 */
public class HtmlScriptInjector {

    private static String injectedUrl;

    public final static String JS_INTERFACE_NAME = "PostInterceptJavascriptInterface";

    /**
     * script标签追加
     *
     * @param script   脚本地址
     * @param htmlCode html内容
     * @return 注入后的html
     */
    public static String injectScript(String script, byte[] htmlCode) throws IOException {
        // Decodes the bytes with the platform default charset.
        String totalCodeStr = new String(htmlCode);
        Document doc = null;
        doc = Jsoup.parse(totalCodeStr);
        // Pretty printing reformats the whole page, so whitespace in the output differs from the
        // input.
        doc.outputSettings().prettyPrint(true);
        Elements headDoc = doc.getElementsByTag("head");
        if (headDoc.size() > 0) {
            headDoc.get(0).prepend(String.format("<script src=\"%s\"/>", script));
        }

        return doc.toString();
    }


    /**
     * Inner rather than static, so creating one needs a HtmlScriptInjector instance.
     */
    public class ScriptPair {
        public String name = null;
        public String value = null;

        public ScriptPair(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public class ScriptTriple {
        public String first = null;
        public String second = null;
        public String third = null;

        public ScriptTriple(String first, String second, String third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }
}
