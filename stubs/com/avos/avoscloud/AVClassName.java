// Stand-in for the LeanCloud SDK's @AVClassName: names the cloud class (the data file's table) of an
// AVObject subclass. Not the real SDK.
package com.avos.avoscloud;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AVClassName {
    String value();
}
