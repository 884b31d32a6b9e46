// Stand-in for AgentWeb (com.just.agentweb). The real library cannot be had; this plain
// replacement only names the option the app passes.
package com.just.agentweb;

/**
 * Holder of the options for links that leave the web (other apps' schemes).
 */
public final class DefaultWebClient {

    private DefaultWebClient() {
    }

    /**
     * What to do with a link another app handles: open it directly, ask first, or refuse.
     */
    public enum OpenOtherPageWays {
        DERECT,
        ASK,
        DISALLOW
    }
}
