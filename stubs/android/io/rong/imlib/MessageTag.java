// Stands in for the RongCloud IM SDK: a plain stand-in written from the app's calls, not the vendor's code.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a message class: value is its type name on the wire, flag how the message is kept.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;

    String value();

    int flag();
}
