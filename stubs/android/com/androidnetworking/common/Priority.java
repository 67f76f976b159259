package com.androidnetworking.common;

/** Part of the networking stand-in (see AndroidNetworking): OkHttp has no priorities to map to. */
public enum Priority {
    MEDIUM
}
