/*
 * Declares a class with no fields or methods.
 */
package com.alvolio.manage.util;

public class AliPhotoUtil {
}
