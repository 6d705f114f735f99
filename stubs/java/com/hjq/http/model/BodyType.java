// Stand-in for EasyHttp (com.hjq.http): how request fields are sent.
package com.hjq.http.model;

public enum BodyType {
    FORM, JSON
}
