/*
 * Stand-in for AgentWeb's (com.just.agentweb) middleware client: put in front of AgentWeb's own
 * client, it sees each page event first and hands it on through super.
 */
package com.just.agentweb;

public class MiddlewareWebClientBase extends WebViewClient {
}
