package com.talvatia.pay.http;

/**
 * How HttpManager sends the params: as a query (GET), a form (POST) or one JSON object (POST_JSON).
 */
public enum HttpMethod {
    GET,
    POST,
    POST_JSON
}
