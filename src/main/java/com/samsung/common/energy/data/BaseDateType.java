package com.samsung.common.energy.data;

/**
 * Whether the base dates of the downloaded usage database are UTC (converted to local time when
 * copied) or already local time.
 */
public enum BaseDateType {
    BASE_IS_UTC, BASE_IS_LOCAL
}
