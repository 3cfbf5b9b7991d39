// Stand-in for the uni-app runtime: marks a method that a page may call.
package io.dcloud.feature.uniapp.annotation;

public @interface UniJSMethod {
    boolean uiThread() default true;
}
