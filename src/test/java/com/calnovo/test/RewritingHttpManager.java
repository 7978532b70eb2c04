/*
 * Wraps an xUtils HttpManager and changes a request's URI whenever it starts with a given base.
 * StandIn.start installs it with the portal host as that base and the server's URL as the
 * replacement. Each of the seven request methods passes its params through rewrite and then calls
 * the delegate unchanged.
 */
package com.calnovo.test;

import org.xutils.HttpManager;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

/** The setting that points the app's fixed portal host at the stand-in server: rewrites that base, then delegates. */
final class RewritingHttpManager implements HttpManager {
    private final HttpManager delegate;
    private final String from;
    private final String to;

    RewritingHttpManager(HttpManager delegate, String from, String to) {
        this.delegate = delegate;
        this.from = from;
        this.to = to;
    }

    /**
     * StandIn.start unwraps through this, so repeated starts wrap the original manager once
     * instead of stacking wrappers.
     */
    HttpManager delegate() {
        return delegate;
    }

    private RequestParams rewrite(RequestParams params) {
        String uri = params.getUri();
        if (uri != null && uri.startsWith(from)) {
            params.setUri(to + uri.substring(from.length()));
        }
        return params;
    }

    @Override public <T> Callback.Cancelable get(RequestParams p, Callback.CommonCallback<T> cb) { return delegate.get(rewrite(p), cb); }
    @Override public <T> Callback.Cancelable post(RequestParams p, Callback.CommonCallback<T> cb) { return delegate.post(rewrite(p), cb); }
    @Override public <T> Callback.Cancelable request(HttpMethod m, RequestParams p, Callback.CommonCallback<T> cb) { return delegate.request(m, rewrite(p), cb); }
    @Override public <T> T getSync(RequestParams p, Class<T> type) throws Throwable { return delegate.getSync(rewrite(p), type); }
    @Override public <T> T postSync(RequestParams p, Class<T> type) throws Throwable { return delegate.postSync(rewrite(p), type); }
    @Override public <T> T requestSync(HttpMethod m, RequestParams p, Class<T> type) throws Throwable { return delegate.requestSync(m, rewrite(p), type); }
    @Override public <T> T requestSync(HttpMethod m, RequestParams p, Callback.TypedCallback<T> cb) throws Throwable { return delegate.requestSync(m, rewrite(p), cb); }
}
