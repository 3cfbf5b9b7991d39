// Stand-in for the uni-app runtime: hands a result back to the page.
package io.dcloud.feature.uniapp.bridge;

/**
 * Lacks uni-app's invokeAndKeepAlive, which keeps the callback for repeated calls.
 */
public interface UniJSCallback {
    void invoke(Object data);
}
