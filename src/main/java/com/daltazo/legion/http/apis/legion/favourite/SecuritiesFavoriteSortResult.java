/*
 * Empty class with no fields or methods, only a type.
 */
package com.daltazo.legion.http.apis.legion.favourite;

public class SecuritiesFavoriteSortResult {
}
