/*
 * Declares an empty final class with no fields or methods.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

public final class Constants {
}
