package com.pridavo.h1.permissions.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * permission of failed 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OnReqPermissionFailed {


    /** the requestCode request of permission */
    public int value() default 101;
}
