package com.daltazo.legion.http.apis.legion;

/**
 * 空响应体
 */
public class EmptyResult {
}
