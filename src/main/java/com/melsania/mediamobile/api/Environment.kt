/*
 * Defines a fixed set of three named environments as enum constants.
 */
package com.melsania.mediamobile.api

enum class Environment {
    PRODUCTION,
    PREPROD,
    UAT
}
