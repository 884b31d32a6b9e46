/*
 * Marker type that bounds the model parameter of the base screens; it declares nothing.
 */
package com.norvitra.library.base;

public interface BaseModel {
}
