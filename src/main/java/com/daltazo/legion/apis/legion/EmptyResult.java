/*
 * Response type with no fields, for calls whose reply content is not read.
 */
package com.daltazo.legion.apis.legion;

public class EmptyResult {
}
