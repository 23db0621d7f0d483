// Stand-in for AgentWeb's Provider (com.just.agentweb, served by no registry here): supplies one object.
package com.just.agentweb;

public interface Provider<T> {
    T provide();
}
