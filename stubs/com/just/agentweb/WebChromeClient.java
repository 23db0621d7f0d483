// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb, served by no registry here): AgentWeb's base for
// chrome clients; it keeps android.webkit.WebChromeClient's behaviour.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
