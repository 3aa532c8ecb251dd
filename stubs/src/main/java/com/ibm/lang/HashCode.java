// Stand-in for the outside com.ibm.lang.HashCode annotation: marks the fields ObjectUtil compares and hashes.
package com.ibm.lang;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HashCode {
}
