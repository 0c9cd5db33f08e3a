package com.torvifen.common.network.retrofiturlmanager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Points Retrofit's requests at a host chosen at run time: a request with a "Domain-Name" header
 * goes to the domain registered under that name; a request without one goes to the global domain.
 * A request whose header names no registered domain keeps its own (absolute) URL.
 */
public class RetrofitUrlManager {

    public static final String DOMAIN_NAME_HEADER = "Domain-Name";
    /** The base URL Retrofit is built with; the interceptor replaces it. */
    public static final String PLACEHOLDER_URL = "https://retrofit-url-manager.placeholder/";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new HashMap<>();
    private HttpUrl globalDomain;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setGlobalDomain(String url) {
        globalDomain = HttpUrl.parse(url);
    }

    public synchronized HttpUrl getGlobalDomain() {
        return globalDomain;
    }

    public synchronized void putDomain(String name, String url) {
        domains.put(name, HttpUrl.parse(url));
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    synchronized Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME_HEADER);
        HttpUrl target;
        if (name != null) {
            target = domains.get(name);
            request = request.newBuilder().removeHeader(DOMAIN_NAME_HEADER).build();
        } else {
            target = request.url().host().equals(HttpUrl.get(PLACEHOLDER_URL).host()) ? globalDomain : null;
        }
        if (target == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return request.newBuilder().url(url).build();
    }
}
